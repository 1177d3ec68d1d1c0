/*
 * Shows settings for one other user: a blacklist switch, a special-focus switch, a report action,
 * and copying the user name to the clipboard. onCreateView binds the views. initViewData then
 * loads the user and relation code from the hosting activity's intent, prefers any locally stored
 * Realm copies, and sets both switches. addListener then wires the actions. Both switches send the
 * new relation through DataClient.toFollowUser and, on success, post EventBus events and store the
 * relation in the shared relation field and in Realm on a pool thread. Each switch's result path
 * flips the other switch, so two boolean flags let the other handler skip that one call instead of
 * sending a request.
 */
package com.galvaro.jufun.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.event.AddStarEvent;
import com.galvaro.jufun.event.BlackUserRelationEvent;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.ToggleButton;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class ReportFragment extends BaseFragment{

    /**
     * Set just before starUser's success path turns the blacklist switch off; blackUser then skips
     * one call and clears it, so that flip sends no request.
     */
    private boolean isFollowToggle;

    /**
     * Same guard in the other direction: set before blackUser's success path or starUser's failure
     * path turns the special-focus switch off, and consumed by the next starUser call.
     */
    private boolean isBlackToggle;

    private User   user;

    /**
     * Current relation code as in RelationType; starUser reads it to choose between adding and
     * removing special focus, and changeFollowStateOnIo overwrites it.
     */
    private int    relation;

    /**
     * Released in onDestroyView; once unbound, the view fields are null, which is why the request
     * callbacks check them.
     */
    private Unbinder unbinder;

    @BindView(R.id.report_view) RelativeLayout reportView;

    @BindView(R.id.report_user_air_id) NormalTypeFaceTextView reportUserAirId;

    @BindView(R.id.toggle_button) ToggleButton toggleButton;

    @BindView(R.id.name) NormalTypeFaceTextView name;

    @BindView(R.id.header_bar_title_text) TextView headerBarTitle;

    @BindView(R.id.back_icon) ImageView backIcon;

    @BindView(R.id.toggle_button_follow) ToggleButton toggleButtonFollow;
    // 用户 ID 一栏
    @BindView(R.id.layout_meibo_id) RelativeLayout layoutMeiboId;

    @BindView(R.id.textview_copy) NormalTypeFaceTextView textviewCopy;

    @BindView(R.id.copy_id_sucess) ImageView copyIdSucess;

    /**
     * True while the copy confirmation is visible; it stops a second copy within the 1500 ms
     * window from restarting the animation or queueing another hide.
     */
    private boolean isShow = false;

    /**
     * Posts the delayed hide of the copy hint; its queue is cleared in onDestroyView.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.report_view, container, false);
        // Views must be bound before initViewData and addListener, which both use them.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }
    // 添加监听
    private void addListener() {
        // 返回
        backIcon.setOnClickListener(view -> getActivity().finish());
        // 举报按钮
        reportView.setOnClickListener(view -> {
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setTitle(R.string.tips_text);
            dialog.setMessage(getString(R.string.sure_to_report));
            // Both buttons share reportListener, which acts only on the positive button.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sure_text), reportListener);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_text), reportListener);
            dialog.show();
        });


//        长按要复制的id
        layoutMeiboId.setOnLongClickListener((view) -> {

            // Copies the user name; "a" is only the clip label.
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData textCd = ClipData.newPlainText("a",user.getUserName());
            cmb.setPrimaryClip(textCd);
            showCopySucess();
            // Returning false leaves the long press unconsumed.
            return false;
        });
        // 拉黑按钮
        toggleButton.setOnToggleChanged(this::blackUser);
        // 复制用户 ID 点击
        textviewCopy.setOnClickListener((view) -> {
            // Same copy as the long press, plus a pop animation on the copy text.
            Pop.show(textviewCopy);
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData textCd = ClipData.newPlainText("a",user.getUserName());
            cmb.setPrimaryClip(textCd);
            showCopySucess();
        });
        // 加为好友
        toggleButtonFollow.setOnToggleChanged(this::starUser);
    }
    // 复制用户 ID 成功动画
    private void showCopySucess() {
        if (isShow == false) {
            isShow = true;
            copyIdSucess.setVisibility(View.VISIBLE);
            Pop.none2ShowDeepSoftly(copyIdSucess);
            // After 1500 ms the hint is hidden and isShow cleared, so the next copy can show it
            // again.
            handler.postDelayed(() -> {
                isShow = false;
                Pop.gone(copyIdSucess);
            }, 1500);
        }
    }

    // 加为好友 逻辑
    private void starUser(boolean on) {
        // The on argument is not used; the request is chosen from relation. Example: if relation
        // equals STARFRIEND's code, FOLLOWED is sent and special focus is cleared; any other code
        // sends STARFRIEND and sets it.
        boolean isStarFriend = false;
        if (isBlackToggle) {
            isBlackToggle = false;
        } else {
            //该功能走关注流程，所以需要判断一下用户的关注状态，用以决定取消关注或者添加关注状态
            if(relation==RelationType.STARFRIEND.getCode()){
                isStarFriend=true;
            }
            // Effectively final copy so the callbacks below can read it.
            boolean finalIsStarFriend = isStarFriend;
            int setRelation = isStarFriend ? RelationType.FOLLOWED.getCode() : RelationType.STARFRIEND.getCode();
            // 网络请求 特别关注还是取关好友 , 类型 , 失败回调
            DataClient.toFollowUser(user.getUserId(),  setRelation, null, (FollowResponse response) -> {
                // A successful special-focus change turns the blacklist switch off, and the flag
                // makes blackUser ignore that flip. The null check covers a response that arrives
                // after onDestroyView has unbound the views.
                if (toggleButton != null) {
                    isFollowToggle = true;
                    toggleButton.toggleOff();
                }
                // specialFocus becomes 1 after adding and 0 after removing, matching what
                // changeUserSpeicalFocusOnIo stores.
                user.setSpecialFocus(finalIsStarFriend ? 0 : 1);

                // 关注状态改变
                changeFollowStateOnIo(user.getUserId(), finalIsStarFriend ? RelationType.FOLLOWED : RelationType.STARFRIEND);

                EventBus.getDefault().post(new AddStarEvent(user,true,true,true));
                changeUserSpeicalFocusOnIo(user,!finalIsStarFriend);
                // 提示
                Toast.showShortToast(!finalIsStarFriend ? R.string.add_follows_star_success :R.string.remove_follows_star_success);
            },(code, error, response) -> {
                // The error text is shown only when the failure carries a code.
                if (code != null) {
                    Toast.showShortToast(error);
                }
                // On failure the special-focus switch is turned off, with isBlackToggle set so
                // that starUser sends no request for that flip.
                if (toggleButtonFollow != null) {
                    isBlackToggle = true;
                    toggleButtonFollow.toggleOff();
                }
                EventBus.getDefault().post(new AddStarEvent(user,true,false,true));
            });
        }
    }
    // 特别关注状态更改
    private void changeUserSpeicalFocusOnIo(User user,boolean isAdd) {
        // Runs on a pool thread with its own Realm instance, since Realm instances are bound to
        // the thread that opened them.
        ThreadPool.execute(() -> {
            Realm mainThreadRealm = Realm.getDefaultInstance();
            mainThreadRealm.beginTransaction();
            // If the user is already stored, only specialFocus changes; otherwise the whole user
            // from getRealmData is inserted or updated.
            RealmUser realmUser = mainThreadRealm.where(RealmUser.class).equalTo("userId",user.getUserId()).findFirst();
            if (realmUser != null) {
                realmUser.setSpecialFocus(isAdd ? 1 : 0);
            } else {
                mainThreadRealm.copyToRealmOrUpdate(user.getRealmData());
            }
            mainThreadRealm.commitTransaction();
            mainThreadRealm.close();
        });
    }

    // 拉黑用户的逻辑
    private void blackUser(boolean on) {
        // Skips the request once when the flip came from starUser's success path.
        if (isFollowToggle) {
            isFollowToggle = false;
        } else {
            int setRelation;
            // on maps to BLACK and off maps to UNFOLLOW; both go through the same follow request.
            if (on) {
                setRelation = RelationType.BLACK.getCode();
            } else {
                setRelation = RelationType.UNFOLLOW.getCode();
            }
            // 网络请求 拉黑或取消拉黑
            DataClient.toFollowUser(user.getUserId(), setRelation, user, response -> {
                // This work runs only while the fragment is attached to an activity. Blacklisting
                // or unblacklisting always clears special focus in memory and in Realm, and turns
                // the special-focus switch off with isBlackToggle set so that starUser ignores
                // that flip.
                if (getActivity() != null) {
                    isBlackToggle = true;
                    user.setSpecialFocus(0);
                    changeUserSpeicalFocusOnIo(user,false);
                    toggleButtonFollow.toggleOff();
                    // Both results post the same unfollow events, and BLACK also posts
                    // BlackUserRelationEvent. Each result stores the new relation locally and
                    // through ChangeRealmUserStateService.
                    switch (RelationType.codeNumOf(setRelation)) {
                        case UNFOLLOW:
                            android.widget.Toast.makeText(getActivity(), R.string.remove_from_black,
                                    android.widget.Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new PopularUserOperationEvent(user.getUserId(),PopularUserOperationEvent.OperationStatus.unFollowed));
                            EventBus.getDefault().post(new FollowEvent(0,user.getUserId()));
                            // 关注状态改变
                            changeFollowStateOnIo(user.getUserId(), RelationType.UNFOLLOW);
                            ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(user.getUserId(),
                                    RelationType.UNFOLLOW));
                            break;
                        case BLACK:
                            android.widget.Toast.makeText(getActivity(), R.string.blacked,
                                    android.widget.Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new PopularUserOperationEvent(user.getUserId(),
                                    PopularUserOperationEvent.OperationStatus.unFollowed));
                            EventBus.getDefault().post(new FollowEvent(0, user.getUserId()));
                            changeFollowStateOnIo(user.getUserId(), RelationType.BLACK);
                            ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(user.getUserId(),
                                    RelationType.BLACK));
                            EventBus.getDefault().post(new BlackUserRelationEvent(user.getUserId()));
                            break;
                    }
                }
            }, (code, error, response) -> {
                // On failure, only the error text is shown, and only when a code is present.
                if (code != null) {
                    Toast.showShortToast(error);
                }
            });
        }
    }
    // 关注状态更改
    private void changeFollowStateOnIo(int userId, RelationType relationType) {
        // Assigned on the calling thread before the background write, so a following starUser sees
        // the new relation at once.
        relation = relationType.getCode();
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                // When no detail record exists for this id, nothing is stored.
                RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", userId)
                        .findFirst();
                if (realmUserDetailInfo != null) {
                    realm.beginTransaction();
                    realmUserDetailInfo.setRelation(relationType.getCode());
                    realm.commitTransaction();
                }
            } finally {
                if (realm != null && !realm.isClosed()) {
                    // Commits any transaction still open, for example if setRelation threw, before
                    // closing the instance.
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.close();
                }
            }
        });
    }
    // 初始化数据
    private void initViewData() {
        // Reads from the hosting activity's intent extras.
        user = (User) getActivity().getIntent().getExtras().getSerializable("user");
        relation = getActivity().getIntent().getExtras().getInt("relation");
//        realm 数据库
        Realm realm = Realm.getDefaultInstance();
        try {
            //  查询用户
            RealmUser realmUser = realm.where(RealmUser.class).equalTo("userId", user.getUserId()).findFirst();
            //  查询用户明细
            RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", user.getUserId()).findFirst();
            // 赋值
            if (realmUser != null) {
                user = User.realmValueOf(realmUser);
            }
            if (realmUserDetailInfo != null) {
                relation = realmUserDetailInfo.getRelation();
            }
        } catch (Exception e) {
            // Query errors are only printed; the intent values then stay in use.
            e.printStackTrace();
        } finally {
            // 关数据库
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        // 赋值
        headerBarTitle.setText(R.string.friends_setting);// title

        name.setText(R.string.pull_to_black);

        // The blacklist switch is on only for BLACK. UNFOLLOW, FOLLOWED and STARFRIEND set it off,
        // and any other value leaves it as inflated.
        switch (RelationType.codeNumOf(relation)) {
            case UNFOLLOW:
            case FOLLOWED:
            case STARFRIEND:
                toggleButton.setToggleOff();
                break;
            case BLACK:
                toggleButton.setToggleOn();
                break;
        }
        reportUserAirId.setText(user.getUserName());

        // 特别关注开关
        if (relation==RelationType.STARFRIEND.getCode()) {
            // The special-focus switch is on only when relation is STARFRIEND.
            toggleButtonFollow.toggleOn();
        } else {
            toggleButtonFollow.toggleOff();
        }
    }

    // newInstance constructor for creating fragment with arguments
    public static ReportFragment getCallingFragment(User user,int relation) {
        // Stores user and relation in the fragment arguments under the keys "user" and "relation".
        ReportFragment reportFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        bundle.putInt("relation", relation);
        reportFragment.setArguments(bundle);
        return reportFragment;
    }

    // 举报监听
    DialogInterface.OnClickListener reportListener = (dialog, which) -> {
        // Declared as a field initializer, so it exists before addListener hands it to the dialog
        // buttons; the negative button does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                reportUser();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    };
    // 举报逻辑
    private void reportUser() {
        // The success toast appears only while the fragment is attached, and failures give no
        // feedback.
        DataClient.reportUser(user.getUserId(), null, aVoid -> {
            if (getActivity() != null) {
                android.widget.Toast.makeText(getActivity(), R.string.reported, android.widget.Toast.LENGTH_SHORT).show();
            }
        }, (code, error, response) -> {
        });

    }

    @Override
    public void onDestroyView() {
        // Pending hint hides are dropped before the views are unbound, so the delayed runnable
        // never touches an unbound view.
        super.onDestroyView();
        // handler 防止内存泄露
        handler.removeCallbacksAndMessages(null);
        if (unbinder!=null)
        {
            unbinder.unbind();
        }
    }
}
