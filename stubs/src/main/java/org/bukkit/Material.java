// Stand-in for org.bukkit.Material: blocks and a few items.
package org.bukkit;

public enum Material
{
	AIR, STONE, ANVIL, DIAMOND_PICKAXE, DIAMOND_SWORD, APPLE, CAKE;

	/**
	 * Only spaces are turned into underscores; Bukkit also drops other punctuation.
	 */
	public static Material matchMaterial(String name)
	{
		return getMaterial(name.toUpperCase().replace(' ', '_'));
	}

	public static Material getMaterial(String name)
	{
		for (Material material : values())
		{
			if (material.name().equals(name))
			{
				return material;
			}
		}
		return null;
	}
}
