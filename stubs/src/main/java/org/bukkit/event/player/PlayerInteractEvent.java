// Stand-in for org.bukkit.event.player.PlayerInteractEvent: a player uses the item in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent
{
	private final Player player;
	private boolean cancelled;

	public PlayerInteractEvent(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
