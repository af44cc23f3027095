package smileys;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;
import net.minecraft.server.v1_8_R1.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Smileys extends JavaPlugin implements Listener {

    //Creates modifiable lists
    List<String> Faces = new ArrayList<String>();
    List<String> FacesWPerms = new ArrayList<String>();
    List<String> lore = new ArrayList<String>();
    List<String> qlore = new ArrayList<String>();
    List<String> updates = new ArrayList<String>();
    List<String> updatename = new ArrayList<String>();
    List<String> updatelore = new ArrayList<String>();
    
    //Creates inventories
    Inventory inv;
    static Inventory randominv;
    Inventory updatei;
    
    //Creates random and global string + int
    Random rand = new Random();
    String tface = "";
    String face = "";
    String text;
    String update;
    File file;
    String[] parts;
    String[] entries;
    int page = 1;
    int cpage = 1;
    int randnum = 0;
    
    //Makes menu items
    ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
    ItemStack updateitem = new ItemStack(Material.VINE);
    ItemStack question = new ItemStack(Material.SKULL_ITEM);

    //IO Handlers
    PrintWriter writer;
    URL url;
    FileInputStream fis;

    public static Economy economy = null;
    public static Permission permission = null;

    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }
        return (economy != null);
    }

    private boolean setupPermissions() {
        RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
        if (permissionProvider != null) {
            permission = permissionProvider.getProvider();
        }
        return (permission != null);
    }

    @Override
    public void onEnable() {
        // economy and permission stay null unless Vault is enabled; buying and the random menu
        // rely on them.
        if (getServer().getPluginManager().isPluginEnabled("Vault")) {
            setupEconomy();
            setupPermissions();
        }

        //Registers the event listeners
        getServer().getPluginManager().registerEvents(this, this);

        //Downloads the update list to check if there is a new update
        new File("plugins/Smileys").mkdirs();
        try {
            downloadFile("http://smileys-updates.example:8080/plugins/smileys/update.txt", "plugins/Smileys/update.txt");
            fis = new FileInputStream("plugins/Smileys/update.txt");
        } catch (IOException ex) {
            Logger.getLogger(Smileys.class.getName()).log(Level.SEVERE, null, ex);
        }
        //Reads the first line of the downloaded update list
        BufferedReader in = new BufferedReader(fis == null ? new StringReader("") : new InputStreamReader(fis));
        try {
            // Only the first line is read; all update entries must sit on that one line.
            update = in.readLine();
        } catch (IOException ex) {
            Logger.getLogger(Smileys.class.getName()).log(Level.SEVERE, null, ex);

        }
        
        //Creates and adds update inventory
        updatei = Bukkit.createInventory(null, 9, "SmileysUpdate");
        //Entries are separated by '|', each one is "<url> <name>"
        entries = update == null ? new String[0] : update.split("\\|");
        for (String entry : entries) {
            // Each entry needs at least one space: parts[0] becomes the item's only lore line and
            // parts[1] its display name.
            parts = entry.split(" ");
            ItemMeta im = updateitem.getItemMeta();
            updatelore.add(parts[0]);
            im.setDisplayName(parts[1]);
            im.setLore(updatelore);
            updateitem.setItemMeta(im);
            updatei.addItem(updateitem);
            // The shared lore list is emptied so the next entry starts from one element again.
            updatelore.clear();
        }
        
        //Creates randominv and adds random quesiont marks
        randominv = Bukkit.createInventory(null, 9, "RandomSmileys");
        ItemMeta questionm = question.getItemMeta();
        questionm.setDisplayName("???");
        qlore.add("I wonder waht smiley i shall get");
        questionm.setLore(qlore);
        question.setItemMeta(questionm);
        randominv.setItem(1, question);
        randominv.setItem(2, question);
        randominv.setItem(3, question);
        randominv.setItem(4, question);
        randominv.setItem(5, question);
        randominv.setItem(6, question);
        randominv.setItem(7, question);
        randominv.setItem(8, question);
        // All nine slots, 0 to 8, hold the same question item.
        randominv.setItem(0, question);
        
        //makes regular book
        BookMeta bm = (BookMeta) book.getItemMeta();
        bm.setTitle("Smileys");
        bm.setAuthor("Smileys Inc.");
        //Makes inventory
        inv = Bukkit.createInventory(null, 54, "Faces");

        //Configuration stuff
        getConfig().options().header("If you mess something up, remove that section and it will be regenerated, to add something, read where you downloaded from");
        // Saving here writes the header into the config file.
        saveConfig();
        // Each default is written only when its key is missing, so edited values survive a
        // restart.
        if (!getConfig().contains("votifier")) {
            getConfig().set("votifier", true);
            saveConfig();
        }
        if (!getConfig().contains(":)")) {
            getConfig().set(":)", "☺");
            saveConfig();
        }
        if (!getConfig().contains(":D")) {
            getConfig().set(":D", ":D");
            saveConfig();
        }
        if (!getConfig().contains(":(")) {
            getConfig().set(":(", "☹");
            saveConfig();
        }
        if (!getConfig().contains(":'(")) {
            getConfig().set(":'(", ":'(");
            saveConfig();
        }
        if (!getConfig().contains("Faces")) {
            Faces.add(":)");
            Faces.add(":D");
            Faces.add(":(");
            Faces.add(":'(");
            getConfig().set("Faces", Faces);
            saveConfig();
        }
        // The list starts empty; any face added here needs "smileys.<face>" to be used or
        // replaced.
        if (!getConfig().contains("FacesWPerms")) {
            getConfig().set("FacesWPerms", FacesWPerms);
            saveConfig();
        }
        //Registers the vote listener if Votifier is there and votes are on
        if (getServer().getPluginManager().isPluginEnabled("Votifier") && getConfig().getBoolean("votifier")) {
            getServer().getPluginManager().registerEvents(new VoteListener(), this);
        }

        //Makes an item stack for each face in the config and writes the face into the book
        for (Object o : getConfig().getList("Faces")) {
            String s = String.valueOf(o);
            ItemStack cface = new ItemStack(Material.SKULL_ITEM);
            ItemMeta im = cface.getItemMeta();
            im.setDisplayName(s);
            lore.add(getConfig().getString(s));
            im.setLore(lore);
            cface.setItemMeta(im);
            // Faces fill the 54-slot menu in config order, one slot each.
            inv.setItem(inv.firstEmpty(), cface);
            // Emptied so the next face's lore holds only its own replacement.
            lore.clear();
            //Same thing for the book as above
            if (bm.getPageCount() < 1) {
                bm.addPage("");
            }
            // Book pages are numbered from 1. cpage trails page by one face: when the current page
            // reaches 250 characters a new page is added, but this face still goes on the old page
            // and only the next face lands on the new one.
            text = bm.getPage(cpage);

            // For example, with 251 characters on page 1, page becomes 2, this face is appended to
            // page 1, and cpage is 2 on the next pass.
            if (text.length() >= 250) {
                bm.addPage("");
                page++;
            }

            text = text + " " + s;
            bm.setPage(cpage, text);
            book.setItemMeta(bm);
            cpage = page;
        }
        // The MOTD has no player, so the unchecked variant replaces faces with permissions too.
        MinecraftServer.getServer().setMotd(changeToCorrect(getServer().getMotd()));
    }//end of onEnable()

    //downloads a file somwhere
    public static void downloadFile(String link, String path) throws IOException {
        URL url = new URL(link);
        InputStream is = url.openStream();
        OutputStream os = new FileOutputStream(path);
        byte[] b = new byte[2048];
        int length;
        while ((length = is.read(b)) != -1) {
            os.write(b, 0, length);
        }
        is.close();
        os.close();
    }

    //On command runner
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("smiley")) {
            //Gives the book and inventory
            if (args.length < 1) {
                p.openInventory(inv);
                p.getInventory().addItem(book);
            }
            // No arguments opens the menu and gives the book, two arguments handle "buy", one
            // handles "update".
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("buy")) {
                     //Check if the face has permissions. If it does and they don't already have the permission and they can afford it, it gives them the permission
                    if (getConfig().getList("FacesWPerms").contains(args[1]) && !p.hasPermission("smileys." + args[1])) {
                        if (economy.getBalance(p) >= getConfig().getInt(args[1] + "Price")) {
                            economy.withdrawPlayer(p, getConfig().getInt(args[1] + "Price"));
                            permission.playerAdd(p, "smileys." + args[1]);
                        } else {
                            p.sendMessage("You do not have enough money to buy this face!");
                        }
                    } else {
                        p.sendMessage("That face does not exist, or you already have it");
                    }
                }
            } else //Checks if they want to download an update and if they have the permission to
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("update")) {
                    if (p.hasPermission("smileys.update")) {
                        p.openInventory(updatei);
                    }
                }
            }
        }
        return false;
    }

    public void onDisable() {

    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) throws IOException {
        //You guess, ill get the player
        Player p = (Player) e.getWhoClicked();
        //Clicks outside of any inventory have no clicked inventory
        if (e.getClickedInventory() == null) {
            return;
        }
        //Chat the face if the player clicks on a face
        if (e.getClickedInventory().equals(inv)) {
            e.setCancelled(true);
            //Checks if it is a face that they have permissions to or not
            if (getConfig().getList("FacesWPerms").contains(e.getCurrentItem().getItemMeta().getDisplayName())) {
                if (!p.hasPermission("smileys." + e.getCurrentItem().getItemMeta().getDisplayName())) {
                    // Without the permission the raw face is chatted, and the chat handler leaves
                    // it unreplaced for this player.
                    p.chat(e.getCurrentItem().getItemMeta().getDisplayName());
                    p.sendMessage(ChatColor.RED + "LOL U TRIED TO GET PAST THE PERMISSION MAN?");
                } else {
                    p.chat(getConfig().getString(e.getCurrentItem().getItemMeta().getDisplayName()));
                }
            } else {
                // The replacement text is chatted and then passes through the chat handler again.
                p.chat(getConfig().getString(e.getCurrentItem().getItemMeta().getDisplayName()));
            }
            //Chats it, then closes the inventory
            p.closeInventory();
            //Else if it is the Random inventory
        } else if (e.getClickedInventory().equals(randominv)) {
            e.setCancelled(true);
            //Checks if their are faces with permissions
            if (!getConfig().getList("FacesWPerms").isEmpty()) {
                //gets list size and makes a random int from 0 to that size (cant be negitive number)
                randnum = rand.nextInt(getConfig().getList("FacesWPerms").size());
                //Checks if the player already has it and returns accordingly
                if (p.hasPermission("smileys." + getConfig().getList("FacesWPerms").get(randnum))) {
                    p.closeInventory();
                    p.sendMessage("Sorry, you already have that smiley, try again next time");
                } else {
                    p.closeInventory();
                    permission.playerAdd(p, "smileys." + getConfig().getList("FacesWPerms").get(randnum));
                }
                //if there are no faces with perms, it just closes
            } else {
                p.closeInventory();
            }
            //Else if inventory is the updater, downloads the jar file from the item's lore, tells player and closes
        } else if (e.getClickedInventory().equals(updatei)) {
            e.setCancelled(true);
            p.closeInventory();
            // Lore index 0 holds the link set from parts[0] when the update menu was built; the
            // download overwrites plugins/Smileys.jar.
            downloadFile(e.getCurrentItem().getItemMeta().getLore().get(0), "plugins/Smileys.jar");
            p.sendMessage("Version downloaded! Reload/Restart the server");
        }
    }

    //Gets players text, changes it, then sets message
    @EventHandler
    public void onPlayerChat(PlayerChatEvent e) throws FileNotFoundException {
        Player p = e.getPlayer();
        e.setMessage(changeToCorrect(p, e.getMessage()));
    }

    //Gets sign text, changes it, then sets sign
    @EventHandler
    public void onSignEdit(SignChangeEvent e) {
        Player p = e.getPlayer();
        e.setLine(0, changeToCorrect(p, e.getLine(0)));
        e.setLine(1, changeToCorrect(p, e.getLine(1)));
        e.setLine(2, changeToCorrect(p, e.getLine(2)));
        e.setLine(3, changeToCorrect(p, e.getLine(3)));
    }

    //Gets book text, changes it, then sets book
    @EventHandler
    public void onBookEdit(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            if (p.getItemInHand().getType().equals(Material.BOOK_AND_QUILL)) {
                // Works on a copy of the held item and writes it back to the hand after each page.
                ItemStack is = new ItemStack(p.getItemInHand());
                BookMeta bm = (BookMeta) is.getItemMeta();
                // Pages run from 1 to getPageCount() inclusive.
                for (int i = 1; i < bm.getPageCount() + 1; i++) {
                    bm.setPage(i, changeToCorrect(p, bm.getPage(i)));
                    is.setItemMeta(bm);
                    p.setItemInHand(is);
                }
            }
        }
    }

    //Checks if line contains a "face"
    public String changeToCorrect(Player p, String line) {
        // The outer loop only detects that some face occurs; once one does, the inner loop
        // replaces every face the player may use, in list order, so a replacement can itself be
        // matched by a later face.
        for (int i = 0; i < getConfig().getList("Faces").size(); i++) {// starts at 0
            // For example, "hi :)" with Faces [":)", ":D"] matches at i = 0 and becomes "hi ☺"; at
            // i = 1 ":D" is no longer sought in the original text.
            if (line.contains(String.valueOf(getConfig().getList("Faces").get(i)))) {//check if it contains it
                for (Object s : getConfig().getList("Faces")) {//loop round so it finds it
                    face = String.valueOf(s);// puts the variable out side (mostly not needed)
                    if (getConfig().getList("FacesWPerms").contains(face)) {//checks if it has permissions
                        // Faces listed in FacesWPerms are replaced only for holders of
                        // "smileys.<face>"; other faces are always replaced.
                        if (p.hasPermission("smileys." + face)) {
                            line = line.replace(face, getConfig().getString(face));
                            if (i > getConfig().getList("Faces").size()) {
                                return line;
                            }
                        }
                    } else {// if doesnt has perms, then chnage it
                        line = line.replace(face, getConfig().getString(face));
                        if (i > getConfig().getList("Faces").size()) {
                            return line;
                        }
                    }

                }
            }
        }
        return line;
    }

    //edits line to be correct
    public String changeToCorrect(String line) {
        // Same as the player version but without permission checks, so every face is replaced.
        for (int i = 0; i < getConfig().getList("Faces").size(); i++) {// starts at 0
            if (line.contains(String.valueOf(getConfig().getList("Faces").get(i)))) {//check if it contains it
                for (Object s : getConfig().getList("Faces")) {//loop round so it finds it
                    face = String.valueOf(s);// puts the variable out side (mostly not needed)
                    line = line.replace(face, getConfig().getString(face));
                    if (i > getConfig().getList("Faces").size()) {
                        return line;
                    }
                }
            }
        }
        return line;
    }
}
