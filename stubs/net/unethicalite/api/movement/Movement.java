package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

// Stand-in for the client's movement: walking clicks a tile.
public class Movement {
    public static void walkTo(WorldPoint tile) {
        Static.getEventBus().post(new MenuActionProcessed("Walk here", "", tile));
    }

    // False while the local player moves.
    public static boolean shouldWalk() {
        return !Players.getLocal().isMoving();
    }
}
