/*
 * Base for a gang shop entry loaded from a YAML file in the shops folder of the plugin data
 * folder. The constructor reads enabled (default true), one ItemGui per direct key of items, and
 * id. It keeps the whole configuration so subclasses can read their own values under variables.
 * Subclasses decide what to display in show, returning a ShopItem that bundles the ItemStack, its
 * slot and the click action.
 */
package dk.garrano.bande.addons;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.gui.guiitems.ItemGui;
import dk.garrano.core.gui.components.GuiAction;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public abstract class BandeShopItem {

    protected final String id;
    protected final HashMap<String, ItemGui> items = new HashMap<>();
    protected GuiAction<InventoryClickEvent> event;
    protected final boolean enabled;
    protected YamlConfiguration configuration;

    public BandeShopItem(String id) {
        // The argument only selects the file: "boost" loads shops/boost.yml, while getId later
        // returns the id key read from that file.
        this(new File(BandePlugin.getInstance().getDataFolder(), "/shops/" + id + ".yml"));
    }

    public BandeShopItem(File file) {
        this.configuration = YamlConfiguration.loadConfiguration(file);
        this.enabled = configuration.getBoolean("enabled", true);

        // The items section is expected to exist; each direct child key maps to an ItemGui built
        // with the file name.
        ConfigurationSection section = configuration.getConfigurationSection("items");
        for (String key : section.getKeys(false)) {
            items.put(key, new ItemGui(section.getConfigurationSection(key), file.getName()));
        }

        this.id = configuration.getString("id");
        
    }

    public String getId() {
        return id;
    }

    protected ItemGui getItem(String item) {
        return items.get(item);
    }   
    
    protected Collection<ItemGui> getItems() {
        return items.values();
    }

    protected ConfigurationSection getConfiguration() {
        return configuration.getConfigurationSection("variables");
    }

    /**
     * Prefixes the path with "variables.", so getConfiguration("price") reads variables.price.
     * Like the no-argument form, it yields null when that section is absent.
     */
    protected ConfigurationSection getConfiguration(String path) {
        return configuration.getConfigurationSection("variables." + path);
    }

    protected void setEvent(GuiAction<InventoryClickEvent> event) {
        this.event = event;
    }

    protected GuiAction<InventoryClickEvent> getEvent() {
        return event;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public abstract ShopItem show(Player player, Bande bande);

    /**
     * Immutable holder that pairs the item to display with its inventory slot and its click
     * action.
     */
    public static class ShopItem {
        private final ItemStack item;
        private final int slot;
        private final GuiAction<InventoryClickEvent> event;

        public ShopItem(ItemStack item, int slot, GuiAction<InventoryClickEvent> event) {
            this.item = item;
            this.slot = slot;
            this.event = event;
        }

        public ItemStack getItem() {
            return item;
        }

        public int getSlot() {
            return slot;
        }

        public GuiAction<InventoryClickEvent> getEvent() {
            return event;
        }
    }

}
