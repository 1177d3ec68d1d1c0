/*
 * Shows a withdrawal history list, or an empty-state panel when there is nothing to show.
 * onCreateView binds the views, then initViewData injects and starts the presenter. After that,
 * updateList, the WithdrawDetailView callback, switches between the list container and the empty
 * view and feeds the RecyclerView adapter. The presenter is held from injection until
 * onDestroyView or finish, and each of those detaches it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmWithdrawDetail;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.di.components.DaggerWithdrawDetailFragmentComponent;
import com.galvaro.jufun.di.modules.WithdrawDetailFragmentModule;
import com.galvaro.jufun.presenter.WithdrawDetailFragmentPresenter;
import com.galvaro.jufun.view.adapter.WithdrawDetailAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.WithdrawDetailView;

import io.realm.RealmResults;

import javax.inject.Inject;

public class WithdrawDetailFragment extends BaseFragment implements WithdrawDetailView, View.OnClickListener {

    @BindView(R.id.back_icon)
    ImageView back;
    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.withdraw_list)
    RecyclerView withdrawList;
    @BindView(R.id.withdraw_container)
    LinearLayout container;

    /**
     * Returned by ButterKnife.bind; onDestroyView uses it to null the bound view fields.
     */
    private Unbinder unbinder;
    @Inject
    WithdrawDetailFragmentPresenter presenter;

    /**
     * Created on the first updateList call and reused after that, so the RecyclerView setup runs
     * once per adapter.
     */
    private WithdrawDetailAdapter mAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.withdraw_detail_fragment, container, false);
        // Binding must come before initViewData, which writes to headerTitle, emptyDes and
        // emptyImg.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }


    private void initViewData() {
        // Injection fills presenter, so it must come before presenter.init(); presenter is null
        // until this line runs.
        DaggerWithdrawDetailFragmentComponent.builder()
                .withdrawDetailFragmentModule(new WithdrawDetailFragmentModule(this))
                .build().inject(this);
        presenter.init();
        headerTitle.setText(R.string.text_withdraw_record);
        Config.getUserDetail();
        emptyDes.setText(R.string.empty_withdraw_record_desc);
        emptyImg.setImageResource(R.drawable.iv_empty_withdraw_record);

    }

    private void addListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void updateList(RealmResults<RealmWithdrawDetail> data) {
        // Null and empty results are handled the same way: the container is hidden and the empty
        // view shown, yet the adapter below is still created or updated with that data.
        if (data == null || data.isEmpty()) {
            container.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        if (mAdapter == null) {
            mAdapter = new WithdrawDetailAdapter(getActivity(), data);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            withdrawList.setLayoutManager(linearLayoutManager);
            withdrawList.setHasFixedSize(true);
            withdrawList.setAdapter(mAdapter);
            withdrawList.setItemAnimator(new DefaultItemAnimator());
            // 屏蔽掉系统自带的发光效果
            withdrawList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            // Later calls swap the results into the existing adapter and redraw every row instead
            // of configuring the RecyclerView again.
            mAdapter.setDataResult(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Compares by reference, so only the bound back icon finishes the screen.
        if (v == back) finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null only if onCreateView never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    public static WithdrawDetailFragment getCallingFragment() {
        return new WithdrawDetailFragment();
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Closes the host activity when one is attached, and detaches the presenter either way.
     */
    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        presenter.detachView();
    }
}
