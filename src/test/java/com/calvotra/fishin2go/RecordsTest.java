package com.calvotra.fishin2go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.gameobjects.SpeciesIds;
import com.calvotra.fishin2go.gameobjects.lakes.LakeIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** RecordsSplash, SpeciesRecordsActivity and FishDisplayDialog, over catches kept as FishCaughtDialog keeps them. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	static final String BY = "com.calvotra.fishin2go_full.viewRecordsBy";
	static final String WHO = "com.calvotra.fishin2go_full.viewFisherman";
	static final int BASS = SpeciesIds.LARGEMOUTH_BASS, GILL = SpeciesIds.BLUEGILL;
	static final int OWAIN = 2, SUNSET = 3;
	Context mCtx;
	FishDbAdapter mDb;

	@Before
	public void setUp() {
		mCtx = RuntimeEnvironment.getApplication();
		Tacklebox.createAndStock();
		Global.init(mCtx, 480, 800);
		mDb = new FishDbAdapter(mCtx);
		mDb.open();
	}

	@After
	public void tearDown() {
		mDb.close();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Kept as the fish caught dialog's save button keeps it. */
	long keep(int species, float weight, int lake, String fisherman, long fightMs) {
		return mDb.addRecord(species, weight, lake, 1, 0L, 2, fisherman, fightMs);
	}

	SpeciesRecordsActivity records(int by, String fisherman) {
		Intent i = new Intent(mCtx, SpeciesRecordsActivity.class).putExtra(BY, by).putExtra(WHO, fisherman);
		SpeciesRecordsActivity a = Robolectric.buildActivity(SpeciesRecordsActivity.class, i).setup().get();
		idle();
		return a;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String row(SpeciesRecordsActivity a, int pos) {
		ListView l = a.getListView();
		View v = l.getAdapter().getView(pos, null, l);
		return text(v, R.id.record_speciesname) + "|" + text(v, R.id.record_lakename) + "|" + text(v, R.id.record_weight);
	}

	static void select(Spinner s, String item) {
		for (int i = 0; i < s.getCount(); i++) {
			if (item.equals(s.getItemAtPosition(i))) {
				s.setSelection(i);
				idle();
				return;
			}
		}
		throw new AssertionError(item + " not in spinner");
	}

	/** Opens the row's context menu on the list and picks the item at index (photo, send, web, delete). */
	static void contextItem(SpeciesRecordsActivity a, int pos, int index) {
		ListView l = a.getListView();
		assertTrue(l.showContextMenuForChild(l.getChildAt(pos)));
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		idle();
	}

	static void confirm(boolean yes) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
	}

	@Test
	public void splashChoosesFishermanAndStartsRecordsBySpeciesOrLocation() {
		mDb.addProfile("小明");
		keep(BASS, 3.5f, OWAIN, "小明", 1000);
		keep(GILL, 0.5f, SUNSET, "", 1000);
		RecordsSplash a = Robolectric.buildActivity(RecordsSplash.class).setup().get();
		idle();
		Spinner s = (Spinner) a.findViewById(R.id.recordssplash_fisherman);
		assertEquals("查看全部", s.getItemAtPosition(0));

		a.findViewById(R.id.records_species).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(SpeciesRecordsActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(2, i.getIntExtra(BY, 0));
		assertEquals("**", i.getStringExtra(WHO));

		select(s, "未知渔民");
		a.findViewById(R.id.records_location).performClick();
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(3, i.getIntExtra(BY, 0));
		assertEquals("", i.getStringExtra(WHO));

		select(s, "小明");
		a.findViewById(R.id.records_species).performClick();
		assertEquals("小明", shadowOf(a).getNextStartedActivity().getStringExtra(WHO));
	}

	@Test
	public void splashMenuRenamesTheUnknownFishermansCatches() {
		keep(BASS, 3.5f, OWAIN, "", 1000);
		keep(GILL, 0.5f, OWAIN, "小明", 1000);
		RecordsSplash a = Robolectric.buildActivity(RecordsSplash.class).setup().get();
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		assertEquals("更改未知渔民", menu.getItem(0).getTitle().toString());
		a.onOptionsItemSelected(menu.getItem(0));
		idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		((EditText) d.findViewById(R.id.fisherman_name_new)).setText("阿强");
		confirm(true);
		assertEquals(0, mDb.fetchAllRecords("").getCount());
		assertEquals(1, mDb.fetchAllRecords("阿强").getCount());
		assertEquals(1, mDb.fetchAllRecords("小明").getCount());
	}

	@Test
	public void listsTheChosenFishermansCatchesOrAllHeaviestFirst() {
		keep(GILL, 0.5f, OWAIN, "小明", 1000);
		keep(BASS, 3.5f, SUNSET, "小明", 1000);
		keep(BASS, 9.25f, OWAIN, "小红", 1000);
		SpeciesRecordsActivity a = records(2, "小明");
		assertEquals(2, a.getListView().getAdapter().getCount());
		assertEquals(SpeciesIds.getName(mCtx, BASS) + "|小明/" + LakeIds.getName(mCtx, SUNSET) + "|3.50磅", row(a, 0));
		assertEquals(SpeciesIds.getName(mCtx, GILL) + "|小明/" + LakeIds.getName(mCtx, OWAIN) + "|0.50磅", row(a, 1));
		a = records(2, "**");
		assertEquals(3, a.getListView().getAdapter().getCount());
		assertEquals(SpeciesIds.getName(mCtx, BASS) + "|小红/" + LakeIds.getName(mCtx, OWAIN) + "|9.25磅", row(a, 0));
	}

	@Test
	public void eachSalmonAndRockfishShowsItsOwnNameAndPicture() {
		keep(SpeciesIds.SALMON_SOCKEYE, 9f, OWAIN, "小明", 1000);
		keep(SpeciesIds.ROCKFISH_BLUE, 4f, OWAIN, "小明", 1000);
		SpeciesRecordsActivity a = records(1, "小明");
		assertTrue(row(a, 0).startsWith(mCtx.getString(R.string.species_salmonsockeye) + "|"));
		assertTrue(row(a, 1).startsWith(mCtx.getString(R.string.species_bluerockfish) + "|"));
		assertEquals(R.drawable.fish_sockeyesalmon, SpeciesIds.getThumbnailId(SpeciesIds.SALMON_SOCKEYE));
		assertEquals(R.drawable.fish_bluerockfish, SpeciesIds.getThumbnailId(SpeciesIds.ROCKFISH_BLUE));
	}

	@Test
	public void filterSpinnerShowsOneSpeciesOrOneLake() {
		keep(GILL, 0.5f, OWAIN, "小明", 1000);
		keep(BASS, 3.5f, SUNSET, "小明", 1000);
		keep(BASS, 2.5f, OWAIN, "小明", 1000);
		SpeciesRecordsActivity a = records(2, "小明");
		Spinner s = (Spinner) a.findViewById(R.id.records_changeview);
		assertEquals(3, s.getCount());
		select(s, SpeciesIds.getName(mCtx, BASS));
		assertEquals(2, a.getListView().getAdapter().getCount());
		select(s, "查看全部");
		assertEquals(3, a.getListView().getAdapter().getCount());

		a = records(3, "小明");
		s = (Spinner) a.findViewById(R.id.records_changeview);
		select(s, LakeIds.getName(mCtx, OWAIN));
		assertEquals(2, a.getListView().getAdapter().getCount());
		assertTrue(row(a, 0).endsWith("|2.50磅"));
		assertTrue(row(a, 1).endsWith("|0.50磅"));

		// a catch kept with no lake is listed under "无"
		long none = keep(GILL, 1.5f, OWAIN, "小明", 1000);
		android.database.sqlite.SQLiteDatabase db = mCtx.openOrCreateDatabase("data", 0, null);
		db.execSQL("UPDATE records SET lake_id = '' WHERE _id = ?", new Object[] { none });
		db.close();
		a = records(3, "小明");
		select((Spinner) a.findViewById(R.id.records_changeview), "无");
		assertEquals(1, a.getListView().getAdapter().getCount());
		assertTrue(row(a, 0).endsWith("|1.50磅"));
	}

	@Test
	public void clickShowsTheCatchAndItsPhotoButtonWritesAndScansThePng() {
		mDb.addProfile("小明");
		mDb.updateProfileInt("小明", "skill_level", 3);
		keep(BASS, 3.5f, OWAIN, "小明", 65000);
		keep(GILL, 0.5f, OWAIN, "小明", -1);
		SpeciesRecordsActivity a = records(1, "小明");
		assertEquals(View.INVISIBLE, a.findViewById(R.id.records_changeview).getVisibility());
		ListView l = a.getListView();
		l.performItemClick(l.getChildAt(0), 0, 0);
		idle();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(SpeciesIds.getName(mCtx, BASS), text(d.getWindow().getDecorView(), R.id.fishdisplay_name));
		assertEquals("3.50磅", text(d.getWindow().getDecorView(), R.id.fishdisplay_weight));
		assertTrue(text(d.getWindow().getDecorView(), R.id.fishdisplay_lakename)
				.matches(LakeIds.getName(mCtx, OWAIN) + ":日期:\\d\\d/\\d\\d/20\\d\\d"));
		assertEquals(Tacklebox.getLureName(1), text(d.getWindow().getDecorView(), R.id.fishdisplay_lurename));
		assertEquals(Global.getLineWeightText(2) + "(" + Global.getSkillLevelText(3) + "熟练程度)",
				text(d.getWindow().getDecorView(), R.id.fishdisplay_lineweight));
		assertEquals("捕获者:小明", text(d.getWindow().getDecorView(), R.id.fishdisplay_fisherman));
		assertEquals("(总共搏斗时间:" + Global.formatSeconds(65000) + ")", text(d.getWindow().getDecorView(), R.id.fishdisplay_fighttime));

		Robolectric.setupContentProvider(MediaStand.class, "media");
		d.findViewById(R.id.fish_takephoto).performClick();
		java.io.File[] files = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "fishin2go").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith("_" + SpeciesIds.getName(mCtx, BASS) + "_3.5.png"));
		assertTrue(files[0].length() > 0);
		// the scanner is handed the file; once scanned the photo is shown
		long until = System.currentTimeMillis() + 5000;
		while (MediaStand.sScanned == null && System.currentTimeMillis() < until) {
			Thread.yield();
		}
		assertEquals(files[0].getAbsolutePath(), MediaStand.sScanned);
	}

	@Test
	public void contextMenuDeletesOneCatchOnlyAfterConfirming() {
		keep(BASS, 3.5f, OWAIN, "小明", 1000);
		keep(GILL, 0.5f, OWAIN, "小明", 1000);
		SpeciesRecordsActivity a = records(2, "小明");
		contextItem(a, 1, 3);
		confirm(false);
		assertEquals(2, mDb.fetchAllRecords("小明").getCount());
		contextItem(a, 1, 3);
		confirm(true);
		assertEquals(1, a.getListView().getAdapter().getCount());
		assertTrue(row(a, 0).endsWith("|3.50磅"));
		assertEquals(1, mDb.fetchAllRecords("小明").getCount());
	}

	@Test
	public void optionsMenuDeletesAllTheFishermansCatchesAfterConfirming() {
		keep(BASS, 3.5f, OWAIN, "小明", 1000);
		keep(GILL, 0.5f, OWAIN, "小红", 1000);
		SpeciesRecordsActivity a = records(2, "小明");
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		a.onOptionsItemSelected(menu.getItem(0));
		idle();
		assertEquals(1, mDb.fetchAllRecords("小明").getCount());
		confirm(true);
		assertEquals(0, a.getListView().getAdapter().getCount());
		assertEquals(1, ((Spinner) a.findViewById(R.id.records_changeview)).getCount());
		assertEquals(1, mDb.fetchAllRecords("**").getCount());

		// the list without a filter spinner
		a = records(1, "**");
		a.onOptionsItemSelected(menu.getItem(0));
		idle();
		confirm(true);
		assertEquals(0, a.getListView().getAdapter().getCount());
	}

	@Test
	public void aCatchKeptWithNoFishermanOpensToo() {
		keep(BASS, 3.5f, OWAIN, null, 1000);
		ListView l = records(1, "**").getListView();
		l.performItemClick(l.getChildAt(0), 0, 0);
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void sendPhotoWritesThePngAndOffersItToShare() {
		keep(BASS, 3.5f, OWAIN, "小明", 1000);
		SpeciesRecordsActivity a = records(2, "小明");
		contextItem(a, 0, 1);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("file", stream.getScheme());
		assertTrue(new java.io.File(stream.getPath()).length() > 0);
	}

	/** Stands in for the system media store, which takes the scan. */
	public static class MediaStand extends android.content.ContentProvider {
		static volatile String sScanned;
		@Override public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			sScanned = arg;
			return new android.os.Bundle();
		}
		@Override public boolean onCreate() { sScanned = null; return true; }
		@Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(android.net.Uri u) { return null; }
		@Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
		@Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
		@Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
	}
}
