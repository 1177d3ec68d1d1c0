/*
 * Binds the RealmGameData model to one row of a Realm table. Each accessor first checks that the
 * Realm is still valid, then reads or writes the bound row through proxyState. Static helpers do
 * the rest of the work. They create and verify the table schema: an int primary key showGameType
 * with a search index, one link to a banner table and one link list to a game table. They also
 * fill objects from JSON trees or streams, copy objects into a Realm, write objects straight to
 * native rows, and build unmanaged copies. The copy, insert and detached-copy routines share a
 * per-call cache and register each object before following its links, so a shared or cyclic
 * reference maps to a single row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvaro.jufun.data.api.response.realm.RealmGame;
import com.galvaro.jufun.data.api.response.realm.RealmGameBanner;
import com.galvaro.jufun.data.api.response.realm.RealmGameData;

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

public class RealmGameDataRealmProxy extends RealmGameData
        implements RealmObjectProxy, RealmGameDataRealmProxyInterface {

    /**
     * Holds the column index of each of the three fields for one table layout. It also registers
     * those indices by field name through setIndicesMap, so callers can find a column by name as
     * well as through the final fields. The indices are fixed at construction, so an instance only
     * matches the table it was built from.
     */
    static final class RealmGameDataColumnInfo extends ColumnInfo {

        public final long showGameTypeIndex;
        public final long gameBannerIndex;
        public final long gamesIndex;

        /**
         * Each field is looked up by name in the given table. The resulting index is stored both
         * in its final field, for direct use by the accessors, and in the name map.
         */
        RealmGameDataColumnInfo(String path, Table table) {
            // The initial capacity of 3 matches the three persisted fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.showGameTypeIndex = getValidColumnIndex(path, table, "RealmGameData", "showGameType");
            indicesMap.put("showGameType", this.showGameTypeIndex);

            this.gameBannerIndex = getValidColumnIndex(path, table, "RealmGameData", "gameBanner");
            indicesMap.put("gameBanner", this.gameBannerIndex);

            this.gamesIndex = getValidColumnIndex(path, table, "RealmGameData", "games");
            indicesMap.put("games", this.gamesIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once from the constructor argument by a cast, so it must be the RealmGameDataColumnInfo
     * for this model's table.
     */
    private final RealmGameDataColumnInfo columnInfo;
    /**
     * Carries the Realm and the row this proxy is bound to. Every accessor and equals/hashCode
     * read both through it.
     */
    private final ProxyState proxyState;
    /**
     * Lists the field names in the same order that initTable adds the columns. The list is
     * unmodifiable, so callers of getFieldNames share one list that none of them can change.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("showGameType");
        fieldNames.add("gameBanner");
        fieldNames.add("games");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only binds column indices and an empty ProxyState. The Realm and row are attached afterwards
     * through realmGet$proxyState(), as the lookup paths in createOrUpdateUsingJsonObject and
     * copyOrUpdate do, before any accessor is used.
     */
    RealmGameDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmGameDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<RealmGameData>(RealmGameData.class, this);
    }

    @SuppressWarnings("cast")
    public int realmGet$showGameType() {
        // Validity is checked before the row is touched, so a Realm that is no longer usable is
        // rejected instead of reading stale native data.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit value and the cast keeps only its low 32 bits; for example, a
        // stored 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.showGameTypeIndex);
    }

    public void realmSet$showGameType(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.showGameTypeIndex, value);
    }

    public RealmGameBanner realmGet$gameBanner() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is reported as null; otherwise getLink gives the target row index, which
        // the Realm wraps as a RealmGameBanner.
        if (proxyState.getRow$realm().isNullLink(columnInfo.gameBannerIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmGameBanner.class, proxyState.getRow$realm().getLink(columnInfo.gameBannerIndex));
    }

    public void realmSet$gameBanner(RealmGameBanner value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link rather than storing a row reference.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.gameBannerIndex);
            return;
        }
        // Only managed objects can be linked, because the link stores the target's row index and
        // an unmanaged object has no row.
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Realm instances are compared by identity, so a banner held by any other Realm instance
        // is rejected.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link stores the banner's row index in this row's gameBanner column.
        proxyState.getRow$realm().setLink(columnInfo.gameBannerIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Lazily created wrapper over this row's link list, reused by later calls to realmGet$games.
     */
    private RealmList<RealmGame> gamesRealmList;

    public RealmList<RealmGame> realmGet$games() {
        proxyState.getRealm$realm().checkIfValid();
        // Once built, the cached list is returned without reading the row again.
        if (gamesRealmList != null) {
            return gamesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.gamesIndex);
            gamesRealmList = new RealmList<RealmGame>(RealmGame.class, linkView, proxyState.getRealm$realm());
            return gamesRealmList;
        }
    }

    public void realmSet$games(RealmList<RealmGame> value) {
        proxyState.getRealm$realm().checkIfValid();
        // The setter writes through a freshly fetched LinkView rather than through gamesRealmList.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.gamesIndex);
        // Clearing first makes the call a replacement, not an append; a null value therefore
        // leaves the list empty. If an element fails validation partway through, the old contents
        // are already gone and only the elements before it remain.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be a managed object of this same Realm; only its row index is added to
        // the link list.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the table only when it is absent. Columns are added in FIELD_NAMES order, and a
     * linked table is created first when missing because addColumnLink needs its target table. The
     * showGameType column then gets a search index and becomes the primary key. An existing table
     * is returned as it is, without checking its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmGameData")) {
            Table table = transaction.getTable("class_RealmGameData");
            table.addColumn(RealmFieldType.INTEGER, "showGameType", false);
            if (!transaction.hasTable("class_RealmGameBanner")) {
                // The banner table must exist before the gameBanner link column can point at it.
                RealmGameBannerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "gameBanner", transaction.getTable("class_RealmGameBanner"));
            if (!transaction.hasTable("class_RealmGame")) {
                // Likewise, the game table must exist before the games link list can target it.
                RealmGameRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "games", transaction.getTable("class_RealmGame"));
            // The search index is added next to the primary key; validateTable later requires both
            // on showGameType.
            table.addSearchIndex(table.getColumnIndex("showGameType"));
            table.setPrimaryKey("showGameType");
            return table;
        }
        return transaction.getTable("class_RealmGameData");
    }

    /**
     * Checks the stored table against this model and throws on the first mismatch. It checks the
     * exact column count, each field's name and type, the primary key and search index on
     * showGameType, and that each link target has the same schema as the expected table. It
     * returns the column info that proxies use for row access.
     */
    public static RealmGameDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmGameData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RealmGameData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmGameData");
        // The count is checked first, so a table with an extra column fails even when all three
        // expected columns are present.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // After the count check, columns 0 to 2 are all the columns. Keying the map by name makes
        // the checks below independent of column order.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability and
        // link-target checks below need its resolved indices.
        final RealmGameDataColumnInfo columnInfo = new RealmGameDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("showGameType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'showGameType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showGameType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'showGameType' in existing Realm file.");
        }
        // A nullable key column that actually contains nulls raises IllegalStateException instead
        // of a migration exception, since those rows cannot be kept under a non-null int key.
        if (table.isColumnNullable(columnInfo.showGameTypeIndex) && table.findFirstNull(columnInfo.showGameTypeIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'showGameType'. Either maintain the same type for primary key field 'showGameType', or remove the object with null value before migration.");
        }
        // The stored primary key index must equal the index of the showGameType column.
        if (table.getPrimaryKey() != table.getColumnIndex("showGameType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'showGameType' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("showGameType"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'showGameType' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("gameBanner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gameBanner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameBanner") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmGameBanner' for field 'gameBanner'");
        }
        if (!transaction.hasTable("class_RealmGameBanner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmGameBanner' for field 'gameBanner'");
        }
        Table table_1 = transaction.getTable("class_RealmGameBanner");
        // Only schema equality with the banner table is tested, so the error message reports the
        // actual link target's name next to the expected table's name.
        if (!table.getLinkTarget(columnInfo.gameBannerIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'gameBanner': '" + table.getLinkTarget(columnInfo.gameBannerIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("games")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'games'");
        }
        if (columnTypes.get("games") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmGame' for field 'games'");
        }
        if (!transaction.hasTable("class_RealmGame")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmGame' for field 'games'");
        }
        Table table_2 = transaction.getTable("class_RealmGame");
        // The same schema comparison is applied to the target of the games link list.
        if (!table.getLinkTarget(columnInfo.gamesIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'games': '" + table.getLinkTarget(columnInfo.gamesIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Returns the same "class_" table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_RealmGameData";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, looks up an existing row by showGameType and binds a new proxy to it.
     * Otherwise it creates an object, passing the key from the JSON when the key is present. It
     * then applies only the keys the JSON contains, so an absent key leaves that field as it was.
     * Nested banners and games are routed through their own proxies with the same update flag.
     * Example: with update true and {"showGameType":2,"games":[]}, an existing row 2 is reused,
     * its games are cleared, and its banner is left unchanged.
     */
    @SuppressWarnings("cast")
    public static RealmGameData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmGameData obj = null;
        if (update) {
            Table table = realm.getTable(RealmGameData.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is true for both a missing key and an explicit null, so either
            // case skips the lookup and leads to creation.
            if (!json.isNull("showGameType")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("showGameType"));
            }
            // -1 means no row has that key; obj stays null and the creation branch below runs.
            if (rowIndex != -1L) {
                obj = new RealmGameDataRealmProxy(realm.schema.getColumnInfo(RealmGameData.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Creation depends on whether the key is present: a present key is passed to createObject
        // as the primary key value, and an absent key creates the object without one.
        if (obj == null) {
            if (json.has("showGameType")) {
                if (json.isNull("showGameType")) {
                    obj = (RealmGameDataRealmProxy) realm.createObject(RealmGameData.class, null);
                } else {
                    obj = (RealmGameDataRealmProxy) realm.createObject(RealmGameData.class, json.getInt("showGameType"));
                }
            } else {
                obj = (RealmGameDataRealmProxy) realm.createObject(RealmGameData.class);
            }
        }
        // The key is written again onto the found or created object. An explicit JSON null is
        // rejected here because the field is a non-null int.
        if (json.has("showGameType")) {
            if (json.isNull("showGameType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showGameType' to null.");
            } else {
                ((RealmGameDataRealmProxyInterface) obj).realmSet$showGameType((int) json.getInt("showGameType"));
            }
        }
        // A null gameBanner clears the link, while an absent key leaves the link untouched.
        if (json.has("gameBanner")) {
            if (json.isNull("gameBanner")) {
                ((RealmGameDataRealmProxyInterface) obj).realmSet$gameBanner(null);
            } else {
                // The nested object is created or updated by its own proxy, using the same update
                // flag, before it is linked.
                RealmGameBanner gameBannerObj = RealmGameBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("gameBanner"), update);
                ((RealmGameDataRealmProxyInterface) obj).realmSet$gameBanner(gameBannerObj);
            }
        }
        // A null games value empties the list; an array replaces the contents with each element
        // created or updated in turn.
        if (json.has("games")) {
            if (json.isNull("games")) {
                ((RealmGameDataRealmProxyInterface) obj).realmSet$games(null);
            } else {
                ((RealmGameDataRealmProxyInterface) obj).realmGet$games().clear();
                // getJSONArray throws JSONException if games holds a value that is not an array.
                JSONArray array = json.getJSONArray("games");
                for (int i = 0; i < array.length(); i++) {
                    RealmGame item = RealmGameRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmGameDataRealmProxyInterface) obj).realmGet$games().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup and no update mode. It reads keys in
     * whatever order the stream gives them and recursively parses nested banners and games from
     * the same reader. Unknown keys are skipped.
     */
    public static RealmGameData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read, so it exists even if parsing fails
        // partway.
        RealmGameData obj = realm.createObject(RealmGameData.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("showGameType")) {
                // The null token is consumed before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showGameType' to null.");
                } else {
                    ((RealmGameDataRealmProxyInterface) obj).realmSet$showGameType((int) reader.nextInt());
                }
            } else if (name.equals("gameBanner")) {
                // A null banner clears the link; otherwise the nested object is parsed from the
                // reader's current position.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmGameDataRealmProxyInterface) obj).realmSet$gameBanner(null);
                } else {
                    // The nested call consumes the whole banner object, leaving the reader on the
                    // next name.
                    RealmGameBanner gameBannerObj = RealmGameBannerRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmGameDataRealmProxyInterface) obj).realmSet$gameBanner(gameBannerObj);
                }
            } else if (name.equals("games")) {
                // A null value empties the list; an array appends each parsed game to the new
                // object's list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmGameDataRealmProxyInterface) obj).realmSet$games(null);
                } else {
                    // The array is entered here and each nested call reads one element object.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmGame item = RealmGameRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmGameDataRealmProxyInterface) obj).realmGet$games().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised names have their values skipped, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // Requires the reader to be at the end of this object, which the loop above guarantees
        // once hasNext is false.
        reader.endObject();
        return obj;
    }

    /**
     * First rejects objects managed by a Realm on another thread, and returns objects already
     * managed in the same Realm file unchanged. An object already seen in this call returns its
     * cached copy. Otherwise, with update set, it looks for a row with the same showGameType: a
     * hit updates that row in place, and a miss falls back to copy. Example: update true and
     * showGameType 5 with no row 5 sets canUpdate to false, so copy creates row 5.
     */
    public static RealmGameData copyOrUpdate(Realm realm, RealmGameData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The comparison uses the file path, not the instance, so an object from another instance
        // of the same file on this thread is returned as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmGameData) cachedRealmObject;
        } else {
            RealmGameData realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmGameData.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType());
                if (rowIndex != -1L) {
                    realmObject = new RealmGameDataRealmProxy(realm.schema.getColumnInfo(RealmGameData.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Registered before update runs, so nested references back to this object
                    // resolve to the same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // Without an existing row there is nothing to update, so the object is copied
                    // instead.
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
     * Creates a new row keyed by showGameType and caches it before copying links, so cyclic
     * references reuse it. The banner and each game come from the cache when present, or from
     * copyOrUpdate with the same update flag.
     */
    public static RealmGameData copy(Realm realm, RealmGameData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmGameData) cachedRealmObject;
        } else {
            RealmGameData realmObject = realm.createObject(RealmGameData.class, ((RealmGameDataRealmProxyInterface) newObject).realmGet$showGameType());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((RealmGameDataRealmProxyInterface) realmObject).realmSet$showGameType(((RealmGameDataRealmProxyInterface) newObject).realmGet$showGameType());

            // A null banner leaves the new row's link empty.
            RealmGameBanner gameBannerObj = ((RealmGameDataRealmProxyInterface) newObject).realmGet$gameBanner();
            if (gameBannerObj != null) {
                RealmGameBanner cachegameBanner = (RealmGameBanner) cache.get(gameBannerObj);
                if (cachegameBanner != null) {
                    ((RealmGameDataRealmProxyInterface) realmObject).realmSet$gameBanner(cachegameBanner);
                } else {
                    ((RealmGameDataRealmProxyInterface) realmObject).realmSet$gameBanner(RealmGameBannerRealmProxy.copyOrUpdate(realm, gameBannerObj, update, cache));
                }
            } else {
                ((RealmGameDataRealmProxyInterface) realmObject).realmSet$gameBanner(null);
            }
            RealmList<RealmGame> gamesList = ((RealmGameDataRealmProxyInterface) newObject).realmGet$games();
            // A null source list leaves the new row's list empty; otherwise items are appended in
            // source order.
            if (gamesList != null) {
                RealmList<RealmGame> gamesRealmList = ((RealmGameDataRealmProxyInterface) realmObject).realmGet$games();
                for (int i = 0; i < gamesList.size(); i++) {
                    RealmGame gamesItem = gamesList.get(i);
                    RealmGame cachegames = (RealmGame) cache.get(gamesItem);
                    if (cachegames != null) {
                        gamesRealmList.add(cachegames);
                    } else {
                        // Each uncached game is copied or updated, and the result is appended at
                        // the same position.
                        gamesRealmList.add(RealmGameRealmProxy.copyOrUpdate(realm, gamesList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes the object straight into the native table without building proxies, and returns its
     * row index. An existing row with the same key raises a duplicate-key exception; otherwise an
     * empty row is added and the key is set. Linked objects not yet in the cache are inserted
     * recursively. A null banner or list leaves the new row's defaults untouched.
     */
    public static long insert(Realm realm, RealmGameData object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmGameData.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmGameDataColumnInfo columnInfo = (RealmGameDataColumnInfo) realm.schema.getColumnInfo(RealmGameData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType();
        if (primaryKeyValue != null) {
            rowIndex = ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType();
            // nativeFindFirstInt returns -1 when no row holds that key value.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, rowIndex);
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType());
            }
        } else {
            // insert refuses to overwrite an existing key; insertOrUpdate is the variant that
            // reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its links are written, so a graph that points back here
        // reuses this row instead of inserting again.
        cache.put(object, rowIndex);

        RealmGameBanner gameBannerObj = ((RealmGameDataRealmProxyInterface) object).realmGet$gameBanner();
        if (gameBannerObj != null) {
            // The cache maps already-written objects to row indices, so a banner shared by several
            // objects is written once.
            Long cachegameBanner = cache.get(gameBannerObj);
            if (cachegameBanner == null) {
                cachegameBanner = RealmGameBannerRealmProxy.insert(realm, gameBannerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.gameBannerIndex, rowIndex, cachegameBanner);
        }

        RealmList<RealmGame> gamesList = ((RealmGameDataRealmProxyInterface) object).realmGet$games();
        if (gamesList != null) {
            // A native link-view handle is opened for the list and closed after the items are
            // added.
            long gamesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.gamesIndex, rowIndex);
            for (RealmGame gamesItem : gamesList) {
                Long cacheItemIndexgames = cache.get(gamesItem);
                if (cacheItemIndexgames == null) {
                    cacheItemIndexgames = RealmGameRealmProxy.insert(realm, gamesItem, cache);
                }
                // Each game's row index is appended in iteration order.
                LinkView.nativeAdd(gamesNativeLinkViewPtr, cacheItemIndexgames);
            }
            LinkView.nativeClose(gamesNativeLinkViewPtr);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that walks the iterator and skips objects already present in the cache.
     * Each remaining object goes through the same key check, row creation and link writing as the
     * single-object insert; here the banner link is set through table.setLink.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmGameData.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmGameDataColumnInfo columnInfo = (RealmGameDataColumnInfo) realm.schema.getColumnInfo(RealmGameData.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            RealmGameData object = null;
            // Advances to the next object not yet written; an object that is already cached is
            // dropped by resetting it to null.
            while (objects.hasNext()) {
                object = (RealmGameData) objects.next();
                if(!cache.containsKey(object)) {
                    break;
                }
                object = null;
            }
            // Null here means every remaining object was already cached, so the batch ends.
            if (object == null) {
                break;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType();
            if (primaryKeyValue != null) {
                rowIndex = ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType();
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, rowIndex);
            }
            if (rowIndex == -1L) {
                rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                if (primaryKeyValue != null) {
                    Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType());
                }
            } else {
                // As in single insert, an existing key raises the duplicate-key exception.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            RealmGameBanner gameBannerObj = ((RealmGameDataRealmProxyInterface) object).realmGet$gameBanner();
            if (gameBannerObj != null) {
                Long cachegameBanner = cache.get(gameBannerObj);
                if (cachegameBanner == null) {
                    cachegameBanner = RealmGameBannerRealmProxy.insert(realm, gameBannerObj, cache);
                }
                // Sets the banner link through the Table wrapper with the cached or newly inserted
                // row index.
                table.setLink(columnInfo.gameBannerIndex, rowIndex, cachegameBanner);
            }

            RealmList<RealmGame> gamesList = ((RealmGameDataRealmProxyInterface) object).realmGet$games();
            if (gamesList != null) {
                long gamesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.gamesIndex, rowIndex);
                for (RealmGame gamesItem : gamesList) {
                    Long cacheItemIndexgames = cache.get(gamesItem);
                    if (cacheItemIndexgames == null) {
                        cacheItemIndexgames = RealmGameRealmProxy.insert(realm, gamesItem, cache);
                    }
                    LinkView.nativeAdd(gamesNativeLinkViewPtr, cacheItemIndexgames);
                }
                // Closes the link-view handle opened for this object before moving on to the next
                // one.
                LinkView.nativeClose(gamesNativeLinkViewPtr);
            }
        }
    }

    /**
     * Like insert, but reuses an existing row with the same key and overwrites all its links. The
     * banner is set or cleared, and the games list is cleared and refilled, so the row ends up
     * matching the object. Example: object 3 with a null banner and two games, where row 3 had a
     * banner and five games, leaves row 3 with no banner and two games.
     */
    public static long insertOrUpdate(Realm realm, RealmGameData object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmGameData.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmGameDataColumnInfo columnInfo = (RealmGameDataColumnInfo) realm.schema.getColumnInfo(RealmGameData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType();
        if (primaryKeyValue != null) {
            rowIndex = ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType();
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, rowIndex);
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType());
            }
        }
        // Caching before writing links lets cyclic references resolve to this row.
        cache.put(object, rowIndex);

        RealmGameBanner gameBannerObj = ((RealmGameDataRealmProxyInterface) object).realmGet$gameBanner();
        if (gameBannerObj != null) {
            Long cachegameBanner = cache.get(gameBannerObj);
            if (cachegameBanner == null) {
                cachegameBanner = RealmGameBannerRealmProxy.insertOrUpdate(realm, gameBannerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.gameBannerIndex, rowIndex, cachegameBanner);
        } else {
            // Unlike insert, a null banner clears any link the reused row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.gameBannerIndex, rowIndex);
        }

        // The list is fetched and cleared even when gamesList is null, so a null list empties the
        // row's games.
        long gamesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.gamesIndex, rowIndex);
        LinkView.nativeClear(gamesNativeLinkViewPtr);
        RealmList<RealmGame> gamesList = ((RealmGameDataRealmProxyInterface) object).realmGet$games();
        if (gamesList != null) {
            for (RealmGame gamesItem : gamesList) {
                Long cacheItemIndexgames = cache.get(gamesItem);
                if (cacheItemIndexgames == null) {
                    // Nested games are also written with update semantics, reusing rows that have
                    // matching keys.
                    cacheItemIndexgames = RealmGameRealmProxy.insertOrUpdate(realm, gamesItem, cache);
                }
                LinkView.nativeAdd(gamesNativeLinkViewPtr, cacheItemIndexgames);
            }
        }
        // The handle is closed on both paths because it is opened unconditionally.
        LinkView.nativeClose(gamesNativeLinkViewPtr);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that skips objects already in the cache and applies the same
     * reuse-or-create and overwrite steps to every other object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmGameData.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmGameDataColumnInfo columnInfo = (RealmGameDataColumnInfo) realm.schema.getColumnInfo(RealmGameData.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            RealmGameData object = null;
            // Finds the next object not yet written; an exhausted iterator leaves object null.
            while (objects.hasNext()) {
                object = (RealmGameData) objects.next();
                if(!cache.containsKey(object)) {
                    break;
                }
                object = null;
            }
            if (object == null) {
                break;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType();
            if (primaryKeyValue != null) {
                rowIndex = ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType();
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, rowIndex);
            }
            // A missing key adds a row; a found row is reused silently rather than raising an
            // error.
            if (rowIndex == -1L) {
                rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                if (primaryKeyValue != null) {
                    Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameDataRealmProxyInterface) object).realmGet$showGameType());
                }
            }
            cache.put(object, rowIndex);

            RealmGameBanner gameBannerObj = ((RealmGameDataRealmProxyInterface) object).realmGet$gameBanner();
            if (gameBannerObj != null) {
                Long cachegameBanner = cache.get(gameBannerObj);
                if (cachegameBanner == null) {
                    cachegameBanner = RealmGameBannerRealmProxy.insertOrUpdate(realm, gameBannerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.gameBannerIndex, rowIndex, cachegameBanner);
            } else {
                // A null banner clears an existing link on the reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.gameBannerIndex, rowIndex);
            }

            long gamesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.gamesIndex, rowIndex);
            // Cleared unconditionally so the refill below replaces, rather than appends to, the
            // stored list.
            LinkView.nativeClear(gamesNativeLinkViewPtr);
            RealmList<RealmGame> gamesList = ((RealmGameDataRealmProxyInterface) object).realmGet$games();
            if (gamesList != null) {
                for (RealmGame gamesItem : gamesList) {
                    Long cacheItemIndexgames = cache.get(gamesItem);
                    if (cacheItemIndexgames == null) {
                        cacheItemIndexgames = RealmGameRealmProxy.insertOrUpdate(realm, gamesItem, cache);
                    }
                    LinkView.nativeAdd(gamesNativeLinkViewPtr, cacheItemIndexgames);
                }
            }
            LinkView.nativeClose(gamesNativeLinkViewPtr);
        }
    }

    /**
     * Builds an unmanaged copy that follows links up to maxDepth levels. The cache records each
     * managed object's copy together with the shallowest depth at which it was reached. Reaching
     * an object again at the same or a deeper depth reuses its copy. Reaching it at a shallower
     * depth refills the same copy, so its links can go deeper. Example: with maxDepth 1, the root
     * at depth 0 gets its banner and games copied at depth 1, and links beyond that become null.
     */
    public static RealmGameData createDetachedCopy(RealmGameData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input gives null, and an object past maxDepth is returned as null, so links at the
        // depth limit end up empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmGameData unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The existing copy already holds links at least this deep, so it is returned
                // without refilling.
                return (RealmGameData)cachedObject.object;
            } else {
                unmanagedObject = (RealmGameData)cachedObject.object;
                // The depth is lowered before refilling so that later visits compare against the
                // shallower depth.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RealmGameData();
            // Registered before recursion, so cycles in the graph return this copy instead of
            // looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmGameDataRealmProxyInterface) unmanagedObject).realmSet$showGameType(((RealmGameDataRealmProxyInterface) realmObject).realmGet$showGameType());

        // Deep copy of gameBanner
        ((RealmGameDataRealmProxyInterface) unmanagedObject).realmSet$gameBanner(RealmGameBannerRealmProxy.createDetachedCopy(((RealmGameDataRealmProxyInterface) realmObject).realmGet$gameBanner(), currentDepth + 1, maxDepth, cache));

        // Deep copy of games
        if (currentDepth == maxDepth) {
            ((RealmGameDataRealmProxyInterface) unmanagedObject).realmSet$games(null);
        } else {
            // Reached only below maxDepth; at maxDepth the games field is set to null instead.
            // Each managed game is copied at the next depth.
            RealmList<RealmGame> managedgamesList = ((RealmGameDataRealmProxyInterface) realmObject).realmGet$games();
            // The new list is attached to the copy before it is filled, so items added later are
            // visible through the copy.
            RealmList<RealmGame> unmanagedgamesList = new RealmList<RealmGame>();
            ((RealmGameDataRealmProxyInterface) unmanagedObject).realmSet$games(unmanagedgamesList);
            int nextDepth = currentDepth + 1;
            // The size is read once, before the loop.
            int size = managedgamesList.size();
            for (int i = 0; i < size; i++) {
                RealmGame item = RealmGameRealmProxy.createDetachedCopy(managedgamesList.get(i), nextDepth, maxDepth, cache);
                unmanagedgamesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites the links of an existing managed object with those of newObject. showGameType is
     * not written because the row was found by that very key. Nested banners and games go through
     * the cache or through copyOrUpdate with update forced true.
     */
    static RealmGameData update(Realm realm, RealmGameData realmObject, RealmGameData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmGameBanner gameBannerObj = ((RealmGameDataRealmProxyInterface) newObject).realmGet$gameBanner();
        if (gameBannerObj != null) {
            RealmGameBanner cachegameBanner = (RealmGameBanner) cache.get(gameBannerObj);
            if (cachegameBanner != null) {
                ((RealmGameDataRealmProxyInterface) realmObject).realmSet$gameBanner(cachegameBanner);
            } else {
                ((RealmGameDataRealmProxyInterface) realmObject).realmSet$gameBanner(RealmGameBannerRealmProxy.copyOrUpdate(realm, gameBannerObj, true, cache));
            }
        } else {
            ((RealmGameDataRealmProxyInterface) realmObject).realmSet$gameBanner(null);
        }
        RealmList<RealmGame> gamesList = ((RealmGameDataRealmProxyInterface) newObject).realmGet$games();
        RealmList<RealmGame> gamesRealmList = ((RealmGameDataRealmProxyInterface) realmObject).realmGet$games();
        // Cleared first so the managed list mirrors the source; a null source list leaves it
        // empty.
        gamesRealmList.clear();
        if (gamesList != null) {
            for (int i = 0; i < gamesList.size(); i++) {
                RealmGame gamesItem = gamesList.get(i);
                RealmGame cachegames = (RealmGame) cache.get(gamesItem);
                if (cachegames != null) {
                    gamesRealmList.add(cachegames);
                } else {
                    gamesRealmList.add(RealmGameRealmProxy.copyOrUpdate(realm, gamesList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Invalid objects print "Invalid object". Links are summarised by type name or null and the
     * list by its size, without reading linked contents; for example: RealmGameData =
     * [{showGameType:2},{gameBanner:null},{games:RealmList<RealmGame>[3]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmGameData = [");
        stringBuilder.append("{showGameType:");
        stringBuilder.append(realmGet$showGameType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameBanner:");
        stringBuilder.append(realmGet$gameBanner() != null ? "RealmGameBanner" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{games:");
        stringBuilder.append("RealmList<RealmGame>[").append(realmGet$games().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, which is the Realm path, the table name and the row index, in
     * line with equals; field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded by XORing its high and low 32 bits before adding it to
        // the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same Realm path,
     * table and row index. Rows with equal field values are not equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so an unmanaged RealmGameData is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmGameDataRealmProxy aRealmGameData = (RealmGameDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmGameData.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmGameData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aRealmGameData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
