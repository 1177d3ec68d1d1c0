/*
 * Shows one alert message as a row: a sender name, two description lines, a formatted creation
 * time and an image whose aspect ratio follows the message's stored image size. Each constructor
 * inflates the row layout into this view and then binds the child fields, so setData can only run
 * once construction has filled them.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.util.UnitUtils;

public class LiveAlertItemView extends RelativeLayout {

    @BindView(R.id.alert_avatar) SimpleDraweeView alertAvatar;
    @BindView(R.id.alert_name) TextView alertName;
    @BindView(R.id.alert_desc) TextView alertDesc;
    @BindView(R.id.alert_key_desc) TextView alertKeyDesc;
    @BindView(R.id.alert_time) TextView alertTime;

    /**
     * Inflation must come before binding, because binding looks up the fields among the children
     * that inflate attaches to this view.
     */
    public LiveAlertItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_alert_item, this, true);
        ButterKnife.bind(this);
    }

    public LiveAlertItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_alert_item, this, true);
        ButterKnife.bind(this);
    }

    public LiveAlertItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_alert_item, this, true);
        ButterKnife.bind(this);
    }

    public void setData(RealmMessage data){
        alertName.setText(data.getFromNick());
        alertDesc.setText(data.getDesc());
        alertKeyDesc.setText(data.getKeyDesc());
        alertTime.setText(UnitUtils.parseTimestamp(data.getCreateTime()));

        // Both sides must be positive so the division never divides by zero, and the cast makes it
        // floating point, so width 300 and height 500 give 0.6 rather than 0. When either size is
        // missing, a fixed 0.60 ratio is used instead.
        if (data.getImageHeight() > 0 && data.getImageWidth() > 0) {
            alertAvatar.setAspectRatio((float)data.getImageWidth()/data.getImageHeight());
        }else{
            alertAvatar.setAspectRatio(0.60F);
        }
        alertAvatar.setImageURI(DataClient.getNetImageUriString(data.getImage(), 0, 0, 50));
    }
}
