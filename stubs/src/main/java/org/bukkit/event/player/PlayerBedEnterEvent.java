// Stand-in for the Bukkit API (org.bukkit.event.player), written for this project: no registry serves Bukkit.
// It is cancelled when the player can't sleep now.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends PlayerEvent {
    /**
     * Fixed at construction, unlike Bukkit's event, which listeners can cancel.
     */
    private final boolean cancelled;

    public PlayerBedEnterEvent(Player player, boolean cancelled) {
        super(player);
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
