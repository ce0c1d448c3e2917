/*
 * Holds the fixed list of catchable species. Each constant carries an id, a fight key, a
 * Fish.LocationBehavior, a weight range and a table that maps lure tags to bite odds. Construction
 * runs each constant's own setLureTags() body to fill that table, so every species' table is
 * complete once the enum class is initialised. At play time willBite() and getBiteOdds() look up a
 * lure's FISH_TAG in the table: a smaller stored number means a likelier bite, and a missing tag
 * means no bite. Names, thumbnails and resource ids come from SpeciesIds by species id, and
 * getBitmap() keeps the loaded image on the constant after its first successful load.
 */
package com.calvotra.fishin2go.gameobjects;

import android.content.Context;
import android.graphics.Bitmap;

import com.calvotra.fishin2go.gameobjects.lures.LureObject;

import java.util.HashMap;

/**
 * Each constant has its own class body that overrides setLureTags(), so the constants are
 * anonymous subclasses. values() and ordinal() follow declaration order, which has nothing to do
 * with getId(): ALLIGATOR_GAR is ordinal 0 but id 69, and LARGEMOUTH_BASS has id 0.
 */
public enum FishSpecies {
    /**
     * The arguments go to the five-argument constructor as id, fight key, location behavior,
     * minimum weight and maximum weight. Of this table's 12 tags, 6, 11, 18 and 30 store 8. So
     * getBiteOdds returns 8 for a lure with FISH_TAG 6, and -1 for FISH_TAG 0, which has no entry.
     */
    ALLIGATOR_GAR(69, 5, Fish.LocationBehavior.BASS, 10, 230) {
        @Override
        protected void setLureTags() {
            // Entries are not in sorted order, and HashMap lookup ignores insertion order, so
            // reordering these lines changes nothing. A second put of the same tag would silently
            // replace the first value.
            mLureTags.put(1, BITEODDS_HIGH);
            mLureTags.put(6, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_AVG);
            mLureTags.put(26, BITEODDS_AVG);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_AVG);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_AVG);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(23, BITEODDS_MIDHIGH);
            mLureTags.put(33, BITEODDS_AVG);
        }
    },
    /**
     * The ten tags here match CONGER_EEL's, with the same odds; CONGER_EEL also holds tag 32. Tags
     * 8, 15 and 16 return 8.
     */
    AMERICAN_EEL(72, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 2, 10) {
        @Override
        protected void setLureTags() {
            mLureTags.put(4, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_MIDHIGH);
            mLureTags.put(3, BITEODDS_MIDHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Eleven tags. Tags 1, 2, 6, 12 and 31 give 8 and the rest give 12 or 20, so a lure tagged 0
     * gets 20.
     */
    APAPA(64, 0, Fish.LocationBehavior.BASS, 3, 15) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_MIDHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(6, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(30, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Sixteen tags. 2, 6, 12 and 31 give 8, and 15, 17, 18, 19 and 30 give 12. Tags 0, 1, 8, 23,
     * 26, 28 and 33 give 20, a less likely bite than 12.
     */
    AROWANA(62, 5, Fish.LocationBehavior.BASS, 4, 12) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_MIDHIGH);
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(6, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_MIDHIGH);
            mLureTags.put(26, BITEODDS_MIDHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(30, BITEODDS_HIGH);
            mLureTags.put(23, BITEODDS_MIDHIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_MIDHIGH);
            mLureTags.put(33, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Thirteen tags, with 11, 19 and 27 at 8; tags 0, 1, 13, 15 and 23 sit at 25, the AVG level.
     */
    BARRACUDA(79, 5, Fish.LocationBehavior.BASS, 15, 95) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_AVG);
            mLureTags.put(1, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_MIDHIGH);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_AVG);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_AVG);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(23, BITEODDS_AVG);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
            mLureTags.put(31, BITEODDS_MIDHIGH);
            mLureTags.put(33, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Twelve tags, and only 15 and 27 are at 8. The smallest tag present is 10, so a lure tagged 0
     * through 9 makes willBite return false.
     */
    BAT_RAY(74, 8, Fish.LocationBehavior.BOTTOM_FEEDER, 15, 200) {
        @Override
        protected void setLureTags() {
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_MIDHIGH);
            mLureTags.put(13, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(23, BITEODDS_HIGH);
            mLureTags.put(24, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
            mLureTags.put(31, BITEODDS_MIDHIGH);
            mLureTags.put(33, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Same weight range as AROWANA, 4 to 12. Of sixteen tags, 2, 15, 18, 30 and 31 give 8, while 9
     * and 14 give 25.
     */
    BICUDA(65, 5, Fish.LocationBehavior.BASS, 4, 12) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_HIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(6, BITEODDS_HIGH);
            mLureTags.put(26, BITEODDS_MIDHIGH);
            mLureTags.put(9, BITEODDS_AVG);
            mLureTags.put(11, BITEODDS_MIDHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_MIDHIGH);
            mLureTags.put(14, BITEODDS_AVG);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_MIDHIGH);
        }
    },
    /**
     * These ten entries match BLUEFIN_TUNA, LEOPARD_SHARK, MAHIMAHI, MAKO_SHARK, SEVENGILL_SHARK,
     * SKIPJACK_TUNA and YELLOWFIN_TUNA exactly. A change meant for all of these species has to be
     * repeated in each body.
     */
    BIGEYE_TUNA(49, 4, Fish.LocationBehavior.BASS, 10, 440) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Nineteen tags. Compared with WHITE_CRAPPIE, this table adds tag 31 at 8 and swaps the odds
     * of 35 and 36: 12 and 25 here, 25 and 12 there.
     */
    BLACK_CRAPPIE(5, 2, Fish.LocationBehavior.PANFISH, 1, 6) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_AVG);
            mLureTags.put(1, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(20, BITEODDS_SUPERHIGH);
            mLureTags.put(21, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(35, BITEODDS_HIGH);
            mLureTags.put(36, BITEODDS_AVG);
        }
    },
    /**
     * These nine entries are identical to BLUE_MARLIN, BULL_SHARK, PACIFIC_SAILFISH,
     * SILVERTIP_SHARK and TIGER_SHARK. Tags 11, 13 and 27 return 8.
     */
    BLACK_MARLIN(66, 4, Fish.LocationBehavior.DEEPWATER, 10, 1600) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Nineteen tags: RED_PIRANHA's seventeen with the same odds, plus tag 33 at 12 and tag 35 at
     * 8.
     */
    BLACK_PIRANHA(54, 5, Fish.LocationBehavior.SURFACE, 2, 9) {
        @Override
        protected void setLureTags() {
            mLureTags.put(2, BITEODDS_AVG);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_MIDHIGH);
            mLureTags.put(14, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(15, BITEODDS_AVG);
            mLureTags.put(16, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_HIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_MIDHIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_HIGH);
            mLureTags.put(35, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Twelve tags. PELAGIC_STINGRAY has the other eleven with the same odds but no tag 33, and a
     * different location behavior.
     */
    BLACK_STINGRAY(93, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 130) {
        @Override
        protected void setLureTags() {
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(23, BITEODDS_HIGH);
            mLureTags.put(24, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
            mLureTags.put(27, BITEODDS_MIDHIGH);
            mLureTags.put(33, BITEODDS_MIDHIGH);
        }
    },
    /**
     * A maximum of 2000, which no constant's maximum exceeds and which stays under the 2200
     * default. Its nine entries match BLACK_MARLIN's.
     */
    BLUE_MARLIN(50, 4, Fish.LocationBehavior.DEEPWATER, 100, 2000) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Same ten entries, fight key and location as BIGEYE_TUNA, so only the id and the weight range
     * tell the two apart.
     */
    BLUEFIN_TUNA(44, 4, Fish.LocationBehavior.BASS, 10, 1600) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Eighteen tags. GREEN_SUNFISH shares sixteen of them with the same odds, but lacks tag 35 and
     * stores tag 36 at 8 instead of 12.
     */
    BLUEGILL(6, 2, Fish.LocationBehavior.PANFISH, 1, 4) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
            mLureTags.put(36, BITEODDS_HIGH);
        }
    },
    /**
     * These eighteen entries are the same as BROWN_TROUT's. Tags 1, 4, 8, 12, 16, 21 and 26 return
     * 8.
     */
    BROOK_TROUT(20, 0, Fish.LocationBehavior.BASS, 2, 14) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_SUPERHIGH);
            mLureTags.put(7, BITEODDS_MIDHIGH);
            mLureTags.put(3, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_AVG);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
            mLureTags.put(36, BITEODDS_AVG);
        }
    },
    /**
     * Table as BROOK_TROUT, where tags 11 and 36 give 25. Only the id and the weight range differ
     * between the two constants.
     */
    BROWN_TROUT(84, 0, Fish.LocationBehavior.BASS, 1, 41) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_SUPERHIGH);
            mLureTags.put(7, BITEODDS_MIDHIGH);
            mLureTags.put(3, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_AVG);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
            mLureTags.put(36, BITEODDS_AVG);
        }
    },
    /**
     * Uses BASS where BLACK_MARLIN and BLUE_MARLIN use DEEPWATER, yet its nine entries match
     * theirs.
     */
    BULL_SHARK(68, 4, Fish.LocationBehavior.BASS, 80, 750) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Twenty tags. CHANNEL_CATFISH differs in three ways: it has tag 32 at 12 instead of tag 31,
     * and it stores tag 36 at 12 instead of 20.
     */
    BULLHEAD_CATFISH(4, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 10) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_AVG);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_HIGH);
            mLureTags.put(26, BITEODDS_HIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_AVG);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_AVG);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
            mLureTags.put(27, BITEODDS_AVG);
            mLureTags.put(31, BITEODDS_MIDHIGH);
            mLureTags.put(35, BITEODDS_SUPERHIGH);
            mLureTags.put(36, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Nine entries that match CATFISH_RIPSAW except the ninth: tag 35 here, tag 33 there, both at
     * 20.
     */
    CATFISH_BARREDSORUBIM(87, 8, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 35) {
        @Override
        protected void setLureTags() {
            mLureTags.put(32, BITEODDS_HIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_SUPERHIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Eighteen tags. Tags 7, 15, 19, 25 and 26 give 8, and tags 4, 5, 12, 27 and 31 give 25.
     */
    CATFISH_BLUE(19, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 5, 125) {
        @Override
        protected void setLureTags() {
            mLureTags.put(5, BITEODDS_AVG);
            mLureTags.put(4, BITEODDS_AVG);
            mLureTags.put(32, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_MIDHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_AVG);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
            mLureTags.put(27, BITEODDS_AVG);
            mLureTags.put(31, BITEODDS_AVG);
            mLureTags.put(35, BITEODDS_HIGH);
        }
    },
    /**
     * Ten tags. Unlike the other CATFISH_ constants with fight key 8, this one accepts tags 0, 1
     * and 7, each at 20.
     */
    CATFISH_CAPARARI(61, 8, Fish.LocationBehavior.BOTTOM_FEEDER, 6, 45) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_MIDHIGH);
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Seven entries with the same tags as CATFISH_JAU. Only tag 33 differs: 12 here, 8 there.
     */
    CATFISH_DOURADA(60, 8, Fish.LocationBehavior.BOTTOM_FEEDER, 20, 90) {
        @Override
        protected void setLureTags() {
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_HIGH);
        }
    },
    /**
     * Eighteen tags, including tag 9 at 100, the least likely value stored in this table.
     */
    CATFISH_FLATHEAD(18, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 5, 79) {
        @Override
        protected void setLureTags() {
            mLureTags.put(5, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_HIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            // A stored 100 still makes willBite true, because only a missing tag rules a bite out.
            // This entry keeps tag 9 biteable at the lowest odds.
            mLureTags.put(9, BITEODDS_LOW);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_AVG);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
            mLureTags.put(27, BITEODDS_AVG);
            mLureTags.put(31, BITEODDS_MIDHIGH);
            mLureTags.put(35, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Seven entries, five of them at 8: tags 17, 28, 30, 31 and 33.
     */
    CATFISH_JAU(57, 8, Fish.LocationBehavior.BOTTOM_FEEDER, 15, 200) {
        @Override
        protected void setLureTags() {
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Ten tags. Among the CATFISH_ constants with fight key 8, this is the one that also takes tag
     * 3, at 8.
     */
    CATFISH_MEKONG(86, 8, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 300) {
        @Override
        protected void setLureTags() {
            mLureTags.put(32, BITEODDS_AVG);
            mLureTags.put(3, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * These eight entries equal CATFISH_REDTAIL's; tag 32 is the one stored at 25.
     */
    CATFISH_PIRAIBA(58, 8, Fish.LocationBehavior.BOTTOM_FEEDER, 10, 125) {
        @Override
        protected void setLureTags() {
            mLureTags.put(32, BITEODDS_AVG);
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Table as CATFISH_PIRAIBA, so getBiteOdds gives 8 for tags 17, 28, 30, 31 and 33. Only the id
     * and the weight range separate the two.
     */
    CATFISH_REDTAIL(59, 8, Fish.LocationBehavior.BOTTOM_FEEDER, 40, 460) {
        @Override
        protected void setLureTags() {
            mLureTags.put(32, BITEODDS_AVG);
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Nine entries, with tags 15, 22 and 32 at 12. Compare CATFISH_BARREDSORUBIM, which has 35
     * where this has 33.
     */
    CATFISH_RIPSAW(88, 8, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 47) {
        @Override
        protected void setLureTags() {
            mLureTags.put(32, BITEODDS_HIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Twenty tags, six of them at 8: 3, 7, 9, 15, 25 and 35. See BULLHEAD_CATFISH for the three
     * places where the two tables differ.
     */
    CHANNEL_CATFISH(7, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 3, 58) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_AVG);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(32, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_HIGH);
            mLureTags.put(26, BITEODDS_HIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_AVG);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_AVG);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
            mLureTags.put(27, BITEODDS_AVG);
            mLureTags.put(35, BITEODDS_SUPERHIGH);
            mLureTags.put(36, BITEODDS_HIGH);
        }
    },
    /**
     * Thirteen tags. Tags 1, 11, 18, 26 and 30 give 8, while 12 and 15 give 25.
     */
    COBRA_SNAKEHEAD(89, 4, Fish.LocationBehavior.BASS, 1, 20) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_MIDHIGH);
            mLureTags.put(5, BITEODDS_MIDHIGH);
            mLureTags.put(6, BITEODDS_MIDHIGH);
            mLureTags.put(8, BITEODDS_HIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_AVG);
            mLureTags.put(15, BITEODDS_AVG);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(23, BITEODDS_MIDHIGH);
            mLureTags.put(31, BITEODDS_MIDHIGH);
        }
    },
    /**
     * AMERICAN_EEL's ten entries plus tag 32 at 20; a lure tagged 32 therefore bites this eel but
     * gets -1 from AMERICAN_EEL.
     */
    CONGER_EEL(80, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 10, 150) {
        @Override
        protected void setLureTags() {
            mLureTags.put(4, BITEODDS_AVG);
            mLureTags.put(32, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_MIDHIGH);
            mLureTags.put(3, BITEODDS_MIDHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Nine tags, with only 17 and 30 at 8. Unlike BLACK_STINGRAY, it has no entries for tags 10,
     * 11 or 13.
     */
    COWTAIL_STINGRAY(91, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 70) {
        @Override
        protected void setLureTags() {
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(23, BITEODDS_AVG);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(31, BITEODDS_HIGH);
            mLureTags.put(28, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Fourteen tags. Six give 8 (10, 11, 13, 18, 19 and 27) and tag 35 gives 25.
     */
    DOGFISH(37, 4, Fish.LocationBehavior.BASS, 1, 16) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_MIDHIGH);
            mLureTags.put(1, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(26, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(20, BITEODDS_MIDHIGH);
            mLureTags.put(24, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
            mLureTags.put(35, BITEODDS_AVG);
        }
    },
    /**
     * Eleven tags. MACKEREL carries the first ten with the same odds, but adds tag 31 at 20 and
     * stores tag 35 at 20 instead of 25.
     */
    FLOUNDER(39, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 20) {
        @Override
        protected void setLureTags() {
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(3, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
            mLureTags.put(35, BITEODDS_AVG);
        }
    },
    /**
     * Fifteen tags. Tag 32 is the only one at 8, and eight tags (10, 11, 14, 17, 18, 19, 26 and
     * 30) sit at 25.
     */
    GIANT_SIAMESE_CARP(90, 0, Fish.LocationBehavior.BASS, 1, 400) {
        @Override
        protected void setLureTags() {
            mLureTags.put(32, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_MIDHIGH);
            mLureTags.put(8, BITEODDS_HIGH);
            mLureTags.put(26, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_AVG);
            mLureTags.put(11, BITEODDS_AVG);
            mLureTags.put(14, BITEODDS_AVG);
            mLureTags.put(19, BITEODDS_AVG);
            mLureTags.put(15, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_AVG);
            mLureTags.put(18, BITEODDS_AVG);
            mLureTags.put(30, BITEODDS_AVG);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(31, BITEODDS_HIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Eleven tags. Tags 1, 6, 11, 18, 26, 30 and 31 give 8, and 8, 12 and 15 give 25.
     */
    GIANT_SNAKEHEAD(71, 5, Fish.LocationBehavior.BASS, 5, 25) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(6, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_AVG);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_AVG);
            mLureTags.put(15, BITEODDS_AVG);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(23, BITEODDS_MIDHIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Sixteen tags, with 2, 12 and 27 at 8. WAHOO holds every tag here except 31, though several
     * odds differ; for example, tag 11 is 12 here and 8 there.
     */
    GIANT_TREVALLY(77, 5, Fish.LocationBehavior.BASS, 15, 160) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_MIDHIGH);
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(6, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(23, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
            mLureTags.put(31, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Fifteen tags, with 17, 30 and 31 at 8. It shares thirteen entries with PAYARA at the same
     * odds, but has 23 and 28 where PAYARA has 19 and 33.
     */
    GOLIATH_TIGERFISH(70, 5, Fish.LocationBehavior.BASS, 20, 110) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_MIDHIGH);
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(2, BITEODDS_MIDHIGH);
            mLureTags.put(6, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_AVG);
            mLureTags.put(11, BITEODDS_AVG);
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(21, BITEODDS_AVG);
            mLureTags.put(23, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_MIDHIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_HIGH);
        }
    },
    /**
     * Only six tags: 3 and 32 at 8, 36 at 12, 8 at 20, and 15 and 35 at 25.
     */
    GRASS_CARP(92, 0, Fish.LocationBehavior.BASS, 1, 90) {
        @Override
        protected void setLureTags() {
            mLureTags.put(32, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_AVG);
            mLureTags.put(35, BITEODDS_AVG);
            mLureTags.put(36, BITEODDS_HIGH);
        }
    },
    /**
     * A minimum weight of 200, the largest minimum in this enum. Only three tags; tag 34 appears
     * in no other table, so a lure tagged 34 bites this species alone.
     */
    GREAT_WHITE_SHARK(76, 4, Fish.LocationBehavior.BASS, 200, 2000) {
        @Override
        protected void setLureTags() {
            mLureTags.put(13, BITEODDS_AVG);
            mLureTags.put(27, BITEODDS_AVG);
            // The sole entry for tag 34 anywhere in this enum; removing it leaves that tag with no
            // species that will bite.
            mLureTags.put(34, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Seventeen tags. REDEAR_SUNFISH holds the same entries minus tag 31.
     */
    GREEN_SUNFISH(8, 2, Fish.LocationBehavior.PANFISH, 1, 4) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(36, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Eight tags, with 11, 13 and 18 at 8, and 23 and 26 at 20.
     */
    GROUPER_BLACK(73, 4, Fish.LocationBehavior.DEEPWATER, 20, 130) {
        @Override
        protected void setLureTags() {
            mLureTags.put(26, BITEODDS_MIDHIGH);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(30, BITEODDS_HIGH);
            mLureTags.put(23, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_HIGH);
        }
    },
    /**
     * Thirteen tags. Tags 10, 11, 22 and 24 give 8, and tag 3 gives 25.
     */
    HALIBUT(34, 6, Fish.LocationBehavior.BOTTOM_FEEDER, 5, 460) {
        @Override
        protected void setLureTags() {
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(3, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(22, BITEODDS_SUPERHIGH);
            mLureTags.put(24, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_MIDHIGH);
        }
    },
    /**
     * BLACK_MARLIN's nine entries without tag 17, so a lure tagged 17 gets -1 here but 20 from
     * BLACK_MARLIN.
     */
    HAMMERHEAD_SHARK(75, 4, Fish.LocationBehavior.BASS, 100, 1300) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Twelve entries. LARGEMOUTH_BASS has these same twelve plus tag 19 at 25, and STRIPED_BASS
     * builds on them too.
     */
    HYBRID_BASS(9, 0, Fish.LocationBehavior.BASS, 5, 28) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_HIGH);
            mLureTags.put(6, BITEODDS_SUPERHIGH);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_MIDHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            // Tag 20 stays biteable at 100, the LOW level, rather than being left out of the
            // table.
            mLureTags.put(20, BITEODDS_LOW);
            mLureTags.put(21, BITEODDS_AVG);
        }
    },
    /**
     * Eleven tags. Tags 10, 11, 13, 14, 19 and 35 give 8, and the other five give 20.
     */
    JACKSMELT(41, 2, Fish.LocationBehavior.PANFISH, 1, 4) {
        @Override
        protected void setLureTags() {
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_MIDHIGH);
            mLureTags.put(8, BITEODDS_MIDHIGH);
            mLureTags.put(9, BITEODDS_MIDHIGH);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(14, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(31, BITEODDS_MIDHIGH);
            mLureTags.put(35, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Seven tags. Tags 11 and 18 give 8, and tag 13 gives 25.
     */
    KING_MACKEREL(82, 5, Fish.LocationBehavior.BASS, 10, 110) {
        @Override
        protected void setLureTags() {
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_AVG);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(23, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Thirteen tags, with tags 1, 4, 8, 12, 21 and 26 at 8 and tag 14 at 100.
     */
    LAKE_TROUT(33, 0, Fish.LocationBehavior.BASS, 2, 72) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_AVG);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            // Tag 14 is the single LOW entry in this table. A lure with that tag bites, but at 100
            // it is the least likely of the thirteen.
            mLureTags.put(14, BITEODDS_LOW);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Thirteen tags: HYBRID_BASS's twelve plus tag 19 at 25. As a worked case, FISH_TAG 20 returns
     * 100 from getBiteOdds and FISH_TAG 3 returns -1.
     */
    LARGEMOUTH_BASS(0, 0, Fish.LocationBehavior.BASS, 1, 22) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_HIGH);
            mLureTags.put(6, BITEODDS_SUPERHIGH);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_MIDHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_AVG);
            mLureTags.put(20, BITEODDS_LOW);
            mLureTags.put(21, BITEODDS_AVG);
        }
    },
    /**
     * Same ten entries as BIGEYE_TUNA, so tag 19 gives 20 and tags 11, 13 and 27 give 8.
     */
    LEOPARD_SHARK(42, 4, Fish.LocationBehavior.BASS, 2, 45) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Twelve tags. Seven give 8 (7, 10, 11, 13, 19, 24 and 25), and tag 14 gives 25.
     */
    LINGCOD(31, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 2, 80) {
        @Override
        protected void setLureTags() {
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_MIDHIGH);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(14, BITEODDS_AVG);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(24, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
            mLureTags.put(27, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Thirteen tags. Eight give 8 (10, 11, 15, 18, 19, 25, 27 and 30), and tags 17 and 26 give 25.
     */
    LOBSTER(52, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 44) {
        @Override
        protected void setLureTags() {
            mLureTags.put(26, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_HIGH);
            mLureTags.put(14, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_AVG);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Twelve tags: FLOUNDER's first ten with the same odds, plus tag 31 at 20 and tag 35 at 20.
     */
    MACKEREL(40, 2, Fish.LocationBehavior.PANFISH, 1, 4) {
        @Override
        protected void setLureTags() {
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(3, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
            mLureTags.put(31, BITEODDS_MIDHIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Fight key 5, where every other species with the BIGEYE_TUNA ten-entry table uses 4; the lure
     * entries themselves are the same.
     */
    MAHIMAHI(45, 5, Fish.LocationBehavior.BASS, 10, 230) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Same ten entries, fight key and location as BIGEYE_TUNA; only the id and the weight range
     * distinguish it.
     */
    MAKO_SHARK(47, 4, Fish.LocationBehavior.BASS, 5, 1400) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Fifteen tags. Seven give 8 (0, 1, 2, 7, 8, 12 and 26), and tags 5, 11 and 33 give 25.
     */
    MUSKELLUNGE(17, 0, Fish.LocationBehavior.BASS, 5, 70) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_AVG);
            mLureTags.put(6, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_AVG);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
            mLureTags.put(33, BITEODDS_AVG);
        }
    },
    /**
     * Fifteen tags. PICKEREL takes the same tags except that it has 11 where this has 6. Several
     * odds also differ, such as tag 7 at 8 here and 12 there.
     */
    NORTHERN_PIKE(10, 0, Fish.LocationBehavior.BASS, 5, 47) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_MIDHIGH);
            mLureTags.put(6, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_HIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
            mLureTags.put(36, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Fight key 5 rather than the 4 used by the other species with the BLACK_MARLIN nine-entry
     * table; the entries are identical.
     */
    PACIFIC_SAILFISH(96, 5, Fish.LocationBehavior.DEEPWATER, 50, 300) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Fourteen tags. Tags 10, 15, 18 and 19 give 8, and tag 7 gives 25.
     */
    PACIFIC_SNOOK(81, 5, Fish.LocationBehavior.BASS, 5, 65) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(6, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_MIDHIGH);
            mLureTags.put(13, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(23, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Fifteen tags. Tags 17, 30 and 31 give 8, tag 33 gives 12, and tags 10, 11 and 21 give 25.
     */
    PAYARA(55, 5, Fish.LocationBehavior.BASS, 20, 40) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_MIDHIGH);
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(2, BITEODDS_MIDHIGH);
            mLureTags.put(6, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_AVG);
            mLureTags.put(11, BITEODDS_AVG);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(21, BITEODDS_AVG);
            mLureTags.put(27, BITEODDS_MIDHIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_HIGH);
        }
    },
    /**
     * Eleven tags, with 0, 1, 2, 6 and 12 at 8. Unlike LARGEMOUTH_BASS it has no entry for tag 20,
     * so that tag gets willBite false rather than odds of 100.
     */
    PEACOCK_BASS(38, 0, Fish.LocationBehavior.BASS, 1, 28) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_HIGH);
            mLureTags.put(6, BITEODDS_SUPERHIGH);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_MIDHIGH);
            mLureTags.put(26, BITEODDS_MIDHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
        }
    },
    /**
     * BLACK_STINGRAY's table without tag 33, paired with DEEPWATER where BLACK_STINGRAY uses
     * BOTTOM_FEEDER.
     */
    PELAGIC_STINGRAY(94, 1, Fish.LocationBehavior.DEEPWATER, 1, 15) {
        @Override
        protected void setLureTags() {
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(23, BITEODDS_HIGH);
            mLureTags.put(24, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
            mLureTags.put(27, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Fifteen tags. Tags 0, 1, 2, 9 and 12 give 8, and tag 11 gives 25; compare NORTHERN_PIKE.
     */
    PICKEREL(16, 0, Fish.LocationBehavior.BASS, 2, 10) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_HIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_AVG);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
            mLureTags.put(36, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Fifteen tags. Tags 17, 28, 30 and 31 give 8, and tag 26 gives 25.
     */
    PIRARUCU(56, 5, Fish.LocationBehavior.BASS, 50, 300) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(2, BITEODDS_MIDHIGH);
            mLureTags.put(6, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_MIDHIGH);
            mLureTags.put(26, BITEODDS_AVG);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_SUPERHIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
            mLureTags.put(23, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_MIDHIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(28, BITEODDS_SUPERHIGH);
            mLureTags.put(33, BITEODDS_HIGH);
        }
    },
    /**
     * Seventeen tags. TIGER_TROUT holds all of them with the same odds except tag 16 (12 here, 8
     * there), and TIGER_TROUT also adds tags 19 and 35.
     */
    RAINBOW_TROUT(11, 0, Fish.LocationBehavior.BASS, 1, 44) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_SUPERHIGH);
            mLureTags.put(32, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_MIDHIGH);
            mLureTags.put(3, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_AVG);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(16, BITEODDS_HIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(36, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Seventeen tags, with 8, 9, 26 and 31 at 8; BLACK_PIRANHA extends this table.
     */
    RED_PIRANHA(53, 5, Fish.LocationBehavior.SURFACE, 1, 5) {
        @Override
        protected void setLureTags() {
            mLureTags.put(2, BITEODDS_AVG);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_MIDHIGH);
            mLureTags.put(14, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(15, BITEODDS_AVG);
            mLureTags.put(16, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(30, BITEODDS_HIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_MIDHIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Twenty tags. Tags 4, 5 and 6 are stored at 100, and only 7 and 18 are at 8.
     */
    RED_SNAPPER(30, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 55) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            // This entry and the next two keep tags 5, 6 and 4 biteable at 100 instead of leaving
            // them out.
            mLureTags.put(5, BITEODDS_LOW);
            mLureTags.put(6, BITEODDS_LOW);
            mLureTags.put(4, BITEODDS_LOW);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_AVG);
            mLureTags.put(8, BITEODDS_MIDHIGH);
            mLureTags.put(9, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_HIGH);
            mLureTags.put(14, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_AVG);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
            mLureTags.put(25, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_HIGH);
        }
    },
    /**
     * Eighteen tags. Tags 12, 13, 18, 19 and 22 give 8, and tags 17 and 27 give 25.
     */
    REDDRUM(51, 5, Fish.LocationBehavior.BASS, 1, 96) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_MIDHIGH);
            mLureTags.put(1, BITEODDS_HIGH);
            mLureTags.put(2, BITEODDS_MIDHIGH);
            mLureTags.put(5, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_MIDHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_AVG);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(30, BITEODDS_MIDHIGH);
            mLureTags.put(22, BITEODDS_SUPERHIGH);
            mLureTags.put(23, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_AVG);
            mLureTags.put(31, BITEODDS_HIGH);
        }
    },
    /**
     * Sixteen tags: GREEN_SUNFISH's table without tag 31.
     */
    REDEAR_SUNFISH(12, 2, Fish.LocationBehavior.PANFISH, 1, 4) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_HIGH);
            mLureTags.put(36, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * These eighteen entries are identical to ROCKFISH_BLUE and ROCKFISH_COPPER. Tag 3 is stored
     * at 100.
     */
    ROCKFISH_BLACK(27, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 13) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_LOW);
            mLureTags.put(8, BITEODDS_AVG);
            mLureTags.put(9, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_MIDHIGH);
            mLureTags.put(14, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
            mLureTags.put(25, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Table as ROCKFISH_BLACK, with tags 7, 11, 19 and 27 at 8.
     */
    ROCKFISH_BLUE(26, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 9) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_LOW);
            mLureTags.put(8, BITEODDS_AVG);
            mLureTags.put(9, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_MIDHIGH);
            mLureTags.put(14, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
            mLureTags.put(25, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Table as ROCKFISH_BLACK and ROCKFISH_BLUE; only the id and the maximum weight set it apart.
     */
    ROCKFISH_COPPER(28, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 8) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_LOW);
            mLureTags.put(8, BITEODDS_AVG);
            mLureTags.put(9, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_MIDHIGH);
            mLureTags.put(14, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
            mLureTags.put(25, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Twenty-one tags, the most of any table in this enum. Four of them (0, 4, 5 and 6) are at
     * 100, and only 7 and 27 give 8.
     */
    ROCKFISH_QUILLBACK(29, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 8) {
        @Override
        protected void setLureTags() {
            // The first of four LOW entries in this table; each still makes willBite true for its
            // tag.
            mLureTags.put(0, BITEODDS_LOW);
            mLureTags.put(1, BITEODDS_HIGH);
            mLureTags.put(5, BITEODDS_LOW);
            mLureTags.put(6, BITEODDS_LOW);
            mLureTags.put(4, BITEODDS_LOW);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_AVG);
            mLureTags.put(8, BITEODDS_MIDHIGH);
            mLureTags.put(9, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_MIDHIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
            mLureTags.put(25, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Same eighteen tags as ROCKFISH_BLACK, but with tag 15 at 8 instead of 12, tag 25 at 20
     * instead of 12, and tag 27 at 25 instead of 8.
     */
    ROCKFISH_TIGER(32, 1, Fish.LocationBehavior.BOTTOM_FEEDER, 1, 7) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_LOW);
            mLureTags.put(8, BITEODDS_AVG);
            mLureTags.put(9, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_MIDHIGH);
            mLureTags.put(14, BITEODDS_HIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(15, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_MIDHIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_AVG);
        }
    },
    /**
     * Ten tags. SALMON_CHINOOK has the same ones plus tag 27 at 12, and stores tag 8 at 20 where
     * this stores 12.
     */
    SALMON_ATLANTIC(21, 3, Fish.LocationBehavior.BASS, 2, 80) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_AVG);
            mLureTags.put(8, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Eleven tags, with 10, 11, 12 and 19 at 8 and tag 7 at 25.
     */
    SALMON_CHINOOK(22, 3, Fish.LocationBehavior.BASS, 2, 100) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_AVG);
            mLureTags.put(8, BITEODDS_MIDHIGH);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_HIGH);
        }
    },
    /**
     * Thirteen tags. SALMON_PINK and SALMON_SOCKEYE hold the same tags and odds except tag 0,
     * which is 8 here and 12 there.
     */
    SALMON_COHO(23, 3, Fish.LocationBehavior.BASS, 1, 35) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_AVG);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_MIDHIGH);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(21, BITEODDS_AVG);
        }
    },
    /**
     * Same thirteen entries as SALMON_SOCKEYE.
     */
    SALMON_PINK(25, 3, Fish.LocationBehavior.BASS, 1, 15) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_AVG);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_MIDHIGH);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(21, BITEODDS_AVG);
        }
    },
    /**
     * Table as SALMON_PINK, so a lure tagged 7 or 21 gets 25 from either species.
     */
    SALMON_SOCKEYE(24, 3, Fish.LocationBehavior.BASS, 1, 16) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(4, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_AVG);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_MIDHIGH);
            mLureTags.put(10, BITEODDS_SUPERHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_MIDHIGH);
            mLureTags.put(21, BITEODDS_AVG);
        }
    },
    /**
     * Same ten entries as BIGEYE_TUNA.
     */
    SEVENGILL_SHARK(43, 4, Fish.LocationBehavior.BASS, 1, 80) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Same nine entries as BLACK_MARLIN, so a lure tagged 19 gets -1 here.
     */
    SILVERTIP_SHARK(98, 4, Fish.LocationBehavior.BASS, 30, 500) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Same ten entries as BIGEYE_TUNA, where tag 19 gives 20.
     */
    SKIPJACK_TUNA(48, 4, Fish.LocationBehavior.BASS, 10, 45) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Sixteen tags. WALLEYE has the same entries minus tag 36.
     */
    SMALLMOUTH_BASS(1, 0, Fish.LocationBehavior.BASS, 1, 11) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_HIGH);
            mLureTags.put(6, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_AVG);
            mLureTags.put(16, BITEODDS_AVG);
            mLureTags.put(20, BITEODDS_LOW);
            mLureTags.put(21, BITEODDS_AVG);
            mLureTags.put(36, BITEODDS_MIDHIGH);
        }
    },
    /**
     * These sixteen entries are identical to WHITE_BASS's. Next to SMALLMOUTH_BASS, it has tag 5
     * at 20, tag 6 at 25 and tag 19 at 20.
     */
    SPOTTED_BASS(2, 0, Fish.LocationBehavior.BASS, 1, 10) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_MIDHIGH);
            mLureTags.put(6, BITEODDS_AVG);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(16, BITEODDS_AVG);
            mLureTags.put(20, BITEODDS_LOW);
            mLureTags.put(21, BITEODDS_AVG);
            mLureTags.put(36, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Thirteen tags: HYBRID_BASS's twelve, with tag 7 at 8 instead of 12, plus tag 25 at 8.
     */
    STRIPED_BASS(15, 0, Fish.LocationBehavior.BASS, 6, 80) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_HIGH);
            mLureTags.put(6, BITEODDS_SUPERHIGH);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_MIDHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(20, BITEODDS_LOW);
            mLureTags.put(21, BITEODDS_AVG);
            mLureTags.put(25, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Sixteen entries identical to STURGEON_WHITE's. Tags 5, 18, 19, 22 and 26 give 8.
     */
    STURGEON_SHOVELNOSE(35, 7, Fish.LocationBehavior.DEEPWATER, 10, 168) {
        @Override
        protected void setLureTags() {
            mLureTags.put(5, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_MIDHIGH);
            mLureTags.put(8, BITEODDS_AVG);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_HIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_SUPERHIGH);
            mLureTags.put(24, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_HIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Differs from STURGEON_SHOVELNOSE only in its id and its maximum weight.
     */
    STURGEON_WHITE(36, 7, Fish.LocationBehavior.DEEPWATER, 10, 1600) {
        @Override
        protected void setLureTags() {
            mLureTags.put(5, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_MIDHIGH);
            mLureTags.put(8, BITEODDS_AVG);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_AVG);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_HIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_SUPERHIGH);
            mLureTags.put(24, BITEODDS_HIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_HIGH);
            mLureTags.put(35, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Six tags. Tag 29 appears in no other table, and tags 16 and 29 give 8.
     */
    TAMBAQUI(63, 8, Fish.LocationBehavior.BASS, 4, 100) {
        @Override
        protected void setLureTags() {
            mLureTags.put(15, BITEODDS_MIDHIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(18, BITEODDS_AVG);
            mLureTags.put(25, BITEODDS_AVG);
            mLureTags.put(31, BITEODDS_MIDHIGH);
            // The only entry for tag 29 in this enum, so this species is the one that bites a lure
            // with that tag.
            mLureTags.put(29, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Twelve tags: BLACK_MARLIN's nine at the same odds, plus tags 6 and 30 at 12 and tag 23 at
     * 20.
     */
    TARPON(67, 5, Fish.LocationBehavior.BASS, 10, 300) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(6, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(30, BITEODDS_HIGH);
            mLureTags.put(23, BITEODDS_MIDHIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Same nine entries as BLACK_MARLIN, and it shares the 2000 maximum weight with BLUE_MARLIN.
     */
    TIGER_SHARK(97, 4, Fish.LocationBehavior.BASS, 50, 2000) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * Nineteen tags; see RAINBOW_TROUT for the three places where the two tables differ.
     */
    TIGER_TROUT(85, 0, Fish.LocationBehavior.BASS, 1, 22) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_HIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_SUPERHIGH);
            mLureTags.put(32, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_MIDHIGH);
            mLureTags.put(3, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_AVG);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(20, BITEODDS_HIGH);
            mLureTags.put(21, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_MIDHIGH);
            mLureTags.put(35, BITEODDS_AVG);
            mLureTags.put(36, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Seventeen tags: GREEN_SUNFISH's entries, except that tag 36 is absent and tag 35 is present
     * at 12.
     */
    TILAPIA(83, 1, Fish.LocationBehavior.PANFISH, 1, 15) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(4, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_HIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(25, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_SUPERHIGH);
            mLureTags.put(35, BITEODDS_HIGH);
        }
    },
    /**
     * Nine tags. Tag 2 gives 8, tags 0 and 1 give 20, and the other six give 12.
     */
    TRAIRAO(95, 5, Fish.LocationBehavior.BASS, 1, 40) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_MIDHIGH);
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(6, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(17, BITEODDS_HIGH);
            mLureTags.put(30, BITEODDS_HIGH);
            mLureTags.put(31, BITEODDS_HIGH);
            mLureTags.put(28, BITEODDS_HIGH);
        }
    },
    /**
     * Fifteen tags. Tags 2, 11, 13, 18 and 27 give 8, and tags 6 and 19 give 25.
     */
    WAHOO(78, 5, Fish.LocationBehavior.BASS, 15, 200) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_MIDHIGH);
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(6, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_AVG);
            mLureTags.put(15, BITEODDS_HIGH);
            mLureTags.put(18, BITEODDS_SUPERHIGH);
            mLureTags.put(22, BITEODDS_HIGH);
            mLureTags.put(23, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    },
    /**
     * SMALLMOUTH_BASS's table minus tag 36, so a lure tagged 36 gets -1 here but 20 there.
     */
    WALLEYE(13, 0, Fish.LocationBehavior.BASS, 2, 25) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_HIGH);
            mLureTags.put(6, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_AVG);
            mLureTags.put(16, BITEODDS_AVG);
            mLureTags.put(20, BITEODDS_LOW);
            mLureTags.put(21, BITEODDS_AVG);
        }
    },
    /**
     * Same sixteen entries as SPOTTED_BASS.
     */
    WHITE_BASS(3, 0, Fish.LocationBehavior.BASS, 1, 6) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_SUPERHIGH);
            mLureTags.put(1, BITEODDS_SUPERHIGH);
            mLureTags.put(2, BITEODDS_SUPERHIGH);
            mLureTags.put(5, BITEODDS_MIDHIGH);
            mLureTags.put(6, BITEODDS_AVG);
            mLureTags.put(4, BITEODDS_HIGH);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(16, BITEODDS_AVG);
            mLureTags.put(20, BITEODDS_LOW);
            mLureTags.put(21, BITEODDS_AVG);
            mLureTags.put(36, BITEODDS_MIDHIGH);
        }
    },
    /**
     * Eighteen tags; the differences from BLACK_CRAPPIE are set out on that constant.
     */
    WHITE_CRAPPIE(14, 2, Fish.LocationBehavior.PANFISH, 1, 5) {
        @Override
        protected void setLureTags() {
            mLureTags.put(0, BITEODDS_AVG);
            mLureTags.put(1, BITEODDS_HIGH);
            mLureTags.put(4, BITEODDS_AVG);
            mLureTags.put(7, BITEODDS_SUPERHIGH);
            mLureTags.put(3, BITEODDS_HIGH);
            mLureTags.put(8, BITEODDS_SUPERHIGH);
            mLureTags.put(26, BITEODDS_SUPERHIGH);
            mLureTags.put(9, BITEODDS_SUPERHIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_HIGH);
            mLureTags.put(12, BITEODDS_SUPERHIGH);
            mLureTags.put(14, BITEODDS_MIDHIGH);
            mLureTags.put(19, BITEODDS_HIGH);
            mLureTags.put(16, BITEODDS_SUPERHIGH);
            mLureTags.put(20, BITEODDS_SUPERHIGH);
            mLureTags.put(21, BITEODDS_HIGH);
            mLureTags.put(35, BITEODDS_AVG);
            mLureTags.put(36, BITEODDS_HIGH);
        }
    },
    /**
     * Same ten entries as BIGEYE_TUNA. As the last declared constant, it is the final element of
     * values().
     */
    YELLOWFIN_TUNA(46, 4, Fish.LocationBehavior.BASS, 10, 400) {
        @Override
        protected void setLureTags() {
            mLureTags.put(1, BITEODDS_MIDHIGH);
            mLureTags.put(7, BITEODDS_HIGH);
            mLureTags.put(10, BITEODDS_MIDHIGH);
            mLureTags.put(11, BITEODDS_SUPERHIGH);
            mLureTags.put(12, BITEODDS_HIGH);
            mLureTags.put(13, BITEODDS_SUPERHIGH);
            mLureTags.put(19, BITEODDS_MIDHIGH);
            mLureTags.put(17, BITEODDS_MIDHIGH);
            mLureTags.put(18, BITEODDS_HIGH);
            mLureTags.put(27, BITEODDS_SUPERHIGH);
        }
    };

    /**
     * Smaller is likelier, as getBiteOdds documents. By value the levels run SUPERHIGH 8, HIGH 12,
     * MIDHIGH 20, AVG 25, LOW 100 and VERYLOW 1000, so rank them by number, not by name. These are
     * compile-time constants, so the constant bodies can read them while the enum constants are
     * still being built.
     */
    public static final int BITEODDS_SUPERHIGH = 8;
    public static final int BITEODDS_MIDHIGH = 20;
    public static final int BITEODDS_HIGH = 12;
    public static final int BITEODDS_AVG = 25;
    public static final int BITEODDS_LOW = 100;
    public static final int BITEODDS_VERYLOW = 1000;
    // Cached per species, since each species has its own thumbnail
    private Bitmap mImage = null;
    /**
     * A single context shared by every constant; inside this class only getBitmap writes it.
     */
    private static Context mContext;
    /**
     * Keyed by a lure's FISH_TAG, with one of the BITEODDS values as the value. Each constant's
     * setLureTags() fills it during construction, and in this file it is afterwards only read, by
     * willBite and getBiteOdds. It is protected so the constant bodies, being subclasses, can
     * reach it.
     */
    protected HashMap<Integer, Integer> mLureTags;
    /**
     * The defaults 1 and 2200 come from field initialisers, which run before a constructor body.
     * The five-argument constructor replaces them; the three-argument one keeps them.
     */
    private int mMinWeight = 1;
    private int mMaxWeight = 2200;
    /**
     * Species id handed to SpeciesIds for names and thumbnails; unrelated to ordinal().
     */
    private int mId;
    /**
     * Read back through getLocationBehavior.
     */
    private Fish.LocationBehavior mLocationBehavior;
    /**
     * Stored as given and only returned by getFightBehaviorKey here.
     */
    private int mFightBehaviorKey;

    /**
     * The weight range stays at the 1 to 2200 defaults. The map must exist before setLureTags()
     * runs, because the constant bodies put into it directly; swapping those two steps would throw
     * NullPointerException while the enum class initialises.
     */
    FishSpecies(int id, int fight, Fish.LocationBehavior location) {
        mId = id;
        mFightBehaviorKey = fight;
        mLocationBehavior = location;
        mLureTags = new HashMap<Integer, Integer>();
        // Calls the constant's overriding body from inside the constructor. This works because the
        // bodies touch only mLureTags, already assigned, and the compile-time BITEODDS constants.
        setLureTags();
    }

    /**
     * Same steps as the three-argument form, but the given weights overwrite the defaults before
     * the table is filled.
     */
    FishSpecies(int id, int fight, Fish.LocationBehavior location, int minWeight, int maxWeight) {
        mId = id;
        mFightBehaviorKey = fight;
        mMinWeight = minWeight;
        mMaxWeight = maxWeight;
        mLocationBehavior = location;
        mLureTags = new HashMap<Integer, Integer>();
        setLureTags();
    }

    /**
     * Declared abstract, so the compiler requires a body on every constant; each body fills
     * mLureTags.
     */
    protected abstract void setLureTags();

    /**
     * Returns the species id, not the ordinal; for example, WALLEYE gives 13.
     */
    public int getId() {
        return mId;
    }

    /**
     * The constructor's minimum, or 1 when the three-argument form was used.
     */
    public int getMinWeight() {
        return mMinWeight;
    }

    /**
     * The constructor's maximum, or 2200 when the three-argument form was used.
     */
    public int getMaxWeight() {
        return mMaxWeight;
    }

    /**
     * Reads only its argument, so every species gets the same answer. Times 1 and 5 give 6, 2 and
     * 4 give 9, 3 and 6 give 14, and any other value, such as 0 or 7, falls through to 100.
     */
    public int getTimeOfDayBiteOdds(int timeOfDay) {
        switch (timeOfDay) {
            case 1:
            case 5:
                return 6;
            case 2:
            case 4:
                return 9;
            case 3:
            case 6:
                return 14;
            default:
                return 100;
        }
    }

    /**
     * True exactly when getBiteOdds would return something other than -1. A null lure throws
     * NullPointerException on the field read.
     */
    public boolean willBite(LureObject lure) {
        return mLureTags.containsKey(lure.FISH_TAG);
    }

    /**
     * Returns the chance this fish will bite a given lure, with a lower number meaning more likely.
     * If you need to know if the fish will actually bite, call willBite(); this method returns -1 if
     * the fish cannot be tricked into a bite with this particular lure.
     */
    public int getBiteOdds(LureObject lure) {
        // Every value the bodies put is a positive BITEODDS constant, so -1 can never collide with
        // a stored entry.
        if (mLureTags.containsKey(lure.FISH_TAG)) {
            // The map holds Integer, which is unboxed to int here; the containsKey check keeps get
            // from returning null and failing that unboxing.
            return mLureTags.get(lure.FISH_TAG);
        } else {
            return -1;
        }
    }


    /**
     * Resolved through SpeciesIds by mId with the caller's context on every call; unlike
     * getBitmap, nothing is cached.
     */
    public String getName(Context context) {
        return SpeciesIds.getName(context, mId);
    }

    public Fish.LocationBehavior getLocationBehavior() {
        return mLocationBehavior;
    }

    public int getFightBehaviorKey() {
        return mFightBehaviorKey;
    }

    /**
     * Loads the thumbnail on the first call and keeps it on this constant. Each constant is a
     * single instance, so later calls from anywhere in the process return the same Bitmap. If the
     * load yields null, mImage stays null and the next call tries again.
     */
    public Bitmap getBitmap(Context c) {
        if (mImage == null) {
            // Overwrites the shared static on every cache miss, from any species, with the
            // application context, so no activity is kept.
            mContext = c.getApplicationContext();
            // Uses the same id that getImageResourceId returns, and loads it with the caller's
            // context c rather than the stored application context.
            mImage = SpeciesIds.getThumbnail(c, SpeciesIds.getThumbnailId(mId));
        }
        return mImage;
    }

    /**
     * Gives the thumbnail id without loading or caching a Bitmap, unlike getBitmap.
     */
    public int getImageResourceId() {
        return SpeciesIds.getThumbnailId(mId);
    }
}
