/*
 * Handles the spdaytick command. A whole number from 0 to SleepPercentage.LAST_DAY_TICK is stored
 * under the timeset config key and the config is saved. The sender then gets the configured
 * daytick message with the number filled in. Any number outside that range gets the usage error
 * instead, and the command does not require a player.
 */
package org.bitbucket.pelrerix.sleepPercentage.commands;

import java.util.Arrays;
import java.util.List;

import org.bitbucket.pelrerix.samsToolBox.spigot.CommandTool;
import org.bitbucket.pelrerix.sleepPercentage.MessageInterrupter;
import org.bitbucket.pelrerix.sleepPercentage.SleepPercentage;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandSpDayTick extends CommandTool {
    public CommandSpDayTick(JavaPlugin plugin) {
        super(plugin, "spdaytick");
    }
    
    @Override
    protected void processCommand(CommandSender commandSender, Object[] objects, Arguments arguments) {
        // The first parsed argument is cast straight to int; both bounds of the range check are
        // inclusive.
        int number = (int) objects[0];
        if (number >= 0 && number <= SleepPercentage.LAST_DAY_TICK) {
            plugin.getConfig().set("timeset", objects[0]);
            plugin.saveConfig();
            // The daytick colour list is copied into a String array and passed with the number as
            // text, its only filled value.
            commandSender.sendMessage(MessageInterrupter.process(plugin.getConfig().getString("messages.daytick.message"),
                    plugin.getConfig().getList("messages.daytick.color").toArray(new String[plugin.getConfig().getList("messages.daytick.color").size()]),
                    new Object[]{
                            Integer.toString(number)
                    }));
        } else {
            Log.USAGE.error(commandSender, commandBuilder(arguments.buildUsage()));
        }
    }
    
    @Override
    public boolean requirePlayer() {
        return false;
    }
    
    @Override
    public List<Arguments> getArguments() {
        // One argument pattern with a single entry, whose usage text shows the allowed range.
        return Arrays.asList(
                new Arguments(new Object[]{0},
                        new boolean[]{true},
                        new String[]{"0-" + SleepPercentage.LAST_DAY_TICK})
        );
    }
}
