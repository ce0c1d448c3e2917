package com.calvotra.fishin2go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.misc.GameState;
import com.calvotra.fishin2go.misc.ProfileState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lake screen: the lake, the fisherman and its challenges, then on to fishing. */
@RunWith(RobolectricTestRunner.class)
public class LakeMainActivityTest {
	private Context mCtx;
	private FishDbAdapter mDb;

	@Before
	public void setUp() {
		mCtx = RuntimeEnvironment.getApplication();
		Tacklebox.createAndStock();
		Global.init(mCtx, 480, 800);
		mDb = new FishDbAdapter(mCtx).open();
		mDb.addProfile("Ann");
		Global.prefsFisherman = "Ann";
		Global.profile = new ProfileState("Ann", 100);
		Global.profile.addLakeChallenge(0, 1);
		Global.profile.save(mDb);
		Global.gameState = new GameState();
		Global.prefsLakeId = 0;
	}

	@After
	public void tearDown() {
		mDb.close();
	}

	@Test
	public void showsTheLakeChallengesAndGoesFishing() {
		LakeMainActivity a = Robolectric.buildActivity(LakeMainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, Global.gameState.lake.getId());
		assertEquals("塔隆湖", ((TextView) a.findViewById(R.id.lake_main_location)).getText().toString());
		assertEquals("渔民: Ann", ((TextView) a.findViewById(R.id.lake_main_fisherman)).getText().toString());

		ListView list = (ListView) a.findViewById(R.id.lakemain_listchallenges);
		assertEquals(8, list.getAdapter().getCount());
		View open = list.getAdapter().getView(0, null, list);
		View done = list.getAdapter().getView(1, null, list);
		assertEquals(Global.gameState.lake.getChallenge(0).getDescription(a),
				((TextView) open.findViewById(R.id.text)).getText().toString());
		assertEquals("容易 未完成", ((TextView) open.findViewById(R.id.challenge_row_other)).getText().toString());
		assertEquals("容易 已完成", ((TextView) done.findViewById(R.id.challenge_row_other)).getText().toString());
		assertEquals(R.drawable.check_mark, shadowOf(((ImageView) done.findViewById(R.id.icon))
				.getDrawable()).getCreatedFromResId());

		a.findViewById(R.id.lake_main_gofishing).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(FishingActivity.class.getName(), next.getComponent().getClassName());

		a.findViewById(R.id.lake_main_done).performClick();
		assertTrue(a.isFinishing());
	}
}
