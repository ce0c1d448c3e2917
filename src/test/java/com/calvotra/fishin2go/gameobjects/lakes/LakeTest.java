/*
 * Tests the rules Lake code enforces, run under Robolectric. setUp stocks the Tacklebox,
 * initialises Global with the application context and clears Global.profile, so every test starts
 * without a profile. The tests cover stocking through stockSpecies and stockFish, counting
 * challenges against a ProfileState, matching a GameState catch to challenge ids with
 * checkChallenges, and sound timers, whose plays are read back from the SoundPool's Robolectric
 * shadow.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.Tacklebox;
import com.calvotra.fishin2go.gameobjects.Fish;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.gameobjects.lures.LureObject;
import com.calvotra.fishin2go.misc.GameState;
import com.calvotra.fishin2go.misc.ProfileState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The rules every lake rests on: stocking, challenge counts, unlocking and sounds. */
@RunWith(RobolectricTestRunner.class)
public class LakeTest {
	private Context mCtx;

	@Before
	public void setUp() {
		mCtx = RuntimeEnvironment.getApplication();
		Tacklebox.createAndStock();
		Global.init(mCtx, 480, 800);
		// Global is static and outlives a test, so a profile set by an earlier test would
		// otherwise leak into stocking and challenge checks.
		Global.profile = null;
	}

	@Test
	public void stockingKeepsBandsInsideSpeciesLimitsUnlessToldNot() {
		Lake lake = new TalonLake();
		// Brown trout weigh 1-41 and lake trout 2-72.
		lake.stockSpecies(FishSpecies.BROWN_TROUT, 50, 26f, 50f);
		// The 0-3 band starts below the lake trout minimum of 2, so the loop expects weights
		// clipped to 2-3. Brown trout asked for 26-50 are capped at 41.
		lake.stockSpecies(FishSpecies.LAKE_TROUT, 50, 0f, 3f);
		for (Fish f : lake.getFish()) {
			float min = f.getSpecies() == FishSpecies.BROWN_TROUT ? 26f : 2f;
			float max = f.getSpecies() == FishSpecies.BROWN_TROUT ? 41f : 3f;
			assertTrue(f.getWeight() >= min && f.getWeight() <= max);
		}
		lake.getFish().clear();
		lake.stockSpecies(FishSpecies.BROWN_TROUT, 50, 26f, 50f, false);
		float heaviest = 0;
		for (Fish f : lake.getFish()) {
			assertTrue(f.getWeight() >= 26f && f.getWeight() <= 50f);
			heaviest = Math.max(heaviest, f.getWeight());
		}
		assertTrue(heaviest > 41f);

		// Restocking replaces the fish instead of adding to them.
		lake.stockFish();
		// If stockFish added fish instead of replacing them, a first stocking above 30 would leave
		// more than 60 after the second call, far over the bound of 39.
		int stocked = lake.getFish().size();
		lake.stockFish();
		assertTrue(stocked > 30 && lake.getFish().size() <= 39);
	}

	@Test
	public void halfTheChallengesDoneStocksMongerIslandsLargestStingray() {
		ProfileState p = new ProfileState("Ann", 100);
		for (int lake = 0; lake < LakeIds.NUM_LAKES; lake++)
			for (int ch = 0; ch < 20; ch++)
				p.addLakeChallenge(lake, ch);
		// The profile has to be in Global before stockFish runs, because the expected count of 9
		// stingrays depends on the progress it holds.
		Global.profile = p;
		Lake monger = new MongerIsland();
		monger.stockFish();
		int stingrays = 0;
		for (Fish f : monger.getFish())
			if (f.getSpecies() == FishSpecies.BLACK_STINGRAY)
				stingrays++;
		assertEquals(9, stingrays);
	}

