// Stand-in for the outside QuMi offer-wall SDK, which can't be had here:
// no offer wall and no points server. It answers unpaid: the balance is always 0,
// and nothing raises it.
package com.newqm.sdkoffer;

import android.content.Context;
import android.widget.Toast;

public class QuMiOfConnect {

	private static final QuMiOfConnect INSTANCE = new QuMiOfConnect();

	public static void ConnectQuMi(Context context) {
		// no server to connect to
	}

	public static QuMiOfConnect getQumiConnectInstance() {
		return INSTANCE;
	}

	public void showpoints(QuMiNotifier notifier) {
		notifier.getUpdatePoints(0);
	}

	public void showOffers(Context context) {
		Toast.makeText(context, "积分墙暂不可用", Toast.LENGTH_SHORT).show();
	}

	public void spendPoints(Context context, int points) {
		// the balance stays 0
	}
}
