/*
 * Binds the "detail_title" value of each row map to tv_name, so the list shows law titles; a map
 * lacking that key shows empty text.
 */
package com.torveren.law;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

// ListView的适配器，把法律条文标题填入tv_name
public class ListAdapter extends SimpleAdapter {

	public ListAdapter(Context context,
			ArrayList<HashMap<String, Object>> data, int resource) {
		super(context, data, resource, new String[] { "detail_title" },
				new int[] { R.id.tv_name });
	}
}
