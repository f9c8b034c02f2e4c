// Stand-in for the Bukkit API (org.bukkit.command), written for this project: no registry serves Bukkit.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String permission);

    String getName();
}
