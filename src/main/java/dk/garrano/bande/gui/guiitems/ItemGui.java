/*
 * Builds a menu item from a configuration section. Material, name, lore and slot are read once.
 * getItem creates a new ItemStack on each call, with the name and lore filled for the given player
 * and bande.
 */
package dk.garrano.bande.gui.guiitems;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.placeholder.BandePlaceholder;
import dk.garrano.bande.utils.Logger;
import dk.garrano.core.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemGui {

    private final Material material;
    private final String name;
    private final List<String> lore;
    private final int slot;

    public ItemGui(ConfigurationSection section, String fileName) {
        // A missing key uses STONE directly; an unknown material name logs a warning with the file
        // name and also falls back to STONE.
        Material material = Material.matchMaterial(section.getString("material", "STONE"));
        if (material == null) {
            Logger.warn("Unknown material " + section.getString("material") + " in " + fileName);
            material = Material.STONE;
        }
        this.material = material;
        this.name = section.getString("name");
        this.lore = section.getStringList("lore");
        // A missing slot reads as 0.
        this.slot = section.getInt("slot");
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return getItem(null, null);
    }

    // Replacements come in pairs: key, value, key, value...
    public ItemStack getItem(Player player, Bande bande, String... replacements) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        // Without a configured name, the item keeps its default display name.
        if (name != null)
            meta.setDisplayName(fill(name, player, bande, replacements));
        List<String> filledLore = new ArrayList<>();
        for (String line : lore)
            filledLore.add(fill(line, player, bande, replacements));
        meta.setLore(filledLore);
        item.setItemMeta(meta);
        return item;
    }

    private String fill(String text, Player player, Bande bande, String[] replacements) {
        // Pairs are applied in order, and a trailing unpaired value is ignored: with ("{price}",
        // "100", "{x}") only {price} is replaced.
        for (int i = 0; i + 1 < replacements.length; i += 2)
            text = text.replace(replacements[i], replacements[i + 1]);
        // Explicit pairs come first, then PlaceholderAPI when a player is given and the plugin is
        // enabled, then bande placeholders, and colors last.
        if (player != null && BandePlugin.isPAPIEnabled())
            text = PlaceholderAPI.setPlaceholders(player, text);
        if (bande != null)
            text = BandePlaceholder.set(bande, text);
        return ColorUtils.getColored(text);
    }
}
