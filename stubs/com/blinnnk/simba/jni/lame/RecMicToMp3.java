// Stand-in for the LAME-based RecMicToMp3 recorder (com.blinnnk.simba.jni.lame; native in the
// original, not served by any registry): only the members this app calls. An MP3 encoder would
// outgrow all its callers: start() and stop() only track whether a recording runs, and no file is
// written.
package com.blinnnk.simba.jni.lame;

public class RecMicToMp3 {
    private boolean mIsRecording;

    public RecMicToMp3(String filePath, int sampleRate) {
    }

    public void setmFilePath(String filePath) {
    }

    public void start() {
        mIsRecording = true;
    }

    public void stop() {
        mIsRecording = false;
    }

    public boolean isRecording() {
        return mIsRecording;
    }
}
