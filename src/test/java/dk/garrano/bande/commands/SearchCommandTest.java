/*
 * Searches typed after /bande by a joined player. It finds a bande by a name with a space, by id
 * and by a member's name, and checks the title of the screen each search opens. It then checks a
 * search with no match and a second search held back by the cooldown.
 */
package dk.garrano.bande.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.garrano.bande.ServerTest;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class SearchCommandTest extends ServerTest {

    @Test
    void searchFindsByNameIdOrMemberAndOpensTheRightScreen() throws IOException {
        bande(1, "Ulvene Sorte", "Alice");
        bande(2, "Ravnene", "Carl");
        // A cooldown of 0 lets the three searches in a row all run.
        write("config.yml", "command_cooldown: 0\n");
        start();
        // Carl joins and quits so the server knows him as an offline player, and "/bande Carl" can
        // then find Ravnene.
        run("join Carl", "quit Carl", "join Alice");
        String output = run("Alice /bande ulvene sorte");
        // The player's own bande opens with the "Din bande" title; another bande opens with
        // "Bande".
        assertTrue(output.contains("[Alice] opens \"Din bande: Ulvene Sorte\""), output);
        output = run("Alice /bande 2");
        assertTrue(output.contains("[Alice] opens \"Bande: Ravnene\""), output);
        output = run("Alice /bande Carl");
        assertTrue(output.contains("[Alice] opens \"Bande: Ravnene\""), output);
    }

    @Test
    void unknownBandeIsNotFoundAndASecondSearchWaitsForTheCooldown() {
        // No config is written, so the default cooldown applies.
        start();
        String output = run("join Alice", "Alice /bande Ingen", "Alice /bande Ingen");
        assertTrue(output.contains("[Alice] Der blev ikke fundet nogen bande for Ingen."), output);
        assertTrue(output.contains("før du søger igen."), output);
        // The not-found text appears only once, because the second search hit the cooldown.
        assertEquals(output.indexOf("ikke fundet"), output.lastIndexOf("ikke fundet"), output);
    }
}
