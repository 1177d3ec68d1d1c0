package com.galvaro.jufun.ui.contact;
// SKELETON
public class IndexableListView extends android.widget.ListView {
}
