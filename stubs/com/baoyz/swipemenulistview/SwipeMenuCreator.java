// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview; not served by any registry): only
// the members this app calls.
// Fills the menu of a list row; SwipeMenu.getViewType() is the row's adapter view type.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
