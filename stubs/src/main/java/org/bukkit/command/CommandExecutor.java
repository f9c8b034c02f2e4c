// Stand-in for the Bukkit API (org.bukkit.command), written for this project: no registry serves Bukkit.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
