// Stand-in for Minecraft's block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /** The position below. */
    public class_2338 method_10074() {
        return new class_2338(x, y - 1, z);
    }

    /** The position above. */
    public class_2338 method_10084() {
        return new class_2338(x, y + 1, z);
    }
}
