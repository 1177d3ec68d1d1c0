/*
 * Builds one row of a top-three ranking list. The constructor picks a layout from the row type and
 * the ranking tab, inflates it, binds its child views and loads the format strings. setItemData
 * then fills the row from a TopUser and its index. The index chooses the rank badge, and for
 * gift-to-other tabs it also adds a crown and a framed background. The gap between the previous
 * and current rank picks an up or down label, and a click opens a profile. The static animation
 * helper keeps its AnimatorSet in the view's tag, so it is built once per view and replayed
 * afterwards.
 */
package com.galvaro.jufun.view.customview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.TopUser;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.fragment.TopFansFragment;

import java.util.Random;

public class TopTop1ItemView extends RelativeLayout {
    @BindView(R.id.ranking)
    ImageView             ranking;
    @BindView(R.id.head_crown)
    ImageView             headCrown;
    @BindView(R.id.name)
    TextView              name;
    @BindView(R.id.type)
    TextView              type;
    @BindView(R.id.count)
    TextView              count;
    @BindView(R.id.rangking_change)
    TextView              rangkingChange;
    @BindView(R.id.head)
    SimpleDraweeView      head;
    @BindView(R.id.user_vip)
    LevelIcon             userVip;
    @BindView(R.id.level_icon)
    LevelIcon             levelIcon;
    @BindView(R.id.bottom_line_one)
    View                  bottomLineOne;
    @BindView(R.id.bottom_line_two)
    View                  bottomLineTwo;
    @BindView(R.id.ll_name_layout)
    LinearLayout          llNameLayout;
    @BindView(R.id.rl_item_body_layout)
    RelativeLayout        rlItemBodyLayout;

    /**
     * Row type as given to the constructor; TYPE_TOP_1 selects the top-one layout, and any other
     * value falls to the top-two/three layout.
     */
    private int           viewType;
    public static final int TYPE_TOP_1                  = 0;                                   // 使用top1布局
    public static final int TYPE_TOP_23                 = 1;                                   // 使用top23布局
    /**
     * Computed once when the class loads, from the screen width at that moment, with integer
     * arithmetic; e.g. a 1080 px wide screen gives 1080 * 71 / 100 = 766.
     */
    private static final int screenWidthPx               = SystemUtils.getScreenWidthPx() * 71 / 100;   // 展示图片的宽度
    /**
     * Derived from screenWidthPx with integer division, so 766 becomes 766 * 61 / 80 = 584; both
     * values are handed to SimpleDraweeRequestUtils with every avatar request.
     */
    private static final int MAX_DISTANCE            = screenWidthPx * 61 / 80;     //最大距离

    /**
     * Set at the end of initViewData: the height is half the cell-height dimension of the chosen
     * layout, and the width is half the default display width, e.g. 540 on a 1080 px display.
     */
    private int           avatorHeight;
    private int           avatorWidth;
    /**
     * Read once in initViewData; the two ranking strings take the size of the rank change as their
     * format argument in setItemData.
     */
    private String        topFormatStr;
    private String        rankingDownFormatStr;
    private String        rankingUpFormatStr;
    /**
     * May be null; then the plain layouts are used, and setItemData leaves bottomLineOne and the
     * name background as the layout defines them.
     */
    private TopFansFragment.TopFragmentType topFragmentType;

    /**
     * @param context
     * @param viewType 使用哪种类型的Item布局
     */
    public TopTop1ItemView(Context context, int viewType, TopFansFragment.TopFragmentType topFragmentType) {
        super(context);
        this.topFragmentType = topFragmentType;
        initViewData(viewType);
    }

