package net.runelite.client.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in for the game client's annotation: how a plugin is listed.
@Retention(RetentionPolicy.RUNTIME)
public @interface PluginDescriptor {
    String name();

    boolean enabledByDefault() default true;
}
