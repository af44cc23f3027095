package smileys;

import com.vexsoftware.votifier.model.VotifierEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VoteListener implements Listener {

    //Opens the random smileys inventory to the player who voted
    @EventHandler
    public void onVote(VotifierEvent e) {
        Player p = Bukkit.getPlayer(e.getVote().getUsername());
        // A vote for a name that is not online finds no player and opens nothing.
        if (p != null) {
            p.openInventory(Smileys.randominv);
        }
    }
}
