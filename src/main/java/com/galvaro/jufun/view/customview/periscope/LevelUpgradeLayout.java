/*
 * Shows a level-up banner: a medal icon, a caption image and a level-name text that fade and slide
 * in, hold, and fade out together. Each constructor inflates the same layout, binds the three
 * views and starts hidden. show looks up the next grade in the configured grade list, fills in the
 * medal and name, then rebuilds and starts one AnimatorSet whose chains run in parallel.
 */
package com.galvaro.jufun.view.customview.periscope;

import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.api.socket.response.UserLevelUpgradeResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.customview.StrokeSingleTextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Des: 等级升级图层
 */

public class LevelUpgradeLayout extends RelativeLayout{
    SimpleDraweeView levelIcon;
    SimpleDraweeView upgradeTextIcon;
    StrokeSingleTextView textviewLevelName;
    AnimatorSet animatorSet = new AnimatorSet();

    /**
     * All four constructors repeat this same inflate, bind and hide sequence, so a layout change
     * must be made in each.
     */
    public LevelUpgradeLayout(Context context) {
        super(context);
        View view = inflate(getContext(), R.layout.live_level_upgrade, null);
        addView(view);
        levelIcon = ButterKnife.findById(view, R.id.level_upgrade_icon);
        upgradeTextIcon = ButterKnife.findById(view, R.id.imageview_upgrade_text);
        textviewLevelName = ButterKnife.findById(view, R.id.textview_level_name);
        setVisibility(GONE);
    }

    public LevelUpgradeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.live_level_upgrade, null);
        addView(view);
        levelIcon = ButterKnife.findById(view, R.id.level_upgrade_icon);
        upgradeTextIcon = ButterKnife.findById(view, R.id.imageview_upgrade_text);
        textviewLevelName = ButterKnife.findById(view, R.id.textview_level_name);
        setVisibility(GONE);
    }

    public LevelUpgradeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(getContext(), R.layout.live_level_upgrade, null);
        addView(view);
        levelIcon = ButterKnife.findById(view, R.id.level_upgrade_icon);
        upgradeTextIcon = ButterKnife.findById(view, R.id.imageview_upgrade_text);
        textviewLevelName = ButterKnife.findById(view, R.id.textview_level_name);
        setVisibility(GONE);
    }

    @TargetApi(21)
    public LevelUpgradeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view = inflate(getContext(), R.layout.live_level_upgrade, null);
        addView(view);
        levelIcon = ButterKnife.findById(view, R.id.level_upgrade_icon);
        upgradeTextIcon = ButterKnife.findById(view, R.id.imageview_upgrade_text);
        textviewLevelName = ButterKnife.findById(view, R.id.textview_level_name);
        setVisibility(GONE);
    }

    public void show(final UserLevelUpgradeResponse upgradeResponse) {
        // Cleared first so a failed lookup leaves no medal from a previous upgrade on screen.
        levelIcon.setImageURI(Uri.EMPTY);
        List<UserGrade> userGradeList = Config.getUserGradeList();
        // Needs an entry at index level + 1, e.g. level 5 needs at least seven grades; otherwise
        // the icon stays empty and the name text keeps its previous content.
        if (userGradeList!= null && userGradeList.size() > upgradeResponse.getLevel() + 1) {
        // Sorted by level ascending before indexing, so the index counts positions in level order
        // rather than in the order Config returned.
        Collections.sort(userGradeList, (o1, o2) -> o1.level < o2.level ? -1 : 1);
        UserGrade userGrade =  userGradeList.get( upgradeResponse.getLevel() + 1);
        Uri uri = Uri.parse(userGrade.medalUrl);
        levelIcon.setImageURI(uri);
        textviewLevelName.setText(String.format(getResources().getString(R.string.level_upgrade_success_hint), userGrade.medal));
        }
        // Stops a banner that is still running so a new upgrade restarts the timeline.
        animatorSet.cancel();
        setVisibility(VISIBLE);
        // Each playSequentially chain begins when the set starts, so the chains run in parallel;
        // steps whose start and end values match act as delays. Icon: 300 in, 2150 hold, 400 out,
        // ending at 2850 ms.
        animatorSet.playSequentially(Arrays.asList(
                AnimatorUtils.getAlphaAnimation(levelIcon, 0f, 1f, 300, new AccelerateInterpolator()),
                AnimatorUtils.getAlphaAnimation(levelIcon, 1f, 1f, 2150, new AccelerateInterpolator()),
                AnimatorUtils.getAlphaAnimation(levelIcon, 1f, 0f, 400, new AccelerateInterpolator())));
        // Caption waits 150 ms; 150 + 300 + 2000 + 400 also ends at 2850 ms.
        animatorSet.playSequentially(Arrays.asList(
                AnimatorUtils.getAlphaAnimation(upgradeTextIcon, 0f, 0f, 150, new AccelerateInterpolator()),
                AnimatorUtils.getAlphaAnimation(upgradeTextIcon, 0f, 1f, 300, new AccelerateInterpolator()),
                AnimatorUtils.getAlphaAnimation(upgradeTextIcon, 1f, 1f, 2000, new AccelerateInterpolator()),
                AnimatorUtils.getAlphaAnimation(upgradeTextIcon, 1f, 0f, 400, new AccelerateInterpolator())));
        // Name waits 300 ms; 300 + 400 + 1750 + 400 = 2850 ms, so all three fade out together.
        animatorSet.playSequentially(Arrays.asList(
                AnimatorUtils.getAlphaAnimation(textviewLevelName, 0f, 0f, 300, new AccelerateInterpolator()),
                AnimatorUtils.getAlphaAnimation(textviewLevelName, 0f, 1f, 400, new AccelerateInterpolator()),
                AnimatorUtils.getAlphaAnimation(textviewLevelName, 1f, 1f, 1750, new AccelerateInterpolator()),
                AnimatorUtils.getAlphaAnimation(textviewLevelName, 1f, 0f, 400, new AccelerateInterpolator())));

        // Icon rises from 180 below into place during its fade-in, 0 to 300 ms.
        animatorSet.playSequentially(Arrays.asList(
                AnimatorUtils.getTranslationYAnimation(levelIcon, 180, 0, 300, new AccelerateInterpolator())));
        // Caption holds at 180 for 150 ms, then rises from 150 to 450 ms, matching its fade-in.
        animatorSet.playSequentially(Arrays.asList(
                AnimatorUtils.getTranslationYAnimation(upgradeTextIcon, 180, 180, 150, new AccelerateInterpolator()),
                AnimatorUtils.getTranslationYAnimation(upgradeTextIcon, 180, 0, 300, new AccelerateInterpolator())));
        // Name holds its offset until 450 ms, so it starts fading in at 300 ms while still
        // lowered, then rises from 450 to 850 ms.
        animatorSet.playSequentially(Arrays.asList(
                AnimatorUtils.getTranslationYAnimation(textviewLevelName, 180, 180, 450, new AccelerateInterpolator()),
                AnimatorUtils.getTranslationYAnimation(textviewLevelName, 180, 0, 400, new AccelerateInterpolator())));
        animatorSet.start();
    }
}
