/*
 * Plug-in entry point: onEnable binds the elevator command to a CommandHandler holding this plugin
 * and registers the listener that records wand clicks, so both must be in place before commands or
 * clicks arrive.
 */
package elevator.craterhater.core;

import elevator.craterhater.commandhandler.CommandHandler;
import elevator.craterhater.eventlistener.EventListener;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	// Handed out by /elevator wand; the EventListener sets positions with it.
	public static ItemStack wand = new ItemStack(Material.STICK);
	
	@Override
	public void onEnable(){
		getCommand("elevator").setExecutor(new CommandHandler(this));
		getServer().getPluginManager().registerEvents(new EventListener(), this);
	}
	
}
