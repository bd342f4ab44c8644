// Stand-in for the Bukkit server: loads the plug-in, dispatches commands and events, runs tasks;
// its main is a console that reads the lines of players and command blocks.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{

	final Map<String, World> worlds = new LinkedHashMap<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, Command> commands = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final Map<Long, List<Runnable>> tasks = new HashMap<>();
	long tick;

	public Server() throws Exception{
		Bukkit.server = this;
		for(String name: new String[] {"world", "world_nether", "world_the_end"}){
			worlds.put(name, new World(name));
		}
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(String name: ((Map<String, ?>) yml.get("commands")).keySet()){
			commands.put(name, new Command(name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public World getWorld(String name){
		return worlds.get(name);
	}

	public Command getPluginCommand(String name){
		return commands.get(name);
	}

	public Player player(String name){
		return players.computeIfAbsent(name, n -> new Player(n, new Location(getWorld("world"), 0.5, 64, 0.5)));
	}

	public Server getPluginManager(){
		return this;
	}

	/**
	 * The plugin argument is ignored; Bukkit ties the listener to it and refuses a plugin that is
	 * not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception{
		for(Listener listener: listeners){
			for(Method m: listener.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					m.invoke(listener, event);
				}
			}
		}
	}

	public Server getScheduler(){
		return this;
	}

	/**
	 * Returns no task ID, unlike Bukkit, which returns one, or -1 when scheduling fails.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
		tasks.computeIfAbsent(tick + Math.max(delay, 1), t -> new ArrayList<>()).add(task);
	}

	public void run(String line) throws Exception{
		String[] w = line.trim().split(" +");
		if(w[0].equals("op")){
			player(w[1]).setOp(true);
		}else if(w[0].equals("tick")){
			for(int i = Integer.parseInt(w[1]); i > 0; i--){
				List<Runnable> due = tasks.remove(++tick);
				if(due != null){
					due.forEach(Runnable::run);
				}
			}
		}else if(w[0].equals("show")){
			for(World world: worlds.values()){
				for(Block b: world.blocks.values()){
					Location l = b.getLocation();
					if(b.getType() != Material.AIR){
						System.out.println(world.name + " " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ() + " " + b.getType());
					}
				}
			}
			for(Player p: players.values()){
				Location l = p.getLocation();
				System.out.println(p.getName() + " stands in " + l.getWorld().name + " at " + l.x + " " + l.y + " " + l.z);
			}
		}else if(w.length > 1 && w[1].startsWith("/")){
			CommandSender sender = w[0].equals("block") ? new BlockCommandSender() : player(w[0]);
			Command cmd = commands.get(w[1].substring(1));
			if(cmd != null){
				cmd.execute(sender, Arrays.copyOfRange(w, 2, w.length));
			}
		}else if(w.length > 4 && w[1].matches("left|right")){
			World world = getWorld(w.length > 5 ? w[5] : "world");
			Block b = world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
			Action action = w[1].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			callEvent(new PlayerInteractEvent(player(w[0]), action, b));
		}
	}

	public static void main(String[] args) throws Exception{
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			try{
				server.run(in.nextLine());
			}catch(RuntimeException e){
				System.out.println(e);
			}
		}
	}
}
