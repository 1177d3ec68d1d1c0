/*
 * Holds the live-room theme catalogue and the user's purchased themes, fetched through DataClient,
 * with purchased themes and the banner written to Realm, and pushes each change per tab to
 * registered OnLiveThemesChangeListener callbacks. It also tracks the theme in use and the theme
 * to show. Choosing a theme asks ThemeFileLoader for its files and, once they exist, posts
 * UpdateShowThemeSussEvent if that choice still stands. showIcon and loadAnimationBitmaps then
 * read the shown theme's local files. Listeners should be added before forceUpdate or
 * checkLiveTheme, because notifications reach only the listeners present at that moment.
 */
package com.galvaro.jufun.live.theme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;
import com.galvaro.jufun.data.api.response.LiveThemePurchaseStatus;
import com.galvaro.jufun.data.api.response.LiveThemeUseStatus;
import com.galvaro.jufun.data.api.response.ThemeAnimationEffect;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;
import com.galvaro.jufun.data.api.response.realm.RealmThemeBanner;
import com.galvaro.jufun.event.BuyThemeEvent;
import com.galvaro.jufun.event.UpdateLoadThemeAnimationSussEvent;
import com.galvaro.jufun.event.UpdateShowThemeSussEvent;
import com.galvaro.jufun.event.UseThemeEvent;
import com.galvaro.jufun.util.DigestUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间资源包管理类
 *   1、包括资源文件和动效文件的下载，提供文件目录
 *
 * 用法：
 *
 * 先注册监听器
 *      addOnLiveThemesChangeListener
 * 再刷新数据
 *      forceUpdate
 */
public class LiveThemeService {

    /**
     * Id 0 means no theme: the setters store it but leave currentShowTheme null, updateThemeUse
     * turns it into a null currentUseTheme, and loadAnimationBitmaps skips it.
     */
    public static final int DEFAULT_THEME_ID = 0;   // 默认主题（无主题）

    /**
     * The list is refilled in place with clear and addAll on each successful fetch, so a listener
     * holding the reference passed to updateThemes sees later changes. bannerLiveTheme, purchase
     * updates and use updates all resolve against entries of this list.
     */
    private List<LiveTheme>     allLiveThemes = new ArrayList<>();    // 所有主题

    /**
     * Backs the MINE tab. updateThemeBuy can insert the very object held in allLiveThemes at index
     * 0, so a later status change on that object shows in both lists.
     */
    private List<LiveTheme>     mineLiveThemes = new ArrayList<>();   // 购买的主题

    /**
     * Holds the last banner received or read from cache. A null reply from the banner request
     * overwrites it with null.
     */
    private LiveThemeBanner     liveThemeBanner;

    /**
     * This is an Integer so that null can mean nothing is selected, which differs from
     * DEFAULT_THEME_ID. Every load callback checks it for null before comparing, because comparing
     * a null Integer with an int id would throw on unboxing.
     */
    private Integer               currentShowThemeId;                // 当前显示的主题id
    /**
     * Set from the USING entry of the purchased list after a fetch, or by updateThemeUse; null
     * while the default theme is in use.
     */
    private LiveTheme            currentUseTheme;                    // 当前使用（正在使用）的主题
    /**
     * showIcon and loadAnimationBitmaps read only this field to find the theme files.
     */
    private LiveTheme            currentShowTheme;                   // 当前要显示的主题（对应currentShowThemeId）

    /**
     * The catalogue entry whose id equals the banner's id, kept so that purchase and use updates
     * can patch its status.
     */
    private LiveTheme            bannerLiveTheme;

    /**
     * Becomes true only when the purchased list arrives in loadUserDataFromNet; until then, each
     * checkLiveTheme call starts another network load.
     */
    private boolean             alreadyUpdateDataFromNet;           // 是否在该生命周期内已从网络更新数据

    /**
     * Stays null until the first add; while it is null, notifications go nowhere.
     */
    private List<OnLiveThemesChangeListener>    onLiveThemesChangeListeners;

    /**
     * Private, so the only instance is the one held by SingletonLoader.
     */
    private LiveThemeService() {  }

    /**
     * 单例服务
     * @return
     */
    public static LiveThemeService getInstance(){
        // The holder class is initialised on first access, and JVM class initialisation gives a
        // single instance without explicit locking.
        return SingletonLoader.INSTANCE;
    }

    /**
     * 强制从网络加载主题数据
     */
    public void forceUpdate() {
        // Unlike checkLiveTheme, this fetches whatever alreadyUpdateDataFromNet says and does not
        // first replay the in-memory lists.
        loadFromNet();
    }

