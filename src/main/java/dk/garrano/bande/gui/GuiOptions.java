/*
 * Builder-style bag of named values passed to a GUI; addOption returns this for chaining, and
 * getOption gives null for an unset key.
 */
package dk.garrano.bande.gui;

import java.util.HashMap;

public class GuiOptions {

    private final HashMap<String, Object> options = new HashMap<>();

    public static GuiOptions create() {
        return new GuiOptions();
    }

    public GuiOptions addOption(String key, Object value) {
        options.put(key, value);
        return this;
    }

    public Object getOption(String key) {
        return options.get(key);
    }
}
