/*
 * Shows a scrolling game list under a header bar, with its data supplied by an injected presenter.
 * onCreateView inflates the layout and makes its root swallow all touches. It then binds views,
 * injects the presenter and calls init, and hooks the back button and scroll listener. The
 * presenter delivers data through updateGameData. The first call builds the adapter and recycler
 * setup, and later calls only replace the data. Each scroll recomputes the header background.
 * onDestroyView unbinds views, drops the adapter and detaches the presenter, so the next view
 * starts from a fresh adapter.
 */
package com.galvaro.jufun.view.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.response.GameBanner;
import com.galvaro.jufun.di.components.DaggerGameListCommonFragmentComponent;
import com.galvaro.jufun.di.modules.GameListCommonFragmentModule;
import com.galvaro.jufun.presenter.GameListCommonPresenter;
import com.galvaro.jufun.util.view.ToolBarUtils;
import com.galvaro.jufun.view.adapter.GameListCommonAdapter;
import com.galvaro.jufun.view.customview.RecyclerViewHeader;
import com.galvaro.jufun.view.impl.GameListCommonView;

import java.util.List;

import javax.inject.Inject;

public class GameListCommonFragment extends BaseFragment implements GameListCommonView {

    /**
     * Returns a new fragment on each call, with no arguments bundle set.
     */
    public static GameListCommonFragment getCallingFragment() {
        return new GameListCommonFragment();
    }

    @BindView(R.id.game_list_container)
    RelativeLayout gameListContainer;
    @BindView(R.id.game_recyclerview)
    RecyclerView gameRecyclerview;
    @BindView(R.id.header_view)
    ViewGroup headerView;
    @BindView(R.id.back_icon)
    ImageView imgBack;
    @BindView(R.id.header_bar_title_text)
    TextView tvTitle;
    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.v_placeholder)
    View vPlaceHolder;

    /**
     * Null until initViewData runs the Dagger component, so nothing may touch it before
     * onCreateView.
     */
    @Inject
    GameListCommonPresenter presenter;
    private GameListCommonAdapter adapter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.game_list_common_fragment, container, false);
        // Consume touches so they don't reach views underneath
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Must precede initViewData, which reads headerView, tvTitle and vPlaceHolder.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }


    private void initViewData() {
        // The component is built and injected anew each time a view is created, not once per
        // fragment.
        DaggerGameListCommonFragmentComponent.builder().gameListCommonFragmentModule
                (new GameListCommonFragmentModule(this)).build().inject(this);
        headerView.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.game_list);
        // Called only after inject, since presenter is null before that line.
        presenter.init();
        ((RecyclerViewHeader) vPlaceHolder).attachTo(gameRecyclerview, true);
    }

    private void addListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Registered on the bound recycler view, so it is dropped along with that view on destroy.
        gameRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header background is derived from the recycler's current scroll state on
                // every scroll event, not tracked incrementally.
                ToolBarUtils.changeToolbarBackgroundBlurOrWhiteBaseToRV(recyclerView, headerBackgroundView);
            }
        });
    }

    @Override
    public void updateGameData(List<Game> games, GameBanner gameBanner, Game bannerGame, boolean isHasNext) {
        // Only the first call for each view creates the adapter and sets up the recycler view. Later
        // calls only swap the data, so isHasNext is read only once per view.
        if (adapter != null) {
            adapter.setGames(games, gameBanner, bannerGame);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new GameListCommonAdapter(getActivity(), games, gameBanner, bannerGame, isHasNext);
            gameRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            gameRecyclerview.setItemAnimator(new DefaultItemAnimator());
            gameRecyclerview.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, so this guard avoids a crash in that
        // case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing the adapter makes the next updateGameData after view recreation take the setup
        // branch for the new recycler view.
        adapter = null;
        // Runs after the view is torn down.
        presenter.detachView();
    }

    @Override
    public void finish() {
        // The activity is null once the fragment is detached; finish is then a no-op.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
