// Stand-in for the Bukkit API (org.bukkit.entity), written for this project: a player of the stand-in server,
// who has the permissions its attachments grant and prints what it is sent with its name.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final List<PermissionAttachment> attachments = new ArrayList<>();
    private final World world;
    private final PrintStream out;
    private boolean sleeping;

    public Player(String name, World world, PrintStream out) {
        this.name = name;
        this.world = world;
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only attachment grants count here, while Bukkit also applies operator status and
        // permission defaults.
        return attachments.stream().anyMatch(attachment -> attachment.grants(permission));
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * The plugin argument is ignored here, while Bukkit rejects a null or disabled plugin.
     */
    public PermissionAttachment addAttachment(Plugin plugin) {
        PermissionAttachment attachment = new PermissionAttachment();
        attachments.add(attachment);
        return attachment;
    }

    public void removeAttachment(PermissionAttachment attachment) {
        attachments.remove(attachment);
    }

    public World getWorld() {
        return world;
    }

    public boolean isSleeping() {
        return sleeping;
    }

    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }
}
