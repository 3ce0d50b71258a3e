// Stand-in for org.bukkit.entity.FallingBlock: each tick it falls one block through air; on a solid
// block it lands, sets its block there and leaves the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity
{
	private final Material material;
	private boolean dropItem = true, hurtEntities;

	public FallingBlock(Location location, Material material)
	{
		super(location);
		this.material = material;
	}

	public void setDropItem(boolean dropItem)
	{
		this.dropItem = dropItem;
	}

	public boolean canHurtEntities()
	{
		return hurtEntities;
	}

	public void setHurtEntities(boolean hurtEntities)
	{
		this.hurtEntities = hurtEntities;
	}

	@Override
	public void tick()
	{
		Location at = getLocation();
		Location below = new Location(getWorld(), at.getX(), at.getY() - 1, at.getZ());
		if (below.getBlock().getType() == Material.AIR)
		{
			teleport(below);
		}
		else
		{
			at.getBlock().setType(material);
			getWorld().getEntities().remove(this);
		}
	}
}
