// The stand-in game's console: loads the mods through the stand-in loader, prints the render
// layers and the creative tabs, makes one player in the overworld and reads commands, one a line,
// from standard input, printing what happened after each.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Console {
    private final MinecraftServer server = new MinecraftServer(System.nanoTime());
    private final class_3222 player = new class_3222(server, server.worlds.get(class_1937.field_25179), 0.5, 64, 0.5);

    public static void main(String[] args) throws IOException {
        Loader.start();
        System.out.println("render layers: " + BlockRenderLayerMap.INSTANCE.layers);
        ItemGroupEvents.EVENTS.keySet().forEach(tab -> System.out.println("creative tab " + tab + ": " + ItemGroupEvents.build(tab).stacks));
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; line != null && !line.trim().equals("quit"); line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                try {
                    console.run(line.trim().split("\\s+"));
                } catch (IllegalArgumentException | IndexOutOfBoundsException error) {
                    System.out.println("  error: " + (error instanceof IndexOutOfBoundsException ? "missing argument" : error.getMessage()));
                }
            }
            console.server.log.forEach((event, count) -> System.out.println("  " + event + (count > 1 ? " x" + count : "")));
            console.server.log.clear();
        }
    }

    private void run(String[] words) {
        class_3218 world = player.method_51469();
        switch (words[0]) {
            case "give" -> {
                // Replaces the main hand with one item; vanilla give names a target and adds to
                // the inventory.
                class_1792 item = class_7923.field_41178.method_10223(class_2960.parse(words[1]));
                require(item != null, "unknown item " + words[1]);
                player.setMainHand(new class_1799(item));
            }
            case "use" -> {
                if (words.length > 1) {
                    world.method_8320(pos(words, 1)).onUse(world, pos(words, 1), player);
                } else {
                    held().use(world, player, class_1268.field_5808);
                }
            }
            case "place" -> {
                require(held().getItem() instanceof class_1747, held().getItem() + " is not a block");
                ((class_1747) held().getItem()).place(world, pos(words, 1));
            }
            case "setblock" -> {
                class_2248 block = class_7923.field_41175.method_10223(class_2960.parse(words[4]));
                require(block != null, "unknown block " + words[4]);
                world.method_8652(pos(words, 1), block.method_9564(), 3);
            }
            case "summon" -> {
                double x = number(words[2]), y = number(words[3]), z = number(words[4]);
                class_1297 entity = switch (words[1]) {
                    case "minecraft:zombie" -> new class_1309(words[1], world, x, y, z);
                    case "minecraft:arrow" -> new class_1676(words[1], world, x, y, z);
                    default -> throw new IllegalArgumentException("unknown entity " + words[1]);
                };
                // Three more numbers set the velocity, where vanilla summon takes a Motion tag.
                if (words.length > 5) {
                    entity.method_18799(new class_243(number(words[5]), number(words[6]), number(words[7])));
                }
            }
            case "tp" -> {
                // An optional dimension before the coordinates picks the world; vanilla tp has no
                // such argument.
                class_3218 to = words.length > 4 ? server.worlds.get(class_5321.<class_1937>of("dimension", words[1])) : world;
                require(to != null, "unknown dimension " + words[1]);
                int at = words.length - 3;
                player.moveTo(to, number(words[at]), number(words[at + 1]), number(words[at + 2]));
            }
            // Sets health straight to health minus the amount; vanilla damage names a target and
            // calls the entity's normal damage handling.
            case "damage" -> player.method_6033(player.method_6032() - (float) number(words[1]));
            case "tick" -> {
                // Runs the ticks at once; vanilla tick needs a subcommand such as step.
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    server.tick();
                }
                System.out.println("  game time " + server.method_3780());
            }
            // Prints every entity of every world, where vanilla data reads one target's data.
            case "data" -> server.worlds.values().forEach(each -> each.entities.forEach(this::describe));
            case "tooltip" -> {
                List<class_2561> lines = new ArrayList<>();
                held().getItem().method_7851(held(), class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
                lines.forEach(line -> System.out.println("  " + line));
            }
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    private void describe(class_1297 entity) {
        String text = entity + " in " + entity.method_37908().method_27983() + " at " + entity.method_19538() + " velocity "
                + entity.method_18798() + " yaw " + entity.method_36454() + " pitch " + entity.method_36455() + " fire "
                + entity.method_20802() + " air " + entity.method_5669() + " age " + entity.field_6012;
        if (entity instanceof class_1309 living) {
            text += " health " + living.method_6032() + " effects " + living.effects.values();
        }
        if (entity instanceof class_3222 self) {
            class_1799 stack = self.method_5998(class_1268.field_5808);
            text += " food " + self.method_7344().method_7586() + " saturation " + self.method_7344().method_7589() + " holding "
                    + (stack == null ? "nothing" : stack + " cooling down " + self.method_7357().remaining(stack.getItem()));
        }
        System.out.println("  " + text);
    }

    private class_1799 held() {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        require(stack != null && !stack.isEmpty(), "nothing held");
        return stack;
    }

    private static class_2338 pos(String[] words, int from) {
        return class_2338.ofFloored(number(words[from]), number(words[from + 1]), number(words[from + 2]));
    }

    private static double number(String word) {
        // Accepts plain numbers only, not the ~ and ^ relative forms of vanilla commands.
        return Double.parseDouble(word);
    }

    private static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
