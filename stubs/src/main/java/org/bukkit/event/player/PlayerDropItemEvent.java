// Stand-in for org.bukkit.event.player.PlayerDropItemEvent: a player drops the item in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's class, this is not an Event or Cancellable.
 */
public class PlayerDropItemEvent
{
	private final Player player;
	private final Item itemDrop;
	private boolean cancelled;

	public PlayerDropItemEvent(Player player, Item itemDrop)
	{
		this.player = player;
		this.itemDrop = itemDrop;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Item getItemDrop()
	{
		return itemDrop;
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
