// Stand-in for the Bukkit server.
package org.bukkit.command;

public interface CommandSender{

	boolean isOp();

	void sendMessage(String message);
}
