/*
 * Tests ProfileState under Robolectric. A profile saved through FishDbAdapter and rebuilt from the
 * stored profile text keeps its points, unlocked lakes and lures, and done challenges. The
 * completion totals add up challenges across all lakes, and catch points are ordered by weight,
 * line and skill.
 */
package com.calvotra.fishin2go.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.gameobjects.Fish;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.gameobjects.lakes.Lake;
import com.calvotra.fishin2go.gameobjects.lakes.LakeIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileStateTest {

	@Test
	public void profileTextKeepsTheProgressAndAChallengeCountsOnce() {
		Context ctx = RuntimeEnvironment.getApplication();
		FishDbAdapter db = new FishDbAdapter(ctx).open();
		// The row is added first so that save and fetchProfile have this profile name to work on.
		db.addProfile("阿明");
		ProfileState ps = new ProfileState("阿明", 100);
		assertTrue(ps.addLakeChallenge(3, 4));
		// A repeated lake and challenge pair returns false, so each challenge is recorded once.
		assertFalse(ps.addLakeChallenge(3, 4));
		ps.addLakeChallenge(14, 0);
		ps.addLake(10);
		ps.addLure(36);
		ps.addSpecies(7);
		ps.addToPoints(25);
		ps.save(db);

		Cursor c = db.fetchProfile("阿明");
		ProfileState back = new ProfileState("阿明", c.getString(c.getColumnIndex("profile")));
		db.close();
		// The starting 100 points plus the 25 added give 125.
		assertEquals(125, back.getPoints());
		assertTrue(back.isLocationUnlocked(10));
		assertFalse(back.isLocationUnlocked(11));
		assertTrue(back.isLureUnlocked(36));
		assertTrue(back.isLakeChallengeDone(3, 4));
		assertTrue(back.isLakeChallengeDone(14, 0));
		assertFalse(back.isLakeChallengeDone(3, 0));
		assertFalse(back.addLakeChallenge(3, 4));
		// Element 0 counts done challenges: lake 3 id 4 and lake 14 id 0 make 2, and the duplicate
		// add after the reload leaves the count at 2.
		assertEquals(2, back.getCompletionPercent()[0]);
	}

	@Test
	public void completionPercentCoversEveryLake() {
		ProfileState ps = new ProfileState("阿明", 100);
		int total = 0;
		// Lakes 0-15 are summed, so the expected total is every lake's challenge count, with
		// element 2 the percent.
		for (int i = 0; i < 16; i++) {
			total += LakeIds.createLake(i).getChallenges().size();
		}
		assertArrayEquals(new int[] { 0, total, 0 }, ps.getCompletionPercent());

		Lake owain = LakeIds.createLake(2);
		for (Challenge ch : owain.getChallenges()) {
			ps.addLakeChallenge(2, ch.getId());
		}
		int n = owain.getChallenges().size();
		// The percent is integer division and rounds down, for example 8 of 120 gives 800 / 120 =
		// 6.
		assertArrayEquals(new int[] { n, total, n * 100 / total }, ps.getCompletionPercent());
	}

	@Test
	public void catchPointsGrowWithWeightLighterLineAndSkill() {
		ProfileState ps = new ProfileState("阿明", 100);
		FishSpecies s = FishSpecies.LARGEMOUTH_BASS;
		Fish small = new Fish(s, s.getMinWeight());
		Fish big = new Fish(s, s.getMaxWeight());
		assertTrue(ps.calculateCatchPoints(null, big, 0, 0) > ps.calculateCatchPoints(null, small, 0, 0));
		// line from the lightest: 1, 2, 0, 3
		int[] lines = { 1, 2, 0, 3 };
		// Each line in the array must score strictly more than the next, heavier one, with fish
		// and skill held fixed.
		for (int i = 1; i < lines.length; i++) {
			assertTrue(ps.calculateCatchPoints(null, big, lines[i - 1], 0)
					> ps.calculateCatchPoints(null, big, lines[i], 0));
		}
		// skill from the easiest: 1, 2, 0, 3
		int[] skills = { 1, 2, 0, 3 };
		// Each skill in the array must score strictly less than the next, harder one, so harder
		// play earns more.
		for (int i = 1; i < skills.length; i++) {
			assertTrue(ps.calculateCatchPoints(null, big, 0, skills[i - 1])
					< ps.calculateCatchPoints(null, big, 0, skills[i]));
		}
	}
}
