/*
 * Menu for a player without a bande, offering a single create action.
 */
package dk.garrano.bande.gui.guis;

import dk.garrano.bande.addons.BandeGUI;
import dk.garrano.bande.gui.GuiOptions;
import dk.garrano.bande.listeners.BandeCreateListener;
import dk.garrano.core.gui.components.GuiAction;
import dk.garrano.core.gui.guis.Gui;

import java.util.Collections;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class StartWithoutGangGui extends BandeGUI {

    public StartWithoutGangGui() {
        super("start_without_gang");
    }

    @Override
    protected Gui fillGui(Player player, GuiOptions options) {
        Gui gui = createGui(player);
        // The inventory closes first, then the player is asked for a name, so their next chat line
        // becomes the new bande's name through BandeCreateListener.
        GuiAction<InventoryClickEvent> create = event -> {
            player.closeInventory();
            BandeCreateListener.askForName(player);
        };
        setItems(gui, player, null, Collections.singletonMap("create", create));
        return gui;
    }
}
