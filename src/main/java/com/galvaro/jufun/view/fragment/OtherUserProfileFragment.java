/*
 * Shows another user's profile: a header with a blurred avatar background, the avatar, up to five
 * album thumbnails, level icons, counts, a follow toggle, a report dialog, and a three-page
 * ViewPager below. onCreateView inflates and binds the views, disables the action buttons, sizes
 * the header, injects the presenter and hands it the host activity's intent. The presenter then
 * drives the screen through the OtherProfileView callbacks (setUserDetail, initFragmentPager,
 * changeFollow, setOtherUserButtonState). The user, detail info and relation cached by
 * setUserDetail are later read by click handlers. ScrollMiddleLayout progress fades and recolours
 * the toolbar.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.di.components.DaggerOtherUserProfileFragmentComponent;
import com.galvaro.jufun.di.modules.OtherUserProfileFragmentModule;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.OtherUserProfileFragmentPresenter;
import com.galvaro.jufun.util.ActivityUtils;
import com.galvaro.jufun.util.BlurUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.BigImageActivity;
import com.galvaro.jufun.view.adapter.FragmentPagerAdapter;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.ForecoverSimpleDraweeView;
import com.galvaro.jufun.view.customview.LevelIcon;
import com.galvaro.jufun.view.customview.ScrollMiddleLayout;
import com.galvaro.jufun.view.customview.StrokedNumTextView;
import com.galvaro.jufun.view.impl.OtherProfileView;
import com.galvaro.jufun.view.customview.UnderlinePageIndicator;

import java.util.List;

import javax.inject.Inject;

public class OtherUserProfileFragment extends BaseFragment implements OtherProfileView {
    @BindView(R.id.my_live_list)
    LinearLayout myLiveList;
    @BindView(R.id.my_follow_list)
    LinearLayout myFollowList;
    @BindView(R.id.my_fans_list)
    LinearLayout myFansList;

    @BindView(R.id.indicator)
    UnderlinePageIndicator indicator;
    @BindView(R.id.user_info_viewpager)
    ViewPager userInfoViewpager;
    @BindView(R.id.profile_image)
    SimpleDraweeView profileImage;

    @BindView(R.id.text_info_content)
    LinearLayout textInfoContent;

    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.user_top)
    LevelIcon userTop;
    @BindView(R.id.user_level)
    LevelIcon userLevel;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.small_avatar_layout)
    LinearLayout smallAvatarLayout;
    /**
     * Both ViewStub fields are inflated exactly once in initViewData; a second inflate of the same
     * stub would throw, so later code reaches the content through liveBlanceLayout, liveDimdBlance
     * and constellationView.
     */
    @BindView(R.id.live_blance)
    ViewStub liveBlance;
    @BindView(R.id.view_constellation)
    ViewStub viewConstellation;
    @BindView(R.id.follow_text)
    TextView followText;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.more_button)
    ImageView moreButton;
    @BindView(R.id.header_bar_title_text)
    TextView title;
    @BindView(R.id.toolbar)
    ViewGroup toolbar;
    @BindView(R.id.cb_follow)
    CheckBox cbFollow;
    @BindView(R.id.avatar_image)
    SimpleDraweeView avatarImage;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.my_follows_text_num)
    TextView myFollowListNum;
    @BindView(R.id.my_fans_text_num)
    TextView myFansListNum;
    @BindView(R.id.my_live_list_num)
    TextView myLiveListNum;

    @BindView(R.id.feeds_scroll_middle)
    ScrollMiddleLayout feedsScrollMiddle;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.rl_profile)
    RelativeLayout rlProfile;
    @BindView(R.id.follow_he)
    LinearLayout followHe;
    @BindView(R.id.message)
    LinearLayout message;
    @BindView(R.id.jubao)
    LinearLayout jubao;
   @BindView(R.id.view_status_bar)
   View statusBarView;


    /**
     * Filled by the Dagger component in initViewData; any use before that call, including from a
     * listener, would hit null.
     */
    @Inject
    OtherUserProfileFragmentPresenter otherUserProfileFragmentPresenter;

    /**
     * 举报对话框
     */
    DialogInterface.OnClickListener reportListener = (mDialog, which) -> {
        // Shared by both dialog buttons: only the positive button reports the user, and the
        // negative button just lets the dialog close.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                otherUserProfileFragmentPresenter.reportUser();//举报用户
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
            default:
                break;
        }
    };
    private View.OnClickListener clickListener;
    /**
     * Set by setUserId or setUserDetail; the balance click reads it, so a click before either call
     * passes the int default 0.
     */
    private int userId;
    private User user;
    private UserDetailInfo userDetailInfo;
    /**
     * Copied from userDetailInfo only in setUserDetail; changeFollowState updates userDetailInfo's
     * relation but never this field, so the settings page gets the value loaded at that time.
     */
    private int relation;
    private Unbinder unbinder;
    private View liveBlanceLayout;
    private TextView liveDimdBlance;
    /**
     * In dp; subtracted after conversion to pixels from both the header height and the balance
     * badge's top margin.
     */
    public static final int AVATAR_DOWN_OFFSET = 15;//头像在小头像的下方的距离
    /**
     * Looked up by hand before ButterKnife binds, because the zoom view must be inserted into it
     * first.
     */
    RelativeLayout profileContent;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.other_profile_fragment, container, false);
        // Inflated with no parent, so its root gets its layout params from the addView call below
        // rather than from its XML.
        View zoomView = inflater.inflate(R.layout.profile_zoom_view, null, false);

        profileContent = (RelativeLayout) view.findViewById(R.id.avatar_layout);
        // Index 0 makes the zoom view the first child, so it is drawn beneath every other child of
        // the avatar layout.
        profileContent.addView(zoomView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Returning true consumes every touch that reaches the root, so taps on empty areas do not
        // fall through to whatever lies behind the fragment.
        view.setOnTouchListener((v, event) -> true);

        // Must come before the calls below, which all touch bound widgets.
        unbinder = ButterKnife.bind(this, view);
        // The follow, message and report buttons stay disabled until setOtherUserButtonState(true)
        // is called.
        setOtherUserButtonState(false);//不可用点击
        initViewData();
        addListener();


        return view;
    }

    private void initViewData() {

        backIcon.setVisibility(View.VISIBLE);
        // The cast requires the avatar layout's parent to be a LinearLayout; any other parent
        // throws ClassCastException here.
        LinearLayout.LayoutParams profileContentParams = (LinearLayout.LayoutParams) profileContent.getLayoutParams();

        // Header height is a 4:3 area of the screen width plus the title bar and status bar, less
        // the avatar offset. The division runs first, so a 1080 px screen gives 810; with a 144 px
        // title bar, 45 px offset and 72 px status bar the result is 981.
        profileContentParams.height = (SystemUtils.getScreenWidthPx() / 4 * 3) + getResources()
                .getDimensionPixelOffset(R.dimen.title_bar_height) - (int) ActivityUtils
                .dpToPx(AVATAR_DOWN_OFFSET) + SystemUtils.getStatusBarHeightPx();

        profileContent.setLayoutParams(profileContentParams);

        // Injection has to happen before the presenter is used further down and before any
        // listener can fire.
        DaggerOtherUserProfileFragmentComponent.builder()
                .otherUserProfileFragmentModule(new OtherUserProfileFragmentModule(this)).build().inject(this);

       /*设置中间Middle位置*/
        int maxOffset = profileContentParams.height - getResources().getDimensionPixelOffset(R.dimen.title_bar_height) - SystemUtils.getStatusBarHeightPx();

        feedsScrollMiddle.setScrollViewTop(maxOffset, true);
        feedsScrollMiddle.setMaxOffset(maxOffset);
        feedsScrollMiddle.setMiddleOffset(maxOffset);

        feedsScrollMiddle.setToMiddle();



       /*设置余额资金*/
        View inflate = liveBlance.inflate();
        liveBlanceLayout = inflate.findViewById(R.id.live_dimd_blance_layout);
        liveDimdBlance = (TextView) inflate.findViewById(R.id.live_dimd_blance);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) liveBlanceLayout.getLayoutParams();
        params.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.tiny_margin_size);
        params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.big_margin_size) + getResources().getDimensionPixelOffset(R.dimen.title_bar_height) - (int) ActivityUtils
                .dpToPx(AVATAR_DOWN_OFFSET) + SystemUtils.getStatusBarHeightPx();
        liveBlanceLayout.setLayoutParams(params);
        // Opens the handsel list for the current userId; the Navigator call is static, so the
        // value read from the activity before it is not used.
        liveBlanceLayout.setOnClickListener(v -> {
            ((BaseActivity) getActivity()).getNavigator();
            Navigator.navigateToHandselList(getActivity(), userId, false);
        });
        liveBlanceLayout.setVisibility(View.GONE);

        // The top margin set here is provisional: setUserDetail always recomputes it, and the view
        // only becomes visible there.
        constellationView = viewConstellation.inflate();
        RelativeLayout.LayoutParams constellationParams = (RelativeLayout.LayoutParams) constellationView.getLayoutParams();
        constellationParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.tiny_margin_size);
        constellationParams.topMargin = SystemUtils.dpToPx(14) + getContext().getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size) + getContext().getResources().getDimensionPixelOffset(R.dimen.big_margin_size) +
                getResources().getDimensionPixelOffset(R.dimen.avatar_to_top_distance) + SystemUtils.getStatusBarHeightPx() + SystemUtils.getStatusBarHeightPx();
        constellationView.setLayoutParams(constellationParams);
        constellationView.setVisibility(View.GONE);

        //调整infoContent 的位置
        RelativeLayout.LayoutParams infoContentParams = (RelativeLayout.LayoutParams) textInfoContent.getLayoutParams();
        // The thumbnail width term matches smallImgWidth in setAvatar, so the text block sits one
        // thumbnail row plus 35 dp above the bottom. Example: 1080 px wide, 30 px side padding and
        // 12 px gaps give (1080 − 60 − 48) / 5 = 194 px.
        int infoContentSpace = SystemUtils.dpToPx(35) + (SystemUtils.getScreenWidthPx() - getResources()
                .getDimensionPixelSize(R.dimen.small_avatar_layout_plr) * 2 - getResources()
                .getDimensionPixelSize(R.dimen.small_avatar_layout_plr_padding) * 4) / 5;
        infoContentParams.bottomMargin = infoContentSpace;
        textInfoContent.setLayoutParams(infoContentParams);

        // Comes after injection and all view setup, so any callback the presenter makes into this
        // view finds bound, sized widgets.
        otherUserProfileFragmentPresenter.init(getActivity().getIntent());
        //调整titleBar的位置
        RelativeLayout.LayoutParams toolBarParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // The toolbar is pushed below the status bar, and the status bar view beneath is sized to
        // fill exactly that gap.
        toolBarParams.topMargin = SystemUtils.getStatusBarHeightPx();
        toolbar.setLayoutParams(toolBarParams);

        RelativeLayout.LayoutParams statusBarViewParams = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
        statusBarViewParams.height = SystemUtils.getStatusBarHeightPx();
        statusBarView.setLayoutParams(statusBarViewParams);

    }

    private View constellationView;

    @Override
    public void initFragmentPager(List<Fragment> fragmentList) {

        // Uses the activity's framework FragmentManager, which matches the android.app.Fragment
        // pages in the list.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getActivity().getFragmentManager(),
                fragmentList);
        userInfoViewpager.setAdapter(adapter);
        // With only three tabs this keeps every page alive, so switching tabs does not recreate
        // them.
        userInfoViewpager.setOffscreenPageLimit(3);
        // The indicator is attached after the adapter is set, so it can read the page count.
        indicator.setViewPager(userInfoViewpager);
    }


    @Override
    public void changePageShow(int page) {
        // Animates the scroll to the page. Indexes 0, 1 and 2 must match the order of the list
        // given to initFragmentPager.
        userInfoViewpager.setCurrentItem(page, true);//显示page
    }


    @Override
    public void changeFollow(PopularUserOperationEvent.OperationStatus status) {
        // Any status other than Followed is treated as unfollowed. Passing true also writes the
        // new relation into the cached userDetailInfo.
        if (status == PopularUserOperationEvent.OperationStatus.Followed) {
            changeFollowState(true, true);
        } else {
            changeFollowState(false, true);
        }
    }


    @Override
    public void setOtherUserButtonState(boolean isOtherUserCanClick) {
        // These three enabled flags are the only state changed; no listener is added or removed.
        followHe.setEnabled(isOtherUserCanClick);
        message.setEnabled(isOtherUserCanClick);
        jubao.setEnabled(isOtherUserCanClick);
    }


    private void addListener() {
        //切换列表页
        clickListener = v -> {
            // Maps each tab to its page: lives 0, follows 1, fans 2.
            switch (v.getId()) {
                case R.id.my_live_list:

                    changePageShow(0);
                    break;
                case R.id.my_follow_list:
                    changePageShow(1);
                    break;
                case R.id.my_fans_list:
                    changePageShow(2);
                    break;
                default:
                    break;
            }
        };
        myLiveList.setOnClickListener(clickListener);
        myFollowList.setOnClickListener(clickListener);
        myFansList.setOnClickListener(clickListener);

        // Passes the user and relation cached by setUserDetail; before that call both are still
        // null or 0.
        moreButton.setOnClickListener(view -> {
            ((BaseActivity) getActivity()).getNavigator();
            Navigator.navigateToSettingsPages(getActivity(), user, relation);
        });
        backIcon.setOnClickListener(view -> {
            getActivity().finish();
        });
        //关注
        followHe.setOnClickListener(view -> {
            Pop.show(followHe);
            boolean checked = cbFollow.isChecked();
            otherUserProfileFragmentPresenter.sendFollow(!checked);//对方关注状态
            changeFollowState(!checked, true);
        });

        //举报
        jubao.setOnClickListener(view -> {
            Pop.show(jubao);
            // Both buttons share reportListener, so the choice is made in its switch on the button
            // id.
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setTitle(R.string.tips_text);
            dialog.setMessage(getString(R.string.sure_to_report));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R
                    .string.sure_text), reportListener);
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel_text),
                    reportListener);
            dialog.show();
        });

        /*titlebar*/
        feedsScrollMiddle.setOnScrollChangedListener(new ScrollMiddleLayout.OnScrollChangedListener() {
            @Override
            public void onScrollProgressChanged(float currentProgress) {
                if (currentProgress == 1) {
                    toolbar.setAlpha(1);
                    toolbar.setBackgroundColor(0);
                    title.setVisibility(View.GONE);
                } else {
                    // The white background is set only when getSolidColor does not already report
                    // that colour.
                    if (toolbar.getSolidColor() != getResources().getColor(R.color.opacity_9_white)) {
                        toolbar.setBackgroundColor(getResources().getColor(R.color.opacity_9_white));
                    }
                    if (!title.isShown()) {
                        title.setVisibility(View.VISIBLE);
                    }
                    toolbar.setAlpha(1 - currentProgress);
                    statusBarView.setAlpha(1 - currentProgress);
                }

                // At or below 0.5 the icons are redrawn black from their current drawables on
                // every callback; above 0.5 the original back and more resources are restored.
                if (currentProgress <= 0.5f) { //黑色
                    backIcon.setImageBitmap(ImageUtils.ChangeBmpColor(ImageUtils.drawableToBitmap(backIcon.getDrawable()), Color.BLACK));
                    moreButton.setImageBitmap(ImageUtils.ChangeBmpColor(ImageUtils.drawableToBitmap(moreButton.getDrawable()), Color.BLACK));
                } else if (currentProgress > 0.5f) {
                    backIcon.setImageResource(R.drawable.back);
                    moreButton.setImageResource(R.drawable.setting_more);
                }
            }

            @Override
            public void onScrollFinished(ScrollMiddleLayout.Status currentStatus) {


            }
        });
    }


    /**
     * Colour, label and checkbox always follow isFollow. The cached relation is rewritten only
     * when info is loaded and needSetRelation is true: FOLLOWED on follow, even if it was
     * STARFRIEND, and UNFOLLOW otherwise.
     */
    private void changeFollowState(boolean isFollow, boolean needSetRelation) {
        followText.setTextColor(isFollow ? Color.GRAY : Color.BLACK);
        followText.setText(isFollow ? getString(R.string.followed) : getString(R.string.follow_he));
        if (userDetailInfo != null && needSetRelation) {
            userDetailInfo.setRelation(isFollow ? RelationType.FOLLOWED.getCode() : RelationType.UNFOLLOW.getCode());
        }
        cbFollow.setChecked(isFollow);
    }


    @Override
    public void onDestroyView() {
        // Views are unbound before the presenter detaches; any callback arriving after this would
        // touch unbound fields.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        otherUserProfileFragmentPresenter.detachView();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null once the fragment is detached; initViewData
        // depends on it through getContext().getResources().
        return this.getActivity();
    }

    @Override
    public void setUserDetail(int uid, User user, UserDetailInfo userDetailInfo) {
        userId = uid;
        this.user = user;
        this.userDetailInfo = userDetailInfo;
        // 如果存在关注关系则切换按钮状态
        relation = userDetailInfo.getRelation();
        if (getActivity() != null && user != null) {
            nickName.setText(user.getNickName());
            title.setText(user.getNickName());
            // The balance badge shows the all-time blue-diamond total only when an account exists
            // and the total is positive; 0 or no account hides it.
            if (userDetailInfo.getUserAccount() != null && userDetailInfo.getUserAccount()
                    .getBlueDiamondHisAllNum() > 0) {
                liveBlanceLayout.setVisibility(View.VISIBLE);
                liveDimdBlance.setText(String.valueOf(userDetailInfo.getUserAccount()
                        .getBlueDiamondHisAllNum()));
            } else {
                liveBlanceLayout.setVisibility(View.GONE);
            }
            description.setText(user.getDescription());
            setAvatar(user.getAvatar(), userDetailInfo.getUserAlbum(), userDetailInfo);//设置头像
        }

        // Both FOLLOWED and STARFRIEND count as following. needSetRelation is false, so the
        // relation just loaded is not overwritten.
        changeFollowState(relation == RelationType.FOLLOWED.getCode() || relation ==
                RelationType.STARFRIEND.getCode(), false);
        // A non-zero count makes the number visible, but text is set only when it is positive. For
        // example, 12 shows "12", 0 hides it, and a negative value shows the view with its old
        // text. The follow and fan counts below work the same way.
        if (userDetailInfo.getLiveVisibleCount() != 0) {
            myLiveListNum.setVisibility(View.VISIBLE);
            int liveCount = userDetailInfo.getLiveVisibleCount();
            if (liveCount > 0) {
                myLiveListNum.setText(String.valueOf(liveCount));
            }
        } else
            myLiveListNum.setVisibility(View.GONE);

        if (userDetailInfo.getFollowCount() != 0) {
            myFollowListNum.setVisibility(View.VISIBLE);
            int followCount = userDetailInfo.getFollowCount();
            if (followCount > 0) {
                myFollowListNum.setText(String.valueOf(followCount));
            }
        } else
            myFollowListNum.setVisibility(View.GONE);

        if (userDetailInfo.getFans() != 0) {
            myFansListNum.setVisibility(View.VISIBLE);
            int fansCount = userDetailInfo.getFans();
            if (fansCount > 0) {
                myFansListNum.setText(String.valueOf(fansCount));
            }
        } else
            myFansListNum.setVisibility(View.GONE);

        // isShown is true only if the badge and all its ancestors are visible and attached. When
        // the badge shows, the constellation tag sits 14 dp plus the smallest margin and status
        // bar height lower, so the two do not overlap.
        if (liveBlanceLayout.isShown()) {
            RelativeLayout.LayoutParams constellationParams = (RelativeLayout.LayoutParams) constellationView.getLayoutParams();
            constellationParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.tiny_margin_size);
            constellationParams.topMargin = SystemUtils.dpToPx(14) + getContext().getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size) + getContext().getResources().getDimensionPixelOffset(R.dimen.big_margin_size) +
                    getResources().getDimensionPixelOffset(R.dimen.avatar_to_top_distance) + SystemUtils.getStatusBarHeightPx();
            constellationView.setLayoutParams(constellationParams);
        } else {
            RelativeLayout.LayoutParams constellationParams = (RelativeLayout.LayoutParams) constellationView.getLayoutParams();
            constellationParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.tiny_margin_size);
            constellationParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.big_margin_size) +
                    getResources().getDimensionPixelOffset(R.dimen.avatar_to_top_distance);
            constellationView.setLayoutParams(constellationParams);
        }

        // An empty star sign does not hide the tag here; only a non-empty one makes it visible and
        // sets its text and click action.
        if (user != null && !TextUtils.isEmpty(user.getStarSign())) {//有星座的时候才显示出来
            constellationView.setVisibility(View.VISIBLE);
            final StrokedNumTextView constellationTextview = (StrokedNumTextView) constellationView.findViewById(R.id.textview_constellation);
            constellationTextview.setText(user.getStarSign());
            constellationView.setOnClickListener(view -> {
                // A star sign equal to that exact literal is replaced by the constellation_Libra
                // string resource; any other value is passed on unchanged.
                otherUserProfileFragmentPresenter.goConstellstionAnchorActivity(user.getStarSign().equals("天枰座") ? getResources().getString(R.string.constellation_Libra) : user.getStarSign());
            });

        }

    }

    @Override
    public void setUserId(int userId) {
        this.userId = userId;
    }


    /**
     * Draws the blurred background, the main avatar and the thumbnail row, and wires the avatar
     * click to the matching album page. userDetailInfo.getUserBasicInfo() must be non-null.
     */
    private void setAvatar(final String oriAvatarUrl, final List<Album> albums, final
    UserDetailInfo userDetailInfo) {

        // The blurred background is screen width by width / 1.33 (1080 px gives 812 px high),
        // filled from the original avatar URL.
        this.userDetailInfo = userDetailInfo;
        //背景
        BlurUtils.setBluredImage(avatarImage, SystemUtils.getScreenWidthPx(), (int) (SystemUtils
                        .getScreenWidthPx() /
                1.33), oriAvatarUrl, getActivity());
        //头像
        profileImage.setImageURI(DataClient.getNetImageUri(oriAvatarUrl, getResources()
                        .getDimensionPixelSize(R.dimen.profile_avatar_size),
                getResources().getDimensionPixelSize(R.dimen.profile_avatar_size), -1));


        //设置小头像
        final int smallImgWidth = (SystemUtils.getScreenWidthPx() - getResources()
                .getDimensionPixelSize(R.dimen.small_avatar_layout_plr) * 2 - getResources()
                .getDimensionPixelSize(R.dimen.small_avatar_layout_plr_padding) * 4) / 5;
        // Thumbnails are square; the width is screen width minus both side paddings and four gaps,
        // split five ways.
        final int smallImgHeight = smallImgWidth;
        // Cleared first so a repeat call replaces the thumbnail row rather than appending to it.
        smallAvatarLayout.removeAllViews();

        int vip = userDetailInfo.getUserBasicInfo().getVip();
        // The attestation text appears in the city view only for VIP users with a non-empty
        // attestation; otherwise the city view is left as it was.
        if (vip != 0) { //VIP用户显示认证信息
            String attestation = userDetailInfo.getUserBasicInfo().getAttestation();
            if (!TextUtils.isEmpty(attestation)) {
                city.setVisibility(View.VISIBLE);
                city.setText(attestation);
            }
        }
        userLevel.setLevel(userTop, userVip, userDetailInfo.getUserBasicInfo().getGrade(),
                userDetailInfo.getUserBasicInfo().getVip());
        // With no albums the profile block loses its top margin and gets no click listener, so
        // tapping the avatar does nothing.
        if (albums == null || albums.isEmpty()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    rlProfile.getLayoutParams();
            layoutParams.topMargin = 0;
            rlProfile.setLayoutParams(layoutParams);
        } else {
            int pageSelection = -1; // 初始化position
            for (int i = 0; i < albums.size(); i++) {
                // Views are built only for the first five albums, but the loop still runs over
                // every album to find the avatar's index. For example, with eight albums and the
                // avatar matching album 6, tiles 0–4 are shown and pageSelection becomes 6.
                if (i < (albums.size() < 5 ? albums.size() : 5)) { // 头像不超过5个，取实际的头像个数
                    DraweeView avatarView = null;

                    // 最后一个是显示全部头像用的，要加蒙层
                    if (i == 4) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable
                                .more_avatar);
                        int radius = SystemUtils.dpToPx(36);
                        bitmap = ImageUtils.createRoundCornerBitmap(bitmap, radius);

                        avatarView = new ForecoverSimpleDraweeView(getActivity(),
                                bitmap);
                    } else {
                        avatarView = new DraweeView(getActivity());
                    }

                    final DraweeView finalAvatarView = avatarView;
                    // Copied into a final local so the click lambda below opens the tapped album's
                    // position.
                    final int position = i; // 暂存索引
                    // 设置圆角头像
                    LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams
                            (smallImgWidth, smallImgHeight);
                    avatarParams.rightMargin = getResources().getDimensionPixelSize(
                            R.dimen.small_avatar_layout_plr_padding);
                    avatarView.setLayoutParams(avatarParams);

                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(
                            getResources().getDimensionPixelSize(R.dimen.small_avatar_border));

                    // Each thumbnail is requested at its own pixel size, with local previews and
                    // progressive rendering enabled.
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(DataClient
                            .getNetImageUri(albums.get(i).getUrl(), smallImgWidth, smallImgHeight,
                                    -1))
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setProgressiveRenderingEnabled(true)
                            .build();

                    DraweeController imageController = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequest)
                            .setAutoPlayAnimations(true)
                            .setOldController(avatarView.getController()).build();

                    GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder
                            (getResources());
                    GenericDraweeHierarchy hierarchy = builder
                            .setRoundingParams(roundingParams)
                            .build();

                    // A yellow placeholder is shown until the image loads.
                    hierarchy.setPlaceholderImage(R.color.yellow);
                    avatarView.setHierarchy(hierarchy);
                    avatarView.setController(imageController);
                    // The fifth tile opens the full avatar list and reads user.getNickName() at
                    // click time, so user must be non-null then; other tiles open the big-image
                    // viewer at their own index.
                    if (i == 4) { // 显示所有头像
                        avatarView.setOnClickListener(v -> ((BaseActivity) getActivity())
                                .getNavigator().navigateToOtherMoreAvatar(getContext(),
                                        albums, userDetailInfo, user.getNickName()));
                    } else {
                        avatarView.setOnClickListener(v -> ((BaseActivity) getActivity())
                                .getNavigator().navigateToBigImage(getActivity(),
                                        this.userDetailInfo, finalAvatarView, position,
                                        BigImageActivity.ViewType.OTHERS));
                    }

                    smallAvatarLayout.addView(avatarView);
                }

                // 比对url得到position
                String url = albums.get(i).getUrl();
                // Album URLs must be non-null. If several match the avatar URL, the last match
                // wins because the loop keeps overwriting.
                if (url.equals(oriAvatarUrl)) {
                    pageSelection = i;
                }
            }

            final BigImageActivity.ViewType viewType;
            // When no album matches the avatar, the viewer opens in ONLYONE mode at position 0.
            // Otherwise it opens in OTHERS mode at the matching index.
            if (pageSelection == -1) {
                viewType = BigImageActivity.ViewType.ONLYONE;
                pageSelection = 0;
            } else {
                viewType = BigImageActivity.ViewType.OTHERS;
            }
            final int finalPageSelection = pageSelection;
            rlProfile.setOnClickListener(v -> ((BaseActivity) getActivity()).getNavigator()
                    .navigateToBigImage(getActivity(), this.userDetailInfo, profileImage,
                            finalPageSelection, viewType));
        }


    }

    @Override
    public void finish() {
        // Guarded because the presenter may call this after the fragment has left its activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
