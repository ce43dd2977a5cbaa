/*
 * Overrides the light value that class_4970.class_4971 reports through method_26213: when
 * enableTorchflowerLight is on and the state from method_26233 is block class_2246.field_42734,
 * the configured torchflowerLightLevel is returned instead of the game's value.
 */
package elderel.flowertweaks.mixin;

import elderel.flowertweaks.FlowerTweaks;

import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public abstract class TorchflowerLightMixin {

    @Shadow
    protected abstract class_2680 method_26233();

    @Inject(method = "method_26213", at = @At("HEAD"), cancellable = true)
    private void giveTorchflowerLight(CallbackInfoReturnable<Integer> info) {
        if (FlowerTweaks.CONFIG == null || !FlowerTweaks.CONFIG.enableTorchflowerLight) {
            return;
        }

        class_2680 state = this.method_26233();

        if (state.method_27852(class_2246.field_42734)) {
            // The config integer is returned as is; with the default file that is 10, and every
            // other state keeps its normal value.
            info.setReturnValue(FlowerTweaks.CONFIG.torchflowerLightLevel);
        }
    }
}
