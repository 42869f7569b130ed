// Stand-in for the Bukkit API: the colours VoteRewards uses, written as section-sign codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    AQUA('b'), GOLD('6'), GREEN('a'), RED('c'), WHITE('f');

    public static final char COLOR_CHAR = '\u00A7';

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }

    /** Turns altColorChar followed by a colour or format code into the section-sign form. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])",
                String.valueOf(COLOR_CHAR));
    }
}
