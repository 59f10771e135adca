/*
 * Robolectric tests for MainActivity's category grid. They check seven cells labelled from the
 * category string array and a tap that starts ListActivity with the category name and its numbered
 * asset. They also check the button that opens the offer wall, the two-press back exit, and the
 * statistics calls on resume and pause.
 */
package com.torveren.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit builds a new test instance per test, so each test gets its own activity, already
	 * created, started and resumed by setup().
	 */
	private final ActivityController<MainActivity> controller = Robolectric
			.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();
	private final GridView grid = (GridView) activity.findViewById(R.id.gridView1);

	@Test
	public void startShowsTheSevenCategories() {
		String[] names = activity.getResources().getStringArray(R.array.category);
		assertEquals(7, grid.getAdapter().getCount());
		for (int i = 0; i < 7; i++) {
			TextView name = (TextView) grid.getAdapter()
					.getView(i, null, grid).findViewById(R.id.tv_name);
			assertEquals(names[i], name.getText().toString());
		}
	}

	@Test
	public void tappingTheThirdCategoryOpensItsList() {
		grid.performItemClick(null, 2, 2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("行政法", next.getStringExtra("category"));
		assertEquals("law3.xml", next.getStringExtra("path"));
	}

	@Test
	public void aboutButtonOpensTheOfferWall() {
		ViewGroup root = (ViewGroup) grid.getParent();
		// The first child of the grid's parent is taken as the about button; the toast is the stub
		// offer wall's answer.
		root.getChildAt(0).performClick();
		assertEquals("积分墙暂不可用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOnceWarnsAndBackTwiceExits() {
		// A null event is passed, so only the key code matters here; the first press only warns,
		// the second finishes.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resumeAndPauseAreReported() {
		// setup() already resumed the activity, so after this pause both StatService log lines are
		// present.
		controller.pause();
		String logs = ShadowLog.getLogsForTag("StatService").toString();
		assertTrue(logs.contains("onResume MainActivity"));
		assertTrue(logs.contains("onPause MainActivity"));
	}
}
