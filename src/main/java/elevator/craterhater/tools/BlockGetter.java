/*
 * Lists the blocks of an axis-aligned box given by two corner locations, walking x outermost, then
 * y, then z.
 */
package elevator.craterhater.tools;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;

public class BlockGetter{
	
	/**
	 * Every block of the box between the two corners, both included, in either order.
	 */
	public static List<Block> blocksFromTwoPoints(Location loc1, Location loc2){
		List<Block> blocks = new ArrayList<Block>();
		for(int x = Math.min(loc1.getBlockX(), loc2.getBlockX()); x <= Math.max(loc1.getBlockX(), loc2.getBlockX()); x++){
			for(int y = Math.min(loc1.getBlockY(), loc2.getBlockY()); y <= Math.max(loc1.getBlockY(), loc2.getBlockY()); y++){
				for(int z = Math.min(loc1.getBlockZ(), loc2.getBlockZ()); z <= Math.max(loc1.getBlockZ(), loc2.getBlockZ()); z++){
					// Every block comes from the first corner's world and the second corner's
					// world is not read; corners (0,63,0) and (2,63,2) yield 3 by 1 by 3, so 9
					// blocks.
					blocks.add(loc1.getWorld().getBlockAt(x, y, z));
				}
			}
		}
		return blocks;
	}
	
}
