/*
 * Shows one game's detail page: a square cover image, the game's name and description, and a list
 * of live feeds for that game that appears only once feeds arrive. The game comes from the
 * fragment arguments either as a serialized Game or as an id. With only an id, the game is read
 * from the local Realm store, and the game list is fetched from the server only when that read
 * finds nothing. As the content scrolls, the header bar's alpha and colors change, and the status
 * bar follows the game's background color. onCreateView must run initViewData before
 * initGameFeedData, because the feed manager is requested with the gameId that initViewData fills
 * in.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.request.ShowGameType;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.response.realm.RealmGame;
import com.galvaro.jufun.live.LiveFeedManager;
import com.galvaro.jufun.live.LiveFeedManagerFactory;
import com.galvaro.jufun.util.PatternUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.GameLiveListAdapter;
import com.galvaro.jufun.view.customview.CustomProgressBar;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.ObservableScrollView;
import com.galvaro.jufun.view.impl.GameRulesView;

import io.realm.Realm;

import java.util.List;

public class GameRulesFragment extends BaseFragment implements GameRulesView, View.OnClickListener {

    @BindView(R.id.back_icon)
    ImageView btnBack;
    @BindView(R.id.header_bar_title_text)
    TextView tvHeaderTitle;
    @BindView(R.id.game_cover)
    SimpleDraweeView gameCover;
    @BindView(R.id.game_des_title)
    KratosTextView gameDesTitle;
    @BindView(R.id.game_des)
    KratosTextView gameDes;

    @BindView(R.id.game_live_list_title)
    KratosTextView gameLiveListTitle;
    @BindView(R.id.game_live_list_recyclerView)
    RecyclerView gameLiveListRecyclerView;
    @BindView(R.id.content)
    RelativeLayout content;

    @BindView(R.id.header_background_view)
    View headerBackgroundView;

    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    private Unbinder unbinder;

    /**
     * Opened in initViewData and closed in onDestroyView; every main-thread query for the game
     * goes through this instance.
     */
    private LiveFeedManager liveFeedManager;
    private Realm mainThreadRealm;
    private Game game;
    /**
     * Comes from the argument Game, or from the "extra_key_game_id" int; Bundle.getInt returns 0
     * when that key is absent.
     */
    private int gameId;
    private GameLiveListAdapter gameLiveListAdapter;
    /**
     * Pixel height that divides scrollY in the header alpha formula.
     */
    private float headerBarHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.game_rules_view, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        initViewData();

        addListener();

        initGameFeedData();

        return rootView;
    }

    private void initGameFeedData() {

        // The live list stays hidden until the feed listener delivers a non-empty list.
        gameLiveListTitle.setVisibility(View.GONE);
        gameLiveListRecyclerView.setVisibility(View.GONE);

        headerBackgroundView.setBackgroundResource(R.color.translucent);

        ViewGroup.LayoutParams layoutParams = gameCover.getLayoutParams();
        // Sets the cover height to the screen width so the cover is square, matching the
        // width-by-width size requested in setGameContent.
        layoutParams.height = SystemUtils.getScreenWidthPx();
        gameCover.setLayoutParams(layoutParams);

        GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy genericDraweeHierarchy = genericDraweeHierarchyBuilder
                .setProgressBarImage(new CustomProgressBar())
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        gameCover.setHierarchy(genericDraweeHierarchy);

        // The listener ignores null or empty lists, so a list already shown stays visible. It also
        // skips delivery after the activity is gone or the views have been unbound.
        liveFeedManager = LiveFeedManagerFactory.getInstance().getFeedManager(FeedType.GAME, gameId);
        liveFeedManager.addOnGameFeedChangeListener(dataList -> {
            if (dataList != null && !dataList.isEmpty() && getActivity() != null && gameLiveListRecyclerView != null) {
                updateLiveDetailList(dataList, gameId);
            }
        });
        // The listener is registered before initData is called, so data delivered during initData
        // reaches it.
        liveFeedManager.initData();
    }

    private void addListener() {

        btnBack.setOnClickListener(this);

        // Fade the header in while scrolling, keeping its alpha between 0.45 and 1
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Alpha grows linearly from 0.45 and reaches 1 once scrollY is 0.55 times
            // headerBarHeight. For example, with a 100 px bar, scrollY 30 gives 0.30 + 0.45 =
            // 0.75, and scrollY 80 gives 1.25, which is clamped to 1.
            float alpha = (float) scrollY / headerBarHeight + 0.45f;
            if (alpha > 1) {
                alpha = 1;
            } else if (alpha < 0.45f) {
                alpha = 0.45f;
            }
            // Any scroll away from the top switches to dark icons on a white header. Back at
            // scrollY 0 the header turns translucent again with white icons and the game's color.
            // The host activity must be a BaseActivity, because of the cast.
            if (scrollY > 0) {
                btnBack.setColorFilter(getResources().getColor(R.color.black));
                headerBackgroundView.setBackgroundResource(R.color.opacity_9_white);
                headerBackgroundView.setAlpha(alpha);
                tvHeaderTitle.setTextColor(0xff000000);

                ((BaseActivity) getActivity()).setStatusBar(BaseActivity.StatusBarType.GAME_RULE,
                        getResources().getColor(R.color.white), 1);

            } else {
                btnBack.setColorFilter(getResources().getColor(R.color.white));

                headerBackgroundView.setBackgroundResource(R.color.translucent);
                tvHeaderTitle.setTextColor(0xffffffff);

                // The color is parsed only after the regex check, since Color.parseColor throws
                // IllegalArgumentException on a string it cannot read.
                if (game != null && PatternUtils.matchesColorStringRegularExpression(game.getBackgroundColor())) {
                    content.setBackgroundColor(Color.parseColor(game.getBackgroundColor()));
                    ((BaseActivity) getActivity()).setStatusBar(BaseActivity.StatusBarType.GAME_RULE,
                            Color.parseColor(game.getBackgroundColor()), 1);
                } else {
                    ((BaseActivity) getActivity()).setStatusBar(BaseActivity.StatusBarType.GAME_RULE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener. Other ids fall through to the
        // default case and are ignored.
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            default:
                break;
        }
    }

    private void initViewData() {
        // getDimension returns the value already converted to pixels, as a float.
        headerBarHeight = getResources().getDimension(R.dimen.bottom_tab_bar_height);

        mainThreadRealm = Realm.getDefaultInstance();

        Bundle bundle = getArguments();
        // A serialized Game takes precedence over a plain id. The fragment needs non-null
        // arguments here, as set by getCallingFragment.
        if (bundle.getSerializable("extra_key_game_info") != null) {
            game = (Game) bundle.getSerializable("extra_key_game_info");
            gameId = game.getId();
            setGameContent();
        } else {
            gameId = bundle.getInt("extra_key_game_id");
            updateGame();
        }


    }

    private void updateGame() {
        // Reads the cache first, so the network is used only when no RealmGame with this id is
        // stored.
        RealmGame realmGame = mainThreadRealm.where(RealmGame.class).equalTo("id", gameId).findFirst();
        if (realmGame != null) {
            game = Game.realmValueOf(realmGame);
            setGameContent();
        } else {
            // Fetches the whole game list, stores it, and then looks the id up again. The failure
            // callback does nothing, so on error the page keeps no game content.
            DataClient.getGameList(ShowGameType.GAME_DES_PAGE, data -> {
                if (data != null && data.getGames() != null) {
                    // A separate Realm instance is opened and closed just for the write.
                    // copyToRealmOrUpdate upserts each game by primary key, so games already
                    // stored are overwritten rather than duplicated.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    Stream.of(data.getGames()).forEach(gameItem -> realm.copyToRealmOrUpdate(gameItem.getRealmData()));
                    realm.commitTransaction();
                    realm.close();

                    // Views are unbound once the fragment's view is destroyed
                    if (tvHeaderTitle != null) {
                        // onDestroyView unbinds the views before it closes mainThreadRealm, so
                        // this null check also keeps the query off a closed instance. If the id is
                        // not among the fetched games, nothing is shown.
                        RealmGame newRealmGame = mainThreadRealm.where(RealmGame.class).equalTo("id", gameId).findFirst();
                        if (newRealmGame != null) {
                            game = Game.realmValueOf(newRealmGame);
                            setGameContent();
                        }
                    }
                }
            }, (code, status, response) -> {

            });
        }

    }

    private void setGameContent() {

        assert game != null;

        // Prefers the detail cover and falls back to the regular cover when the detail cover is
        // null or empty. Either image is requested at screen width by screen width.
        if (TextUtils.isEmpty(game.getDetailCover())) {
            SimpleDraweeRequestUtils.showGameRulesCoverImage(getContext(), game.getGameCover(), gameCover,
                    SystemUtils.getScreenWidthPx(), SystemUtils.getScreenWidthPx());
        } else {
            SimpleDraweeRequestUtils.showGameRulesCoverImage(getContext(), game.getDetailCover(), gameCover,
                    SystemUtils.getScreenWidthPx(), SystemUtils.getScreenWidthPx());
        }
        tvHeaderTitle.setText(game.getName());
        if (PatternUtils.matchesColorStringRegularExpression(game.getBackgroundColor())) {
            content.setBackgroundColor(Color.parseColor(game.getBackgroundColor()));

            ((BaseActivity) getActivity()).setStatusBar(BaseActivity.StatusBarType.GAME_RULE,
                    Color.parseColor(game.getBackgroundColor()), 1);
        } else {
            ((BaseActivity) getActivity()).setStatusBar(BaseActivity.StatusBarType.GAME_RULE);
        }

        // The description title is the game name followed by the game_des string resource.
        gameDesTitle.setText(game.getName() + getResources().getString(R.string.game_des));
        gameDes.setText(game.getDescription());
    }

    /**
     * Called from the feed listener. The first non-empty list creates the adapter and configures
     * the RecyclerView once. Later lists only replace the adapter's data and redraw. A null or
     * empty list hides the section.
     */
    public void updateLiveDetailList(List<Feed> dataList, int gameId) {
        if (dataList != null && !dataList.isEmpty()) {
            gameLiveListTitle.setVisibility(View.VISIBLE);
            gameLiveListRecyclerView.setVisibility(View.VISIBLE);

            if (gameLiveListAdapter != null) {
                gameLiveListAdapter.setGameFeeds(dataList);
                gameLiveListAdapter.notifyDataSetChanged();
            } else {
                gameLiveListAdapter = new GameLiveListAdapter(getActivity(), dataList, gameId);
                gameLiveListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                gameLiveListRecyclerView.setItemAnimator(new DefaultItemAnimator());
                gameLiveListRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                gameLiveListRecyclerView.setAdapter(gameLiveListAdapter);
            }
        } else {
            gameLiveListTitle.setVisibility(View.GONE);
            gameLiveListRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        // The adapter belongs to the destroyed RecyclerView; a recreated view builds a new one.
        gameLiveListAdapter = null;
        // Closes the instance opened in initViewData. Any later query on mainThreadRealm would use
        // a closed Realm.
        mainThreadRealm.close();
    }

    /**
     * The bundle must hold either "extra_key_game_info" or "extra_key_game_id", because
     * initViewData reads one of them.
     */
    public static GameRulesFragment getCallingFragment(Bundle bundle) {
        GameRulesFragment gameRulesFragment = new GameRulesFragment();
        gameRulesFragment.setArguments(bundle);
        return gameRulesFragment;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
