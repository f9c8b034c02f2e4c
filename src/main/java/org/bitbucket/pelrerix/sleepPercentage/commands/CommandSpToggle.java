/*
 * Handles the sptoggle command, which takes no arguments. It flips the sleepingEnabled config
 * flag, saves the config, then reads the flag back to pick between the enabled and disabled
 * messages sent to the sender. Neither message has values to fill in, so an empty object array is
 * passed. The command does not require a player.
 */
package org.bitbucket.pelrerix.sleepPercentage.commands;

import java.util.Arrays;
import java.util.List;

import org.bitbucket.pelrerix.samsToolBox.spigot.CommandTool;
import org.bitbucket.pelrerix.sleepPercentage.MessageInterrupter;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandSpToggle extends CommandTool {
    
    public CommandSpToggle(JavaPlugin plugin) {
        super(plugin, "sptoggle");
    }
    
    @Override
    public void processCommand(CommandSender sender, Object[] args, Arguments container) {
        
        // The new value is the negation of the stored one, so repeated calls alternate between on
        // and off.
        plugin.getConfig().set("sleepingEnabled", !plugin.getConfig().getBoolean("sleepingEnabled"));
        plugin.saveConfig();
        // Reading after the save means the message reflects the value just written.
        if (plugin.getConfig().getBoolean("sleepingEnabled")) {
            sender.sendMessage(MessageInterrupter.process(plugin.getConfig().getString("messages.enabled.message"),
                    plugin.getConfig().getList("messages.enabled.color").toArray(new String[plugin.getConfig().getStringList("messages.enabled.color").size()]),
                    new Object[0]));
        } else {
            sender.sendMessage(MessageInterrupter.process(plugin.getConfig().getString("messages.disabled.message"),
                    plugin.getConfig().getList("messages.disabled.color").toArray(new String[plugin.getConfig().getStringList("messages.disabled.color").size()]),
                    new Object[0]));
        }
    }
    
    @Override
    public boolean requirePlayer() {
        return false;
    }
    
    @Override
    public List<Arguments> getArguments() {
        // A single empty pattern: no argument positions are declared.
        return Arrays.asList(
                new Arguments(new Object[]{},
                        new boolean[]{},
                        new String[]{})
        );
    }
}
