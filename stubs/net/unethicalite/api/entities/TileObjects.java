package net.unethicalite.api.entities;

import java.util.Comparator;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

// Stand-in for the client's tile object queries.
public class TileObjects {
    // The object with that id nearest to the local player, or null.
    public static TileObject getNearest(int id) {
        return Static.getClient().getObjects().stream()
                .filter(object -> object.id() == id)
                .min(Comparator.comparingInt(object -> object.getWorldLocation().distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
