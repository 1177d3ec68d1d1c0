/*
 * Runs one two-player fight room for a fragment. It opens the socket, subscribes to EventBus, and
 * then either asks the server for a new room (creator) or takes the room, bout and guide value
 * from an invitation bundle (follower). User actions (double, ready, surrender, exit) become
 * DataClient requests tagged with roomId and bout. Server replies arrive as EventBus events on the
 * main thread and are passed to the FightingView. The double, account and card-deal handlers drop
 * events for another bout or room, and the account handler moves bout to the next round. init must
 * run before any handler, and detachView unregisters and closes the open dialog and surrender
 * window.
 */
package com.galvaro.jufun.game.versus;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.FightCloseRequest;
import com.galvaro.jufun.data.api.request.FightCreateRoomRequest;
import com.galvaro.jufun.data.api.request.FightDoubleInfoRequest;
import com.galvaro.jufun.data.api.request.FightReadyRequest;
import com.galvaro.jufun.data.api.request.FightSurrenderRequest;
import com.galvaro.jufun.data.api.response.FightAccountResponse;
import com.galvaro.jufun.data.api.response.FightCardDealInfo;
import com.galvaro.jufun.data.api.response.FightCloseResponse;
import com.galvaro.jufun.data.api.response.FightCreateRoomResponse;
import com.galvaro.jufun.data.api.response.FightDoubleInfoResponse;
import com.galvaro.jufun.data.api.response.FightInvitedResultResponse;
import com.galvaro.jufun.data.api.response.FightReadyResponse;
import com.galvaro.jufun.data.api.response.FightSurrenderResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.event.FightAccountEvent;
import com.galvaro.jufun.event.FightCardDealEvent;
import com.galvaro.jufun.event.FightCloseEvent;
import com.galvaro.jufun.event.FightCreateRoomEvent;
import com.galvaro.jufun.event.FightDoubleInfoEvent;
import com.galvaro.jufun.event.FightInvitedResultEvent;
import com.galvaro.jufun.event.FightReadyEvent;
import com.galvaro.jufun.event.FightSurrenderEvent;
import com.galvaro.jufun.event.ShowBroadcastEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.FightingSurrenderPopupWindow;
import com.galvaro.jufun.view.customview.customDialog.FightingSettingDialog;
import com.galvaro.jufun.view.impl.FightingView;
import com.galvaro.jufun.view.toast.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FightingFragmentPresenter extends BasePresenter<FightingView> {

    /**
     * Guide value from the create-room reply or the invitation; it is passed to the setting dialog
     * and to the surrender window through setPayCoinData.
     */
    private long guideLow;

    private FightingSettingDialog fightingSettingDialog;
    private FightingSurrenderPopupWindow mSurrenderWindow;
    /**
     * Role of this user, read from the bundle in init; it switches to CREATOR when the other
     * player leaves while this user is a follower.
     */
    private FightingCharacter character;

    /**
     * Set from the create-room reply or the invitation; every request sends it, and the account
     * and card-deal handlers compare incoming room ids against it.
     */
    private String roomId;
    /**
     * Current round number; invitation results set it and account messages advance it to
     * getNextBout, so later requests carry the latest round known here.
     */
    private int bout;
    /**
     * Logged-in user read in init; exitFightRoom sends nothing while it is null.
     */
    User currUser;

    private FightInvitedResultResponse invitedResult;
    //用户退出切杀房间
    private boolean userExitRoom = false;

    /**
     * Only read and written through the accessors below; no handler here changes it.
     */
    private boolean isGameRun = false;
    //游戏是否运作

    public boolean getUserExitRoom() {
        return userExitRoom;
    }


    public void setUserExitRoom(boolean userExitRoom) {
        this.userExitRoom = userExitRoom;
    }

    public boolean getGameRun() {
        return isGameRun;
    }

    public void setIsGameRun(boolean isGameRun) {
        this.isGameRun = isGameRun;
    }

    public int getBouts() {
        return bout;
    }


    /**
     * The bundle must hold "fight_character" with the name of a FightingCharacter constant, or
     * valueOf throws; "fight_invitation_info" may be absent. A creator requests a room and waits
     * for FightCreateRoomEvent. Any other role with an invitation takes room, bout and guide from
     * it, and invitee role 1 or -1 opens the join dialog; other roles show nothing here.
     */
    public void init(Bundle bundle) {
        // Runs first so the socket and subscription exist before the room request goes out and its
        // reply comes back.
        initSystem();
        currUser = KratosApplication.getUserData();

        character = FightingCharacter.valueOf(bundle.getString("fight_character"));
        this.invitedResult = (FightInvitedResultResponse) bundle.getSerializable("fight_invitation_info");

        if (this.character == FightingCharacter.CREATOR) {
            //create fight room request
            DataClient.createFightingRoom(new FightCreateRoomRequest(13));
        } else if (this.invitedResult != null) {
            roomId = invitedResult.getRid();
            if (invitedResult.getInviteUserInfo() == null
                    || invitedResult.getInviteeUserInfo() == null) {
                // If either user's info is missing, the server is told this user leaves the room
                // before the screen closes; bout and guide stay unset.
                exitFightRoom();
                getMvpView().finish();
                return;
            }
            // Set before showSettingDialog, because the five-argument overload builds the dialog
            // with the bout field.
            bout = invitedResult.getBout();
            guideLow = invitedResult.getGuide();
            int currUserRole = invitedResult.getInviteeUserInfo().getRole();
            if (currUserRole == 1 || currUserRole == -1) {
                //显示加入房间对话框
                showSettingDialog(FightingCharacter.FOLLOWER, guideLow, currUserRole, invitedResult.getInviteUserInfo().getNickName(), roomId);

            }
        }
    }

    private void initSystem() {
        DataClient.initSocket();
        // The guard keeps a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * multiples goes to the server unchanged with the current room and bout; the view changes only
     * when a FightDoubleInfoEvent for this bout arrives.
     */
    public void onDoubleOperate(int multiples) {
        //直播大厅点击加倍或拒绝赛事
        DataClient.uploadFightDoubleInfo(new FightDoubleInfoRequest(roomId,
                bout, multiples));
    }

    public void onFightReady() {
        //发送考生(学生)ready准备就绪状态到服务端
        DataClient.fightReady(new FightReadyRequest(bout, roomId));
    }

    public void onSurrender() {
        //fight surrender message
        DataClient.fightSurrender(new FightSurrenderRequest(roomId, bout));
    }

    public void exitFightRoom() {
        if (currUser != null)
            DataClient.exitFightRoom(new FightCloseRequest(roomId, currUser.getUserId()));
    }

    /**
     * The first argument to onDoubleOperate is true for code 137 and false for 133, the second is
     * true for times 1 and false for -1, and the third is always true. Example: code 133, times 1
     * gives onDoubleOperate(false, true, true). Other codes or times leave the view alone, but a
     * non-empty content is still shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightDoubleInfoEvent event) {
        FightDoubleInfoResponse response = event.getDoubleInfoResponse();

        if (null == response)
            return;

        // A reply for any other bout is dropped entirely, toast included.
        if (response.getBout() == bout) {
            switch (response.getCode()) {
                case 137:
                    if (response.getTimes() == -1) {
                        //我方拒绝赛事
                        getMvpView().onDoubleOperate(true, false, true);
                    } else if (response.getTimes() == 1) {
                        //我方已加倍
                        getMvpView().onDoubleOperate(true, true, true);
                    }
                    break;
                case 133:
                    if (response.getTimes() == -1) {
                        //对方拒绝赛事
                        getMvpView().onDoubleOperate(false, false, true);

                    } else if (response.getTimes() == 1) {
                        //对方已经加倍
                        getMvpView().onDoubleOperate(false, true, true);
                    }
                    break;
            }

            if (!TextUtils.isEmpty(response.getContent()))
                Toast.showShortToast(response.getContent());
        }
    }

    /**
     * Room id and guide are stored before the dialog is shown, because the dialog is built with
     * them and later requests need roomId. The three-argument overload sets no listener and passes
     * no bout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightCreateRoomEvent event) {
        FightCreateRoomResponse createRoomResponse = event.getCreateRoomResponse();

        if (null == createRoomResponse)
            return;

        roomId = createRoomResponse.getRoomId();
        guideLow = createRoomResponse.getGuideLow();
        showSettingDialog(FightingCharacter.CREATOR, createRoomResponse.getGuideLow(), roomId);
        getMvpView().initCreatorInfo(createRoomResponse.getScore());
    }

    /**
     * Room and bout must both match. bout then moves to getNextBout before the view sees the
     * result. Example: with bout 2, an account for bout 2 with next bout 3 sets bout to 3, so a
     * repeated account for bout 2 is ignored. The toast appears only for code 404 with content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightAccountEvent event) {
        FightAccountResponse accountResponse = event.getAccountResponse();

        if (null == accountResponse)
            return;
        //结算消息
        if (roomId.equals(accountResponse.getRoomId()) && accountResponse.getBout() == bout) {
            bout = accountResponse.getNextBout();
            getMvpView().onFightAccount(accountResponse);

            if (accountResponse.getCode() == 404 && !TextUtils.isEmpty(accountResponse.getContent())) {
                Toast.showShortToast(accountResponse.getContent());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightCardDealEvent event) {
        FightCardDealInfo cardDealInfo = event.getCardDealInfo();
        if (cardDealInfo == null)
            return;

        if (cardDealInfo.getBout() == bout && roomId.equals(cardDealInfo.getRid())) {
            getMvpView().onCardDealInfo(cardDealInfo);
        }
    }

    /**
     * If kickout is 1 and the uid is this user while a view is attached, a toast is shown and the
     * screen closes. Otherwise, a uid of another user tells the view the other side left; if this
     * user was a follower, it becomes CREATOR and the view is told. The exit info is cleared in
     * the second branch whatever the uid. Example: a follower gets a close event with the other
     * uid and kickout 0, which gives onInviteeLeave, a toast, role CREATOR, onCharacterChange and
     * clearExitUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightCloseEvent event) {
        FightCloseResponse closeResponse = event.getCloseResponse();
        if (closeResponse == null)
            return;
        if (closeResponse.getKickout() == 1 && getMvpView() != null && currUser.getUserId() == closeResponse.getUid()) {
            Toast.showShortToast("长时间未准备，您已被踢出房间");
            getMvpView().finish();
        } else {
            if (currUser.getUserId() != closeResponse.getUid()) {
                getMvpView().onInviteeLeave();
                Toast.showShortToast("对方已离开房间");
            }

            if (character == FightingCharacter.FOLLOWER && currUser.getUserId() != closeResponse.getUid()) {
                character = FightingCharacter.CREATOR;
                getMvpView().onCharacterChange(character);
            }
            if (getMvpView() != null) {
                getMvpView().clearExitUserInfo();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightInvitedResultEvent event) {
        FightInvitedResultResponse information = event.getInvitedResultResponse();
        if (null == information)
            return;

        // bout is taken from every result, whatever the role, but only a creator reacts.
        bout = information.getBout();
        if (character == FightingCharacter.CREATOR) {
            if (information.getResult() == 1) {
                // Sent after bout is updated, so the ready request carries the invitation's round,
                // before the view shows the acceptance.
                onFightReady();
                getMvpView().onInviteAccept(information);
            } else
                getMvpView().onInviteRefuse();
        }
    }

    /**
     * A non-empty content is shown and ends handling, so the code-specific strings appear only
     * when content is empty; codes not listed show nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightSurrenderEvent event) {
        FightSurrenderResponse surrenderResponse = event.getSurrenderResponse();
        if (null == surrenderResponse)
            return;

        if (!TextUtils.isEmpty(surrenderResponse.getContent())) {
            Toast.showShortToast(surrenderResponse.getContent());
            return;
        }

        switch (surrenderResponse.getCode()) {
            case 0:
                Toast.showShortToast(getMvpView().getContext().getString(R.string.fight_surrender_sucess));
                break;
            case 135:
                Toast.showShortToast(getMvpView().getContext().getString(R.string.surrender_error_not_fist_bout));
                break;
            case 136:
                Toast.showShortToast(getMvpView().getContext().getString(R.string.surrender_eeor_not_student));
                break;
            case 138:
                Toast.showShortToast(getMvpView().getContext().getString(R.string.fight_others_surrender));
                break;
        }
    }

    /**
     * Unlike the double and account handlers, this one applies no room or bout check; the content
     * toast follows whichever code arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightReadyEvent event) {
        FightReadyResponse readyResponse = event.getReadyResponse();

        if (null == readyResponse)
            return;

        switch (readyResponse.getCode()) {
            //师傅方准备就绪
            case 139:
                getMvpView().onFightReady(true);
                break;
            //徒弟方准备就绪(apprentice prepare completed)
            case 131:
                getMvpView().onFightReady(false);
                break;
        }

        if (!TextUtils.isEmpty(readyResponse.getContent())) {
            Toast.showShortToast(readyResponse.getContent());
        }
    }

    /**
     * A null or empty message tells the view the broadcast is done instead of showing it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowBroadcastEvent event) {
        if (event != null) {
            SpannableString broadcast = event.getBroadcastMessage();
            if (!TextUtils.isEmpty(broadcast))
                getMvpView().showBroadcast(broadcast);
            else
                getMvpView().doneBroadcast();
        }
    }

    /**
     * The dialog is built with the roomId field, and its listener passes the chosen avatar and
     * nickname to the view. The reference is kept so detachView can dismiss it, and a null
     * character shows nothing.
     */
    public void showSettingDialog(FightingCharacter character) {
        if (character != null) {
            FightingSettingDialog.Builder builder = new FightingSettingDialog.Builder(getMvpView().getContext(),
                    character, roomId);
            fightingSettingDialog = builder.show();
            fightingSettingDialog.setSettingListener(info -> getMvpView().onUpdateInviteeInfo(info.getAvatar(), info.getNickName()));
        }
    }

    /**
     * roomId here is the parameter, not the field; unlike the five-argument overload, this one
     * does not dismiss a dialog that is already showing.
     */
    public void showSettingDialog(FightingCharacter character, long guideLow, String roomId) {
        if (character != null) {
            FightingSettingDialog.Builder builder = new FightingSettingDialog.Builder(getMvpView().getContext(),
                    character, guideLow, roomId);
            fightingSettingDialog = builder.show();
        }
    }

    /**
     * Closes any showing setting dialog first, then builds one with the current bout field, so
     * bout must be set before the call.
     */
    public void showSettingDialog(FightingCharacter character, long guideLow, int role, String name, String roomId) {
        if (character != null) {
            if (fightingSettingDialog != null && fightingSettingDialog.isShowing())
                fightingSettingDialog.dismiss();
            FightingSettingDialog.Builder builder = new FightingSettingDialog.Builder(getMvpView().getContext(),
                    character, guideLow, role, name, roomId, bout);
            fightingSettingDialog = builder.show();
        }
    }

    /**
     * Acts as a toggle: a call while the window is showing only dismisses it. The window is
     * created once and reused, and its guide value and click listener are set again on each show.
     */
    public void showFightingSurrenderPopWindow(View parentView) {
        if (mSurrenderWindow != null && mSurrenderWindow.isShowing()) {
            mSurrenderWindow.dismiss();
        } else {
            if (mSurrenderWindow == null)
                mSurrenderWindow = new FightingSurrenderPopupWindow(getMvpView().getContext());
            int[] parentLocations = new int[2];
            parentView.getLocationOnScreen(parentLocations);
            mSurrenderWindow.setPayCoinData(guideLow);
            // The view is told before the surrender request is sent with the current room and
            // bout.
            mSurrenderWindow.setWindowClickListener(() -> {
                getMvpView().onSurrender();
                DataClient.fightSurrender(new FightSurrenderRequest(roomId, bout));
            });

            // Centres the window horizontally over parentView with its bottom at the parent's top.
            // Example: a parent at x 100 with width 200 and a window width of 300 gives x = 100 -
            // 150 + 100 = 50.
            mSurrenderWindow.showAtLocation(parentView, Gravity.NO_GRAVITY,
                    parentLocations[0] - mSurrenderWindow.getWidth() / 2 + parentView.getWidth() / 2,
                    parentLocations[1] - mSurrenderWindow.getHeight());

        }
    }


    /**
     * Points -1 and 1 to 10 each pick a drawable; type 1 picks the win variant and any other type
     * the fail one. Any other point keeps the no-bull fail picture. Example: point 7 with type 0
     * returns the seven-player fail drawable.
     */
    public int getPlayerPokerPointPicture(int point, int type) {
        int pointPicture = R.drawable.live_hundred_point_no_bull_player_fail;
        switch (point) {
            case -1:
                if (type == 1) {
                    pointPicture = R.drawable.live_hundred_point_no_bull_player_win;
                } else {
                    pointPicture = R.drawable.live_hundred_point_no_bull_player_fail;
                }
                break;
            case 1:
                if (type == 1)
                    pointPicture = R.drawable.live_hundred_point_one_player_win;
                else
                    pointPicture = R.drawable.live_hundred_point_one_player_fail;
                break;
            case 2:
                if (type == 1) {
                    pointPicture = R.drawable.live_hundred_point_two_player_win;
                } else {
                    pointPicture = R.drawable.live_hundred_point_two_player_fail;
                }
                break;
            case 3:
                if (type == 1) {
                    pointPicture = R.drawable.live_hundred_point_three_player_win;
                } else {
                    pointPicture = R.drawable.live_hundred_point_three_player_fail;
                }
                break;
            case 4:
                if (type == 1) {
                    pointPicture = R.drawable.live_hundred_point_four_player_win;
                } else {
                    pointPicture = R.drawable.live_hundred_point_four_player_fail;
                }
                break;
            case 5:
                if (type == 1) {
                    pointPicture = R.drawable.live_hundred_point_five_player_win;
                } else {
                    pointPicture = R.drawable.live_hundred_point_five_player_fail;
                }
                break;
            case 6:
                if (type == 1) {
                    pointPicture = R.drawable.live_hundred_point_six_player_win;
                } else {
                    pointPicture = R.drawable.live_hundred_point_six_player_fail;
                }
                break;
            case 7:
                if (type == 1) {
                    pointPicture = R.drawable.live_hundred_point_seven_player_win;
                } else {
                    pointPicture = R.drawable.live_hundred_point_seven_player_fail;
                }
                break;
            case 8:
                if (type == 1) {
                    pointPicture = R.drawable.live_hundred_point_eight_player_win;
                } else {
                    pointPicture = R.drawable.live_hundred_point_eight_player_fail;
                }
                break;
            case 9:
                if (type == 1) {
                    pointPicture = R.drawable.live_hundred_point_nine_player_win;
                } else {
                    pointPicture = R.drawable.live_hundred_point_nine_player_fail;
                }
                break;
            case 10:
                if (type == 1) {
                    pointPicture = R.drawable.live_hundred_point_ten_player_win;
                } else {
                    pointPicture = R.drawable.live_hundred_point_ten_player_fail;
                }
                break;
        }
        return pointPicture;
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void dismissWindow(PopupWindow window) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * Closes both the setting dialog and the surrender window if either is showing.
     */
    private void dismissDialog() {
        dismissDialog(fightingSettingDialog);
        dismissWindow(mSurrenderWindow);
    }


    /**
     * Unregisters first so no later event reaches the view, then closes open windows while their
     * context is still there, and detaches last.
     */
    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        dismissDialog();

        super.detachView();
    }

}
