package com.calvotra.fishin2go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.misc.ProfileState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing a lake: the categories, locked and unlocked lakes, buying one and going on. */
@RunWith(RobolectricTestRunner.class)
public class LakeSelectorActivityTest {
	private Context mCtx;
	private FishDbAdapter mDb;
	private LakeSelectorActivity mActivity;

	@Before
	public void setUp() {
		mCtx = RuntimeEnvironment.getApplication();
		Tacklebox.createAndStock();
		Global.init(mCtx, 480, 800);
		mDb = new FishDbAdapter(mCtx).open();
		mDb.addProfile("Ann");
		Global.prefsFisherman = "Ann";
		Global.profile = new ProfileState("Ann", 100);
		Global.profile.save(mDb);
		mActivity = Robolectric.buildActivity(LakeSelectorActivity.class).setup().get();
		idle();
	}

	@After
	public void tearDown() {
		mDb.close();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void show(int category, int position) {
		((Spinner) mActivity.findViewById(R.id.lakecat_spinner)).setSelection(category);
		idle();
		Gallery g = (Gallery) mActivity.findViewById(R.id.gallery);
		g.getOnItemSelectedListener().onItemSelected(g, null, position, position);
	}

	private String text(int id) {
		return ((TextView) mActivity.findViewById(id)).getText().toString();
	}

	private int galleryImage(int position) {
		Gallery g = (Gallery) mActivity.findViewById(R.id.gallery);
		ImageView v = (ImageView) g.getAdapter().getView(position, null, g);
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsFourCategoriesOfLakes() {
		Spinner cats = (Spinner) mActivity.findViewById(R.id.lakecat_spinner);
		assertEquals(4, cats.getCount());
		assertEquals("淡水湖泊", cats.getItemAtPosition(0));
		int[] counts = { 6, 3, 3, 4 };
		for (int c = 0; c < 4; c++) {
			show(c, 0);
			assertEquals(counts[c], ((Gallery) mActivity.findViewById(R.id.gallery)).getAdapter().getCount());
		}

		// Freshwater: the always-unlocked first lake, then a locked one.
		show(0, 0);
		assertEquals("塔隆湖", text(R.id.lake_name));
		assertEquals("深度(英尺):35", text(R.id.lakedescription_other));
		assertEquals("0项挑战已完成，共有8项挑战。", text(R.id.lakeselect_challenges));
		assertEquals("开始钓鱼", text(R.id.select));
		assertEquals(R.drawable.laketalon_overlay, galleryImage(0));

		show(0, 1);
		assertEquals("莱瑟湖", text(R.id.lake_name));
		assertEquals(R.drawable.locked, galleryImage(1));
		assertEquals("完成塔隆湖的6项挑战后，可用350分解锁此钓鱼地点。", text(R.id.lakeselect_challenges));
		assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.select).getVisibility());
	}

	@Test
	public void buysALockedLakeOnlyWithEnoughPoints() {
		for (int i = 0; i < 6; i++)
			Global.profile.addLakeChallenge(0, i);
		show(0, 1);
		Button select = (Button) mActivity.findViewById(R.id.select);
		assertEquals(View.VISIBLE, select.getVisibility());
		assertEquals("解锁花费350分", select.getText().toString());

		select.performClick();
		assertEquals("您没有足够的积分来解锁此钓鱼地点。您首先需要多捕获些鱼儿来赚取积分!", ShadowToast.getTextOfLatestToast());
		assertFalse(Global.profile.isLocationUnlocked(1));

		Global.profile.setPoints(400);
		select.performClick();
		assertEquals("已解锁莱瑟湖花费了350分", ShadowToast.getTextOfLatestToast());
		assertTrue(Global.profile.isLocationUnlocked(1));
		assertEquals(50, Global.profile.getPoints());
		assertEquals("开始钓鱼", select.getText().toString());
		assertEquals(R.drawable.lake_lesser_overlay, galleryImage(1));
		Cursor c = mDb.fetchProfile("Ann");
		assertTrue(new ProfileState("Ann", c.getString(c.getColumnIndex("profile"))).isLocationUnlocked(1));
		c.close();
	}

	@Test
	public void choosingAnUnlockedLakeOpensTheLakeScreen() {
		show(2, 0);
		assertEquals("东河", text(R.id.lake_name));
		mActivity.findViewById(R.id.select).performClick();

		Intent next = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(LakeMainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(8, Global.prefsLakeId);
		assertEquals(8, mCtx.getSharedPreferences("GameSettings", 0).getInt("lakeid", -1));
	}
}
