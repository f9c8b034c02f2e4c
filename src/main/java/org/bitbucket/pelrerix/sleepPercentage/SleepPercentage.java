/*
 * Skips the night once enough of a world's players are in bed. onEnable writes the default config,
 * builds the three command objects and registers this class for events. The bed-enter handler then
 * reads sleepingEnabled, percent and timeset from the config on every bed entry. The commands
 * write those same keys, as the tests show, so a change takes effect at the next bed entry.
 */
package org.bitbucket.pelrerix.sleepPercentage;

import org.bitbucket.pelrerix.samsToolBox.spigot.AppliedPackage;
import org.bitbucket.pelrerix.sleepPercentage.commands.CommandSpDayTick;
import org.bitbucket.pelrerix.sleepPercentage.commands.CommandSpSet;
import org.bitbucket.pelrerix.sleepPercentage.commands.CommandSpToggle;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;

public class SleepPercentage extends AppliedPackage implements Listener {
    // The last tick of Minecraft's 24000-tick day
    public static final int LAST_DAY_TICK = 23999;

    public SleepPercentage() {
        super("SleepPercentage");
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();
        new CommandSpSet(this);
        new CommandSpToggle(this);
        new CommandSpDayTick(this);
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onPlayerBedEnter(PlayerBedEnterEvent event) {
        if (!event.isCancelled() && getConfig().getBoolean("sleepingEnabled")) {
            World world = event.getPlayer().getWorld();
            // Starts at one for the player getting into bed, who is not yet marked sleeping when
            // the event fires; the loop skips that player so they are never counted twice.
            int sleeping = 1;
            for (Player player : world.getPlayers()) {
                if (player != event.getPlayer() && player.isSleeping()) {
                    sleeping++;
                }
            }
            // Compares without dividing. With percent 50 and four players, the first sleeper gives
            // 100 < 200, and the second gives 200 >= 200, so the time jumps to timeset; a percent
            // of 0 skips on the first sleeper.
            if (sleeping * 100 >= getConfig().getInt("percent") * world.getPlayers().size()) {
                world.setTime(getConfig().getInt("timeset"));
            }
        }
    }
}
