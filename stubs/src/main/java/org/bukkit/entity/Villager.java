// Stand-in for org.bukkit.entity.Villager.
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends LivingEntity
{
	private LivingEntity target;

	public Villager(Location location)
	{
		super(location);
	}

	/**
	 * Stored only, never followed.
	 */
	public void setTarget(LivingEntity target)
	{
		this.target = target;
	}
}
