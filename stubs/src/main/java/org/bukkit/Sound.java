// Stand-in for org.bukkit.Sound: the sounds the plug-in plays.
package org.bukkit;

public enum Sound
{
	BLOCK_ANVIL_LAND, ENTITY_GENERIC_EXPLODE, ENTITY_PLAYER_LEVELUP, ENTITY_VILLAGER_AMBIENT, ENTITY_VILLAGER_DEATH,
	ENTITY_GHAST_SCREAM
}
