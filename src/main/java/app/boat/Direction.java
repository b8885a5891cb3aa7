package app.boat;

// The ways to a portal that PathingHelper knows.
public enum Direction {
    WEST,
    EAST,
    SOUTH
}
