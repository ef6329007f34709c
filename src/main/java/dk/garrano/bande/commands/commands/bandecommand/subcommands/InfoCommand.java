/*
 * Shows senders with the bande.info permission the running plugin's name and version, taken from
 * its descriptor, plus a fixed credits line.
 */
package dk.garrano.bande.commands.commands.bandecommand.subcommands;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.commands.ISubCommand;
import dk.garrano.bande.configuration.Messages;
import dk.garrano.core.utils.ColorUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class InfoCommand extends ISubCommand {

    public InfoCommand() {
        super("info");
    }

    @Override
    public void onCommand(CommandSender sender, String[] arguments, String label) {
        if (!sender.hasPermission("bande.info")) {
            sender.sendMessage(Messages.get("no_permission"));
        } else {
            // PluginDescriptionFile holds the values declared in the plugin's plugin.yml, so the
            // version shown matches the loaded jar.
            PluginDescriptionFile description = BandePlugin.getInstance().getDescription();
            sender.sendMessage(ColorUtils.getColored(new String[]{
                    "&7This server is running &b" + description.getName() + "&7 version &b" + description.getVersion(),
                    "&7Created and maintained by&8: &fhttps://vendor.example"
            }));
        }
    }
}
