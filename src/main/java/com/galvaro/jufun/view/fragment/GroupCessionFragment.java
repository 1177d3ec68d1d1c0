/*
 * Shows a searchable, letter-indexed list of people supplied by GroupCessionPresenter, with a
 * placeholder view for an empty list. onCreateView binds the views, injects the presenter and asks
 * it for data, then wires the listeners. The presenter is reached through initData,
 * updateMemberList, showAllResult and searchFriends, and the view side receives lists in
 * updateDatas together with a flag saying whether they are search results. A fake search bar swaps
 * with the real input when tapped and swaps back on cancel. onDestroyView releases the view
 * bindings and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerGroupCessionComponent;
import com.galvaro.jufun.di.modules.GroupCessionFragmentModule;
import com.galvaro.jufun.presenter.GroupCessionPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.GroupCessionAdapter;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.SideBar;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.impl.GroupCessionView;

import java.util.List;

import javax.inject.Inject;

/**
 * 群转让Fragment
 */

public class GroupCessionFragment extends BaseFragment implements GroupCessionView {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.setting_recyclerview)
    RecyclerView friendsRecyclerview;
    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyViewDes;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.search_friend_input_ed)
    KratosEditText searchEditText;
    @BindView(R.id.search_friend_cancel)
    KratosTextView cancelTextView;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_textview)
    TextView searchTextview;
    @BindView(R.id.to_search_layout)
    RelativeLayout toSearchLayout;
    @BindView(R.id.search_parent_layout)
    RelativeLayout searchParentLayout;

    private Unbinder unbinder;
    private GroupCessionAdapter adapter;
    @Inject
    GroupCessionPresenter presenter;
    private PinnedHeaderItemDecoration pinnedHeaderItemDecoration;

    /**
     * Holds the latest search-box text, replaced on each text change before the presenter is asked
     * to filter.
     */
    private String searchContent = "";

    /**
     * Returns a new fragment with no arguments set, because all of its data comes from the
     * presenter.
     */
    public static GroupCessionFragment getInstance() {
        return new GroupCessionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.group_cession_fragment, container, false);

        // Binding must come before initViewData and addListener, which both read the bound view
        // fields; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        initViewData();
        addListener();

        return rootView;
    }

    private void initViewData() {
        // The component fills presenter here, so this must run before any presenter call below;
        // until then the field is null.
        DaggerGroupCessionComponent.builder().groupCessionFragmentModule(
                new GroupCessionFragmentModule(this)).build().inject(this);

        headerBarTitleText.setText(R.string.cession_group);

        presenter.initData(getActivity());

        presenter.updateMemberList();
    }

    private void addListener() {
        backIcon.setOnClickListener(view -> getActivity().finish());
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty, so "  " trims to "" and shows the full
                // list, while " ab" is passed to searchFriends untrimmed.
                searchContent = searchEditText.getText().toString();
                if (TextUtils.isEmpty(searchContent) || TextUtils.isEmpty(searchContent.trim())) {
                    presenter.showAllResult();
                } else {
                    presenter.searchFriends(searchContent);
                }
            }
        });


        /**
         * 搜索界面的取消按钮事件
         */
        cancelTextView.setOnClickListener(view -> {
            // Clearing the text fires afterTextChanged, so the full list comes back before the
            // real search bar is hidden again.
            searchEditText.setText("");
            SystemUtils.hideInputMethod(searchEditText);
            toSearchLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        });

        /**
         * 非输入状态下的【Fake】搜索栏，被点击后切换为可输入状态
         */
        toSearchLayout.setOnClickListener(view -> {
            toSearchLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchEditText.requestFocus();
            SystemUtils.showInputMethod(searchEditText);

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the side bar callback checks
        // friendsRecyclerview for null; the presenter is detached afterwards.
        if (unbinder != null) unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void finish() {
        // getActivity returns null once the fragment is detached, so this guard turns a late
        // finish call into a no-op.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void updateDatas(List<GroupCessionPresenter.Item> items, boolean isSearch) {
        // An empty list swaps the recycler for the placeholder and leaves the adapter, the
        // decoration and the side bar as they were.
        if (items.isEmpty()) {
            friendsRecyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyViewImg.setImageResource(R.drawable.empty_fans_male);
            emptyViewDes.setText(R.string.empty_fans_des);
        } else {
            emptyView.setVisibility(View.GONE);
            friendsRecyclerview.setVisibility(View.VISIBLE);
            // The first non-empty list builds the adapter from the items alone and attaches the
            // pinned decoration whether or not isSearch is set; later lists reuse the adapter
            // through setItems.
            if (adapter == null) {
                adapter = new GroupCessionAdapter(getActivity(), items);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                friendsRecyclerview.setLayoutManager(linearLayoutManager);
                friendsRecyclerview.setHasFixedSize(true);
                friendsRecyclerview.setItemAnimator(new DefaultItemAnimator());

                pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
                friendsRecyclerview.addItemDecoration(pinnedHeaderItemDecoration);

                friendsRecyclerview.setAdapter(adapter);
                friendsRecyclerview.setItemAnimator(new DefaultItemAnimator());
                friendsRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                adapter.setItems(items, isSearch);
                adapter.notifyDataSetChanged();
                // Search results are shown without the pinned header decoration. A normal list
                // gets a new decoration in place of the old one each time this branch runs.
                friendsRecyclerview.removeItemDecoration(pinnedHeaderItemDecoration);
                if (!isSearch) {
                    pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
                    friendsRecyclerview.addItemDecoration(pinnedHeaderItemDecoration);
                }
            }
            //设置右侧SideBar
            sideBar.setVisibility(View.VISIBLE);
            sideBar.setTextColor(R.color.gray_ba);
            sideBar.setTextSize(SystemUtils.dpToPx(12.0f));

            // Letters are rebuilt from scratch on every update: names "Anna", "Bob" and "Ben" add
            // "A", "B" and "B" in list order, and items with empty names add nothing.
            sideBar.clearList();
            for (GroupCessionPresenter.Item item : items) {
                if (!TextUtils.isEmpty(item.getName())) {
                    String name = item.getName();
                    sideBar.addChar(name.substring(0, 1));
                }
            }
            sideBar.requestLayout();
            sideBar.invalidate();
            sideBar.setOnTouchingLetterChangedListener(s -> {
                //该字母首次出现的位置
                if (adapter == null || friendsRecyclerview == null) {
                    return;
                }
                // A result of -1 means no item matches the touched letter, so nothing scrolls;
                // otherwise that item is moved to the top with zero offset. The cast holds because
                // the creation branch installed a LinearLayoutManager.
                int position = adapter.getPositionForSection(s);
                if (position != -1) {
                    ((LinearLayoutManager) friendsRecyclerview.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            });
        }
    }

    /**
     * Attaches the current pinned decoration again without removing it first; after a search
     * update has removed it, this restores the same instance.
     */
    public void refreshItemDecoration() {
        friendsRecyclerview.addItemDecoration(pinnedHeaderItemDecoration);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
