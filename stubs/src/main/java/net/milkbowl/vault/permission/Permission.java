//Stands in for Vault's Permission: grants nodes to players
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public class Permission {

    public void playerAdd(Player p, String node) {
        p.grant(node);
    }
}
