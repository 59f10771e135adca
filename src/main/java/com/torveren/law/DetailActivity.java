/*
 * Shows one item's title and content, received as the "title" and "content" extras from
 * ListActivity.showDetail, with a banner ad along the bottom. onCreate connects the points SDK and
 * registers this activity for point callbacks before it reads the extras. onResume counts resumes
 * so that a pop-up ad appears only from the second resume onward.
 */
package com.torveren.law;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.newqm.sdkoffer.AdView;
import com.newqm.sdkoffer.QuMiConnect;
import com.newqm.sdkoffer.QuMiNotifier;
import com.newqm.sdkoffer.QuMiOfConnect;

public class DetailActivity extends Activity implements QuMiNotifier {
	TextView tv_content, tv_title;
	Intent intent;
	Bundle bundle;
	String mContent, mTitle;
	String m_contents, m_titles;
	int count = 0;
	int point;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detail);
		// 连接积分SDK
		QuMiConnect.ConnectQuMi(DetailActivity.this, "YOUR_QUMI_APP_ID",
				"YOUR_QUMI_APP_SECRET");
		QuMiOfConnect.getQumiConnectInstance().showpoints(this);
		addAd();
		intent = getIntent();
		bundle = intent.getExtras();
		m_titles = bundle.getString("title");
		m_contents = bundle.getString("content");
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(m_titles);
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_content.setText(m_contents);
	}

	// 展示底部Banner广告
	public void addAd() {
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
		AdView adView = new AdView(this);
		adLayout.addView(adView);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
		count++;
		// Launch makes count 1 and shows nothing; the second resume, such as coming back from
		// another screen, makes it 2 and shows the pop-up, and so does every later resume of this
		// instance.
		if (count >= 2) {
			QuMiConnect.getQumiConnectInstance(this).initPopAd(DetailActivity.this);
			QuMiConnect.getQumiConnectInstance(this).showPopUpAd(DetailActivity.this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	// 返回按钮功能
	public void back(View view) {
		finish();

	}

	@Override
	public void getUpdatePoints(int arg0) {
		// The balance reported through showpoints is only stored here; nothing else in this class
		// reads it.
		point = arg0;

	}

	@Override
	public void getUpdatePointsFailed(String arg0) {

	}
}
