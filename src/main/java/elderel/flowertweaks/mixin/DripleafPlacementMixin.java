/*
 * Widens survival checks for both class_5801 and class_5808: when enablePlantOnLeavesAndMoss is
 * set, the block held in floorState counts as valid ground if it carries the tag
 * class_3481.field_15503 or is one of two listed blocks. A match forces method_9558 to return
 * true; otherwise the game's own check runs, so this can only allow placements, never forbid them.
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
import net.minecraft.class_5801;
import net.minecraft.class_5808;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({class_5801.class, class_5808.class})
public abstract class DripleafPlacementMixin {

    @Unique
    private static Set<class_2248> ALLOWED_GROUND_BLOCKS;

    @Inject(method = "method_9558", at = @At("HEAD"), cancellable = true)
    private void allowDripleafOnLeaves(class_2680 state, class_4538 world, class_2338 pos, CallbackInfoReturnable<Boolean> info) {
        if (FlowerTweaks.CONFIG == null || !FlowerTweaks.CONFIG.enablePlantOnLeavesAndMoss) {
            return;
        }

        if (ALLOWED_GROUND_BLOCKS == null) {
            ALLOWED_GROUND_BLOCKS = Set.of(
                    class_2246.field_9989,
                    class_2246.field_10065
            );
        }

        // The state argument is not consulted; the ground is read from the world at
        // pos.method_10074().
        class_2680 floorState = world.method_8320(pos.method_10074());

        if (floorState.method_26164(class_3481.field_15503)) {
            info.setReturnValue(true);
            return;
        }

        if (ALLOWED_GROUND_BLOCKS.contains(floorState.method_26204())) {
            info.setReturnValue(true);
        }
    }
}
