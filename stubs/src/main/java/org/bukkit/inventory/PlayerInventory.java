// Stand-in for org.bukkit.inventory.PlayerInventory: 36 slots, the first held in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Unlike Bukkit, held item is always slot 0.
 */
public class PlayerInventory
{
	private final ItemStack[] contents = new ItemStack[36];

	/**
	 * Unlike Bukkit, never merges stacks and drops items when full.
	 */
	public void addItem(ItemStack item)
	{
		for (int slot = 0; slot < contents.length; slot++)
		{
			if (contents[slot] == null || contents[slot].getType() == Material.AIR)
			{
				contents[slot] = item;
				return;
			}
		}
	}

	public ItemStack getItemInHand()
	{
		if (contents[0] == null)
		{
			contents[0] = new ItemStack(Material.AIR, 0);
		}
		return contents[0];
	}

	public void setItemInHand(ItemStack item)
	{
		contents[0] = item;
	}
}
