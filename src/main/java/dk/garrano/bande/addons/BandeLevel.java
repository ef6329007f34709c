/*
 * Abstract gang level: canLevelUp simply asks meetsRequirements, and levelup is an empty hook that
 * subclasses may override to apply the level.
 */
package dk.garrano.bande.addons;

import dk.garrano.bande.bande.Bande;

import java.util.List;

public abstract class BandeLevel {
    public abstract boolean meetsRequirements(Bande bande);
    public boolean canLevelUp(Bande bande){
        return meetsRequirements(bande);
    }
    public void levelup(Bande bande){}
    public abstract List<String> getRequirementsMessage(Bande bande);
}
