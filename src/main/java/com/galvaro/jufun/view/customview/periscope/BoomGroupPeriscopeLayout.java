/*
 * Stacks eight BoomPeriscopeLayout children, each anchored to the bottom-right corner and each
 * narrower than the one before, and fans one boom call out to all of them. setDrawablesResIdList
 * must run first because it is what creates the children; boom on a group without children does
 * nothing.
 */
package com.galvaro.jufun.view.customview.periscope;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class BoomGroupPeriscopeLayout extends RelativeLayout{

    private List<BoomPeriscopeLayout> showArray = new ArrayList<>();
    private List<Integer> drawablesResIdList;

    public BoomGroupPeriscopeLayout(Context context) {
        super(context);
        init();
    }

    public BoomGroupPeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoomGroupPeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public BoomGroupPeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){

    }
    public void setDrawablesResIdList(List<Integer> drawablesResIdList, final int size) {
        this.drawablesResIdList = drawablesResIdList;
        // The count is fixed at eight whatever the list holds; a second call adds eight more views
        // and list entries without removing the earlier ones.
        for (int i = 0;i < 8;i++){
            BoomPeriscopeLayout boomPeriscopeLayout = new BoomPeriscopeLayout(getContext());
            // Width steps down by (screenWidth / 2) / 8 in integer pixels, e.g. 67 on a 1080 px
            // screen, so widths run from 1080 down to 611 at i = 7; height is screen height minus
            // seven eighths of the screen width, 1920 − 945 = 975 on a 1080×1920 screen.
            LayoutParams lp = new LayoutParams(SystemUtils.getScreenWidthPx()- ((SystemUtils.getScreenWidthPx()/2)/(8))*i, SystemUtils.getScreenHeightPx()-  (SystemUtils.getScreenWidthPx()/(8))*7);
            lp.addRule(ALIGN_PARENT_RIGHT);
            // A verb of 0 clears ALIGN_PARENT_LEFT. Each child is therefore pinned to the bottom-right
            // corner.
            lp.addRule(ALIGN_PARENT_LEFT, 0);
            lp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            boomPeriscopeLayout.setDrawablesResIdList(drawablesResIdList, size);
            addView(boomPeriscopeLayout,lp);
            showArray.add(boomPeriscopeLayout);
        }
    }

    /**
     * Calls boomList on every child in the order they were added.
     */
    public void boom(final int count){
        Stream.of(showArray).forEach(new Consumer<BoomPeriscopeLayout>() {
            @Override
            public void accept(BoomPeriscopeLayout value) {
                value.boomList();

            }
        });
    }
}
