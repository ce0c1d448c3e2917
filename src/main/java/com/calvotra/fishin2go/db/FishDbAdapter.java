package com.calvotra.fishin2go.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The game's database (file "data"): the fishermen's profiles and their kept catches.
 * For the record methods the fisherman "**" means every fisherman (null is taken the same way)
 * and "" the unknown fisherman.
 */
public class FishDbAdapter {
	private static final String DATABASE_NAME = "data";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_PROFILE = "profile";
	private static final String TABLE_RECORDS = "records";
	private static final String ALL_FISHERMEN = "**";

	private static final String CREATE_PROFILE = "create table profile ("
			+ "_id integer primary key autoincrement, fisherman text not null unique, profile text, "
			+ "hook_size integer not null default 0, skill_level integer not null default 0, "
			+ "lineweight_id integer not null default 0, lure_id integer not null default 0, "
			+ "lake_id integer not null default 0);";
	private static final String CREATE_RECORDS = "create table records ("
			+ "_id integer primary key autoincrement, species_id integer not null, weight real not null, "
			+ "lake_id integer, lure_id integer, lineweight_id integer, fisherman text, "
			+ "fightlength_id integer, fighttime integer);";

	private final Context mCtx;
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_PROFILE);
			db.execSQL(CREATE_RECORDS);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public FishDbAdapter(Context ctx) {
		mCtx = ctx;
	}

	public FishDbAdapter open() {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

	/** A new fisherman with default gear; false if the name already exists. */
	public boolean addProfile(String fisherman) {
		ContentValues values = new ContentValues();
		values.put("fisherman", fisherman);
		return mDb.insertWithOnConflict(TABLE_PROFILE, null, values,
				SQLiteDatabase.CONFLICT_IGNORE) != -1;
	}

	/** Deletes the fisherman's profile and all his catches. */
	public void deleteProfile(String fisherman) {
		String[] args = new String[] { fisherman };
		mDb.delete(TABLE_RECORDS, "fisherman = ?", args);
		mDb.delete(TABLE_PROFILE, "fisherman = ?", args);
	}

	/** The profile row, already on its first row (empty if there is no such fisherman). */
	public Cursor fetchProfile(String fisherman) {
		Cursor c = mDb.query(TABLE_PROFILE, null, "fisherman = ?",
				new String[] { fisherman }, null, null, null);
		c.moveToFirst();
		return c;
	}

	/** Every fisherman: profiles in the order they were added (the newest last), then those only catches name. */
	public Cursor fetchAllFishermen() {
		return mDb.rawQuery("SELECT fisherman, 0 AS part, _id FROM profile UNION ALL "
				+ "SELECT fisherman, 1, MIN(_id) FROM records WHERE fisherman IS NOT NULL "
				+ "AND fisherman NOT IN (SELECT fisherman FROM profile) GROUP BY fisherman "
				+ "ORDER BY part, _id", null);
	}

	/** Stores the serialized ProfileState of the fisherman. */
	public void updateProfile(String fisherman, String profile) {
		ContentValues values = new ContentValues();
		values.put("profile", profile);
		mDb.update(TABLE_PROFILE, values, "fisherman = ?", new String[] { fisherman });
	}

	public void updateProfileInt(String fisherman, String column, int value) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		mDb.update(TABLE_PROFILE, values, "fisherman = ?", new String[] { fisherman });
	}

	/**
	 * Keeps a catch. A caughtDate of 0 or less means today; the date is stored as yyyyMMdd in
	 * the fightlength_id column. Returns the new row id.
	 */
	public long addRecord(int speciesId, float weight, int lakeId, int lureId, long caughtDate,
			int lineWeightId, String fisherman, long fightTimeMs) {
		if (caughtDate <= 0) {
			caughtDate = Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US)
					.format(new Date()));
		}
		ContentValues values = new ContentValues();
		values.put("species_id", speciesId);
		values.put("weight", weight);
		values.put("lake_id", lakeId);
		values.put("lure_id", lureId);
		values.put("fightlength_id", caughtDate);
		values.put("lineweight_id", lineWeightId);
		values.put("fisherman", fisherman);
		values.put("fighttime", fightTimeMs);
		return mDb.insert(TABLE_RECORDS, null, values);
	}

	public void deleteRecord(long rowId) {
		mDb.delete(TABLE_RECORDS, "_id = ?", new String[] { String.valueOf(rowId) });
	}

	public void deleteAllRecords(String fisherman) {
		if (isAll(fisherman)) {
			mDb.delete(TABLE_RECORDS, null, null);
		} else {
			mDb.delete(TABLE_RECORDS, "fisherman = ?", new String[] { fisherman });
		}
	}

	/** Gives the catches of the unknown fisherman ("") to newName. */
	public void modifyUnknownFisherman(String newName) {
		ContentValues values = new ContentValues();
		values.put("fisherman", newName);
		mDb.update(TABLE_RECORDS, values, "fisherman = ? OR fisherman IS NULL",
				new String[] { "" });
	}

	public Cursor fetchAllRecords(String fisherman) {
		return queryRecords(null, null, 0, fisherman);
	}

	public Cursor fetchRecordsForLake(int lakeId, String fisherman) {
		return queryRecords(null, "lake_id", lakeId, fisherman);
	}

	/** The fisherman's catches of one species, heaviest first, already on the first row. */
	public Cursor fetchRecordsForSpecies(int speciesId, String fisherman) {
		Cursor c = queryRecords(null, "species_id", speciesId, fisherman);
		c.moveToFirst();
		return c;
	}

	/** The distinct lake ids of the fisherman's catches. */
	public Cursor fetchAllLocations(String fisherman) {
		return queryRecords("lake_id", null, 0, fisherman);
	}

	/** The distinct species ids of the fisherman's catches. */
	public Cursor fetchAllSpecies(String fisherman) {
		return queryRecords("species_id", null, 0, fisherman);
	}

	/**
	 * The fisherman's records, heaviest first, where filterColumn (if not null) equals
	 * filterValue, or is empty for -1; or, with a distinctColumn, only that column's distinct
	 * values.
	 */
	private Cursor queryRecords(String distinctColumn, String filterColumn, int filterValue,
			String fisherman) {
		String selection = null;
		ArrayList<String> args = new ArrayList<String>();
		if (filterColumn != null) {
			selection = filterColumn + " = ?";
			args.add(filterValue == -1 ? "" : String.valueOf(filterValue));
		}
		if (!isAll(fisherman)) {
			selection = (selection == null ? "" : selection + " AND ") + "fisherman = ?";
			args.add(fisherman);
		}
		String[] selectionArgs = args.toArray(new String[args.size()]);
		if (distinctColumn != null) {
			return mDb.query(true, TABLE_RECORDS, new String[] { distinctColumn }, selection,
					selectionArgs, null, null, distinctColumn, null);
		}
		return mDb.query(TABLE_RECORDS, null, selection, selectionArgs, null, null,
				"weight DESC");
	}

	private static boolean isAll(String fisherman) {
		return fisherman == null || ALL_FISHERMEN.equals(fisherman);
	}
}
