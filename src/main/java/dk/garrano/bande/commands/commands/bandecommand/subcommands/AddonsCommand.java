/*
 * Lists every loaded addon with its name, version and authors for senders holding the bande.addons
 * permission. Addons come from the plugin's addon manager, and each one's description file
 * supplies the displayed fields.
 */
package dk.garrano.bande.commands.commands.bandecommand.subcommands;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.addon.BandeAddon;
import dk.garrano.bande.addon.loader.AddonDescriptionFile;
import dk.garrano.bande.commands.ISubCommand;
import dk.garrano.bande.configuration.Messages;
import dk.garrano.core.utils.ColorUtils;

import java.util.Collection;

import org.bukkit.command.CommandSender;

public class AddonsCommand extends ISubCommand {

    public AddonsCommand() {
        super("addons");
    }

    @Override
    public void onCommand(CommandSender sender, String[] arguments, String label) {
        if (!sender.hasPermission("bande.addons")) {
            sender.sendMessage(Messages.get("no_permission"));
        } else {
            Collection<BandeAddon> addons = BandePlugin.getAddonManager().getAddons();
            // An empty collection gets a single notice instead of a header followed by no entries.
            if (addons.size() <= 0) {
                sender.sendMessage(ColorUtils.getColored("&cBande has not loaded any addons."));
            } else {
                sender.sendMessage(ColorUtils.getColored("&2Bande has loaded following addons&8:"));
                for (BandeAddon addon : addons) {
                    AddonDescriptionFile description = addon.getDescription();
                    // Authors are shown through the collection's toString, so a list of two names
                    // prints in bracketed, comma-separated form such as [A, B].
                    sender.sendMessage(ColorUtils.getColored("&8» &a" + description.getName() + "&7 version &a" + description.getVersion() + "&7 by &a" + description.getAuthors().toString()));
                    // The description line is optional and is sent only when the addon's
                    // description file provides one.
                    if (description.getDescription() != null) {
                        sender.sendMessage(ColorUtils.getColored("&8  &f" + description.getDescription()));
                    }
                }
            }
        }
    }
}
