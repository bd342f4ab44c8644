// Stand-in for the Bukkit server.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity{

	public ArmorStand(Location location){
		super(location);
	}

	/**
	 * Empty, unlike Bukkit's setter.
	 */
	public void setMarker(boolean marker){
	}

	public void setVisible(boolean visible){
	}
}
