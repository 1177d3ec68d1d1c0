/*
 * A row with one name label, inflated from its own layout and bound on construction. setName is
 * the only way to change the text.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class GrayTextCenteredPinnedItemView extends RelativeLayout {

    @BindView(R.id.name)
    NormalTypeFaceTextView nameView;

    public GrayTextCenteredPinnedItemView(Context context) {
        super(context);
        initViewData();
    }

    public GrayTextCenteredPinnedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public GrayTextCenteredPinnedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gray_text_centered_pinned_view, this, true);

        // Must follow inflate so the name view exists inside this view.
        ButterKnife.bind(this);
    }

    public void setName(String name) {
        nameView.setText(name);
    }
}
