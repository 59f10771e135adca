// Stand-in for the outside Baidu Mobile Statistics SDK, which can't be had here:
// it reports no visits anywhere, it only logs each call under the tag "StatService".
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

	public static void onResume(Context context) {
		Log.i("StatService", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i("StatService", "onPause " + context.getClass().getSimpleName());
	}
}
