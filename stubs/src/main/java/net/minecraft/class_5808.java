// Stand-in for Minecraft's small dripleaf block; its own placement answer is no.
package net.minecraft;

public class class_5808 extends class_2261 {
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return false;
    }
}
