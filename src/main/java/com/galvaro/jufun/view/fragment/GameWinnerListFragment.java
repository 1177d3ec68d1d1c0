/*
 * Shows a list of game winners for one winner type and asks for more when the user scrolls to the
 * very bottom. Dagger injects a presenter built around this fragment as its view. The presenter
 * reads the winner type code from the arguments and calls updateList with winners and a has-next
 * flag. The first updateList call creates the adapter. Later calls swap its data. The presenter is
 * detached when the view is destroyed and when finish runs.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.GameWinner;
import com.galvaro.jufun.di.components.DaggerGameWinnerListFragmentComponent;
import com.galvaro.jufun.di.modules.GameWinnerListFragmentModule;
import com.galvaro.jufun.presenter.GameWinnerListFragmentPresenter;
import com.galvaro.jufun.view.activity.WinnerListActivity;
import com.galvaro.jufun.view.adapter.GameWinnerItemAdapter;
import com.galvaro.jufun.view.impl.GameWinnerListView;

import java.util.List;

import javax.inject.Inject;

public class GameWinnerListFragment extends BaseFragment implements GameWinnerListView {

    /**
     * Argument key for the int code of the WinnerType, written by getCallingFragment.
     */
    public final static String EXTRA_KEY_WINNER_TYPE = "extra_key_winner_type";

    @BindView(R.id.game_winner_list_recycler_view)
    RecyclerView gameWinnerListRecyclerView;

    @Inject
    GameWinnerListFragmentPresenter presenter;

    private GameWinnerItemAdapter gameWinnerItemAdapter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.game_winner_list_fragment, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        initViewData();

        addListener();

        return rootView;
    }

    private void initViewData() {
        // Injection must happen before presenter.init, because the presenter field is null until
        // then.
        DaggerGameWinnerListFragmentComponent.builder().gameWinnerListFragmentModule(new
                GameWinnerListFragmentModule(this)).build().inject(this);
        presenter.init(getArguments());
    }

    private void addListener() {
        gameWinnerListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops. Two conditions must hold: the last
                // laid-out child is the adapter's last item, and its bottom equals the
                // RecyclerView's bottom exactly. For example, with 20 items, position 19 must be
                // laid out. If the last laid-out position is 18, nothing loads, and a last row
                // that is cut off also does not load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load the next page once the list is scrolled to its very bottom
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int lastPosition = layoutManager.getPosition(layoutManager.getChildAt
                                (layoutManager.getChildCount() - 1));
                        if (lastPosition == layoutManager.getItemCount() - 1) {
                            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() -
                                    1);
                            if (lastChild.getBottom() == recyclerView.getBottom()) {
                                presenter.updateList(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void updateList(WinnerListActivity.WinnerType winnerType, List<GameWinner> winners, boolean isHasNext) {
        if (gameWinnerItemAdapter == null) {
            gameWinnerItemAdapter = new GameWinnerItemAdapter(getContext(), winners, isHasNext,
                    winnerType);
            gameWinnerListRecyclerView.setItemAnimator(new DefaultItemAnimator());
            gameWinnerListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            gameWinnerListRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            gameWinnerListRecyclerView.setAdapter(gameWinnerItemAdapter);
        } else {
            gameWinnerItemAdapter.setWinners(winners, isHasNext);
            gameWinnerItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        // Stops the presenter from reaching this view once its views are unbound.
        presenter.detachView();
    }

    public static GameWinnerListFragment getCallingFragment(WinnerListActivity.WinnerType
                                                                    winnerType) {
        GameWinnerListFragment gameWinnerListFragment = new GameWinnerListFragment();
        Bundle bundle = new Bundle();
        // Only the type's code is stored, so the argument is a plain int.
        bundle.putInt(EXTRA_KEY_WINNER_TYPE, winnerType.getCode());
        gameWinnerListFragment.setArguments(bundle);
        return gameWinnerListFragment;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so the adapter gets null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        // Detaches the presenter even when no activity was attached to finish.
        presenter.detachView();
    }
}
