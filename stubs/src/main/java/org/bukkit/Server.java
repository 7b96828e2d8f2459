// Stand-in of the Bukkit server (see README): loads plug-ins, keeps one world, runs ticks when told
// to and takes console lines; only the server's part that GlassSmash needs.
package org.bukkit;

import com.shampaggon.crackshot.events.WeaponHitBlockEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    public final PrintStream console;
    public final World world;
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public Server(File folder, PrintStream console) {
        this.folder = folder;
        this.console = console;
        world = new World(console);
    }

    /**
     * Enables each jar in plugins/ of the working directory, runs console lines from standard
     * input until "stop" or their end, then disables the plug-ins.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars)
            server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); )
            server.dispatch(line);
        server.disable();
    }

    /**
     * Loads and enables the plug-in of the loader's plugin.yml, with its data folder plugins/name/.
     */
    public JavaPlugin enable(ClassLoader loader) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.yaml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void disable() {
        for (JavaPlugin plugin : plugins)
            plugin.onDisable();
        plugins.clear();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Runs one console line: setblock x y z MATERIAL [data], shoot player x y z, tick [n],
     * as player command [args], or a command [args] run by the console.
     */
    public void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "setblock":
                    Block block = block(words, 1);
                    block.setType(Material.valueOf(words[4]));
                    block.setData(words.length > 5 ? Byte.parseByte(words[5]) : 0);
                    break;
                case "shoot":
                    pluginManager.callEvent(new WeaponHitBlockEvent(new Player(words[1], world), block(words, 2)));
                    break;
                case "tick":
                    for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--)
                        for (BukkitRunnable task : new ArrayList<>(tasks))
                            task.tick();
                    break;
                case "as":
                    command(new Player(words[1], world), Arrays.copyOfRange(words, 2, words.length));
                    break;
                default:
                    command(new CommandSender("CONSOLE", console), words);
            }
        } catch (Exception e) {
            console.println("Error in '" + line + "': " + e);
        }
    }

    private void command(CommandSender sender, String[] words) {
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
    }

    private Block block(String[] words, int at) {
        return world.getBlockAt(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
    }
}
