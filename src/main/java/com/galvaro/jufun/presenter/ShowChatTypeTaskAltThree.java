/*
 * Runnable that captures a presenter and a boolean when created. Each run passes the stored
 * boolean to _lambda$showChatType$37, so later changes elsewhere cannot alter the value this task
 * delivers.
 */
package com.galvaro.jufun.presenter;

final class ShowChatTypeTaskAltThree implements Runnable {

    private final ChatDetailPresenter presenter;
    private final boolean visible;

    private ShowChatTypeTaskAltThree(ChatDetailPresenter presenter, boolean visible) {
        this.visible = visible;
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter presenter, boolean visible) {
        return new ShowChatTypeTaskAltThree(presenter, visible);
    }

    @Override
    public void run() {
        presenter._lambda$showChatType$37(visible);
    }

}
