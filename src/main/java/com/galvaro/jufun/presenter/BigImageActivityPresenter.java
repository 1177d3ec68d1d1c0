/*
 * Deletes one photo from a list shown in a full-size image view. The server delete runs first.
 * Only in its success callback are the list entries with that album id removed inside a Realm
 * transaction, the view refreshed, and two events posted so other screens can update. When the
 * failure code is DELETE_PHOTO_FAIL, a non-empty server message is shown as a toast.
 */
package com.galvaro.jufun.presenter;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.event.DeleteAlbumEvent;
import com.galvaro.jufun.event.DeleteAvatarAlbumEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.BigImageView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BigImageActivityPresenter extends BasePresenter<BigImageView> {

    public void deletePhoto(int position, List<Album> data) {
        Album realmAlbum = data.get(position);
        DataClient.deletePhoto(realmAlbum.getAlbumId(), (v) -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Removes every entry whose album id matches, not only the one at position, so
            // duplicate entries also disappear.
            data.removeAll(Stream.of(data)
                    .filter(album -> album.getAlbumId() == realmAlbum.getAlbumId())
                    .collect(Collectors.toList()));
            realm.commitTransaction();
            realm.close();
            if(getMvpView() != null) {
                getMvpView().setImageData(data);
            }
            EventBus.getDefault().post(new DeleteAlbumEvent(realmAlbum.getAlbumId()));
            EventBus.getDefault().post(new DeleteAvatarAlbumEvent(data));
        }, (code, msg, errorCode) -> {
            if (code == DataClient.Code.DELETE_PHOTO_FAIL) {
                try {
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.showShortToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
