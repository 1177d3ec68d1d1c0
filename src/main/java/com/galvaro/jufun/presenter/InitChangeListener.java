/*
 * Realm change listener that hands the changed element to the presenter's _lambda$init$1 each time
 * Realm reports a change on what it is registered to; because it is typed as Object, no cast
 * happens here.
 */
package com.galvaro.jufun.presenter;

import io.realm.RealmChangeListener;

final class InitChangeListener implements RealmChangeListener<Object> {
    private final LiveFragmentPresenter presenter;

    private InitChangeListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static RealmChangeListener<Object> of(LiveFragmentPresenter presenter) {
        return new InitChangeListener(presenter);
    }

    public static RealmChangeListener<Object> lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onChange(Object element) {
        presenter._lambda$init$1(element);
    }
}
