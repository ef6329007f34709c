/*
 * Keeps a registry of shop items keyed by string id. On reload it copies five bundled shop YAML
 * files into the plugin data folder's shops directory when they are missing, then registers the
 * five built-in items under the same ids. initialise just runs reload. Items added through
 * addShopItem are dropped on the next reload because the map is cleared first.
 */
package dk.garrano.bande.shop;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.addons.BandeShopItem;
import dk.garrano.bande.interfaces.Manager;
import dk.garrano.bande.shop.builtin.AllySkade;
import dk.garrano.bande.shop.builtin.BandeSkade;
import dk.garrano.bande.shop.builtin.BuyAllies;
import dk.garrano.bande.shop.builtin.BuyMembers;
import dk.garrano.bande.shop.builtin.BuyRivals;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

public class ShopManager implements Manager {
    /**
     * An existing id is replaced on put, and HashMap iteration order is not defined.
     */
    private final HashMap<String, BandeShopItem> customShopItems = new HashMap<>();

    public void addShopItem(String id, BandeShopItem shopItem) {
        customShopItems.put(id, shopItem);
    }

    public void removeShopItem(String id) {
        customShopItems.remove(id);
    }

    @Override
    public void reload() {
        customShopItems.clear();
        File folder = new File(BandePlugin.getInstance().getDataFolder(), "shops");
        if (!folder.exists()) folder.mkdirs();
        for (String builtin : new String[]{"buy_members", "buy_allies", "buy_rivals", "bande_skade", "ally_skade"}) {
            // Existing files are skipped, so edited shop configs survive a reload.
            if (!new File(BandePlugin.getInstance().getDataFolder(), "shops/" + builtin + ".yml").exists()) {
                BandePlugin.getInstance().saveResource("shops/" + builtin + ".yml", false);
            }
        }
        addShopItem("buy_members", new BuyMembers());
        addShopItem("buy_allies", new BuyAllies());
        addShopItem("buy_rivals", new BuyRivals());
        addShopItem("bande_skade", new BandeSkade());
        addShopItem("ally_skade", new AllySkade());
    }

    @Override
    public void initialise() {
        reload();
    }

    public Collection<BandeShopItem> getShopItems() {
        // Returns a live view of the map's values, which changes as items are added or removed.
        return customShopItems.values();
    }
}
