// Stand-in for the outside QuMi ad SDK, which can't be had here:
// the banner is a placeholder strip with the word "广告".
package com.newqm.sdkoffer;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context) {
		super(context);
		setText("广告");
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}
}
