/*
 * Maps the RealmExploreUserList model onto a Realm table with an integer primary key column
 * discoverId and a link-list column dataList pointing at RealmUserDetailInfo rows. initTable
 * creates that table, and validateTable checks an existing file against the same shape and returns
 * the column indices that each proxy instance reads through. An instance wraps one table row
 * through ProxyState, so its getters and setters work on the row itself after confirming the Realm
 * is still usable. The static helpers build or refresh rows from JSON and from unmanaged objects,
 * and turn rows back into detached unmanaged copies. They recurse into
 * RealmUserDetailInfoRealmProxy for each list element and share an identity cache, so an element
 * reached twice maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvaro.jufun.data.api.response.realm.RealmExploreUserList;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;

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
 * Implements the accessor interface against the backing row held in proxyState rather than against
 * Java fields.
 */
public class RealmExploreUserListRealmProxy extends RealmExploreUserList
		implements RealmObjectProxy, RealmExploreUserListRealmProxyInterface {

	/**
	 * Resolves each field's column index in a given table once, so accessors index by number
	 * instead of looking up names on every call; the map passed to setIndicesMap holds the same
	 * two indices by name.
	 */
	static final class RealmExploreUserListColumnInfo extends ColumnInfo {

		public final long discoverIdIndex;
		public final long dataListIndex;

		RealmExploreUserListColumnInfo(String path, Table table) {
			final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
			this.discoverIdIndex = getValidColumnIndex(path, table,
					"RealmExploreUserList", "discoverId");
			indicesMap.put("discoverId", this.discoverIdIndex);
			this.dataListIndex = getValidColumnIndex(path, table,
					"RealmExploreUserList", "dataList");
			indicesMap.put("dataList", this.dataListIndex);
			setIndicesMap(indicesMap);
		}
	}

	/**
	 * Column indices shared from the schema; the constructor casts to the concrete type, so
	 * passing another ColumnInfo subclass fails there with ClassCastException.
	 */
	private final RealmExploreUserListColumnInfo columnInfo;
	/**
	 * Holds the Realm and the row this proxy is bound to; both are set after construction (see
	 * createOrUpdateUsingJsonObject and copyOrUpdate), so accessors must not run before that
	 * binding.
	 */
	private final ProxyState proxyState;
	/**
	 * Field names in column order, wrapped unmodifiable so callers of getFieldNames cannot change
	 * the shared list.
	 */
	private static final List<String> FIELD_NAMES;
	static {
		List<String> fieldNames = new ArrayList<String>();
		fieldNames.add("discoverId");
		fieldNames.add("dataList");
		FIELD_NAMES = Collections.unmodifiableList(fieldNames);
	}

	RealmExploreUserListRealmProxy(ColumnInfo columnInfo) {
		this.columnInfo = (RealmExploreUserListColumnInfo) columnInfo;
		this.proxyState = new ProxyState<RealmExploreUserList>(
				RealmExploreUserList.class, this);
	}

	/**
	 * The column holds a long; the cast narrows it back to int, which loses nothing for values
	 * written through realmSet$discoverId.
	 */
	@SuppressWarnings("cast")
	public int realmGet$discoverId() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(
				columnInfo.discoverIdIndex);
	}

	public void realmSet$discoverId(int value) {
		// The validity check runs first so that a write fails before it touches the row if the
		// Realm can no longer be used.
		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.discoverIdIndex, value);
	}

	/**
	 * Lazily built wrapper over this row's link list, kept so repeated calls return the same
	 * RealmList instance.
	 */
	private RealmList<RealmUserDetailInfo> dataListRealmList;

	public RealmList<RealmUserDetailInfo> realmGet$dataList() {
		proxyState.getRealm$realm().checkIfValid();
		// use the cached value if available
		if (dataListRealmList != null) {
			return dataListRealmList;
		} else {
			// The RealmList is backed by the row's LinkView, so the cached instance shows later
			// changes to the stored list without being rebuilt.
			LinkView linkView = proxyState.getRow$realm().getLinkList(
					columnInfo.dataListIndex);
			dataListRealmList = new RealmList<RealmUserDetailInfo>(
					RealmUserDetailInfo.class, linkView, proxyState.getRealm$realm());
			return dataListRealmList;
		}
	}

	/**
	 * Replaces the whole list: existing links are cleared first, so passing null or an empty list
	 * leaves the stored list empty.
	 */
	public void realmSet$dataList(RealmList<RealmUserDetailInfo> value) {
		proxyState.getRealm$realm().checkIfValid();
		LinkView links = proxyState.getRow$realm().getLinkList(
				columnInfo.dataListIndex);
		links.clear();
		if (value == null) {
			return;
		}
		// Only each element's row index is stored, so every element must pass RealmObject.isValid
		// and belong to this exact Realm instance (compared by reference). A throw partway through
		// keeps the links that were added after the clear.
		for (RealmModel linkedObject : value) {
			if (!(RealmObject.isValid(linkedObject))) {
				throw new IllegalArgumentException(
						"Each element of 'value' must be a valid managed object.");
			}
			if (((RealmObjectProxy) linkedObject).realmGet$proxyState()
					.getRealm$realm() != proxyState.getRealm$realm()) {
				throw new IllegalArgumentException(
						"Each element of 'value' must belong to the same Realm.");
			}
			links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState()
					.getRow$realm().getIndex());
		}
	}

	/**
	 * Creates the table only when it is absent; an existing table is returned unchanged without
	 * checking its shape, which is validateTable's job. discoverId gets a search index and becomes
	 * the primary key, matching what validateTable later requires.
	 */
	public static Table initTable(ImplicitTransaction transaction) {
		if (!transaction.hasTable("class_RealmExploreUserList")) {
			Table table = transaction.getTable("class_RealmExploreUserList");
			// The false argument makes discoverId a non-nullable column.
			table.addColumn(RealmFieldType.INTEGER, "discoverId", false);
			// The linked table has to exist before addColumnLink, because the link column is
			// created against that target table.
			if (!transaction.hasTable("class_RealmUserDetailInfo")) {
				RealmUserDetailInfoRealmProxy.initTable(transaction);
			}
			table.addColumnLink(RealmFieldType.LIST, "dataList",
					transaction.getTable("class_RealmUserDetailInfo"));
			table.addSearchIndex(table.getColumnIndex("discoverId"));
			table.setPrimaryKey("discoverId");
			return table;
		}
		return transaction.getTable("class_RealmExploreUserList");
	}

	/**
	 * Checks the on-disk table against the expected model and returns its resolved column indices.
	 * Checks run in order: table present, column count, then each field's presence, type, key and
	 * index rules, then the link target. Each mismatch throws RealmMigrationNeededException
	 * carrying the file path, except a nullable key column that holds nulls, which throws
	 * IllegalStateException.
	 */
	public static RealmExploreUserListColumnInfo validateTable(
			ImplicitTransaction transaction) {
		if (!transaction.hasTable("class_RealmExploreUserList")) {
			throw new RealmMigrationNeededException(
					transaction.getPath(),
					"The 'RealmExploreUserList' class is missing from the schema for this Realm.");
		}
		Table table = transaction.getTable("class_RealmExploreUserList");
		// The count must be exactly 2, so an extra column fails as well as a missing one.
		if (table.getColumnCount() != 2) {
			throw new RealmMigrationNeededException(transaction.getPath(),
					"Field count does not match - expected 2 but was "
							+ table.getColumnCount());
		}
		Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
		// Names are mapped to types so that the later checks look fields up by name, whatever
		// order the columns are in.
		for (long i = 0; i < 2; i++) {
			columnTypes.put(table.getColumnName(i), table.getColumnType(i));
		}

		// Built before the per-field checks because the nullability and link-target checks use the
		// resolved indices.
		final RealmExploreUserListColumnInfo columnInfo = new RealmExploreUserListColumnInfo(
				transaction.getPath(), table);

		if (!columnTypes.containsKey("discoverId")) {
			throw new RealmMigrationNeededException(
					transaction.getPath(),
					"Missing field 'discoverId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("discoverId") != RealmFieldType.INTEGER) {
			throw new RealmMigrationNeededException(
					transaction.getPath(),
					"Invalid type 'int' for field 'discoverId' in existing Realm file.");
		}
		// A nullable discoverId column is accepted as long as no row holds null in it;
		// findFirstNull returning NO_MATCH means no row does.
		if (table.isColumnNullable(columnInfo.discoverIdIndex)
				&& table.findFirstNull(columnInfo.discoverIdIndex) != io.realm.internal.Table.NO_MATCH) {
			throw new IllegalStateException(
					"Cannot migrate an object with null value in field 'discoverId'. Either maintain the same type for primary key field 'discoverId', or remove the object with null value before migration.");
		}
		// discoverId must be the table's primary key column, compared by column index.
		if (table.getPrimaryKey() != table.getColumnIndex("discoverId")) {
			throw new RealmMigrationNeededException(transaction.getPath(),
					"Primary key not defined for field 'discoverId' in existing Realm file. Add @PrimaryKey.");
		}
		if (!table.hasSearchIndex(table.getColumnIndex("discoverId"))) {
			throw new RealmMigrationNeededException(
					transaction.getPath(),
					"Index not defined for field 'discoverId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
		}
		if (!columnTypes.containsKey("dataList")) {
			throw new RealmMigrationNeededException(transaction.getPath(),
					"Missing field 'dataList'");
		}
		if (columnTypes.get("dataList") != RealmFieldType.LIST) {
			throw new RealmMigrationNeededException(transaction.getPath(),
					"Invalid type 'RealmUserDetailInfo' for field 'dataList'");
		}
		// The link target table must exist by name before its schema can be compared below.
		if (!transaction.hasTable("class_RealmUserDetailInfo")) {
			throw new RealmMigrationNeededException(transaction.getPath(),
					"Missing class 'class_RealmUserDetailInfo' for field 'dataList'");
		}
		Table table_1 = transaction.getTable("class_RealmUserDetailInfo");
		// The link column's actual target is compared with the RealmUserDetailInfo table by
		// schema, not by table name.
		if (!table.getLinkTarget(columnInfo.dataListIndex).hasSameSchema(
				table_1)) {
			throw new RealmMigrationNeededException(
					transaction.getPath(),
					"Invalid RealmList type for field 'dataList': '"
							+ table.getLinkTarget(columnInfo.dataListIndex)
									.getName()
							+ "' expected - was '"
							+ table_1.getName() + "'");
		}
		return columnInfo;
	}

	/**
	 * Table names carry the class_ prefix used by every table lookup in this proxy.
	 */
	public static String getTableName() {
		return "class_RealmExploreUserList";
	}

	public static List<String> getFieldNames() {
		return FIELD_NAMES;
	}

	/**
	 * With update set, this looks up an existing row by discoverId and binds a new proxy to it.
	 * With no update or no match, it creates a row, passing discoverId as the key when the key is
	 * present. Each present JSON key is then applied, and absent keys leave fields unchanged.
	 * Example: {"discoverId":5,"dataList":[{...}]} with update true and an existing row 5 empties
	 * that row's list and refills it with one element.
	 */
	@SuppressWarnings("cast")
	public static RealmExploreUserList createOrUpdateUsingJsonObject(
			Realm realm, JSONObject json, boolean update)
			throws JSONException {
		RealmExploreUserList obj = null;
		if (update) {
			Table table = realm.getTable(RealmExploreUserList.class);
			long pkColumnIndex = table.getPrimaryKey();
			long rowIndex = Table.NO_MATCH;
			// JSONObject.isNull is also true when the key is absent, so a missing discoverId skips
			// the lookup and leaves rowIndex at NO_MATCH.
			if (!json.isNull("discoverId")) {
				rowIndex = table.findFirstLong(pkColumnIndex,
						json.getLong("discoverId"));
			}
			if (rowIndex != Table.NO_MATCH) {
				// The proxy is bound by setting its Realm and row afterwards; an unchecked row is
				// used because findFirstLong has just returned that index.
				obj = new RealmExploreUserListRealmProxy(
						realm.schema.getColumnInfo(RealmExploreUserList.class));
				((RealmObjectProxy) obj).realmGet$proxyState()
						.setRealm$realm(realm);
				((RealmObjectProxy) obj).realmGet$proxyState()
						.setRow$realm(table.getUncheckedRow(rowIndex));
			}
		}
		if (obj == null) {
			if (json.has("discoverId")) {
				if (json.isNull("discoverId")) {
					obj = realm.createObject(RealmExploreUserList.class, null);
				} else {
					obj = realm.createObject(RealmExploreUserList.class,
							json.getInt("discoverId"));
				}
			} else {
				obj = realm.createObject(RealmExploreUserList.class);
			}
		}
		// discoverId is written again even on a row just created or found with the same value; a
		// JSON null here is rejected because the column is not nullable.
		if (json.has("discoverId")) {
			if (json.isNull("discoverId")) {
				throw new IllegalArgumentException(
						"Trying to set non-nullable field 'discoverId' to null.");
			} else {
				((RealmExploreUserListRealmProxyInterface) obj)
						.realmSet$discoverId((int) json.getInt("discoverId"));
			}
		}
		// A JSON null clears the list through the setter; an array replaces the contents, because
		// the list is cleared before any element is added.
		if (json.has("dataList")) {
			if (json.isNull("dataList")) {
				((RealmExploreUserListRealmProxyInterface) obj)
						.realmSet$dataList(null);
			} else {
				((RealmExploreUserListRealmProxyInterface) obj)
						.realmGet$dataList().clear();
				JSONArray array = json.getJSONArray("dataList");
				// Each element is created or updated with the same update flag, so nested objects
				// follow the same lookup-by-key rule.
				for (int i = 0; i < array.length(); i++) {
					RealmUserDetailInfo item = RealmUserDetailInfoRealmProxy
							.createOrUpdateUsingJsonObject(realm,
									array.getJSONObject(i), update);
					((RealmExploreUserListRealmProxyInterface) obj)
							.realmGet$dataList().add(item);
				}
			}
		}
		return obj;
	}

	/**
	 * Always creates a new row before reading anything, so no primary key is supplied at creation
	 * and no existing row is looked up. Keys are handled in stream order, and unknown keys are
	 * skipped with their values.
	 */
	public static RealmExploreUserList createUsingJsonStream(
			Realm realm, JsonReader reader) throws IOException {
		RealmExploreUserList obj = realm
				.createObject(RealmExploreUserList.class);
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("discoverId")) {
				if (reader.peek() == JsonToken.NULL) {
					// skipValue consumes the null token before the throw, so the reader is left
					// past that value.
					reader.skipValue();
					throw new IllegalArgumentException(
							"Trying to set non-nullable field 'discoverId' to null.");
				} else {
					((RealmExploreUserListRealmProxyInterface) obj)
							.realmSet$discoverId((int) reader.nextInt());
				}
			} else if (name.equals("dataList")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((RealmExploreUserListRealmProxyInterface) obj)
							.realmSet$dataList(null);
				} else {
					// Each call to RealmUserDetailInfoRealmProxy.createUsingJsonStream consumes
					// one array element, which advances hasNext until endArray.
					reader.beginArray();
					while (reader.hasNext()) {
						RealmUserDetailInfo item = RealmUserDetailInfoRealmProxy
								.createUsingJsonStream(realm, reader);
						((RealmExploreUserListRealmProxyInterface) obj)
								.realmGet$dataList().add(item);
					}
					reader.endArray();
				}
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return obj;
	}

	/**
	 * Returns the object unchanged if a Realm at the same path already manages it, rejects objects
	 * managed by a Realm on another thread, and otherwise copies or updates it. With update set
	 * and an existing row whose discoverId matches, it binds a proxy to that row and overwrites
	 * the row via update. In every other case it falls back to copy.
	 */
	public static RealmExploreUserList copyOrUpdate(
			Realm realm,
			RealmExploreUserList object, boolean update,
			Map<RealmModel, RealmObjectProxy> cache) {
		if (object instanceof RealmObjectProxy
				&& ((RealmObjectProxy) object).realmGet$proxyState()
						.getRealm$realm() != null
				&& ((RealmObjectProxy) object).realmGet$proxyState()
						.getRealm$realm().threadId != realm.threadId) {
			throw new IllegalArgumentException(
					"Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
		}
		// The thread check comes first, so an object from another thread is rejected even when its
		// Realm has the same path.
		if (object instanceof RealmObjectProxy
				&& ((RealmObjectProxy) object).realmGet$proxyState()
						.getRealm$realm() != null
				&& ((RealmObjectProxy) object).realmGet$proxyState()
						.getRealm$realm().getPath().equals(realm.getPath())) {
			return object;
		}
		// The cache maps source objects to their managed counterparts, so an object reached twice
		// in one graph yields one row and cycles terminate.
		RealmObjectProxy cachedRealmObject = cache.get(object);
		if (cachedRealmObject != null) {
			return (RealmExploreUserList) cachedRealmObject;
		} else {
			RealmExploreUserList realmObject = null;
			boolean canUpdate = update;
			if (canUpdate) {
				Table table = realm.getTable(RealmExploreUserList.class);
				long pkColumnIndex = table.getPrimaryKey();
				long rowIndex = table.findFirstLong(pkColumnIndex,
						((RealmExploreUserListRealmProxyInterface) object)
								.realmGet$discoverId());
				if (rowIndex != Table.NO_MATCH) {
					realmObject = new RealmExploreUserListRealmProxy(
							realm.schema
									.getColumnInfo(RealmExploreUserList.class));
					((RealmObjectProxy) realmObject).realmGet$proxyState()
							.setRealm$realm(realm);
					((RealmObjectProxy) realmObject)
							.realmGet$proxyState().setRow$realm(
									table.getUncheckedRow(rowIndex));
					// The result is cached before update recurses into the list, so a list element
					// that leads back to this object reuses this row.
					cache.put(object, (RealmObjectProxy) realmObject);
				} else {
					// No row with this key exists yet, so the update request turns into a plain
					// copy that creates the row.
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
	 * Creates a new row keyed by the source's discoverId and registers it in the cache before
	 * walking dataList, so back-references met during recursion resolve to this row. List elements
	 * already in the cache are linked directly; the others go through
	 * RealmUserDetailInfoRealmProxy.copyOrUpdate with the same update flag.
	 */
	public static RealmExploreUserList copy(Realm realm,
			RealmExploreUserList newObject, boolean update,
			Map<RealmModel, RealmObjectProxy> cache) {
		RealmObjectProxy cachedRealmObject = cache.get(newObject);
		if (cachedRealmObject != null) {
			return (RealmExploreUserList) cachedRealmObject;
		} else {
			RealmExploreUserList realmObject = realm.createObject(
					RealmExploreUserList.class,
					((RealmExploreUserListRealmProxyInterface) newObject)
							.realmGet$discoverId());
			cache.put(newObject, (RealmObjectProxy) realmObject);
			((RealmExploreUserListRealmProxyInterface) realmObject)
					.realmSet$discoverId(((RealmExploreUserListRealmProxyInterface) newObject)
							.realmGet$discoverId());
			RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) newObject)
					.realmGet$dataList();
			// A null source list leaves the new row's list empty.
			if (dataListList != null) {
				RealmList<RealmUserDetailInfo> dataListRealmList = ((RealmExploreUserListRealmProxyInterface) realmObject)
						.realmGet$dataList();
				for (int i = 0; i < dataListList.size(); i++) {
					RealmUserDetailInfo dataListItem = dataListList.get(i);
					RealmUserDetailInfo cachedataList = (RealmUserDetailInfo) cache
							.get(dataListItem);
					if (cachedataList != null) {
						dataListRealmList.add(cachedataList);
					} else {
						dataListRealmList
								.add(RealmUserDetailInfoRealmProxy.copyOrUpdate(
										realm, dataListList.get(i), update,
										cache));
					}
				}
			}
			return realmObject;
		}
	}

	/**
	 * Writes through native table calls without creating proxies and returns the row index. If a
	 * row with the same discoverId exists, it throws through throwDuplicatePrimaryKeyException.
	 * Otherwise it adds one empty row, sets the key, and records the index in the cache before
	 * linking list elements. Each element is inserted recursively unless the cache already gives
	 * its row index.
	 */
	public static long insert(Realm realm, RealmExploreUserList object,
			Map<RealmModel, Long> cache) {
		Table table = realm.getTable(RealmExploreUserList.class);
		long tableNativePtr = table.getNativeTablePointer();
		RealmExploreUserListColumnInfo columnInfo = (RealmExploreUserListColumnInfo) realm.schema
				.getColumnInfo(RealmExploreUserList.class);
		long pkColumnIndex = table.getPrimaryKey();
		long rowIndex = Table.NO_MATCH;
		Integer primaryKeyValue = ((RealmExploreUserListRealmProxyInterface) object)
				.realmGet$discoverId();
		if (primaryKeyValue != null) {
			rowIndex = ((RealmExploreUserListRealmProxyInterface) object)
					.realmGet$discoverId();
			// The int key is widened to long and searched in the primary key column; rowIndex is
			// reused to hold the search result.
			rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,
					rowIndex);
		}
		if (rowIndex == Table.NO_MATCH) {
			rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
			if (primaryKeyValue != null) {
				Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex,
						((RealmExploreUserListRealmProxyInterface) object)
								.realmGet$discoverId());
			}
		} else {
			Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
		}
		// Recorded before the list is walked, so a list element referring back here links to this
		// row instead of inserting again.
		cache.put(object, rowIndex);
		RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) object)
				.realmGet$dataList();
		if (dataListList != null) {
			long dataListNativeLinkViewPtr = Table.nativeGetLinkView(
					tableNativePtr, columnInfo.dataListIndex, rowIndex);
			for (RealmUserDetailInfo dataListItem : dataListList) {
				Long cacheItemIndexdataList = cache.get(dataListItem);
				if (cacheItemIndexdataList == null) {
					cacheItemIndexdataList = RealmUserDetailInfoRealmProxy
							.insert(realm, dataListItem, cache);
				}
				LinkView.nativeAdd(dataListNativeLinkViewPtr,
						cacheItemIndexdataList);
			}
			// The native link view handle is closed after the loop; it is opened only when the
			// source list is non-null.
			LinkView.nativeClose(dataListNativeLinkViewPtr);
		}
		return rowIndex;
	}

	/**
	 * Follows the same per-object steps as the single insert, but the table, native pointer and
	 * column indices are looked up once for the whole batch. Objects already in the cache are
	 * skipped, so a repeat in the iterator, or an object already inserted as part of another's
	 * graph, is written once.
	 */
	public static void insert(Realm realm,
			Iterator<? extends RealmModel> objects,
			Map<RealmModel, Long> cache) {
		Table table = realm.getTable(RealmExploreUserList.class);
		long tableNativePtr = table.getNativeTablePointer();
		RealmExploreUserListColumnInfo columnInfo = (RealmExploreUserListColumnInfo) realm.schema
				.getColumnInfo(RealmExploreUserList.class);
		long pkColumnIndex = table.getPrimaryKey();
		RealmExploreUserList object = null;
		while (objects.hasNext()) {
			// Every element is cast to RealmExploreUserList, so the iterator must yield only this
			// type.
			object = (RealmExploreUserList) objects.next();
			if (!cache.containsKey(object)) {
				long rowIndex = Table.NO_MATCH;
				Integer primaryKeyValue = ((RealmExploreUserListRealmProxyInterface) object)
						.realmGet$discoverId();
				if (primaryKeyValue != null) {
					rowIndex = ((RealmExploreUserListRealmProxyInterface) object)
							.realmGet$discoverId();
					rowIndex = Table.nativeFindFirstInt(tableNativePtr,
							pkColumnIndex, rowIndex);
				}
				if (rowIndex == Table.NO_MATCH) {
					rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
					if (primaryKeyValue != null) {
						Table.nativeSetLong(
								tableNativePtr,
								pkColumnIndex,
								rowIndex,
								((RealmExploreUserListRealmProxyInterface) object)
										.realmGet$discoverId());
					}
				} else {
					Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
				}
				cache.put(object, rowIndex);
				RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) object)
						.realmGet$dataList();
				if (dataListList != null) {
					long dataListNativeLinkViewPtr = Table.nativeGetLinkView(
							tableNativePtr, columnInfo.dataListIndex, rowIndex);
					for (RealmUserDetailInfo dataListItem : dataListList) {
						Long cacheItemIndexdataList = cache.get(dataListItem);
						if (cacheItemIndexdataList == null) {
							cacheItemIndexdataList = RealmUserDetailInfoRealmProxy
									.insert(realm, dataListItem, cache);
						}
						LinkView.nativeAdd(dataListNativeLinkViewPtr,
								cacheItemIndexdataList);
					}
					LinkView.nativeClose(dataListNativeLinkViewPtr);
				}
			}
		}
	}

	/**
	 * Works like insert, but an existing row with the same discoverId is reused instead of
	 * rejected. The row's link list is always cleared and refilled, so a null source list leaves
	 * it empty. List elements go through RealmUserDetailInfoRealmProxy.insertOrUpdate, which may
	 * overwrite rows that already exist.
	 */
	public static long insertOrUpdate(Realm realm,
			RealmExploreUserList object, Map<RealmModel, Long> cache) {
		Table table = realm.getTable(RealmExploreUserList.class);
		long tableNativePtr = table.getNativeTablePointer();
		RealmExploreUserListColumnInfo columnInfo = (RealmExploreUserListColumnInfo) realm.schema
				.getColumnInfo(RealmExploreUserList.class);
		long pkColumnIndex = table.getPrimaryKey();
		long rowIndex = Table.NO_MATCH;
		Integer primaryKeyValue = ((RealmExploreUserListRealmProxyInterface) object)
				.realmGet$discoverId();
		if (primaryKeyValue != null) {
			rowIndex = ((RealmExploreUserListRealmProxyInterface) object)
					.realmGet$discoverId();
			rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,
					rowIndex);
		}
		if (rowIndex == Table.NO_MATCH) {
			rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
			if (primaryKeyValue != null) {
				Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex,
						((RealmExploreUserListRealmProxyInterface) object)
								.realmGet$discoverId());
			}
		}
		cache.put(object, rowIndex);
		// The link view is opened whatever the source list holds, because the clear is needed even
		// when the source list is null.
		long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr,
				columnInfo.dataListIndex, rowIndex);
		LinkView.nativeClear(dataListNativeLinkViewPtr);
		RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) object)
				.realmGet$dataList();
		if (dataListList != null) {
			for (RealmUserDetailInfo dataListItem : dataListList) {
				Long cacheItemIndexdataList = cache.get(dataListItem);
				if (cacheItemIndexdataList == null) {
					cacheItemIndexdataList = RealmUserDetailInfoRealmProxy
							.insertOrUpdate(realm, dataListItem, cache);
				}
				LinkView.nativeAdd(dataListNativeLinkViewPtr,
						cacheItemIndexdataList);
			}
		}
		LinkView.nativeClose(dataListNativeLinkViewPtr);
		return rowIndex;
	}

	/**
	 * Batch form of insertOrUpdate: the lookups are done once, cached objects are skipped, and
	 * each remaining object gets its row found or added and its list cleared and refilled.
	 */
	public static void insertOrUpdate(Realm realm,
			Iterator<? extends RealmModel> objects,
			Map<RealmModel, Long> cache) {
		Table table = realm.getTable(RealmExploreUserList.class);
		long tableNativePtr = table.getNativeTablePointer();
		RealmExploreUserListColumnInfo columnInfo = (RealmExploreUserListColumnInfo) realm.schema
				.getColumnInfo(RealmExploreUserList.class);
		long pkColumnIndex = table.getPrimaryKey();
		RealmExploreUserList object = null;
		while (objects.hasNext()) {
			object = (RealmExploreUserList) objects.next();
			if (!cache.containsKey(object)) {
				long rowIndex = Table.NO_MATCH;
				Integer primaryKeyValue = ((RealmExploreUserListRealmProxyInterface) object)
						.realmGet$discoverId();
				if (primaryKeyValue != null) {
					rowIndex = ((RealmExploreUserListRealmProxyInterface) object)
							.realmGet$discoverId();
					rowIndex = Table.nativeFindFirstInt(tableNativePtr,
							pkColumnIndex, rowIndex);
				}
				if (rowIndex == Table.NO_MATCH) {
					rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
					if (primaryKeyValue != null) {
						Table.nativeSetLong(
								tableNativePtr,
								pkColumnIndex,
								rowIndex,
								((RealmExploreUserListRealmProxyInterface) object)
										.realmGet$discoverId());
					}
				}
				cache.put(object, rowIndex);

				long dataListNativeLinkViewPtr = Table.nativeGetLinkView(
						tableNativePtr, columnInfo.dataListIndex, rowIndex);
				LinkView.nativeClear(dataListNativeLinkViewPtr);
				RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) object)
						.realmGet$dataList();
				if (dataListList != null) {
					for (RealmUserDetailInfo dataListItem : dataListList) {
						Long cacheItemIndexdataList = cache.get(dataListItem);
						if (cacheItemIndexdataList == null) {
							cacheItemIndexdataList = RealmUserDetailInfoRealmProxy
									.insertOrUpdate(realm, dataListItem, cache);
						}
						LinkView.nativeAdd(dataListNativeLinkViewPtr,
								cacheItemIndexdataList);
					}
				}
				LinkView.nativeClose(dataListNativeLinkViewPtr);
			}
		}
	}

	/**
	 * Builds an unmanaged copy that follows links down to maxDepth levels; at currentDepth ==
	 * maxDepth the list is set to null instead of copied. The cache records each source with the
	 * shallowest depth at which it was copied. Example: with maxDepth 1, this object is copied at
	 * depth 0 and each list element is copied at depth 1.
	 */
	public static RealmExploreUserList createDetachedCopy(
			RealmExploreUserList realmObject, int currentDepth, int maxDepth,
			Map<RealmModel, CacheData<RealmModel>> cache) {
		// A depth beyond maxDepth or a null source produces null instead of a copy.
		if (currentDepth > maxDepth || realmObject == null) {
			return null;
		}
		CacheData<RealmModel> cachedObject = cache.get(realmObject);
		RealmExploreUserList unmanagedObject;
		if (cachedObject != null) {
			// Reuse cached object or recreate it because it was encountered at a
			// lower depth.
			if (currentDepth >= cachedObject.minDepth) {
				return (RealmExploreUserList) cachedObject.object;
			} else {
				// minDepth is lowered before refilling, so later visits at this depth or deeper
				// return the cached object.
				unmanagedObject = (RealmExploreUserList) cachedObject.object;
				cachedObject.minDepth = currentDepth;
			}
		} else {
			unmanagedObject = new RealmExploreUserList();
			cache.put(
					realmObject,
					new RealmObjectProxy.CacheData<RealmModel>(currentDepth,
							unmanagedObject));
		}
		((RealmExploreUserListRealmProxyInterface) unmanagedObject)
				.realmSet$discoverId(((RealmExploreUserListRealmProxyInterface) realmObject)
						.realmGet$discoverId());
		if (currentDepth == maxDepth) {
			((RealmExploreUserListRealmProxyInterface) unmanagedObject)
					.realmSet$dataList(null);
		} else {
			RealmList<RealmUserDetailInfo> manageddataListList = ((RealmExploreUserListRealmProxyInterface) realmObject)
					.realmGet$dataList();
			// A fresh list replaces any list that a cached object got from a deeper visit, so
			// elements are not appended twice.
			RealmList<RealmUserDetailInfo> unmanageddataListList = new RealmList<RealmUserDetailInfo>();
			((RealmExploreUserListRealmProxyInterface) unmanagedObject)
					.realmSet$dataList(unmanageddataListList);
			// Elements are copied one level deeper, so every link followed moves the recursion
			// closer to maxDepth.
			int nextDepth = currentDepth + 1;
			int size = manageddataListList.size();
			for (int i = 0; i < size; i++) {
				RealmUserDetailInfo item = RealmUserDetailInfoRealmProxy
						.createDetachedCopy(manageddataListList.get(i),
								nextDepth, maxDepth, cache);
				unmanageddataListList.add(item);
			}
		}
		return unmanagedObject;
	}

	/**
	 * Overwrites the found row's list from newObject. discoverId is not written, because the row
	 * was found by that same value. Clearing first makes the source list replace the stored one,
	 * and a null source list leaves it empty. Elements resolve through the cache or through
	 * copyOrUpdate with update forced to true.
	 */
	static RealmExploreUserList update(Realm realm,
			RealmExploreUserList realmObject,
			RealmExploreUserList newObject, Map<RealmModel, RealmObjectProxy> cache) {
		RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) newObject)
				.realmGet$dataList();
		RealmList<RealmUserDetailInfo> dataListRealmList = ((RealmExploreUserListRealmProxyInterface) realmObject)
				.realmGet$dataList();
		dataListRealmList.clear();
		if (dataListList != null) {
			for (int i = 0; i < dataListList.size(); i++) {
				RealmUserDetailInfo dataListItem = dataListList.get(i);
				RealmUserDetailInfo cachedataList = (RealmUserDetailInfo) cache
						.get(dataListItem);
				if (cachedataList != null) {
					dataListRealmList.add(cachedataList);
				} else {
					dataListRealmList.add(RealmUserDetailInfoRealmProxy
							.copyOrUpdate(realm, dataListList.get(i), true,
									cache));
				}
			}
		}
		return realmObject;
	}

	/**
	 * An invalid object prints "Invalid object" without reading the row. Otherwise dataList shows
	 * only its size; e.g. discoverId 5 with 3 elements gives RealmExploreUserList =
	 * [{discoverId:5},{dataList:RealmList<RealmUserDetailInfo>[3]}].
	 */
	@Override
	public String toString() {
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		StringBuilder stringBuilder = new StringBuilder(
				"RealmExploreUserList = [");
		stringBuilder.append("{discoverId:");
		stringBuilder.append(realmGet$discoverId());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{dataList:");
		stringBuilder.append("RealmList<RealmUserDetailInfo>[")
				.append(realmGet$dataList().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

	@Override
	public ProxyState realmGet$proxyState() {
		return proxyState;
	}

	/**
	 * Hashes the identity of the backing row (Realm file path, table name and row index) rather
	 * than field values, matching equals, so two proxies for one row hash alike. The 64-bit row
	 * index is folded into an int by xoring its two halves; e.g. row 7 contributes 7.
	 */
	@Override
	public int hashCode() {
		String realmName = proxyState.getRealm$realm().getPath();
		String tableName = proxyState.getRow$realm().getTable().getName();
		long rowIndex = proxyState.getRow$realm().getIndex();

		int result = 17;
		result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
		result = 31 * result
				+ ((tableName != null) ? tableName.hashCode() : 0);
		result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
		return result;
	}

	/**
	 * Equal only to another proxy of this exact class bound to the same Realm path, table name and
	 * row index; field contents are not compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		RealmExploreUserListRealmProxy aRealmExploreUserList = (RealmExploreUserListRealmProxy) o;

		String path = proxyState.getRealm$realm().getPath();
		String otherPath = aRealmExploreUserList.proxyState.getRealm$realm()
				.getPath();
		// Null-safe comparison: two null paths count as equal, and one null path against a
		// non-null one does not.
		if (path != null ? !path.equals(otherPath)
				: otherPath != null)
			return false;

		String tableName = proxyState.getRow$realm().getTable().getName();
		String otherTableName = aRealmExploreUserList.proxyState.getRow$realm()
				.getTable().getName();
		if (tableName != null ? !tableName.equals(otherTableName)
				: otherTableName != null)
			return false;

		if (proxyState.getRow$realm().getIndex() != aRealmExploreUserList.proxyState
				.getRow$realm().getIndex())
			return false;

		return true;
	}

}
