/*
 * Builds one placeholder layout for empty or failed screens and switches its state by changing
 * text, image, buttons and visibility. The constructor inflates the layout and wires the retry and
 * network-settings buttons. Callers then pick a state with one of the reset or set methods and
 * show getView() where the content would be. Each method changes only some child views, so parts
 * of an earlier state can stay visible, and the order of calls decides what is shown.
 */
package com.galvaro.jufun.common.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvaro.jufun.R;

public class EmptyView {

	private Context mContext;
	private ViewGroup mNetworkAbnormalLayout;
	
	private ImageView mNoNetworkRefresh;
	private ImageView mNAImage;
	private TextView mNAText;
	private ImageButton mBtnCreate;
	private LinearLayout mNAButtons;
	private Button mNABtnSetNetworks;
	private Button mNABtnRetryConnection;
	
	/**
	 * Click handler for the refresh image; setDoRetryListener can replace it.
	 */
	private OnClickListener mRetryListener;
	private TextView mNATransparent;
	private LinearLayout mNoNetWorkLayout;
	private ImageView mNoNetWork;
	private LayoutInflater inflater;

	public EmptyView(Context context, LayoutInflater inflater, OnClickListener listener) {
		mContext = context;
		this.inflater = inflater;
		// The listener is stored before inflating so the layout's refresh image receives it.
		mRetryListener = listener;
		
		initNetworkAbnormalLayouts();

	}
	
	/**
	 * Requires the layout to contain the refresh image, since no null check is made here.
	 */
	public void setDoRetryListener(OnClickListener listener){
		mRetryListener = listener;
		mNoNetworkRefresh.setOnClickListener(mRetryListener);
	}
	
	/**
	 * Get the view to be displayed when the list is empty
	 * 
	 * @return the empty view layout
	 */
	public ViewGroup getView() {
		return mNetworkAbnormalLayout;
	}
	

