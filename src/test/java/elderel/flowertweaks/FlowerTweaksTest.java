/*
 * Checks the mod's placement and light tweaks by writing config/flowertweaks.json, running every
 * "main" entry point, and then asking blocks whether they may stand at y 0 in a three-block world
 * with a chosen floor and ceiling. The settings file and the static FlowerTweaks.CONFIG are shared
 * by all tests, so each test that reads answers first calls start to reload them. answers()
 * gathers the five placement results and the torchflower's light into one list, so one assertion
 * checks every switch at once.
 */
package elderel.flowertweaks;

import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import elderel.flowertweaks.client.FlowerTweaksClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/** Runs under the loader stand-in's agent, which weaves the mixins into the game, in target/run. */
class FlowerTweaksTest {
    /**
     * Relative, so it resolves against the working directory, the same config folder the loader
     * uses.
     */
    private static final Path FILE = Path.of("config", "flowertweaks.json");

    /** Writes the settings file (none for null), then starts the mod as the loader does. */
    private static void start(String json) throws IOException {
        Files.createDirectories(FILE.getParent());
        // Deleting first means a null argument leaves no file at all, which is the first-start
        // case.
        Files.deleteIfExists(FILE);
        if (json != null) {
            Files.writeString(FILE, json);
        }
        // Each call builds new entry-point instances, so the mod reads the settings file again.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    /** Whether block may stand at y 0 with floor below and ceiling above. */
    private static boolean mayStand(class_2248 block, class_2248 floor, class_2248 ceiling) {
        // The lambda is the world: below y 0 it gives the floor, above y 0 the ceiling, and at y 0
        // the block itself. For a plant that checks the position below, (0,-1,0) gives the floor.
        return block.method_9558(block.method_9564(), pos -> (pos.y() < 0 ? floor : pos.y() > 0 ? ceiling : block).method_9564(),
                new class_2338(0, 0, 0));
    }

    private static boolean onLeaves(class_2248 block) {
        // The floor is leaves (field_10503) and the ceiling is stone (field_10340).
        return mayStand(block, field_10503, field_10340);
    }

    private static boolean underLeaves(class_2248 block) {
        // The same pair reversed: stone below and leaves above.
        return mayStand(block, field_10340, field_10503);
    }

    /** Dandelion and dripleaf on leaves, hanging roots and spore blossom under them; the torchflower's light. */
    private static List<Object> answers() {
        // The order here must match every expected list; the light is the sixth, int element.
        return List.of(onLeaves(field_10182), onLeaves(field_28682), onLeaves(field_28684), underLeaves(field_28686),
                underLeaves(field_28677), field_42734.method_9564().method_26213());
    }

    @Test
    void mainEntryPointLoadsTheSettingsAndSaysSo() throws IOException {
        // Before the mod starts, every mixin keeps the game's answer.
        FlowerTweaks.CONFIG = null;
        assertEquals(List.of(false, false, false, false, false, 0), answers());
        // The start message is looked for on System.err, so that stream is captured only while the
        // mod starts.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        start(null);
        System.setErr(err);
        assertTrue(FlowerTweaks.CONFIG != null && log.toString().contains("Flower Tweaks has been initialized! Config loaded."));
    }

    @Test
    void settingsAreWrittenAtFirstStartThenReadAndAnUnreadableFileGivesTheDefaults() throws IOException {
        start(null);
        // Comparing parsed trees ignores spacing and key order, and the lenient parser accepts the
        // unquoted keys.
        assertEquals(JsonParser.parseString("{enableHangingRootsPlacement: true, enablePlantOnLeavesAndMoss: true,"
                + " enableSporeBlossomPlacement: true, enableTorchflowerLight: true, torchflowerLightLevel: 10}"),
                JsonParser.parseString(Files.readString(FILE)));
        // Keys left out keep their defaults.
        start("{enableSporeBlossomPlacement: false, torchflowerLightLevel: 15}");
        // Only the spore blossom's placement and the light change; the four other answers keep
        // their defaults.
        assertEquals(List.of(true, true, true, true, false, 15), answers());
        // Invalid JSON, or a folder in the file's place, is read as the defaults.
        start("{");
        assertEquals(List.of(true, true, true, true, true, 10), answers());
        // start would replace the folder with a file, so the entry points are run directly here.
        Files.delete(FILE);
        Files.createDirectory(FILE);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        assertEquals(List.of(true, true, true, true, true, 10), answers());
    }

    @Test
    void listedPlantsStandOnLeavesAndMossOnly() throws IOException {
        start(null);
        // field_9989 and field_10065 count as mossy floors. field_10394 is a plant the mod's list
        // leaves out, so it stays false on leaves.
        assertEquals(List.of(true, true, true, false, false), List.of(onLeaves(field_10182), mayStand(field_10182, field_9989, field_10340),
                mayStand(field_10182, field_10065, field_10340), underLeaves(field_10182), onLeaves(field_10394)));
    }

    @Test
    void dripleafStandsOnLeavesNotUnderThem() throws IOException {
        start(null);
        assertEquals(List.of(true, true, false, false),
                List.of(onLeaves(field_28682), onLeaves(field_28684), underLeaves(field_28682), underLeaves(field_28684)));
    }

    @Test
    void hangingRootsAndSporeBlossomHangUnderLeavesNotOnThem() throws IOException {
        start(null);
        assertEquals(List.of(true, true, false, false),
                List.of(underLeaves(field_28686), underLeaves(field_28677), onLeaves(field_28686), onLeaves(field_28677)));
    }

    @Test
    void torchflowerGivesLightAndOtherBlocksKeepTheirs() throws IOException {
        start(null);
        // The torchflower gives the default level 10; the dandelion (field_10182) keeps 0.
        assertEquals(List.of(10, 0), List.of(field_42734.method_9564().method_26213(), field_10182.method_9564().method_26213()));
    }

    @Test
    void clientEntryPointAndRunPassThroughTheClientMixin() {
        List<ClientModInitializer> clients = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class);
        // There must be exactly one client entry point, and it must be FlowerTweaksClient.
        assertEquals(List.of(FlowerTweaksClient.class), clients.stream().map(Object::getClass).toList());
        clients.forEach(ClientModInitializer::onInitializeClient);
        // Running the client makes any code woven into method_1514 execute.
        new class_310().method_1514();
        // The MixinMerged marks on class_310's methods show that the agent wove the client mixin
        // into the game class.
        assertTrue(Arrays.stream(class_310.class.getDeclaredMethods()).map(method -> method.getAnnotation(MixinMerged.class))
                .anyMatch(merged -> merged != null && merged.mixin().endsWith("ExampleClientMixin")));
    }

    @Test
    void eachSwitchTurnsOffOnlyItsOwnTweaks() throws IOException {
        start("{enablePlantOnLeavesAndMoss: false}");
        // Only the dandelion and the two dripleaves fall back to no; hanging roots and spore
        // blossom still hang.
        assertEquals(List.of(false, false, false, true, true, 10), answers());
        start("{enableHangingRootsPlacement: false}");
        assertEquals(List.of(true, true, true, false, true, 10), answers());
        start("{enableSporeBlossomPlacement: false}");
        assertEquals(List.of(true, true, true, true, false, 10), answers());
        start("{enableTorchflowerLight: false}");
        // With the light switch off, the torchflower gives 0, the base answer.
        assertEquals(List.of(true, true, true, true, true, 0), answers());
    }
}
