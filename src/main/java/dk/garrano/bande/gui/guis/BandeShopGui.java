/*
 * Shows the bande shop: the configured layout for the bande in the "bande" option, then each
 * enabled shop item from ShopManager at its own slot.
 */
package dk.garrano.bande.gui.guis;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.addons.BandeGUI;
import dk.garrano.bande.addons.BandeShopItem;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.gui.GuiOptions;
import dk.garrano.core.gui.guis.Gui;
import dk.garrano.core.gui.guis.GuiItem;

import java.util.Collections;

import org.bukkit.entity.Player;

public class BandeShopGui extends BandeGUI {

    public BandeShopGui() {
        super("bande_shop");
    }

    @Override
    protected Gui fillGui(Player player, GuiOptions options) {
        Bande bande = (Bande) options.getOption("bande");
        Gui gui = createGui(player, bande);
        setItems(gui, player, bande, Collections.emptyMap());
        for (BandeShopItem shopItem : BandePlugin.getShopManager().getShopItems()) {
            if (!shopItem.isEnabled())
                continue;
            BandeShopItem.ShopItem item = shopItem.show(player, bande);
            // Shop items are set after the layout, and each item's event becomes the click action
            // of its slot; disabled items get no slot.
            gui.setItem(item.getSlot(), new GuiItem(item.getItem(), item.getEvent()));
        }
        return gui;
    }
}