    /**
     * 检查数据是否有效，无效则从网络更新, 该方法用于从外部调用获取数据
     */
    public void checkLiveTheme(boolean ignoreLifecycle, LiveThemeFragment.ThemeTabType themeTabType) {

        // 有效则返回数据
        if (!allLiveThemes.isEmpty()) {
            // Serving from memory lets the tab render at once, and the network result may follow
            // as a second notification. With an empty catalogue nothing is sent here, even for
            // MINE, so listeners wait for the fetch.
            switch (themeTabType) {
                case CENTER:
                    notifyLiveThemesChange(allLiveThemes, liveThemeBanner, bannerLiveTheme, LiveThemeFragment.ThemeTabType.CENTER);
                    break;
                case MINE:
                    notifyLiveThemesChange(mineLiveThemes, null, bannerLiveTheme, LiveThemeFragment.ThemeTabType.MINE);
                    break;
            }
        }

        // 无效则从网络更新
        if (ignoreLifecycle || !alreadyUpdateDataFromNet) {
            // For example, a later call with ignoreLifecycle false after the purchased list has
            // loaded only replays memory, while a call with true fetches both lists again.
            loadFromNet();
        }
    }

    /**
     * 设置当前要显示的主题
     * @param currentShowThemeId
     */
    public void setCurrentShowTheme(int currentShowThemeId) {
        // The id is stored before the lookup so that the completion callbacks in loadOtherTheme
        // and downloadAllThemes, which compare against it, accept only this theme.
        this.currentShowThemeId = currentShowThemeId;

        if (currentShowThemeId == DEFAULT_THEME_ID) {
            this.currentShowTheme = null;
        } else {
            // Only the catalogue is searched. An id missing from it leaves currentShowTheme null
            // but keeps the id, so a later downloadAllThemes pass after a network load can still
            // fill in the theme.
            this.currentShowTheme = Stream.of(allLiveThemes).filter(value -> value.getId() == currentShowThemeId).findFirst().orElseGet(()->null);

            if (currentShowTheme != null) {
                loadOtherTheme(currentShowTheme);
            } else {
                // This overload repeats the same lookup and returns without loading when the id is
                // absent.
                loadOtherTheme(currentShowThemeId);
            }
        }
    }

    /**
     * Clearing the id also stops any download still in flight from switching currentShowTheme,
     * because every callback requires a non-null id.
     */
    public void clearCurrentShowTheme() {
        this.currentShowThemeId = null;
        this.currentShowTheme = null;
    }

    /**
     * 设置当前要显示的主题
     * @param liveTheme
     */
    public void setCurrentShowTheme(LiveTheme liveTheme) {
        // liveTheme must not be null. The id is stored first so that the load callback can match
        // against it.
        this.currentShowThemeId = liveTheme.getId();
        if (currentShowThemeId == DEFAULT_THEME_ID) {
            this.currentShowTheme = null;
        } else {
            this.currentShowTheme = liveTheme;

            // If the files already exist, UpdateShowThemeSussEvent is posted at once; otherwise it
            // is posted when the download completes.
            loadOtherTheme(liveTheme);
        }
    }

    /**
     * 设置当前主题，显示自己正在使用的主题
     */
    public void setCurrentShowMineTheme() {
        // Shows the theme in use. When no theme is in use the id is cleared too, so pending
        // downloads won't switch the shown theme.
        this.currentShowTheme = currentUseTheme;
        if (currentUseTheme != null) {
            this.currentShowThemeId = this.currentUseTheme.getId();

            loadOtherTheme(currentShowTheme);
        } else {
            this.currentShowThemeId = null;
        }
    }

    /**
     * 从缓存加载所有主题，用于快速加载
     */
    private void loadFromCache() {

        // Gets a Realm instance for the calling thread. Every row is converted to a plain
        // LiveTheme before realm.close(), because managed Realm objects cannot be read after their
        // Realm is closed.
        Realm realm = Realm.getDefaultInstance();

        // 默认按权重排序，然后按创建时间排序
        RealmResults<RealmLiveTheme> realmLiveThemes = realm.where(RealmLiveTheme.class).findAllSorted("weight", Sort.DESCENDING, "createTime", Sort.DESCENDING);

        // Appends to allLiveThemes rather than replacing its contents.
        allLiveThemes.addAll(Stream.of(realmLiveThemes).map(LiveTheme::realmValueOf).collect(Collectors.toList()));

        // Only the first banner row is read; updateThemeBannerCache clears that table before each
        // write.
        RealmThemeBanner realmThemeBanner = realm.where(RealmThemeBanner.class).findFirst();

        // 加载缓存banner为空，则通知主题更新
        if (realmThemeBanner == null) {
            // Without a cached banner, the current banner fields are sent unchanged, and they are
            // null unless something set them earlier.
            notifyLiveThemesChange(allLiveThemes, liveThemeBanner, bannerLiveTheme, LiveThemeFragment.ThemeTabType.CENTER);
        } else {
            // Resolved against the cached themes just appended; the result is null if the banner's
            // theme isn't among them.
            bannerLiveTheme = Stream.of(allLiveThemes).filter(value -> value.getId() == realmThemeBanner.getId()).findFirst().orElseGet(()->null);
            liveThemeBanner = LiveThemeBanner.realmValueOf(realmThemeBanner);

            notifyLiveThemesChange(allLiveThemes, liveThemeBanner, bannerLiveTheme, LiveThemeFragment.ThemeTabType.CENTER);
        }

        // Narrows the sorted results to rows whose userPurchaseStatus equals BUY's code, keeping
        // the weight-then-createTime order.
        RealmResults<RealmLiveTheme> mineRealmLiveThemes = realmLiveThemes.where().equalTo("userPurchaseStatus", LiveThemePurchaseStatus.BUY.getCode()).findAllSorted("weight", Sort.DESCENDING, "createTime", Sort.DESCENDING);
        mineLiveThemes.addAll(Stream.of(mineRealmLiveThemes).map(LiveTheme::realmValueOf).collect(Collectors.toList()));

        notifyLiveThemesChange(mineLiveThemes, null, bannerLiveTheme, LiveThemeFragment.ThemeTabType.MINE);

        // The theme in use is looked for only among purchased rows. If none is USING,
        // currentUseTheme keeps its previous value.
        RealmLiveTheme realmLiveTheme = mineRealmLiveThemes.where().equalTo("userStatus", LiveThemeUseStatus.USING.getCode()).findFirst();
        if (realmLiveTheme != null) {
            this.currentUseTheme = LiveTheme.realmValueOf(realmLiveTheme);
        }

        realm.close();
    }

