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
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    String name;
    Set<String> permissions = new HashSet<String>();
    PlayerInventory inventory = new PlayerInventory();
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
        return permissions.contains(node);
    }

    public void grant(String node) {
        permissions.add(node);
    }

    //Says the message after the listeners have seen it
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
        if (openInventory != null) {
            System.out.println("Closed " + openInventory.getTitle());
        }
        openInventory = null;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
    }
}
