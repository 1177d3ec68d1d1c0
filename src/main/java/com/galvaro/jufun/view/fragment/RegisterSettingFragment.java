/*
 * Edits profile settings (a head image, a gender and the text in bindPhoneNumEt) and forwards
 * clicks to an injected RegisterSettingPresenter, which calls back through showGender,
 * showHeadImage and the progress methods. onCreateView binds the views, injects the presenter and
 * then wires the listeners. Results of picture requests arrive in onActivityResult and go either
 * to a crop step or to the presenter, depending on the request code. Destroying the view unbinds
 * it, dismisses any progress dialog and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerRegisterSettingFragmentComponent;
import com.galvaro.jufun.di.modules.RegisterSettingFragmentModule;
import com.galvaro.jufun.presenter.RegisterSettingPresenter;
import com.galvaro.jufun.util.ActivityUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.RegisterSettingView;

import javax.inject.Inject;

public class RegisterSettingFragment extends BaseFragment implements RegisterSettingView {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.bind_phone_num_et)
    KratosEditText bindPhoneNumEt;
    @BindView(R.id.imageview_gender)
    ImageView imageviewGender;
    @BindView(R.id.textview_gender)
    NormalTypeFaceTextView textviewGender;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.imageview_headview)
    SimpleDraweeView imageviewHeadview;
    @BindView(R.id.layout_headview)
    RelativeLayout layoutHeadview;
    @BindView(R.id.layout_gender)
    LinearLayout layoutGender;
    @BindView(R.id.textview_sure)
    KratosTextView textviewSure;
    private Unbinder unbinder;
    @Inject
    RegisterSettingPresenter registerSettingPresenter;
    /**
     * Set only by showProgress; each call replaces the previous reference.
     */
    private ProgressDialog dialog;

    public static RegisterSettingFragment getInstance() {
        return new RegisterSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.register_setting_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Must run before addListener's lambdas can fire, because they call the presenter that
        // this injection sets.
        DaggerRegisterSettingFragmentComponent.builder()
                .registerSettingFragmentModule(new RegisterSettingFragmentModule(this))
                .build()
                .inject(this);
    }

    private void addListener() {
        layoutHeadview.setOnClickListener((View v) -> ImageUtils.getPicture(this));
        layoutGender.setOnClickListener((View v) -> registerSettingPresenter.setGender());
        // The entered text is trimmed before saving, so " 123 " is sent as "123".
        textviewSure.setOnClickListener((View v) -> registerSettingPresenter.saveUserInfo(bindPhoneNumEt.getText().toString().trim()));
        backIcon.setOnClickListener((View v) -> getActivity().finish());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dismissing here keeps a progress dialog that is still showing from outliving the view.
        dismissProgress();
        registerSettingPresenter.detachView();
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showProgress() {
        // Indeterminate and not cancelable, so the user cannot close it; it stays until
        // dismissProgress runs.
        dialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text), getString(R.string.setting_image), true, false);
    }

    @Override
    public void dismissProgress() {
        // Does nothing when showProgress was never called or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showGender(int gender) {
        // Only 1 selects male; any other value, such as 0 or 2, shows the female icon and text.
        imageviewGender.setImageResource((gender == 1) ? R.drawable.gender_male : R.drawable.gender_female);
        textviewGender.setText((gender == 1) ? R.string.male_text : R.string.female_text);
    }

    @Override
    public void showHeadImage(String path) {
        imageviewHeadview.setImageURI(Uri.parse("file://" + path));
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 sends the returned data to the crop step, code 2 passes it to
        // presenter.showPhoto, and other codes are ignored; resultCode is not consulted.
        switch (requestCode) {
            case 1:
                ActivityUtils.startPhotoZoom(data, this);// 剪取图片
                break;
            case 2:
                registerSettingPresenter.showPhoto(data);
                break;
            default:
                break;
        }
    }
}
