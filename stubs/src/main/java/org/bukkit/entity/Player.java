// Stand-in for org.bukkit.entity.Player: a player who is not op and has no permission. A dead player
// stays online.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender
{
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(Server server, String name, Location location)
	{
		super(location);
		this.server = server;
		this.name = name;
	}

	@Override
	public void sendMessage(String message)
	{
		server.getConsoleSender().sendMessage("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission)
	{
		return false;
	}

	@Override
	public Server getServer()
	{
		return server;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public ItemStack getItemInHand()
	{
		return inventory.getItemInHand();
	}

	/**
	 * This only adds the sound to the world's list; location, volume and pitch are ignored and
	 * nobody hears it.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		getWorld().shown.add(sound);
	}

	@Override
	protected void die()
	{
		server.getConsoleSender().sendMessage(name + " died");
	}
}
