/*
 * A bottom dialog for a versus room that shows one of three layouts, chosen by a
 * FightingCharacter. The creator picks tutor or student identity and a tuition fee, the follower
 * reads the creator's terms and confirms readiness, and the inviter searches for a user by ID and
 * invites them. Button clicks call DataClient, and the results come back as EventBus events to the
 * three onEventMainThread handlers, which update the views or dismiss the dialog. The instance
 * registers with EventBus in its constructor and unregisters when it is detached from its window.
 * The Builder creates and shows it, then supplies the room ID, which the constructor does not
 * take.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.FightReadyRequest;
import com.galvaro.jufun.data.api.response.FightSearchUserResponse;
import com.galvaro.jufun.data.api.response.FightSendInviteReturnResponse;
import com.galvaro.jufun.data.api.response.FightSettingIDResponse;
import com.galvaro.jufun.event.FightInvitedUserEvent;
import com.galvaro.jufun.event.FightSearchUserInfoEvent;
import com.galvaro.jufun.event.FightSettingIdEvent;
import com.galvaro.jufun.game.versus.FightingActivity;
import com.galvaro.jufun.game.versus.FightingCharacter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.FightingDialogSearchUserAdapter;
import com.galvaro.jufun.view.toast.Toast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FightingSettingDialog extends Dialog {

    @BindView(R.id.fight_dialog_top_icon)
    ImageView fightDialogTopIcon;
    @BindView(R.id.prentice_content)
    LinearLayout prenticeContentLayout;

    @BindView(R.id.identity_setting)
    LinearLayout identitySettingLayout;
    @BindView(R.id.tutor_select)
    RelativeLayout tutorSelectLayout;
    @BindView(R.id.student_select)
    RelativeLayout studentSelectLayout;
    @BindView(R.id.tutor_select_icon)
    ImageView tutorSelectIcon;
    @BindView(R.id.student_select_icon)
    ImageView studentSelectIcon;
    @BindView(R.id.edit_tuition)
    EditText editTuition;


    @BindView(R.id.fight_game_desc)
    TextView gameDesc;
    @BindView(R.id.fight_game_role)
    TextView gameRole;
    @BindView(R.id.fight_game_account)
    TextView gameAccount;

    @BindView(R.id.invitation_setting)
    LinearLayout invitationSettingLayout;

    @BindView(R.id.edit_search_content)
    EditText editSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;


    @BindView(R.id.tv_give_up_start)
    TextView tvGiveUpStart;
    @BindView(R.id.tv_make_sure_start)
    TextView tvMakeSureStart;
    @BindView(R.id.fight_setting_btn_layout)
    LinearLayout fightSettingBottomBtnLayout;
    @BindView(R.id.tv_make_sure_invite)
    TextView tvMakeSureInvite;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;


    /**
     * The two identity codes are 1 and -1, the same values the follower branch of initView tests
     * on role.
     */
    private static final int IDENTITY_TUTOR = 1;
    private static final int IDENTITY_STUDENT = -1;
    /**
     * Tutor is the default. It is changed only by selectIdentity and is sent unchanged by
     * settingFightIDInfo when the creator confirms.
     */
    private int identityType = IDENTITY_TUTOR;//身份类型：1为导师，-1为学生
    protected Context mContext;
    private SettingListener settingListener;

    protected FightingCharacter character;//这个是界面代表的看客，创建方，参与方或者邀请者角色
    /**
     * Shown as the input hint for creators and as the fee amount for followers, and used as the
     * inclusive minimum in checkSelectInfo. It stays 0 when the three-argument Builder is used.
     */
    private long guideLow;//指导费下限
    /**
     * Set only after checkSelectInfo accepts the input, so it holds the last valid fee rather than
     * the current text.
     */
    private long guideValue;//创建者选择的导师指导费
    private int role;//跟进者显示，这是创建者类型，决定跟进者身份
    private String name;//跟进者显示，这是创建者的用户名
    private int bout;//初始轮数
    /**
     * Not passed to the constructor. It is set by setRoomId, which Builder.show calls before
     * showing, and each DataClient call reads it when its button is clicked.
     */
    private String roomId;//房间id
    private String mSearchContent;

    private FightingDialogSearchUserAdapter fightingDialogSearchUserAdapter;
    /**
     * Holds at most one result, because each non-null search response clears it and adds at most
     * one entry. It stays null until the first non-null search response arrives.
     */
    private List<FightSearchUserResponse> searchUser;
    /**
     * Kept at the invite click so the success handler can report the same user later.
     */
    private FightSearchUserResponse invitedUser;

    /**
     * Called only after the server confirms an invite with code 200.
     */
    public interface SettingListener {//最后回调需要参与人员的信息
        void onInvite(FightSearchUserResponse response);
    }

    /**
     * Runs initView before the Builder's setters, so the layout is chosen from the values passed
     * here. Setters called later update the fields but do not redraw any views.
     */
    public FightingSettingDialog(Context context, int themeResId, FightingCharacter character, int role, String name, long guideLow, int bout) {
        super(context, themeResId);
        setContentView(R.layout.layout_fighting_setting_dialog);
        ButterKnife.bind(this);
        // Registered before the dialog is shown; the matching unregister is in
        // onDetachedFromWindow.
        EventBus.getDefault().register(this);
        this.mContext = context;
        this.character = character;
        this.guideLow = guideLow;
        this.role = role;
        this.name = name;
        this.bout = bout;
        initDialog();
    }

    private void initDialog() {
        // addListener must run before initView. View.setOnClickListener makes a view clickable, so
        // running it afterwards would undo initView's setClickable(false) on the invite button.
        addListener();
        initView();
    }

    private void initView() {
        // A null character closes the dialog and exits the room, which needs the context to be a
        // FightingActivity.
        if (character == null) {
            dismissDialog(true);
        } else {
            switch (character) {
                case CREATOR:
                    fightDialogTopIcon.setImageResource(R.drawable.fighting_setting_dialog_top_icon);

                    ivDialogClose.setVisibility(View.GONE);
                    prenticeContentLayout.setVisibility(View.GONE);
                    identitySettingLayout.setVisibility(View.VISIBLE);
                    invitationSettingLayout.setVisibility(View.GONE);

                    fightSettingBottomBtnLayout.setVisibility(View.VISIBLE);
                    tvMakeSureInvite.setVisibility(View.GONE);

                    // The hint embeds the minimum fee; with guideLow 100 it reads 指导费下限100哦.
                    editTuition.setHint("指导费下限" + guideLow + "哦");
                    tvGiveUpStart.setText(R.string.fighting_setting_dialog_give_up_text);
                    tvMakeSureStart.setText(R.string.confirm_ok);
                    break;
                case FOLLOWER:
                    fightDialogTopIcon.setImageResource(R.drawable.fighting_setting_dialog_top_icon);

                    ivDialogClose.setVisibility(View.GONE);
                    prenticeContentLayout.setVisibility(View.VISIBLE);
                    identitySettingLayout.setVisibility(View.GONE);
                    invitationSettingLayout.setVisibility(View.GONE);

                    fightSettingBottomBtnLayout.setVisibility(View.VISIBLE);
                    tvMakeSureInvite.setVisibility(View.GONE);

                    // role is the creator's identity code: 1 shows the follower as the tutor and
                    // -1 as the student. Any other value, such as the 0 left by the shorter
                    // Builder constructors, leaves the three texts as the layout sets them.
                    if (role == 1) {
                        gameRole.setText("您是导师");
                        gameDesc.setText("“" + name + "”认输后将支付给您");
                        gameAccount.setText(guideLow + " 游戏币");
                    } else if (role == -1) {
                        gameRole.setText("您是学生");
                        gameDesc.setText("认输后将支付给“" + name + "”");
                        gameAccount.setText(guideLow + " 游戏币");
                    }
                    tvGiveUpStart.setText(R.string.fighting_setting_dialog_leave_text);
                    tvMakeSureStart.setText(R.string.fighting_setting_dialog_continue_text);

                    break;
                case SEARCHUSER:
                    fightDialogTopIcon.setImageResource(R.drawable.fighting_setting_dialog_invitation_top_icon);
                    // Creates the adapter while searchUser is still null; the first search result
                    // later passes the list through the else branch of initSearchRecyclerView.
                    initSearchRecyclerView();

                    ivDialogClose.setVisibility(View.VISIBLE);
                    prenticeContentLayout.setVisibility(View.GONE);
                    identitySettingLayout.setVisibility(View.GONE);
                    invitationSettingLayout.setVisibility(View.VISIBLE);

                    fightSettingBottomBtnLayout.setVisibility(View.GONE);
                    tvMakeSureInvite.setVisibility(View.VISIBLE);
                    // The invite button starts disabled and is enabled only by a search response
                    // whose code is not 407.
                    tvMakeSureInvite.setBackgroundResource(R.drawable.fighting_setting_dialog_invitation_no_click_bg);
                    tvMakeSureInvite.setClickable(false);
                    break;
            }
        }
    }

    private void initSearchRecyclerView() {
        // The adapter and layout manager are built once; later calls pass the current list and
        // refresh all rows.
        if (fightingDialogSearchUserAdapter == null) {
            fightingDialogSearchUserAdapter = new FightingDialogSearchUserAdapter(getContext(), searchUser);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            searchRecycler.setLayoutManager(linearLayoutManager);
            searchRecycler.setItemAnimator(new DefaultItemAnimator());
            searchRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            searchRecycler.setAdapter(fightingDialogSearchUserAdapter);
        } else {
            fightingDialogSearchUserAdapter.setSearchFriendResult(searchUser);
            fightingDialogSearchUserAdapter.notifyDataSetChanged();
        }

    }

    private void addListener() {
        tutorSelectLayout.setOnClickListener(view -> selectIdentity(IDENTITY_TUTOR));
        studentSelectLayout.setOnClickListener(view -> selectIdentity(IDENTITY_STUDENT));

        ivDialogClose.setOnClickListener(view -> dismissDialog(false));

        tvSearch.setOnClickListener(view -> searchData());

        // Giving up or leaving closes the dialog and also exits the room.
        tvGiveUpStart.setOnClickListener(view -> dismissDialog(true));


        // Creator: nothing is sent unless checkSelectInfo passes, and the dialog stays open until
        // FightSettingIdEvent reports code 200. Follower: the ready request is sent and the dialog
        // closes at once without waiting for a reply. Search user: the bottom buttons are hidden
        // in this layout, so this case does nothing.
        tvMakeSureStart.setOnClickListener(view -> {
            switch (character) {
                case CREATOR:
                    if (checkSelectInfo()) {
                        DataClient.settingFightIDInfo(roomId, identityType, guideValue);
                    }
                    break;
                case FOLLOWER:
                    DataClient.fightReady(new FightReadyRequest(bout, roomId));
                    dismiss();
                    break;
                case SEARCHUSER:
                    break;
            }
        });

        tvMakeSureInvite.setOnClickListener(view -> {
            // Invites the single search result. An empty list, as left by a 407 response, shows a
            // failure toast and sends nothing.
            if (searchUser != null && searchUser.size() > 0) {
                invitedUser = searchUser.get(0);
                DataClient.fightInviteUserInfo(roomId, invitedUser.getInvitedUserId());
            } else {
                Toast.showLongToast("邀请发送失败了");
            }
        });


    }

    /**
     * true also calls exitRoom on the host, which must be a FightingActivity; false only
     * dismisses.
     */
    private void dismissDialog(boolean isCloseActivity) {
        if (isCloseActivity) {
            dismiss();
            ((FightingActivity) mContext).exitRoom();
        } else {
            dismiss();
        }
    }

    /**
     * The constructors set different subsets of fields. The four-argument one leaves role 0, name
     * null and bout 0, and the three-argument one also leaves guideLow 0.
     */
    public static class Builder {
        /**
         * Always false here and never changed, so the back key cannot cancel any dialog the
         * Builder shows.
         */
        private boolean cancelable = false;
        private FightingCharacter character;
        private Context context;
        private long guideLow;
        private int role;
        private String name;
        private String roomId;
        private int bout;

        public Builder(Context context, FightingCharacter character, long guideLow, int role, String name, String roomId, int bout) {
            this.context = context;
            this.character = character;
            this.guideLow = guideLow;
            this.roomId = roomId;
            this.role = role;
            this.name = name;
            this.bout = bout;

        }

        public Builder(Context context, FightingCharacter character, long guideLow, String roomId) {
            this.context = context;
            this.character = character;
            this.guideLow = guideLow;
            this.roomId = roomId;

        }

        public Builder(Context context, FightingCharacter character, String roomId) {
            this.context = context;
            this.character = character;
            this.roomId = roomId;
        }

        /**
         * Only the search dialog closes on an outside touch; the creator and follower layouts must
         * be closed with their buttons.
         */
        public FightingSettingDialog show() {
            FightingSettingDialog dialog = new FightingSettingDialog(context, R.style.transparent_dialog_in_bottom_theme, character, role, name, guideLow, bout);

            dialog.setCancelable(cancelable);
            switch (character) {
                case CREATOR:
                    dialog.setCanceledOnTouchOutside(false);
                    break;
                case FOLLOWER:
                    dialog.setCanceledOnTouchOutside(false);
                    break;
                case SEARCHUSER:
                    dialog.setCanceledOnTouchOutside(true);
                    break;
            }
            // These setters repeat the constructor's values, except setRoomId, which is the only
            // way the room ID reaches the dialog. They run after initView and change no views.
            dialog.setCharacter(character);
            dialog.setGuideLow(guideLow);
            dialog.setRole(role);
            dialog.setName(name);
            dialog.setRoomId(roomId);
            dialog.setBout(bout);
            dialog.show();
            return dialog;
        }
    }

    /**
     * 角色类型
     *
     * @param role
     */
    public void setRole(int role) {
        this.role = role;
    }

    /**
     * 名字
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 初始轮数
     *
     * @param bout
     */
    public void setBout(int bout) {
        this.bout = bout;
    }

    /**
     * 游戏角色
     *
     * @param character
     */
    public void setCharacter(FightingCharacter character) {
        this.character = character;
    }

    /**
     * 指导费下限
     *
     * @param guideLow
     */
    public void setGuideLow(long guideLow) {
        this.guideLow = guideLow;
    }

    /**
     * 房间ID
     *
     * @param roomId
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 身份选择
     */
    private void selectIdentity(int identity) {
        // Besides recording the choice, moves the highlight background and the check icon to the
        // chosen option. Codes other than the two constants change nothing.
        switch (identity) {
            case IDENTITY_TUTOR:
                identityType = IDENTITY_TUTOR;

                tutorSelectLayout.setBackgroundResource(R.drawable.fighting_setting_dialog_guidance_shape);
                tutorSelectIcon.setVisibility(View.VISIBLE);
                studentSelectLayout.setBackgroundResource(R.drawable.fighting_setting_dialog_normal_shape);
                studentSelectIcon.setVisibility(View.GONE);
                break;
            case IDENTITY_STUDENT:
                identityType = IDENTITY_STUDENT;

                tutorSelectLayout.setBackgroundResource(R.drawable.fighting_setting_dialog_normal_shape);
                tutorSelectIcon.setVisibility(View.GONE);
                studentSelectLayout.setBackgroundResource(R.drawable.fighting_setting_dialog_guidance_shape);
                studentSelectIcon.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * ********************************创建者方************************************
     */

    /**
     * 检查输入的指导费
     */
    private boolean checkSelectInfo() {
        // With guideLow 100: empty text asks for a fee; "50" is below the minimum and is refused;
        // "100" or "150" is stored in guideValue and returns true; "abc", or a number too large
        // for a long, throws NumberFormatException, which is caught below.
        boolean result = false;
        Editable input = editTuition.getText();
        if (TextUtils.isEmpty(input)) {
            Toast.showLongToast("输入你要收取的指导费，才能开始");
        } else {
            try {
                long tuitionCoin = Long.valueOf(input.toString());
                // The minimum is inclusive, so a fee equal to guideLow passes.
                if (tuitionCoin < guideLow) {
                    Toast.showLongToast("指导费最低为" + guideLow);
                } else {
                    guideValue = tuitionCoin;
                    result = true;
                }

            } catch (Exception e) {
                Toast.showLongToast("输入正确指导费上限哦");
                e.printStackTrace();
            }
        }

        return result;
    }


    /**
     * ********************************邀请方************************************
     */
    private void searchData() {
        Editable edit = editSearchContent.getText();
        if (TextUtils.isEmpty(edit)) {
            Toast.showLongToast("请输入正确的用户ID");
        } else {
            // The keyboard is hidden before the request, and the trimmed text is kept in
            // mSearchContent and sent with the room ID.
            SystemUtils.hideInputMethod(editSearchContent);
            mSearchContent = edit.toString().trim();
            DataClient.fightSearchUserInfo(roomId, mSearchContent);
        }

    }


    /**
     * The handlers do not check character, so every registered dialog receives each of these
     * events. ThreadMode.MAIN lets them update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightSettingIdEvent event) {
        FightSettingIDResponse settingIDResponse = event.getFightSettingIDResponse();
        if (settingIDResponse == null) {
            Toast.showLongToast("身份设置失败了，你或许可以再试一次。");
        } else {
            // Only code 200 counts as success, and it closes the dialog without leaving the room.
            // A null response or any other code leaves the dialog open so the creator can retry.
            if (settingIDResponse.getCode() == 200) {
                Toast.showLongToast("身份设置完成！");
                dismissDialog(false);
            } else {
                Toast.showLongToast("身份设置失败了，你或许可以再试一次。");
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightInvitedUserEvent event) {
        FightSendInviteReturnResponse inviteReturnResponse = event.getInviteReturnResponse();
        // A null response or any code other than 200 is a failure. The server's message is shown
        // when it is present; otherwise the default text is shown.
        if (inviteReturnResponse == null || inviteReturnResponse.getCode()!=200) {
            String msg="玩家邀请失败了，你或许可以再试一次。";
            if (inviteReturnResponse != null && !TextUtils.isEmpty(inviteReturnResponse.getMsg())){
                msg=inviteReturnResponse.getMsg();
            }
            Toast.showLongToast(msg);
        } else {
            Toast.showLongToast("已经发出了邀请！");

            if (settingListener != null) {
                // Uses the user kept at the invite click, since searchUser may change before this
                // reply.
                settingListener.onInvite(invitedUser);
            }
            // Closes without exiting the room, after the listener has been told.
            dismissDialog(false);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightSearchUserInfoEvent event) {
        FightSearchUserResponse fightSearchUser = event.getFightSearchUserResponse();
        // A null response leaves the previous result and the invite button state as they were.
        if (fightSearchUser == null) {
            Toast.showLongToast("没查询到对方的信息，你可以核实输入的ID是否正确！");
        } else {
            // The list is cleared before the new result is added, so it never holds more than one
            // entry.
            if (searchUser == null) {
                searchUser = new ArrayList<>();
            }else {
                searchUser.clear();
            }

            // Code 407 means no user was found: the list stays empty and the invite button is
            // disabled. Any other code, including codes other than 200, adds the response and
            // enables the invite button.
            if (fightSearchUser.getCode() == 407) {
                Toast.showLongToast("没查询到对方的信息，你可以核实输入的ID是否正确！");
                initSearchRecyclerView();
                tvMakeSureInvite.setBackgroundResource(R.drawable.fighting_setting_dialog_invitation_no_click_bg);
                tvMakeSureInvite.setClickable(false);
            } else {
                searchUser.add( fightSearchUser);
                initSearchRecyclerView();
                tvMakeSureInvite.setBackgroundResource(R.drawable.fighting_setting_dialog_invitation_click_bg);
                tvMakeSureInvite.setClickable(true);
            }
        }
    }


    public void setSettingListener(SettingListener settingListener) {
        this.settingListener = settingListener;
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering here stops events from reaching a dialog that has left its window.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
