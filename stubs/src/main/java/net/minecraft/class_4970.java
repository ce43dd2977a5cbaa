// Stand-in for Minecraft's block base class and its block state base.
package net.minecraft;

public abstract class class_4970 {
    /** Whether the block may stand at pos; the base answer is yes. */
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    /** Block state base. */
    public abstract static class class_4971 {
        /** The light the state gives. */
        public int method_26213() {
            return 0;
        }

        /** The state itself. */
        protected abstract class_2680 method_26233();
    }
}
