// Stand-in for the Bukkit API (org.bukkit), written for this project: a world holds its players and its time.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class World {
    private final List<Player> players = new ArrayList<>();
    private long time;

    public World(long time) {
        this.time = time;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
