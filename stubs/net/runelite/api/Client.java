package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.widgets.Widget;

// Stand-in for the game client: holds the small game world that every other stand-in answers from.
// The world is not instanced and its scene starts at the world's origin.
public class Client {
    private Player localPlayer;
    private final List<NPC> npcs = new ArrayList<>();
    private final List<TileObject> objects = new ArrayList<>();
    private final Map<Integer, Widget> widgets = new HashMap<>();

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public void setLocalPlayer(Player localPlayer) {
        this.localPlayer = localPlayer;
    }

    public List<NPC> getNpcs() {
        return npcs;
    }

    public List<TileObject> getObjects() {
        return objects;
    }

    // The widgets shown, by group << 16 | child.
    public Map<Integer, Widget> getWidgets() {
        return widgets;
    }

    public int getBaseX() {
        return 0;
    }

    public int getBaseY() {
        return 0;
    }

    public int getPlane() {
        return localPlayer.getWorldLocation().plane();
    }
}
