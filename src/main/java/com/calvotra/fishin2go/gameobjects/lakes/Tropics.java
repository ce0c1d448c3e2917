/*
 * Defines a saltwater lake with its ambient sounds, fish stock and challenges, all through fields
 * and hooks inherited from Lake. Unlike an always-unlocked lake, it sets a price and a blocking
 * lake id. initSounds builds parallel arrays of sound ids and first-play times, and
 * getNextSoundTime gives the delay for each of the five indexes after that. createFish stocks a
 * fixed base of species, then adds bonus fish gated by Global.getChance rolls, by the profile's
 * completed challenges here, by its completion percentages and by its points. initChallenges adds
 * twelve challenges and derives the unlock count from the list size.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

public class Tropics extends Lake {

   private static final String TAG = "Tropics";

   public Tropics() {
      mNameResId = R.string.tropics_name;
      mDescriptionResId = R.string.tropics_description;
      mOverlayResId = R.drawable.tropics_overlay;
      mThumbnailResId = R.drawable.tropics_overlay;
      mWaterResId = R.drawable.tropics_water;
      mMaxDepth = 150;
      // The saltwater flag, blocking lake 7 and price 350 set this lake apart from the
      // always-unlocked ones.
      isSaltwater = true;
      mMaxDistance = 150;
      mId = 10;
      mCategory = 3;
      mBlockingLakeId = 7;
      mPrice = 350;
   }

   @Override
   protected void initSounds() {
      // There are five sounds, so mSoundTimers below and the switch in getNextSoundTime must cover
      // indexes 0 to 4 in the same order.
      mSounds = new int[] { 33,32,45,37,31 };

      final long now = System.currentTimeMillis();
      mSoundTimers = new long[] {
              now + Global.getRandomSeconds(25,40),
              now + Global.getRandomSeconds(10,20),
              now + Global.getRandomSeconds(15,80),
              now + Global.getRandomSeconds(30,60),
              now + Global.getRandomSeconds(25,70),
      };
      super.initSounds();
   }

   @Override
   protected long getNextSoundTime(int soundIndex) {
      // Any index other than 0 to 4 returns -1. The value is an offset only, with no current time
      // added.
      long nextSecs = -1;

      switch (soundIndex) {
         case 0:
            nextSecs = Global.getRandomSeconds(30,60);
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
            nextSecs = Global.getRandomSeconds(25,30);
            break;
      }
      return nextSecs;
   }

   @Override
   protected void createFish() {
      // numDone is element 0 of the completed-challenge counts.
      int numDone = getNumChallengesDone(Global.profile)[0];
      // addExtra holds whether the minimum number of challenges is done; only the largest blue
      // marlin bonus reads it.
      boolean addExtra = areMinChallengesDone(Global.profile);

      stockSpecies(FishSpecies.SALMON_CHINOOK,3,8,40);

      stockSpecies(FishSpecies.SALMON_ATLANTIC,4,10,81);

      stockSpecies(FishSpecies.PACIFIC_SNOOK,4,5,40);
      if (Global.getChance(20) || (Global.getChance(10) && numDone>=2))
         stockSpecies(FishSpecies.PACIFIC_SNOOK,1,40,65);

      stockSpecies(FishSpecies.TARPON,3,50,200);
      stockSpecies(FishSpecies.TARPON,1,200,275);
      if (Global.getChance(25))
         stockSpecies(FishSpecies.TARPON,1,275,300);

      stockSpecies(FishSpecies.JACKSMELT,3,1,3);

      stockSpecies(FishSpecies.MACKEREL,8,1,4);

      stockSpecies(FishSpecies.BULL_SHARK,2,80,600);
      // The upper bound comes from the species' own maximum weight, so this bonus reaches the
      // heaviest bull sharks. It needs both the roll and six finished challenges.
      if (Global.getChance(10) && numDone>=6)
         stockSpecies(FishSpecies.BULL_SHARK,1,600, FishSpecies.BULL_SHARK.getMaxWeight());

      stockSpecies(FishSpecies.KING_MACKEREL,4,10,90);
      if (Global.getChance(7) && numDone>=2)
         stockSpecies(FishSpecies.KING_MACKEREL,1,90, FishSpecies.KING_MACKEREL.getMaxWeight());

      stockSpecies(FishSpecies.BLACK_MARLIN,1,100,1000);
      if (Global.getChance(10))
         stockSpecies(FishSpecies.BLACK_MARLIN,1,750,1300);
      if (Global.getChance(7) && numDone>=3)
         stockSpecies(FishSpecies.BLACK_MARLIN,1,1300, FishSpecies.BLACK_MARLIN.getMaxWeight());

      stockSpecies(FishSpecies.BLUE_MARLIN,1,200,1100);
      // The if/else allows at most one extra blue marlin. The addExtra branch, which goes up to
      // the species maximum, is tried only when the first roll or the count check fails.
      if (Global.getChance(10) && numDone>=3)
         stockSpecies(FishSpecies.BLUE_MARLIN,1,1100,2000);
      else if (addExtra && Global.getChance(3))
         stockSpecies(FishSpecies.BLUE_MARLIN,1,2000, FishSpecies.BLUE_MARLIN.getMaxWeight());

      stockSpecies(FishSpecies.MAHIMAHI,4,20,200);
      if (numDone>=1 && Global.getChance(7))
         stockSpecies(FishSpecies.MAHIMAHI,1,200,230);

      stockSpecies(FishSpecies.WAHOO,4,30,170);

      stockSpecies(FishSpecies.REDDRUM,4,40,70);

      stockSpecies(FishSpecies.BARRACUDA,4,6,40);
      if (Global.getChance(10))
         stockSpecies(FishSpecies.BARRACUDA,1,10,70);

      stockSpecies(FishSpecies.SKIPJACK_TUNA,5,10,45);

      stockSpecies(FishSpecies.BLUEFIN_TUNA,1,200,700);
      if (Global.getChance(25) && numDone>=1)
         stockSpecies(FishSpecies.BLUEFIN_TUNA,1,700,1000);

      stockSpecies(FishSpecies.BIGEYE_TUNA,4,50,350);

      stockSpecies(FishSpecies.GROUPER_BLACK,4,20,96);

      stockSpecies(FishSpecies.GIANT_TREVALLY,3,25,110);
      if (Global.getChance(7) && numDone>=1)
         stockSpecies(FishSpecies.GIANT_TREVALLY,1,100,130);

      stockSpecies(FishSpecies.MAKO_SHARK,2,80,1000);
      if (Global.getChance(25))
         stockSpecies(FishSpecies.MAKO_SHARK,1,1000, FishSpecies.MAKO_SHARK.getMaxWeight());

      stockSpecies(FishSpecies.CONGER_EEL,1,15,90);
      // The count is checked before the roll, so below six finished challenges no getChance(5) is
      // made and only the getChance(20) branch can add the four eels.
      if (numDone >= 6 && Global.getChance(5))
         stockSpecies(FishSpecies.CONGER_EEL,4,15,150);
      else if (Global.getChance(20))
         stockSpecies(FishSpecies.CONGER_EEL,4,15,100);

      stockSpecies(FishSpecies.BLACK_STINGRAY,2,30,110);
      if (Global.getChance(5))
         stockSpecies(FishSpecies.BLACK_STINGRAY,1,90, FishSpecies.BLACK_STINGRAY.getMaxWeight());

      // Only element 2 of the completion percentages is read. It gates the bigger bat ray and the
      // great white tiers.
      int[] pctDone = Global.profile.getCompletionPercent();

      stockSpecies(FishSpecies.BAT_RAY,1,33,140,false);
      if (Global.getChance(15) && pctDone[2]>=50)
         stockSpecies(FishSpecies.BAT_RAY,1,15,355,false);

      // The tiers are tried from largest to smallest, and at most one great white is stocked. With
      // pctDone[2] at 40, the first tier fails without a roll. The second rolls but fails its
      // percentage check. The third passes only if points are over 800 and getChance(2) succeeds.
      // Otherwise the fourth always passes because 40 is at least 30. So from 30 percent up a
      // shark is always added, and the last branch can only run below that.
      if (pctDone[2]>=90 && Global.getChance(25))
         stockSpecies(FishSpecies.GREAT_WHITE_SHARK,1,2000,2600);
      else if (Global.getChance(15) && pctDone[2]>=70)
         stockSpecies(FishSpecies.GREAT_WHITE_SHARK,1,1000,2000);
      else if ((Global.getChance(15) && pctDone[2]>=50) || (Global.profile.getPoints()>800 && Global.getChance(2)))
         stockSpecies(FishSpecies.GREAT_WHITE_SHARK,1,600,1500);
      else if (Global.getChance(500) || (Global.profile.getPoints()>500 && Global.getChance(5)) || pctDone[2]>=30)
         stockSpecies(FishSpecies.GREAT_WHITE_SHARK,1,200,1000);
      else if (Global.getChance(25))
         stockSpecies(FishSpecies.GREAT_WHITE_SHARK,1,200,600);
   }

   @Override
   protected void initChallenges() {
      // Twelve challenges are added here with ids 0 to 11. The unlock count at the end comes from
      // mChallenges.size(), so adding or removing a challenge changes it too.
      int id = 0;
      Challenge c;

      // Challenge 0
      c = new Challenge(id);
      c.setType_SpeciesGear(67,180,0);
      c.setPoints(10);
      mChallenges.add(c);
      id++;

      // Challenge 1
      c = new Challenge(id);
      c.setType_SpeciesTime(68,500,240);
      c.setPoints(10);
      mChallenges.add(c);
      id++;

      // Challenge 2
      c = new Challenge(id);
      c.setType_SpeciesTime(78,150,90);
      c.setPoints(10);
      mChallenges.add(c);
      id++;

      // Challenge 3
      c = new Challenge(id);
      c.setType_SpeciesGearTime(73,100,0,150);
      c.setPoints(20);
      mChallenges.add(c);
      id++;

      // Challenge 4
      c = new Challenge(id);
      c.setType_SpeciesGear(45,210,0);
      c.setPoints(20);
      mChallenges.add(c);
      id++;

      // Challenge 5
      c = new Challenge(id);
      c.setType_SpeciesGearLureTag(93,110,0,22);
      c.setPoints(20);
      mChallenges.add(c);
      id++;

      // Challenge 6
      c = new Challenge(id);
      c.setType_SpeciesTime(44,600,120);
      c.setPoints(20);
      mChallenges.add(c);
      id++;

      // Challenge 7
      c = new Challenge(id);
      c.setType_SpeciesGear(77,100,1);
      c.setPoints(20);
      mChallenges.add(c);
      id++;

      // Challenge 8
      c = new Challenge(id);
      c.setType_SpeciesWeight(47,900);
      c.addLureReward(47);
      c.setPoints(20);
      mChallenges.add(c);
      id++;

      // Challenge 9
      c = new Challenge(id);
      c.setType_SpeciesGear(66,900,3);
      c.setPoints(30);
      mChallenges.add(c);
      id++;

      // Challenge 10
      c = new Challenge(id);
      c.setType_SpeciesWeight(66,1500);
      c.setPoints(30);
      mChallenges.add(c);
      id++;

      // Challenge 11
      c = new Challenge(id);
      c.setType_Species(76);
      c.setPoints(30);
      mChallenges.add(c);
      id++;

      // all challenges except one are needed to unlock
      mNumChallengesToUnlock = mChallenges.size()-1;
   }
}
