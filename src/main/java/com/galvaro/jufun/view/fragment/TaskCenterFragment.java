/*
 * Displays a list of tasks with a level progress bar, lets the user act on a task or collect its
 * reward, and animates the collected row. onCreateView binds the views. initViewData then
 * registers for EventBus, injects the presenter through Dagger, sets up the list and the bar, and
 * calls the presenter's init. Item clicks either start an action or call the presenter's
 * receiveTask. The presenter answers through updateTask, showAllFinishAnim or showPhaseFinishAnim,
 * and the two animation callbacks add the reward to score, redraw the bar and post
 * HasReceiveTaskEvent.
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

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.InviteRule;
import com.galvaro.jufun.data.api.response.TaskInfo;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.lcoal.UserLevel;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.di.components.DaggerTaskCenterFragmentComponent;
import com.galvaro.jufun.di.modules.TaskCenterFragmentModule;
import com.galvaro.jufun.event.HasReceiveTaskEvent;
import com.galvaro.jufun.event.UserLevelUpgradeEvent;
import com.galvaro.jufun.event.UserUpdateBonusEvent;
import com.galvaro.jufun.presenter.TaskCenterPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LevelUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.view.ToolBarUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.TaskCenterAdapter;
import com.galvaro.jufun.view.customview.PresentExperienceChangeView;
import com.galvaro.jufun.view.customview.RecyclerViewHeader;
import com.galvaro.jufun.view.customview.TaskCenterItemView;
import com.galvaro.jufun.view.customview.customDialog.InviteRuleDialog;
import com.galvaro.jufun.view.customview.decoration.TaskItemDecoration;
import com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.galvaro.jufun.view.customview.repeatProgress.LevelGiftProgressData;
import com.galvaro.jufun.view.impl.TaskCenterView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCenterFragment extends BaseFragment implements TaskCenterView {
    private Unbinder bind;
    @BindView(R.id.recyclerview_task)
    RecyclerView recyclerviewTask;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.v_placeholder)
    View vPlaceHolder;
    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_view)
    ViewGroup headerView;
    @BindView(R.id.header_divider)
    View headerDivider;
    @BindView(R.id.present_experience_change_view)
    PresentExperienceChangeView presentExperienceChangeView;
    @BindView(R.id.upgrade_progress)
    GiftRepeatProgressBar upgradeProgress;
    @BindView(R.id.experience_layout)
    RelativeLayout expericeLayout;
    /**
     * Reward total accumulated by updateProgress while this fragment lives; it starts at 0 and is
     * added on top of the stored level score, so the bar includes rewards collected here.
     */
    int score;
    @Inject
    TaskCenterPresenter taskCenterPresenter;
    TaskCenterAdapter taskCenterAdapter;
    /**
     * Grade read from the stored user detail at start, left 0 if the detail or its basic info is
     * missing, and replaced when a UserLevelUpgradeEvent arrives; it is the grade passed to every
     * progress computation.
     */
    private int mGrade;
    private UserLevel userLevel;
    /**
     * Bound to the main looper so the delayed reset posted after the scale animation runs on the
     * UI thread.
     */
    Handler handler=new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.task_center_fragment, container, false);
        // Binding must come before the init calls below, which all touch the bound views; the
        // Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        initRecyclerview();
        return rootView;
    }

    private void initViewData() {
        // Registered here and unregistered only in onDestroy, so upgrade events reach
        // onEventMainThread from view creation on.
        EventBus.getDefault().register(this);
        if (Config.getUserDetail() != null) {
            User user = Config.getUserDetail().getUserBasicInfo();
            if (user!= null)
                mGrade = user.getGrade();
        }
        // The presenter is injected here, so this must run before taskCenterPresenter.init()
        // further down; the module receives this fragment as the view the presenter reports to.
        DaggerTaskCenterFragmentComponent.builder()
                .taskCenterFragmentModule(new TaskCenterFragmentModule(this))
                .build().inject(this);
        headerBarTitleText.setText(R.string.task_center);
        recyclerviewTask.addItemDecoration(new TaskItemDecoration(SystemUtils.dpToPx(5), SystemUtils.dpToPx(5)));
        DefaultItemAnimator taskItemAnim = new DefaultItemAnimator();
        recyclerviewTask.setItemAnimator(taskItemAnim);
        // The 300 ms move duration sets the slide played when showAllFinishAnim reports an item
        // moved to the end.
        taskItemAnim.setMoveDuration(300);
        recyclerviewTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        taskCenterAdapter = new TaskCenterAdapter();
        recyclerviewTask.setAdapter(taskCenterAdapter);
        taskCenterPresenter.init();
        // With a next grade, the bar gets the upgrade score, the progress for the stored account
        // score at mGrade, and the next grade number. At the top grade it is shown full at 100 of
        // 100 with the current grade. If no level is returned, the bar is left untouched.
        userLevel = LevelUtils.getLevel();
        if (userLevel != null) {
            if (userLevel.isHasNextGrade()) {
                upgradeProgress.setType(new LevelGiftProgressData(userLevel.getUpgradeScore(), LevelUtils.getUpgradeProgressByScore(Config.getUserDetail().getUserAccount().getScore(), mGrade), userLevel.getGrade() + 1));
            } else {
                upgradeProgress.setType(new LevelGiftProgressData(100, 100, userLevel.getGrade()));
            }
        }
        ((RecyclerViewHeader)vPlaceHolder).attachTo(recyclerviewTask, true);
    }

    private void initRecyclerview() {
        // Only status 1 and 2 items react; clicks on items with any other status do nothing.
        // Status 1 logs the click with the task id and then dispatches on task type, while status
        // 2 asks the presenter to collect the reward for that row.
        taskCenterAdapter.setOnItemClickListener((data, itemView) -> {
            if (data.getStatus() == 1) {
                EventUtils.getInstance().setClickToDoTaskButtonInTaskBoard(getActivity(),String.valueOf(data.getTaskId()));
                switch (data.getTaskType()) {
                    // Type 2 opens the constellation screen with the user's star sign; when the
                    // sign equals the literal compared here, the constellation_Libra string
                    // resource is passed instead.
                    case 2:
                        ((BaseActivity) getActivity()).getNavigator().navigateToConstellationActivity(getActivity(),
                                KratosApplication.getUserData().getStarSign().equals("天枰座") ? getResources
                                        ().getString(R.string.constellation_Libra):KratosApplication.getUserData()
                                        .getStarSign());
                        break;
                    // Type 3 shows the task's rule lines in a dialog; nothing appears when the
                    // item has no rule list.
                    case 3:
                        showRuleDialog(data.getTaskName(),data.getSpcwList());
                        break;
                    default:
                        break;
                }
            } else if (data.getStatus() == 2) {
                // The clicked row view is handed on so the presenter can pass it back into one of
                // the finish animations.
                taskCenterPresenter.receiveTask(data.getPosition(),data.getTaskId(),  itemView);
            }
        });

    }

    @Override
    public void updateTask(TaskInfo taskInfo) {
        // A null list leaves the adapter and the receive flag unchanged; otherwise the image url
        // and items replace the adapter data and the flag is recomputed from the new items.
        if (taskInfo.getList() != null) {
            taskCenterAdapter.setData(taskInfo.getImgurl(),taskInfo.getList());
            checkHasReceiveTask();
        }
    }

    /**
     * Collects a task whose last stage is done: the reward is added, the row's item is replaced by
     * item and moved to the end of the list, and the row fades its progress and score, grows to
     * 1.1 and is restored. Timeline: a 500 ms fade, a 1000 ms scale, then a 1000 ms delay before
     * the reset, about 2.5 s in all.
     */
    @Override
    public void showAllFinishAnim(int position, int taskId, TaskItem item,  TaskCenterItemView itemView) {
        if (taskCenterAdapter == null || taskCenterAdapter.getData() == null)
            return;
        List<TaskItem> list = taskCenterAdapter.getData();
        // The bonus is read from the old item at position before it is removed, so the reward
        // credited is the finished task's, not the replacement's.
        updateProgress(Integer.parseInt(list.get(position).getBonus()));
        Toast.showShortToast(getString(R.string.fetch_coined));
        // Removes by element, so the first entry equal to the item at position goes. The new item
        // is then inserted at index getItemCount()-1, counted after the removal.
        list.remove(list.get(position));
        list.add(taskCenterAdapter.getItemCount()-1,item);
        itemView.setData(item);
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (itemView != null) {
                itemView.getProgressImage().setAlpha(value);
                itemView.getScoreText().setAlpha(value);
            }
        });
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1, 1.1f);
        scaleAnimator.setDuration(1000);
        scaleAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (itemView != null) {
                itemView.setScaleX(value);
                itemView.setScaleY(value);
            }
        });
        scaleAnimator.addListener((new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The fade above ends at alpha 0, so both views are put back to full alpha as the
                // scale begins, together with the highlighted background.
                if (itemView != null) {
                    itemView.getProgressImage().setAlpha(1);
                    itemView.getScoreText().setAlpha(1);
                    itemView.getContent().setBackgroundResource(R.drawable.circle_white_10_and_blur);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The move is reported from position+1, one past the list index used above, to the
                // last adapter position. One second later the row's scale and background are reset
                // and the whole list is rebound.
                taskCenterAdapter.notifyItemMoved(position+1, taskCenterAdapter.getItemCount()-1);
                handler.postDelayed(() -> {
                    if (itemView != null) {
                        itemView.setScaleX(1);
                        itemView.setScaleY(1);
                        itemView.getContent().setBackgroundResource(R.drawable.circle_white_10);
                        taskCenterAdapter.notifyDataSetChanged();
                    }
                },1000);
            }
        }));
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animator, scaleAnimator);
        set.start();
        // Runs right after the animations start, on the list already changed above, not after they
        // finish.
        checkHasReceiveTask();
    }

    private void checkHasReceiveTask() {
        // Posts true if at least one item has status 2, the status whose click collects a reward,
        // and false otherwise, including when the adapter or its data is missing.
        boolean hasReceive=false;
        if (taskCenterAdapter != null && taskCenterAdapter.getData() != null) {
            for (TaskItem item:taskCenterAdapter.getData()) {
                if (item.getStatus()==2) {
                    hasReceive=true;
                    break;
                }
            }
        }
        EventBus.getDefault().post(new HasReceiveTaskEvent(hasReceive));
    }

    private void showRuleDialog(String name,String[] spcwList) {
        // A null rule array shows nothing. An empty or null name leaves just the task_dex string
        // as the title; otherwise the name is prefixed to it.
        if (spcwList != null) {
            InviteRule rules=new InviteRule();
            rules.setRuleList(spcwList);
            InviteRuleDialog ruleDialog=new InviteRuleDialog(getActivity());
            ruleDialog.setRules(rules);
            if (TextUtils.isEmpty(name)) {
                ruleDialog.setTitleText(getString(R.string.task_dex));
            } else {
                ruleDialog.setTitleText(name+getString(R.string.task_dex));
            }
            ruleDialog.show();
        }
    }


    /**
     * Collects one stage of a task that has more stages, so the row stays at position and now
     * holds the next-stage item. The toast is shown before the adapter check, so it appears even
     * when the method returns early.
     */
    @Override
    public void showPhaseFinishAnim(int position, int taskId,TaskItem item,  TaskCenterItemView itemView) {
        Toast.showShortToast(getString(R.string.fetch_coined));
        if (taskCenterAdapter == null || taskCenterAdapter.getData() == null)
            return;
        List<TaskItem> list = taskCenterAdapter.getData();
        // As in showAllFinishAnim, the bonus comes from the item being replaced and is read before
        // removal.
        updateProgress(Integer.parseInt(list.get(position).getBonus()));
        // Removing by index and inserting at the same index keeps the row in place.
        list.remove(position);
        list.add(position,item);//显示下一级任务
        itemView.setData(item);
        //进度条和文字慢慢消失动画
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (itemView != null) {
                itemView.getProgressImage().setAlpha(value);
                itemView.getTaskStatusText().setAlpha(value);
            }
        });
        animator.addListener((new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (itemView != null) {
                    // Resetting to 0 after the fade lets animator2 fill the bar again from empty.
                    itemView.getProgressImage().setProgress(0);
                }
            }
        }));
        //进度条和文字慢慢出现动画
        ValueAnimator animator2 = ValueAnimator.ofFloat(0, item.getCurrentCount());
        animator2.setDuration(300);
        animator2.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            LogUtils.i("animator2 value=" + value);
            float animatedFraction = animation.getAnimatedFraction();
            if (itemView != null) {
                itemView.getProgressImage().setAlpha(animatedFraction);
                itemView.getTaskStatusText().setAlpha(animatedFraction);
                itemView.getProgressImage().setProgress((int) value);
            }
        });

        //依次进行
        AnimatorSet set = new AnimatorSet();
        // Sequential play makes the 500 ms fade, whose end resets the progress, finish before the
        // 300 ms refill starts.
        set.playSequentially(animator, animator2);
        set.start();
        checkHasReceiveTask();
    }


    /**
     * The bonus is added to score and feeds the experience-change text. The bar itself is
     * recomputed from userLevel's score plus score.
     */
    private void updateProgress(int bonus) {
        // Example: with score 10 and a bonus of 20, score becomes 30. A stored level score of 150
        // then gives sumScore 180, whose progress at mGrade sets the bar type and is passed to
        // updateProgress.
        score += bonus;
        EventBus.getDefault().post(new UserUpdateBonusEvent(true));
        // The experience layout becomes visible on the first reward and stays visible.
        expericeLayout.setVisibility(View.VISIBLE);
        if (userLevel != null) {
                int sumScore = userLevel.getScore();
                sumScore += score;
                if (userLevel.isHasNextGrade()) {
                    upgradeProgress.setType(new LevelGiftProgressData(userLevel.getUpgradeScore(),
                            LevelUtils.getUpgradeProgressByScore(sumScore, mGrade), userLevel.getGrade() + 1));
                } else {
                    upgradeProgress.setType(new LevelGiftProgressData(100, 100, userLevel.getGrade()));
                }
                // At the top grade the bar stays full and receives no progress update.
                if (userLevel.isHasNextGrade()) {
                    upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(sumScore, mGrade));
                }
        }else{
            // Without a level, only score is converted to progress, with no stored level score
            // added.
            upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score, mGrade));
        }
        // The change text shows this bonus alone, not the accumulated score.
        presentExperienceChangeView.setPresentExperienceChangeTextData(bonus, 1, true);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLevelUpgradeEvent userLevelUpgradeEvent) {
        // Events without a response are ignored. The new level is written to both the basic info
        // and the account of the stored detail and saved before userLevel is read again.
        if (userLevelUpgradeEvent.getUserLevelUpgradeResponse() != null) {
            UserDetailInfo userDetailInfo = Config.getUserDetail();
            if (userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null) {
                userDetailInfo.getUserBasicInfo().setGrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel());
                userDetailInfo.getUserAccount().setGrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel());
                Config.saveUserDetail(userDetailInfo);
            }
            userLevel = LevelUtils.getLevel();
            mGrade = userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel();
            if (userLevel != null) {
                if (userLevel.isHasNextGrade()) {
                    // Unlike updateProgress, the bar here is recomputed from score alone, the
                    // rewards collected in this fragment, at the new grade.
                    upgradeProgress.setType(new LevelGiftProgressData(userLevel.getUpgradeScore(), LevelUtils
                            .getUpgradeProgressByScore(score, mGrade), userLevel.getGrade() + 1));
                }else{
                    upgradeProgress.setType(new LevelGiftProgressData(100, 100, userLevel.getGrade()));
                }
            }
        }
    }

    private void addListener() {
        // Back finishes the host activity; each scroll step lets ToolBarUtils restyle the header
        // background based on the list's position.
        backIcon.setOnClickListener((v) -> getActivity().finish());
        recyclerviewTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ToolBarUtils.changeToolbarBackgroundBlurOrWhiteBaseToRV(recyclerView, headerBackgroundView);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Views are unbound and the presenter is detached here, while the EventBus registration
        // lasts until onDestroy.
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
        taskCenterPresenter.detachView();
    }

    @Override
    public void finish() {
        // Does nothing once the fragment has no activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null when the fragment is not attached.
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewData.
        EventBus.getDefault().unregister(this);
    }
}
