// Stand-in for the Bukkit API (org.bukkit.plugin), written for this project: no registry serves Bukkit.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();
}
