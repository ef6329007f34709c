// Stand-in for the maker's core library: Gui and its click listener (stubs/: not part of the plugin).
package dk.garrano.core.gui.guis;

import dk.garrano.core.gui.components.GuiFiller;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public class Gui implements InventoryHolder {
    private static PluginManager registeredWith;
    private final Map<Integer, GuiItem> items = new ConcurrentHashMap<>();
    private final Inventory inventory;
    private volatile boolean interactionsDisabled;

    public Gui(int rows, String title) { inventory = Bukkit.createInventory(this, rows * 9, title); }
    public static Builder gui() { return new Builder(); }

    public void setItem(int slot, GuiItem item) {
        items.put(slot, item);
        inventory.setItem(slot, item.getItemStack());
    }

    public GuiFiller getFiller() { return new GuiFiller(this); }
    public void disableAllInteractions() { interactionsDisabled = true; }

    public void open(HumanEntity player) {
        synchronized (Gui.class) {
            PluginManager manager = Bukkit.getPluginManager();
            if (manager != registeredWith) {
                manager.registerEvents(new ClickListener(), null);
                registeredWith = manager;
            }
        }
        player.openInventory(inventory);
    }

    public Inventory getInventory() { return inventory; }

    public static class Builder {
        private String title = "";
        private int rows = 1;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder rows(int rows) {
            this.rows = rows;
            return this;
        }

        public Gui create() { return new Gui(rows, title); }
    }

    private static class ClickListener implements Listener {
        @EventHandler
        public void onClick(InventoryClickEvent event) {
            InventoryHolder holder = event.getInventory().getHolder();
            if (!(holder instanceof Gui)) return;
            Gui gui = (Gui) holder;
            if (gui.interactionsDisabled) event.setCancelled(true);
            GuiItem item = gui.items.get(event.getRawSlot());
            if (item != null && item.getAction() != null) item.getAction().execute(event);
        }
    }
}
