/*
 * Shows the live task list and the user's level progress bar, and plays a reward animation when a
 * task is claimed. onCreateView binds the views, reads the grade from Config, injects the
 * presenter, builds the list and calls the presenter's init. The presenter then calls back into
 * updateTask to fill the adapter, and into updateViewOnReceivedSuccess after a reward is claimed.
 * Experience rewards are added to score and move the progress bar, and a UserLevelUpgradeEvent
 * stores the new grade and rebuilds the bar. initViewData must run before addListener, because the
 * click listener is set on the adapter that initViewData creates.
 */
package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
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

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.InviteRule;
import com.galvaro.jufun.data.api.response.LiveTaskInfo;
import com.galvaro.jufun.data.api.response.LiveTaskItem;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.lcoal.UserLevel;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.di.components.DaggerLiveTaskCenterFragmentComponent;
import com.galvaro.jufun.di.modules.LiveTaskCenterFragmentModule;
import com.galvaro.jufun.event.UserLevelUpgradeEvent;
import com.galvaro.jufun.event.UserUpdateBonusEvent;
import com.galvaro.jufun.presenter.LiveTaskCenterPresenter;
import com.galvaro.jufun.util.LevelUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.view.ToolBarUtils;
import com.galvaro.jufun.view.adapter.LiveTaskCenterAdapter;
import com.galvaro.jufun.view.customview.LiveTaskCenterItemView;
import com.galvaro.jufun.view.customview.PresentExperienceChangeView;
import com.galvaro.jufun.view.customview.RecyclerViewHeader;
import com.galvaro.jufun.view.customview.customDialog.InviteRuleDialog;
import com.galvaro.jufun.view.customview.decoration.TaskItemDecoration;
import com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.galvaro.jufun.view.customview.repeatProgress.LevelGiftProgressData;
import com.galvaro.jufun.view.impl.LiveTaskCenterView;
import com.galvaro.jufun.view.toast.Toast;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen showing live tasks and the user's level progress. Views are bound in onCreateView and
 * released in onDestroyView; EventBus registration happens in onCreateView and is undone in
 * onDestroyView, so a view made again from the back stack registers once more without throwing.
 */
public class LiveTaskCenterFragment extends BaseFragment implements LiveTaskCenterView {
    /**
     * Assigned by the Dagger component inside initViewData and null before that, so presenter
     * calls must come after the inject step.
     */
    @Inject
    LiveTaskCenterPresenter liveTaskCenterPresenter;

    @BindView(R.id.back_icon)
    ImageView backIcon;//左上角返回图标
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;//header中间文字

    @BindView(R.id.present_experience_change_view)
    PresentExperienceChangeView presentExperienceChangeView;

    @BindView(R.id.experience_layout)
    RelativeLayout expericeLayout;//领取后弹出经验部分的布局
    @BindView(R.id.upgrade_progress)
    GiftRepeatProgressBar upgradeProgress;

    @BindView(R.id.recyclerview_task)
    RecyclerView recyclerviewTask;

    @BindView(R.id.header_view)
    ViewGroup headerView;

    @BindView(R.id.header_divider)
    View headerDivider;

