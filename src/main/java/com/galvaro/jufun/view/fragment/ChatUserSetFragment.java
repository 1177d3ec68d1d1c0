/*
 * Settings page about another user: it shows the user's avatar, nickname and user name, and lets
 * the viewer copy the name, open the profile, switch the follow, blacklist and dnd toggles, report
 * the user, or ask the presenter to check group creation. onCreateView binds the views, reads the
 * User from the host activity's intent, injects the presenter and hands it the intent. The
 * presenter talks back through the ChatUserSetView methods, which set toggle states and cache the
 * UserDetailInfo that the follow toggle consults.
 */
package com.galvaro.jufun.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.di.components.DaggerChatUserSetFragmentComponent;
import com.galvaro.jufun.di.modules.ChatUserSetFragmentModule;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.ChatUserSetPresenter;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.ToggleButton;
import com.galvaro.jufun.view.impl.ChatUserSetView;
import com.galvaro.jufun.view.toast.Toast;

import javax.inject.Inject;

public class ChatUserSetFragment extends BaseFragment implements ChatUserSetView {

  /**
   * Key for the User, used both in getInstance's arguments and in the activity intent extras that
   * initViewData reads.
   */
  public static final String USER = "user";

  @BindView(R.id.meibo_id)
  NormalTypeFaceTextView meiboId;
  @BindView(R.id.copy_button)
  NormalTypeFaceTextView copyButton;
  @BindView(R.id.copy_id_sucess)
  ImageView copyIdSucess;

  @BindView(R.id.header_bar_title_text)
  TextView headerBarTitleText;
  @BindView(R.id.back_icon)
  ImageView backButton;
  @BindView(R.id.header_bar_more_operation)
  NormalTypeFaceTextView headerBarMoreOperationButton;

  @BindView(R.id.add_into_blacklist_toggle_button)
  ToggleButton addIntoBlacklistToggleButton;
  @BindView(R.id.set_focus_toggle_button)
  ToggleButton setFocusToggleButton;
  @BindView(R.id.dnd_toggle_button)
  ToggleButton dndToggleButton;

  @BindView(R.id.user_info)
  RelativeLayout userInfoItem;
  @BindView(R.id.user_info_avatar)
  SimpleDraweeView userInfoAvatar;
  @BindView(R.id.user_info_name)
  NormalTypeFaceTextView userInfoName;

  @BindView(R.id.report_user)
  RelativeLayout reportUserItem;
  @BindView(R.id.add_member)
  RelativeLayout addMemberItem;

  /**
   * True while the copy-success icon is showing; a second copy within the 1800 ms window then
   * skips the animation.
   */
  private boolean isShow = false;
  /**
   * Bound to the looper of the thread that constructs the fragment; it runs the delayed hide of
   * the copy icon, and onDestroyView clears its queue.
   */
  private Handler handler = new Handler();
  private User user;
  /**
   * Stays null until the presenter calls setUserDetailInfo; while null, the blacklist check passes
   * and local relation and remind updates are skipped.
   */
  private UserDetailInfo userDetailInfo;

  @Inject
  ChatUserSetPresenter presenter;
  private Unbinder unbinder;

  public static ChatUserSetFragment getInstance(User user) {
    ChatUserSetFragment fragment = new ChatUserSetFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(USER, user);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.chatuser_set_fragment, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    // initViewData writes to the bound views, so it must follow ButterKnife.bind.
    initViewData();
    addListener();
    return rootView;
  }

