/*
 * Shows the friends found by one of the other search ways: address book, weibo or nearby.
 * getCallingFragment stores an int page code in the arguments, and onCreate turns it into a
 * SearchFriendsType through codeNumOf. onCreateView binds the views, injects the presenter, sets
 * the header text for that type and calls mPresenter.init(pageCode). The presenter answers through
 * init(...) with three lists, which are either shown in a list with pinned headers or replaced by
 * the empty view. The back icon and finish() close the activity and detach the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.galvaro.jufun.di.components.DaggerSearchFriendsByOtherWaysFragmentComponent;
import com.galvaro.jufun.di.modules.SearchFriendsByOtherWaysFragmentModule;
import com.galvaro.jufun.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.galvaro.jufun.view.activity.SearchFriendsActivity;
import com.galvaro.jufun.view.adapter.SearchFriendsByOtherWaysPageAdapter;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.impl.SearchFriendsByOtherWaysView;

import java.util.List;

import javax.inject.Inject;

public class SearchFriendsByOtherWaysFragment extends BaseFragment implements SearchFriendsByOtherWaysView, View.OnClickListener {

    /**
     * The arguments key for the int page code. getCallingFragment writes it and onCreate reads it.
     */
    private static final String REQUEST_PAGE_CODE = "requestPageCode";
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;


    @BindView(R.id.empty_view_img)
    ImageView emptyImageView;
    @BindView(R.id.empty_view_des)
    TextView emptyTextView;

    private SearchFriendsByOtherWaysPageAdapter mAdapter;

    /**
     * Set in onCreate, before onCreateView. setHeaderBarTitle, the presenter and the adapter all
     * use it.
     */
    private SearchFriendsActivity.SearchFriendsType pageCode;

    private Unbinder unbinder;
    @Inject
    SearchFriendsByOtherWaysFragmentPresenter mPresenter;

    @BindView(R.id.back_icon)
    ImageView ivBack;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.header_view)
    RelativeLayout headerView;

    /**
     * Created along with the fragment, so it posts to the looper of the thread that constructed
     * the fragment.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, so the fragment has to be created through
        // getCallingFragment.
        pageCode = SearchFriendsActivity.SearchFriendsType.codeNumOf(getArguments().getInt(REQUEST_PAGE_CODE));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        rootView = inflater.inflate(R.layout.single_recyclerview_fragment, container, false);
        // Binding comes before initViewData, because setHeaderBarTitle writes to bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void addListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    private void initViewData() {
        // Injection has to finish before mPresenter.init, which passes along the page code that
        // onCreate already resolved.
        DaggerSearchFriendsByOtherWaysFragmentComponent.builder()
                .searchFriendsByOtherWaysFragmentModule(new SearchFriendsByOtherWaysFragmentModule(this))
                .build().inject(this);
        setHeaderBarTitle();
        mPresenter.init(pageCode);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        mPresenter.detachView();
    }


    /**
     * Example: getCallingFragment(code) saves the code under "requestPageCode", and onCreate later
     * maps that same int through codeNumOf.
     */
    public static SearchFriendsByOtherWaysFragment getCallingFragment(int requestPageCode) {
        SearchFriendsByOtherWaysFragment searchFriendsByOtherWaysFragment = new SearchFriendsByOtherWaysFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_PAGE_CODE, requestPageCode);
        searchFriendsByOtherWaysFragment.setArguments(bundle);
        return searchFriendsByOtherWaysFragment;
    }

    /**
     * Only ADDRESS_BOOK changes the empty image and message. WEIBO and NEARBY change just the
     * title and keep the layout's empty view content.
     */
    private void setHeaderBarTitle() {
        switch (pageCode) {
            case ADDRESS_BOOK:
                headerBarTitle.setText(R.string.contacts_friends);
                emptyImageView.setImageResource(R.drawable.empty_message);
                emptyTextView.setText(R.string.empty_contact);
                break;
            case WEIBO:
                headerBarTitle.setText(R.string.weibo_friends);
                break;
            case NEARBY:
                headerBarTitle.setText(R.string.people_nearby);
                break;
            default:
                break;
        }
    }

    @Override
    public void init(List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsFollowed,
                     List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsUnfollow,
                     List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsUnused) {

        // The update is posted through mHandler instead of running inside this call. If
        // onDestroyView unbinds the views before the post runs, emptyView is null and nothing
        // happens.
        mHandler.post(() -> {
            if (emptyView != null) {
                // The empty view appears only when all three lists are empty. One non-empty list
                // is enough to build the list view.
                if (itemsFollowed.size() == 0 && itemsUnfollow.size() == 0 && itemsUnused.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Each non-empty call builds a new adapter from the three lists and the page
                    // code, then attaches it together with a new layout manager.
                    mAdapter = new SearchFriendsByOtherWaysPageAdapter(getActivity(), pageCode,
                            itemsFollowed, itemsUnfollow, itemsUnused);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
                    recyclerView.setAdapter(mAdapter);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Logs the request code and then leaves the handling to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("tomas", "SearchFriendsByOtherWaysFragment   onActivityResult" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the hosting activity when one is attached. The presenter is detached in every case.
     */
    @Override
    public void finish() {

        if (getActivity() != null) {
            getActivity().finish();
        }
        mPresenter.detachView();
    }
}
