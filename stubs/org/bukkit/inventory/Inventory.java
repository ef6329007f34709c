// Stand-in for Bukkit's Inventory (stubs/: not part of the plugin).
package org.bukkit.inventory;

public interface Inventory {
    int getSize();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    InventoryHolder getHolder();
}
