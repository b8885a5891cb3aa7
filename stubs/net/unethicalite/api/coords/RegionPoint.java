package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

// Stand-in for the client's point within a 64 by 64 tile region.
public record RegionPoint(int x, int y, int plane, int regionId) {
    public WorldPoint toWorld() {
        return new WorldPoint((regionId >> 8) * 64 + x, (regionId & 255) * 64 + y, plane);
    }
}
