/*
 * Runs a friend search by text and offers three other search ways, passing all input to an
 * injected presenter and showing the results it returns. onCreateView binds the views, builds the
 * presenter through Dagger, focuses the input and then attaches listeners. Each text change either
 * clears the search or starts a new one. Stopping a scroll at the end of the list asks the
 * presenter for more. The presenter reports back through updateSearchFriendData, which switches
 * between the result list and the search-mode panel with its empty message. onDestroyView unbinds
 * the views, drops the adapter and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.di.components.DaggerSearchFriendFragmentComponent;
import com.galvaro.jufun.di.modules.SearchFriendFragmentModule;
import com.galvaro.jufun.presenter.SearchFriendFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.SearchFriendAdapter;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PopImageView;
import com.galvaro.jufun.view.impl.SearchFriendView;

import java.util.List;

import javax.inject.Inject;

public class SearchFriendFragment extends BaseFragment implements SearchFriendView, View.OnClickListener {
    @BindView(R.id.search_friend_cancel)
    KratosTextView tvSearchFriendCancel;
    @BindView(R.id.search_address_book_iv)
    PopImageView ivSearchAddressBook;
    @BindView(R.id.search_weibo_iv)
    PopImageView ivSearchWeibo;
    @BindView(R.id.search_nearby_iv)
    PopImageView ivSearchNearby;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.search_friend_input_ed)
    KratosEditText edSearchFriendInput;
    @BindView(R.id.search_friend_result_recyclerview)
    RecyclerView searchFriendResultRecyclerview;
    @BindView(R.id.search_friend_result_layout)
    RelativeLayout searchFriendResultLayout;
    @BindView(R.id.search_mode_change)
    LinearLayout searchModeChange;
    /**
     * Stays null until the first non-empty result arrives for the current view. onDestroyView
     * resets it so that a new view gets its own adapter.
     */
    private SearchFriendAdapter searchFriendAdapter;
    private Unbinder unbinder;
    @BindView(R.id.address_content_layout)
    LinearLayout addressContentLayout;

    /**
     * Dagger fills this in initViewData. It is null before that call, so no presenter method may
     * run earlier.
     */
    @Inject
    SearchFriendFragmentPresenter searchFriendFragmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_friend_fragment, container, false);
        // Consume touches so they don't reach views underneath
        rootView.setOnTouchListener((v, event) -> true);
        // Binding has to come before initViewData and addListener, because both use the bound view
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Records that the search page was entered. It passes getContext(), which returns the
        // hosting activity.
        EventUtils.getInstance().setEnter_search_page(getContext());
        // The module wraps this fragment as the presenter's view, and inject() assigns
        // searchFriendFragmentPresenter. The presenter's init on the next step relies on this.
        DaggerSearchFriendFragmentComponent.builder()
                .searchFriendFragmentModule(new SearchFriendFragmentModule(this))
                .build().inject(this);

        searchFriendFragmentPresenter.init();
        // Focus and the soft keyboard wait 350 ms. The runnable checks for null because
        // onDestroyView may already have unbound the views and cleared the field.
        edSearchFriendInput.postDelayed(() -> {
            if (edSearchFriendInput != null) {
                edSearchFriendInput.requestFocus();
                SystemUtils.showInputMethod(edSearchFriendInput);
            }
        }, 350);

    }

    private void addListener() {
        tvSearchFriendCancel.setOnClickListener(this);
        ivSearchWeibo.setOnClickListener(this);
        ivSearchAddressBook.setOnClickListener(this);
        ivSearchNearby.setOnClickListener(this);
        edSearchFriendInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null, empty and whitespace-only input such as "   " all go to searchNull().
                // Otherwise the trimmed text is searched, so " ann " becomes loadNew("ann").
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim())) {
                    searchFriendFragmentPresenter.searchNull();
                } else {
                    searchFriendFragmentPresenter.loadNew(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchFriendResultRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the keyboard, not only the move to idle.
                SystemUtils.hideInputMethod(edSearchFriendInput);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load more once the last item is fully shown at the bottom
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastChildPosition = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                    // More data is requested only when the last laid-out child is the adapter's
                    // last item and its bottom equals the RecyclerView's bottom. loadData(false)
                    // is then called.
                    if (lastChildPosition == layoutManager.getItemCount() - 1) {
                        View bottomView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                        if (bottomView.getBottom() == recyclerView.getBottom()) {
                            searchFriendFragmentPresenter.loadData(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The old adapter belongs to the destroyed RecyclerView. Clearing it makes
        // updateSearchFriendData build and attach a fresh one for the next view.
        searchFriendAdapter = null;
        searchFriendFragmentPresenter.detachView();
    }

    /**
     * Takes no arguments, because this fragment reads nothing from its arguments.
     */
    public static SearchFriendFragment getCallingFragment() {
        return new SearchFriendFragment();
    }

    /**
     * Returns the hosting activity. The value is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view with the bound fields. Each branch hides the
        // keyboard first; cancel closes the activity, and the other three hand over to the
        // presenter.
        if (v == tvSearchFriendCancel) {
            SystemUtils.hideInputMethod(edSearchFriendInput);
            finish();
        } else if (v == ivSearchWeibo) {
            SystemUtils.hideInputMethod(edSearchFriendInput);
            searchFriendFragmentPresenter.toSearchByWeibo();
        } else if (v == ivSearchAddressBook) {
            SystemUtils.hideInputMethod(edSearchFriendInput);
            searchFriendFragmentPresenter.toSearchByAddressBook();
        } else if (v == ivSearchNearby) {
            SystemUtils.hideInputMethod(edSearchFriendInput);
            searchFriendFragmentPresenter.toSearchNearby();
        }
    }

    @Override
    public void updateSearchFriendData(List<User> searchFriends) {
        // First assumes there are results by hiding the mode panel and showing the result layout.
        // The null or empty branch then reverses this.
        searchModeChange.setVisibility(View.GONE);
        searchFriendResultLayout.setVisibility(View.VISIBLE);
        // A null or empty list shows the search-mode panel again, along with the empty image and
        // message, and hides the list.
        if (searchFriends == null || searchFriends.isEmpty()) {
            searchModeChange.setVisibility(View.VISIBLE);
            searchFriendResultLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_message);
            emptyDes.setText(R.string.empty_search_des);
            searchFriendResultRecyclerview.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            searchFriendResultRecyclerview.setVisibility(View.VISIBLE);
            // The adapter and layout manager are set up only on the first non-empty result for each
            // view. Later results replace the adapter data and redraw the whole list.
            if (searchFriendAdapter == null) {
                searchFriendAdapter = new SearchFriendAdapter(getContext(), searchFriends, false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                searchFriendResultRecyclerview.setLayoutManager(linearLayoutManager);
                searchFriendResultRecyclerview.setItemAnimator(new DefaultItemAnimator());
                searchFriendResultRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                searchFriendResultRecyclerview.setAdapter(searchFriendAdapter);
            } else {
                searchFriendAdapter.setSearchFriendResult(searchFriends, false);
                searchFriendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void finish() {
        // The activity is null once the fragment is detached. In that case finish() does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
