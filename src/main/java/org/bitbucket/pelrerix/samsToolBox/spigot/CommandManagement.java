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
 * Subclasses supply parallel arrays indexed by syntax: entry i of getArgumentBuilds,
 * getArgumentLengthsAllowed and getUsageMessages all describe the same syntax, and each build must
 * hold at least as many classes as its allowed length.
 */
public abstract class CommandManagement implements CommandExecutor, TabCompleter {
	/**
	 * This class is used to manage your commands and use {@link MessageBuilder} efficiently and simply<br>
	 * 
	 * @param server The main class of your Bukkit plugin
	 * @param cmdName The name of one of your commands as specified in your plugin.yml<br>
	 * This function will find the command specified and make your class body the executor for it<br>
	 */
	
	public CommandManagement(JavaPlugin server, String cmdName) {
		this.server = server;
		// The command must be declared in plugin.yml, otherwise getCommand returns null and this
		// line throws.
		server.getCommand(cmdName).setExecutor(this);
		this.mb = new MessageBuilder();
	}
	
	/**
	 * FINE means the argument passed; every other value names the expected type that it failed.
	 */
	private enum ArgumentCheckTypes {
		STRING,
		INTEGER,
		BOOLEAN,
		FLOAT,
		CUSTOM,
		FINE
	}
	
	/**
	 * Arguemnt Comparision Types [returns] Class<?>[][] <br>
	 * This should match {@link #getArgumentLengthsAllowed} and {@link #getUsageMessages} <br> <br>
	 * 
	 * Example: <br>
	 * new Class<?>[] {String.class, String.class} {String.class, Integer.class} <br>
	 * corresponds with: <br>
	 * new String[] {"readItem", "createsOfItem", "itemName"} {"readItem", "createsOfItem", "itemCreates"} <br>
	 * and array line {2,3} <br> <br>
	 * 
	 * Valid Variable Types:	String.class <br>
	 * 										Boolean.class <br>
	 * 										Integer.class <br>
	 * 										Float.class <br>
	 * 										Class.class - (of the classes in your plugin)
	 * <br><br>
	 * The custom Class variable is not yet implemented
	 * 
	 * **/
	
	public abstract Class<?>[][] getArgumentBuilds();
	
	/**
	 * @param arg The whole argument <br>
	 * 
	 * @param type The {@link #getArgumentBuilds} array line that corresponds to the argument specified <br>
	 * 
	 * Checks an argument to see if it is the type specified <br>
	 * 
	 */
	private ArgumentCheckTypes argumentCheck(String arg, Class<?> type) {
		// Any non-empty text passes as a String.
		if(type == String.class) {
			if(arg.isEmpty()) {
				return ArgumentCheckTypes.STRING;
			}
		} else if(type == Integer.class) {
			try {
				Integer.parseInt(arg);
			} catch (Exception e) {
				return ArgumentCheckTypes.INTEGER;
			}
		} else if(type == Boolean.class) {
			try {
				// Only "true" or "false" in any case passes; "yes" or "1" fails.
				if(!Boolean.parseBoolean(arg) && !arg.equalsIgnoreCase("false")) {
					return ArgumentCheckTypes.BOOLEAN;
				}
			} catch (Exception e) {
				return ArgumentCheckTypes.BOOLEAN;
			}
		} else if(type == Float.class) {
			try {
				// Float.parseFloat also accepts forms like "1e3", "2.5f" and "NaN".
				Float.parseFloat(arg);
			} catch (Exception e) {
				return ArgumentCheckTypes.FLOAT;
			}
		} else {
			// Any class not listed above, including Class.class, always fails, so a syntax
			// containing one can never match.
			return ArgumentCheckTypes.CUSTOM;
		}
		return ArgumentCheckTypes.FINE;
	}
	
	/**
	 * @param args The arguments passed from the {@link #onCommand} call <br>
	 * 
	 * @param argumentTypePos The command type position to be converted {@code systemPos} as provided from {@link #onCommand}
	 * 
	 * Convert the arguments from one type to another according to the specified syntax from {@link #getArgumentBuilds} <br>
	 * 
	 */
	private Object[] argumentConvert(String[] args, int argumentTypePos) {
		// Only called with a syntax whose allowed length equals args.length, so args[i] stays in
		// range.
		Class<?>[] order = getArgumentBuilds()[argumentTypePos];
		Object[] returner = new Object[order.length];
		for(int i = 0; i < returner.length; i++) {
			returner[i] = argumentConvert(args[i], order[i]);
		}
		return returner;
	}
	
