// Stand-in for the maker's core library: GuiItem (stubs/: not part of the plugin).
package dk.garrano.core.gui.guis;

import dk.garrano.core.gui.components.GuiAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class GuiItem {
    private final ItemStack itemStack;
    private final GuiAction<InventoryClickEvent> action;

    public GuiItem(ItemStack itemStack) { this(itemStack, null); }

    public GuiItem(ItemStack itemStack, GuiAction<InventoryClickEvent> action) {
        this.itemStack = itemStack;
        this.action = action;
    }

    public ItemStack getItemStack() { return itemStack; }
    public GuiAction<InventoryClickEvent> getAction() { return action; }
}
