/*
 * Runnable holding one ChatDetailPresenter. Running it calls _lambda$sendKickGiftMessage$29 once,
 * so whoever schedules it controls when and on which thread that happens.
 */
package com.galvaro.jufun.presenter;

final class SendKickGiftTask implements Runnable {

    private final ChatDetailPresenter presenter;

    private SendKickGiftTask(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter presenter) {
        return new SendKickGiftTask(presenter);
    }

    @Override
    public void run() {
        presenter._lambda$sendKickGiftMessage$29();
    }
}
