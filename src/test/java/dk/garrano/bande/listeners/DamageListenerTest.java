/*
 * Checks hits between players. A hit between two members is scaled by the bande's own percentage,
 * and a hit on an ally by the ally percentage. Hits involving players outside the bande or its
 * allies are left alone. A percentage of 0 cancels the hit.
 */
package dk.garrano.bande.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.ServerTest;
import dk.garrano.bande.bande.Bande;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class DamageListenerTest extends ServerTest {

    @Test
    void hitsBetweenMembersAndAlliesAreScaledAndOthersLeftAlone() throws IOException {
        bande(1, "Ulvene", "Alice", "Bob");
        bande(2, "Ravnene", "Carl");
        bande(3, "Ørnene", "Dave");
        start();
        Bande ulvene = BandePlugin.getAPI().getBande(1);
        ulvene.addAlly(BandePlugin.getAPI().getBande(2));
        run("join Alice", "join Bob", "join Carl", "join Dave", "join Eve");

        // The default is 100 percent, so 10 damage stays 10.
        assertEquals("Alice hits Bob: 10 damage\n", run("Alice hit Bob 10"));
        ulvene.setBandeSkade(90);
        ulvene.setAllySkade(50);
        // 90 percent of 10 gives 9; against Carl, an ally, 50 percent of 10 gives 5.
        assertEquals("Alice hits Bob: 9 damage\n", run("Alice hit Bob 10"));
        assertEquals("Alice hits Carl: 5 damage\n", run("Alice hit Carl 10"));
        assertEquals("Alice hits Dave: 10 damage\n", run("Alice hit Dave 10"));
        // Eve has no bande, so her hit on a member is not changed.
        assertEquals("Eve hits Alice: 10 damage\n", run("Eve hit Alice 10"));

        ulvene.setBandeSkade(0);
        ulvene.setAllySkade(0);
        // At 0 percent the hit is cancelled outright rather than dealt as 0 damage.
        assertEquals("Alice hits Bob: cancelled\n", run("Alice hit Bob 10"));
        assertEquals("Alice hits Carl: cancelled\n", run("Alice hit Carl 10"));
    }
}
