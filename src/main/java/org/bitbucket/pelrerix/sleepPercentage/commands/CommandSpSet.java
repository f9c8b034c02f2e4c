/*
 * Handles the spset command. A whole number from 0 to 100 inclusive is written to the percent
 * config key and saved. The sender then receives the messages.set message, coloured by
 * messages.set.color, with the number as its only filled value. Out-of-range numbers produce the
 * usage error built from the argument pattern this class declares.
 */
package org.bitbucket.pelrerix.sleepPercentage.commands;

import java.util.Arrays;
import java.util.List;

import org.bitbucket.pelrerix.samsToolBox.spigot.CommandTool;
import org.bitbucket.pelrerix.sleepPercentage.MessageInterrupter;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandSpSet extends CommandTool {
    
    public CommandSpSet(JavaPlugin plugin) {
        super(plugin, "spset");
    }
    
    @Override
    protected void processCommand(CommandSender commandSender,
                                  Object[] objects, Arguments arguments) {
        // The cast requires the first argument to hold an Integer; the stored config value is that
        // same argument object.
        int number = (int) objects[0];
        if (number >= 0 && number <= 100) {
            plugin.getConfig().set("percent", objects[0]);
            plugin.saveConfig();
            commandSender.sendMessage(
                    MessageInterrupter.process(plugin.getConfig().getString("messages.set.message"),
                            plugin.getConfig().getList("messages.set.color").toArray(new String[plugin.getConfig().getList("messages.set.color").size()]),
                            new Object[]{Integer.toString(number)}));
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
        // The usage text 0-100 mirrors the bounds checked in processCommand.
        return Arrays.asList(
                new Arguments(new Object[]{0},
                        new boolean[]{true},
                        new String[]{"0-100"})
        );
    }
}
