// Stand-in for the Bukkit API (org.bukkit.permissions), written for this project: permissions granted to one player.
package org.bukkit.permissions;

import java.util.HashMap;
import java.util.Map;

public class PermissionAttachment {
    private final Map<String, Boolean> permissions = new HashMap<>();

    public void setPermission(String name, boolean value) {
        permissions.put(name, value);
    }

    public boolean grants(String name) {
        return permissions.getOrDefault(name, false);
    }
}
