/*
 * Screen that shows an about-us background image loaded from the network, a title, and a back icon
 * that finishes the host activity. onCreateView inflates the layout, binds views and calls
 * initView; after layout, the content block is pushed down by a third of its own height.
 * onDestroyView releases the bindings.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;

public class AboutUsFragment extends BaseFragment {
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.about_us_layout, container, false);
		// The Unbinder is kept so onDestroyView can clear the bound view fields.
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	@BindView(R.id.header_bar_title_text)
	TextView headerBarTitle;
	@BindView(R.id.back_icon)
	ImageView backIcon;
	@BindView(R.id.about_us_view)
	LinearLayout aboutUsView;
	@BindView(R.id.about_bg)
	SimpleDraweeView mDraweeView;

	private void initView() {
		headerBarTitle.setText(R.string.about_us);
		// The image base URL comes from the jufun.api.url system property, falling back to a
		// built-in address when it is unset.
		mDraweeView.setImageURI(DataClient.getNetImageUri(System.getProperty("jufun.api.url", "http://203.0.113.10:8185/") + "propsaboutus.jpg", mDraweeView.getWidth(), mDraweeView.getHeight(), -1));
		backIcon.setOnClickListener((v) -> getActivity().finish());
		LinearLayout contentView = aboutUsView;
		// Posting defers the work until after layout, when getHeight reports a measured value; a
		// height of 900 gives a topMargin of 300. The cast needs the content view's parent to be a
		// FrameLayout.
		contentView.post(() -> {
		FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) contentView.getLayoutParams();
		param.topMargin = contentView.getHeight()/3;
		Log.d("AboutUs", contentView.getHeight() +"");
		contentView.setLayoutParams(param);
		});

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbinder stays null when onCreateView never ran, so the check avoids a
		// NullPointerException.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	private Unbinder unbinder;
}
