/*
 * Gives each species a fixed integer id and resolves an id to its display-name string resource and
 * thumbnail drawable. The ids run from 0 to 98 with no gaps and serve directly as indices into two
 * parallel arrays, so the entry at position n of each array belongs to id n. Lookups check for ids
 * past the end of an array and return a fallback instead of a table entry. getThumbnail takes a
 * drawable id, such as the one getThumbnailId returns, rather than a species id.
 */
package com.calvotra.fishin2go.gameobjects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calvotra.fishin2go.R;

/**
 * All members are static; the class holds no per-instance state.
 */
public class SpeciesIds {
    /**
     * Ids begin at 0 because they are array positions. A new species must take the next number
     * after 98 and have its entries appended at the end of both arrays; inserting in the middle
     * would shift every later lookup.
     */
    public static final int LARGEMOUTH_BASS = 0;
    public static final int SMALLMOUTH_BASS = 1;
    public static final int SPOTTED_BASS = 2;
    public static final int WHITE_BASS = 3;
    public static final int BULLHEAD_CATFISH = 4;
    public static final int BLACK_CRAPPIE = 5;
    public static final int BLUEGILL = 6;
    public static final int CHANNEL_CATFISH = 7;
    public static final int GREEN_SUNFISH = 8;
    public static final int HYBRID_BASS = 9;
    public static final int NORTHERN_PIKE = 10;
    public static final int RAINBOW_TROUT = 11;
    public static final int REDEAR_SUNFISH = 12;
    public static final int WALLEYE = 13;
    public static final int WHITE_CRAPPIE = 14;
    public static final int STRIPED_BASS = 15;
    public static final int PICKEREL = 16;
    public static final int MUSKELLUNGE = 17;
    public static final int CATFISH_FLATHEAD = 18;
    public static final int CATFISH_BLUE = 19;
    public static final int BROOK_TROUT = 20;
    /**
     * Species of one family, such as the salmon here or the rockfish below, sit in consecutive
     * runs, but nothing in this class relies on that grouping; only the number matters.
     */
    public static final int SALMON_ATLANTIC = 21;
    public static final int SALMON_CHINOOK = 22;
    public static final int SALMON_COHO = 23;
    public static final int SALMON_SOCKEYE = 24;
    public static final int SALMON_PINK = 25;
    public static final int ROCKFISH_BLUE = 26;
    public static final int ROCKFISH_BLACK = 27;
    public static final int ROCKFISH_COPPER = 28;
    public static final int ROCKFISH_QUILLBACK = 29;
    public static final int RED_SNAPPER = 30;
    public static final int LINGCOD = 31;
    public static final int ROCKFISH_TIGER = 32;
    public static final int LAKE_TROUT = 33;
    public static final int HALIBUT = 34;
    public static final int STURGEON_SHOVELNOSE = 35;
    public static final int STURGEON_WHITE = 36;
    public static final int DOGFISH = 37;
    public static final int PEACOCK_BASS = 38;
    public static final int FLOUNDER = 39;
    public static final int MACKEREL = 40;
    public static final int JACKSMELT = 41;
    public static final int LEOPARD_SHARK = 42;
    public static final int SEVENGILL_SHARK = 43;
    public static final int BLUEFIN_TUNA = 44;
    public static final int MAHIMAHI = 45;
    public static final int YELLOWFIN_TUNA = 46;
    public static final int MAKO_SHARK = 47;
    public static final int SKIPJACK_TUNA = 48;
    public static final int BIGEYE_TUNA = 49;
    public static final int BLUE_MARLIN = 50;
    public static final int REDDRUM = 51;
    public static final int LOBSTER = 52;
    public static final int RED_PIRANHA = 53;
    public static final int BLACK_PIRANHA = 54;
    public static final int PAYARA = 55;
    public static final int PIRARUCU = 56;
    public static final int CATFISH_JAU = 57;
    public static final int CATFISH_PIRAIBA = 58;
    public static final int CATFISH_REDTAIL = 59;
    public static final int CATFISH_DOURADA = 60;
    public static final int CATFISH_CAPARARI = 61;
    public static final int AROWANA = 62;
    public static final int TAMBAQUI = 63;
    public static final int APAPA = 64;
    public static final int BICUDA = 65;
    public static final int BLACK_MARLIN = 66;
    public static final int TARPON = 67;
    public static final int BULL_SHARK = 68;
    public static final int ALLIGATOR_GAR = 69;
    public static final int GOLIATH_TIGERFISH = 70;
    public static final int GIANT_SNAKEHEAD = 71;
    public static final int AMERICAN_EEL = 72;
    public static final int GROUPER_BLACK = 73;
    public static final int BAT_RAY = 74;
    public static final int HAMMERHEAD_SHARK = 75;
    public static final int GREAT_WHITE_SHARK = 76;
    public static final int GIANT_TREVALLY = 77;
    public static final int WAHOO = 78;
    public static final int BARRACUDA = 79;
    public static final int CONGER_EEL = 80;
    public static final int PACIFIC_SNOOK = 81;
    public static final int KING_MACKEREL = 82;
    /**
     * Like every id, this reads its name by position, here the entry R.string.tilapia, which has
     * neither of the prefixes used elsewhere.
     */
    public static final int TILAPIA = 83;
    public static final int BROWN_TROUT = 84;
    public static final int TIGER_TROUT = 85;
    public static final int CATFISH_MEKONG = 86;
    public static final int CATFISH_BARREDSORUBIM = 87;
    public static final int CATFISH_RIPSAW = 88;
    public static final int COBRA_SNAKEHEAD = 89;
    public static final int GIANT_SIAMESE_CARP = 90;
    public static final int COWTAIL_STINGRAY = 91;
    public static final int GRASS_CARP = 92;
    public static final int BLACK_STINGRAY = 93;
    public static final int PELAGIC_STINGRAY = 94;
    public static final int TRAIRAO = 95;
    public static final int PACIFIC_SAILFISH = 96;
    public static final int TIGER_SHARK = 97;
    /**
     * The highest id, so each array needs 99 entries for every id to resolve to its own resource.
     */
    public static final int SILVERTIP_SHARK = 98;



