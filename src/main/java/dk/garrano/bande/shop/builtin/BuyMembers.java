/*
 * Sells one extra member slot per purchase, with a level-based ceiling and a price that depends on
 * the slot count being bought. The constructor loads both tables from this item's configuration
 * and installs the click handler, which checks membership, shop rank, cap and funds before
 * deducting the price and incrementing the member limit. show runs the same cap test and price
 * lookup to choose between a locked item and a priced, clickable one. After a purchase only
 * messages are sent; the shop is not reopened.
 */
package dk.garrano.bande.shop.builtin;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.addons.BandeShopItem;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.configuration.Messages;
import dk.garrano.bande.events.BandeShopEvent;
import dk.garrano.bande.gui.guiitems.ItemGui;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class BuyMembers extends BandeShopItem {

    /**
     * Bande level mapped to the member limit allowed at that level.
     */
    private final TreeMap<Integer, Integer> max = new TreeMap<>();
    /**
     * Member limit after purchase mapped to its cost.
     */
    private final TreeMap<Integer, Integer> prices = new TreeMap<>();

    public BuyMembers() {
        super("buy_members");
        ConfigurationSection configuration = getConfiguration();
        for (String level : configuration.getConfigurationSection("max").getKeys(false)) {
            // Each key under max and price must parse as an integer or the constructor throws.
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

            // Example: max {1:5, 10:8} at level 12 gives cap 8, so a bande with 8 member slots
            // cannot buy more.
            if (bande.getMaxMembers() >= getLastMatched(bande.getLevel(), max)) {
                Messages.send(player, "bande_shop.maximized_item");
                return;
            }

            // The key is the limit after this purchase: at 6 slots with prices {5:1000, 7:2000},
            // key 7 gives 2000.
            int price = getLastMatched(bande.getMaxMembers() + 1, prices);
            if (bande.getBank() < price) {
                Messages.send(player, "bande_shop.not_enough_money");
                return;
            }

            // Cancelling this event before any deduction leaves the bank and member limit
            // untouched.
            BandeShopEvent bandeShopEvent = (BandeShopEvent) new BandeShopEvent(price, bande, player, getId()).call();
            if (bandeShopEvent.isCancelled()) return;

            bande.removeBank(price);
            bande.incrementMaxMembers();
            Messages.send(player, "bande_shop.bought_item", "1 ekstra medlem", String.valueOf(price));
            bande.sendMessageToMembersExcept(player, Messages.replace("bande_shop.player_has_bought_item", player.getName(), "1 ekstra medlem", String.valueOf(price)));
        });
    }

    /**
     * Floor lookup: the value of the greatest key not above the given key, or 0 when none exists,
     * e.g. {2:10, 4:40} gives 10 for 3 and 0 for 1.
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
        // Mirrors the handler's cap test so a maxed item renders as locked_max without an event.
        if (bande.getMaxMembers() >= getLastMatched(bande.getLevel(), max)) {
            ItemGui item = getItem("locked_max");
            return new ShopItem(item.getItem(player, bande), item.getSlot(), null);
        }
        ItemGui item = getItem("buy_item");
        int price = getLastMatched(bande.getMaxMembers() + 1, prices);
        return new ShopItem(item.getItem(player, bande, "{price}", String.valueOf(price)), item.getSlot(), getEvent());
    }
}
