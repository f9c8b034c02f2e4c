package org.bitbucket.pelrerix.samsToolBox.spigot;

import org.bukkit.ChatColor;

/**
 * This is a class to append messages to output in a neat, consise location
 * and ability to easily manage the CustomColors, as well as adding colors
 * where ChatColor.???? is more concise and cleaner. Also adds a great way
 * to know the uniformity of the chat.
 */
public class MessageBuilder {
	/**
	 * Each field holds ChatColor code text, possibly several codes joined, that is put in front of
	 * a message piece. The values are fixed at construction.
	 */
	public final String
			PLAYER_COLOR,
			MESSAGE_ACTIVE_COLOR,
			MESSAGE_BACKGROUND_COLOR,
			MESSAGE_ERROR_COLOR,
			MESSAGE_SUCCESS_COLOR;
	/**
	 * An effectively StringBuilder object built inside to be re-used to 
	 * prevent un-necessary source consumption through the creation of 
	 * unused StringBuilders rather than reusing them.
	 */
	private StringBuilder builder;
	
	//Any future colors should go here and appropriateness to existing colors. Eg: Error should be Red
	public enum ProvidedColors{
		/**
		 * These are the defaults used for a role when no valid overload is given for it.
		 */
		PLAYER_NAME_COLOR(ChatColor.LIGHT_PURPLE),
		MESSAGE_ACTIVE_COLOR(ChatColor.GOLD),
		MESSAGE_BACKGROUND_COLOR(ChatColor.GRAY),
		MESSAGE_ERROR_COLOR(ChatColor.RED),
		MESSAGE_SUCCESS_COLOR(ChatColor.GREEN);
		
		private final ChatColor color; 
		
		ProvidedColors(ChatColor color){
			this.color = color;
		}
		
		public ChatColor getColor() {
			return this.color;
		}
	}
	
	/**
	 * This is the overload applied to the object thats passed into the constructor.
	 * It allows for multiple colors and will construct a combined color code
	 * for future aliasing. 
	 */
	public static class ColorOverload {
		private final ProvidedColors overloader;
		private final String[] color;
		/**
		 * color holds ChatColor constant names such as "RED" or "BOLD". They are combined in the
		 * order given.
		 */
		public ColorOverload(ProvidedColors overloader, String... color) {
			this.overloader = overloader;
			this.color = color;
		}
		public ProvidedColors getOverloader() {
			return overloader;
		}
		public String[] getColors() {
			return color;
		}
	}
	
	/**
	 * Constructs a new MessageBuilder.
	 * @param colorOverload ColorOverload Objects in the form {@code new ColorOverload(enum,"CODE")} where CODE is a ChatColor name; if no valid name is given the default color is used.
	 */
	public MessageBuilder(ColorOverload... colorOverload) {
		// Each role is resolved separately, so roles with no overload keep their defaults.
		PLAYER_COLOR = getCorrectFromOverload(colorOverload, ProvidedColors.PLAYER_NAME_COLOR);
		MESSAGE_ACTIVE_COLOR = getCorrectFromOverload(colorOverload, ProvidedColors.MESSAGE_ACTIVE_COLOR);
		MESSAGE_BACKGROUND_COLOR = getCorrectFromOverload(colorOverload, ProvidedColors.MESSAGE_BACKGROUND_COLOR);
		MESSAGE_ERROR_COLOR = getCorrectFromOverload(colorOverload, ProvidedColors.MESSAGE_ERROR_COLOR);
		MESSAGE_SUCCESS_COLOR = getCorrectFromOverload(colorOverload, ProvidedColors.MESSAGE_SUCCESS_COLOR);
		// The builder starts empty, so the first appended piece gets no leading space.
		builder = new StringBuilder();
	}
	
	/**
	 * Sets the correct color of the MessageBuilder and Constructs "ChatColor Codes" and outputs appropriate ones.
	 * @param colors All the color overloads specified in the MessageBuilder constructor
	 * @param color To collect the overloads for.
	 * @return An appropriate color as a string for the MessageBuilder constructor
	 */
	private String getCorrectFromOverload(ColorOverload[] colors,ProvidedColors color) {
		// Only the first overload for a role is used. A later overload for the same role is
		// ignored, even when every name in the first one is invalid.
		for(ColorOverload overload : colors) {
			if(overload.getOverloader() == color) {
				String colorString = "";
				for(String colorCheck : overload.getColors()) {
					try {
						// valueOf needs the exact constant name, so "red" or "Red" throws and is
						// skipped while the other names are still tried.
						ChatColor correctColor = ChatColor.valueOf(colorCheck);
						if(correctColor != null) {
							// Codes are joined in the order given. Example: "RED", "BOLD" gives a
							// red and bold prefix.
							colorString += correctColor;
						}
					} catch(IllegalArgumentException e) {
						
					}
				}
				// If no name was valid, fall through to the enum's default color for this role.
				if(colorString.length() > 0){
					return colorString;
				}
				break;
			}
		}
		// Concatenating with "" turns the ChatColor into its code text.
		return ""+color.getColor();
	}
	
