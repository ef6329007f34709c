/*
 * Base class for addons: AddonManager sets the description before calling onEnable, and both hooks
 * do nothing unless overridden.
 */
package dk.garrano.bande.addon;

import dk.garrano.bande.addon.loader.AddonDescriptionFile;

public abstract class BandeAddon {

    private AddonDescriptionFile description;

    void setDescription(AddonDescriptionFile description) {
        this.description = description;
    }

    public AddonDescriptionFile getDescription() {
        return description;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
