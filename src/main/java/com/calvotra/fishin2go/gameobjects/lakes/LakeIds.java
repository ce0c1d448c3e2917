package com.calvotra.fishin2go.gameobjects.lakes;

import android.content.Context;

/**
 * Lake ids 0 to 15. Each id is saved with catches and profiles, so a lake keeps its id for good.
 */
public class LakeIds {
   public static final int NUM_LAKES = 16;


   /** A new lake for the id, with its challenges built; null for an unknown id. */
   public static Lake createLake(int lakeId) {
      switch (lakeId) {
         case 0: return new TalonLake();
         case 1: return new LesserLake();
         case 2: return new OwainReservoir();
         case 3: return new SunsetLake();
         case 4: return new BlueLagoon();
         case 5: return new SFBay();
         case 6: return new SpringLake();
         case 7: return new OtterCove();
         case 8: return new EastRiver();
         case 9: return new Amazon();
         case 10: return new Tropics();
         case 11: return new MongerIsland();
         case 12: return new Amazon2();
         case 13: return new MidnightLake();
         case 14: return new Pacific();
         case 15: return new Glaciers();
      }
      return null;
   }

   public static String getName(Context ctx, int lakeId) {
      return ctx.getString(createLake(lakeId).getResName());
   }
}
