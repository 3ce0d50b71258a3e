// Stand-in for org.bukkit.entity.Entity: a thing at a location in a world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity
{
	private Location location;
	private String customName;
	private boolean customNameVisible, invulnerable;
	private Entity passenger;

	public Entity(Location location)
	{
		this.location = location;
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public boolean teleport(Location location)
	{
		this.location = location;
		return true;
	}

	public boolean teleport(Entity destination)
	{
		return teleport(destination.getLocation());
	}

	/** The other entities of this world within x, y and z of this one on each axis. */
	public List<Entity> getNearbyEntities(double x, double y, double z)
	{
		List<Entity> nearby = new ArrayList<>();
		for (Entity entity : getWorld().getEntities())
		{
			Location other = entity.location;
			if (entity != this && Math.abs(other.getX() - location.getX()) <= x
					&& Math.abs(other.getY() - location.getY()) <= y && Math.abs(other.getZ() - location.getZ()) <= z)
			{
				nearby.add(entity);
			}
		}
		return nearby;
	}

	public String getCustomName()
	{
		return customName;
	}

	public void setCustomName(String customName)
	{
		this.customName = customName;
	}

	public void setCustomNameVisible(boolean customNameVisible)
	{
		this.customNameVisible = customNameVisible;
	}

	public boolean isInvulnerable()
	{
		return invulnerable;
	}

	public void setInvulnerable(boolean invulnerable)
	{
		this.invulnerable = invulnerable;
	}

	public Entity getPassenger()
	{
		return passenger;
	}

	public void setPassenger(Entity passenger)
	{
		this.passenger = passenger;
	}

	/** Called by the world once a tick. */
	public void tick()
	{
	}
}
