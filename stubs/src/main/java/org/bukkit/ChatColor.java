// Stand-in of the Bukkit API (see README): only what GlassSmash calls.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
    /**
     * Turns each altColorChar that stands before a colour or format code into the section sign.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
