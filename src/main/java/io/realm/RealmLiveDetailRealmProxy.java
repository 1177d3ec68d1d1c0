/*
 * Maps the RealmLiveDetail model onto a Realm table named class_RealmLiveDetail. Each proxy
 * instance is bound to one table row and reads or writes its 17 columns through indices held in a
 * RealmLiveDetailColumnInfo. Static helpers create or check the table, build managed objects from
 * a JSONObject or a JsonReader, copy unmanaged objects into a Realm, bulk-insert rows through
 * native Table calls, and build unmanaged copies down to a depth limit. The one link column, to
 * RealmUser, is handled by delegating to RealmUserRealmProxy. The copy, insert and detach paths
 * share an identity cache so a source object is written only once. A proxy's ProxyState must
 * receive its realm and row before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvaro.jufun.data.api.response.realm.RealmLiveDetail;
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
 * Stands in for RealmLiveDetail when an object is managed. Every realmGet$/realmSet$ override goes
 * to the bound row instead of Java fields, so values live only in the Realm file.
 */
public class RealmLiveDetailRealmProxy extends RealmLiveDetail
    implements RealmObjectProxy, RealmLiveDetailRealmProxyInterface {

    /**
     * Holds the column index of each of the 17 persisted fields, looked up by name in one table.
     * The indices are final, so an instance describes one table layout and is rebuilt if the
     * layout changes.
     */
    static final class RealmLiveDetailColumnInfo extends ColumnInfo {

        /**
         * Primary-key column; initTable puts a search index on it, and copyOrUpdate and insert
         * look rows up by it.
         */
        public final long idIndex;
        public final long roomIdIndex;
        public final long gameIdIndex;
        public final long roomOwnerIdIndex;
        public final long roomDescriptionIndex;
        public final long roomCoverUrlIndex;
        public final long cacheLiveVideoIndex;
        public final long liveStatusIndex;
        public final long userCommentCountIndex;
        public final long userCountIndex;
        public final long likeCountIndex;
        public final long createTimeIndex;
        public final long updateTimeIndex;
        /**
         * Column of type OBJECT whose values are row indices in class_RealmUser, not copies of the
         * user data.
         */
        public final long userBasicInfoIndex;
        public final long ownerVideoUrlIndex;
        public final long roomTypeIndex;
        public final long isNonemanIndex;

        /**
         * Resolves each field's column by name in the given table, using the path to report
         * errors. The same name-to-index pairs are then handed to the base class as a map.
         */
        RealmLiveDetailColumnInfo(String path, Table table) {
            // Sized for the 17 entries put below, one per persisted field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);

            // Each lookup goes through getValidColumnIndex with the class name and field name. The
            // names used here must match those in initTable and FIELD_NAMES, or the accessors
            // would address the wrong column.
            this.idIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "id");
            indicesMap.put("id", this.idIndex);

            this.roomIdIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "roomId");
            indicesMap.put("roomId", this.roomIdIndex);

            this.gameIdIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "gameId");
            indicesMap.put("gameId", this.gameIdIndex);

            this.roomOwnerIdIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "roomOwnerId");
            indicesMap.put("roomOwnerId", this.roomOwnerIdIndex);

            this.roomDescriptionIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "roomDescription");
            indicesMap.put("roomDescription", this.roomDescriptionIndex);

            this.roomCoverUrlIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "roomCoverUrl");
            indicesMap.put("roomCoverUrl", this.roomCoverUrlIndex);

            this.cacheLiveVideoIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "cacheLiveVideo");
            indicesMap.put("cacheLiveVideo", this.cacheLiveVideoIndex);

            this.liveStatusIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "liveStatus");
            indicesMap.put("liveStatus", this.liveStatusIndex);

            this.userCommentCountIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "userCommentCount");
            indicesMap.put("userCommentCount", this.userCommentCountIndex);

            this.userCountIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "userCount");
            indicesMap.put("userCount", this.userCountIndex);

            this.likeCountIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "likeCount");
            indicesMap.put("likeCount", this.likeCountIndex);

            this.createTimeIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "createTime");
            indicesMap.put("createTime", this.createTimeIndex);

            this.updateTimeIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "updateTime");
            indicesMap.put("updateTime", this.updateTimeIndex);

            this.userBasicInfoIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "userBasicInfo");
            indicesMap.put("userBasicInfo", this.userBasicInfoIndex);

            this.ownerVideoUrlIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "ownerVideoUrl");
            indicesMap.put("ownerVideoUrl", this.ownerVideoUrlIndex);

            this.roomTypeIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "roomType");
            indicesMap.put("roomType", this.roomTypeIndex);

            this.isNonemanIndex = getValidColumnIndex(path, table, "RealmLiveDetail", "isNoneman");
            indicesMap.put("isNoneman", this.isNonemanIndex);

            // Registers the name map with ColumnInfo so code that knows only a field name can find
            // its column index.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared, read-only index table used by every accessor of this proxy; it is cast from the
     * generic ColumnInfo passed to the constructor.
     */
    private final RealmLiveDetailColumnInfo columnInfo;
    /**
     * Carries the Realm instance and row that this proxy is bound to. Both start unset and are
     * filled in by the code that creates the proxy.
     */
    private final ProxyState proxyState;

    /**
     * Persisted field names in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("roomId");
        fieldNames.add("gameId");
        fieldNames.add("roomOwnerId");
        fieldNames.add("roomDescription");
        fieldNames.add("roomCoverUrl");
        fieldNames.add("cacheLiveVideo");
        fieldNames.add("liveStatus");
        fieldNames.add("userCommentCount");
        fieldNames.add("userCount");
        fieldNames.add("likeCount");
        fieldNames.add("createTime");
        fieldNames.add("updateTime");
        fieldNames.add("userBasicInfo");
        fieldNames.add("ownerVideoUrl");
        fieldNames.add("roomType");
        fieldNames.add("isNoneman");
        // Wrapped so callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the column info and an empty ProxyState. As createOrUpdateUsingJsonObject and
     * copyOrUpdate show, the caller must then set the realm and row before any realmGet$ or
     * realmSet$ call, or the accessors have nothing to read from.
     */
    RealmLiveDetailRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmLiveDetailColumnInfo) columnInfo;
        this.proxyState = new ProxyState<RealmLiveDetail>(RealmLiveDetail.class, this);
    }

    /**
     * Reads the primary key straight from the bound row rather than from an inherited field.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Each accessor first asks the owning Realm to confirm it is still usable on this thread.
        // Only after that passes does it touch the native row.
        proxyState.getRealm$realm().checkIfValid();
        // Realm stores integers as long. The value is narrowed to int, which keeps it exactly for
        // any value that a realmSet$ call with an int put there.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes the key column directly. Changing the id of a managed row changes which row later
     * primary-key lookups find.
     */
    @Override
    public void realmSet$id(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long for storage; 42 is stored as 42L and read back as 42.
        proxyState.getRow$realm().setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Strings come back as stored. A null cell returns null because the string columns are created
     * nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$roomId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    /**
     * String setters split null from non-null because a null value must go through setNull rather
     * than setString.
     */
    @Override
    public void realmSet$roomId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Writing null clears the cell. initTable creates this column as nullable, and
        // validateTable insists on that, so this is allowed.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roomIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$gameId() {
        // Integer getters other than the key follow the same pattern: a validity check, then a
        // long read narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.gameIdIndex);
    }

    @Override
    public void realmSet$gameId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gameIdIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$roomOwnerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.roomOwnerIdIndex);
    }

    @Override
    public void realmSet$roomOwnerId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.roomOwnerIdIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$roomDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomDescriptionIndex);
    }

    @Override
    public void realmSet$roomDescription(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roomDescriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$roomCoverUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomCoverUrlIndex);
    }

    @Override
    public void realmSet$roomCoverUrl(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomCoverUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roomCoverUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cacheLiveVideo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cacheLiveVideoIndex);
    }

    @Override
    public void realmSet$cacheLiveVideo(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cacheLiveVideoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cacheLiveVideoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$liveStatus() {
        // Same int read as the other integer columns; the column is never nullable, so a value is
        // always present.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.liveStatusIndex);
    }

    @Override
    public void realmSet$liveStatus(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.liveStatusIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$userCommentCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userCommentCountIndex);
    }

    @Override
    public void realmSet$userCommentCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userCommentCountIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$userCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userCountIndex);
    }

    @Override
    public void realmSet$userCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userCountIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$likeCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likeCountIndex);
    }

    @Override
    public void realmSet$likeCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likeCountIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        // createTime is a long field, so the stored value is returned without narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(long value) {
        proxyState.getRealm$realm().checkIfValid();
        // The long is stored as is; any long value fits the INTEGER column.
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Read the same way as createTime, with no narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateTimeIndex);
    }

    @Override
    public void realmSet$updateTime(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateTimeIndex, (long) value);
    }

    /**
     * Turns the stored link into a RealmUser proxy on the same Realm, or into null when the link
     * is empty.
     */
    @Override
    public RealmUser realmGet$userBasicInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is reported as null before any attempt is made to resolve a target row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userBasicInfoIndex)) {
            return null;
        }
        // The link cell holds a row index in class_RealmUser. realm.get wraps that row in a
        // managed RealmUser object.
        return proxyState.getRealm$realm().get(RealmUser.class, proxyState.getRow$realm().getLink(columnInfo.userBasicInfoIndex));
    }

    /**
     * Stores a link to an existing managed RealmUser row. Unmanaged objects must first be copied
     * in, as copy and update do through RealmUserRealmProxy.copyOrUpdate.
     */
    @Override
    public void realmSet$userBasicInfo(RealmUser value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link; the RealmUser row it pointed to is not deleted.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userBasicInfoIndex);
            return;
        }
        // Rejects users that fail RealmObject.isValid before the cast to RealmObjectProxy below.
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares Realm instances by identity. A row index from another Realm instance would
        // point at an unrelated row in this file.
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored, so the link follows that row and not the Java
        // object.
        proxyState.getRow$realm().setLink(columnInfo.userBasicInfoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ownerVideoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ownerVideoUrlIndex);
    }

    @Override
    public void realmSet$ownerVideoUrl(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ownerVideoUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ownerVideoUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$roomType() {
        proxyState.getRealm$realm().checkIfValid();
        // roomType is read as a narrowed int like the other non-key integer columns.
        return (int) proxyState.getRow$realm().getLong(columnInfo.roomTypeIndex);
    }

    @Override
    public void realmSet$roomType(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.roomTypeIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$isNoneman() {
        proxyState.getRealm$realm().checkIfValid();
        // isNoneman is an int column and is read like the other counters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isNonemanIndex);
    }

    @Override
    public void realmSet$isNoneman(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isNonemanIndex, (long) value);
    }

    /**
     * Creates class_RealmLiveDetail with all 17 columns on first use, or returns the table as it
     * already exists. It does not compare an existing table with this layout; validateTable does
     * that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // All columns, the index and the primary key are added only on this branch, for a table
        // that did not exist yet.
        if (!transaction.hasTable("class_RealmLiveDetail")) {
            Table table = transaction.getTable("class_RealmLiveDetail");
            // Java primitive fields become non-nullable INTEGER columns; the third argument is the
            // nullable flag.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            // String fields become nullable columns, matching the null branches in the string
            // setters.
            table.addColumn(RealmFieldType.STRING, "roomId", true);
            table.addColumn(RealmFieldType.INTEGER, "gameId", false);
            table.addColumn(RealmFieldType.INTEGER, "roomOwnerId", false);
            table.addColumn(RealmFieldType.STRING, "roomDescription", true);
            table.addColumn(RealmFieldType.STRING, "roomCoverUrl", true);
            table.addColumn(RealmFieldType.STRING, "cacheLiveVideo", true);
            table.addColumn(RealmFieldType.INTEGER, "liveStatus", false);
            table.addColumn(RealmFieldType.INTEGER, "userCommentCount", false);
            table.addColumn(RealmFieldType.INTEGER, "userCount", false);
            table.addColumn(RealmFieldType.INTEGER, "likeCount", false);
            table.addColumn(RealmFieldType.INTEGER, "createTime", false);
            table.addColumn(RealmFieldType.INTEGER, "updateTime", false);
            // The link column below needs its target table to exist, so the RealmUser table is
            // created first if needed.
            if (!transaction.hasTable("class_RealmUser")) {
                RealmUserRealmProxy.initTable(transaction);
            }
            // Declares userBasicInfo as a link column whose target is class_RealmUser.
            table.addColumnLink(RealmFieldType.OBJECT, "userBasicInfo", transaction.getTable("class_RealmUser"));
            table.addColumn(RealmFieldType.STRING, "ownerVideoUrl", true);
            table.addColumn(RealmFieldType.INTEGER, "roomType", false);
            table.addColumn(RealmFieldType.INTEGER, "isNoneman", false);
            // Indexes id and makes it the primary key. Both are required later by validateTable
            // and used for lookups in copyOrUpdate and insert.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned unchanged, whatever columns it has.
        return transaction.getTable("class_RealmLiveDetail");
    }

    /**
     * Checks that an existing table matches this model field by field. It throws
     * RealmMigrationNeededException on the first mismatch, or returns the resolved column info.
     */
    public static RealmLiveDetailColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmLiveDetail")) {
            // A missing table means the file's schema predates this class.
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RealmLiveDetail' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmLiveDetail");
        // Checks the column count exactly, so an extra column fails here just like a missing one.
        if (table.getColumnCount() != 17) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 17 but was " + table.getColumnCount());
        }
        // Builds a name-to-type map from the 17 columns so each field check below can look up its
        // type by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 17; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolves the column indices now because the nullability, primary key and link checks
        // below need them.
        final RealmLiveDetailColumnInfo columnInfo = new RealmLiveDetailColumnInfo(transaction.getPath(), table);

        // The id checks run in order: column present, INTEGER type, no nulls stored, primary key,
        // search index.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Only a nullable id column that actually holds a null fails here. findFirstNull returns
        // -1 when there is none. This failure is an IllegalStateException, not a migration
        // exception.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The table's primary key must be the id column itself; for example, a key on roomId would
        // fail here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The id column must carry a search index, matching what initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("roomId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'roomId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roomId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'roomId' in existing Realm file.");
        }
        // String fields must be nullable in the file; a required string column fails because the
        // Java field allows null.
        if (!table.isColumnNullable(columnInfo.roomIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'roomId' is required. Either set @Required to field 'roomId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gameId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gameId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'gameId' in existing Realm file.");
        }
        // Primitive int fields must not be nullable, since a null could not be read into an int.
        if (table.isColumnNullable(columnInfo.gameIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'gameId' does support null values in the existing Realm file. Use corresponding boxed type for field 'gameId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("roomOwnerId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'roomOwnerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roomOwnerId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'roomOwnerId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.roomOwnerIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'roomOwnerId' does support null values in the existing Realm file. Use corresponding boxed type for field 'roomOwnerId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("roomDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'roomDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roomDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'roomDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.roomDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'roomDescription' is required. Either set @Required to field 'roomDescription' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("roomCoverUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'roomCoverUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roomCoverUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'roomCoverUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.roomCoverUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'roomCoverUrl' is required. Either set @Required to field 'roomCoverUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cacheLiveVideo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cacheLiveVideo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cacheLiveVideo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cacheLiveVideo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cacheLiveVideoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cacheLiveVideo' is required. Either set @Required to field 'cacheLiveVideo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("liveStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'liveStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("liveStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'liveStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.liveStatusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'liveStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'liveStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userCommentCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userCommentCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userCommentCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userCommentCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userCommentCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userCommentCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'userCommentCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'userCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("likeCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'likeCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("likeCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'likeCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.likeCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'likeCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'likeCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            // long fields share the INTEGER column type with int fields; only the text of the
            // message differs.
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'createTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updateTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'updateTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updateTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updateTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'updateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userBasicInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userBasicInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The link column must be of type OBJECT before its target table is checked.
        if (columnTypes.get("userBasicInfo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmUser' for field 'userBasicInfo'");
        }
        // The link target table must exist in the file.
        if (!transaction.hasTable("class_RealmUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmUser' for field 'userBasicInfo'");
        }
        Table userBasicInfoTable = transaction.getTable("class_RealmUser");
        // Compares the stored link target with class_RealmUser by schema, not by name alone.
        if (!table.getLinkTarget(columnInfo.userBasicInfoIndex).hasSameSchema(userBasicInfoTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'userBasicInfo': '" + table.getLinkTarget(columnInfo.userBasicInfoIndex).getName() + "' expected - was '" + userBasicInfoTable.getName() + "'");
        }
        if (!columnTypes.containsKey("ownerVideoUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ownerVideoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ownerVideoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ownerVideoUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ownerVideoUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ownerVideoUrl' is required. Either set @Required to field 'ownerVideoUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("roomType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'roomType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roomType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'roomType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.roomTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'roomType' does support null values in the existing Realm file. Use corresponding boxed type for field 'roomType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isNoneman")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isNoneman' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isNoneman") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'isNoneman' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isNonemanIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isNoneman' does support null values in the existing Realm file. Use corresponding boxed type for field 'isNoneman' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed; the caller uses these indices to build proxies.
        return columnInfo;
    }

    /**
     * Internal table name used by initTable, validateTable and getTable; the class name is
     * prefixed with "class_".
     */
    public static String getTableName() {
        return "class_RealmLiveDetail";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a managed RealmLiveDetail from a JSONObject. With update true it first reuses an
     * existing row whose id matches. Only keys present in the JSON are written; absent keys leave
     * the row's current or default values.
     */
    @SuppressWarnings("cast")
    public static RealmLiveDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmLiveDetail obj = null;
        // Update mode finds an existing row by primary key, using the key column reported by the
        // table.
        if (update) {
            Table table = realm.getTable(RealmLiveDetail.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A missing or null id skips the lookup, leaving rowIndex at -1, so a new object is
            // created below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // A match is wrapped in a new proxy bound to that row and realm, without creating
            // anything.
            if (rowIndex != -1L) {
                obj = new RealmLiveDetailRealmProxy(realm.schema.getColumnInfo(RealmLiveDetail.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // With no reused row, a new object is created with the primary key taken from the JSON
        // when the key is present.
        if (obj == null) {
            // Three cases: id absent, id null, or id numeric. Only the numeric case passes a key
            // value to createObject.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (RealmLiveDetailRealmProxy) realm.createObject(RealmLiveDetail.class, null);
                } else {
                    obj = (RealmLiveDetailRealmProxy) realm.createObject(RealmLiveDetail.class, json.getInt("id"));
                }
            } else {
                obj = (RealmLiveDetailRealmProxy) realm.createObject(RealmLiveDetail.class);
            }
        }
        // Writes id again on the chosen object. A JSON null id is rejected here with
        // IllegalArgumentException, because the column cannot hold null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        // For nullable string fields, JSON null clears the value while an absent key leaves it
        // untouched.
        if (json.has("roomId")) {
            if (json.isNull("roomId")) {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomId(null);
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomId((String) json.getString("roomId"));
            }
        }
        // Non-nullable numeric fields reject JSON null with IllegalArgumentException rather than
        // storing a default such as 0.
        if (json.has("gameId")) {
            if (json.isNull("gameId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gameId' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$gameId((int) json.getInt("gameId"));
            }
        }
        if (json.has("roomOwnerId")) {
            if (json.isNull("roomOwnerId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomOwnerId' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomOwnerId((int) json.getInt("roomOwnerId"));
            }
        }
        if (json.has("roomDescription")) {
            if (json.isNull("roomDescription")) {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomDescription(null);
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomDescription((String) json.getString("roomDescription"));
            }
        }
        if (json.has("roomCoverUrl")) {
            if (json.isNull("roomCoverUrl")) {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomCoverUrl(null);
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomCoverUrl((String) json.getString("roomCoverUrl"));
            }
        }
        if (json.has("cacheLiveVideo")) {
            if (json.isNull("cacheLiveVideo")) {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$cacheLiveVideo(null);
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$cacheLiveVideo((String) json.getString("cacheLiveVideo"));
            }
        }
        if (json.has("liveStatus")) {
            if (json.isNull("liveStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'liveStatus' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$liveStatus((int) json.getInt("liveStatus"));
            }
        }
        if (json.has("userCommentCount")) {
            if (json.isNull("userCommentCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userCommentCount' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$userCommentCount((int) json.getInt("userCommentCount"));
            }
        }
        if (json.has("userCount")) {
            if (json.isNull("userCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userCount' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$userCount((int) json.getInt("userCount"));
            }
        }
        if (json.has("likeCount")) {
            if (json.isNull("likeCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$likeCount((int) json.getInt("likeCount"));
            }
        }
        if (json.has("createTime")) {
            // createTime is read with getLong, so values beyond the int range are kept.
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$updateTime((long) json.getLong("updateTime"));
            }
        }
        // A JSON null clears the link; a nested object becomes or updates a RealmUser row.
        if (json.has("userBasicInfo")) {
            if (json.isNull("userBasicInfo")) {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$userBasicInfo(null);
            } else {
                // The nested user is handled by its own proxy with the same update flag, so in
                // update mode an existing user with a matching key can be reused.
                RealmUser userBasicInfoObj = RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userBasicInfo"), update);
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$userBasicInfo(userBasicInfoObj);
            }
        }
        if (json.has("ownerVideoUrl")) {
            if (json.isNull("ownerVideoUrl")) {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$ownerVideoUrl(null);
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$ownerVideoUrl((String) json.getString("ownerVideoUrl"));
            }
        }
        if (json.has("roomType")) {
            if (json.isNull("roomType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomType' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomType((int) json.getInt("roomType"));
            }
        }
        if (json.has("isNoneman")) {
            if (json.isNull("isNoneman")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNoneman' to null.");
            } else {
                ((RealmLiveDetailRealmProxyInterface) obj).realmSet$isNoneman((int) json.getInt("isNoneman"));
            }
        }
        // The result is managed and bound to realm; the caller is responsible for the write
        // transaction.
        return obj;
    }

    /**
     * Builds a new managed RealmLiveDetail from the next JSON object in the stream, reading keys
     * in whatever order they appear. Unlike the JSONObject variant, it has no update mode and
     * always creates a new object.
     */
    @SuppressWarnings("cast")
    public static RealmLiveDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any key is read, so no primary key value is passed here; id
        // is set only if the stream contains it.
        RealmLiveDetail obj = realm.createObject(RealmLiveDetail.class);
        // Consumes the opening brace; the loop then reads name and value pairs until the object
        // ends.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek inspects the next token without consuming it. The null token is then
                // consumed with skipValue before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("roomId")) {
                // For nullable strings, the null token is consumed and the field is cleared so the
                // reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomId(null);
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomId((String) reader.nextString());
                }
            } else if (name.equals("gameId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gameId' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$gameId((int) reader.nextInt());
                }
            } else if (name.equals("roomOwnerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'roomOwnerId' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomOwnerId((int) reader.nextInt());
                }
            } else if (name.equals("roomDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomDescription(null);
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomDescription((String) reader.nextString());
                }
            } else if (name.equals("roomCoverUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomCoverUrl(null);
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomCoverUrl((String) reader.nextString());
                }
            } else if (name.equals("cacheLiveVideo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$cacheLiveVideo(null);
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$cacheLiveVideo((String) reader.nextString());
                }
            } else if (name.equals("liveStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'liveStatus' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$liveStatus((int) reader.nextInt());
                }
            } else if (name.equals("userCommentCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userCommentCount' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$userCommentCount((int) reader.nextInt());
                }
            } else if (name.equals("userCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userCount' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$userCount((int) reader.nextInt());
                }
            } else if (name.equals("likeCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$likeCount((int) reader.nextInt());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$updateTime((long) reader.nextLong());
                }
            } else if (name.equals("userBasicInfo")) {
                // A null userBasicInfo clears the link; otherwise the nested object is read from
                // the same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$userBasicInfo(null);
                } else {
                    // The nested reader call consumes the whole user object, leaving the reader at
                    // the next name in this object.
                    RealmUser userBasicInfoObj = RealmUserRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$userBasicInfo(userBasicInfoObj);
                }
            } else if (name.equals("ownerVideoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$ownerVideoUrl(null);
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$ownerVideoUrl((String) reader.nextString());
                }
            } else if (name.equals("roomType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'roomType' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$roomType((int) reader.nextInt());
                }
            } else if (name.equals("isNoneman")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNoneman' to null.");
                } else {
                    ((RealmLiveDetailRealmProxyInterface) obj).realmSet$isNoneman((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped, including nested objects or arrays, so extra fields in
                // the JSON do not cause failures.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Entry point for copying a RealmLiveDetail into realm. It handles objects from another
     * thread, objects already in this Realm file, objects already copied in this pass, and updates
     * of rows with a matching id.
     */
    public static RealmLiveDetail copyOrUpdate(Realm realm, RealmLiveDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy that belongs to a Realm on another thread is rejected before any of its fields
        // are read.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with the same path is returned as is, without
        // copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to the managed proxies made for them in this pass, so
        // repeated references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLiveDetail) cachedRealmObject;
        }
        RealmLiveDetail realmObject = null;
        // Update is attempted only if requested, and it is dropped below when no row with this id
        // exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmLiveDetail.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the source object's id in the primary-key column; -1 means no such row.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$id());
            if (rowIndex != -1L) {
                realmObject = new RealmLiveDetailRealmProxy(realm.schema.getColumnInfo(RealmLiveDetail.class));
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The existing row is cached before update runs, so a later reference to the same
                // source in this pass reuses this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row exists, so the method falls back to copy, which creates one.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update overwrites every field except id on the found row.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row holding all of newObject's fields, or returns the proxy already
     * made for newObject in this pass.
     */
    public static RealmLiveDetail copy(Realm realm, RealmLiveDetail newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmLiveDetail) cachedRealmObject;
        } else {
            // The new row is created with the source's id as its primary key.
            RealmLiveDetail realmObject = realm.createObject(RealmLiveDetail.class, ((RealmLiveDetailRealmProxyInterface) newObject).realmGet$id());
            // Caching happens before the link is copied, so a reference chain that leads back to
            // newObject finds this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$id(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$id());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$roomId(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$roomId());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$gameId(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$gameId());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$roomOwnerId(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$roomOwnerId());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$roomDescription(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$roomDescription());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$roomCoverUrl(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$roomCoverUrl());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$cacheLiveVideo(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$cacheLiveVideo());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$liveStatus(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$liveStatus());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$userCommentCount(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$userCommentCount());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$userCount(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$userCount());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$likeCount(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$likeCount());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$createTime(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$createTime());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$updateTime(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$updateTime());

            // A linked user reuses the proxy already made for it in this pass if there is one;
            // otherwise it is copied in with the same update flag.
            RealmUser userBasicInfoObj = ((RealmLiveDetailRealmProxyInterface) newObject).realmGet$userBasicInfo();
            if (userBasicInfoObj != null) {
                // The cache lookup is by the source user object.
                RealmUser cacheuserBasicInfo = (RealmUser) cache.get(userBasicInfoObj);
                if (cacheuserBasicInfo != null) {
                    ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$userBasicInfo(cacheuserBasicInfo);
                } else {
                    ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$userBasicInfo(RealmUserRealmProxy.copyOrUpdate(realm, userBasicInfoObj, update, cache));
                }
            } else {
                ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$userBasicInfo(null);
            }
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$ownerVideoUrl(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$ownerVideoUrl());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$roomType(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$roomType());
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$isNoneman(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$isNoneman());
            // Returns the managed copy, which is also the cached entry for newObject.
            return realmObject;
        }
    }

    /**
     * Writes one unmanaged RealmLiveDetail as a new row through native Table calls and returns its
     * row index. An id that already exists triggers the duplicate-primary-key exception.
     */
    public static long insert(Realm realm, RealmLiveDetail object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmLiveDetail.class);
        // Native pointer used by the static Table calls below, which bypass the proxy accessors.
        long tableNativePtr = table.getNativeTablePointer();
        RealmLiveDetailColumnInfo columnInfo = (RealmLiveDetailColumnInfo) realm.schema.getColumnInfo(RealmLiveDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // The int id is boxed here and then used both for the lookup and for the key write.
        Integer primaryKeyValue = ((RealmLiveDetailRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$id());
        }
        // Not found: one empty row is appended and its key column set to the id.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$id());
            }
        } else {
            // A row with this id already exists, so the duplicate-key exception is thrown instead
            // of writing into that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the link is written, so a repeat of this object elsewhere
        // in the graph reuses the row.
        cache.put(object, rowIndex);
        // A null string is skipped, which leaves the fresh row's default for that column.
        String realmGet$roomId = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
        }
        // Integer fields are always written; an int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.gameIdIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$gameId());
        Table.nativeSetLong(tableNativePtr, columnInfo.roomOwnerIdIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomOwnerId());
        String realmGet$roomDescription = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomDescription();
        if (realmGet$roomDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomDescriptionIndex, rowIndex, realmGet$roomDescription);
        }
        String realmGet$roomCoverUrl = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomCoverUrl();
        if (realmGet$roomCoverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomCoverUrlIndex, rowIndex, realmGet$roomCoverUrl);
        }
        String realmGet$cacheLiveVideo = ((RealmLiveDetailRealmProxyInterface) object).realmGet$cacheLiveVideo();
        if (realmGet$cacheLiveVideo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cacheLiveVideoIndex, rowIndex, realmGet$cacheLiveVideo);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$liveStatus());
        Table.nativeSetLong(tableNativePtr, columnInfo.userCommentCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$userCommentCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.userCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$userCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$likeCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$createTime());
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$updateTime());

        // A linked user takes its row index from the cache or is inserted first, and the link is
        // set to that row.
        RealmUser userBasicInfoObj = ((RealmLiveDetailRealmProxyInterface) object).realmGet$userBasicInfo();
        if (userBasicInfoObj != null) {
            Long cacheuserBasicInfo = cache.get(userBasicInfoObj);
            if (cacheuserBasicInfo == null) {
                // The nested insert adds its own entries to the same cache, so later references to
                // that user reuse its row.
                cacheuserBasicInfo = RealmUserRealmProxy.insert(realm, userBasicInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
        }

        String realmGet$ownerVideoUrl = ((RealmLiveDetailRealmProxyInterface) object).realmGet$ownerVideoUrl();
        if (realmGet$ownerVideoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerVideoUrlIndex, rowIndex, realmGet$ownerVideoUrl);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roomTypeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomType());
        Table.nativeSetLong(tableNativePtr, columnInfo.isNonemanIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$isNoneman());
        // Returns the new row index, the same value cached for object.
        return rowIndex;
    }

    /**
     * Same as the single insert, but for a sequence of objects. Table, pointer, column info and
     * key column are resolved once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmLiveDetail.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmLiveDetailColumnInfo columnInfo = (RealmLiveDetailColumnInfo) realm.schema.getColumnInfo(RealmLiveDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmLiveDetail object = null;
        while (objects.hasNext()) {
            object = (RealmLiveDetail) objects.next();
            // Objects already in the cache, for example users inserted through a link, are skipped
            // so each one gets only one row.
            if(!cache.containsKey(object)) {
                long rowIndex = -1L;
                Integer primaryKeyValue = ((RealmLiveDetailRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$id());
                    }
                } else {
                    // A duplicate id throws and stops the loop; objects handled before it have
                    // already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$roomId = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomId();
                if (realmGet$roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.gameIdIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$gameId());
                Table.nativeSetLong(tableNativePtr, columnInfo.roomOwnerIdIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomOwnerId());
                String realmGet$roomDescription = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomDescription();
                if (realmGet$roomDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomDescriptionIndex, rowIndex, realmGet$roomDescription);
                }
                String realmGet$roomCoverUrl = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomCoverUrl();
                if (realmGet$roomCoverUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomCoverUrlIndex, rowIndex, realmGet$roomCoverUrl);
                }
                String realmGet$cacheLiveVideo = ((RealmLiveDetailRealmProxyInterface) object).realmGet$cacheLiveVideo();
                if (realmGet$cacheLiveVideo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cacheLiveVideoIndex, rowIndex, realmGet$cacheLiveVideo);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$liveStatus());
                Table.nativeSetLong(tableNativePtr, columnInfo.userCommentCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$userCommentCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.userCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$userCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$likeCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$createTime());
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$updateTime());

                RealmUser userBasicInfoObj = ((RealmLiveDetailRealmProxyInterface) object).realmGet$userBasicInfo();
                if (userBasicInfoObj != null) {
                    Long cacheuserBasicInfo = cache.get(userBasicInfoObj);
                    if (cacheuserBasicInfo == null) {
                        cacheuserBasicInfo = RealmUserRealmProxy.insert(realm, userBasicInfoObj, cache);
                    }
                    // The link goes through the Table instance here rather than the native static
                    // call, with the same row index and target.
                    table.setLink(columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
                }

                String realmGet$ownerVideoUrl = ((RealmLiveDetailRealmProxyInterface) object).realmGet$ownerVideoUrl();
                if (realmGet$ownerVideoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerVideoUrlIndex, rowIndex, realmGet$ownerVideoUrl);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roomTypeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomType());
                Table.nativeSetLong(tableNativePtr, columnInfo.isNonemanIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$isNoneman());
            }
        }
    }

    /**
     * Like insert, but a row with a matching id is overwritten instead of causing an exception.
     * The row index is returned either way.
     */
    public static long insertOrUpdate(Realm realm, RealmLiveDetail object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmLiveDetail.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmLiveDetailColumnInfo columnInfo = (RealmLiveDetailColumnInfo) realm.schema.getColumnInfo(RealmLiveDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmLiveDetailRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id adds a row; a found row is reused without any error.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$id());
            }
        }
        // The row is cached before fields are written, as in insert.
        cache.put(object, rowIndex);
        String realmGet$roomId = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
        } else {
            // Unlike insert, null strings are written as null, since a reused row may hold an old
            // value that must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.gameIdIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$gameId());
        Table.nativeSetLong(tableNativePtr, columnInfo.roomOwnerIdIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomOwnerId());
        String realmGet$roomDescription = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomDescription();
        if (realmGet$roomDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomDescriptionIndex, rowIndex, realmGet$roomDescription);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomDescriptionIndex, rowIndex);
        }
        String realmGet$roomCoverUrl = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomCoverUrl();
        if (realmGet$roomCoverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomCoverUrlIndex, rowIndex, realmGet$roomCoverUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomCoverUrlIndex, rowIndex);
        }
        String realmGet$cacheLiveVideo = ((RealmLiveDetailRealmProxyInterface) object).realmGet$cacheLiveVideo();
        if (realmGet$cacheLiveVideo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cacheLiveVideoIndex, rowIndex, realmGet$cacheLiveVideo);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cacheLiveVideoIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$liveStatus());
        Table.nativeSetLong(tableNativePtr, columnInfo.userCommentCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$userCommentCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.userCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$userCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$likeCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$createTime());
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$updateTime());

        RealmUser userBasicInfoObj = ((RealmLiveDetailRealmProxyInterface) object).realmGet$userBasicInfo();
        if (userBasicInfoObj != null) {
            Long cacheuserBasicInfo = cache.get(userBasicInfoObj);
            if (cacheuserBasicInfo == null) {
                // The linked user is inserted or updated with the same key-matching rule.
                cacheuserBasicInfo = RealmUserRealmProxy.insertOrUpdate(realm, userBasicInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
        } else {
            // A null link is cleared explicitly for the same reason that strings are set to null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex);
        }

        String realmGet$ownerVideoUrl = ((RealmLiveDetailRealmProxyInterface) object).realmGet$ownerVideoUrl();
        if (realmGet$ownerVideoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerVideoUrlIndex, rowIndex, realmGet$ownerVideoUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerVideoUrlIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roomTypeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomType());
        Table.nativeSetLong(tableNativePtr, columnInfo.isNonemanIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$isNoneman());
        // Returns the index of the row written, whether it was new or reused.
        return rowIndex;
    }

    /**
     * Sequence version of insertOrUpdate; like the batch insert it skips objects that are already
     * cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmLiveDetail.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmLiveDetailColumnInfo columnInfo = (RealmLiveDetailColumnInfo) realm.schema.getColumnInfo(RealmLiveDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmLiveDetail object = null;
        while (objects.hasNext()) {
            object = (RealmLiveDetail) objects.next();
            // The cache test also keeps a duplicate entry in the iterator from being written
            // twice.
            if(!cache.containsKey(object)) {
                long rowIndex = -1L;
                Integer primaryKeyValue = ((RealmLiveDetailRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$id());
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$roomId = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomId();
                if (realmGet$roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.gameIdIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$gameId());
                Table.nativeSetLong(tableNativePtr, columnInfo.roomOwnerIdIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomOwnerId());
                String realmGet$roomDescription = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomDescription();
                if (realmGet$roomDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomDescriptionIndex, rowIndex, realmGet$roomDescription);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomDescriptionIndex, rowIndex);
                }
                String realmGet$roomCoverUrl = ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomCoverUrl();
                if (realmGet$roomCoverUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomCoverUrlIndex, rowIndex, realmGet$roomCoverUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomCoverUrlIndex, rowIndex);
                }
                String realmGet$cacheLiveVideo = ((RealmLiveDetailRealmProxyInterface) object).realmGet$cacheLiveVideo();
                if (realmGet$cacheLiveVideo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cacheLiveVideoIndex, rowIndex, realmGet$cacheLiveVideo);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cacheLiveVideoIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$liveStatus());
                Table.nativeSetLong(tableNativePtr, columnInfo.userCommentCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$userCommentCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.userCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$userCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$likeCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$createTime());
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$updateTime());

                RealmUser userBasicInfoObj = ((RealmLiveDetailRealmProxyInterface) object).realmGet$userBasicInfo();
                if (userBasicInfoObj != null) {
                    Long cacheuserBasicInfo = cache.get(userBasicInfoObj);
                    if (cacheuserBasicInfo == null) {
                        cacheuserBasicInfo = RealmUserRealmProxy.insertOrUpdate(realm, userBasicInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex);
                }

                String realmGet$ownerVideoUrl = ((RealmLiveDetailRealmProxyInterface) object).realmGet$ownerVideoUrl();
                if (realmGet$ownerVideoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerVideoUrlIndex, rowIndex, realmGet$ownerVideoUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerVideoUrlIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roomTypeIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$roomType());
                Table.nativeSetLong(tableNativePtr, columnInfo.isNonemanIndex, rowIndex, ((RealmLiveDetailRealmProxyInterface) object).realmGet$isNoneman());
            }
        }
    }

    /**
     * Builds an unmanaged RealmLiveDetail holding the fields of realmObject. The linked user is
     * copied recursively one level deeper, and links past maxDepth become null.
     */
    public static RealmLiveDetail createDetachedCopy(RealmLiveDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input or a depth past the limit returns null. With maxDepth 0, the user copy is
        // asked for depth 1 and comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds, for each source object, the copy made and the smallest depth at which
        // it was reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLiveDetail unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth: the earlier copy already goes at
                // least as deep, so it is returned unchanged.
                return (RealmLiveDetail) cachedObject.object;
            } else {
                // Reached now at a smaller depth, so the existing copy is refilled below. With
                // maxDepth 3, a copy first made at depth 3 had a null user; refilled at depth 1,
                // its user is copied at depth 2.
                unmanagedObject = (RealmLiveDetail) cachedObject.object;
                // Records the new smaller depth so later visits compare against it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a plain RealmLiveDetail whose setters store into Java fields.
            unmanagedObject = new RealmLiveDetail();
            // Cached before the fields and link are copied, so a link that leads back here returns
            // this copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$id(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$id());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$roomId(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$roomId());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$gameId(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$gameId());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$roomOwnerId(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$roomOwnerId());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$roomDescription(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$roomDescription());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$roomCoverUrl(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$roomCoverUrl());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$cacheLiveVideo(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$cacheLiveVideo());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$liveStatus(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$liveStatus());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$userCommentCount(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$userCommentCount());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$userCount(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$userCount());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$likeCount(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$likeCount());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$createTime(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$createTime());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$updateTime(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$updateTime());

        // Deep copy of userBasicInfo
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$userBasicInfo(RealmUserRealmProxy.createDetachedCopy(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$userBasicInfo(), currentDepth + 1, maxDepth, cache));

        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$ownerVideoUrl(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$ownerVideoUrl());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$roomType(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$roomType());
        ((RealmLiveDetailRealmProxyInterface) unmanagedObject).realmSet$isNoneman(((RealmLiveDetailRealmProxyInterface) realmObject).realmGet$isNoneman());
        // The copy has no Realm row; later changes to the managed object do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject except id with newObject's values. id is
     * left as is because the row was found by it.
     */
    static RealmLiveDetail update(Realm realm, RealmLiveDetail realmObject, RealmLiveDetail newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$roomId(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$roomId());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$gameId(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$gameId());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$roomOwnerId(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$roomOwnerId());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$roomDescription(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$roomDescription());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$roomCoverUrl(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$roomCoverUrl());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$cacheLiveVideo(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$cacheLiveVideo());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$liveStatus(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$liveStatus());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$userCommentCount(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$userCommentCount());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$userCount(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$userCount());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$likeCount(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$likeCount());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$createTime(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$createTime());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$updateTime(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$updateTime());
        // A null user clears the link; a cached user is reused; otherwise the user is copied or
        // updated with update forced to true.
        RealmUser userBasicInfoObj = ((RealmLiveDetailRealmProxyInterface) newObject).realmGet$userBasicInfo();
        if (userBasicInfoObj != null) {
            RealmUser cacheuserBasicInfo = (RealmUser) cache.get(userBasicInfoObj);
            // The cached entry is the managed proxy already made for this source user in this
            // pass.
            if (cacheuserBasicInfo != null) {
                ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$userBasicInfo(cacheuserBasicInfo);
            } else {
                ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$userBasicInfo(RealmUserRealmProxy.copyOrUpdate(realm, userBasicInfoObj, true, cache));
            }
        } else {
            ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$userBasicInfo(null);
        }
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$ownerVideoUrl(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$ownerVideoUrl());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$roomType(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$roomType());
        ((RealmLiveDetailRealmProxyInterface) realmObject).realmSet$isNoneman(((RealmLiveDetailRealmProxyInterface) newObject).realmGet$isNoneman());
        // Returns the same managed object it was given.
        return realmObject;
    }

    /**
     * Lists every field in column order, each wrapped in braces, for example RealmLiveDetail =
     * [{id:7},{roomId:null},...].
     */
    @Override
    public String toString() {
        // An invalid object, such as a deleted row, is reported without reading any columns, since
        // the getters would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The builder starts with the class label and an opening bracket that is closed after the
        // last field.
        StringBuilder stringBuilder = new StringBuilder("RealmLiveDetail = [");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("roomId:");
        stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("gameId:");
        stringBuilder.append(realmGet$gameId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("roomOwnerId:");
        stringBuilder.append(realmGet$roomOwnerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("roomDescription:");
        stringBuilder.append(realmGet$roomDescription() != null ? realmGet$roomDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("roomCoverUrl:");
        stringBuilder.append(realmGet$roomCoverUrl() != null ? realmGet$roomCoverUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("cacheLiveVideo:");
        stringBuilder.append(realmGet$cacheLiveVideo() != null ? realmGet$cacheLiveVideo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("liveStatus:");
        stringBuilder.append(realmGet$liveStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userCommentCount:");
        stringBuilder.append(realmGet$userCommentCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userCount:");
        stringBuilder.append(realmGet$userCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("likeCount:");
        stringBuilder.append(realmGet$likeCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userBasicInfo:");
        // The linked user is shown only as the text RealmUser or null; its fields are not printed.
        stringBuilder.append(realmGet$userBasicInfo() != null ? "RealmUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ownerVideoUrl:");
        stringBuilder.append(realmGet$ownerVideoUrl() != null ? realmGet$ownerVideoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("roomType:");
        stringBuilder.append(realmGet$roomType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isNoneman:");
        stringBuilder.append(realmGet$isNoneman());
        stringBuilder.append("}");
        // Closes the bracket opened with the class label.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the Realm helpers in this file access to the bound realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (Realm path, table name, row index), not its field values. This
     * agrees with equals, so two proxies of one row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds in each part with the factor 31.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index to 32 bits. Row 5 gives 5. Row 4294967297 gives (1 ^
        // 4294967297) = 4294967296, which narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another RealmLiveDetailRealmProxy can be equal; an unmanaged RealmLiveDetail never
        // is.
        if (o == null || getClass() != o.getClass()) return false;

        RealmLiveDetailRealmProxy aRealmLiveDetail = (RealmLiveDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmLiveDetail.proxyState.getRealm$realm().getPath();
        // Paths are compared first, with two null paths counted as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmLiveDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices must match last; the table names were compared just above.
        if (proxyState.getRow$realm().getIndex() != aRealmLiveDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
