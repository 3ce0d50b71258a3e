// Stand-in for org.bukkit.World: a flat world, stone for 0 <= y < 64 and air elsewhere, with its entities. Sounds,
// particles and effects are the client's to render: the world only lists what was shown.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Villager;

public class World
{
	public final List<Object> shown = new ArrayList<>();
	private final List<Entity> entities = new ArrayList<>();
	private final Map<String, Material> blocks = new HashMap<>();
	private Difficulty difficulty = Difficulty.NORMAL;

	public List<Entity> getEntities()
	{
		return entities;
	}

	public Location getSpawnLocation()
	{
		return new Location(this, 0.5, 64, 0.5);
	}

	public Block getBlockAt(Location location)
	{
		return new Block(blocks, location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Difficulty getDifficulty()
	{
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty)
	{
		this.difficulty = difficulty;
	}

	public Entity spawnEntity(Location location, EntityType type)
	{
		if (type == null)
		{
			throw new IllegalArgumentException("Unknown entity type");
		}
		Entity entity = type == EntityType.GUARDIAN ? new Guardian(location)
				: type == EntityType.ARMOR_STAND ? new ArmorStand(location)
				: type == EntityType.VILLAGER ? new Villager(location)
				: type.isAlive() ? new LivingEntity(location) : new Entity(location);
		entities.add(entity);
		return entity;
	}

	/**
	 * The data byte is ignored here.
	 */
	public FallingBlock spawnFallingBlock(Location location, Material material, byte data)
	{
		FallingBlock block = new FallingBlock(location, material);
		entities.add(block);
		return block;
	}

	/**
	 * This only records the particle; location, count, offsets and extra are ignored and no player
	 * sees anything.
	 */
	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
			double offsetZ, double extra)
	{
		shown.add(particle);
	}

	public void playEffect(Location location, Effect effect, int data)
	{
		shown.add(effect);
	}

	public void tick()
	{
		for (Entity entity : new ArrayList<>(entities))
		{
			entity.tick();
		}
	}
}
