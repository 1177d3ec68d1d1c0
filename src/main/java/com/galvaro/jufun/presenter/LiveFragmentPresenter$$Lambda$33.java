/*
 * Dialog click listener that holds both the presenter and the EnterKingGiftRoomEvent given at
 * creation, then hands that event back to _lambda$onEnterKingGift$37 when a button is pressed.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

import com.galvaro.jufun.event.EnterKingGiftRoomEvent;

final class LiveFragmentPresenter$$Lambda$33 implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter arg$1;
    /**
     * The same event object that was passed to the factory, kept so the handler can act on it
     * after the dialog closes.
     */
    private final EnterKingGiftRoomEvent arg$2;

    private LiveFragmentPresenter$$Lambda$33(LiveFragmentPresenter presenter, EnterKingGiftRoomEvent enterKingGiftRoomEvent) {
        this.arg$1 = presenter;
        this.arg$2 = enterKingGiftRoomEvent;
    }

    private static DialogInterface.OnClickListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter, EnterKingGiftRoomEvent enterKingGiftRoomEvent) {
        return new LiveFragmentPresenter$$Lambda$33(liveFragmentPresenter, enterKingGiftRoomEvent);
    }

    /**
     * Each call makes a new listener bound to its own presenter and event pair.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter, EnterKingGiftRoomEvent enterKingGiftRoomEvent) {
        return new LiveFragmentPresenter$$Lambda$33(liveFragmentPresenter, enterKingGiftRoomEvent);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The event comes first, followed by the dialog and the button index, and this order must
        // match the handler's parameters.
        this.arg$1._lambda$onEnterKingGift$37(this.arg$2, dialogInterface, i);
    }
}
