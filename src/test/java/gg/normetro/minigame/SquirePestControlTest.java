/*
 * Drives the SquirePestControl plugin through a PluginRunner: lines set the player, NPCs, objects,
 * widgets and config, and then ticks are posted. Each test gets a fresh runner, and the test
 * registers itself on the runner's EventBus, so every MenuActionProcessed the plugin causes lands
 * in actions. The assertions read those actions, the overlay list, the plugin's counters or the
 * last painted frame. Each tick line sleeps 600 ms before posting, so tests with many ticks take
 * seconds.
 */
package gg.normetro.minigame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.boat.BoatTarget;
import app.boat.Direction;
import app.boat.PathingHelper;

import gg.normetro.minigame.overlay.InfoBox;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginRunner;
import net.unethicalite.api.events.MenuActionProcessed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SquirePestControlTest {
    /**
     * JUnit 5 makes a new instance for each test by default, so actions starts empty every time.
     */
    private final List<MenuActionProcessed> actions = new ArrayList<>();
    private PluginRunner runner;
    private SquirePestControl plugin;

    @BeforeEach
    void start() throws Exception {
        runner = new PluginRunner(SquirePestControl.class.getName());
        plugin = (SquirePestControl) runner.plugin;
        // This registers after the plugin, so the plugin's handlers run first on each event, and
        // each interact post reaches this listener within the same tick.
        runner.eventBus.register(this);
    }

    @Subscribe
    public void onMenuActionProcessed(MenuActionProcessed event) {
        actions.add(event);
    }

    private void run(String... lines) throws Exception {
        for (String line : lines) {
            runner.run(line);
        }
    }

    private List<String> targets() {
        // An NPC action targets its name and an object action its id as text, so a boarded boat
        // shows up as, say, "14315".
        return actions.stream().map(MenuActionProcessed::target).toList();
    }

    private boolean frameIsBlank() {
        // True when every pixel of the 300 by 200 frame has zero RGB, that is, nothing was painted
        // on the black image that each tick creates.
        return Arrays.stream(runner.frame.getRGB(0, 0, 300, 200, null, 0, 300)).allMatch(rgb -> (rgb & 0xFFFFFF) == 0);
    }

    @Test
    void startAddsTheInfoBoxAndRunsTheTasksEachTick() throws Exception {
        assertInstanceOf(InfoBox.class, runner.overlayManager.getOverlays().get(0));
        // A level 40 player with the novice gangplank one tile away boards it on the first tick.
        run("player 40 0 0", "object 14315 1 0", "tick");
        assertEquals(List.of("14315"), targets());
    }

    @Test
    void turningOffStopsTheTasksAndRemovesTheInfoBox() throws Exception {
        // stop runs shutDown and unregisters the plugin, so the later tick reaches no task.
        run("stop", "player 40 0 0", "object 14315 1 0", "tick");
        assertTrue(runner.overlayManager.getOverlays().isEmpty());
        assertTrue(actions.isEmpty());
    }

    @Test
    void firstPointsReadingIsTheBaselineAndLaterOnesGiveTheGain() throws Exception {
        // This puts text x3 on group 407 child 5; the first reading, 3, becomes the baseline with
        // a gain of 0, then x7 gives 7 - 3 = 4 while the baseline stays 3.
        run("widget 407 5 x3", "tick");
        assertEquals(3, plugin.getPreviousPests());
        assertEquals(0, plugin.getPestDelta());
        run("widget 407 5 x7", "tick");
        assertEquals(3, plugin.getPreviousPests());
        assertEquals(4, plugin.getPestDelta());
    }

    @Test
    void reaching4000PointsStopsThePlugin() throws Exception {
        // At 3999 the plugin keeps its one overlay; at 4000 the next tick stops it, so the boat
        // set up afterwards is never clicked.
        plugin.setRemainingPests(3999);
        run("tick");
        assertEquals(1, runner.overlayManager.getOverlays().size());
        plugin.setRemainingPests(4000);
        run("tick", "player 40 0 0", "object 14315 1 0", "tick");
        assertTrue(runner.overlayManager.getOverlays().isEmpty());
        assertTrue(actions.isEmpty());
    }

    @Test
    void boardsTheBoatOfTheHighestBracketReached() throws Exception {
        // direction is static and outlives each test, so it is cleared before checking that
        // boarding sets it.
        PathingHelper.direction = null;
        // Combat 75 reaches the intermediate bracket at 70, so 25631 at 5 tiles wins over the
        // novice plank at 1 tile; the veteran plank, also 1 tile away, needs 100.
        run("player 75 0 0", "object 14315 1 0", "object 25631 5 0", "object 25632 1 1", "tick");
        assertEquals(List.of("25631"), targets());
        assertNotNull(PathingHelper.direction);
    }

    @Test
    void bracketFollowsTheCombatLevel() throws Exception {
        // Checks both edges of each bracket, and below them 39, under the novice 40, gives null.
        Map<Integer, BoatTarget> brackets = Map.of(40, BoatTarget.NOVICE, 69, BoatTarget.NOVICE,
                70, BoatTarget.INTERMEDIATE, 99, BoatTarget.INTERMEDIATE, 100, BoatTarget.VETERAN);
        for (Map.Entry<Integer, BoatTarget> bracket : brackets.entrySet()) {
            run("player " + bracket.getKey() + " 0 0");
            assertEquals(bracket.getValue(), new PathingHelper().getBestCombatBracket());
        }
        run("player 39 0 0");
        assertNull(new PathingHelper().getBestCombatBracket());
    }

    @Test
    void waitsOneTickAfterBoarding() throws Exception {
        // With the plank still there, two ticks give only one click because the tick after
        // boarding is skipped, and the third tick clicks again.
        run("player 40 0 0", "object 14315 1 0", "tick", "tick");
        assertEquals(1, actions.size());
        run("tick");
        assertEquals(2, actions.size());
    }

    @Test
    void doesNotBoardWhileMovingInTheBoatOrInAGame() throws Exception {
        // Three cases: the player is moving, the boat widget 407 0 is shown, or the game widget
        // 408 0 is shown; the novice plank is clicked in none of them.
        run("object 14315 1 0", "player 40 0 0 moving", "tick");
        run("player 40 0 0", "widget 407 0", "tick");
        run("hide 407 0", "widget 408 0", "tick");
        assertFalse(targets().contains("14315"));
    }

    @Test
    void attacksAPestInAGame() throws Exception {
        run("player 90 0 0", "widget 408 0", "npc Brawler 1 0 Attack", "tick");
        assertEquals(List.of("Brawler"), targets());
    }

    @Test
    void targetsWithinRangeByPriorityAndNotDead() throws Exception {
        // Goblin is not a pest, and the Spinner at 16 tiles loses to the Brawler at 15, so 15 is
        // within reach and 16 is not. With the NPCs left in place, the Portal at 3 tiles comes
        // next, then the Spinner at (5, 5), 5 tiles off, beats both on priority.
        run("player 90 0 0", "widget 408 0", "npc Spinner 16 0 Attack", "npc Goblin 1 0 Attack",
                "npc Brawler 15 0 Attack", "tick");
        run("npc Portal 3 0 Attack", "tick");
        run("npc Spinner 5 5 Attack", "tick");
        assertEquals(List.of("Brawler", "Portal", "Spinner"), targets());
        // An adjacent dead Spinner is skipped, so the count stays at 3.
        run("clear", "widget 408 0", "npc Spinner 1 0 dead Attack", "tick");
        assertEquals(3, actions.size());
    }

    @Test
    void walksToAPestThatCannotBeReached() throws Exception {
        // An unreachable NPC gets a walk to its tile (5, 0, 0) instead, with no target name.
        run("player 90 0 0", "widget 408 0", "npc Brawler 5 0 unreachable Attack", "tick");
        assertEquals(new WorldPoint(5, 0, 0), actions.get(0).tile());
        assertEquals("", actions.get(0).target());
    }

    @Test
    void doesNotFightWhileInteractingMovingOrOutsideAGame() throws Exception {
        // An interacting player, then a moving one, then one outside a game each keep the adjacent
        // Brawler from being attacked.
        run("npc Brawler 1 0 Attack", "widget 408 0", "player 90 0 0 interacting Brawler", "tick");
        run("player 90 0 0 moving", "tick");
        run("hide 408 0", "player 30 0 0", "tick");
        assertTrue(actions.isEmpty());
    }

    @Test
    void headsForThePortalChosenOnBoarding() throws Exception {
        // Boarding with the plank one tile north picks a direction, and the game's next action
        // walks to that direction's portal tile; after direction is cleared, a tick in the game
        // still walks to the portal of whichever direction is then set.
        run("player 40 2650 2590", "object 14315 2650 2591", "tick", "clear", "widget 408 0", "tick");
        Map<Direction, WorldPoint> portals = Map.of(Direction.WEST, new WorldPoint(2636, 2593, 0),
                Direction.EAST, new WorldPoint(2670, 2593, 0), Direction.SOUTH, new WorldPoint(2656, 2578, 0));
        assertEquals(portals.get(PathingHelper.direction), actions.get(1).tile());
        PathingHelper.direction = null;
        run("clear", "widget 408 0", "tick");
        assertEquals(portals.get(PathingHelper.direction), actions.get(2).tile());
    }

    @Test
    void infoBoxDrawsUnlessItsSettingHidesIt() throws Exception {
        // The first tick paints the info box, so some pixel is not black; setting disablePaint to
        // true leaves the next frame black.
        run("tick");
        assertFalse(frameIsBlank());
        run("config squirepestcontrol disablePaint true", "tick");
        assertTrue(frameIsBlank());
    }

    @Test
    void perHourScalesTheGainToTheTimeSinceStart() throws Exception {
        run("tick");
        InfoBox infoBox = (InfoBox) runner.overlayManager.getOverlays().get(0);
        // The elapsed times before and after the call bound the result: 10 points over t ms scale
        // to 10 × 3,600,000 / t per hour.
        long before = Duration.between(plugin.getStarted(), Instant.now()).toMillis();
        long perHour = infoBox.perHour(10);
        long after = Duration.between(plugin.getStarted(), Instant.now()).toMillis();
        assertTrue(perHour <= 36_000_000 / before && perHour >= 36_000_000 / after, String.valueOf(perHour));
    }

    @Test
    void printsEachMenuAction() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is restored in finally, so a failing run cannot leave later tests printing
        // into the buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            run("player 40 0 0", "object 14315 1 0", "tick");
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains(actions.get(0).toString()));
    }
}
