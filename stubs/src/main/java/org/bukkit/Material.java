//Stands in for Bukkit's Material: the item types Smileys uses
package org.bukkit;

public enum Material {
    AIR, WRITTEN_BOOK, BOOK_AND_QUILL, VINE, SKULL_ITEM
}
