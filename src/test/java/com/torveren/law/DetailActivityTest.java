/*
 * Robolectric test that opens DetailActivity with title and content extras. It checks both text
 * views, the banner ad placed first in adLayout, and a pop-up ad toast that appears only after a
 * pause and resume. It also checks that back finishes the activity.
 */
package com.torveren.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newqm.sdkoffer.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	@Test
	public void showsTheLawWithAdsAndGoesBack() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
				.putExtra("title", "标题").putExtra("content", "内容");
		ActivityController<DetailActivity> controller = Robolectric
				.buildActivity(DetailActivity.class, intent).setup();
		DetailActivity activity = controller.get();
		assertEquals("标题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("内容", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
		assertTrue(((LinearLayout) activity.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
		// Setup alone must not show the pop-up ad toast; only the pause and resume cycle below
		// should.
		assertNull(ShadowToast.getTextOfLatestToast());
		controller.pause().resume();
		assertEquals("广告", ShadowToast.getTextOfLatestToast());
		// Called directly with a null view, not through a click.
		activity.back(null);
		assertTrue(activity.isFinishing());
	}
}
