/*
 * Base for a gang setting backed by a YAML file in the settings folder of the plugin data folder.
 * The constructor loads the enabled flag (default true), one ItemGui per key of the items section,
 * and the id. By default show returns the item whose key equals that id, or null if there is none.
 * The click action is not read from the file and stays null until setEvent is called.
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

public abstract class BandeSetting {
    protected String id;
    protected final HashMap<String, ItemGui> items = new HashMap<>();
    protected GuiAction<InventoryClickEvent> event;
    protected boolean enabled;

    public BandeSetting(String name) {
        // The name only picks the file, so "pvp" reads settings/pvp.yml; getId returns whatever
        // the id key in that file holds.
        this(new File(BandePlugin.getInstance().getDataFolder(), "/settings/" + name + ".yml"));
    }

    public BandeSetting(File file) {
        YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
        this.enabled = configuration.getBoolean("enabled", true);

        ConfigurationSection section = configuration.getConfigurationSection("items");
        // getKeys(false) takes only the direct children of items. Each child is passed with the
        // file name to ItemGui, and the items section is expected to exist.
        for (String key : section.getKeys(false)) {
            items.put(key, new ItemGui(section.getConfigurationSection(key), file.getName()));
        }

        this.id = configuration.getString("id");
        
    }

    public void setEvent(GuiAction<InventoryClickEvent> event) {
        this.event = event;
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

    public GuiAction<InventoryClickEvent> getEvent() {
        return event;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ItemGui show(Player player, Bande bande) {
        return getItem(id);
    }

}
