/*
 * Sends a stored message template to a command sender, filling each %d placeholder in order with
 * one given argument.
 */
package org.bitbucket.pelrerix.samsToolBox.spigot;

import java.util.regex.Matcher;

import org.bukkit.command.CommandSender;

class LogAdapter{
	private String message;
	
	public LogAdapter(String message) {
		this.message = message;
	}
	
	public void send(CommandSender sender,String... arguments) {
		String temp = this.message;
		for(String argument : arguments) {
			// quoteReplacement keeps $ and backslashes in arguments literal; leftover %d
			// placeholders stay unchanged.
			temp = temp.replaceFirst("%d", Matcher.quoteReplacement(argument));
		}
		sender.sendMessage(temp);
	}
}
