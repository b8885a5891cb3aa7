package net.unethicalite.api.movement.pathfinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;

// Stand-in for the client's pathfinder: nothing blocks in the stand-in world, so the path steps straight,
// diagonally first, from the first start tile to the target.
public class Pathfinder {
    private final List<WorldPoint> starts;
    private final WorldPoint target;

    public Pathfinder(LocalCollisionMap collisionMap, Map transportLinks, List<WorldPoint> starts, WorldPoint target,
            boolean avoidWilderness) {
        this.starts = starts;
        this.target = target;
    }

    public List<WorldPoint> find() {
        List<WorldPoint> path = new ArrayList<>();
        WorldPoint tile = starts.get(0);
        path.add(tile);
        while (!tile.equals(target)) {
            tile = new WorldPoint(tile.x() + Integer.signum(target.x() - tile.x()),
                    tile.y() + Integer.signum(target.y() - tile.y()), target.plane());
            path.add(tile);
        }
        return path;
    }
}
