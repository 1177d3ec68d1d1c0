/*
 * Presents the device photo album: initData reads the directory list and a target id from the
 * fragment arguments and shows the first directory's photos, and directory picks then arrive as
 * SelectPhotoDirectoryEvent. A photo, picked from the album or taken with the camera, is stored or
 * updated in Realm, wrapped in a ChatSelectPhotoManager and posted as a SelectPhotoEvent with that
 * id. Camera capture starts from a TakePhotoEvent, and the presenter keeps the output path so the
 * caller can read it back with getPath. Events reach the presenter only between attachView and
 * detachView, which register and unregister it with EventBus.
 */
package com.galvaro.jufun.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.api.request.realm.RealmLocalPhotoData;
import com.galvaro.jufun.data.lcoal.PhotoDirectory;
import com.galvaro.jufun.event.SelectPhotoDirectoryEvent;
import com.galvaro.jufun.event.SelectPhotoEvent;
import com.galvaro.jufun.event.TakePhotoEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.view.fragment.ScanAlbumFragment;
import com.galvaro.jufun.view.impl.ScanAlbumView;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanAlbumPresenter extends BasePresenter<ScanAlbumView> {
    public static final String PHOTO_DICTIONARY = "photo_dictioinary";

    /**
     * Set by initData; its first entry is the directory shown at start and the one whose photos
     * get the true flag.
     */
    private List<PhotoDirectory> photoDirectoryList;
    /**
     * Starts null and is not set by initData, so the first directory event always counts as a
     * change, even for the first directory.
     */
    private PhotoDirectory currentPhotoDirectory;
    private String path;
    /**
     * Target id copied into every SelectPhotoEvent; 0 when the arguments carry no "id".
     */
    private int id;


    public void initData(Bundle arguments) {
        photoDirectoryList = (List<PhotoDirectory>) arguments.getSerializable(PHOTO_DICTIONARY);

        if (photoDirectoryList.size() > 0) {
            getMvpView().setPhotoDictionaryAdapter(photoDirectoryList);
            getMvpView().setLocalPhotoAdapter(photoDirectoryList.get(0).getLocalPhotoDataList(), photoDirectoryList.get(0).getName(), true);
        }

        id = arguments.getInt("id", 0);
    }

    /**
     * Names the output file by the current time in milliseconds, so each capture gets a new path,
     * and stores it in path before the camera starts; the result goes to the fragment's
     * onActivityResult with request code 100.
     */
    private void takePhoto() {
        path = FileUtils.getPhotoDir() + "/" + System.currentTimeMillis() + ".jpg";
        Uri uri = Uri.parse("file://" + path);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        ((ScanAlbumFragment) getMvpView()).startActivityForResult(intent, 100);
    }

    /**
     * Path chosen by the last takePhoto call, or null if none has run yet.
     */
    public String getPath() {
        return path;
    }

    /**
     * Sends nothing when the file is missing; otherwise the local file itself also serves as the
     * thumbnail.
     */
    public void sendPhoto(String path) {
        LocalPhotoData localPhotoData = addPhotoToDb(path);
        if (localPhotoData != null) {
            localPhotoData.setThumbFilePath(localPhotoData.getLocalFilePath());
            sendPhoto(localPhotoData);
        }
    }

    /**
     * Returns null for an empty path or a missing file, and only then skips Realm. An existing
     * record with the same local file key keeps its thumbnail path and net file key, while width
     * and height are read from the image again; copyToRealmOrUpdate then writes the record back
     * under that key.
     */
    private LocalPhotoData addPhotoToDb(String path) {
        LocalPhotoData localPhotoData = null;
        if (!TextUtils.isEmpty(path) && new File(path).exists()) { // 判断是否存在
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            ImageUtils.ImageOptions imageOptions = ImageUtils.getLocalImageOptions(path);

            String localFileKey = FileUtils.getLocalFileKey(path);
            RealmLocalPhotoData realmLocalPhotoData = realm.where(RealmLocalPhotoData.class).equalTo("localFileKey", localFileKey).findFirst();

            localPhotoData = new LocalPhotoData(FileUtils.getLocalFileKey(path), path,
                    realmLocalPhotoData != null ? realmLocalPhotoData.getThumbFilePath() : "",
                    realmLocalPhotoData != null ? realmLocalPhotoData.getNetFileKey() : "",
                    imageOptions.getWidth(), imageOptions.getHeight());

            realm.copyToRealmOrUpdate(localPhotoData.getRealmData());//保存到realm，可以只更改根据 LocalFileKey 改变NetFileKey
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
        return localPhotoData;

    }

    /**
     * Each call builds a new manager holding just this one photo.
     */
    public void sendPhoto(LocalPhotoData localPhotoData) {
        ChatSelectPhotoManager chatSelectPhotoManager = new ChatSelectPhotoManager();
        chatSelectPhotoManager.select(localPhotoData);

        EventBus.getDefault().post(new SelectPhotoEvent(chatSelectPhotoManager, id));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMAIN(TakePhotoEvent takePhotoEvent) {
        takePhoto();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMAIN(SelectPhotoDirectoryEvent selectPhotoDictionaryEvent) {
        PhotoDirectory photoDirectory = selectPhotoDictionaryEvent.getPhotoDirectory();
        // Picking a new directory shows its photos, and the flag is true only for the first
        // directory in the list; picking the current one again passes null, null and true to the
        // view instead.
        if (photoDirectory != currentPhotoDirectory) {
            currentPhotoDirectory = photoDirectory;
            if (photoDirectoryList.get(0) == photoDirectory) {
                getMvpView().setLocalPhotoAdapter(photoDirectory.getLocalPhotoDataList(), photoDirectory.getName(), true);
            } else {
                getMvpView().setLocalPhotoAdapter(photoDirectory.getLocalPhotoDataList(), photoDirectory.getName(), false);
            }
        } else {
            getMvpView().setLocalPhotoAdapter(null, null, true);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(ScanAlbumView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }
}
