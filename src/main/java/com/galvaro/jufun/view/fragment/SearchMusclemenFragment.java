/*
 * Shows a user search screen: typed text goes to a presenter, whose results are listed, with an
 * empty-state view when none match. onCreateView binds views, injects the presenter through a
 * Dagger component, then wires the cancel button, a text watcher and a scroll listener that asks
 * for more results at the bottom of the list. The presenter answers through
 * updateSearchFriendData, musclemenListUpdated and initSelectUsers, and the adapter is built on
 * the first non-empty result and reused afterwards. onDestroyView unbinds the views and detaches
 * the presenter.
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
import com.galvaro.jufun.di.components.DaggerSearchMusclemenFragmentComponent;
import com.galvaro.jufun.di.modules.SearchMusclemenFragmentModule;
import com.galvaro.jufun.presenter.SearchMusclemenFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.SearchMusclemenAdapter;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.SearchMusclemenView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SearchMusclemenFragment extends BaseFragment implements SearchMusclemenView {

  /**
   * Set by the component in initViewData, so it is null until onCreateView has run.
   */
  @Inject
  SearchMusclemenFragmentPresenter searchMusclemenFragmentPresenter;

  @BindView(R.id.search_friend_input_ed)
  KratosEditText  edSearchFriendInput;
  @BindView(R.id.search_friend_cancel)
  KratosTextView tvSearchFriendCancel;
  @BindView(R.id.search_friend_result_recyclerview)
  RecyclerView    searchFriendResultRecyclerview;
  @BindView(R.id.empty_view)
  LinearLayout emptyView;
  @BindView(R.id.empty_view_img)
  ImageView     emptyImg;
  @BindView(R.id.empty_view_des)
  NormalTypeFaceTextView emptyDes;
  @BindView(R.id.search_friend_result_layout)
  RelativeLayout searchFriendResultLayout;

  private SearchMusclemenAdapter searchMusclemenAdapter;
  /**
   * Ids from initSelectUsers, used only to seed the adapter's musclemen set when the adapter is
   * first built.
   */
  private ArrayList<String> userIdsFromMuscleFragment;
  private boolean           isMusclemen;
  private Unbinder          unbinder;

  public SearchMusclemenFragment() {

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.search_musclemen_fragment, container, false);
    // Consume all touches so they don't reach the views underneath
    rootView.setOnTouchListener((v, event) -> {
        return true;
    });
    // Binding must come before initViewData and addListener, since both use the bound views.
    unbinder = ButterKnife.bind(this, rootView);
    initViewData();
    addListener();
    return rootView;
  }

  private void initViewData() {
    EventUtils.getInstance().setEnter_search_page(getContext());
    // Injection has to precede the init call below, which would otherwise hit a null presenter
    // field.
    DaggerSearchMusclemenFragmentComponent.builder()
        .searchMusclemenFragmentModule(new SearchMusclemenFragmentModule(this)).build()
        .inject(this);
    searchMusclemenFragmentPresenter.init(getActivity());
    // Focus and the soft keyboard are requested 350 ms later, and the getActivity check skips this
    // if the fragment has been detached by then.
    edSearchFriendInput.postDelayed(() -> {
      if (getActivity() != null) {
        edSearchFriendInput.requestFocus();
        SystemUtils.showInputMethod(edSearchFriendInput);
      }
    }, 350);
  }

  private void addListener() {
    // The cancel button hides the keyboard and then finishes the hosting activity.
    tvSearchFriendCancel.setOnClickListener(v -> {

        SystemUtils.hideInputMethod(edSearchFriendInput);
        finish();
    
    });

    edSearchFriendInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only input counts as empty: for example "  " trims to "" and calls
        // searchNull, while " bob " calls loadNew with "bob".
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim())) {
          searchMusclemenFragmentPresenter.searchNull();
        } else {
          searchMusclemenFragmentPresenter.loadNew(s.toString().trim());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });


    // Load the next page once the list has been scrolled fully to the bottom
    searchFriendResultRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checked only when scrolling stops, so one fling asks for more at most once.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
          // Position of the last laid-out child compared with the adapter's count: with 20 items,
          // more data is requested only when position 19 is on screen.
          int lastVisibleItemPos =
              layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
          int totalItemCount = layoutManager.getItemCount();

          if (lastVisibleItemPos == totalItemCount - 1) {
            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            // The last child's bottom must also equal the list's own bottom value before
            // loadData(false) is called.
            if (lastChild.getBottom() == recyclerView.getBottom()) {
              searchMusclemenFragmentPresenter.loadData(false);
            }
          }
        }
      }
    });
  }



  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is null if onCreateView never reached the bind call.
    if (unbinder != null) {
      unbinder.unbind();
    }
    searchMusclemenFragmentPresenter.detachView();
  }

  /**
   * Returns a new fragment on each call, with no arguments set.
   */
  public static SearchMusclemenFragment getCallingFragment() {
    return new SearchMusclemenFragment();
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public void updateSearchFriendData(List<User> searchFriends) {
    // The result area is shown on every update, whether or not any users came back.
    searchFriendResultLayout.setVisibility(View.VISIBLE);
    // A null or empty list shows the empty-state image and text, hides the list and returns
    // without touching the adapter.
    if (searchFriends == null || searchFriends.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
      emptyImg.setImageResource(R.drawable.empty_search);
      emptyDes.setText(R.string.empty_search_des);
      searchFriendResultRecyclerview.setVisibility(View.GONE);
      return;
    } else {
      emptyView.setVisibility(View.GONE);
      searchFriendResultRecyclerview.setVisibility(View.VISIBLE);
    }
    // On the first non-empty result, the list is set up once, the presenter is asked for the
    // musclemen list, and any ids from initSelectUsers go into a set, dropping duplicates, before
    // reaching the adapter.
    if (searchMusclemenAdapter == null) {
      searchMusclemenAdapter = new SearchMusclemenAdapter(getContext(), searchFriends, false,isMusclemen);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
      searchFriendResultRecyclerview.setLayoutManager(linearLayoutManager);
      searchFriendResultRecyclerview.setItemAnimator(new DefaultItemAnimator());
      searchFriendResultRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
      searchFriendResultRecyclerview.setAdapter(searchMusclemenAdapter);
      searchMusclemenFragmentPresenter.requestListMusclemen();
      if (userIdsFromMuscleFragment != null && userIdsFromMuscleFragment.size()>0){
        Set<String> users=new HashSet<>();
        users.addAll(userIdsFromMuscleFragment);
        searchMusclemenAdapter.setMusclemenList(users);
      }
    } else {
      // Later results replace the adapter's data and redraw the whole list.
      searchMusclemenAdapter.setSearchFriendResult(searchFriends, false);
      searchMusclemenAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void finish() {
    // If the activity is already gone, only the keyboard is hidden.
    if (getActivity()!=null) {
      getActivity().finish();
    }
    SystemUtils.hideInputMethod(edSearchFriendInput);
  }

  @Override
  public void musclemenListUpdated(Set<String> ids) {
    // Expects the adapter to exist, which holds from the first non-empty search result on.
    searchMusclemenAdapter.setMusclemenList(ids);
  }

  @Override
  public void initSelectUsers(ArrayList<String> userIdsFromMuscleFragment, boolean isMusclemen) {
    // Both values are read only when updateSearchFriendData first creates the adapter, so a call
    // after that does not change it.
    this.userIdsFromMuscleFragment = userIdsFromMuscleFragment;
    this.isMusclemen                      = isMusclemen;
  }
}
