//Stands in for Bukkit's PlayerInventory: shows each item given to the player
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(36, "Inventory");
    }

    @Override
    public void addItem(ItemStack... add) {
        super.addItem(add);
        for (ItemStack item : add) {
            System.out.println("Given " + item);
        }
    }
}
