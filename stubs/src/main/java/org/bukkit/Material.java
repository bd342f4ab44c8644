// Stand-in for the Bukkit server.
package org.bukkit;

public enum Material{
	AIR, IRON_BLOCK, STICK
}
