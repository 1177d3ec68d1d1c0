/*
 * Shows a pre-bind screen for one of three account kinds (phone, Weibo, WeChat), picked by an int
 * type code stored in the fragment arguments, and passes the confirm tap to an injected presenter.
 * getCallingFragment stores the code. onCreateView inflates the layout and binds the views through
 * ButterKnife. initViewData then injects the presenter through Dagger and sets the header, image,
 * title, description and button text for that code. A tap on the back icon finishes the host
 * activity, a tap on the confirm text calls presenter.toBind with the code, and onDestroyView
 * clears the bindings and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerPreBindFragmentComponent;
import com.galvaro.jufun.di.modules.PreBindFragmentModule;
import com.galvaro.jufun.presenter.PreBindFragmentPresenter;
import com.galvaro.jufun.view.activity.PreBindActivity;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.PreBindView;

import javax.inject.Inject;

public class PreBindFragment extends BaseFragment implements PreBindView, View.OnClickListener {
    @Inject
    PreBindFragmentPresenter presenter;
    /**
     * Starts at the PHONE code, so the phone texts are chosen when the fragment has no arguments.
     */
    private int type = PreBindActivity.BindType.PHONE.code;
    private static final String EXTRA_KEY_TYPE = "extra_key_type";

    @BindView(R.id.back_icon)
    ImageView back;

    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;

    @BindView(R.id.pre_bind_img)
    ImageView bindImg;

    @BindView(R.id.pre_bind_title)
    NormalTypeFaceTextView bindTitle;

    @BindView(R.id.pre_bind_des)
    NormalTypeFaceTextView bindDes;

    @BindView(R.id.pre_bind_confirm)
    NormalTypeFaceTextView bindConfirm;

    @BindView(R.id.bind_phone_des)
    NormalTypeFaceTextView bindPhoneDes;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pre_bind_fragment, container, false);
        // Binding must come before initViewData and addListener, because both read the bound
        // fields. The kept Unbinder is what onDestroyView uses to clear them.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection runs here and not in onCreate, so presenter stays null until the view has been
        // created; onClick, finish and onDestroyView all call into it.
        DaggerPreBindFragmentComponent
                .builder()
                .preBindFragmentModule(new PreBindFragmentModule(this))
                .build()
                .inject(this);
        Bundle bundle = getArguments();
        // With no arguments the PHONE default stays. With arguments that lack the key,
        // Bundle.getInt returns 0, which replaces that default.
        if (bundle != null) {
            type = bundle.getInt(EXTRA_KEY_TYPE);
        }
        // Each branch hides bindPhoneDes. A code that matches none of the three branches leaves
        // every view as the layout inflated it.
        if (type == PreBindActivity.BindType.PHONE.code) {
            headerTitle.setText(R.string.pre_bind_header_title_phone);
            bindImg.setImageResource(R.drawable.phone_pic);
            bindTitle.setText(R.string.pre_bind_title_phone);
            bindDes.setText(R.string.pre_bind_des_phone);
            bindConfirm.setText(R.string.pre_bind_confirm_phone);
            bindPhoneDes.setVisibility(View.GONE);
        } else if (type == PreBindActivity.BindType.WEIBO.code) {
            headerTitle.setText(R.string.pre_bind_header_title_weibo);
            bindImg.setImageResource(R.drawable.weibo_pic);
            bindTitle.setText(R.string.pre_bind_title_weibo);
            bindDes.setText(R.string.pre_bind_des_weibo);
            bindConfirm.setText(R.string.pre_bind_confirm_weibo);
            bindPhoneDes.setVisibility(View.GONE);
        } else if (type == PreBindActivity.BindType.WECHAT.code) {
            headerTitle.setText(R.string.pre_bind_header_title_wechat);
            bindImg.setImageResource(R.drawable.wechat_pic);
            bindTitle.setText(R.string.pre_bind_title_wechat);
            bindDes.setText(R.string.pre_bind_des_wechat);
            bindConfirm.setText(R.string.pre_bind_confirm_wechat);
            bindPhoneDes.setVisibility(View.GONE);
        }
    }

    private void addListener() {
        back.setOnClickListener(this);
        bindConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference, so only the two views registered in addListener do
        // anything here.
        if (v == back) {
            finish();
        } else if (v == bindConfirm) {
            // The context passed is the host activity, as returned by the getContext override
            // below.
            presenter.toBind(type, getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips the unbind when onCreateView never assigned an Unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    /**
     * Callers pass one of the BindType codes. For example, PreBindActivity.BindType.WECHAT.code is
     * stored under EXTRA_KEY_TYPE and later read back by initViewData, which then chooses the
     * WeChat texts and image.
     */
    public static PreBindFragment getCallingFragment(int type) {
        PreBindFragment fragment = new PreBindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("devlog", "SearchFriendsByOtherWaysFragment   onActivityResult" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Closes the whole host activity instead of removing only this fragment, then detaches the
        // presenter. When the view is later destroyed, onDestroyView calls detachView again.
        if (getActivity() != null) {
            getActivity().finish();
        }
        presenter.detachView();
    }
}
