package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Locatable;

// Stand-in for the game client's tile of the world.
public record WorldPoint(int x, int y, int plane) implements Locatable {
    // The stand-in world is not instanced: a point has only itself as its copy.
    public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint worldPoint) {
        return List.of(worldPoint);
    }

    @Override
    public WorldPoint getWorldLocation() {
        return this;
    }

    // Tiles apart along the longer axis, or Integer.MAX_VALUE on another plane.
    public int distanceTo(Locatable other) {
        WorldPoint point = other.getWorldLocation();
        if (point.plane != plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(point.x - x), Math.abs(point.y - y));
    }
}
