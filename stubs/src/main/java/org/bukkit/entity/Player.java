//Stands in for Bukkit's Player: prints what the player would see
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

    String name;
    Set<String> permissions = new HashSet<String>();
    Inventory inventory = new Inventory(36, "Inventory") {
        @Override
        public void addItem(ItemStack item) {
            super.addItem(item);
            System.out.println("Given " + item);
        }
    };
    Inventory openInventory;
    ItemStack itemInHand = new ItemStack(Material.AIR);

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean hasPermission(String node) {
        // Only granted nodes count here; Bukkit also honours a permission's default and operator
        // status.
        return permissions.contains(node);
    }

    public void grant(String node) {
        permissions.add(node);
    }

    /**
     * A message starting with / is still treated as chat here, though Bukkit's chat would run it
     * as a command.
     */
    public void chat(String message) {
        PlayerChatEvent e = new PlayerChatEvent(this, message);
        Bukkit.getServer().getPluginManager().callEvent(e);
        System.out.println("<" + name + "> " + e.getMessage());
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println("Opened " + inventory);
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        System.out.println("Closed " + openInventory.getTitle());
        openInventory = null;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
    }
}
