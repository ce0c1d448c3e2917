/*
 * Defines a lake that is always unlocked, along with its ambient sounds, fish stock and
 * challenges, all through fields and hooks inherited from Lake. The constructor fills in resource
 * ids and limits. initSounds builds parallel arrays of sound ids and first-play times, and
 * getNextSoundTime supplies the delay for each sound index after that. createFish makes a fixed
 * set of stockSpecies calls. Some extra calls depend on Global.getChance rolls and on how many of
 * this lake's challenges the profile has finished. initChallenges adds ten challenges with
 * sequential ids and sets how many of them are needed to unlock.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

public class SunsetLake extends Lake {

   private static final String TAG = "SunsetLake";

   public SunsetLake() {
      // Only the always-unlocked flag is set here; no price or blocking lake id is given.
      mAlwaysUnlocked = true;
      mNameResId = R.string.sunsetlake_name;
      mDescriptionResId = R.string.sunsetlake_description;
      mOverlayResId = R.drawable.lakesunset_overlay;
      // The thumbnail reuses the overlay drawable.
      mThumbnailResId = R.drawable.lakesunset_overlay;
      mWaterResId = R.drawable.lakesunset_water;
      mMaxDepth = 120;
      mMaxDistance = 150;
      mId = 3;
      mCategory = 0;
   }

   @Override
   protected void initSounds() {
      // mSounds and mSoundTimers are read in parallel, so entry i of each belongs to the same
      // sound, and getNextSoundTime needs a case for every index from 0 to 5.
      mSounds = new int[] { 3,4,14,18,15,22 };

      final long now = System.currentTimeMillis();
      // Each start time is an absolute timestamp: the current time plus a random offset inside its
      // own bounds, which staggers the first plays.
      mSoundTimers = new long[] {
              now + Global.getRandomSeconds(8,60),
              now + Global.getRandomSeconds(40,80),
              now + Global.getRandomSeconds(10,25),
              now + Global.getRandomSeconds(15,50),
              now + Global.getRandomSeconds(20,40),
              now + Global.getRandomSeconds(5,15),
      };
      // The base class is called only after both arrays have been assigned.
      super.initSounds();
   }

   @Override
   protected void createFish() {
      // Only element 0 of the returned array is used, as the count that unlocks the bonus
      // stockings below.
      int numDone = getNumChallengesDone(Global.profile)[0];
      areMinChallengesDone(Global.profile);

      stockSpecies(FishSpecies.SALMON_CHINOOK,3,10,25);
      // Either roll can add the large chinook. With numDone 4, a failed getChance(15) still gets a
      // second try through getChance(5); with numDone 3, that second try can't pass.
      if (Global.getChance(15) || (Global.getChance(5) && numDone>=4))
         stockSpecies(FishSpecies.SALMON_CHINOOK,1,20,45);

      stockSpecies(FishSpecies.BROWN_TROUT,2,5,24);
      if (Global.getChance(20) || (Global.getChance(5) && numDone>=1))
         stockSpecies(FishSpecies.BROWN_TROUT,1,26,50,false);

      stockSpecies(FishSpecies.LARGEMOUTH_BASS,3,3,10);
      stockSpecies(FishSpecies.LARGEMOUTH_BASS,4,10,20);
      stockSpecies(FishSpecies.LARGEMOUTH_BASS,2,20,22);

      stockSpecies(FishSpecies.SMALLMOUTH_BASS,4,2,8);
      stockSpecies(FishSpecies.SMALLMOUTH_BASS,4,5,12);

      stockSpecies(FishSpecies.BROOK_TROUT,5,3,10);

      stockSpecies(FishSpecies.RAINBOW_TROUT,4,3,10);
      stockSpecies(FishSpecies.RAINBOW_TROUT,2,8,15);
      stockSpecies(FishSpecies.RAINBOW_TROUT,1,15,25);
      stockSpecies(FishSpecies.RAINBOW_TROUT,1,19,30);
      // Once numDone reaches 3, this rainbow trout is stocked every time, whatever the roll.
      if (Global.getChance(7) || numDone>=3)
         stockSpecies(FishSpecies.RAINBOW_TROUT,1,20,44);

      stockSpecies(FishSpecies.LAKE_TROUT,3,15,40);
      // Because of the if/else, at most one extra lake trout is added. The getChance(3) roll
      // happens before the count check, and when it fails or numDone is below 5, getChance(10)
      // gets its turn.
      if (Global.getChance(3) && numDone>=5) {
         stockSpecies(FishSpecies.LAKE_TROUT, 1, 40, FishSpecies.LAKE_TROUT.getMaxWeight());
      }
      else if (Global.getChance(10)) {
         stockSpecies(FishSpecies.LAKE_TROUT, 1, 35, 60);
      }

      stockSpecies(FishSpecies.SPOTTED_BASS,2,3,10);

      stockSpecies(FishSpecies.STRIPED_BASS,2,10,15);
      stockSpecies(FishSpecies.STRIPED_BASS,1,15,25);

      stockSpecies(FishSpecies.HYBRID_BASS,4,15,28);

      stockSpecies(FishSpecies.WALLEYE,4,3,10);

      stockSpecies(FishSpecies.NORTHERN_PIKE,3,10,12);
      if (Global.getChance(5)) {
          stockSpecies(FishSpecies.NORTHERN_PIKE,1,15,FishSpecies.NORTHERN_PIKE.getMaxWeight());
      }

      stockSpecies(FishSpecies.PICKEREL,3,4,8);
      stockSpecies(FishSpecies.MUSKELLUNGE,4,8,20);

      stockSpecies(FishSpecies.BULLHEAD_CATFISH,3,2,5);
      stockSpecies(FishSpecies.BLACK_CRAPPIE,3,1,3);
      stockSpecies(FishSpecies.WHITE_CRAPPIE,3,1,3);
   }

   @Override
   protected long getNextSoundTime(int soundIndex) {
      // Any index outside 0 to 5 returns -1. Unlike initSounds, only the offset is returned, with
      // no current time added.
      long nextSecs = -1;

      switch (soundIndex) {
         case 0:
            nextSecs = Global.getRandomSeconds(25,60);
            break;
         case 1:
            nextSecs = Global.getRandomSeconds(40,90);
            break;
         case 2:
            nextSecs = Global.getRandomSeconds(10,45);
            break;
         case 3:
            nextSecs = Global.getRandomSeconds(45,70);
            break;
         case 4:
            nextSecs = Global.getRandomSeconds(15,30);
            break;
         case 5:
            nextSecs = Global.getRandomSeconds(15,30);
            break;
      }
      return nextSecs;
   }

   @Override
   protected void initChallenges() {
      // The id goes up after each add, so the ten challenges get ids 0 to 9 in the order they are
      // added.
      int id = 0;
      Challenge c;

      // Challenge 0
      c = new Challenge(id);
      c.setType_SpeciesGearTime(0,20,1,90);
      c.setPoints(10);
      mChallenges.add(c);
      id++;

      // Challenge 1
      c = new Challenge(id);
      c.setType_SpeciesWeight(84,15);
      c.setPoints(10);
      mChallenges.add(c);
      id++;

      // Challenge 2
      c = new Challenge(id);
      c.setType_SpeciesTime(14,1.5f,30);
      c.setPoints(10);
      mChallenges.add(c);
      id++;

      // Challenge 3
      c = new Challenge(id);
      c.setType_SpeciesGear(10,40,1);
      c.setPoints(10);
      mChallenges.add(c);
      id++;

      // Challenge 4
      c = new Challenge(id);
      c.setType_SpeciesGearTime(1,8f,1,60);
      c.setPoints(10);
      mChallenges.add(c);
      id++;

      // Challenge 5
      c = new Challenge(id);
      c.setType_SpeciesGearLureTag(11,20f,0,7);
      c.setPoints(10);
      mChallenges.add(c);
      id++;

      // Challenge 6
      c = new Challenge(id);
      c.setPoints(20);
      c.setType_SpeciesGear(15, 20, 1);
      mChallenges.add(c);
      id++;

      // Challenge 7
      c = new Challenge(id);
      c.setType_SpeciesGear(9, 25, 2);
      c.setPoints(20);
      mChallenges.add(c);
      id++;

      // Challenge 8
      c = new Challenge(id);
      c.setType_SpeciesGearLureTag(11,20,1, 16);
      c.addLureReward(60);
      c.setPoints(20);
      mChallenges.add(c);
      id++;

      // Challenge 9
      c = new Challenge(id);
      c.setType_SpeciesGear(33,40,1);
      c.setPoints(30);
      mChallenges.add(c);
      id++;

      // Seven of the ten challenges added above are required.
      mNumChallengesToUnlock = 7;
   }
}
