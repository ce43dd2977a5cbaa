// Stand-in for Minecraft's block: a block with a single state.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 state = new class_2680(this);

    /** The block's default state. */
    public class_2680 method_9564() {
        return state;
    }
}
