/*
 * A vertical, centred layout that shows an attitude icon above the nickname from the application's
 * user data. Each constructor inflates attitude_icon_display_view into the view, binds the icon
 * and nickname views, and sets orientation and gravity. setData then fills both views.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmAttitudeIcon;

/**
 * 赞
 */

public class PraiseView extends LinearLayout {

    @BindView(R.id.icon_view)
    SimpleDraweeView simpleDraweeView;

    @BindView(R.id.my_nick_view)
    TextView myNickView;

    /**
     * All three constructors repeat the same setup, so a change to one must be made in the others
     * too.
     */
    public PraiseView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.attitude_icon_display_view, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.attitude_icon_display_view, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    @SuppressLint("NewApi")
    public PraiseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.attitude_icon_display_view, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * The icon's URL string is parsed into a Uri for the image view. The nickname comes from
     * KratosApplication.getUserData(), not from the argument, so it reflects that data at the time
     * of the call.
     */
    public void setData(RealmAttitudeIcon realmAttitudeIcon) {
        simpleDraweeView.setImageURI(Uri.parse(realmAttitudeIcon.getUrl()));
        myNickView.setText(KratosApplication.getUserData().getNickName());
    }
}
