package com.calvotra.fishin2go.gameobjects.lures;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.Tacklebox;

/**
 * One lure of the tackle box. FISH_TAG is the key into the bite tables of FishSpecies; its name
 * is FISHTAG_NAMES[FISH_TAG]. Lures are built by Tacklebox.createAndStock().
 */
public class LureObject {
    /** String ids of the fish tags, indexed by FISH_TAG (0..36). */
    public static final int[] FISHTAG_NAMES = {
        R.string.tag_spoon,
        R.string.tag_crankbait,
        R.string.tag_spinnerbait,
        R.string.tag_worm,
        R.string.tag_plasticgrub,
        R.string.tag_crawfish,
        R.string.tag_topwater,
        R.string.tag_jig,
        R.string.tag_nightcrawler,
        R.string.tag_minnow,
        R.string.tag_shrimp,
        R.string.tag_herring,
        R.string.tag_plasticswimbait,
        R.string.tag_anchovy,
        R.string.tag_clam,
        R.string.tag_liver,
        R.string.tag_insect,
        R.string.tag_smelt,
        R.string.tag_mackerel,
        R.string.tag_eel,
        R.string.tag_dough,
        R.string.tag_salmoneggs,
        R.string.tag_bottomfish,
        R.string.tag_tilapia,
        R.string.tag_crab,
        R.string.tag_pileworm,
        R.string.tag_leech,
        R.string.tag_squid,
        R.string.tag_piranha,
        R.string.tag_fruit,
        R.string.tag_mullet,
        R.string.tag_turkeyliver,
        R.string.tag_corn,
        R.string.tag_catfish,
        R.string.tag_seal,
        R.string.tag_stinkbait,
        R.string.tag_grasshopper };

    public int FISH_TAG;
    private int mId;
    private int mNameResId;
    private int mCategory;
    private int mContrast;
    private boolean mLiveBait;
    private boolean mRewardUnlockable;
    private int mPrice;

    /**
     * @param price points needed to unlock the lure; 0 means unlocked from the start. A reward
     *            lure is only unlocked by its challenge, whatever its price.
     */
    public LureObject(int id, int nameResId, int category, int fishTag, int contrast,
            boolean liveBait, boolean rewardUnlockable, int price) {
        mId = id;
        mNameResId = nameResId;
        mCategory = category;
        FISH_TAG = fishTag;
        mContrast = contrast;
        mLiveBait = liveBait;
        mRewardUnlockable = rewardUnlockable;
        mPrice = price;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return Global.appContext.getString(mNameResId);
    }

    /** The picture of the lure's category. */
    public int getImageResId() {
        return Tacklebox.CATEGORY_IMAGES[mCategory];
    }

    public int getCategory() {
        return mCategory;
    }

    /** 0..3, matched against the fish's mood in Fish.isInterestedInLure. */
    public int getContrast() {
        return mContrast;
    }

    public boolean isLiveBait() {
        return mLiveBait;
    }

    public boolean isRewardUnlockable() {
        return mRewardUnlockable;
    }

    public int getPrice() {
        return mPrice;
    }
}
