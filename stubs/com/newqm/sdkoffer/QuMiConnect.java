// Stand-in for the outside QuMi ad SDK, which can't be had here:
// no ad server; the pop-up ad is a short placeholder toast.
package com.newqm.sdkoffer;

import android.content.Context;
import android.widget.Toast;

public class QuMiConnect {

	private static final QuMiConnect INSTANCE = new QuMiConnect();

	public static void ConnectQuMi(Context context, String appId, String appSecret) {
		// no server to connect to
	}

	public static QuMiConnect getQumiConnectInstance(Context context) {
		return INSTANCE;
	}

	public void initPopAd(Context context) {
		// nothing to load
	}

	public void showPopUpAd(Context context) {
		Toast.makeText(context, "广告", Toast.LENGTH_SHORT).show();
	}
}
