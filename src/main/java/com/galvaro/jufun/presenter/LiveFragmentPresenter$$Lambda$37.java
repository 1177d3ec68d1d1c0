/*
 * Dialog click listener that holds the presenter and the ReportUserRequestEvent given at creation,
 * and on a button press passes that event to _lambda$onReportUserClick$42, so the handler knows
 * which report request the dialog was shown for.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

import com.galvaro.jufun.event.ReportUserRequestEvent;

final class LiveFragmentPresenter$$Lambda$37 implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter arg$1;
    /**
     * The same request object that was handed to the factory; it stays the same for this
     * listener's lifetime.
     */
    private final ReportUserRequestEvent arg$2;

    private LiveFragmentPresenter$$Lambda$37(LiveFragmentPresenter presenter, ReportUserRequestEvent reportUserRequestEvent) {
        this.arg$1 = presenter;
        this.arg$2 = reportUserRequestEvent;
    }

    private static DialogInterface.OnClickListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter, ReportUserRequestEvent reportUserRequestEvent) {
        return new LiveFragmentPresenter$$Lambda$37(liveFragmentPresenter, reportUserRequestEvent);
    }

    /**
     * Builds a new listener for each presenter and event pair, so dialogs for different requests
     * do not share state.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter, ReportUserRequestEvent reportUserRequestEvent) {
        return new LiveFragmentPresenter$$Lambda$37(liveFragmentPresenter, reportUserRequestEvent);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The event goes first, then the dialog and button index, matching the handler's parameter
        // order.
        this.arg$1._lambda$onReportUserClick$42(this.arg$2, dialogInterface, i);
    }
}
