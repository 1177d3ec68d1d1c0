/*
 * Routes the Realm schema and object operations to the per-model proxy class that implements them.
 * It picks the proxy by testing a Class object for equality against the registered model classes
 * one at a time. Methods keyed by a class (table creation, validation, field and table names, new
 * instances, JSON parsing) take the model class as an argument and pass it through checkClass
 * first. Methods keyed by an object (copy, insert, insert-or-update, detached copy) work the model
 * class out from the instance, unwrapping a managed proxy to its superclass. The only shared state
 * is the immutable set built once in the static block. A class that no chain matches ends in the
 * exception from getMissingProxyClassException.
 */
package io.realm;

import android.util.JsonReader;

import com.galvaro.jufun.data.api.RealmSongHistory;
import com.galvaro.jufun.data.api.request.realm.RealmLocalPhotoData;
import com.galvaro.jufun.data.api.response.RealmClientMenu;
import com.galvaro.jufun.data.api.response.realm.RealmAlbum;
import com.galvaro.jufun.data.api.response.realm.RealmAttitudeIcon;
import com.galvaro.jufun.data.api.response.realm.RealmEmojiPacket;
import com.galvaro.jufun.data.api.response.realm.RealmExploreFeedList;
import com.galvaro.jufun.data.api.response.realm.RealmExploreHistoryList;
import com.galvaro.jufun.data.api.response.realm.RealmExploreHotList;
import com.galvaro.jufun.data.api.response.realm.RealmExploreUserList;
import com.galvaro.jufun.data.api.response.realm.RealmFeed;
import com.galvaro.jufun.data.api.response.realm.RealmFollowHistory;
import com.galvaro.jufun.data.api.response.realm.RealmFollowList;
import com.galvaro.jufun.data.api.response.realm.RealmGame;
import com.galvaro.jufun.data.api.response.realm.RealmGameBanner;
import com.galvaro.jufun.data.api.response.realm.RealmGameData;
import com.galvaro.jufun.data.api.response.realm.RealmGameWinner;
import com.galvaro.jufun.data.api.response.realm.RealmGift;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmGroupFollowList;
import com.galvaro.jufun.data.api.response.realm.RealmGroupMember;
import com.galvaro.jufun.data.api.response.realm.RealmHandselCount;
import com.galvaro.jufun.data.api.response.realm.RealmHandselUser;
import com.galvaro.jufun.data.api.response.realm.RealmHisShortCutWord;
import com.galvaro.jufun.data.api.response.realm.RealmKickMessage;
import com.galvaro.jufun.data.api.response.realm.RealmLiveDetail;
import com.galvaro.jufun.data.api.response.realm.RealmLiveInGame;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmNearbyData;
import com.galvaro.jufun.data.api.response.realm.RealmProp;
import com.galvaro.jufun.data.api.response.realm.RealmRewardProp;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmShortCutWord;
import com.galvaro.jufun.data.api.response.realm.RealmString;
import com.galvaro.jufun.data.api.response.realm.RealmThemeBanner;
import com.galvaro.jufun.data.api.response.realm.RealmTopUser;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.response.realm.RealmUserAccount;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmWithdrawDetail;
import com.galvaro.jufun.data.lcoal.RealmHisDefaultEmoji;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation marks this class as a Realm module, and the classes it exposes come from
 * getModelClasses. Every dispatch method below tests exact Class equality. A subclass of a model
 * class, or a class that is not listed, therefore matches no branch. Registering a new model means
 * adding it to the static set and to every chain. A class placed in the set but left out of one
 * chain would appear in getModelClasses and still throw from that one method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 42 registered model classes. It is filled once by the static initializer and
     * wrapped as unmodifiable, so it cannot change afterwards. Being static, it is shared by every
     * instance of the mediator. Class initialization finishes before any thread can read the
     * field, so reads need no locking.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet gives fast membership tests but no fixed iteration order. The order of the add
        // calls below therefore does not decide the order callers see when they iterate
        // getModelClasses. It only matches the order in which createTable tests the same classes.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // Each add registers one model. The set silently ignores a duplicate add, so the size is
        // 42 only because every class listed here is a distinct Class object.
        modelClasses.add(RealmUser.class);
        modelClasses.add(RealmLiveTheme.class);
        modelClasses.add(RealmGroupFollowList.class);
        modelClasses.add(RealmHandselUser.class);
        // This model is imported from a request package, while most of its neighbours come from a
        // response package. The set and the later equality tests compare only Class objects, so
        // the package makes no difference to registration or dispatch.
        modelClasses.add(RealmLocalPhotoData.class);
        modelClasses.add(RealmUserDetailInfo.class);
        modelClasses.add(RealmWithdrawDetail.class);
        modelClasses.add(RealmGroup.class);
        modelClasses.add(RealmExploreHistoryList.class);
        modelClasses.add(RealmLiveInGame.class);
        modelClasses.add(RealmFeed.class);
        modelClasses.add(RealmGift.class);
        modelClasses.add(RealmAlbum.class);
        modelClasses.add(RealmShortCutWord.class);
        // Imported from yet another package than its neighbours. As with the rest, only the Class
        // object counts, so it takes part in every chain exactly like the models beside it.
        modelClasses.add(RealmHisDefaultEmoji.class);
        // This class sits one package level above most of the response models. Dispatch and
        // registration are unaffected because they never look at package names.
        modelClasses.add(RealmClientMenu.class);
        modelClasses.add(RealmGame.class);
        modelClasses.add(RealmEmojiPacket.class);
        modelClasses.add(RealmKickMessage.class);
        // RealmSongHistory lives directly under the api package rather than a response or request
        // subpackage. It is still the 20th class tested in each dispatch chain.
        modelClasses.add(RealmSongHistory.class);
        modelClasses.add(RealmFollowHistory.class);
        modelClasses.add(RealmLiveDetail.class);
        modelClasses.add(RealmExploreFeedList.class);
        modelClasses.add(RealmGameWinner.class);
        modelClasses.add(RealmExploreHotList.class);
        modelClasses.add(RealmExploreUserList.class);
        modelClasses.add(RealmRewardProp.class);
        modelClasses.add(RealmSessionDetail.class);
        modelClasses.add(RealmThemeBanner.class);
        modelClasses.add(RealmGameData.class);
        modelClasses.add(RealmAttitudeIcon.class);
        modelClasses.add(RealmGroupMember.class);
        modelClasses.add(RealmHandselCount.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(RealmHisShortCutWord.class);
        modelClasses.add(RealmProp.class);
        modelClasses.add(RealmUserAccount.class);
        modelClasses.add(RealmMessage.class);
        modelClasses.add(RealmFollowList.class);
        modelClasses.add(RealmNearbyData.class);
        modelClasses.add(RealmTopUser.class);
        // The 42nd and final registration. It is also the last test in every chain, so it is the
        // slowest class to resolve.
        modelClasses.add(RealmGameBanner.class);
        // unmodifiableSet wraps the local HashSet. The local reference goes out of scope when the
        // block ends, so nothing else holds the backing set. Any add, remove or clear through
        // MODEL_CLASSES throws UnsupportedOperationException, which keeps the registered model
        // list fixed for the life of the process.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns the Table built by the matched proxy's initTable inside the caller's transaction.
     * This class adds only the routing. The cost of routing grows with the class's position in the
     * chain. RealmUser matches on the first comparison, RealmGift on the twelfth, and
     * RealmGameBanner only after all 42.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        // checkClass comes from RealmProxyMediator and runs before any comparison. Whatever it
        // rejects never reaches the chain or any proxy's initTable.
        checkClass(clazz);

        // Declared without an initializer. Java's definite-assignment rule is still met, because
        // every branch either assigns it or throws before the return.
        Table table;
        // Class.equals is identity comparison. Only the exact model class matches, and a subclass
        // or proxy class passed in as clazz matches none of these tests.
        if (clazz.equals(RealmUser.class)) {
            // The ImplicitTransaction is handed on unchanged. This mediator begins, commits and
            // closes nothing itself, so the transaction's lifetime stays with the caller.
            table = RealmUserRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmLiveTheme.class)) {
            table = RealmLiveThemeRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            table = RealmGroupFollowListRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmHandselUser.class)) {
            table = RealmHandselUserRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            table = RealmLocalPhotoDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            table = RealmUserDetailInfoRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            table = RealmWithdrawDetailRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmGroup.class)) {
            table = RealmGroupRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            table = RealmExploreHistoryListRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmLiveInGame.class)) {
            table = RealmLiveInGameRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmFeed.class)) {
            // A worked case: for clazz equal to RealmFeed, ten equals tests fail first, and the
            // eleventh selects RealmFeedRealmProxy.initTable.
            table = RealmFeedRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmGift.class)) {
            table = RealmGiftRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmAlbum.class)) {
            table = RealmAlbumRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmShortCutWord.class)) {
            table = RealmShortCutWordRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            table = RealmHisDefaultEmojiRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmClientMenu.class)) {
            table = RealmClientMenuRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmGame.class)) {
            table = RealmGameRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            table = RealmEmojiPacketRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmKickMessage.class)) {
            table = RealmKickMessageRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmSongHistory.class)) {
            table = RealmSongHistoryRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmFollowHistory.class)) {
            table = RealmFollowHistoryRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmLiveDetail.class)) {
            table = RealmLiveDetailRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            table = RealmExploreFeedListRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmGameWinner.class)) {
            table = RealmGameWinnerRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmExploreHotList.class)) {
            table = RealmExploreHotListRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmExploreUserList.class)) {
            table = RealmExploreUserListRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmRewardProp.class)) {
            table = RealmRewardPropRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmSessionDetail.class)) {
            table = RealmSessionDetailRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmThemeBanner.class)) {
            table = RealmThemeBannerRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmGameData.class)) {
            table = RealmGameDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            table = RealmAttitudeIconRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmGroupMember.class)) {
            table = RealmGroupMemberRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmHandselCount.class)) {
            table = RealmHandselCountRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmString.class)) {
            table = RealmStringRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            table = RealmHisShortCutWordRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmProp.class)) {
            table = RealmPropRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmUserAccount.class)) {
            table = RealmUserAccountRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmMessage.class)) {
            table = RealmMessageRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmFollowList.class)) {
            table = RealmFollowListRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmNearbyData.class)) {
            table = RealmNearbyDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmTopUser.class)) {
            table = RealmTopUserRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmGameBanner.class)) {
            // RealmGameBanner is the 42nd and last test. A table request for it performs 42
            // comparisons before initTable is called.
            table = RealmGameBannerRealmProxy.initTable(transaction);
        } else {
            // Reached only when all 42 tests fail. getMissingProxyClassException returns an
            // exception object, which is thrown here, so no table is produced for such a class.
            throw getMissingProxyClassException(clazz);
        }
        // Returns whatever initTable handed back. This method inserts no value of its own and does
        // no post-processing.
        return table;
    }

    /**
     * Returns the ColumnInfo that the matched proxy's validateTable produces for the given
     * transaction. It is the only method here that yields a ColumnInfo, and newInstance takes one
     * as input. A ColumnInfo for a class must therefore be obtained before proxies for that class
     * can be built through this mediator.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        // The same guard as in createTable. An argument that checkClass rejects never reaches a
        // proxy's validateTable.
        checkClass(clazz);

        // Assigned exactly once by whichever branch matches. Otherwise the final else throws, so
        // no path reaches the return with it unset.
        ColumnInfo columnInfo;
        if (clazz.equals(RealmUser.class)) {
            // RealmUser heads the chain, so its validation is routed after a single comparison.
            columnInfo = RealmUserRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmLiveTheme.class)) {
            columnInfo = RealmLiveThemeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            columnInfo = RealmGroupFollowListRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmHandselUser.class)) {
            columnInfo = RealmHandselUserRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            columnInfo = RealmLocalPhotoDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            columnInfo = RealmUserDetailInfoRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            columnInfo = RealmWithdrawDetailRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmGroup.class)) {
            columnInfo = RealmGroupRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            columnInfo = RealmExploreHistoryListRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmLiveInGame.class)) {
            columnInfo = RealmLiveInGameRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmFeed.class)) {
            columnInfo = RealmFeedRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmGift.class)) {
            columnInfo = RealmGiftRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmAlbum.class)) {
            columnInfo = RealmAlbumRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmShortCutWord.class)) {
            columnInfo = RealmShortCutWordRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            columnInfo = RealmHisDefaultEmojiRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmClientMenu.class)) {
            columnInfo = RealmClientMenuRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmGame.class)) {
            columnInfo = RealmGameRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            columnInfo = RealmEmojiPacketRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmKickMessage.class)) {
            columnInfo = RealmKickMessageRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmSongHistory.class)) {
            columnInfo = RealmSongHistoryRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmFollowHistory.class)) {
            columnInfo = RealmFollowHistoryRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmLiveDetail.class)) {
            columnInfo = RealmLiveDetailRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            columnInfo = RealmExploreFeedListRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmGameWinner.class)) {
            columnInfo = RealmGameWinnerRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmExploreHotList.class)) {
            columnInfo = RealmExploreHotListRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmExploreUserList.class)) {
            columnInfo = RealmExploreUserListRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmRewardProp.class)) {
            columnInfo = RealmRewardPropRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmSessionDetail.class)) {
            columnInfo = RealmSessionDetailRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmThemeBanner.class)) {
            columnInfo = RealmThemeBannerRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmGameData.class)) {
            columnInfo = RealmGameDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            columnInfo = RealmAttitudeIconRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmGroupMember.class)) {
            columnInfo = RealmGroupMemberRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmHandselCount.class)) {
            columnInfo = RealmHandselCountRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmString.class)) {
            columnInfo = RealmStringRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            columnInfo = RealmHisShortCutWordRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmProp.class)) {
            columnInfo = RealmPropRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmUserAccount.class)) {
            columnInfo = RealmUserAccountRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmMessage.class)) {
            columnInfo = RealmMessageRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmFollowList.class)) {
            columnInfo = RealmFollowListRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmNearbyData.class)) {
            columnInfo = RealmNearbyDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmTopUser.class)) {
            columnInfo = RealmTopUserRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmGameBanner.class)) {
            // The last candidate. A class reaching this test has already failed 41 comparisons.
            columnInfo = RealmGameBannerRealmProxy.validateTable(transaction);
        } else {
            // Only a class outside the 42 registered models gets here. No ColumnInfo is returned
            // for it.
            throw getMissingProxyClassException(clazz);
        }
        // The ColumnInfo object comes straight from the proxy. Keeping it and passing it to
        // newInstance for the same class is what ties proxies to their columns.
        return columnInfo;
    }

    /**
     * Returns the list of field names that the matched proxy publishes through its static
     * getFieldNames. No transaction is needed, and the list is passed on here without copying or
     * wrapping.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // Validated up front, like the other class-keyed methods, before the chain is scanned.
        checkClass(clazz);

        List<String> fieldNames;
        if (clazz.equals(RealmUser.class)) {
            // Each proxy's getFieldNames takes no arguments. The result depends only on which
            // model class was matched, not on any realm or transaction state.
            fieldNames = RealmUserRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmLiveTheme.class)) {
            fieldNames = RealmLiveThemeRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            fieldNames = RealmGroupFollowListRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmHandselUser.class)) {
            fieldNames = RealmHandselUserRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            fieldNames = RealmLocalPhotoDataRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            fieldNames = RealmUserDetailInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            fieldNames = RealmWithdrawDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGroup.class)) {
            fieldNames = RealmGroupRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            fieldNames = RealmExploreHistoryListRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmLiveInGame.class)) {
            fieldNames = RealmLiveInGameRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmFeed.class)) {
            fieldNames = RealmFeedRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGift.class)) {
            fieldNames = RealmGiftRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAlbum.class)) {
            fieldNames = RealmAlbumRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmShortCutWord.class)) {
            fieldNames = RealmShortCutWordRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            fieldNames = RealmHisDefaultEmojiRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmClientMenu.class)) {
            fieldNames = RealmClientMenuRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGame.class)) {
            fieldNames = RealmGameRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            fieldNames = RealmEmojiPacketRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmKickMessage.class)) {
            fieldNames = RealmKickMessageRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmSongHistory.class)) {
            fieldNames = RealmSongHistoryRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmFollowHistory.class)) {
            fieldNames = RealmFollowHistoryRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmLiveDetail.class)) {
            fieldNames = RealmLiveDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            fieldNames = RealmExploreFeedListRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGameWinner.class)) {
            fieldNames = RealmGameWinnerRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmExploreHotList.class)) {
            fieldNames = RealmExploreHotListRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmExploreUserList.class)) {
            fieldNames = RealmExploreUserListRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmRewardProp.class)) {
            fieldNames = RealmRewardPropRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmSessionDetail.class)) {
            fieldNames = RealmSessionDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmThemeBanner.class)) {
            fieldNames = RealmThemeBannerRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGameData.class)) {
            fieldNames = RealmGameDataRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            fieldNames = RealmAttitudeIconRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGroupMember.class)) {
            fieldNames = RealmGroupMemberRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmHandselCount.class)) {
            fieldNames = RealmHandselCountRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmString.class)) {
            fieldNames = RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            fieldNames = RealmHisShortCutWordRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmProp.class)) {
            fieldNames = RealmPropRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmUserAccount.class)) {
            fieldNames = RealmUserAccountRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmMessage.class)) {
            fieldNames = RealmMessageRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmFollowList.class)) {
            fieldNames = RealmFollowListRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmNearbyData.class)) {
            fieldNames = RealmNearbyDataRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmTopUser.class)) {
            fieldNames = RealmTopUserRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGameBanner.class)) {
            fieldNames = RealmGameBannerRealmProxy.getFieldNames();
        } else {
            // A class without a proxy branch has no field list, so the lookup fails loudly instead
            // of returning an empty list.
            throw getMissingProxyClassException(clazz);
        }
        // Returned exactly as the proxy gave it. Whether callers may modify it depends on the
        // proxy, not on this method.
        return fieldNames;
    }

    /**
     * Maps a model class to the table name its proxy reports. There is no transaction parameter,
     * so the name is available without touching any table.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // The guard runs before the chain, so a rejected class never reaches a proxy's
        // getTableName.
        checkClass(clazz);

        // Set by exactly one branch or left unset because the else throws.
        String tableName;
        if (clazz.equals(RealmUser.class)) {
            // RealmUser's name comes from RealmUserRealmProxy alone. Two models report different
            // names only if their proxies do.
            tableName = RealmUserRealmProxy.getTableName();
        } else if (clazz.equals(RealmLiveTheme.class)) {
            tableName = RealmLiveThemeRealmProxy.getTableName();
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            tableName = RealmGroupFollowListRealmProxy.getTableName();
        } else if (clazz.equals(RealmHandselUser.class)) {
            tableName = RealmHandselUserRealmProxy.getTableName();
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            tableName = RealmLocalPhotoDataRealmProxy.getTableName();
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            tableName = RealmUserDetailInfoRealmProxy.getTableName();
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            tableName = RealmWithdrawDetailRealmProxy.getTableName();
        } else if (clazz.equals(RealmGroup.class)) {
            tableName = RealmGroupRealmProxy.getTableName();
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            tableName = RealmExploreHistoryListRealmProxy.getTableName();
        } else if (clazz.equals(RealmLiveInGame.class)) {
            tableName = RealmLiveInGameRealmProxy.getTableName();
        } else if (clazz.equals(RealmFeed.class)) {
            tableName = RealmFeedRealmProxy.getTableName();
        } else if (clazz.equals(RealmGift.class)) {
            tableName = RealmGiftRealmProxy.getTableName();
        } else if (clazz.equals(RealmAlbum.class)) {
            tableName = RealmAlbumRealmProxy.getTableName();
        } else if (clazz.equals(RealmShortCutWord.class)) {
            tableName = RealmShortCutWordRealmProxy.getTableName();
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            tableName = RealmHisDefaultEmojiRealmProxy.getTableName();
        } else if (clazz.equals(RealmClientMenu.class)) {
            tableName = RealmClientMenuRealmProxy.getTableName();
        } else if (clazz.equals(RealmGame.class)) {
            tableName = RealmGameRealmProxy.getTableName();
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            tableName = RealmEmojiPacketRealmProxy.getTableName();
        } else if (clazz.equals(RealmKickMessage.class)) {
            tableName = RealmKickMessageRealmProxy.getTableName();
        } else if (clazz.equals(RealmSongHistory.class)) {
            tableName = RealmSongHistoryRealmProxy.getTableName();
        } else if (clazz.equals(RealmFollowHistory.class)) {
            tableName = RealmFollowHistoryRealmProxy.getTableName();
        } else if (clazz.equals(RealmLiveDetail.class)) {
            tableName = RealmLiveDetailRealmProxy.getTableName();
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            tableName = RealmExploreFeedListRealmProxy.getTableName();
        } else if (clazz.equals(RealmGameWinner.class)) {
            tableName = RealmGameWinnerRealmProxy.getTableName();
        } else if (clazz.equals(RealmExploreHotList.class)) {
            tableName = RealmExploreHotListRealmProxy.getTableName();
        } else if (clazz.equals(RealmExploreUserList.class)) {
            tableName = RealmExploreUserListRealmProxy.getTableName();
        } else if (clazz.equals(RealmRewardProp.class)) {
            tableName = RealmRewardPropRealmProxy.getTableName();
        } else if (clazz.equals(RealmSessionDetail.class)) {
            tableName = RealmSessionDetailRealmProxy.getTableName();
        } else if (clazz.equals(RealmThemeBanner.class)) {
            tableName = RealmThemeBannerRealmProxy.getTableName();
        } else if (clazz.equals(RealmGameData.class)) {
            tableName = RealmGameDataRealmProxy.getTableName();
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            tableName = RealmAttitudeIconRealmProxy.getTableName();
        } else if (clazz.equals(RealmGroupMember.class)) {
            tableName = RealmGroupMemberRealmProxy.getTableName();
        } else if (clazz.equals(RealmHandselCount.class)) {
            tableName = RealmHandselCountRealmProxy.getTableName();
        } else if (clazz.equals(RealmString.class)) {
            tableName = RealmStringRealmProxy.getTableName();
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            tableName = RealmHisShortCutWordRealmProxy.getTableName();
        } else if (clazz.equals(RealmProp.class)) {
            tableName = RealmPropRealmProxy.getTableName();
        } else if (clazz.equals(RealmUserAccount.class)) {
            tableName = RealmUserAccountRealmProxy.getTableName();
        } else if (clazz.equals(RealmMessage.class)) {
            tableName = RealmMessageRealmProxy.getTableName();
        } else if (clazz.equals(RealmFollowList.class)) {
            tableName = RealmFollowListRealmProxy.getTableName();
        } else if (clazz.equals(RealmNearbyData.class)) {
            tableName = RealmNearbyDataRealmProxy.getTableName();
        } else if (clazz.equals(RealmTopUser.class)) {
            tableName = RealmTopUserRealmProxy.getTableName();
        } else if (clazz.equals(RealmGameBanner.class)) {
            tableName = RealmGameBannerRealmProxy.getTableName();
        } else {
            // An unregistered class gets the missing-proxy exception rather than a guessed table
            // name.
            throw getMissingProxyClassException(clazz);
        }
        // The string is returned untouched. Any prefixing or formatting of table names happens
        // inside each proxy.
        return tableName;
    }

    /**
     * Builds a new proxy object of the matched type around the given ColumnInfo. It then narrows
     * the proxy to E with clazz.cast, which checks at run time that the proxy really is an E. The
     * ColumnInfo is expected to be the one validateTable produced for the same class.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        // Run before allocation, so no proxy is created for a class that checkClass turns away.
        checkClass(clazz);

        // Typed as E so that the single return serves every branch. Each branch converts its
        // concrete proxy through clazz.cast.
        E result;
        if (clazz.equals(RealmUser.class)) {
            // new RealmUserRealmProxy must be a RealmUser for clazz.cast to pass, matching the
            // superclass relationship the comments in the copy methods rely on. If it were not,
            // cast would throw ClassCastException.
            result = clazz.cast(new RealmUserRealmProxy(columnInfo));
        } else if (clazz.equals(RealmLiveTheme.class)) {
            result = clazz.cast(new RealmLiveThemeRealmProxy(columnInfo));
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            result = clazz.cast(new RealmGroupFollowListRealmProxy(columnInfo));
        } else if (clazz.equals(RealmHandselUser.class)) {
            result = clazz.cast(new RealmHandselUserRealmProxy(columnInfo));
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            result = clazz.cast(new RealmLocalPhotoDataRealmProxy(columnInfo));
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            result = clazz.cast(new RealmUserDetailInfoRealmProxy(columnInfo));
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            result = clazz.cast(new RealmWithdrawDetailRealmProxy(columnInfo));
        } else if (clazz.equals(RealmGroup.class)) {
            result = clazz.cast(new RealmGroupRealmProxy(columnInfo));
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            result = clazz.cast(new RealmExploreHistoryListRealmProxy(columnInfo));
        } else if (clazz.equals(RealmLiveInGame.class)) {
            result = clazz.cast(new RealmLiveInGameRealmProxy(columnInfo));
        } else if (clazz.equals(RealmFeed.class)) {
            result = clazz.cast(new RealmFeedRealmProxy(columnInfo));
        } else if (clazz.equals(RealmGift.class)) {
            result = clazz.cast(new RealmGiftRealmProxy(columnInfo));
        } else if (clazz.equals(RealmAlbum.class)) {
            result = clazz.cast(new RealmAlbumRealmProxy(columnInfo));
        } else if (clazz.equals(RealmShortCutWord.class)) {
            result = clazz.cast(new RealmShortCutWordRealmProxy(columnInfo));
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            result = clazz.cast(new RealmHisDefaultEmojiRealmProxy(columnInfo));
        } else if (clazz.equals(RealmClientMenu.class)) {
            result = clazz.cast(new RealmClientMenuRealmProxy(columnInfo));
        } else if (clazz.equals(RealmGame.class)) {
            result = clazz.cast(new RealmGameRealmProxy(columnInfo));
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            result = clazz.cast(new RealmEmojiPacketRealmProxy(columnInfo));
        } else if (clazz.equals(RealmKickMessage.class)) {
            result = clazz.cast(new RealmKickMessageRealmProxy(columnInfo));
        } else if (clazz.equals(RealmSongHistory.class)) {
            result = clazz.cast(new RealmSongHistoryRealmProxy(columnInfo));
        } else if (clazz.equals(RealmFollowHistory.class)) {
            result = clazz.cast(new RealmFollowHistoryRealmProxy(columnInfo));
        } else if (clazz.equals(RealmLiveDetail.class)) {
            result = clazz.cast(new RealmLiveDetailRealmProxy(columnInfo));
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            result = clazz.cast(new RealmExploreFeedListRealmProxy(columnInfo));
        } else if (clazz.equals(RealmGameWinner.class)) {
            result = clazz.cast(new RealmGameWinnerRealmProxy(columnInfo));
        } else if (clazz.equals(RealmExploreHotList.class)) {
            result = clazz.cast(new RealmExploreHotListRealmProxy(columnInfo));
        } else if (clazz.equals(RealmExploreUserList.class)) {
            result = clazz.cast(new RealmExploreUserListRealmProxy(columnInfo));
        } else if (clazz.equals(RealmRewardProp.class)) {
            result = clazz.cast(new RealmRewardPropRealmProxy(columnInfo));
        } else if (clazz.equals(RealmSessionDetail.class)) {
            result = clazz.cast(new RealmSessionDetailRealmProxy(columnInfo));
        } else if (clazz.equals(RealmThemeBanner.class)) {
            result = clazz.cast(new RealmThemeBannerRealmProxy(columnInfo));
        } else if (clazz.equals(RealmGameData.class)) {
            result = clazz.cast(new RealmGameDataRealmProxy(columnInfo));
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            result = clazz.cast(new RealmAttitudeIconRealmProxy(columnInfo));
        } else if (clazz.equals(RealmGroupMember.class)) {
            result = clazz.cast(new RealmGroupMemberRealmProxy(columnInfo));
        } else if (clazz.equals(RealmHandselCount.class)) {
            result = clazz.cast(new RealmHandselCountRealmProxy(columnInfo));
        } else if (clazz.equals(RealmString.class)) {
            result = clazz.cast(new RealmStringRealmProxy(columnInfo));
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            result = clazz.cast(new RealmHisShortCutWordRealmProxy(columnInfo));
        } else if (clazz.equals(RealmProp.class)) {
            result = clazz.cast(new RealmPropRealmProxy(columnInfo));
        } else if (clazz.equals(RealmUserAccount.class)) {
            result = clazz.cast(new RealmUserAccountRealmProxy(columnInfo));
        } else if (clazz.equals(RealmMessage.class)) {
            result = clazz.cast(new RealmMessageRealmProxy(columnInfo));
        } else if (clazz.equals(RealmFollowList.class)) {
            result = clazz.cast(new RealmFollowListRealmProxy(columnInfo));
        } else if (clazz.equals(RealmNearbyData.class)) {
            result = clazz.cast(new RealmNearbyDataRealmProxy(columnInfo));
        } else if (clazz.equals(RealmTopUser.class)) {
            result = clazz.cast(new RealmTopUserRealmProxy(columnInfo));
        } else if (clazz.equals(RealmGameBanner.class)) {
            // A request for RealmGameBanner allocates only after all 41 earlier tests have failed.
            result = clazz.cast(new RealmGameBannerRealmProxy(columnInfo));
        } else {
            // No instance is built for an unmatched class, so nothing partial is left behind
            // before the throw.
            throw getMissingProxyClassException(clazz);
        }
        // Every call returns a newly allocated proxy. Two calls with the same arguments give two
        // distinct objects sharing one ColumnInfo.
        return result;
    }

    /**
     * Exposes the fixed model list that the static block built. Each call returns the very same
     * set object, and callers cannot alter it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // No copy is made here. Holding on to the returned set is fine because it can never
        // change.
        return MODEL_CLASSES;
    }

    /**
     * Hands obj to the matched proxy's copyOrUpdate together with the update flag and the caller's
     * cache, and returns the proxy's result narrowed to E. There is no checkClass call, because
     * the class comes from the object itself. A null obj fails the instanceof test and then throws
     * NullPointerException from getClass, before any branch runs.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed proxy's superclass is the model class
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();
        // Worked case: a managed RealmUser proxy passes the instanceof test, getSuperclass gives
        // RealmUser, and this first branch matches. A plain unmanaged RealmUser gives RealmUser
        // from getClass and lands in the same branch.
        if (clazz.equals(RealmUser.class)) {
            // The (RealmUser) cast cannot fail here, because the test above proved the object's
            // class, or its superclass, is RealmUser. The update flag and cache go through
            // unchanged, so their meaning is settled inside the proxy.
            return clazz.cast(RealmUserRealmProxy.copyOrUpdate(realm, (RealmUser) obj, update, cache));
        } else if (clazz.equals(RealmLiveTheme.class)) {
            return clazz.cast(RealmLiveThemeRealmProxy.copyOrUpdate(realm, (RealmLiveTheme) obj, update, cache));
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            return clazz.cast(RealmGroupFollowListRealmProxy.copyOrUpdate(realm, (RealmGroupFollowList) obj, update, cache));
        } else if (clazz.equals(RealmHandselUser.class)) {
            return clazz.cast(RealmHandselUserRealmProxy.copyOrUpdate(realm, (RealmHandselUser) obj, update, cache));
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            return clazz.cast(RealmLocalPhotoDataRealmProxy.copyOrUpdate(realm, (RealmLocalPhotoData) obj, update, cache));
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            return clazz.cast(RealmUserDetailInfoRealmProxy.copyOrUpdate(realm, (RealmUserDetailInfo) obj, update, cache));
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            return clazz.cast(RealmWithdrawDetailRealmProxy.copyOrUpdate(realm, (RealmWithdrawDetail) obj, update, cache));
        } else if (clazz.equals(RealmGroup.class)) {
            return clazz.cast(RealmGroupRealmProxy.copyOrUpdate(realm, (RealmGroup) obj, update, cache));
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            return clazz.cast(RealmExploreHistoryListRealmProxy.copyOrUpdate(realm, (RealmExploreHistoryList) obj, update, cache));
        } else if (clazz.equals(RealmLiveInGame.class)) {
            return clazz.cast(RealmLiveInGameRealmProxy.copyOrUpdate(realm, (RealmLiveInGame) obj, update, cache));
        } else if (clazz.equals(RealmFeed.class)) {
            // For a RealmFeed, this is reached on the 11th comparison. The returned object is cast
            // back through clazz, so the caller's static type E is kept.
            return clazz.cast(RealmFeedRealmProxy.copyOrUpdate(realm, (RealmFeed) obj, update, cache));
        } else if (clazz.equals(RealmGift.class)) {
            return clazz.cast(RealmGiftRealmProxy.copyOrUpdate(realm, (RealmGift) obj, update, cache));
        } else if (clazz.equals(RealmAlbum.class)) {
            return clazz.cast(RealmAlbumRealmProxy.copyOrUpdate(realm, (RealmAlbum) obj, update, cache));
        } else if (clazz.equals(RealmShortCutWord.class)) {
            return clazz.cast(RealmShortCutWordRealmProxy.copyOrUpdate(realm, (RealmShortCutWord) obj, update, cache));
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            return clazz.cast(RealmHisDefaultEmojiRealmProxy.copyOrUpdate(realm, (RealmHisDefaultEmoji) obj, update, cache));
        } else if (clazz.equals(RealmClientMenu.class)) {
            return clazz.cast(RealmClientMenuRealmProxy.copyOrUpdate(realm, (RealmClientMenu) obj, update, cache));
        } else if (clazz.equals(RealmGame.class)) {
            return clazz.cast(RealmGameRealmProxy.copyOrUpdate(realm, (RealmGame) obj, update, cache));
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            return clazz.cast(RealmEmojiPacketRealmProxy.copyOrUpdate(realm, (RealmEmojiPacket) obj, update, cache));
        } else if (clazz.equals(RealmKickMessage.class)) {
            return clazz.cast(RealmKickMessageRealmProxy.copyOrUpdate(realm, (RealmKickMessage) obj, update, cache));
        } else if (clazz.equals(RealmSongHistory.class)) {
            return clazz.cast(RealmSongHistoryRealmProxy.copyOrUpdate(realm, (RealmSongHistory) obj, update, cache));
        } else if (clazz.equals(RealmFollowHistory.class)) {
            return clazz.cast(RealmFollowHistoryRealmProxy.copyOrUpdate(realm, (RealmFollowHistory) obj, update, cache));
        } else if (clazz.equals(RealmLiveDetail.class)) {
            return clazz.cast(RealmLiveDetailRealmProxy.copyOrUpdate(realm, (RealmLiveDetail) obj, update, cache));
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            return clazz.cast(RealmExploreFeedListRealmProxy.copyOrUpdate(realm, (RealmExploreFeedList) obj, update, cache));
        } else if (clazz.equals(RealmGameWinner.class)) {
            return clazz.cast(RealmGameWinnerRealmProxy.copyOrUpdate(realm, (RealmGameWinner) obj, update, cache));
        } else if (clazz.equals(RealmExploreHotList.class)) {
            return clazz.cast(RealmExploreHotListRealmProxy.copyOrUpdate(realm, (RealmExploreHotList) obj, update, cache));
        } else if (clazz.equals(RealmExploreUserList.class)) {
            return clazz.cast(RealmExploreUserListRealmProxy.copyOrUpdate(realm, (RealmExploreUserList) obj, update, cache));
        } else if (clazz.equals(RealmRewardProp.class)) {
            return clazz.cast(RealmRewardPropRealmProxy.copyOrUpdate(realm, (RealmRewardProp) obj, update, cache));
        } else if (clazz.equals(RealmSessionDetail.class)) {
            return clazz.cast(RealmSessionDetailRealmProxy.copyOrUpdate(realm, (RealmSessionDetail) obj, update, cache));
        } else if (clazz.equals(RealmThemeBanner.class)) {
            return clazz.cast(RealmThemeBannerRealmProxy.copyOrUpdate(realm, (RealmThemeBanner) obj, update, cache));
        } else if (clazz.equals(RealmGameData.class)) {
            return clazz.cast(RealmGameDataRealmProxy.copyOrUpdate(realm, (RealmGameData) obj, update, cache));
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            return clazz.cast(RealmAttitudeIconRealmProxy.copyOrUpdate(realm, (RealmAttitudeIcon) obj, update, cache));
        } else if (clazz.equals(RealmGroupMember.class)) {
            return clazz.cast(RealmGroupMemberRealmProxy.copyOrUpdate(realm, (RealmGroupMember) obj, update, cache));
        } else if (clazz.equals(RealmHandselCount.class)) {
            return clazz.cast(RealmHandselCountRealmProxy.copyOrUpdate(realm, (RealmHandselCount) obj, update, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) obj, update, cache));
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            return clazz.cast(RealmHisShortCutWordRealmProxy.copyOrUpdate(realm, (RealmHisShortCutWord) obj, update, cache));
        } else if (clazz.equals(RealmProp.class)) {
            return clazz.cast(RealmPropRealmProxy.copyOrUpdate(realm, (RealmProp) obj, update, cache));
        } else if (clazz.equals(RealmUserAccount.class)) {
            return clazz.cast(RealmUserAccountRealmProxy.copyOrUpdate(realm, (RealmUserAccount) obj, update, cache));
        } else if (clazz.equals(RealmMessage.class)) {
            return clazz.cast(RealmMessageRealmProxy.copyOrUpdate(realm, (RealmMessage) obj, update, cache));
        } else if (clazz.equals(RealmFollowList.class)) {
            return clazz.cast(RealmFollowListRealmProxy.copyOrUpdate(realm, (RealmFollowList) obj, update, cache));
        } else if (clazz.equals(RealmNearbyData.class)) {
            return clazz.cast(RealmNearbyDataRealmProxy.copyOrUpdate(realm, (RealmNearbyData) obj, update, cache));
        } else if (clazz.equals(RealmTopUser.class)) {
            return clazz.cast(RealmTopUserRealmProxy.copyOrUpdate(realm, (RealmTopUser) obj, update, cache));
        } else if (clazz.equals(RealmGameBanner.class)) {
            // The last branch. Every path returns directly here, so the method needs no trailing
            // return after the chain.
            return clazz.cast(RealmGameBannerRealmProxy.copyOrUpdate(realm, (RealmGameBanner) obj, update, cache));
        } else {
            // An object whose resolved class is unregistered gets the missing-proxy exception. An
            // instance of a model subclass ends here too, since its class equals none of the
            // listed ones.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the matched proxy's insert and returns nothing to the caller. The
     * cache maps each model object to a Long recorded by the proxy. Because the map is the
     * caller's, successive calls that pass the same map share what earlier calls recorded.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed proxy's superclass is the model class
        Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
        // The same class resolution as copyOrUpdate. A managed proxy unwraps to its superclass,
        // and any other object uses its own class. A null object throws NullPointerException from
        // getClass.
        if (clazz.equals(RealmUser.class)) {
            // The cache is passed by reference. Entries the proxy adds while inserting this
            // RealmUser remain visible to the caller after the call returns.
            RealmUserRealmProxy.insert(realm, (RealmUser) object, cache);
        } else if (clazz.equals(RealmLiveTheme.class)) {
            RealmLiveThemeRealmProxy.insert(realm, (RealmLiveTheme) object, cache);
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            RealmGroupFollowListRealmProxy.insert(realm, (RealmGroupFollowList) object, cache);
        } else if (clazz.equals(RealmHandselUser.class)) {
            RealmHandselUserRealmProxy.insert(realm, (RealmHandselUser) object, cache);
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            RealmLocalPhotoDataRealmProxy.insert(realm, (RealmLocalPhotoData) object, cache);
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            RealmUserDetailInfoRealmProxy.insert(realm, (RealmUserDetailInfo) object, cache);
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            RealmWithdrawDetailRealmProxy.insert(realm, (RealmWithdrawDetail) object, cache);
        } else if (clazz.equals(RealmGroup.class)) {
            RealmGroupRealmProxy.insert(realm, (RealmGroup) object, cache);
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            RealmExploreHistoryListRealmProxy.insert(realm, (RealmExploreHistoryList) object, cache);
        } else if (clazz.equals(RealmLiveInGame.class)) {
            RealmLiveInGameRealmProxy.insert(realm, (RealmLiveInGame) object, cache);
        } else if (clazz.equals(RealmFeed.class)) {
            RealmFeedRealmProxy.insert(realm, (RealmFeed) object, cache);
        } else if (clazz.equals(RealmGift.class)) {
            RealmGiftRealmProxy.insert(realm, (RealmGift) object, cache);
        } else if (clazz.equals(RealmAlbum.class)) {
            RealmAlbumRealmProxy.insert(realm, (RealmAlbum) object, cache);
        } else if (clazz.equals(RealmShortCutWord.class)) {
            RealmShortCutWordRealmProxy.insert(realm, (RealmShortCutWord) object, cache);
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            RealmHisDefaultEmojiRealmProxy.insert(realm, (RealmHisDefaultEmoji) object, cache);
        } else if (clazz.equals(RealmClientMenu.class)) {
            RealmClientMenuRealmProxy.insert(realm, (RealmClientMenu) object, cache);
        } else if (clazz.equals(RealmGame.class)) {
            RealmGameRealmProxy.insert(realm, (RealmGame) object, cache);
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            RealmEmojiPacketRealmProxy.insert(realm, (RealmEmojiPacket) object, cache);
        } else if (clazz.equals(RealmKickMessage.class)) {
            RealmKickMessageRealmProxy.insert(realm, (RealmKickMessage) object, cache);
        } else if (clazz.equals(RealmSongHistory.class)) {
            RealmSongHistoryRealmProxy.insert(realm, (RealmSongHistory) object, cache);
        } else if (clazz.equals(RealmFollowHistory.class)) {
            RealmFollowHistoryRealmProxy.insert(realm, (RealmFollowHistory) object, cache);
        } else if (clazz.equals(RealmLiveDetail.class)) {
            RealmLiveDetailRealmProxy.insert(realm, (RealmLiveDetail) object, cache);
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            RealmExploreFeedListRealmProxy.insert(realm, (RealmExploreFeedList) object, cache);
        } else if (clazz.equals(RealmGameWinner.class)) {
            RealmGameWinnerRealmProxy.insert(realm, (RealmGameWinner) object, cache);
        } else if (clazz.equals(RealmExploreHotList.class)) {
            RealmExploreHotListRealmProxy.insert(realm, (RealmExploreHotList) object, cache);
        } else if (clazz.equals(RealmExploreUserList.class)) {
            RealmExploreUserListRealmProxy.insert(realm, (RealmExploreUserList) object, cache);
        } else if (clazz.equals(RealmRewardProp.class)) {
            RealmRewardPropRealmProxy.insert(realm, (RealmRewardProp) object, cache);
        } else if (clazz.equals(RealmSessionDetail.class)) {
            RealmSessionDetailRealmProxy.insert(realm, (RealmSessionDetail) object, cache);
        } else if (clazz.equals(RealmThemeBanner.class)) {
            RealmThemeBannerRealmProxy.insert(realm, (RealmThemeBanner) object, cache);
        } else if (clazz.equals(RealmGameData.class)) {
            RealmGameDataRealmProxy.insert(realm, (RealmGameData) object, cache);
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            RealmAttitudeIconRealmProxy.insert(realm, (RealmAttitudeIcon) object, cache);
        } else if (clazz.equals(RealmGroupMember.class)) {
            RealmGroupMemberRealmProxy.insert(realm, (RealmGroupMember) object, cache);
        } else if (clazz.equals(RealmHandselCount.class)) {
            RealmHandselCountRealmProxy.insert(realm, (RealmHandselCount) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            RealmHisShortCutWordRealmProxy.insert(realm, (RealmHisShortCutWord) object, cache);
        } else if (clazz.equals(RealmProp.class)) {
            RealmPropRealmProxy.insert(realm, (RealmProp) object, cache);
        } else if (clazz.equals(RealmUserAccount.class)) {
            RealmUserAccountRealmProxy.insert(realm, (RealmUserAccount) object, cache);
        } else if (clazz.equals(RealmMessage.class)) {
            RealmMessageRealmProxy.insert(realm, (RealmMessage) object, cache);
        } else if (clazz.equals(RealmFollowList.class)) {
            RealmFollowListRealmProxy.insert(realm, (RealmFollowList) object, cache);
        } else if (clazz.equals(RealmNearbyData.class)) {
            RealmNearbyDataRealmProxy.insert(realm, (RealmNearbyData) object, cache);
        } else if (clazz.equals(RealmTopUser.class)) {
            RealmTopUserRealmProxy.insert(realm, (RealmTopUser) object, cache);
        } else if (clazz.equals(RealmGameBanner.class)) {
            RealmGameBannerRealmProxy.insert(realm, (RealmGameBanner) object, cache);
        } else {
            // Thrown before any proxy insert runs, so an unregistered object writes nothing.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection by resolving the proxy class from its first element only. It
     * inserts that element alone, then hands the partly consumed iterator to the same proxy's bulk
     * insert. One identity-keyed cache spans all elements. An empty collection writes nothing and
     * raises no error.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator serves both stages. After the first element is taken from it, the
        // proxy's bulk insert resumes at the second element rather than starting again from the
        // front.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if so it is scoped to the method. It stays null when the collection
        // is empty, and nothing reads it in that case.
        RealmModel object = null;
        // IdentityHashMap compares keys with ==, so two distinct objects with equal fields get
        // separate entries. Passing objects.size() as the expected maximum size reserves room for
        // one entry per element. For 50 messages it sizes for 50, and the map can still grow if
        // more entries are added.
        Map<RealmModel, Long> cache = new IdentityHashMap<RealmModel, Long>(objects.size());
        // False for an empty collection. The method then returns without touching the realm or
        // detecting any class, and the freshly made cache is simply dropped.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // A managed proxy's superclass is the model class
            Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
            // Everything after this step trusts this one class. A collection whose first element
            // is a RealmGift routes all later elements to the RealmGift proxy as well.
            if (clazz.equals(RealmUser.class)) {
                // The first element goes through the single-object insert, with the same cache the
                // later bulk step will use.
                RealmUserRealmProxy.insert(realm, (RealmUser) object, cache);
            } else if (clazz.equals(RealmLiveTheme.class)) {
                RealmLiveThemeRealmProxy.insert(realm, (RealmLiveTheme) object, cache);
            } else if (clazz.equals(RealmGroupFollowList.class)) {
                RealmGroupFollowListRealmProxy.insert(realm, (RealmGroupFollowList) object, cache);
            } else if (clazz.equals(RealmHandselUser.class)) {
                RealmHandselUserRealmProxy.insert(realm, (RealmHandselUser) object, cache);
            } else if (clazz.equals(RealmLocalPhotoData.class)) {
                RealmLocalPhotoDataRealmProxy.insert(realm, (RealmLocalPhotoData) object, cache);
            } else if (clazz.equals(RealmUserDetailInfo.class)) {
                RealmUserDetailInfoRealmProxy.insert(realm, (RealmUserDetailInfo) object, cache);
            } else if (clazz.equals(RealmWithdrawDetail.class)) {
                RealmWithdrawDetailRealmProxy.insert(realm, (RealmWithdrawDetail) object, cache);
            } else if (clazz.equals(RealmGroup.class)) {
                RealmGroupRealmProxy.insert(realm, (RealmGroup) object, cache);
            } else if (clazz.equals(RealmExploreHistoryList.class)) {
                RealmExploreHistoryListRealmProxy.insert(realm, (RealmExploreHistoryList) object, cache);
            } else if (clazz.equals(RealmLiveInGame.class)) {
                RealmLiveInGameRealmProxy.insert(realm, (RealmLiveInGame) object, cache);
            } else if (clazz.equals(RealmFeed.class)) {
                RealmFeedRealmProxy.insert(realm, (RealmFeed) object, cache);
            } else if (clazz.equals(RealmGift.class)) {
                RealmGiftRealmProxy.insert(realm, (RealmGift) object, cache);
            } else if (clazz.equals(RealmAlbum.class)) {
                RealmAlbumRealmProxy.insert(realm, (RealmAlbum) object, cache);
            } else if (clazz.equals(RealmShortCutWord.class)) {
                RealmShortCutWordRealmProxy.insert(realm, (RealmShortCutWord) object, cache);
            } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
                RealmHisDefaultEmojiRealmProxy.insert(realm, (RealmHisDefaultEmoji) object, cache);
            } else if (clazz.equals(RealmClientMenu.class)) {
                RealmClientMenuRealmProxy.insert(realm, (RealmClientMenu) object, cache);
            } else if (clazz.equals(RealmGame.class)) {
                RealmGameRealmProxy.insert(realm, (RealmGame) object, cache);
            } else if (clazz.equals(RealmEmojiPacket.class)) {
                RealmEmojiPacketRealmProxy.insert(realm, (RealmEmojiPacket) object, cache);
            } else if (clazz.equals(RealmKickMessage.class)) {
                RealmKickMessageRealmProxy.insert(realm, (RealmKickMessage) object, cache);
            } else if (clazz.equals(RealmSongHistory.class)) {
                RealmSongHistoryRealmProxy.insert(realm, (RealmSongHistory) object, cache);
            } else if (clazz.equals(RealmFollowHistory.class)) {
                RealmFollowHistoryRealmProxy.insert(realm, (RealmFollowHistory) object, cache);
            } else if (clazz.equals(RealmLiveDetail.class)) {
                RealmLiveDetailRealmProxy.insert(realm, (RealmLiveDetail) object, cache);
            } else if (clazz.equals(RealmExploreFeedList.class)) {
                RealmExploreFeedListRealmProxy.insert(realm, (RealmExploreFeedList) object, cache);
            } else if (clazz.equals(RealmGameWinner.class)) {
                RealmGameWinnerRealmProxy.insert(realm, (RealmGameWinner) object, cache);
            } else if (clazz.equals(RealmExploreHotList.class)) {
                RealmExploreHotListRealmProxy.insert(realm, (RealmExploreHotList) object, cache);
            } else if (clazz.equals(RealmExploreUserList.class)) {
                RealmExploreUserListRealmProxy.insert(realm, (RealmExploreUserList) object, cache);
            } else if (clazz.equals(RealmRewardProp.class)) {
                RealmRewardPropRealmProxy.insert(realm, (RealmRewardProp) object, cache);
            } else if (clazz.equals(RealmSessionDetail.class)) {
                RealmSessionDetailRealmProxy.insert(realm, (RealmSessionDetail) object, cache);
            } else if (clazz.equals(RealmThemeBanner.class)) {
                RealmThemeBannerRealmProxy.insert(realm, (RealmThemeBanner) object, cache);
            } else if (clazz.equals(RealmGameData.class)) {
                RealmGameDataRealmProxy.insert(realm, (RealmGameData) object, cache);
            } else if (clazz.equals(RealmAttitudeIcon.class)) {
                RealmAttitudeIconRealmProxy.insert(realm, (RealmAttitudeIcon) object, cache);
            } else if (clazz.equals(RealmGroupMember.class)) {
                RealmGroupMemberRealmProxy.insert(realm, (RealmGroupMember) object, cache);
            } else if (clazz.equals(RealmHandselCount.class)) {
                RealmHandselCountRealmProxy.insert(realm, (RealmHandselCount) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmHisShortCutWord.class)) {
                RealmHisShortCutWordRealmProxy.insert(realm, (RealmHisShortCutWord) object, cache);
            } else if (clazz.equals(RealmProp.class)) {
                RealmPropRealmProxy.insert(realm, (RealmProp) object, cache);
            } else if (clazz.equals(RealmUserAccount.class)) {
                RealmUserAccountRealmProxy.insert(realm, (RealmUserAccount) object, cache);
            } else if (clazz.equals(RealmMessage.class)) {
                RealmMessageRealmProxy.insert(realm, (RealmMessage) object, cache);
            } else if (clazz.equals(RealmFollowList.class)) {
                RealmFollowListRealmProxy.insert(realm, (RealmFollowList) object, cache);
            } else if (clazz.equals(RealmNearbyData.class)) {
                RealmNearbyDataRealmProxy.insert(realm, (RealmNearbyData) object, cache);
            } else if (clazz.equals(RealmTopUser.class)) {
                RealmTopUserRealmProxy.insert(realm, (RealmTopUser) object, cache);
            } else if (clazz.equals(RealmGameBanner.class)) {
                RealmGameBannerRealmProxy.insert(realm, (RealmGameBanner) object, cache);
            } else {
                // The first element's class is unregistered. The exception fires before anything
                // is written by this method, and the rest of the collection is never examined.
                throw getMissingProxyClassException(clazz);
            }
            // True only for collections of two or more elements. For a single element the second
            // chain is skipped, so that element is written once, by the single-object insert
            // alone.
            if (iterator.hasNext()) {
                // The second chain tests the same clazz again instead of looking at the remaining
                // elements. The collection is therefore expected to hold one model class, since
                // later elements of another class are not dispatched separately.
                if (clazz.equals(RealmUser.class)) {
                    // Worked case: a list [a, b, c] of RealmUser sends a through the single-object
                    // insert, then b and c through this bulk call, with one cache for all three. A
                    // list of RealmGameBanner objects costs 42 plus 42 comparisons, however long
                    // the list is.
                    RealmUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLiveTheme.class)) {
                    RealmLiveThemeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGroupFollowList.class)) {
                    RealmGroupFollowListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmHandselUser.class)) {
                    RealmHandselUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLocalPhotoData.class)) {
                    RealmLocalPhotoDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmUserDetailInfo.class)) {
                    RealmUserDetailInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmWithdrawDetail.class)) {
                    RealmWithdrawDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGroup.class)) {
                    RealmGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmExploreHistoryList.class)) {
                    RealmExploreHistoryListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLiveInGame.class)) {
                    RealmLiveInGameRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmFeed.class)) {
                    RealmFeedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGift.class)) {
                    RealmGiftRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmAlbum.class)) {
                    RealmAlbumRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmShortCutWord.class)) {
                    RealmShortCutWordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
                    RealmHisDefaultEmojiRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmClientMenu.class)) {
                    RealmClientMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGame.class)) {
                    RealmGameRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmEmojiPacket.class)) {
                    RealmEmojiPacketRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmKickMessage.class)) {
                    RealmKickMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmSongHistory.class)) {
                    RealmSongHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmFollowHistory.class)) {
                    RealmFollowHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLiveDetail.class)) {
                    RealmLiveDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmExploreFeedList.class)) {
                    RealmExploreFeedListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGameWinner.class)) {
                    RealmGameWinnerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmExploreHotList.class)) {
                    RealmExploreHotListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmExploreUserList.class)) {
                    RealmExploreUserListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmRewardProp.class)) {
                    RealmRewardPropRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmSessionDetail.class)) {
                    RealmSessionDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmThemeBanner.class)) {
                    RealmThemeBannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGameData.class)) {
                    RealmGameDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmAttitudeIcon.class)) {
                    RealmAttitudeIconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGroupMember.class)) {
                    RealmGroupMemberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmHandselCount.class)) {
                    RealmHandselCountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmHisShortCutWord.class)) {
                    RealmHisShortCutWordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmProp.class)) {
                    RealmPropRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmUserAccount.class)) {
                    RealmUserAccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmMessage.class)) {
                    RealmMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmFollowList.class)) {
                    RealmFollowListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmNearbyData.class)) {
                    RealmNearbyDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmTopUser.class)) {
                    RealmTopUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGameBanner.class)) {
                    // The final candidate. The scan costs the same for any number of remaining
                    // elements, because only clazz is tested.
                    RealmGameBannerRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Mirrors the first chain's fallback. It throws the same missing-proxy
                    // exception if no branch matches clazz.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The update-capable counterpart of the single-object insert. It resolves the model class the
     * same way and passes the caller's Long-valued cache to the matched proxy's insertOrUpdate.
     * Nothing is returned, so the caller keeps no managed reference to the result.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A managed proxy's superclass is the model class
        Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();
        // As in insert, a null obj throws NullPointerException at getClass before any comparison
        // is made.
        if (clazz.equals(RealmUser.class)) {
            // Whether a stored row is updated or a new one added is decided inside
            // RealmUserRealmProxy. This method only picks that proxy.
            RealmUserRealmProxy.insertOrUpdate(realm, (RealmUser) obj, cache);
        } else if (clazz.equals(RealmLiveTheme.class)) {
            RealmLiveThemeRealmProxy.insertOrUpdate(realm, (RealmLiveTheme) obj, cache);
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            RealmGroupFollowListRealmProxy.insertOrUpdate(realm, (RealmGroupFollowList) obj, cache);
        } else if (clazz.equals(RealmHandselUser.class)) {
            RealmHandselUserRealmProxy.insertOrUpdate(realm, (RealmHandselUser) obj, cache);
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            RealmLocalPhotoDataRealmProxy.insertOrUpdate(realm, (RealmLocalPhotoData) obj, cache);
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            RealmUserDetailInfoRealmProxy.insertOrUpdate(realm, (RealmUserDetailInfo) obj, cache);
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            RealmWithdrawDetailRealmProxy.insertOrUpdate(realm, (RealmWithdrawDetail) obj, cache);
        } else if (clazz.equals(RealmGroup.class)) {
            RealmGroupRealmProxy.insertOrUpdate(realm, (RealmGroup) obj, cache);
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            RealmExploreHistoryListRealmProxy.insertOrUpdate(realm, (RealmExploreHistoryList) obj, cache);
        } else if (clazz.equals(RealmLiveInGame.class)) {
            RealmLiveInGameRealmProxy.insertOrUpdate(realm, (RealmLiveInGame) obj, cache);
        } else if (clazz.equals(RealmFeed.class)) {
            RealmFeedRealmProxy.insertOrUpdate(realm, (RealmFeed) obj, cache);
        } else if (clazz.equals(RealmGift.class)) {
            RealmGiftRealmProxy.insertOrUpdate(realm, (RealmGift) obj, cache);
        } else if (clazz.equals(RealmAlbum.class)) {
            RealmAlbumRealmProxy.insertOrUpdate(realm, (RealmAlbum) obj, cache);
        } else if (clazz.equals(RealmShortCutWord.class)) {
            RealmShortCutWordRealmProxy.insertOrUpdate(realm, (RealmShortCutWord) obj, cache);
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            RealmHisDefaultEmojiRealmProxy.insertOrUpdate(realm, (RealmHisDefaultEmoji) obj, cache);
        } else if (clazz.equals(RealmClientMenu.class)) {
            RealmClientMenuRealmProxy.insertOrUpdate(realm, (RealmClientMenu) obj, cache);
        } else if (clazz.equals(RealmGame.class)) {
            RealmGameRealmProxy.insertOrUpdate(realm, (RealmGame) obj, cache);
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            RealmEmojiPacketRealmProxy.insertOrUpdate(realm, (RealmEmojiPacket) obj, cache);
        } else if (clazz.equals(RealmKickMessage.class)) {
            RealmKickMessageRealmProxy.insertOrUpdate(realm, (RealmKickMessage) obj, cache);
        } else if (clazz.equals(RealmSongHistory.class)) {
            RealmSongHistoryRealmProxy.insertOrUpdate(realm, (RealmSongHistory) obj, cache);
        } else if (clazz.equals(RealmFollowHistory.class)) {
            RealmFollowHistoryRealmProxy.insertOrUpdate(realm, (RealmFollowHistory) obj, cache);
        } else if (clazz.equals(RealmLiveDetail.class)) {
            RealmLiveDetailRealmProxy.insertOrUpdate(realm, (RealmLiveDetail) obj, cache);
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            RealmExploreFeedListRealmProxy.insertOrUpdate(realm, (RealmExploreFeedList) obj, cache);
        } else if (clazz.equals(RealmGameWinner.class)) {
            RealmGameWinnerRealmProxy.insertOrUpdate(realm, (RealmGameWinner) obj, cache);
        } else if (clazz.equals(RealmExploreHotList.class)) {
            RealmExploreHotListRealmProxy.insertOrUpdate(realm, (RealmExploreHotList) obj, cache);
        } else if (clazz.equals(RealmExploreUserList.class)) {
            RealmExploreUserListRealmProxy.insertOrUpdate(realm, (RealmExploreUserList) obj, cache);
        } else if (clazz.equals(RealmRewardProp.class)) {
            RealmRewardPropRealmProxy.insertOrUpdate(realm, (RealmRewardProp) obj, cache);
        } else if (clazz.equals(RealmSessionDetail.class)) {
            RealmSessionDetailRealmProxy.insertOrUpdate(realm, (RealmSessionDetail) obj, cache);
        } else if (clazz.equals(RealmThemeBanner.class)) {
            RealmThemeBannerRealmProxy.insertOrUpdate(realm, (RealmThemeBanner) obj, cache);
        } else if (clazz.equals(RealmGameData.class)) {
            RealmGameDataRealmProxy.insertOrUpdate(realm, (RealmGameData) obj, cache);
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            RealmAttitudeIconRealmProxy.insertOrUpdate(realm, (RealmAttitudeIcon) obj, cache);
        } else if (clazz.equals(RealmGroupMember.class)) {
            RealmGroupMemberRealmProxy.insertOrUpdate(realm, (RealmGroupMember) obj, cache);
        } else if (clazz.equals(RealmHandselCount.class)) {
            RealmHandselCountRealmProxy.insertOrUpdate(realm, (RealmHandselCount) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            RealmHisShortCutWordRealmProxy.insertOrUpdate(realm, (RealmHisShortCutWord) obj, cache);
        } else if (clazz.equals(RealmProp.class)) {
            RealmPropRealmProxy.insertOrUpdate(realm, (RealmProp) obj, cache);
        } else if (clazz.equals(RealmUserAccount.class)) {
            RealmUserAccountRealmProxy.insertOrUpdate(realm, (RealmUserAccount) obj, cache);
        } else if (clazz.equals(RealmMessage.class)) {
            RealmMessageRealmProxy.insertOrUpdate(realm, (RealmMessage) obj, cache);
        } else if (clazz.equals(RealmFollowList.class)) {
            RealmFollowListRealmProxy.insertOrUpdate(realm, (RealmFollowList) obj, cache);
        } else if (clazz.equals(RealmNearbyData.class)) {
            RealmNearbyDataRealmProxy.insertOrUpdate(realm, (RealmNearbyData) obj, cache);
        } else if (clazz.equals(RealmTopUser.class)) {
            RealmTopUserRealmProxy.insertOrUpdate(realm, (RealmTopUser) obj, cache);
        } else if (clazz.equals(RealmGameBanner.class)) {
            RealmGameBannerRealmProxy.insertOrUpdate(realm, (RealmGameBanner) obj, cache);
        } else {
            // An unregistered object is rejected before any proxy method runs, so nothing is
            // written for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The collection form of insertOrUpdate. It resolves the class from the first element, sends
     * that element through the single-object call, then passes the rest of the iterator to the
     * same proxy's bulk overload. One identity cache is shared across both steps. An empty
     * collection is a no-op.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Shared between the single-object step and the bulk step. The bulk call begins exactly
        // where the first next() left it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Keyed by object identity, so equal-looking but distinct models count as separate
        // entries. Sized to objects.size(), which for 10 elements reserves room for 10 entries
        // before any growth.
        Map<RealmModel, Long> cache = new IdentityHashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole body, and no class test runs.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // A managed proxy's superclass is the model class
            Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
            // Only the first element decides the proxy for the whole collection, exactly as in the
            // insert variant.
            if (clazz.equals(RealmUser.class)) {
                RealmUserRealmProxy.insertOrUpdate(realm, (RealmUser) object, cache);
            } else if (clazz.equals(RealmLiveTheme.class)) {
                RealmLiveThemeRealmProxy.insertOrUpdate(realm, (RealmLiveTheme) object, cache);
            } else if (clazz.equals(RealmGroupFollowList.class)) {
                RealmGroupFollowListRealmProxy.insertOrUpdate(realm, (RealmGroupFollowList) object, cache);
            } else if (clazz.equals(RealmHandselUser.class)) {
                RealmHandselUserRealmProxy.insertOrUpdate(realm, (RealmHandselUser) object, cache);
            } else if (clazz.equals(RealmLocalPhotoData.class)) {
                RealmLocalPhotoDataRealmProxy.insertOrUpdate(realm, (RealmLocalPhotoData) object, cache);
            } else if (clazz.equals(RealmUserDetailInfo.class)) {
                RealmUserDetailInfoRealmProxy.insertOrUpdate(realm, (RealmUserDetailInfo) object, cache);
            } else if (clazz.equals(RealmWithdrawDetail.class)) {
                RealmWithdrawDetailRealmProxy.insertOrUpdate(realm, (RealmWithdrawDetail) object, cache);
            } else if (clazz.equals(RealmGroup.class)) {
                RealmGroupRealmProxy.insertOrUpdate(realm, (RealmGroup) object, cache);
            } else if (clazz.equals(RealmExploreHistoryList.class)) {
                RealmExploreHistoryListRealmProxy.insertOrUpdate(realm, (RealmExploreHistoryList) object, cache);
            } else if (clazz.equals(RealmLiveInGame.class)) {
                RealmLiveInGameRealmProxy.insertOrUpdate(realm, (RealmLiveInGame) object, cache);
            } else if (clazz.equals(RealmFeed.class)) {
                RealmFeedRealmProxy.insertOrUpdate(realm, (RealmFeed) object, cache);
            } else if (clazz.equals(RealmGift.class)) {
                RealmGiftRealmProxy.insertOrUpdate(realm, (RealmGift) object, cache);
            } else if (clazz.equals(RealmAlbum.class)) {
                RealmAlbumRealmProxy.insertOrUpdate(realm, (RealmAlbum) object, cache);
            } else if (clazz.equals(RealmShortCutWord.class)) {
                RealmShortCutWordRealmProxy.insertOrUpdate(realm, (RealmShortCutWord) object, cache);
            } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
                RealmHisDefaultEmojiRealmProxy.insertOrUpdate(realm, (RealmHisDefaultEmoji) object, cache);
            } else if (clazz.equals(RealmClientMenu.class)) {
                RealmClientMenuRealmProxy.insertOrUpdate(realm, (RealmClientMenu) object, cache);
            } else if (clazz.equals(RealmGame.class)) {
                RealmGameRealmProxy.insertOrUpdate(realm, (RealmGame) object, cache);
            } else if (clazz.equals(RealmEmojiPacket.class)) {
                RealmEmojiPacketRealmProxy.insertOrUpdate(realm, (RealmEmojiPacket) object, cache);
            } else if (clazz.equals(RealmKickMessage.class)) {
                RealmKickMessageRealmProxy.insertOrUpdate(realm, (RealmKickMessage) object, cache);
            } else if (clazz.equals(RealmSongHistory.class)) {
                RealmSongHistoryRealmProxy.insertOrUpdate(realm, (RealmSongHistory) object, cache);
            } else if (clazz.equals(RealmFollowHistory.class)) {
                RealmFollowHistoryRealmProxy.insertOrUpdate(realm, (RealmFollowHistory) object, cache);
            } else if (clazz.equals(RealmLiveDetail.class)) {
                RealmLiveDetailRealmProxy.insertOrUpdate(realm, (RealmLiveDetail) object, cache);
            } else if (clazz.equals(RealmExploreFeedList.class)) {
                RealmExploreFeedListRealmProxy.insertOrUpdate(realm, (RealmExploreFeedList) object, cache);
            } else if (clazz.equals(RealmGameWinner.class)) {
                RealmGameWinnerRealmProxy.insertOrUpdate(realm, (RealmGameWinner) object, cache);
            } else if (clazz.equals(RealmExploreHotList.class)) {
                RealmExploreHotListRealmProxy.insertOrUpdate(realm, (RealmExploreHotList) object, cache);
            } else if (clazz.equals(RealmExploreUserList.class)) {
                RealmExploreUserListRealmProxy.insertOrUpdate(realm, (RealmExploreUserList) object, cache);
            } else if (clazz.equals(RealmRewardProp.class)) {
                RealmRewardPropRealmProxy.insertOrUpdate(realm, (RealmRewardProp) object, cache);
            } else if (clazz.equals(RealmSessionDetail.class)) {
                RealmSessionDetailRealmProxy.insertOrUpdate(realm, (RealmSessionDetail) object, cache);
            } else if (clazz.equals(RealmThemeBanner.class)) {
                RealmThemeBannerRealmProxy.insertOrUpdate(realm, (RealmThemeBanner) object, cache);
            } else if (clazz.equals(RealmGameData.class)) {
                RealmGameDataRealmProxy.insertOrUpdate(realm, (RealmGameData) object, cache);
            } else if (clazz.equals(RealmAttitudeIcon.class)) {
                RealmAttitudeIconRealmProxy.insertOrUpdate(realm, (RealmAttitudeIcon) object, cache);
            } else if (clazz.equals(RealmGroupMember.class)) {
                RealmGroupMemberRealmProxy.insertOrUpdate(realm, (RealmGroupMember) object, cache);
            } else if (clazz.equals(RealmHandselCount.class)) {
                RealmHandselCountRealmProxy.insertOrUpdate(realm, (RealmHandselCount) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmHisShortCutWord.class)) {
                RealmHisShortCutWordRealmProxy.insertOrUpdate(realm, (RealmHisShortCutWord) object, cache);
            } else if (clazz.equals(RealmProp.class)) {
                RealmPropRealmProxy.insertOrUpdate(realm, (RealmProp) object, cache);
            } else if (clazz.equals(RealmUserAccount.class)) {
                RealmUserAccountRealmProxy.insertOrUpdate(realm, (RealmUserAccount) object, cache);
            } else if (clazz.equals(RealmMessage.class)) {
                RealmMessageRealmProxy.insertOrUpdate(realm, (RealmMessage) object, cache);
            } else if (clazz.equals(RealmFollowList.class)) {
                RealmFollowListRealmProxy.insertOrUpdate(realm, (RealmFollowList) object, cache);
            } else if (clazz.equals(RealmNearbyData.class)) {
                RealmNearbyDataRealmProxy.insertOrUpdate(realm, (RealmNearbyData) object, cache);
            } else if (clazz.equals(RealmTopUser.class)) {
                RealmTopUserRealmProxy.insertOrUpdate(realm, (RealmTopUser) object, cache);
            } else if (clazz.equals(RealmGameBanner.class)) {
                RealmGameBannerRealmProxy.insertOrUpdate(realm, (RealmGameBanner) object, cache);
            } else {
                // The first element is unregistered. The method stops here, so no element of the
                // collection has been handed to any proxy.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for one-element collections. In that case the single call above was the only
            // write.
            if (iterator.hasNext()) {
                // The same clazz is tested a second time to choose the bulk overload. Elements
                // after the first are not checked for their own class here.
                if (clazz.equals(RealmUser.class)) {
                    // Receives the iterator already advanced past the first element. A
                    // three-element list therefore sends two elements into this call.
                    RealmUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLiveTheme.class)) {
                    RealmLiveThemeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGroupFollowList.class)) {
                    RealmGroupFollowListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmHandselUser.class)) {
                    RealmHandselUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLocalPhotoData.class)) {
                    RealmLocalPhotoDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmUserDetailInfo.class)) {
                    RealmUserDetailInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmWithdrawDetail.class)) {
                    RealmWithdrawDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGroup.class)) {
                    RealmGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmExploreHistoryList.class)) {
                    RealmExploreHistoryListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLiveInGame.class)) {
                    RealmLiveInGameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmFeed.class)) {
                    RealmFeedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGift.class)) {
                    RealmGiftRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmAlbum.class)) {
                    RealmAlbumRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmShortCutWord.class)) {
                    RealmShortCutWordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
                    RealmHisDefaultEmojiRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmClientMenu.class)) {
                    RealmClientMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGame.class)) {
                    RealmGameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmEmojiPacket.class)) {
                    RealmEmojiPacketRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmKickMessage.class)) {
                    RealmKickMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmSongHistory.class)) {
                    RealmSongHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmFollowHistory.class)) {
                    RealmFollowHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLiveDetail.class)) {
                    RealmLiveDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmExploreFeedList.class)) {
                    RealmExploreFeedListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGameWinner.class)) {
                    RealmGameWinnerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmExploreHotList.class)) {
                    RealmExploreHotListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmExploreUserList.class)) {
                    RealmExploreUserListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmRewardProp.class)) {
                    RealmRewardPropRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmSessionDetail.class)) {
                    RealmSessionDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmThemeBanner.class)) {
                    RealmThemeBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGameData.class)) {
                    RealmGameDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmAttitudeIcon.class)) {
                    RealmAttitudeIconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGroupMember.class)) {
                    RealmGroupMemberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmHandselCount.class)) {
                    RealmHandselCountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmHisShortCutWord.class)) {
                    RealmHisShortCutWordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmProp.class)) {
                    RealmPropRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmUserAccount.class)) {
                    RealmUserAccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmMessage.class)) {
                    RealmMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmFollowList.class)) {
                    RealmFollowListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmNearbyData.class)) {
                    RealmNearbyDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmTopUser.class)) {
                    RealmTopUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGameBanner.class)) {
                    RealmGameBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Mirrors the fallback of the first chain for the same clazz.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Parses a JSONObject into a realm object of the given class through the matched proxy. The
     * update flag is passed straight through, and any JSONException raised during parsing
     * propagates unchanged to the caller. Unlike the insert methods, this one returns the
     * resulting object.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class comes from the caller rather than from an object, so it is checked before the
        // chain, as in the other class-keyed methods.
        checkClass(clazz);

        // Every branch assigns this or throws, so the initial null never reaches the return on its
        // own. If a proxy returns null, clazz.cast(null) returns null, and that null is passed on.
        E obj = null;
        if (clazz.equals(RealmUser.class)) {
            // The json object and the update flag reach RealmUserRealmProxy untouched. Which keys
            // are read, and how update is used, are settled there.
            obj = clazz.cast(RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLiveTheme.class)) {
            obj = clazz.cast(RealmLiveThemeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            obj = clazz.cast(RealmGroupFollowListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmHandselUser.class)) {
            obj = clazz.cast(RealmHandselUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            obj = clazz.cast(RealmLocalPhotoDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            obj = clazz.cast(RealmUserDetailInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            obj = clazz.cast(RealmWithdrawDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGroup.class)) {
            obj = clazz.cast(RealmGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            obj = clazz.cast(RealmExploreHistoryListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLiveInGame.class)) {
            obj = clazz.cast(RealmLiveInGameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFeed.class)) {
            obj = clazz.cast(RealmFeedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGift.class)) {
            obj = clazz.cast(RealmGiftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAlbum.class)) {
            obj = clazz.cast(RealmAlbumRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmShortCutWord.class)) {
            obj = clazz.cast(RealmShortCutWordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            obj = clazz.cast(RealmHisDefaultEmojiRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmClientMenu.class)) {
            obj = clazz.cast(RealmClientMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGame.class)) {
            obj = clazz.cast(RealmGameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            obj = clazz.cast(RealmEmojiPacketRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmKickMessage.class)) {
            obj = clazz.cast(RealmKickMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmSongHistory.class)) {
            obj = clazz.cast(RealmSongHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFollowHistory.class)) {
            obj = clazz.cast(RealmFollowHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLiveDetail.class)) {
            obj = clazz.cast(RealmLiveDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            obj = clazz.cast(RealmExploreFeedListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGameWinner.class)) {
            obj = clazz.cast(RealmGameWinnerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmExploreHotList.class)) {
            obj = clazz.cast(RealmExploreHotListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmExploreUserList.class)) {
            obj = clazz.cast(RealmExploreUserListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmRewardProp.class)) {
            obj = clazz.cast(RealmRewardPropRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmSessionDetail.class)) {
            obj = clazz.cast(RealmSessionDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmThemeBanner.class)) {
            obj = clazz.cast(RealmThemeBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGameData.class)) {
            obj = clazz.cast(RealmGameDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            obj = clazz.cast(RealmAttitudeIconRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGroupMember.class)) {
            obj = clazz.cast(RealmGroupMemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmHandselCount.class)) {
            obj = clazz.cast(RealmHandselCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            obj = clazz.cast(RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            obj = clazz.cast(RealmHisShortCutWordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmProp.class)) {
            obj = clazz.cast(RealmPropRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmUserAccount.class)) {
            obj = clazz.cast(RealmUserAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmMessage.class)) {
            obj = clazz.cast(RealmMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFollowList.class)) {
            obj = clazz.cast(RealmFollowListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmNearbyData.class)) {
            obj = clazz.cast(RealmNearbyDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmTopUser.class)) {
            obj = clazz.cast(RealmTopUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGameBanner.class)) {
            obj = clazz.cast(RealmGameBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // No parsing is attempted for an unregistered class, so the JSONObject is not read at
            // all before the throw.
            throw getMissingProxyClassException(clazz);
        }
        // The parsed object, narrowed to E by clazz.cast, is what callers receive.
        return obj;
    }

    /**
     * Builds a realm object of the given class from an Android JsonReader stream through the
     * matched proxy. Unlike the JSONObject variant, it takes no update flag. An IOException from
     * reading the stream propagates as declared, and the reader is advanced by whatever the proxy
     * consumes.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before the reader is touched. A rejected class leaves the stream position
        // unchanged.
        checkClass(clazz);

        // Starts as null and is replaced by whichever branch matches. A null proxy result passes
        // through clazz.cast as null.
        E obj = null;
        if (clazz.equals(RealmUser.class)) {
            // The reader is shared, not copied. After this call returns, its position reflects
            // exactly what RealmUserRealmProxy read.
            obj = clazz.cast(RealmUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLiveTheme.class)) {
            obj = clazz.cast(RealmLiveThemeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            obj = clazz.cast(RealmGroupFollowListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmHandselUser.class)) {
            obj = clazz.cast(RealmHandselUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            obj = clazz.cast(RealmLocalPhotoDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            obj = clazz.cast(RealmUserDetailInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            obj = clazz.cast(RealmWithdrawDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGroup.class)) {
            obj = clazz.cast(RealmGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            obj = clazz.cast(RealmExploreHistoryListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLiveInGame.class)) {
            obj = clazz.cast(RealmLiveInGameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmFeed.class)) {
            obj = clazz.cast(RealmFeedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGift.class)) {
            obj = clazz.cast(RealmGiftRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmAlbum.class)) {
            obj = clazz.cast(RealmAlbumRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmShortCutWord.class)) {
            obj = clazz.cast(RealmShortCutWordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            obj = clazz.cast(RealmHisDefaultEmojiRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmClientMenu.class)) {
            obj = clazz.cast(RealmClientMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGame.class)) {
            obj = clazz.cast(RealmGameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            obj = clazz.cast(RealmEmojiPacketRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmKickMessage.class)) {
            obj = clazz.cast(RealmKickMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmSongHistory.class)) {
            obj = clazz.cast(RealmSongHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmFollowHistory.class)) {
            obj = clazz.cast(RealmFollowHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLiveDetail.class)) {
            obj = clazz.cast(RealmLiveDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            obj = clazz.cast(RealmExploreFeedListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGameWinner.class)) {
            obj = clazz.cast(RealmGameWinnerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmExploreHotList.class)) {
            obj = clazz.cast(RealmExploreHotListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmExploreUserList.class)) {
            obj = clazz.cast(RealmExploreUserListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmRewardProp.class)) {
            obj = clazz.cast(RealmRewardPropRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmSessionDetail.class)) {
            obj = clazz.cast(RealmSessionDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmThemeBanner.class)) {
            obj = clazz.cast(RealmThemeBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGameData.class)) {
            obj = clazz.cast(RealmGameDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            obj = clazz.cast(RealmAttitudeIconRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGroupMember.class)) {
            obj = clazz.cast(RealmGroupMemberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmHandselCount.class)) {
            obj = clazz.cast(RealmHandselCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            obj = clazz.cast(RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            obj = clazz.cast(RealmHisShortCutWordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmProp.class)) {
            obj = clazz.cast(RealmPropRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmUserAccount.class)) {
            obj = clazz.cast(RealmUserAccountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmMessage.class)) {
            obj = clazz.cast(RealmMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmFollowList.class)) {
            obj = clazz.cast(RealmFollowListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmNearbyData.class)) {
            obj = clazz.cast(RealmNearbyDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmTopUser.class)) {
            obj = clazz.cast(RealmTopUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGameBanner.class)) {
            obj = clazz.cast(RealmGameBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // The stream is not read for an unregistered class, so a caller can still use the
            // reader afterwards.
            throw getMissingProxyClassException(clazz);
        }
        // Returned narrowed to E. The static type the caller asked for is kept.
        return obj;
    }

    /**
     * Produces a copy of a realm object through the matched proxy. It passes 0 as the starting
     * depth next to the caller's maxDepth, and the cache maps source objects to CacheData entries.
     * There is no checkClass and no null handling. A null realmObject throws NullPointerException
     * from getClass.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A managed proxy's superclass is the model class
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        // Unlike the other object-keyed methods, this always takes the superclass, so it expects a
        // managed proxy. A plain model instance resolves to its parent type, which reaches the
        // final else unless that parent is itself one of the listed classes.
        E obj = null;
        // For a RealmUser proxy, getSuperclass gives RealmUser and this first branch matches. The
        // proxy then receives depth 0 and the caller's maxDepth.
        if (clazz.equals(RealmUser.class)) {
            // The literal 0 marks this call as the top of the copy. How far the copy descends
            // relative to maxDepth is decided inside the proxy, and the cache is handed through
            // unchanged.
            obj = clazz.cast(RealmUserRealmProxy.createDetachedCopy((RealmUser)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmLiveTheme.class)) {
            obj = clazz.cast(RealmLiveThemeRealmProxy.createDetachedCopy((RealmLiveTheme)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGroupFollowList.class)) {
            obj = clazz.cast(RealmGroupFollowListRealmProxy.createDetachedCopy((RealmGroupFollowList)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmHandselUser.class)) {
            obj = clazz.cast(RealmHandselUserRealmProxy.createDetachedCopy((RealmHandselUser)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmLocalPhotoData.class)) {
            obj = clazz.cast(RealmLocalPhotoDataRealmProxy.createDetachedCopy((RealmLocalPhotoData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmUserDetailInfo.class)) {
            obj = clazz.cast(RealmUserDetailInfoRealmProxy.createDetachedCopy((RealmUserDetailInfo)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmWithdrawDetail.class)) {
            obj = clazz.cast(RealmWithdrawDetailRealmProxy.createDetachedCopy((RealmWithdrawDetail)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGroup.class)) {
            obj = clazz.cast(RealmGroupRealmProxy.createDetachedCopy((RealmGroup)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmExploreHistoryList.class)) {
            obj = clazz.cast(RealmExploreHistoryListRealmProxy.createDetachedCopy((RealmExploreHistoryList)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmLiveInGame.class)) {
            obj = clazz.cast(RealmLiveInGameRealmProxy.createDetachedCopy((RealmLiveInGame)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmFeed.class)) {
            obj = clazz.cast(RealmFeedRealmProxy.createDetachedCopy((RealmFeed)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGift.class)) {
            obj = clazz.cast(RealmGiftRealmProxy.createDetachedCopy((RealmGift)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmAlbum.class)) {
            obj = clazz.cast(RealmAlbumRealmProxy.createDetachedCopy((RealmAlbum)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmShortCutWord.class)) {
            obj = clazz.cast(RealmShortCutWordRealmProxy.createDetachedCopy((RealmShortCutWord)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmHisDefaultEmoji.class)) {
            obj = clazz.cast(RealmHisDefaultEmojiRealmProxy.createDetachedCopy((RealmHisDefaultEmoji)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmClientMenu.class)) {
            obj = clazz.cast(RealmClientMenuRealmProxy.createDetachedCopy((RealmClientMenu)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGame.class)) {
            obj = clazz.cast(RealmGameRealmProxy.createDetachedCopy((RealmGame)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmEmojiPacket.class)) {
            obj = clazz.cast(RealmEmojiPacketRealmProxy.createDetachedCopy((RealmEmojiPacket)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmKickMessage.class)) {
            obj = clazz.cast(RealmKickMessageRealmProxy.createDetachedCopy((RealmKickMessage)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmSongHistory.class)) {
            obj = clazz.cast(RealmSongHistoryRealmProxy.createDetachedCopy((RealmSongHistory)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmFollowHistory.class)) {
            obj = clazz.cast(RealmFollowHistoryRealmProxy.createDetachedCopy((RealmFollowHistory)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmLiveDetail.class)) {
            obj = clazz.cast(RealmLiveDetailRealmProxy.createDetachedCopy((RealmLiveDetail)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmExploreFeedList.class)) {
            obj = clazz.cast(RealmExploreFeedListRealmProxy.createDetachedCopy((RealmExploreFeedList)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGameWinner.class)) {
            obj = clazz.cast(RealmGameWinnerRealmProxy.createDetachedCopy((RealmGameWinner)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmExploreHotList.class)) {
            obj = clazz.cast(RealmExploreHotListRealmProxy.createDetachedCopy((RealmExploreHotList)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmExploreUserList.class)) {
            obj = clazz.cast(RealmExploreUserListRealmProxy.createDetachedCopy((RealmExploreUserList)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmRewardProp.class)) {
            obj = clazz.cast(RealmRewardPropRealmProxy.createDetachedCopy((RealmRewardProp)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmSessionDetail.class)) {
            obj = clazz.cast(RealmSessionDetailRealmProxy.createDetachedCopy((RealmSessionDetail)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmThemeBanner.class)) {
            obj = clazz.cast(RealmThemeBannerRealmProxy.createDetachedCopy((RealmThemeBanner)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGameData.class)) {
            obj = clazz.cast(RealmGameDataRealmProxy.createDetachedCopy((RealmGameData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmAttitudeIcon.class)) {
            obj = clazz.cast(RealmAttitudeIconRealmProxy.createDetachedCopy((RealmAttitudeIcon)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGroupMember.class)) {
            obj = clazz.cast(RealmGroupMemberRealmProxy.createDetachedCopy((RealmGroupMember)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmHandselCount.class)) {
            obj = clazz.cast(RealmHandselCountRealmProxy.createDetachedCopy((RealmHandselCount)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            obj = clazz.cast(RealmStringRealmProxy.createDetachedCopy((RealmString)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmHisShortCutWord.class)) {
            obj = clazz.cast(RealmHisShortCutWordRealmProxy.createDetachedCopy((RealmHisShortCutWord)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmProp.class)) {
            obj = clazz.cast(RealmPropRealmProxy.createDetachedCopy((RealmProp)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmUserAccount.class)) {
            obj = clazz.cast(RealmUserAccountRealmProxy.createDetachedCopy((RealmUserAccount)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmMessage.class)) {
            obj = clazz.cast(RealmMessageRealmProxy.createDetachedCopy((RealmMessage)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmFollowList.class)) {
            obj = clazz.cast(RealmFollowListRealmProxy.createDetachedCopy((RealmFollowList)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmNearbyData.class)) {
            obj = clazz.cast(RealmNearbyDataRealmProxy.createDetachedCopy((RealmNearbyData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmTopUser.class)) {
            obj = clazz.cast(RealmTopUserRealmProxy.createDetachedCopy((RealmTopUser)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGameBanner.class)) {
            // Reached after 41 failed comparisons. It is the last registered model that can be
            // copied this way.
            obj = clazz.cast(RealmGameBannerRealmProxy.createDetachedCopy((RealmGameBanner)realmObject, 0, maxDepth, cache));
        } else {
            // Hit when the superclass matches no registered class, for example a plain object that
            // is not a proxy. No copy is made.
            throw getMissingProxyClassException(clazz);
        }
        // The copy is returned narrowed through clazz, so its static type matches the argument's
        // type E.
        return obj;
    }

    /**
     * Returns a fixed true. Nothing in this class reads it, so its effect lies with whatever in
     * RealmProxyMediator's callers asks for it.
     */
    @Override
    public boolean transformerApplied() {
        // A constant answer: it does not depend on any model class or instance state.
        return true;
    }
}
