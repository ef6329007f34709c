// Stand-in for Bukkit's HumanEntity (stubs/: not part of the plugin).
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity extends Entity {
    String getName();
    void closeInventory();
    void openInventory(Inventory inventory);
}
