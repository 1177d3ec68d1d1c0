package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A header laid over the top of a vertical RecyclerView. attachTo() gives the first row a top
 * offset of the header's height and moves the header up as the list scrolls, so it scrolls away
 * with the list. A header that already sits over the list in the layout is attached with
 * headerAlreadyAligned true; otherwise it is put over the list in the list's parent.
 */
public class RecyclerViewHeader extends RelativeLayout {

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A header holding the given layout.
     */
    public static RecyclerViewHeader fromXml(Context context, @LayoutRes int layoutRes) {
        RecyclerViewHeader header = new RecyclerViewHeader(context);
        View.inflate(context, layoutRes, header);
        return header;
    }

    public void attachTo(RecyclerView recycler) {
        attachTo(recycler, false);
    }

    public void attachTo(final RecyclerView recycler, boolean headerAlreadyAligned) {
        if (!headerAlreadyAligned) {
            ViewGroup parent = (ViewGroup) recycler.getParent();
            int index = parent.indexOfChild(recycler);
            if (parent instanceof FrameLayout || parent instanceof RelativeLayout) {
                parent.addView(this, index + 1, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // Other parents cannot lay one child over another: the list and the header move
                // into a frame that takes the list's place.
                ViewGroup.LayoutParams recyclerParams = recycler.getLayoutParams();
                parent.removeView(recycler);
                FrameLayout frame = new FrameLayout(getContext());
                frame.addView(recycler, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                frame.addView(this, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                parent.addView(frame, index, recyclerParams);
            }
        }
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = getHeight();
                }
            }
        });
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom - top != oldBottom - oldTop) {
                recycler.invalidateItemDecorations();
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                setTranslationY(-recyclerView.computeVerticalScrollOffset());
            }
        });
    }
}
