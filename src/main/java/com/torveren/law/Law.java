/*
 * Mutable holder for one law entry: PullParser fills it through the setters, and callers read back
 * its title and content.
 */
package com.torveren.law;

// 一条法律条文
public class Law {
	private String id;
	private String title;
	private String content;

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