	/**
	 * @param arg The individual argument to be converted <br>
	 * 
	 * @param type The {@link #getArgumentBuilds} array line that corresponds to the argument specified <br>
	 * 
	 * Convert the argument from one type to another according to the specified syntax from {@link #getArgumentBuilds} <br>
	 * 
	 */
	private Object argumentConvert(String arg, Class<?> type) {
		if(type == String.class) {
			return arg;
		} else if(type == Integer.class) {
			return Integer.parseInt(arg);
		} else if(type == Boolean.class) {
			return Boolean.parseBoolean(arg);
		} else if(type == Float.class) {
			return Float.parseFloat(arg);
		}
		// Parsing cannot throw here because argumentCheck already passed each argument.
		return null;
	}
	
	/**
	 * Process the command action after conversion <br>
	 * 
	 * @param sender The command sender from {@link #onCommand}
	 * 
	 * @param cmd The command as specified in {@link #onCommand}
	 * 
	 * @param arguments The type converted arguments from {@link #argumentConvert(String[], int)}
	 * 
	 * @param argumentTypePos The command type position to be converted {@code systemPos} as provided from {@link #onCommand}
	 * 
	 */
	public abstract void processCommand(CommandSender sender, Command cmd, Object[] arguments, int argumentTypePos);
	
	/**
	 * With over set, returns syntaxes allowing at least length arguments, otherwise exactly
	 * length, in declaration order.
	 */
	private List<Integer> getMatchingArgList(int length, boolean over) {
		List<Integer> argPoint = new ArrayList<Integer>();
		for(int i = 0; i < getArgumentLengthsAllowed().length; i++) {
			if(over) {
				if(getArgumentLengthsAllowed()[i] >= length) {
					argPoint.add(i);
				}
			} else {
				if(getArgumentLengthsAllowed()[i] == length) {
					argPoint.add(i);
				}
			}
		}
		return argPoint;
	}
	
