/*
 * Checks that a CommandManagement subclass converts typed arguments by the build whose length
 * matches and hands them to processCommand. Bad input gets a message instead of that call: a
 * failed conversion names the position, the text and the wanted type, and an unallowed count gives
 * only the usage line.
 */
package org.bitbucket.pelrerix.samsToolBox.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bitbucket.pelrerix.sleepPercentage.StandInRun;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;

class CommandManagementTest {
    @Test
    void convertsTypedArgumentsOrSaysWhatIsWrong() throws Exception {
        StandInRun run = new StandInRun();
        List<Object> received = new ArrayList<>();
        // Held in a one-element array so the anonymous subclass reads the value the test switches
        // later, since a captured local has to stay effectively final.
        boolean[] requirePlayer = {false};
        // The allowed counts 1, 2 and 3 line up with builds of those lengths: one Integer; a
        // String and an Integer; a Boolean and two Integers.
        new CommandManagement(run.plugin, "spset") {
            public Class<?>[][] getArgumentBuilds() {
                return new Class<?>[][]{{Integer.class}, {String.class, Integer.class}, {Boolean.class, Integer.class, Integer.class}};
            }

            public void processCommand(CommandSender sender, Command cmd, Object[] arguments, int argumentTypePos) {
                received.addAll(Arrays.asList(arguments));
            }

            public int[] getArgumentLengthsAllowed() {
                return new int[]{1, 2, 3};
            }

            public boolean isCustomUsage() {
                return false;
            }

            public String[] getUsageMessages() {
                return null;
            }

            public boolean isRequirePlayer() {
                return requirePlayer[0];
            }
        };
        // "False" converts to Boolean false despite its capital letter, and "world" stays a String
        // because the two-argument build expects a String first.
        run.run("spset 7", "spset world 3", "spset False 1 2");
        assertEquals(List.of(7, "world", 3, false, 1, 2), received);
        assertEquals("[CONSOLE] Arguments 1 which was abc needs to be a Number with no decimal point\n"
                + "[CONSOLE] Arguments 1 which was yes needs to be true or false\n[CONSOLE] /spset <0-100>\n",
                run.plain("spset abc", "spset yes 1 2", "spset 1 2 3 4"));
        // With a player required, the console is refused even for valid input, while Alex, a
        // player lacking the sleeppercentage.spset permission, gets the permission message
        // instead.
        requirePlayer[0] = true;
        assertEquals("[CONSOLE] You need to be a player to use this command\n"
                + "[Alex] You do not have permission to set the sleep percentage.\n", run.plain("spset 7", "join Alex", "Alex: /spset 7"));
    }
}
