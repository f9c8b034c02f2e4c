/*
 * Checks that ColorOverloads replace the default colour of the kind they name and that a name
 * matching no ChatColor leaves the default in place.
 */
package org.bitbucket.pelrerix.samsToolBox.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bitbucket.pelrerix.samsToolBox.spigot.MessageBuilder.ColorOverload;
import org.bitbucket.pelrerix.samsToolBox.spigot.MessageBuilder.ProvidedColors;
import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class MessageBuilderTest {
    @Test
    void colorOverloadReplacesTheColourItNamesAndAnUnknownNameKeepsTheDefault() {
        MessageBuilder mb = new MessageBuilder(new ColorOverload(ProvidedColors.MESSAGE_ERROR_COLOR, "DARK_RED"),
                new ColorOverload(ProvidedColors.MESSAGE_ACTIVE_COLOR, "NOT_A_COLOUR"));
        // Error text gets DARK_RED from the overload, the active value keeps GOLD because
        // NOT_A_COLOUR matches nothing, and background stays GRAY; a space follows every part but
        // the last.
        assertEquals(ChatColor.DARK_RED + "Failed " + ChatColor.GOLD + "3 " + ChatColor.GRAY + "times",
                mb.messageError("Failed").messageActive(3).messageBackground("times").toString());
    }
}
