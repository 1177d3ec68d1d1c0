/*
 * Fills an emoji list view from one of three sources picked by the bundle given to init: history
 * emojis read from Realm and kept live by a change listener, the built-in default emoji set, or a
 * purchased packet's emojis read from disk. attachView must run before init, because the history
 * query uses the Realm opened there, and detachView removes the listener and closes that Realm.
 * downloadEmoji records a purchase through DataClient, marks the local packet record as paid, then
 * downloads the package and hands the result to the view on the main thread. Whichever source init
 * picks, it fills the one shared defaultEmojiList.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.animation.ProcessEmojiUtils;
import com.galvaro.jufun.chat.emoji.type.Emojicon;
import com.galvaro.jufun.chat.emoji.type.Nature;
import com.galvaro.jufun.chat.emoji.type.Objects;
import com.galvaro.jufun.chat.emoji.type.People;
import com.galvaro.jufun.chat.emoji.type.Places;
import com.galvaro.jufun.chat.emoji.type.Symbols;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.data.api.response.EmojiType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmEmojiPacket;
import com.galvaro.jufun.data.lcoal.RealmHisDefaultEmoji;
import com.galvaro.jufun.event.DownEmojiPacketFinish;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.impl.EmojiListView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmojiListPresenter extends BasePresenter<EmojiListView> {


    /**
     * Packet read from the bundle by init; its name decides the disk folder, and its id, type and
     * URL drive the Realm lookups and the download.
     */
    public EmojiPacketResponse entity;
    private EmojiType emojiType;
    /**
     * Shared result list, created lazily by each getter; the view receives this same instance, and
     * the history listener later clears and refills it in place.
     */
    private List<EmojiEntity> defaultEmojiList;
    private String userName;
    /**
     * Packet position from the bundle, sent back in the DownEmojiPacketFinish event once a
     * download completes.
     */
    private int index;
    private Realm mainThreadRealm;

    @Override
    public void attachView(EmojiListView mvpView) {
        super.attachView(mvpView);
        // A Realm instance is bound to the thread that opened it, so this one is only used for
        // main-thread queries and is closed in detachView.
        mainThreadRealm = Realm.getDefaultInstance();

    }

    private RealmChangeListener realmChangeListener;
    private RealmResults<RealmHisDefaultEmoji> realmHisDefaultEmojis;

    /**
     * Main-looper handler, so the download callback can touch the view from the UI thread.
     */
    private Handler hander = new Handler(Looper.getMainLooper());


    public void init(Bundle bundle) {

        User u = UserService.getInstance().getUser();
        if (u != null) {
            userName = u.getUserName();
        }
        // valueOf throws if the key is absent or names no EmojiType constant.
        emojiType = EmojiType.valueOf(bundle.getString("emoji_type"));
        entity = bundle.getParcelable("packet_entity");
        index = bundle.getInt("packet_index");
        id = bundle.getInt("packet_id");
        // Only these three types update the view; any other EmojiType value leaves it untouched.
        switch (emojiType) {
            case HISTORY:
                getMvpView().updateEmojiList(EmojiType.HISTORY,
                        getHisEmojiList(), EmojiListPresenter.EmojiShowType.HISTORY, id);
                break;
            case DEFAULT:
                getMvpView().updateEmojiList(EmojiType.DEFAULT,
                        getDefaultEmojiList(), EmojiListPresenter.EmojiShowType.DEFAULT, id);
                break;
            case DOWN_LOAD:
                getMvpView().updateEmojiList(EmojiType.DOWN_LOAD,
                        getDownLoadEmojiList(), checkHasEmojiPacket(), id);
                break;
        }

    }

    /**
     * Packet id from the bundle, passed through unchanged to every view update.
     */
    private int id;

    public String getUserName() {
        return userName;
    }

    private List<EmojiEntity> getHisEmojiList() {
        if (defaultEmojiList == null) {
            defaultEmojiList = new ArrayList<>();
        }

        // Newest first by lastUpdateTime; the listener rebuilds the list on each Realm change, but
        // only while this presenter shows history.
        realmHisDefaultEmojis = mainThreadRealm.where(RealmHisDefaultEmoji.class)
                .findAllSorted("lastUpdateTime", Sort.DESCENDING);
        realmHisDefaultEmojis.addChangeListener(realmChangeListener = o -> {


            if (defaultEmojiList != null && emojiType == EmojiType.HISTORY) {
                defaultEmojiList.clear();
                defaultEmojiList.addAll(com.annimon.stream.Stream.of(realmHisDefaultEmojis)
                        .map(value -> value.getEmojiEntity()).collect(Collectors.toList()));
                getMvpView().updateEmojiList(EmojiType.HISTORY,
                        defaultEmojiList, EmojiListPresenter.EmojiShowType.HISTORY, id);
            }


        });

        // Initial fill after registering the listener; later refills happen in the listener, not
        // here.
        defaultEmojiList.addAll(com.annimon.stream.Stream.of(realmHisDefaultEmojis)
                .map(value -> value.getEmojiEntity()).collect(Collectors.toList()));

        return defaultEmojiList;
    }

    public List<EmojiEntity> getDefaultEmojiList() {
        if (defaultEmojiList == null) {
            defaultEmojiList = new ArrayList<>();
            // If the list already exists, it is returned as is; otherwise the five category arrays
            // are appended in order (People, Nature, Objects, Places, Symbols), each entry tagged
            // with the DEFAULT type code.
            defaultEmojiList.addAll(com.annimon.stream.Stream.of(People.DATA)
                    .map((Function<Emojicon, EmojiEntity>) value -> new EmojiEntity(EmojiType.DEFAULT.getCode(),value.getEmoji()))
                    .collect(Collectors.toList()));
            defaultEmojiList.addAll(com.annimon.stream.Stream.of(Nature.DATA)
                    .map((Function<Emojicon, EmojiEntity>) value -> new EmojiEntity(EmojiType.DEFAULT.getCode(),value.getEmoji()))
                    .collect(Collectors.toList()));
            defaultEmojiList.addAll(com.annimon.stream.Stream.of(Objects.DATA)
                    .map((Function<Emojicon, EmojiEntity>) value -> new EmojiEntity(EmojiType.DEFAULT.getCode(),value.getEmoji()))
                    .collect(Collectors.toList()));
            defaultEmojiList.addAll(com.annimon.stream.Stream.of(Places.DATA)
                    .map((Function<Emojicon, EmojiEntity>) value -> new EmojiEntity(EmojiType.DEFAULT.getCode(),value.getEmoji()))
                    .collect(Collectors.toList()));
            defaultEmojiList.addAll(com.annimon.stream.Stream.of(Symbols.DATA)
                    .map((Function<Emojicon, EmojiEntity>) value -> new EmojiEntity(EmojiType.DEFAULT.getCode(),value.getEmoji()))
                    .collect(Collectors.toList()));
        }
        return defaultEmojiList;
    }

    private List<EmojiEntity> getDownLoadEmojiList() {
        if (defaultEmojiList == null) {
            defaultEmojiList = new ArrayList<>();
        }
        EmojiShowType emojiShowType = checkHasEmojiPacket();
        // Emojis are read only when the packet is owned and its folder exists; in every other case
        // the list is returned without new entries.
        if (emojiShowType == EmojiShowType.SHOW_ALL) {
            // Folder name is the MD5 of the disk hash key of the packet name, the same derivation
            // checkFileExist uses, so both agree on the location.
            String eMD5 = DiskImageLoader.getInstance().hashKeyForDisk(entity.name);
            String dir = FileUtils.EMOJI_DIR + File.separator;
            String reName = SystemUtils.getMD5(eMD5);
            List<EmojiEntity> tsp = ProcessEmojiUtils.getInstance().getEmojis(entity.id, dir + reName, true);
            if (tsp != null && !tsp.isEmpty()) {
                defaultEmojiList.addAll(tsp);
            }


        }
        return defaultEmojiList;

    }

    /**
     * No user name gives DEFAULT; an owned packet gives SHOW_ALL if its folder exists, else
     * SHOW_DOWNLOAD; an unowned packet gives SHOW_DOWNLOAD when facePackageType is 0 and SHOW_PAY
     * otherwise, e.g. type 1 unowned shows the pay option.
     */
    private EmojiShowType checkHasEmojiPacket() {
        String userName = getUserName();
        EmojiShowType type = EmojiShowType.DEFAULT;


        if (!TextUtils.isEmpty(userName)) {
            boolean packetExits = existUserEmojiList(getUserName());
            if (packetExits) {
                boolean exist = checkFileExist();
                type = exist ? EmojiShowType.SHOW_ALL : EmojiShowType.SHOW_DOWNLOAD;
            } else {
                type = entity.getFacePackageType() == 0 ?
                        EmojiShowType.SHOW_DOWNLOAD : EmojiShowType.SHOW_PAY;
            }
        }

        return type;
    }


    @Override
    public void detachView() {
        super.detachView();

        // The listener is removed before the Realm closes, so no change callback can reach a
        // closed Realm or a detached view.
        if (realmHisDefaultEmojis != null && realmChangeListener != null) {
            realmHisDefaultEmojis.removeChangeListener(realmChangeListener);
            realmChangeListener = null;
        }
        mainThreadRealm.close();
    }

    public enum EmojiShowType {
        //默认表情显示
        DEFAULT(0),
        //历史表情包
        HISTORY(1),
        //下载按钮
        SHOW_DOWNLOAD(2),
        //默认表情和下载的表情都显示
        SHOW_ALL(3),
        //表情包购买
        SHOW_PAY(4),
        ;

        private int code;

        EmojiShowType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Linear search over the constants; an unmatched code, e.g. 7, returns null rather than
         * throwing.
         */
        public static EmojiShowType codeNumOf(int codeNum) {
            return Stream.of(EmojiShowType.values()).filter(p -> p.getCode() == codeNum)
                    .findFirst().orElseGet(() -> null);
        }

    }

    /**
     * Opens its own Realm and closes it before returning; a packet counts as owned only if a
     * record matches both this user id and the packet id.
     */
    private boolean existUserEmojiList(String meiboId) {
        boolean isExist = false;
        Realm r = Realm.getDefaultInstance();
        RealmEmojiPacket v = r.where(RealmEmojiPacket.class).equalTo("userId", meiboId)
                .equalTo("packetId", entity.getId()).findFirst();
        if (v != null) {
            isExist = true;
        }
        r.close();
        return isExist;
    }

    private boolean checkFileExist() {
        //表情文件管理
        String eMD5 = DiskImageLoader.getInstance().hashKeyForDisk(entity.name);
        String dir = FileUtils.EMOJI_DIR + File.separator;
        String extension = SystemUtils.getMD5(eMD5);
        boolean exists = false;
        // An empty hash skips the file check, so the result stays false.
        if (!TextUtils.isEmpty(extension)) {
            File audioFile = new File(dir, extension);
            exists = audioFile.exists();
        }
        return exists;
    }


    /**
     * Does nothing without a logged-in user name; the entity passed here, not the field, supplies
     * the packet to buy and download.
     */
    public void downloadEmoji(EmojiPacketResponse entity,
                              ProgressBar progress,
                              View buttonLayout) {


        String userName = getUserName();
        if (!TextUtils.isEmpty(userName)) {
            boolean b = NetworkUtils.isNetworkConnected(KratosApplication.getAppContext());

            // Offline, the view gets downLoadError with a null code and no request is made.
            if (!b) {
                getMvpView().downLoadError(null);
                return;
            }

            // On a successful purchase call, the progress bar replaces the button layout before
            // the local record is updated.
            DataClient.payEmoji(entity.getId(), entity.getFacePackageType(), 1, aVoid -> {

                progress.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                Realm defaultInstance = Realm.getDefaultInstance();
                // Updates the stored packet record with this user, paid status and time; the
                // record is looked up by packet id alone.
                defaultInstance.beginTransaction();
                RealmEmojiPacket ect = defaultInstance.where((RealmEmojiPacket.class))
                        .equalTo("packetId", entity.getId()).findFirst();
                // Download and user refresh happen only if a local record exists; otherwise the
                // transaction is cancelled and the progress bar stays visible.
                if (ect != null) {
                    ect.setUserId(userName);
                    ect.setPayStatus(1);
                    ect.setUpdateTime(System.currentTimeMillis());
                    defaultInstance.commitTransaction();
                    defaultInstance.close();
                    // Refreshes and stores the user detail alongside the download; no error
                    // callback is passed.
                    DataClient.getUserDetail(-21, detailInfo -> {
                        UserService.getInstance().saveUserDetail(detailInfo);
                    }, null);


                    ProcessEmojiUtils.getInstance().downLoad(entity.id, entity.getName(), entity.getPackageUrl(),
                            progress, emojis -> {
                                // 处理回调的额外操作
                                hander.post(() -> {
                                    if (getMvpView() != null) {
                                        getMvpView().showAll(EmojiType.DOWN_LOAD, emojis,id);
                                        EventBus.getDefault().post(new DownEmojiPacketFinish(index));
                                    }
                                });

                            });

                } else {
                    defaultInstance.cancelTransaction();
                    defaultInstance.close();
                }
            }, (errorCode, t, message) -> {
                // Purchase failures pass the server error code to the view, if one is still
                // attached.
                if (getMvpView() != null) {
                    getMvpView().downLoadError(errorCode);
                }
            });


        }

    }

}
