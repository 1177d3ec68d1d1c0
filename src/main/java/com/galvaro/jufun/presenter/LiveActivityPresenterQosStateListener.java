/*
 * QosThread change listener that forwards each new QosObject to
 * presenter._lambda$onQosStateChange$36.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.live.QosObject;
import com.galvaro.jufun.live.QosThread;

final class LiveActivityPresenterQosStateListener implements QosThread.OnQosObjectChangeListener {

    private final LiveActivityPresenter presenter;

    private LiveActivityPresenterQosStateListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns a new listener bound to the given presenter on each call.
     */
    public static QosThread.OnQosObjectChangeListener lambdaFactory$(LiveActivityPresenter presenter) {
        return new LiveActivityPresenterQosStateListener(presenter);
    }

    @Override
    public void onQosObjectChange(QosObject qos) {
        presenter._lambda$onQosStateChange$36(qos);
    }
}