    /**
     * Name string resources in id order. The binding is purely positional: CATFISH_REDTAIL (59)
     * reads species_catfishpirarara and CATFISH_BARREDSORUBIM (87) reads species_tigercatfish, so
     * constant names and resource names need not agree. Entries mix species_, fish_ and bare
     * names, and the prefix has no effect on lookup. The array is public, so code that indexes it
     * directly bypasses getName's length check.
     */
    public final static int[] nameIds = {
            R.string.species_largemouthbass,
            R.string.species_smallmouthbass,
            R.string.species_spottedbass,
            R.string.species_whitebass,
            R.string.species_bullheadcatfish,
            R.string.species_blackcrappie,
            R.string.species_bluegill,
            R.string.species_channelcatfish,
            R.string.species_greensunfish,
            R.string.species_hybridbass,
            R.string.species_northernpike,
            R.string.species_rainbowtrout,
            R.string.species_redearsunfish,
            R.string.species_walleye,
            R.string.species_whitecrappie,
            R.string.species_stripedbass,
            R.string.species_pickerel,
            R.string.species_muskellunge,
            R.string.species_catfishflathead,
            R.string.species_bluecatfish,
            R.string.species_brooktrout,
            R.string.species_salmonatlantic,
            R.string.species_salmonchinook,
            R.string.species_salmoncoho,
            R.string.species_salmonsockeye,
            R.string.species_salmonpink,
            R.string.species_bluerockfish,
            R.string.species_blackrockfish,
            R.string.species_copperrockfish,
            R.string.species_quillbackrockfish,
            R.string.species_redsnapper,
            R.string.species_lingcod,
            R.string.species_tigerrockfish,
            R.string.species_laketrout,
            R.string.species_halibut,
            R.string.species_shovelnosesturgeon,
            R.string.species_whitesturgeon,
            R.string.species_dogfish,
            R.string.species_peacockbass,
            R.string.species_flounder,
            R.string.species_mackerel,
            R.string.species_jacksmelt,
            R.string.species_leopard_shark,
            R.string.species_sevengill_shark,
            R.string.species_bluefintuna,
            R.string.species_mahimahi,
            R.string.species_yellowfintuna,
            R.string.species_makoshark,
            R.string.species_skipjacktuna,
            R.string.species_bigeyetuna,
            R.string.species_bluemarlin,
            R.string.species_reddrum,
            R.string.species_lobster,
            R.string.species_redpiranha,
            R.string.species_blackpiranha,
            R.string.species_payara,
            R.string.species_pirarucu,
            R.string.species_catfishjau,
            R.string.species_catfishpiraiba,
            R.string.species_catfishpirarara,
            R.string.species_catfishdourada,
            R.string.species_catfishcaparari,
            R.string.species_arowana,
            R.string.species_tambaqui,
            R.string.species_apapa,
            R.string.species_bicuda,
            R.string.fish_blackmarlin,
            R.string.fish_tarpon,
            R.string.fish_bullshark,
            R.string.fish_alligatorgar,
            R.string.fish_goliathtigerfish,
            R.string.fish_giantsnakehead,
            R.string.fish_americaneel,
            R.string.fish_blackgrouper,
            R.string.fish_batray,
            R.string.fish_hammerhead,
            R.string.fish_greatwhiteshark,
            R.string.fish_giantrevally,
            R.string.fish_wahoo,
            R.string.fish_barracuda,
            R.string.fish_congereel,
            R.string.fish_pacificsnook,
            R.string.fish_kingmackerel,
            R.string.tilapia,
            R.string.species_browntrout,
            R.string.species_tigertrout,
            R.string.species_catfishmekong,
            R.string.species_tigercatfish,
            R.string.species_ripsawcatfish,
            R.string.species_cobrasnakehead,
            R.string.species_giantsiamesecarp,
            R.string.fish_cowtailstingray,
            R.string.fish_grasscarp,
            R.string.fish_blackstingray,
            R.string.fish_pelagicstingray,
            R.string.fish_trairao,
            R.string.fish_pacificsailfish,
            R.string.fish_tigershark,
            R.string.fish_silvertipshark,
    };


