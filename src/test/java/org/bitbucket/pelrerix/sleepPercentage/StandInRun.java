package org.bitbucket.pelrerix.sleepPercentage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.plugin.java.JavaPlugin;

import standin.StandInServer;

/** The plugin as the stand-in server loads it from the classpath, with its own data folder under target/. */
public class StandInRun {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final File folder;
    public final StandInServer server;
    public final JavaPlugin plugin;

    public StandInRun() throws Exception {
        // A new folder under target/ for each run, so every server starts without a config and
        // writes the default again.
        folder = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "plugins").toFile();
        server = new StandInServer(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
        plugin = server.load(getClass().getClassLoader());
    }

    /** Runs console lines and gives back what they printed. */
    public String run(String... lines) throws Exception {
        // Cleared first so only what these lines print is returned.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs console lines and gives back what they printed, without colour codes. */
    public String plain(String... lines) throws Exception {
        // The section sign and the character after it form one colour code, as ChatColor writes
        // them.
        return run(lines).replaceAll("\u00A7.", "");
    }

    public String config() throws IOException {
        return Files.readString(folder.toPath().resolve("SleepPercentage/config.yml"));
    }
}
