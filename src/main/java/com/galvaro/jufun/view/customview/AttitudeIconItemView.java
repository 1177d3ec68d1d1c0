/*
 * Item view holding one attitude icon image. Each constructor inflates the layout, binds
 * simpleDraweeView through ButterKnife and installs a click listener. setIcon stores the icon and
 * loads its URL, and a later click posts a PraiseEvent with that icon on the default EventBus.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmAttitudeIcon;
import com.galvaro.jufun.event.PraiseEvent;

import org.greenrobot.eventbus.EventBus;

public class AttitudeIconItemView extends LinearLayout {
	
	/**
	 * Filled by the generated binding class, so it must stay non-private.
	 */
	@BindView(R.id.icon_view)
	SimpleDraweeView simpleDraweeView;
	private RealmAttitudeIcon realmAttitudeIcon;

	
	public AttitudeIconItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(R.layout.attitude_icon_item, this, true);
		ButterKnife.bind(this);
		// A click before setIcon posts nothing because of the null check.
		this.setOnClickListener(v->{
			if(realmAttitudeIcon != null)
				EventBus.getDefault().post(new PraiseEvent(realmAttitudeIcon));
		});
	}

	public AttitudeIconItemView(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.attitude_icon_item, this, true);
		ButterKnife.bind(this);
		this.setOnClickListener(v->{
			if(realmAttitudeIcon != null)
				EventBus.getDefault().post(new PraiseEvent(realmAttitudeIcon));
		});
	}


	@SuppressLint("NewApi")
	public AttitudeIconItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.attitude_icon_item, this, true);
		ButterKnife.bind(this);
		this.setOnClickListener(v->{
			if(realmAttitudeIcon != null)
				EventBus.getDefault().post(new PraiseEvent(realmAttitudeIcon));
		});
	}

	/**
	 * The icon is stored before its image is requested, so a click reports it even while the image
	 * is still loading.
	 */
	public void setIcon(RealmAttitudeIcon realmAttitudeIcon){
		this.realmAttitudeIcon = realmAttitudeIcon;
		simpleDraweeView.setImageURI(Uri.parse(realmAttitudeIcon.getUrl()));
		
	}
	
	
}
