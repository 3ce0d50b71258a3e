// Stand-in for org.bukkit.Bukkit: static access to the running server.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit
{
	static Server server;

	public static BukkitScheduler getScheduler()
	{
		return server.getScheduler();
	}
}