	public final boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
		// The player check runs before the permission check, so a console sender gets the player
		// error even without permission.
		if(!requiresPlayer((sender instanceof Player))) {
			errorNeedsPlayer(sender);
			return true;
		}
		// A command with no permission in plugin.yml is open to everyone.
		if(cmd.getPermission() == null || sender.hasPermission(cmd.getPermission())) {
			List<Integer> argPoint = getMatchingArgList(args.length, false);
			if(argPoint.size() > 0) {
				int success = -1;
				for(int argCheck = 0; argCheck < argPoint.size(); argCheck++) {
					boolean attempt = true;
					// With zero arguments this loop never runs, so a syntax allowing 0 arguments
					// matches at once.
					for(int i = 0; i < args.length; i++) {
						switch(argumentCheck(args[i], getArgumentBuilds()[argPoint.get(argCheck)][i])) {
							case BOOLEAN:
							case CUSTOM:
							case FLOAT:
							case INTEGER:
							case STRING:
								attempt = false;
								break;
							default:
								break;
						}
						if(!attempt) {
							break;
						}
					}
					if(attempt) {
						// The first matching syntax in declaration order wins.
						success = argPoint.get(argCheck);
						break;
					}
				}
				if(success < 0) {
					for(int i = 0; i < args.length; i++) {
						// Errors are reported only against the first candidate of the right
						// length, for its first failing argument, numbered from 1.
						switch(argumentCheck(args[i], getArgumentBuilds()[argPoint.get(0)][i])) {
							case BOOLEAN:
								errorArgumentType(sender, Boolean.class, args[i], i + 1);
								return true;
							case CUSTOM:
								errorArgumentType(sender, Class.class, args[i], i + 1);
								return true;
							case FLOAT:
								errorArgumentType(sender, Float.class, args[i], i + 1);
								return true;
							case INTEGER:
								errorArgumentType(sender, Integer.class, args[i], i + 1);
								return true;
							case STRING:
								errorArgumentType(sender, String.class, args[i], i + 1);
								return true;
							default:
								break;
						}
					}
					return true;
				}
				processCommand(sender, cmd, argumentConvert(args, success), success);
			} else {
				errorUsage(sender, cmd, args);
			}
		} else {
			errorPermission(sender, cmd);
		}
		// Always returning true stops Bukkit from also printing the plugin.yml usage text.
		return true;
	}
	
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		List<Integer> matches = getMatchingArgList(args.length - 1, true);
		int[] scores = new int[matches.size()];
		for(int i = 0; i < matches.size(); i++) {
			int score = 0;
			Class<?>[] build = getArgumentBuilds()[matches.get(i)];
			for(int ii = 0; ii < build.length; ii++) {
				if(ii < args.length && argumentCheck(args[ii].toString(), build[ii]) == ArgumentCheckTypes.FINE) {
					score++;
				}
			}
			scores[i] = (int)((score / (new Float(build.length))) * 100);
		}
		return null;
	}
	
	public abstract int[] getArgumentLengthsAllowed();
	public abstract boolean isCustomUsage();
	
	/**
	 * Must use MessageBuilder.class to create custom usage message string [returns] String | null
	 * 
	 * Example: <br>
	 * mb.messageError("Write cry").messageError("/read ") <br>
	 * .messageActive("<fur>").messageError(" cry jump uwu\n") <br>
	 * .messageError("<fur> ").messageError("<firstPet>").messageError(" ...") <br>
	 * .toString(); <br><br>
	 * 
	 * Every object will always return to MESG_COLOR (main color) unless you specify otherwise <br><br>
	 * 
	 * Print message when there is an syntax error (onCommand)
	 * 
	 */
	public abstract String[] getUsageMessages();
	
	/**
	 * Generate error for incorrect argument types <br>
	 * 
	 * @param sender The {@link #onCommand} CommandSender <br>
	 * @param type	-	SYSTEM | Which argument check type it is
	 * @param argumentValue The value of the argument
	 * @param posCount -		SYSTEM | Count of the arguments
	 * 
	 */
	protected void errorArgumentType(CommandSender sender, Class<?> type, String argumentValue, int posCount) {
		String typeMessage = "needs to be a";
		String value;
		if(type == String.class) {
			typeMessage = "needs to be";
			value = "Text";
		} else if(type == Integer.class) {
			value = "Number with no decimal point";
		} else if(type == Boolean.class) {
			typeMessage = "needs to be";
			value = "true " + mb.MESSAGE_BACKGROUND_COLOR + "or " + mb.MESSAGE_ACTIVE_COLOR + "false";
		} else if(type == Float.class || type == Double.class) {
			value = "Decimal Number";
		} else {
			typeMessage = "is what did Alex code?";
			value = mb.MESSAGE_ERROR_COLOR + "Unknown Type";
		}
		sender.sendMessage(mb.messageBackground("Arguments")
				.messageActive(posCount)
				.messageBackground("which was")
				.messageActive(argumentValue)
				.messageBackground(typeMessage)
				.messageActive(value)
				.toString());
	}
	
	protected void errorPermission(CommandSender sender, Command cmd) {
		sender.sendMessage(mb.messagePermissionsInvalid(cmd.getPermissionMessage()).toString());
	}
	
	protected void errorUsage(CommandSender sender, Command cmd, Object[] args) {
		if(isCustomUsage()) {
			sender.sendMessage(mb.messageError(getRequiredUsage(args)).toString());
		} else {
			sender.sendMessage(mb.messageError(cmd.getUsage()).toString());
		}
	}
	
	protected void errorNeedsPlayer(CommandSender sender) {
		sender.sendMessage(mb.messageError("You need to be a player to use this command").toString());
	}
	
	/**
	 * Returns false only when a player is required and the sender is not one.
	 */
	private boolean requiresPlayer(boolean senderIsPlayer) {
		if(isRequirePlayer() && !senderIsPlayer) {
			return false;
		}
		return true;
	}
	
	public abstract boolean isRequirePlayer();
	
	private String getRequiredUsage(Object[] args) {
		// Candidates are syntaxes that could still take all the given arguments.
		List<Integer> matches = getMatchingArgList(args.length, true);
		// More arguments than any syntax allows: pick from all syntaxes
		if(matches.isEmpty()) {
			matches = getMatchingArgList(0, true);
		}
		int[] scores = new int[matches.size()];
		for(int i = 0; i < matches.size(); i++) {
			int score = 0;
			Class<?>[] build = getArgumentBuilds()[matches.get(i)];
			for(int ii = 0; ii < build.length; ii++) {
				if(ii < args.length && argumentCheck(args[ii].toString(), build[ii]) == ArgumentCheckTypes.FINE) {
					score++;
				}
			}
			// Score is the percentage of this syntax's positions whose argument passes, truncated:
			// 2 of 3 gives 66. Float division keeps this from always being 0; an empty build gives
			// NaN, which casts to 0.
			scores[i] = (int)((score / (new Float(build.length))) * 100);
		}
		int indexTop = 0;
		int score = 0;
		for(int i = 0; i < scores.length; i++) {
			// Strict comparison keeps the earliest syntax on ties, and index 0 when every score is
			// 0.
			if(scores[i] > score) {
				indexTop = i;
				score = scores[i];
			}
		}
		return getUsageMessages()[matches.get(indexTop)];
	}
	
	protected MessageBuilder mb;
	protected JavaPlugin server;
}
