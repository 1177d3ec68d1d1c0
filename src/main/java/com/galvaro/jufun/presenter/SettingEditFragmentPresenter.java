/*
 * Edits one text field: a group's name or other group setting, or the user's nickname or
 * description, depending on the intent extras read in init. init must run first because it sets
 * either group or item, and changeOnlyTextData branches on that. On a successful server call,
 * group edits are written to Realm and announced with ChangeGroupInfoEvent. User edits trigger a
 * fresh user-detail fetch that is saved to Config and announced with ChangeUserDataEvent, after
 * which the view is told of success.
 */
package com.galvaro.jufun.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.ChangeGroupInfoEvent;
import com.galvaro.jufun.event.ChangeUserDataEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.impl.SettingEditView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class SettingEditFragmentPresenter extends BasePresenter<SettingEditView> {

    /**
     * init fills this only when the intent carries no group extra.
     */
    private SettingFragmentPresenter.Item item;
    private Group group;
    /**
     * Defaults to true and is only read from the intent in group mode, where true takes the
     * groupSettingByHolder path and false the groupSetting path.
     */
    private boolean isGroupName = true;

    public void init(Intent intent) {
        group = (Group) intent.getSerializableExtra("group_info");
        if (group != null) {
            isGroupName = intent.getBooleanExtra("group_info_is_name", true);
            getMvpView().setViewData(group, isGroupName);
        } else {
            item = (SettingFragmentPresenter.Item) intent.getSerializableExtra("extra_key_setting_item");
            getMvpView().setViewData(item);
        }

    }

    public void changeOnlyTextData(String changeData) {
        // Empty input is accepted only when editing a user description, and is turned into an
        // empty string; any other case shows a toast and stops.
        if (TextUtils.isEmpty(changeData)) {
            if (item != null && item.getContentType() == SettingFragmentPresenter.Item.ContentType.DESCRIPTION) {
                changeData = "";
            } else {
                Toast.showShortToast(R.string.content_cannot_empty);
                return;
            }
        }
        if (group != null) {
            if (isGroupName) {
                // changeData is reassigned above, so the lambda needs this effectively final copy.
                String finalChangeData = changeData;
                // The name edit sends the new text with an empty string as the third argument.
                DataClient.groupSettingByHolder(group.getId(),
                        changeData,
                        "",
                        result -> {
                            saveGroupInfo(result.getGroup());
                            EventBus.getDefault().post(new ChangeGroupInfoEvent(finalChangeData, isGroupName));
                            // The view may be detached before the response arrives; the Realm
                            // write and the event still happen either way.
                            if (getMvpView() != null) {
                                EventUtils.getInstance().setChangeGroupNameSuccess(getMvpView().getContext());
                                getMvpView().changeSuccess();
                            }
                        },
                        (code, msg, response) -> {
                        });
            } else {
                String finalChangeData = changeData;
                // Resends the group's current remind value alongside the new text.
                DataClient.groupSetting(group.getId(),
                        changeData,
                        group.getRemind(),
                        result -> {
                            saveGroupInfo(result.getGroup());
                            EventBus.getDefault().post(new ChangeGroupInfoEvent(finalChangeData, isGroupName));
                            if (getMvpView() != null) {
                                getMvpView().changeSuccess();
                            }
                        },
                        (code, msg, response) -> {
                        });
            }
        } else {
            // Only NICK_NAME and DESCRIPTION build a User; any other content type passes null
            // userData.
            User userData = null;
            switch (item.getContentType()) {
                case NICK_NAME:
                    userData = new User.Builder().setNickName(changeData).build();
                    break;
                case DESCRIPTION:

                    userData = new User.Builder().setDescription(changeData).build();
                    break;
            }
            // The boolean flags a description edit.
            DataClient.bindUserInfo(userData, item.getContentType() == SettingFragmentPresenter.Item.ContentType.DESCRIPTION,
                    response -> {
                        // After the bind succeeds, the full user detail is fetched again, saved
                        // and broadcast, so other screens get the server's copy.
                        DataClient.getUserDetail(-1, userDetailInfo -> {
                            Config.saveUserDetail(userDetailInfo);
                            EventBus.getDefault().post(new ChangeUserDataEvent(userDetailInfo.getUserBasicInfo()));
                            if (getMvpView() != null) {
                                getMvpView().changeSuccess(item);
                            }
                        }, null);
                    }, null);
        }
    }


    /**
     * Upserts the group and the first session with the same gid in one transaction, on a Realm
     * opened and closed within this method.
     */
    private void saveGroupInfo(Group group) {
        Realm mainThreadRealm = Realm.getDefaultInstance();
        mainThreadRealm.beginTransaction();
        RealmGroup realmData = group.getRealmData();
        mainThreadRealm.copyToRealmOrUpdate(realmData);
        RealmSessionDetail realmSessionDetail = mainThreadRealm.where(RealmSessionDetail.class)
                                                               .equalTo("gid", group.getId())
                                                               .findFirst();
        // A group with no session record only gets its RealmGroup row written.
        if (realmSessionDetail != null) {
            realmSessionDetail.setGroup(group);
            mainThreadRealm.copyToRealmOrUpdate(realmSessionDetail);
        }
        mainThreadRealm.commitTransaction();
        mainThreadRealm.close();
    }
}
