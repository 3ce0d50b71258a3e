// Stand-in for org.bukkit.Particle: the particles the plug-in shows.
package org.bukkit;

public enum Particle
{
	FLAME, EXPLOSION_HUGE, FIREWORKS_SPARK, SMOKE_NORMAL, VILLAGER_HAPPY
}
