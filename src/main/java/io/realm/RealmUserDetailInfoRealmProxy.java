/*
 * Maps one user-detail model type onto a Realm table. The proxy subclass reads and writes each
 * field straight through one row of that table, using column positions held in the nested
 * column-info class. Static helpers create the table schema and check an existing file's table
 * against the eighteen expected columns. Other helpers fill rows from JSON objects, JSON streams
 * or unmanaged instances (copy, copyOrUpdate, insert, insertOrUpdate), or build detached copies
 * back out of managed rows. Nested types go through the matching methods of their own proxies,
 * sharing one identity cache per operation so an object met twice maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one row: it extends the plain model class so it can stand wherever that type is
 * expected, but its realmGet$/realmSet$ methods work on the table row held by proxyState rather
 * than on any state of the plain class. An instance is usable only after its proxyState has been
 * given a Realm and a row, which createOrUpdateUsingJsonObject and copyOrUpdate do right after
 * construction.
 */
public class RealmUserDetailInfoRealmProxy extends com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo
        implements RealmObjectProxy, RealmUserDetailInfoRealmProxyInterface {

    /**
     * Holds the position of every field's column in the table, read from the actual file, so
     * accessors never look up a column by name while running. The proxies built in this class
     * receive it from realm.schema.getColumnInfo rather than building their own.
     */
    static final class RealmUserDetailInfoColumnInfo extends ColumnInfo {


        /**
         * Each index is resolved by name once in the constructor and then stays fixed, so nothing
         * below relies on the column order matching FIELD_NAMES.
         */
        public final long idIndex;
        public final long userBasicInfoIndex;
        public final long liveCountIndex;
        public final long liveVisibleCountIndex;
        public final long followCountIndex;
        public final long fansIndex;
        public final long relationIndex;
        public final long otherToMineRelationIndex;
        public final long distanceIndex;
        public final long roomIdIndex;
        public final long userAlbumIndex;
        public final long userAccountIndex;
        public final long statusIndex;
        public final long isPopularIndex;
        public final long userCoverListIndex;
        public final long kickOutIndex;
        public final long privilegeRedIndex;
        public final long trumpetIndex;

        /**
         * Looks up each of the eighteen column names through getValidColumnIndex, passing the file
         * path and the class name with every lookup. Each result is kept both in its own final
         * field, for fast access by the getters and setters, and in a name-to-index map handed to
         * the base class.
         */
        RealmUserDetailInfoColumnInfo(String path, Table table) {
            // Sized for the eighteen entries put below; the keys are plain field names, without
            // the class_ prefix that table names carry.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(18);
            this.idIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "id");
            indicesMap.put("id", this.idIndex);

            this.userBasicInfoIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "userBasicInfo");
            indicesMap.put("userBasicInfo", this.userBasicInfoIndex);

            this.liveCountIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "liveCount");
            indicesMap.put("liveCount", this.liveCountIndex);

            this.liveVisibleCountIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "liveVisibleCount");
            indicesMap.put("liveVisibleCount", this.liveVisibleCountIndex);

            this.followCountIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "followCount");
            indicesMap.put("followCount", this.followCountIndex);

            this.fansIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "fans");
            indicesMap.put("fans", this.fansIndex);

            this.relationIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "relation");
            indicesMap.put("relation", this.relationIndex);

            this.otherToMineRelationIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "otherToMineRelation");
            indicesMap.put("otherToMineRelation", this.otherToMineRelationIndex);

            this.distanceIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "distance");
            indicesMap.put("distance", this.distanceIndex);

            this.roomIdIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "roomId");
            indicesMap.put("roomId", this.roomIdIndex);

            this.userAlbumIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "userAlbum");
            indicesMap.put("userAlbum", this.userAlbumIndex);

            this.userAccountIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "userAccount");
            indicesMap.put("userAccount", this.userAccountIndex);

            this.statusIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "status");
            indicesMap.put("status", this.statusIndex);

            this.isPopularIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "isPopular");
            indicesMap.put("isPopular", this.isPopularIndex);

            this.userCoverListIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "userCoverList");
            indicesMap.put("userCoverList", this.userCoverListIndex);

            this.kickOutIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "kickOut");
            indicesMap.put("kickOut", this.kickOutIndex);

            this.privilegeRedIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "privilegeRed");
            indicesMap.put("privilegeRed", this.privilegeRedIndex);

            this.trumpetIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "trumpet");
            indicesMap.put("trumpet", this.trumpetIndex);

            // The map reaches the base class only after every field has been resolved, so it never
            // holds a partial set of names.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast copy of the column info given to the constructor; every getter and setter reads its
     * column index from here.
     */
    private final RealmUserDetailInfoColumnInfo columnInfo;
    /**
     * Holds the Realm instance and the row this proxy is bound to. Both are set from outside
     * through realmGet$proxyState(), and every accessor starts from them.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built wrappers around the two link-list columns. realmGet$userAlbum and
     * realmGet$userCoverList create them on first call and then keep returning the same object, so
     * all callers of one proxy share one list instance.
     */
    private RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> userAlbumRealmList;
    private RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> userCoverListRealmList;

    /**
     * Field names in declaration order, served by getFieldNames. The same eighteen names appear in
     * the column info, initTable, validateTable, the JSON readers, the copy and insert helpers and
     * toString, so a new field has to be added in each of those places.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("userBasicInfo");
        fieldNames.add("liveCount");
        fieldNames.add("liveVisibleCount");
        fieldNames.add("followCount");
        fieldNames.add("fans");
        fieldNames.add("relation");
        fieldNames.add("otherToMineRelation");
        fieldNames.add("distance");
        fieldNames.add("roomId");
        fieldNames.add("userAlbum");
        fieldNames.add("userAccount");
        fieldNames.add("status");
        fieldNames.add("isPopular");
        fieldNames.add("userCoverList");
        fieldNames.add("kickOut");
        fieldNames.add("privilegeRed");
        fieldNames.add("trumpet");
        // Wrapped read-only so callers of getFieldNames cannot change the shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the column info and creates an empty ProxyState for this type. The Realm and the
     * row must be set on that state before any accessor is called, since each accessor starts from
     * them.
     */
    RealmUserDetailInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmUserDetailInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo>(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class, this);
    }

    /**
     * Integer columns hold 64-bit values and the getter narrows them to int by a plain cast.
     * Values written through realmSet$id started as ints, so they come back unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Each accessor first calls checkIfValid on the owning Realm instance, so no read or write
        // reaches the row without that check.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The int is widened to long when stored. This column is the primary key declared in
     * initTable, and copy() calls this setter right after createObject has already been given the
     * same id.
     */
    public void realmSet$id(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public com.galvaro.jufun.data.api.response.realm.RealmUser realmGet$userBasicInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link column gives null instead of a proxy; the row is never asked for a link
        // index it does not hold.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userBasicInfoIndex)) {
            return null;
        }
        // The stored row index is turned into a managed object of the linked type through this
        // proxy's own Realm instance, so the result is bound to the same Realm as this object.
        return (com.galvaro.jufun.data.api.response.realm.RealmUser) proxyState.getRealm$realm().get(com.galvaro.jufun.data.api.response.realm.RealmUser.class, proxyState.getRow$realm().getLink(columnInfo.userBasicInfoIndex));
    }

    public void realmSet$userBasicInfo(com.galvaro.jufun.data.api.response.realm.RealmUser value) {
        proxyState.getRealm$realm().checkIfValid();
        // Passing null clears the link and returns at once, skipping the validity and ownership
        // checks below.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userBasicInfoIndex);
            return;
        }
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Realm instances are compared by identity, not by path, so an object from a different
        // instance is refused even when both instances open the same file. A bare row index only
        // makes sense inside the instance that owns it.
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the linked row's index is stored; the linked object's fields are not copied into
        // this row.
        proxyState.getRow$realm().setLink(columnInfo.userBasicInfoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same int-over-long pattern as id. liveCount and the other int fields after it
     * (liveVisibleCount, followCount, fans, relation, otherToMineRelation, distance, status,
     * trumpet) are created non-nullable in initTable and checked as such in validateTable, so
     * their getters always read a number.
     */
    @SuppressWarnings("cast")
    public int realmGet$liveCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.liveCountIndex);
    }

    public void realmSet$liveCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.liveCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$liveVisibleCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.liveVisibleCountIndex);
    }

    public void realmSet$liveVisibleCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.liveVisibleCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$followCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.followCountIndex);
    }

    public void realmSet$followCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.followCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$fans() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fansIndex);
    }

    public void realmSet$fans(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fansIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$relation() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.relationIndex);
    }

    public void realmSet$relation(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.relationIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$otherToMineRelation() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.otherToMineRelationIndex);
    }

    public void realmSet$otherToMineRelation(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.otherToMineRelationIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.distanceIndex);
    }

    public void realmSet$distance(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.distanceIndex, value);
    }

    /**
     * roomId is the only plain column created nullable, so this getter may return null.
     */
    public String realmGet$roomId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    public void realmSet$roomId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null value is written with setNull, and setString is only ever called with a non-null
        // string.
        if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.roomIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.roomIdIndex, value);
        }
    }

    /**
     * Returns a live list backed by the row's link column. Once built it is cached in
     * userAlbumRealmList, so later calls return the same object, and additions or removals made
     * through it go to the row's link list.
     */
    public RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> realmGet$userAlbum() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userAlbumRealmList != null) {
            return userAlbumRealmList;
        } else {
            // getLinkList gives the native view of the row's list column. The RealmList wraps it
            // together with the element class and this Realm instance.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.userAlbumIndex);
            userAlbumRealmList = new RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum>(com.galvaro.jufun.data.api.response.realm.RealmAlbum.class, linkView, proxyState.getRealm$realm());
            return userAlbumRealmList;
        }
    }

    /**
     * Replaces the whole list: the stored links are cleared first, then each element is added by
     * its row index in iteration order.
     */
    public void realmSet$userAlbum(RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.userAlbumIndex);
        // The clear comes before the null test, so passing null leaves the list empty; a link list
        // has no separate null state here.
        links.clear();
        if (value == null) {
            return;
        }
        // Every element must pass RealmObject.isValid and belong to this same Realm instance. A
        // failing element throws after the clear and after earlier elements were already added, so
        // the list is left holding only those earlier elements.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same to-one link handling as userBasicInfo, here pointing at the user-account table: an
     * empty link reads as null, and setting requires a valid object from this very Realm instance.
     */
    @SuppressWarnings("cast")
    public com.galvaro.jufun.data.api.response.realm.RealmUserAccount realmGet$userAccount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userAccountIndex)) {
            return null;
        }
        return (com.galvaro.jufun.data.api.response.realm.RealmUserAccount) proxyState.getRealm$realm().get(com.galvaro.jufun.data.api.response.realm.RealmUserAccount.class, proxyState.getRow$realm().getLink(columnInfo.userAccountIndex));
    }

    public void realmSet$userAccount(com.galvaro.jufun.data.api.response.realm.RealmUserAccount value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userAccountIndex);
            return;
        }
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.userAccountIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    public void realmSet$status(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Boolean columns (isPopular, kickOut, privilegeRed) are read and written as plain booleans
     * with no null case, matching their non-nullable columns.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isPopular() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPopularIndex);
    }

    public void realmSet$isPopular(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPopularIndex, value);
    }

    /**
     * Cached the same way as userAlbum. The elements are managed string-wrapper objects linked by
     * row index, not inline strings.
     */
    public RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> realmGet$userCoverList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userCoverListRealmList != null) {
            return userCoverListRealmList;
        } else {
            // The wrapper is built once per proxy; a second proxy for the same row builds its own
            // wrapper over the same column.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.userCoverListIndex);
            userCoverListRealmList = new RealmList<com.galvaro.jufun.data.api.response.realm.RealmString>(com.galvaro.jufun.data.api.response.realm.RealmString.class, linkView, proxyState.getRealm$realm());
            return userCoverListRealmList;
        }
    }

    /**
     * Same replace-all rule as realmSet$userAlbum: clear, then check and link each element; null
     * leaves the list empty.
     */
    public void realmSet$userCoverList(RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.userCoverListIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$kickOut() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.kickOutIndex);
    }

    public void realmSet$kickOut(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.kickOutIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$privilegeRed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.privilegeRedIndex);
    }

    public void realmSet$privilegeRed(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.privilegeRedIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$trumpet() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.trumpetIndex);
    }

    public void realmSet$trumpet(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.trumpetIndex, value);
    }

    /**
     * Creates the table and its eighteen columns when the transaction does not have it yet, in the
     * same order as FIELD_NAMES. Before each link column it makes sure the target table exists,
     * calling that type's initTable if needed, because addColumnLink needs the target Table
     * object. An existing table is returned as is with no column check; checking is done by
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmUserDetailInfo")) {
            // Getting a table the transaction lacks is what creates it here; the hasTable test
            // above keeps this branch to first-time creation.
            Table table = transaction.getTable("class_RealmUserDetailInfo");
            // The last argument is the nullable flag. It is false for every plain column except
            // roomId, and this non-null id column later becomes the primary key.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            // Target tables are created on demand, so the order in which model types run initTable
            // does not matter for links between them.
            if (!transaction.hasTable("class_RealmUser")) {
                RealmUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "userBasicInfo", transaction.getTable("class_RealmUser"));
            table.addColumn(RealmFieldType.INTEGER, "liveCount", false);
            table.addColumn(RealmFieldType.INTEGER, "liveVisibleCount", false);
            table.addColumn(RealmFieldType.INTEGER, "followCount", false);
            table.addColumn(RealmFieldType.INTEGER, "fans", false);
            table.addColumn(RealmFieldType.INTEGER, "relation", false);
            table.addColumn(RealmFieldType.INTEGER, "otherToMineRelation", false);
            table.addColumn(RealmFieldType.INTEGER, "distance", false);
            // roomId is the only column created nullable, which is what validateTable later
            // demands for it.
            table.addColumn(RealmFieldType.STRING, "roomId", true);
            if (!transaction.hasTable("class_RealmAlbum")) {
                RealmAlbumRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "userAlbum", transaction.getTable("class_RealmAlbum"));
            if (!transaction.hasTable("class_RealmUserAccount")) {
                RealmUserAccountRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "userAccount", transaction.getTable("class_RealmUserAccount"));
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isPopular", false);
            if (!transaction.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "userCoverList", transaction.getTable("class_RealmString"));
            table.addColumn(RealmFieldType.BOOLEAN, "kickOut", false);
            table.addColumn(RealmFieldType.BOOLEAN, "privilegeRed", false);
            table.addColumn(RealmFieldType.INTEGER, "trumpet", false);
            // The id column gets a search index and is then declared primary key. validateTable
            // requires both, and the key lookups in copyOrUpdate, insert, insertOrUpdate and
            // createOrUpdateUsingJsonObject go through getPrimaryKey(), which points here.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // A table that already exists is returned without adding or changing any column.
        return transaction.getTable("class_RealmUserDetailInfo");
    }

    /**
     * Checks an existing file's table against this type and returns the column indices to use. It
     * throws RealmMigrationNeededException on the first mismatch: a missing table, a column count
     * other than eighteen, a missing field, a wrong type or nullability, a missing primary key or
     * index on id, or a link column whose target differs from the expected table. Because it stops
     * at the first failure, correcting one mismatch can reveal the next.
     */
    public static RealmUserDetailInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmUserDetailInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RealmUserDetailInfo' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmUserDetailInfo");
        // The count must be exactly eighteen, so an extra column fails as surely as a missing one;
        // a table with 19 columns gives the message expected 18 but was 19.
        if (table.getColumnCount() != 18) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 18 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over all eighteen columns, which the count check guarantees
        // exist, so each field below is found by name whatever its position.
        for (long i = 0; i < 18; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks so that their nullability and
        // link-target tests can use its indices.
        final RealmUserDetailInfoColumnInfo columnInfo = new RealmUserDetailInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // A nullable id column passes only when no row holds null in it; findFirstNull returns -1
        // when none does. A null found there raises IllegalStateException instead of a migration
        // exception, because such a row cannot take a non-null primary key.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The table's primary key must be exactly the id column; getPrimaryKey and getColumnIndex
        // are compared as column indices.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // id also needs a search index, matching the addSearchIndex call in initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("userBasicInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userBasicInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userBasicInfo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmUser' for field 'userBasicInfo'");
        }
        // A link column is checked in three steps: the field exists with type OBJECT (LIST for the
        // two lists), the target table exists, and the column's recorded link target has the same
        // schema as that table.
        if (!transaction.hasTable("class_RealmUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmUser' for field 'userBasicInfo'");
        }
        Table table_1 = transaction.getTable("class_RealmUser");
        // hasSameSchema compares the column's actual target with the expected table, so a link
        // aimed at a different class fails even when the column type is right.
        if (!table.getLinkTarget(columnInfo.userBasicInfoIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'userBasicInfo': '" + table.getLinkTarget(columnInfo.userBasicInfoIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("liveCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'liveCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("liveCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'liveCount' in existing Realm file.");
        }
        // For int and boolean fields the column must not be nullable, because the getters return
        // primitives that cannot hold null.
        if (table.isColumnNullable(columnInfo.liveCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'liveCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'liveCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("liveVisibleCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'liveVisibleCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("liveVisibleCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'liveVisibleCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.liveVisibleCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'liveVisibleCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'liveVisibleCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("followCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'followCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("followCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'followCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.followCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'followCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'followCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fans")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fans' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fans") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'fans' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fansIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fans' does support null values in the existing Realm file. Use corresponding boxed type for field 'fans' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("relation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relation") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'relation' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.relationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relation' does support null values in the existing Realm file. Use corresponding boxed type for field 'relation' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("otherToMineRelation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'otherToMineRelation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("otherToMineRelation") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'otherToMineRelation' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.otherToMineRelationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'otherToMineRelation' does support null values in the existing Realm file. Use corresponding boxed type for field 'otherToMineRelation' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("distance")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("distance") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'distance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.distanceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'distance' does support null values in the existing Realm file. Use corresponding boxed type for field 'distance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("roomId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'roomId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roomId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'roomId' in existing Realm file.");
        }
        // roomId is the reverse case: its column must be nullable, because the String field
        // accepts null and realmSet$roomId stores it with setNull.
        if (!table.isColumnNullable(columnInfo.roomIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'roomId' is required. Either set @Required to field 'roomId' or migrate using RealmObjectSchema.setNullable().");
        }
        // The list columns report a missing field with a shorter message but otherwise follow the
        // link rules above, with LIST in place of OBJECT.
        if (!columnTypes.containsKey("userAlbum")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userAlbum'");
        }
        if (columnTypes.get("userAlbum") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmAlbum' for field 'userAlbum'");
        }
        if (!transaction.hasTable("class_RealmAlbum")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmAlbum' for field 'userAlbum'");
        }
        Table table_2 = transaction.getTable("class_RealmAlbum");
        if (!table.getLinkTarget(columnInfo.userAlbumIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'userAlbum': '" + table.getLinkTarget(columnInfo.userAlbumIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("userAccount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userAccount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userAccount") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmUserAccount' for field 'userAccount'");
        }
        if (!transaction.hasTable("class_RealmUserAccount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmUserAccount' for field 'userAccount'");
        }
        Table table_3 = transaction.getTable("class_RealmUserAccount");
        if (!table.getLinkTarget(columnInfo.userAccountIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'userAccount': '" + table.getLinkTarget(columnInfo.userAccountIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isPopular")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isPopular' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPopular") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isPopular' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPopularIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isPopular' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPopular' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userCoverList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userCoverList'");
        }
        if (columnTypes.get("userCoverList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmString' for field 'userCoverList'");
        }
        // The string-wrapper table must exist for userCoverList, just as the album table must for
        // userAlbum.
        if (!transaction.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmString' for field 'userCoverList'");
        }
        Table table_4 = transaction.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.userCoverListIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'userCoverList': '" + table.getLinkTarget(columnInfo.userCoverListIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("kickOut")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kickOut' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kickOut") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'kickOut' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.kickOutIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kickOut' does support null values in the existing Realm file. Use corresponding boxed type for field 'kickOut' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("privilegeRed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'privilegeRed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privilegeRed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'privilegeRed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.privilegeRedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'privilegeRed' does support null values in the existing Realm file. Use corresponding boxed type for field 'privilegeRed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trumpet")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'trumpet' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trumpet") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'trumpet' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.trumpetIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'trumpet' does support null values in the existing Realm file. Use corresponding boxed type for field 'trumpet' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching here means every field matched; the returned indices are what the proxies use
        // for all column access.
        return columnInfo;
    }

    /**
     * Table names carry the class_ prefix; the same literal appears in initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_RealmUserDetailInfo";
    }

    /**
     * Returns the shared read-only list, the same instance on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, it first looks for a
     * row whose id equals the JSON id and binds a new proxy to it; otherwise a new object is
     * created, with the id as key when the JSON has one. Each key present is then written. An
     * absent key leaves the field as it is; an explicit null clears roomId, links and lists but
     * throws IllegalArgumentException for the int and boolean fields. Nested objects and list
     * items go through the matching proxy with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo obj = null;
        if (update) {
            Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // Without an id key, or with a null id, no lookup happens and rowIndex stays -1, which
            // leads to creating a new object below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // A found row is wrapped in a fresh proxy. The Realm and the row must both be set on
            // its proxyState before any setter below runs, since every setter starts from them.
            if (rowIndex != -1L) {
                obj = new RealmUserDetailInfoRealmProxy(realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no matching row was found. The id, when present, is
        // passed to createObject as the primary key; with no id key at all, createObject is called
        // without one.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (RealmUserDetailInfoRealmProxy) realm.createObject(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class, null);
                } else {
                    obj = (RealmUserDetailInfoRealmProxy) realm.createObject(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class, json.getInt("id"));
                }
            } else {
                obj = (RealmUserDetailInfoRealmProxy) realm.createObject(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
            }
        }
        // The id is written again through the setter, even for an object just created with it. A
        // JSON null id throws here, after createObject has already run with a null key.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        // A nested object is built or updated by the user proxy with the same update flag and then
        // linked; a JSON null clears the link instead.
        if (json.has("userBasicInfo")) {
            if (json.isNull("userBasicInfo")) {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userBasicInfo(null);
            } else {
                com.galvaro.jufun.data.api.response.realm.RealmUser userBasicInfoObj = RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userBasicInfo"), update);
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userBasicInfo(userBasicInfoObj);
            }
        }
        // Int and boolean fields follow one rule: a present value is written, a JSON null throws,
        // and an absent key leaves the current value untouched, so an updated row keeps what it
        // had for every key the JSON omits.
        if (json.has("liveCount")) {
            if (json.isNull("liveCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'liveCount' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$liveCount((int) json.getInt("liveCount"));
            }
        }
        if (json.has("liveVisibleCount")) {
            if (json.isNull("liveVisibleCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'liveVisibleCount' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$liveVisibleCount((int) json.getInt("liveVisibleCount"));
            }
        }
        if (json.has("followCount")) {
            if (json.isNull("followCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'followCount' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$followCount((int) json.getInt("followCount"));
            }
        }
        if (json.has("fans")) {
            if (json.isNull("fans")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fans' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$fans((int) json.getInt("fans"));
            }
        }
        if (json.has("relation")) {
            if (json.isNull("relation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'relation' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$relation((int) json.getInt("relation"));
            }
        }
        if (json.has("otherToMineRelation")) {
            if (json.isNull("otherToMineRelation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'otherToMineRelation' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$otherToMineRelation((int) json.getInt("otherToMineRelation"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$distance((int) json.getInt("distance"));
            }
        }
        // roomId accepts a JSON null and stores it as null.
        if (json.has("roomId")) {
            if (json.isNull("roomId")) {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$roomId(null);
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$roomId((String) json.getString("roomId"));
            }
        }
        // A JSON null empties the list through realmSet$userAlbum(null). An array first clears the
        // list, then appends one element per entry, in order, each built or updated by the album
        // proxy; an array of three objects leaves exactly three links, whatever the list held
        // before.
        if (json.has("userAlbum")) {
            if (json.isNull("userAlbum")) {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAlbum(null);
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userAlbum().clear();
                JSONArray array = json.getJSONArray("userAlbum");
                for (int i = 0; i < array.length(); i++) {
                    com.galvaro.jufun.data.api.response.realm.RealmAlbum item = RealmAlbumRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userAlbum().add(item);
                }
            }
        }
        // Same link handling as userBasicInfo, built by the user-account proxy.
        if (json.has("userAccount")) {
            if (json.isNull("userAccount")) {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAccount(null);
            } else {
                com.galvaro.jufun.data.api.response.realm.RealmUserAccount userAccountObj = RealmUserAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userAccount"), update);
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAccount(userAccountObj);
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        // Boolean fields use getBoolean, which in org.json also accepts the strings true and
        // false; a JSON null throws.
        if (json.has("isPopular")) {
            if (json.isNull("isPopular")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPopular' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$isPopular((boolean) json.getBoolean("isPopular"));
            }
        }
        // Same rules as userAlbum, with each entry handed to the string-wrapper proxy. Entries are
        // read with getJSONObject, so an array entry that is not a JSON object fails with
        // JSONException.
        if (json.has("userCoverList")) {
            if (json.isNull("userCoverList")) {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userCoverList(null);
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userCoverList().clear();
                JSONArray array = json.getJSONArray("userCoverList");
                for (int i = 0; i < array.length(); i++) {
                    com.galvaro.jufun.data.api.response.realm.RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userCoverList().add(item);
                }
            }
        }
        if (json.has("kickOut")) {
            if (json.isNull("kickOut")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kickOut' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$kickOut((boolean) json.getBoolean("kickOut"));
            }
        }
        if (json.has("privilegeRed")) {
            if (json.isNull("privilegeRed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'privilegeRed' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$privilegeRed((boolean) json.getBoolean("privilegeRed"));
            }
        }
        if (json.has("trumpet")) {
            if (json.isNull("trumpet")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trumpet' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$trumpet((int) json.getInt("trumpet"));
            }
        }
        // Returns the proxy for the row, whether it was found or newly created.
        return obj;
    }

    /**
     * Creates a new object and fills it from a JsonReader positioned at the start of a JSON
     * object, reading names one at a time. Unlike createOrUpdateUsingJsonObject it never looks up
     * an existing row and takes no update flag; nested objects and list items are also created new
     * through their proxies' stream methods. Null handling per field matches the JSONObject
     * version.
     */
    @SuppressWarnings("cast")
    public static com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object exists before anything is read, so the id arrives later through realmSet$id
        // whenever its name appears, in any position in the stream.
        com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo obj = realm.createObject(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tells a null from a value without consuming it. For a null on an int or
                // boolean field, the null token is consumed with skipValue and then the exception
                // is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("userBasicInfo")) {
                // A non-null link value must be a JSON object; the reader is handed to the user
                // proxy, which reads that nested object, and this loop continues with the next
                // name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userBasicInfo(null);
                } else {
                    com.galvaro.jufun.data.api.response.realm.RealmUser userBasicInfoObj = RealmUserRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userBasicInfo(userBasicInfoObj);
                }
            } else if (name.equals("liveCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'liveCount' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$liveCount((int) reader.nextInt());
                }
            } else if (name.equals("liveVisibleCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'liveVisibleCount' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$liveVisibleCount((int) reader.nextInt());
                }
            } else if (name.equals("followCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'followCount' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$followCount((int) reader.nextInt());
                }
            } else if (name.equals("fans")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fans' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$fans((int) reader.nextInt());
                }
            } else if (name.equals("relation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'relation' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$relation((int) reader.nextInt());
                }
            } else if (name.equals("otherToMineRelation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'otherToMineRelation' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$otherToMineRelation((int) reader.nextInt());
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$distance((int) reader.nextInt());
                }
            } else if (name.equals("roomId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$roomId(null);
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$roomId((String) reader.nextString());
                }
            } else if (name.equals("userAlbum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAlbum(null);
                } else {
                    // Arrays are read between beginArray and endArray; each element is passed to
                    // the album proxy and the result appended. Nothing is cleared first, so if the
                    // stream names userAlbum twice, the second array's elements are added after
                    // the first's.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.galvaro.jufun.data.api.response.realm.RealmAlbum item = RealmAlbumRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userAlbum().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("userAccount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAccount(null);
                } else {
                    com.galvaro.jufun.data.api.response.realm.RealmUserAccount userAccountObj = RealmUserAccountRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAccount(userAccountObj);
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("isPopular")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPopular' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$isPopular((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userCoverList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userCoverList(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.galvaro.jufun.data.api.response.realm.RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userCoverList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("kickOut")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kickOut' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$kickOut((boolean) reader.nextBoolean());
                }
            } else if (name.equals("privilegeRed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'privilegeRed' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$privilegeRed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("trumpet")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'trumpet' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$trumpet((int) reader.nextInt());
                }
            } else {
                // Names that match no field are skipped together with their whole value, so extra
                // keys in the input are ignored rather than rejected.
                reader.skipValue();
            }
        }
        // endObject needs every name and value to have been consumed, which the branches above do
        // for known and unknown names alike.
        reader.endObject();
        return obj;
    }

    /**
     * Puts an object, managed or not, into this Realm. An object already managed by a Realm at the
     * same path is returned as is, and one from a Realm on another thread is refused. Otherwise,
     * with update set and a row holding the same id, that row is bound to a new proxy and
     * overwritten by update; in every other case copy makes a new row. The cache maps source
     * objects to their managed counterparts for the whole operation.
     */
    public static com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo copyOrUpdate(Realm realm, com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Thread ids are compared before paths, so a managed object from another thread is refused
        // even when its Realm has the same path as this one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means same file, so the managed object is returned without any copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is consulted first, so an object reached twice in one operation, for example
        // linked from two parents, yields the one managed object already made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo) cachedRealmObject;
        } else {
            com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The source's id is searched in the primary-key column; -1 means no row holds it.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
                if (rowIndex != -1L) {
                    realmObject = new RealmUserDetailInfoRealmProxy(realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The existing row is cached before update runs, so links back to this object
                    // met during the update resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row holds this id, so copy runs instead; it still receives the caller's
                    // update flag, which lets nested objects be updated.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies every field into it. Links are
     * resolved through the cache first, otherwise through the linked type's copyOrUpdate with the
     * same update flag, so nested objects with existing keys may be updated rather than
     * duplicated.
     */
    public static com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo copy(Realm realm, com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo) cachedRealmObject;
        } else {
            // createObject receives the id as primary key; the setter call that follows writes the
            // same value again.
            com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo realmObject = realm.createObject(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class, ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$id());
            // The new object is cached before any link is followed, so a cycle that leads back to
            // this source finds it instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$id(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$id());

            // A linked object already copied in this operation is linked again as the same managed
            // object, so two parents sharing one child end up sharing one row.
            com.galvaro.jufun.data.api.response.realm.RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userBasicInfo();
            if (userBasicInfoObj != null) {
                com.galvaro.jufun.data.api.response.realm.RealmUser cacheuserBasicInfo = (com.galvaro.jufun.data.api.response.realm.RealmUser) cache.get(userBasicInfoObj);
                if (cacheuserBasicInfo != null) {
                    ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(cacheuserBasicInfo);
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(RealmUserRealmProxy.copyOrUpdate(realm, userBasicInfoObj, update, cache));
                }
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(null);
            }
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$liveCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$liveCount());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$liveVisibleCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$liveVisibleCount());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$followCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$followCount());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$fans(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$fans());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$relation(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$relation());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$otherToMineRelation(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$otherToMineRelation());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$distance(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$distance());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$roomId(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$roomId());
            // List elements are appended to the new row's list in source order, each resolved
            // through the cache or the album proxy's copyOrUpdate. A null source list leaves the
            // new list empty.
            RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userAlbum();
            if (userAlbumList != null) {
                RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> userAlbumRealmList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userAlbum();
                for (int i = 0; i < userAlbumList.size(); i++) {
                    com.galvaro.jufun.data.api.response.realm.RealmAlbum userAlbumItem = userAlbumList.get(i);
                    com.galvaro.jufun.data.api.response.realm.RealmAlbum cacheuserAlbum = (com.galvaro.jufun.data.api.response.realm.RealmAlbum) cache.get(userAlbumItem);
                    if (cacheuserAlbum != null) {
                        userAlbumRealmList.add(cacheuserAlbum);
                    } else {
                        userAlbumRealmList.add(RealmAlbumRealmProxy.copyOrUpdate(realm, userAlbumList.get(i), update, cache));
                    }
                }
            }

            com.galvaro.jufun.data.api.response.realm.RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userAccount();
            if (userAccountObj != null) {
                com.galvaro.jufun.data.api.response.realm.RealmUserAccount cacheuserAccount = (com.galvaro.jufun.data.api.response.realm.RealmUserAccount) cache.get(userAccountObj);
                if (cacheuserAccount != null) {
                    ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(cacheuserAccount);
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(RealmUserAccountRealmProxy.copyOrUpdate(realm, userAccountObj, update, cache));
                }
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(null);
            }
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$status(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$status());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$isPopular(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$isPopular());
            // Same list handling for userCoverList, using the string-wrapper proxy.
            RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userCoverList();
            if (userCoverListList != null) {
                RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> userCoverListRealmList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userCoverList();
                for (int i = 0; i < userCoverListList.size(); i++) {
                    com.galvaro.jufun.data.api.response.realm.RealmString userCoverListItem = userCoverListList.get(i);
                    com.galvaro.jufun.data.api.response.realm.RealmString cacheuserCoverList = (com.galvaro.jufun.data.api.response.realm.RealmString) cache.get(userCoverListItem);
                    if (cacheuserCoverList != null) {
                        userCoverListRealmList.add(cacheuserCoverList);
                    } else {
                        userCoverListRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, userCoverListList.get(i), update, cache));
                    }
                }
            }
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$kickOut(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$kickOut());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$privilegeRed(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$privilegeRed());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$trumpet(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$trumpet());
            return realmObject;
        }
    }

    /**
     * Writes an unmanaged object straight into the table through native calls, without building
     * proxies, and returns its row index. A source whose id already has a row triggers
     * throwDuplicatePrimaryKeyException. Linked objects and list elements are inserted through
     * their own proxies unless the cache already holds a row index for them. Null links and a null
     * roomId are not written at all.
     */
    public static long insert(Realm realm, com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Column info comes from the Realm's schema, and the native table pointer is taken once
        // and reused for every write below.
        RealmUserDetailInfoColumnInfo columnInfo = (RealmUserDetailInfoColumnInfo) realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // The id is boxed so it can be handed to throwDuplicatePrimaryKeyException as an Object.
        Object primaryKeyValue = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
        }
        // No row with this id: one empty row is added and its key column set to the id. A found
        // row means the id is already taken, and insert throws instead of overwriting;
        // insertOrUpdate is the variant that overwrites.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a link path that leads back to
        // this object reuses the row instead of inserting it again.
        cache.put(object, rowIndex);
        Long cacheuserBasicInfo;
        com.galvaro.jufun.data.api.response.realm.RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userBasicInfo();
        if (userBasicInfoObj != null) {
            // A linked object already inserted in this operation keeps its row; otherwise it is
            // inserted now and the returned row index is linked.
            cacheuserBasicInfo = cache.get(userBasicInfoObj);
            if (cacheuserBasicInfo == null) {
                cacheuserBasicInfo = RealmUserRealmProxy.insert(realm, userBasicInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.liveCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.liveVisibleCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveVisibleCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.followCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$followCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.fansIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$fans());
        Table.nativeSetLong(tableNativePtr, columnInfo.relationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$relation());
        Table.nativeSetLong(tableNativePtr, columnInfo.otherToMineRelationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$otherToMineRelation());
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$distance());
        // A null roomId is skipped, so the new row keeps whatever its column holds after
        // nativeAddEmptyRow.
        String realmGet$roomId = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
        }

        RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAlbum();
        if (userAlbumList != null) {
            // A native handle to the row's list column is opened, filled with row indices in
            // iteration order, and closed once the loop ends.
            long userAlbumNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userAlbumIndex, rowIndex);
            for (com.galvaro.jufun.data.api.response.realm.RealmAlbum userAlbumItem : userAlbumList) {
                Long cacheItemIndexuserAlbum = cache.get(userAlbumItem);
                if (cacheItemIndexuserAlbum == null) {
                    cacheItemIndexuserAlbum = RealmAlbumRealmProxy.insert(realm, userAlbumItem, cache);
                }
                LinkView.nativeAdd(userAlbumNativeLinkViewPtr, cacheItemIndexuserAlbum);
            }
            // The handle is opened only when the source list is non-null and closed in that same
            // branch.
            LinkView.nativeClose(userAlbumNativeLinkViewPtr);
        }

        Long cacheuserAccount;
        com.galvaro.jufun.data.api.response.realm.RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAccount();
        if (userAccountObj != null) {
            cacheuserAccount = cache.get(userAccountObj);
            if (cacheuserAccount == null) {
                cacheuserAccount = RealmUserAccountRealmProxy.insert(realm, userAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userAccountIndex, rowIndex, cacheuserAccount);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$status());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPopularIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$isPopular());

        RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userCoverList();
        if (userCoverListList != null) {
            long userCoverListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userCoverListIndex, rowIndex);
            for (com.galvaro.jufun.data.api.response.realm.RealmString userCoverListItem : userCoverListList) {
                Long cacheItemIndexuserCoverList = cache.get(userCoverListItem);
                if (cacheItemIndexuserCoverList == null) {
                    cacheItemIndexuserCoverList = RealmStringRealmProxy.insert(realm, userCoverListItem, cache);
                }
                LinkView.nativeAdd(userCoverListNativeLinkViewPtr, cacheItemIndexuserCoverList);
            }
            LinkView.nativeClose(userCoverListNativeLinkViewPtr);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.kickOutIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$kickOut());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.privilegeRedIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$privilegeRed());
        Table.nativeSetLong(tableNativePtr, columnInfo.trumpetIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$trumpet());
        return rowIndex;
    }

    /**
     * Batch form of insert over an iterator: the table, native pointer, column info and key column
     * are fetched once for all objects. Every object not yet in the cache goes through the same
     * steps as the single-object insert, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserDetailInfoColumnInfo columnInfo = (RealmUserDetailInfoColumnInfo) realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Long cacheuserBasicInfo;
        com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo object = null;
        Long cacheuserAccount;
        while (objects.hasNext()) {
            // Each element is cast to this model type, so the iterator must yield only objects of
            // it.
            object = (com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo) objects.next();
            // Objects already inserted in this run, listed earlier or reached as a link target,
            // are skipped, so they are neither written twice nor reported as duplicate keys.
            if(!cache.containsKey(object)) {
                long rowIndex = -1L;
                Object primaryKeyValue = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
                    }
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com.galvaro.jufun.data.api.response.realm.RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userBasicInfo();
                if (userBasicInfoObj != null) {
                    cacheuserBasicInfo = cache.get(userBasicInfoObj);
                    if (cacheuserBasicInfo == null) {
                        cacheuserBasicInfo = RealmUserRealmProxy.insert(realm, userBasicInfoObj, cache);
                    }
                    table.setLink(columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.liveCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.liveVisibleCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveVisibleCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.followCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$followCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.fansIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$fans());
                Table.nativeSetLong(tableNativePtr, columnInfo.relationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$relation());
                Table.nativeSetLong(tableNativePtr, columnInfo.otherToMineRelationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$otherToMineRelation());
                Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$distance());
                String realmGet$roomId = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$roomId();
                if (realmGet$roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
                }

                RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAlbum();
                if (userAlbumList != null) {
                    long userAlbumNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userAlbumIndex, rowIndex);
                    for (com.galvaro.jufun.data.api.response.realm.RealmAlbum userAlbumItem : userAlbumList) {
                        Long cacheItemIndexuserAlbum = cache.get(userAlbumItem);
                        if (cacheItemIndexuserAlbum == null) {
                            cacheItemIndexuserAlbum = RealmAlbumRealmProxy.insert(realm, userAlbumItem, cache);
                        }
                        LinkView.nativeAdd(userAlbumNativeLinkViewPtr, cacheItemIndexuserAlbum);
                    }
                    LinkView.nativeClose(userAlbumNativeLinkViewPtr);
                }

                com.galvaro.jufun.data.api.response.realm.RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAccount();
                if (userAccountObj != null) {
                    cacheuserAccount = cache.get(userAccountObj);
                    if (cacheuserAccount == null) {
                        cacheuserAccount = RealmUserAccountRealmProxy.insert(realm, userAccountObj, cache);
                    }
                    table.setLink(columnInfo.userAccountIndex, rowIndex, cacheuserAccount);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$status());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPopularIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$isPopular());

                RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userCoverList();
                if (userCoverListList != null) {
                    long userCoverListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userCoverListIndex, rowIndex);
                    for (com.galvaro.jufun.data.api.response.realm.RealmString userCoverListItem : userCoverListList) {
                        Long cacheItemIndexuserCoverList = cache.get(userCoverListItem);
                        if (cacheItemIndexuserCoverList == null) {
                            cacheItemIndexuserCoverList = RealmStringRealmProxy.insert(realm, userCoverListItem, cache);
                        }
                        LinkView.nativeAdd(userCoverListNativeLinkViewPtr, cacheItemIndexuserCoverList);
                    }
                    LinkView.nativeClose(userCoverListNativeLinkViewPtr);
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.kickOutIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$kickOut());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.privilegeRedIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$privilegeRed());
                Table.nativeSetLong(tableNativePtr, columnInfo.trumpetIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$trumpet());
            }
        }
    }

    /**
     * Like insert, but a row that already holds this id is reused and overwritten instead of
     * raising a duplicate-key error. Because such a row may hold old data, every column is
     * written: null links are nullified, a null roomId is stored as null, and both lists are
     * cleared before refilling. Nested objects go through the linked proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserDetailInfoColumnInfo columnInfo = (RealmUserDetailInfoColumnInfo) realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
        }
        // There is no duplicate branch: a found row is simply reused, and the writes below
        // overwrite it.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
            }
        }
        cache.put(object, rowIndex);
        Long cacheuserBasicInfo;
        com.galvaro.jufun.data.api.response.realm.RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userBasicInfo();
        if (userBasicInfoObj != null) {
            cacheuserBasicInfo = cache.get(userBasicInfoObj);
            if (cacheuserBasicInfo == null) {
                cacheuserBasicInfo = RealmUserRealmProxy.insertOrUpdate(realm, userBasicInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
        } else {
            // Nullified explicitly so an updated row does not keep an old link when the source has
            // none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.liveCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.liveVisibleCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveVisibleCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.followCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$followCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.fansIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$fans());
        Table.nativeSetLong(tableNativePtr, columnInfo.relationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$relation());
        Table.nativeSetLong(tableNativePtr, columnInfo.otherToMineRelationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$otherToMineRelation());
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$distance());
        String realmGet$roomId = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
        } else {
            // Likewise for roomId: without setNull, an existing row would keep its old string when
            // the source's roomId is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex);
        }
        // The list handle is opened and cleared whether or not the source list is null, so a null
        // source list leaves the row with an empty list. A row linked to 4 albums, updated from an
        // object holding 2, ends with exactly those 2.
        long userAlbumNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userAlbumIndex, rowIndex);
        LinkView.nativeClear(userAlbumNativeLinkViewPtr);
        RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAlbum();
        if (userAlbumList != null) {
            for (com.galvaro.jufun.data.api.response.realm.RealmAlbum userAlbumItem : userAlbumList) {
                Long cacheItemIndexuserAlbum = cache.get(userAlbumItem);
                if (cacheItemIndexuserAlbum == null) {
                    cacheItemIndexuserAlbum = RealmAlbumRealmProxy.insertOrUpdate(realm, userAlbumItem, cache);
                }
                LinkView.nativeAdd(userAlbumNativeLinkViewPtr, cacheItemIndexuserAlbum);
            }
        }
        // Closed outside the null test, because it was opened outside it.
        LinkView.nativeClose(userAlbumNativeLinkViewPtr);

        Long cacheuserAccount;
        com.galvaro.jufun.data.api.response.realm.RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAccount();
        if (userAccountObj != null) {
            cacheuserAccount = cache.get(userAccountObj);
            if (cacheuserAccount == null) {
                cacheuserAccount = RealmUserAccountRealmProxy.insertOrUpdate(realm, userAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userAccountIndex, rowIndex, cacheuserAccount);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userAccountIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$status());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPopularIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$isPopular());
        long userCoverListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userCoverListIndex, rowIndex);
        LinkView.nativeClear(userCoverListNativeLinkViewPtr);
        RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userCoverList();
        if (userCoverListList != null) {
            for (com.galvaro.jufun.data.api.response.realm.RealmString userCoverListItem : userCoverListList) {
                Long cacheItemIndexuserCoverList = cache.get(userCoverListItem);
                if (cacheItemIndexuserCoverList == null) {
                    cacheItemIndexuserCoverList = RealmStringRealmProxy.insertOrUpdate(realm, userCoverListItem, cache);
                }
                LinkView.nativeAdd(userCoverListNativeLinkViewPtr, cacheItemIndexuserCoverList);
            }
        }
        LinkView.nativeClose(userCoverListNativeLinkViewPtr);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.kickOutIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$kickOut());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.privilegeRedIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$privilegeRed());
        Table.nativeSetLong(tableNativePtr, columnInfo.trumpetIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$trumpet());
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: shared lookups are done once, and each object not in the cache
     * creates or overwrites its row exactly as the single-object version does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserDetailInfoColumnInfo columnInfo = (RealmUserDetailInfoColumnInfo) realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Long cacheuserBasicInfo;
        com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo object = null;
        Long cacheuserAccount;
        while (objects.hasNext()) {
            object = (com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo) objects.next();
            // Cached objects are skipped, so an object listed twice, or already written as a link
            // target, is written only once per run.
            if(!cache.containsKey(object)) {
                long rowIndex = -1L;
                Object primaryKeyValue = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
                    }
                }
                cache.put(object, rowIndex);
                com.galvaro.jufun.data.api.response.realm.RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userBasicInfo();
                if (userBasicInfoObj != null) {
                    cacheuserBasicInfo = cache.get(userBasicInfoObj);
                    if (cacheuserBasicInfo == null) {
                        cacheuserBasicInfo = RealmUserRealmProxy.insertOrUpdate(realm, userBasicInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.liveCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.liveVisibleCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveVisibleCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.followCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$followCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.fansIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$fans());
                Table.nativeSetLong(tableNativePtr, columnInfo.relationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$relation());
                Table.nativeSetLong(tableNativePtr, columnInfo.otherToMineRelationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$otherToMineRelation());
                Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$distance());
                String realmGet$roomId = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$roomId();
                if (realmGet$roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex);
                }
                long userAlbumNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userAlbumIndex, rowIndex);
                LinkView.nativeClear(userAlbumNativeLinkViewPtr);
                RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAlbum();
                if (userAlbumList != null) {
                    for (com.galvaro.jufun.data.api.response.realm.RealmAlbum userAlbumItem : userAlbumList) {
                        Long cacheItemIndexuserAlbum = cache.get(userAlbumItem);
                        if (cacheItemIndexuserAlbum == null) {
                            cacheItemIndexuserAlbum = RealmAlbumRealmProxy.insertOrUpdate(realm, userAlbumItem, cache);
                        }
                        LinkView.nativeAdd(userAlbumNativeLinkViewPtr, cacheItemIndexuserAlbum);
                    }
                }
                LinkView.nativeClose(userAlbumNativeLinkViewPtr);

                com.galvaro.jufun.data.api.response.realm.RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAccount();
                if (userAccountObj != null) {
                    cacheuserAccount = cache.get(userAccountObj);
                    if (cacheuserAccount == null) {
                        cacheuserAccount = RealmUserAccountRealmProxy.insertOrUpdate(realm, userAccountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userAccountIndex, rowIndex, cacheuserAccount);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userAccountIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$status());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPopularIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$isPopular());
                long userCoverListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userCoverListIndex, rowIndex);
                LinkView.nativeClear(userCoverListNativeLinkViewPtr);
                RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userCoverList();
                if (userCoverListList != null) {
                    for (com.galvaro.jufun.data.api.response.realm.RealmString userCoverListItem : userCoverListList) {
                        Long cacheItemIndexuserCoverList = cache.get(userCoverListItem);
                        if (cacheItemIndexuserCoverList == null) {
                            cacheItemIndexuserCoverList = RealmStringRealmProxy.insertOrUpdate(realm, userCoverListItem, cache);
                        }
                        LinkView.nativeAdd(userCoverListNativeLinkViewPtr, cacheItemIndexuserCoverList);
                    }
                }
                LinkView.nativeClose(userCoverListNativeLinkViewPtr);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.kickOutIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$kickOut());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.privilegeRedIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$privilegeRed());
                Table.nativeSetLong(tableNativePtr, columnInfo.trumpetIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$trumpet());
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth levels. The top
     * object is at currentDepth; linked objects and list elements are copied at currentDepth + 1,
     * and anything past maxDepth becomes null. With maxDepth 0 the copy holds only the plain
     * fields, with null links and null lists; with maxDepth 1 the linked user, account and list
     * elements are also copied one level down.
     */
    public static com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo createDetachedCopy(com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, the result is null, which is how links beyond
        // maxDepth end up empty in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo unmanagedObject;
        // The cache maps each managed object to its copy and the smallest depth it was copied at.
        // Met again at the same or a greater depth, the existing copy is returned as is; met at a
        // smaller depth, the same copy is refilled from here with more levels below it. First
        // reached at depth 2 with maxDepth 2, its lists were nulled; reached later at depth 1, it
        // is refilled and its lists copied.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo)cachedObject.object;
            } else {
                unmanagedObject = (com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new unmanaged instance is registered before its fields and links are copied, so a
            // cycle back to this object finds it in the cache instead of recursing without end.
            unmanagedObject = new com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$id(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$id());

        // Deep copy of userBasicInfo
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userBasicInfo(RealmUserRealmProxy.createDetachedCopy(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userBasicInfo(), currentDepth + 1, maxDepth, cache));

        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$liveCount(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$liveCount());
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$liveVisibleCount(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$liveVisibleCount());
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$followCount(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$followCount());
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$fans(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$fans());
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$relation(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$relation());
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$otherToMineRelation(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$otherToMineRelation());
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$distance(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$distance());
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$roomId(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$roomId());

        // Deep copy of userAlbum
        if (currentDepth == maxDepth) {
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userAlbum(null);
        } else {
            // This branch runs only when currentDepth is below maxDepth, so nextDepth never
            // exceeds the limit. A fresh unmanaged list replaces the field and gets one detached
            // copy per managed element, in order.
            RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> manageduserAlbumList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userAlbum();
            RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> unmanageduserAlbumList = new RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum>();
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userAlbum(unmanageduserAlbumList);
            int nextDepth = currentDepth + 1;
            int size = manageduserAlbumList.size();
            for (int i = 0; i < size; i++) {
                com.galvaro.jufun.data.api.response.realm.RealmAlbum item = RealmAlbumRealmProxy.createDetachedCopy(manageduserAlbumList.get(i), nextDepth, maxDepth, cache);
                unmanageduserAlbumList.add(item);
            }
        }

        // Deep copy of userAccount
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userAccount(RealmUserAccountRealmProxy.createDetachedCopy(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userAccount(), currentDepth + 1, maxDepth, cache));

        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$status(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$status());
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$isPopular(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$isPopular());

        // Deep copy of userCoverList
        if (currentDepth == maxDepth) {
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userCoverList(null);
        } else {
            // Same for userCoverList: a fresh list of detached string-wrapper copies, one level
            // deeper.
            RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> manageduserCoverListList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userCoverList();
            RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> unmanageduserCoverListList = new RealmList<com.galvaro.jufun.data.api.response.realm.RealmString>();
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userCoverList(unmanageduserCoverListList);
            int nextDepth = currentDepth + 1;
            int size = manageduserCoverListList.size();
            for (int i = 0; i < size; i++) {
                com.galvaro.jufun.data.api.response.realm.RealmString item = RealmStringRealmProxy.createDetachedCopy(manageduserCoverListList.get(i), nextDepth, maxDepth, cache);
                unmanageduserCoverListList.add(item);
            }
        }

        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$kickOut(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$kickOut());
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$privilegeRed(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$privilegeRed());
        ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$trumpet(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$trumpet());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject; copyOrUpdate calls it when
     * a row with the same id exists. The id is not written, since the row was found by it. Links
     * and list elements are resolved through the cache or the linked proxies' copyOrUpdate with
     * update fixed to true, so nested objects with matching keys are overwritten as well.
     */
    static com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo update(Realm realm, com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo realmObject, com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com.galvaro.jufun.data.api.response.realm.RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userBasicInfo();
        if (userBasicInfoObj != null) {
            com.galvaro.jufun.data.api.response.realm.RealmUser cacheuserBasicInfo = (com.galvaro.jufun.data.api.response.realm.RealmUser) cache.get(userBasicInfoObj);
            if (cacheuserBasicInfo != null) {
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(cacheuserBasicInfo);
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(RealmUserRealmProxy.copyOrUpdate(realm, userBasicInfoObj, true, cache));
            }
        } else {
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(null);
        }
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$liveCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$liveCount());
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$liveVisibleCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$liveVisibleCount());
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$followCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$followCount());
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$fans(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$fans());
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$relation(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$relation());
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$otherToMineRelation(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$otherToMineRelation());
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$distance(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$distance());
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$roomId(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$roomId());
        RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userAlbum();
        RealmList<com.galvaro.jufun.data.api.response.realm.RealmAlbum> userAlbumRealmList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userAlbum();
        // The existing list is cleared before refilling, so the result holds exactly the source
        // elements in source order, and a null source list leaves it empty.
        userAlbumRealmList.clear();
        if (userAlbumList != null) {
            for (int i = 0; i < userAlbumList.size(); i++) {
                com.galvaro.jufun.data.api.response.realm.RealmAlbum userAlbumItem = userAlbumList.get(i);
                com.galvaro.jufun.data.api.response.realm.RealmAlbum cacheuserAlbum = (com.galvaro.jufun.data.api.response.realm.RealmAlbum) cache.get(userAlbumItem);
                if (cacheuserAlbum != null) {
                    userAlbumRealmList.add(cacheuserAlbum);
                } else {
                    userAlbumRealmList.add(RealmAlbumRealmProxy.copyOrUpdate(realm, userAlbumList.get(i), true, cache));
                }
            }
        }
        com.galvaro.jufun.data.api.response.realm.RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userAccount();
        if (userAccountObj != null) {
            com.galvaro.jufun.data.api.response.realm.RealmUserAccount cacheuserAccount = (com.galvaro.jufun.data.api.response.realm.RealmUserAccount) cache.get(userAccountObj);
            if (cacheuserAccount != null) {
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(cacheuserAccount);
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(RealmUserAccountRealmProxy.copyOrUpdate(realm, userAccountObj, true, cache));
            }
        } else {
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(null);
        }
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$status(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$status());
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$isPopular(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$isPopular());
        RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userCoverList();
        RealmList<com.galvaro.jufun.data.api.response.realm.RealmString> userCoverListRealmList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userCoverList();
        // Same clear-then-refill rule for userCoverList.
        userCoverListRealmList.clear();
        if (userCoverListList != null) {
            for (int i = 0; i < userCoverListList.size(); i++) {
                com.galvaro.jufun.data.api.response.realm.RealmString userCoverListItem = userCoverListList.get(i);
                com.galvaro.jufun.data.api.response.realm.RealmString cacheuserCoverList = (com.galvaro.jufun.data.api.response.realm.RealmString) cache.get(userCoverListItem);
                if (cacheuserCoverList != null) {
                    userCoverListRealmList.add(cacheuserCoverList);
                } else {
                    userCoverListRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, userCoverListList.get(i), true, cache));
                }
            }
        }
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$kickOut(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$kickOut());
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$privilegeRed(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$privilegeRed());
        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$trumpet(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$trumpet());
        // Returns the same managed proxy it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Builds a one-line description of the row's current values, read through the getters. An
     * object that fails RealmObject.isValid yields the fixed text instead, without reading its
     * row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUserDetailInfo = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userBasicInfo:");
        // Linked objects appear only as their type name or null, so printing never reads fields of
        // other rows.
        stringBuilder.append(realmGet$userBasicInfo() != null ? "RealmUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveCount:");
        stringBuilder.append(realmGet$liveCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveVisibleCount:");
        stringBuilder.append(realmGet$liveVisibleCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followCount:");
        stringBuilder.append(realmGet$followCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fans:");
        stringBuilder.append(realmGet$fans());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation:");
        stringBuilder.append(realmGet$relation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherToMineRelation:");
        stringBuilder.append(realmGet$otherToMineRelation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAlbum:");
        // Lists appear only by size; a row with two albums prints as
        // {userAlbum:RealmList<RealmAlbum>[2]}.
        stringBuilder.append("RealmList<RealmAlbum>[").append(realmGet$userAlbum().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAccount:");
        stringBuilder.append(realmGet$userAccount() != null ? "RealmUserAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPopular:");
        stringBuilder.append(realmGet$isPopular());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userCoverList:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$userCoverList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kickOut:");
        stringBuilder.append(realmGet$kickOut());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privilegeRed:");
        stringBuilder.append(realmGet$privilegeRed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trumpet:");
        stringBuilder.append(realmGet$trumpet());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm code access to the row binding; the static helpers above use it to set the Realm
     * and row on freshly made proxies.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash of the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. It reads the row and table, so the proxy must already be bound.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR of its two halves: row 5 contributes
        // 5, and row 4294967299 (high half 1, low half 3) contributes 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm at
     * the same path. Field values are not compared, so two rows with identical data are unequal,
     * while two proxies made separately for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match, a plain unmanaged instance of the model class never equals
        // a proxy, whatever its data.
        if (o == null || getClass() != o.getClass()) return false;

        RealmUserDetailInfoRealmProxy aRealmUserDetailInfo = (RealmUserDetailInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmUserDetailInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmUserDetailInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have ruled out rows from other
        // files or tables.
        if (proxyState.getRow$realm().getIndex() != aRealmUserDetailInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
