/*
 * Lists config.yml keys with their type and default; each getter reads the live plugin config, so
 * values change after reloadConfig.
 */
package dk.garrano.bande.configuration;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.enums.DataType;

public enum Config {

    DEFAULT_MAX_MEMBERS("default.max_members", DataType.INTEGER, 5),
    DEFAULT_MAX_ALLIES("default.max_allies", DataType.INTEGER, 2),
    DEFAULT_MAX_RIVALS("default.max_rivals", DataType.INTEGER, 2),
    SAVE_MINUTES("save_minutes", DataType.INTEGER, 5),
    COMMAND_COOLDOWN("command_cooldown", DataType.INTEGER, 3),
    DEBUG("debug", DataType.BOOLEAN, false);

    private final String path;
    private final DataType type;
    private final Object def;

    Config(String path, DataType type, Object def) {
        this.path = path;
        this.type = type;
        this.def = def;
    }

    public DataType getType() {
        return type;
    }

    public int getInteger() {
        // def is cast to Integer, so getInteger only works for INTEGER entries; for example,
        // SAVE_MINUTES gives 5 when save_minutes is absent.
        return BandePlugin.getInstance().getConfig().getInt(path, (Integer) def);
    }

    public boolean getBoolean() {
        return BandePlugin.getInstance().getConfig().getBoolean(path, (Boolean) def);
    }
}
