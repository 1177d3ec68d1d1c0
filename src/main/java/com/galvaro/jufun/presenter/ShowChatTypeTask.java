/*
 * Runnable that captures a presenter and a boolean at creation. run() passes that same boolean to
 * _lambda$showChatType$34, so the flag is fixed when the task is built, not when it runs.
 */
package com.galvaro.jufun.presenter;

final class ShowChatTypeTask implements Runnable {

    private final ChatDetailPresenter presenter;
    private final boolean visible;

    private ShowChatTypeTask(ChatDetailPresenter presenter, boolean visible) {
        this.visible = visible;
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter presenter, boolean visible) {
        return new ShowChatTypeTask(presenter, visible);
    }

    @Override
    public void run() {
        presenter._lambda$showChatType$34(visible);
    }

}
