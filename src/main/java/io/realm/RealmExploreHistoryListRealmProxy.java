/*
 * Maps RealmExploreHistoryList objects onto rows of the Realm table
 * "class_RealmExploreHistoryList". That table has an int primary key column, discoverId, and a
 * list column, dataList, which links to RealmFollowHistory rows. Instance accessors read and write
 * through the realm and row held in a ProxyState, and they check that the realm is usable before
 * each access. The static methods create or check the table schema, build objects from JSON, copy
 * or update unmanaged objects into a Realm, bulk-insert rows through native table handles, and
 * make detached copies. Every copy and insert path shares an identity cache, so an object met
 * twice maps to one row, and each nested RealmFollowHistory item is passed to the matching
 * RealmFollowHistoryRealmProxy method.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvaro.jufun.data.api.response.realm.RealmExploreHistoryList;
import com.galvaro.jufun.data.api.response.realm.RealmFollowHistory;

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

public class RealmExploreHistoryListRealmProxy extends RealmExploreHistoryList
        implements RealmObjectProxy, RealmExploreHistoryListRealmProxyInterface {

    /**
     * Holds the column indices of the two fields. They are resolved once against the table, so the
     * accessors never look a column up by name per call.
     */
    static final class RealmExploreHistoryListColumnInfo extends ColumnInfo {
        public final long discoverIdIndex;
        public final long dataListIndex;

        RealmExploreHistoryListColumnInfo(String path, Table table) {
            // The initial capacity of 2 matches the two fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.discoverIdIndex = getValidColumnIndex(path, table, "RealmExploreHistoryList", "discoverId");
            indicesMap.put("discoverId", this.discoverIdIndex);
            this.dataListIndex = getValidColumnIndex(path, table, "RealmExploreHistoryList", "dataList");
            indicesMap.put("dataList", this.dataListIndex);

            // Hands the name-to-index map to the ColumnInfo base class, alongside the typed index
            // fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Typed column indices that every accessor uses to address cells in the row.
     */
    private final RealmExploreHistoryListColumnInfo columnInfo;
    /**
     * Holds this proxy's realm and row. Creation paths set both on it right after construction,
     * before any accessor is used.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built wrapper for the dataList link list, reused on later reads. realmSet$dataList
     * does not replace it; it writes to the row's link list directly.
     */
    private RealmList<RealmFollowHistory> dataListRealmList;
    /**
     * Field names in schema order, shared as an unmodifiable list by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("discoverId");
        fieldNames.add("dataList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The proxy starts unbound. A realm and row must be set on proxyState before any realmGet$ or
     * realmSet$ call, as createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    RealmExploreHistoryListRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmExploreHistoryListColumnInfo)columnInfo;
        this.proxyState = new ProxyState(RealmExploreHistoryList.class, this);
    }

    @SuppressWarnings("cast")
    public int realmGet$discoverId() {
        // Guards the read against a Realm instance that can no longer be used from here.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer, narrowed back to int. Values written by the setter
        // always fit in an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.discoverIdIndex);
    }

    public void realmSet$discoverId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // Widened to long because integer columns are written as 64-bit values.
        proxyState.getRow$realm().setLong(columnInfo.discoverIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public RealmList<RealmFollowHistory> realmGet$dataList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dataListRealmList != null) {
            return dataListRealmList;
        } else {
            // The RealmList wraps the row's LinkView, so adds and removes on it write straight
            // through to the stored list.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dataListIndex);
            dataListRealmList = new RealmList<RealmFollowHistory>(RealmFollowHistory.class, linkView, proxyState.getRealm$realm());
            return dataListRealmList;
        }
    }

    public void realmSet$dataList(RealmList<RealmFollowHistory> value) {
        proxyState.getRealm$realm().checkIfValid();
        // The existing links are cleared first, so a null value leaves an empty list rather than
        // being rejected.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.dataListIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is checked just before it is linked. A bad element throws after the list
        // was cleared and the earlier elements were added, which leaves a partial list.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Links can only point at rows in this same Realm instance, so elements managed by
            // another instance are rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links are stored as row indices in the RealmFollowHistory table.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the table only when it is absent. An existing table is returned unchanged, without
     * checking its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmExploreHistoryList")) {
            Table table = transaction.getTable("class_RealmExploreHistoryList");
            table.addColumn(RealmFieldType.INTEGER, "discoverId", false);
            // The link column needs its target table to exist, so the RealmFollowHistory table is
            // created first if needed.
            if (!transaction.hasTable("class_RealmFollowHistory")) {
                RealmFollowHistoryRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "dataList", transaction.getTable("class_RealmFollowHistory"));
            // discoverId gets both a search index and primary-key status; validateTable later
            // demands exactly these two properties.
            table.addSearchIndex(table.getColumnIndex("discoverId"));
            table.setPrimaryKey("discoverId");
            return table;
        }
        return transaction.getTable("class_RealmExploreHistoryList");
    }

    /**
     * Checks the stored table against this class's schema and returns the resolved column indices.
     * It throws RealmMigrationNeededException on the first mismatch it finds, in the order below.
     */
    public static RealmExploreHistoryListColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmExploreHistoryList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RealmExploreHistoryList' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmExploreHistoryList");
        // Exactly two columns are allowed, so an extra stored column fails here even if both
        // expected fields are present.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map so the checks below can look fields up by name rather than by
        // position.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolved before the per-field checks because the null-value and link-target checks need
        // the column indices.
        final RealmExploreHistoryListColumnInfo columnInfo = new RealmExploreHistoryListColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("discoverId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discoverId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discoverId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'discoverId' in existing Realm file.");
        }
        // A nullable discoverId column can only back the non-null int key if no row holds null.
        // Otherwise this throws IllegalStateException rather than asking for a migration.
        if (table.isColumnNullable(columnInfo.discoverIdIndex)
                && table.findFirstNull(columnInfo.discoverIdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'discoverId'. Either maintain the same type for primary key field 'discoverId', or remove the object with null value before migration.");
        }
        // The primary key must sit on discoverId, matching what initTable sets up.
        if (table.getPrimaryKey() != table.getColumnIndex("discoverId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'discoverId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("discoverId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'discoverId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("dataList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dataList'");
        }
        if (columnTypes.get("dataList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmFollowHistory' for field 'dataList'");
        }
        // The list column needs its target class table to exist before the target's schema can be
        // compared.
        if (!transaction.hasTable("class_RealmFollowHistory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmFollowHistory' for field 'dataList'");
        }
        Table table_2 = transaction.getTable("class_RealmFollowHistory");
        // The stored link target must have the same schema as the current RealmFollowHistory
        // table.
        if (!table.getLinkTarget(columnInfo.dataListIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'dataList': '" + table.getLinkTarget(columnInfo.dataListIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmExploreHistoryList";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, looks for an existing row by discoverId and binds a new proxy to it;
     * otherwise a new object is created. For example, {"discoverId":7,"dataList":[a,b]} with
     * update true and a row 7 present reuses that row, then replaces its dataList with a and b.
     * With row 7 absent, it creates an object keyed 7.
     */
    public static RealmExploreHistoryList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmExploreHistoryList obj = null;
        if (update) {
            Table table = realm.getTable(RealmExploreHistoryList.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A missing or null discoverId skips the lookup, so rowIndex stays -1 and a new object
            // is created.
            if (!json.isNull("discoverId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("discoverId"));
            }
            if (rowIndex != -1L) {
                obj = new RealmExploreHistoryListRealmProxy(realm.schema.getColumnInfo(RealmExploreHistoryList.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            if (json.has("discoverId")) {
                if (json.isNull("discoverId")) {
                    // A JSON null key still goes to createObject with a null key. The check below
                    // then rejects it, because discoverId is a non-nullable int.
                    obj = (RealmExploreHistoryListRealmProxy) realm.createObject(RealmExploreHistoryList.class, null);
                } else {
                    obj = (RealmExploreHistoryListRealmProxy) realm.createObject(RealmExploreHistoryList.class, json.getInt("discoverId"));
                }
            } else {
                // Without a discoverId in the JSON, the object is created without a primary-key
                // value.
                obj = (RealmExploreHistoryListRealmProxy) realm.createObject(RealmExploreHistoryList.class);
            }
        }
        // Writes discoverId again even on a found row; the value equals the key used to find it.
        if (json.has("discoverId")) {
            if (json.isNull("discoverId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discoverId' to null.");
            } else {
                ((RealmExploreHistoryListRealmProxyInterface) obj).realmSet$discoverId((int) json.getInt("discoverId"));
            }
        }
        // An absent "dataList" leaves the list untouched and a JSON null empties it. An array
        // replaces the contents, and each element is created or updated recursively with the same
        // update flag.
        if (json.has("dataList")) {
            if (json.isNull("dataList")) {
                ((RealmExploreHistoryListRealmProxyInterface) obj).realmSet$dataList(null);
            } else {
                ((RealmExploreHistoryListRealmProxyInterface) obj).realmGet$dataList().clear();
                // Elements are appended in array order, so the stored list keeps the JSON order.
                JSONArray array = json.getJSONArray("dataList");
                for (int i = 0; i < array.length(); i++) {
                    RealmFollowHistory item = RealmFollowHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmExploreHistoryListRealmProxyInterface) obj).realmGet$dataList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Always creates a new object first and never looks for an existing row. It then reads fields
     * in any order and sets them as they arrive.
     */
    public static RealmExploreHistoryList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmExploreHistoryList obj = realm.createObject(RealmExploreHistoryList.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("discoverId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // sitting on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discoverId' to null.");
                } else {
                    ((RealmExploreHistoryListRealmProxyInterface) obj).realmSet$discoverId((int) reader.nextInt());
                }
            } else if (name.equals("dataList")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null list empties the stored list.
                    reader.skipValue();
                    ((RealmExploreHistoryListRealmProxyInterface) obj).realmSet$dataList(null);
                } else {
                    // Each array element is read as a nested object by
                    // RealmFollowHistoryRealmProxy and appended in order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmFollowHistory item = RealmFollowHistoryRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmExploreHistoryListRealmProxyInterface) obj).realmGet$dataList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Rejects objects managed by a Realm on another thread and returns objects already managed by
     * a Realm with the same path as they are. After that it tries the cache, and then either
     * updates the row found by discoverId or copies the object. For example, with update true and
     * discoverId 5, an existing row 5 goes to update; with no row 5, canUpdate turns false and
     * copy creates row 5.
     */
    public static RealmExploreHistoryList copyOrUpdate(Realm realm, RealmExploreHistoryList object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed counterparts, so an object reached twice
        // in one copy run yields one row.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmExploreHistoryList) cachedRealmObject;
        } else {
            RealmExploreHistoryList realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmExploreHistoryList.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmExploreHistoryListRealmProxyInterface) object).realmGet$discoverId());
                if (rowIndex != -1L) {
                    realmObject = new RealmExploreHistoryListRealmProxy(realm.schema.getColumnInfo(RealmExploreHistoryList.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Cached before update runs, so the same source object met again during the
                    // nested copies maps to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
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
     * Creates a new row keyed by the source's discoverId and caches it before copying the list, so
     * repeated references resolve to it. Items already in the cache are reused; the others go
     * through RealmFollowHistoryRealmProxy.copyOrUpdate with the same update flag. A null source
     * list leaves the new list empty.
     */
    public static RealmExploreHistoryList copy(Realm realm, RealmExploreHistoryList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmExploreHistoryList) cachedRealmObject;
        } else {
            RealmExploreHistoryList realmObject = realm.createObject(RealmExploreHistoryList.class, ((RealmExploreHistoryListRealmProxyInterface)newObject).realmGet$discoverId());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmExploreHistoryListRealmProxyInterface) realmObject).realmSet$discoverId(((RealmExploreHistoryListRealmProxyInterface) newObject).realmGet$discoverId());
            RealmList<RealmFollowHistory> dataListList =
                    ((RealmExploreHistoryListRealmProxyInterface) newObject).realmGet$dataList();
            if (dataListList != null) {
                RealmList<RealmFollowHistory> dataListRealmList =
                        ((RealmExploreHistoryListRealmProxyInterface) realmObject).realmGet$dataList();
                for (int i = 0; i < dataListList.size(); i++) {
                    RealmFollowHistory dataListItem = dataListList.get(i);
                    RealmFollowHistory cachedataList = (RealmFollowHistory) cache.get(dataListItem);
                    if (cachedataList != null) {
                        dataListRealmList.add(cachedataList);
                    } else {
                        dataListRealmList.add(RealmFollowHistoryRealmProxy.copyOrUpdate(realm, dataListList.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index,
     * not a managed object. A matching discoverId throws a duplicate-key exception, so existing
     * rows are never overwritten. Each unseen list item is inserted first through
     * RealmFollowHistoryRealmProxy.insert and then linked by the row index it returns.
     */
    public static long insert(Realm realm, RealmExploreHistoryList object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreHistoryList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreHistoryListColumnInfo columnInfo = (RealmExploreHistoryListColumnInfo) realm.schema.getColumnInfo(RealmExploreHistoryList.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId());
        }
        if (rowIndex == -1L) {
            // Adds a single empty row; the primary key is written into it on the next step.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId());
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the list is walked, so later references to this object reuse the row
        // index.
        cache.put(object, rowIndex);
        RealmList<RealmFollowHistory> dataListList =
                ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$dataList();
        if (dataListList != null) {
            long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
            for (RealmFollowHistory dataListItem : dataListList) {
                Long cacheItemIndexdataList = cache.get(dataListItem);
                if (cacheItemIndexdataList == null) {
                    cacheItemIndexdataList = RealmFollowHistoryRealmProxy.insert(realm, dataListItem, cache);
                }
                // The link is added by row index in the RealmFollowHistory table, taken either
                // from the cache or from the insert just done.
                LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
            }
            // Releases the native link-view handle. It is opened only when the source list is
            // non-null.
            LinkView.nativeClose(dataListNativeLinkViewPtr);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Native handles and column info are fetched once for the whole run, and
     * objects already in the cache are skipped instead of being inserted again.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreHistoryList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreHistoryListColumnInfo columnInfo = (RealmExploreHistoryListColumnInfo) realm.schema.getColumnInfo(RealmExploreHistoryList.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmExploreHistoryList object = null;
        while (objects.hasNext()) {
            object = (RealmExploreHistoryList) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = -1L;
                Integer primaryKeyValue = ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId());
                    }
                } else {
                    // As in the single insert, a discoverId already present throws instead of
                    // overwriting that row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<RealmFollowHistory> dataListList =
                        ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$dataList();
                if (dataListList != null) {
                    long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
                    for (RealmFollowHistory dataListItem : dataListList) {
                        Long cacheItemIndexdataList = cache.get(dataListItem);
                        if (cacheItemIndexdataList == null) {
                            cacheItemIndexdataList = RealmFollowHistoryRealmProxy.insert(realm, dataListItem, cache);
                        }
                        LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
                    }
                    LinkView.nativeClose(dataListNativeLinkViewPtr);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same discoverId is reused instead of causing an
     * error. The stored list is always cleared and refilled, so it ends up matching the source. A
     * null source list leaves it empty. Nested items go through
     * RealmFollowHistoryRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RealmExploreHistoryList object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreHistoryList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreHistoryListColumnInfo columnInfo = (RealmExploreHistoryListColumnInfo) realm.schema.getColumnInfo(RealmExploreHistoryList.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId());
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId());
            }
        }
        cache.put(object, rowIndex);
        long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
        // Clearing before refilling stops old links from surviving next to the new ones.
        LinkView.nativeClear(dataListNativeLinkViewPtr);
        RealmList<RealmFollowHistory> dataListList =
                ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$dataList();
        if (dataListList != null) {
            for (RealmFollowHistory dataListItem : dataListList) {
                Long cacheItemIndexdataList = cache.get(dataListItem);
                if (cacheItemIndexdataList == null) {
                    cacheItemIndexdataList = RealmFollowHistoryRealmProxy.insertOrUpdate(realm, dataListItem, cache);
                }
                LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
            }
        }
        // Closed on every path, because the link view is opened whether or not the source list is
        // null.
        LinkView.nativeClose(dataListNativeLinkViewPtr);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It fetches the native handles once and skips any object the
     * cache has already mapped to a row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreHistoryList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreHistoryListColumnInfo columnInfo = (RealmExploreHistoryListColumnInfo) realm.schema.getColumnInfo(RealmExploreHistoryList.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmExploreHistoryList object = null;
        while (objects.hasNext()) {
            object = (RealmExploreHistoryList) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = -1L;
                Integer primaryKeyValue = ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$discoverId());
                    }
                }
                cache.put(object, rowIndex);
                long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
                LinkView.nativeClear(dataListNativeLinkViewPtr);
                RealmList<RealmFollowHistory> dataListList =
                        ((RealmExploreHistoryListRealmProxyInterface)object).realmGet$dataList();
                if (dataListList != null) {
                    for (RealmFollowHistory dataListItem : dataListList) {
                        Long cacheItemIndexdataList = cache.get(dataListItem);
                        if (cacheItemIndexdataList == null) {
                            cacheItemIndexdataList = RealmFollowHistoryRealmProxy.insertOrUpdate(realm, dataListItem, cache);
                        }
                        LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
                    }
                }
                LinkView.nativeClose(dataListNativeLinkViewPtr);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth, returning null for a null input or when
     * currentDepth exceeds maxDepth. The cache records the shallowest depth at which each source
     * was copied. For example, with maxDepth 0 the root copy gets its discoverId and a null
     * dataList. With maxDepth 1, each list item is copied at depth 1.
     */
    public static RealmExploreHistoryList createDetachedCopy(RealmExploreHistoryList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmExploreHistoryList unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmExploreHistoryList)cachedObject.object;
            } else {
                unmanagedObject = (RealmExploreHistoryList)cachedObject.object;
                // The object is now reached from a shallower depth, so its fields are filled again
                // below to reach further down.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RealmExploreHistoryList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmExploreHistoryListRealmProxyInterface) unmanagedObject).realmSet$discoverId(((RealmExploreHistoryListRealmProxyInterface) realmObject).realmGet$discoverId());

        // Deep copy of dataList
        if (currentDepth == maxDepth) {
            ((RealmExploreHistoryListRealmProxyInterface) unmanagedObject).realmSet$dataList(null);
        } else {
            RealmList<RealmFollowHistory> manageddataListList = ((RealmExploreHistoryListRealmProxyInterface) realmObject).realmGet$dataList();
            // A fresh unmanaged list is attached before it is filled, so the copy never shares the
            // managed list.
            RealmList<RealmFollowHistory> unmanageddataListList = new RealmList<RealmFollowHistory>();
            ((RealmExploreHistoryListRealmProxyInterface) unmanagedObject).realmSet$dataList(unmanageddataListList);
            int nextDepth = currentDepth + 1;
            int size = manageddataListList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth is at most maxDepth here, because this branch runs only when
                // currentDepth is below maxDepth.
                RealmFollowHistory item = RealmFollowHistoryRealmProxy.createDetachedCopy(manageddataListList.get(i), nextDepth, maxDepth, cache);
                unmanageddataListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Copies the source's dataList onto an existing managed row. discoverId is left alone because
     * the row was found by that value. The stored list is cleared and refilled: cached items are
     * reused, and the others go through copyOrUpdate with update forced to true. A null source
     * list leaves the list empty.
     */
    static RealmExploreHistoryList update(Realm realm, RealmExploreHistoryList realmObject, RealmExploreHistoryList newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<RealmFollowHistory> dataListList =
                ((RealmExploreHistoryListRealmProxyInterface) newObject).realmGet$dataList();
        RealmList<RealmFollowHistory> dataListRealmList =
                ((RealmExploreHistoryListRealmProxyInterface) realmObject).realmGet$dataList();
        dataListRealmList.clear();
        if (dataListList != null) {
            for (int i = 0; i < dataListList.size(); i++) {
                RealmFollowHistory dataListItem = dataListList.get(i);
                RealmFollowHistory cachedataList = (RealmFollowHistory) cache.get(dataListItem);
                if (cachedataList != null) {
                    dataListRealmList.add(cachedataList);
                } else {
                    dataListRealmList.add(RealmFollowHistoryRealmProxy.copyOrUpdate(realm, dataListList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * An invalid object prints as "Invalid object". Otherwise the list shows only its size, for
     * example "RealmExploreHistoryList =
     * [{discoverId:7},{dataList:RealmList<RealmFollowHistory>[3]}]".
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmExploreHistoryList = [");
        stringBuilder.append("{discoverId:");
        stringBuilder.append(realmGet$discoverId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataList:");
        stringBuilder.append("RealmList<RealmFollowHistory>[").append(realmGet$dataList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, table name and row index, so it follows row
        // identity, not field values, in step with equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; an index of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmExploreHistoryListRealmProxy aRealmExploreHistoryList = (RealmExploreHistoryListRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmExploreHistoryList.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmExploreHistoryList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmExploreHistoryList.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
