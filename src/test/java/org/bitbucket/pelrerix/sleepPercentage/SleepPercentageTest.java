/*
 * Drives the plugin through StandInRun, checking what each command prints, what it writes to
 * config.yml and when the world's time jumps. JUnit makes a new instance for every test method, so
 * each test gets a fresh server and data folder.
 */
package org.bitbucket.pelrerix.sleepPercentage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bitbucket.pelrerix.samsToolBox.spigot.AppliedPackage;
import org.bukkit.ChatColor;
import org.bukkit.command.PluginCommand;
import org.junit.jupiter.api.Test;

class SleepPercentageTest {
    private final StandInRun run = new StandInRun();

    /**
     * Declared only so that the field initializer, which creates the server, may throw checked
     * exceptions.
     */
    SleepPercentageTest() throws Exception {
    }

    @Test
    void enableWritesTheDefaultConfig() throws Exception {
        assertEquals("SleepPercentage", ((AppliedPackage) run.plugin).getPluginName());
        // The default config sets percent to 50, which the later tests rely on.
        assertTrue(run.config().contains("percent: 50"));
    }

    @Test
    void spsetStoresThePercentOrGivesTheUsage() throws Exception {
        assertEquals("[CONSOLE] " + ChatColor.GREEN + "Sleep percentage set to " + ChatColor.GOLD + "40" + ChatColor.GREEN + "%\n",
                run.run("spset 40"));
        assertTrue(run.config().contains("percent: 40"));
        // Over 100, not a number, no argument and two arguments each give the same usage line, and
        // percent stays at 40.
        assertEquals("[CONSOLE] /spset <0-100>\n".repeat(4), run.plain("spset 150", "spset abc", "spset", "spset 1 2"));
        assertTrue(run.config().contains("percent: 40"));
    }

    @Test
    void sptoggleSwitchesSleepingOrGivesTheUsage() throws Exception {
        // A bare sptoggle flips sleepingEnabled, so the default must be true for the first call to
        // disable it.
        assertEquals("[CONSOLE] Skipping the night is disabled\n", run.plain("sptoggle"));
        assertTrue(run.config().contains("sleepingEnabled: false"));
        // sptoggle with an argument gives the usage line without switching, so only the second,
        // bare call enables skipping again.
        assertEquals("[CONSOLE] /sptoggle\n[CONSOLE] Skipping the night is enabled\n", run.plain("sptoggle on", "sptoggle"));
    }

    @Test
    void spdaytickStoresTheTimesetOrGivesTheUsage() throws Exception {
        // 24000 is past LAST_DAY_TICK, 23999, so it is refused and timeset stays 1000.
        assertEquals("[CONSOLE] The night now ends at tick 1000\n[CONSOLE] /spdaytick <0-23999>\n",
                run.plain("spdaytick 1000", "spdaytick 24000"));
        assertTrue(run.config().contains("timeset: 1000"));
    }

    @Test
    void nightIsSkippedOnceEnoughOfTheWorldsPlayersSleep() throws Exception {
        run.run("spset 50", "spdaytick 1000", "join A", "join B", "join C", "join D");
        // The world starts at 18000. With four players, A alone gives 100 < 200, so time stays; B
        // makes 200 >= 200, so time jumps to 1000.
        assertEquals("Time: 18000\nTime: 1000\n", run.run("sleep A", "time", "sleep B", "time"));
        run.run("spdaytick 5000");
        // At tick 1000, C's bed entry is cancelled because it is day, so time stays 1000 and the
        // new timeset 5000 is not applied.
        assertEquals("Time: 1000\n", run.run("sleep C", "time"));
    }

    @Test
    void nightIsNotSkippedWhileSleepingIsDisabled() throws Exception {
        run.run("sptoggle", "spset 50", "spdaytick 1000", "join A", "join B", "join C", "join D");
        // The first sptoggle disables skipping, so two of four asleep leaves the time at 18000.
        assertEquals("Time: 18000\n", run.run("sleep A", "sleep B", "time"));
    }

    @Test
    void aPlayerWithoutThePermissionGetsThePermissionMessage() throws Exception {
        assertEquals("[Alex] You do not have permission to set the sleep percentage.\n", run.plain("join Alex", "Alex: /spset 10"));
        assertTrue(run.config().contains("percent: 50"));
        // Called directly with the same player but a command carrying no permission, the executor
        // stores 10, so its check depends on the command it is passed.
        run.plugin.getCommand("spset").getExecutor().onCommand(run.server.getPlayer("Alex"), new PluginCommand(null, null, null), "spset", new String[]{"10"});
        assertTrue(run.config().contains("percent: 10"));
    }
}
