/*
 * Sells a shop upgrade that lowers a bande's ally-damage value by one per purchase, priced and
 * limited by level-keyed tables read from this item's configuration. The constructor fills both
 * tables and registers the click handler, and show decides on each render whether the item can be
 * bought and fills in its price. The handler and show use the same floor lookup and price key, so
 * the shown price equals the charged one while the bande's level and ally damage stay unchanged
 * between render and click. After a successful purchase the clicker's shop GUI is reopened so the
 * new state is shown.
 */
package dk.garrano.bande.shop.builtin;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.addons.BandeShopItem;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.configuration.Messages;
import dk.garrano.bande.events.BandeShopEvent;
import dk.garrano.bande.gui.GuiOptions;
import dk.garrano.bande.gui.guiitems.ItemGui;
import dk.garrano.bande.player.BandePlayer;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class AllySkade extends BandeShopItem {

    /**
     * Bande level mapped to the lowest ally-damage value allowed at that level; a bande at or
     * below the looked-up floor has maxed this item.
     */
    private final TreeMap<Integer, Integer> max = new TreeMap<>();
    /**
     * Ally-damage value after a purchase mapped to its price, so the lookup key is the value the
     * bande will have once decremented.
     */
    private final TreeMap<Integer, Integer> prices = new TreeMap<>();

    public AllySkade() {
        super("ally_skade");
        ConfigurationSection configuration = getConfiguration();
        for (String level : configuration.getConfigurationSection("max").getKeys(false)) {
            // Every key must be an integer string, because Integer.valueOf throws on anything else
            // and the constructor then fails.
            max.put(Integer.valueOf(level), configuration.getInt("max." + level));
        }
        for (String amount : configuration.getConfigurationSection("price").getKeys(false)) {
            prices.put(Integer.valueOf(amount), configuration.getInt("price." + amount));
        }
        setEvent(event -> {
            Player player = (Player) event.getWhoClicked();
            player.closeInventory();

            Bande bande = BandePlugin.getAPI().getBande(player);
            //Bande must still exist and the player must be a member of it
            if (bande.isRemoved() || !bande.isMember(player.getUniqueId())) {
                Messages.send(player, "error_occurred");
                return;
            }

            //Player's rank must meet the bande's shop permission
            if (bande.getRank(player.getUniqueId()) > bande.getPermission("shop")) {
                Messages.send(player, "no_access");
                return;
            }

            // Example: max {1:20, 10:10} at level 5 gives floor 20, so a bande at 20 is refused
            // while one at 21 may buy down to 20.
            if (bande.getAllySkade() <= getLastMatched(bande.getLevel(), max)) {
                Messages.send(player, "bande_shop.maximized_item");
                return;
            }

            // At an ally damage of 21 the lookup key is 20; if no price key is at or below it, the
            // lookup yields 0 and the purchase costs nothing.
            int price = getLastMatched(bande.getAllySkade() - 1, prices);
            if (bande.getBank() < price) {
                Messages.send(player, "bande_shop.not_enough_money");
                return;
            }

            // The event fires after every check but before any state change, so a listener that
            // cancels it leaves the bank and ally damage untouched.
            BandeShopEvent bandeShopEvent = (BandeShopEvent) new BandeShopEvent(price, bande, player, getId()).call();
            if (bandeShopEvent.isCancelled()) return;

            bande.removeBank(price);
            bande.decrementAllySkade();
            Messages.send(player, "bande_shop.bought_item", "1% mindre allyskade", String.valueOf(price));
            bande.sendMessageToMembersExcept(player, Messages.replace("bande_shop.player_has_bought_item", player.getName(), "1% mindre allyskade", String.valueOf(price)));
            BandePlayer bandePlayer = BandePlugin.getAPI().getPlayer(player);
            // The shop is reopened only when a BandePlayer exists for the clicker, since that
            // object is passed as the GUI's player option.
            if (bandePlayer != null) {
                BandePlugin.getAPI().openGUI(player, "bande_shop", GuiOptions.create()
                                .addOption("bande", bande)
                                .addOption("player", bandePlayer)
                                );
            }

        });
    }

    /**
     * Returns the value of the greatest key not above the given key by walking the sorted entries,
     * stopping at an exact hit or the first larger key; yields 0 when the map is empty or every
     * key is larger. Example: {1:100, 5:500} gives 100 for 3, 500 for 5 and 0 for 0.
     */
    private int getLastMatched(int key, TreeMap<Integer, Integer> values) {
        int value = 0;
        for (Map.Entry<Integer, Integer> entry : values.entrySet()) {
            if (entry.getKey().equals(key)) {
                value = entry.getValue();
                break;
            }
            if (entry.getKey() > key) {
                break;
            }
            value = entry.getValue();
        }
        return value;
    }

    @Override
    public ShopItem show(Player player, Bande bande) {
        // Same floor test as the click handler; the locked item is returned with a null event, so
        // it gets no purchase action.
        if (bande.getAllySkade() <= getLastMatched(bande.getLevel(), max)) {
            ItemGui item = getItem("locked_max");
            return new ShopItem(item.getItem(player, bande), item.getSlot(), null);
        }
        ItemGui item = getItem("buy_item");
        int price = getLastMatched(bande.getAllySkade() - 1, prices);
        return new ShopItem(item.getItem(player, bande, "{price}", String.valueOf(price)), item.getSlot(), getEvent());
    }
}
