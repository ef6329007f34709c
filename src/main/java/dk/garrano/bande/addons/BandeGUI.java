package dk.garrano.bande.addons;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.gui.GuiOptions;
import dk.garrano.bande.gui.guiitems.ItemGui;
import dk.garrano.bande.placeholder.BandePlaceholder;
import dk.garrano.core.gui.components.GuiAction;
import dk.garrano.core.gui.guis.Gui;
import dk.garrano.core.gui.guis.GuiItem;
import dk.garrano.core.utils.ColorUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;

import org.apache.commons.lang.StringUtils;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Screen built from a YAML file holding the title, the row count and the slot items. Subclasses
 * decide what goes in it.
 */
public abstract class BandeGUI {

    protected final String title;
    protected final int rows;
    protected final HashMap<String, ItemGui> items = new HashMap<>();

    public BandeGUI(String name) {
        // The name picks guis/<name>.yml inside the plugin data folder.
        this(new File(BandePlugin.getInstance().getDataFolder(), "/guis/" + name + ".yml"));
    }

    public BandeGUI(File file) {
        // The file must have a gui.slots section, because the loop below reads its keys.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        this.title = config.getString("gui.title", "title not set");
        this.rows = config.getInt("gui.rows", 6);

        for (String item : config.getConfigurationSection("gui.slots").getKeys(false)) {
            // A slot without an enabled flag counts as enabled.
            if (!config.getBoolean("gui.slots." + item + ".enabled", true)) {
                continue;
            }
            // The slot key is kept as the map key. The keys top_border, bottom_border and border
            // drive the fillers in createGui.
            items.put(item, new ItemGui(config.getConfigurationSection("gui.slots." + item + ".item"), file.getName()));
        }
    }

    /**
     * The default ignores the player and the options and returns an empty screen with the raw
     * title. Subclasses override it.
     */
    protected Gui fillGui(Player player, GuiOptions options){
        return Gui.gui().title(title).rows(rows).create();
    }
    public void open(Player player, GuiOptions options) {
        Gui gui = fillGui(player, options);
        gui.open(player);
    }

    protected Gui createGui(Player player, Bande bande, String[] keys, String[] values) {
        String newTitle = title;
        // Keys are swapped only when both arrays are given and have the same length. Then
        // PlaceholderAPI runs, then gang placeholders, and the colour pass at construction runs
        // last, so codes brought in by substitutions are coloured too.
        if (keys != null && values != null && keys.length == values.length) newTitle = StringUtils.replaceEach(ColorUtils.getColored(newTitle), keys, values);
        if (player != null && BandePlugin.isPAPIEnabled()) newTitle = PlaceholderAPI.setPlaceholders(player, newTitle);
        if (bande != null) newTitle = BandePlaceholder.set(bande, newTitle);
        Gui gui = new Gui(this.rows, ColorUtils.getColored(newTitle));
        if (items.containsKey("top_border")) gui.getFiller().fillTop(new GuiItem(items.get("top_border").getItem()));
        if (items.containsKey("bottom_border")) gui.getFiller().fillBottom(new GuiItem(items.get("bottom_border").getItem()));
        if (items.containsKey("border")) gui.getFiller().fillBorder(new GuiItem(items.get("border").getItem()));
        // Stops players from taking or moving items in the screen.
        gui.disableAllInteractions();
        return gui;
    }

    protected Gui createGui(Player player, Bande bande) {
        return createGui(player, bande, null, null);
    }

    protected Gui createGui(Player player) {
        return createGui(player, null);
    }

    // Places every item but the borders at its slot, with the action given for its key
    protected void setItems(Gui gui, Player player, Bande bande, Map<String, GuiAction<InventoryClickEvent>> actions) {
        items.forEach((key, item) -> {
            // A key with no entry in actions gets a null action.
            if (!key.endsWith("border"))
                gui.setItem(item.getSlot(), new GuiItem(item.getItem(player, bande), actions.get(key)));
        });
    }

}
