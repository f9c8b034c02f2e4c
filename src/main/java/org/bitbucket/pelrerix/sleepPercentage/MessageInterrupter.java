/*
 * Expands a chat template in one pass over its characters: a digit after '{' becomes the Bukkit
 * ChatColor named by that index of colors, and a digit after '[' becomes that index of objects as
 * text, while other characters are copied unchanged.
 */
package org.bitbucket.pelrerix.sleepPercentage;

import org.bukkit.ChatColor;

public class MessageInterrupter {

    public static String process(String message, String[] colors, Object[] objects) {
        String newMessage = "";
        boolean inside = false;
        boolean variable = false;
        for (char piece : message.toCharArray()) {
            if (piece == '{') {
                inside = true;
            } else if (piece == '}') {
                inside = false;
            } else if (piece == '[') {
                variable = true;
            } else if (piece == ']') {
                variable = false;
            } else if (inside) {
                try {
                    int temp;
                    // Only the first character after the brace is read. A non-digit is copied
                    // literally, and an out-of-range digit or an unknown color name adds nothing,
                    // so "{12}" gives the color at index 1 and then a literal "2".
                    if ((temp = Integer.parseInt(piece + "")) < colors.length && temp >= 0) {
                        try {
                            ChatColor color = ChatColor.valueOf(colors[temp]);
                            if (color != null) {
                                newMessage += color;
                            }
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                } catch (NumberFormatException e) {
                    newMessage += piece;
                }
                inside = false;
            } else if (variable) {
                try {
                    // Cleared before parsing, so "[12]" gives objects[1] and then a literal "2".
                    variable = false;
                    int temp;
                    if ((temp = Integer.parseInt(piece + "")) < objects.length && temp >= 0) {
                        newMessage += objects[temp].toString();
                    }
                } catch (NumberFormatException e) {
                    newMessage += piece;
                }
            } else {
                newMessage += piece;
            }
        }
        return newMessage;
    }
}
