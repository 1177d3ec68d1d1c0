/*
 * Maps the RealmExploreHotList model onto a Realm table with an integer primary key column
 * discoverId and a list-of-links column dataList that points at RealmFeed rows. Instances act as
 * managed proxies: each accessor first checks that the owning Realm is valid, then reads or writes
 * the bound row through column indices held in the nested column-info class. Static helpers create
 * or check the table schema, build managed objects from JSON objects or streams, copy objects in
 * with optional update by primary key, write rows directly through native table calls, and make
 * detached copies. Each helper passes RealmFeed elements to RealmFeedRealmProxy with the same
 * cache, so an object reached twice is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvaro.jufun.data.api.response.realm.RealmExploreHotList;
import com.galvaro.jufun.data.api.response.realm.RealmFeed;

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

public class RealmExploreHotListRealmProxy extends RealmExploreHotList
        implements RealmObjectProxy, RealmExploreHotListRealmProxyInterface {

    /**
     * Resolves the column indices for the table's two fields by name when the column info is
     * built, and holds them.
     */
    static final class RealmExploreHotListColumnInfo extends ColumnInfo {

        public final long discoverIdIndex;
        public final long dataListIndex;

        RealmExploreHotListColumnInfo(String path, Table table) {
            // The capacity of 2 matches the two fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);

            // getValidColumnIndex looks the column up by name in the given table; the same indices
            // are registered through setIndicesMap so that lookups by field name agree with these
            // fields.
            this.discoverIdIndex = getValidColumnIndex(path, table, "RealmExploreHotList", "discoverId");
            indicesMap.put("discoverId", this.discoverIdIndex);
            this.dataListIndex = getValidColumnIndex(path, table, "RealmExploreHotList", "dataList");
            indicesMap.put("dataList", this.dataListIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor; every accessor reads its column index from here.
     */
    private final RealmExploreHotListColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to; both are set after construction through
     * setRealm$realm and setRow$realm, as the update paths below do, and must be set before any
     * accessor runs.
     */
    private final ProxyState proxyState;
    /**
     * Built on the first read of dataList and reused on later reads.
     */
    private RealmList<RealmFeed> dataListRealmList;
    /**
     * Field names in declaration order, wrapped as unmodifiable so callers of getFieldNames cannot
     * change the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("discoverId");
        fieldNames.add("dataList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The column info passed in must be this class's RealmExploreHotListColumnInfo, or the cast
     * throws ClassCastException.
     */
    RealmExploreHotListRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmExploreHotListColumnInfo) columnInfo;
        this.proxyState = new ProxyState<RealmExploreHotList>(RealmExploreHotList.class, this);
    }

    @SuppressWarnings("cast")
    public int realmGet$discoverId() {
        // checkIfValid runs before the row read, so access through a closed Realm fails here
        // rather than at the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the cast keeps only its low 32 bits; a stored 4294967297
        // would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.discoverIdIndex);
    }

    public void realmSet$discoverId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.discoverIdIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<RealmFeed> realmGet$dataList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dataListRealmList != null) {
            return dataListRealmList;
        } else {
            // The cached RealmList wraps the live LinkView, so later changes to the row's links
            // show through it.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dataListIndex);
            dataListRealmList = new RealmList<RealmFeed>(RealmFeed.class, linkView, proxyState.getRealm$realm());
            return dataListRealmList;
        }
    }

    public void realmSet$dataList(RealmList<RealmFeed> value) {
        proxyState.getRealm$realm().checkIfValid();
        // The existing links are cleared before value is checked, so passing null leaves an empty
        // list rather than keeping the old links.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.dataListIndex);
        links.clear();
        if (value == null) {
            return;
        }
        Iterator<RealmFeed> iterator = value.iterator();
        while (iterator.hasNext()) {
            RealmModel linkedObject = iterator.next();
            // Each element must be managed, because an unmanaged RealmFeed has no row index to
            // link to.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so an element from a different Realm
            // instance is rejected even if it points at the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // An exception partway through leaves the list holding only the elements added before
            // the failing one, since the old links were already cleared.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the table only when it is absent; an existing table is returned as is, with no
     * column checks, which validateTable performs instead.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmExploreHotList")) {
            Table table = transaction.getTable("class_RealmExploreHotList");
            table.addColumn(RealmFieldType.INTEGER, "discoverId", false);
            // The RealmFeed table must exist before the link column is added, because
            // addColumnLink takes the target table.
            if (!transaction.hasTable("class_RealmFeed")) {
                RealmFeedRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "dataList", transaction.getTable("class_RealmFeed"));
            // The search index and primary key both go on discoverId, and validateTable later
            // requires both.
            table.addSearchIndex(table.getColumnIndex("discoverId"));
            table.setPrimaryKey("discoverId");
            return table;
        }
        return transaction.getTable("class_RealmExploreHotList");
    }

    /**
     * Checks run in a fixed order and stop at the first mismatch by throwing; column info is
     * returned only when the table has exactly two columns with the expected types, key, index and
     * link target.
     */
    public static RealmExploreHotListColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmExploreHotList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RealmExploreHotList' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmExploreHotList");
        // The column count is checked first, so a table with an extra column fails here before any
        // per-field check.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads exactly columns 0 and 1, because the count was just confirmed as 2.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, since its constructor resolves the indices that the
        // nullability and link-target checks below use.
        final RealmExploreHotListColumnInfo columnInfo = new RealmExploreHotListColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("discoverId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discoverId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discoverId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'discoverId' in existing Realm file.");
        }
        // A nullable discoverId column passes only while no row holds null in it; that failure is
        // an IllegalStateException, not a migration exception.
        if (table.isColumnNullable(columnInfo.discoverIdIndex) && table.findFirstNull(columnInfo.discoverIdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'discoverId'. Either maintain the same type for primary key field 'discoverId', or remove the object with null value before migration.");
        }
        // Compares the table's primary key column index with the index of discoverId.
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
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmFeed' for field 'dataList'");
        }
        if (!transaction.hasTable("class_RealmFeed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmFeed' for field 'dataList'");
        }
        Table table_1 = transaction.getTable("class_RealmFeed");
        // The table dataList links to must have the same schema as the RealmFeed table.
        if (!table.getLinkTarget(columnInfo.dataListIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'dataList': '" + table.getLinkTarget(columnInfo.dataListIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * The same name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_RealmExploreHotList";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, looks up an existing row by discoverId and binds a new proxy to it;
     * otherwise, or when no row matches, creates a new object keyed by the JSON's discoverId.
     * Fields present in the JSON are then written, and absent fields are left as they are.
     */
    @SuppressWarnings("cast")
    public static RealmExploreHotList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmExploreHotList obj = null;
        if (update) {
            Table table = realm.getTable(RealmExploreHotList.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // JSONObject.isNull is also true for a missing key, so a null or absent discoverId
            // leaves rowIndex at -1 and the object is created rather than updated.
            if (!json.isNull("discoverId")) {
                // findFirstLong on the primary key column returns -1 when no row holds that value.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("discoverId"));
            }
            if (rowIndex != -1L) {
                // The proxy is bound to the found row; the Realm and row setters below must run
                // before any accessor call on it.
                obj = new RealmExploreHotListRealmProxy(realm.schema.getColumnInfo(RealmExploreHotList.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // There are three creation paths: an explicit null key, an integer key, or no key at
            // all; whether createObject accepts each one is decided inside createObject.
            if (json.has("discoverId")) {
                if (json.isNull("discoverId")) {
                    obj = (RealmExploreHotListRealmProxy) realm.createObject(RealmExploreHotList.class, null);
                } else {
                    obj = (RealmExploreHotListRealmProxy) realm.createObject(RealmExploreHotList.class, json.getInt("discoverId"));
                }
            } else {
                obj = (RealmExploreHotListRealmProxy) realm.createObject(RealmExploreHotList.class);
            }
        }
        // A null discoverId is rejected here even if createObject above accepted it.
        if (json.has("discoverId")) {
            if (json.isNull("discoverId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discoverId' to null.");
            } else {
                ((RealmExploreHotListRealmProxyInterface) obj).realmSet$discoverId((int) json.getInt("discoverId"));
            }
        }
        if (json.has("dataList")) {
            // A JSON null clears the list through realmSet$dataList.
            if (json.isNull("dataList")) {
                ((RealmExploreHotListRealmProxyInterface) obj).realmSet$dataList(null);
            } else {
                ((RealmExploreHotListRealmProxyInterface) obj).realmGet$dataList().clear();
                // The list was just cleared, so it ends up holding exactly the array's items in
                // order, each created or updated with the same update flag; an array of 3 objects
                // yields 3 links.
                JSONArray array = json.getJSONArray("dataList");
                for (int i = 0; i < array.length(); i++) {
                    RealmFeed item = RealmFeedRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmExploreHotListRealmProxyInterface) obj).realmGet$dataList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a newly created object; fields are applied as
     * their names are read, and unknown names are skipped.
     */
    @SuppressWarnings("cast")
    public static RealmExploreHotList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created without a primary key value; discoverId is set afterwards only if the stream
        // contains it.
        RealmExploreHotList obj = realm.createObject(RealmExploreHotList.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("discoverId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is left positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discoverId' to null.");
                } else {
                    ((RealmExploreHotListRealmProxyInterface) obj).realmSet$discoverId((int) reader.nextInt());
                }
            } else if (name.equals("dataList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExploreHotListRealmProxyInterface) obj).realmSet$dataList(null);
                } else {
                    // Each array element is read from the same reader as a RealmFeed object and
                    // appended in order; the list is not cleared first because the object was just
                    // created.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmFeed item = RealmFeedRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmExploreHotListRealmProxyInterface) obj).realmGet$dataList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped so the reader stays aligned for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself if a Realm with the same path already manages it, or the cached
     * copy if there is one. Otherwise, when update is true and a row with the same discoverId
     * exists, that row is updated; in every other case the object is copied into a new row.
     */
    public static RealmExploreHotList copyOrUpdate(Realm realm, RealmExploreHotList object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object from another thread's Realm is rejected before the path check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the object already lives in this Realm file, so nothing is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps each source object to its managed counterpart, so an object reached twice
        // in a graph is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmExploreHotList) cachedRealmObject;
        } else {
            RealmExploreHotList realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmExploreHotList.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks up the row by the source object's discoverId; with update true and no
                // match, canUpdate drops to false and the object is copied instead.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId());
                if (rowIndex != -1L) {
                    realmObject = new RealmExploreHotListRealmProxy(realm.schema.getColumnInfo(RealmExploreHotList.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Cached before update runs, so any later encounter of the same source object
                    // during the update reuses this proxy.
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
     * Creates a new row keyed by the source's discoverId and copies its fields; each RealmFeed
     * item is taken from the cache or passed to RealmFeedRealmProxy.copyOrUpdate with the same
     * update flag.
     */
    public static RealmExploreHotList copy(Realm realm, RealmExploreHotList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmExploreHotList) cachedRealmObject;
        } else {
            RealmExploreHotList realmObject = realm.createObject(RealmExploreHotList.class, ((RealmExploreHotListRealmProxyInterface) newObject).realmGet$discoverId());
            // Registered in the cache before the list is walked, so a chain of links that leads
            // back to newObject returns this object instead of recursing.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmExploreHotListRealmProxyInterface) realmObject).realmSet$discoverId(((RealmExploreHotListRealmProxyInterface) newObject).realmGet$discoverId());
            RealmList<RealmFeed> dataListList = ((RealmExploreHotListRealmProxyInterface) newObject).realmGet$dataList();
            // A null source list leaves the new object's list empty.
            if (dataListList != null) {
                RealmList<RealmFeed> dataListRealmList = ((RealmExploreHotListRealmProxyInterface) realmObject).realmGet$dataList();
                for (int i = 0; i < dataListList.size(); i++) {
                    RealmFeed dataListItem = dataListList.get(i);
                    RealmFeed cachedataList = (RealmFeed) cache.get(dataListItem);
                    if (cachedataList != null) {
                        dataListRealmList.add(cachedataList);
                    } else {
                        dataListRealmList.add(RealmFeedRealmProxy.copyOrUpdate(realm, dataListList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes the object straight to the native table and returns its row index; an existing row
     * with the same discoverId leads to throwDuplicatePrimaryKeyException rather than an
     * overwrite.
     */
    public static long insert(Realm realm, RealmExploreHotList object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreHotList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreHotListColumnInfo columnInfo = (RealmExploreHotListColumnInfo) realm.schema.getColumnInfo(RealmExploreHotList.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId());
        }
        if (rowIndex == -1L) {
            // One empty row is appended, its index becomes the object's row, and the key is
            // written into the primary key column.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId());
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the list is walked, so RealmFeed items that lead back to this object reuse
        // this row index.
        cache.put(object, rowIndex);
        RealmList<RealmFeed> dataListList = ((RealmExploreHotListRealmProxyInterface) object).realmGet$dataList();
        if (dataListList != null) {
            // The native link view is opened once for all items and closed after the loop.
            long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
            for (RealmFeed dataListItem : dataListList) {
                // A RealmFeed already written during this call is linked by its cached row index;
                // any other item is inserted first and its new row index is linked.
                Long cacheItemIndexdataList = cache.get(dataListItem);
                if (cacheItemIndexdataList == null) {
                    cacheItemIndexdataList = RealmFeedRealmProxy.insert(realm, dataListItem, cache);
                }
                LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
            }
            LinkView.nativeClose(dataListNativeLinkViewPtr);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to each element, and every element must be a
     * RealmExploreHotList for the cast. Objects already in the cache are skipped, so an object
     * that appears twice, or that was written earlier as a linked item, is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreHotList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreHotListColumnInfo columnInfo = (RealmExploreHotListColumnInfo) realm.schema.getColumnInfo(RealmExploreHotList.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            RealmExploreHotList object = (RealmExploreHotList) objects.next();
            if (!cache.containsKey(object)) {
                long rowIndex = -1L;
                Integer primaryKeyValue = ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId());
                    }
                } else {
                    // A key match throws at the first duplicate; objects that came earlier from
                    // the iterator have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<RealmFeed> dataListList = ((RealmExploreHotListRealmProxyInterface) object).realmGet$dataList();
                if (dataListList != null) {
                    long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
                    for (RealmFeed dataListItem : dataListList) {
                        Long cacheItemIndexdataList = cache.get(dataListItem);
                        if (cacheItemIndexdataList == null) {
                            cacheItemIndexdataList = RealmFeedRealmProxy.insert(realm, dataListItem, cache);
                        }
                        LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
                    }
                    LinkView.nativeClose(dataListNativeLinkViewPtr);
                }
            }
        }
    }

    /**
     * Works like insert, except that a matching discoverId reuses that row instead of throwing;
     * the row's link list is then cleared and rebuilt from the object's current list.
     */
    public static long insertOrUpdate(Realm realm, RealmExploreHotList object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreHotList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreHotListColumnInfo columnInfo = (RealmExploreHotListColumnInfo) realm.schema.getColumnInfo(RealmExploreHotList.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId());
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId());
            }
        }
        cache.put(object, rowIndex);
        // The link view is opened and cleared even when the source list is null, so a null list
        // leaves the row with no links.
        long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
        LinkView.nativeClear(dataListNativeLinkViewPtr);
        RealmList<RealmFeed> dataListList = ((RealmExploreHotListRealmProxyInterface) object).realmGet$dataList();
        if (dataListList != null) {
            for (RealmFeed dataListItem : dataListList) {
                Long cacheItemIndexdataList = cache.get(dataListItem);
                if (cacheItemIndexdataList == null) {
                    // Items not yet written go through RealmFeedRealmProxy.insertOrUpdate, so
                    // existing feed rows can be updated as well.
                    cacheItemIndexdataList = RealmFeedRealmProxy.insertOrUpdate(realm, dataListItem, cache);
                }
                LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
            }
        }
        LinkView.nativeClose(dataListNativeLinkViewPtr);
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate steps to each element; objects already in the cache
     * are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreHotList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreHotListColumnInfo columnInfo = (RealmExploreHotListColumnInfo) realm.schema.getColumnInfo(RealmExploreHotList.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            RealmExploreHotList object = (RealmExploreHotList) objects.next();
            if (!cache.containsKey(object)) {
                long rowIndex = -1L;
                Integer primaryKeyValue = ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreHotListRealmProxyInterface) object).realmGet$discoverId());
                    }
                }
                cache.put(object, rowIndex);
                long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
                LinkView.nativeClear(dataListNativeLinkViewPtr);
                RealmList<RealmFeed> dataListList = ((RealmExploreHotListRealmProxyInterface) object).realmGet$dataList();
                if (dataListList != null) {
                    for (RealmFeed dataListItem : dataListList) {
                        Long cacheItemIndexdataList = cache.get(dataListItem);
                        if (cacheItemIndexdataList == null) {
                            cacheItemIndexdataList = RealmFeedRealmProxy.insertOrUpdate(realm, dataListItem, cache);
                        }
                        LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
                    }
                }
                LinkView.nativeClose(dataListNativeLinkViewPtr);
            }
        }
    }

    /**
     * Builds an unmanaged copy that reaches down to maxDepth. The cache maps each managed object
     * to its copy and the smallest depth it was copied at, so a shared object gets one copy, and
     * meeting it again closer to the top refills that copy. With maxDepth 1, the top copy gets its
     * list filled, and the list items are copied at depth 1 with their own links cut.
     */
    public static RealmExploreHotList createDetachedCopy(RealmExploreHotList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null reference, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmExploreHotList unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmExploreHotList)cachedObject.object;
            } else {
                unmanagedObject = (RealmExploreHotList)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RealmExploreHotList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmExploreHotListRealmProxyInterface) unmanagedObject).realmSet$discoverId(((RealmExploreHotListRealmProxyInterface) realmObject).realmGet$discoverId());
        // At maxDepth the list is set to null rather than empty; with maxDepth 0 the top copy
        // carries only discoverId.
        if (currentDepth == maxDepth) {
            ((RealmExploreHotListRealmProxyInterface) unmanagedObject).realmSet$dataList(null);
        } else {
            RealmList<RealmFeed> manageddataListList = ((RealmExploreHotListRealmProxyInterface) realmObject).realmGet$dataList();
            // A fresh unmanaged list is attached to the copy before the loop fills it.
            RealmList<RealmFeed> unmanageddataListList = new RealmList<RealmFeed>();
            ((RealmExploreHotListRealmProxyInterface) unmanagedObject).realmSet$dataList(unmanageddataListList);
            int nextDepth = currentDepth + 1;
            int size = manageddataListList.size();
            for (int i = 0; i < size; i++) {
                RealmFeed item = RealmFeedRealmProxy.createDetachedCopy(manageddataListList.get(i), nextDepth, maxDepth, cache);
                unmanageddataListList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Replaces the managed list with the source's items: the list is cleared first, then each item
     * is taken from the cache or copied with update true. discoverId is not written, because the
     * row was found by that key.
     */
    static RealmExploreHotList update(Realm realm, RealmExploreHotList realmObject, RealmExploreHotList newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<RealmFeed> dataListList = ((RealmExploreHotListRealmProxyInterface) newObject).realmGet$dataList();
        RealmList<RealmFeed> dataListRealmList = ((RealmExploreHotListRealmProxyInterface) realmObject).realmGet$dataList();
        dataListRealmList.clear();
        if (dataListList != null) {
            for (int i = 0; i < dataListList.size(); i++) {
                RealmFeed dataListItem = dataListList.get(i);
                RealmFeed cachedataList = (RealmFeed) cache.get(dataListItem);
                if (cachedataList != null) {
                    dataListRealmList.add(cachedataList);
                } else {
                    dataListRealmList.add(RealmFeedRealmProxy.copyOrUpdate(realm, dataListList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Reports an invalid object without touching the row; otherwise shows discoverId and only the
     * size of dataList, so discoverId 7 with 3 feeds gives RealmExploreHotList =
     * [{discoverId:7},{dataList:RealmList<RealmFeed>[3]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmExploreHotList = [");
        stringBuilder.append("{discoverId:");
        stringBuilder.append(realmGet$discoverId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataList:");
        stringBuilder.append("RealmList<RealmFeed>[").append(realmGet$dataList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row binding that the copy, update and insert helpers read from managed
     * objects.
     */
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same values equals compares, starting
     * from 17 and multiplying by 31 at each step; the long row index is folded to an int by XOR of
     * its high and low 32-bit halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, Realm path, table name and row index, so two
     * proxy instances over the same row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmExploreHotListRealmProxy aRealmExploreHotList = (RealmExploreHotListRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmExploreHotList.proxyState.getRealm$realm().getPath();
        // This comparison tolerates null: two null paths count as equal, and a null path never
        // equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmExploreHotList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmExploreHotList.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
