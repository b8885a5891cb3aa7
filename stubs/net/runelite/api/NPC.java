package net.runelite.api;

import java.util.Arrays;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

// Stand-in for the game client's NPC: name, tile, dead or not, reachable or not, and its actions in the game's
// five menu slots, the unnamed ones null.
public record NPC(String name, WorldPoint worldLocation, boolean dead, boolean reachable, String... actions)
        implements Locatable {
    public NPC {
        actions = Arrays.copyOf(actions, 5);
    }

    public String getName() {
        return name;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public boolean isDead() {
        return dead;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(Arrays.asList(actions)::contains);
    }

    public void interact(String action) {
        Static.getEventBus().post(new MenuActionProcessed(action, name, worldLocation));
    }
}
