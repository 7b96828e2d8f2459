// Stand-in of the Bukkit API (see README): only what GlassSmash calls.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
    private final String name;
    private final PrintStream console;

    public CommandSender(String name, PrintStream console) {
        this.name = name;
        this.console = console;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        console.println("[to " + name + "] " + message);
    }
}
