// Stand-in of the Bukkit API (see README): only what GlassSmash calls.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of a parsed file, reached by dotted paths through its nested maps.
 */
public class FileConfiguration {
    protected Map<?, ?> root = new HashMap<>();

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    public boolean isInt(String path) {
        return get(path) instanceof Integer;
    }

    public int getInt(String path) {
        return (Integer) get(path);
    }

    public boolean isBoolean(String path) {
        return get(path) instanceof Boolean;
    }

    public boolean getBoolean(String path) {
        return (Boolean) get(path);
    }

    public boolean isString(String path) {
        return get(path) instanceof String;
    }

    public String getString(String path) {
        return (String) get(path);
    }
}
