// Stand-in for org.bukkit.entity.LivingEntity: a mob, such as a pig, cow, creeper or zombie.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Damageable
{
	private boolean ai = true;

	public LivingEntity(Location location)
	{
		super(location);
	}

	public boolean hasAI()
	{
		return ai;
	}

	public void setAI(boolean ai)
	{
		this.ai = ai;
	}
}
