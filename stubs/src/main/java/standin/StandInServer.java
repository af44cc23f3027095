//Stands in for a CraftBukkit server: runs the plugin of plugin.yml for one player, whose actions are read on standard input
package standin;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;
import net.minecraft.server.v1_8_R1.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {

    JavaPlugin plugin;

    //Sends a command line, without its slash, to the plugin
    public void dispatchCommand(CommandSender sender, String line) {
        // Every line goes to the one plugin's onCommand, whatever the command, and its result is
        // dropped, whereas Bukkit's dispatchCommand looks the command up, returns whether it was
        // found, and may send its usage when the executor returns false.
        String[] words = line.split(" ");
        plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        //Starts the server with Vault, Votifier and the plugin
        Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        new MinecraftServer();
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        Economy economy = new Economy();
        Permission permission = new Permission();
        server.services.put(Economy.class, economy);
        server.services.put(Permission.class, permission);
        server.enabled.add("Vault");
        server.enabled.add("Votifier");
        server.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        server.plugin.setDataFolder(new File("plugins", (String) yml.get("name")));
        server.plugin.onEnable();
        System.out.println("MOTD: " + server.getMotd());
        //Joins the player and plays each input line
        Player p = new Player(args[0]);
        server.players.put(p.getName(), p);
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String rest = line.substring(line.indexOf(' ') + 1);
            if (line.startsWith("/")) {
                server.dispatchCommand(p, line.substring(1));
            } else if (line.startsWith("click ")) {
                InventoryClickEvent e = new InventoryClickEvent(p, Integer.parseInt(rest));
                server.callEvent(e);
                if (!e.isCancelled() && e.getCurrentItem() != null) {
                    System.out.println("Took " + e.getCurrentItem());
                }
            } else if (line.startsWith("sign ")) {
                String[] lines = Arrays.copyOf((rest + "|||").split("\\|", -1), 4);
                server.callEvent(new SignChangeEvent(p, lines));
                System.out.println("Sign: " + String.join("|", lines));
            } else if (line.startsWith("book ")) {
                ItemStack book = new ItemStack(Material.BOOK_AND_QUILL);
                BookMeta bm = (BookMeta) book.getItemMeta();
                bm.addPage(rest.split("\\|"));
                book.setItemMeta(bm);
                p.setItemInHand(book);
                server.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
                System.out.println("In hand: " + p.getItemInHand());
            } else if (line.startsWith("perm ")) {
                permission.playerAdd(p, rest);
            } else if (line.equals("vote")) {
                server.callEvent(new VotifierEvent(new Vote(p.getName())));
            } else if (line.startsWith("money ")) {
                economy.depositPlayer(p, Double.parseDouble(rest));
                System.out.println("Balance: " + economy.getBalance(p));
            } else {
                p.chat(line);
            }
        }
    }
}
