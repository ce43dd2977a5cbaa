// Example start: does the host's part (the loader's entry points, the client) and asks one placement.
package example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;

public final class ExampleStart {
    /** Takes two class_2246 field names: a block and the support placed above and below it. */
    public static void main(String[] args) throws ReflectiveOperationException {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        new class_310().method_1514();

        class_2248 block = (class_2248) class_2246.class.getField(args[0]).get(null);
        class_2248 support = (class_2248) class_2246.class.getField(args[1]).get(null);
        class_2338 spot = new class_2338(0, 0, 0);
        boolean mayStand = block.method_9558(block.method_9564(), pos -> (pos.equals(spot) ? block : support).method_9564(), spot);
        System.out.println("may stand: " + mayStand + ", light: " + block.method_9564().method_26213());
    }
}
