package com.calvotra.fishin2go.gameobjects.fightbehaviors;

import com.calvotra.fishin2go.gameobjects.Fish;

/**
 * Long powerful runs and deep dives, never a jump; it keeps pulling for a long time.
 */
public class SharkFightBehavior extends FightBehavior {

    public SharkFightBehavior(Fish fish) {
        super(fish);
        mRunChance = 45;
        mDiveChance = 25;
        mRunPull = 1.3f;
        mDivePull = 1.2f;
        mRestPull = 0.5f;
        mRunMs = 5000;
        mEnduranceMs = 40000;
        mEnduranceMsPerLb = 300;
        mHoldMs = 10000;
        mNibbleMinMs = 1000;
        mNibbleMaxMs = 2500;
    }
}
