/*
 * Shows a titled page holding the withdrawal rules text. onCreateView binds the views, fills the
 * title and the text from the server config stored in Config, and makes the back icon finish the
 * host activity. onDestroyView releases the bindings.
 */
package com.galvaro.jufun.view.fragment;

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

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.ConfigItem;
import com.galvaro.jufun.data.api.response.ConfigType;
import com.galvaro.jufun.data.sp.Config;

/**
 * Shows the withdrawal rules, the WITHDRAW_DES text of the stored server config.
 */
public class WithdrawIntroFragment extends BaseFragment {

    @BindView(R.id.back_icon)
    ImageView back;
    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;
    @BindView(R.id.withdraw_intro_content)
    TextView tvIntro;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.withdraw_intro_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        // Back finishes the host activity, not just this fragment.
        back.setOnClickListener(v -> getActivity().finish());
        return rootView;
    }

    private void initViewData() {
        headerTitle.setText(R.string.withdraw_intro_title);
        // Read from the stored config, with no network call.
        ConfigItem configItem = Config.getServerConfig(ConfigType.WITHDRAW_DES);
        // When no WITHDRAW_DES item is stored, the text view keeps the layout's own text.
        if (configItem != null) {
            tvIntro.setText(configItem.getValue());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Takes no arguments; everything shown comes from resources and the stored config.
     */
    public static WithdrawIntroFragment getCallingFragment() {
        return new WithdrawIntroFragment();
    }
}
