/*
 * Hooks method_9558 of class_5809 so that, with enableSporeBlossomPlacement on, the block found at
 * pos.method_10084() also counts as support when tagged class_3481.field_15503 or equal to either
 * block in ALLOWED_CEILING_BLOCKS. A match forces a true result; a miss, a disabled flag or a null
 * config leaves the game's check in charge.
 */
package elderel.flowertweaks.mixin;

import java.util.Set;

import elderel.flowertweaks.FlowerTweaks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_4538;
import net.minecraft.class_5809;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5809.class)
public abstract class SporeBlossomMixin {

    @Unique
    private static Set<class_2248> ALLOWED_CEILING_BLOCKS;

    @Inject(method = "method_9558", at = @At("HEAD"), cancellable = true)
    private void allowOnLeaves(class_2680 state, class_4538 world, class_2338 pos, CallbackInfoReturnable<Boolean> info) {
        if (FlowerTweaks.CONFIG == null || !FlowerTweaks.CONFIG.enableSporeBlossomPlacement) {
            return;
        }

        // The set is built on the first enabled call, not at class load, and reused afterwards;
        // while the flag stays off it remains null.
        if (ALLOWED_CEILING_BLOCKS == null) {
            ALLOWED_CEILING_BLOCKS = Set.of(
                    class_2246.field_9989,
                    class_2246.field_10065
            );
        }

        class_2680 ceilingState = world.method_8320(pos.method_10084());

        if (ceilingState.method_26164(class_3481.field_15503)) {
            info.setReturnValue(true);
            return;
        }

        if (ALLOWED_CEILING_BLOCKS.contains(ceilingState.method_26204())) {
            info.setReturnValue(true);
        }

    }

}
