/*
 * Checks FishDbAdapter's record queries on a fresh database: filtering by fisherman, where "**"
 * means every fisherman and "" the unknown one; heaviest-first ordering; the date stored when none
 * is given; renaming the unknown fisherman; and deleting by fisherman.
 */
package com.calvotra.fishin2go.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FishDbAdapterTest {

	@Test
	public void recordCursorsFollowTheFishermanAndOrderContracts() {
		FishDbAdapter db = new FishDbAdapter(RuntimeEnvironment.getApplication()).open();
		// Four records: two for one named fisherman on species 6, one without a fisherman on
		// species 6, and one on species 0 with an explicit date.
		db.addRecord(6, 3.5f, 2, 0, 0L, 1, "老王", 5000L);
		db.addRecord(6, 7.25f, 3, 0, 0L, 1, "老王", 6000L);
		db.addRecord(6, 9f, 2, 0, 0L, 1, "", -1L);
		db.addRecord(0, 1f, 2, 0, 20240102L, 1, "小李", -1L);

		// on its first row, heaviest first, dated today
		Cursor c = db.fetchRecordsForSpecies(6, "老王");
		// The cursor is read without moveToFirst, so the fetch leaves it on its first row.
		assertEquals(2, c.getCount());
		assertEquals(7.25f, c.getFloat(c.getColumnIndex("weight")), 0f);
		// A 0 date is replaced by today's date as a yyyyMMdd number in the fightlength_id column.
		assertEquals(Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())),
				c.getInt(c.getColumnIndex("fightlength_id")));
		assertEquals(6000L, c.getLong(c.getColumnIndex("fighttime")));

		// "**" is every fisherman, "" the unknown one
		c = db.fetchRecordsForSpecies(6, "**");
		assertEquals(3, c.getCount());
		// Across all fishermen, the unnamed 9 lb record is the heaviest.
		assertEquals(9f, c.getFloat(c.getColumnIndex("weight")), 0f);
		assertEquals(4, db.fetchAllRecords("**").getCount());
		assertEquals(1, db.fetchAllRecords("").getCount());
		assertEquals(0, db.fetchRecordsForSpecies(0, "老王").getCount());
		assertEquals(2, db.fetchAllLocations("老王").getCount());
		assertEquals(2, db.fetchAllSpecies("**").getCount());
		assertEquals(3, db.fetchRecordsForLake(2, "**").getCount());

		c = db.fetchAllRecords("小李");
		c.moveToFirst();
		assertEquals(20240102, c.getInt(c.getColumnIndex("fightlength_id")));

		// Only records with an empty fisherman are renamed.
		db.modifyUnknownFisherman("阿明");
		assertEquals(0, db.fetchAllRecords("").getCount());
		assertEquals(1, db.fetchAllRecords("阿明").getCount());
		// Deleting one fisherman's records leaves the other two.
		db.deleteAllRecords("老王");
		assertEquals(2, db.fetchAllRecords("**").getCount());
		db.close();
	}
}
