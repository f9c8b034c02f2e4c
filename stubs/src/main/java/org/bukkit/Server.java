// Stand-in for the Bukkit API (org.bukkit), written for this project: no registry serves Bukkit.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public interface Server {
    CommandSender getConsoleSender();

    PluginManager getPluginManager();
}
