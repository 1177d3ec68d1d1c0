/*
 * Runnable holding one ChatDetailPresenter. Each run invokes _lambda$sendLiveThemeGiftMessage$27
 * once, so the handler's timing and thread depend entirely on where the task is posted.
 */
package com.galvaro.jufun.presenter;

final class SendLiveThemeGiftTask implements Runnable {

    private final ChatDetailPresenter presenter;

    private SendLiveThemeGiftTask(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter presenter) {
        return new SendLiveThemeGiftTask(presenter);
    }

    @Override
    public void run() {
        presenter._lambda$sendLiveThemeGiftMessage$27();
    }
}
