/*
 * Shows a bet history list with coin and profit totals, acting as the DiceBetHistoryView that the
 * injected presenter sends data to. onCreateView inflates the layout and binds the annotated
 * fields through Butter Knife, and onDestroyView releases them. updateBetHistory builds the
 * RecyclerView adapter on first use and afterwards only replaces its list. updateCoinData writes
 * the two totals. Both calls make the container visible.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.presenter.DiceBetHistoryFragmentPresenter;
import com.galvaro.jufun.view.adapter.DiceBetHistoryListAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.DiceBetHistoryView;

import java.util.List;

import javax.inject.Inject;

public class BetHistoryFragment extends BaseFragment implements DiceBetHistoryView {
    /**
     * Kept from onCreateView so onDestroyView can clear the Butter Knife bindings.
     */
    private Unbinder unbinder;
    public final static String EXTRA_KEY_ROOM_ID = "room_id";
    @BindView(R.id.bet_his_des)
    NormalTypeFaceTextView betHisDes;

    @BindView(R.id.my_all_coin)
    NormalTypeFaceTextView myAllCoinView;

    @BindView(R.id.all_profit)
    NormalTypeFaceTextView allProfitView;

    @BindView(R.id.header)
    RelativeLayout header;

    @BindView(R.id.bet_his_recycler)
    RecyclerView betHisRecycler;

    @BindView(R.id.bet_his_container)
    RelativeLayout betHisContainer;

    /**
     * Set by BetHistoryFragment_MembersInjector from its provider.
     */
    @Inject
    DiceBetHistoryFragmentPresenter diceBetHistoryFragmentPresenter;
    private DiceBetHistoryListAdapter diceBetHistoryListAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bet_history, container, false);
        // Binding has to come before initViewData and addListener, because the annotated fields
        // are null until this call.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();

        return rootView;
    }

    private void initViewData() {
    }

    private void addListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a fragment whose view was destroyed without onCreateView having
        // bound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity instead of the default context lookup. This is null while the
        // fragment is not attached.
        return getActivity();
    }

    @Override
    public void updateBetHistory(List<DiceBetHistoryFragmentPresenter.DiceBetResult> diceBetHis) {
        betHisContainer.setVisibility(View.VISIBLE);
        // A new adapter is built when none exists yet, or when the recycler has none. A recreated
        // view brings a new RecyclerView with no adapter, so the old adapter would otherwise never
        // be reattached.
        if (diceBetHistoryListAdapter == null || betHisRecycler.getAdapter() == null) {
            diceBetHistoryListAdapter = new DiceBetHistoryListAdapter(getActivity(), diceBetHis);
            betHisRecycler.setAdapter(diceBetHistoryListAdapter);
            betHisRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            betHisRecycler.setItemAnimator(new DefaultItemAnimator());
            betHisRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            // Reuses the attached adapter: it swaps in the new list and redraws every row.
            diceBetHistoryListAdapter.setDiceBetResultList(diceBetHis);
            diceBetHistoryListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void updateCoinData(long allProfit, long myAllCoin) {
        // betHisContainer is null before binding and after unbind, so coin updates that arrive
        // then are dropped.
        if (betHisContainer != null) {
            betHisContainer.setVisibility(View.VISIBLE);
            // The number is appended directly after the label string. For example, a total of 1500
            // shows as the label followed by "1500", with no separator added here.
            myAllCoinView.setText(getResources().getString(R.string.my_all_coin) + myAllCoin + "");
            allProfitView.setText(getResources().getString(R.string.all_profit) + allProfit + "");
        }
    }

    /**
     * Returns a new instance with no arguments bundle set.
     */
    public static BetHistoryFragment getCallingViewerIntent() {
        return new BetHistoryFragment();

    }

}
