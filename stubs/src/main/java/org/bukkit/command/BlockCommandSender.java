// Stand-in for the Bukkit server.
package org.bukkit.command;

public class BlockCommandSender implements CommandSender{

	public boolean isOp(){
		return true;
	}

	public void sendMessage(String message){
		System.out.println("[block] " + message);
	}
}
