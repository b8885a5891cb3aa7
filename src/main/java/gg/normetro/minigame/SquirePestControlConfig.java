/*
 * Declares one setting, read through ConfigManager under the squirepestcontrol group, that hides
 * the info box when true and is off until set.
 */
package gg.normetro.minigame;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squirepestcontrol")
public interface SquirePestControlConfig extends Config {
   @ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Hides the info box")
   default boolean disablePaint() {
      return false;
   }
}