    /**
     * 从网络加载所有主题，用于准确的加载
     */
    private void loadFromNet() {

        // The flag is false here and true in loadUserDataFromNet, whose result fills
        // mineLiveThemes. The banner request, the file downloads and the purchased-list request
        // all start only after this list arrives.
        DataClient.getLiveThemeList(false, newLiveThemes -> {
            allLiveThemes.clear();
            allLiveThemes.addAll(newLiveThemes);

            // The banner is requested after the list so that bannerLiveTheme can be resolved
            // against the new entries.
            DataClient.getLiveThemeBanner(newLiveThemeBanner -> {
                liveThemeBanner = newLiveThemeBanner;

                // With a null banner, liveThemeBanner becomes null while bannerLiveTheme keeps its
                // earlier value.
                if (liveThemeBanner != null) {
                    bannerLiveTheme = Stream.of(allLiveThemes).filter(value -> value.getId() == liveThemeBanner.getId()).findFirst().orElseGet(()->null);
                }

                notifyLiveThemesChange(allLiveThemes, liveThemeBanner, bannerLiveTheme, LiveThemeFragment.ThemeTabType.CENTER);

                // The cache write uses the raw reply, so a null banner leaves the cached banner
                // table empty.
                updateThemeBannerCache(newLiveThemeBanner);
            }, (code, errorMsg, response) -> {

                // 请求失败时仍通知当前数据
                notifyLiveThemesChange(allLiveThemes, liveThemeBanner, bannerLiveTheme, LiveThemeFragment.ThemeTabType.CENTER);
            });

            // Runs right after the banner request is sent, without waiting for its reply.
            downloadAllThemes();

            loadUserDataFromNet();
        }, (code, errorMsg, response) -> {
            // When the list request fails, files are still fetched for whatever the list already
            // held.
            downloadAllThemes();
        });
    }

    /**
     * On success this replaces the purchased list, notifies the MINE tab, upserts the rows into
     * Realm, re-derives currentUseTheme and marks the network load done. No failure callback is
     * given, so on failure alreadyUpdateDataFromNet stays false.
     */
    private void loadUserDataFromNet() {
        DataClient.getLiveThemeList(true, newLiveThemes -> {
            mineLiveThemes.clear();
            mineLiveThemes.addAll(newLiveThemes);

            notifyLiveThemesChange(mineLiveThemes, liveThemeBanner, bannerLiveTheme, LiveThemeFragment.ThemeTabType.MINE);

            // 更新缓存
            updateUserThemeCache(newLiveThemes);

            // Unlike loadFromCache, a missing USING entry sets currentUseTheme to null here.
            currentUseTheme = Stream.of(mineLiveThemes).filter(value -> value.getUserStatus() == LiveThemeUseStatus.USING.getCode()).findFirst().orElseGet(()->null);

            alreadyUpdateDataFromNet = true;
        }, null);
    }

    /**
     * Runs on ThreadPool with its own Realm instance, since a Realm instance is bound to the
     * thread that opened it. copyToRealmOrUpdate inserts or overwrites rows by primary key and
     * leaves other rows alone, so cached catalogue rows that aren't purchased remain.
     */
    private void updateUserThemeCache(List<LiveTheme> newLiveThemes) {

        ThreadPool.execute(()->{
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            realm.copyToRealmOrUpdate(Stream.of(newLiveThemes).map(LiveTheme::getRealmData).collect(Collectors.toList()));

            realm.commitTransaction();

            realm.close();
        });
    }

