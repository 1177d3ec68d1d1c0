/*
 * Maps the RealmRewardProp model onto a Realm table that has an int primary key "type", two
 * nullable strings and a list of links to RealmGift rows. Instances are managed views: each
 * accessor checks the Realm and then reads or writes the bound row through column positions held
 * in a RealmRewardPropColumnInfo, so proxyState must have its Realm and row set before any
 * accessor runs. Static methods create and check the table schema, build rows from a JSON object
 * or stream, copy unmanaged objects in (copyOrUpdate, then copy or update), bulk-insert through
 * native table handles, and make detached unmanaged copies. Each path recurses into
 * RealmGiftRealmProxy for the props list and passes along one identity cache, so an object reached
 * twice maps to a single row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvaro.jufun.data.api.response.realm.RealmGift;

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
 * Subclasses the model so that code typed against RealmRewardProp can be handed a managed instance
 * whose realmGet$/realmSet$ methods go to the database row instead of plain fields.
 */
public class RealmRewardPropRealmProxy extends com.galvaro.jufun.data.api.response.realm.RealmRewardProp
    implements RealmObjectProxy, RealmRewardPropRealmProxyInterface {

    /**
     * Resolves the position of each of the four columns in a given table once, so accessors index
     * the row directly instead of looking columns up by name on every call.
     */
    static final class RealmRewardPropColumnInfo extends ColumnInfo {

        public final long typeIndex;
        public final long nameIndex;
        public final long plusPictureIndex;
        public final long propsIndex;

        /**
         * getValidColumnIndex gets the file path and class name along with the column name, so a
         * lookup problem can be reported against this file; the name-to-position map, sized for
         * the four fields, is handed to the base class through setIndicesMap.
         */
        RealmRewardPropColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.typeIndex = getValidColumnIndex(path, table, "RealmRewardProp", "type");
            indicesMap.put("type", this.typeIndex);

            this.nameIndex = getValidColumnIndex(path, table, "RealmRewardProp", "name");
            indicesMap.put("name", this.nameIndex);

            this.plusPictureIndex = getValidColumnIndex(path, table, "RealmRewardProp", "plusPicture");
            indicesMap.put("plusPicture", this.plusPictureIndex);

            this.propsIndex = getValidColumnIndex(path, table, "RealmRewardProp", "props");
            indicesMap.put("props", this.propsIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions shared from the schema; the constructor casts its argument, so passing any
     * other ColumnInfo subtype fails with a ClassCastException when the proxy is created.
     */
    private final RealmRewardPropColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to; creation code sets both through
     * setRealm$realm and setRow$realm right after construction, and every accessor depends on
     * them.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built wrapper over the props link list, kept so repeated realmGet$props calls on this
     * proxy return the same RealmList.
     */
    private RealmList<RealmGift> propsRealmList;

    /**
     * Package-private; callers pass the schema's column info for RealmRewardProp, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do, and then bind the row themselves.
     */
    RealmRewardPropRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmRewardPropColumnInfo) columnInfo;
        proxyState = new ProxyState<com.galvaro.jufun.data.api.response.realm.RealmRewardProp>(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        // checkIfValid runs before each row access so a closed Realm or a call from the wrong
        // thread fails here rather than in native code.
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a 64-bit integer; the cast keeps only the low 32 bits, so a
        // stored value outside int range would come back wrapped.
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long with no loss, so any int value round-trips through realmGet$type
        // unchanged.
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null is written as a column null, not as an empty string; initTable creates the column
        // nullable and validateTable insists on that.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$plusPicture() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.plusPictureIndex);
    }

    @Override
    public void realmSet$plusPicture(String value) {
        // Same null handling as name: null clears the nullable column instead of storing text.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plusPictureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.plusPictureIndex, value);
    }

    @Override
    public RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> realmGet$props() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (propsRealmList != null) {
            return propsRealmList;
        } else {
            // On the first call the row's native link view is wrapped in a RealmList bound to this
            // Realm; edits through that list change the stored links directly.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.propsIndex);
            propsRealmList = new RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift>(com.galvaro.jufun.data.api.response.realm.RealmGift.class, linkView, proxyState.getRealm$realm());
            return propsRealmList;
        }
    }

    @Override
    public void realmSet$props(RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> value) {
        proxyState.getRealm$realm().checkIfValid();
        // The existing links are cleared before any element is checked, so if an element fails
        // validation partway, the list keeps only the links added before that element.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.propsIndex);
        links.clear();
        // A null value leaves the list empty; the column itself stays.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // A link stores a row index, so only valid managed RealmGift objects can be linked; an
            // unmanaged object has no row and is rejected here.
            if (!RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compared by reference: the element must come from this very Realm instance, not just
            // the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each link records the target row's index in the RealmGift table, appended in the
            // order of the given list.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the table only when it is absent and otherwise returns the existing table unchanged,
     * without checking its columns; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmRewardProp")) {
            Table table = transaction.getTable("class_RealmRewardProp");
            // The third argument is nullability: the int key is not nullable, the two strings are;
            // the order of these calls fixes column positions 0 to 3 in a new table.
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "plusPicture", true);
            // The props link column needs its target table to exist, so the RealmGift table is
            // created first when it is missing.
            if (!transaction.hasTable("class_RealmGift")) {
                RealmGiftRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "props", transaction.getTable("class_RealmGift"));
            // The search index and the primary key are both set on type; validateTable later
            // requires both on an existing file.
            table.addSearchIndex(table.getColumnIndex("type"));
            table.setPrimaryKey("type");
            return table;
        }
        return transaction.getTable("class_RealmRewardProp");
    }

    /**
     * Checks an existing file against this schema in a fixed order and throws
     * RealmMigrationNeededException at the first mismatch; on success it returns the column
     * positions that accessors will use.
     */
    public static RealmRewardPropColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmRewardProp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RealmRewardProp' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmRewardProp");
        final long columnCount = table.getColumnCount();
        // Exactly four columns are required; an extra column fails this check even when the four
        // expected ones are correct.
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Snapshot of column name to type, used for the per-field lookups that follow.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so the nullability and link-target checks below can
        // use its column positions.
        final RealmRewardPropColumnInfo columnInfo = new RealmRewardPropColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        // A nullable type column is accepted only while it holds no null; a null there is reported
        // as IllegalStateException rather than as a migration request.
        if (table.isColumnNullable(columnInfo.typeIndex) && table.findFirstNull(columnInfo.typeIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'type'. Either maintain the same type for primary key field 'type', or remove the object with null value before migration.");
        }
        // The primary key is compared by column position, so it must be exactly the type column.
        if (table.getPrimaryKey() != table.getColumnIndex("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'type' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("type"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'type' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The string columns must be nullable; a non-nullable column here is treated as a
        // mismatch.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("plusPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'plusPicture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("plusPicture") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'plusPicture' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.plusPictureIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'plusPicture' is required. Either set @Required to field 'plusPicture' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("props")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'props'");
        }
        if (columnTypes.get("props") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmGift' for field 'props'");
        }
        // The RealmGift table must exist, and the props link column must point at a table with the
        // same schema.
        if (!transaction.hasTable("class_RealmGift")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmGift' for field 'props'");
        }
        Table table_1 = transaction.getTable("class_RealmGift");
        if (!table.getLinkTarget(columnInfo.propsIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'props': '" + table.getLinkTarget(columnInfo.propsIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmRewardProp";
    }

    /**
     * Field names in column order, wrapped unmodifiable so every caller shares one list that none
     * can change.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>();
        field_names.add("type");
        field_names.add("name");
        field_names.add("plusPicture");
        field_names.add("props");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, an existing row with the same type is looked up and bound to a new proxy;
     * otherwise, or when none is found, a row is created. Each key present in json is then copied;
     * absent keys leave fields untouched, explicit nulls clear strings and props, and a null type
     * throws. Example: {"type":3,"name":null} with update and a row of type 3 present nulls name
     * and keeps plusPicture and props.
     */
    @SuppressWarnings("cast")
    public static com.galvaro.jufun.data.api.response.realm.RealmRewardProp createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.galvaro.jufun.data.api.response.realm.RealmRewardProp obj = null;
        if (update) {
            Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is also true when the key is missing, so a missing type skips the
            // lookup and leads to creating a row.
            if (!json.isNull("type")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("type"));
            }
            // findFirstLong returns -1 when no row holds that key, which leaves obj null and falls
            // through to creation.
            if (rowIndex != -1L) {
                obj = new RealmRewardPropRealmProxy(realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // Three creation paths: an explicit null key passes null to createObject, a number
            // becomes the primary key, and no key at all uses the overload without a key.
            if (json.has("type")) {
                if (json.isNull("type")) {
                    obj = (io.realm.RealmRewardPropRealmProxy) realm.createObject(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class, null);
                } else {
                    obj = (io.realm.RealmRewardPropRealmProxy) realm.createObject(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class, json.getInt("type"));
                }
            } else {
                obj = (io.realm.RealmRewardPropRealmProxy) realm.createObject(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
            }
        }
        // type is written again with the same value used to find or create the row.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                ((RealmRewardPropRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
            }
        }
        // Absent means unchanged; present-but-null means cleared.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((RealmRewardPropRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((RealmRewardPropRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("plusPicture")) {
            if (json.isNull("plusPicture")) {
                ((RealmRewardPropRealmProxyInterface) obj).realmSet$plusPicture(null);
            } else {
                ((RealmRewardPropRealmProxyInterface) obj).realmSet$plusPicture((String) json.getString("plusPicture"));
            }
        }
        if (json.has("props")) {
            if (json.isNull("props")) {
                ((RealmRewardPropRealmProxyInterface) obj).realmSet$props(null);
            } else {
                ((RealmRewardPropRealmProxyInterface) obj).realmGet$props().clear();
                // getJSONArray throws JSONException if props holds something other than an array.
                JSONArray array = json.getJSONArray("props");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is built or updated by RealmGiftRealmProxy with the same update
                    // flag; getJSONObject throws JSONException for an element that is not an
                    // object.
                    com.galvaro.jufun.data.api.response.realm.RealmGift item = RealmGiftRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmRewardPropRealmProxyInterface) obj).realmGet$props().add(item);
                }
            }
        }
        // The returned object is managed and lives in the caller's write transaction.
        return obj;
    }

    /**
     * Streams one JSON object into a freshly created row: keys are handled in arrival order,
     * unknown keys are skipped, and no existing row is looked up. Nulls clear name, plusPicture
     * and props; a null type throws.
     */
    @SuppressWarnings("cast")
    public static com.galvaro.jufun.data.api.response.realm.RealmRewardProp createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created with the no-key overload before any key is read; type is filled in
        // when the "type" key arrives.
        com.galvaro.jufun.data.api.response.realm.RealmRewardProp obj = realm.createObject(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stands past that
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    ((RealmRewardPropRealmProxyInterface) obj).realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null token must be skipped explicitly before moving on, since nextString
                    // would fail on it.
                    reader.skipValue();
                    ((RealmRewardPropRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((RealmRewardPropRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("plusPicture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmRewardPropRealmProxyInterface) obj).realmSet$plusPicture(null);
                } else {
                    ((RealmRewardPropRealmProxyInterface) obj).realmSet$plusPicture((String) reader.nextString());
                }
            } else if (name.equals("props")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmRewardPropRealmProxyInterface) obj).realmSet$props(null);
                } else {
                    // Each array element is parsed by RealmGiftRealmProxy from this same reader,
                    // which must consume exactly one element per call for the loop to stay aligned
                    // with hasNext.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.galvaro.jufun.data.api.response.realm.RealmGift item = RealmGiftRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmRewardPropRealmProxyInterface) obj).realmGet$props().add(item);
                    }
                    // endArray closes the props array so the outer loop resumes at the next key.
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        // Leaves the reader just after this object, so a caller streaming an array of these
        // objects can continue.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for object: a managed object from this file is returned as is;
     * otherwise a cache hit is reused; otherwise, with update, a row with the same type is
     * overwritten via update(), and failing that copy() makes a new row. The cache maps source
     * objects to their managed results so cycles and shared references end up at one row.
     */
    public static com.galvaro.jufun.data.api.response.realm.RealmRewardProp copyOrUpdate(Realm realm, com.galvaro.jufun.data.api.response.realm.RealmRewardProp object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Managed objects from a Realm on another thread are refused outright.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path counts as the same Realm, even for a different instance on this thread,
        // so nothing is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvaro.jufun.data.api.response.realm.RealmRewardProp) cachedRealmObject;
        } else {
            com.galvaro.jufun.data.api.response.realm.RealmRewardProp realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Lookup by the source's type: with source type 7 and a row of type 7 present,
                // that row is overwritten by update(); with none, canUpdate becomes false and
                // copy() creates a row.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmRewardPropRealmProxyInterface) object).realmGet$type());
                if (rowIndex != -1L) {
                    realmObject = new RealmRewardPropRealmProxy(realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Cached before update() runs, so gifts that lead back to this object reuse
                    // this row.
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
     * Creates a new row keyed by the source's type and copies every field into it; copyOrUpdate
     * only reaches here when update is false or no row with that key was found.
     */
    public static com.galvaro.jufun.data.api.response.realm.RealmRewardProp copy(Realm realm, com.galvaro.jufun.data.api.response.realm.RealmRewardProp newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvaro.jufun.data.api.response.realm.RealmRewardProp) cachedRealmObject;
        } else {
            // The key is passed to createObject, since the primary key is set when the row is
            // created.
            com.galvaro.jufun.data.api.response.realm.RealmRewardProp realmObject = realm.createObject(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class, ((RealmRewardPropRealmProxyInterface) newObject).realmGet$type());
            // Cached right after creation and before the list is filled, so a gift list that
            // refers back to this object resolves to the new row instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmRewardPropRealmProxyInterface) realmObject).realmSet$type(((RealmRewardPropRealmProxyInterface) newObject).realmGet$type());
            ((RealmRewardPropRealmProxyInterface) realmObject).realmSet$name(((RealmRewardPropRealmProxyInterface) newObject).realmGet$name());
            ((RealmRewardPropRealmProxyInterface) realmObject).realmSet$plusPicture(((RealmRewardPropRealmProxyInterface) newObject).realmGet$plusPicture());
            RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> propsList = ((RealmRewardPropRealmProxyInterface) newObject).realmGet$props();
            // A null source list leaves the new row's list empty.
            if (propsList != null) {
                RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> propsRealmList = ((RealmRewardPropRealmProxyInterface) realmObject).realmGet$props();
                for (int i = 0; i < propsList.size(); i++) {
                    com.galvaro.jufun.data.api.response.realm.RealmGift propsItem = propsList.get(i);
                    // Gifts already copied in this operation are linked directly; others go
                    // through RealmGiftRealmProxy.copyOrUpdate with the same update flag and
                    // cache.
                    com.galvaro.jufun.data.api.response.realm.RealmGift cacheprops = (com.galvaro.jufun.data.api.response.realm.RealmGift) cache.get(propsItem);
                    if (cacheprops != null) {
                        propsRealmList.add(cacheprops);
                    } else {
                        propsRealmList.add(RealmGiftRealmProxy.copyOrUpdate(realm, propsList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes one unmanaged object straight into the native table and returns its row index. A row
     * with the same type already present raises throwDuplicatePrimaryKeyException. Null strings
     * and a null list are not written, so those columns keep the new row's defaults.
     */
    public static long insert(Realm realm, com.galvaro.jufun.data.api.response.realm.RealmRewardProp object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmRewardPropColumnInfo columnInfo = (RealmRewardPropColumnInfo) realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // realmGet$type returns an int, so the boxed value is never null and the key lookup always
        // runs.
        Integer primaryKeyValue = ((RealmRewardPropRealmProxyInterface)object).realmGet$type();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmRewardPropRealmProxyInterface)object).realmGet$type());
        }
        if (rowIndex == -1L) {
            // Appends one empty row; the returned index is the new row's position.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                // The key column is written first, before the other fields of the new row.
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmRewardPropRealmProxyInterface)object).realmGet$type());
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded so later references to this object in the same operation link to this row
        // instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$name = ((RealmRewardPropRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }
        String realmGet$plusPicture = ((RealmRewardPropRealmProxyInterface)object).realmGet$plusPicture();
        if (realmGet$plusPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plusPictureIndex, rowIndex, realmGet$plusPicture);
        }

        RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> propsList = ((RealmRewardPropRealmProxyInterface) object).realmGet$props();
        if (propsList != null) {
            // A native link view for the new row is opened, filled and then closed; each target
            // index comes from the cache or from a recursive insert of that gift.
            long propsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.propsIndex, rowIndex);
            for (com.galvaro.jufun.data.api.response.realm.RealmGift propsItem : propsList) {
                Long cacheItemIndexprops = cache.get(propsItem);
                if (cacheItemIndexprops == null) {
                    cacheItemIndexprops = RealmGiftRealmProxy.insert(realm, propsItem, cache);
                }
                LinkView.nativeAdd(propsNativeLinkViewPtr, cacheItemIndexprops.longValue());
            }
            // The native handle is released after use; it is only opened when the list is
            // non-null.
            LinkView.nativeClose(propsNativeLinkViewPtr);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, handle, column info and key position are resolved once, then
     * each object goes through the same steps as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmRewardPropColumnInfo columnInfo = (RealmRewardPropColumnInfo) realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            com.galvaro.jufun.data.api.response.realm.RealmRewardProp object = (com.galvaro.jufun.data.api.response.realm.RealmRewardProp) objects.next();
            // Objects already in the cache, such as ones inserted earlier as a linked gift target
            // or repeated in the iterator, are skipped.
            if(!cache.containsKey(object)) {
                long rowIndex = -1L;
                Integer primaryKeyValue = ((RealmRewardPropRealmProxyInterface)object).realmGet$type();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmRewardPropRealmProxyInterface)object).realmGet$type());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmRewardPropRealmProxyInterface)object).realmGet$type());
                    }
                } else {
                    // A second object with a type already stored stops the batch with the
                    // duplicate-key exception; earlier rows stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((RealmRewardPropRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                }
                String realmGet$plusPicture = ((RealmRewardPropRealmProxyInterface)object).realmGet$plusPicture();
                if (realmGet$plusPicture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plusPictureIndex, rowIndex, realmGet$plusPicture);
                }

                RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> propsList = ((RealmRewardPropRealmProxyInterface) object).realmGet$props();
                if (propsList != null) {
                    long propsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.propsIndex, rowIndex);
                    for (com.galvaro.jufun.data.api.response.realm.RealmGift propsItem : propsList) {
                        Long cacheItemIndexprops = cache.get(propsItem);
                        if (cacheItemIndexprops == null) {
                            cacheItemIndexprops = RealmGiftRealmProxy.insert(realm, propsItem, cache);
                        }
                        LinkView.nativeAdd(propsNativeLinkViewPtr, cacheItemIndexprops.longValue());
                    }
                    LinkView.nativeClose(propsNativeLinkViewPtr);
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same type is reused and overwritten: null strings
     * are written as nulls, and the link list is always cleared and rebuilt. Example: a stored row
     * of type 2 with three gifts, given an object of type 2 with null props, keeps its index, gets
     * new name and plusPicture, and loses all three links.
     */
    public static long insertOrUpdate(Realm realm, com.galvaro.jufun.data.api.response.realm.RealmRewardProp object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmRewardPropColumnInfo columnInfo = (RealmRewardPropColumnInfo) realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmRewardPropRealmProxyInterface)object).realmGet$type();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmRewardPropRealmProxyInterface)object).realmGet$type());
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmRewardPropRealmProxyInterface)object).realmGet$type());
            }
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((RealmRewardPropRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            // An explicit null overwrites any earlier value on a reused row, unlike insert, which
            // leaves a fresh row's default.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }
        String realmGet$plusPicture = ((RealmRewardPropRealmProxyInterface)object).realmGet$plusPicture();
        if (realmGet$plusPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plusPictureIndex, rowIndex, realmGet$plusPicture);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plusPictureIndex, rowIndex);
        }

        // The link list is opened and cleared whether or not the new list is null, so a null list
        // means no links.
        long propsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.propsIndex, rowIndex);
        LinkView.nativeClear(propsNativeLinkViewPtr);
        RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> propsList = ((RealmRewardPropRealmProxyInterface) object).realmGet$props();
        if (propsList != null) {
            for (com.galvaro.jufun.data.api.response.realm.RealmGift propsItem : propsList) {
                Long cacheItemIndexprops = cache.get(propsItem);
                if (cacheItemIndexprops == null) {
                    // Gifts go through insertOrUpdate, so gift rows with matching keys are updated
                    // rather than duplicated.
                    cacheItemIndexprops = RealmGiftRealmProxy.insertOrUpdate(realm, propsItem, cache);
                }
                LinkView.nativeAdd(propsNativeLinkViewPtr, cacheItemIndexprops.longValue());
            }
        }
        // Closed on every path, since the link view is always opened above.
        LinkView.nativeClose(propsNativeLinkViewPtr);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; objects already in the cache are skipped, so within one call
     * only the first occurrence of an object is written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmRewardPropColumnInfo columnInfo = (RealmRewardPropColumnInfo) realm.schema.getColumnInfo(com.galvaro.jufun.data.api.response.realm.RealmRewardProp.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            com.galvaro.jufun.data.api.response.realm.RealmRewardProp object = (com.galvaro.jufun.data.api.response.realm.RealmRewardProp) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = -1L;
                Integer primaryKeyValue = ((RealmRewardPropRealmProxyInterface)object).realmGet$type();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmRewardPropRealmProxyInterface)object).realmGet$type());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmRewardPropRealmProxyInterface)object).realmGet$type());
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((RealmRewardPropRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
                }
                String realmGet$plusPicture = ((RealmRewardPropRealmProxyInterface)object).realmGet$plusPicture();
                if (realmGet$plusPicture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plusPictureIndex, rowIndex, realmGet$plusPicture);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.plusPictureIndex, rowIndex);
                }

                long propsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.propsIndex, rowIndex);
                // Cleared before refilling, so each reused row ends with exactly the links of the
                // current object.
                LinkView.nativeClear(propsNativeLinkViewPtr);
                RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> propsList = ((RealmRewardPropRealmProxyInterface) object).realmGet$props();
                if (propsList != null) {
                    for (com.galvaro.jufun.data.api.response.realm.RealmGift propsItem : propsList) {
                        Long cacheItemIndexprops = cache.get(propsItem);
                        if (cacheItemIndexprops == null) {
                            cacheItemIndexprops = RealmGiftRealmProxy.insertOrUpdate(realm, propsItem, cache);
                        }
                        LinkView.nativeAdd(propsNativeLinkViewPtr, cacheItemIndexprops.longValue());
                    }
                }
                LinkView.nativeClose(propsNativeLinkViewPtr);

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth levels. The
     * cache maps each managed object to its copy and the shallowest depth it was seen at, so
     * shared references yield one copy, and an object met again at a shallower depth has its copy
     * refilled to reach further. Example: with maxDepth 1, the object at depth 0 gets gifts copied
     * at depth 1, whose own links stop there.
     */
    public static com.galvaro.jufun.data.api.response.realm.RealmRewardProp createDetachedCopy(com.galvaro.jufun.data.api.response.realm.RealmRewardProp realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null object, the result is null, and that null is added
        // to the parent's list as an element.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvaro.jufun.data.api.response.realm.RealmRewardProp unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at the same or a shallower depth, so its links already reach at
                // least as far; it is reused unchanged.
                return (com.galvaro.jufun.data.api.response.realm.RealmRewardProp)cachedObject.object;
            } else {
                unmanagedObject = (com.galvaro.jufun.data.api.response.realm.RealmRewardProp)cachedObject.object;
                // Seen before only at a deeper level: the depth is lowered and the existing copy
                // is refilled below, keeping every reference to it valid.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.galvaro.jufun.data.api.response.realm.RealmRewardProp();
            // A new copy is cached before its links are followed, so cycles back to this object
            // resolve to it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmRewardPropRealmProxyInterface) unmanagedObject).realmSet$type(((RealmRewardPropRealmProxyInterface) realmObject).realmGet$type());
        ((RealmRewardPropRealmProxyInterface) unmanagedObject).realmSet$name(((RealmRewardPropRealmProxyInterface) realmObject).realmGet$name());
        ((RealmRewardPropRealmProxyInterface) unmanagedObject).realmSet$plusPicture(((RealmRewardPropRealmProxyInterface) realmObject).realmGet$plusPicture());

        // Deep copy of props
        if (currentDepth == maxDepth) {
            ((RealmRewardPropRealmProxyInterface) unmanagedObject).realmSet$props(null);
        } else {
            // At the last allowed level, handled above, props is null rather than an empty list;
            // here the managed list is read to copy each gift.
            RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> managedpropsList = ((RealmRewardPropRealmProxyInterface) realmObject).realmGet$props();
            RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> unmanagedpropsList = new RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift>();
            ((RealmRewardPropRealmProxyInterface) unmanagedObject).realmSet$props(unmanagedpropsList);
            // Each gift is copied one level deeper than this object, which is what makes the depth
            // limit bound the traversal.
            int nextDepth = currentDepth + 1;
            int size = managedpropsList.size();
            for (int i = 0; i < size; i++) {
                com.galvaro.jufun.data.api.response.realm.RealmGift item = RealmGiftRealmProxy.createDetachedCopy(managedpropsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpropsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the source's values; type is not written because it
     * is the key that found the row. The list is cleared and rebuilt, and each gift is linked from
     * the cache or copied with update forced true, so gift rows with matching keys are overwritten
     * too.
     */
    static com.galvaro.jufun.data.api.response.realm.RealmRewardProp update(Realm realm, com.galvaro.jufun.data.api.response.realm.RealmRewardProp realmObject, com.galvaro.jufun.data.api.response.realm.RealmRewardProp newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmRewardPropRealmProxyInterface) realmObject).realmSet$name(((RealmRewardPropRealmProxyInterface) newObject).realmGet$name());
        ((RealmRewardPropRealmProxyInterface) realmObject).realmSet$plusPicture(((RealmRewardPropRealmProxyInterface) newObject).realmGet$plusPicture());
        RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> propsList = ((RealmRewardPropRealmProxyInterface) newObject).realmGet$props();
        RealmList<com.galvaro.jufun.data.api.response.realm.RealmGift> propsRealmList = ((RealmRewardPropRealmProxyInterface) realmObject).realmGet$props();
        // Clearing only removes links; previously linked gift rows remain in their table.
        propsRealmList.clear();
        if (propsList != null) {
            for (int i = 0; i < propsList.size(); i++) {
                com.galvaro.jufun.data.api.response.realm.RealmGift propsItem = propsList.get(i);
                com.galvaro.jufun.data.api.response.realm.RealmGift cacheprops = (com.galvaro.jufun.data.api.response.realm.RealmGift) cache.get(propsItem);
                if (cacheprops != null) {
                    propsRealmList.add(cacheprops);
                } else {
                    propsRealmList.add(RealmGiftRealmProxy.copyOrUpdate(realm, propsList.get(i), true, cache));
                }
            }
        }
        // The same managed object that was passed in is returned, now holding the source's values.
        return realmObject;
    }

    /**
     * Summarises the row, showing props only by its size, e.g. RealmRewardProp =
     * [{type:3},{name:null},{plusPicture:a},{props:RealmList<RealmGift>[2]}]; an invalid object,
     * such as a deleted row or closed Realm, prints "Invalid object" without touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmRewardProp = [");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plusPicture:");
        stringBuilder.append(realmGet$plusPicture() != null ? realmGet$plusPicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{props:");
        stringBuilder.append("RealmList<RealmGift>[").append(realmGet$props().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state that copy, JSON and list-validation code use to bind or inspect
     * this proxy's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three inputs equals compares (file path, table name, row index),
        // so equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR-ing its high and low halves; row index
        // 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by row identity, not by field values: two proxies for the same row in the
        // same file are equal even from different Realm instances, and a plain RealmRewardProp
        // never equals a proxy because the classes differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RealmRewardPropRealmProxy aRealmRewardProp = (RealmRewardPropRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmRewardProp.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmRewardProp.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name match.
        if (proxyState.getRow$realm().getIndex() != aRealmRewardProp.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
