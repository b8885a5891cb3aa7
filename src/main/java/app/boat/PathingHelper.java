package app.boat;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

public class PathingHelper {
    public static Direction direction;

    private static final Random random = new Random();

    static {
        initConstants();
    }

    // Picks the instanced copy of the point that lies closest to the current scene base.
    public static WorldPoint toLocalWorldPoint(RegionPoint regionPoint) {
        if (isNull(regionPoint)) return null;
        WorldPoint worldPoint = regionPoint.toWorld();
        Client client = Static.getClient();
        Collection<WorldPoint> instancePoints = WorldPoint.toLocalInstance(client, worldPoint);
        return instancePoints.stream()
                .min(Comparator.comparingInt(e -> e.distanceTo(new WorldPoint(client.getBaseX(), client.getBaseY(), client.getPlane()))))
                .orElse(worldPoint);
    }

    public boolean isKnightInfoVisible() {
        return (isNotNull(Widgets.get(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER)) ? constants[0] : constants[1]) != 0;
    }

    private void walkToRegion(int x, int y, int plane) {
        Map links = Walker.buildTransportLinks();
        Pathfinder pathfinder = new Pathfinder(
                new LocalCollisionMap(Static.getGlobalCollisionMap(),
                        constants[1] != 0),
                links,
                List.of(Players.getLocal().getWorldLocation()),
                toLocalWorldPoint(new RegionPoint(x, y, plane, constants[7])),
                RegionManager.avoidWilderness()
        );
        List<WorldPoint> path = pathfinder.find();
        Walker.walkAlong(path, links);
    }

    // Highest bracket whose level requirement the local player meets.
    public BoatTarget getBestCombatBracket() {
        int combatLevel = Players.getLocal().getCombatLevel();
        return Arrays.stream(BoatTarget.values())
                .filter(bracket -> (isAtMost(bracket.getMinCombatLevel(), combatLevel)) ? constants[0] != 0 : constants[1] != 0)
                .max(Comparator.comparing(BoatTarget::getMinCombatLevel))
                .orElse(null);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    public void walkToDirection() {
        if (isNull(direction)) direction = randomDirection();
        switch (direction) {
            case WEST:
                walkToRegion(constants[4], constants[3], constants[1]);
                break;
            case EAST:
                walkToRegion(constants[2], constants[3], constants[1]);
                break;
            case SOUTH:
                walkToRegion(constants[5], constants[6], constants[1]);
                break;
        }
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isAtMost(int value, int limit) {
        return value <= limit;
    }

    public Direction randomDirection() {
        return Direction.values()[random.nextInt(Direction.values().length)];
    }

    public boolean isBoatInfoVisible() {
        return (isNotNull(Widgets.get(WidgetInfo.PEST_CONTROL_BOAT_INFO)) ? constants[0] : constants[1]) != 0;
    }

    // Flag values, region coordinates and the region id used when walking.
    private static void initConstants() {
        constants = new int[8];
        constants[0] = 1;
        constants[1] = (0xAA ^ 0xBE) & ~(0x24 ^ 0x30);
        constants[2] = 46;
        constants[3] = 33;
        constants[4] = 12;
        constants[5] = 32;
        constants[6] = 18;
        constants[7] = 10536;
    }
    private static int[] constants;
}
