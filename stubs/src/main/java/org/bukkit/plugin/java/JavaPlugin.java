// Stand-in for org.bukkit.plugin.java.JavaPlugin: a plug-in with its data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	private Server server;
	private File configFile;
	private URL defaults;
	private FileConfiguration config;

	/** Called by the server when it loads the plug-in, with the jar's config.yml as defaults. */
	public void init(Server server, File dataFolder, URL defaults)
	{
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		this.defaults = defaults;
	}

	public void onEnable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	public Server getServer()
	{
		return server;
	}

	public FileConfiguration getConfig()
	{
		try
		{
			if (config == null)
			{
				config = new FileConfiguration(configFile.exists() ? configFile.toURI().toURL() : null, defaults);
			}
			return config;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the jar's config.yml into the data folder when it is not there. */
	public void saveDefaultConfig()
	{
		if (!configFile.exists())
		{
			configFile.getParentFile().mkdirs();
			try (InputStream in = defaults.openStream())
			{
				Files.copy(in, configFile.toPath());
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}
}
