/*
 * Shows the withdrawal confirmation screen with the amount passed to getCallingFragment and the
 * current user's WeChat name. initViewData reads the "todayWithdraw" float from the arguments, so
 * the fragment must be created through getCallingFragment. The confirm button asks DataClient to
 * perform the exchange. On success the screen is replaced by WithdrawFinishFragment with the same
 * amount and a WechatPayEvent is posted. The back icon closes the host activity.
 */
package com.galvaro.jufun.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.event.WechatPayEvent;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

public class WithdrawComitFragment extends BaseFragment {
    @BindView(R.id.wechat_img)
    SimpleDraweeView wechatImg;
    @BindView(R.id.to_wechat_id)
    NormalTypeFaceTextView toWechatId;
    @BindView(R.id.withdraw_num)
    NormalTypeFaceTextView withdrawNum;
    @BindView(R.id.withdraw_confirm)
    NormalTypeFaceTextView withdrawConfirm;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    private Unbinder unbinder;
    /**
     * Read once from the arguments, then shown on screen and passed on to the finish screen.
     */
    private float todayWithdraw;

    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.withdraw_comit, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    @SuppressLint("DefaultLocale")
    private void initViewData() {
        // getArguments is null if setArguments was never called, which would throw here; a missing
        // key yields 0.0f.
        todayWithdraw = getArguments().getFloat("todayWithdraw");
        // Formats with two decimals in the default locale, e.g. 12.5f shows as "12.50", and some
        // locales use a comma as the separator.
        withdrawNum.setText(String.format("%.2f", todayWithdraw));
        headerBarTitle.setText(R.string.withdraw_text);
        User user = KratosApplication.getUserData();
        // The user's WeChat name is inserted into the withdraw_to_wechat_id format string.
        toWechatId.setText(String.format(getResources().getString(R.string.withdraw_to_wechat_id), user.getWeixinName()));
    }

    private void addListener() {
        // On success the finish screen replaces this one with the same amount, unless the user
        // has left this screen meanwhile; if it is only stopped, it shows once the user is back.
        // The event is then posted to other subscribers.
        withdrawConfirm.setOnClickListener(v -> DataClient.exchange(SystemUtils.getWifiIPAddress(getActivity()), response -> {
            if (isAdded()) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, WithdrawFinishFragment.getCallingFragment(todayWithdraw))
                        .commitAllowingStateLoss();
            }
            EventBus.getDefault().post(new WechatPayEvent(100, 0));
        }, (code, error, response) -> {
            // Only the WeChat exchange failure shows a message, and only while this screen is
            // shown. Other error codes give no feedback.
            if (code == DataClient.Code.WECHAT_EXCHANGE_FAILED && isAdded()) {
                Toast.makeText(getActivity(), R.string.withdraw_wechat_failed, Toast.LENGTH_LONG).show();
            }
        }));
        // Closes the whole host activity, not just this fragment.
        backIcon.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Wraps the amount in the "todayWithdraw" argument that initViewData reads.
     */
    public static WithdrawComitFragment getCallingFragment(float todayWithdraw) {
        WithdrawComitFragment withdrawComitFragment = new WithdrawComitFragment();
        Bundle bundle = new Bundle();
        bundle.putFloat("todayWithdraw", todayWithdraw);
        withdrawComitFragment.setArguments(bundle);
        return withdrawComitFragment;
    }

}
