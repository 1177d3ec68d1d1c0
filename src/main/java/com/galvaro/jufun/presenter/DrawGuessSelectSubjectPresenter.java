/*
 * Requests a room's draw-and-guess subject and shows it on the view. init stores the room id and
 * fires the request. The answer arrives later as a GetDrawGuessSelectSubjectEvent on the main
 * thread, which caches the name and pushes it to the view. attachView must come first, because the
 * bus registration is made there, and detachView removes it.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.event.GetDrawGuessSelectSubjectEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.DrawGuessSelectSubjectView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawGuessSelectSubjectPresenter extends BasePresenter<DrawGuessSelectSubjectView> {

    private String roomId;
    private String subjectName;


    public void init(String roomId) {
        this.roomId = roomId;
        updateSubjectName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMAIN(GetDrawGuessSelectSubjectEvent getDrawGuessSelectSubjectEvent) {
        subjectName = getDrawGuessSelectSubjectEvent.getGetDrawGuessSelectSubjectResponse().getSubjectName();
        getMvpView().updateSubjectName(subjectName);
    }

    public void updateSubjectName() {
        // No callback is passed, so the result only comes back through the event handler above.
        DataClient.getDrawGuessSubject(roomId);
    }

    /**
     * Returns null until the first subject event has been handled.
     */
    public String getSubjectName() {
        return subjectName;
    }

    @Override
    public void attachView(DrawGuessSelectSubjectView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }
}