    /**
     * 更新banner缓存
     * @param liveThemeBanner
     */
    private void updateThemeBannerCache(LiveThemeBanner liveThemeBanner) {

        // Deletes every banner row and then writes the new one inside one transaction, so both
        // changes commit together. A null banner leaves the table empty.
        ThreadPool.execute(()->{
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            realm.where(RealmThemeBanner.class).findAll().deleteAllFromRealm();
            if (liveThemeBanner != null) {
                realm.copyToRealmOrUpdate(liveThemeBanner.getRealmData());
            }

            realm.commitTransaction();
            realm.close();
        });
    }
    /**
     * 更新缓存
     * 1.删除原先的缓存
     * 2.添加新的缓存数据
     *
     * @param feeds
     */
    private void updateCenterThemeCache(List<LiveTheme> feeds) {

        // A full replacement: deleting all RealmLiveTheme rows before inserting means themes
        // absent from feeds also leave the cache, unlike in updateUserThemeCache.
        ThreadPool.execute(()->{
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            // 删除原先的缓存
            realm.where(RealmLiveTheme.class).findAll().deleteAllFromRealm();

            // 添加新的缓存数据
            realm.copyToRealmOrUpdate(Stream.of(feeds).map(LiveTheme::getRealmData).collect(Collectors.toList()));

            realm.commitTransaction();
            realm.close();
        });
    }

    /**
     * 更新单个主题购买
     * @param buyThemeEvent
     */
    public void updateThemeBuy(BuyThemeEvent buyThemeEvent) {

        // Looks up the bought id in the catalogue. An id not found there changes no list, but
        // CENTER listeners are still notified.
        LiveTheme buyTheme = Stream.of(allLiveThemes).filter(value -> value.getId() == buyThemeEvent.getBuyThemeResponse().getId()).findFirst().orElse(null);

        if (buyTheme != null) {
            buyTheme.setUserPurchaseStatus(LiveThemePurchaseStatus.BUY.getCode());
        }

        // The banner entry is updated on its own id match, whether or not the catalogue lookup
        // succeeded.
        if (bannerLiveTheme != null && bannerLiveTheme.getId() == buyThemeEvent.getBuyThemeResponse().getId()) {
            bannerLiveTheme.setUserPurchaseStatus(LiveThemePurchaseStatus.BUY.getCode());
        }

        notifyLiveThemesChange(allLiveThemes, liveThemeBanner, bannerLiveTheme, LiveThemeFragment.ThemeTabType.CENTER);

        if (buyTheme != null) {
            // The theme is added only when absent, so a repeated buy event doesn't duplicate it;
            // new purchases go to the front of the MINE list.
            boolean existance = Stream.of(mineLiveThemes).anyMatch(value -> value.getId() == buyTheme.getId());

            if (!existance) {
                mineLiveThemes.add(0, buyTheme);

                notifyLiveThemesChange(mineLiveThemes, null, bannerLiveTheme, LiveThemeFragment.ThemeTabType.MINE);
            }
        }
    }

    /**
     * 更新单个主题使用
     * @param useThemeEvent
     */
    public void updateThemeUse(UseThemeEvent useThemeEvent) {
        // Takes the id from the event's response and applies it to both lists.
        updateThemeUse(useThemeEvent.getUseThemeResponse().getId());
    }

    /**
     * 更新单个主题使用
     * @param themeId
     */
    private void updateThemeUse(int themeId) {

        // Marks the matching catalogue entry USING and all others NONE. For example, with themes
        // 3, 5 and 7 and themeId 5, theme 5 becomes USING and currentUseTheme points at it; with
        // themeId 0, all three become NONE.
        Stream.of(allLiveThemes).forEach(value -> {

            if (value.getId() == themeId) {
                value.setUserStatus(LiveThemeUseStatus.USING.getCode());

                // If no entry matches a non-default id, currentUseTheme keeps its earlier value,
                // and loadCurrentUseTheme below acts on that value.
                currentUseTheme = value;
            } else {
                value.setUserStatus(LiveThemeUseStatus.NONE.getCode());
            }
        });

        // Applies the same marking to the purchased list, whose entries can be separate objects
        // after a network load.
        Stream.of(mineLiveThemes).forEach(value -> {
            if (value.getId() == themeId) {
                value.setUserStatus(LiveThemeUseStatus.USING.getCode());
            } else {
                value.setUserStatus(LiveThemeUseStatus.NONE.getCode());
            }
        });

        if (bannerLiveTheme != null && bannerLiveTheme.getId() == themeId) {
            bannerLiveTheme.setUserStatus(LiveThemeUseStatus.USING.getCode());
        }

        notifyLiveThemesChange(allLiveThemes, liveThemeBanner, bannerLiveTheme, LiveThemeFragment.ThemeTabType.CENTER);
        notifyLiveThemesChange(mineLiveThemes, null, bannerLiveTheme, LiveThemeFragment.ThemeTabType.MINE);

        // 如果主题为默认，则主题为空
        if (themeId == DEFAULT_THEME_ID) {
            // Cleared after the loops, so the default theme leaves no theme in use and loads no
            // files.
            currentUseTheme = null;
        } else {
            // Makes sure the used theme's files are on disk and, if it is also the shown theme,
            // switches the shown theme to it.
            loadCurrentUseTheme();
        }
    }

