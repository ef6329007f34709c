/*
 * Replaces {bande_...} placeholders in a text with values taken from a bande.
 */
package dk.garrano.bande.placeholder;

import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.enums.RivalsType;

import java.text.SimpleDateFormat;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

public class BandePlaceholder {

    public static String set(Bande bande, String text) {
        // Texts without "{bande_" are returned unchanged, and no getter is called.
        if (text == null || !text.contains("{bande_"))
            return text;
        // A bande without an owner shows an empty {bande_owner}.
        UUID owner = bande.getOwner();
        // The two arrays are matched by position and must stay the same length; replaceEach does
        // one pass, so a value that itself contains a placeholder is not expanded again.
        return StringUtils.replaceEach(text, new String[]{
                "{bande_name}", "{bande_id}", "{bande_level}", "{bande_owner}",
                "{bande_members}", "{bande_max_members}", "{bande_allies}", "{bande_max_allies}",
                "{bande_rivals}", "{bande_max_rivals}", "{bande_bank}", "{bande_created}",
                "{bande_bandeskade}", "{bande_allyskade}"
        }, new String[]{
                bande.getName(), String.valueOf(bande.getId()), String.valueOf(bande.getLevel()), owner == null ? "" : bande.getMemberName(owner),
                String.valueOf(bande.getAmountOfMembers()), String.valueOf(bande.getMaxMembers()), String.valueOf(bande.getAmountOfAllies()), String.valueOf(bande.getMaxAllies()),
                String.valueOf(bande.getAmountOfRivals(RivalsType.OWN)), String.valueOf(bande.getMaxRivals()), String.valueOf(bande.getBank()), new SimpleDateFormat("dd-MM-yyyy").format(bande.getCreated()),
                String.valueOf(bande.getBandeSkade()), String.valueOf(bande.getAllySkade())
        });
    }
}
