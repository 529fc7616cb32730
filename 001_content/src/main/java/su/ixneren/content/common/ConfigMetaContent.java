/*
 * Reads database connection settings from a Forge configuration file named after the given string
 * in the mod configuration folder, fills in defaults, writes the file back, and exposes the values
 * through a static instance. The constructor loads the file before calling loadValues, so the
 * getters return file values as soon as construction finishes. getInstance returns null until an
 * instance has been constructed, and after that it returns the most recently constructed one.
 */
package su.ixneren.content.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class ConfigMetaContent extends Configuration {
    /**
     * All four settings and their category comment are stored under this one category name in the
     * file.
     */
    private static final String DATABASE_CATEGORY = "Database Config";

    private static ConfigMetaContent instance;

    /**
     * These initializers are the defaults, and loadValues passes each one as the default for its
     * key, so a key missing from the file is written back with this value.
     */
    private String databaseUrl = "mongodb://mongodb";
    private String databaseName = "oneblock";
    private String databasePassword = "";
    private int databaseTimeout = 20000;

    public ConfigMetaContent(FMLPreInitializationEvent event, String cfg) {
        super( new File(event.getModConfigurationDirectory(), cfg+".cfg"));
        // load must run before loadValues so that values already present in the file take
        // precedence over the defaults.
        this.load();
        this.loadValues();

        instance = this;
    }

    public void loadValues() {
        this.addCustomCategoryComment(DATABASE_CATEGORY, "Настройки базы данных");

        this.databaseUrl = this.getString(
                "databaseUrl",
                DATABASE_CATEGORY,
                this.databaseUrl,
                "Ссылка на базу данных"
        );

        this.databaseName = this.getString(
                "databaseName",
                DATABASE_CATEGORY,
                this.databaseName,
                "Название базы данных"
        );

        this.databasePassword = this.getString(
                "databasePassword",
                DATABASE_CATEGORY,
                this.databasePassword,
                "Пароль от базы данных"
        );

        // The bounds of 0 to Integer.MAX_VALUE only exclude negative timeouts.
        this.databaseTimeout = this.getInt(
                "databaseTimeout",
                DATABASE_CATEGORY,
                this.databaseTimeout,
                0,
                Integer.MAX_VALUE,
                "Сколько времени ожидать ответа от базы на запрос"
        );

        // Saving writes out any defaults or comments just added, so on the first run a complete
        // file is created.
        this.save();
    }

    public static ConfigMetaContent getInstance() {
        return instance;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getDatabasePassword() {
        return databasePassword;
    }

    public int getDatabaseTimeout() {
        return databaseTimeout;
    }
}
