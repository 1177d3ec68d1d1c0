package com.galvaro.jufun.ui.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The contact list. With fast scroll enabled, the list's fast scroller shows the letters of the
 * adapter's sections (ContentAdapter is a SectionIndexer).
 */
public class IndexableListView extends ListView {

	public IndexableListView(Context context) {
		super(context);
	}

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
