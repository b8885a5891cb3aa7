package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

// Stand-in for the game client's start: loads the plugin named on the command line through Guice, starts it,
// registers it on the EventBus and drives it from the lines typed on standard input (see README.md).
public class PluginRunner {
    public final Client client = new Client();
    public final EventBus eventBus = new EventBus();
    public final ConfigManager configManager = new ConfigManager();
    public final OverlayManager overlayManager = new OverlayManager();
    public final Plugin plugin;
    public BufferedImage frame = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);

    public PluginRunner(String pluginClass) throws Exception {
        Static.set(client, eventBus);
        // A local player exists before the plugin starts, so it is never null in this stub, unlike
        // RuneLite, whose getLocalPlayer gives null while logged out.
        client.setLocalPlayer(new Player(3, new WorldPoint(0, 0, 0), false, null));
        Injector injector = Guice.createInjector(binder -> {
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        });
        Class<Plugin> type = (Class<Plugin>) Class.forName(pluginClass).asSubclass(Plugin.class);
        plugin = type.getDeclaredConstructor().newInstance();
        injector.createChildInjector(binder -> {
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        });
        plugin.startUp();
        eventBus.register(plugin);
    }

    public void run(String line) throws Exception {
        List<String> words = Arrays.asList(line.trim().split("\\s+"));
        switch (words.get(0)) {
            case "player":
                int interacting = words.indexOf("interacting");
                client.setLocalPlayer(new Player(Integer.parseInt(words.get(1)), tile(words), words.contains("moving"),
                        interacting < 0 ? null : new NPC(words.get(interacting + 1), tile(words), false, true)));
                break;
            case "npc":
                List<String> actions = words.subList(4, words.size()).stream()
                        .filter(word -> !word.equals("dead") && !word.equals("unreachable")).toList();
                client.getNpcs().add(new NPC(words.get(1), tile(words), words.contains("dead"),
                        !words.contains("unreachable"), actions.toArray(new String[0])));
                break;
            case "object":
                client.getObjects().add(new TileObject(Integer.parseInt(words.get(1)), tile(words)));
                break;
            case "widget":
                client.getWidgets().put(widgetId(words), new Widget(String.join(" ", words.subList(3, words.size()))));
                break;
            case "hide":
                client.getWidgets().remove(widgetId(words));
                break;
            case "config":
                configManager.setConfiguration(words.get(1), words.get(2), words.get(3));
                break;
            case "clear":
                client.getNpcs().clear();
                client.getObjects().clear();
                client.getWidgets().clear();
                break;
            case "tick":
                // Each tick also repaints every overlay once onto a new black 300 by 200 image,
                // whereas RuneLite paints overlays on every client frame, apart from game ticks.
                Thread.sleep(600);
                eventBus.post(new GameTick());
                frame = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
                Graphics2D graphics = frame.createGraphics();
                for (OverlayPanel overlay : List.copyOf(overlayManager.getOverlays())) {
                    overlay.render(graphics);
                }
                graphics.dispose();
                break;
            case "frame":
                ImageIO.write(frame, "png", new File(words.get(1)));
                break;
            case "stop":
                plugin.shutDown();
                eventBus.unregister(plugin);
                break;
            default:
                System.out.println("Unknown line: " + line);
        }
    }

    private static WorldPoint tile(List<String> words) {
        return new WorldPoint(Integer.parseInt(words.get(2)), Integer.parseInt(words.get(3)), 0);
    }

    private static int widgetId(List<String> words) {
        return Integer.parseInt(words.get(1)) << 16 | Integer.parseInt(words.get(2));
    }

    public static void main(String[] args) throws Exception {
        PluginRunner runner = new PluginRunner(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank() && !line.startsWith("#")) {
                runner.run(line);
            }
        }
    }
}
