/*
 * Records microphone audio to a file using the shared static MediaRecorder. prepareAudio
 * configures and prepares the recorder, startRecorder starts it, and stopRecorder releases it
 * through the base class; startRecorder(String) runs the first two steps in order. When a decibel
 * listener is registered, starting also begins an amplitude poll every SPACE milliseconds,
 * re-posted on the main-thread handler until isStart turns false.
 */
package com.galvaro.jufun.util.recorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.galvaro.jufun.util.LogUtils;

import java.io.IOException;

public class KratosAudioRecorder extends BaseKratosRecorder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int BASE = 600;
    private int SPACE = 200;//间隔取样时间

    @Override
    public synchronized void prepareAudio(String cacheFilePath) throws IOException {
        fileName = cacheFilePath;
        LogUtils.e("fileName:" + fileName);
        // Releases any earlier recorder, possibly one left by another instance, before the static
        // field is overwritten.
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        mediaRecorder = new MediaRecorder();
        // 设置音频录入源
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置输出格式
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        // 设置音频编码
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        //录音通道（1单声道、2双声道）
        mediaRecorder.setAudioChannels(1);
        //录音采样率
        mediaRecorder.setAudioSamplingRate(16000);
        //录音编码比特率
        mediaRecorder.setAudioEncodingBitRate(16);
        mediaRecorder.setOutputFile(cacheFilePath);
        //设置信息情况、错误情况的监听者
        mediaRecorder.setOnInfoListener((mr, what, extra) -> {
            LogUtils.e("record audio info what:" + what + "   extra:" + extra);
        });
        mediaRecorder.setOnErrorListener((mr, what, extra) -> {
            LogUtils.e("record audio info what:" + what + "   extra:" + extra);
        });
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            mediaRecorder.release();
            mediaRecorder = null;
            throw e;
        }
    }

    @Override
    public synchronized void startRecorder() {
        // Guards against a second start. If prepareAudio was not called or failed, this does
        // nothing.
        if (!isStart && mediaRecorder != null) {
            mediaRecorder.start();
            isStart = true;
            if (isListenRecordMicDecibelChange) {
                updateMicStatus();
            }
        }
    }

    @Override
    public synchronized void stopRecorder() {
        if (isStart) {
            isStart = false;
            LogUtils.e("stopRecorder");
            releaseMediaRecorder();
            // Polling stays off for later recordings until setOnRecordMicDecibelChangeListener is
            // called again, even though the listener field is kept.
            isListenRecordMicDecibelChange = false;
        }
    }

    @Override
    public void startRecorder(String cacheFilePath) throws IOException {
        if (!isStart) {
            prepareAudio(cacheFilePath);
            startRecorder();
        }
    }


    /**
     * 更新话筒状态
     */
    private void updateMicStatus() {
        if (isStart) {
            if (mediaRecorder != null) {
                // getMaxAmplitude gives the peak since the previous call, divided by BASE 600. For
                // example, 6000 gives ratio 10, and 20*log10(10) gives 20 dB; a ratio of 0 or 1
                // leaves db at 0. The listener receives the ratio, while db is only logged.
                int ratio = mediaRecorder.getMaxAmplitude() / BASE;
                int db = 0;// 分贝
                if (ratio > 1)
                    db = (int) (20 * Math.log10(ratio));
                LogUtils.e("分贝值：" + db);

                if (null != onRecordMicDecibelChangeListener)
                    onRecordMicDecibelChangeListener.recordMicDecibelChange(ratio);
            }
                // The poll re-schedules itself every 200 ms for as long as isStart is true. The
                // first call runs on the thread that called startRecorder; later calls run on the
                // main thread.
                handler.postDelayed(
                        () -> updateMicStatus(),
                        SPACE);
            }
    }
}
