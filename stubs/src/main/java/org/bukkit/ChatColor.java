// Stand-in for the Minecraft server (not the real Bukkit API): colour and format codes, written as § and a code character.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), DARK_GRAY('8'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), WHITE('f'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(Pattern.quote("" + altColorChar) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
