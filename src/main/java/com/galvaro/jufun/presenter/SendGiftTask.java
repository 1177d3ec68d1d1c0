/*
 * Runnable holding one ChatDetailPresenter. Running it calls _lambda$sendGiftMessage$26 once, so
 * whoever schedules it controls when and on which thread that happens.
 */
package com.galvaro.jufun.presenter;

final class SendGiftTask implements Runnable {

    private final ChatDetailPresenter presenter;

    private SendGiftTask(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter presenter) {
        return new SendGiftTask(presenter);
    }

    @Override
    public void run() {
        presenter._lambda$sendGiftMessage$26();
    }
}
