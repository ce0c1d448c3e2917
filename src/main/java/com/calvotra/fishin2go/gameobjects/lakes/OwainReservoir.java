/*
 * Sets up a freshwater lake that starts unlocked. The constructor sets its resources, depth and
 * distance limits, id and category, and the protected Lake hooks fill in its ambient sounds, fish
 * stock and challenge list. The sound id array and its first-play timers are built together and
 * must stay the same length, and getNextSoundTime gives the later delays by the same index. The
 * fish stock grows with challenge progress read from the global profile, and ten challenges are
 * registered with mNumChallengesToUnlock set to seven.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;
import com.calvotra.fishin2go.misc.ChallengeListener;
import com.calvotra.fishin2go.misc.GameState;

public class OwainReservoir extends Lake {
    private static final String TAG = "OwainReservoir";

    public OwainReservoir() {
        mAlwaysUnlocked = true; // Unlocked by default
        mNameResId = R.string.owainreservoir_name;
        mDescriptionResId = R.string.owainreservoir_description;
        mOverlayResId = R.drawable.owainres_overlay;
        mThumbnailResId = R.drawable.owainres_overlay;
        mWaterResId = R.drawable.owainres_water;
        mMaxDepth = 25; // Has a shallow depth
        mMaxDistance = 150;

        mId = 2;
        mCategory = 0;
    }

    protected void initSounds() {
        // Each entry here pairs by index with a timer in mSoundTimers and a case in
        // getNextSoundTime, so adding a sound means extending all three.
        mSounds = new int[] { 2, 8, 5,
                17, 16, 22, };
        long curTime = System.currentTimeMillis();
        // First play times are absolute: each random delay, such as getRandomSeconds(3, 20) for
        // index 0, is added to the current wall-clock time.
        mSoundTimers = new long[] {
                Global.getRandomSeconds(3, 20) + curTime,
                Global.getRandomSeconds(8, 30) + curTime,
                Global.getRandomSeconds(15, 20) + curTime,
                Global.getRandomSeconds(10, 15) + curTime,
                Global.getRandomSeconds(3, 30) + curTime,
                Global.getRandomSeconds(10, 15) + curTime};
        // Called only after both arrays are assigned, so the base class runs with this lake's
        // sounds in place.
        super.initSounds();
    }

    protected void createFish() {
    	// Fish population updates based on number of completed achievements
    	int compChallenges = getNumChallengesDone(Global.profile)[0];
    	boolean allMinChallengesDone = areMinChallengesDone(Global.profile);
    	
        // Several calls per species stock separate weight bands, such as largemouth bass from 4f
        // to 12f and then from 12f to 16f.
        stockSpecies(FishSpecies.LARGEMOUTH_BASS, 4, 4f, 12f);
        stockSpecies(FishSpecies.LARGEMOUTH_BASS, 2, 12f, 16f);
        stockSpecies(FishSpecies.SMALLMOUTH_BASS, 3, 3f, 8f);
        stockSpecies(FishSpecies.SMALLMOUTH_BASS, 6, 3f, 11f);
        stockSpecies(FishSpecies.SPOTTED_BASS, 2, 2f, 9f);
        stockSpecies(FishSpecies.WHITE_BASS, 2, 1f, 6f);
        stockSpecies(FishSpecies.WALLEYE, 4, 4f, 9f);
        stockSpecies(FishSpecies.NORTHERN_PIKE, 3, 4f, 10f);
        stockSpecies(FishSpecies.NORTHERN_PIKE, 2, 20f, 30f);
        stockSpecies(FishSpecies.BULLHEAD_CATFISH, 6, 2f, 8f);
        stockSpecies(FishSpecies.CHANNEL_CATFISH, 6, 3f, 10f);
        stockSpecies(FishSpecies.CHANNEL_CATFISH, 5, 10f, 40f);
        // Larger Channel Catfish once more than six challenges are done, or by chance
        if (compChallenges <= 6 && !Global.getChance(30)) {
        	// With five challenges done and a failed roll, this branch stocks the 35f to 50f
        	// catfish. With seven done, the && short-circuits, no roll is made, and the else
        	// branch runs.
        	stockSpecies(FishSpecies.CHANNEL_CATFISH, 2, 35f, 50f);
        } else {
        	// Otherwise one of these large fish is always stocked
        	stockSpecies(FishSpecies.CHANNEL_CATFISH, 1, 45f, 58f);
        }
        stockSpecies(FishSpecies.CATFISH_FLATHEAD, 5, 5f, 10f);
        stockSpecies(FishSpecies.CATFISH_FLATHEAD, 3, 10f, 60f);
        // Big Flathead only once the minimum challenges are done
        if (allMinChallengesDone)
        	stockSpecies(FishSpecies.CATFISH_FLATHEAD, 1, 60f, 79f);
        // The chance roll comes first, so it is made on every call, even when seven or more
        // challenges already guarantee the 90f to 120f blue catfish.
        if (Global.getChance(7) || compChallenges >= 7) {
        	stockSpecies(FishSpecies.CATFISH_BLUE, 1, 90f, 120f);
        }
        stockSpecies(FishSpecies.CATFISH_BLUE, 3, 20f, 72f);
        stockSpecies(FishSpecies.CATFISH_BLUE, 1, 70f, 100f);
        stockSpecies(FishSpecies.BLACK_CRAPPIE, 3, 1f, 3f);
        stockSpecies(FishSpecies.WHITE_CRAPPIE, 3, 1f, 3f);
        stockSpecies(FishSpecies.GREEN_SUNFISH, 2, 0.5f, 2f);
        stockSpecies(FishSpecies.BLUEGILL, 2, 0.5f, 2f);
        stockSpecies(FishSpecies.REDEAR_SUNFISH, 2, 1f, 2f);
    }

    /**
     * Returns the wait before the sound at soundIndex plays again, using ranges that differ from
     * the first timers in initSounds. Indices other than 0 to 5 get -1.
     */
    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(5, 20); break;
            case 1: secsToWait = Global.getRandomSeconds(20, 30); break;
            case 2: secsToWait = Global.getRandomSeconds(8, 15); break;
            case 3: secsToWait = Global.getRandomSeconds(25, 90); break;
            case 4: secsToWait = Global.getRandomSeconds(30, 70); break;
            case 5: secsToWait = Global.getRandomSeconds(10, 25); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }
    
    protected void initChallenges() {
        // id++ numbers the challenges 0 to 9 in insertion order, so reordering or inserting one
        // shifts the ids of all that follow.
        int id = 0;
        Challenge c = new Challenge(id++, "捕获一条太阳鱼，要求使用轻量级齿轮来完成挑战", new ChallengeListener() {
            @Override
            public boolean check(GameState state) {
                int speciesId = state.fish.getSpecies().getId();
                return (speciesId == 8 || speciesId == 12)&&(Global.prefsLineWeight == 1);
            }
        });
        c.setPoints(10);
        c.addLureReward(36);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(7, 35f, 120);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(13, 6f, 1);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearLureTag(0, 15f, 2, 1);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(18, 30f, 2);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(19, 70f, 3, 90);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++, "捕获一条40+磅的鲶鱼，要求使用中等级齿轮来完成挑战", new ChallengeListener() {
            @Override
            public boolean check(GameState state) {
                int speciesId = state.fish.getSpecies().getId();
                // Accepts species 18 or 19 weighing 40f or more when the line weight preference is
                // 0, 1 or 2. For example, a 42f fish of species 19 with preference 2 passes, while
                // a 39.9f one fails.
                return (state.fish.getWeight() >= 40f) && (speciesId == 18 || speciesId == 19) && ((Global.prefsLineWeight == 1)||(Global.prefsLineWeight == 0)||(Global.prefsLineWeight == 2));
            }
        });
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(10, 20f, 2, 120);
        c.addLureReward(40);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(18, 20f, 2, 120);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(19, 85f);
        c.setPoints(20);
        c.addLureReward(69);
        mChallenges.add(c);
        mNumChallengesToUnlock = 7; // 完成7个挑战可解锁


    }
}