    /**
     * Inflates with attach set to true, so the bound ids are found among this view's own children.
     * ButterKnife.bind must stay after the inflate, because the required-view lookups fail on ids
     * that are not present yet.
     */
    private void initViewData(int viewType) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        this.viewType = viewType;
        // Gift-to-other tabs use their own top-one layout; every other tab, and a null tab, uses
        // the common one.
        if (viewType == TYPE_TOP_1) {
            if(topFragmentType != null){
                switch (topFragmentType) {
                    case GIFT_TO_OTHER_MONTH:
                    case GIFT_TO_OTHER_WEEK:
                    case GIFT_TO_OTHER_YEAR:
                        inflater.inflate(R.layout.top_gift_other_top1_item, this, true);
                        break;
                    default:
                        inflater.inflate(R.layout.top_top1_item, this, true);
                        break;
                }
            } else {
                inflater.inflate(R.layout.top_top1_item, this, true);
            }
            avatorHeight = getContext().getResources().getDimensionPixelOffset(
                R.dimen.top_top1_cell_height);
        } else {
            // Any row type other than TYPE_TOP_1 ends up here, with the same tab rule applied to
            // the top-two/three layouts.
            if(topFragmentType != null){
                switch (topFragmentType) {
                    case GIFT_TO_OTHER_MONTH:
                    case GIFT_TO_OTHER_WEEK:
                    case GIFT_TO_OTHER_YEAR:
                        inflater.inflate(R.layout.top_gift_other_top23_item, this, true);
                        break;
                    default:
                        inflater.inflate(R.layout.top_top23_item, this, true);
                        break;
                }
            } else {
                inflater.inflate(R.layout.top_top23_item, this, true);
            }
            avatorHeight = getContext().getResources().getDimensionPixelOffset(
                R.dimen.top_top23_cell_height);
        }
        ButterKnife.bind(this);
        topFormatStr = getResources().getString(R.string.top_ranking);
        rankingDownFormatStr = getResources().getString(R.string.ranking_down);
        rankingUpFormatStr = getResources().getString(R.string.ranking_up);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        avatorWidth = wm.getDefaultDisplay().getWidth() / 2;
        avatorHeight = avatorHeight / 2;
    }

    /**
     * Expects position 0, 1 or 2 for the rank visuals. Any other value leaves the badge, crown,
     * background and bottomLineTwo as they were, but the name, level, avatar, count, change label,
     * type and click listener are still set. The hosting context must be a BaseActivity, because
     * the click listener casts it.
     */
    public void setItemData(TopUser user, int position) {
        boolean isTopUser = false;
        // isTopUser is true only for the three gift-to-other tabs; with a null tab it stays false.
        if(topFragmentType != null){
            switch (topFragmentType) {
                case FANS:
                    isTopUser = false;
                    bottomLineOne.setVisibility(VISIBLE);
                    llNameLayout.setBackgroundResource(R.color.color_6e35b1);
                    break;
                case GIFT_TO_ME_MONTH:
                case GIFT_TO_ME_WEEK:
                case GIFT_TO_ME_YEAR:
                    isTopUser = false;
                    bottomLineOne.setVisibility(GONE);
                    llNameLayout.setBackgroundResource(R.color.color_fa7c7b);
                    break;
                // The name background is not set for these tabs, so it keeps whatever the
                // gift-other layout gives it.
                case GIFT_TO_OTHER_MONTH:
                case GIFT_TO_OTHER_WEEK:
                case GIFT_TO_OTHER_YEAR:
                    isTopUser = true;
                    bottomLineOne.setVisibility(GONE);
                    break;
            }
        }
        // The first two rows show bottomLineTwo, and the third hides it. Crowns and framed
        // backgrounds appear only when isTopUser is set; otherwise the crown is hidden and the
        // body is white.
        switch (position) {
            case 0:
                bottomLineTwo.setVisibility(VISIBLE);
                if (isTopUser) {
                    headCrown.setVisibility(VISIBLE);
                    headCrown.setImageResource(R.drawable.first_crown);
                    ranking.setImageResource(R.drawable.handsel_top_one_list_icon);
                    rlItemBodyLayout.setBackgroundResource(R.drawable.first_layout_bg);
                } else {
                    headCrown.setVisibility(GONE);
                    ranking.setImageResource(R.drawable.top_top_one_icon);
                    rlItemBodyLayout.setBackgroundResource(R.color.white);
                }
                break;
            case 1:
                bottomLineTwo.setVisibility(VISIBLE);
                if (isTopUser) {
                    headCrown.setVisibility(VISIBLE);
                    headCrown.setImageResource(R.drawable.second_crown);
                    ranking.setImageResource(R.drawable.handsel_top_two_list_icon);
                    rlItemBodyLayout.setBackgroundResource(R.drawable.second_layout_bg);
                } else {
                    headCrown.setVisibility(GONE);
                    ranking.setImageResource(R.drawable.top_top_two_icon);
                    rlItemBodyLayout.setBackgroundResource(R.color.white);
                }
                break;
            case 2:
                bottomLineTwo.setVisibility(GONE);
                if (isTopUser) {
                    headCrown.setVisibility(VISIBLE);
                    headCrown.setImageResource(R.drawable.third_crown);
                    ranking.setImageResource(R.drawable.handsel_top_three_list_icon);
                    rlItemBodyLayout.setBackgroundResource(R.drawable.third_layout_bg);
                } else {
                    headCrown.setVisibility(GONE);
                    ranking.setImageResource(R.drawable.top_top_three_icon);
                    rlItemBodyLayout.setBackgroundResource(R.color.white);
                }
                break;
            default:
                break;
        }
        name.setText(user.getNickName());
        levelIcon.setLevel(userVip, user.getGrade(), user.getVip());
        // The avatar request carries the class-wide size values and a listener that puts a
        // placeholder into head if loading fails.
        SimpleDraweeRequestUtils.showLiveFeedCoverImage(getContext(), user.getAvatar(), head,
            screenWidthPx, MAX_DISTANCE,
                createControllerListener());
        int userType = user.getTopUserType();
        count.setText(String.valueOf(user.getAllCount()));

        // A positive difference means the user moved up. Last rank 5 and current rank 2 give 3,
        // shown with the up text. Last 2 and current 5 give -3, shown as 3 with the down text in
        // pink. Equal ranks hide the label.
        int change = user.getLastSortNum() - user.getSortNum();
        if (change > 0) {
            rangkingChange.setText(String.format(rankingUpFormatStr, change));
            rangkingChange.setTextColor(
                getContext().getResources().getColor(R.color.color_theme_765));
            rangkingChange.setVisibility(VISIBLE);
        } else if (change < 0) {
            rangkingChange.setText(String.format(rankingDownFormatStr, -change));
            rangkingChange.setTextColor(
                getContext().getResources().getColor(R.color.main_pink));
            rangkingChange.setVisibility(VISIBLE);
        } else {
            rangkingChange.setVisibility(GONE);
        }
        // Maps the numeric user type to a label: 0 gives fans, 1 to 3 give gifts to me, and 4 to 6
        // give gifts to others. Any other value leaves the text from the layout or from a previous
        // call.
        switch (userType) {
            case 0:
                type.setText(R.string.fans);
                break;
            case 1:
            case 2:
            case 3:
                type.setText(R.string.gift_to_me);
                break;
            case 4:
            case 5:
            case 6:
                type.setText(R.string.gift_to_other);
                break;
            default:
                break;
        }
        // Opens the profile of another user by id, or the own profile page when the row is the
        // signed-in user. The listener captures this user, so each setItemData call replaces it.
        setOnClickListener(view -> {
            if (user.getUserId() != KratosApplication.getUserData().getUserId()) {
                ((BaseActivity) getContext()).getNavigator().navigateToOtherProfileFromId(getContext(), user.getUserId());
            } else {
                ((BaseActivity) getContext()).getNavigator().navigateToProfile(getContext());
            }
        });
    }

    /**
     * 给视图添加动画
     * 
     * @param v
     */
    private final static void setRandomAnimation(View v) {
        // The AnimatorSet is cached in the view's tag. The first call builds and starts it; later
        // calls restart the same set with the same random choices, and a call while it is running
        // does nothing. The tag must hold nothing else, or the cast fails.
        AnimatorSet mAnimatorSet;
        boolean isFirst = false;
        if (v.getTag() == null) {
            mAnimatorSet = new AnimatorSet();
            v.setTag(mAnimatorSet);
            isFirst = true;
        } else {
            mAnimatorSet = (AnimatorSet) v.getTag();
        }
        if (mAnimatorSet.isRunning()) {
            return;
        }
        if (!isFirst) {
            mAnimatorSet.start();
        } else {
            // On a fresh view, one axis, one distance, one scale and three durations are drawn at
            // random. E.g. translationX, -46 and 1.3 give a grow to 1.3, a slide to -46 and back
            // to 0, then a shrink to 1.
            String[] aniTypeArray = { "translationY", "translationX" };
            // 准备各个属性的距离个初始化时间
            float[] aniDistanceArray = new float[] { 36, -36, -46, 46 };
            int[] aniDurationArray = new int[] { 10000, 11000, 12000 };
            // 初始化缩放比例
            float[] v1ScaleArray = new float[] { 1.2f, 1.3f, 1.4f, 1.5f };

            Random mRandom = new Random();
            int typeIndex = aniTypeArray.length;
            int disIndex = aniDistanceArray.length;
            int durationIndex = aniDurationArray.length;
            int scaleIndex = v1ScaleArray.length;

            // 随机取到动画执行的周期、距离、 和属性
            String translationType = aniTypeArray[mRandom.nextInt(typeIndex)];
            float translationDistance = aniDistanceArray[mRandom.nextInt(disIndex)];

            PropertyValuesHolder distanceHolder = PropertyValuesHolder.ofFloat(translationType, 0,
                translationDistance, 0);

            float scale = v1ScaleArray[mRandom.nextInt(scaleIndex)];
            // 准备放大属性
            PropertyValuesHolder scaleXUpHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, scale);
            PropertyValuesHolder scaleYUpHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, scale);
            // 准备缩小
            PropertyValuesHolder scaleXDownHolder = PropertyValuesHolder.ofFloat("scaleX", scale,
                1f);
            PropertyValuesHolder scaleYDownHolder = PropertyValuesHolder.ofFloat("scaleY", scale,
                1f);

            ObjectAnimator scaleUpAnimator = ObjectAnimator
                .ofPropertyValuesHolder(v, scaleXUpHolder, scaleYUpHolder)
                .setDuration(aniDurationArray[mRandom.nextInt(durationIndex)]);

            // The scale-up is the first step of the sequence, so this delay holds back the whole
            // set.
            scaleUpAnimator.setStartDelay(1800);

            ObjectAnimator scaleDownAnimator = ObjectAnimator
                .ofPropertyValuesHolder(v, scaleXDownHolder, scaleYDownHolder)
                .setDuration(aniDurationArray[mRandom.nextInt(durationIndex)]);

            ObjectAnimator translationaAimator = ObjectAnimator
                .ofPropertyValuesHolder(v, distanceHolder)
                .setDuration(aniDurationArray[mRandom.nextInt(durationIndex)] * 2);

            mAnimatorSet.playSequentially(scaleUpAnimator, translationaAimator, scaleDownAnimator);
            mAnimatorSet.start();
            // Stores the same set object that was already placed in the tag above.
            v.setTag(mAnimatorSet);
        }
    }

    /**
     * 图片加载失败时使用
     * 
     * @return
     */
    private ControllerListener createControllerListener() {
        // onFinalImageSet does nothing; only the failure path acts, setting a local placeholder
        // drawable on head after the base handling.
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                                        @Nullable Animatable anim) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                head.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        };
    }
}
