package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.UploadPhotoResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.util.EventUtils;

/**
 * Upload callback for the avatar. A successful upload of the key starts a second request that
 * registers the photo, and local state changes only after that request succeeds.
 */
class AvatarFragmentPresenter$1 implements UploadCallback<String> {
   final AvatarFragmentPresenter presenter;

   AvatarFragmentPresenter$1(AvatarFragmentPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void success(String qiniuKey) {
      DataClient.uploadPhoto(qiniuKey, uploadPhotoResponse -> handleUploadedPhoto(qiniuKey, uploadPhotoResponse), (code, error, response) -> handleUploadPhotoFailure(code, error, response));
   }

   final void handleUploadedPhoto(String qiniuKey, UploadPhotoResponse uploadPhotoResponse) {
      // An id of -1 means no photo was created, so the album and avatar stay unchanged. The event
      // below still fires.
      if (uploadPhotoResponse.getId() != -1) {
         // Index 0 puts the new photo first in the album. The time is stored as a millisecond
         // string.
         this.presenter.userDetailInfo.getUserAlbum().add(0, new Album(uploadPhotoResponse.getId(), this.presenter.user.getUserId(), uploadPhotoResponse.getPhotoUrl(), String.valueOf(System.currentTimeMillis()), ""));
         this.presenter.user.setAvatar(uploadPhotoResponse.getPhotoUrl());
         this.presenter.userDetailInfo.getUserBasicInfo().setAvatar(uploadPhotoResponse.getPhotoUrl());
         // Saved before the view check, so stored detail updates even when no view is attached.
         Config.saveUserDetail(this.presenter.userDetailInfo);
         if(this.presenter.getMvpView() != null) {
            this.presenter.getMvpView().dismissProgress();
            this.presenter.getMvpView().setUserDetail(this.presenter.user, this.presenter.userDetailInfo);
            // The key is sent here, not the photo URL. Binding runs only while a view is attached,
            // and the user is saved only on bind success.
            DataClient.bindUserInfo((new User.Builder()).setAvatar(qiniuKey).build(), false, (aVoid) -> {
               Config.saveUser(this.presenter.user);
            }, null);
         }
      }

      // Reached for any response, including id -1.
      if(this.presenter.getMvpView() != null) {
         EventUtils.getInstance().setUploadPicSuccessInPersonalPage(this.presenter.getMvpView().getContext());
      }

   }

   /**
    * Registration failures only dismiss progress. No message is shown.
    */
   final void handleUploadPhotoFailure(DataClient.Code code, String error, Integer response) {
      if(this.presenter.getMvpView() != null) {
         this.presenter.getMvpView().dismissProgress();
      }

   }

   @Override
   public void failure(UploadError error) {
      if(this.presenter.getMvpView() != null) {
         this.presenter.getMvpView().dismissProgress();
      }

   }
}
