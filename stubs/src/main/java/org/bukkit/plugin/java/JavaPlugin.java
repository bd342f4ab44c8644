// Stand-in for the Bukkit server.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin{

	final Config config = new Config();

	public void onEnable(){
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public Command getCommand(String name){
		return getServer().getPluginCommand(name);
	}

	public Config getConfig(){
		return config;
	}

	// Writing the config to a file is the real server's work.
	public void saveConfig(){
	}

	public static class Config{

		final Map<String, Object> values = new HashMap<>();

		/**
		 * Other numbers give 0 here; Bukkit converts any Number to int.
		 */
		public int getInt(String key){
			return values.get(key) instanceof Integer i ? i : 0;
		}

		public String getString(String key){
			return values.containsKey(key) ? String.valueOf(values.get(key)) : null;
		}

		public void set(String key, Object value){
			values.put(key, value);
		}
	}
}
