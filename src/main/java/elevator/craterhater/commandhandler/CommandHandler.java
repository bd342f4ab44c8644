/*
 * Runs the elevator command for two kinds of sender. Operator players can print help, list stored
 * elevators, receive the wand item, or turn a two-corner selection (read from EventListener's
 * per-name maps) into an iron platform saved in the plugin config under keys prefixed by a numeric
 * ID. A command block sends an ID and a target Y. This schedules one synchronous task per level,
 * five ticks apart; each task reads the saved current Y, moves the platform one layer and writes
 * the new Y back. The activated list stops a second run for the same ID until a release task fires
 * after the last step.
 */
package elevator.craterhater.commandhandler;

import elevator.craterhater.core.Main;
import elevator.craterhater.eventlistener.EventListener;
import elevator.craterhater.tools.BlockGetter;
import elevator.craterhater.tools.Numeric;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor{
	
	/**
	 * IDs whose move is still scheduled. Only the command and the scheduler's synchronous tasks
	 * touch it, so both run on the server thread.
	 */
	ArrayList<Integer> activated = new ArrayList<Integer>();
	
	Main main;
	
	public CommandHandler(Main main){
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("elevator")){
			if(sender instanceof BlockCommandSender && args.length == 2){
				// Both arguments must pass Numeric.isNumeric before parseInt is called. Valid IDs
				// run from 0 up to one below the stored "ID" counter, which the creation branch
				// increments.
				if(Numeric.isNumeric(args[0]) && Numeric.isNumeric(args[1])){
					final int ID = Integer.parseInt(args[0]);
					int i = main.getConfig().getInt("ID");
					if(ID >= 0 && ID < i){
						final int y = Integer.parseInt(args[1]);
						if(y > 0 && y < 256){
							if(!activated.contains(ID)){
								activated.add(ID);
								// The corner strings are read with the same keys, trailing space
								// included, that the "new" branch writes. Each string has the form
								// "world,x,y,z".
								int currentY = main.getConfig().getInt(ID+"CurrentY");
								String pos1S = main.getConfig().getString(ID+"Pos1 ");
								String pos2S = main.getConfig().getString(ID+"Pos2 ");
								String[] parts = pos1S.split(",");
								String[] parts2 = pos2S.split(",");
								final Location fpos1 = new Location(Bukkit.getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
								final Location fpos2 = new Location(Bukkit.getWorld(parts2[0]), Integer.parseInt(parts2[1]), Integer.parseInt(parts2[2]), Integer.parseInt(parts2[3]));
								// The step count is the absolute distance: going from Y 70 to 64
								// gives ydif 6, so six tasks run at 5, 10 … 30 ticks. With ydif 0
								// no steps are scheduled and only the release runs.
								int ydif = currentY - y;
								if(ydif < 0){
									ydif = ydif * -1;
								}
								for(int fi = 1; fi <= ydif; fi++){
									main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable(){
										public void run(){
											int newY = 0;
											// The current Y is reread from config on every run
											// rather than using the captured currentY. This lets
											// each delayed step continue from the Y the previous
											// step saved.
											int fcurrentY = main.getConfig().getInt(ID+"CurrentY");
											// Going down, the current layer is cleared first and
											// the layer below is then filled. Only X and Z of the
											// corners are used; Y comes from the saved value.
											if(fcurrentY > y){
												newY = fcurrentY - 1;
												Location npos1x = new Location(fpos1.getWorld(), fpos1.getBlockX(), fcurrentY, fpos1.getBlockZ());
												Location npos2x = new Location(fpos2.getWorld(), fpos2.getBlockX(), fcurrentY, fpos2.getBlockZ());
												Location npos1 = new Location(fpos1.getWorld(), fpos1.getBlockX(), fcurrentY-1, fpos1.getBlockZ());
												Location npos2 = new Location(fpos2.getWorld(), fpos2.getBlockX(), fcurrentY-1, fpos2.getBlockZ());
												List<Block> blocksx = BlockGetter.blocksFromTwoPoints(npos1x, npos2x);
												for(Block b: blocksx){
													b.setType(Material.AIR);
												}
												List<Block> blocks = BlockGetter.blocksFromTwoPoints(npos1, npos2);
												for(Block b: blocks){
													b.setType(Material.IRON_BLOCK);
												}
											}
											// Going up, the layer above is filled only after each
											// block's position is checked for nearby players.
											// Otherwise the new iron would be placed inside anyone
											// standing on the platform.
											if(fcurrentY < y){
												newY = fcurrentY + 1;
												Location npos1x = new Location(fpos1.getWorld(), fpos1.getBlockX(), fcurrentY, fpos1.getBlockZ());
												Location npos2x = new Location(fpos2.getWorld(), fpos2.getBlockX(), fcurrentY, fpos2.getBlockZ());
												List<Block> blocksx = BlockGetter.blocksFromTwoPoints(npos1x, npos2x);
												for(Block b: blocksx){
													b.setType(Material.AIR);
												}
												Location npos1 = new Location(fpos1.getWorld(), fpos1.getBlockX(), fcurrentY+1, fpos1.getBlockZ());
												Location npos2 = new Location(fpos2.getWorld(), fpos2.getBlockX(), fcurrentY+1, fpos2.getBlockZ());
												List<Block> blocks = BlockGetter.blocksFromTwoPoints(npos1, npos2);
												for(Block b: blocks){
													// lift players standing on the platform before the block is placed
													ArmorStand a = (ArmorStand) b.getWorld().spawnEntity(b.getLocation(), EntityType.ARMOR_STAND);
													a.setMarker(true);
													a.setVisible(false);
													// The invisible marker stand only serves as an
													// anchor for getNearbyEntities. Any player within
													// one block of it is moved one block higher, then
													// the stand is removed before the block is set.
													for(Entity e: a.getNearbyEntities(1, 1, 1)){
														if(e instanceof Player){
															e.teleport(e.getLocation().add(0, 1, 0));
														}
													}
													a.remove();
													b.setType(Material.IRON_BLOCK);
												}
											}
											// The config is saved after every step, so the stored
											// Y follows the platform layer by layer.
											main.getConfig().set(ID+"CurrentY", newY);
											main.saveConfig();
										}
									}, 5 * fi);
								}
								// Runs at (ydif+1)*5 ticks, after the last step task at 5*ydif.
								// For example, with ydif 6 the steps run at 5 to 30 and the
								// release runs at 35.
								main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable(){
									public void run(){
										if(activated.contains(ID)){
											activated.remove(Integer.valueOf(ID));
										}
									}
								}, (ydif + 1) * 5);
							}
						}
					}
				}
			}
			// BlockCommandSender is not a Player, so command blocks never reach this branch.
			// Non-operator players get the permission message whatever arguments they pass.
			if(sender instanceof Player){
				Player p = (Player)sender;
				if(sender.isOp()){
					if(args.length == 0){
						sender.sendMessage(ChatColor.WHITE + "" + ChatColor.BOLD + "=============Elevators========");
						sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "#1: " +ChatColor.RESET+ChatColor.AQUA+"/elevator wand");
						sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "#2: " +ChatColor.RESET+ChatColor.AQUA+"/elevator new");
						sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "#4: " +ChatColor.RESET+ChatColor.AQUA+"/elevator list");
						sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "#5: " +ChatColor.RESET+ChatColor.AQUA+"COMMAND BLOCK: /elevator ID Y");
						sender.sendMessage(ChatColor.WHITE + "" + ChatColor.BOLD + "============"+ChatColor.GRAY+"By BlockSmith"+ChatColor.WHITE+""+ChatColor.BOLD+"=========");
					}
					if(args.length == 1){
						if(args[0].equalsIgnoreCase("list")){
							int ID = main.getConfig().getInt("ID");
							// Loops over every ID below the counter and prints the world and
							// coordinates from the first corner's string split on commas.
							for(int i = 0; i < ID; i++){
								String pos1 = main.getConfig().getString(i+"Pos1 ");
								String[] parts = pos1.split(",");
								sender.sendMessage(ChatColor.WHITE + "" + ChatColor.BOLD + "#"+i+": " +ChatColor.RESET+"POS1: "+parts[0]+" X: "+parts[1]+" Y: "+parts[2]+" Z: "+parts[3]);
							}
						}
						if(args[0].equalsIgnoreCase("wand")){
							p.getInventory().addItem(Main.wand);
							send(p, "Added the elevator wand to your inventory", ".");
						}
						if(args[0].equalsIgnoreCase("new")){
							if(EventListener.pos1.containsKey(p.getName()) && EventListener.pos2.containsKey(p.getName())){
								Location pos1 = EventListener.pos1.get(p.getName());
								Location pos2 = EventListener.pos2.get(p.getName());
								// Worlds are compared by reference. The 100-block limit below is a
								// true 3D distance, but because both Y values must match it is
								// effectively horizontal.
								if(pos1.getWorld() == pos2.getWorld()){
									double distance = pos1.distance(pos2);
									if(distance < 100){
										if(pos1.getBlockY() == pos2.getBlockY()){
											List<Block> blocks = BlockGetter.blocksFromTwoPoints(pos1, pos2);
											String s = null;
											// Every block between the corners becomes iron, and
											// each one is appended to s as "world,x,y,z+". For two
											// blocks this gives "w,0,64,0+w,1,64,0+", always
											// ending in "+".
											for(Block b: blocks){
												b.setType(Material.IRON_BLOCK);
												if(s == null){
													s = b.getWorld().getName()+","+b.getLocation().getBlockX()+","+b.getLocation().getBlockY()+","+b.getLocation().getBlockZ()+"+";
												}else{
													s = s + b.getWorld().getName()+","+b.getLocation().getBlockX()+","+b.getLocation().getBlockY()+","+b.getLocation().getBlockZ()+"+";
												}
											}
											// ID
											int ID = main.getConfig().getInt("ID");
											send(p, "Succesfully added a new elevator with the ID of: "+ID, ".");
											main.getConfig().set("ID", ID+1);
											main.getConfig().set(ID+"Data ", s);
											// CURRENTY level
											main.getConfig().set(ID+"CurrentY", pos1.getBlockY());
											// POS1
											String pos1S = pos1.getWorld().getName()+","+pos1.getBlockX()+","+pos1.getBlockY()+","+pos1.getBlockZ();
											main.getConfig().set(ID+"Pos1 ", pos1S);
											// POS2
											String pos2S = pos2.getWorld().getName()+","+pos2.getBlockX()+","+pos2.getBlockY()+","+pos2.getBlockZ();
											main.getConfig().set(ID+"Pos2 ", pos2S);
											main.saveConfig();
										}else{
											send(p, "Both positions must have the same Y height", ".");
										}
									}else{
										send(p, "Positions are too far apart (>100)", "");
									}
								}else{
									send(p, "Positions are both in a different world", ".");
								}
							}else{
								send(p, "You haven't set both of your positions", ".");
							}
						}
					}
				}else{
					send(p, "Invalid permissions", ".");
				}
			}
		}
		// Returns true on every path, so Bukkit never prints the command's usage text.
		return true;
	}
	
	/**
	 * Builds a bold bracketed prefix, resets the formatting, and then appends message followed by
	 * end. Callers pass "." or "" as end.
	 */
	public void send(Player p, String message, String end){
		p.sendMessage(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "[" + ChatColor.GRAY+"Elevator" + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "]: "+ ChatColor.RESET + message +end);
	}
	
}