	/**
	 * Appends the provided message to the builder while maintaining that format of neat string building.
	 * @param message The message to be appended to the stringbuilder
	 * @return This MessageBuilder
	 */
	public MessageBuilder messageBackground(String message) {
		// Uses noSpace false, so a space separates this piece from any earlier one.
		return messageBackground(message, false);
	}
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageBackground(int message) {
		// The number is appended as its decimal text. Example: -5 becomes "-5".
		return messageBackground(""+message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for 
	 * the no space argument
	 */
	public MessageBuilder messageBackground(int message, boolean noSpace) {
		return messageBackground(""+message, noSpace);
	}
	
	/**
	 * Appends a string to the builder with the specified color. This is rational 
	 * for numerous purposes so that everything in the text server side is an accented
	 * look. It provies an all encompassing usage that makes a multi-color server-side
	 * look.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 */
	public MessageBuilder messageBackground(String message, boolean noSpace) {
		// trim drops the caller's own spacing, so separation between pieces comes only from
		// append.
		append(noSpace, MESSAGE_BACKGROUND_COLOR + message.trim());
		return this;
	}
	
	/**
	 * This is a special setup where you get to use a custom color for a sentence or word.
	 * @param message The message to appened to the log.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageBackground(String message, String color) {
		return messageBackground(message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageBackground(int message, String color) {
		// The int goes through the same decimal text conversion as the other int overloads before
		// the custom color is applied.
		return messageBackground(""+message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for 
	 * the no space argument
	 */
	public MessageBuilder messageBackground(int message, boolean noSpace, String color) {
		return messageBackground(""+message, noSpace, color);
	}
	
	/**
	 * This is a special setup where you get to use a custom color for a sentence or word.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageBackground(String message, boolean noSpace, String color) {
		// The color string is put in front of the message as given; it is not checked against
		// ChatColor names the way constructor overloads are.
		append(noSpace, color + message.trim());
		return this;
	}
	
	/**
	 * This adds the strongest point of color ot the server-side. This is rational for any messages meant
	 * to help console commands.
	 * @param message The message to appened to the log.
	 */
	public MessageBuilder messageActive(String message) {
		// Active pieces use MESSAGE_ACTIVE_COLOR and otherwise follow the same spacing and
		// trimming as every other family.
		return messageActive(message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageActive(int message) {
		return messageActive(""+message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for
	 * no space argument
	 */
	public MessageBuilder messageActive(int message, boolean noSpace) {
		return messageActive(""+message, noSpace);
	}
	
	/**
	 * This adds the strongest point of color ot the server-side. This is rational for any messages meant
	 * to help console commands.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 */
	public MessageBuilder messageActive(String message, boolean noSpace) {
		append(noSpace, MESSAGE_ACTIVE_COLOR + message.trim());
		return this;
	}
	
	/**
	 * This is a special setup where you get to use a custom color for a sentence or word, 
	 * while still being rational for the method. 
	 * @param message The message to appened to the log.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageActive(String message, String color) {
		return messageActive(message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageActive(int message, String color) {
		return messageActive(""+message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for
	 * no space argument
	 */
	public MessageBuilder messageActive(int message, boolean noSpace, String color) {
		return messageActive(""+message, noSpace, color);
	}
	
	/**
	 * This is a special setup where you get to use a custom color for a sentence or word, 
	 * while still being rational for the method. 
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageActive(String message, boolean noSpace, String color) {
		append(noSpace, color + message.trim());
		return this;
	}
	
	/**
	 * This method is to be used when a Player Name needs to be apended to the log.
	 */
	public MessageBuilder playerName(String playerName) {
		// Player names use PLAYER_COLOR, not the background color, and are trimmed like any other
		// piece.
		return playerName(playerName, false);
	}
	
	/**
	 * This method is to be used when a Player Name needs to be appended to the log.
	 * @param playerName The player name to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 */
	public MessageBuilder playerName(String playerName, boolean noSpace) {
		append(noSpace, PLAYER_COLOR + playerName.trim());
		return this;
	}
	
	/**
	 * This method is to be used when a Player Name needs to be apended to the log.
	 */
	public MessageBuilder playerName(String playerName, String color) {
		return playerName(playerName, false, color);
	}
	
	/**
	 * This method is to be used when a Player Name needs to be appended to the log.
	 * @param playerName The player name to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 */
	public MessageBuilder playerName(String playerName, boolean noSpace, String color) {
		append(noSpace, color + playerName.trim());
		return this;
	}
	
	/**
	 * This method adds an error general look to the passed string.
	 * @param message The message to appened to the log.
	 */
	public MessageBuilder messageError(String message) {
		// Error pieces use MESSAGE_ERROR_COLOR and are separated from earlier pieces by one space.
		return messageError(message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageError(int message) {
		return messageError(""+message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for
	 * missing spaces
	 */
	public MessageBuilder messageError(int message, boolean noSpace) {
		return messageError(""+message, noSpace);
	}
	
	/**
	 * This method adds an error general look to the passed string.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 */
	public MessageBuilder messageError(String message, boolean noSpace) {
		append(noSpace, MESSAGE_ERROR_COLOR + message.trim());
		return this;
	}
	
	/**
	 * This method adds an error general look to the passed string.
	 * @param message The message to appened to the log.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageError(String message, String color) {
		return messageError(message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageError(int message, String color) {
		return messageError(""+message, false, color);
	}
	
	/**Uses toString interface to send as a STring
	 * object instead of String, also accounts for
	 * missing space
	 */
	public MessageBuilder messageError(int message, boolean noSpace, String color) {
		return messageError(""+message, noSpace, color);
	}
	
	/**
	 * This method adds an error general look to the passed string.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageError(String message, boolean noSpace, String color) {
		append(noSpace, color + message.trim());
		return this;
	}
	
	/**
	 * This method adds a success general look to the passed string.
	 * @param message The message to appened to the log.
	 */
	public MessageBuilder messageSuccess(String message) {
		// Success pieces use MESSAGE_SUCCESS_COLOR and are separated from earlier pieces by one
		// space.
		return messageSuccess(message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageSuccess(int message) {
		return messageSuccess(""+message, false);
	}
	
	/**
	 * Uses toString interface wo send as a STring object
	 * instead of String, also accounts for removing spaces
	 */
	public MessageBuilder messageSuccess(int message, boolean noSpace) {
		return messageSuccess(""+message, noSpace);
	}
	
	/**
	 * This method adds a success general look to the passed string.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 */
	public MessageBuilder messageSuccess(String message, boolean noSpace) {
		append(noSpace, MESSAGE_SUCCESS_COLOR + message.trim());
		return this;
	}
	
	/**
	 * This method adds a success general look to the passed string.
	 * @param message The message to appened to the log.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageSuccess(String message, String color) {
		return messageSuccess(message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageSuccess(int message, String color) {
		return messageSuccess(""+message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for
	 * no space removal argument
	 */
	public MessageBuilder messageSuccess(int message, boolean noSpace, String color) {
		return messageSuccess(""+message, noSpace, color);
	}
	
	/**
	 * This method adds a success general look to the passed string.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageSuccess(String message, boolean noSpace, String color) {
		append(noSpace, color + message.trim());
		return this;
	}
	
	/**
	 * This method is to be used when a Command needs to be outputted to the log.
	 * @param message The message to appened to the log.
	 */
	public MessageBuilder messageCommandUsage(String message) {
		// Command usage uses the background color, unlike messageUsage, which uses the error
		// color.
		return messageCommandUsage(message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageCommandUsage(int message) {
		return messageCommandUsage(""+message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for 
	 * the no space removal argument
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 */
	public MessageBuilder messageCommandUsage(int message, boolean noSpace) {
		return messageCommandUsage(""+message, noSpace);
	}
	
	/**
	 * This method is to be used when a Command needs to be outputted to the log.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 */
	public MessageBuilder messageCommandUsage(String message, boolean noSpace) {
		append(noSpace, MESSAGE_BACKGROUND_COLOR + message.trim());
		return this;
	}
	
	/**
	 * This method is to be used when a Command needs to be outputted to the log.
	 * @param message The message to appened to the log.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageCommandUsage(String message, String color) {
		return messageCommandUsage(message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageCommandUsage(int message, String color) {
		return messageCommandUsage(""+message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for 
	 * the no space removal argument
	 * @param message The message to appened to the log.
	 */
	public MessageBuilder messageCommandUsage(int message, boolean noSpace, String color) {
		return messageCommandUsage(""+message, noSpace, color);
	}
	
	/**
	 * This method is to be used when a Command needs to be outputted to the log.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageCommandUsage(String message, boolean noSpace, String color) {
		// The custom color replaces the background color for this piece only; later pieces are not
		// affected.
		append(noSpace, color + message.trim());
		return this;
	}
	
	/**
	 * This method is to be used when an error needs to appended to the log.
	 * @param message The message to appened to the log.
	 */
	public MessageBuilder messagePermissionsInvalid(String message) {
		// Permission messages share the error color with messageError.
		return messagePermissionsInvalid(message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messagePermissionsInvalid(int message) {
		return messagePermissionsInvalid(""+message, false);
	}
	
	/**
	 * Uses toString interface to send asa String
	 * object instead of String, also accounts for
	 * misssing space
	 */
	public MessageBuilder messagePermissionsInvalid(int message, boolean noSpace) {
		return messagePermissionsInvalid(""+message, noSpace);
	}
	
	/**
	 * This method is to be used when an error needs to appended to the log.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 */
	public MessageBuilder messagePermissionsInvalid(String message, boolean noSpace) {
		append(noSpace, MESSAGE_ERROR_COLOR + message.trim());
		return this;
	}
	
	/**
	 * This method is to be used when an error needs to appended to the log.
	 * @param message The message to appened to the log.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messagePermissionsInvalid(String message, String color) {
		return messagePermissionsInvalid(message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messagePermissionsInvalid(int message, String color) {
		return messagePermissionsInvalid(""+message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for
	 * space removal argument
	 */
	public MessageBuilder messagePermissionsInvalid(int message, boolean noSpace, String color) {
		return messagePermissionsInvalid(""+message, noSpace, color);
	}
	
	/**
	 * This method is to be used when an error needs to appended to the log.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messagePermissionsInvalid(String message, boolean noSpace, String color) {
		append(noSpace, color + message.trim());
		return this;
	}
	
	/**
	 * This method is to be used when Usage information needs to be output to the log.
	 * @param message The message to appened to the log.
	 */
	public MessageBuilder messageUsage(String message) {
		// Uses the error color. CommandTool's USAGE template is built from this method with a %d
		// placeholder, and it fills that placeholder with a usage line built by messageError, so
		// the whole line shows in the error color.
		return messageUsage(message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageUsage(int message) {
		return messageUsage(""+message, false);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for space
	 * removal
	 */
	public MessageBuilder messageUsage(int message, boolean noSpace) {
		return messageUsage(""+message, noSpace);
	}
	
	/**
	 * This method is to be used when Usage information needs to be output to the log.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 */
	public MessageBuilder messageUsage(String message, boolean noSpace) {
		append(noSpace, MESSAGE_ERROR_COLOR + message.trim());
		return this;
	}
	
	/**
	 * This method is to be used when Usage information needs to be output to the log.
	 * @param message The message to appened to the log.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageUsage(String message, String color) {
		return messageUsage(message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String
	 */
	public MessageBuilder messageUsage(int message, String color) {
		return messageUsage(""+message, false, color);
	}
	
	/**
	 * Uses toString interface to send as a STring
	 * object instead of String, also accounts for
	 * no space removal argument
	 */
	public MessageBuilder messageUsage(int message, boolean noSpace, String color) {
		return messageUsage(""+message, noSpace, color);
	}
	
	/**
	 * This method is to be used when Usage information needs to be output to the log.
	 * @param message The message to appened to the log.
	 * @param noSpace If true it removes the initial space in the string.
	 * @param color The Chat Color Allowed
	 */
	public MessageBuilder messageUsage(String message, boolean noSpace, String color) {
		append(noSpace, color + message.trim());
		return this;
	}
	
	/**
	 * noSpace only matters once the builder holds something, because the first piece never gets a
	 * leading space. Example: messageError("a").messageBackground("b", true) gives the error
	 * color, "a", the background color and "b", with no space between them.
	 */
	private void append(boolean noSpace, String message) {
		if(builder.length() > 0) {
			if(noSpace) {
				builder.append(message);
			} else {
				builder.append(" "+message);
			}
		} else {
			builder.append(message);
		}
	}
	
	/**
	 * Returns the built text and empties the builder, so the next chain starts fresh. Anyone
	 * sharing one instance must end each chain with toString before starting another, or the
	 * pieces merge into one message.
	 */
	public String toString(){
		String data = builder.toString();
		builder.setLength(0);
		return data;
	}
	
	
}
