/*
 * Collects the avatar, nickname and gender for a newly registered user and saves them to the
 * server. showPhoto takes the picked image, shows it and uploads it to get a key; gender arrives
 * through GenderEvent after setGender opens the chooser. saveUserInfo needs the image path, the
 * upload key and a name, sends them with bindUserInfo, and on success updates the locally stored
 * user and moves to the main tabs.
 */
package com.galvaro.jufun.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.GenderEvent;
import com.galvaro.jufun.event.PhoneLoginSuccessEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ActivityUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.impl.RegisterSettingView;
import com.galvaro.jufun.view.toast.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterSettingPresenter extends BasePresenter<RegisterSettingView> {
    /**
     * Gender sent on save; stays 1 until a GenderEvent replaces it.
     */
    private int gender = 1;
    private String headImageKey;
    private String avatarFilePath;

    @Override
    public void attachView(RegisterSettingView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    public void setGender() {
        ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToRegisterSetGender(getMvpView().getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMAIN(GenderEvent event) {
        gender = event.getGender();
        getMvpView().showGender(gender);
    }

    public void saveUserInfo(String userName) {
        // avatarFilePath is set once a photo is shown but headImageKey only after its upload
        // succeeds, so together these checks block saving while an upload is pending or after it
        // failed; both show the same message.
        if (TextUtils.isEmpty(avatarFilePath)) {
            Toast.showShortToast(R.string.please_set_headimage);
            return;
        }

        if (TextUtils.isEmpty(headImageKey)) {
            Toast.showShortToast(R.string.please_set_headimage);
            return;
        }

        if (TextUtils.isEmpty(userName)) {
            Toast.showShortToast(R.string.please_input_name);
            return;
        }

        User user = new User.Builder().setAvatar(headImageKey).setNickName(userName).setGender(gender).build();

        DataClient.bindUserInfo(user, false, data -> {
            // The stored user gets the same fields that were sent, so Config and the application
            // hold the values now on the server.
            User u = Config.getUser();
            u.setGender(gender);
            u.setNickName(userName);
            u.setAvatar(headImageKey);

            Config.saveUser(u);
            KratosApplication.setUserData(u);
            // Navigation, the login-success event and finishing happen only while a view with a
            // context is attached; the stored user is updated either way.
            if (getMvpView() != null && getMvpView().getContext() != null) {
                ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToMainTabPages(getMvpView().getContext());
                EventBus.getDefault().post(new PhoneLoginSuccessEvent());
                getMvpView().finish();
            }
        }, null);
    }

    public void showPhoto(Intent data) {
        String pathName = ActivityUtils.showPhoto(data);
        if (!TextUtils.isEmpty(pathName)) {
            if (getMvpView() != null) {
                getMvpView().showProgress();
                avatarFilePath = pathName;
                // Clearing the key stops saveUserInfo from accepting the previous photo's key
                // while the new one uploads.
                headImageKey = null;
                getMvpView().showHeadImage(pathName);
            }

            // Uploading takes two steps, fetching an upload token and then sending the file with
            // it; each of the three outcomes dismisses the progress shown above.
            DataClient.getUploadToken(uploadToken -> DataClient.uploadMedia(pathName,
                    uploadToken,
                    new UploadCallback<String>() {
                        @Override
                        public void success(String result) {
                            // Only the upload of the currently displayed photo sets the key used on save.
                            if (pathName.equals(avatarFilePath)) {
                                headImageKey = result;
                            }
                            if (getMvpView() != null) {
                              getMvpView().dismissProgress();
                            }
                        }

                        @Override
                        public void failure(UploadError error) {
                            if (getMvpView() != null) {
                              getMvpView().dismissProgress();
                            }
                        }
                    }), (code, error, response) -> {
                if (getMvpView() != null) {
                  getMvpView().dismissProgress();
                }
            });
        }
    }
}
