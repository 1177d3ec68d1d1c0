/*
 * Shows one combined ticket for a party order passed in the launching intent. It keeps only the
 * order's tickets whose status is 1 and draws a QR code from the order number and that count. It
 * fills the title, count and order-number labels, and offers a button that saves a screen capture
 * to the device gallery. goToThisActivity is the entry point and stores the order under the same
 * extra key that ensureUi reads back.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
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

public class TotalTicketActivity extends BaseActivity {

	private TextView mTxtTicketTitle;
	private TextView mTxtTicketCount;
	private TextView mTxtTicketNum;
	private Button mBtnSavePhoto;
	private ImageView mImgCoder;
	/**
	 * Replaced in ensureUi by the filtered list; its size feeds both the QR payload and the count
	 * label.
	 */
	private List<AppPartyTicket> mTicketList = new ArrayList<AppPartyTicket>();
	private AppPartyOrder mAppPartyOrder;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_total_ticket);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
		
	}
	
	private void ensureUi() {
		setTitleName("总票券");
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity();
			}
		});
		
		mTxtTicketTitle = (TextView) findViewById(R.id.ticket_title);
		mTxtTicketCount = (TextView) findViewById(R.id.ticket_count);
		mTxtTicketNum = (TextView) findViewById(R.id.ticket_num);
		mBtnSavePhoto = (Button) findViewById(R.id.save_photo);
		mImgCoder = (ImageView) findViewById(R.id.coder);
		
		// Present only when the screen was opened through goToThisActivity; without that extra the
		// cast gives null and the order calls that follow depend on it.
		mAppPartyOrder = (AppPartyOrder) getIntent().getSerializableExtra("intent_extra_object");
		mTicketList = getAppPartyTicket(mAppPartyOrder.getTicketList());
		
		// The payload joins the order number and the filtered ticket count, e.g. order number A1
		// with three status-1 tickets ends in code=A1&extra=3.
		String strCode = "http://qr.example/ma?type=6&code=" +
				mAppPartyOrder.getOrderNo()+"&extra="+mTicketList.size();
		Bitmap bitmap = QRImageUtil.createQRImage(strCode, 464, 464);
		bitmap = ImageTools.compressWithSize(bitmap, 464,464);
		mImgCoder.setImageDrawable(new BitmapDrawable(bitmap));
		
		mBtnSavePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Captures the current screen, writes it to a file, registers that file with the
				// media store, then broadcasts a scan request for its path. A
				// FileNotFoundException from the insert is only logged, and the success toast is
				// still shown.
				Bitmap bitmap = FileUtils.captureScreen(mActivity);
				File file = FileUtils.saveImgWithBitmap(bitmap);
			        try {
			            MediaStore.Images.Media.insertImage(getContentResolver(),
			                    file.getAbsolutePath(), file.getName(), null);
			        } catch (FileNotFoundException e) {
			            e.printStackTrace();
			        }
			        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
			                        + file.getPath())));
			        ToastManager.showToast("保存截图成功");				
			}
		});
		
		mTxtTicketNum.setText(mAppPartyOrder.getOrderNo());
		mTxtTicketTitle.setText(mAppPartyOrder.getPartyInfo().getName());
		mTxtTicketCount.setText("共"+mTicketList.size()+"张");
	}
	
	/**
	 * Builds a new list holding, in their original order, only the tickets whose status equals 1;
	 * an empty input gives an empty list, and a null input would fail in the loop.
	 */
	private List<AppPartyTicket> getAppPartyTicket(List<AppPartyTicket> appPartyTickets) {
		List<AppPartyTicket> waitTicketList = new ArrayList<AppPartyTicket>();
		for (AppPartyTicket appPartyTicket : appPartyTickets) {
			if (appPartyTicket.getStatus() ==1) {
				waitTicketList.add(appPartyTicket);
			}
		}
		return waitTicketList;
	}
	
	
	public static void goToThisActivity(Activity mActivity,AppPartyOrder appPartyOrder) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_object", appPartyOrder);
		intent.setClass(mActivity, TotalTicketActivity.class);
		mActivity.startActivity(intent);
	}
	
}
