/*
 * Fills the information GUI for the bande passed under the "bande" option, using the layout of the
 * file name it was built with and no click actions.
 */
package dk.garrano.bande.gui.guis;

import dk.garrano.bande.addons.BandeGUI;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.gui.GuiOptions;
import dk.garrano.core.gui.guis.Gui;

import java.util.Collections;

import org.bukkit.entity.Player;

// Serves both bande_information (one's own bande) and bande_information_other
public class BandeInformationGui extends BandeGUI {

    public BandeInformationGui(String name) {
        super(name);
    }

    @Override
    protected Gui fillGui(Player player, GuiOptions options) {
        Bande bande = (Bande) options.getOption("bande");
        Gui gui = createGui(player, bande);
        setItems(gui, player, bande, Collections.emptyMap());
        return gui;
    }
}
