package net.unethicalite.api.movement.pathfinder;

// Stand-in for the client's map of blocked tiles: the stand-in world has none.
public class GlobalCollisionMap {
}
