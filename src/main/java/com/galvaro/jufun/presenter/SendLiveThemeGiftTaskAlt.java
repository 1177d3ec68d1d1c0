/*
 * Runnable holding one ChatDetailPresenter. Each run invokes _lambda$sendLiveThemeGiftMessage$28,
 * the second handler of this name, so timing and thread depend entirely on where the task is
 * posted.
 */
package com.galvaro.jufun.presenter;

final class SendLiveThemeGiftTaskAlt implements Runnable {
    private final ChatDetailPresenter presenter;

    private SendLiveThemeGiftTaskAlt(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter presenter) {
        return new SendLiveThemeGiftTaskAlt(presenter);
    }

    @Override
    public void run() {
        presenter._lambda$sendLiveThemeGiftMessage$28();
    }
}
