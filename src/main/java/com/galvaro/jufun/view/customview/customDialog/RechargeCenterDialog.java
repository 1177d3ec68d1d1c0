/*
 * Shows a centered recharge dialog that lists currency packs in a two-column grid and pays for the
 * chosen pack by WeChat or Alipay. Construction binds the views, registers for
 * SelectRechargeEvent, and then starts three asynchronous steps: fetching the pack list, working
 * out which payment methods are enabled, and loading a tip text. The chosen pack arrives only
 * through the event bus into mCurrency. Taps on the payment buttons set buyType and slide the
 * buyBg indicator between them. The confirm button reads mCurrency and buyType to start payment,
 * then dismisses the dialog. The nested Builder creates the dialog and applies the cancel
 * settings, the coin number and the Activity that Alipay uses.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.response.ParamResponse;
import com.galvaro.jufun.data.api.response.PayConfig;
import com.galvaro.jufun.data.api.response.SystemType;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.SelectRechargeEvent;
import com.galvaro.jufun.util.PayUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.RechargeCenterDialogAdapter;
import com.galvaro.jufun.view.customview.decoration.RechargeCenterItemDecoration;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeCenterDialog extends CenterDialog {

    @BindView(R.id.iv_dialog_close)
    ImageView close;

    @BindView(R.id.weixin_buy)
    LinearLayout weixinBuy;

    @BindView(R.id.pay_content)
    RelativeLayout payContent;

    @BindView(R.id.buy_bg)
    View buyBg;

    @BindView(R.id.ali_buy)
    LinearLayout aliBuy;

    @BindView(R.id.strut)
    Space strut;

    @BindView(R.id.recharge_recycler)
    RecyclerView rechargeRecycler;

    @BindView(R.id.recharge_confirm)
    TextView tvConfirm;

    @BindView(R.id.recharge_title)
    TextView tvCoinNum;

    @BindView(R.id.pay_tips)
    TextView mTxtPayTips;

    /**
     * Possible values of buyType; WEIXINBUY is also the starting value.
     */
    public final static int WEIXINBUY = 0;
    public final static int ALIBUY = 1;
    /**
     * Passed as the first argument to DataClient.getCurrency to choose which pack list is fetched.
     */
    private static final int BUY_CURRENCY_TYPE = 2;

    private RechargeCenterDialogAdapter rechargeAdapter;
    /**
     * Only valid while the matching method flag is true; addBuyView switches it to ALIBUY when
     * WeChat is off.
     */
    private int buyType = WEIXINBUY;//购买方式

    /**
     * Enabled flags, set by initPayView from the cached pay mode or by getPayConfig from the
     * server; when both are false the payment area is hidden.
     */
    private boolean isWeixinBuy;
    private boolean isaliBuy;
    /**
     * Pack chosen in the grid, delivered by onEventMainThread; it is null until the first
     * SelectRechargeEvent, and confirm does nothing while it is null.
     */
    private Currency mCurrency;
    /**
     * Activity handed over by the Builder after construction; only Alipay uses it, so it is still
     * null while the constructor runs.
     */
    private Activity mContext;

    /**
     * Order matters: the layout must be set before ButterKnife.bind, and the views must be bound
     * before initDialog attaches listeners. The constructor is private, so instances come from the
     * Builder.
     */
    private RechargeCenterDialog(Context context) {
        super(context);
        setContentView(R.layout.recharge_center_dialog_layout);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initDialog();
    }

    private void invisibleBuyView(boolean isInvisible) {
        payContent.setVisibility(isInvisible ? View.GONE : View.VISIBLE);
    }

    //判断支付信息
    public void initPayView() {
        // Cached mode 3 means both methods, 2 WeChat only, 1 Alipay only, and any other value
        // neither. 111 fetches the config instead; getPayConfig saves a mode from 0 to 3 and calls
        // back here, so the second pass takes the local branch.
        int mode = Config.getPayMode();
        if (mode == 111) {
            getPayConfig(getContext());
        } else {
            if (mode == 3) {
                isWeixinBuy = true;
                isaliBuy = true;
            } else if (mode == 2) {
                isWeixinBuy = true;
                isaliBuy = false;
            } else if (mode == 1) {
                isWeixinBuy = false;
                isaliBuy = true;
            } else {
                isWeixinBuy = false;
                isaliBuy = false;
            }
            addBuyView();
        }
    }

    /**
     * 获取充值类型
     */
    public void getPayConfig(Context context) {
        DataClient.getPayConfig(context, list -> {
            // Only entries named weixin and zhifubao count, and each is enabled when its status is
            // 1. A method missing from the list keeps its current flag, which is false unless set
            // earlier.
            for (PayConfig aList : list) {
                if ("weixin".equals(aList.name)) {
                    isWeixinBuy = aList.status == 1;
                } else if ("zhifubao".equals(aList.name)) {
                    isaliBuy = aList.status == 1;
                }
            }
            // Encodes the flags into the same 0 to 3 mode that initPayView reads, so later dialogs
            // need no request.
            if (isWeixinBuy && isaliBuy) {
                Config.savePayMode(3);
            } else if (isWeixinBuy) {
                Config.savePayMode(2);
            } else if (isaliBuy) {
                Config.savePayMode(1);
            } else {
                Config.savePayMode(0);
            }
            initPayView();
        }, (DataClient.Code code, String msg, List<PayConfig> data) -> {
        });

    }

    private void addBuyView() {
        int dialogWidth = getContext().getResources().getDimensionPixelSize(R.dimen.alert_dialog_width);
        int left;
        // Equal flags place the indicator under the left half. Example with dialogWidth 800,
        // indicator width 100 and dpToPx(6) = 18: 200 - 50 + 18 = 168. With only one method, the
        // indicator is centred at 400 - 50 = 350 and the spacer is hidden.
        if (isWeixinBuy == isaliBuy) {
            left = dialogWidth / 4 - buyBg.getLayoutParams().width / 2 + SystemUtils.dpToPx(6.0F);
        } else {
            left = dialogWidth / 2 - buyBg.getLayoutParams().width / 2;
            strut.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) buyBg.getLayoutParams();
        lp.leftMargin = left;
        buyBg.setLayoutParams(lp);

        // With neither method enabled, the indicator and the whole payment area are hidden.
        if (!isWeixinBuy && !isaliBuy) {
            buyBg.setVisibility(View.GONE);
            invisibleBuyView(true);
        } else {
            invisibleBuyView(false);
        }

        if (isWeixinBuy) {
            weixinBuy.setOnClickListener(view -> {
                // showAnim reads buyType before it is updated, so the slide direction follows the
                // old choice. Only dialogs with both methods animate, because a single button has
                // nothing to slide between.
                if (buyType != WEIXINBUY && isWeixinBuy && isaliBuy) {
                    //微信和支付宝都选中才有动画
                    showAnim(buyBg, dialogWidth);
                }
                buyType = WEIXINBUY;
            });
        } else {
            weixinBuy.setVisibility(View.GONE);
            // With WeChat unavailable, Alipay becomes the default; this also happens when neither
            // method is enabled.
            buyType = ALIBUY;
        }

        if (isaliBuy) {
            aliBuy.setOnClickListener(view -> {
                if (buyType != ALIBUY && isWeixinBuy && isaliBuy) {
                    showAnim(buyBg, dialogWidth);
                }
                buyType = ALIBUY;
            });
        } else {
            aliBuy.setVisibility(View.GONE);
        }
    }

    //中间线的动画
    private void showAnim(View targetView, int dialogWidth) {
        // The stops sit near the quarter and three-quarter points. With the numbers above and
        // dpToPx(3) = 9, the right stop is 600 - 50 - 9 = 541.
        int leftMargin = dialogWidth / 4 - targetView.getLayoutParams().width / 2 + SystemUtils.dpToPx(6.0F);
        int rightMargin = dialogWidth * 3 / 4 - targetView.getLayoutParams().width / 2 - SystemUtils.dpToPx(3.0F);
        RelativeLayout.LayoutParams btnLayoutParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
        ValueAnimator va;
        // If the old choice was WeChat, the user tapped Alipay, so the indicator moves left to
        // right over 500 ms; otherwise it moves right to left.
        if (buyType == WEIXINBUY) {
            va = ValueAnimator.ofInt(leftMargin, rightMargin);
        } else {
            va = ValueAnimator.ofInt(rightMargin, leftMargin);
        }
        va.setDuration(500);
        va.addUpdateListener((ValueAnimator animation) -> {
            btnLayoutParams.leftMargin = (int) animation.getAnimatedValue();
            targetView.setLayoutParams(btnLayoutParams);
        });
        va.start();
    }

    @Override
    public void onDetachedFromWindow() {
        // Pairs with the register call in the constructor, so the bus drops this dialog once its
        // window is gone.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private void initDialog() {

        close.setOnClickListener((View v) -> {
            this.dismiss();
        });

        // The first response builds the grid; later responses replace the adapter data in place.
        DataClient.getCurrency(BUY_CURRENCY_TYPE, SystemType.ANDROID.getCode(), (List<Currency> currency) -> {
            if (null != rechargeRecycler) {
                if (rechargeAdapter == null) {
                    rechargeAdapter = new RechargeCenterDialogAdapter(getContext(), currency);
                    // Two-column grid, with 8 dp and 4 dp passed to the item decoration for
                    // spacing.
                    rechargeRecycler.addItemDecoration(new RechargeCenterItemDecoration(SystemUtils.dpToPx(8.0F), SystemUtils.dpToPx(4.0F)));
                    rechargeRecycler.setItemAnimator(new DefaultItemAnimator());
                    rechargeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    rechargeRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    rechargeRecycler.setAdapter(rechargeAdapter);
                } else {
                    rechargeAdapter.setCurrency(currency);
                    rechargeAdapter.notifyDataSetChanged();
                }
            }
        }, (DataClient.Code code, String msg, List<Currency> data) -> {
        });

        tvConfirm.setOnClickListener((View view) -> {
            // With no pack selected, the tap is ignored.
            if (mCurrency != null) {
                if (!isWeixinBuy && !isaliBuy) {
                    Toast.showToast(getContext(), getContext().getString(R.string.payment_none), 1);
                    return;
                }
                // Rejects a buyType that points at a disabled method.
                if ((!isWeixinBuy && buyType == WEIXINBUY) || (!isaliBuy && buyType == ALIBUY)) {
                    Toast.showToast(getContext(), getContext().getString(R.string.payment_none), 0);
                    return;
                }
                if (buyType == WEIXINBUY) {
                    // WeChat pay takes the dialog's context and Alipay takes the Activity from the
                    // Builder; both receive the selected pack id.
                    PayUtils.wechatPayForDiamond(getContext(), mCurrency.getId());
                } else if (buyType == ALIBUY) {
                    PayUtils.aliPayForDiamod(mContext, mCurrency.getId());
                }
                dismiss();
            }
        });

        // Runs after the listeners are attached; both steps may finish later through callbacks.
        initPayView();
        doParamInfo();
    }

    private void doParamInfo() {
        DataClient.getParamInfo((ParamResponse paramResponse) -> {
            // The tip line is shown, with a label in front, only when the server returns a
            // non-empty parameter; otherwise it is hidden.
            if (!TextUtils.isEmpty(paramResponse.getXywParam())) {
                mTxtPayTips.setVisibility(View.VISIBLE);
                mTxtPayTips.setText("提示: " + paramResponse.getXywParam());
            } else {
                mTxtPayTips.setVisibility(View.GONE);
            }
        }, null);
    }

    /**
     * Runs on the main thread for each SelectRechargeEvent and keeps only the latest pack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectRechargeEvent selectRechargeEvent) {
        mCurrency = selectRechargeEvent.getCurrency();
    }

    private void setCoinNum(long coinNum) {
        // Writes the number into the view bound to recharge_title.
        this.tvCoinNum.setText(String.valueOf(coinNum));
    }

    public void setContext(Activity contex) {
        mContext = contex;
    }


    /**
     * Collects settings, and create applies them to a new dialog; show also displays it.
     */
    public static class Builder {
        private Activity mContext;

        private Fragment fragment;

        private boolean mCancelable = true;

        private long coinNum;

        private DialogInterface.OnCancelListener mOnCancelListener;

        public Builder(Activity context) {
            this.mContext = context;
        }

        public Builder setCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        public Builder setOncancelListener(DialogInterface.OnCancelListener mOnCancelListener) {
            this.mOnCancelListener = mOnCancelListener;
            return this;
        }

        public Builder setCoinNum(long coinNum) {
            this.coinNum = coinNum;
            return this;
        }

        public Builder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public RechargeCenterDialog create() {
            RechargeCenterDialog rechargeCenterDialog = new RechargeCenterDialog(mContext);
            rechargeCenterDialog.setCancelable(mCancelable);
            // The same flag also decides whether touching outside the dialog cancels it.
            rechargeCenterDialog.setCanceledOnTouchOutside(mCancelable);
            rechargeCenterDialog.setOnCancelListener(mOnCancelListener);
            rechargeCenterDialog.setCoinNum(coinNum);
            // Set after the constructor returns, so initDialog cannot see it, but click handlers
            // that run later can.
            rechargeCenterDialog.setContext(mContext);
            return rechargeCenterDialog;
        }

        public RechargeCenterDialog show() {
            RechargeCenterDialog rechargeCenterDialog = create();
            rechargeCenterDialog.show();
            return rechargeCenterDialog;
        }
    }

}
