// Stand-in for org.bukkit.entity.EntityType: the types the plug-in spawns, a few mobs and a lifeless arrow.
package org.bukkit.entity;

public enum EntityType
{
	GUARDIAN, ARMOR_STAND, VILLAGER, PIG, COW, CREEPER, ZOMBIE, ARROW;

	public boolean isAlive()
	{
		return ordinal() < ARROW.ordinal();
	}

	public static EntityType fromName(String name)
	{
		for (EntityType type : values())
		{
			if (type.name().equalsIgnoreCase(name))
			{
				return type;
			}
		}
		return null;
	}
}
