// Stand-in for Minecraft's spore blossom block; its own placement answer is no.
package net.minecraft;

public class class_5809 extends class_2248 {
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return false;
    }
}
