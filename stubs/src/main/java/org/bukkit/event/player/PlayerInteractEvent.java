// Stand-in for the Bukkit server.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent{

	final Player player;
	final Action action;
	final Block block;
	boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, Block block){
		this.player = player;
		this.action = action;
		this.block = block;
	}

	public Player getPlayer(){
		return player;
	}

	public Action getAction(){
		return action;
	}

	public Block getClickedBlock(){
		return block;
	}

	public ItemStack getItem(){
		return player.items.isEmpty() ? null : player.items.get(0);
	}

	/**
	 * Never read here; Bukkit then denies using the clicked block and item.
	 */
	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
