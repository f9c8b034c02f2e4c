/*
 * Plugin base class holding a plugin name fixed at construction and one public MessageBuilder
 * created alongside it.
 */
package org.bitbucket.pelrerix.samsToolBox.spigot;

import org.bukkit.plugin.java.JavaPlugin;

public class AppliedPackage extends JavaPlugin {
	public MessageBuilder mb;
	private final String pluginName;
	
	public AppliedPackage(String pluginName){
		this.pluginName = pluginName;
		this.mb = new MessageBuilder();
	}
	
	public String getPluginName(){
		return this.pluginName;
	}
}
