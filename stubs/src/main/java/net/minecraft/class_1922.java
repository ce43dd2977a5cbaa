// Stand-in for Minecraft's block view.
package net.minecraft;

public interface class_1922 {
    /** The block state at pos. */
    class_2680 method_8320(class_2338 pos);
}
