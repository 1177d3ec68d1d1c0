/*
 * Maps the RealmSessionDetail model onto a Realm table named class_RealmSessionDetail, which has
 * 22 columns: twelve int columns, two booleans, a long, six nullable strings and one link to the
 * RealmUser table, keyed by the int field otherUserId. A proxy instance is a managed view of one
 * row, and each accessor checks its Realm and then reads or writes that row through column indices
 * cached in RealmSessionDetailColumnInfo. Static methods create or verify the table, build managed
 * objects from org.json objects or Android JsonReader streams, copy or update unmanaged objects by
 * primary key, bulk-write rows through native table calls, and make detached copies. Every path
 * handles the user link by calling the matching RealmUserRealmProxy method with the same cache
 * map.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmUser;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed object can be returned wherever RealmSessionDetail is
 * expected. Every realmGet$ and realmSet$ override reads or writes the native row held in
 * proxyState rather than Java fields, so a proxy only works once proxyState has both a Realm and a
 * row.
 */
public class RealmSessionDetailRealmProxy extends RealmSessionDetail
        implements RealmObjectProxy, RealmSessionDetailRealmProxyInterface {

    /**
     * Caches the column position of each of the 22 fields for one table, so accessors index
     * columns directly instead of looking them up by name on every call. The indices are final, so
     * a table whose layout changes needs a new instance built by validateTable.
     */
    static final class RealmSessionDetailColumnInfo extends ColumnInfo {

        /**
         * Column of the primary key. Accessors use it, and validateTable checks that this column
         * is the table's primary key, carries a search index and holds no null.
         */
        public final long otherUserIdIndex;
        public final long userFromIdIndex;
        public final long userToIdIndex;
        public final long typeIndex;
        public final long unreadCountIndex;
        public final long friendStateIndex;
        public final long fromSystemIndex;
        public final long gidIndex;
        public final long groupMemberCountIndex;
        public final long useAvatarIndex;
        public final long remindIndex;
        public final long groupChatIdIndex;
        public final long replyIndex;
        public final long readedIndex;
        public final long createTimeIndex;
        public final long idIndex;
        public final long localIdIndex;
        public final long contentIndex;
        public final long groupAvatarIndex;
        public final long groupNameIndex;
        public final long groupFromNickIndex;
        /**
         * Column of the link to the RealmUser table. It stores the row index of the target row, or
         * a null link.
         */
        public final long userIndex;

        /**
         * Resolves each field name to its column position in the given table and stores the result
         * twice: in a final field for fast access by the accessors, and in a name-to-index map
         * handed to the ColumnInfo base for lookups by name. Both copies come from the same call,
         * so the two views cannot disagree.
         */
        RealmSessionDetailColumnInfo(String path, Table table) {
            // An initial capacity of 22 gives a HashMap with 32 buckets and a resize threshold of
            // 24 at the default 0.75 load factor, so the 22 puts below never trigger a rehash.
            final Map<String, Long> indicesMap = new HashMap<>(22);

            // Each call passes the class name without its class_ prefix together with the field
            // name. Fields are resolved in the same order in which initTable adds them and in
            // which FIELD_NAMES lists them.
            this.otherUserIdIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "otherUserId");
            indicesMap.put("otherUserId", this.otherUserIdIndex);
            this.userFromIdIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "userFromId");
            indicesMap.put("userFromId", this.userFromIdIndex);
            this.userToIdIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "userToId");
            indicesMap.put("userToId", this.userToIdIndex);
            this.typeIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "type");
            indicesMap.put("type", this.typeIndex);
            this.unreadCountIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "unreadCount");
            indicesMap.put("unreadCount", this.unreadCountIndex);
            this.friendStateIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "friendState");
            indicesMap.put("friendState", this.friendStateIndex);
            this.fromSystemIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "fromSystem");
            indicesMap.put("fromSystem", this.fromSystemIndex);
            this.gidIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "gid");
            indicesMap.put("gid", this.gidIndex);
            this.groupMemberCountIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "groupMemberCount");
            indicesMap.put("groupMemberCount", this.groupMemberCountIndex);
            this.useAvatarIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "useAvatar");
            indicesMap.put("useAvatar", this.useAvatarIndex);
            this.remindIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "remind");
            indicesMap.put("remind", this.remindIndex);
            this.groupChatIdIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "groupChatId");
            indicesMap.put("groupChatId", this.groupChatIdIndex);
            this.replyIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "reply");
            indicesMap.put("reply", this.replyIndex);
            this.readedIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "readed");
            indicesMap.put("readed", this.readedIndex);
            this.createTimeIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "createTime");
            indicesMap.put("createTime", this.createTimeIndex);
            this.idIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "id");
            indicesMap.put("id", this.idIndex);
            this.localIdIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "localId");
            indicesMap.put("localId", this.localIdIndex);
            this.contentIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "content");
            indicesMap.put("content", this.contentIndex);
            this.groupAvatarIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "groupAvatar");
            indicesMap.put("groupAvatar", this.groupAvatarIndex);
            this.groupNameIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "groupName");
            indicesMap.put("groupName", this.groupNameIndex);
            this.groupFromNickIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "groupFromNick");
            indicesMap.put("groupFromNick", this.groupFromNickIndex);
            // The link column is resolved by name like the scalar columns, so its index is found
            // whatever its position in the table.
            this.userIndex = getValidColumnIndex(path, table, "RealmSessionDetail", "user");
            indicesMap.put("user", this.userIndex);

            // Runs after all 22 puts so the base class receives a complete map. Calling it earlier
            // would register a map that later puts still change.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The schema's column info for this class, cast once in the constructor. Passing a ColumnInfo
     * of another class fails there with a ClassCastException rather than later in an accessor.
     */
    private final RealmSessionDetailColumnInfo columnInfo;
    /**
     * Holds the Realm and the Row this proxy reads and writes. Both are set by callers after
     * construction, as createOrUpdateUsingJsonObject and copyOrUpdate do, and every accessor uses
     * both.
     */
    private final ProxyState proxyState;
    /**
     * Field names in column order. It has the same order and count (22) as the columns added in
     * initTable and the column count that validateTable requires.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("otherUserId");
        fieldNames.add("userFromId");
        fieldNames.add("userToId");
        fieldNames.add("type");
        fieldNames.add("unreadCount");
        fieldNames.add("friendState");
        fieldNames.add("fromSystem");
        fieldNames.add("gid");
        fieldNames.add("groupMemberCount");
        fieldNames.add("useAvatar");
        fieldNames.add("remind");
        fieldNames.add("groupChatId");
        fieldNames.add("reply");
        fieldNames.add("readed");
        fieldNames.add("createTime");
        fieldNames.add("id");
        fieldNames.add("localId");
        fieldNames.add("content");
        fieldNames.add("groupAvatar");
        fieldNames.add("groupName");
        fieldNames.add("groupFromNick");
        fieldNames.add("user");
        // Wrapping the list means callers of getFieldNames share one instance but cannot change
        // it: add or remove on it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Leaves proxyState without a Realm or a row. Callers must call setRealm$realm and then
     * setRow$realm on it before using any accessor, since each accessor starts with
     * getRealm$realm().checkIfValid() and then reads getRow$realm().
     */
    RealmSessionDetailRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmSessionDetailColumnInfo) columnInfo;
        this.proxyState = new ProxyState<RealmSessionDetail>(RealmSessionDetail.class, this);
    }

    /**
     * Each getter checks the Realm first, so reading a proxy whose Realm is no longer valid fails
     * before any row access takes place.
     */
    @SuppressWarnings("cast")
    public int realmGet$otherUserId() {
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns store 64-bit values, and the cast keeps only the low 32 bits. A stored
        // 4294967297 would read back as 1, while anything written through the int setter
        // round-trips exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.otherUserIdIndex);
    }

    /**
     * Widening int to long keeps every value, so -1 is stored as -1L. Writing here changes the
     * primary key column of the row itself.
     */
    public void realmSet$otherUserId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.otherUserIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userFromId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userFromIdIndex);
    }

    public void realmSet$userFromId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userFromIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userToId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userToIdIndex);
    }

    public void realmSet$userToId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userToIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    public void realmSet$type(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$unreadCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unreadCountIndex);
    }

    public void realmSet$unreadCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unreadCountIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$friendState() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.friendStateIndex);
    }

    public void realmSet$friendState(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.friendStateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$fromSystem() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fromSystemIndex);
    }

    public void realmSet$fromSystem(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fromSystemIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$gid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.gidIndex);
    }

    public void realmSet$gid(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gidIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$groupMemberCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.groupMemberCountIndex);
    }

    public void realmSet$groupMemberCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupMemberCountIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$useAvatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.useAvatarIndex);
    }

    public void realmSet$useAvatar(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.useAvatarIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$remind() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.remindIndex);
    }

    public void realmSet$remind(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.remindIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$groupChatId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.groupChatIdIndex);
    }

    public void realmSet$groupChatId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupChatIdIndex, (long) value);
    }

    /**
     * Reads a BOOLEAN column. The cast is an identity cast on a value that is already boolean.
     */
    public boolean realmGet$reply() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.replyIndex);
    }

    public void realmSet$reply(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.replyIndex, value);
    }

    public boolean realmGet$readed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.readedIndex);
    }

    public void realmSet$readed(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.readedIndex, value);
    }

    /**
     * createTime uses the full 64-bit column with no narrowing, so unlike the int fields every
     * long value round-trips exactly.
     */
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    public void realmSet$createTime(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    /**
     * Can return null, because initTable creates the string columns as nullable and the setters
     * below store null as a real null value.
     */
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * A null value goes to setNull rather than setString, so the column holds a null and not a
     * string. The early return skips the setString call.
     */
    public void realmSet$id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    public String realmGet$localId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localIdIndex);
    }

    public void realmSet$localId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.localIdIndex, value);
    }

    public String realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentIndex);
    }

    public void realmSet$content(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentIndex, value);
    }

    public String realmGet$groupAvatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupAvatarIndex);
    }

    public void realmSet$groupAvatar(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupAvatarIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupAvatarIndex, value);
    }

    public String realmGet$groupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupNameIndex);
    }

    public void realmSet$groupName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupNameIndex, value);
    }

    public String realmGet$groupFromNick() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupFromNickIndex);
    }

    public void realmSet$groupFromNick(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupFromNickIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupFromNickIndex, value);
    }

    /**
     * Resolves the link on each call. A null link gives null; otherwise the Realm is asked for the
     * RealmUser at the linked row index. The link column stores that index, not the object.
     */
    public RealmUser realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmUser.class, proxyState.getRow$realm().getLink(columnInfo.userIndex));
    }

    /**
     * Accepts null, which clears the link, or a RealmUser that is a valid managed object of this
     * same Realm instance. Unmanaged or invalid objects, and objects of another instance, are
     * rejected with IllegalArgumentException before anything is written.
     */
    public void realmSet$user(RealmUser value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
            return;
        }
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares Realm instances by reference, not by file path, so a user read through a
        // different instance of the same file is still rejected.
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored in the link column. This is why the target must
        // already be managed in this Realm.
        proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Creates the table only when it is missing, adding columns in FIELD_NAMES order: twelve
     * non-nullable INTEGER columns, two BOOLEAN columns, createTime as INTEGER, six nullable
     * STRING columns and the OBJECT link, 22 in all. When the table already exists it is returned
     * untouched, and checking its layout is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmSessionDetail")) {
            // After the hasTable check, getTable here yields the new, empty table that the columns
            // are then added to.
            Table table = transaction.getTable("class_RealmSessionDetail");
            // The false argument makes the column non-nullable, matching Java primitive fields,
            // which cannot hold null.
            table.addColumn(RealmFieldType.INTEGER, "otherUserId", false);
            table.addColumn(RealmFieldType.INTEGER, "userFromId", false);
            table.addColumn(RealmFieldType.INTEGER, "userToId", false);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "unreadCount", false);
            table.addColumn(RealmFieldType.INTEGER, "friendState", false);
            table.addColumn(RealmFieldType.INTEGER, "fromSystem", false);
            table.addColumn(RealmFieldType.INTEGER, "gid", false);
            table.addColumn(RealmFieldType.INTEGER, "groupMemberCount", false);
            table.addColumn(RealmFieldType.INTEGER, "useAvatar", false);
            table.addColumn(RealmFieldType.INTEGER, "remind", false);
            table.addColumn(RealmFieldType.INTEGER, "groupChatId", false);
            // Booleans are non-nullable as well, matching the primitive boolean fields.
            table.addColumn(RealmFieldType.BOOLEAN, "reply", false);
            table.addColumn(RealmFieldType.BOOLEAN, "readed", false);
            table.addColumn(RealmFieldType.INTEGER, "createTime", false);
            // The true argument makes the string columns nullable, so null Java strings can be
            // stored as nulls.
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "localId", true);
            table.addColumn(RealmFieldType.STRING, "content", true);
            table.addColumn(RealmFieldType.STRING, "groupAvatar", true);
            table.addColumn(RealmFieldType.STRING, "groupName", true);
            table.addColumn(RealmFieldType.STRING, "groupFromNick", true);
            // The link column needs an existing target table, so the RealmUser table is created
            // first when it is not already there.
            if (!transaction.hasTable("class_RealmUser")) {
                RealmUserRealmProxy.initTable(transaction);
            }
            // Links each row to at most one row of class_RealmUser. The column is added last, so
            // it takes the final position, matching FIELD_NAMES.
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_RealmUser"));
            // The search index is added and otherUserId is then made the primary key.
            // validateTable later rejects a table missing either of them.
            table.addSearchIndex(table.getColumnIndex("otherUserId"));
            table.setPrimaryKey("otherUserId");
            return table;
        }
        // An existing table is returned as is, even if its columns differ from the list above.
        return transaction.getTable("class_RealmSessionDetail");
    }

    /**
     * Checks an existing table against the model and returns its column info, or throws at the
     * first mismatch. The checks run in this order: the table exists; it has exactly 22 columns;
     * then, field by field in FIELD_NAMES order, the name exists, the type matches and the
     * nullability matches. The primary key also needs a key definition and a search index, and the
     * link needs a matching RealmUser table.
     */
    public static RealmSessionDetailColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmSessionDetail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RealmSessionDetail' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmSessionDetail");
        // Requires an exact count, so extra columns also fail. A table with 23 columns produces
        // the message expected 22 but was 23.
        if (table.getColumnCount() != 22) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 22 but was " + table.getColumnCount());
        }
        // Maps column names to types by scanning positions 0 to 21. Fields are found by name, so a
        // different column order in the file does not fail these checks.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 22; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field presence checks. The nullability checks below use its indices
        // to address the columns.
        final RealmSessionDetailColumnInfo columnInfo = new RealmSessionDetailColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("otherUserId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'otherUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("otherUserId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'otherUserId' in existing Realm file.");
        }
        // A nullable key column only fails here if it actually contains a null, and it fails with
        // IllegalStateException rather than a migration exception. A nullable key column without
        // nulls passes this check.
        if (table.isColumnNullable(columnInfo.otherUserIdIndex) && table.findFirstNull(columnInfo.otherUserIdIndex) != io.realm.internal.Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'otherUserId'. Either maintain the same type for primary key field 'otherUserId', or remove the object with null value before migration.");
        }
        // The table's primary key must be exactly the otherUserId column. A table keyed on another
        // column, or on none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("otherUserId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'otherUserId' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must carry a search index, as initTable creates it.
        if (!table.hasSearchIndex(table.getColumnIndex("otherUserId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'otherUserId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("userFromId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userFromId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userFromId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userFromId' in existing Realm file.");
        }
        // Primitive int fields need a non-nullable column. A nullable column fails even if it
        // holds no null values. The same rule is applied to every other int, boolean and long
        // field below.
        if (table.isColumnNullable(columnInfo.userFromIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userFromId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userFromId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userToId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userToId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userToId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userToId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userToIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userToId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userToId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("unreadCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unreadCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unreadCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'unreadCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.unreadCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unreadCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'unreadCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("friendState")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'friendState' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("friendState") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'friendState' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.friendStateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'friendState' does support null values in the existing Realm file. Use corresponding boxed type for field 'friendState' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fromSystem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fromSystem' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fromSystem") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'fromSystem' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fromSystemIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fromSystem' does support null values in the existing Realm file. Use corresponding boxed type for field 'fromSystem' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'gid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'gid' does support null values in the existing Realm file. Use corresponding boxed type for field 'gid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("groupMemberCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupMemberCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupMemberCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'groupMemberCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupMemberCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupMemberCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupMemberCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("useAvatar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'useAvatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("useAvatar") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'useAvatar' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.useAvatarIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'useAvatar' does support null values in the existing Realm file. Use corresponding boxed type for field 'useAvatar' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remind")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remind") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'remind' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.remindIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'remind' does support null values in the existing Realm file. Use corresponding boxed type for field 'remind' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("groupChatId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupChatId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupChatId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'groupChatId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupChatIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupChatId' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupChatId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("reply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'reply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The reply and readed columns must be of type BOOLEAN, matching their boolean fields.
        if (columnTypes.get("reply") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'reply' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.replyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'reply' does support null values in the existing Realm file. Use corresponding boxed type for field 'reply' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("readed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'readed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("readed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'readed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.readedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'readed' does support null values in the existing Realm file. Use corresponding boxed type for field 'readed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // createTime is stored as INTEGER too; only the Java type named in the message differs
        // from the int fields.
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'createTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // String fields need the opposite: the column must be nullable, as initTable creates it. A
        // non-nullable string column throws here, and the same test repeats for each string field.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("localId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'localId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'localId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'localId' is required. Either set @Required to field 'localId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content' is required. Either set @Required to field 'content' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("groupAvatar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupAvatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupAvatar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'groupAvatar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.groupAvatarIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupAvatar' is required. Either set @Required to field 'groupAvatar' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("groupName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'groupName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.groupNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupName' is required. Either set @Required to field 'groupName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("groupFromNick")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupFromNick' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupFromNick") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'groupFromNick' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.groupFromNickIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupFromNick' is required. Either set @Required to field 'groupFromNick' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The user column must be a link column of type OBJECT before its target is inspected.
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmUser' for field 'user'");
        }
        // The linked table must exist under its class_ name, or the link cannot be resolved.
        if (!transaction.hasTable("class_RealmUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmUser' for field 'user'");
        }
        Table table_21 = transaction.getTable("class_RealmUser");
        // The table the user column actually points to must have the same schema as
        // class_RealmUser, so a link to a table of another layout is rejected.
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_21)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_21.getName() + "'");
        }

        // Handed back to the caller, which supplies it to the proxy constructor when binding
        // objects to rows.
        return columnInfo;
    }

    /**
     * The same name initTable and validateTable use: the class name with a class_ prefix.
     */
    public static String getTableName() {
        return "class_RealmSessionDetail";
    }

    /**
     * Returns the shared, unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSON object. With update true, an existing row
     * whose key equals otherUserId is reused; otherwise a new object is created with the key from
     * the JSON when present. Then each of the 22 known keys present in the JSON is written, keys
     * that are absent leave the row unchanged, and unknown keys are ignored. With update true,
     * {"otherUserId":7,"unreadCount":3} on an existing row 7 changes only unreadCount.
     */
    @SuppressWarnings("cast")
    public static RealmSessionDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmSessionDetail obj = null;
        if (update) {
            Table table = realm.getTable(RealmSessionDetail.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so
            // without a usable key rowIndex stays NO_MATCH and a new object is created below.
            if (!json.isNull("otherUserId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("otherUserId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Binds a new proxy to the found row by hand: column info from the schema, then
                // the Realm, then the row. The accessors used below need both.
                obj = new RealmSessionDetailRealmProxy(realm.schema.getColumnInfo(RealmSessionDetail.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched the key, so a new row is created.
        if (obj == null) {
            // has() is true even for an explicit JSON null, hence the inner null test.
            if (json.has("otherUserId")) {
                if (json.isNull("otherUserId")) {
                    // A null key is passed on to createObject. The otherUserId block below then
                    // throws IllegalArgumentException for that same null.
                    obj = (RealmSessionDetailRealmProxy) realm.createObject(RealmSessionDetail.class, null);
                } else {
                    obj = (RealmSessionDetailRealmProxy) realm.createObject(RealmSessionDetail.class, json.getInt("otherUserId"));
                }
            } else {
                // With no otherUserId key at all, the object is created without a key value.
                obj = (RealmSessionDetailRealmProxy) realm.createObject(RealmSessionDetail.class);
            }
        }
        // Writes the key again after creation. For a newly created object this stores the same
        // value it was created with.
        if (json.has("otherUserId")) {
            if (json.isNull("otherUserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'otherUserId' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$otherUserId((int) json.getInt("otherUserId"));
            }
        }
        // Each int field follows the same pattern: an absent key is skipped, an explicit null
        // throws IllegalArgumentException, and otherwise getInt reads the value. A JSONException
        // propagates when a value cannot be read as a number.
        if (json.has("userFromId")) {
            if (json.isNull("userFromId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userFromId' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$userFromId((int) json.getInt("userFromId"));
            }
        }
        if (json.has("userToId")) {
            if (json.isNull("userToId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userToId' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$userToId((int) json.getInt("userToId"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("unreadCount")) {
            if (json.isNull("unreadCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unreadCount' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$unreadCount((int) json.getInt("unreadCount"));
            }
        }
        if (json.has("friendState")) {
            if (json.isNull("friendState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'friendState' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$friendState((int) json.getInt("friendState"));
            }
        }
        if (json.has("fromSystem")) {
            if (json.isNull("fromSystem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromSystem' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$fromSystem((int) json.getInt("fromSystem"));
            }
        }
        if (json.has("gid")) {
            if (json.isNull("gid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gid' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$gid((int) json.getInt("gid"));
            }
        }
        if (json.has("groupMemberCount")) {
            if (json.isNull("groupMemberCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupMemberCount' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupMemberCount((int) json.getInt("groupMemberCount"));
            }
        }
        if (json.has("useAvatar")) {
            if (json.isNull("useAvatar")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'useAvatar' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$useAvatar((int) json.getInt("useAvatar"));
            }
        }
        if (json.has("remind")) {
            if (json.isNull("remind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remind' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$remind((int) json.getInt("remind"));
            }
        }
        if (json.has("groupChatId")) {
            if (json.isNull("groupChatId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupChatId' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupChatId((int) json.getInt("groupChatId"));
            }
        }
        // The boolean fields use getBoolean, which throws JSONException for values it cannot read
        // as a boolean. A null is rejected just as it is for the int fields.
        if (json.has("reply")) {
            if (json.isNull("reply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reply' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$reply((boolean) json.getBoolean("reply"));
            }
        }
        if (json.has("readed")) {
            if (json.isNull("readed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'readed' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$readed((boolean) json.getBoolean("readed"));
            }
        }
        // Read with getLong, so the full 64-bit value reaches the long column without narrowing.
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        // String fields accept an explicit null, which clears the column through the setter's
        // setNull path instead of throwing.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$id((java.lang.String) json.getString("id"));
            }
        }
        if (json.has("localId")) {
            if (json.isNull("localId")) {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$localId(null);
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$localId((java.lang.String) json.getString("localId"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$content(null);
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$content((java.lang.String) json.getString("content"));
            }
        }
        if (json.has("groupAvatar")) {
            if (json.isNull("groupAvatar")) {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupAvatar(null);
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupAvatar((java.lang.String) json.getString("groupAvatar"));
            }
        }
        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupName(null);
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupName((java.lang.String) json.getString("groupName"));
            }
        }
        if (json.has("groupFromNick")) {
            if (json.isNull("groupFromNick")) {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupFromNick(null);
            } else {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupFromNick((java.lang.String) json.getString("groupFromNick"));
            }
        }
        // A nested user object is built or updated by RealmUserRealmProxy in the same Realm with
        // the same update flag, so it passes realmSet$user's same-Realm check. A JSON null clears
        // the link.
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$user(null);
            } else {
                // getJSONObject throws JSONException if the user value is not a JSON object.
                RealmUser userObj = RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                ((RealmSessionDetailRealmProxyInterface) obj).realmSet$user(userObj);
            }
        }
        // Returns the object whether it was created here or bound to an existing row.
        return obj;
    }

    /**
     * Always creates a new object and fills it from the stream, with no lookup by key, so there is
     * no update mode. The reader must be positioned at the start of an object. Keys are applied in
     * stream order, unknown keys are skipped, and null on a primitive field throws.
     */
    @SuppressWarnings("cast")
    public static RealmSessionDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created without a key value; otherUserId is written only when that key appears in the
        // stream.
        RealmSessionDetail obj = realm.createObject(RealmSessionDetail.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // JsonReader.nextInt throws NumberFormatException if the literal is not an exact int.
            // A value of 3.5, for example, fails there.
            if (name.equals("otherUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // sitting on it. The same pattern repeats for each primitive field below.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'otherUserId' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$otherUserId((int) reader.nextInt());
                }
            } else if (name.equals("userFromId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userFromId' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$userFromId((int) reader.nextInt());
                }
            } else if (name.equals("userToId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userToId' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$userToId((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("unreadCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unreadCount' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$unreadCount((int) reader.nextInt());
                }
            } else if (name.equals("friendState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'friendState' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$friendState((int) reader.nextInt());
                }
            } else if (name.equals("fromSystem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fromSystem' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$fromSystem((int) reader.nextInt());
                }
            } else if (name.equals("gid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gid' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$gid((int) reader.nextInt());
                }
            } else if (name.equals("groupMemberCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupMemberCount' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupMemberCount((int) reader.nextInt());
                }
            } else if (name.equals("useAvatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'useAvatar' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$useAvatar((int) reader.nextInt());
                }
            } else if (name.equals("remind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remind' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$remind((int) reader.nextInt());
                }
            } else if (name.equals("groupChatId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupChatId' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupChatId((int) reader.nextInt());
                }
            } else if (name.equals("reply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'reply' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$reply((boolean) reader.nextBoolean());
                }
            } else if (name.equals("readed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'readed' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$readed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("createTime")) {
                // nextLong reads the full 64-bit value for createTime.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("id")) {
                // For string fields the null token is skipped and the column is cleared, rather
                // than throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$id((java.lang.String) reader.nextString());
                }
            } else if (name.equals("localId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$localId(null);
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$localId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$content(null);
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$content((java.lang.String) reader.nextString());
                }
            } else if (name.equals("groupAvatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupAvatar(null);
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupAvatar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("groupName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupName(null);
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("groupFromNick")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupFromNick(null);
                } else {
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$groupFromNick((java.lang.String) reader.nextString());
                }
            } else if (name.equals("user")) {
                // A null user token is skipped and the link is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$user(null);
                } else {
                    // The nested object is read from the same reader. The recursive call consumes
                    // the nested object's opening and closing tokens, and this loop then resumes
                    // at the next name.
                    RealmUser userObj = RealmUserRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmSessionDetailRealmProxyInterface) obj).realmSet$user(userObj);
                }
            } else {
                // Discards the whole value of an unknown key, including nested objects or arrays,
                // so the loop stays in step with the names.
                reader.skipValue();
            }
        }
        // Consumes the closing token of this object, so a caller reading an enclosing structure
        // can continue.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given one. Objects from another thread are rejected, and
     * objects already managed in a Realm with the same path are returned unchanged. An object
     * already handled in this run comes back from the cache. Otherwise, with update true and a row
     * matching otherUserId, that row is overwritten through update; in every other case copy
     * creates a new row.
     */
    public static RealmSessionDetail copyOrUpdate(Realm realm, RealmSessionDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object bound to a Realm on another thread cannot be read here, so it fails
        // before any field is touched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // After the thread check, an object managed in a Realm with the same path is already in
        // place and is returned without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmSessionDetail realmObject = null;
        // The cache maps source objects to their managed counterparts, so an object reached twice,
        // through shared or circular links, maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (RealmSessionDetail) cachedRealmObject;
        } else {
            // Starts from the caller's flag and turns false when no row matches, sending the
            // object to copy instead.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmSessionDetail.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks up the key read from the source object, which may be unmanaged, in the
                // primary key column of this Realm's table.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId());
                if (rowIndex != Table.NO_MATCH) {
                    realmObject = new RealmSessionDetailRealmProxy(realm.schema.getColumnInfo(RealmSessionDetail.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Caches the existing row before update runs, so a link back to this object
                    // while updating the user resolves to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // copy still receives the original update flag, so the linked user can be updated
                // even though this object gets a new row.
                return copy(realm, object, update, cache);
            }
        }
        // Reached only on a cache hit.
        return realmObject;
    }

    /**
     * Creates a new managed row from newObject and copies every field. It returns the cached
     * counterpart instead if newObject was already copied during this run.
     */
    public static RealmSessionDetail copy(Realm realm, RealmSessionDetail newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmSessionDetail) cachedRealmObject;
        } else {
            // The row is created with its primary key value up front, since the table is keyed on
            // otherUserId.
            RealmSessionDetail realmObject = realm.createObject(RealmSessionDetail.class, ((RealmSessionDetailRealmProxyInterface) newObject).realmGet$otherUserId());
            // Caching before the user link is copied means a cycle that leads back to newObject
            // resolves to this new row rather than recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$otherUserId(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$otherUserId());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$userFromId(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$userFromId());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$userToId(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$userToId());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$type(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$type());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$unreadCount(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$unreadCount());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$friendState(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$friendState());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$fromSystem(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$fromSystem());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$gid(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$gid());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$groupMemberCount(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$groupMemberCount());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$useAvatar(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$useAvatar());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$remind(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$remind());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$groupChatId(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$groupChatId());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$reply(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$reply());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$readed(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$readed());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$createTime(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$createTime());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$id(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$id());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$localId(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$localId());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$content(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$content());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$groupAvatar(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$groupAvatar());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$groupName(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$groupName());
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$groupFromNick(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$groupFromNick());

            // The linked user reuses an already copied counterpart if one is cached; otherwise it
            // goes through RealmUserRealmProxy.copyOrUpdate with the same update flag. A null user
            // clears the link.
            RealmUser userObj = ((RealmSessionDetailRealmProxyInterface) newObject).realmGet$user();
            if (userObj != null) {
                RealmUser cacheuser = (RealmUser) cache.get(userObj);
                if (cacheuser != null) {
                    ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$user(cacheuser);
                } else {
                    ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$user(RealmUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$user(null);
            }
            return realmObject;
        }
    }

    /**
     * Writes the object as a new row straight through native table calls, without creating a
     * proxy, and returns the row index. A row with the same key already present causes
     * throwDuplicatePrimaryKeyException. The cache maps each inserted object to its row index so
     * links to it reuse that row.
     */
    public static long insert(Realm realm, RealmSessionDetail object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmSessionDetail.class);
        // The native pointer and column info are fetched once and used for every column write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        RealmSessionDetailColumnInfo columnInfo = (RealmSessionDetailColumnInfo) realm.schema.getColumnInfo(RealmSessionDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = null;
        // The int key is autoboxed so it can be passed to throwDuplicatePrimaryKeyException if a
        // row already holds it.
        primaryKeyValue = ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId();
        if (primaryKeyValue != null) {
            // rowIndex briefly holds the key value widened to long, and is then replaced by the
            // lookup result: for otherUserId 42 it holds 42, then the matching row position or
            // NO_MATCH.
            rowIndex = ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId();
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, rowIndex);
        }
        // Object with PK doesn't exist, add it.
        if (rowIndex == Table.NO_MATCH) {
            // Appends one empty row and returns its index. The key is written immediately so the
            // row is keyed before the other columns are filled.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId());
            }
        } else {
            // A matching row means the key is already taken, and insert does not overwrite it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the user is inserted, so a chain of links that returns to this object
        // finds its row index instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.userFromIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$userFromId());
        Table.nativeSetLong(tableNativePtr, columnInfo.userToIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$userToId());
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$type());
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$unreadCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.friendStateIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$friendState());
        Table.nativeSetLong(tableNativePtr, columnInfo.fromSystemIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$fromSystem());
        Table.nativeSetLong(tableNativePtr, columnInfo.gidIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$gid());
        Table.nativeSetLong(tableNativePtr, columnInfo.groupMemberCountIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupMemberCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.useAvatarIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$useAvatar());
        Table.nativeSetLong(tableNativePtr, columnInfo.remindIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$remind());
        Table.nativeSetLong(tableNativePtr, columnInfo.groupChatIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupChatId());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.replyIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$reply());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readedIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$readed());
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$createTime());
        // Null strings are skipped, so those columns keep whatever value the new row started with.
        // insertOrUpdate writes explicit nulls instead.
        String realmGet$id = ((RealmSessionDetailRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
        }
        String realmGet$localId = ((RealmSessionDetailRealmProxyInterface) object).realmGet$localId();
        if (realmGet$localId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIdIndex, rowIndex, realmGet$localId);
        }
        String realmGet$content = ((RealmSessionDetailRealmProxyInterface) object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
        }
        String realmGet$groupAvatar = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupAvatar();
        if (realmGet$groupAvatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupAvatarIndex, rowIndex, realmGet$groupAvatar);
        }
        String realmGet$groupName = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName);
        }
        String realmGet$groupFromNick = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupFromNick();
        if (realmGet$groupFromNick != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupFromNickIndex, rowIndex, realmGet$groupFromNick);
        }

        // Links to the user's row, reusing a cached row index or inserting the user first. With no
        // user the link is not written.
        RealmUser userObj = ((RealmSessionDetailRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = RealmUserRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        }
        return rowIndex;
    }

    /**
     * Inserts a sequence of objects, resolving the table, native pointer, column info and key
     * column once for all of them. Objects already in the cache are skipped, so one object
     * appearing twice in the iterator, or one inserted earlier through a link, is written only
     * once and does not hit the duplicate-key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmSessionDetail.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmSessionDetailColumnInfo columnInfo = (RealmSessionDetailColumnInfo) realm.schema.getColumnInfo(RealmSessionDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmSessionDetail object = null;
        while (objects.hasNext()) {
            object = (RealmSessionDetail) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = null;
                primaryKeyValue = ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId();
                if (primaryKeyValue != null) {
                    rowIndex = ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId();
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, rowIndex);
                }
                // Object with PK doesn't exist, add it.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId());
                    }
                } else {
                    // A key already present in the table aborts the batch with the duplicate-key
                    // exception; rows written earlier in the loop remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userFromIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$userFromId());
                Table.nativeSetLong(tableNativePtr, columnInfo.userToIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$userToId());
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$type());
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$unreadCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.friendStateIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$friendState());
                Table.nativeSetLong(tableNativePtr, columnInfo.fromSystemIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$fromSystem());
                Table.nativeSetLong(tableNativePtr, columnInfo.gidIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$gid());
                Table.nativeSetLong(tableNativePtr, columnInfo.groupMemberCountIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupMemberCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.useAvatarIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$useAvatar());
                Table.nativeSetLong(tableNativePtr, columnInfo.remindIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$remind());
                Table.nativeSetLong(tableNativePtr, columnInfo.groupChatIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupChatId());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.replyIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$reply());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.readedIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$readed());
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$createTime());
                String realmGet$id = ((RealmSessionDetailRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
                }
                String realmGet$localId = ((RealmSessionDetailRealmProxyInterface) object).realmGet$localId();
                if (realmGet$localId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localIdIndex, rowIndex, realmGet$localId);
                }
                String realmGet$content = ((RealmSessionDetailRealmProxyInterface) object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
                }
                String realmGet$groupAvatar = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupAvatar();
                if (realmGet$groupAvatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupAvatarIndex, rowIndex, realmGet$groupAvatar);
                }
                String realmGet$groupName = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName);
                }
                String realmGet$groupFromNick = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupFromNick();
                if (realmGet$groupFromNick != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupFromNickIndex, rowIndex, realmGet$groupFromNick);
                }

                RealmUser userObj = ((RealmSessionDetailRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = RealmUserRealmProxy.insert(realm, userObj, cache);
                    }
                    table.setLink(columnInfo.userIndex, rowIndex, cacheuser);
                }
            }
        }
    }

    /**
     * Writes the object into the row holding its key, adding a row only when none exists, and
     * returns the row index. Unlike insert, every column is written, with nulls stored explicitly
     * and the link cleared when there is no user, so the row ends up matching the object. A row 42
     * whose content held text gets null content when the object's content is null.
     */
    public static long insertOrUpdate(Realm realm, RealmSessionDetail object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmSessionDetail.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmSessionDetailColumnInfo columnInfo = (RealmSessionDetailColumnInfo) realm.schema.getColumnInfo(RealmSessionDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = null;
        primaryKeyValue = ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId();
        if (primaryKeyValue != null) {
            rowIndex = ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId();
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, rowIndex);
        }
        // Object with PK doesn't exist, add it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId());
            }
        }
        // Cached before the link is written, as in insert, so cycles through the user resolve to
        // this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.userFromIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$userFromId());
        Table.nativeSetLong(tableNativePtr, columnInfo.userToIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$userToId());
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$type());
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$unreadCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.friendStateIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$friendState());
        Table.nativeSetLong(tableNativePtr, columnInfo.fromSystemIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$fromSystem());
        Table.nativeSetLong(tableNativePtr, columnInfo.gidIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$gid());
        Table.nativeSetLong(tableNativePtr, columnInfo.groupMemberCountIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupMemberCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.useAvatarIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$useAvatar());
        Table.nativeSetLong(tableNativePtr, columnInfo.remindIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$remind());
        Table.nativeSetLong(tableNativePtr, columnInfo.groupChatIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupChatId());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.replyIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$reply());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readedIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$readed());
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$createTime());
        String realmGet$id = ((RealmSessionDetailRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
        } else {
            // Clears any old string left in a reused row; skipping this step would keep the stale
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex);
        }
        String realmGet$localId = ((RealmSessionDetailRealmProxyInterface) object).realmGet$localId();
        if (realmGet$localId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIdIndex, rowIndex, realmGet$localId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIdIndex, rowIndex);
        }
        String realmGet$content = ((RealmSessionDetailRealmProxyInterface) object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex);
        }
        String realmGet$groupAvatar = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupAvatar();
        if (realmGet$groupAvatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupAvatarIndex, rowIndex, realmGet$groupAvatar);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupAvatarIndex, rowIndex);
        }
        String realmGet$groupName = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex);
        }
        String realmGet$groupFromNick = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupFromNick();
        if (realmGet$groupFromNick != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupFromNickIndex, rowIndex, realmGet$groupFromNick);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupFromNickIndex, rowIndex);
        }

        RealmUser userObj = ((RealmSessionDetailRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                // The linked user is upserted as well, not plainly inserted, so an existing user
                // row with the same key is updated instead of raising a duplicate error.
                cacheuser = RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        } else {
            // Clears a link that a reused row may still hold.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The loop body repeats the single-object steps, and objects
     * already in the cache are skipped so each is written at most once per run.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmSessionDetail.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmSessionDetailColumnInfo columnInfo = (RealmSessionDetailColumnInfo) realm.schema.getColumnInfo(RealmSessionDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmSessionDetail object = null;
        while (objects.hasNext()) {
            object = (RealmSessionDetail) objects.next();
            // Uses containsKey rather than get, because the value stored for an object is a row
            // index, not a proxy.
            if(!cache.containsKey(object)) {
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = null;
                primaryKeyValue = ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId();
                if (primaryKeyValue != null) {
                    rowIndex = ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId();
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, rowIndex);
                }
                // Object with PK doesn't exist, add it.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$otherUserId());
                    }
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userFromIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$userFromId());
                Table.nativeSetLong(tableNativePtr, columnInfo.userToIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$userToId());
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$type());
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$unreadCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.friendStateIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$friendState());
                Table.nativeSetLong(tableNativePtr, columnInfo.fromSystemIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$fromSystem());
                Table.nativeSetLong(tableNativePtr, columnInfo.gidIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$gid());
                Table.nativeSetLong(tableNativePtr, columnInfo.groupMemberCountIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupMemberCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.useAvatarIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$useAvatar());
                Table.nativeSetLong(tableNativePtr, columnInfo.remindIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$remind());
                Table.nativeSetLong(tableNativePtr, columnInfo.groupChatIdIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupChatId());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.replyIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$reply());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.readedIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$readed());
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmSessionDetailRealmProxyInterface) object).realmGet$createTime());
                String realmGet$id = ((RealmSessionDetailRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex);
                }
                String realmGet$localId = ((RealmSessionDetailRealmProxyInterface) object).realmGet$localId();
                if (realmGet$localId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localIdIndex, rowIndex, realmGet$localId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localIdIndex, rowIndex);
                }
                String realmGet$content = ((RealmSessionDetailRealmProxyInterface) object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex);
                }
                String realmGet$groupAvatar = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupAvatar();
                if (realmGet$groupAvatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupAvatarIndex, rowIndex, realmGet$groupAvatar);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupAvatarIndex, rowIndex);
                }
                String realmGet$groupName = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex);
                }
                String realmGet$groupFromNick = ((RealmSessionDetailRealmProxyInterface) object).realmGet$groupFromNick();
                if (realmGet$groupFromNick != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupFromNickIndex, rowIndex, realmGet$groupFromNick);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupFromNickIndex, rowIndex);
                }

                RealmUser userObj = ((RealmSessionDetailRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, following links only up to maxDepth. Returns null for a null
     * object or when currentDepth exceeds maxDepth, so with maxDepth 0 the copy gets a null user,
     * and with maxDepth 1 the user is copied but its own links are cut at depth 2. The cache
     * records the shallowest depth at which each object was copied.
     */
    public static RealmSessionDetail createDetachedCopy(RealmSessionDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmSessionDetail unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmSessionDetail)cachedObject.object;
            } else {
                unmanagedObject = (RealmSessionDetail)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Caching the new object before its fields are filled lets a link back to this row
            // resolve to the same copy instead of recursing again.
            unmanagedObject = new RealmSessionDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$otherUserId(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$otherUserId());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$userFromId(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$userFromId());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$userToId(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$userToId());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$type(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$type());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$unreadCount(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$unreadCount());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$friendState(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$friendState());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$fromSystem(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$fromSystem());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$gid(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$gid());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$groupMemberCount(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$groupMemberCount());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$useAvatar(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$useAvatar());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$remind(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$remind());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$groupChatId(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$groupChatId());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$reply(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$reply());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$readed(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$readed());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$createTime(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$createTime());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$id(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$id());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$localId(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$localId());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$content(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$content());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$groupAvatar(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$groupAvatar());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$groupName(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$groupName());
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$groupFromNick(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$groupFromNick());

        // Deep copy of user
        ((RealmSessionDetailRealmProxyInterface) unmanagedObject).realmSet$user(RealmUserRealmProxy.createDetachedCopy(((RealmSessionDetailRealmProxyInterface) realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));

        // Returns the refilled cached object or the new one; callers holding the earlier reference
        // see the refreshed fields.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject except otherUserId, which
     * was used to find this row and so already matches. The linked user is reused from the cache,
     * or copied with update forced to true; a null user clears the link.
     */
    static RealmSessionDetail update(Realm realm, RealmSessionDetail realmObject, RealmSessionDetail newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$userFromId(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$userFromId());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$userToId(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$userToId());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$type(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$type());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$unreadCount(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$unreadCount());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$friendState(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$friendState());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$fromSystem(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$fromSystem());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$gid(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$gid());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$groupMemberCount(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$groupMemberCount());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$useAvatar(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$useAvatar());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$remind(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$remind());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$groupChatId(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$groupChatId());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$reply(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$reply());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$readed(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$readed());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$createTime(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$createTime());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$id(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$id());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$localId(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$localId());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$content(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$content());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$groupAvatar(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$groupAvatar());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$groupName(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$groupName());
        ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$groupFromNick(((RealmSessionDetailRealmProxyInterface) newObject).realmGet$groupFromNick());
        // The user link is resolved against the cache first, so a user already brought into this
        // Realm in this run is not copied twice.
        RealmUser userObj = ((RealmSessionDetailRealmProxyInterface) newObject).realmGet$user();
        if (userObj != null) {
            RealmUser cacheuser = (RealmUser) cache.get(userObj);
            if (cacheuser != null) {
                ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$user(cacheuser);
            } else {
                ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$user(RealmUserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            ((RealmSessionDetailRealmProxyInterface) realmObject).realmSet$user(null);
        }
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Describes a valid object as RealmSessionDetail =
     * [{otherUserId:7},{userFromId:...},...,{user:null}]. The linked user appears only as the word
     * RealmUser, so its row is not read field by field and cycles cannot recurse. An invalid
     * object gives Invalid object, since reading its row would fail.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSessionDetail = [");
        stringBuilder.append("{otherUserId:");
        stringBuilder.append(realmGet$otherUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userFromId:");
        stringBuilder.append(realmGet$userFromId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userToId:");
        stringBuilder.append(realmGet$userToId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unreadCount:");
        stringBuilder.append(realmGet$unreadCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{friendState:");
        stringBuilder.append(realmGet$friendState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromSystem:");
        stringBuilder.append(realmGet$fromSystem());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gid:");
        stringBuilder.append(realmGet$gid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupMemberCount:");
        stringBuilder.append(realmGet$groupMemberCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useAvatar:");
        stringBuilder.append(realmGet$useAvatar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remind:");
        stringBuilder.append(realmGet$remind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupChatId:");
        stringBuilder.append(realmGet$groupChatId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reply:");
        stringBuilder.append(realmGet$reply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readed:");
        stringBuilder.append(realmGet$readed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // Null strings appear as the text null, the same form used for an empty link.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localId:");
        stringBuilder.append(realmGet$localId() != null ? realmGet$localId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupAvatar:");
        stringBuilder.append(realmGet$groupAvatar() != null ? realmGet$groupAvatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupFromNick:");
        stringBuilder.append(realmGet$groupFromNick() != null ? realmGet$groupFromNick() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        // Only presence of the link is shown, not the user's fields.
        stringBuilder.append(realmGet$user() != null ? "RealmUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static methods and other proxies access to this object's Realm and row, for
     * example for the same-Realm check in realmSet$user.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: Realm path, table name and row index.
     * Equal proxies therefore hash alike, while field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves: for row index 4294967297
        // the high half is 1, the XOR gives 4294967296, and the int cast yields 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name,
     * same row index. Field values are not compared. The exact class test means a plain unmanaged
     * RealmSessionDetail never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmSessionDetailRealmProxy aRealmSessionDetail = (RealmSessionDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmSessionDetail.proxyState.getRealm$realm().getPath();
        // Compares paths in a null-safe way: two null paths match, and a null path never matches a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmSessionDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; with equal path and table it decides the result.
        if (proxyState.getRow$realm().getIndex() != aRealmSessionDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
