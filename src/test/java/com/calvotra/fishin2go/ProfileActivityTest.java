package com.calvotra.fishin2go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.misc.FileManager;
import com.calvotra.fishin2go.misc.ProfileState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The profile screen as a user works it: create, choose, delete, backup and restore. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
	private Context mCtx;
	private FishDbAdapter mDb;

	@Before
	public void setUp() {
		mCtx = RuntimeEnvironment.getApplication();
		Global.prefsFisherman = null;
		Global.profile = null;
		Tacklebox.createAndStock();
		Global.init(mCtx, 480, 800);
		mDb = new FishDbAdapter(mCtx).open();
	}

	@After
	public void tearDown() {
		mDb.close();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ProfileActivity start() {
		ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		idle();
		return a;
	}

	/** Fills in the new-fisherman dialog that is showing and presses OK. */
	private static void enterFisherman(String name, int skill) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		((EditText) d.findViewById(R.id.fisherman_name_new)).setText(name);
		((Spinner) d.findViewById(R.id.profile_skillspinner)).setSelection(skill);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static void select(Spinner s, int pos) {
		s.setSelection(pos);
		idle();
	}

	private static String text(ProfileActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void createChooseAndDeleteFishermen() {
		ProfileActivity a = start();
		Spinner fishermen = (Spinner) a.findViewById(R.id.profile_fishermanspinner);

		// with nobody yet the entry dialog opens by itself; an empty name creates nothing
		enterFisherman("", 0);
		assertEquals(1, fishermen.getCount());
		assertEquals(0, mDb.fetchAllFishermen().getCount());

		a.findViewById(R.id.profile_main_gofishing).performClick();
		idle();
		enterFisherman("老王", 3);
		assertEquals("新的老王资料创建成功。", ShadowToast.getTextOfLatestToast());
		assertEquals("老王", Global.prefsFisherman);
		assertEquals(3, Global.prefsSkillLevel);
		assertEquals("100", text(a, R.id.profile_summary_points));
		assertEquals("0%", text(a, R.id.profile_summary_pctcomplete));

		select(fishermen, 0);
		enterFisherman("小李", 1);
		assertEquals("小李", Global.prefsFisherman);
		assertTrue(Global.prefsEasyCasting);

		select(fishermen, 0);
		enterFisherman("老王", 0);
		assertEquals("创建资料出现问题。此资料是否已经存在?", ShadowToast.getTextOfLatestToast());
		assertEquals(3, fishermen.getCount());

		// 老王's saved gear and a done challenge, then choose him
		mDb.updateProfileInt("老王", "lure_id", 5);
		mDb.updateProfileInt("老王", "lineweight_id", 2);
		mDb.updateProfileInt("老王", "hook_size", 4);
		Cursor c = mDb.fetchProfile("老王");
		ProfileState ps = new ProfileState("老王", c.getString(c.getColumnIndex("profile")));
		ps.addLakeChallenge(2, 0);
		ps.addToPoints(20);
		ps.save(mDb);
		mDb.addRecord(6, 2.5f, 2, 5, 0L, 2, "老王", 4000L);
		mDb.addRecord(6, 1.5f, 2, 5, 0L, 2, "小李", 3000L);

		// the delete dialog names whoever is chosen when it opens
		select(fishermen, 2);
		shadowOf(a).clickMenuItem(Menu.FIRST);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getTitle().toString().startsWith("您确定要删除小李的资料"));
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();

		select(fishermen, 1);
		assertEquals("老王", Global.prefsFisherman);
		assertEquals(5, Global.prefsLureId);
		assertEquals(2, Global.prefsLineWeight);
		assertEquals(4, Global.prefsHooksize);
		assertEquals(3, Global.prefsSkillLevel);
		assertEquals(120, Global.profile.getPoints());
		assertEquals("120", text(a, R.id.profile_summary_points));
		assertTrue(text(a, R.id.profile_summary_pctlabel).startsWith("1项挑战已完成，共有"));
		assertEquals("老王", mCtx.getSharedPreferences("GameSettings", 0).getString("fisherman", null));

		shadowOf(a).clickMenuItem(Menu.FIRST);
		confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getTitle().toString().startsWith("您确定要删除老王的资料"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(" 老王的资料已被删除。", ShadowToast.getTextOfLatestToast());
		assertEquals(0, mDb.fetchProfile("老王").getCount());
		assertEquals(0, mDb.fetchAllRecords("老王").getCount());
		assertEquals(1, mDb.fetchAllRecords("小李").getCount());
		assertEquals(2, fishermen.getCount());
		assertEquals("小李", fishermen.getItemAtPosition(1));
		// nobody is chosen now, so going fishing asks for a fisherman first
		assertEquals("", text(a, R.id.profile_summary_points));
		a.findViewById(R.id.profile_main_gofishing).performClick();
		idle();
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void backupThenRestoreBringsTheDataBack() {
		mDb.addProfile("阿明");
		new ProfileState("阿明", 100).save(mDb);
		mDb.addRecord(6, 2.5f, 2, 5, 0L, 2, "阿明", 4000L);
		mDb.close();
		ProfileActivity a = start();

		shadowOf(a).clickMenuItem(Menu.FIRST + 1);
		File backup = new File(FileManager.getAbsFilePath("backupdata.db"));
		assertEquals("游戏数据已存储到" + backup.getPath(), ShadowToast.getTextOfLatestToast());
		assertTrue(backup.length() > 0);

		mDb.open();
		mDb.deleteProfile("阿明");
		mDb.addProfile("阿强");
		mDb.close();

		shadowOf(a).clickMenuItem(Menu.FIRST + 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		idle();
		assertEquals("游戏数据已恢复从" + backup.getPath(), ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());

		mDb.open();
		Cursor c = mDb.fetchProfile("阿明");
		assertEquals(100, new ProfileState("阿明", c.getString(c.getColumnIndex("profile")))
				.getPoints());
		assertEquals(1, mDb.fetchAllRecords("阿明").getCount());
		assertEquals(0, mDb.fetchProfile("阿强").getCount());
	}
}
