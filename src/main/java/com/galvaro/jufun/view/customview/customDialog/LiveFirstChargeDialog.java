/*
 * Shows a centred, full-screen first-recharge offer with a banner image sized from the screen
 * width, a WeChat or Alipay choice and a close button. The constructor inflates the layout, binds
 * the views, styles the window and banner, sizes the banner, starts an asynchronous fetch of the
 * currency list, and then wires the listeners. Tapping the banner calls pay(), which charges the
 * first fetched Currency through the selected method. setDialogData() replaces the placeholder
 * with a remote photo and falls back to the bundled drawable if loading fails.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.util.PayUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.CustomProgressBar;

import java.util.List;

public class LiveFirstChargeDialog extends Dialog {

    @BindView(R.id.dialog_content)
    RelativeLayout dialogContent;
    @BindView(R.id.iv_user_first_charge)
    SimpleDraweeView ivUserFirstCharge;
    @BindView(R.id.weixin_buy)
    LinearLayout weixinBuy;
    @BindView(R.id.ali_buy)
    LinearLayout aliBuy;
    @BindView(R.id.select_zhifubao)
    ImageView selectZhifubao;
    @BindView(R.id.select_weixin)
    ImageView selectWeixin;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;

    /**
     * Payment method read by pay(): 0 is WeChat and 1 is Alipay. It starts at 1, and any other
     * value makes pay() do nothing.
     */
    public int buyType = 1;
    private Context mContext;
    /**
     * Banner width in pixels, 90% of the screen width in integer math, computed once when the
     * class loads. For example, 1080 px gives 1080*90/100 = 972, and the height paired with it,
     * 972*2/3, is 648.
     */
    private static final int MAX_DISTANCE = SystemUtils.getScreenWidthPx() * 90 / 100;
    /**
     * Filled by the fetch in initUI(). It stays null until that callback runs, and pay() ignores
     * taps while it is null or empty.
     */
    private List<Currency> mCurrencyList;

    public LiveFirstChargeDialog(Context context) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        // The content must be set before ButterKnife.bind, which looks the views up in it.
        // initDialog and initUI both need the bound fields, so they come after the bind.
        setContentView(R.layout.live_first_charge_dialog);
        mContext = context;
        ButterKnife.bind(this);
        initDialog();
        initUI();
        addListener();
    }

    private void initDialog() {
        // Gives the banner a progress indicator and a centre-cropped placeholder of the bundled
        // background, shown until setDialogData loads a photo.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CustomProgressBar())
                .setPlaceholderImage(R.drawable.live_first_charge_bg)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        ivUserFirstCharge.setHierarchy(hierarchy);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.present_dialog_animation);
        // Zero decor padding together with the MATCH_PARENT size below lets the dim background
        // colour fill the whole screen around the centred content.
        window
                .getDecorView()
                .setPadding(
                        0,
                        0,
                        0,
                        0
                );
        window
                .getDecorView()
                .setBackgroundResource(R.color.opacity_2_5_black);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // getAttributes returns the window's own params object, and this call pushes the edited
        // values to the window.
        onWindowAttributesChanged(lp);
    }

    private void initUI() {
        // The cast requires the banner's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivUserFirstCharge.getLayoutParams();
        layoutParams.width = MAX_DISTANCE;
        layoutParams.height = MAX_DISTANCE * 2 / 3;
        ivUserFirstCharge.setLayoutParams(layoutParams);
        // Fetches the offer's currency list asynchronously. The success callback only stores the
        // list, and failures are dropped, which leaves pay() inert.
        DataClient.postFirstChargeDeal(0, 2, o -> mCurrencyList = o, (code, errorMsg, response) -> {
        });
    }

    private void addListener() {
        // Taps on the root background close the dialog. Children with their own listeners receive
        // their own taps instead.
        dialogContent.setOnClickListener(v -> dismiss());
        ivDialogClose.setOnClickListener(v -> dismiss());
        // Each option handler sets buyType and swaps the backgrounds and check marks, so exactly
        // one option looks selected.
        weixinBuy.setOnClickListener(v -> {
            buyType = 0;
            weixinBuy.setBackgroundResource(R.drawable.live_first_charge_pay_selected_bg);
            aliBuy.setBackgroundResource(R.drawable.live_first_charge_pay_normal_bg);
            selectZhifubao.setVisibility(View.INVISIBLE);
            selectWeixin.setVisibility(View.VISIBLE);
        });

        aliBuy.setOnClickListener(v -> {
            buyType = 1;
            weixinBuy.setBackgroundResource(R.drawable.live_first_charge_pay_normal_bg);
            aliBuy.setBackgroundResource(R.drawable.live_first_charge_pay_selected_bg);
            selectZhifubao.setVisibility(View.VISIBLE);
            selectWeixin.setVisibility(View.INVISIBLE);
        });

        ivUserFirstCharge.setOnClickListener(v -> pay());
    }

    private void pay() {
        // Only the first list entry is charged. If there is no list yet, the list is empty, or the
        // first entry is null, the tap does nothing.
        if (mCurrencyList != null && mCurrencyList.size() > 0 && mCurrencyList.get(0) != null) {
            Currency currencyInfo = mCurrencyList.get(0);
            if (buyType == 0) {//微信支付
                PayUtils.wechatPayForDiamond(mContext, currencyInfo.getId());
            } else if (buyType == 1) {//支付宝支付
                // The Alipay call needs an Activity, so the dialog must be built with an Activity
                // context; otherwise this cast throws ClassCastException.
                PayUtils.aliPayForDiamod((Activity) mContext, currencyInfo.getId());
            }
        }
    }

    public void setDialogData(RoomInfoResponse.CmsRechargeInfo cmsRechargeInfo) {
        // A null info leaves the placeholder in place. Otherwise the photo is requested at the
        // same size initUI gave the banner, for example 972 by 648.
        if (cmsRechargeInfo != null) {
            ControllerListener listener = createControllerListener();
            SimpleDraweeRequestUtils.showLiveFeedCoverImage(mContext, cmsRechargeInfo.getPhotoUrl(),
                    ivUserFirstCharge, MAX_DISTANCE, MAX_DISTANCE * 2 / 3, listener);
        }
    }

    private ControllerListener createControllerListener() {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // If loading fails, the banner falls back to the bundled background drawable.
                ivUserFirstCharge.setImageResource(R.drawable.live_first_charge_bg);
            }
        };
    }

}
