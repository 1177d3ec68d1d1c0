/*
 * Callback for the server's list of group ids. A success with a non-empty list schedules
 * markInvalidGroups on ThreadPool. That method parses the comma-separated ids into a set, then, in
 * one Realm transaction, flags as invalid every stored RealmGroup whose id is not in the set.
 * Failures are ignored.
 */
package com.galvaro.jufun.data.api;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.response.Gids;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.util.ThreadPool;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class SocketController$6 implements DataResultCallback<Gids> {
    final SocketController controller;

    SocketController$6(SocketController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Gids result) {
        // A null result or empty id string does nothing, so an empty reply never marks every group
        // invalid.
        if (result != null && !TextUtils.isEmpty(result.getGids())) {
            ThreadPool.execute(SocketController$6$$Lambda$1.lambdaFactory$(result));
        }
    }

    // Marks every stored group whose id is missing from the comma separated id list as invalid.
    static void markInvalidGroups(Gids gids) {
        // Example: "3,7" gives the set {3, 7}; stored groups 3 and 7 are left alone, and group 5
        // is set invalid. Groups are only ever set invalid here, never cleared.
        String[] gidList = gids.getGids().split(",");
        Set<Integer> gidSet = new HashSet<>();
        // Parsing runs before the Realm is opened, so a bad id throws before any transaction
        // begins.
        Stream.of(gidList).forEach(SocketController$6$$Lambda$2.lambdaFactory$(gidSet));
        Realm realm = Realm.getDefaultInstance();
        // The transaction starts before the try, and the finally block commits and closes it.
        realm.beginTransaction();
        try {
            RealmResults<RealmGroup> realmGroups = realm.where(RealmGroup.class).findAll();
            Iterator<RealmGroup> iterator = realmGroups.iterator();
            while (iterator.hasNext()) {
                RealmGroup realmGroup = iterator.next();
                if (!gidSet.contains(realmGroup.getId())) {
                    realmGroup.setInvalid(true);
                }
            }
        } finally {
            // The commit runs in finally, so if the loop throws partway, the flags set so far are
            // still committed before the Realm closes.
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
    }

    static void addGid(Set gidSet, String gid) {
        // Integer.parseInt does not trim, so a list like "3, 7" throws NumberFormatException on "
        // 7".
        gidSet.add(Integer.parseInt(gid));
    }

    @Override
    public void failure(DataClient.Code code, String errorMsg, Gids response) {
    }
}
