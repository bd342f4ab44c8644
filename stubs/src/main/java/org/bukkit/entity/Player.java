// Stand-in for the Bukkit server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender{

	final String name;
	boolean op;
	public final List<ItemStack> items = new ArrayList<>();
	public final List<String> messages = new ArrayList<>();

	public Player(String name, Location location){
		super(location);
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public boolean isOp(){
		return op;
	}

	public void setOp(boolean op){
		this.op = op;
	}

	// The player carries the items of the inventory; the first is the one in hand.
	public Player getInventory(){
		return this;
	}

	public void addItem(ItemStack... add){
		items.addAll(Arrays.asList(add));
	}

	public void sendMessage(String message){
		String text = message.replaceAll("\u00A7.", "");
		messages.add(text);
		System.out.println("[" + name + "] " + text);
	}
}
