// Stand-in for the Bukkit API (org.bukkit.command), written for this project: no registry serves Bukkit.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
