/*
 * Lets a user sign up for a party. On creation it reads a party id and an optional flag from the
 * launching intent, fetches the party's sign-up details from the server, and fills in the cover,
 * title, time, address, price and a prefilled phone number. A ticket count starts at 1 and is
 * changed by the plus and minus buttons. Tapping the pay area checks the phone field and stores it
 * in mPhone, then posts an order with the party id, count and that phone. When the server reports
 * success it opens the order detail screen with the new order id and the flag, and closes itself.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.PartyDetailModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyOrderDetailModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.AlertView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the plus, minus and pay-area views registered in ensureUi.
 */
public class UserSignUpActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTitle;
    private ImageView mCover;
    private TextView mTime;
    private TextView mAddress;
    private EditText mEditUsername;
    private TextView mNum;
    private ImageButton btnAdd;
    private ImageButton btnSubstract;
    private Button mBtnPay;
    private TextView mMemberPrice;
    private EditText mEtPhone;
    private RelativeLayout mPayLayout;


    /**
     * Holds the party details from the detail request; it stays null until a successful response
     * arrives, and updateUi does nothing while it is null.
     */
    private PartyInfo mParty;
    private int mPartyId;
    /**
     * Number of places to book, sent with the order; the minus button only lowers it from 2 or
     * more, so it never drops below its starting value of 1.
     */
    private int count=1;

    /**跳转到此界面的标志*/
    private int  mFlag;

    /**用户的手机号*/
    private String mUserPhone;

    /**预定的绑定手机号*/
    private String mPhone;

    /**提交成功的订单*/
    private AppPartyOrder mOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_join_party);
        // Must run after setContentView, since it looks up views in that layout; it also starts
        // the detail request, which needs mPartyId to be read first.
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi(){
        setTitleName("提交报名");
        setLButtonOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });

        // Both extras default to 0 when missing; the two-argument goToThisActivity puts no flag,
        // so mFlag is then 0.
        mPartyId = getIntent().getIntExtra("intent_extra_id", 0);
        mFlag = getIntent().getIntExtra("intent_extra_flag", 0);
        mTitle = (TextView) findViewById(R.id.title);
        mCover = (ImageView) findViewById(R.id.cover);
        mTime = (TextView) findViewById(R.id.time);
        mAddress = (TextView) findViewById(R.id.address);
        mNum = (TextView) findViewById(R.id.num);
        btnSubstract = (ImageButton) findViewById(R.id.substract);
        btnSubstract.setOnClickListener(this);
        btnAdd = (ImageButton) findViewById(R.id.add);
        mPayLayout = (RelativeLayout) findViewById(R.id.pay_layout);
        mPayLayout.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        mBtnPay = (Button) findViewById(R.id.pay);
        mMemberPrice = (TextView) findViewById(R.id.tv_member_price);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEditUsername = (EditText) findViewById(R.id.username);
        mNum.setText(count + "");
        // Read before the request is sent, so updateUi can prefill the phone field once the
        // details arrive.
        mUserPhone = UserPreferences.getInstance(mContext).getUserPhone();
        doSignUpDetialRequest();
    }


    /**
     * 请求报名详情
     */
    private void doSignUpDetialRequest() {
        String url = Settings.generateRequestUrl("/party/select_join_detail.do");
        // The loading dialog is shown in onStart and dismissed on both failure overloads and on
        // success, so it comes down whichever way the response ends.
        RequestApi.doPartySignUpDetail(url, mPartyId, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDilalog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dismissLoadingDialog();
                PartyDetailModel model = FastJsonUtil.jsonToObject(response.toString(), PartyDetailModel.class);

                // When the response code is not a success, mParty stays as it was and the views
                // keep their layout values; no message is shown here, unlike in the order request.
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    mParty = model.getBody();
                    updateUi();
                }
            }
        });
    }


    /**
     * 提交报名订单
     */
    private void doSubmitOrder(String phone) {
        String url = Settings.generateRequestUrl("/party/add_order.do");
        // Uses the count held at call time and the phone passed in; onClick passes mPhone, which
        // canSubmit has just set.
        RequestApi.doPartyAddOrder(url, mPartyId, count,phone, -1, "",new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDilalog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dismissLoadingDialog();
                PartyOrderDetailModel model = FastJsonUtil.jsonToObject(response.toString(), PartyOrderDetailModel.class);
                // On success it shows a toast, logs an analytics event, opens the order detail
                // with the returned id, true and the incoming flag, and then finishes this screen.
                // Any other code shows the server's message and leaves the form open for another
                // try.
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    ToastManager.showToast("报名成功");
                    MobclickAgent.onEvent(mContext,"Pay_03");
                    mOrder = model.getBody();
                    UserSignUpDetailActivity.goToThisActivity(mActivity,mOrder.getId(),true,mFlag);
                    AppManager.getAppManager().finishActivity(mActivity);
                } else {
                    ToastManager.showToast(model.getResponseMsg());
                }
            }
        });

    }

    private void updateUi(){
        if(mParty != null){
            String coverUrl;
            // A cover URL already in the image service's form is used as it is; otherwise the
            // suffix that getQINiuImageUrl builds from 0, 360 and 240 is appended to it.
            if(QiNiuImageUrlDef.isQiNiuImageUrl(mParty.getCoverUrl())){
                coverUrl = mParty.getCoverUrl();
            }else{
                coverUrl = mParty.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(360.0).intValue(), new Double(240.0).intValue());
            }
            ImageLoader.getInstance().displayImage(coverUrl, mCover, UIHelper.buildDisplayImageOptions(R.drawable.default_193, true));
            mTitle.setText(mParty.getName());
            mTime.setText(StringUtils.getPartyBeginTime(mParty.getBeginTime()));
            mAddress.setText(mParty.getAddress());

            // Only a stored phone that passes checkMobile is prefilled, with the cursor placed at
            // its end; an empty or rejected one leaves the field as the layout has it.
            if(!TextUtils.isEmpty(mUserPhone)){
                if(StringUtils.checkMobile(mUserPhone)){
                    mEtPhone.setText(mUserPhone);
                    mEtPhone.setSelection(mUserPhone.length());
                }
            }

            // An isFree value of 1 shows the free label. Otherwise a display price of "88" shows
            // "88元", while an empty price or "-1" also falls back to the free label.
            if(mParty.getIsFree().intValue() == 1){
                mMemberPrice.setText("免费");
            }else{
                String price = mParty.getDisplayPrice();
                if(!TextUtils.isEmpty(price) && !price.equals("-1")){
                    mMemberPrice.setText(price + "元");
                }else{
                    mMemberPrice.setText("免费");
                }
            }

            mBtnPay.setText("提交报名");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_layout:
                // The click log and the analytics event are sent on every tap, before validation,
                // so they count attempts, including those that canSubmit rejects.
                RequestClientApi.doButtonClickRequest(mPartyId,"提交报名",1);
                MobclickAgent.onEvent(mContext,"pay_page_submit");
                if(canSubmit()){
                    doSubmitOrder(mPhone);
                }
                break;
            case R.id.add:
                count++;
                mNum.setText(count + "");
                break;
            case R.id.substract:
                // A tap at count 1 changes nothing, so the shown number and the ordered count stay
                // at 1.
                if(count > 1){
                    count--;
                    mNum.setText(count + "");
                }
                break;
        }
    }

    /**
     * Copies the phone field into mPhone as a side effect, and doSubmitOrder then uses that value.
     * When checkMobile rejects the text, it shows a toast and returns false, so no order is sent.
     */
    private boolean canSubmit(){
        boolean can = true;
        mPhone = mEtPhone.getText().toString();
        if(!StringUtils.checkMobile(mPhone)){
            ToastManager.showToast("请输入正确的手机号!");
            can = false;
        }
        return can;
    }

    /**
     * 显示提示框
     */
    private void showAlert(){
        String message = "确定报名吗";
        MobclickAgent.onEvent(mContext,"Pay_02");
        AlertView.Builder builder = new AlertView.Builder(mActivity);
        builder.setCancelable(true);
        builder.setTitle("提示");
        builder.setMessage(message);

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                doSubmitOrder(mPhone);
            }
        });
        builder.create().show();
    }



    /**
     * 根据指定的id跳转到该界面
     *
     * @param activity
     * @param partyId
     */
    public static void goToThisActivity(Activity activity, int partyId) {
        // Starts the screen with only the party id, so the flag that ensureUi reads falls back to
        // 0.
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", partyId);
        intent.setClass(activity, UserSignUpActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 根据指定的id跳转到该界面
     *
     * @param activity
     */
    public static void goToThisActivity(Activity activity, int partyId, int flag) {
        // Works like the other overload but also passes a flag, which ensureUi stores and
        // doSubmitOrder hands on unchanged to the order detail screen after a successful sign-up.
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", partyId);
        intent.putExtra("intent_extra_flag",flag);
        intent.setClass(activity, UserSignUpActivity.class);
        activity.startActivity(intent);
    }
}
