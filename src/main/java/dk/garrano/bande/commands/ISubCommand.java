/*
 * Base for a sub-command with a fixed name; subclasses handle the sender, arguments and label in
 * onCommand.
 */
package dk.garrano.bande.commands;

import org.bukkit.command.CommandSender;

public abstract class ISubCommand {

    private final String name;

    public ISubCommand(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void onCommand(CommandSender sender, String[] arguments, String label);
}
