/*
 * Shows a list of recommended users to follow, with a header, a select-all/cancel-all toggle and a
 * confirm button, and hands each action to an injected presenter that reports back through the
 * RecommendView methods. onCreateView binds the views, builds the Dagger component that injects
 * the presenter, calls presenter.init and then wires the click handlers, in that order. updateList
 * builds and configures the RecyclerView adapter on its first non-empty call and only refreshes
 * the adapter's data after that. Tearing down the view unbinds the views and detaches the
 * presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.di.components.DaggerRecommendFragmentComponent;
import com.galvaro.jufun.di.modules.RecommendFragmentModule;
import com.galvaro.jufun.presenter.RecommendFragmentPresenter;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.RecommendAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.RecommendView;

import java.util.List;

import javax.inject.Inject;

public class RecommendFragment extends BaseFragment implements RecommendView, View.OnClickListener {
    @BindView(R.id.back_icon)
    ImageView back;
    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;
    @BindView(R.id.recommend_cancel_btn)
    TextView btnCancelAll;
    @BindView(R.id.recommend_list)
    RecyclerView recommendList;
    @BindView(R.id.recommend_confirm_btn)
    NormalTypeFaceTextView btnConfirm;
    private Unbinder unbinder;
    @Inject
    RecommendFragmentPresenter presenter;
    /**
     * Null until updateList first receives a non-empty list; whether it is set decides between
     * configuring the RecyclerView and just refreshing data.
     */
    private RecommendAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recommend_fragment, container, false);
        // Consume touches so they don't reach views underneath
        rootView.setOnTouchListener((View v, MotionEvent event) -> true);
        // Binding must come before initViewData and addListener, because both read the bound
        // header title and buttons.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection must precede presenter.init(), since the presenter field stays null until the
        // component fills it.
        DaggerRecommendFragmentComponent.builder()
                .recommendFragmentModule(new RecommendFragmentModule(this))
                .build()
                .inject(this);
        presenter.init();
        headerTitle.setText(R.string.recommend_follow);
    }

    private void addListener() {
        back.setOnClickListener(this);
        btnCancelAll.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void updateList(List<Item> items) {
        // A null or empty list is ignored, so the rows already shown stay on screen and no adapter
        // is created yet.
        if (items != null && !items.isEmpty()) {
            if (adapter == null) {
                // 刚开始初始化数据
                adapter = new RecommendAdapter(getActivity(), items);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recommendList.setLayoutManager(linearLayoutManager);
                recommendList.setHasFixedSize(true);
                recommendList.setAdapter(adapter);
                recommendList.setItemAnimator(new DefaultItemAnimator());
                recommendList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                adapter.setDataResult(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            ((BaseActivity) getContext()).getNavigator().navigateToMainTabPages(getContext());
            finish();
        } else if (v == btnCancelAll) {
            // The button's current label is the only toggle state. If it shows the select-all
            // text, it switches to cancel-all and asks the presenter to select everything, and the
            // reverse for cancel-all; a label matching neither string does nothing.
            if (getResources().getText(R.string.select_follow_all).equals(btnCancelAll.getText())) {
                btnCancelAll.setText(R.string.cancle_all);
                presenter.toSelectAll();
            } else if (getResources().getText(R.string.cancle_all).equals(btnCancelAll.getText())) {
                btnCancelAll.setText(R.string.select_follow_all);
                presenter.toCancelAll();
            }
        } else if (v == btnConfirm) {
            presenter.toConfirm();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields and throws if called twice, so it runs only when
        // onCreateView has set the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void finish() {
        // getActivity is null when the fragment is detached; the presenter is detached in either
        // case.
        if (getActivity() != null) {
            getActivity().finish();
        }
        presenter.detachView();
    }

    /**
     * One row of the recommendation list as passed to updateList. Its fields are public and
     * mutable, and the no-arg constructor leaves userId at 0, user null and isChecked false.
     */
    public static class Item {
        public int userId;
        public User user;
        public boolean isChecked;

        public Item() {
        }

        public Item(int userId, User user, boolean isChecked) {
            this.userId = userId;
            this.user = user;
            this.isChecked = isChecked;
        }
    }
}
