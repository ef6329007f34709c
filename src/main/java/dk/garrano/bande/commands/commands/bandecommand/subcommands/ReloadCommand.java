/*
 * Reloads the plugin on request for senders with the bande.reload permission, reporting start,
 * success or failure through configured messages.
 */
package dk.garrano.bande.commands.commands.bandecommand.subcommands;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.commands.ISubCommand;
import dk.garrano.bande.configuration.Messages;

import org.bukkit.command.CommandSender;

public class ReloadCommand extends ISubCommand {

    public ReloadCommand() {
        super("reload");
    }

    @Override
    public void onCommand(CommandSender sender, String[] arguments, String label) {
        if (!sender.hasPermission("bande.reload")) {
            sender.sendMessage(Messages.get("no_permission"));
        } else {
            Messages.send(sender, "reload.starting");
            try {
                // reload.success is sent only when reload returns normally.
                BandePlugin.getInstance().reload(false);
                Messages.send(sender, "reload.success");
            } catch (Exception e) {
                Messages.send(sender, "reload.error");
                e.printStackTrace();
            }
        }
    }
}
