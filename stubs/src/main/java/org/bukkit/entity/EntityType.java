// Stand-in for org.bukkit.entity.EntityType: the types the plug-in spawns and a few mobs.
package org.bukkit.entity;

public enum EntityType
{
	GUARDIAN, ARMOR_STAND, VILLAGER, PIG, COW, CREEPER, ZOMBIE;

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
