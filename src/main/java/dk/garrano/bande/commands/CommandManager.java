/*
 * Registers the plugin's three chat and gang commands, each wiring itself as the executor of the
 * named command on the given plugin instance.
 */
package dk.garrano.bande.commands;

import dk.garrano.bande.commands.commands.AllyChatCommand;
import dk.garrano.bande.commands.commands.BandeChatCommand;
import dk.garrano.bande.commands.commands.bandecommand.BandeCommand;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandManager {

    public static void initialise(JavaPlugin instance) {
        new BandeCommand(instance, "bande");
        new AllyChatCommand(instance, "allychat");
        new BandeChatCommand(instance, "bandechat");
    }

}
