package dk.garrano.bande.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.ServerTest;
import dk.garrano.bande.bande.Bande;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class ScreensTest extends ServerTest {

    @Test
    void playerWithoutBandeCreatesOneThenSeesItsScreens() throws IOException {
        start();
        // Slot 13 on the start screen closes it and asks for the name in chat.
        String output = run("join Alice", "join Bob", "Alice /bande", "Alice click 13");
        assertTrue(output.contains("[Alice] opens \"Bande\""), output);
        assertTrue(output.contains("[Alice] closes \"Bande\""), output);
        assertTrue(output.contains("[Alice] Skriv navnet på din nye bande i chatten."), output);
        output = run("Alice chat Ulvene");
        // The chat line yields only this message, and the first id on a new install is 1.
        assertEquals("[Alice] Du har oprettet banden Ulvene!\n", output);
        Bande bande = BandePlugin.getAPI().getBande("Ulvene");
        assertEquals(1, bande.getId());
        assertTrue(data("bander/" + bande.getId() + ".yml").isFile());
        // The periodic save runs on a new install too
        bande.addBank(500);
        // 1200 ticks is well past the first save at tick 60 or 61.
        run("tick 1200");
        assertTrue(read("bander/1.yml").contains("bank: 500"));

        output = run("Alice /bande");
        assertTrue(output.contains("[Alice] opens \"Bande: Ulvene\""), output);
        // One member of the default 5.
        assertTrue(output.contains("Medlemmer: 1/5"), output);
        output = run("Alice click 13");
        assertTrue(output.contains("[Alice] opens \"Din bande: Ulvene\""), output);
        assertTrue(output.contains("Ulvene (#" + bande.getId() + ")\" | Level: 1 | Ejer: Alice"), output);
        // The defaults are 2 allies and 2 rivals.
        assertTrue(output.contains("Allierede: 0/2 | Rivaler: 0/2"), output);

        // The bande made in game must load again after a restart.
        stop();
        start();
        run("join Alice");
        assertTrue(run("Alice /bande").contains("[Alice] opens \"Bande: Ulvene\""));
    }

    @Test
    void aTakenNameIsRefused() {
        start();
        run("join Alice", "Alice /bande", "Alice click 13", "Alice chat Ulvene");
        String output = run("join Bob", "Bob /bande", "Bob click 13", "Bob chat ulvene");
        // Taken names are checked without regard to case, and Bob is left without a bande.
        assertTrue(output.contains("[Bob] Navnet ulvene er allerede taget."), output);
        assertEquals(1, BandePlugin.getAPI().getBander().size());
        assertEquals(null, BandePlugin.getAPI().getBande(uuid("Bob")));
    }
}
