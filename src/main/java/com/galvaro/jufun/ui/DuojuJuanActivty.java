/*
 * Shows the passed-in party order's status-1 tickets as swipeable pages, each with its ticket
 * number, a QR code, a position counter and a button that saves a screenshot to the gallery.
 * goToThisActivity puts the order into the intent, and onCreate reads it back through ensureUi.
 * ensureUi filters the tickets, feeds them to the inner pager adapter and keeps the
 * "current/total" counter in step with page changes. The filtered list is shared by the counter,
 * the page listener and the adapter.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.BaseViewPagerAdapter;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.AppPartyTicket;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.QRImageUtil;
import com.galvaro.jufun.common.util.ToastManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class DuojuJuanActivty extends BaseActivity {

	private TextView mTxtPhotoCount;
	private ViewPager mViewPager;
	
	private DuojuJunaViewPagerAdapter mPagerAdapter;
	private AppPartyOrder mAppPartyOrder;
	/**
	 * After ensureUi this holds only the filtered tickets, and its size is the denominator in both
	 * page counters.
	 */
	private List<AppPartyTicket> mTicketList = new ArrayList<>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_duoju_juan);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		setTitleName("趣享劵");
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity();
			}
		});
		
		setRTitleText("总票单");
		
		mTxtPhotoCount = (TextView) findViewById(R.id.photo_count);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		
		// This key must match the one written in goToThisActivity; the order read here is used by
		// the filter, the right-button handler and every page title.
		mAppPartyOrder = (AppPartyOrder) getIntent().getSerializableExtra("intent_extra_object");
		
		setRButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TotalTicketActivity.goToThisActivity(mActivity,mAppPartyOrder);
			}
		});
		
		mTicketList = getAppPartyTicket(mAppPartyOrder.getTicketList());
		
		mPagerAdapter = new DuojuJunaViewPagerAdapter(mContext);
		mPagerAdapter.setList(mTicketList);
		mViewPager.setAdapter(mPagerAdapter);
		// The counter starts at the first page, so 3 tickets give "1/3", while an empty list gives
		// "0/0".
		mTxtPhotoCount.setText((mTicketList.isEmpty() ? "0" : "1")+"/"+mTicketList.size());
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// position is zero-based, so the last of 3 pages (position 2) shows "3/3".
				mTxtPhotoCount.setText(position+1+"/"+mTicketList.size());
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});
		
		// The right title button, which opens the total ticket screen, appears only when there are
		// two or more tickets.
		if (mTicketList.size() >= 2) {
			setRButtonVisible();
		} else {
			setRButtonGone();
		}
	}
	
	/**
	 * Builds a new list of the tickets whose status is 1, in their original order, and leaves the
	 * input unchanged; if none match, the result is empty.
	 */
	private List<AppPartyTicket> getAppPartyTicket(List<AppPartyTicket> appPartyTickets){
		List<AppPartyTicket> WaitTicketList = new ArrayList<AppPartyTicket>();
		
		for (AppPartyTicket appPartyTicket : appPartyTickets) {
			if(appPartyTicket.getStatus() == 1){
				WaitTicketList.add(appPartyTicket);
			}
		}
		
		return WaitTicketList;
	}

	public static void goToThisActivity(Activity activity,AppPartyOrder appPartyOrder) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_object", appPartyOrder);
		intent.setClass(activity, DuojuJuanActivty.class);
		activity.startActivity(intent);
	}
	
	
	private class DuojuJunaViewPagerAdapter extends BaseViewPagerAdapter<AppPartyTicket>{

		public DuojuJunaViewPagerAdapter(Context context) {
			super(context);
		}

		@Override
		public View bindView(final int position) {
			// Each call inflates a new page view, and the adapter's list is the one set in
			// ensureUi.
			View view = View.inflate(mContext, R.layout.item_duoju_juan, null);
			TypefaceHelper.typeface(view);
			TextView mDuojuNum = (TextView) view.findViewById(R.id.ticket_num);
			ImageView mImgCoder = (ImageView) view.findViewById(R.id.coder);
			TextView mTicketPosition = (TextView) view.findViewById(R.id.ticket_position);
			TextView mTicketTitle = (TextView) view.findViewById(R.id.ticket_title);
			Button mBtnSavePhoto = (Button) view.findViewById(R.id.save_photo);
			AppPartyTicket ticket = getItem(position);
			mDuojuNum.setText(ticket.getTicketNo());
			// The QR payload is the ticket number appended to a fixed query string; the image is
			// generated at 392×392 and then compressed to the same bounds.
			String strCode = "http://tickets.example/ma?type=1&code="+ticket.getTicketNo();
			Bitmap bitmap = QRImageUtil.createQRImage(strCode, 392, 392);
			bitmap = ImageTools.compressWithSize(bitmap, 392, 392);
			
			// If no bitmap comes back, the QR view is left blank and the rest of the page still
			// binds.
			if (bitmap != null) {
				BitmapDrawable drawable = new BitmapDrawable(bitmap);
				mImgCoder.setImageDrawable(drawable);
			}
			 
			mTicketTitle.setText(mAppPartyOrder.getPartyInfo().getName());
			mTicketPosition.setText(position+1+"/"+mTicketList.size());
			
			mBtnSavePhoto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						// This captures the whole screen rather than just the QR image. It inserts
						// the file into the media store and broadcasts a scan so it shows in the
						// gallery. If the insert throws, only the stack trace is printed, and the
						// broadcast and success toast still run.
						Bitmap bitmap =FileUtils.captureScreen(mActivity);
						File file = FileUtils.saveImgWithBitmap(bitmap);
					try {
						MediaStore.Images.Media.insertImage(getContentResolver(),
								file.getAbsolutePath(), file.getName(), null);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
			                Uri.parse("file://" + file.getPath())));
					
					ToastManager.showToast("保存截图成功");
				}
			});
			
			return view;
		}
		
	}
}
