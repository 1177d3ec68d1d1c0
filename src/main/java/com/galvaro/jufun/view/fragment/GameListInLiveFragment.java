/*
 * Shows the list of games as an overlay panel inside a live room and removes itself when the user
 * presses back or taps the container outside the list. getCallingFragment packs the game id, room
 * id and viewer role into the arguments, and onCreateView binds the views, injects the presenter,
 * reads those arguments and calls the presenter's init with the room id. updateGameData builds the
 * list adapter on its first call and only swaps data on later calls. closeBySelf and onDestroyView
 * undo the setup: the fragment is removed, a GameFragmentEvent(false) is posted, and the views,
 * the back listener and the presenter are released.
 */
package com.galvaro.jufun.view.fragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmLiveInGame;
import com.galvaro.jufun.di.components.DaggerGameListInLiveFragmentComponent;
import com.galvaro.jufun.di.modules.GameListInLiveFragmentModule;
import com.galvaro.jufun.event.GameFragmentEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.GameListInLivePresenter;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.GameGridAdapter;
import com.galvaro.jufun.view.customview.decoration.SpacesItemDecoration;
import com.galvaro.jufun.view.impl.GameListView;

import io.realm.RealmResults;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GameListInLiveFragment extends BaseFragment implements GameListView {

    /**
     * Starts at -1 but is overwritten in initViewData; Bundle.getInt yields 0, not -1, if the key
     * is absent.
     */
    private int currentPlayGameId = -1;
    /**
     * Rebuilt from the enum name stored by getCallingFragment; Enum.valueOf throws if that string
     * is null or is not a constant name.
     */
    private UserLiveCharacterType userLiveCharacterType;
    /**
     * Stays null until the first updateGameData call, which creates it once; later calls reuse it.
     */
    private GameGridAdapter gameGridAdapter;
    private Unbinder unbinder;

    /**
     * Argument keys shared by getCallingFragment (writer) and initViewData (reader), so both sides
     * must use the same constants.
     */
    private final static String ROOM_ID = "room_id";
    private final static String LIVE_USER_TYPE = "live_user_type";
    private final static String LIVE_GAME_ID = "live_game_id";

    @BindView(R.id.game_recyclerview)
    RecyclerView gameRecyclerview;

    @BindView(R.id.game_list_container)
    RelativeLayout gameListContainer;

    @Inject
    GameListInLivePresenter gameListFragmentPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.game_list_in_live_fragment, container, false);
        // Binding has to happen before initViewData, which already touches gameListContainer.
        unbinder = ButterKnife.bind(this, rootView);

        initViewData();

        addListener();

        return rootView;
    }

    private void initViewData() {
        // Injection must come before the presenter's init call below, or gameListFragmentPresenter
        // would still be null.
        DaggerGameListInLiveFragmentComponent
                .builder()
                .gameListInLiveFragmentModule(new
                        GameListInLiveFragmentModule(this))
                .build().inject(this);


        Bundle bundle = getArguments();
        userLiveCharacterType = UserLiveCharacterType.valueOf(bundle.getString(LIVE_USER_TYPE));
        currentPlayGameId = bundle.getInt(LIVE_GAME_ID);
        String roomId = bundle.getString(ROOM_ID);
        gameListFragmentPresenter.init(roomId);

        // Lets the list's children take focus first, with the container getting it only if none
        // do.
        gameListContainer.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    private void addListener() {
        ((BaseActivity) getActivity()).addOnBackPressedListener(onBackPressedListener);

        // Children see touches first, so this gets only touches that land outside the list;
        // returning true consumes them so nothing behind the overlay reacts, and a finger lift
        // closes the panel.
        gameListContainer.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                closeBySelf();
            }
            return true;
        });
    }

    /**
     * roomId, the viewer role and the current game id reach the adapter only when it is first
     * built; later calls replace only the game results.
     */
    @Override
    public void updateGameData(RealmResults<RealmLiveInGame> realmGames, String roomId) {
        if (gameGridAdapter != null) {
            gameGridAdapter.setRealmGames(realmGames);
            gameGridAdapter.notifyDataSetChanged();
        } else {
            gameGridAdapter = new GameGridAdapter(getActivity(),
                    realmGames,
                    userLiveCharacterType,
                    currentPlayGameId, roomId);
            // Layout manager, animator, spacing and adapter are set only on the first call, so
            // decorations are not stacked on repeated updates.
            gameRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            gameRecyclerview.setItemAnimator(new DefaultItemAnimator());
            gameRecyclerview.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.big_margin_size)));
            gameRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            gameRecyclerview.setAdapter(gameGridAdapter);
        }

        // The null check on gameRecyclerview covers calls that arrive after unbind has cleared the
        // field.
        if (realmGames != null && !realmGames.isEmpty() && gameRecyclerview != null) {
            // Posting defers the width change until the view's current layout pass; for example, a
            // 200px item width and a 10px margin give a 220px wide list.
            gameRecyclerview.post(() -> {
                // Checked again because the view may be unbound between posting and running.
                if (gameRecyclerview != null) {
                    ViewGroup.LayoutParams layoutParams = gameRecyclerview.getLayoutParams();
                    layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.game_item_in_live_width)
                            + getResources().getDimensionPixelOffset(R.dimen.big_margin_size) * 2;// 两边各一个边距

                    gameRecyclerview.setLayoutParams(layoutParams);
                }
            });
            gameRecyclerview.setVisibility(View.VISIBLE);
        } else {
            gameRecyclerview.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (onBackPressedListener != null) {
            ((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
        }

        gameListFragmentPresenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void closeBySelf() {
        // Without a fragment manager nothing is removed and no event is posted.
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            // A zero enter animation and a slide-out exit: only the leaving panel is animated.
            fragmentTransaction.setCustomAnimations(0, R.anim.slide_out_to_right);
            fragmentTransaction.remove(this);
            // Allows removal even after the activity has saved its state, where commit would
            // throw.
            fragmentTransaction.commitAllowingStateLoss();
            EventBus.getDefault().post(new GameFragmentEvent(false));
        }
    }

    /**
     * Stores the role as its enum name so initViewData can restore it with valueOf.
     */
    public static GameListInLiveFragment getCallingFragment(UserLiveCharacterType yesBroadcaster, int currentPlayGameId, String roomId) {
        GameListInLiveFragment gameListInLiveFragment = new GameListInLiveFragment();

        Bundle bundle = new Bundle();

        bundle.putInt(LIVE_GAME_ID, currentPlayGameId);
        bundle.putString(ROOM_ID, roomId);
        bundle.putString(LIVE_USER_TYPE, yesBroadcaster.name());
        gameListInLiveFragment.setArguments(bundle);

        return gameListInLiveFragment;
    }
    /**
     * Created with the fragment, so it exists before addListener registers it; it closes the panel
     * and returns true.
     */
    OnBackPressedListener onBackPressedListener = () -> {
        closeBySelf();
        return true;
    };
}