    /**
     * Drawables in the same id order as nameIds; if the two arrays differ in length or order, a
     * name is paired with the wrong picture. Private, so it is reached only through
     * getThumbnailId. Example: position 88 holds catfish_ripsaw for CATFISH_RIPSAW, the only entry
     * without the fish_ prefix.
     */
    private final static int[] thumbnailIds = {
            R.drawable.fish_largemouthbass,
            R.drawable.fish_smallmouthbass,
            R.drawable.fish_spottedbass,
            R.drawable.fish_whitebass,
            R.drawable.fish_bullheadcatfish,
            R.drawable.fish_blackcrappie,
            R.drawable.fish_bluegill,
            R.drawable.fish_channelcatfish,
            R.drawable.fish_greensunfish,
            R.drawable.fish_hybridbass,
            R.drawable.fish_northernpike,
            R.drawable.fish_rainbowtrout,
            R.drawable.fish_redearsunfish,
            R.drawable.fish_walleye,
            R.drawable.fish_whitecrappie,
            R.drawable.fish_stripedbass,
            R.drawable.fish_pickerel,
            R.drawable.fish_muskellunge,
            R.drawable.fish_flatheadcatfish,
            R.drawable.fish_bluecatfish,
            R.drawable.fish_brooktrout,
            R.drawable.fish_atlanticsalmon,
            R.drawable.fish_chinooksalmon,
            R.drawable.fish_cohosalmon,
            R.drawable.fish_sockeyesalmon,
            R.drawable.fish_pinksalmon,
            R.drawable.fish_bluerockfish,
            R.drawable.fish_blackrockfish,
            R.drawable.fish_copperrockfish,
            R.drawable.fish_quillbackrockfish,
            R.drawable.fish_redsnapper,
            R.drawable.fish_lingcod,
            R.drawable.fish_tigerrockfish,
            R.drawable.fish_laketrout,
            R.drawable.fish_halibut,
            R.drawable.fish_shovelnosesturgeon,
            R.drawable.fish_whitesturgeon,
            R.drawable.fish_spinydogfish,
            R.drawable.fish_peacockbass,
            R.drawable.fish_flounder,
            R.drawable.fish_mackerel,
            R.drawable.fish_jacksmelt,
            R.drawable.fish_leopardshark,
            R.drawable.fish_sevengillshark,
            R.drawable.fish_bluefintuna,
            R.drawable.fish_mahimahi,
            R.drawable.fish_yellowfintuna,
            R.drawable.fish_makoshark,
            R.drawable.fish_skipjacktuna,
            R.drawable.fish_bigeyetuna,
            R.drawable.fish_bluemarlin,
            R.drawable.fish_redfish,
            R.drawable.fish_lobster,
            R.drawable.fish_redpiranha,
            R.drawable.fish_blackpiranha,
            R.drawable.fish_payara,
            R.drawable.fish_pirarucu,
            R.drawable.fish_jau,
            R.drawable.fish_piraiba,
            R.drawable.fish_pirarara,
            R.drawable.fish_dourada,
            R.drawable.fish_caparari,
            R.drawable.fish_aruana,
            R.drawable.fish_tambaqui,
            R.drawable.fish_apapa,
            R.drawable.fish_bicuda,
            R.drawable.fish_blackmarlin,
            R.drawable.fish_tarpon,
            R.drawable.fish_bullshark,
            R.drawable.fish_alligatorgar,
            R.drawable.fish_goliathtigerfish,
            R.drawable.fish_giantsnakehead,
            R.drawable.fish_americaneel,
            R.drawable.fish_blackgrouper,
            R.drawable.fish_batray,
            R.drawable.fish_hammerhead,
            R.drawable.fish_greatwhiteshark,
            R.drawable.fish_trevally,
            R.drawable.fish_wahoo,
            R.drawable.fish_barracuda,
            R.drawable.fish_congereel,
            R.drawable.fish_snook,
            R.drawable.fish_kingmackerel,
            R.drawable.fish_tilapia,
            R.drawable.fish_browntrout,
            R.drawable.fish_tigertrout,
            R.drawable.fish_giantmekongcatfish,
            R.drawable.fish_tigercatfish,
            R.drawable.catfish_ripsaw,
            R.drawable.fish_cobrasnakehead,
            R.drawable.fish_giantsiamesecarp,
            R.drawable.fish_cowtailstingray,
            R.drawable.fish_grasscarp,
            R.drawable.fish_blackstingray,
            R.drawable.fish_pelagicstingray,
            R.drawable.fish_trairao,
            R.drawable.fish_pacificsailfish,
            R.drawable.fish_tigershark,
            R.drawable.fish_silvertipshark,

    };

