//Stands in for Bukkit's Inventory: slots that hold copies of the items put in
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

    String title;
    ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = new ItemStack(item);
    }

    /**
     * No stacking and no leftover map here, unlike Bukkit; a full inventory drops the item.
     */
    public void addItem(ItemStack item) {
        if (firstEmpty() >= 0) {
            setItem(firstEmpty(), item);
        }
    }

    public int firstEmpty() {
        return Arrays.asList(items).indexOf(null);
    }

    @Override
    public String toString() {
        String s = title;
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                s += "\n  " + i + ": " + items[i];
            }
        }
        return s;
    }
}
