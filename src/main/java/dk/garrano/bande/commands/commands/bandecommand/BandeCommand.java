/*
 * Routes one plugin command to its subcommands. With no arguments the default subcommand runs. If
 * the first word matches a registered name, that subcommand runs with the remaining words. Any
 * other first word goes to the search subcommand. The constructor fills the name map before it
 * attaches itself as executor, so commands only reach a filled map.
 */
package dk.garrano.bande.commands.commands.bandecommand;

import dk.garrano.bande.commands.ISubCommand;
import dk.garrano.bande.commands.commands.bandecommand.subcommands.AddonsCommand;
import dk.garrano.bande.commands.commands.bandecommand.subcommands.DefaultCommand;
import dk.garrano.bande.commands.commands.bandecommand.subcommands.InfoCommand;
import dk.garrano.bande.commands.commands.bandecommand.subcommands.ReloadCommand;
import dk.garrano.bande.commands.commands.bandecommand.subcommands.SearchCommand;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class BandeCommand implements CommandExecutor {

    private final ISubCommand defaultCommand = new DefaultCommand();
    private final ISubCommand searchCommand = new SearchCommand();
    /**
     * Keyed by each subcommand's getName(). onCommand lowercases the first word before lookup, so
     * a name only matches if it is stored in lowercase.
     */
    private final HashMap<String, ISubCommand> subCommands = new HashMap<>();

    public BandeCommand(JavaPlugin plugin, String cmd) {
        for (ISubCommand subCommand : new ISubCommand[]{new InfoCommand(), new ReloadCommand(), new AddonsCommand()}) {
            subCommands.put(subCommand.getName(), subCommand);
        }
        // getCommand gives null when the plugin does not declare this command name; the executor
        // is then never set.
        if (plugin.getCommand(cmd) != null) {
            plugin.getCommand(cmd).setExecutor(this);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0) {
            defaultCommand.onCommand(sender, args, label);
            return true;
        }
        // Drops the first word, so "/bande info" gives an empty array here.
        String[] arguments = Arrays.copyOfRange(args, 1, args.length);
        // Any other words are a bande's name (it may hold spaces) or id, or a member's name, to search for
        ISubCommand subCommand = subCommands.getOrDefault(args[0].toLowerCase(), searchCommand);
        // Search gets the whole input joined as its label, so ["ulvene", "sorte"] gives "ulvene
        // sorte" and names with spaces can match; its arguments still lack the first word.
        subCommand.onCommand(sender, arguments, subCommand == searchCommand ? String.join(" ", args) : args[0]);
        return true;
    }
}
