// Stand-in for a Minecraft server running Spigot/Bukkit, written for this project: it does the host's part for one
// plugin (reads plugin.yml, creates the main class, hands it its data folder and commands, calls onEnable), has one
// world that starts at night, and takes console lines:
//   join NAME, quit NAME, kick NAME, sleep NAME (gets into bed, and sleeps at night: ticks 12542 to 23459), time,
//   NAME: /command args, command args, stop
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final File pluginsFolder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World(18000);
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[CONSOLE] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    public StandInServer(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
    }

    @Override
    public CommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        declared.forEach((name, command) -> commands.put(name,
                new PluginCommand(command.get("permission"), command.get("permission-message"), command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
        return plugin;
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        String name = words.length > 1 ? words[1] : "";
        if (words[0].endsWith(":") && words.length > 1 && name.startsWith("/")) {
            dispatch(players.get(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf('/') + 1));
        } else if (words[0].equals("join")) {
            Player player = players.computeIfAbsent(name, key -> new Player(key, world, out));
            world.getPlayers().add(player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (words[0].equals("quit") || words[0].equals("kick")) {
            Player player = players.get(name);
            pluginManager.callEvent(words[0].equals("quit") ? new PlayerQuitEvent(player) : new PlayerKickEvent(player));
            world.getPlayers().remove(player);
            player.setSleeping(false);
        } else if (words[0].equals("sleep")) {
            PlayerBedEnterEvent event = new PlayerBedEnterEvent(players.get(name), world.getTime() < 12542 || world.getTime() > 23459);
            pluginManager.callEvent(event);
            players.get(name).setSleeping(!event.isCancelled());
        } else if (words[0].equals("time")) {
            out.println("Time: " + world.getTime());
        } else {
            dispatch(console, line);
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            // This stub calls the executor with no permission test and ignores its return value,
            // unlike Bukkit's PluginCommand, which sends the permission message when the sender
            // lacks the command's permission and sends the usage text when the executor returns
            // false.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("target/plugins"), System.out);
        server.load(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line);
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
