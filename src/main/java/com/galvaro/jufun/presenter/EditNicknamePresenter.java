/*
 * Drives the nickname edit screen. initData reads the current setting item from the launching
 * intent and keeps its note as the old nickname, getEditInfo loads the server's nickname rules,
 * and editNick checks and submits a new name. A successful submit closes the screen, then reloads
 * the user's details, saves them to Config and posts a ChangeUserDataEvent.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.EditNickRule;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.ChangeUserDataEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.EditNicknameView;
import com.galvaro.jufun.view.toast.Toast;

import org.greenrobot.eventbus.EventBus;

public class EditNicknamePresenter extends BasePresenter<EditNicknameView> {

    private String nickName;
    private EditNickRule editNickRule;
    /**
     * Set when bindUserInfo is sent and cleared in either callback, so repeated taps during a
     * request are ignored.
     */
    private boolean isRequest;

    @Override
    public void attachView(EditNicknameView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void initData(Activity activity) {
        // The launching intent must carry a SettingFragmentPresenter.Item under this key, or
        // getNote is called on null.
        SettingFragmentPresenter.Item item = (SettingFragmentPresenter.Item) activity.getIntent().getSerializableExtra("extra_key_setting_item");
        nickName = item.getNote();
        getMvpView().updateData(item);
    }

    public void getEditInfo() {
        DataClient.getEditNickHints(new DataSuccessCallback() {
            @Override
            public void success(Object response) {
                EditNickRule rule = (EditNickRule) response;
                // Cached so that editNick can tell whether the rules have already been fetched.
                editNickRule = rule;
                if (getMvpView() != null) {
                    getMvpView().updateRules(rule);
                }
            }
        }, new DataFailureCallback() {
            @Override
            public void failure(DataClient.Code code, String msg, Object response) {
                // Failures that come without a code show nothing.
                if (code != null) {
                    Toast.showShortToast(msg);
                }
            }
        });
    }

    public void editNick(String nickName, boolean isDiamond) {
        if (isRequest) return;
        if (TextUtils.isEmpty(nickName)) {
            Toast.showShortToast(R.string.please_input_name);
        } else if (nickName.length() > 15) {
            Toast.showShortToast(R.string.nick_name_overlength);
        } else if (nickName.equals(this.nickName)) {
            getMvpView().finish();
        } else {
            // Only the nickname and the diamond flag (1 for true, 0 for false) are set on the user
            // that is sent.
            User user = new User.Builder()
                    .setNickName(nickName)
                    .build();
            if(isDiamond){
                user.setNickDiamond(1);
            }else{
                user.setNickDiamond(0);
            }
            isRequest = true;
            DataClient.bindUserInfo(user, false, new DataSuccessCallback() {
                @Override
                public void success(Object response) {
                    isRequest = false;
                    Toast.showShortToast(R.string.nick_name_edit_success);
                    // The screen may already be gone when the reply arrives, so finish is only
                    // called while a view with a context exists.
                    if (getMvpView() != null && getMvpView().getContext() != null) {
                        getMvpView().finish();
                    }
                    // -1 requests the current user's details
                    DataClient.getUserDetail(-1, new DataSuccessCallback() {
                        @Override
                        public void success(Object response) {
                            UserDetailInfo userDetailInfo = (UserDetailInfo) response;
                            // Saving comes before posting, so Config already holds the new details
                            // when subscribers get the event.
                            Config.saveUserDetail(userDetailInfo);
                            EventBus.getDefault().post(new ChangeUserDataEvent(userDetailInfo.getUserBasicInfo()));
                        }
                    }, new DataFailureCallback() {
                        // A failed reload is ignored, because the nickname change has already
                        // succeeded.
                        @Override
                        public void failure(DataClient.Code code, String msg, Object response) {

                        }
                    });
                }
            }, new DataFailureCallback() {
                @Override
                public void failure(DataClient.Code code, String msg, Object response) {
                    isRequest = false;
                    if (code != null) {
                        // A PARAMS_ERROR while no rules are cached fetches and shows the rules
                        // instead of a toast. With rules cached, or with any other code, the
                        // server message is shown.
                        if (DataClient.Code.PARAMS_ERROR.code == code.code && editNickRule == null) {
                            getEditInfo();
                        } else {
                            com.galvaro.jufun.view.toast.Toast.showShortToast(msg);
                        }

                    }
                }
            });
        }
    }

}
