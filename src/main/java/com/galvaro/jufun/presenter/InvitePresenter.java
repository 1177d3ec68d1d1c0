/*
 * Drives the invite screen: it loads the invite summary, pages through invited friends, claims a
 * friend's diamond reward and shares the invite link to social targets. Each DataClient success
 * callback returns early when the view or its context is gone. The summary kept in inviteInfo
 * gates sharing, the share dialog and the diamond total. dataList, maxInviteUserId and isNoMore
 * carry paging state from one request to the next. isRefreshing is a single in-flight guard shared
 * by friend paging and diamond claims, and EventBus delivers claim and share requests on the main
 * thread while the view is attached.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.ShareInfo;
import com.galvaro.jufun.data.api.response.GetDiamondResult;
import com.galvaro.jufun.data.api.response.InviteFriend;
import com.galvaro.jufun.data.api.response.InviteInfo;
import com.galvaro.jufun.data.api.response.InviteRule;
import com.galvaro.jufun.event.GetDiamondEvent;
import com.galvaro.jufun.event.ShareInviteEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ShareUtils;
import com.galvaro.jufun.view.customview.customDialog.CustomShareDialog;
import com.galvaro.jufun.view.impl.InviteView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitePresenter extends BasePresenter<InviteView> {

    /**
     * Sent as the page size of each friend request and used as the threshold that marks the last
     * page.
     */
    private static final int PAGESIZE = 10;
    /**
     * One accumulated list; the same instance is handed to updateInviteList after every load.
     */
    private List<InviteFriend> dataList = new ArrayList<InviteFriend>();
    /**
     * Paging cursor: the user id of the last friend in dataList, sent with the next friend
     * request. A refresh replaces it with Integer.MAX_VALUE.
     */
    private int maxInviteUserId;

    /**
     * Set while a friend page or a diamond claim is in flight, so each of those calls is ignored
     * while either one is pending.
     */
    private boolean isRefreshing = false;
    private boolean isNoMore = false;
    private InviteRule rules;
    private InviteInfo inviteInfo;

    @Override
    public void attachView(InviteView mvpView) {
        super.attachView(mvpView);
        // Registration follows attach and is undone in detachView, so attachView and detachView
        // must be called in pairs for events to reach only an attached presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取邀请信息
     */
    public void getInviteInfo(){
        DataClient.getInviteInfo(
                (inviteInfo) -> {
                    if(null == getMvpView() || null == getMvpView().getContext()){
                        return;
                    }
                    this.inviteInfo = inviteInfo;
                    getMvpView().updateInviteInfo(inviteInfo);

                    // The summary carries the first page of friends, which is appended here
                    // without clearing dataList.
                    dataList.addAll(inviteInfo.getInviteList());
                    // This test counts the whole list, not the page: 7 friends sets isNoMore,
                    // while 10 stores the 10th friend's id as the cursor.
                    if(dataList.size() < PAGESIZE){
                        isNoMore = true;
                    }else{
                        maxInviteUserId = dataList.get(dataList.size() - 1).getUserId();
                    }

                    getMvpView().updateInviteList(dataList);
                },
                (code, msg, e) -> {

                });
    }

    /**
     * 获取邀请好友列表
     */
    public void getInviteFriends(boolean isRefresh){
        // A claim in progress also blocks this call, because both paths share the flag.
        if(isRefreshing){
            return;
        }
        isRefreshing = true;

        if(isRefresh){
            // Integer.MAX_VALUE is the largest int, so a refresh asks from the highest possible
            // cursor.
            maxInviteUserId = Integer.MAX_VALUE;
        }

        DataClient.getInviteFriendList(
                maxInviteUserId,
                PAGESIZE,
                (inviteInfo) -> {
                    isRefreshing = false;
                    if(null == getMvpView() || null == getMvpView().getContext()){
                        return;
                    }

                    // A null or empty page leaves dataList, isNoMore and the cursor unchanged, but
                    // the view is still redrawn below.
                    if(null != inviteInfo.getInviteList() && inviteInfo.getInviteList().size() > 0){
                        if(isRefresh){
                            // The old list is cleared only once a refresh returns items, so an
                            // empty refresh keeps the current rows.
                            dataList.clear();
                            isNoMore = false;
                        }

                        dataList.addAll(inviteInfo.getInviteList());

                        // Here the page itself is measured: a page of 4 sets isNoMore, while a
                        // full page of 10 whose last friend has id 57 makes 57 the next cursor.
                        if(inviteInfo.getInviteList().size() < PAGESIZE){
                            isNoMore = true;
                        }else{
                            maxInviteUserId = dataList.get(dataList.size() - 1).getUserId();
                        }

                    }

                    isRefreshing = false;
                    getMvpView().updateInviteList(dataList);
                },
                (code, msg, e) -> {
                    isRefreshing = false;
                });
    }

    /**
     * 获取钻石规则
     */
    public void getInviteRules(){
        DataClient.getInviteRules(
                (rules) -> {
                    if(null == getMvpView() || null == getMvpView().getContext()){
                        return;
                    }
                    // Stored only for getRules; nothing is pushed to the view, so it stays null
                    // until this succeeds.
                    this.rules = rules;
                },
                (code, msg, e) -> {

                }
        );
    }

    /**
     * 获取钻石
     * @param friend    要获取的好友
     * @param position  好友在列表中的位置
     */
    public void getDiamond(InviteFriend friend, int position){
        // A friend page load in progress also blocks the claim, and a tap made then is dropped,
        // not queued.
        if(isRefreshing){
            return;
        }
        isRefreshing = true;

        DataClient.getDiamond(
                friend.getUserId(),
                (result) -> {
                    isRefreshing = false;
                    if(null == getMvpView() || null == getMvpView().getContext()){
                        return;
                    }
                    // The friend's status is changed locally to 2 before the row at position is
                    // redrawn; no reload is made.
                    friend.setStatus(2);

                    // The total is updated only when inviteInfo has loaded. The reward is added
                    // to the shown total locally, e.g. 30 held plus praise 5 shows 35.
                    getMvpView().notityItem(friend, position);
                    if(null != inviteInfo){
                        inviteInfo.setDiamondNum(result.getPraise() + inviteInfo.getDiamondNum());
                        getMvpView().updateInviteInfo(inviteInfo);
                    }
                },
                (code, msg, e) -> {
                    isRefreshing = false;
                }
        );
    }

    /**
     * 显示分享邀请好友对话框
     */
    public void showShareInviteDialog(){
        // Nothing happens until getInviteInfo has succeeded, because the dialog needs the invite
        // URL.
        if(null == inviteInfo){
            return;
        }

        new CustomShareDialog.Builder(getMvpView().getContext())
                .setDescription(R.string.share_invite_text)
                .setShareInviteData(inviteInfo.getInviteUrl(), CustomShareDialog.Type.SHARE_INVITE)
                .show();
    }

    /**
     * 收取好友钻石
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDiamondEvent event){
        // Runs on the main thread, so the claim's state checks happen on the same thread as taps.
        getDiamond(event.getInviteFriend(), event.getPosition());
    }

    /**
     * 分享信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareInviteEvent event){
        // Routes a share choice from the dialog to shareInvite.
        shareInvite(event.getTarget());
    }

    /**
     * 分享到各平台
     */
    public void shareInvite(ShareUtils.ShareTarget target){

        // Returns quietly before the summary has loaded, since every target needs one of its URLs.
        if(null == inviteInfo){
            return;
        }

        String title = "";
        String content = "";
        String url = "";
        String imageUrl = "";
        switch(target){
            case WECHAT:
                title = getMvpView().getContext().getResources().getString(R.string.share_invite_wechat_title);
                content = getMvpView().getContext().getResources().getString(R.string.share_invite_wechat_content);
                url = inviteInfo.getWeixinUrl();
                imageUrl = inviteInfo.getAvatar();
                // An empty or missing avatar falls back to a bundled drawable for WECHAT.
                if(null == imageUrl || imageUrl.equals("")){
                    ShareUtils.getInstance().share(target, new ShareInfo(
                            title,
                            content,
                            url,
                            R.drawable.icon_share_invite_wechat,
                            false));
                }else{
                    ShareUtils.getInstance().share(target, new ShareInfo(
                            title,
                            content,
                            url,
                            imageUrl,
                            false));
                }
                break;
            case MOMENTS:
                title = getMvpView().getContext().getResources().getString(R.string.share_invite_moment_title);
                content = getMvpView().getContext().getResources().getString(R.string.share_invite_wechat_content);
                url = inviteInfo.getWeixinUrl();
                imageUrl = inviteInfo.getAvatar();
                // For MOMENTS the fallback is instead the current user's avatar from
                // KratosApplication.
                if(null == imageUrl || imageUrl.equals("")){
                    ShareUtils.getInstance().share(target, new ShareInfo(
                            title,
                            content,
                            url,
                            KratosApplication.getUserData().getAvatar(),
                            false));
                }else{
                    ShareUtils.getInstance().share(target, new ShareInfo(
                            title,
                            content,
                            url,
                            imageUrl,
                            false));
                }
                break;
            case WEIBO:
                title = getMvpView().getContext().getResources().getString(R.string.share_invite_wechat_title);
                content = getMvpView().getContext().getResources().getString(R.string.share_invite_weibo_content);
                // WEIBO, QQ, QZONE and SMS share the invite URL with the bundled drawable; only
                // the two WeChat cases use the weixin URL and avatar.
                url = inviteInfo.getInviteUrl();
                ShareUtils.getInstance().share(target, new ShareInfo(
                        title,
                        content,
                        url,
                        R.drawable.icon_share_invite_wechat,
                        false));
                break;
            case QQ:
                title = getMvpView().getContext().getResources().getString(R.string.share_invite_qq_title);
                content = getMvpView().getContext().getResources().getString(R.string.share_invite_qq_content);
                url = inviteInfo.getInviteUrl();
                ShareUtils.getInstance().share(target, new ShareInfo(
                        title,
                        content,
                        url,
                        R.drawable.icon_share_invite_wechat,
                        false));
                break;
            case QZONE:
                title = getMvpView().getContext().getResources().getString(R.string.share_invite_wechat_title);
                content = getMvpView().getContext().getResources().getString(R.string.share_invite_qzone_content);
                url = inviteInfo.getInviteUrl();
                ShareUtils.getInstance().share(target, new ShareInfo(
                        title,
                        content,
                        url,
                        R.drawable.icon_share_invite_wechat,
                        false));
                break;
            case SMS:
                title = getMvpView().getContext().getResources().getString(R.string.share_invite_wechat_title);
                // SMS uses the same title and content strings as QZONE.
                content = getMvpView().getContext().getResources().getString(R.string.share_invite_qzone_content);
                url = inviteInfo.getInviteUrl();
                ShareUtils.getInstance().share(target, new ShareInfo(
                        title,
                        content,
                        url,
                        R.drawable.icon_share_invite_wechat,
                        false));
                break;
        }

    }

    /**
     * This becomes true once a page shorter than PAGESIZE has arrived. A refresh that returns items
     * sets it back to false.
     */
    public boolean isNoMore() {
        return isNoMore;
    }

    public InviteRule getRules() {
        return rules;
    }
}
