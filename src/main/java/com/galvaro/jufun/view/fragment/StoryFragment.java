/*
 * Shows one story card at a time, with its author header, praise controls and action menus that
 * depend on who owns the story, and passes loading and actions to an injected StoryPresenter.
 * onCreateView binds the views, injects and initializes the presenter, fills the menus and the
 * icon list, and then wires click handlers that call presenter methods. The presenter answers
 * through StoryView callbacks such as receiveLiveStory, networkError and delLiveStory. These
 * replace the stored storyModle and switch the loading, reload, header and empty views. When a
 * card is removed, the fragment either requests another story or shows an empty view, which it
 * inflates only once.
 */
package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.StoryModle;
import com.galvaro.jufun.data.api.response.realm.RealmAttitudeIcon;
import com.galvaro.jufun.di.components.DaggerStoryFragmentComponent;
import com.galvaro.jufun.di.modules.StoryFragmentModule;
import com.galvaro.jufun.presenter.StoryPresenter;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.IconAdapter;
import com.galvaro.jufun.view.customview.BottomTipLayout;
import com.galvaro.jufun.view.customview.PraiseView;
import com.galvaro.jufun.view.customview.StoryCardView;
import com.galvaro.jufun.view.customview.StoryPraiseView;
import com.galvaro.jufun.view.impl.StoryView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.RealmResults;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class StoryFragment extends BaseFragment implements StoryView {

    @BindView(R.id.story_move_view)
    ImageView storyMoreView;

    @BindView(R.id.story_back_view)
    View backView;

    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;

    @BindView(R.id.nick_view)
    TextView nickView;
    @BindView(R.id.createtime_view)
    TextView createTimeView;
    @BindView(R.id.next_layout)
    View nextLayout;

    @BindView(R.id.story_card_view)
    StoryCardView storyCardView;
    @BindView(R.id.current_user_layout)
    BottomTipLayout currentUserLayout;
    @BindView(R.id.other_user_layout)
    BottomTipLayout otherUserLayout;

    @BindView(R.id.empty_view_stub)
    ViewStub emptyViewStub;
    /**
     * Holds the views inside emptyViewStub. It stays null until showEmptyView first inflates the
     * stub.
     */
    private EmptyView emptyView;

    @Inject
    StoryPresenter storyPresenter;

    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.reload_view)
    ImageView reloadView;

    @BindView(R.id.unread_story_count_view)
    TextView countTextView;

    @BindView(R.id.icon_recyclerview)
    RecyclerView iconRecyclerView;

    @BindView(R.id.praise_view) TextView praiseView;

    @BindView(R.id.praise_display_view) PraiseView praiseDisplayView;

    private IconAdapter iconAdapter;

    /**
     * The story now on screen, replaced by each receiveLiveStory or receiveLiveStoryInfo call. It
     * is null before the first one arrives, which is why the menu and profile click handlers check
     * it first.
     */
    private StoryModle storyModle;
    /**
     * True when the current story's getSystem() equals 1. Such a story hides the header and the
     * praise button, and cleanScreen leaves the screen unchanged for it.
     */
    private boolean systemStory = false;

    @BindView(R.id.story_praise_view) StoryPraiseView storyPraiseView;

    @BindView(R.id.message_tip_textview) TextView messageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.story_fragment, container, false);
        // Views must be bound before initView and addListener touch them. initData must run before
        // addListener because the click lambdas call the storyPresenter it injects.
        ButterKnife.bind(this, rootView);
        initData();
        initView();
        addListener();
        return rootView;
    }

    @Override public void onStop() {
        super.onStop();
        storyPresenter.fragmentStop();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is gone at this point, so the presenter is detached and stops
        // delivering results to these views.
        storyPresenter.detachView();
    }

    @Override public void getAttitudeIcons(RealmResults<RealmAttitudeIcon> realmAttitudeIcons) {
        // The adapter needs a Context, so results that arrive after the fragment has left its
        // activity are dropped.
        if (getActivity() == null)
            return;
        iconAdapter = new IconAdapter(getActivity(), realmAttitudeIcons);
        iconRecyclerView.setAdapter(iconAdapter);
    }

    @Override public void praiseStory(RealmAttitudeIcon realmAttitudeIcon) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) praiseDisplayView.getLayoutParams();
        int top = SystemUtils.dpToPx(55);
        int viewWidth = SystemUtils.dpToPx(120);

        // The integer percentage is multiplied before dividing so precision is not lost. For
        // example, with a 1080 px screen, a 120dp width of 360 px and a random value of 50, the
        // margin is 50*720/100 = 360 px. The random value stays below 100, so the view never
        // passes the right edge.
        int marginLeft = new Random().nextInt(100) * (SystemUtils.getScreenWidthPx() - viewWidth) ;
        marginLeft = marginLeft / 100;
        // Same scheme vertically: a random 0 to 99 percent of the screen height minus 230dp, which
        // is then shifted down by the fixed 55dp top offset.
        int marginTop =  new Random().nextInt(100) * (SystemUtils.getScreenHeightPx() -  SystemUtils.dpToPx(230));
        marginTop = marginTop / 100;

        marginTop = top + marginTop;
        layoutParams.topMargin = marginTop;
        layoutParams.leftMargin = marginLeft;

        praiseDisplayView.setData(realmAttitudeIcon);
        // nextInt(40) - 20 tilts the view by a whole number of degrees from -20 to 19.
        praiseDisplayView.setRotation(new Random().nextInt(40) - 20);
        praiseDisplayView.setLayoutParams(layoutParams);
        praiseDisplayView.setVisibility(View.VISIBLE);
    }

    public void initData() {
        DaggerStoryFragmentComponent.builder()
                .storyFragmentModule(new StoryFragmentModule(this))
                .build()
                .inject(this);

        // The fragment arguments go to the presenter, which decides which story or stories to
        // load.
        storyPresenter.init(getArguments());
    }

    public void initView() {
        List<Integer> currentContentList =
                Arrays.asList(R.string.save_to_album, R.string.delete_story,
                        R.string.cancel_text);
        List<Integer> currentColorList = Arrays.asList(R.color.mid_black, R.color.main_pink,
                R.color.mid_black);
        // Each text and color list has the same length and order. The click listeners in
        // addListener depend on these positions: 0 save, 1 delete, 2 cancel for the owner, and 0
        // report, 1 cancel for other users.
        currentUserLayout.setData(currentContentList, currentColorList);

        List<Integer> otherContentList = Arrays.asList(R.string.report_content, R.string.cancel_text);
        List<Integer> otherColorList = Arrays.asList(R.color.mid_black, R.color.mid_black);
        otherUserLayout.setData(otherContentList, otherColorList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iconRecyclerView.setLayoutManager(linearLayoutManager);

        iconRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                // Adds a big_margin_size gap to the right of every icon in the horizontal list.
                outRect.right = getResources().getDimensionPixelSize(R.dimen.big_margin_size);
            }
        });
    }

    private void addListener() {
        nextLayout.setOnClickListener(v -> storyCardView.nextStory());

        backView.setOnClickListener(v -> getActivity().finish());

        storyCardView.addRemoveCardListener(new StoryCardView.RemoveCardListner() {
            @Override public void onRemoveCard() {
                // A removal can finish after the activity is gone, and the view changes below
                // would then be pointless. When the presenter is browsing the user's own stories,
                // another story is always requested.
                if (getActivity() == null)
                    return;
                //get story
                if (storyPresenter.isGetMineStory()) {
                    loadingView.setVisibility(View.VISIBLE);
                    reloadView.setVisibility(View.GONE);
                    storyPraiseView.clearCanvas(true);
                    storyPresenter.getStory();
                    praiseDisplayView.setVisibility(View.GONE);
                } else {
                    // For other users' stories, another story is requested only while more than
                    // one unread story is reported, or when the current one is a system story.
                    // Otherwise the empty view replaces the card.
                    if (storyModle.getUnread() > 1 || storyModle.getStory().getSystem() == 1) {
                        loadingView.setVisibility(View.VISIBLE);
                        reloadView.setVisibility(View.GONE);
                        praiseDisplayView.setVisibility(View.GONE);
                        storyPraiseView.clearCanvas(true);
                        storyPresenter.getStory();
                    } else {
                        showEmptyView();
                    }
                }
            }

            @Override public void onRemoveProp(float prop) {
                // Slides the next button and the more button down as the card is dragged away. For
                // example, prop 0.5 moves them 30dp. initUserData resets both to 0.
                nextLayout.setTranslationY(SystemUtils.dpToPx(60) * prop);
                storyMoreView.setTranslationY(SystemUtils.dpToPx(60) * prop);
            }
        });

        storyMoreView.setOnClickListener(v -> {
            if (storyModle == null)
                return;
            // The owner of the story gets the save and delete menu, and anyone else gets the
            // report menu. Only one of the two is visible at a time.
            if (storyModle.getStory().getUserId() == KratosApplication.getUserData().getUserId()) {
                currentUserLayout.setVisibility(View.VISIBLE);
                otherUserLayout.setVisibility(View.GONE);
            } else {
                currentUserLayout.setVisibility(View.GONE);
                otherUserLayout.setVisibility(View.VISIBLE);
            }
        });

        avatarView.setOnClickListener(v -> {
            // Opens the author's profile only for another user's story. A tap on the user's own
            // avatar does nothing.
            if (storyModle != null
                    && storyModle.getStory().getUserId() != KratosApplication.getUserData()
                    .getUserId()) {
                ((BaseActivity) getActivity()).getNavigator()
                        .navigatePlayBackToOtherProfileFromId(getActivity(),
                                storyModle.getStory().getUserId(), "");
            }
        });

        nickView.setOnClickListener(v -> {
            if (storyModle != null
                    && storyModle.getStory().getUserId() != KratosApplication.getUserData()
                    .getUserId()) {
                ((BaseActivity) getActivity()).getNavigator()
                        .navigatePlayBackToOtherProfileFromId(getActivity(),
                                storyModle.getStory().getUserId(), "");
            }
        });

        reloadView.setOnClickListener(v -> {
            // With no network the tap is ignored and the reload icon stays visible. Otherwise the
            // icon changes to the loading view and the story is requested again.
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                reloadView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                storyPresenter.getStory();
            }
        });

        currentUserLayout.addClickListener(pos -> {
            switch (pos) {
                case 0: //save photo
                    storyPresenter.savePhoth();
                    break;
                case 1: //delete story
                    storyPresenter.delLiveStory();
                    break;
                case 2: //cancel
                    currentUserLayout.setVisibility(View.GONE);
                    break;
            }
        });

        otherUserLayout.addClickListener(pos -> {
            switch (pos) {
                case 0: //report
                    storyPresenter.report();
                    break;
                case 1: //cancel
                    otherUserLayout.setVisibility(View.GONE);
                    break;
            }
        });

        praiseView.setOnClickListener(v -> {
            // The attitude picker toggles only while the story has not been praised. Opening it
            // also hides any praise animation still on screen.
            if (!storyPresenter.isPraise()) {
                selected = !selected;
                if (selected) {
                    praiseView.setBackgroundResource(R.drawable.story_next_shape);
                    praiseView.setTextColor(getResources().getColor(R.color.opacity_5_white));
                    iconRecyclerView.setVisibility(View.VISIBLE);
                    praiseDisplayView.setVisibility(View.GONE);
                } else {
                    praiseView.setBackgroundResource(R.drawable.praise_shape);
                    praiseView.setTextColor(getResources().getColor(R.color.opacity_8_black));
                    iconRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Whether the icon picker is open. Each new story from receiveLiveStory resets it to false.
     */
    private boolean selected = false;

    @Override public void receiveLiveStory(StoryModle storyModle) {
        this.storyModle = storyModle;
        if (storyModle != null) {
            // Each new story starts with the picker closed and the praise button in its default
            // look.
            selected = false;
            praiseView.setBackgroundResource(R.drawable.praise_shape);
            praiseView.setTextColor(getResources().getColor(R.color.opacity_8_black));
            iconRecyclerView.setVisibility(View.GONE);
            // A system story has no praise button. For any other story, the label shows whether
            // the presenter already records a praise.
            systemStory = storyModle.getStory().getSystem() == 1;
            if (systemStory) {
                praiseView.setVisibility(View.GONE);
            } else {
                praiseView.setVisibility(View.VISIBLE);
                if (storyPresenter.isPraise()) {
                    praiseView.setText(R.string.already_praise);
                } else {
                    praiseView.setText(R.string.praise);
                }
            }

            // Must run after systemStory is updated, because it hides or shows the header based on
            // that flag.
            cleanScreenWhenSystemStory();

            initUserData();

            storyPraiseView.setIcon(storyModle.getAttitudesList());

        } else {
            // A null story means nothing is left to show.
            showEmptyView();
        }
    }

    @Override public void receiveLiveStoryInfo(StoryModle storyModle) {
        this.storyModle = storyModle;
        if (storyModle != null) {
            praiseView.setBackgroundResource(R.drawable.praise_shape);
            praiseView.setTextColor(getResources().getColor(R.color.opacity_8_black));
            iconRecyclerView.setVisibility(View.GONE);
            // The button is made visible here, but initUserDataWhenGetStoryInfo then hides it
            // again when the story belongs to the current user.
            systemStory = storyModle.getStory().getSystem() == 1;

            praiseView.setVisibility(View.VISIBLE);
            if (storyPresenter.isPraise()) {
                praiseView.setText(R.string.already_praise);
            } else {
                praiseView.setText(R.string.praise);
            }

            initUserDataWhenGetStoryInfo();

            storyPraiseView.setIcon(storyModle.getAttitudesList());

        } else {
            showEmptyView();
        }
    }

    private void initUserDataWhenGetStoryInfo() {
        storyCardView.setStory(storyModle.getStory());
        // In this single-story mode, swiping between cards is disabled and the next button is
        // hidden.
        storyCardView.forbidScorll(true);
        if (storyModle.getStory().getUserId() == KratosApplication.getUserData().getUserId()) {
            praiseView.setVisibility(View.GONE);
        } else {
            praiseView.setVisibility(View.VISIBLE);
        }
        avatarView.setImageURI(Uri.parse(storyModle.getStory().getUserAvatar()));
        nextLayout.setVisibility(View.GONE);
        nickView.setText(storyModle.getStory().getUserNickName());
        createTimeView.setText(storyModle.getStory().getDuration());
        storyMoreView.setTranslationY(0);
    }

    private void initUserData() {
        storyCardView.setStory(storyModle.getStory());

        // System stories keep their header hidden, so only the card content is updated.
        if (!systemStory) {
            if (storyModle.getStory().getUserId() == KratosApplication.getUserData().getUserId()) {
                praiseView.setVisibility(View.GONE);
            } else {
                praiseView.setVisibility(View.VISIBLE);
            }
            avatarView.setImageURI(Uri.parse(storyModle.getStory().getUserAvatar()));
            // The unread badge is shown only for a positive count. Zero or a negative value hides
            // it.
            if (storyModle.getUnread() > 0) {
                countTextView.setText(String.valueOf(storyModle.getUnread()));
                countTextView.setVisibility(View.VISIBLE);
            } else {
                countTextView.setVisibility(View.GONE);
            }

            nickView.setText(storyModle.getStory().getUserNickName());
            createTimeView.setText(storyModle.getStory().getDuration());
            // Puts back the buttons that onRemoveProp slid away during the previous card's
            // removal.
            nextLayout.setTranslationY(0);
            storyMoreView.setTranslationY(0);
        }
    }

    @Override public void receiveSystem(long systemTime) {
    }

    @Override public void networkError() {
        // Replaces the loading view with the reload icon, so the user can retry from its click
        // handler.
        Toast.showShortToast(R.string.net_connect_error_title);
        loadingView.setVisibility(View.GONE);
        reloadView.setVisibility(View.VISIBLE);
    }

    @Override public void delLiveStory() {
        // Moving to the next card goes through the same removal path as a swipe, so a new story is
        // requested or the empty view appears.
        storyCardView.nextStory();
        currentUserLayout.setVisibility(View.GONE);
    }

    @Override public void saved() {
        currentUserLayout.setVisibility(View.GONE);
    }

    @Override public void reported() {
        otherUserLayout.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        // Inflates the empty layout on first use. The views that overlay the card are then hidden
        // so only the empty state remains.
        initEmptyView();
        emptyView.emptyLayout.setVisibility(View.VISIBLE);
        nextLayout.setVisibility(View.GONE);
        storyMoreView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    private void initEmptyView() {
        // ViewStub.inflate removes the stub from its parent and cannot run twice, so the holder
        // created here is reused on later calls.
        if (emptyView == null) {
            View view = emptyViewStub.inflate();
            emptyView = new EmptyView(view);
        }
    }

    @Override public void downloadDataSuccess() {
        loadingView.setVisibility(View.GONE);
    }

    @Override public void cleanScreen(boolean cleanScreen) {
        // System stories already have their header hidden by cleanScreenWhenSystemStory, so the
        // request is ignored for them. Otherwise the back button is hidden together with the rest
        // of the header.
        if (!systemStory) {
            int visible = cleanScreen ? View.GONE : View.VISIBLE;
            backView.setVisibility(visible);
            avatarView.setVisibility(visible);
            nickView.setVisibility(visible);
            storyMoreView.setVisibility(visible);
            createTimeView.setVisibility(visible);
            nextLayout.setVisibility(visible);
        }
    }

    private void cleanScreenWhenSystemStory() {
        // The back button is not touched here, so it stays available for system stories.
        int visible = systemStory ? View.GONE : View.VISIBLE;
        avatarView.setVisibility(visible);
        nickView.setVisibility(visible);
        storyMoreView.setVisibility(visible);
        createTimeView.setVisibility(visible);
        nextLayout.setVisibility(visible);
    }

    @Override public void showMessageView() {
        messageView.setVisibility(View.VISIBLE);
        // Moves the tip down 20 px and back with a bounce over 2000 ms, then hides it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(messageView, "translationY", 0, 20);
        animator.setDuration(2000);
        animator.setInterpolator(new BounceInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {
                // The tip is hidden only while the fragment is still attached.
                if (!isDetached())
                    messageView.setVisibility(View.GONE);
            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Separate holder for the views inside emptyViewStub. Those views do not exist when the
     * fragment itself is bound, so they are bound once the stub is inflated.
     */
    class EmptyView {
        @BindView(R.id.empty_layout)
        View emptyLayout;

        public EmptyView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
