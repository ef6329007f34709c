// Stand-in for the maker's core library: GuiFiller (stubs/: not part of the plugin).
package dk.garrano.core.gui.components;

import dk.garrano.core.gui.guis.Gui;
import dk.garrano.core.gui.guis.GuiItem;

public class GuiFiller {
    private final Gui gui;

    public GuiFiller(Gui gui) { this.gui = gui; }

    public void fillTop(GuiItem item) {
        for (int slot = 0; slot < 9; slot++) fill(slot, item);
    }

    public void fillBottom(GuiItem item) {
        int size = gui.getInventory().getSize();
        for (int slot = size - 9; slot < size; slot++) fill(slot, item);
    }

    public void fillBorder(GuiItem item) {
        int size = gui.getInventory().getSize();
        for (int slot = 0; slot < size; slot++) {
            if (slot < 9 || slot >= size - 9 || slot % 9 == 0 || slot % 9 == 8) fill(slot, item);
        }
    }

    private void fill(int slot, GuiItem item) {
        if (gui.getInventory().getItem(slot) == null) gui.setItem(slot, item);
    }
}
