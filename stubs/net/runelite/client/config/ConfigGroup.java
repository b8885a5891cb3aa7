package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in for the game client's annotation: the group that a config's keys belong to.
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigGroup {
    String value();
}
