package elevator.craterhater.eventlistener;

import elevator.craterhater.core.Main;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EventListener implements Listener{
	
	// Positions set with the wand by player name: pos1 by a left click, pos2 by a right click.
	public static HashMap<String, Location> pos1 = new HashMap<String, Location>();
	public static HashMap<String, Location> pos2 = new HashMap<String, Location>();
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(Main.wand.equals(e.getItem())){
			HashMap<String, Location> pos = null;
			if(e.getAction() == Action.LEFT_CLICK_BLOCK){
				pos = pos1;
			}
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
				pos = pos2;
			}
			if(pos != null){
				Location l = e.getClickedBlock().getLocation();
				pos.put(e.getPlayer().getName(), l);
				e.getPlayer().sendMessage(ChatColor.AQUA + "Position " + (pos == pos1 ? 1 : 2) + " set to X: " + l.getBlockX() + " Y: " + l.getBlockY() + " Z: " + l.getBlockZ() + ".");
				// The wand neither breaks nor uses the block.
				e.setCancelled(true);
			}
		}
	}
	
}
