/*
 * Checks fish fight behaviour through Fish and its FightBehavior. The fish helper picks a species
 * by fight key, and tests start a fight with initFight or a nibble, then sample pull, stamina and
 * status at chosen times in milliseconds.
 */
package com.calvotra.fishin2go.gameobjects.fightbehaviors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.Tacklebox;
import com.calvotra.fishin2go.gameobjects.Fish;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FightBehaviorTest {

    /**
     * Returns a fish of the first species in values() order that uses this fight key.
     */
    private static Fish fish(int fightKey, float weight) {
        for (FishSpecies s : FishSpecies.values())
            if (s.getFightBehaviorKey() == fightKey)
                return new Fish(s, weight);
        // Fails the test if no species uses the key.
        throw new AssertionError("no species fights as " + fightKey);
    }

    @Test
    public void everyFamilyBoltsWhenHookedAndHeavierFishPullHarder() {
        Set<Class<?>> families = new HashSet<Class<?>>();
        Set<Float> pullsPerLb = new HashSet<Float>();
        // Walks every key from bass to Amazon catfish as a contiguous range; each must belong to
        // some species.
        for (int key = Fish.FIGHTBEHAVIOR_BASS; key <= Fish.FIGHTBEHAVIOR_AMAZCATFISH; key++) {
            Fish light = fish(key, 5f), heavy = fish(key, 50f);
            GameState gs = new GameState();
            // Set to a nonzero value so the check below shows that initFight resets it to 0.
            gs.fightTime = 1234;
            light.initFight(1000, gs);
            heavy.initFight(1000, gs);
            assertEquals(0, gs.fightTime);
            assertEquals(FightBehavior.STATUS_RUNNING, light.getFightStatus());
            // The pull is sampled 100 ms after the fight starts at 1000.
            float pull = light.getFightBehavior().getPull(1100);
            assertTrue(heavy.getFightBehavior().getPull(1100) > pull);
            assertTrue(light.getFightStatsString().contains("冲刺1次"));
            families.add(light.getFightBehavior().getClass());
            pullsPerLb.add(pull);
        }
        // The keys must map to 8 different behaviour classes.
        assertEquals(8, families.size());
        // The 5 lb pulls must differ between keys, so the families differ in strength.
        assertTrue(pullsPerLb.size() > 1);
    }

    @Test
    public void aFishTiresAndThenPullsLess() {
        Fish fish = fish(Fish.FIGHTBEHAVIOR_SHARK, 300f);
        fish.initFight(0, new GameState());
        FightBehavior fb = fish.getFightBehavior();
        float fresh = fb.getPull(10);
        // One hour in milliseconds, long enough for stamina to fall to its floor.
        long late = 3600 * 1000;
        float tired = fb.getPull(late);
        assertEquals(FightBehavior.STATUS_TIRED, fb.getStatus());
        assertEquals(FightBehavior.MIN_STAMINA, fb.getStamina(late), 0.0001f);
        // A tired fish pulls with less than half its fresh pull and no longer takes line.
        assertTrue(tired < fresh / 2);
        assertFalse(fb.isTakingLine());
    }

    @Test
    public void aNibbleBuzzesOnlyWithVibrationOn() {
        Context ctx = RuntimeEnvironment.getApplication();
        Tacklebox.createAndStock();
        Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);

        // With vibration off, the nibble must not vibrate.
        Global.prefsVibrate = false;
        Fish fish = fish(Fish.FIGHTBEHAVIOR_CATFISH, 10f);
        fish.nibble(ctx, Tacklebox.getLure(0));
        assertEquals(FightBehavior.STATUS_NIBBLING, fish.getFightStatus());
        assertFalse(shadowOf(vibrator).isVibrating());
        long nibble = fish.getFightBehavior().getNibbleTime();
        // The nibble time lies between 1500 and 6000 ms inclusive.
        assertTrue(nibble >= 1500 && nibble <= 6000);

        Global.prefsVibrate = true;
        fish.nibble(ctx, Tacklebox.getLure(0));
        // With vibration on, the second nibble leaves a vibration pattern on the shadow.
        assertNotEquals(null, shadowOf(vibrator).getPattern());
    }
}
