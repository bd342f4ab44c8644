// Stand-in for the Bukkit server.
package org.bukkit.entity;

public enum EntityType{
	ARMOR_STAND
}
