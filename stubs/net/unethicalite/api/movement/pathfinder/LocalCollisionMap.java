package net.unethicalite.api.movement.pathfinder;

// Stand-in for the client's collision map for one search: nothing blocks in the stand-in world.
public class LocalCollisionMap {
    public LocalCollisionMap(GlobalCollisionMap collisionMap, boolean blockDoors) {
    }
}
