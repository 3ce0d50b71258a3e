// Stand-in for org.bukkit.inventory.ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public Material getType()
	{
		return type;
	}

	/** Air holds no meta. */
	public void setType(Material type)
	{
		this.type = type;
		if (type == Material.AIR)
		{
			meta = null;
		}
	}

	public int getAmount()
	{
		return amount;
	}

	public boolean hasItemMeta()
	{
		return meta != null;
	}

	/**
	 * Air gives an empty meta here, whereas Bukkit gives null.
	 */
	public ItemMeta getItemMeta()
	{
		return meta != null ? meta : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta)
	{
		this.meta = meta;
	}
}
