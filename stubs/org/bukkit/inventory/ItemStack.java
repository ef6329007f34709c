// Stand-in for Bukkit's ItemStack (stubs/: not part of the plugin).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import standin.StandinItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
    public ItemMeta getItemMeta() { return meta == null ? new StandinItemMeta() : meta.clone(); }

    /**
     * Always true here; Bukkit returns false for unsuitable meta.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }
}
