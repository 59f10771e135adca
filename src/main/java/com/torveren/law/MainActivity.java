/*
 * Home screen: a grid of category names from the category string array that fades in over 3
 * seconds. Tapping a cell starts ListActivity with that category name and the asset path at the
 * same index. about opens the points offer wall, resume and pause are reported to the statistics
 * service, and leaving takes two back presses within 2 seconds.
 */
package com.torveren.law;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.newqm.sdkoffer.QuMiNotifier;
import com.newqm.sdkoffer.QuMiOfConnect;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity implements QuMiNotifier {
	private GridView gv;
	String[] category;
	/**
	 * Asset names are matched to the category array by index, so that array must have no more than
	 * these seven entries, or a tap past the seventh throws ArrayIndexOutOfBoundsException.
	 */
	String[] path = { "law1.xml", "law2.xml", "law3.xml", "law4.xml",
			"law5.xml", "law6.xml", "law7.xml" };
	ArrayList<HashMap<String, Object>> data;
	GridViewAdpater adapter;
	long mExitTime;
	int point;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// 连接积分SDK
		QuMiOfConnect.ConnectQuMi(this);
		QuMiOfConnect.getQumiConnectInstance().showpoints(this);
		category = getResources().getStringArray(R.array.category);
		data = getData();
		gv = (GridView) findViewById(R.id.gridView1);
		adapter = new GridViewAdpater(MainActivity.this, data,
				R.layout.gridview_item);
		gv.setOnItemClickListener(new ItemListener());
		gv.setAdapter(adapter);
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(3000);
		set.addAnimation(alpha);
		gv.setAnimation(set);

	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
		
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	// 展示积分墙
	public void about(View view) {
		QuMiOfConnect.getQumiConnectInstance().showOffers(this);
	}

	// 填充GridView数据
	private ArrayList<HashMap<String, Object>> getData() {
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < category.length; i++) {
			HashMap<String, Object> mItem = new HashMap<String, Object>();
			mItem.put("category", category[i]);
			data.add(mItem);
		}
		return data;
	}

	// 返回键的事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// mExitTime starts at 0, so the first press always shows the toast. A second press
			// 1500 ms later finishes the activity, while one 2500 ms later shows the toast again
			// and restarts the window.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(MainActivity.this, getString(R.string.exit),
						Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			// Returning true consumes the back key, so the default handling that would finish the
			// activity does not run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 条目点击事件
	class ItemListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("category", category[position]);
			bundle.putString("path", path[position]);
			intent.putExtras(bundle);
			intent.setClass(MainActivity.this.getApplicationContext(),
					ListActivity.class);
			startActivity(intent);
		}

	}

	@Override
	public void getUpdatePoints(int arg0) {
		// The stored balance is not read anywhere else in this class.
		point = arg0;
	}

	@Override
	public void getUpdatePointsFailed(String arg0) {
		
	}


}
