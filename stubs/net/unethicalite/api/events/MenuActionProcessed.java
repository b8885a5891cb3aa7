package net.unethicalite.api.events;

import net.runelite.api.coords.WorldPoint;

// Stand-in for the client's event: posted once the client has processed a menu action.
public record MenuActionProcessed(String option, String target, WorldPoint tile) {
}