    /**
     * 更新单个主题使用，使用默认主题
     */
    public void updateThemeUseDefault() {
        updateThemeUse(DEFAULT_THEME_ID);
    }

    /**
     * 通知主题更新主题
     * @param liveThemes
     */
    private void notifyLiveThemesChange(List<LiveTheme> liveThemes, LiveThemeBanner liveThemeBanner, LiveTheme banner, LiveThemeFragment.ThemeTabType themeTabType) {

        // The list objects themselves are passed, not copies, so a listener sees later in-place
        // changes.
        if (onLiveThemesChangeListeners != null) {
            Stream.of(onLiveThemesChangeListeners).forEach(value -> {
                value.updateThemes(liveThemes, liveThemeBanner, banner, themeTabType);
            });
        }
    }

    /**
     * 加载当前正在使用的主题
     */
    public void loadCurrentUseTheme() {

        // There are two cases: if the files are already unpacked, the switch happens
        // synchronously; otherwise it happens after the download. In both cases the switch happens
        // only when the shown id equals the use id. For example, with shown 5 and used 5, an event
        // with 5 is posted; with shown 8 and used 5, the files are fetched but nothing is posted.
        if (currentUseTheme != null) {

            if(ThemeFileLoader.existsOfResource(currentUseTheme) && ThemeFileLoader.existsOfAnimation(currentUseTheme)) {
                if (currentUseTheme != null && currentShowThemeId != null && currentShowThemeId == currentUseTheme.getId()) {

                    this.currentShowTheme = currentUseTheme;

                    EventBus.getDefault().post(new UpdateShowThemeSussEvent(currentShowThemeId));
                }
            } else {
                // The callback compares ids at completion time, so a selection that changed during
                // the download is not overwritten.
                ThemeFileLoader.loadTheme(currentUseTheme, liveTheme -> {

                    if (liveTheme != null && currentShowThemeId != null && currentShowThemeId == liveTheme.getId()) {

                        this.currentShowTheme = liveTheme;

                        EventBus.getDefault().post(new UpdateShowThemeSussEvent(currentShowThemeId));
                    }
                });
            }
        }
    }

    /**
     * 加载设置的主题
     * @param themeId
     */
    public void loadOtherTheme(int themeId) {
        // Resolves the id against the catalogue only; ids known only from the purchased list
        // aren't loaded here.
        LiveTheme liveTheme = Stream.of(allLiveThemes).filter(value -> value.getId() == themeId).findFirst().orElseGet(()->null);

        // 找不到对应主题时不加载
        if (liveTheme != null) {
            loadOtherTheme(liveTheme);
        }
    }

    /**
     * 加载设置的主题
     * @param liveTheme
     */
    public void loadOtherTheme(LiveTheme liveTheme) {

        // The download is skipped only when both the resource files and the animation files exist;
        // if either is missing, ThemeFileLoader.loadTheme runs.
        if(ThemeFileLoader.existsOfResource(liveTheme) && ThemeFileLoader.existsOfAnimation(liveTheme)) {
            if (liveTheme != null && currentShowThemeId != null && currentShowThemeId == liveTheme.getId()) {

                this.currentShowTheme = liveTheme;

                EventBus.getDefault().post(new UpdateShowThemeSussEvent(currentShowThemeId));
            }
        } else {
            // The id is compared when the download finishes rather than when it starts, so only
            // the latest selection takes effect.
            ThemeFileLoader.loadTheme(liveTheme, themeLoaded -> {
                if (themeLoaded != null && currentShowThemeId != null && currentShowThemeId == themeLoaded.getId()) {

                    this.currentShowTheme = themeLoaded;

                    EventBus.getDefault().post(new UpdateShowThemeSussEvent(currentShowThemeId));
                }
            });
        }
    }

    /**
     * 增加主题改变监听器
     * @param onFeedsChangeListener
     */
    public void addOnLiveThemesChangeListener(OnLiveThemesChangeListener onFeedsChangeListener) {
        // The list is created lazily. The same listener can be added twice and then receives every
        // notification twice.
        if (onLiveThemesChangeListeners == null) {
            onLiveThemesChangeListeners = new ArrayList<>();
        }

        onLiveThemesChangeListeners.add(onFeedsChangeListener);
    }

    /**
     * 移除主题改变监听器
     * @param onLiveThemesChangeListener
     */
    public void removeOnLiveThemesChangeListener(OnLiveThemesChangeListener onLiveThemesChangeListener) {
        if (onLiveThemesChangeListeners != null) {
            // ArrayList.remove drops only the first occurrence of a listener that was added more
            // than once.
            onLiveThemesChangeListeners.remove(onLiveThemesChangeListener);
        }
    }

    /**
     * 清空主题改变监听器
     */
    public void clearOnLiveThemesChangeListeners() {
        // Keeps the list object, so later adds reuse it.
        if (onLiveThemesChangeListeners != null) {
            onLiveThemesChangeListeners.clear();
        }
    }

