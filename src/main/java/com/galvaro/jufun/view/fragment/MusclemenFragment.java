/*
 * Shows the users listed as musclemen, or an empty placeholder when there are none, and opens a
 * search screen for adding more. onCreateView binds the views, injects the presenter and calls its
 * init. The view-interface callback init(List) then fills either the list or the empty state and
 * records each item's userId as a string. The add button hands those ids to the search screen with
 * a true flag. onDestroyView unbinds the views and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Activity;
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
import com.galvaro.jufun.di.components.DaggerMusclemenFragmentComponent;
import com.galvaro.jufun.di.modules.MusclemenFragmentModule;
import com.galvaro.jufun.presenter.MusclemenFragmentPresenter;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.MusclemenAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.MusclemenView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MusclemenFragment extends BaseFragment implements MusclemenView {

    public static final int MAX_MUSCLEMEN = 5;

    private Unbinder unbinder;

    @Inject
    MusclemenFragmentPresenter muscleFragmentPresenter;
    @BindView(R.id.recycler) RecyclerView recyclerView;
    @BindView(R.id.header_bar_title_text) TextView headerBarTitle;
    @BindView(R.id.add) TextView addView;
    @BindView(R.id.empty_view) LinearLayout emptyView;
    @BindView(R.id.empty_view_img) ImageView emptyImg;
    @BindView(R.id.empty_view_des) NormalTypeFaceTextView emptyDes;
    @BindView(R.id.back_icon) ImageView backIcon;

    /**
     * Null until init(List) runs; it holds ids as strings, so repeated ids collapse into one
     * entry.
     */
    private Set<String> userIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.musclemen_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void addListener() {
        // Calls getActivity().finish() directly, unlike finish(), which first checks for a
        // detached fragment.
        backIcon.setOnClickListener(v -> getActivity().finish());
        addView.setOnClickListener(v -> {
            // Copies the set into an ArrayList for the navigator; the list is empty if init(List)
            // has not run or no users were listed.
            ArrayList<String> userIdsArray = new ArrayList<>();
            if (userIds != null && userIds.size() > 0) {
                userIdsArray.addAll(userIds);
            }
            ((BaseActivity) getContext()).getNavigator().navigateToSearchMusclemen(getContext(), userIdsArray, true);
        });
    }

    private void initViewData() {
        DaggerMusclemenFragmentComponent.builder()
                .musclemenFragmentModule(new MusclemenFragmentModule(this))
                .build()
                .inject(this);

        headerBarTitle.setText(R.string.musclemen_manage);
        // The presenter must already be injected by the builder chain above, or this call would
        // hit a null field.
        muscleFragmentPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        muscleFragmentPresenter.detachView();
    }

    public static MusclemenFragment getCallingFragment() {
        return new MusclemenFragment();
    }

    @Override
    public void init(List<MusclemenFragmentPresenter.Item> userItems) {
        // An empty list hides the recycler and shows the placeholder image and text instead.
        if (userItems.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_message);
            emptyDes.setText(R.string.musclemen_empty_text);
        }else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are built on every call, replacing whatever the
            // recycler showed before.
            MusclemenAdapter mAdapter = new MusclemenAdapter(getActivity(), userItems);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            recyclerView.setAdapter(mAdapter);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Rebuilt on every call, so ids from an earlier list are dropped. Iteration order does not
        // matter for a set; for example, items with ids 7, 7 and 9 give {"7", "9"}.
        userIds = new HashSet<>();
        for (int i = userItems.size() - 1; i >= 0; i--) {
            userIds.add(String.valueOf(userItems.get(i).userId));
        }
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }
}
