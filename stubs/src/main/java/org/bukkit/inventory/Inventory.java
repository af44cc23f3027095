//Stands in for Bukkit's Inventory: slots that hold copies of the items put in
package org.bukkit.inventory;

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

    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            if (firstEmpty() >= 0) {
                setItem(firstEmpty(), item);
            }
        }
    }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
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
