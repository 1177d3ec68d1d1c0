// Stand-in for Realm 1.x (its native core can't load on the JVM): a model's to-many link, held as
// a plain list of model objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {

    public RealmList() {
    }
}
