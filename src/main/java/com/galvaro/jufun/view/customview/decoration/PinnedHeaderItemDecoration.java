package com.galvaro.jufun.view.customview.decoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the group header of the first visible row pinned at the top of the list. The adapter
 * must implement PinnedHeaderAdapter and say which view types are headers; the pinned copy is a
 * view holder the adapter creates and binds itself, and the next header pushes it up as it
 * scrolls in.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface PinnedHeaderAdapter {
        boolean isPinnedViewType(int viewType);
    }

    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }
    };

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        updatePinnedHeader(parent);
        if (pinnedHolder == null) {
            return;
        }
        View pinnedView = pinnedHolder.itemView;
        // The first header below the pinned one pushes it up once it reaches the pinned bottom.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > pinnedPosition && isPinned(position)) {
                offset = Math.min(0, child.getTop() - pinnedView.getHeight());
                break;
            }
        }
        int saveCount = c.save();
        c.translate(parent.getPaddingLeft(), offset);
        pinnedView.draw(c);
        c.restoreToCount(saveCount);
    }

    private boolean isPinned(int position) {
        return position != RecyclerView.NO_POSITION && position < adapter.getItemCount()
                && ((PinnedHeaderAdapter) adapter).isPinnedViewType(adapter.getItemViewType(position));
    }

    @SuppressWarnings("unchecked")
    private void updatePinnedHeader(RecyclerView parent) {
        RecyclerView.Adapter current = parent.getAdapter();
        if (!(current instanceof PinnedHeaderAdapter)) {
            pinnedHolder = null;
            return;
        }
        if (adapter != current) {
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter = current;
            adapter.registerAdapterDataObserver(dataObserver);
            pinnedHolder = null;
            pinnedPosition = RecyclerView.NO_POSITION;
        }
        int headerPosition = RecyclerView.NO_POSITION;
        if (parent.getChildCount() > 0) {
            int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
            for (int position = firstPosition; position >= 0; position--) {
                if (isPinned(position)) {
                    headerPosition = position;
                    break;
                }
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            pinnedHolder = null;
            pinnedPosition = RecyclerView.NO_POSITION;
            return;
        }
        if (pinnedHolder != null && headerPosition == pinnedPosition) {
            return;
        }
        int viewType = adapter.getItemViewType(headerPosition);
        if (pinnedHolder == null || pinnedHolder.getItemViewType() != viewType) {
            pinnedHolder = adapter.createViewHolder(parent, viewType);
        }
        adapter.bindViewHolder(pinnedHolder, headerPosition);
        pinnedPosition = headerPosition;

        View pinnedView = pinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = pinnedView.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        pinnedView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
    }
}
