/*
 * Consumer that adds each id string to the captured set through SocketController$6.addGid. All
 * pieces of one split list go into the same set.
 */
package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Consumer;

import java.util.Set;

final class SocketController$6$$Lambda$2 implements Consumer {
    private final Set gidSet;

    private SocketController$6$$Lambda$2(Set gidSet) {
        this.gidSet = gidSet;
    }

    private static Consumer get$Lambda(Set gidSet) {
        return new SocketController$6$$Lambda$2(gidSet);
    }

    public static Consumer lambdaFactory$(Set gidSet) {
        return new SocketController$6$$Lambda$2(gidSet);
    }

    @Override
    public void accept(Object obj) {
        // The cast needs String elements; parsing happens in addGid.
        SocketController$6.addGid(this.gidSet, (String) obj);
    }
}
