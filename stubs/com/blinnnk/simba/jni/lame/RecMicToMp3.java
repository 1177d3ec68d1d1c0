// Stand-in for the LAME-based RecMicToMp3 recorder (com.blinnnk.simba.jni.lame; native in the
// original, not served by any registry): only the members this app calls. An MP3 encoder would
// outgrow all its callers: start() opens (creates or empties) the output file as the recorder
// does, no sound is encoded into it, and stop() only ends the recording state.
package com.blinnnk.simba.jni.lame;

import java.io.FileOutputStream;
import java.io.IOException;

public class RecMicToMp3 {
    private boolean mIsRecording;
    private String mFilePath;

    public RecMicToMp3(String filePath, int sampleRate) {
        mFilePath = filePath;
    }

    public void setmFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void start() {
        try {
            new FileOutputStream(mFilePath).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mIsRecording = true;
    }

    public void stop() {
        mIsRecording = false;
    }

    public boolean isRecording() {
        return mIsRecording;
    }
}
