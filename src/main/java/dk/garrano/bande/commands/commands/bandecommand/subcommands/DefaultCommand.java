/*
 * Opens the gang start menu for a player, choosing the GUI by whether they belong to a gang. Both
 * menus receive the gang and the player's BandePlayer as GUI options.
 */
package dk.garrano.bande.commands.commands.bandecommand.subcommands;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.commands.ISubCommand;
import dk.garrano.bande.configuration.Messages;
import dk.garrano.bande.gui.GuiOptions;
import dk.garrano.bande.player.BandePlayer;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DefaultCommand extends ISubCommand {

	public DefaultCommand() {
		super("default");
	}

	@Override
	public void onCommand(CommandSender sender, String[] arguments, String label) {
		// Console and other non-player senders cannot open a GUI, so they only receive the
		// player_only message.
		if (!(sender instanceof Player)) {
			Messages.send(sender, "player_only");
		} else {
			Player player = (Player) sender;
			Bande bande = BandePlugin.getAPI().getBande(player);
			BandePlayer bandePlayer = BandePlugin.getAPI().getPlayer(player);
			if (bande == null) {
				// The bande option is explicitly set to null here so the option key exists in both
				// branches.
				BandePlugin.getAPI().openGUI(player, "start_without_gang", GuiOptions.create().addOption("bande", null).addOption("player", bandePlayer));
			} else {
				BandePlugin.getAPI().openGUI(player, "start_with_gang", GuiOptions.create().addOption("bande", bande).addOption("player", bandePlayer));
			}
		}
	}
}
