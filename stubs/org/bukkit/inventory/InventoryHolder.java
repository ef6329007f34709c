// Stand-in for Bukkit's InventoryHolder (stubs/: not part of the plugin).
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
