/*
 * A gray header row holding a single name label. Construction inflates its layout and binds the
 * label, and the two setters only change that label's text.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class GrayPinnedItemView extends RelativeLayout {

    @BindView(R.id.name)
    NormalTypeFaceTextView nameView;

    public GrayPinnedItemView(Context context) {
        super(context);
        initViewData();
    }

    public GrayPinnedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public GrayPinnedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gray_pinned_view, this, true);

        // Must follow inflate so the name view can be found.
        ButterKnife.bind(this);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    /**
     * Passes the int to the label's int overload of setText, not its text form.
     */
    public void setNameId(int id) {
        nameView.setText(id);
    }
}
