/*
 * Supports a toolbar that scrolls with a RecyclerView: the interface lets a screen receive its
 * placeholder and background views, and the static method picks the toolbar background color from
 * where the list's first item sits.
 */
package com.galvaro.jufun.util.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;

public class ToolBarUtils {

    public interface LinkWithToolbar {
        /**
         * 包含适配高度的toolbar放置，就是填充在toolbar 和状态栏下面的一个空的view
         */
        void setTopPlaceholder(@NonNull View topPlaceholder);

        /**
         * toolbar和rv一起移动时候，设置Toolbar要隐藏或者变色的背景
         */
        void setToolbarBackgroundView(@NonNull View toolbarBackgroundView);
    }

    /**
     * Example: item 0 is 300 px tall at y 120, so 120 < 300 selects opacity_9_white; at y 300 or
     * more it turns white.
     */
    public static void changeToolbarBackgroundBlurOrWhiteBaseToRV(RecyclerView recyclerView , View toolbarBackgroundView) {
        // The RecyclerView must already have a layout manager. Once item 0 is scrolled off and
        // unbound, this returns null and the color stays as it was.
        View firstView = recyclerView.getLayoutManager().findViewByPosition(0);
        if ( firstView != null) {
            int firstViewY = (int) firstView.getY();
            int  firstViewHeight = firstView.getHeight();
            if ( firstViewY < firstViewHeight ) {
                toolbarBackgroundView.setBackgroundColor(SystemUtils.getResColor(R.color.opacity_9_white));
            } else {
                toolbarBackgroundView.setBackgroundColor(SystemUtils.getResColor(R.color.white));
            }
            toolbarBackgroundView.setClickable(true);
        }
    }
}
