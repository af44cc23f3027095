//Stands in for Vault's Economy: a balance for each player
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {

    Map<Player, Double> balances = new HashMap<Player, Double>();

    public double getBalance(Player p) {
        return balances.getOrDefault(p, 0.0);
    }

    /**
     * Returns nothing here, unlike Vault, which returns an EconomyResponse.
     */
    public void withdrawPlayer(Player p, double amount) {
        depositPlayer(p, -amount);
    }

    public void depositPlayer(Player p, double amount) {
        balances.put(p, getBalance(p) + amount);
    }
}
