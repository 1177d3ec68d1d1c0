/*
 * Lists constellation choices, driven by ConstellationSettingPresenter through the
 * ConstellationView callbacks. Creating the view binds the views, has Dagger inject a presenter
 * whose module receives this fragment, and asks the presenter to load data, which comes back
 * through updateData and setSelectPosition. The presenter can also call finish to close the
 * activity. Destroying the view unbinds the views, drops the adapter and detaches the presenter,
 * so a recreated view builds a new adapter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.galvaro.jufun.di.components.DaggerConstellationSettingFragmentComponent;
import com.galvaro.jufun.di.modules.ConstellationSettingFragmentModule;
import com.galvaro.jufun.presenter.ConstellationSettingPresenter;
import com.galvaro.jufun.view.adapter.ConstellationAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.impl.ConstellationView;

import java.util.List;

import javax.inject.Inject;

public class ConstellationSettingFragment extends BaseFragment implements ConstellationView{

    @Inject
    ConstellationSettingPresenter presenter;

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text) TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation) NormalTypeFaceTextView headerBarMoreOperation;

    @BindView(R.id.setting_recyclerview)
    RecyclerView settingRecyclerview;

    private ConstellationAdapter adapter;
    private Unbinder unbinder;

    /**
     * Takes no arguments; everything shown comes from the presenter.
     */
    public static ConstellationSettingFragment getInstance(){
        return new ConstellationSettingFragment();
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.constellation_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Must run before the presenter is used on the next line, which would otherwise find the
        // field null.
        DaggerConstellationSettingFragmentComponent.builder()
                .constellationSettingFragmentModule(new ConstellationSettingFragmentModule(this))
                .build()
                .inject(this);

        // updateData builds the adapter from the first list the presenter delivers, whether during
        // this call or later.
        presenter.initData(getActivity());

        headerBarTitleText.setText(R.string.my_constellation);
    }

    private void addListener() {
        backIcon.setOnClickListener(v -> getActivity().finish());
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dropping the adapter makes the next updateData set up the new RecyclerView instead of
        // updating one attached to the destroyed view.
        adapter = null;
        presenter.detachView();

    }

    @Override
    public void finish() {
        // The activity is null once the fragment is detached, so a late call from the presenter
        // then does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void updateData(List<ConstellationSettingPresenter.Item> list) {
        // The list view is configured only once per view; later lists replace the adapter's items and
        // redraw every row.
        if (adapter == null) {
            // The first list goes into the adapter's constructor; layout manager, pinned headers,
            // fixed size and no overscroll are applied only here.
            adapter = new ConstellationAdapter(getActivity(), list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            settingRecyclerview.setLayoutManager(linearLayoutManager);
            settingRecyclerview.setItemAnimator(new DefaultItemAnimator());
            settingRecyclerview.addItemDecoration(new PinnedHeaderItemDecoration());
            settingRecyclerview.setHasFixedSize(true);
            settingRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            settingRecyclerview.setAdapter(adapter);
        } else {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setSelectPosition(int position) {
        // A position sent before the first list arrives is dropped, because no adapter exists yet.
        if(adapter!=null) {
            adapter.setSelectPosition(position);
        }
    }

    /**
     * Hands the presenter the hosting activity as its context; this is null while the fragment is
     * detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
