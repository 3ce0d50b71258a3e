// Stand-in for org.bukkit.entity.Guardian.
package org.bukkit.entity;

import org.bukkit.Location;

public class Guardian extends LivingEntity
{
	private boolean elder;
	private LivingEntity target;

	public Guardian(Location location)
	{
		super(location);
	}

	public boolean isElder()
	{
		return elder;
	}

	public void setElder(boolean elder)
	{
		this.elder = elder;
	}

	/**
	 * Stored only; the guardian never attacks.
	 */
	public void setTarget(LivingEntity target)
	{
		this.target = target;
	}
}
