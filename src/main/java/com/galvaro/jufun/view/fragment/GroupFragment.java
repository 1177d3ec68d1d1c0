/*
 * Shows groups as a two-column grid filled from Realm results. When the view is created, the
 * Dagger component injects the presenter and `init()` is called on it. The grid is then laid out
 * with even spacing, and a header placeholder and an earlier adapter are attached if they already
 * exist. The presenter pushes data through `updateGroupList`, which builds the adapter on the
 * first call and only refreshes it after that. The host supplies the toolbar and placeholder views
 * through the `LinkWithToolbar` methods. The placeholder must arrive before `onCreateView` to be
 * attached, while the toolbar is read on every scroll event.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.di.components.DaggerGroupFragmentComponent;
import com.galvaro.jufun.di.modules.GroupFragmentMoudle;
import com.galvaro.jufun.presenter.GroupFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.view.ToolBarUtils;
import com.galvaro.jufun.view.adapter.GroupAdapter;
import com.galvaro.jufun.view.customview.RecyclerViewHeader;
import com.galvaro.jufun.view.impl.GroupView;

import io.realm.RealmResults;

import javax.inject.Inject;

public class GroupFragment extends BaseFragment implements GroupView, ToolBarUtils.LinkWithToolbar {

    @BindView(R.id.group_recyclerview)
    RecyclerView recyclerView;
    private GroupAdapter groupAdapter;
    private Unbinder unbinder;
    @Inject
    GroupFragmentPresenter groupFragmentPresenter;
    private View toolbar;
    private View vPlaceHolder;
    /**
     * 14dp is converted to pixels once, when the class loads. It is used in full for outer edges
     * and halved for inner edges. If it comes to 42 px, the left item gets right 21 and the right
     * item gets left 21, so the middle gap is also 42.
     */
    private static final int BIG_MARGIN_SIZE = SystemUtils.dpToPx(14F);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.group_fragment, container, false);
        // Returning true consumes every touch on the root view, so touches stop here instead of
        // passing on to views behind the fragment.
        rootView.setOnTouchListener((v, event) -> true);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection has to come first, because the presenter field is null until `inject(this)`
        // sets it, and the next line uses it.
        DaggerGroupFragmentComponent.builder()
                .groupFragmentMoudle(new GroupFragmentMoudle(this))
                .build().inject(this);

        groupFragmentPresenter.init();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // In two columns, even adapter positions (0, 2, 4…) are the left column and odd
                // ones are the right column. A position of `NO_POSITION` (-1) gives a remainder of
                // -1, so it falls into the odd branch.
                int position = parent.getChildAdapterPosition(view);
                if(position%2==0)
                {
                    outRect.left=BIG_MARGIN_SIZE;
                    outRect.right= BIG_MARGIN_SIZE/2;
                }
                if(position%2!=0)
                {
                    outRect.left=BIG_MARGIN_SIZE/2;
                    outRect.right= BIG_MARGIN_SIZE;
                }
                    // Every item gets the full margin below it, whichever column it is in.
                    outRect.bottom=BIG_MARGIN_SIZE;
            }
        });
        // The placeholder is only attached if `setTopPlaceholder` ran before this point, and it
        // must be a `RecyclerViewHeader` for the cast to succeed.
        if (vPlaceHolder != null) {
            ((RecyclerViewHeader) vPlaceHolder).attachTo(recyclerView, true);
        }
        // The adapter field outlives the view, so when the view is recreated, the existing adapter
        // is set on the new `RecyclerView`.
        if (groupAdapter != null) {
            recyclerView.setAdapter(groupAdapter);
        }
    }

    private void addListener() {
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (toolbar != null) {
                            // Recomputes the toolbar background from the list's scroll state on
                            // each scroll, once a toolbar has been supplied.
                            ToolBarUtils.changeToolbarBackgroundBlurOrWhiteBaseToRV(recyclerView, toolbar);
                        }
                    }
                }
        );
    }

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static GroupFragment getCallingFragment() {
        return new GroupFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public Context getContext() {

        // Returns the host activity as the context, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void updateGroupList(RealmResults<RealmGroup> realmGroupRealmResults) {
        // Data that arrives while the fragment is detached is ignored.
        if (getActivity() != null) {
            // The first call wraps the given live `RealmResults` in a new adapter. Later calls
            // only call `notifyDataSetChanged`, so the adapter keeps showing the first results
            // object, and later arguments serve only as a refresh signal.
            if (groupAdapter == null) {
                groupAdapter = new GroupAdapter(getActivity(), realmGroupRealmResults);

                recyclerView.setAdapter(groupAdapter);
            } else {
                groupAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setToolbarBackgroundView(@NonNull View toolbar) {
        // Stored here and read in the scroll listener, so it can be supplied before or after the
        // view is created.
        this.toolbar = toolbar;
    }

    @Override
    public void setTopPlaceholder(@NonNull View vTopPlaceholder) {
        vPlaceHolder = vTopPlaceholder;
    }

}
