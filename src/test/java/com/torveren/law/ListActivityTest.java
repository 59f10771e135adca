/*
 * Robolectric tests for ListActivity opened on the 宪法 category with an asset path. They cover the
 * parsed list of twelve laws, opening a law's detail, and the lock on later laws that points or a
 * saved flag lifts. They also cover the log for a missing asset, going back, and PullParser
 * keeping only law elements.
 */
package com.torveren.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

	/**
	 * Polls because listView may still be null after setup. Each of up to 500 rounds is a 10 ms
	 * sleep and a main-looper idle, ending once listView is set or a "lawapp" log appears; after
	 * about 5 seconds it returns anyway.
	 */
	private ListActivity open(String path) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class)
				.putExtra("category", "宪法").putExtra("path", path);
		ListActivity activity = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
		for (int i = 0; i < 500 && activity.listView == null
				&& ShadowLog.getLogsForTag("lawapp").isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	/**
	 * Clicks a row, runs posted main-thread work, and returns the next started intent, or null
	 * when nothing was started.
	 */
	private Intent tap(ListActivity activity, int position) {
		activity.listView.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void openingACategoryListsItsLaws() throws Exception {
		ListActivity activity = open("law1.xml");
		assertFalse(activity.dialog.isShowing());
		assertEquals("宪法", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(12, activity.listView.getAdapter().getCount());
		TextView name = (TextView) activity.listView.getAdapter()
				.getView(11, null, activity.listView).findViewById(R.id.tv_name);
		assertEquals("国旗、国歌、国徽、首都", name.getText().toString());
		// mNumRefs grows with each asset stream left open, so an unchanged count after another
		// parse shows parseStory closes its stream.
		int openAssets = ReflectionHelpers.<Integer>getField(activity.getAssets(), "mNumRefs");
		activity.parseStory("law1.xml");
		assertEquals(openAssets, (int) ReflectionHelpers.<Integer>getField(activity.getAssets(), "mNumRefs"));
	}

	@Test
	public void tappingALawOpensItsDetail() throws Exception {
		Intent next = tap(open("law1.xml"), 1);
		assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("公民的基本权利", next.getStringExtra("title"));
		assertEquals("讲公民享有的平等、言论和受教育等权利。", next.getStringExtra("content"));
	}

	@Test
	public void laterLawsNeedTheCategoryUnlocked() throws Exception {
		ListActivity activity = open("law1.xml");
		assertNull(tap(activity, 11));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The positive button leads to the offer wall, which the stub answers with a toast.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("积分墙暂不可用", ShadowToast.getTextOfLatestToast());

		// Hands over 50 points as the offer-wall callback would; row 11 then opens, 50 is reported
		// spent, and the category's flag is saved under "score".
		activity.getUpdatePoints(50);
		assertEquals("国旗、国歌、国徽、首都", tap(activity, 11).getStringExtra("title"));
		assertEquals("你已消费50", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.getSharedPreferences("score", Context.MODE_PRIVATE)
				.getBoolean("宪法", false));

		// A new activity has 0 points, yet row 11 still opens, so the saved flag alone unlocks the
		// category.
		ListActivity again = open("law1.xml");
		assertEquals(0, again.point);
		assertEquals("国旗、国歌、国徽、首都", tap(again, 11).getStringExtra("title"));
	}

	@Test
	public void aMissingAssetIsLoggedAndListsNothing() throws Exception {
		// No law9.xml asset exists, so parsing fails, the "lawapp" log entry ends the wait in open
		// early, and listView stays null.
		ListActivity activity = open("law9.xml");
		assertEquals("law9.xml解析失败", ShadowLog.getLogsForTag("lawapp").get(0).msg);
		assertNull(activity.listView);
	}

	@Test
	public void backClosesTheList() throws Exception {
		ListActivity activity = open("law2.xml");
		activity.back(null);
		assertTrue(activity.isFinishing());
	}

	/**
	 * The top-level title outside law must not become an entry.
	 */
	@Test
	public void parserReadsOnlyTheLawEntries() throws Exception {
		String xml = "<laws><title>x</title><law><id>1</id><title>甲</title>"
				+ "<content>乙</content></law></laws>";
		List<Law> laws = new PullParser().pullParse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		assertEquals(1, laws.size());
		assertEquals("甲", laws.get(0).getTitle());
		assertEquals("乙", laws.get(0).getContent());
	}
}
