/*
 * Common entry point: onInitialize loads the JSON config once into the static CONFIG, which the
 * placement and light mixins read on each call, deferring to the game's own checks while it is
 * still null.
 */
package elderel.flowertweaks;

import elderel.flowertweaks.config.FlowerTweaksConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlowerTweaks implements ModInitializer {
    public static final String MOD_ID = "flower-tweaks";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static FlowerTweaksConfig CONFIG;

    @Override
    public void onInitialize() {
        CONFIG = FlowerTweaksConfig.load();

        LOGGER.info("Flower Tweaks has been initialized! Config loaded.");
    }
}
