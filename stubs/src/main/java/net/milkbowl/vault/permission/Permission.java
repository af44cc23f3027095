//Stands in for Vault's Permission: grants nodes to players
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public class Permission {

    public boolean playerAdd(Player p, String node) {
        p.grant(node);
        return true;
    }
}
