/*
 * Keeps one permission attachment per online player, keyed by UUID. The constructor registers the
 * object as an event listener, so a join creates and stores an attachment, and a quit or kick
 * removes it from both the player and the map. Between those events, passThroughPermissionSet
 * grants permissions through the stored attachment.
 */
package org.bitbucket.pelrerix.samsToolBox.spigot;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class PermissionsHandler implements Listener{
	private TreeMap<UUID,PermissionAttachment> permissions = new TreeMap<UUID, PermissionAttachment>();
	private Plugin plugin;
	
	public PermissionsHandler(Plugin plugin){
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Needs an attachment stored for this UUID, which exists only after onPlayerJoin and before
	 * clearPlayer; each listed permission is set to true, and a repeated entry just sets it again.
	 */
	public void passThroughPermissionSet(UUID uuid, ArrayList<String> permissions){
		PermissionAttachment attachment = this.permissions.get(uuid);
		for(String permission : permissions){
			attachment.setPermission(permission, true);
		}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		PermissionAttachment attachment = e.getPlayer().addAttachment(this.plugin);
		permissions.put(e.getPlayer().getUniqueId(), attachment);
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		clearPlayer(e.getPlayer());
	}
	
	@EventHandler
	public void onPlayerKick(PlayerKickEvent e) {
		clearPlayer(e.getPlayer());
	}
	
	/**
	 * Quit and kick both end here; the containsKey check makes a later call for an already cleared
	 * player do nothing, so the attachment is removed once even if both events fire.
	 */
	private void clearPlayer(Player player) {
		if(player != null && permissions.containsKey(player.getUniqueId())) {
			player.removeAttachment(permissions.get(player.getUniqueId()));
			permissions.remove(player.getUniqueId());
		}
	}
}
