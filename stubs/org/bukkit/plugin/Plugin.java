// Stand-in for Bukkit's Plugin (stubs/: not part of the plugin).
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {
    File getDataFolder();
    PluginDescriptionFile getDescription();
    Logger getLogger();
    String getName();
}
