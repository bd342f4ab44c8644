// Stand-in for the Bukkit server.
package org.bukkit;

public enum ChatColor{
	/**
	 * Only seven constants here, unlike Bukkit's fuller ChatColor.
	 */
	AQUA('b'), BLUE('9'), DARK_AQUA('3'), GRAY('7'), WHITE('f'), BOLD('l'), RESET('r');

	final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00A7" + code;
	}
}
