/*
 * Keeps GUIs by id and opens them for players. reload copies any missing gui files, then registers
 * fresh instances of the five built-in GUIs under their ids; initialise does the same.
 */
package dk.garrano.bande.gui;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.addons.BandeGUI;
import dk.garrano.bande.gui.guis.BandeInformationGui;
import dk.garrano.bande.gui.guis.BandeShopGui;
import dk.garrano.bande.gui.guis.StartWithGangGui;
import dk.garrano.bande.gui.guis.StartWithoutGangGui;
import dk.garrano.bande.interfaces.Manager;
import dk.garrano.bande.utils.Logger;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class GuiManager implements Manager {

    /**
     * Never cleared, so GUIs added by other code through addGui survive a reload, while each
     * built-in id gets a new instance.
     */
    private final HashMap<String, BandeGUI> guis = new HashMap<>();

    @Override
    public void initialise() {
        reload();
    }

    @Override
    public void reload() {
        BandePlugin.getInstance().saveDefaults("guis", "start_without_gang", "start_with_gang", "bande_information", "bande_information_other", "bande_shop");
        addGui("start_without_gang", new StartWithoutGangGui());
        addGui("start_with_gang", new StartWithGangGui());
        addGui("bande_information", new BandeInformationGui("bande_information"));
        addGui("bande_information_other", new BandeInformationGui("bande_information_other"));
        addGui("bande_shop", new BandeShopGui());
    }

    public void openGui(Player player, String id, GuiOptions options) {
        BandeGUI gui = guis.get(id);
        // An unknown id logs a warning and opens nothing.
        if (gui == null) {
            Logger.warn("Unknown GUI: " + id);
            return;
        }
        gui.open(player, options);
    }

    public void addGui(String id, BandeGUI gui) {
        // Putting an existing id replaces that GUI.
        guis.put(id, gui);
    }

    public void removeGui(String id) {
        guis.remove(id);
    }
}
