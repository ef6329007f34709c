/*
 * Menu for a player in a bande, with two actions that open the information and shop GUIs.
 */
package dk.garrano.bande.gui.guis;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.addons.BandeGUI;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.gui.GuiOptions;
import dk.garrano.core.gui.components.GuiAction;
import dk.garrano.core.gui.guis.Gui;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class StartWithGangGui extends BandeGUI {

    public StartWithGangGui() {
        super("start_with_gang");
    }

    @Override
    protected Gui fillGui(Player player, GuiOptions options) {
        Bande bande = (Bande) options.getOption("bande");
        Gui gui = createGui(player, bande);
        // Click handlers keyed by action name, handed to setItems.
        HashMap<String, GuiAction<InventoryClickEvent>> actions = new HashMap<>();
        // Both actions pass the same options on, so the next GUI reads the same "bande" value.
        actions.put("information", event -> BandePlugin.getAPI().openGUI(player, "bande_information", options));
        actions.put("shop", event -> BandePlugin.getAPI().openGUI(player, "bande_shop", options));
        setItems(gui, player, bande, actions);
        return gui;
    }
}
