package com.calvotra.fishin2go;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;

import com.calvotra.fishin2go.misc.GameState;
import com.calvotra.fishin2go.misc.ProfileState;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * Process-wide settings, the current trip and profile, and the helpers every screen shares.
 */
public class Global {

	public static final String PREFS_NAME = "GameSettings";

	public static int CANVAS_WIDTH;
	public static int CANVAS_HEIGHT;
	public static final DecimalFormat WEIGHT_FORMAT = new DecimalFormat("0.00");

	public static Context appContext;
	public static GameState gameState = new GameState();
	public static ProfileState profile;

	public static String prefsFisherman;
	public static int prefsLakeId;
	public static int prefsSkillLevel;
	public static int prefsLureId;
	public static int prefsLineWeight;
	public static int prefsHooksize;
	public static boolean prefsHideReel;
	public static boolean prefsPushReel;
	public static boolean prefsFishFinder;
	public static boolean prefsEasyCasting;
	public static boolean prefsSound = true;
	public static boolean prefsVibrate = true;
	public static boolean prefsFightMessages = true;
	public static boolean prefsTermsNag = true;
	// The records server; a run on this machine points the "recordsserver" setting at it.
	public static String prefsRecordsServer = "http://records-server.example";

	// Game sounds, in the same table as the lakes' ambient sound ids.
	public static final int SOUND_CAST = 0;
	public static final int SOUND_PLOP = 1;
	public static final int SOUND_REEL = 6;
	public static final int SOUND_SPLASH = 7;

	/** Clip for each sound id 0-45; the lakes' mSounds hold these ids. */
	private static final int[] SOUND_CLIPS = {
			R.raw.cast, R.raw.plopcast, R.raw.loon, R.raw.duck1, R.raw.eagle1, R.raw.lark1,
			R.raw.reel, R.raw.bigsplash, R.raw.loon2, R.raw.bigsplash2, R.raw.bigsplash3,
			R.raw.cast_swish, R.raw.beep, R.raw.thunderloud, R.raw.eagle2, R.raw.lark2,
			R.raw.frog1, R.raw.cricket1, R.raw.sloshing2, R.raw.sloshing3, R.raw.bee1,
			R.raw.bee2, R.raw.frogs1, R.raw.frogs2, R.raw.loon3, R.raw.foghorn, R.raw.seals,
			R.raw.foghorn2, R.raw.heli, R.raw.bats, R.raw.monkey, R.raw.parrot1,
			R.raw.parrotchatter, R.raw.amazonbird1, R.raw.amazonbird2, R.raw.amazonloudbird,
			R.raw.amazonloudbird2, R.raw.parrot2, R.raw.monkey2, R.raw.monkeylong,
			R.raw.parrotchatter2, R.raw.parrotchatter3, R.raw.quetzal, R.raw.quetzal2,
			R.raw.monkeylong, R.raw.tamarin1 };

	private static final Random mRandom = new Random();
	private static SoundPool mSoundPool;
	private static int[] mSoundIds;

	public static void init(Context context, int width, int height) {
		appContext = context;
		CANVAS_WIDTH = width;
		CANVAS_HEIGHT = height;

		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		prefsFisherman = settings.getString("fisherman", prefsFisherman);
		prefsLakeId = settings.getInt("lakeid", prefsLakeId);
		prefsHideReel = settings.getBoolean("hidereel", prefsHideReel);
		prefsPushReel = settings.getBoolean("pushreel", prefsPushReel);
		prefsFishFinder = settings.getBoolean("fishfinder", prefsFishFinder);
		prefsEasyCasting = settings.getBoolean("easycasting", prefsEasyCasting);
		prefsSound = settings.getBoolean("sound", prefsSound);
		prefsVibrate = settings.getBoolean("vibrate", prefsVibrate);
		prefsFightMessages = settings.getBoolean("fightmessages", prefsFightMessages);
		prefsTermsNag = settings.getBoolean("termsnag", prefsTermsNag);
		prefsRecordsServer = settings.getString("recordsserver", prefsRecordsServer);
	}

