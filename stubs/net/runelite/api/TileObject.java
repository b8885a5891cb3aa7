package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

// Stand-in for the game client's tile object: an id on a tile.
public record TileObject(int id, WorldPoint worldLocation) implements Locatable {
    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void interact(String action) {
        Static.getEventBus().post(new MenuActionProcessed(action, String.valueOf(id), worldLocation));
    }
}