	@Test
	public void challengeCountsAndUnlocking() {
		Lake talon = LakeIds.createLake(0);
		Lake lesser = LakeIds.createLake(1);
		// The array holds {done, total}. A null profile counts 0 done out of Talon's 8 challenges.
		assertArrayEquals(new int[] { 0, 8 }, talon.getNumChallengesDone(null));

		ProfileState p = new ProfileState("Ann", 100);
		p.addLakeChallenge(0, 1);
		p.addLakeChallenge(0, 3);
		p.addLakeChallenge(1, 2);
		// The challenge recorded for lake 1 is not counted for Talon, which has 2 of 8.
		assertArrayEquals(new int[] { 2, 8 }, talon.getNumChallengesDone(p));
		for (int i = 4; i < 7; i++)
			p.addLakeChallenge(0, i);
		// Ids 1, 3, 4, 5 and 6 make five done, which is not enough. Adding id 7 makes six, the
		// number named in Lesser's unlock text.
		assertFalse(talon.areMinChallengesDone(p));
		p.addLakeChallenge(0, 7);
		assertTrue(talon.areMinChallengesDone(p));

		// Lesser is blocked by lake 0. The expected text names six Talon challenges and a
		// 350-point price, so a change to either value has to be mirrored here. Talon has nothing
		// blocking it and gets the lake_unlock_none string.
		assertEquals(0, lesser.getBlockingLakeId());
		assertEquals("完成塔隆湖的6项挑战后，可用350分解锁此钓鱼地点。", lesser.getUnlockDescription(mCtx));
		assertEquals(mCtx.getString(R.string.lake_unlock_none), talon.getUnlockDescription(mCtx));
	}

	@Test
	public void checkChallengesGivesTheIdsTheCatchCompletes() {
		Lake talon = new TalonLake();
		GameState state = new GameState();
		state.fish = new Fish(FishSpecies.BLUEGILL, 1.5f);
		// A 1.5 lb bluegill completes only challenge 0.
		assertEquals(Arrays.asList(0), talon.checkChallenges(state));

		// Picks the lure whose FISH_TAG is 1. If several match, the last one wins.
		for (int i = 0; i < Tacklebox.getNumLures(); i++) {
			LureObject lure = Tacklebox.getLure(i);
			if (lure.FISH_TAG == 1)
				state.lure = lure;
		}
		state.fish = new Fish(FishSpecies.LARGEMOUTH_BASS, 13f);
		Global.prefsLineWeight = 1;
		// The same 13 lb bass on that lure completes 1, 4 and 7 with line weight 1 and none with
		// 3, so all three challenges depend on Global.prefsLineWeight.
		assertEquals(Arrays.asList(1, 4, 7), talon.checkChallenges(state));
		Global.prefsLineWeight = 3;
		assertTrue(talon.checkChallenges(state).isEmpty());
	}

	@Test
	public void dueSoundsPlayAndAreRescheduled() throws Exception {
		Global.cleanUp();
		Lake lake = new TalonLake();
		lake.startSounds();
		long now = System.currentTimeMillis();
		// startSounds puts every timer in the future, so nothing plays until a timer is forced
		// due.
		for (long t : lake.mSoundTimers)
			assertTrue(t > now);
		long later = lake.mSoundTimers[3];
		// Timer 0 is made 1 ms overdue and timer 2 is set to -1. Timer 3 is left alone, to show
		// that a timer not yet due keeps its time.
		lake.mSoundTimers[0] = now - 1;
		lake.mSoundTimers[2] = -1;

		lake.playDueSounds(now);

		// Sound 0 (id 2) waits 20-60 s for its next play; -1 never plays again.
		assertTrue(lake.mSoundTimers[0] >= now + 20000 && lake.mSoundTimers[0] <= now + 60000);
		assertEquals(-1, lake.mSoundTimers[2]);
		assertEquals(later, lake.mSoundTimers[3]);
		// mSoundPool is a private static field of Global, read by reflection so that its
		// Robolectric shadow can report which resources were played.
		Field f = Global.class.getDeclaredField("mSoundPool");
		f.setAccessible(true);
		SoundPool pool = (SoundPool) f.get(null);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.loon));
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.eagle2));

		// Passing timer 3's own time plays cricket1, so a timer equal to now counts as due, and
		// the timer is then pushed later.
		lake.playDueSounds(lake.mSoundTimers[3]);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.cricket1));
		assertTrue(lake.mSoundTimers[3] > later);
	}
}
