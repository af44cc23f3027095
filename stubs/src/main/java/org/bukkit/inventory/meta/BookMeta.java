//Stands in for Bukkit's BookMeta: title, author and pages numbered from 1
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookMeta extends ItemMeta {

    String title;
    String author;
    List<String> pages = new ArrayList<String>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPage(int page) {
        return pages.get(page - 1);
    }

    public void setPage(int page, String text) {
        pages.set(page - 1, text);
    }

    public void addPage(String... add) {
        // Pages are added here without Bukkit's limits on page count and page length.
        pages.addAll(Arrays.asList(add));
    }

    public int getPageCount() {
        return pages.size();
    }

    @Override
    public BookMeta clone() {
        BookMeta meta = (BookMeta) super.clone();
        meta.pages = new ArrayList<String>(pages);
        return meta;
    }

    @Override
    public String toString() {
        return (title == null ? "" : title + " by " + author + " ") + pages;
    }
}
