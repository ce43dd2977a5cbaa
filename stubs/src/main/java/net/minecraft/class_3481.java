// Stand-in for Minecraft's block tags.
package net.minecraft;

import java.util.Set;

public final class class_3481 {
    /** The leaves tag. */
    public static final class_6862<class_2248> field_15503 = new class_6862<>(Set.of(class_2246.field_10503));
}
