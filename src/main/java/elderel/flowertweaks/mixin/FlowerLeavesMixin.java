/*
 * Lets any of 32 listed plant blocks survive on extra ground when enablePlantOnLeavesAndMoss is
 * on, by hooking method_9695 of class_2261. The three lookup sets are built on the first call that
 * passes the config check and are then reused. A plant outside ALLOWED_PLANTS, or a ground state
 * matching neither ALLOWED_GROUND_BLOCKS nor any tag in ALLOWED_GROUND_TAGS, falls through to the
 * game's own rule, so the hook only widens placement.
 */
package elderel.flowertweaks.mixin;

import java.util.Set;

import elderel.flowertweaks.FlowerTweaks;

import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2261.class)
public abstract class FlowerLeavesMixin {

    @Unique
    private static Set<class_2248> ALLOWED_PLANTS;
    @Unique
    private static Set<class_2248> ALLOWED_GROUND_BLOCKS;
    @Unique
    private static volatile Set<class_6862<class_2248>> ALLOWED_GROUND_TAGS;

    /**
     * The state argument itself is matched against the ground sets; no block is read from level,
     * so level and pos go unused.
     */
    @Inject(method = "method_9695", at = @At("HEAD"), cancellable = true)
    protected void allowPlacementLogic(class_2680 state, class_1922 level, class_2338 pos, CallbackInfoReturnable<Boolean> info) {
        if (FlowerTweaks.CONFIG == null || !FlowerTweaks.CONFIG.enablePlantOnLeavesAndMoss) return;

        // ALLOWED_GROUND_TAGS is volatile and set last, so testing it guards all three.
        // Set.of throws on a duplicate entry, so each block may appear only once.
        if (ALLOWED_GROUND_TAGS == null) {
            ALLOWED_PLANTS = Set.of(
                    class_2246.field_10226,
                    class_2246.field_10573,
                    class_2246.field_28682,
                    class_2246.field_28683,
                    class_2246.field_10086,
                    class_2246.field_9995,
                    class_2246.field_22125,
                    class_2246.field_10182,
                    class_2246.field_10428,
                    class_2246.field_10112,
                    class_2246.field_28679,
                    class_2246.field_10313,
                    class_2246.field_10378,
                    class_2246.field_10548,
                    class_2246.field_22117,
                    class_2246.field_10048,
                    class_2246.field_10554,
                    class_2246.field_10003,
                    class_2246.field_42750,
                    class_2246.field_10315,
                    class_2246.field_43229,
                    class_2246.field_10449,
                    class_2246.field_10270,
                    class_2246.field_10430,
                    class_2246.field_10479,
                    class_2246.field_28684,
                    class_2246.field_10583,
                    class_2246.field_10214,
                    class_2246.field_42734,
                    class_2246.field_22116,
                    class_2246.field_10156,
                    class_2246.field_10606
            );

            ALLOWED_GROUND_BLOCKS = Set.of(
                    class_2246.field_9989,
                    class_2246.field_10065
            );

            ALLOWED_GROUND_TAGS = Set.of(
                    class_3481.field_15503
            );
        }

        // The mixin is merged into class_2261, so at run time this is that block instance; the
        // cast goes through Object because the compiler sees the mixin class, which does not
        // extend class_2248.
        class_2248 currentPlant = (class_2248) (Object) this;

        // Example: a plant in ALLOWED_PLANTS whose ground state's block is in
        // ALLOWED_GROUND_BLOCKS returns true at once; the same plant on an unlisted, untagged
        // block leaves info untouched, and the original method decides.
        if (ALLOWED_PLANTS.contains(currentPlant)) {
            if (ALLOWED_GROUND_BLOCKS.contains(state.method_26204())) {
                info.setReturnValue(true);
                return;
            }

            // The first matching tag ends the search; order does not matter, since every match
            // gives the same result.
            for (class_6862<class_2248> tag : ALLOWED_GROUND_TAGS) {
                if (state.method_26164(tag)) {
                    info.setReturnValue(true);
                    return;
                }
            }
        }
    }
}