    /**
     * 显示主题内的图标，用于主题内的图标显示
     *  不用从网络下载图片，直接从本地加载图片
     *
     * @param view
     * @param iconType 图标类型
     */
    public boolean showIcon(View view, IconType iconType, OnThemeIconImageLoaderListener onThemeIconImageLoaderListener) {

        // 存在当前会显示的主题
        if (currentShowTheme != null) {
            // Icons are read from the theme directory for this theme id, then a folder named by
            // the MD5 of the resource zip URL, then icon_set.
            String resourceZipPathUrl = currentShowTheme.getResourceZipPathUrl(); // 资源包zip压缩包路径
            String resourceZipFileName = DigestUtils.getStringMD5(resourceZipPathUrl);

            // 文件解压路径
            String resourceFilePath = ThemeFileLoader.getThemeDir(String.valueOf(currentShowTheme.getId())) + "/" + resourceZipFileName + "/icon_set/";

            File iconsFile = new File(resourceFilePath);
            if (iconsFile.exists()) {
                // listFiles returns null when the path is not a readable directory. That case and
                // an empty folder both report (null, null) and return false.
                File[] iconFiles = iconsFile.listFiles();
                if (iconFiles != null && iconFiles.length > 0) {

                    // Names are matched by prefix, skipping files that belong to a longer icon
                    // name, so LIKE_ICON and BOTTOM_THUMB select the same files.
                    List<File> iconFileList = Stream.of(iconFiles).filter(value -> matchesIconType(value.getName(), iconType)).collect(Collectors.toList());

                    if (iconFileList != null && iconFileList.size() > 0) {

                        // A nine-patch file, whose name contains ".9.", is preferred; otherwise
                        // the first match is taken in listFiles order, which the platform does not
                        // sort.
                        File iconFile = Stream.of(iconFileList).filter(value -> value.getName().contains(".9.")).findFirst().orElseGet(() -> iconFileList.get(0));

                        if (iconFile != null) {

                            // Nine-patch files are decoded with BitmapFactory on ThreadPool and
                            // delivered through a main-looper Handler; other files go through
                            // SimpleDraweeRequestUtils.downloadImage.
                            if (iconFile.getAbsolutePath().contains(".9.")) {

                                ThreadPool.execute(()->{
                                    // decodeFile returns null for an unreadable or undecodable
                                    // file, which leads to a (null, null) callback.
                                    Bitmap bitmap = BitmapFactory.decodeFile(iconFile.getAbsolutePath());

                                    if (bitmap != null) {

                                        // 回到主线程
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            if (onThemeIconImageLoaderListener != null) {
                                                ImageUtils.ImageOptions imageOptions = new ImageUtils.ImageOptions(bitmap.getWidth(), bitmap.getHeight());

                                                if (iconFile.getAbsolutePath().contains("@3x")) {
                                                    imageOptions.setProportion(3);
                                                } else if (iconFile.getAbsolutePath().contains("@2x")) {
                                                    imageOptions.setProportion(2);
                                                } else {
                                                    imageOptions.setProportion(1);
                                                }

                                                if (iconFile.getAbsolutePath().contains(".9.")) {
                                                    imageOptions.setIs9patch(true);
                                                }

                                                onThemeIconImageLoaderListener.onResultFromMainThread(bitmap, imageOptions);
                                            }
                                        });
                                    } else {
                                        // 回到主线程
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            if (onThemeIconImageLoaderListener != null) {
                                                onThemeIconImageLoaderListener.onResultFromMainThread(null, null);
                                            }
                                        });
                                    }
                                });
                            } else {
                                SimpleDraweeRequestUtils.downloadImage("file://" + iconFile.getAbsolutePath(), new BaseBitmapDataSubscriber() {

                                    @Override public void onNewResultImpl(@Nullable Bitmap bitmap) {

                                        // The pipeline owns the delivered bitmap only until this callback returns.
                                        if (bitmap != null) {
                                            // Falls back to ARGB_8888 because getConfig returns
                                            // null for some bitmap formats and copy needs a
                                            // config.
                                            bitmap = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                                        }
                                        // Options stay null when there is no bitmap, so the
                                        // listener receives null options together with a null
                                        // bitmap.
                                        ImageUtils.ImageOptions imageOptions = null;

                                        if (bitmap != null) {

                                            imageOptions = new ImageUtils.ImageOptions(bitmap.getWidth(), bitmap.getHeight());

                                            if (iconFile.getAbsolutePath().contains("@3x")) {
                                                imageOptions.setProportion(3);
                                            } else if (iconFile.getAbsolutePath().contains("@2x")) {
                                                imageOptions.setProportion(2);
                                            } else {
                                                imageOptions.setProportion(1);
                                            }

                                            if (iconFile.getAbsolutePath().contains(".9.")) {
                                                imageOptions.setIs9patch(true);
                                            }
                                        }

                                        if (onThemeIconImageLoaderListener != null) {
                                            onThemeIconImageLoaderListener.onResultFromMainThread(bitmap, imageOptions);
                                        }
                                    }

                                    @Override public void onFailureImpl(DataSource dataSource) {
                                        if (onThemeIconImageLoaderListener != null) {
                                            onThemeIconImageLoaderListener.onResultFromMainThread(null, null);
                                        }
                                    }
                                }, view);
                            }

                            // true means a load was started and the listener will be called later;
                            // every path that returns false has already called it with (null,
                            // null).
                            return true;
                        } else {
                            if (onThemeIconImageLoaderListener != null) {
                                onThemeIconImageLoaderListener.onResultFromMainThread(null, null);
                            }
                        }
                    } else {
                        if (onThemeIconImageLoaderListener != null) {
                            onThemeIconImageLoaderListener.onResultFromMainThread(null, null);
                        }
                    }
                } else {
                    if (onThemeIconImageLoaderListener != null) {
                        onThemeIconImageLoaderListener.onResultFromMainThread(null, null);
                    }
                }
            } else {
                if (onThemeIconImageLoaderListener != null) {
                    onThemeIconImageLoaderListener.onResultFromMainThread(null, null);
                }
            }
        } else {
            if (onThemeIconImageLoaderListener != null) {
                onThemeIconImageLoaderListener.onResultFromMainThread(null, null);
            }
        }

        return false;
    }

    /**
     * 显示主题内的图标，用于主题内的图标显示
     *  不用从网络下载图片，直接从本地加载图片
     *
     * @param simpleDraweeView
     * @param iconType 图标类型
     */
    public boolean showIcon(SimpleDraweeView simpleDraweeView, IconType iconType, int failResecoureId) {

        // 存在当前会显示的主题
        if (currentShowTheme != null) {
            // Uses the same folder lookup and file choice as the listener overload, but the result
            // goes straight into the SimpleDraweeView.
            String resourceZipPathUrl = currentShowTheme.getResourceZipPathUrl(); // 资源包zip压缩包路径
            String resourceZipFileName = DigestUtils.getStringMD5(resourceZipPathUrl);

            // 文件解压路径
            String resourceFilePath = ThemeFileLoader.getThemeDir(String.valueOf(currentShowTheme.getId())) + "/" + resourceZipFileName + "/icon_set/";

            File iconsFile = new File(resourceFilePath);
            if (iconsFile.exists()) {
                File[] iconFiles = iconsFile.listFiles();
                if (iconFiles != null && iconFiles.length > 0) {

                    List<File> iconFileList = Stream.of(iconFiles).filter(value -> matchesIconType(value.getName(), iconType)).collect(Collectors.toList());

                    if (iconFileList != null && iconFileList.size() > 0) {

                        File iconFile = Stream.of(iconFileList).filter(value -> value.getName().contains(".9.")).findFirst().orElseGet(() -> iconFileList.get(0));

                        if (iconFile != null) {

                            // A new hierarchy with the given failure image replaces the view's
                            // previous one, so a failed decode of the chosen file shows
                            // failResecoureId.
                            simpleDraweeView.setBackgroundDrawable(null);
                            GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(KratosApplication.getAppContext().getResources());

                            GenericDraweeHierarchy hierarchy = genericDraweeHierarchyBuilder
                                    .setFailureImage(failResecoureId)
                                    .setBackground(null)
                                    .build();

                            simpleDraweeView.setHierarchy(hierarchy);

                            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + iconFile.getAbsolutePath()))
                                    .setLocalThumbnailPreviewsEnabled(true)
                                    .setProgressiveRenderingEnabled(true)
                                    .build();

                            // Auto-play lets animated icons start on their own, and
                            // setOldController lets Fresco reuse the view's previous controller.
                            DraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setImageRequest(imageRequest)
                                    .setAutoPlayAnimations(true)
                                    .setOldController(simpleDraweeView.getController())
                                    .build();

                            simpleDraweeView.setController(controller);

                            return true;
                        }
                    }
                }
            }
        }

        // On any miss, the image is cleared and the fallback resource becomes the background, so
        // an icon from a previously shown theme does not remain.
        simpleDraweeView.setImageDrawable(null);
        simpleDraweeView.setBackgroundResource(failResecoureId);

        return false;
    }

    private static boolean matchesIconType(String name, IconType iconType) {
        String prefix = iconType.getFileName();
        return name.startsWith(prefix) && Stream.of(IconType.values()).noneMatch(other -> other.getFileName().length() > prefix.length()
                && other.getFileName().startsWith(prefix) && name.startsWith(other.getFileName()));
    }

    /**
     * 加载动效bitmap
     */
    public void loadAnimationBitmaps() {

        LogUtils.e("theme preLoadAnimationBitmaps");

        // Skipped when no theme is shown, when the shown theme is the default id 0, or when it has
        // no animation effect.
        if (currentShowTheme != null && currentShowTheme.getId() != 0 && currentShowTheme.getAnimationEffect() != ThemeAnimationEffect.NONE) {

            LogUtils.e("theme loadAnimationBitmaps");

            ThemeFileLoader.loadAnimationBitmaps(currentShowTheme, (liveTheme, animationBitmaps) -> {

                LogUtils.e("theme preShowAnimationBitmaps");

                // The event is posted only when the loaded theme is still the shown one and at
                // least one bitmap came back.
                if (liveTheme != null && currentShowThemeId != null && currentShowThemeId == liveTheme.getId() && animationBitmaps != null && !animationBitmaps.isEmpty()) {

                    LogUtils.e("theme showAnimationBitmaps");

                    EventBus.getDefault().post(new UpdateLoadThemeAnimationSussEvent(liveTheme, animationBitmaps));
                }
            });
        }
    }

    /**
     * Calls ThemeFileLoader.loadTheme for every catalogue theme, without the existence check that
     * loadOtherTheme makes. Whichever completion matches currentShowThemeId switches the shown
     * theme.
     */
    private void downloadAllThemes() {

        if (allLiveThemes != null) {
            Stream.of(allLiveThemes).forEach(liveTheme -> {
                ThemeFileLoader.loadTheme(liveTheme, themeLoaded -> {
                    if (themeLoaded != null && currentShowThemeId != null && currentShowThemeId == themeLoaded.getId()) {

                        LiveThemeService.this.currentShowTheme = themeLoaded;

                        EventBus.getDefault().post(new UpdateShowThemeSussEvent(currentShowThemeId));
                    }
                });
            });
        }
    }

    // 单例加载
    private static class SingletonLoader {
        private static final LiveThemeService INSTANCE = new LiveThemeService();
    }

    /**
     * Receives the list for the given tab itself. liveThemeBanner is null in MINE notifications
     * except the one sent after the purchased list loads, and bannerLiveTheme is passed for both
     * tabs.
     */
    public interface OnLiveThemesChangeListener {
        void updateThemes(List<LiveTheme> allLiveThemes, LiveThemeBanner liveThemeBanner, LiveTheme bannerLiveTheme, LiveThemeFragment.ThemeTabType themeTabType);
    }

    // 图标资源类型
    public enum IconType {

        ADDON_CENTER("bottom_addon_center"),
        CLOSE_GAME("bottom_close_game"),
        CLOSE_VOICE("bottom_close_voice"),
        COMMENT("bottom_comment"),
        FOLD("bottom_fold"),
        GAME_START_CARD("bottom_game_start_card"),
        GAME_START_DICE("bottom_game_start_dice"),
        /**
         * This prefix also begins GAME_START_CARD and GAME_START_DICE, so matchesIconType keeps
         * those files out of GAME_START's matches.
         */
        GAME_START("bottom_game_start"),
        GIFT("bottom_gift"),
        MESSAGE("bottom_message"),
        RED_ENVELOP("bottom_redenvelope"),   // 红包
        SCREEN_SHOT("bottom_screenshot"),
        SHARE("bottom_share"),
        UNFOLD("bottom_unfold"),

        SEAT_BACKGROUND("chair_background"),
        SEAT_ICON("chair_icon"),
        SEAT_FILL("chair_layer"),   // 麦位-麦上填充
        SEAT_BORDER("chair_border"),   // 麦位-麦上边框

        INCOME_BACKGROUND("income_background"),   // 贡献榜背景

        TOP_AVATAR_BACKGROUND("top_avatar_background"),   // 用户头像背景
        AVATAR_DECORATION("top_avatar_decoration"),   // 用户头像装饰

        CLOSE_ROOM("top_close_room"),
        GAME_WAITING("bottom_game_waiting_bet"),   // 游戏等待压注
        LIKE_ICON("bottom_thumb"),   // 顶图标
        BOTTOM_THUMB("bottom_thumb"),

        HISTORY_PLAY("history_play"),   // 历史记录-正在播放背景

        HISTORY_PAUSE("history_pause"),   // 历史记录-未播放背景

        BACKGROUND_TOP_LEFT("background_top_left"),   // 背景顶部左侧

        BACKGROUND_TOP_RIGHT("background_top_right"),   // 背景顶部右侧

        BACKGROUND_TOP_BACK("background_top_back"),   // 背景顶部的背景

        BACKGROUND_BOTTOM_LEFT("background_bottom_left"),   // 背景底部左侧

        BACKGROUND_BOTTOM_RIGHT("background_bottom_right"),   // 背景底部右侧

        BACKGROUND_BOTTOM_BACK("background_bottom_back"),   // 背景底部的背景

        BOTTOM_PRIVITE_INVITE("bottom_private_invite")   // 邀请
        ;

        private String fileName;

        IconType(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }
    }

    /**
     * 主题图标图片加载结果回调
     */
    public interface OnThemeIconImageLoaderListener {
        /**
         * options is null whenever bitmap is null. The nine-patch path posts to the main looper
         * before calling this.
         */
        void onResultFromMainThread(@Nullable Bitmap bitmap, @Nullable ImageUtils.ImageOptions options);
    }
}
