package net.unethicalite.api.movement.pathfinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

// Stand-in for the client's walker: the stand-in world has no transports, and walking along a path clicks its last tile.
public class Walker {
    public static Map<WorldPoint, List<WorldPoint>> buildTransportLinks() {
        return new HashMap<>();
    }

    public static void walkAlong(List<WorldPoint> path, Map<WorldPoint, List<WorldPoint>> transportLinks) {
        if (!path.isEmpty()) {
            Movement.walkTo(path.get(path.size() - 1));
        }
    }
}
