// Stand-in for Minecraft's client.
package net.minecraft;

public class class_310 {
    /** The client's run; the stand-in has nothing to run. */
    public void method_1514() {
    }
}
