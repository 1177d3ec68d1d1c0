/*
 * Loads a list of trumpet items the user can buy and starts a WeChat or Alipay purchase for the
 * item the view selects. It then turns the payment result, which arrives as a WechatPayEvent on
 * the main thread, into view updates and toasts. init must run first: it registers with EventBus
 * and requests the list, whose success callback fills mTrumpetList and notifies the view. pay
 * records the chosen index in selectedPosition so the later result handler can read that item's
 * buy count. detachView unregisters so events stop reaching a detached presenter.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.event.UpdateTrumpetEvent;
import com.galvaro.jufun.event.WechatPayEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.PayUtils;
import com.galvaro.jufun.view.impl.LiveTrumpetView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveTrumpetFragmentPresenter extends BasePresenter<LiveTrumpetView> {
    /**
     * Payment method codes, compared with buyType before paying and with the event's buy type when
     * the result comes back.
     */
    public final static int WEIXINBUY = 0;
    public final static int ALIBUY = 1;

    /**
     * Index of the item last passed to pay with a valid value; the result handler reads the item
     * at this index.
     */
    private int selectedPosition = 0;
    private List<Currency> mTrumpetList;

    /**
     * Static, so the chosen method is shared by every instance of this presenter; pay reads it to
     * pick the payment call.
     */
    public static int buyType = WEIXINBUY;

    public void init(Bundle bundle) {
        EventBus.getDefault().register(this);

        InitTrumpetList();
    }

    private void InitTrumpetList() {
        // The list arrives only through the success callback; until then getTrumpetList returns
        // null and pay does nothing.
        DataClient.getCurrency(7,
                2,
                new DataSuccessCallback() {
                    @Override
                    public void success(Object data) {
                        mTrumpetList = (List<Currency>) data;
                        // The view may have been detached while the request was running, so each
                        // callback checks it before use.
                        if (getMvpView() != null) {
                            getMvpView().trumpetListGetDone();
                        }
                    }
                },
                new DataFailureCallback() {
                    @Override
                    public void failure(DataClient.Code code, String msg, Object data) {
                        // A failure with a null message is dropped without a toast.
                        if (getMvpView() != null && msg != null) {
                            Toast.makeText(getMvpView().getContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public List<Currency> getTrumpetList() {
        return mTrumpetList;
    }

    /**
     * Back first closes an open pay layout, unless the view reports the buy button as clicked; in
     * every other case it finishes the activity.
     */
    public void goBackAction() {
        if (getMvpView() != null) {
            if (getMvpView().getPayViewVisibility() &&
                    !getMvpView().getBuyTrumpetClickStatus()) {
                getMvpView().hintPayLayout();
            } else {
                getMvpView().finishActivity();
            }
        }
    }

    public void pay(int selectedPosition) {
        // Rejects calls made before the list has loaded or with an index out of range: with three
        // items, positions 0 to 2 pass and 3 is ignored.
        if (mTrumpetList != null &&
                mTrumpetList.size() > 0 &&
                selectedPosition >= 0 &&
                selectedPosition < mTrumpetList.size()) {

            this.selectedPosition = selectedPosition;
            Currency trumpet = mTrumpetList.get(this.selectedPosition);
            // A buyType equal to neither constant starts no payment.
            if (buyType == WEIXINBUY) {
                PayUtils.wechatPayForDiamond(getMvpView().getContext(),
                        trumpet.getId());
            } else if (buyType == ALIBUY) {
                PayUtils.aliPayForDiamod(getMvpView().getContext(),
                        trumpet.getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatPayEvent event) {
        // WeChat results: code 0 is success, 100 shows the withdraw_success string, and any other
        // code shows payment_failed.
        if (event.getBuyType() == WEIXINBUY) {
            switch (event.getErrorCode()) {
                case 0:
                    if (getMvpView() != null) {
                        getMvpView().buyTrumpetSuccessfully(
                                mTrumpetList.get(selectedPosition).getBuyCount());
                        // Posting UpdateTrumpetEvent lets other subscribers refresh the trumpet
                        // count after a successful purchase.
                        EventBus.getDefault().post(new UpdateTrumpetEvent());
                        Toast.makeText(getMvpView().getContext(),
                                R.string.payment_success, android.widget.Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                case 100:
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(),
                                R.string.withdraw_success, android.widget.Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                default:
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(),
                                R.string.payment_failed, android.widget.Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
            }
        } else if (event.getBuyType() == ALIBUY) {
            switch (event.getErrorCode()) {
                // Alipay results: code 9000 is success; of the other codes, 6001 shows user_cancel
                // and every other code shows payment_failed.
                case 9000:
                    if (getMvpView() != null) {
                        getMvpView().buyTrumpetSuccessfully(
                                mTrumpetList.get(selectedPosition).getBuyCount());
                        EventBus.getDefault().post(new UpdateTrumpetEvent());

                        Toast.makeText(getMvpView().getContext(),
                                R.string.payment_success, android.widget.Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                default:
                    if (getMvpView() != null) {
                        String showMsg = "";
                        if (event.getErrorCode() == 6001) {
                            showMsg = getMvpView().getContext().getString(R.string.user_cancel);
                        } else {
                            showMsg = getMvpView().getContext().getString(R.string.payment_failed);
                        }
                        Toast.makeText(getMvpView().getContext(),
                                showMsg, android.widget.Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
            }
        }
    }

    @Override
    public void detachView() {
        // Unregisters before the base class detaches the view.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }
}
