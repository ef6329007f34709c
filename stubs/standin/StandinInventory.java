// Stand-in inventory that keeps its title for printing (stubs/: not part of the plugin).
package standin;

import org.bukkit.inventory.*;

public class StandinInventory implements Inventory {
    final String title;
    private final InventoryHolder holder;
    private final ItemStack[] items;

    public StandinInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        // No multiple-of-nine size check, unlike Bukkit.createInventory.
        items = new ItemStack[size];
    }

    public int getSize() { return items.length; }
    public ItemStack getItem(int index) { return items[index]; }
    public void setItem(int index, ItemStack item) { items[index] = item; }
    public InventoryHolder getHolder() { return holder; }
}
