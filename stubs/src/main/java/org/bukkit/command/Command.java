// Stand-in for the Bukkit API (org.bukkit.command), written for this project: a command as plugin.yml declares it.
package org.bukkit.command;

public abstract class Command {
    private final String permission;
    private final String permissionMessage;
    private final String usage;

    protected Command(String permission, String permissionMessage, String usage) {
        this.permission = permission;
        this.permissionMessage = permissionMessage;
        this.usage = usage;
    }

    public String getPermission() {
        return permission;
    }

    public String getPermissionMessage() {
        return permissionMessage;
    }

    public String getUsage() {
        return usage;
    }
}
