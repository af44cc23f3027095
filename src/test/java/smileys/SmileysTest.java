package smileys;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInServer;
import standin.UpdateSite;

//Runs Smileys in the stand-in server and update site
class SmileysTest {

    /**
     * One face, XD, in both lists and costing 50; the buy test deposits 60, so the balance left at
     * the end is 60 − 50 = 10.0.
     */
    static final String XD = "{Faces: [XD], FacesWPerms: [XD], XD: ツ, XDPrice: 50}";
    static Path folder = Paths.get("plugins/Smileys");
    static ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeAll
    static void startSite() throws Exception {
        Path site = Files.createDirectories(Paths.get("site/plugins/smileys"));
        // The plugin reads its version list from update.txt; the jar holds only the text 1.1,
        // which the update test compares after downloading.
        Files.write(site.resolve("update.txt"), Files.readAllBytes(Paths.get("../../stubs/update.txt")));
        Files.write(site.resolve("Smileys-1.1.jar"), "1.1".getBytes(UTF_8));
        Files.write(Paths.get("server.properties"), "motd=Hi :)".getBytes(UTF_8));
        UpdateSite.main(new String[] {"site"});
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    //Checks what a new server, on this config.yml if any, shows for the input lines
    void check(String yml, String input, String... parts) throws Exception {
        // The empty name resolves to the folder itself, and it goes last because deleteIfExists
        // fails on a folder that still holds files.
        for (String f : new String[] {"config.yml", "update.txt", ""}) {
            Files.deleteIfExists(folder.resolve(f));
        }
        if (yml != null) {
            Files.write(Files.createDirectories(folder).resolve("config.yml"), yml.getBytes(UTF_8));
        }
        System.setIn(new ByteArrayInputStream(input.getBytes(UTF_8)));
        out.reset();
        StandInServer.main(new String[] {"Steve"});
        for (String part : parts) {
            assertTrue(out.toString("UTF-8").contains(part), part);
        }
        // The server prints Took when a click on an item is not cancelled, so every run also
        // asserts that the plugin cancels those clicks.
        assertTrue(!out.toString("UTF-8").contains("Took"), "Took");
    }

    @Test
    void enableWritesDefaultsAndConvertsMotd() throws Exception {
        check(null, "", "MOTD: Hi ☺");
        assertTrue(new String(Files.readAllBytes(folder.resolve("config.yml")), UTF_8).endsWith("\nvotifier: true\n:): ☺\n:D: :D\n:(: ☹\n:'(: :'(\nFaces: [':)', ':D', ':(', ':''(']\nFacesWPerms: []\n"));
    }

    @Test
    void smileyOpensFacesAndGivesBookAndAClickedFaceIsSaid() throws Exception {
        check(null, "click 0\n/smiley\nclick 54\nclick 2", "☺\nOpened", " 3: SKULL_ITEM :'( [:'(]\nGiven WRITTEN_BOOK Smileys by Smileys Inc. [ :) :D :( :'(]\n<Steve> ☹\nClosed Faces");
    }

    @Test
    void faceWithPermissionIsConvertedOnlyOnceBought() throws Exception {
        // The buy that succeeds prints nothing of its own; after it XD becomes ツ, a second buy is
        // refused, and money 0 prints the balance that is left.
        check(XD, "XD\n/smiley buy XD\n/smiley\nclick 0\nmoney 60\n/smiley buy XD\nXD\n/smiley buy XD\nmoney 0",
                "XD\nYou do not have enough", "]\n<Steve> XD\n§cLOL U", "60.0\n<Steve> ツ\nThat face does not exist, or you already have it\nBalance: 10.0");
    }

    @Test
    void updateNeedsPermissionAndDownloadsTheClickedVersion() throws Exception {
        check(null, "/smiley update\nperm smileys.update\n/smiley update\nclick 0", "☺\nOpened SmileysUpdate\n  0: VINE 1.1 [", "1.0.jar]\nClosed SmileysUpdate\nVersion downloaded!");
        assertEquals("1.1", new String(Files.readAllBytes(Paths.get("plugins/Smileys.jar")), UTF_8));
        Path list = Paths.get("site/plugins/smileys/update.txt");
        // An empty list and then a missing one: these runs pass if no click goes uncancelled and
        // main does not throw, and the list is restored for the other tests.
        Files.write(list, new byte[0]);
        check(null, "");
        Files.delete(list);
        check(null, "");
        Files.copy(Paths.get("../../stubs/update.txt"), list);
    }

    @Test
    void chatSignsAndBooksConvertFaces() throws Exception {
        // The sign input becomes four lines with an empty fourth, hence the trailing bar.
        check(null, "hi :) :(\nsign :)|x|:(\nbook a :)|:(", "<Steve> hi ☺ ☹\nSign: ☺|x|☹|\nIn hand: BOOK_AND_QUILL [a ☺, ☹]");
    }

    @Test
    void leftClickOrNoBookAndQuillChangesNoBook() throws Exception {
        check(XD, "book XD\nperm smileys.XD\n/smiley");
        Player p = Bukkit.getPlayer("Steve");
        ItemStack quill = p.getItemInHand();
        // The quill is tried with a left click and the written book from slot 0 with a right
        // click; == asserts that the hand still holds the very same stack.
        for (ItemStack book : new ItemStack[] {quill, p.getInventory().getItem(0)}) {
            p.setItemInHand(book);
            Bukkit.getServer().callEvent(new PlayerInteractEvent(p, book == quill ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
            assertTrue(book == p.getItemInHand());
        }
    }

    @Test
    void voteOpensRandomSmileysWhoseClickGrantsAFace() throws Exception {
        check(null, "vote\nclick 0", " 8: SKULL_ITEM ???", "]\nClosed RandomSmileys");
        check(XD, "vote\nclick 4\nXD\nvote\nclick 0", "Closed RandomSmileys\n<Steve> ツ", "\nSorry, you already have that smiley");
        // The MOTD line runs straight into the chat line, which shows that vote printed nothing
        // with votifier false.
        check("{votifier: false}", "vote\nhi", "☺\n<Steve> hi");
    }
}
