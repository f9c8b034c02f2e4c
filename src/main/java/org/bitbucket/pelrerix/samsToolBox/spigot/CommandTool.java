package org.bitbucket.pelrerix.samsToolBox.spigot;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This is a layer over the Bukkit API for command building.
 * It allows for creating a command holder for a specified class, that helps with alot of the necesaary
 * code to create a command for the plugin. This includes toggling for requiring a player, the ability
 * to handle multiple inputs and situations, and provides all the functionality needed to make sure it is
 * concise coding. Another addition is the Arugment container that doesn't require functionality found in
 * bukkit but makes all the other stuff work in harmony.
 */
public abstract class CommandTool implements CommandExecutor, TabCompleter{
	protected final JavaPlugin plugin;
	private final String cmdName;
	/**
	 * Shared by every CommandTool and replaced by each new one. The Log constants read it once,
	 * when the enum is first used, so a CommandTool must be constructed before any Log constant is
	 * touched; later instances do not change those templates.
	 */
	protected static MessageBuilder mb;
		
	public CommandTool(JavaPlugin plugin, String cmdName) {
		this.plugin = plugin;
		this.cmdName = cmdName;
		
		// The command must be declared by the plugin, since getCommand returns null for an
		// undeclared name.
		plugin.getCommand(cmdName).setExecutor(this);
		plugin.getCommand(cmdName).setTabCompleter(this);
		mb = new MessageBuilder();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		boolean isPlayer = sender instanceof Player;
		if(requirePlayer() && !isPlayer
		) {
			Log.PLAYER.error(sender);
			return true;
		}
		
		if(command.getPermission() != null && !sender.hasPermission(command.getPermission())) {
			Log.PERMISSION.error(sender, command.getPermissionMessage());
			return true;
		}
		// Holds one Check array per container, in the same order as getArguments(), so counter
		// below maps each array back to its container. getArguments() must return the same list,
		// in the same order, on every call.
		ArrayList<Check[]> checks = new ArrayList<Check[]>();
		for(Arguments argumentContainer : getArguments()) {
			// A container with no arguments only runs on empty input, and it is handed null
			// instead of an array.
			if(argumentContainer.getSize() == 0 && args.length == 0) {
				processCommand(sender, null, argumentContainer);
				return true;
			}
			checks.add(argumentContainer.matches(args));
		}
		int counter = 0;
		ArrayList<Float> completionScore = new ArrayList<Float>();
		// Containers are tried in list order, and the first one with no FAIL, OVERSIZE or
		// UNDERSIZE runs even if a later one would also fit.
		for(Check[] check : checks) {
			boolean trigger = false;
			int passed = 0;
			for(Check checkMatch : check) {
				if(checkMatch == Check.FAIL
				|| checkMatch == Check.OVERSIZE
				|| checkMatch == Check.UNDERSIZE
				){
					trigger = true;
					if(checkMatch == Check.OVERSIZE) {
						break;
					}
				} else {
					// A sample value of an unsupported type disables the whole command for every
					// sender, not just this container.
					if(checkMatch == Check.UNKNOWN_ARGUMENT) {
						plugin.getServer().getConsoleSender().sendMessage(mb.messageError("Using a Non Primitive Argument on command "+cmdName).toString());
						sender.sendMessage(mb.messageError("This command is unavailable for use").toString());
						return true;
					}
					// NOT_REQUIRED counts as passed, so omitted optional arguments do not lower
					// the score.
					passed++;
				}
			}
			// Scores the fraction of this container's checks that passed. check.length is at least
			// 1 here, because an empty container either ran above or produced a single OVERSIZE.
			// Example: PASS, FAIL, NOT_REQUIRED scores 2/3, about 0.67.
			completionScore.add((float)passed/check.length);
			if(!trigger) {
				processCommand(sender, getArguments().get(counter).convertArguments(args), getArguments().get(counter));
				return true;
			}
			counter++;
		}
		float max = -1.0f;
		int at = -1;
		
		// The strict comparison keeps the earliest container on a tie, so that container's usage
		// is the one shown.
		for(int i = 0; i < completionScore.size(); i++) {
			if(completionScore.get(i) > max) {
				max = completionScore.get(i);
				at = i;
			}
		}
		
		Log.USAGE.error(sender, mb.messageError(commandBuilder(getArguments().get(at).buildUsage())).toString());
		
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		
		// Returning null lets Bukkit fall back to its default completion.
		return null;
	}
	
	/**
	 * Each usage piece starts with its own space. Example: for cmdName "pay", samples {0, ""} with
	 * required {true, false} give "/pay <Number> [Text]".
	 */
	protected String commandBuilder(String[] arguments) {
		String temp = "/"+cmdName;
		for(String argument : arguments) {
			temp+=argument;
		}
		return temp;
	}
	
	protected abstract void processCommand(CommandSender sender, Object[] arguments, Arguments argumentContainer);
	
	public abstract boolean requirePlayer();
	
	public abstract List<Arguments> getArguments();
	
	public enum Check{
		PASS,
		FAIL,OVERSIZE,UNDERSIZE,NOT_REQUIRED,
		UNKNOWN_ARGUMENT // For internal command handling on non-primitive arguments
	}
	
