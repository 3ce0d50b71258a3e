// Stand-in for org.bukkit.command.CommandSender: the console or a player.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender
{
	void sendMessage(String message);

	boolean hasPermission(String permission);

	Server getServer();

	String getName();
}
