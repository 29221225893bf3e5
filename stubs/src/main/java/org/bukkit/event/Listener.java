// Stand-in for the Minecraft server (not the real Bukkit API): a class whose event handlers are registered.
package org.bukkit.event;

public interface Listener {
}