	private void initNetworkAbnormalLayouts() {
	
		// Inflated without a parent, so MATCH_PARENT params are set for whichever container
		// receives it; the layout root must be a ScrollView.
		mNetworkAbnormalLayout = (ScrollView) inflater.inflate(R.layout.empty_view_layout, null);
		mNetworkAbnormalLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mNATransparent = (TextView) mNetworkAbnormalLayout.findViewById(R.id.network_abnormal_transparent);
		mNAImage = (ImageView) mNetworkAbnormalLayout.findViewById(R.id.network_abnormal_image_view);
		mNAText = (TextView) mNetworkAbnormalLayout.findViewById(R.id.network_abnormal_text);
		mBtnCreate = (ImageButton) mNetworkAbnormalLayout.findViewById(R.id.btn_create);
		mNAButtons = (LinearLayout) mNetworkAbnormalLayout.findViewById(R.id.network_abnormal_buttons);
		mNABtnRetryConnection = (Button) mNetworkAbnormalLayout
				.findViewById(R.id.network_abnormal_button_retry_connection);
		mNoNetworkRefresh = (ImageView) mNetworkAbnormalLayout
				.findViewById(R.id.no_network_refresh);
		mNoNetWork = (ImageView) mNetworkAbnormalLayout.findViewById(R.id.no_network);
		mNoNetWorkLayout = (LinearLayout) mNetworkAbnormalLayout.findViewById(R.id.no_network__layout);
		// The refresh image is treated as optional; the other views are used without checks.
		if (mNoNetworkRefresh != null) {
			mNoNetworkRefresh.setOnClickListener(mRetryListener);
		}
		mNABtnSetNetworks = (Button) mNetworkAbnormalLayout.findViewById(R.id.network_abnormal_button_set_networks);
		// Opens the system wireless settings; NEW_TASK lets the start work from a non-activity
		// context.
		mNABtnSetNetworks.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);

			}
		});
	}

	/**
	 * The view will change to no data layout.
	 */
	public void resetNA2NoData() {
		// Keeps the current image resource, so a drawable set earlier by another method stays.
		mNAText.setText(getString(R.string.network_abnormal_text_no_data));
		mNAButtons.setVisibility(View.GONE);
		mNAImage.setVisibility(View.VISIBLE);
	}
	
	public void resetNA2NODataByRecord(String text){
		// Like resetNA2NoData, but shows the caller's text and hides the image.
		mNAText.setText(text);
		mNAButtons.setVisibility(View.GONE);
		mNAImage.setVisibility(View.GONE);
	}
	
	/**
	 * The view will change to anxiously waiting layout.
	 */
	public void resetNA2NoDataAndTerriblySorry() {
		mNAText.setText(getString(R.string.network_abnormal_text_no_data));
		mNAButtons.setVisibility(View.GONE);
		mNAImage.setImageResource(R.drawable.empty_want);
		mNAImage.setVisibility(View.VISIBLE);
	}

	/**
	 * The view will change to no network layout.
	 */
	public void resetNA2NoNetwork() {
		mNAText.setText(getString(R.string.network_abnormal_text_no_network));
		// Shows the button row together with the network-settings button; resetNA2ErrorData hides
		// that button again.
		mNABtnSetNetworks.setVisibility(View.VISIBLE);
		mNAButtons.setVisibility(View.VISIBLE);
		mNAImage.setVisibility(View.GONE);
	}

	private CharSequence getString(int id) {
		return mContext.getString(id);
	}

	/**
	 * The view will change to error data layout.
	 */
	public void resetNA2ErrorData() {
		mNAText.setText(getString(R.string.network_abnormal_text_error_data));
		mNABtnSetNetworks.setVisibility(View.GONE);
		mNAButtons.setVisibility(View.VISIBLE);
		mNAImage.setVisibility(View.GONE);
	}

	public void setTransparentOpaque(){
		mNATransparent.setVisibility(View.VISIBLE);
	}
	
	public void setErrorResult(int result) {
		// The int is a string resource id passed to setText.
		mNAText.setText(result);
		mNAButtons.setVisibility(View.GONE);
		mNAImage.setVisibility(View.GONE);
	}
	public void setErrorText(int result) {
		mNAText.setText(result);
	}
	public void setErrorText(Spanned result) {
		mNAText.setText(result);
	}
	public void setImageResource(int resid) {
		// Leaves only the image: the text, create button and no-network block are hidden.
		mNAImage.setImageResource(resid);
		mNoNetWorkLayout.setVisibility(View.GONE);
		mNAText.setVisibility(View.GONE);
		mBtnCreate.setVisibility(View.GONE);
	}

	public void setContactEmpty(int resid) {
		setImageResource(resid);
		mNoNetWorkLayout.setVisibility(View.GONE);
		// Fully transparent background, so the content behind shows through.
		mNetworkAbnormalLayout.setBackgroundColor(Color.parseColor("#00000000"));
	}

	public void setEmptyOrCreate(int resid,int createResId,OnClickListener onClickListener) {
		// Shows the image together with a create button that uses the given background and click
		// handler.
		mNAImage.setImageResource(resid);
		mNAText.setVisibility(View.GONE);
		mNoNetWorkLayout.setVisibility(View.GONE);
		mBtnCreate.setVisibility(View.VISIBLE);
		mBtnCreate.setBackgroundResource(createResId);
		mBtnCreate.setOnClickListener(onClickListener);
	}
	
	public void setEmpty(int resid) {
		mNAImage.setImageResource(resid);
		mNAText.setVisibility(View.GONE);
		mNoNetWorkLayout.setVisibility(View.GONE);
		mBtnCreate.setVisibility(View.GONE);
	}

	public void setEmptyComment() {
		mNoNetWorkLayout.setVisibility(View.GONE);
		// Hides the whole layout; none of the other methods here make the root visible again.
		mNetworkAbnormalLayout.setVisibility(View.GONE);
		mNAImage.setVisibility(View.GONE);
		mNAText.setVisibility(View.GONE);
	}
	
	public void setNoNetWork() {
		// Replaces the image, text and create button with the no-network block.
		mNAImage.setVisibility(View.GONE);
		mNAText.setVisibility(View.GONE);
		mBtnCreate.setVisibility(View.GONE);
		mNoNetWorkLayout.setVisibility(View.VISIBLE);
	}
	public void setContactNetWork() {
		mNAImage.setVisibility(View.GONE);
		mNAText.setVisibility(View.GONE);
		mBtnCreate.setVisibility(View.GONE);
		// Same as setNoNetWork, but also clears the background to transparent.
		mNetworkAbnormalLayout.setBackgroundColor(Color.parseColor("#00000000"));
		mNoNetWorkLayout.setVisibility(View.VISIBLE);
	}

}
