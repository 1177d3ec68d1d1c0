/*
 * A RelativeLayout item that shows one number as formatted by ArithmeticUtil.convertCoinDown. Each
 * constructor inflates layout_strong_box_option_item into the view itself and then binds the
 * annotated fields through ButterKnife, so rootView and optionNum are set once construction ends.
 * setData writes the formatted value into optionNum.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.ArithmeticUtil;

public class UserStrongBoxDealOptionItemView extends RelativeLayout {

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.option_num)
    StrokeTextView optionNum;

    public UserStrongBoxDealOptionItemView(Context context) {
        super(context);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout's views as children of this view, where
        // ButterKnife.bind must find them. Binding before this would fail for the required fields.
        li.inflate(R.layout.layout_strong_box_option_item, this, true);
        ButterKnife.bind(this);
    }

    public UserStrongBoxDealOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.layout_strong_box_option_item, this, true);
        ButterKnife.bind(this);

    }

    public UserStrongBoxDealOptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.layout_strong_box_option_item, this, true);
        ButterKnife.bind(this);

    }

    public void setData(long num) {
        optionNum.setText(ArithmeticUtil.convertCoinDown(num));

    }
}
