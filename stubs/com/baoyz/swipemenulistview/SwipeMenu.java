// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview; not served by any registry): only
// the members this app calls.
// The menu of one list row: its items in the order added.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();
    private final int viewType;

    SwipeMenu(int viewType) {
        this.viewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public int getViewType() {
        return viewType;
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