    @BindView(R.id.header_background_view)
    View headerBackgroundView;//toolbar 下面的背景
    /**
     * Bound to the main looper, so the delayed reset after the item animation runs on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());//ui主线程
    LiveTaskCenterAdapter liveTaskCenterAdapter;//任务中心的adapter
    @BindView(R.id.v_placeholder)
    View vPlaceHolder;

    private Unbinder bind;
    private String imgUrl;//任务中心图片的地址

    /**
     * Starts at 0 if no stored user detail is found, is replaced by the level from each upgrade
     * event, and is the grade passed to every progress calculation.
     */
    private int mGrade;//记录用户等级
    /**
     * Null until initUpgradeProgress runs; while it is null, setType is never called and only
     * updateUserExp's fallback moves the bar.
     */
    private UserLevel userLevel;//等级数据  离下一级升级信息
    /**
     * Running total of the experience rewards received on this screen.
     */
    int score; //用户数据中的人物经验改变时为了改变等级进度

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.live_task_center_fragment, container, false);
        // Binding must come first, because initViewData writes to the bound views; the Unbinder is
        // kept so onDestroyView can release them.
        bind = ButterKnife.bind(this, view);
        // Creates liveTaskCenterAdapter, which addListener needs; swapping these two calls would
        // give a NullPointerException in addTaskItemClickListener.
        initViewData();
        addListener();
        return view;
    }

    private void initViewData() {
        EventBus.getDefault().register(this);
        headerBarTitleText.setText(R.string.live_task_center);
        imgUrl = "res://" + getContext().getPackageName() + "/" + R.drawable.live_task_icon;
        // Must come before initUpgradeProgress, which uses mGrade.
        initUserData();
        // Fills liveTaskCenterPresenter, so it has to come before the init call below.
        DaggerLiveTaskCenterFragmentComponent.builder()
                .liveTaskCenterFragmentModule(new LiveTaskCenterFragmentModule(this))
                .build()
                .inject(this);

        // The adapter exists before the presenter starts, so updateTask always has an adapter to
        // fill.
        setupRecyclerViewTask();
        liveTaskCenterPresenter.init();
        initUpgradeProgress();

        ((RecyclerViewHeader) vPlaceHolder).attachTo(recyclerviewTask, true);
    }


    /**
     * 初始化用户数据
     */
    private void initUserData() {
        // If there is no detail or no basic info, mGrade keeps its previous value.
        if (Config.getUserDetail() != null) {
            User user = Config.getUserDetail().getUserBasicInfo();
            if (user != null) {
                mGrade = user.getGrade();
            }
        }
    }

    /**
     * 初始化taskRecyclerView
     */
    private void setupRecyclerViewTask() {
        // Both offsets are given in dp and converted to pixels, so the spacing scales with screen
        // density.
        recyclerviewTask.addItemDecoration(new TaskItemDecoration(SystemUtils.dpToPx(-25), SystemUtils.dpToPx(5)));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerviewTask.setItemAnimator(animator);
        // Items that move after a data change slide for 300 ms instead of the default duration.
        animator.setMoveDuration(300);
        recyclerviewTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        liveTaskCenterAdapter = new LiveTaskCenterAdapter();
        recyclerviewTask.setAdapter(liveTaskCenterAdapter);
    }

    /**
     * 顶部等级进度
     */
    private void initUpgradeProgress() {
        userLevel = LevelUtils.getLevel();
        if (userLevel != null) {
            // With a next grade, the bar takes the upgrade score as its target, the progress of
            // the account score at mGrade, and the next grade as its label; at the top grade it is
            // fixed at 100 of 100 with the current grade.
            if (userLevel.isHasNextGrade()) {
                upgradeProgress.setType((new LevelGiftProgressData(
                        userLevel.getUpgradeScore(),
                        LevelUtils.getUpgradeProgressByScore(Config.getUserDetail().getUserAccount().getScore(), mGrade),
                        userLevel.getGrade() + 1)));
            } else {
                upgradeProgress.setType((new LevelGiftProgressData(100, 100, userLevel.getGrade())));
            }
        }

    }


    private void addListener() {
        // Back closes the whole host activity rather than popping this fragment.
        backIcon.setOnClickListener(v -> getActivity().finish());//返回

        recyclerviewTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll callback, so the toolbar background follows the list
                // position continuously.
                ToolBarUtils.changeToolbarBackgroundBlurOrWhiteBaseToRV(recyclerView, headerBackgroundView);
            }
        });//滑动布局时，toolbar背景模糊效果变化

        addTaskItemClickListener();
    }

    /**
     * 任务条目点击事件添加
     */
    private void addTaskItemClickListener() {
        liveTaskCenterAdapter.setOnItemClickListener((liveTaskItem, itemView) -> {
            // valueOf throws IllegalArgumentException for a status string with no matching
            // constant; any other constant leads to no action.
            LiveTaskItem.Status status = LiveTaskItem.Status.valueOf(liveTaskItem.getStatus());
            if (status == LiveTaskItem.Status.UNFINISHED) {
                showRuleDialog(liveTaskItem.getDescHead(), liveTaskItem.getDesc());
            } else if (status == LiveTaskItem.Status.FINISHED) {
                liveTaskCenterPresenter.receiveTaskReward(liveTaskItem, itemView);
            }
        });
    }


    /**
     * The description lines are wrapped in an InviteRule so that the invite rule dialog can show
     * them.
     */
    private void showRuleDialog(String head, @NonNull String[] contents) {
        InviteRule rule = new InviteRule();
        rule.setRuleList(contents);
        InviteRuleDialog ruleDialog = new InviteRuleDialog(getActivity());
        ruleDialog.setRules(rule);
        // For example, a head "Share" gives the title "Share" followed by the task_dex text, and
        // an empty or null head gives only the task_dex text.
        if (TextUtils.isEmpty(head))// 当head为空时只显示说明的标题文字
            ruleDialog.setTitleText(getString(R.string.task_dex));
        else
            ruleDialog.setTitleText(head + getString(R.string.task_dex));
        ruleDialog.show();
    }


    /**
     * 刷新任务列表
     */
    @Override
    public void updateTask(LiveTaskInfo mLiveTaskInfo) {
        // A null task list leaves the adapter showing its previous data.
        if (mLiveTaskInfo.getTaskList() != null) {
            liveTaskCenterAdapter.setData(imgUrl, mLiveTaskInfo.getTaskList());
            checkHasReceiveTask();
        }
    }

    /**
     * 检查是否有可领取的任务
     */
    private void checkHasReceiveTask() {
        if (liveTaskCenterAdapter != null && liveTaskCenterAdapter.getData() != null) {
            for (LiveTaskItem liveTaskItem : liveTaskCenterAdapter.getData()) {
                LiveTaskItem.Status status = LiveTaskItem.Status.valueOf(liveTaskItem.getStatus());

                if (status == LiveTaskItem.Status.FINISHED) break;
            }
        }
    }

    /**
     * 领取成功后更新用户数据，并播放条目的动画
     */
    @Override
    public void updateViewOnReceivedSuccess(@NonNull LiveTaskItem liveTaskItem, LiveTaskCenterItemView itemView) {
        // If the adapter has no data, the claim shows no toast, makes no data change and plays no
        // animation.
        if (isLiveTaskCenterAdapterAndLiveTaskDataExist()) {
            Toast.showShortToast(getString(R.string.fetch_coined));
            // valueOf throws for a type string that matches no RewardType constant.
            LiveTaskItem.RewardType type = LiveTaskItem.RewardType.valueOf(liveTaskItem.getType());
            int count = liveTaskItem.getCount();
            //更新用户得到的资源

            updateUserData(type, count);

            // First step of the set: the progress image and score fade from 1 to 0 over 500 ms.
            ValueAnimator disAppearAnim = ValueAnimator.ofFloat(1f, 0f);//进度图和分数透明度变化
            disAppearAnim.setDuration(500);
            disAppearAnim.addUpdateListener(animation -> {
                float alpha = (float) animation.getAnimatedValue();
                // A null itemView still lets the data update go ahead; only the visual steps are
                // skipped.
                if (itemView != null) {
                    itemView.getProgressImage().setAlpha(alpha);
                    itemView.getScoreText().setAlpha(alpha);
                }
            });

            // Second step: the row grows from 1x to 1.1x over 1000 ms; the variable holds a scale,
            // even though it is named alpha.
            ValueAnimator customAnimations = ValueAnimator.ofFloat(1f,1.1f);//条目缩放
            customAnimations.setDuration(1000);
            customAnimations.addUpdateListener(animation -> {
                float alpha = (float) animation.getAnimatedValue();
                if (itemView != null) {
                    itemView.setScaleX(alpha);
                    itemView.setScaleY(alpha);
                }
            });


            customAnimations.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {

                    if (itemView != null) {
                        // The faded image and score are made fully visible again as the scaling
                        // begins, and the row switches to the blurred background.
                        itemView.getProgressImage().setAlpha(1f);
                        itemView.getScoreText().setAlpha(1f);
                        itemView.getContent().setBackgroundResource(R.drawable.circle_white_10_and_blur);

                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // One second after the scaling ends, the row returns to normal size and
                    // background, and the list is rebound from the adapter data; the full sequence
                    // takes about 2.5 s.
                    handler.postDelayed(() -> {
                        if (itemView != null) {
                            itemView.setScaleX(1f);
                            itemView.setScaleY(1f);
                            itemView.getContent().setBackgroundResource(R.drawable.circle_white_10);
                            liveTaskCenterAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
            });
            AnimatorSet animatorSet = new AnimatorSet();
            // playSequentially makes the fade finish before the scaling starts.
            animatorSet.playSequentially(disAppearAnim, customAnimations);
            animatorSet.start();

            checkHasReceiveTask();
        }
    }

    private boolean isLiveTaskCenterAdapterAndLiveTaskDataExist() {
        return liveTaskCenterAdapter != null && liveTaskCenterAdapter.getData() != null;
    }


    /**
     * 更新用户信息，目前只处理经验
     */
    private void updateUserData(LiveTaskItem.RewardType type, int count) {
        if (type == LiveTaskItem.RewardType.EXP) {
            updateUserExp(count);
        } else if (type == LiveTaskItem.RewardType.ISK) {

        } else if (type == LiveTaskItem.RewardType.GEM) {

        } else if (type == LiveTaskItem.RewardType.MONEY) {

        }
    }

    /**
     * 更新人物经验
     */
    private void updateUserExp(int count) {
        // The bonus event is posted before any of this screen's views change.
        EventBus.getDefault().post(new UserUpdateBonusEvent(true));
        expericeLayout.setVisibility(View.VISIBLE);
        // score is a running total for this fragment instance, starting at 0, so each claim adds
        // to the earlier ones.
        score += count;
        if (userLevel != null) {
            int score1 = userLevel.getScore();
            // Example: stored score 40 plus rewards of 10 and 20 gives progress computed for 70.
            score1 = score1 + score;
            // The bar is rebuilt with the new progress and then animated to that same value.
            if (userLevel.isHasNextGrade()) {
                upgradeProgress.setType((new LevelGiftProgressData(userLevel.getUpgradeScore(),
                        LevelUtils.getUpgradeProgressByScore(score1, mGrade), userLevel.getGrade() + 1)));
            } else {
                upgradeProgress.setType((new LevelGiftProgressData(100, 100, userLevel.getGrade())));
            }
            // At the top grade the bar stays at its full 100 of 100.
            if (userLevel.isHasNextGrade()) {
                upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score1, mGrade));
            }
        } else {
            // With no level data, progress is computed from the rewards alone.
            upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score, mGrade));
        }

        // Shows the amount just gained; the values 1 and true are passed as given.
        presentExperienceChangeView.setPresentExperienceChangeTextData(count, 1, true);
    }

    /**
     * EventBus delivers this on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLevelUpgradeEvent userLevelUpgradeEvent) {
        // An event with no response is ignored.
        if (userLevelUpgradeEvent.getUserLevelUpgradeResponse() != null) {
            UserDetailInfo userDetailInfo = Config.getUserDetail();
            if (userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null) {
                // The grade is written to both the basic info and the account, and it is saved
                // before LevelUtils.getLevel is called.
                userDetailInfo.getUserBasicInfo().setGrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel());
                userDetailInfo.getUserAccount().setGrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel());
                Config.saveUserDetail(userDetailInfo);
            }
            userLevel = LevelUtils.getLevel();
            // mGrade takes the event's level even when the stored detail could not be updated.
            mGrade = userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel();
            //更新等级进度条
            if (userLevel != null) {
                if (userLevel.isHasNextGrade()) {
                    // Here the progress is computed from the running reward total alone, at the
                    // new grade.
                    upgradeProgress.setType((new LevelGiftProgressData(userLevel.getUpgradeScore(),
                            LevelUtils.getUpgradeProgressByScore(score, mGrade), userLevel.getGrade() + 1)));
                } else {
                    upgradeProgress.setType((new LevelGiftProgressData(100, 100, userLevel.getGrade())));
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
        // Undoes the registration made in initViewData for this view instance.
        EventBus.getDefault().unregister(this);
        // Called after the views are unbound, so the presenter stops being used as this fragment's
        // view.
        liveTaskCenterPresenter.detachView();
    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, and the call then does nothing.
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null when the fragment is detached; initViewData
        // relies on it for the package name.
        return getActivity();
    }
}
