package com.calvotra.fishin2go.gameobjects.fightbehaviors;

import android.content.Context;
import android.os.Vibrator;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.gameobjects.Fish;
import com.calvotra.fishin2go.gameobjects.lures.LureObject;
import com.calvotra.fishin2go.misc.GameState;

/**
 * How a hooked fish fights. The fight is a chain of actions (rest, run, jump, dive), each
 * pulling on the line with a force in pounds that grows with the fish's weight and falls as the
 * fish tires. Each family sets its own character through the fields below.
 */
public abstract class FightBehavior {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_NIBBLING = 1;
    public static final int STATUS_RESTING = 2;
    public static final int STATUS_RUNNING = 3;
    public static final int STATUS_JUMPING = 4;
    public static final int STATUS_DIVING = 5;
    public static final int STATUS_TIRED = 6;

    /** A tired fish still pulls with this share of its strength. */
    public static final float MIN_STAMINA = 0.25f;

    protected final Fish mFish;

    // Character, set by each family: chances (in 100) of the next action being a run, a jump or
    // a dive (the rest is a pause), and the pull of each action per pound of "strength".
    protected int mRunChance = 40;
    protected int mJumpChance = 0;
    protected int mDiveChance = 10;
    protected float mRunPull = 1.2f;
    protected float mJumpPull = 1f;
    protected float mDivePull = 1f;
    /** Stubbornness: how hard the fish pulls while it holds its ground. */
    protected float mRestPull = 0.3f;
    protected int mRunMs = 2500;
    protected int mRestMs = 2500;
    /** How long the fish takes to tire: a base plus a share for each pound of strength. */
    protected int mEnduranceMs = 20000;
    protected int mEnduranceMsPerLb = 1000;
    /** How long a slack line may stay slack before the fish throws the hook. */
    protected int mHoldMs = 6000;
    protected int mNibbleMinMs = 800;
    protected int mNibbleMaxMs = 2000;

    private int mStatus = STATUS_NONE;
    private long mFightStart;
    private long mActionEnd;
    private long mNibbleMs;
    private int mRuns, mJumps, mDives;
    private float mMaxPull;

    public FightBehavior(Fish fish) {
        mFish = fish;
    }

    /** Strength of the fish in pounds of pull: heavy fish pull harder, but less than their weight. */
    public float getStrength() {
        return (float) Math.pow(mFish.getWeight(), 0.8);
    }

    /**
     * The fish is hooked at upTime: it bolts with a first run. A new fight starts its time at 0.
     */
    public void initFight(long upTime, GameState uiState) {
        mFightStart = upTime;
        mRuns = mJumps = mDives = 0;
        mMaxPull = 0;
        uiState.fightTime = 0;
        startAction(STATUS_RUNNING, upTime, mRunMs);
    }

    /** The fish picks at the lure; live bait keeps it picking longer. The phone buzzes. */
    public void nibble(Context context, LureObject lure) {
        mStatus = STATUS_NIBBLING;
        mNibbleMs = Global.getRandomInt(mNibbleMinMs, mNibbleMaxMs + 1);
        if (lure.isLiveBait())
            mNibbleMs += mNibbleMs / 2;
        if (Global.prefsVibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null)
                vibrator.vibrate(new long[] { 0, 60, 120, 60 }, -1);
        }
    }

    public long getNibbleTime() {
        return mNibbleMs;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getHoldTime() {
        return mHoldMs;
    }

    /** 1 when fresh, falling to MIN_STAMINA once the fish has fought for its endurance. */
    public float getStamina(long now) {
        float endurance = mEnduranceMs + mEnduranceMsPerLb * getStrength();
        return Math.max(MIN_STAMINA, 1f - (now - mFightStart) / endurance);
    }

    /** The fish's pull on the line at time now (pounds); moves the fight on to its next action. */
    public float getPull(long now) {
        if (now >= mActionEnd)
            nextAction(now);
        float factor;
        switch (mStatus) {
            case STATUS_RUNNING:
                factor = mRunPull;
                break;
            case STATUS_JUMPING:
                factor = mJumpPull;
                break;
            case STATUS_DIVING:
                factor = mDivePull;
                break;
            default:
                factor = mRestPull;
        }
        float pull = getStrength() * factor * getStamina(now);
        mMaxPull = Math.max(mMaxPull, pull);
        return pull;
    }

    /** True while the fish takes line of its own: on a run or a dive. */
    public boolean isTakingLine() {
        return mStatus == STATUS_RUNNING || mStatus == STATUS_DIVING;
    }

    private void nextAction(long now) {
        int roll = Global.getRandomInt(0, 100);
        if (getStamina(now) <= MIN_STAMINA)
            startAction(STATUS_TIRED, now, mRestMs);
        else if (roll < mRunChance)
            startAction(STATUS_RUNNING, now, Global.getRandomInt(mRunMs / 2, mRunMs * 3 / 2));
        else if (roll < mRunChance + mJumpChance)
            startAction(STATUS_JUMPING, now, 800);
        else if (roll < mRunChance + mJumpChance + mDiveChance)
            startAction(STATUS_DIVING, now, Global.getRandomInt(mRunMs / 2, mRunMs * 3 / 2));
        else
            startAction(STATUS_RESTING, now, Global.getRandomInt(mRestMs / 2, mRestMs * 3 / 2));
    }

    private void startAction(int status, long now, int durationMs) {
        mStatus = status;
        mActionEnd = now + durationMs;
        if (status == STATUS_RUNNING)
            mRuns++;
        else if (status == STATUS_JUMPING)
            mJumps++;
        else if (status == STATUS_DIVING)
            mDives++;
    }

    @Override
    public String toString() {
        return String.format("冲刺%d次, 跳跃%d次, 下潜%d次, 最大拉力%s磅", mRuns, mJumps, mDives,
                Global.WEIGHT_FORMAT.format(mMaxPull));
    }
}
