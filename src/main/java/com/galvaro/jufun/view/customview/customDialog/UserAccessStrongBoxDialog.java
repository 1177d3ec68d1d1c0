/*
 * Shows a dialog for moving coins between the user's current balance and a strong box. On
 * construction it binds views, requests box info from DataClient, sets up a horizontal option list
 * and registers listeners. Every successful info or deal response goes through setBoxData, which
 * refreshes the minimum amount, both displayed balances and the option list. Tapping an option
 * adds its count to the amount field. Each deal button checks that amount against the minimum and
 * the matching displayed balance, posts the deal and broadcasts an EventBus event on success.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.UserStrongBoxInfoResponse;
import com.galvaro.jufun.event.UserStrongBoxDealCallbackEvent;
import com.galvaro.jufun.util.ArithmeticUtil;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.UserStrongBoxDealOptionAdapter;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.toast.Toast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserAccessStrongBoxDialog extends Dialog {

    @BindView(R.id.layout_box_deal)
    LinearLayout boxDealLayout;
    @BindView(R.id.icon_dialog_close)
    ImageView closeIcon;
    @BindView(R.id.user_curr_coins)
    TextView userCurrCoins;
    @BindView(R.id.user_strong_box_coins)
    TextView userStrongBoxCoins;
    @BindView(R.id.strong_box_deal_in)
    TextView userDealIn;
    @BindView(R.id.strong_box_deal_out)
    TextView userDealOut;
    @BindView(R.id.strong_box_deal_option)
    RecyclerView userDealOption;
    @BindView(R.id.strong_box_deal_num) EditText userDealNum;

    /**
     * Created in initView, or in setBoxData if a response arrives before that; after creation,
     * setBoxData only replaces its option list.
     */
    private UserStrongBoxDealOptionAdapter boxDealOptionAdapter;
    private List<Long> optionList = new ArrayList<>();
    protected Context mContext;
    /**
     * Minimum amount per deal, taken from the last box info response; it stays 0 until one
     * arrives, so until then any non-negative amount passes the lower bound.
     */
    private long limit;

    public  UserAccessStrongBoxDialog(Context context, int dialogStyle ){
        super(context, dialogStyle);
        setContentView(R.layout.layout_access_strong_box_dialog);
        ButterKnife.bind(this);
        mContext = context;
        initDialog();
    }

    private void initDialog(){
        // The info request is sent before initView creates the adapter, which is why setBoxData
        // has to handle a null adapter.
        getStrongBoxInfo();
        initView();
        addListener();
    }

    private void initView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        boxDealOptionAdapter = new UserStrongBoxDealOptionAdapter(mContext,optionList);
        userDealOption.setAdapter(boxDealOptionAdapter);
        userDealOption.setLayoutManager(layoutManager);
        userDealOption.setItemAnimator(new DefaultItemAnimator());
        userDealOption.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Adds the tapped option's count to the current amount, e.g. a field of 500 and an option
        // of 1000 give 1500; an empty field counts as 0, and non-numeric text leaves the field
        // unchanged.
        boxDealOptionAdapter.setOnOptionItemClickListener((position, count) -> {
            long s = 0;
            if(!TextUtils.isEmpty(userDealNum.getText().toString())){
                try {
                    s = Long.valueOf(userDealNum.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            }
            long dealNum = count + s;
            userDealNum.setText(String.valueOf(dealNum));
        });
    }

    private void addListener(){
        userDealIn.setOnClickListener(v -> {
            try {
                if(!TextUtils.isEmpty(userDealNum.getText().toString())){
                    long s = Long.valueOf(userDealNum.getText().toString());
                    // The balance is parsed back from the text setBoxData last displayed rather
                    // than kept as a number, e.g. "1.5万" becomes 15000.
                    String str = userCurrCoins.getText().toString();
                    long currCoins;
                    // Displayed coins may carry a 万 (10^4) or 亿 (10^8) suffix
                    if(str.contains("万")){
                        currCoins = (long) (Float.valueOf(str.substring(0, str.length() - 1)) * 10000);
                    }else if(str.contains("亿")){
                        currCoins = (long) (Float.valueOf(str.substring(0, str.length() - 1)) * 100000000);
                    }else{
                        currCoins = Long.valueOf(str);
                    }

                    // Deal type 1 is posted only when the amount is at least the minimum and no
                    // more than the current coins; the success callback reloads the dialog from
                    // the response and notifies subscribers through
                    // UserStrongBoxDealCallbackEvent.
                    if(s >= limit && s <= currCoins){
                        DataClient.postUserStrongBoxDeal(1, s, (response) -> {
                            Pop.showDeepSoftly(userDealIn);
                            EventBus.getDefault().post(new UserStrongBoxDealCallbackEvent());
                            Toast.showShortToast(mContext.getString(R.string.text_box_deal_in_sucess));
                            setBoxData(response);
                        }, (code, errorMsg, response) -> {
                            Toast.showLongToast(errorMsg);

                        });
                    }else if(s < limit){
                        Toast.showShortToast("存入数量不得低于" + limit);
                    } else if(s > currCoins){
                        Toast.showShortToast(mContext.getString(R.string.text_box_deal_in_short_coin_fail));
                    }

                }
            }catch (Exception e){
                // Any exception in this handler ends in a toast asking for a valid amount,
                // including a field value too large for a long.
                e.printStackTrace();
                Toast.showLongToast("请输入正确金额存入保险箱");
            }
        });

        userDealOut.setOnClickListener(v -> {
            try {
            if(!TextUtils.isEmpty(userDealNum.getText().toString())){
                long s = Long.valueOf(userDealNum.getText().toString());
                String str = userStrongBoxCoins.getText().toString();
                long boxCoins;
                // Displayed coins may carry a 万 (10^4) or 亿 (10^8) suffix
                if(str.contains("万")){
                    boxCoins = (long) (Float.valueOf(str.substring(0, str.length() - 1)) * 10000);
                }else if(str.contains("亿")){
                    boxCoins = (long) (Float.valueOf(str.substring(0, str.length() - 1)) * 100000000);
                }else{
                    boxCoins = Long.valueOf(str);
                }

                // Applies the same checks as the deposit handler but against the strong box coins,
                // and posts deal type 2.
                if(s >= limit && s <= boxCoins){
                    DataClient.postUserStrongBoxDeal(2, s, (response) -> {
                        Pop.showDeepSoftly(userDealOut);
                        EventBus.getDefault().post(new UserStrongBoxDealCallbackEvent());
                        Toast.showShortToast(mContext.getString(R.string.text_box_deal_out_sucess));
                        setBoxData(response);
                    }, (code, errorMsg, response) -> {
                        Toast.showLongToast(errorMsg);
                    });
                }else if(s < limit){
                    Toast.showShortToast("取出数量不得低于" + limit + "游戏币提取失败！");
                } else if(s > boxCoins){
                    Toast.showShortToast(mContext.getString(R.string.text_box_deal_in_short_box_coin_fail));
                }

            }
            }catch (NumberFormatException e){
                // Unlike the deposit handler, this catch covers only NumberFormatException.
                e.printStackTrace();
                Toast.showLongToast("请输入正确金额");
            }
        });

        boxDealLayout.setOnClickListener(v -> {
            // Tapping the surrounding layout focuses the amount field and opens the keyboard on
            // it.
            userDealNum.requestFocus();
            SystemUtils.showInputMethod(userDealNum);
        });

        userDealNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0 ){
                    // Moves the cursor to the end of the text, so that after an option tap
                    // rewrites the field, the caret sits after the last digit.
                    userDealNum.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeIcon.setOnClickListener(v -> {
            dismiss();
        });

    }

    private void getStrongBoxInfo(){
        DataClient.getUserStrongBoxInfo(response -> {
            setBoxData(response);
        }, (code, error, response) -> {
            Toast.showLongToast("数据请求异常");
        });
    }

    /**
     * A null response is ignored and the previous values stay; the text produced by
     * convertCoinDown is what the deal buttons later parse.
     */
    final void setBoxData(UserStrongBoxInfoResponse boxInfoResponses){
        if(boxInfoResponses != null){
            limit = boxInfoResponses.getLimit();
            userCurrCoins.setText(ArithmeticUtil.convertCoinDown(boxInfoResponses.getGameCoin()));
            userStrongBoxCoins.setText(ArithmeticUtil.convertCoinDown(boxInfoResponses.getSafeCoin()));
            if(boxDealOptionAdapter != null){
                boxDealOptionAdapter.setOptionList(boxInfoResponses.getOptionList());
            }else{
                boxDealOptionAdapter = new UserStrongBoxDealOptionAdapter(mContext,boxInfoResponses.getOptionList());
                userDealOption.setAdapter(boxDealOptionAdapter);
            }

        }
    }

    /**
     * Holds only the context and the cancelable flag; show() builds the dialog with the bottom
     * transparent theme, applies the flag to both back-press and outside-touch cancelling, and
     * displays it.
     */
    public static class Builder{
        private Context context;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public UserAccessStrongBoxDialog show(){
            UserAccessStrongBoxDialog dialog = new UserAccessStrongBoxDialog(context, R.style.transparent_dialog_in_bottom_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
            return dialog;
        }

    }
}
