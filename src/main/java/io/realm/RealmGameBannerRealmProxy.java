/*
 * Binds the RealmGameBanner model to a Realm table named "class_RealmGameBanner" with three
 * columns: an integer primary key showGameType, a nullable string bannerUrl, and a non-nullable
 * integer bannerGameId. initTable creates the table and validateTable checks an existing one.
 * validateTable returns the column indices that each proxy instance then uses in its accessors to
 * read and write its bound row through ProxyState. Static helpers fill rows from a JSON object, a
 * JSON stream or another model instance, write rows directly through native table calls, or copy a
 * row back into an unmanaged object. Their identity caches keep a source object from being written
 * twice in one operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvaro.jufun.data.api.response.realm.RealmGameBanner;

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

public class RealmGameBannerRealmProxy extends RealmGameBanner
    implements RealmObjectProxy, RealmGameBannerRealmProxyInterface {

    /**
     * Holds the column indices for the three fields, looked up by name once per table so accessors
     * need not search by name on each call.
     */
    static final class RealmGameBannerColumnInfo extends ColumnInfo {

        public final long showGameTypeIndex;
        public final long bannerUrlIndex;
        public final long bannerGameIdIndex;

        /**
         * Each getValidColumnIndex call resolves one field name against the table for class
         * "RealmGameBanner". The same indices are also stored under their field names in a map
         * sized for the three fields.
         */
        RealmGameBannerColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.showGameTypeIndex = getValidColumnIndex(path, table, "RealmGameBanner", "showGameType");
            indicesMap.put("showGameType", this.showGameTypeIndex);
            this.bannerUrlIndex = getValidColumnIndex(path, table, "RealmGameBanner", "bannerUrl");
            indicesMap.put("bannerUrl", this.bannerUrlIndex);
            this.bannerGameIdIndex = getValidColumnIndex(path, table, "RealmGameBanner", "bannerGameId");
            indicesMap.put("bannerGameId", this.bannerGameIdIndex);

            // The map is handed over only after all three indices are in it, so it always holds
            // the full set of columns.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in the same order as the columns added by initTable. The list is wrapped
     * unmodifiable so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("showGameType");
        fieldNames.add("bannerUrl");
        fieldNames.add("bannerGameId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Cast from the generic ColumnInfo in the constructor, so the instance passed in must be the
     * RealmGameBannerColumnInfo for this class or the cast fails.
     */
    private final RealmGameBannerColumnInfo columnInfo;
    /**
     * Tracks the Realm and row this proxy is bound to. The static helpers set both right after
     * construction, and every accessor reads through it.
     */
    private final ProxyState proxyState;

    /**
     * Only stores the column info. The proxy cannot read or write until its proxyState has a Realm
     * and a row, as set in createOrUpdateUsingJsonObject and copyOrUpdate.
     */
    RealmGameBannerRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmGameBannerColumnInfo) columnInfo;
        this.proxyState = new ProxyState(RealmGameBanner.class, this);
    }

    /**
     * The column stores a 64-bit integer, so the value is narrowed to int on read; a stored value
     * outside int range would wrap.
     */
    @SuppressWarnings("cast")
    public int realmGet$showGameType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.showGameTypeIndex);
    }

    /**
     * Widens the int to long for the integer column. Because showGameType is the primary key,
     * writing it here changes the key of the bound row in place.
     */
    public void realmSet$showGameType(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.showGameTypeIndex, (long) value);
    }

    /**
     * Returns null when the nullable column holds null.
     */
    public String realmGet$bannerUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bannerUrlIndex);
    }

    public void realmSet$bannerUrl(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null string is stored as a real null through setNull rather than passed to setString,
        // matching the nullable column created in initTable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bannerUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bannerUrlIndex, value);
    }

    /**
     * Narrowed from the stored long in the same way as showGameType.
     */
    @SuppressWarnings("cast")
    public int realmGet$bannerGameId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bannerGameIdIndex);
    }

    public void realmSet$bannerGameId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bannerGameIdIndex, (long) value);
    }

    /**
     * Creates the table only when it is absent, adding columns in the same order as FIELD_NAMES.
     * An existing table is returned untouched with no schema check, which is left to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmGameBanner")) {
            Table table = transaction.getTable("class_RealmGameBanner");
            // The third addColumn argument is the nullable flag, and only bannerUrl is created as
            // nullable.
            table.addColumn(RealmFieldType.INTEGER, "showGameType", false);
            table.addColumn(RealmFieldType.STRING, "bannerUrl", true);
            table.addColumn(RealmFieldType.INTEGER, "bannerGameId", false);
            // Adds a search index and the primary key on showGameType, and validateTable later
            // requires both on that column.
            table.addSearchIndex(table.getColumnIndex("showGameType"));
            table.setPrimaryKey("showGameType");
            return table;
        }
        return transaction.getTable("class_RealmGameBanner");
    }

    /**
     * Checks an existing table against the expected schema and throws at the first mismatch. On
     * success, the returned column info is what proxies and insert helpers use. Checks run in this
     * order: the table exists, it has exactly 3 columns, then each field's presence, type and
     * nullability, plus the primary key and search index for showGameType.
     */
    public static RealmGameBannerColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmGameBanner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RealmGameBanner' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmGameBanner");
        // A table with 4 columns, for instance, fails here before any name is checked, so an extra
        // column is reported as a count mismatch.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each existing column name to its type so the field checks below can test presence
        // and type by name, whatever the column order.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices looked up here feed the nullability checks that follow.
        final RealmGameBannerColumnInfo columnInfo = new RealmGameBannerColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("showGameType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'showGameType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showGameType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'showGameType' in existing Realm file.");
        }
        // This throws IllegalStateException rather than a migration error. A nullable key column
        // is rejected only if some row actually holds null, since findFirstNull returns -1 when
        // none does.
        if (table.isColumnNullable(columnInfo.showGameTypeIndex) && table.findFirstNull(columnInfo.showGameTypeIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'showGameType'. Either maintain the same type for primary key field 'showGameType', or remove the object with null value before migration.");
        }
        // Compares column indices, so the primary key must be set on the showGameType column
        // itself.
        if (table.getPrimaryKey() != table.getColumnIndex("showGameType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'showGameType' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("showGameType"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'showGameType' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("bannerUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bannerUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bannerUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bannerUrl' in existing Realm file.");
        }
        // bannerUrl must be nullable, the reverse of the rule for the two integer fields.
        if (!table.isColumnNullable(columnInfo.bannerUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bannerUrl' is required. Either set @Required to field 'bannerUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bannerGameId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bannerGameId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bannerGameId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'bannerGameId' in existing Realm file.");
        }
        // An int field cannot hold null, so a nullable bannerGameId column is rejected.
        if (table.isColumnNullable(columnInfo.bannerGameIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bannerGameId' does support null values in the existing Realm file. Use corresponding boxed type for field 'bannerGameId' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_RealmGameBanner";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds a managed object from a JSONObject. With update true, it first looks for an existing
     * row by the showGameType key and binds a new proxy to it. Otherwise, or when no row matches,
     * it creates a new object, passing the key when the JSON has one. Fields absent from the JSON
     * are left as they are, and fields present overwrite.
     */
    @SuppressWarnings("cast")
    public static RealmGameBanner createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmGameBanner obj = null;
        if (update) {
            Table table = realm.getTable(RealmGameBanner.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A missing or JSON-null key skips the lookup and leaves rowIndex at -1, so a new
            // object is created below.
            if (!json.isNull("showGameType")) {
                // Example: {"showGameType": 2} finds the first row whose key column equals 2;
                // findFirstLong returns -1 when none does.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("showGameType"));
            }
            if (rowIndex != -1L) {
                // Binds a fresh proxy to the found row without creating anything; both the Realm
                // and the row are set before any accessor is used.
                obj = new RealmGameBannerRealmProxy(realm.schema.getColumnInfo(RealmGameBanner.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // Covers three cases: the key is present and null, the key is present with a value, or
            // the key is absent, in which case the object is created with no key argument.
            if (json.has("showGameType")) {
                if (json.isNull("showGameType")) {
                    obj = (RealmGameBannerRealmProxy) realm.createObject(RealmGameBanner.class, null);
                } else {
                    obj = (RealmGameBannerRealmProxy) realm.createObject(RealmGameBanner.class, json.getInt("showGameType"));
                }
            } else {
                obj = (RealmGameBannerRealmProxy) realm.createObject(RealmGameBanner.class);
            }
        }
        // The key is set again from the JSON even after creation with it. A JSON-null key reaches
        // this check and is rejected because the column is non-nullable.
        if (json.has("showGameType")) {
            if (json.isNull("showGameType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showGameType' to null.");
            } else {
                ((RealmGameBannerRealmProxyInterface) obj).realmSet$showGameType((int) json.getInt("showGameType"));
            }
        }
        // bannerUrl is the only field that may be set from a JSON null.
        if (json.has("bannerUrl")) {
            if (json.isNull("bannerUrl")) {
                ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerUrl(null);
            } else {
                ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerUrl((String) json.getString("bannerUrl"));
            }
        }
        // bannerGameId follows the same non-null rule as the key.
        if (json.has("bannerGameId")) {
            if (json.isNull("bannerGameId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bannerGameId' to null.");
            } else {
                ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerGameId((int) json.getInt("bannerGameId"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object field by field into a new managed object created up front. Names may
     * come in any order, and a later duplicate name overwrites the earlier value.
     */
    public static RealmGameBanner createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmGameBanner obj = realm.createObject(RealmGameBanner.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("showGameType")) {
                // The null token is consumed before throwing, so the reader is already past the
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showGameType' to null.");
                } else {
                    ((RealmGameBannerRealmProxyInterface) obj).realmSet$showGameType((int) reader.nextInt());
                }
            } else if (name.equals("bannerUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerUrl(null);
                } else {
                    ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerUrl((String) reader.nextString());
                }
            } else if (name.equals("bannerGameId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bannerGameId' to null.");
                } else {
                    ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerGameId((int) reader.nextInt());
                }
            } else {
                // Unknown names have their whole value skipped, nested objects and arrays
                // included, so extra JSON fields do not break the parse and the reader stays
                // aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace that matches beginObject before the object is returned.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given one. First it rejects objects from a Realm on another
     * thread. Then it returns the object itself if it is already managed by a Realm at the same
     * path, and next reuses a cached result. With update, it looks for a row with the same
     * showGameType to update in place, and falls back to copy when none exists.
     */
    public static RealmGameBanner copyOrUpdate(Realm realm, RealmGameBanner object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Managed objects are matched by file path, so an object from another Realm instance of
        // the same file on this thread is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed results within one operation, so the same
        // source is written at most once.
        RealmGameBanner realmObject = (RealmGameBanner) cache.get(object);
        if (realmObject != null) {
            return realmObject;
        } else {
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmGameBanner.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmGameBannerRealmProxyInterface) object).realmGet$showGameType());
                if (rowIndex != -1L) {
                    realmObject = new RealmGameBannerRealmProxy(realm.schema.getColumnInfo(RealmGameBanner.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Cached before update runs, so later references to this source in the same
                    // operation resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row has this key, so the update turns into a plain copy; copy still
                    // receives the original update flag.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // update copies only the non-key fields, since the found row already has the
                // matching key.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's showGameType and copies all three fields into it.
     * The cache entry is added right after creation, before the fields are copied.
     */
    public static RealmGameBanner copy(Realm realm, RealmGameBanner newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmGameBanner realmObject = (RealmGameBanner) cache.get(newObject);
        if (realmObject != null) {
            return realmObject;
        } else {
            // The key is passed at creation because it is the primary key; the explicit set of
            // showGameType just below writes the same value again.
            realmObject = realm.createObject(RealmGameBanner.class, ((RealmGameBannerRealmProxyInterface) newObject).realmGet$showGameType());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmGameBannerRealmProxyInterface) realmObject).realmSet$showGameType(((RealmGameBannerRealmProxyInterface) newObject).realmGet$showGameType());
            ((RealmGameBannerRealmProxyInterface) realmObject).realmSet$bannerUrl(((RealmGameBannerRealmProxyInterface) newObject).realmGet$bannerUrl());
            ((RealmGameBannerRealmProxyInterface) realmObject).realmSet$bannerGameId(((RealmGameBannerRealmProxyInterface) newObject).realmGet$bannerGameId());
            return realmObject;
        }
    }

    /**
     * Writes one object directly to the native table without a proxy and returns its row index. A
     * row that already has the same key causes throwDuplicatePrimaryKeyException instead of an
     * overwrite. Example: inserting key 5 when an existing row holds 5 throws; when no row holds
     * it, an empty row is added and its key set to 5.
     */
    public static long insert(Realm realm, RealmGameBanner object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmGameBanner.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmGameBannerColumnInfo columnInfo = (RealmGameBannerColumnInfo) realm.schema.getColumnInfo(RealmGameBanner.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // The int getter result is boxed into an Integer here.
        Integer primaryKeyValue = ((RealmGameBannerRealmProxyInterface) object).realmGet$showGameType();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row index in the cache, keyed by the object.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$bannerUrl = ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerUrl();
        // A null bannerUrl is not written, so the new row keeps the column's default value.
        if (realmGet$bannerUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex, realmGet$bannerUrl);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bannerGameIdIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerGameId());
        return rowIndex;
    }

    /**
     * Runs the same steps as the single-object insert for each object from the iterator, fetching
     * the table pointer, column info and key index once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmGameBanner.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmGameBannerColumnInfo columnInfo = (RealmGameBannerColumnInfo) realm.schema.getColumnInfo(RealmGameBanner.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmGameBanner object = null;
        while (objects.hasNext()) {
            object = (RealmGameBanner) objects.next();
            // Objects already in the cache were written earlier in this operation and are skipped,
            // so a repeated object is not reported as a duplicate key.
            if(!cache.containsKey(object)) {
                long rowIndex = -1L;
                Integer primaryKeyValue = ((RealmGameBannerRealmProxyInterface) object).realmGet$showGameType();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
                    }
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$bannerUrl = ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerUrl();
                if (realmGet$bannerUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex, realmGet$bannerUrl);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.bannerGameIdIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerGameId());
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same key is overwritten instead of raising
     * an error. Returns the row index written.
     */
    public static long insertOrUpdate(Realm realm, RealmGameBanner object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmGameBanner.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmGameBannerColumnInfo columnInfo = (RealmGameBannerColumnInfo) realm.schema.getColumnInfo(RealmGameBanner.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmGameBannerRealmProxyInterface) object).realmGet$showGameType();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
            }
        }
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$bannerUrl = ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerUrl();
        // Unlike insert, null is written explicitly, because a matched existing row may still hold
        // an older URL.
        if (realmGet$bannerUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex, realmGet$bannerUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bannerGameIdIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerGameId());
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same rule of skipping objects already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmGameBanner.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmGameBannerColumnInfo columnInfo = (RealmGameBannerColumnInfo) realm.schema.getColumnInfo(RealmGameBanner.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmGameBanner object = null;
        while (objects.hasNext()) {
            object = (RealmGameBanner) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = -1L;
                Integer primaryKeyValue = ((RealmGameBannerRealmProxyInterface) object).realmGet$showGameType();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
                    }
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$bannerUrl = ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerUrl();
                if (realmGet$bannerUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex, realmGet$bannerUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.bannerGameIdIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerGameId());
            }
        }
    }

    /**
     * Copies a managed object into a plain RealmGameBanner and returns null past maxDepth or for
     * null input. The cache maps each source to its copy and the shallowest depth at which it was
     * reached. A copy reached again at the same or a deeper depth is returned as is; one reached
     * at a shallower depth has its fields refilled and its recorded depth lowered.
     */
    public static RealmGameBanner createDetachedCopy(RealmGameBanner realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmGameBanner unmanagedObject = null;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmGameBanner)cachedObject.object;
            } else {
                unmanagedObject = (RealmGameBanner)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached before its fields are filled.
            unmanagedObject = new RealmGameBanner();
            cache.put(realmObject, new RealmObjectProxy.CacheData<io.realm.RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmGameBannerRealmProxyInterface) unmanagedObject).realmSet$showGameType(((RealmGameBannerRealmProxyInterface) realmObject).realmGet$showGameType());
        ((RealmGameBannerRealmProxyInterface) unmanagedObject).realmSet$bannerUrl(((RealmGameBannerRealmProxyInterface) realmObject).realmGet$bannerUrl());
        ((RealmGameBannerRealmProxyInterface) unmanagedObject).realmSet$bannerGameId(((RealmGameBannerRealmProxyInterface) realmObject).realmGet$bannerGameId());
        return unmanagedObject;
    }

    /**
     * Overwrites bannerUrl and bannerGameId on the managed object with the new object's values.
     * showGameType is left as is because copyOrUpdate found this row by that key.
     */
    static RealmGameBanner update(Realm realm, RealmGameBanner realmObject, RealmGameBanner newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmGameBannerRealmProxyInterface) realmObject).realmSet$bannerUrl(((RealmGameBannerRealmProxyInterface) newObject).realmGet$bannerUrl());
        ((RealmGameBannerRealmProxyInterface) realmObject).realmSet$bannerGameId(((RealmGameBannerRealmProxyInterface) newObject).realmGet$bannerGameId());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that RealmObject.isValid rejects yields a fixed string, and its row is never
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmGameBanner = [");
        stringBuilder.append("{showGameType:");
        stringBuilder.append(realmGet$showGameType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bannerUrl:");
        stringBuilder.append(realmGet$bannerUrl() != null ? realmGet$bannerUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bannerGameId:");
        stringBuilder.append(realmGet$bannerGameId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, table name and row index, the same three values that
     * equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its two halves; for example, index 7
        // contributes 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are bound to the same row of the same table in the same
     * Realm file; field values are not compared.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a plain RealmGameBanner is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmGameBannerRealmProxy aRealmGameBanner = (RealmGameBannerRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmGameBanner.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmGameBanner.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once path and table name already match.
        if (proxyState.getRow$realm().getIndex() != aRealmGameBanner.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
