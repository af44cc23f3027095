//Stands in for Bukkit's Material
package org.bukkit;

public enum Material {
    AIR, WRITTEN_BOOK, BOOK_AND_QUILL, VINE, SKULL_ITEM
}
