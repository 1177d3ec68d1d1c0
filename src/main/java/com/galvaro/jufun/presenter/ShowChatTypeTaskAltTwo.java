/*
 * Runnable that captures a presenter and a boolean when created. Each run passes the stored
 * boolean to _lambda$showChatType$36, so later changes elsewhere cannot alter the value this task
 * delivers.
 */
package com.galvaro.jufun.presenter;

final class ShowChatTypeTaskAltTwo implements Runnable {

    private final ChatDetailPresenter presenter;
    private final boolean visible;

    private ShowChatTypeTaskAltTwo(ChatDetailPresenter presenter, boolean visible) {
        this.visible = visible;
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter presenter, boolean visible) {
        return new ShowChatTypeTaskAltTwo(presenter, visible);
    }

    @Override
    public void run() {
        presenter._lambda$showChatType$36(visible);
    }

}
