//Stands in for Bukkit's ItemStack: its meta goes in and out as copies
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    Material type;
    ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        // Even AIR gets an ItemMeta here, whereas Bukkit gives AIR no meta.
        meta = type == Material.WRITTEN_BOOK || type == Material.BOOK_AND_QUILL ? new BookMeta() : new ItemMeta();
    }

    public ItemStack(ItemStack item) {
        type = item.type;
        meta = item.getItemMeta();
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    @Override
    public String toString() {
        return type + " " + meta;
    }
}
