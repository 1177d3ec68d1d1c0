/*
 * Shows the result of a withdrawal: the amount passed in through arguments, formatted to two
 * decimals, and the weixin name of the current user. getCallingFragment is the way to create it,
 * because it stores the amount under the key that initViewData reads. Both buttons close the host
 * activity.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class WithdrawFinishFragment extends BaseFragment {

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.withdraw_num)
    NormalTypeFaceTextView withdrawNum;
    @BindView(R.id.withdraw_confirm)
    NormalTypeFaceTextView withdrawConfirm;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.to_wechat_id)
    NormalTypeFaceTextView toWechatId;


    private Unbinder unbinder;

    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.withdraw_finish_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    @SuppressLint("DefaultLocale")
    private void initViewData() {
        // getFloat returns 0 when the key is absent, but getArguments() is null if the fragment
        // was built without getCallingFragment.
        float todayWithdraw = getArguments().getFloat("todayWithdraw");
        // Formats with the default locale: 3.5f shows as 3.50, or as 3,50 where the locale uses a
        // decimal comma.
        withdrawNum.setText(String.format("%.2f", todayWithdraw));
        headerBarTitle.setText(R.string.withdraw_finished);
        User user = KratosApplication.getUserData();
        // The user returned by KratosApplication.getUserData() is used directly, and the string
        // resource serves as a format pattern that receives the weixin name.
        toWechatId.setText(String.format(getResources().getString(R.string.withdraw_to_wechat_id), user.getWeixinName()));
    }

    private void addListener() {
        withdrawConfirm.setOnClickListener(v -> getActivity().finish());
        backIcon.setOnClickListener(v -> getActivity().finish());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Packs the amount into a Bundle under todayWithdraw before handing the fragment back.
     */
    public static WithdrawFinishFragment getCallingFragment(float todayWithdraw) {

        WithdrawFinishFragment withdrawComitFragment = new WithdrawFinishFragment();

        Bundle bundle = new Bundle();
        bundle.putFloat("todayWithdraw", todayWithdraw);

        withdrawComitFragment.setArguments(bundle);
        return withdrawComitFragment;
    }
}