	/** Keeps the display and sound settings for the next start. */
	public static void saveSettings(Context context) {
		context.getSharedPreferences(PREFS_NAME, 0).edit()
				.putBoolean("hidereel", prefsHideReel)
				.putBoolean("pushreel", prefsPushReel)
				.putBoolean("fishfinder", prefsFishFinder)
				.putBoolean("easycasting", prefsEasyCasting)
				.putBoolean("sound", prefsSound)
				.putBoolean("vibrate", prefsVibrate)
				.putBoolean("fightmessages", prefsFightMessages)
				.commit();
	}

	public static void playSound(int soundId) {
		if (!prefsSound || appContext == null || soundId < 0 || soundId >= SOUND_CLIPS.length)
			return;
		if (mSoundPool == null) {
			mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			mSoundIds = new int[SOUND_CLIPS.length];
			for (int i = 0; i < SOUND_CLIPS.length; i++)
				mSoundIds[i] = mSoundPool.load(appContext, SOUND_CLIPS[i], 1);
		}
		mSoundPool.play(mSoundIds[soundId], 1f, 1f, 0, 0, 1f);
	}

	public static void stopAllSounds() {
		if (mSoundPool != null)
			mSoundPool.autoPause();
	}

	public static void cleanUp() {
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
	}

	/** A random int from min up to, but not including, max. */
	public static int getRandomInt(int min, int max) {
		if (max <= min)
			return min;
		return min + mRandom.nextInt(max - min);
	}

	/** True once in n tries. */
	public static boolean getChance(int n) {
		return n <= 1 || mRandom.nextInt(n) == 0;
	}

	/** A random delay between minSecs and maxSecs, in milliseconds. */
	public static long getRandomSeconds(int minSecs, int maxSecs) {
		return getRandomInt(minSecs * 1000, maxSecs * 1000 + 1);
	}

	/** Odds for getChance from a species' bite odds level: easier skill levels give likelier bites. */
	public static int getBiteOddsForSkill(int biteOddsLevel) {
		switch (prefsSkillLevel) {
			case 2:
				return Math.max(1, biteOddsLevel * 2 / 3);
			case 3:
				return biteOddsLevel * 3 / 2;
			default:
				return biteOddsLevel;
		}
	}

	/** Points multiplier of a skill level: 1 halves, 2 keeps 70% and 3 adds 25%; others keep all. */
	public static float getSkillMultiplier(int skillLevel) {
		switch (skillLevel) {
			case 1:
				return .50f;
			case 2:
				return .70f;
			case 3:
				return 1.25f;
			default:
				return 1;
		}
	}

	/** Milliseconds as minutes and seconds, m:ss. */
	public static String formatSeconds(long millis) {
		long secs = millis / 1000;
		return secs / 60 + ":" + (secs % 60 < 10 ? "0" : "") + secs % 60;
	}

	public static String getSkillLevelText() {
		return getSkillLevelText(prefsSkillLevel);
	}

	public static String getSkillLevelText(int skillLevel) {
		return getArrayText(R.array.skill_level, skillLevel);
	}

	public static String getLineWeightText(int lineWeightId) {
		return getArrayText(R.array.lineweight, lineWeightId);
	}

	private static String getArrayText(int arrayId, int index) {
		String[] texts = appContext.getResources().getStringArray(arrayId);
		return index >= 0 && index < texts.length ? texts[index] : "";
	}

	// web records

	public static void visitWebRecords(Activity activity, String path, boolean isFullUrl) {
		String url = isFullUrl ? path : prefsRecordsServer + path;
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void showWebRecordsTerms(Activity activity, DialogInterface.OnClickListener onAccept) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.webterms_title)
				.setMessage(R.string.webterms)
				.setPositiveButton(R.string.webterms_accept, onAccept)
				.setNegativeButton(R.string.menu_cancel, null)
				.show();
	}

	public static void removeTermsNag(Context context) {
		prefsTermsNag = false;
		context.getSharedPreferences(PREFS_NAME, 0).edit().putBoolean("termsnag", false).commit();
	}

	/** Drops what the records server's fields can't carry: control characters, separators and markup. */
	public static String safeString(String s) {
		return s.replaceAll("[\\p{Cntrl}:~<>\"'&]", "").trim();
	}
}
