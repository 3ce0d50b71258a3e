// Stand-in for the Bukkit server, and the host program: it loads the plug-ins in plugins/ by their
// plugin.yml, lets the players named as arguments join, and ticks 20 times a second: console lines,
// then the scheduler, then the world.
package org.bukkit;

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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final File pluginsFolder;
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console;
	private boolean stopped;

	public Server(File pluginsFolder, PrintStream out)
	{
		this.pluginsFolder = pluginsFolder;
		this.console = new CommandSender()
		{
			@Override
			public void sendMessage(String message)
			{
				out.println(ChatColor.stripColor(message));
			}

			@Override
			public boolean hasPermission(String permission)
			{
				return true;
			}

			@Override
			public Server getServer()
			{
				return Server.this;
			}

			@Override
			public String getName()
			{
				return "CONSOLE";
			}
		};
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("plugins"), System.out);
		File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars != null ? jars : new File[0])
		{
			server.load(jar);
		}
		for (String name : args)
		{
			server.join(name);
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add));
		reader.setDaemon(true);
		reader.start();
		// At the end of input the server stops once no task is scheduled.
		while (!server.stopped && (reader.isAlive() || !lines.isEmpty() || server.scheduler.hasTasks()))
		{
			long next = System.currentTimeMillis() + 50;
			for (String line; (line = lines.poll()) != null;)
			{
				try
				{
					server.line(line);
				}
				catch (Exception e)
				{
					server.console.sendMessage("Cannot run: " + line);
				}
			}
			server.tick();
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
	}

	/** Loads a plug-in jar or class folder through its plugin.yml and enables it. */
	@SuppressWarnings("unchecked")
	public void load(File file) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), loader.findResource("config.yml"));
		// Only command names are registered; aliases in plugin.yml are ignored, unlike Bukkit.
		for (String command : ((Map<String, Object>) description.get("commands")).keySet())
		{
			commands.put(command.toLowerCase(), plugin);
		}
		plugin.onEnable();
	}

	public void join(String name)
	{
		Player player = new Player(this, name, world.getSpawnLocation());
		players.put(name.toLowerCase(), player);
		world.getEntities().add(player);
	}

	/** Runs one console line. */
	public void line(String line) throws Exception
	{
		String[] words = line.trim().split(" +", 3);
		Player player = words.length > 1 ? getPlayer(words[1]) : null;
		switch (words[0])
		{
			case "as":
				dispatch(player, words[2]);
				break;
			case "use":
				pluginManager.callEvent(new PlayerInteractEvent(player));
				break;
			case "drop":
				Item item = new Item(player.getLocation(), player.getItemInHand());
				PlayerDropItemEvent event = new PlayerDropItemEvent(player, item);
				pluginManager.callEvent(event);
				if (!event.isCancelled())
				{
					player.getInventory().setItemInHand(null);
					world.getEntities().add(item);
				}
				break;
			case "difficulty":
				world.setDifficulty(Difficulty.valueOf(words[1].toUpperCase()));
				break;
			case "stop":
				stopped = true;
				break;
			default:
				dispatch(console, line);
		}
	}

	private void dispatch(CommandSender sender, String line)
	{
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		String label = words[0].toLowerCase();
		JavaPlugin plugin = commands.get(label);
		if (plugin == null)
		{
			sender.sendMessage("Unknown command.");
			return;
		}
		try
		{
			// The return value is ignored, whereas Bukkit sends the command's usage from
			// plugin.yml when onCommand returns false.
			plugin.onCommand(sender, new Command(label), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		catch (RuntimeException e)
		{
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	public void tick()
	{
		scheduler.tick();
		world.tick();
	}

	/**
	 * Matches only the whole name, in any case, and includes dead players; Bukkit's getPlayer also
	 * matches a name prefix among online players.
	 */
	public Player getPlayer(String name)
	{
		return players.get(name.toLowerCase());
	}

	public CommandSender getConsoleSender()
	{
		return console;
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}
}
