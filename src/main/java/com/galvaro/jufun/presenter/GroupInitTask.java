/*
 * Wraps one presenter call as a Runnable. run() invokes _lambda$initDataFromGroup$2 with no
 * arguments, so whoever receives the task decides when and where it runs.
 */
package com.galvaro.jufun.presenter;

final class GroupInitTask implements Runnable {

    private final ChatDetailPresenter presenter;

    private GroupInitTask(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter presenter) {
        return new GroupInitTask(presenter);
    }

    @Override
    public void run() {
        presenter._lambda$initDataFromGroup$2();
    }
}