    /**
     * Reports both array lengths as text, e.g. "Thumbs:99 Names:99" when each covers ids 0 to 98;
     * unequal numbers show that an entry was appended to one array but not the other.
     */
    public static String logLengths() {
        return "Thumbs:" + thumbnailIds.length + " Names:" + nameIds.length;
    }
    /**
     * Resolves through the Context's resources, so it needs a live Context, and the text follows
     * the device's current locale as Android resource lookup does.
     */
    public static String getName(Context context, int speciesId) {
        // An id at or past the array length returns a fixed error message carrying the id instead
        // of throwing; with 99 names, id 99 takes this path.
        if (speciesId >= nameIds.length)
            return "SpeciesId ERROR: Contact Dev with Id " + speciesId;
        return context.getResources().getString(nameIds[speciesId]);
    }

    /**
     * Needs no Context because it returns only the resource id, not the image.
     */
    public static int getThumbnailId(int speciesId) {
        // Ids past the end fall back to the app icon drawable, so callers still get a drawable id
        // to decode; e.g. id 120 gives R.drawable.icon.
        if (speciesId >= thumbnailIds.length)
            return R.drawable.icon;
        return thumbnailIds[speciesId];
    }

    /**
     * BitmapFactory.decodeResource decodes a new Bitmap on every call and returns null if the
     * resource cannot be decoded, so each call costs a full decode.
     */
    public static Bitmap getThumbnail(Context context, int thumbnailId) {
        return BitmapFactory.decodeResource(context.getResources(), thumbnailId);
    }
}
