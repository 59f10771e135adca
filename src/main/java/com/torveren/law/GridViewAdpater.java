/*
 * Binds the "category" value of each row map to tv_name in the given layout; a map without that
 * key shows empty text.
 */
package com.torveren.law;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

// GridView的适配器，把类别名称填入tv_name
public class GridViewAdpater extends SimpleAdapter {

	public GridViewAdpater(Context context,
			ArrayList<HashMap<String, Object>> data, int resource) {
		super(context, data, resource, new String[] { "category" },
				new int[] { R.id.tv_name });
	}
}