	@SuppressWarnings("unused")
	public enum Log{
		/**
		 * %d is a plain placeholder filled by LogAdapter, not a format specifier.
		 */
		PERMISSION(new LogAdapter(mb
				.messagePermissionsInvalid("%d")
				.toString())),
		ARGUMENT(new LogAdapter(mb
				.messageError("The argument in the %d position needs to be %d")
				.toString())),
		USAGE(new LogAdapter(mb
				.messageUsage("%d")
				.toString())),
		PLAYER(new LogAdapter(mb
				.messageError("This command needs to be issued by a Player")
				.toString()));
		
		private final LogAdapter logAdapter;
		Log(LogAdapter logAdapter){
			this.logAdapter = logAdapter;
		}
		public void error(CommandSender sender, String... arguments) {
			logAdapter.send(sender, arguments);
		}
	}
	
	/**
	 * Only the runtime type of each entry in arguments matters: an Integer sample such as 0 makes
	 * that position a whole number. required and customUsage must be at least as long as
	 * arguments. This is an inner class, so it is created through a CommandTool instance.
	 */
	public class Arguments{
		private Object[] arguments;
		private final boolean[] required;
		private final String[] customUsage;
		public Arguments(Object[] arguments, boolean[] required, String[] customUsage) {
			this.arguments = arguments;
			this.required = required;
			this.customUsage = customUsage;
		}
		
		/**
		 * Checks all of the provided arguments against the argument types of this container.
		 * @param args The arguments given to the command
		 * @return One Check per argument of this container, or a single OVERSIZE check
		 */
		public Check[] matches(String[] args) {
			if(args.length > getSize()) {
				return new Check[] {Check.OVERSIZE};
			} 
			Check[] checks = new Check[arguments.length];
			for(int i = 0; i < arguments.length; i++) {
				// A missing required position stops the check, and the entries after it stay null.
				if(i >= args.length && required[i]) {
					checks[i] = Check.UNDERSIZE;
					return checks;
				} else {
					if(i >= args.length && !required[i]) {
						checks[i] = Check.NOT_REQUIRED;
						continue;
					}
					try {
						if(arguments[i] instanceof Boolean) {
							// parseBoolean only accepts "true" in any case, so "false" is tested
							// separately; any other word fails.
							checks[i] = Boolean.parseBoolean(args[i]) || args[i].equalsIgnoreCase("false") ? Check.PASS : Check.FAIL;
						} else if(arguments[i] instanceof Integer) {
							Integer.parseInt(args[i]);
							checks[i] = Check.PASS;
						} else if(arguments[i] instanceof Float) {
							Float.parseFloat(args[i]);
							checks[i] = Check.PASS;
						} else if(arguments[i] instanceof Double) {
							Double.parseDouble(args[i]);
							checks[i] = Check.PASS;
						} else if(arguments[i] instanceof String) {
							checks[i] = Check.PASS;
						} else {
							checks[i] = Check.UNKNOWN_ARGUMENT;
						}
					} catch(Exception e) {
						checks[i] = Check.FAIL;
					}
					
				}
			}
			return checks;
		}
		
		/**
		 * This is to convert String Array to Objects, or
		 * all Primitive Types, based on the argument types
		 * of this container.
		 * 
		 * @param args The arguments given to the command
		 * @return Objects[] for command handling
		 */
		public Object[] convertArguments(String[] args) {
			// Sized by the given arguments, not by the container, so omitted optional arguments
			// are absent. It must only run after matches reported no OVERSIZE.
			Object[] returner = new Object[args.length];
			for(int i = 0; i < args.length; i++) {
				if(arguments[i] instanceof Boolean) {
					returner[i] = Boolean.parseBoolean(args[i]);
				} else if(arguments[i] instanceof Integer) {
					returner[i] = Integer.parseInt(args[i]);
				} else if(arguments[i] instanceof Float) {
					returner[i] = Float.parseFloat(args[i]);
				} else if(arguments[i] instanceof Double) {
					returner[i] = Double.parseDouble(args[i]);
				} else if(arguments[i] instanceof String) {
					returner[i] = args[i];
				}
			}
			
			return returner;
		}
		
		public String[] buildUsage() {
			String[] data = new String[arguments.length];
			for(int i = 0; i < arguments.length; i++) {
				String temp;
				if(required[i]) {
					temp = " <";
				}else {
					temp = " [";
				}
				if(customUsage[i] != null) {
					temp += customUsage[i];
				}else if(arguments[i] instanceof Boolean) {
					temp += "True/False";
				} else if(arguments[i] instanceof Integer) {
					temp += "Number";
				} else if(arguments[i] instanceof Float) {
					temp += "Decimal Number";
				} else if(arguments[i] instanceof Double) {
					temp += "Decimal Number";
				} else if(arguments[i] instanceof String) {
					temp += "Text";
				}
				if(required[i]) {
					temp += ">";
				}else {
					temp+= "]";
				}
				data[i] = temp;
			}
			return data;
		}

		public int getSize() {
			return this.arguments.length;
		}

		public Object[] getArguments() {
			return arguments;
		}		
	}
}
