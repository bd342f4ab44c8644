// Stand-in for the Bukkit server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;

public class Entity{

	Location location;

	public Entity(Location location){
		this.location = location;
		location.getWorld().entities.add(this);
	}

	public Location getLocation(){
		return location;
	}

	/**
	 * Returns nothing; Bukkit's teleport reports success as a boolean.
	 */
	public void teleport(Location to){
		remove();
		location = to;
		to.getWorld().entities.add(this);
	}

	public void remove(){
		location.getWorld().entities.remove(this);
	}

	public List<Entity> getNearbyEntities(double x, double y, double z){
		List<Entity> near = new ArrayList<>();
		for(Entity e: location.getWorld().entities){
			Location l = e.location;
			if(e != this && Math.abs(l.x - location.x) < x && Math.abs(l.y - location.y) < y && Math.abs(l.z - location.z) < z){
				near.add(e);
			}
		}
		return near;
	}
}
