// Stand-in for org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends LivingEntity
{
	private boolean visible = true, gravity = true;

	public ArmorStand(Location location)
	{
		super(location);
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	/**
	 * Stored only; no entity here ever falls.
	 */
	public void setGravity(boolean gravity)
	{
		this.gravity = gravity;
	}
}
