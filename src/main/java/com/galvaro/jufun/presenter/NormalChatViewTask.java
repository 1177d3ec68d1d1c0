/*
 * Runnable holding one ChatDetailPresenter. run() calls _lambda$initNormalChatViewData$25 with no
 * arguments, leaving timing and thread to whoever schedules the task.
 */
package com.galvaro.jufun.presenter;

final class NormalChatViewTask implements Runnable {

    private final ChatDetailPresenter presenter;

    private NormalChatViewTask(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter presenter) {
        return new NormalChatViewTask(presenter);
    }

    @Override
    public void run() {
        presenter._lambda$initNormalChatViewData$25();
    }
}
