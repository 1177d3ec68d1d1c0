/*
 * Shows the settings list screen and hooks it to its presenter. onCreateView inflates the layout,
 * swallows touches, binds the views, builds the Dagger component to inject the presenter and calls
 * its init, then wires the header clicks. init and update are the SettingView callbacks that fill
 * the list: the first init sets up the RecyclerView and adapter, and later calls only swap the
 * items. The adapter's copy-id callback shows a confirmation icon that the shared Handler hides
 * 1500 ms later. onDestroyView cancels that pending hide, detaches the presenter and releases the
 * bound views, in that order.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerSettingFragmentComponent;
import com.galvaro.jufun.di.modules.SettingFragmentModule;
import com.galvaro.jufun.presenter.SettingFragmentPresenter;
import com.galvaro.jufun.view.adapter.SettingAdapter;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.impl.SettingView;

import java.util.List;

import javax.inject.Inject;

/**
 * 设置
 */

public class SettingFragment extends BaseFragment implements SettingView {
    @BindView(R.id.setting_recyclerview)
    RecyclerView settingRecyclerview;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.copy_id_sucess)
    ImageView copyIdSucess;
    private Unbinder unbinder;
    @Inject
    SettingFragmentPresenter settingFragmentPresenter;
    private SettingAdapter settingAdapter;
    /**
     * Is true from the moment the copy confirmation appears until the delayed hide runs, so
     * repeated copy taps in that window do not stack animations or hide callbacks.
     */
    boolean isShow = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        // consume touches so they don't reach views underneath
        view.setOnTouchListener((v, event) -> true);
        // Binding must come first, because initViewData and addListener both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViewData();
        addListener();
        return view;
    }

    private void initViewData() {
        headerBarTitleText.setText(R.string.setting);
        // The presenter field stays null until this injection runs, so init and the click
        // listeners added afterwards depend on this step.
        DaggerSettingFragmentComponent.builder()
                .settingFragmentModule(new SettingFragmentModule(this))
                .build().inject(this);
        settingFragmentPresenter.init();
    }

    private void addListener() {
        backIcon.setOnClickListener(v -> getActivity().finish());
        headerBarTitleText.setOnClickListener(v -> settingFragmentPresenter.clickBonus());
    }

    /**
     * The Handler uses the looper of the thread that constructs the fragment, and it only
     * schedules the hiding of the copy confirmation.
     */
    Handler handler = new Handler();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every pending message stops a queued hide from touching copyIdSucess after
        // unbind below has set it to null.
        handler.removeCallbacksAndMessages(null);
        settingFragmentPresenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returns the hosting activity instead of the fragment's own context, so it is null while the
     * fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void init(List<SettingFragmentPresenter.Item> newDatas) {
        // The RecyclerView setup runs only on the first call, so later calls do not add a second
        // PinnedHeaderItemDecoration or a second listener; they replace the items and redraw the
        // whole list.
        if (settingAdapter == null) {
            settingAdapter = new SettingAdapter(getActivity(), newDatas);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            settingRecyclerview.setLayoutManager(layoutManager);
            settingRecyclerview.setItemAnimator(new DefaultItemAnimator());
            settingRecyclerview.addItemDecoration(new PinnedHeaderItemDecoration());
            settingRecyclerview.setHasFixedSize(true);
            settingRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            settingRecyclerview.setAdapter(settingAdapter);
            settingAdapter.setSettingListener(new SettingAdapter.SettingListener() {
                @Override
                public void onCopyId() {
                    // For example, a tap at 0 ms shows the icon and one at 800 ms is ignored;
                    // after the hide at 1500 ms, the next tap shows it again.
                    if (!isShow) {
                        isShow = true;
                        copyIdSucess.setVisibility(View.VISIBLE);
                        Pop.none2ShowDeepSoftly(copyIdSucess);
                        handler.postDelayed(() -> {
                            isShow = false;
                            Pop.gone(copyIdSucess);
                        }, 1500);
                    }
                }
            });
        } else {
            settingAdapter.setItems(newDatas);
            settingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update(List<SettingFragmentPresenter.Item> newDatas, int updatePosition) {
        // Calls made before init has built the adapter are dropped; otherwise only the row at
        // updatePosition is redrawn, even though the whole item list is replaced.
        if (settingAdapter != null) {
            settingAdapter.setItems(newDatas);
            settingAdapter.notifyItemChanged(updatePosition);
        }

    }
}
