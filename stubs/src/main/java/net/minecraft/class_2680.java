// Stand-in for Minecraft's block state.
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    /** The state's block. */
    public class_2248 method_26204() {
        return block;
    }

    /** Whether the state's block is in the tag. */
    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.members().contains(block);
    }

    /** Whether the state is of the given block. */
    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    @Override
    protected class_2680 method_26233() {
        return this;
    }
}
