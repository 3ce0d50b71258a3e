// Stand-in for org.bukkit.configuration.file.FileConfiguration: a YAML file's values over the
// defaults bundled with the plug-in. options() is the configuration itself.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<String, Object> values, defaults;
	private boolean copyDefaults;

	public FileConfiguration(URL file, URL defaults)
	{
		this.values = read(file);
		this.defaults = read(defaults);
	}

	private static Map<String, Object> read(URL url)
	{
		if (url == null)
		{
			return Collections.emptyMap();
		}
		try (InputStream in = url.openStream())
		{
			return new Yaml().load(in);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options()
	{
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
		return this;
	}

	/** The value's text, or the default's when the file lacks the key. */
	public String getString(String path)
	{
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}
}
