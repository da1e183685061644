// Stand-in for the game's start, doing Fabric Loader's and Mod Menu's part too: no game runs here. It loads the
// mods named in fabric.mod.json as the game does, then reads commands from standard input, one a line, and prints
// what each did. The game directory is the working directory.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class Main {
    private static final String COMMANDS = "commands: size W H | wear head|chest|legs|feet ITEM MAX DAMAGE | wear SLOT none"
            + " | f1 | frame | modmenu | click TEXT | slide TEXT F | esc | quit";
    private static final DeltaTracker DELTA_TRACKER = new DeltaTracker() {};

    private Main() {}

    public static void main(String[] args) throws IOException {
        start(Path.of("").toAbsolutePath());
        System.out.println(COMMANDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.println(run(line.trim()));
        }
    }

    // As Fabric Loader does: each "client" entrypoint is made and initialised, with a player in the world.
    public static void start(Path gameDir) {
        FabricLoader.getInstance().gameDir = gameDir;
        new Minecraft();
        // Only the first fabric.mod.json on the class path is read, while Fabric Loader gathers
        // the entrypoints of every loaded mod.
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    public static String run(String line) {
        String[] words = line.split("\\s+");
        Minecraft mc = Minecraft.getInstance();
        try {
            switch (words[0]) {
                case "size" -> {
                    mc.getWindow().guiScaledWidth = Integer.parseInt(words[1]);
                    mc.getWindow().guiScaledHeight = Integer.parseInt(words[2]);
                    return "window " + words[1] + "x" + words[2];
                }
                case "wear" -> {
                    EquipmentSlot slot = EquipmentSlot.valueOf(words[1].toUpperCase(Locale.ROOT));
                    ItemStack stack = words[2].equals("none") ? ItemStack.EMPTY
                            : new ItemStack(words[2], Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                    mc.player.setItemSlot(slot, stack);
                    return words[1] + ": " + stack;
                }
                case "f1" -> {
                    mc.gui.hud.hidden = !mc.gui.hud.hidden;
                    return mc.gui.hud.hidden ? "HUD hidden" : "HUD shown";
                }
                case "frame" -> {
                    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                    HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(graphics, DELTA_TRACKER));
                    return graphics.calls.isEmpty() ? "nothing drawn" : String.join("\n", graphics.calls);
                }
                // As Mod Menu does when the mod's config button is clicked in its list of mods.
                case "modmenu" -> mc.gui.setScreen(((ModMenuApi) entrypoints("modmenu").get(0))
                        .getModConfigScreenFactory().create(new Screen(Component.literal("Mods"))));
                case "click" -> widget(mc.gui.screen, line.substring(5).trim()).click(0.5D);
                case "slide" -> widget(mc.gui.screen, line.substring(5, line.lastIndexOf(' ')).trim())
                        .click(Double.parseDouble(words[words.length - 1]));
                case "esc" -> mc.gui.screen.onClose();
                default -> {
                    return COMMANDS;
                }
            }
        } catch (RuntimeException e) {
            return "cannot " + line + ": " + e + "\n" + COMMANDS;
        }
        Screen screen = mc.gui.screen;
        if (screen == null) {
            return "no screen";
        }
        StringBuilder shown = new StringBuilder("screen " + screen.getTitle().getString());
        screen.widgets.forEach(widget -> shown.append("\n  ").append(widget));
        return shown.toString();
    }

    private static AbstractWidget widget(Screen screen, String text) {
        return screen.widgets.stream().filter(widget -> widget.getMessage().getString().startsWith(text)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no widget " + text));
    }

    private static List<Object> entrypoints(String key) {
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            List<Object> made = new ArrayList<>();
            // A key with no entrypoints gives a null array and a NullPointerException, which the
            // catch below does not take, unlike Fabric Loader, which returns an empty list.
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                // Each entry must be a plain class name with a public no-argument constructor;
                // Fabric Loader also takes object entries with a value and an adapter, which make
                // getAsString throw here.
                made.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
            return made;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make the " + key + " entrypoints", e);
        }
    }
}
