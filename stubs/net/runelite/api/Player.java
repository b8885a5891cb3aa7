package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

// Stand-in for the game client's player: its combat level, tile, whether it moves and whom it interacts with.
public record Player(int combatLevel, WorldPoint worldLocation, boolean moving, NPC interacting) implements Locatable {
    public int getCombatLevel() {
        return combatLevel;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public boolean isMoving() {
        return moving;
    }

    public NPC getInteracting() {
        return interacting;
    }
}
