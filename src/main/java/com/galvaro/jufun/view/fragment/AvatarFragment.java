/*
 * Shows a user profile page, either the signed-in user's own page or another user's, inside a
 * pull-to-zoom scroll view built from a header, a zoom image and a scrolling content section.
 * onCreateView inflates and binds the views, then initViewData injects the presenter with Dagger
 * and hands it the host activity's intent. The presenter then fills the page through the
 * AvatarView callbacks: counts, the album grid, function entries, follow state, contributors and
 * red-dot hints. initViewVisible stores isMyself, and setUserDetail and setAvatar read it to pick
 * texts, grid caps and the add button, so it has to run before them for the page to come out
 * right. onDestroyView unbinds the views, closes the progress dialog and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.Gender;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.api.response.MyPageConfig;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.di.components.DaggerAvatarFragmentComponent;
import com.galvaro.jufun.di.modules.AvatarFragmentModule;
import com.galvaro.jufun.event.ReadLiveStoryEvent;
import com.galvaro.jufun.event.UnReadNumEvent;
import com.galvaro.jufun.game.versus.FightingCharacter;
import com.galvaro.jufun.presenter.AvatarFragmentPresenter;
import com.galvaro.jufun.util.ActivityUtils;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.util.view.BannerUtil;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.BigImageActivity;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.CustomProgressBar;
import com.galvaro.jufun.view.customview.NormalBoldTypeFaceTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.UnReadFansView;
import com.galvaro.jufun.view.customview.zoom.PullToZoomBase;
import com.galvaro.jufun.view.customview.zoom.PullToZoomScrollViewEx;
import com.galvaro.jufun.view.impl.AvatarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AvatarFragment extends BaseFragment implements AvatarView {
  private static final String CACHE_FOLDER = "avatar";
  private static final String AVATAR_NAME = "avatar";
  /**
   * Page indexes for navigateToGainAndGiftPages; the gem row passes DIAMOND and the game-coin row
   * passes CURRENCY.
   */
  public static final int DIAMOND = 1;
  public static final int CURRENCY = 2;
  public static final int LEVEL = 3;
  public static final int REDEEM = 4;
  private final int INCOME = 0;
  /**
   * Last total from setFansCount. changeUnReadNum adds the unread fans to it for display, and the
   * fans row passes it to the fans list.
   */
  private int fansCount = 0;
  /**
   * Bundle key written by the getCallingFragment factories; initViewData shows the back arrow only
   * when it is present and true.
   */
  private static final String IS_TEMP_FRAGMENT = "is_temp_fragment";

  /**
   * Bound by ButterKnife in onCreateView and released in onDestroyView. loadViewForCode runs
   * before binding so the header, zoom and content layouts are in place when the lookups happen.
   */
  @BindView(R.id.auth_line) View authLine;
  @BindView(R.id.avatar_image) SimpleDraweeView avatarImage;
  @BindView(R.id.description) TextView description;
  @BindView(R.id.textview_auth_info) NormalTypeFaceTextView textviewAuthInfo;
  @BindView(R.id.layout_people_info) LinearLayout layoutPeopleInfo;
  @BindView(R.id.layout_count) LinearLayout layoutCount;
  @BindView(R.id.layout_wallet) LinearLayout layoutWallet;
  @BindView(R.id.message) ImageView message;
  @BindView(R.id.setting_btn) ImageView settingButton;
  @BindView(R.id.profile_user_id) TextView tvUserId;
  @BindView(R.id.profile_content) RelativeLayout profileContent;
  @BindView(R.id.layout_gallery) LinearLayout smallAvatarLayout;
  @BindView(R.id.layout_gallery_2) LinearLayout layoutGallery2;
  @BindView(R.id.layout_gallery_parent) LinearLayout layoutGalleryParent;
  @BindView(R.id.textview_gallery_count) NormalTypeFaceTextView textviewGalleryCount;
  @BindView(R.id.textview_gallery_title) TextView textviewGalleryTitle;
  @BindView(R.id.layout_meipiao) RelativeLayout layoutMeipiao;
  @BindView(R.id.layout_profit) RelativeLayout layoutProfit;
  @BindView(R.id.layout_send) RelativeLayout layoutSend;
  @BindView(R.id.layout_trumpet) RelativeLayout layoutTrumpet;
  @BindView(R.id.layout_video_playback) RelativeLayout layoutVideoPlayback;
  @BindView(R.id.layout_follow) RelativeLayout layoutFollow;
  @BindView(R.id.layout_game_coin) RelativeLayout layoutGameCoin;
  @BindView(R.id.layout_gem) RelativeLayout layoutGem;
  @BindView(R.id.textview_follow_count) TextView textviewFollowCount;
  @BindView(R.id.textview_trumpet_count) TextView textviewTrumpetCount;
  @BindView(R.id.textview_send_out_count) NormalBoldTypeFaceTextView textviewSendOutCount;
  @BindView(R.id.textview_profit_count) NormalBoldTypeFaceTextView textviewProfitCount;
  @BindView(R.id.textview_meipiao_count) NormalBoldTypeFaceTextView textviewMeipiaoCount;
  @BindView(R.id.textview_video_count) TextView textviewVideoCount;
  @BindView(R.id.textview_game_coin_count) NormalBoldTypeFaceTextView textviewGameCoinCount;
  @BindView(R.id.textview_gem_count) NormalBoldTypeFaceTextView textviewGemCount;
  @BindView(R.id.view_status_bar) View viewStatusBar;
  @BindView(R.id.textview_level) TextView textviewLevel;
  @BindView(R.id.textview_level_title) TextView textviewLevelTitle;
  @BindView(R.id.more_button) ImageView moreButton;
  @BindView(R.id.imageview_arraw) ImageView imageviewArraw;
  @BindView(R.id.follow_he) LinearLayout followHe;
  @BindView(R.id.cb_follow) CheckBox cbFollow;
  @BindView(R.id.text_info_content) LinearLayout textInfoContent;
  @BindView(R.id.textview_fans_count) TextView textviewFansCount;
  @BindView(R.id.head_gender) NormalTypeFaceTextView headGender;
  @BindView(R.id.head_constellation) NormalTypeFaceTextView headConstellation;
  @BindView(R.id.city) TextView city;
  @BindView(R.id.unread_fans_num) UnReadFansView unreadNum;
  @BindView(R.id.layout_functions) LinearLayout layoutFunctions;
  @BindView(R.id.upload_photo) TextView uploadPhoto;
  @BindView(R.id.layout_auth) RelativeLayout layoutAuth;
  @BindView(R.id.layout_fans) RelativeLayout layoutFans;
  @BindView(R.id.toolbar) ViewGroup toolbar;
  @BindView(R.id.nick_name) TextView nickName;
  @BindView(R.id.imageview_back) ImageView imageviewBack;
  @BindView(R.id.layout_functions_parent) LinearLayout layoutFunctionsParent;
  @BindView(R.id.layout_mine_theme) RelativeLayout layoutMineTheme;
  @BindView(R.id.layout_mine_theme_bottom_line) View layoutMineThemeBottomLine;
  @BindView(R.id.layout_look_all_gallery) RelativeLayout layoutLookAllGallery;
  @BindView(R.id.layout_look_all_gallery_bottom_line) View layoutLookAllGalleryBottomLine;
  @BindView(R.id.view_titlebar_line) View viewTitlebarLine;
  @BindView(R.id.layout_game_fight) RelativeLayout fightLayout;

  // Red-dot hints of the function entries
  View viewInviteHint;
  /**
   * Each of these stays null until initFuncView finds a banner whose controller name matches,
   * which is why every setter that toggles one checks for null first.
   */
  View viewSignHint;
  View viewTaskHint;
  View viewStoryHint;
  View viewGradeHint;
  private Unbinder unbinder;
  /**
   * Detail from the last setUserDetail call; changeFollowState rewrites its relation code when a
   * follow request was sent.
   */
  private UserDetailInfo userDetailInfo;
  private ProgressDialog dialog;
  /**
   * Set by initViewVisible; it picks the gallery title, the default description, the album cap and
   * whether the add button and photo picking are offered.
   */
  private boolean isMyself;
  private View zoomView;
  @Inject
  AvatarFragmentPresenter avatarFragmentPresenter;
  /**
   * Set by the presenter through setUserId and read at click time by the contribute and meipiao
   * rows.
   */
  private int userId;
  private PullToZoomScrollViewEx scrollView;
  private View headView;
  private User user;
  /**
   * Unread fan count from changeUnReadNum; updateUnread adds it to the cached fan total when the
   * badge is cleared.
   */
  private int unReadNumFans;
  String userDesc;
  /**
   * Avatar string last loaded into the header image. It starts null, so the first setTitleImg call
   * always loads.
   */
  private String titileImg;

  // Reports the user when the dialog's positive button is pressed
  DialogInterface.OnClickListener reportListener = (dialogInterface, which) -> {
    switch (which) {
      case DialogInterface.BUTTON_POSITIVE:
        avatarFragmentPresenter.reportUser();
        break;
      default:
        break;
    }
  };

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Order matters: the scroll view parts are built, views are bound, then initViewData injects
    // the presenter, so addListener and getConfig run with a presenter in place.
    View view = inflater.inflate(R.layout.profile_fragment_myself, container, false);
    loadViewForCode(view);
    unbinder = ButterKnife.bind(this, view);
    initViewData();
    addListener();
    avatarFragmentPresenter.getConfig();
    return view;
  }

  //代码设置视图
  private void loadViewForCode(View rootView) {
    // The three parts of the scroll view are inflated by hand: profile_layout_myself as the
    // header, profile_zoom_view as the zoomed image and avatar_fragment_content as the body.
    // headView and zoomView stay in fields because the scroll listener reads the header's height
    // and the zoom view takes the photo-pick click.
    scrollView = (PullToZoomScrollViewEx) rootView.findViewById(R.id.refresh_view);
    scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    headView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_layout_myself, null, false);
    zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_zoom_view, null, false);
    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.avatar_fragment_content, null, false);
    scrollView.setHeaderView(headView);
    scrollView.setZoomView(zoomView);
    scrollView.setScrollContentView(contentView);
    scrollView.getPullRootView().setVerticalScrollBarEnabled(false);
    scrollView.setOnPullZoomListener(new PullToZoomBase.OnPullZoomListener() {
      @Override
      public void onPullZooming(int newScrollValue) {
      }

      @Override
      public void onPullZoomEnd() {
      }

      @Override
      public void onSmoothPullZoomEnd(float value) {
      }
    });
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // Refreshes the account counts each time the fragment is shown again after being hidden;
    // hiding it does nothing.
    if (!hidden) {
      avatarFragmentPresenter.updateAccounts();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes the counts on every resume. The guard skips the call when injection has not
    // happened yet.
    if (avatarFragmentPresenter != null) {
      avatarFragmentPresenter.updateAccounts();
    }
  }

  /**
   * Lets the owner of this fragment ask the presenter to rebuild the function row; the row is
   * redrawn through initFuncView.
   */
  public void updateFuncList() {
    if (avatarFragmentPresenter != null) {
      avatarFragmentPresenter.updateFuncList();
    }
  }

  private void initViewData() {
    // Injection must come first here, because the rest of this method calls the presenter. The
    // module is given this fragment.
    DaggerAvatarFragmentComponent.builder()
                                 .avatarFragmentModule(new AvatarFragmentModule(this))
                                 .build()
                                 .inject(this);
    // The header is 87% of the screen width tall. On a 1080 px wide screen that is (int)(1080 ×
    // 0.87) = 939 px.
    int avatarHeight = (int) (SystemUtils.getScreenWidthPx() * 0.87F);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, avatarHeight);
    scrollView.setHeaderLayoutParams(layoutParams);
    // The function row stays hidden until initFuncView receives a non-empty list.
    layoutFunctions.setVisibility(View.GONE);
    // The presenter gets the host activity's intent here, after injection and before any listener
    // is attached.
    avatarFragmentPresenter.init(getActivity().getIntent());
    // The back arrow and the more button start tinted white to sit over the header image; the
    // scroll listener tints them black once the toolbar turns white.
    Drawable unwrappedDrawableBack = getResources().getDrawable(R.drawable.back_white);
    Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawableBack);
    DrawableCompat.setTintList(wrappedDrawable,
        getResources().getColorStateList(R.color.white));
    imageviewBack.setImageDrawable(wrappedDrawable);
    //用DrawableCompat包装一层，并改变其颜色
    Drawable unwrappedDrawableSetting = getResources().getDrawable(R.drawable.setting_more);
    Drawable wrappedDrawableSetting = DrawableCompat.wrap(unwrappedDrawableSetting);
    DrawableCompat.setTintList(wrappedDrawableSetting,
        getResources().getColorStateList(R.color.white));
    moreButton.setImageDrawable(wrappedDrawableSetting);
    // Only a true argument shows the arrow here; initViewVisible also shows it on another user's
    // page.
    if (getArguments() != null && getArguments().containsKey(IS_TEMP_FRAGMENT) &&
        getArguments().getBoolean(IS_TEMP_FRAGMENT)) {
      imageviewBack.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds one entry per banner in the function row, each an equal share of the screen width, and
   * connects each entry's red-dot view to a hint field by matching the banner's Android controller
   * name. A null or empty list leaves the row untouched, so it stays hidden if it was never
   * filled.
   */
  @Override
  public void initFuncView(List<Banner> datas) {
    if (datas == null) {
      return;
    }
    if (datas.isEmpty()) {
      return;
    }
    layoutFunctions.setVisibility(View.VISIBLE);
    // Clearing first makes repeated calls, such as from updateFuncList, replace the entries
    // instead of adding to them.
    layoutFunctions.removeAllViews();
    Stream.of(datas)
        .forEach(banner -> {
          View view = View.inflate(getActivity(), R.layout.home_banner_item, null);
          layoutFunctions.addView(view);
          SimpleDraweeView imageViewBanner = (SimpleDraweeView) view.findViewById(R.id.imageview_banner);
          imageViewBanner.setImageURI(Uri.parse(banner.getPhotoUrl()));
          TextView textViewBanner = (TextView) view.findViewById(R.id.textview_title);
          textViewBanner.setText(banner.getTitle());
          textViewBanner.setTextColor(getResources().getColor(R.color.font_gray));
          ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
          // Integer division drops the remainder. For example, 4 banners on 1080 px get 270 px
          // each, while 7 banners get 154 px each and leave 2 px unused.
          layoutParams.width = SystemUtils.getScreenWidthPx() / datas.size();
          layoutParams.height = SystemUtils.dpToPx(70);
          view.setLayoutParams(layoutParams);
          View viewHint = view.findViewById(R.id.view_hint);
          // Matching uses contains, and the first matching branch wins. A name that matches none
          // leaves the hint fields as they were, though this entry's dot is still shown or hidden
          // by the next line.
          String androidControllerName = banner.getAndroidControllerName();
          if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("SignTodayForCoinActivity")) {
            viewSignHint = viewHint;
          } else if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("TaskCenterActivity")) {
            viewTaskHint = viewHint;
          } else if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("StoryActivity")) {
            viewStoryHint = viewHint;
          } else if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("InviteActivity")) {
            viewInviteHint = viewHint;
          } else if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("GainAndGiftActivity")) {
            viewGradeHint = viewHint;
          }
          // The banner's track-point flag gives the starting state of the dot; later calls to the
          // hint setters can change it.
          viewHint.setVisibility(banner.isTrackPoint() ? View.VISIBLE : View.GONE);
          // Every entry navigates through BannerUtil. The story entry also posts
          // ReadLiveStoryEvent, and the invite entry hides its own dot straight away without
          // waiting for the presenter.
          view.setOnClickListener((v) -> {
            BannerUtil.toBannerPage(getActivity(), banner);
            if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("StoryActivity")) {
              EventBus.getDefault().post(new ReadLiveStoryEvent());
            } else if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("InviteActivity")) {
              viewInviteHint.setVisibility(View.GONE);
            }
          });
        });
  }

  /**
   * Fills the header and counts from the user and its detail. Everything runs inside one try, so
   * an exception at any step is printed and the remaining steps are skipped, leaving those views
   * as they were.
   */
  @Override
  public void setUserDetail(User _users, UserDetailInfo _userDetailInfo) {
    try {
      // Resource and string lookups below need an attached activity, so a detached fragment
      // ignores the update.
      if (getActivity() == null) {
        return;
      }
      this.user = _users;
      userDetailInfo = _userDetailInfo;
      // These are the same five account fields that updateUserAccount writes.
      if (userDetailInfo != null && userDetailInfo.getUserAccount() != null) {
        textviewMeipiaoCount.setText(
            String.valueOf(userDetailInfo.getUserAccount().getBlueDiamondHisAllNum()));
        textviewProfitCount.setText(
            String.valueOf(userDetailInfo.getUserAccount().getBlueDiamondCurrNum()));
        textviewSendOutCount.setText(
            String.valueOf(userDetailInfo.getUserAccount().getHandselPropsDiamond()));

        textviewGemCount.setText(
            String.valueOf(userDetailInfo.getUserAccount().getDiamondCurrNum()));
        textviewGameCoinCount.setText(
            String.valueOf(userDetailInfo.getUserAccount().getGameCoinCurrNum()));
      }
      // On your own page the title is "my"; on someone else's page a female gender code gives
      // "her" and any other code gives "his".
      textviewGalleryTitle.setText(
          isMyself ? R.string.my_gallery : (user.getGender() == Gender.FEMALE.code) ? R.string.her_gallery
              : R.string.his_gallery);
      User userBasicInfo = userDetailInfo.getUserBasicInfo();
      int level = 0;
      // Level, user name and nick name come from _users when it is given, and otherwise from the
      // detail's basic info.
      if (_users != null) {
        level = _users.getGrade();
      } else {
        level = userBasicInfo.getGrade();
      }
      textviewLevel.setText(level + "");

      String userId;
      if (_users != null) {
        userId = _users.getUserName();
      } else {
        userId = userBasicInfo.getUserName();
      }
      tvUserId.setText(userId);
      String name;
      if (_users != null) {
        name = _users.getNickName();
      } else {
        name = userBasicInfo.getNickName();
      }
      nickName.setText(name);
      userDesc = _users.getDescription();
      // The user's own text is used when present; otherwise a default is shown, which differs for
      // your own page and another user's page.
      if (!TextUtils.isEmpty(userDesc)) {
        description.setText(userDesc);
      } else if (isMyself) {
        description.setText(R.string.user_desc_default_self);
      } else {
        description.setText(R.string.user_desc_default_other);
      }

      city.setText(_users.getAddress());
      setConstellationInfo(_users);
      // A non-zero vip value shows the auth row with the attestation text. Zero hides the row and
      // the line above it.
      if (userBasicInfo.getVip() != 0) {
        layoutAuth.setVisibility(View.VISIBLE);
        textviewAuthInfo.setText(userBasicInfo.getAttestation());
      } else {
        layoutAuth.setVisibility(View.GONE);
        authLine.setVisibility(View.GONE);
      }
      updateGender(user);
      // A non-empty album goes to the grid. An empty album on your own page gives a grid holding
      // only the add button. On another user's page the gallery section is hidden, and setAvatar
      // still runs because it loads the header image before it reads the album.
      if (userDetailInfo.getUserAlbum() != null && !userDetailInfo.getUserAlbum().isEmpty()) {
        setAvatar(userDetailInfo.getUserAlbum(), _users, userDetailInfo);
      } else {
        if (isMyself) {
          setAvatar(new ArrayList<>(), _users, userDetailInfo);
        } else {
          layoutGalleryParent.setVisibility(View.GONE);
          setAvatar(userDetailInfo.getUserAlbum(), _users, userDetailInfo);
        }
      }
      textviewVideoCount.setText(String.valueOf(userDetailInfo.getLiveVisibleCount()));
      textviewFollowCount.setText(String.valueOf(userDetailInfo.getFollowCount()));
      textviewFansCount.setText(UnitUtils.formatNum(userDetailInfo.getFans()));
      textviewTrumpetCount.setText(UnitUtils.formatNum(userDetailInfo.getTrumpet()));
      // The answers come back through setUserCanSign and setUserHasTaskReceive, which toggle the
      // sign and task dots.
      avatarFragmentPresenter.getUserCanSign();
      avatarFragmentPresenter.getUserHasTaskReceive();
      // Both FOLLOWED and STARFRIEND count as following. Passing false only sets the checkbox and
      // leaves the stored relation alone.
      changeFollowState(
          userDetailInfo.getRelation() == RelationType.FOLLOWED.getCode() ||
              userDetailInfo.getRelation() == RelationType.STARFRIEND.getCode(), false);
      // This can only raise the grade dot; a false flag leaves it as it was.
      if (userDetailInfo.isPrivilegeRed()) {
        setHasUpGrade(userDetailInfo.isPrivilegeRed());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Click handlers either call the presenter or go through the navigator. The navigator calls cast
   * the host activity to BaseActivity, so the host must be one.
   */
  private void addListener() {
    moreButton.setOnClickListener((v) -> {
      avatarFragmentPresenter.gotoUserSetting();
    }
    );
    settingButton.setOnClickListener((v) -> {
      avatarFragmentPresenter.gotoUserSetting();
    }
    );
    layoutVideoPlayback.setOnClickListener((v) -> {
      avatarFragmentPresenter.gotoLiveDetailList();
    }
    );
    layoutTrumpet.setOnClickListener((v) -> {
      avatarFragmentPresenter.gotoLiveTrumpet();
    }
    );
    layoutFollow.setOnClickListener((v) -> {
      avatarFragmentPresenter.gotoUserFollowList();
    }
    );
    layoutFans.setOnClickListener((v) -> {
      // Passes the count stored by setFansCount at the time of the click.
      avatarFragmentPresenter.gotoUserFansList(fansCount);
    }
    );
    description.setOnClickListener(view -> {
      avatarFragmentPresenter.gotoEditDescription();
    });
    // This field is bound with the others even though it is declared lower down. userId is read
    // when the click happens, not when the handler is attached.
    layoutContribute.setOnClickListener(v -> {
      ((BaseActivity) getActivity()).getNavigator()
                                    .navigateToHandselList(getActivity(), userId, false);
    });
    // Gain and gift pages are picked by index: INCOME here, DIAMOND and CURRENCY (coins)
    // below.
    layoutProfit.setOnClickListener((v) -> {
      EventUtils.getInstance().setClickMyRevenueCellInPersonalPage(getActivity());
      ((BaseActivity) getActivity()).getNavigator()
          .navigateToGainAndGiftPages(getActivity(), INCOME);
    });
    layoutGem.setOnClickListener((v) -> {
      EventUtils.getInstance().setClickMyDiamondCellInPersonalPage(getActivity());
      ((BaseActivity) getActivity()).getNavigator()
          .navigateToGainAndGiftPages(getActivity(), DIAMOND);
    });

    layoutGameCoin.setOnClickListener((v) -> {
      // The coin page opens only when the stored recharge flag equals 1; with any other value the
      // click does nothing.
      if (DefaultValuePreferences.getInstance(getContext()).getPrefsKeyRechargeFlag() == 1) {
        EventUtils.getInstance().setClickMyCoinCellInPersonalPage(getActivity());
        ((BaseActivity) getActivity()).getNavigator()
            .navigateToGainAndGiftPages(getActivity(), CURRENCY);
      }
    });
    layoutMeipiao.setOnClickListener((v) -> {
      ((BaseActivity) getActivity()).getNavigator()
                                    .navigateToHandselList(getActivity(), userId, false);
    });
    uploadPhoto.setOnClickListener((v) -> {
      // 打开相册
      ImageUtils.getPicture(this);
    }
    );
    // toolbar fades in as the header scrolls away
    scrollView.setOnScrollChangedListener(position -> {
      // Only scroll positions within the header's height change the bar; beyond that the last
      // state stays. Above 150 dp the bar turns white with dark icons, and its alpha is position
      // divided by header height, so a 939 px header scrolled to 600 px gives about 0.64. At 150
      // dp or less everything returns to a clear bar with white icons at full alpha and the
      // divider hidden.
      if (position <= headView.getHeight()) {
        if (position > SystemUtils.dpToPx(150)) {
          toolbar.setBackgroundColor(getResources().getColor(R.color.white));
          viewStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
          nickName.setTextColor(getResources().getColor(R.color.opacity_9_black));
          settingButton.setImageResource(R.drawable.iv_user_myself_black_settting);
          toolbar.setAlpha((float) position / headView.getHeight());
          viewStatusBar.setAlpha((float) position / headView.getHeight());
          viewTitlebarLine.setAlpha((float) position / headView.getHeight());
          Drawable unwrappedDrawableBack = getResources().getDrawable(R.drawable.back_white);
          Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawableBack);
          DrawableCompat.setTintList(wrappedDrawable,
              getResources().getColorStateList(R.color.black));
          imageviewBack.setImageDrawable(wrappedDrawable);
          imageviewBack.setAlpha((float) position / headView.getHeight());
          //用DrawableCompat包装一层，并改变其颜色
          Drawable unwrappedDrawableSetting = getResources().getDrawable(R.drawable.setting_more);
          Drawable wrappedDrawableSetting = DrawableCompat.wrap(unwrappedDrawableSetting);
          DrawableCompat.setTintList(wrappedDrawableSetting,
              getResources().getColorStateList(R.color.black));
          moreButton.setImageDrawable(wrappedDrawableSetting);
          moreButton.setAlpha((float) position / headView.getHeight());
        } else {
          toolbar.setBackgroundColor(Color.TRANSPARENT);
          viewStatusBar.setBackgroundColor(Color.TRANSPARENT);
          nickName.setTextColor(getResources().getColor(R.color.white));
          settingButton.setImageResource(R.drawable.iv_user_myself_settting);
          // The level text and the upload button are restyled only in this branch; the branch
          // above leaves them as they are.
          textviewLevel.setTextColor(getResources().getColor(R.color.opacity_8_white));
          // 拍摄按钮需要自己手动改变颜色
          uploadPhoto.setBackgroundResource(R.drawable.circle_white_button_stroke_10);
          uploadPhoto.setTextColor(getResources().getColor(R.color.opacity_8_white));
          imageviewBack.setImageResource(R.drawable.back_white);
          moreButton.setImageResource(R.drawable.setting_more);
          Drawable unwrappedDrawableBack = getResources().getDrawable(R.drawable.back_white);
          Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawableBack);
          DrawableCompat.setTintList(wrappedDrawable,
              getResources().getColorStateList(R.color.white));
          imageviewBack.setImageDrawable(wrappedDrawable);
          //用DrawableCompat包装一层，并改变其颜色
          Drawable unwrappedDrawableSetting = getResources().getDrawable(R.drawable.setting_more);
          Drawable wrappedDrawableSetting = DrawableCompat.wrap(unwrappedDrawableSetting);
          DrawableCompat.setTintList(wrappedDrawableSetting,
              getResources().getColorStateList(R.color.white));
          moreButton.setImageDrawable(wrappedDrawableSetting);
          toolbar.setAlpha(1.0f);//渐变值
          imageviewBack.setAlpha(1.0f);
          moreButton.setAlpha(1.0f);
          viewStatusBar.setAlpha(1.0f);
          viewTitlebarLine.setAlpha(0.0f);
        }
      }
    });
    // Sends the opposite of the current checkbox state. The checkbox itself is not flipped here;
    // it changes when changeFollowState is called.
    followHe.setOnClickListener((v) -> {
      Pop.show(followHe);
      boolean isFollow;
      isFollow = cbFollow.isChecked();
      avatarFragmentPresenter.sendFollow(!isFollow, true);
    });
    // Opens a chat with the user stored by setUserDetail, so it depends on that call having run.
    message.setOnClickListener(v -> {
      Pop.show(message);
      ((BaseActivity) getActivity()).getNavigator()
          .navigateToChatDetailFromUser(getActivity(), user);
    });
    layoutMineTheme.setOnClickListener(v -> {
      avatarFragmentPresenter.gotoLiveTheme();
    });
    imageviewBack.setOnClickListener(v -> {
      getActivity().finish();
    }
    );
    // Tapping the header image starts a photo pick only on your own page; the result arrives in
    // onActivityResult.
    zoomView.setOnClickListener(v -> {
      if (isMyself) {
        ImageUtils.getPicture(this);
      }
    });
    fightLayout.setOnClickListener(v -> {
      ((BaseActivity) getActivity()).getNavigator().navigateToFightActivity(getActivity(), FightingCharacter.CREATOR);
    });
  }

  /**
   * Acts only while the unread badge is showing. It hides the badge, adds the unread count to the
   * cached fan total and saves it, then posts a zero count. For example, 120 cached fans and 5
   * unread are saved as 125. A second call does nothing because the badge is already hidden.
   */
  @Override
  public void updateUnread() {
    if (unreadNum.getVisibility() == View.VISIBLE) {
      unreadNum.setVisibility(View.GONE);
      UserDetailInfo cacheUserDetail = Config.getUserDetail();
      if (cacheUserDetail != null) {
        cacheUserDetail.setFans(cacheUserDetail.getFans() + unReadNumFans);
        Config.saveUserDetail(cacheUserDetail);
      }
      org.greenrobot.eventbus.EventBus.getDefault()
                                      .post(new UnReadNumEvent(0));
    }
  }

  /**
   * With unread fans, the text becomes the plain sum without formatNum, so 40 stored and 3 unread
   * shows "43". Zero or less hides the badge and leaves the text unchanged.
   */
  @Override
  public void changeUnReadNum(int unReadFans) {
    this.unReadNumFans = unReadFans;
    if (unReadFans > 0) {
      textviewFansCount.setText(String.valueOf(fansCount + unReadFans));
      unreadNum.setVisibility(View.VISIBLE);
      unreadNum.setNum(unReadFans);
    } else {
      unreadNum.setVisibility(View.GONE);
    }
  }

  /**
   * Reads the user field rather than its parameter, so setUserDetail has to have stored the user
   * first, which it does just before calling this.
   */
  private void setConstellationInfo(User userData) {
    headConstellation.setText(user.getStarSign());
  }

  /**
   * The dialog is indeterminate and cannot be cancelled by the user. It is kept so dismissProgress
   * and onDestroyView can close it.
   */
  @Override
  public void showProgress() {
    dialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text),
        getString(R.string.setting_image), true, false);
  }

  @Override
  public void dismissProgress() {
    // Does nothing if no dialog was ever shown or it is already closed.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * Stores the total used by changeUnReadNum and the fans row, and shows it in formatted form.
   */
  @Override
  public void setFansCount(int fansCount) {
    LogUtils.i("fansCount 设置=" + fansCount);
    this.fansCount = fansCount;
    textviewFansCount.setText(UnitUtils.formatNum(fansCount));
  }

  /**
   * Loads the header image, then lays out album thumbnails in two rows of four: indexes 0 to 3 go
   * in the first row and 4 onward in the second. At most 7 are shown on your own page, which
   * leaves the eighth slot for the add button, and 8 on another user's page.
   */
  private void setAvatar(List<Album> userAlbum, User _user, UserDetailInfo userDetailInfo) {
    try {
      setTitleImg(userDetailInfo.getUserBasicInfo().getAvatar());
      textviewGalleryCount.setText(getString(R.string.gallery_count, userAlbum.size()));
      int maxAlbumShowCount = isMyself ? 7 : 8;

      // The "look all" entry appears only when the album holds more than the cap and opens the
      // full list.
      if (userAlbum.size() > maxAlbumShowCount) {
        layoutLookAllGallery.setVisibility(View.VISIBLE);
        layoutLookAllGallery.setOnClickListener(v -> ((BaseActivity) getActivity()).getNavigator()
                                                                                  .navigateToOtherMoreAvatar(
                                                                                      getContext(),
                                                                                      userAlbum,
                                                                                      userDetailInfo,
                                                                                      _user.getNickName()
                                                                                  )
        );
      } else {
        layoutLookAllGallery.setVisibility(View.GONE);
      }
      // A second row is needed past 3 photos on your own page, where the add button spills over,
      // or past 4 on another user's page. For example, 3 photos plus the add button fill one row,
      // and 4 photos plus the button need two.
      if (userAlbum.size() > (isMyself ? 3 : 4)) {
        layoutGallery2.setVisibility(View.VISIBLE);
        smallAvatarLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.big_margin_size), 0, getResources().getDimensionPixelSize(R.dimen.tiny_margin_size));
      } else {
        layoutGallery2.setVisibility(View.GONE);
        smallAvatarLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.big_margin_size), 0, getResources().getDimensionPixelSize(R.dimen.big_margin_size));
      }
      // Four squares fit one row between two small outer margins and three tiny gaps. If small is
      // 16 px and tiny is 8 px on a 1080 px screen, each square is (1080 − 32 − 24) / 4 = 256 px.
      final int smallAvatarSize = (SystemUtils.getScreenWidthPx() - getResources().getDimensionPixelSize(R.dimen.small_margin_size) * 2 - getResources()
          .getDimensionPixelSize(R.dimen.tiny_margin_size) * 3) / 4;
      smallAvatarLayout.removeAllViews();
      layoutGallery2.removeAllViews();
      for (int i = 0; i < userAlbum.size(); i++) {
        // This bound equals the smaller of the album size and the cap.
        if (i < (userAlbum.size() < maxAlbumShowCount ? userAlbum.size() : maxAlbumShowCount)) {
          DraweeView<GenericDraweeHierarchy> simpleDraweeView = new DraweeView<>(getActivity());
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
              smallAvatarSize, smallAvatarSize);
          // The first square of each row gets the small outer margin on its left, and the last
          // gets it on its right. The others get the tiny gap, which matches the size formula
          // above.
          if (i == 0 || i == 4) {
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
          }
          if (i == 3 || i == 7) {
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
          } else {
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.tiny_margin_size);
          }
          simpleDraweeView.setLayoutParams(layoutParams);
          RoundingParams roundingParams = RoundingParams.fromCornersRadius(24.0F);

          final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
              DataClient.getNetImageUri(userAlbum.get(i)
                  .getUrl(), smallAvatarSize, smallAvatarSize, -1))
              .setLocalThumbnailPreviewsEnabled(true)
              .setProgressiveRenderingEnabled(true)
              .build();
          DraweeController controller = Fresco.newDraweeControllerBuilder()
              .setImageRequest(request)
              .setAutoPlayAnimations(true)
              .setOldController(simpleDraweeView.getController())
              .build();
          GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(
              getResources());
          GenericDraweeHierarchy hierarchy = builder.setRoundingParams(roundingParams)
              .build();

          hierarchy.setPlaceholderImage(R.color.yellow);
          hierarchy.setProgressBarImage(new CustomProgressBar());

          simpleDraweeView.setHierarchy(hierarchy);
          simpleDraweeView.setController(controller);
          // Copied into a final local so the click handler opens the big image at this photo's
          // index.
          final int position = i;
          simpleDraweeView.setOnClickListener(v -> {
            ((BaseActivity) getActivity()).getNavigator()
                                          .navigateToBigImage(
                                              getActivity(),
                                              userDetailInfo,
                                              simpleDraweeView,
                                              position,
                                              isMyself ? BigImageActivity.ViewType.MINE
                                                  : BigImageActivity.ViewType.OTHERS
                                          );
          });
          // Indexes above 3 belong to the second row.
          if (i > 3) {
            layoutGallery2.addView(simpleDraweeView);
          } else {
            smallAvatarLayout.addView(simpleDraweeView);
          }
        }
      }

      if (isMyself) {
        View addbutton = LayoutInflater.from(getActivity()).inflate(R.layout.avatar_add_button, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            smallAvatarSize, smallAvatarSize);
        // The add button gets the left outer margin only when it starts a row, which happens at
        // slot 0 with an empty album or at slot 4 with four photos.
        if (userAlbum.isEmpty() || userAlbum.size() == 4) {
          layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
        }
        addbutton.setLayoutParams(layoutParams);
        addbutton.setOnClickListener(v -> {
          // 打开相册
          ImageUtils.getPicture(this);

        });
        // With more than 3 photos the button goes in the second row, after the fourth photo or
        // after the last photo there.
        if (userAlbum.size() > 3) {
          layoutGallery2.addView(addbutton);
        } else {
          smallAvatarLayout.addView(addbutton);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Loads the header image only when the avatar has changed
  private void setTitleImg(String avatar) {
    // equals is called on avatar, so it must not be null. The image height is the width divided by
    // 1.33, so a 1080 px wide screen requests 812 px.
    if (!avatar.equals(titileImg)) {
      titileImg = avatar;
      Uri fetchUri = DataClient.getNetImageUri(avatar, SystemUtils.getScreenWidthPx(),
          (int) (SystemUtils.getScreenWidthPx() / 1.33), -1);
      ImageRequest request = ImageRequestBuilder.newBuilderWithSource(fetchUri)
          .setLocalThumbnailPreviewsEnabled(true)
          .setProgressiveRenderingEnabled(true)
          .build();
      DraweeController avaController = Fresco.newDraweeControllerBuilder()
          .setImageRequest(request)
          .setAutoPlayAnimations(true)
          .setOldController(avatarImage.getController())
          .build();
      avatarImage.setController(avaController);
    }
  }

  /**
   * A female code gives the female label and every other code gives the male label.
   */
  @Override
  public void updateGender(User user) {
    headGender.setText(
        user.getGender() == Gender.FEMALE.code ? KratosApplication.getFemaleName()
            : KratosApplication.getMaleName()
    );
  }

  /**
   * Views are unbound, an open progress dialog is closed, and the presenter is detached, in that
   * order.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
    dismissProgress();
    avatarFragmentPresenter.detachView();
  }

  /**
   * Equivalent to getCallingFragment(false): the back arrow is not forced on.
   */
  public static AvatarFragment getCallingFragment() {
    AvatarFragment fragment = new AvatarFragment();
    final Bundle bundle = new Bundle();
    bundle.putBoolean(IS_TEMP_FRAGMENT, false);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static AvatarFragment getCallingFragment(boolean isTempFragment) {
    AvatarFragment fragment = new AvatarFragment();
    final Bundle bundle = new Bundle();
    bundle.putBoolean(IS_TEMP_FRAGMENT, isTempFragment);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Does nothing when the fragment is no longer attached to an activity.
   */
  @Override
  public void finish() {
    if (getActivity() != null)
      getActivity().finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Photo changes take two steps. Code 1 is a picked image, which is passed on to cropping. Code
    // 2 is the cropped result, which goes to the presenter.
    switch (requestCode) {
      case 1:
        // 获取到照片后去裁剪
        ActivityUtils.startPhotoZoom(data, this);
        break;
      case 2:
        avatarFragmentPresenter.showPhoto(data);
        break;
      default:
        break;
    }
  }

  /**
   * The stored relation changes only when a request was sent and a detail exists; the checkbox is
   * set in every case. setUserDetail passes false, so loading a profile never rewrites the
   * relation.
   */
  @Override
  public void changeFollowState(boolean isFollow, boolean isSendRequest) {
    if (userDetailInfo != null && isSendRequest) {
      userDetailInfo.setRelation(isFollow ? RelationType.FOLLOWED.getCode()
                                     : RelationType.UNFOLLOW.getCode());
    }
    cbFollow.setChecked(isFollow);
  }

  /**
   * Drives the same sign dot as setUserCanSign, so whichever is called last sets what is shown.
   */
  @Override
  public void changeSignedUnReadState(boolean showRedHint) {
    if (viewSignHint != null) {
      viewSignHint.setVisibility(showRedHint ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Has no effect until initFuncView has matched an invite entry.
   */
  @Override
  public void changeInviteUnReadState(boolean showRedHint) {
    if (viewInviteHint != null) {
      viewInviteHint.setVisibility(showRedHint ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void updateUserAccount(UserDetailInfo account) {
    if (account != null && account.getUserAccount() != null) {
      textviewMeipiaoCount.setText(String.valueOf(account.getUserAccount().getBlueDiamondHisAllNum()));
      textviewProfitCount.setText(String.valueOf(account.getUserAccount().getBlueDiamondCurrNum()));
      textviewSendOutCount.setText(String.valueOf(account.getUserAccount().getHandselPropsDiamond()));

      textviewGemCount.setText(
              String.valueOf(account.getUserAccount().getDiamondCurrNum()));
      textviewGameCoinCount.setText(
              String.valueOf(account.getUserAccount().getGameCoinCurrNum()));
    }
  }

  @Override
  public void updateViewByConfig(MyPageConfig config) {
  }

  @Override public void setConstellation(int resId) {
    headConstellation.setText(resId);
  }


  /**
   * Answer to the presenter's getUserCanSign request made in setUserDetail.
   */
  @Override
  public void setUserCanSign(boolean userCanSign) {
    if (viewSignHint != null) {
      viewSignHint.setVisibility(userCanSign ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Answer to getUserHasTaskReceive; has no effect until a task entry has been matched.
   */
  @Override public void setUserHasTaskReceive(boolean hasTaskReceive) {
    if (viewTaskHint != null) {
      viewTaskHint.setVisibility(hasTaskReceive ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Shows or hides the dot on the gain-and-gift entry once initFuncView has found it.
   */
  @Override
  public void setHasUpGrade(boolean isUpGrade) {
    if (viewGradeHint != null) {
      viewGradeHint.setVisibility(isUpGrade ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Contributor row, bound in onCreateView like the fields above. addListener and
   * setOtherUserButtonState also use the row.
   */
  @BindView(R.id.layout_contribute) RelativeLayout layoutContribute;
  @BindView(R.id.imageview_contribute1) SimpleDraweeView imageviewContribute1;
  @BindView(R.id.imageview_contribute2) SimpleDraweeView imageviewContribute2;
  @BindView(R.id.imageview_contribute3) SimpleDraweeView imageviewContribute3;

  /**
   * Fills up to three avatars from right to left: the first user always goes in slot 3, the second
   * in slot 2 and the third in slot 1. Further users are ignored. With two users, slots 3 and 2
   * show and slot 1 is hidden. Slot 3's own visibility is never changed here.
   */
  @Override public void updateContributionList(List<HandselUser> handselUserList) {
    if (handselUserList == null || handselUserList.isEmpty()) {
      layoutContribute.setVisibility(View.GONE);
      return;
    }
    layoutContribute.setVisibility(View.VISIBLE);
    if (handselUserList.size() == 1) {
      imageviewContribute3.setImageURI(
          DataClient.getNetImageUriString(handselUserList.get(0).getUserBasicInfo().getAvatar(),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
      imageviewContribute1.setVisibility(View.GONE);
      imageviewContribute2.setVisibility(View.GONE);
    } else if (handselUserList.size() == 2) {
      imageviewContribute3.setImageURI(
          DataClient.getNetImageUriString(handselUserList.get(0).getUserBasicInfo().getAvatar(),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
      imageviewContribute2.setImageURI(
          DataClient.getNetImageUriString(handselUserList.get(1).getUserBasicInfo().getAvatar(),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
      imageviewContribute1.setVisibility(View.GONE);
      imageviewContribute2.setVisibility(View.VISIBLE);
    } else {
      imageviewContribute1.setVisibility(View.VISIBLE);
      imageviewContribute2.setVisibility(View.VISIBLE);
      imageviewContribute3.setImageURI(
          DataClient.getNetImageUriString(handselUserList.get(0).getUserBasicInfo().getAvatar(),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
      imageviewContribute2.setImageURI(
          DataClient.getNetImageUriString(handselUserList.get(1).getUserBasicInfo().getAvatar(),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
      imageviewContribute1.setImageURI(
          DataClient.getNetImageUriString(handselUserList.get(2).getUserBasicInfo().getAvatar(),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size),
              getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
    }
  }

  /**
   * Stores the id that the contribute and meipiao rows pass to the handsel list.
   */
  @Override
  public void setUserId(int id) {
    userId = id;
  }

  /**
   * Every listed control follows the flag except the description, which does the opposite, so
   * editing it is enabled exactly when the others are disabled.
   */
  @Override public void setOtherUserButtonState(boolean canBeClick) {
    settingButton.setEnabled(canBeClick);
    layoutVideoPlayback.setEnabled(canBeClick);
    layoutFollow.setEnabled(canBeClick);
    layoutFans.setEnabled(canBeClick);
    followHe.setEnabled(canBeClick);
    message.setEnabled(canBeClick);
    description.setEnabled(!canBeClick);
    layoutContribute.setEnabled(canBeClick);
  }

  /**
   * Stores isMyself and reshapes the page. Another user's page hides the entries that only apply
   * to your own page, sizes the status bar spacer, shows back and more, and swaps the wallet row's
   * contents for the people info. Your own page hides the message, follow, back and more controls.
   */
  @Override
  public void initViewVisible(boolean isMyself) {
    this.isMyself = isMyself;
    if (!isMyself) {
      layoutFunctionsParent.setVisibility(View.GONE);
      layoutMineTheme.setVisibility(View.GONE);
      layoutLookAllGalleryBottomLine.setVisibility(View.GONE);
      layoutTrumpet.setVisibility(View.GONE);
      settingButton.setVisibility(View.GONE);
      uploadPhoto.setVisibility(View.GONE);
      // The spacer is sized to the real status bar height, so the toolbar sits below it.
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
      layoutParams.height = SystemUtils.getStatusBarHeightPx();
      viewStatusBar.setLayoutParams(layoutParams);
      imageviewBack.setVisibility(View.VISIBLE);
      moreButton.setVisibility(View.VISIBLE);
      fightLayout.setVisibility(View.GONE);
      ((ViewGroup) layoutPeopleInfo.getParent()).removeView(layoutPeopleInfo);
      layoutWallet.removeAllViews();
      layoutWallet.addView(layoutPeopleInfo);
      LinearLayout.LayoutParams layoutParamsBottomLine = (LinearLayout.LayoutParams) layoutMineThemeBottomLine.getLayoutParams();
      layoutParamsBottomLine.topMargin = 0;
      layoutMineThemeBottomLine.setLayoutParams(layoutParamsBottomLine);
      // The message button's visibility comes from an asynchronous permission check. The failure
      // callback is empty, so on an error the button keeps its current visibility.
      DataClient.getPrivatePermission(response -> {
        if (response.isHasPermission()) {
          message.setVisibility(View.VISIBLE);
        } else {
          message.setVisibility(View.GONE);
        }
      }, (code, errorMsg, response) -> {
      });
    } else {
      // On your own page during a live session, the theme entry and its divider are hidden.
      if (LiveActivity.getPresenter() != null && LiveActivity.getPresenter().isCurrentLive()) {
        layoutMineTheme.setVisibility(View.GONE);
        layoutLookAllGalleryBottomLine.setVisibility(View.GONE);
      }
      message.setVisibility(View.GONE);
      followHe.setVisibility(View.GONE);
      imageviewBack.setVisibility(View.GONE);
      moreButton.setVisibility(View.GONE);
    }
  }

  /**
   * Returns the host activity, which is null when the fragment is detached.
   */
  @Override public Context getContext() {
    return getActivity();
  }

  /**
   * On KitKat and later it makes the status bar translucent and tells the first child of the
   * content view to fit system windows. That pads the content below the status bar, and
   * setClipToPadding keeps drawing inside that padding.
   */
  public static void setTranslucent(@NonNull Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      ViewGroup rootView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
      rootView.setFitsSystemWindows(true);
      rootView.setClipToPadding(true);
    }
  }
}