  private void initViewData() {
    // Any failure, such as absent intent extras, is caught and printed, leaving the remaining
    // steps, injection included, undone.
    try {
      // The User is read from the host activity's intent extras under USER, not from this
      // fragment's arguments.
      user = (User) getActivity().getIntent().getExtras().getSerializable(USER);
      DaggerChatUserSetFragmentComponent
          .builder().chatUserSetFragmentModule(new ChatUserSetFragmentModule(this))
          .build().inject(this);

      headerBarTitleText.setText(R.string.chatuser_set_page_title);
      headerBarMoreOperationButton.setVisibility(View.GONE);

      setUserInfoItem();
      if (user != null && !TextUtils.isEmpty(user.getUserName())) {
        meiboId.setText(String.valueOf(user.getUserName()));
      }
      // Passes the whole intent so the presenter can read what it needs from it.
      presenter.initData(getActivity().getIntent());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A null user throws inside the try and is only printed. Each view is set only for a non-empty
   * value, so layout defaults stay otherwise.
   */
  private void setUserInfoItem() {
    try {
      if (!TextUtils.isEmpty(user.getAvatar())) {
        userInfoAvatar.setImageURI(user.getAvatar());
      }
      if (!TextUtils.isEmpty(user.getNickName())) {
        userInfoName.setText(user.getNickName());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void addListener() {
    backButton.setOnClickListener(v -> finish());

    addMemberItem.setOnClickListener(v -> {
      presenter.checkCreateGroup();
    });

    userInfoItem.setOnClickListener(v -> {
      ((BaseActivity)getActivity()).getNavigator();
      Navigator.navigateToOtherProfileFromId(getActivity(), user.getUserId());
    });

    // The state is inverted before it reaches the presenter; setDndButtonState applies the same
    // inversion in the other direction.
    dndToggleButton.setOnToggleChanged(state -> presenter.updateDndState(!state));

    // Turning follow on for a user whose cached relation is BLACK is refused: a toast shows and
    // the toggle is forced back off without telling the presenter. Otherwise the presenter gets
    // the state and the cached relation is updated to match.
    setFocusToggleButton.setOnToggleChanged(state -> {
      if (checkIsBlackUser(state)) {
        Toast.showShortToast(R.string.cannot_follow_this_user);
        setFocusToggleButton.setToggleOff(true);
      } else {
        presenter.sendFollowState(state);
        updateLocalUserDetailInfoRelation(state);
      }
    });

    copyButton.setOnClickListener(v -> {
      Pop.show(v);
      copyId(user.getUserName());
    });

    addIntoBlacklistToggleButton.setOnToggleChanged(state -> presenter.blackUserOption(state));

    reportUserItem.setOnClickListener(v -> {
      showReportUserAskDialog();
    });
  }

  /**
   * True only when switching on and the cached relation equals BLACK's code. Switching off, or any
   * request before userDetailInfo arrives, gives false.
   */
  private boolean checkIsBlackUser(boolean state) {
    return state && userDetailInfo != null && userDetailInfo.getRelation() == RelationType.BLACK.getCode();
  }

  /**
   * On maps to STARFRIEND and off to FOLLOWED, so a later check sees the relation the viewer just
   * chose.
   */
  private void updateLocalUserDetailInfoRelation(boolean isFollow) {
    if (userDetailInfo != null) {
      userDetailInfo.setRelation(isFollow ? RelationType.STARFRIEND.getCode() : RelationType.FOLLOWED.getCode());
    }
  }

  private void copyId(String userId) {
    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(
        Context.CLIPBOARD_SERVICE);
    // String.valueOf turns a null id into the text "null" rather than failing.
    ClipData textCd = ClipData.newPlainText("a", String.valueOf(userId));
    cmb.setPrimaryClip(textCd);
    // The icon fades in and Pop.gone hides it after 1800 ms. Copies during that window still
    // update the clipboard but neither replay the animation nor push back the hide.
    if (!isShow) {
      isShow = true;
      copyIdSucess.setVisibility(View.VISIBLE);
      Pop.none2ShowDeepSoftly(copyIdSucess);
      handler.postDelayed(() -> {
        isShow = false;
        Pop.gone(copyIdSucess);
      }, 1800);
    }
  }

  private void showReportUserAskDialog() {
    AlertDialog reportDialog = new AlertDialog.Builder(getActivity())
        .create();
    reportDialog.setTitle(R.string.tips_text);
    reportDialog.setMessage(getString(R.string.sure_to_report));

    // One listener serves both buttons and acts only on the positive one, so cancel merely closes
    // the dialog.
    DialogInterface.OnClickListener reportListener = createReportListener();
    reportDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.sure_text),
        reportListener);
    reportDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel_text),
        reportListener);
    reportDialog.show();
  }

  private DialogInterface.OnClickListener createReportListener() {
    return (dialog, which) -> {
      if (which == AlertDialog.BUTTON_POSITIVE) {
        presenter.reportUser();
      }
    };
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Removes the pending hide so it cannot touch the icon after unbind; the presenter is detached
    // before the view fields are cleared.
    handler.removeCallbacksAndMessages(null);
    presenter.detachView();
    unbinder.unbind();
  }

  @Override
  public Context getContext() {
    // Answers with the host activity, which is null once the fragment is detached.
    return getActivity();
  }

  @Override
  public void finish() {
    getActivity().finish();
  }

  @Override
  public void changeFocusButtonState(int relation) {
    // Only the STARFRIEND code shows follow as on; every other code, FOLLOWED included, shows it
    // off.
    if (isStartFriend(relation)) {
      setFocusToggleButton.setToggleOn(true);
    } else {
      setFocusToggleButton.setToggleOff(true);
    }
  }

  private boolean isStartFriend(int relation) {
    return relation == RelationType.STARFRIEND.getCode();
  }

  @Override
  public void changeBlackButtonState(int relation) {
    // For a black relation the follow toggle is refreshed with the same code too. A non-black
    // relation leaves the follow toggle as it was.
    if (isBlack(relation)) {
      addIntoBlacklistToggleButton.setToggleOn(true);
      changeFocusButtonState(relation);
    } else {
      addIntoBlacklistToggleButton.setToggleOff(true);
    }
  }

  private boolean isBlack(int relation) {
    return relation == RelationType.BLACK.getCode();
  }

  @Override
  public void setUserDetailInfo(@NonNull UserDetailInfo userDetailInfo) {
    this.userDetailInfo = userDetailInfo;
  }

  @Override
  public void setUserRelationType(RelationType relationType) {
    // Changes only the cached relation, not the toggles, and is ignored before setUserDetailInfo.
    if (userDetailInfo != null) {
      userDetailInfo.setRelation(relationType.getCode());
    }
  }

  @Override
  public void setDndButtonState(boolean remind) {
    // remind true shows the dnd toggle off, mirroring the listener that sends !state.
    if (remind) {
      dndToggleButton.setToggleOff(true);
    } else {
      dndToggleButton.setToggleOn(true);
    }
  }

  @Override
  public void setUserRemind(boolean remind) {
    // Like setUserRelationType, the value is dropped when no UserDetailInfo has been received yet.
    if (userDetailInfo != null) {
      userDetailInfo.setRemind(remind);
    }
  }
}
