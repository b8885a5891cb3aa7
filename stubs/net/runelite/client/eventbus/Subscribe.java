package net.runelite.client.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in for the game client's annotation: marks a method that the EventBus calls with its one parameter's events.
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
}
