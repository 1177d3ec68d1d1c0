/*
 * Supplies the built-in room sound effects and routes a chosen effect to local mixing, local
 * playback or the server. getNormalList builds four fixed items and starts a background copy of
 * the laugh clip. playFieldMixMusic picks between mixing and sending by isCaptain, while
 * processMixMusic and playFieldSound hand the item to ProcessFieldUtis and act only in its success
 * callback. One instance is shared through getInstance.
 */
package com.galvaro.jufun.util;

import android.content.Context;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.event.FieldMusicEvent;
import com.galvaro.jufun.game.DiskImageLoader;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FieldNormalUtils {

    private static FieldNormalUtils fieldNormalUtils;

    /**
     * Created lazily on the first call and reused afterwards; there is no locking around the null
     * check.
     */
    public static FieldNormalUtils getInstance() {
        if (fieldNormalUtils == null) {
            fieldNormalUtils = new FieldNormalUtils();
        }
        return fieldNormalUtils;
    }

    public List<MaterialDetailResponse> getNormalList(Context context) {
        List<MaterialDetailResponse> normalData = new ArrayList<>();
        MaterialDetailResponse laughBean = new MaterialDetailResponse();
        laughBean.id = R.raw.roomassis_laugh;
        laughBean.groupId = 0;
        laughBean.name = "笑声";
        laughBean.soundLink = "roomassis_laugh";
        laughBean.seconds = 7;
        laughBean.bigIcon = "res://" + context.getPackageName() + "/" + R.drawable.ic_xiaosheng;
        laughBean.smallIcon = "res://" + context.getPackageName() + "/" + R.drawable.ic_xiaosheng_material;


        MaterialDetailResponse clapBean = new MaterialDetailResponse();
        clapBean.id = R.raw.roomassis_clap;
        clapBean.groupId = 0;
        clapBean.name = "掌声";
        clapBean.soundLink = "roomassis_clap";
        clapBean.seconds = 5;
        clapBean.bigIcon = "res://" + context.getPackageName() + "/" + R.drawable.ic_zhangsheng;
        clapBean.smallIcon = "res://" + context.getPackageName() + "/" + R.drawable.ic_zhangsheng_material;

        MaterialDetailResponse kiisBean = new MaterialDetailResponse();
        kiisBean.id = R.raw.roomassis_kiss;
        kiisBean.groupId = 0;
        kiisBean.name = "亲亲";
        kiisBean.soundLink = "roomassis_kiss";
        kiisBean.seconds = 1;
        kiisBean.bigIcon = "res://" + context.getPackageName() + "/" + R.drawable.ic_qinqin;
        kiisBean.smallIcon = "res://" + context.getPackageName() + "/" + R.drawable.ic_qinqin_material;

        MaterialDetailResponse crowBean = new MaterialDetailResponse();
        crowBean.id = R.raw.roomassis_crow;
        crowBean.groupId = 0;
        crowBean.name = "乌鸦";
        crowBean.soundLink = "roomassis_crow";
        crowBean.seconds = 2;
        crowBean.bigIcon = "res://" + context.getPackageName() + "/" + R.drawable.ic_wuya;
        crowBean.smallIcon = "res://" + context.getPackageName() + "/" + R.drawable.ic_wuya_material;

        normalData.add(laughBean);
        normalData.add(clapBean);
        normalData.add(kiisBean);
        normalData.add(crowBean);

        // Runs off the caller's thread, so the list is returned before the copy finishes. Only the
        // laugh clip is copied, into FIELD_VIDEO_DIR under the disk cache key hashed from its
        // name.
        ThreadPool.execute(() -> {
            int laughId = R.raw.roomassis_laugh;
            InputStream laughSound = context.getResources().openRawResource(laughId);
            String laughName = DiskImageLoader.getInstance().hashKeyForDisk("roomassis_laugh");
            FileUtils.copyFile(laughSound, FileUtils.FIELD_VIDEO_DIR + File.separator + laughName);
        });

        return normalData;
    }

    public void playFieldMixMusic(MaterialDetailResponse bean, String roomId, boolean isCaptain) {
        if (isCaptain) {
            processMixMusic(bean);
        } else {
            // For built-in items every lowercase a becomes A, so roomassis_laugh is sent as
            // roomAssis_lAugh. The change is written back into the bean, and a second call leaves
            // it unchanged.
            if (bean.getGroupId() == 0) {
                bean.soundLink = bean.getSoundLink().replace("a", "A");
            }
            DataClient.sendAssistMaterial(roomId, bean.getSoundLink(), bean.getSeconds());
        }
    }

    public void processMixMusic(MaterialDetailResponse bean) {
        ProcessFieldUtis.getInstance().processSound(bean, new ProcessFieldUtis.OnProcessSuccess() {
            @Override
            public void onProcess(int progress) {

            }

            @Override
            public void onSuccess(File file) {
                // The file path reaches subscribers as a FieldMusicEvent; progress updates are
                // ignored.
                EventBus.getDefault().post(new FieldMusicEvent(file.getAbsolutePath(), false));
            }
        });
    }

    public void playFieldSound(MaterialDetailResponse bean) {

        ProcessFieldUtis.getInstance().processSound(bean, new ProcessFieldUtis.OnProcessSuccess() {
            @Override
            public void onProcess(int progress) {

            }

            @Override
            public void onSuccess(File file) {
                MediaPlayHelper.getInstance().play(file);
            }
        });

    }
}
