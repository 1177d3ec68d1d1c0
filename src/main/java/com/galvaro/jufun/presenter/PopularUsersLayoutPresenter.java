/*
 * Loads a paged list of recommended users for one explore tab and hands it to a PopularUsersView,
 * using the explore endpoint or the popular-users endpoint depending on isExplore. init opens a
 * Realm query of users flagged popular, starts the picture dictionary request, handles the VIP
 * list, then loads the first page. Each response sets a done flag, and updatePopularUsers does
 * nothing until the data, picture and VIP flags are all set, so whichever response arrives last
 * drives the view. Fetched users are written to Realm, and the first explore page is cached per
 * discover id as a fallback when no users come back.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.ExploreList;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.PictureDictResponse;
import com.galvaro.jufun.data.api.response.PictureDictType;
import com.galvaro.jufun.data.api.response.PopularUsersResponse;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.VipResponse;
import com.galvaro.jufun.data.api.response.realm.RealmExploreUserList;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.customview.explore.PopularUsersLayout;
import com.galvaro.jufun.view.impl.PopularUsersView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class PopularUsersLayoutPresenter extends BasePresenter<PopularUsersView> {

    /**
     * Next page to request: the popular-users path resets it to -1 and takes the page the server
     * returns, while the explore path resets it to 0 and advances it itself.
     */
    private int page = -1;
    private static final int POPULAR_USERS_LIMIT = 20;
    /**
     * Set while a list request is in flight so overlapping loads return early; both success and
     * failure callbacks clear it.
     */
    private boolean isRefreshing = false;
    /**
     * Selects the endpoint; when true, init skips the VIP request and marks that step done.
     */
    private boolean isExplore = true ;

    /**
     * 2 * 60 * 1000 = 120000 ms, two minutes, compared in refreshTimer against lastRefreshTime.
     */
    private static final long REFRESH_INTERVAL_DURATION = 2*60 * 1000;// 定时刷新时间
    private long lastRefreshTime = 0;// 最后刷新时间
    /**
     * Taken from the layout tag in initData; the explore load and the cache read dereference it,
     * so initData must run with a tagged layout before init.
     */
    private ExploreTab exploreTab ;
    @Override
    public void attachView(PopularUsersView mvpView) {
        super.attachView(mvpView);

    }

    /**
     * Game tab gives flags (true, false), the four constellation tabs give (false, true), any
     * other tab gives (false, false); with no tag the view is not called and exploreTab stays
     * null.
     */
    public void initData(PopularUsersLayout layout){
        exploreTab = (ExploreTab) layout.getTag();
        if (exploreTab != null){
            if (exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.GAME.code){
                getMvpView().updateShowFlag(true , false);
            }else if(exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_FIRE.code||
                    exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_SOIL.code||
                    exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_WIND.code||
                    exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_WATER.code){
                getMvpView().updateShowFlag(false , true);
            }else{
                getMvpView().updateShowFlag(false , false);
            }
        }
    }

    public void init(){
        // A tab change calls init again, so the instance opened for the previous tab is closed.
        if (popularRealm != null) {
            popularRealm.close();
        }
        // These live results stay valid only while popularRealm is open, which is why detachView
        // closes it and getPictureDict checks isValid.
        Realm realm = Realm.getDefaultInstance();
        popularRealm = realm;
        realmUserDetailInfos = realm.where(RealmUserDetailInfo.class).equalTo("isPopular" , true).findAll();

        // Asked only while picture is null; a response without a popular-users entry leaves it
        // null, so the next init asks again.
        if (picture == null){
            getPictureDict() ;
        }
        if (!isExplore){
            upDateVipList();
        }else{
            // Explore mode has no VIP step, so its flag is set here or the gate in
            // updatePopularUsers would never open.
            isVipRequest = true ;
        }

        // true restarts from the first page and replaces the shown list.
        onLoadData(true);
    }

    /**
     * Shows the saved VIP list first, then fetches a fresh one; a fresh list is saved for later
     * but replaces vipList only when none was saved, and every path marks the VIP step done.
     */
    private void upDateVipList(){
        vipList = Config.getVipList();
        if (vipList != null && vipList.isEmpty() == false){
            List<UserDetailInfo> userDetailInfos = Stream.of(realmUserDetailInfos).map(realmUserDetailInfo -> UserDetailInfo.realmValueOf(realmUserDetailInfo)).collect(Collectors.toList());
            updatePopularUsers(userDetailInfos , vipList ,false);
        }

        DataClient.getVipList(vipResponses -> {
            isVipRequest = true ;
            if (vipResponses != null && vipResponses.isEmpty() == false){
                Config.saveVipList(vipResponses);
                if (vipList == null || vipList.isEmpty()){
                    vipList = vipResponses ;
                    List<UserDetailInfo> userDetailInfos = Stream.of(realmUserDetailInfos).map(realmUserDetailInfo -> UserDetailInfo.realmValueOf(realmUserDetailInfo)).collect(Collectors.toList());
                    updatePopularUsers(userDetailInfos , vipList ,false);
                }
            }else{
                if (vipList == null || vipList.isEmpty()){
                    List<UserDetailInfo> userDetailInfos = Stream.of(realmUserDetailInfos).map(realmUserDetailInfo -> UserDetailInfo.realmValueOf(realmUserDetailInfo)).collect(Collectors.toList());
                    updatePopularUsers(userDetailInfos , null ,false);
                }
            }
        } ,(code ,message ,response)->{
            isVipRequest = true ;
            if (vipList == null || vipList.isEmpty()){
                List<UserDetailInfo> userDetailInfos = Stream.of(realmUserDetailInfos).map(realmUserDetailInfo -> UserDetailInfo.realmValueOf(realmUserDetailInfo)).collect(Collectors.toList());
                updatePopularUsers(userDetailInfos , null ,false);
            }
        });
    }

    /**
     * closeLoding true reloads from the first page and replaces the list; false appends the next
     * page.
     */
    public void onLoadData(boolean closeLoding){
        if (isExplore){
            getExploreHotList(exploreTab.getDiscoverId() , closeLoding);
        }else{
            if (isRefreshing){
                return;
            }
            isRefreshing = true ;
            if (closeLoding){
                // -1 requests the first page on this endpoint; later pages use the page number the
                // response returns.
                page = -1 ;
            }
            DataClient.getPopularUserList(page ,POPULAR_USERS_LIMIT,popularUsersResponse ->{

                isDataRequest = true ;
                lastRefreshTime = System.currentTimeMillis() ;
                List<UserDetailInfo> popularUsers = popularUsersResponse.getUsers() ;
                page = popularUsersResponse.getPage();
                if (popularUsers != null){
                    if (popularUsers.size() > 0){
                        // A separate instance is opened and closed around the write, leaving
                        // popularRealm's live query untouched.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        Stream.of(popularUsers).forEach(value ->{
                            RealmUserDetailInfo realmUserDetailInfo = realm.copyToRealmOrUpdate(value.getRealmDataPopular());
                        });
                        realm.commitTransaction();
                        realm.close();
                    }

                    updatePopularUsers(popularUsers , vipList ,closeLoding);
                }else{
                    updatePopularUsers(null , vipList ,closeLoding);
                }
                isRefreshing = false ;

            },(code ,message ,response)->{

                // Passing null sends updatePopularUsers to the per-tab cache.
                isDataRequest = true ;

                updatePopularUsers(null , vipList ,closeLoding);

                isRefreshing = false ;
            });
        }
    }
    private PictureDictResponse picture;
    private boolean isPictureRequest = false ;
    /**
     * Keeps the first dictionary entry whose type matches the popular-users code, or null if none
     * does.
     */
    private void getPictureDict() {
        DataClient.getPictureDict(pictureDictResponsesList -> {
            picture = Stream.of(pictureDictResponsesList).filter(value -> {
                return value.getType() == PictureDictType.POPULAR_USERS.getCode();
            }).findFirst().orElseGet(() -> null);
            isPictureRequest = true ;

            // Redraws only when popular users exist in Realm; the null list routes the gated
            // update to the per-tab cache.
            if (realmUserDetailInfos !=null && realmUserDetailInfos.isValid() && realmUserDetailInfos.size() > 0){
                updatePopularUsers(null , vipList ,false);
            }
        },(code,message,response)->{
            isPictureRequest = true ;
            if (realmUserDetailInfos !=null && realmUserDetailInfos.isValid() && realmUserDetailInfos.size() > 0){
                updatePopularUsers(null , vipList ,false);
            }
        });
    }

    /**
     * Closing the instance invalidates realmUserDetailInfos; the field is nulled so init does not
     * close it twice.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (popularRealm != null) {
            popularRealm.close();
            popularRealm = null;
        }
    }
    private Realm popularRealm ;

    private RealmResults<RealmUserDetailInfo> realmUserDetailInfos ;

    /**
     * Users accumulated across pages; cleared on each refresh.
     */
    private List<UserDetailInfo> userDetailInfos = new ArrayList();

    private List<VipResponse> vipList ;

    /**
     * The three flags below gate updatePopularUsers; none is reset after it is set.
     */
    private boolean isVipRequest = false ;
    private boolean isDataRequest = false ;
    /**
     * Until all three requests have answered, calls are dropped, including their users. With
     * users, the page is appended and the view is told more may follow when the page is full: 20
     * users gives true, 7 gives false. With null, the cached tab list is shown instead, only while
     * a view is attached.
     */
    private void updatePopularUsers(List<UserDetailInfo> popularUsers, List<VipResponse> vipList , boolean refresh){
        if(!(isDataRequest&&isPictureRequest&&isVipRequest)){
            return ;
        }
        if (refresh){
            userDetailInfos.clear();


        }

        if (popularUsers != null){
            userDetailInfos.addAll(popularUsers);




            LogUtils.e("getMvpView() == null?    "+(getMvpView() == null));
            if (getMvpView() != null) {
                getMvpView().updatePopularUsers(picture, userDetailInfos, popularUsers.size()<POPULAR_USERS_LIMIT? false : true ,vipList , refresh);
            }
        }else{
            if (getMvpView() != null){
                getCacheExploreList();

            }
        }
    }

    /**
     * Explore paging starts at 0 and the page counter advances on the client.
     */
    public void getExploreHotList(int discoverId ,boolean closeLoding){
        if (isRefreshing){
            return;
        }
        if (closeLoding){
            page = 0 ;
        }
        isRefreshing = true ;

        DataClient.getExploreList(discoverId , ExploreFragmentPresenter.ExploreType.RECOMMEND_USER.code ,0 ,page  ,POPULAR_USERS_LIMIT ,exploreListResponse->{
            isDataRequest = true ;
            lastRefreshTime = System.currentTimeMillis() ;
            List<UserDetailInfo> popularUsers = exploreListResponse.getUsers() ;
            if (popularUsers != null){

                if (popularUsers.size() > 0){
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    Stream.of(popularUsers).forEach(value ->{
                        RealmUserDetailInfo realmUserDetailInfo = realm.copyToRealmOrUpdate(value.getRealmDataPopular());
                    });
                    realm.commitTransaction();
                    realm.close();
                }

                updatePopularUsers(popularUsers , vipList ,closeLoding);

                // page is still the requested number here, so only the first page is written to
                // the per-tab cache.
                if (page == 0){
                    Realm mainThreadRealm = Realm.getDefaultInstance() ;
                    mainThreadRealm.beginTransaction();
                    RealmExploreUserList exploreUserList = new RealmExploreUserList() ;
                    exploreUserList.setDiscoverId(exploreTab.getDiscoverId());
                    RealmList<RealmUserDetailInfo> userDetailInfoRealmList = new RealmList<>() ;
                    Stream.of(popularUsers).forEach(value -> {
                        userDetailInfoRealmList.add(value.getRealmDataPopular()) ;
                    });

                    exploreUserList.setDataList(userDetailInfoRealmList);
                    mainThreadRealm.copyToRealmOrUpdate(exploreUserList);
                    mainThreadRealm.commitTransaction();
                    mainThreadRealm.close();
                }

                // A full page moves to the next one, e.g. 20 users on page 0 makes the next
                // request page 1; a short page of 12 sets page back to 0.
                if (popularUsers.size() >= POPULAR_USERS_LIMIT){
                    page ++ ;
                }else{
                    page = 0 ;
                }
            }else{
                updatePopularUsers(null , vipList ,closeLoding);
            }
            isRefreshing = false ;
        } ,(code , message , response)->{
            isDataRequest = true ;
            // On failure a copy of the list already held (empty for a load-more) is passed instead
            // of null, so the cache fallback in updatePopularUsers is not taken.
            updatePopularUsers(closeLoding ? new ArrayList<>(userDetailInfos) : new ArrayList<>() , vipList ,closeLoding);

            isRefreshing = false ;
        });

    }


    /**
     * Cached users are mapped into a new list that is sent to the view with no further pages and
     * as a refresh, while the accumulated userDetailInfos is left as it was. With no cache entry
     * the accumulated list is cleared and sent empty.
     */
    private void getCacheExploreList(){
        Realm mainThreadRealm = Realm.getDefaultInstance() ;
        RealmExploreUserList exploreUserList = mainThreadRealm.where(RealmExploreUserList.class).equalTo("discoverId" , exploreTab.getDiscoverId()).findFirst();
        if (exploreUserList != null){
            List<UserDetailInfo> itemList = new ArrayList<>() ;
            itemList.addAll(Stream.of(exploreUserList.getDataList()).map(realmExploreUserInfo -> UserDetailInfo.realmValueOf(realmExploreUserInfo)).collect(Collectors.toList()));

            // Showing cached data counts as a refresh for the two-minute timer.
            lastRefreshTime = System.currentTimeMillis() ;
            if (getMvpView() != null) {
                getMvpView().updatePopularUsers(picture, itemList, false , vipList ,true);
            }
        }else{
            if (getMvpView() != null) {
                userDetailInfos.clear();
                getMvpView().updatePopularUsers(picture, userDetailInfos, false ,vipList ,true);
            }
        }
        // Closed only after the cached items have been mapped to plain objects.
        mainThreadRealm.close();


    }

    /**
     * Reloads page one only when strictly more than the interval has passed and a view is
     * attached: a call 130000 ms after lastRefreshTime reloads, one 120000 ms after does not.
     */
    public void refreshTimer(){
        long time = System.currentTimeMillis();
        if (time - lastRefreshTime > REFRESH_INTERVAL_DURATION && getMvpView() != null){
            onLoadData(true);
        }
    }
}
