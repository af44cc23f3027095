//Stands in for Bukkit's Bukkit
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server s) {
        server = s;
    }

    /**
     * Exact name only; Bukkit also accepts case-insensitive prefixes.
     */
    public static Player getPlayer(String name) {
        return server.players.get(name);
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }
}
