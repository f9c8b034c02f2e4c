// Stand-in for the Bukkit API (org.bukkit.event), written for this project: no registry serves Bukkit.
package org.bukkit.event;

public interface Listener {
}
