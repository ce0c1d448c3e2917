package com.calvotra.fishin2go;

import com.calvotra.fishin2go.gameobjects.lures.LureObject;

/**
 * The lure catalogue. Lure ids index LURES; challenges reward lures 36, 40, 44, 47, 51, 60 and 69,
 * which only their challenge unlocks.
 */
public class Tacklebox {
	public static final int CAT_SPOONS = 0;
	public static final int CAT_SPINNERBAIT = 1;
	public static final int CAT_CRANKBAIT = 2;
	public static final int CAT_TOPWATER = 3;
	public static final int CAT_JIGS = 4;
	public static final int CAT_SOFTPLASTICS = 5;
	public static final int CAT_LIVEBAIT = 6;
	public static final int CAT_BAITS = 7;
	public static final int CAT_STINKBAIT = 8;
	public static final int CAT_SALMONBAIT = 9;
	public static final int CAT_SPECIAL = 10;

	public static final int[] CATEGORY_NAMES = {
			R.string.lurecat_spoons,
			R.string.lurecat_spinnerbait,
			R.string.lurecat_crankbait,
			R.string.lurecat_topwater,
			R.string.lurecat_jigs,
			R.string.lurecat_softplastics,
			R.string.lurecat_livebait,
			R.string.lurecat_baits,
			R.string.lurecat_stinkbait,
			R.string.lurecat_salmonbait,
			R.string.lurecat_speciallures };
	public static final int[] CATEGORY_DESCRIPTIONS = {
			R.string.lurecat_spoons_description,
			R.string.lurecat_spinnerbait_description,
			R.string.lurecat_crankbait_description,
			R.string.lurecat_topwater_description,
			R.string.lurecat_jigs_description,
			R.string.lurecat_softplastics_description,
			R.string.lurecat_livebait_description,
			R.string.lurecat_baits_description,
			R.string.lurecat_stinkbait_description,
			R.string.lurecat_salmonbait_description,
			R.string.lurecat_speciallures_description };
	public static final int[] CATEGORY_IMAGES = {
			R.drawable.lure_spoons,
			R.drawable.lure_spinnerbait,
			R.drawable.lure_crankbait,
			R.drawable.lure_topwater,
			R.drawable.lure_jigs,
			R.drawable.lure_softplastics,
			R.drawable.lure_livebait,
			R.drawable.lure_baits,
			R.drawable.lure_stinkbait,
			R.drawable.lure_salmonbait,
			R.drawable.lure_speciallures };

	/** The price of a challenge reward lure. */
	private static final int PRICE_REWARD = -1;

