// Stand-in for Bukkit's Server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, Player> players = new HashMap<>();

    public PluginManager getPluginManager() { return pluginManager; }

    public ServicesManager getServicesManager() { return servicesManager; }

    /**
     * Makes a player for any new name; Bukkit returns null when none is online.
     */
    public Player getPlayer(String name) { return players.computeIfAbsent(name, Player::new); }

    public void broadcastMessage(String message) {
        Bukkit.getConsoleSender().sendMessage(message);
        players.values().forEach(player -> player.sendMessage(message));
    }
}
