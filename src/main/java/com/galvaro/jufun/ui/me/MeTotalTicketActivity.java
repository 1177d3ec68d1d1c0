/*
 * Shows the total ticket sheet for one party order. The order id and party name arrive in the
 * Intent built by goToThisActivity, and ensureUi then fetches the order detail from the server. On
 * success only tickets with status 1 are kept, a 464 by 464 QR image is drawn from the order
 * number and that ticket count, and the save button is set to store a screenshot. A non-success
 * code shows the server message, and network failures only close the loading dialog.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.AppPartyTicket;
import com.galvaro.jufun.common.model.PartyOrderDetailModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.QRImageUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 总票单
 */
public class MeTotalTicketActivity extends BaseActivity {

    private TextView mTxtPartyName, mTxtPartyTicket, mTxtTicketCount, mTxtTicketNum;
    private Button mBtnSavePhoto;
    private ImageView mImgCoder;
    /**
     * Replaced, not appended to, by the filtered list on a successful reply; its size feeds both
     * the QR text and the count label.
     */
    private List<AppPartyTicket> mTicketList = new ArrayList<AppPartyTicket>();// 票单列表
    /**
     * Read from "intent_extra_id" with a default of 0 when the extra is missing, and sent
     * unchanged as the order-detail request parameter.
     */
    private int mAppPartyOrderId;
    private String mPartyName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_total_ticket);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        setTitleName("总票单");
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        mTxtPartyName = (TextView) findViewById(R.id.party_name);
        mTxtPartyTicket = (TextView) findViewById(R.id.party_ticket);
        mTxtTicketCount = (TextView) findViewById(R.id.ticket_count);
        mTxtTicketNum = (TextView) findViewById(R.id.ticket_num);
        mBtnSavePhoto = (Button) findViewById(R.id.save_photo);
        mImgCoder = (ImageView) findViewById(R.id.coder);

        // These keys must match the ones written in goToThisActivity. A missing or empty name
        // leaves the layout's own text in the name view.
        mAppPartyOrderId = getIntent().getIntExtra("intent_extra_id", 0);
        mPartyName = getIntent().getStringExtra("NAME");
        if (!TextUtils.isEmpty(mPartyName)) {
            mTxtPartyName.setText(mPartyName);
        }
        // 获取订单详情，生成二维码
        doGetOrderTask(mAppPartyOrderId);
    }

    /**
     * onStart shows the loading dialog, and both onFailure overloads close it, whether the error
     * body parsed as JSON or arrived as text.
     */
    private void doGetOrderTask(int orderNo) {
        RequestApi.doGetOrder(Settings.generateRequestUrl("/party/order_detail.do"), orderNo, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDilalog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dismissLoadingDialog();
                PartyOrderDetailModel model = FastJsonUtil.jsonToObject(response.toString(),
                        PartyOrderDetailModel.class);
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    try {
                        final AppPartyOrder order = model.getBody();
                        // Keeps only tickets whose status is 1; statuses 1, 2, 1 leave two
                        // tickets.
                        mTicketList = getAppPartyTicket(order.getTicketList());// 票单详情

                        // The QR text carries the order number as code and the filtered ticket
                        // count as extra, so two kept tickets give extra=2.
                        Bitmap bm = QRImageUtil.createQRImage("http://qr.example/ma?type=6&code=" + order.getOrderNo()
                                + "&extra=" + mTicketList.size(), 464, 464);
                        Bitmap newBitmap = ImageTools.compressWithSize(bm, 464, 464);
                        mImgCoder.setImageDrawable(new BitmapDrawable(newBitmap));
                        // Attached only after a successful reply, so before that, or after an
                        // error, this code sets no listener on the button.
                        mBtnSavePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Captures the whole activity screen, not only the QR view. The
                                // success toast is shown without checking what saveImg did.
                                Bitmap bitmap = FileUtils.captureScreen(mActivity);
                                FileUtils.saveImg(bitmap);
                                ToastManager.showToast("保存截图成功");
                            }
                        });

                        mTxtTicketNum.setText(order.getOrderNo());
                        mTxtTicketCount.setText("共" + mTicketList.size() + "张");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastManager.showToast(model.getResponseMsg());
                }

            }
        });
    }

    /**
     * Builds a new list and never changes its input. A null input throws here, and the try in
     * onSuccess catches that, leaving the views unfilled.
     */
    private List<AppPartyTicket> getAppPartyTicket(List<AppPartyTicket> appPartyTickets) {
        List<AppPartyTicket> waitTicketList = new ArrayList<AppPartyTicket>();
        for (AppPartyTicket appPartyTicket : appPartyTickets) {
            if (appPartyTicket.getStatus() == 1) {
                waitTicketList.add(appPartyTicket);
            }
        }
        return waitTicketList;
    }

    /**
     * Writes the two extras that ensureUi reads back; omitting orderId makes the request use 0.
     */
    public static void goToThisActivity(Activity activity, int orderId, String partyName) {
        Intent it = new Intent();
        it.putExtra("NAME", partyName);
        it.putExtra("intent_extra_id", orderId);
        it.setClass(activity, MeTotalTicketActivity.class);
        activity.startActivity(it);
    }
}
