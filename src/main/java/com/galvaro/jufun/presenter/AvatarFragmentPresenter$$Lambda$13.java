/*
 * Provides a Predicate that tests each Album against one captured DeleteAlbumEvent by calling the
 * static AvatarFragmentPresenter._lambda$onEventMainThread$14.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.event.DeleteAlbumEvent;

final class AvatarFragmentPresenter$$Lambda$13 implements Predicate {
    /**
     * The event fixed at construction, used for every Album this predicate tests.
     */
    private final DeleteAlbumEvent arg$1;

    private AvatarFragmentPresenter$$Lambda$13(DeleteAlbumEvent deleteAlbumEvent) {
        this.arg$1 = deleteAlbumEvent;
    }

    private static Predicate get$Lambda(DeleteAlbumEvent deleteAlbumEvent) {
        return new AvatarFragmentPresenter$$Lambda$13(deleteAlbumEvent);
    }

    public static Predicate lambdaFactory$(DeleteAlbumEvent deleteAlbumEvent) {
        return new AvatarFragmentPresenter$$Lambda$13(deleteAlbumEvent);
    }

    @Override
    public boolean test(Object obj) {
        // Returns the static method's answer unchanged, and an element that is not an Album fails
        // the cast.
        return AvatarFragmentPresenter._lambda$onEventMainThread$14(this.arg$1, (Album) obj);
    }
}
