// Stand-in for the KSY live streamer SDK (com.ksy.recordlib; not served by any registry): only
// the members this app calls, which is the streamer's status listener.
package com.ksy.recordlib.service.streamer;

public interface OnStatusListener {
    void onStatus(int what, int arg1, int arg2, String msg);
}
