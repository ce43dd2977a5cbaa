/*
 * Client-only entry point; onInitializeClient has an empty body, so all setup happens in the
 * common initializer.
 */
package elderel.flowertweaks.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class FlowerTweaksClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
