/*
 * Loads the privacy page into a WebView in two steps. The address stored in Config is loaded
 * first, if there is one, and then DataClient is asked for the current address. A non-empty answer
 * is saved to Config and loaded only when it differs from the stored one. Unbinding in
 * onDestroyView nulls webView, which lets the late callback detect that the page is gone.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.sp.Config;

/**
 * Shows the privacy agreement page in a web view: the last known address at once, then the one
 * the server gives, which is kept for next time.
 */
public class PrivacyFragment extends BaseFragment {

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.web_view)
    WebView webView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.privacy_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        headerBarTitleText.setText(R.string.privacy_permission_negotiate);
        // Back closes the whole host activity, not just this fragment.
        backIcon.setOnClickListener(v -> getActivity().finish());

        String privacyUrl = Config.getPrivacyUrl();
        // On a first run nothing is stored, so the page stays blank until the server answers.
        if (!TextUtils.isEmpty(privacyUrl)) {
            webView.loadUrl(privacyUrl);
        }
        DataClient.getPrivacyUrl(content -> {
            // A missing or empty answer keeps whatever page is already shown and leaves the stored
            // address unchanged.
            if (content == null || TextUtils.isEmpty(content.getPrivacyUrl())) {
                return;
            }
            // Saved even when it matches, so the next opening starts from the newest address.
            Config.savePrivacyUrl(content.getPrivacyUrl());
            // The view may be gone by the time the answer comes.
            if (webView != null && !content.getPrivacyUrl().equals(privacyUrl)) {
                webView.loadUrl(content.getPrivacyUrl());
            }
        }, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // unbind nulls the bound fields, webView among them, which is why the callback's null
            // check works.
            unbinder.unbind();
        }
    }
}
