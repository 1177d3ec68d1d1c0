/*
 * Backs the message screen: it builds the screen's pager with the session-list fragment and reacts
 * to network-change and create-group events from EventBus. It asks the server whether the user may
 * create a chat group and can mark every unread session read in Realm. attachView() registers with
 * EventBus and detachView unregisters; init needs the view already set and only builds the pager.
 * checkCreateGroup opens the group-creation screen on a success code; otherwise it shows a
 * one-button alert built from the response's title and content. findUnreadSessions is static, so
 * other code can run the same unread query against its own Realm instance.
 */
package com.galvaro.jufun.presenter;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataResultCallback;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.CheckCreateGroup;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.CheckCreateGroupEvent;
import com.galvaro.jufun.event.NetworkChangedEvent;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.customview.customDialog.UserExitAlertDialog;
import com.galvaro.jufun.view.fragment.SessionListFragment;
import com.galvaro.jufun.view.impl.MessageView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageFragmentPresenter extends BasePresenter<MessageView> {

    /**
     * Pager pages; init fills it with one fragment, the session list.
     */
    private List<Fragment> fragments;

    /**
     * True while a create-group check is in flight, so repeated taps or events don't start a
     * second request; both callbacks reset it.
     */
    private boolean checkGroup = false;

    public void init() {
        fragments = new ArrayList<>();
        fragments.add(SessionListFragment.getCallingFragment());
        getMvpView().initViewPager(fragments);
    }

    /**
     * No-argument overload used only for EventBus registration; it does not receive the view.
     */
    public void attachView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkChangedEvent event) {
        getMvpView().networkChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckCreateGroupEvent event) {
        checkCreateGroup();
    }

    public void checkCreateGroup() {
        // Skips the request when offline or when one is already pending.
        if (NetworkUtils.isNetworkConnected(getMvpView().getContext()) && !checkGroup) {
            checkGroup = true;
            DataClient.checkCreateGroup(new DataResultCallback<BaseSingleResponse<CheckCreateGroup>>() {
                @Override
                public void success(BaseSingleResponse<CheckCreateGroup> response) {
                    if (getMvpView() != null) {
                        // Only the success code opens the create-group screen; any other code is
                        // treated as a refusal whose title and content explain it.
                        if (response.getCode().code == DataClient.Code.SUCCESS.code) {
                            EventUtils.getInstance().setCreateGroupSuccess(getMvpView().getContext());
                            Navigator.toChatGroupCreateActivity(getMvpView().getContext(), null);
                        } else {
                            showUserExitDialog(response.getData().getTitle(), response.getData().getContent());
                            // The refusal title is matched against two fixed phrases to store flag
                            // "1" or "2" through EventUtils; a title matching neither still shows
                            // the dialog but stores nothing.
                            if (response.getData().getTitle().contains("等级不足")) {
                                EventUtils.getInstance().setShowCannotCreateGroupAlert(getMvpView().getContext(), "1");
                            } else if (response.getData().getTitle().contains("名额已满")) {
                                EventUtils.getInstance().setShowCannotCreateGroupAlert(getMvpView().getContext(), "2");
                            }
                        }
                    }
                    // Reset even when the view is gone, so a later check can run.
                    checkGroup = false;
                }

                @Override
                public void failure(DataClient.Code code, String errorMsg, BaseSingleResponse<CheckCreateGroup> data) {
                    checkGroup = false;
                }
            });
        }
    }

    /**
     * Dialog currently shown for a refused group creation; set to null again when its button
     * dismisses it.
     */
    private Dialog cantCreateGroupDialog;

    public void showUserExitDialog(String title, String content) {
        cantCreateGroupDialog = new UserExitAlertDialog.Builder(getMvpView().getContext())
                .setIcon(R.drawable.alert_create_group_error)
                .setCancelable(true)
                .setTitle(title)
                .setSubtitle(content)
                .setOkButtn(R.string.know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissExitDialog();
                    }
                }).singleButtonShow();
    }

    private void dismissExitDialog() {
        // Dismisses only a dialog that is showing, so a second call does nothing.
        if (cantCreateGroupDialog != null && cantCreateGroupDialog.isShowing()) {
            cantCreateGroupDialog.dismiss();
            cantCreateGroupDialog = null;
        }
    }

    /**
     * 全部标为已读
     **/
    public void clearUnreadMessage() {
        // The Callable runs through ThreadPool.submit; Observable.from waits for its result on an
        // io thread, and the count is delivered on the main thread.
        Observable.from(ThreadPool.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Realm instances are bound to the thread that opens them, so the worker opens its
                // own and closes it before returning.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<RealmSessionDetail> results = findUnreadSessions(realm);

                // The count is taken before the write: with 4 unread sessions the callable returns
                // 4, even though setting their unreadCount to 0 drops them from the query's live
                // results.
                int count = results.size();
                if (count > 0) {
                    // Realm allows changes to managed objects only inside a write transaction, so
                    // the loop sits between begin and commit and is skipped entirely when nothing
                    // is unread.
                    realm.beginTransaction();
                    Stream.of(results).forEach(new Consumer<RealmSessionDetail>() {
                        @Override
                        public void accept(RealmSessionDetail realmSessionDetail) {
                            realmSessionDetail.setUnreadCount(0);
                        }
                    });
                    realm.commitTransaction();
                }
                realm.close();
                return count;
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // The tip toast appears at most once: the first time something is cleared
                        // the config flag is set, and later calls stay silent.
                        if (integer > 0 && !Config.getCleanUnreadMessageFlag()) {
                            Toast.showShortToast(R.string.reomve_unread_message_tip);
                            Config.setCleanUnreadMessageFlag(true);
                        }
                    }
                });
    }

    /**
     * The sessions of the message list that have unread messages (those "mark all read" clears,
     * and the main tabs' message dot stands for).
     */
    public static RealmResults<RealmSessionDetail> findUnreadSessions(Realm realm) {
        // Only sessions with a positive unreadCount qualify, further narrowed by the bracketed
        // group of friendState, otherUserId, reply and gid conditions joined with or().
        return realm.where(RealmSessionDetail.class)
                .greaterThan("unreadCount", 0)
                .beginGroup()
                .equalTo("friendState", RelationType.FOLLOWED.getCode())
                .notEqualTo("otherUserId", ChangeRealmUserStateService.SYSTEM_USER_ID)
                .or().equalTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID)
                .or().equalTo("friendState", RelationType.STARFRIEND.getCode())
                .or().equalTo("reply", true)
                .or().notEqualTo("gid", 0)
                .endGroup()
                .findAll();
    }
}
