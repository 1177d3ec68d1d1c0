/*
 * Wraps the app's adapter in a MenuAdapter, so every row becomes a MenuRow: the app's view with
 * weight 1 and a hidden strip of buttons to its right. The distance moved since the press decides
 * whether a gesture is a sideways swipe. onInterceptTouchEvent takes such a gesture away from the
 * rows. onTouchEvent cancels the pending click and, on release, shows or hides the menu of the row
 * under the press point. At most one row is open, held in openRow; setAdapter, rebinding a row and
 * closeMenu clear it.
 */
package com.galvaro.jufun.view.customview.SwipeListview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * List view whose rows have a menu of buttons behind them. Each row the adapter gives is wrapped
 * with a menu that the SwipeMenuCreator fills; swiping a row to the left shows its menu beside it,
 * swiping right or opening another row hides it. A tap on a button is reported as
 * onMenuItemClick(adapter position, menu, button index); when that returns false the menu closes.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * The minimum finger travel, in pixels, before a move counts as a swipe.
     */
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * The row whose menu is shown, or null. Menus are shown only through visibility, so opening
     * another row must hide this one first.
     */
    private MenuRow openRow;
    private float downX;
    private float downY;
    /**
     * Set once a gesture is seen as sideways. From then until the finger lifts, the list neither
     * scrolls nor clicks for that gesture.
     */
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter's rows are dropped, so a remembered open row would point at a view that
        // is no longer in the list.
        openRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private boolean isSideways(MotionEvent event) {
        float dx = event.getX() - downX;
        // For example, with a slop of 8, a move of dx -20 and dy 10 is a swipe, while dx -20 and
        // dy 25 stays a scroll.
        return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSideways(event)) {
                    swiping = true;
                    // Taking the gesture away from the row means the list gets the events that
                    // follow in onTouchEvent.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The press point is recorded here too, so the swipe test also works for gestures that
        // skip onInterceptTouchEvent.
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            swiping = false;
        } else if (action == MotionEvent.ACTION_MOVE && !swiping && isSideways(event)) {
            swiping = true;
            // The press that began the swipe must not turn into a row click.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            // ListView sees a cancel instead of this move, which ends its press and scroll
            // handling for the gesture.
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // Until a swipe is seen, the list behaves as a plain ListView.
        if (!swiping) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            swiping = false;
            // The row is found from the press point, because the finger may leave the row while
            // swiping. Off any row, pointToPosition gives -1, getChildAt returns null, and the
            // instanceof test fails, so the menu closes.
            View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            // Releasing left of the press opens the menu, for example down at x 300 and up at x
            // 180. Releasing at the same x or to the right closes it.
            if (event.getX() < downX && row instanceof MenuRow) {
                if (openRow != row) {
                    closeMenu();
                }
                openRow = (MenuRow) row;
                openRow.menuLayout.setVisibility(VISIBLE);
            } else {
                closeMenu();
            }
        }
        // The whole swipe is consumed, so ListView never sees its moves or its release.
        return true;
    }

    /** The empty menu of a row of the given view type, for the SwipeMenuCreator to fill. */
    protected SwipeMenu createMenu(int viewType) {
        // Called on every getView; a subclass can return a menu that is already filled.
        return new SwipeMenu(viewType);
    }

    private void closeMenu() {
        if (openRow != null) {
            openRow.menuLayout.setVisibility(GONE);
            openRow = null;
        }
    }

    /** A row: the adapter's view, followed by the menu buttons, hidden until the row is swiped. */
    private class MenuRow extends LinearLayout {
        final View content;
        final LinearLayout menuLayout;

        MenuRow(View content) {
            super(SwipeMenuListView.this.getContext());
            setOrientation(HORIZONTAL);
            this.content = content;
            ViewGroup.LayoutParams contentParams = content.getLayoutParams();
            // The app's view takes all the width the menu leaves. A positive fixed height from its
            // own params is kept; otherwise it wraps its content.
            addView(content, new LayoutParams(0, contentParams != null && contentParams.height > 0
                    ? contentParams.height : LayoutParams.WRAP_CONTENT, 1.0f));
            menuLayout = new LinearLayout(getContext());
            menuLayout.setVisibility(GONE);
            addView(menuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        void setMenu(final int position, final SwipeMenu menu) {
            // The row is being bound again, perhaps for another position, so it stops being the
            // open row and its buttons are rebuilt hidden.
            if (openRow == this) {
                openRow = null;
            }
            menuLayout.setVisibility(GONE);
            menuLayout.removeAllViews();
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                // 0 keeps TextView's default size; a set size is taken in sp.
                if (item.getTitleSize() > 0) {
                    button.setTextSize(item.getTitleSize());
                }
                button.setTextColor(item.getTitleColor());
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                // Each listener keeps the position and index from this bind.
                final int index = i;
                button.setOnClickListener(v -> {
                    // With no listener, or one that returns false, the open menu closes; returning
                    // true leaves it shown.
                    if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                        closeMenu();
                    }
                });
                menuLayout.addView(button, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
        }
    }

    /** Hands out the app adapter's rows, each wrapped in a MenuRow with its menu. */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the app's adapter, so its change notices reach the list.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a recycled MenuRow is reused, and its content view is handed to the app's
            // adapter as convertView.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            // A MenuRow's content is fixed when it is built, so a new view from the adapter needs
            // a new row.
            if (row == null || row.content != content) {
                row = new MenuRow(content);
            }
            // Because the menu is built fresh from the row's view type, the creator can give each
            // type its own buttons.
            SwipeMenu menu = createMenu(adapter.getItemViewType(position));
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            row.setMenu(position, menu);
            return row;
        }
    }
}
