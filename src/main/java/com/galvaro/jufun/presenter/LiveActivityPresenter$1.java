/*
 * Handler that, on message code 10001, asks the server through DataClient.stopLiveFromHttp to stop
 * a live room and passes the outcome to the presenter's ownerStopLive. Two independent checks run
 * in turn, one for a pending quitLiveEvent and one for the isSignOwnerClose flag, so when both
 * hold two stop requests are sent. On failure, a response carried with the error is used as it is;
 * otherwise a zero-filled summary is built, so ownerStopLive is still reached on every path that
 * sends a request.
 */
package com.galvaro.jufun.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.socket.response.OwnerStopLiveResponse;

class LiveActivityPresenter$1 extends Handler {

    final LiveActivityPresenter presenter;

    /**
     * The Looper decides which thread handleMessage runs on; the presenter supplies the quit
     * event, the flag and the ownerStopLive handler.
     */
    LiveActivityPresenter$1(LiveActivityPresenter presenter, Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 10001 is the only code handled; every other value goes to default and does nothing.
            case 10001:
                // With no quit event this block is skipped entirely, and only the flag check below
                // can send a request.
                if (presenter.quitLiveEvent != null) {
                    DataClient.stopLiveFromHttp(presenter.quitLiveEvent.getRoomId(), (data)->{
                        presenter.ownerStopLive((OwnerStopLiveResponse) data);
                    }, (code, desc, data)->{
                        OwnerStopLiveResponse response = (OwnerStopLiveResponse) data;
                        if(response != null){
                            presenter.ownerStopLive(response);
                        }else{
                            // Fallback summary built from the quit event: total user count, like
                            // count, blue diamond count and room id are copied, while coin,
                            // duration ("0.0", 0 seconds) and both game coin fields are zero.
                            response = new OwnerStopLiveResponse.Builder().setAllNum(presenter.quitLiveEvent.getAllRoomUserNum())
                                    .setCoin(0)
                                    .setDuration("0.0")
                                    .setDurationInSecond(0)
                                    .setRoomId(presenter.quitLiveEvent.getRoomId())
                                    .setLikeNum(presenter.quitLiveEvent.getLikeNum())
                                    .setBlueDiamondNum(presenter.quitLiveEvent.getOwnerBlueDiamondNum())
                                    .setGameCoinInvested(0)
                                    .setGameCoinChanged(0).build();
                            presenter.ownerStopLive(response);
                        }
                    });
                }
                if (presenter.isSignOwnerClose){
                    // This path takes the room id from the static LiveActivityPresenter.roomId,
                    // not from the quit event.
                    DataClient.stopLiveFromHttp(LiveActivityPresenter.roomId, (data)->{
                        presenter.ownerStopLive((OwnerStopLiveResponse) data);
                    }, (code, desc, data)->{
                        OwnerStopLiveResponse response = (OwnerStopLiveResponse) data;
                        if(response != null){
                            presenter.ownerStopLive(response);
                        }else{

                            // With no quit event to draw on, every count is zero and only the
                            // static roomId is filled in.
                            response = new OwnerStopLiveResponse.Builder().setAllNum(0)
                                    .setCoin(0)
                                    .setDuration("0.0")
                                    .setDurationInSecond(0)
                                    .setRoomId(LiveActivityPresenter.roomId)
                                    .setLikeNum(0)
                                    .setBlueDiamondNum(0)
                                    .setGameCoinInvested(0)
                                    .setGameCoinChanged(0).build();
                            presenter.ownerStopLive(response);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
