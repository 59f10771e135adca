/*
 * Reads an XML stream of law elements into Law objects, taking id, title and content from the
 * child elements with those names. The list is created at the document start, so a stream with no
 * law elements returns an empty list.
 */
package com.torveren.law;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

// 使用pull解析xml文件
public class PullParser {

	String id;
	String title;
	String content;
	public static final String TAG = "PullParser";

	public List<Law> pullParse(InputStream is) throws Exception {
		List<Law> laws = null;
		Law law = null;
		XmlPullParser parse = Xml.newPullParser();
		parse.setInput(is, "UTF-8");
		int eventType = parse.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				laws = new ArrayList<Law>();
				break;
			case XmlPullParser.START_TAG:
				if (parse.getName().equals("law")) {
					law = new Law();
					Log.i(TAG, "<law>");
				}
				// Child tags count only inside an open law element, and any outside one are
				// ignored. nextText reads the text and stops on the child's end tag, so the loop
				// carries on after it.
				if (law != null) {
					if (parse.getName().equals("id")) {
						id = parse.nextText();
						law.setId(id);
						Log.i(TAG, id);
					} else if (parse.getName().equals("title")) {
						title = parse.nextText();
						law.setTitle(title);
						Log.i(TAG, title);
					} else if (parse.getName().equals("content")) {
						content = parse.nextText();
						law.setContent(content);
						Log.i(TAG, content);
					}
				}
				break;
			case XmlPullParser.END_TAG:
				if (parse.getName().equals("law")) {
					Log.i(TAG, "</law>");
					// The finished law is appended and then cleared, so tags between law elements
					// are skipped.
					laws.add(law);
					law = null;
				}
				break;

			}
			eventType = parse.next();
		}

		return laws;
	}
}
