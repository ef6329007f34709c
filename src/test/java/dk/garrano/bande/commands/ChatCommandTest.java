/*
 * Checks the bande and ally chat commands end to end through console lines. It covers what a
 * sender with no bande or no message is told and which online players receive a message. It also
 * checks that a listener cancelling BandeChatEvent stops delivery to everyone.
 */
package dk.garrano.bande.commands;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.ServerTest;
import dk.garrano.bande.events.BandeChatEvent;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;

class ChatCommandTest extends ServerTest {

    /**
     * Registered part-way through the first test, so only the last message there is cancelled.
     */
    public static class CancelChat implements Listener {
        @EventHandler
        public void onChat(BandeChatEvent event) {
            event.setCancelled(true);
        }
    }

    @Test
    void bandeChatReachesTheOnlineMembersThroughItsEvent() throws IOException {
        bande(1, "Ulvene", "Alice", "Bob");
        bande(2, "Ravnene", "Carl");
        start();
        // Dave joins with no bande and Alice sends no words, which gives the two refusals checked
        // below; Carl is online in another bande.
        String output = run("join Alice", "join Bob", "join Carl", "join Dave", "Dave /bandechat hej", "Alice /bandechat");
        assertTrue(output.contains("[Dave] Du er ikke i en bande."), output);
        assertTrue(output.contains("[Alice] Brug: /bandechat <besked>"), output);

        output = run("Alice /bandechat hej alle");
        // The line shows Alice's rank as Leder. It reaches every online member of her bande, Bob
        // included, but not Carl.
        assertTrue(output.contains("[Alice] [Bande] Leder Alice: hej alle"), output);
        assertTrue(output.contains("[Bob] [Bande] Leder Alice: hej alle"), output);
        assertFalse(output.contains("[Carl]"), output);

        Bukkit.getPluginManager().registerEvents(new CancelChat(), BandePlugin.getInstance());
        // Once the event is cancelled, nobody sees the text, not even Alice.
        assertFalse(run("Alice /bandechat igen").contains("igen"));
    }

    @Test
    void allyChatReachesTheMembersOfTheAlliesToo() throws IOException {
        bande(1, "Ulvene", "Alice");
        bande(2, "Ravnene", "Carl");
        bande(3, "Ørnene", "Dave");
        start();
        // Ulvene allies only Ravnene, so Dave of Ørnene is online but outside the ally chat.
        BandePlugin.getAPI().getBande(1).addAlly(BandePlugin.getAPI().getBande(2));
        String output = run("join Alice", "join Carl", "join Dave", "Alice /allychat", "Alice /allychat hej allierede");
        assertTrue(output.contains("[Alice] Brug: /allychat <besked>"), output);
        // Ally messages are prefixed with the sender's bande name and reach both the sender and
        // the ally's members.
        assertTrue(output.contains("[Alice] [Ally] Ulvene | Alice: hej allierede"), output);
        assertTrue(output.contains("[Carl] [Ally] Ulvene | Alice: hej allierede"), output);
        assertFalse(output.contains("[Dave]"), output);
    }
}
