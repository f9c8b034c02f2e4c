/*
 * Checks that a CommandTool whose only Arguments entry holds one Boolean converts "False" and
 * answers "yes" with its usage line. It also checks that Log.ARGUMENT.error sends a red message,
 * built from a position and an expected-type text, to whatever sender it is given.
 */
package org.bitbucket.pelrerix.samsToolBox.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bitbucket.pelrerix.sleepPercentage.StandInRun;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandToolTest {
	@Test
	void aBooleanArgumentTakesOnlyTrueOrFalseAndTheArgumentErrorFillsEachPlace() throws Exception {
		StandInRun run = new StandInRun();
		List<Object> received = new ArrayList<>();
		new CommandTool(run.plugin, "sptoggle") {
			protected void processCommand(CommandSender sender, Object[] arguments, Arguments argumentContainer) {
				received.addAll(Arrays.asList(arguments));
			}

			public boolean requirePlayer() {
				return false;
			}

			public List<Arguments> getArguments() {
				return List.of(new Arguments(new Object[] {true}, new boolean[] {true}, new String[] {null}));
			}
		};
		// The usage names <True/False>, unlike the bare /sptoggle line the plugin's own command
		// prints in SleepPercentageTest.
		assertEquals("[CONSOLE] /sptoggle <True/False>\n", run.plain("sptoggle False", "sptoggle yes"));
		// Only "False" reaches processCommand, as Boolean false; "yes" never gets there.
		assertEquals(List.of(false), received);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A Player with a null world and its own buffer lets the error be read back without
		// joining the server.
		CommandTool.Log.ARGUMENT.error(new Player("Alex", null, new PrintStream(out, true, StandardCharsets.UTF_8)), "1", "True/False");
		assertEquals("[Alex] " + ChatColor.RED + "The argument in the 1 position needs to be True/False" + System.lineSeparator(),
				out.toString(StandardCharsets.UTF_8));
	}
}
