/*
 * Maps the RealmExploreFeedList model onto a Realm table with an integer primary key discoverId, a
 * link list dataList of RealmFeed rows, and a boolean isHot. Each instance is a managed object
 * bound to one row: every accessor first checks that the owning Realm is usable, then reads or
 * writes that row through the column indexes held in RealmExploreFeedListColumnInfo. Static
 * helpers create the table (initTable) and check an existing file against the expected schema
 * (validateTable, which also builds the column info). Others bring data in from JSON, from
 * unmanaged objects (copyOrUpdate, copy, update) or by direct native writes (insert,
 * insertOrUpdate), and createDetachedCopy reads it back out. Nested RealmFeed items go to the
 * matching RealmFeedRealmProxy method, sharing one identity cache through the recursion so a
 * repeated source object maps to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvaro.jufun.data.api.response.realm.RealmExploreFeedList;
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

@SuppressWarnings("all")
public class RealmExploreFeedListRealmProxy extends RealmExploreFeedList
        implements RealmObjectProxy, RealmExploreFeedListRealmProxyInterface {

    /**
     * Holds the column index of each of the three fields, looked up by name in the given table
     * when the object is built. The name-to-index map is registered through setIndicesMap so
     * indexes can also be found by field name.
     */
    static final class RealmExploreFeedListColumnInfo extends ColumnInfo {

        public final long discoverIdIndex;
        public final long dataListIndex;
        public final long isHotIndex;

        RealmExploreFeedListColumnInfo(String path, Table table) {
            // Capacity 3 matches the three entries put below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.discoverIdIndex = getValidColumnIndex(path, table, "RealmExploreFeedList", "discoverId");
            indicesMap.put("discoverId", this.discoverIdIndex);

            this.dataListIndex = getValidColumnIndex(path, table, "RealmExploreFeedList", "dataList");
            indicesMap.put("dataList", this.dataListIndex);

            this.isHotIndex = getValidColumnIndex(path, table, "RealmExploreFeedList", "isHot");
            indicesMap.put("isHot", this.isHotIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the schema's generic ColumnInfo in the constructor; every accessor takes its
     * column index from here, so it must come from the same table the row belongs to.
     */
    private final RealmExploreFeedListColumnInfo columnInfo;
    /**
     * Carries the Realm and row this object is bound to. It starts unbound, and callers such as
     * createOrUpdateUsingJsonObject and copyOrUpdate set the Realm and row right after
     * construction, before any accessor runs.
     */
    private final ProxyState proxyState;
    /**
     * Wrapper around the row's link list, built on first read and reused afterwards so repeated
     * realmGet$dataList calls return the same RealmList instance.
     */
    private RealmList<RealmFeed> dataListRealmList;
    /**
     * Field names in declaration order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("discoverId");
        fieldNames.add("dataList");
        fieldNames.add("isHot");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the column info and an empty ProxyState; the object is unusable until its Realm
     * and row are set on proxyState.
     */
    RealmExploreFeedListRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmExploreFeedListColumnInfo) columnInfo;
        this.proxyState = new ProxyState<RealmExploreFeedList>(RealmExploreFeedList.class, this);
    }

    /**
     * The row stores the key as a long, so the int cast keeps only its low 32 bits.
     */
    @Override
    public int realmGet$discoverId() {
        // Throws before the row is touched if the owning Realm can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.discoverIdIndex);
    }

    /**
     * The int is widened to long for the integer column; the value is written straight into the
     * primary key column.
     */
    @Override
    public void realmSet$discoverId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.discoverIdIndex, value);
    }

    /**
     * Built lazily from the row's LinkView; later reads return the cached list, which reflects the
     * same underlying links.
     */
    @Override
    public RealmList<RealmFeed> realmGet$dataList() {
        proxyState.getRealm$realm().checkIfValid();
        if (dataListRealmList != null) {
            return dataListRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dataListIndex);
            dataListRealmList = new RealmList<RealmFeed>(RealmFeed.class, linkView, proxyState.getRealm$realm());
            return dataListRealmList;
        }
    }

    /**
     * Replaces the whole list. The links are cleared before the input is checked, so a null value
     * leaves the list empty. If an element fails a check, the exception comes after the clear, and
     * the elements added before it stay in the list.
     */
    @Override
    public void realmSet$dataList(RealmList<RealmFeed> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.dataListIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Only the linked object's row index is stored, so each element must already be a managed
        // row.
        for (RealmModel linkedObject : value) {
            if (!RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, so an object from another instance of the
            // same file is rejected too.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads isHot from a column that validateTable requires to be non-nullable.
     */
    @Override
    public boolean realmGet$isHot() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isHotIndex);
    }

    @Override
    public void realmSet$isHot(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isHotIndex, value);
    }

    /**
     * Creates the table with its three columns when it is absent, and otherwise returns the
     * existing table unchanged. Columns are added in field order, matching FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmExploreFeedList")) {
            Table table = transaction.getTable("class_RealmExploreFeedList");
            table.addColumn(RealmFieldType.INTEGER, "discoverId", false);
            // The link column needs its target table to exist, so RealmFeed's table is created
            // first when it is missing.
            if (!transaction.hasTable("class_RealmFeed")) {
                RealmFeedRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "dataList", transaction.getTable("class_RealmFeed"));
            table.addColumn(RealmFieldType.BOOLEAN, "isHot", false);
            // discoverId gets a search index and is then made the primary key; validateTable later
            // requires both.
            table.addSearchIndex(table.getColumnIndex("discoverId"));
            table.setPrimaryKey("discoverId");
            return table;
        }
        // An existing table is returned without checking its columns; validateTable does that.
        return transaction.getTable("class_RealmExploreFeedList");
    }

    /**
     * Checks an existing file against this class and throws RealmMigrationNeededException at the
     * first mismatch. The order is: table exists, exactly three columns, then each field's
     * presence, type, nullability, key, index or link target. On success it returns the column
     * info that proxies are built with.
     */
    public static RealmExploreFeedListColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmExploreFeedList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RealmExploreFeedList' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmExploreFeedList");
        final long columnCount = table.getColumnCount();
        // The column count must be exactly 3, so a table with four columns is rejected even if the
        // three expected ones are correct.
        if (columnCount != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map so each field below can be looked up by name, whatever its
        // position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability and link-target checks below
        // need the resolved column indexes.
        final RealmExploreFeedListColumnInfo columnInfo = new RealmExploreFeedListColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("discoverId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discoverId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discoverId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'discoverId' in existing Realm file.");
        }
        // A nullable discoverId column is tolerated only while no row holds null; findFirstNull
        // returns -1 when none does. A null row raises IllegalStateException rather than a
        // migration exception.
        if (table.isColumnNullable(columnInfo.discoverIdIndex) && table.findFirstNull(columnInfo.discoverIdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'discoverId'. Either maintain the same type for primary key field 'discoverId', or remove the object with null value before migration.");
        }
        // The table's primary key must be exactly the discoverId column.
        if (table.getPrimaryKey() != table.getColumnIndex("discoverId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'discoverId' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, matching what initTable creates.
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
        Table feedTable = transaction.getTable("class_RealmFeed");
        // The link column's target table must have the same schema as RealmFeed's table.
        if (!table.getLinkTarget(columnInfo.dataListIndex).hasSameSchema(feedTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'dataList': '" + table.getLinkTarget(columnInfo.dataListIndex).getName() + "' expected - was '" + feedTable.getName() + "'");
        }

        if (!columnTypes.containsKey("isHot")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isHot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isHot") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isHot' in existing Realm file.");
        }
        // isHot is a primitive boolean, so a nullable column is rejected.
        if (table.isColumnNullable(columnInfo.isHotIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isHot' does support null values in the existing Realm file. Use corresponding boxed type for field 'isHot' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmExploreFeedList";
    }

    /**
     * Always returns the same unmodifiable list.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, finds the row whose key equals the JSON discoverId and binds a fresh proxy
     * to it. If update is false or no row matches, a new object is created, with the key given at
     * creation when the JSON has one. Afterwards only the keys present in the JSON are written, so
     * absent keys leave existing values untouched.
     */
    @SuppressWarnings("cast")
    public static RealmExploreFeedList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmExploreFeedList obj = null;
        if (update) {
            Table table = realm.getTable(RealmExploreFeedList.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // JSONObject.isNull is true for a missing key as well as for an explicit null, so
            // either case skips the lookup and leaves rowIndex at -1.
            if (!json.isNull("discoverId")) {
                // For example, {"discoverId": 5} looks up the row whose key column holds 5.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("discoverId"));
            }
            if (rowIndex != -1L) {
                obj = new RealmExploreFeedListRealmProxy(realm.schema.getColumnInfo(RealmExploreFeedList.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no existing row matched.
        if (obj == null) {
            if (json.has("discoverId")) {
                if (json.isNull("discoverId")) {
                    obj = (RealmExploreFeedListRealmProxy) realm.createObject(RealmExploreFeedList.class, null);
                } else {
                    obj = (RealmExploreFeedListRealmProxy) realm.createObject(RealmExploreFeedList.class, json.getInt("discoverId"));
                }
            } else {
                obj = (RealmExploreFeedListRealmProxy) realm.createObject(RealmExploreFeedList.class);
            }
        }
        // Writes discoverId again even on a row just created with the same value.
        if (json.has("discoverId")) {
            if (json.isNull("discoverId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discoverId' to null.");
            } else {
                ((RealmExploreFeedListRealmProxyInterface) obj).realmSet$discoverId((int) json.getInt("discoverId"));
            }
        }
        // An explicit JSON null empties the list through realmSet$dataList(null). An array
        // replaces the contents, and each element is built recursively with the same update flag,
        // so feeds can also be matched by their own keys.
        if (json.has("dataList")) {
            if (json.isNull("dataList")) {
                ((RealmExploreFeedListRealmProxyInterface) obj).realmSet$dataList(null);
            } else {
                ((RealmExploreFeedListRealmProxyInterface) obj).realmGet$dataList().clear();
                // getJSONArray throws JSONException when the value is not an array.
                JSONArray array = json.getJSONArray("dataList");
                for (int i = 0; i < array.length(); i++) {
                    RealmFeed item = RealmFeedRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmExploreFeedListRealmProxyInterface) obj).realmGet$dataList().add(item);
                }
            }
        }
        // A missing isHot keeps the row's current value; an explicit null is rejected because the
        // column is non-nullable.
        if (json.has("isHot")) {
            if (json.isNull("isHot")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isHot' to null.");
            } else {
                ((RealmExploreFeedListRealmProxyInterface) obj).realmSet$isHot((boolean) json.getBoolean("isHot"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a newly created row, with no update path. Fields are applied in
     * the order they appear in the stream, and each RealmFeed in dataList is parsed straight from
     * the same reader.
     */
    @SuppressWarnings("cast")
    public static RealmExploreFeedList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read, so discoverId arrives afterwards through
        // the setter.
        RealmExploreFeedList obj = realm.createObject(RealmExploreFeedList.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("discoverId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is left past it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discoverId' to null.");
                } else {
                    ((RealmExploreFeedListRealmProxyInterface) obj).realmSet$discoverId((int) reader.nextInt());
                }
            } else if (name.equals("dataList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExploreFeedListRealmProxyInterface) obj).realmSet$dataList(null);
                } else {
                    // Each loop pass lets RealmFeedRealmProxy.createUsingJsonStream consume
                    // exactly one nested object before hasNext is checked again.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmFeed item = RealmFeedRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmExploreFeedListRealmProxyInterface) obj).realmGet$dataList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isHot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isHot' to null.");
                } else {
                    ((RealmExploreFeedListRealmProxyInterface) obj).realmSet$isHot((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped with their values, so extra JSON fields do not stop
                // the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given model. Objects managed by a Realm on another thread
     * are rejected. Objects already managed by a Realm at the same path are returned as they are,
     * and objects already handled in this pass come from the cache. Otherwise, with update true,
     * an existing row with the same discoverId is overwritten through update; failing that, a new
     * row is built through copy.
     */
    public static RealmExploreFeedList copyOrUpdate(Realm realm, RealmExploreFeedList object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The check is by file path, so an object from another instance of the same file on this
        // thread is returned unchanged rather than copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmExploreFeedList) cachedRealmObject;
        } else {
            RealmExploreFeedList realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmExploreFeedList.class);
                final long pkColumnIndex = table.getPrimaryKey();
                // Reads the key from the source object, which may be unmanaged.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId());
                if (rowIndex != -1L) {
                    realmObject = new RealmExploreFeedListRealmProxy(realm.schema.getColumnInfo(RealmExploreFeedList.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The object is cached before update runs, so any path through dataList that
                    // leads back to this source resolves to this row.
                    cache.put(object, (RealmObjectProxy)realmObject);
                } else {
                    // No row has this key, so copy creates one; the original update flag is still
                    // passed on for nested items.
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
     * Creates a new row keyed by the source's discoverId and copies every field into it. Each
     * dataList item comes from the cache if already handled, or else from
     * RealmFeedRealmProxy.copyOrUpdate with the same update flag.
     */
    public static RealmExploreFeedList copy(Realm realm, RealmExploreFeedList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmExploreFeedList realmObject = (RealmExploreFeedList) cache.get(newObject);
        if (realmObject != null) {
            return realmObject;
        } else {
            realmObject = realm.createObject(RealmExploreFeedList.class, ((RealmExploreFeedListRealmProxyInterface) newObject).realmGet$discoverId());
            // The new row is cached before the list is walked, so a nested item that leads back to
            // this source reuses this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmExploreFeedListRealmProxyInterface) realmObject).realmSet$discoverId(((RealmExploreFeedListRealmProxyInterface) newObject).realmGet$discoverId());

            RealmList<RealmFeed> dataListList = ((RealmExploreFeedListRealmProxyInterface) newObject).realmGet$dataList();
            // A null list on the source leaves the new row's list empty.
            if (dataListList != null) {
                RealmList<RealmFeed> dataListRealmList = ((RealmExploreFeedListRealmProxyInterface) realmObject).realmGet$dataList();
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

            ((RealmExploreFeedListRealmProxyInterface) realmObject).realmSet$isHot(((RealmExploreFeedListRealmProxyInterface) newObject).realmGet$isHot());
            return realmObject;
        }
    }

    /**
     * Writes the object through the native table pointer without building proxies, and returns its
     * row index. An existing row with the same key raises a duplicate-key exception instead of
     * being reused. The cache maps each written object to its row, so a RealmFeed shared by
     * several lists is inserted once and linked from each.
     */
    public static long insert(Realm realm, RealmExploreFeedList object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreFeedList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreFeedListColumnInfo columnInfo = (RealmExploreFeedListColumnInfo) realm.schema.getColumnInfo(RealmExploreFeedList.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId());
        }
        // -1 means no row holds this key, so a blank row is added and its key column set.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId());
            }
        } else {
            // Here insert differs from insertOrUpdate: an existing key is an error.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the list is walked so nested inserts can find this row.
        cache.put(object, rowIndex);
        RealmList<RealmFeed> dataListList = ((RealmExploreFeedListRealmProxyInterface) object).realmGet$dataList();
        if (dataListList != null) {
            // The native link view obtained here is released by nativeClose after the items are
            // added.
            long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
            for (RealmFeed dataListItem : dataListList) {
                Long cacheItemIndexdataList = cache.get(dataListItem);
                if (cacheItemIndexdataList == null) {
                    cacheItemIndexdataList = RealmFeedRealmProxy.insert(realm, dataListItem, cache);
                }
                // Links by row index: a cached feed's index is reused, otherwise the feed is
                // inserted first.
                LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
            }
            LinkView.nativeClose(dataListNativeLinkViewPtr);
        }
        // isHot is written last, after the list links.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHotIndex, rowIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$isHot());
        return rowIndex;
    }

    /**
     * Batch form of insert using one table pointer and column info for all objects. Objects
     * already in the cache, written earlier in the batch or reached through another list, are
     * skipped, and every other object goes through the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreFeedList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreFeedListColumnInfo columnInfo = (RealmExploreFeedListColumnInfo) realm.schema.getColumnInfo(RealmExploreFeedList.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmExploreFeedList object = null;
        while (objects.hasNext()) {
            object = (RealmExploreFeedList)objects.next();
            // Skipping cached objects stops one object repeated in the iterator from hitting the
            // duplicate-key error.
            if(cache.containsKey(object)) {
                continue;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId());
            }
            if (rowIndex == -1L) {
                rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                if (primaryKeyValue != null) {
                    Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId());
                }
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<RealmFeed> dataListList = ((RealmExploreFeedListRealmProxyInterface) object).realmGet$dataList();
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
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isHotIndex, rowIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$isHot());
        }
    }

    /**
     * Like insert, but a row that already holds the key is reused and overwritten instead of
     * raising an error. The link list is always cleared and rebuilt, and nested feeds also go
     * through insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RealmExploreFeedList object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreFeedList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreFeedListColumnInfo columnInfo = (RealmExploreFeedListColumnInfo) realm.schema.getColumnInfo(RealmExploreFeedList.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId());
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId());
            }
        }
        cache.put(object, rowIndex);
        // The link view is opened and cleared even when the source list is null, so a null list
        // empties the stored links.
        long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
        LinkView.nativeClear(dataListNativeLinkViewPtr);
        RealmList<RealmFeed> dataListList = ((RealmExploreFeedListRealmProxyInterface) object).realmGet$dataList();
        if (dataListList != null) {
            for (RealmFeed dataListItem : dataListList) {
                Long cacheItemIndexdataList = cache.get(dataListItem);
                if (cacheItemIndexdataList == null) {
                    cacheItemIndexdataList = RealmFeedRealmProxy.insertOrUpdate(realm, dataListItem, cache);
                }
                LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
            }
        }
        // Closed outside the null check because the link view was opened unconditionally above.
        LinkView.nativeClose(dataListNativeLinkViewPtr);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHotIndex, rowIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$isHot());
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; objects already in the cache are skipped, and every other
     * object gets the same reuse-or-add, clear-and-relink and isHot steps as the single-object
     * version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExploreFeedList.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExploreFeedListColumnInfo columnInfo = (RealmExploreFeedListColumnInfo) realm.schema.getColumnInfo(RealmExploreFeedList.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmExploreFeedList object = null;
        while (objects.hasNext()) {
            object = (RealmExploreFeedList)objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId());
            }
            if (rowIndex == -1L) {
                rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                if (primaryKeyValue != null) {
                    Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$discoverId());
                }
            }
            cache.put(object, rowIndex);
            long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListIndex, rowIndex);
            LinkView.nativeClear(dataListNativeLinkViewPtr);
            RealmList<RealmFeed> dataListList = ((RealmExploreFeedListRealmProxyInterface) object).realmGet$dataList();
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
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isHotIndex, rowIndex, ((RealmExploreFeedListRealmProxyInterface) object).realmGet$isHot());
        }
    }

    /**
     * Builds an unmanaged copy that follows dataList links down to maxDepth; it returns null past
     * that depth or for a null input. For example, with maxDepth 0 only discoverId and isHot are
     * copied and dataList is null. With maxDepth 1, each RealmFeed is also detached at depth 1.
     */
    public static RealmExploreFeedList createDetachedCopy(RealmExploreFeedList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by managed object and records the shallowest depth at which each was
        // copied, so a shared feed yields one unmanaged instance.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmExploreFeedList unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so its links were followed at least
                // as far as they would be now.
                return (RealmExploreFeedList)cachedObject.object;
            } else {
                // Seen before only at a deeper level, where its links were cut off sooner. The
                // same instance is refilled from this shallower depth, for example from depth 2 to
                // depth 1 with maxDepth 2, so the list gets filled this time.
                unmanagedObject = (RealmExploreFeedList)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RealmExploreFeedList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmExploreFeedListRealmProxyInterface) unmanagedObject).realmSet$discoverId(((RealmExploreFeedListRealmProxyInterface) realmObject).realmGet$discoverId());
        // At maxDepth the list is not followed and is set to null rather than left empty.
        if (currentDepth == maxDepth) {
            ((RealmExploreFeedListRealmProxyInterface) unmanagedObject).realmSet$dataList(null);
        } else {
            RealmList<RealmFeed> manageddataListList = ((RealmExploreFeedListRealmProxyInterface) realmObject).realmGet$dataList();
            RealmList<RealmFeed> unmanageddataListList = new RealmList<RealmFeed>();
            ((RealmExploreFeedListRealmProxyInterface) unmanagedObject).realmSet$dataList(unmanageddataListList);
            // Children are copied one level deeper and stop once nextDepth exceeds maxDepth.
            int nextDepth = currentDepth + 1;
            int size = manageddataListList.size();
            for (int i = 0; i < size; i++) {
                RealmFeed item = RealmFeedRealmProxy.createDetachedCopy(manageddataListList.get(i), nextDepth, maxDepth, cache);
                unmanageddataListList.add(item);
            }
        }
        ((RealmExploreFeedListRealmProxyInterface) unmanagedObject).realmSet$isHot(((RealmExploreFeedListRealmProxyInterface) realmObject).realmGet$isHot());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row from newObject. discoverId is left alone because the row
     * was matched on it. The list is cleared and rebuilt, with each item taken from the cache or
     * passed to RealmFeedRealmProxy.copyOrUpdate with update true, and isHot is copied last.
     */
    static RealmExploreFeedList update(Realm realm, RealmExploreFeedList realmObject, RealmExploreFeedList newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<RealmFeed> dataListList = ((RealmExploreFeedListRealmProxyInterface) newObject).realmGet$dataList();
        RealmList<RealmFeed> dataListRealmList = ((RealmExploreFeedListRealmProxyInterface) realmObject).realmGet$dataList();
        // Cleared first, so a null source list leaves the stored list empty.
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
        ((RealmExploreFeedListRealmProxyInterface) realmObject).realmSet$isHot(((RealmExploreFeedListRealmProxyInterface) newObject).realmGet$isHot());
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted row or closed Realm; otherwise lists each field,
     * showing dataList only by size, such as RealmList<RealmFeed>[2].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmExploreFeedList = [");
        stringBuilder.append("{discoverId:");
        stringBuilder.append(realmGet$discoverId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataList:");
        stringBuilder.append("RealmList<RealmFeed>[").append(realmGet$dataList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHot:");
        stringBuilder.append(realmGet$isHot());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (Realm path, table name and row index), matching equals, so two
     * proxies on the same row of the same file hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves; for row index
        // 5 the high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when both objects point at the same row index of the same table in the same Realm
     * file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged RealmExploreFeedList never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmExploreFeedListRealmProxy aRealmExploreFeedList = (RealmExploreFeedListRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmExploreFeedList.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmExploreFeedList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmExploreFeedList.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
