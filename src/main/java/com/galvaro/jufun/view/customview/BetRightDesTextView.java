/*
 * A RelativeLayout that inflates bet_right_des_text_view into itself and shows a name line and a
 * description line. Every constructor goes through initViewData, so name and des are bound before
 * setData can be called.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class BetRightDesTextView extends RelativeLayout {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.des)
    TextView des;
    public BetRightDesTextView(Context context) {
        super(context);
        initViewData();
    }

    public BetRightDesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public BetRightDesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * The four-argument RelativeLayout super constructor exists only from Lollipop on, so this
     * constructor must not be used on older API levels.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BetRightDesTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViewData();
    }


    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bet_right_des_text_view, this, true);
        // Binding runs after inflation with attachToRoot true, so ButterKnife finds name and des
        // among this view's own children.
        ButterKnife.bind(this);
    }

    public void setData(String nameStr,String desStr){
        name.setText(nameStr);
        des.setText(desStr);
    }
}
