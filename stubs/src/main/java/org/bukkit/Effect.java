// Stand-in for org.bukkit.Effect: the effects the plug-in plays.
package org.bukkit;

public enum Effect
{
	FLAME
}