	/** Per lure id: name, category, fish tag, contrast, price in points (0 = unlocked). */
	private static final int[][] LURES = {
			{ R.string.lure_spoon_silver, CAT_SPOONS, 0, 2, 0 },
			{ R.string.lure_spoon_gold, CAT_SPOONS, 0, 3, 0 },
			{ R.string.lure_spinnerbait_white, CAT_SPINNERBAIT, 2, 2, 0 },
			{ R.string.lure_crankbait_shad, CAT_CRANKBAIT, 1, 1, 0 },
			{ R.string.lure_worm, CAT_LIVEBAIT, 3, 0, 0 },
			{ R.string.lure_nightcrawler, CAT_LIVEBAIT, 8, 0, 0 },
			{ R.string.lure_jig_brown, CAT_JIGS, 7, 1, 0 },
			{ R.string.lure_grub_chartreuse, CAT_SOFTPLASTICS, 4, 3, 0 },
			{ R.string.lure_minnow, CAT_LIVEBAIT, 9, 1, 0 },
			{ R.string.lure_dough, CAT_BAITS, 20, 2, 0 },
			{ R.string.lure_topwater_silver, CAT_TOPWATER, 6, 2, 0 },
			{ R.string.lure_spinnerbait_chartreuse, CAT_SPINNERBAIT, 2, 3, 50 },
			{ R.string.lure_crankbait_firetiger, CAT_CRANKBAIT, 1, 3, 60 },
			{ R.string.lure_crawfish, CAT_LIVEBAIT, 5, 1, 50 },
			{ R.string.lure_shrimp, CAT_BAITS, 10, 1, 0 },
			{ R.string.lure_squid, CAT_BAITS, 27, 2, 0 },
			{ R.string.lure_anchovy, CAT_BAITS, 13, 1, 0 },
			{ R.string.lure_herring, CAT_BAITS, 11, 1, 0 },
			{ R.string.lure_clam, CAT_BAITS, 14, 0, 40 },
			{ R.string.lure_liver, CAT_STINKBAIT, 15, 0, 0 },
			{ R.string.lure_stinkbait, CAT_STINKBAIT, 35, 0, 30 },
			{ R.string.lure_corn, CAT_BAITS, 32, 3, 30 },
			{ R.string.lure_salmoneggs, CAT_SALMONBAIT, 21, 3, 40 },
			{ R.string.lure_cricket, CAT_LIVEBAIT, 16, 1, 40 },
			{ R.string.lure_leech, CAT_LIVEBAIT, 26, 0, 40 },
			{ R.string.lure_pileworm, CAT_LIVEBAIT, 25, 1, 50 },
			{ R.string.lure_mackerel, CAT_LIVEBAIT, 18, 2, 80 },
			{ R.string.lure_swimbait, CAT_SOFTPLASTICS, 12, 2, 60 },
			{ R.string.lure_jig_chartreuse, CAT_JIGS, 7, 3, 40 },
			{ R.string.lure_topwater_frog, CAT_TOPWATER, 6, 1, 70 },
			{ R.string.lure_crab, CAT_LIVEBAIT, 24, 1, 80 },
			{ R.string.lure_tilapia, CAT_LIVEBAIT, 23, 2, 100 },
			{ R.string.lure_piranha, CAT_BAITS, 28, 2, 120 },
			{ R.string.lure_mullet, CAT_LIVEBAIT, 30, 2, 100 },
			{ R.string.lure_smelt, CAT_BAITS, 17, 2, 60 },
			{ R.string.lure_plastic_eel, CAT_SOFTPLASTICS, 19, 1, 70 },
			{ R.string.lure_special_panfish_blue, CAT_SPECIAL, 4, 3, PRICE_REWARD },
			{ R.string.lure_spoon_chartreuse, CAT_SPOONS, 0, 3, 50 },
			{ R.string.lure_bottomfish, CAT_BAITS, 22, 1, 100 },
			{ R.string.lure_turkeyliver, CAT_STINKBAIT, 31, 0, 80 },
			{ R.string.lure_special_panfish_spinner, CAT_SPECIAL, 2, 3, PRICE_REWARD },
			{ R.string.lure_grasshopper, CAT_LIVEBAIT, 36, 1, 40 },
			{ R.string.lure_catfish, CAT_LIVEBAIT, 33, 1, 150 },
			{ R.string.lure_crankbait_silver, CAT_CRANKBAIT, 1, 2, 50 },
			{ R.string.lure_seal, CAT_SPECIAL, 34, 2, PRICE_REWARD },
			{ R.string.lure_jig_red, CAT_JIGS, 7, 2, 50 },
			{ R.string.lure_spinnerbait_black, CAT_SPINNERBAIT, 2, 0, 50 },
			{ R.string.lure_special_camucamu, CAT_SPECIAL, 29, 3, PRICE_REWARD },
			{ R.string.lure_topwater_red, CAT_TOPWATER, 6, 3, 60 },
			{ R.string.lure_plastic_worm_purple, CAT_SOFTPLASTICS, 4, 0, 40 },
			{ R.string.lure_plastic_shrimp, CAT_SOFTPLASTICS, 10, 1, 60 },
			{ R.string.lure_special_turtle, CAT_SPECIAL, 22, 1, PRICE_REWARD },
			{ R.string.lure_spoon_blue, CAT_SPOONS, 0, 1, 40 },
			{ R.string.lure_giantworm, CAT_LIVEBAIT, 3, 0, 60 },
			{ R.string.lure_plastic_squid_pink, CAT_SOFTPLASTICS, 27, 3, 70 },
			{ R.string.lure_jig_silver, CAT_JIGS, 7, 2, 60 },
			{ R.string.lure_crankbait_chartreuse, CAT_CRANKBAIT, 1, 3, 70 },
			{ R.string.lure_salmon_yarn, CAT_SALMONBAIT, 21, 2, 60 },
			{ R.string.lure_plastic_crab, CAT_SOFTPLASTICS, 24, 1, 80 },
			{ R.string.lure_spinnerbait_purple, CAT_SPINNERBAIT, 2, 1, 60 },
			{ R.string.lure_special_panfish_pink, CAT_SPECIAL, 16, 3, PRICE_REWARD },
			{ R.string.lure_topwater_chartreuse, CAT_TOPWATER, 6, 3, 70 },
			{ R.string.lure_jig_purple, CAT_JIGS, 7, 0, 60 },
			{ R.string.lure_spoon_orange, CAT_SPOONS, 0, 3, 60 },
			{ R.string.lure_plastic_sandworm, CAT_SOFTPLASTICS, 25, 2, 60 },
			{ R.string.lure_salmon_spinner, CAT_SALMONBAIT, 0, 2, 80 },
			{ R.string.lure_spinnerbait_orange, CAT_SPINNERBAIT, 2, 3, 70 },
			{ R.string.lure_tube_green, CAT_SOFTPLASTICS, 4, 1, 50 },
			{ R.string.lure_plastic_minnow_blue, CAT_SOFTPLASTICS, 12, 1, 70 },
			{ R.string.lure_jaraqui, CAT_SPECIAL, 33, 2, PRICE_REWARD } };

	private static LureObject[] mLures;

	public static void createAndStock() {
		mLures = new LureObject[LURES.length];
		for (int id = 0; id < LURES.length; id++) {
			int[] l = LURES[id];
			boolean reward = l[4] == PRICE_REWARD;
			mLures[id] = new LureObject(id, l[0], l[1], l[2], l[3], l[1] == CAT_LIVEBAIT,
					reward, reward ? 0 : l[4]);
		}
	}

	/** Throws ArrayIndexOutOfBoundsException for an unknown id. */
	public static LureObject getLure(int id) {
		return mLures[id];
	}

	/** Throws ArrayIndexOutOfBoundsException for an unknown id. */
	public static String getLureName(int id) {
		return mLures[id].getName();
	}

	public static int getNumLures() {
		return mLures.length;
	}
}
