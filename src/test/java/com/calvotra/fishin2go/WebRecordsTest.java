/*
 * Tests submitting a saved catch from SpeciesRecordsActivity to a RecordsServer on a free local
 * port, and the dialogs, toasts and started intents that follow. setUp stocks the game, turns the
 * terms prompt off, and stores one profile and one record. It also gives the telephony shadow a
 * device id, starts the server with its signing key, points Global.prefsRecordsServer at it, and
 * opens the records list for every fisherman. Tests reach the entry dialog through submitFromMenu
 * or the catch's dialog, fill it with enter, and use answer to wait for the result dialog.
 */
package com.calvotra.fishin2go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;

import com.calvotra.fishin2go.db.FishDbAdapter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import recordsserver.RecordsServer;

/** Submitting a kept catch to the web records, against the records server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebRecordsTest.PlatformShowDialog.class)
public class WebRecordsTest {
	/**
	 * Robolectric's showDialog neither runs the dialog's onCreate before onPrepareDialog nor calls
	 * onPrepareDialog again on a later show; the platform's does both, and the entry dialog needs it.
	 */
	@Implements(Activity.class)
	public static class PlatformShowDialog extends ShadowActivity {
		/**
		 * The activity this shadow belongs to.
		 */
		@RealObject Activity mReal;

		/**
		 * Calls the real Activity.showDialog through the reflector, bypassing ShadowActivity's
		 * version.
		 */
		@Implementation
		protected boolean showDialog(int id, Bundle args) {
			return reflector(DirectActivity.class, mReal).showDialog(id, args);
		}

		@ForType(Activity.class)
		interface DirectActivity {
			@Direct
			boolean showDialog(int id, Bundle args);
		}
	}

	/**
	 * Compared with assertEquals, so it must match the shown message exactly, spaces and newlines
	 * included.
	 */
	static final String FAILURE = "该网站记录服务器没有响应成功。这可能是因为您没有连接到互联网，或者服务器太忙或失败。\n\n 请稍后再试。";
	Context mCtx;
	FishDbAdapter mDb;
	RecordsServer mServer;
	SpeciesRecordsActivity mActivity;

	@Before
	public void setUp() throws Exception {
		mCtx = RuntimeEnvironment.getApplication();
		Tacklebox.createAndStock();
		Global.init(mCtx, 480, 800);
		// With the terms prompt off, submitting goes straight to the entry dialog; the first test
		// turns the prompt back on.
		Global.prefsTermsNag = false;
		mDb = new FishDbAdapter(mCtx);
		mDb.open();
		mDb.addProfile("老王");
		// The record weighs 3.456, which the catch page in the first test shows rounded to 3.46.
		mDb.addRecord(5, 3.456f, 2, 1, 0L, 1, "老王", 61000L);
		// A submission needs a device id; the last test removes it to see the refusal.
		shadowOf((TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		// Port 0 lets the server choose a free port, which getPort then reports.
		mServer = new RecordsServer(0, RecordsServer.SIGNING_KEY);
		Global.prefsRecordsServer = "http://127.0.0.1:" + mServer.getPort();
		Intent i = new Intent(mCtx, SpeciesRecordsActivity.class)
				.putExtra("com.calvotra.fishin2go_full.viewFisherman", "**");
		mActivity = Robolectric.buildActivity(SpeciesRecordsActivity.class, i).setup().get();
		idle();
	}

	@After
	public void tearDown() {
		// Stopping the server frees its port for the next test.
		mServer.stop();
		mDb.close();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The records list's context menu item "submit" on the first row. */
	void submitFromMenu() {
		// Stands in for a long-press on row 0: the menu info carries a null view, position 0 and
		// id 0.
		mActivity.onContextItemSelected(new RoboMenuItem(SpeciesRecordsActivity.MENU_ITEM_SUBMITCATCH) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, 0, 0);
			}
		});
		idle();
	}

	/** Fills the entry dialog (a null name keeps the one it shows) and presses submit. */
	AlertDialog enter(String name, String comment) {
		// The title check makes sure the latest alert dialog really is the entry dialog.
		AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提交捕获到网页记录", shadowOf(entry).getTitle().toString());
		if (name != null) {
			((EditText) entry.findViewById(R.id.web_name_new)).setText(name);
		}
		((EditText) entry.findViewById(R.id.web_comment_new)).setText(comment);
		entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return entry;
	}

	/** Waits for the request thread's answer to reach the main looper; the dialog that shows it. */
	AlertDialog answer() throws InterruptedException {
		// If several progress dialogs were shown, the last one is kept.
		Dialog sending = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof ProgressDialog) {
				sending = d;
			}
		}
		assertNotNull("nothing sent", sending);
		// Polls up to 1000 times at 20 ms, about 20 seconds in all, idling each time so the answer
		// posted to the main looper can run.
		for (int i = 0; i < 1000 && sending.isShowing(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertFalse("no answer", sending.isShowing());
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog is an AlertDialog, so this makes sure a new dialog replaced it.
		assertNotSame(sending, answer);
		return answer;
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	/**
	 * Reads the whole response body and decodes it as UTF-8.
	 */
	static String get(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		in.close();
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void termsOnceThenTheCatchIsKeptAndItsPageOpens() throws Exception {
		Global.prefsTermsNag = true;
		submitFromMenu();
		AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(mCtx.getString(R.string.webterms), message(terms));
		terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(Global.prefsTermsNag);
		// The preference defaults to true, so false proves the choice was written to
		// "GameSettings".
		assertFalse(mCtx.getSharedPreferences("GameSettings", 0).getBoolean("termsnag", true));

		// The comment is entered with angle brackets, and the page check below looks for the text
		// without them.
		AlertDialog entry = enter(null, "<好大>一条");
		assertEquals("老王", ((EditText) entry.findViewById(R.id.web_name_new)).getText().toString());
		AlertDialog success = answer();
		success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent view = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The first catch on a fresh server is stored at /catch/1.
		String url = Global.prefsRecordsServer + "/catch/1";
		assertEquals(url, view.getDataString());
		String page = get(url);
		assertTrue(page, page.contains("老王") && page.contains("3.46") && page.contains("好大一条"));

		// accepted once: the next submission goes straight to the entry dialog
		submitFromMenu();
		// The dialog with the same id is shown again rather than created anew, so the very same
		// entry dialog comes back.
		assertSame(entry, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(entry.isShowing());
	}

	@Test
	public void theRecordsSplashWebButtonOpensTheRecordsSite() {
		RecordsSplash splash = Robolectric.buildActivity(RecordsSplash.class).setup().get();
		splash.findViewById(R.id.records_web).performClick();
		Intent view = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Global.prefsRecordsServer + "/", view.getDataString());
	}

	@Test
	public void aRefusedSignatureShowsTheServersError() throws Exception {
		// A server with a different key refuses the app's signature.
		mServer.stop();
		mServer = new RecordsServer(0, "another key");
		Global.prefsRecordsServer = "http://127.0.0.1:" + mServer.getPort();
		// from the catch's display dialog this time
		shadowOf(mActivity.getListView()).performItemClick(0);
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.web_addcatch).performClick();
		idle();
		enter("钓鱼达人", "");
		assertEquals("签名无效，捕获被拒绝", message(answer()));
	}

	@Test
	public void nothingAnsweringShowsTheFailureText() throws Exception {
		// Binds a free port and closes it at once, so nothing listens there and the connection
		// fails.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		Global.prefsRecordsServer = "http://127.0.0.1:" + port;
		submitFromMenu();
		enter(null, "");
		AlertDialog failure = answer();
		assertEquals("哎呀!", shadowOf(failure).getTitle().toString());
		assertEquals(FAILURE, message(failure));
	}

	@Test
	public void tooLongNameOrCommentIsNotSent() {
		submitFromMenu();
		// A 17-character nickname exceeds the 16-character limit; the comment below has 31
		// characters against a limit of 30.
		enter("一二三四五六七八九十一二三四五六七", "");
		assertEquals("昵称最多16个字符", ShadowToast.getTextOfLatestToast());
		submitFromMenu();
		AlertDialog entry = enter("老王", "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
		assertEquals("评论最多30个字符", ShadowToast.getTextOfLatestToast());
		// only the toasts: no sending dialog, so no request
		assertSame(entry, ShadowDialog.getLatestDialog());
	}

	@Test
	public void aCatchAtAnotherSkillOrWithoutDeviceIdIsNotSent() {
		// the record's fisherman plays at level 1; the nickname typed is no profile
		mDb.updateProfileInt("老王", "skill_level", 1);
		submitFromMenu();
		enter("钓鱼达人", "");
		assertEquals("仅标准和专业级熟练程度捕获的鱼儿能提交到网站记录", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Level 3 passes the skill check, so the missing device id is what gets refused.
		mDb.updateProfileInt("老王", "skill_level", 3);
		shadowOf((TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
		submitFromMenu();
		enter(null, "");
		assertEquals(mCtx.getString(R.string.invalid_device_msg), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
