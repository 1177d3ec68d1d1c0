/*
 * Runnable that captures a presenter and a boolean when created. Each run passes the stored
 * boolean to _lambda$showChatType$35, so later changes elsewhere cannot alter the value this task
 * delivers.
 */
package com.galvaro.jufun.presenter;

final class ShowChatTypeTaskAlt implements Runnable {

    private final ChatDetailPresenter presenter;
    private final boolean visible;

    private ShowChatTypeTaskAlt(ChatDetailPresenter presenter, boolean visible) {
        this.visible = visible;
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter presenter, boolean visible) {
        return new ShowChatTypeTaskAlt(presenter, visible);
    }

    @Override
    public void run() {
        presenter._lambda$showChatType$35(visible);
    }

}
