// Stand-in of the Bukkit API (see README): only what GlassSmash calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;

    /**
     * Called by the server before onEnable: binds the commands of plugin.yml and sends the log
     * (INFO and up) to the console.
     */
    @SuppressWarnings("unchecked")
    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        ((Map<String, Map<String, String>>) description.yaml.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        logger = new Logger(description.getName(), null) {
            @Override
            public void log(LogRecord record) {
                server.console.println("[" + record.getLevel() + "] [" + getName() + "] " + record.getMessage());
            }
        };
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Copies the named resource of the plug-in's jar into its data folder.
     */
    public void saveResource(String path, boolean replace) {
        File file = new File(dataFolder, path);
        // An existing file with replace false is skipped silently here; Bukkit also keeps it but
        // logs a warning.
        if (file.exists() && !replace)
            return;
        file.getParentFile().mkdirs();
        // A missing resource gives a null stream and then a NullPointerException in Files.copy,
        // where Bukkit throws IllegalArgumentException.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
