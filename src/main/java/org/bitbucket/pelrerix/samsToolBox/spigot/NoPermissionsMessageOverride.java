/*
 * Declares a Bukkit event listener type that defines no event handlers.
 */
package org.bitbucket.pelrerix.samsToolBox.spigot;

import org.bukkit.event.Listener;

public class NoPermissionsMessageOverride implements Listener {
}
