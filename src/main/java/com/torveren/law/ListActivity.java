/*
 * Loads one category's XML asset off the UI thread and lists its entries by title, charging points
 * once per category to open items past the free range. onCreate reads the "category" and "path"
 * extras, shows a progress dialog and starts ParseThread. That thread parses with PullParser and
 * posts message 1 to handler, which dismisses the dialog, builds the rows and the parallel
 * a_title/a_content lists, then wires up the ListView. Item clicks check the points balance and
 * the category's "score" flag before opening DetailActivity.
 */
package com.torveren.law;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.newqm.sdkoffer.QuMiNotifier;
import com.newqm.sdkoffer.QuMiOfConnect;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListActivity extends Activity implements QuMiNotifier {

	String mPath;
	String mCategory;
	Intent intent;
	Bundle bundle;
	/**
	 * The "score" preferences hold one boolean per category name, set to true once that category
	 * is unlocked, so an unlock persists across launches.
	 */
	SharedPreferences sp;
	SharedPreferences.Editor edit;
	List<Law> law;
	TextView tv_category;
	ArrayList<String> a_title = new ArrayList<String>();
	ArrayList<String> a_content = new ArrayList<String>();
	ArrayList<HashMap<String, Object>> data;
	ListView listView;
	ListAdapter adapter;
	ProgressDialog dialog;
	int point;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list);
		// 连接积分SDK
		QuMiOfConnect.ConnectQuMi(this);
		QuMiOfConnect.getQumiConnectInstance().showpoints(this);
		sp = getSharedPreferences("score", Context.MODE_PRIVATE);
		// 获取传过来的参数
		intent = getIntent();
		bundle = intent.getExtras();
		mCategory = bundle.getString("category");
		mPath = bundle.getString("path");
		dialog = ProgressDialog
				.show(ListActivity.this, "加载数据", "正在努力加载中......", true, false);
		new ParseThread().start();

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

	/**
	 * The Handler is created on the UI thread along with the activity, so handleMessage runs there
	 * and may touch the views that ParseThread must not.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				dialog.dismiss();
				data = getData();
				initView();
				break;

			}
		}
	};

	// 初始化界面
	public void initView() {
		tv_category = (TextView) findViewById(R.id.tv_title);
		tv_category.setText(mCategory);
		adapter = new ListAdapter(this, data, R.layout.list_item);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemListener());
	}

	// 解析xml文件
	public List<Law> parseStory(String path) {
		List<Law> list;
		// try-with-resources closes the asset stream whether parsing succeeds or throws, and any
		// failure turns into a null result.
		try (InputStream is = getAssets().open(path)) {
			PullParser parse = new PullParser();
			list = parse.pullParse(is);
		} catch (Exception e) {
			list = null;
			e.printStackTrace();
		}
		return list;
	}

	// 解析耗时，创建线程开新任务
	class ParseThread extends Thread {
		@Override
		public void run() {
			law = parseStory(mPath);
			// Only a successful parse posts message 1; a failure is just logged.
			if (law != null) {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			} else {
				Log.i("lawapp", mPath + "解析失败");
			}
		}
	}

	// 弹出对话框
	public void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("亲，您目前拥有 " + point + "积分，解锁需要50积分").setCancelable(false)
				.setPositiveButton("免费获取积分", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						QuMiOfConnect.getQumiConnectInstance().showOffers(
								ListActivity.this);
					}
				}).setNegativeButton("下次吧", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	// 展示详细页
	public void showDetail(int position) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// position indexes a_title and a_content, which getData fills in the same order as the
		// rows, so row n opens law n.
		bundle.putString("title", a_title.get(position));
		bundle.putString("content", a_content.get(position));
		intent.putExtras(bundle);
		intent.setClass(this, DetailActivity.class);
		startActivity(intent);
	}

	// List点击事件，第10条之后的条目需消费50积分解锁该类别
	class ItemListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			boolean isFirstLaunch = sp.getBoolean(mCategory, false);
			// Positions 0 through 10, the first 11 rows, open freely; position 11 is the first to
			// reach the checks below.
			if (position > 10) {
				if (point >= 50) {
					// The flag stays false until this category is paid for, and paying sets it.
					// After that, any locked row in the category opens without another charge.
					if (!isFirstLaunch) {
						QuMiOfConnect.getQumiConnectInstance().spendPoints(
								ListActivity.this, 50);
						Toast.makeText(getApplicationContext(), "你已消费50",
								Toast.LENGTH_SHORT).show();
						edit = sp.edit();
						edit.putBoolean(mCategory, true);
						edit.commit();
						showDetail(position);
					} else {
						showDetail(position);
					}
				} else {
					// With fewer than 50 points an unlocked category still opens, while a locked
					// one shows the dialog offering to earn points.
					if (!isFirstLaunch) {
						showDialog();
					} else {
						showDetail(position);
					}
				}
			} else {
				showDetail(position);
			}
		}
	}

	// 整理数据
	public ArrayList<HashMap<String, Object>> getData() {

		// Builds the rows from law, keyed "detail_title" for ListAdapter, and appends titles and
		// contents to the parallel lists that showDetail reads.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < law.size(); i++) {
			HashMap<String, Object> mItem = new HashMap<String, Object>();
			a_title.add(law.get(i).getTitle());
			a_content.add(law.get(i).getContent());
			mItem.put("detail_title", law.get(i).getTitle());
			data.add(mItem);
		}
		return data;
	}
	//返回按钮的功能
	public void back(View view) {
		finish();

	}

	@Override
	public void getUpdatePoints(int arg0) {
		// point stays 0 until this callback arrives, so an early click past position 10 sees a
		// balance of 0.
		point = arg0;

	}

	@Override
	public void getUpdatePointsFailed(String arg0) {

	}

}
