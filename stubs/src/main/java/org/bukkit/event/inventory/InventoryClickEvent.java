//Stands in for Bukkit's InventoryClickEvent: a click on a slot of the open inventory, or outside it
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    Player whoClicked;
    Inventory clickedInventory;
    ItemStack currentItem;
    boolean cancelled;

    public InventoryClickEvent(Player whoClicked, int slot) {
        this.whoClicked = whoClicked;
        Inventory open = whoClicked.getOpenInventory();
        // Unlike Bukkit, higher slots are outside, not the player's inventory.
        if (open != null && slot >= 0 && slot < open.getSize()) {
            clickedInventory = open;
            currentItem = open.getItem(slot);
        }
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
