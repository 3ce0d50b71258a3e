// Stand-in for org.bukkit.entity.Damageable: an entity with health, dead at 0 or less.
package org.bukkit.entity;

import org.bukkit.Location;

public class Damageable extends Entity
{
	private double health = 20;

	public Damageable(Location location)
	{
		super(location);
	}

	public double getHealth()
	{
		return health;
	}

	public void setHealth(double health)
	{
		this.health = health;
		if (health <= 0)
		{
			die();
		}
	}

	public boolean isDead()
	{
		return health <= 0;
	}

	/** A dead entity leaves the world. */
	protected void die()
	{
		getWorld().getEntities().remove(this);
	}
}
