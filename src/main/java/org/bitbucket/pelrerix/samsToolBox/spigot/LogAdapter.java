package org.bitbucket.pelrerix.samsToolBox.spigot;

import org.bukkit.command.CommandSender;

class LogAdapter{
	private String message;
	
	public LogAdapter(String message) {
		this.message = message;
	}
	
	public void send(CommandSender sender,String... arguments) {
		String temp = this.message;
		for(String argument : arguments) {
			temp = temp.replace("%d", argument);
		}
		sender.sendMessage(temp);
	}
}
