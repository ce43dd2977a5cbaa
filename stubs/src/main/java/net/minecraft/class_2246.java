// Stand-in for Minecraft's blocks: those that the mod and its start name.
package net.minecraft;

public final class class_2246 {
    /** Plants: the mod's list, and the oak sapling (field_10394), which it leaves out. */
    public static final class_2248
            field_10226 = new class_2261(), field_10573 = new class_2261(), field_28683 = new class_2261(),
            field_10086 = new class_2261(), field_9995 = new class_2261(), field_22125 = new class_2261(),
            field_10182 = new class_2261(), field_10428 = new class_2261(), field_10112 = new class_2261(),
            field_28679 = new class_2261(), field_10313 = new class_2261(), field_10378 = new class_2261(),
            field_10548 = new class_2261(), field_22117 = new class_2261(), field_10048 = new class_2261(),
            field_10554 = new class_2261(), field_10003 = new class_2261(), field_42750 = new class_2261(),
            field_10315 = new class_2261(), field_43229 = new class_2261(), field_10449 = new class_2261(),
            field_10270 = new class_2261(), field_10430 = new class_2261(), field_10479 = new class_2261(),
            field_10583 = new class_2261(), field_10214 = new class_2261(), field_42734 = new class_2261(),
            field_22116 = new class_2261(), field_10156 = new class_2261(), field_10606 = new class_2261(),
            field_10394 = new class_2261();

    /** Dripleaf, hanging roots and spore blossom. */
    public static final class_2248 field_28682 = new class_5801();
    public static final class_2248 field_28684 = new class_5808();
    public static final class_2248 field_28686 = new class_5806();
    public static final class_2248 field_28677 = new class_5809();

    /** Mossy cobblestone, mossy stone bricks, oak leaves and stone. */
    public static final class_2248 field_9989 = new class_2248();
    public static final class_2248 field_10065 = new class_2248();
    public static final class_2248 field_10503 = new class_2248();
    public static final class_2248 field_10340 = new class_2248();
}
