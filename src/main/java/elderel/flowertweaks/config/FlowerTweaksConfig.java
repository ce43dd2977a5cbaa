/*
 * Holds the feature flags, which Gson reads from and writes to flowertweaks.json in the loader's
 * config directory. The common initializer calls load once and stores the result in
 * FlowerTweaks.CONFIG, where the mixins read these fields on every check.
 */
package elderel.flowertweaks.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class FlowerTweaksConfig {
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "flowertweaks.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean enableHangingRootsPlacement = true;
    public boolean enablePlantOnLeavesAndMoss = true;
    public boolean enableSporeBlossomPlacement = true;

    /**
     * A missing file is created with defaults; a read or parse error returns defaults without writing.
     * Fields absent from the JSON keep their initializer values, since Gson uses the no-arg
     * constructor.
     */
    public static FlowerTweaksConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // A file holding only the JSON literal null makes this return null, which every
                // mixin's null check treats as deferring to the game.
                return GSON.fromJson(reader, FlowerTweaksConfig.class);
            } catch (IOException | JsonParseException e) {
                return new FlowerTweaksConfig();
            }
        } else {
            FlowerTweaksConfig config = new FlowerTweaksConfig();
            config.save();
            return config;
        }
    }

    public void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            // Errors are printed, not rethrown, so load still returns its defaults when the new
            // file cannot be written.
            e.printStackTrace();
        }
    }

    public boolean enableTorchflowerLight = true;
    /**
     * TorchflowerLightMixin returns this unchanged as the light value; the default 10 applies when
     * the key is absent from the JSON.
     */
    public int torchflowerLightLevel = 10;
}
