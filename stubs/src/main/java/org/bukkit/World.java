// Stand-in for the Bukkit server.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World{

	final String name;
	final Map<String, Block> blocks = new LinkedHashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	World(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public Block getBlockAt(int x, int y, int z){
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	/**
	 * Always makes an ArmorStand, whatever the type; Bukkit spawns the given type.
	 */
	public Entity spawnEntity(Location location, EntityType type){
		return new ArmorStand(location);
	}
}
