/*
 * Shows one live theme's detail screen and handles buying it, applying it and gifting it to
 * another user. init reads the theme and its tab from the launching intent, fills the view and
 * registers with the event bus. detachView undoes that registration and closes any open purchase
 * dialog, so init must run before detachView. clickBuy either applies a theme the user already
 * owns or, after grade and balance checks, buys it directly or asks for confirmation first. When
 * the server reports success, the shared liveTheme, the view, the theme service and the local
 * Realm copy are updated, the Realm part on a background thread. clickPresent checks grade and
 * balance, then shows a follow list; the user picked there comes back as an event that opens a
 * chat carrying the theme.
 */
package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.BuyThemeResponse;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemePurchaseStatus;
import com.galvaro.jufun.data.api.response.LiveThemePurchaseType;
import com.galvaro.jufun.data.api.response.LiveThemeUseStatus;
import com.galvaro.jufun.data.api.response.UseThemeResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserAccount;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.BuyThemeEvent;
import com.galvaro.jufun.event.SendLiveThemeEvent;
import com.galvaro.jufun.event.SuccessPayEvent;
import com.galvaro.jufun.event.UseThemeEvent;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;
import com.galvaro.jufun.view.impl.LiveThemeDetailView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one theme for the life of the view; every action reads and changes the same liveTheme
 * instance.
 */
public class LiveThemeDetailActivityPresenter extends BasePresenter<LiveThemeDetailView> {

    /**
     * Last confirmation dialog shown, kept so detachView can dismiss it if it is still on screen
     * when the view goes away.
     */
    private AlertDialog alertDialog;
    /**
     * Tab the screen was opened from; falls back to CENTER when the extra is missing or empty.
     */
    private LiveThemeFragment.ThemeTabType themeTabType;

    private LiveTheme liveTheme;

    public void init(Intent intent) {
        // Precondition: the extra must hold a theme, because later methods dereference liveTheme
        // without checking for null.
        liveTheme = (LiveTheme) intent.getSerializableExtra("live_theme");
        String themeTabPageString = intent.getStringExtra("theme_tab_tape");
        // valueOf throws IllegalArgumentException if the extra is not exactly the name of a
        // ThemeTabType constant.
        themeTabType = TextUtils.isEmpty(themeTabPageString) ?
                LiveThemeFragment.ThemeTabType.CENTER : LiveThemeFragment.ThemeTabType.valueOf(themeTabPageString);

        getMvpView().showLiveThemeData(liveTheme);
        getMvpView().setButtonData(liveTheme);

        // Registered only after the view is filled, so bus events are handled only once the screen
        // shows data.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        // The field still holds the last dialog after the user closes it, so the dismiss happens
        // only while it is showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Closes the follow list and opens a chat with the chosen user for this theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendLiveThemeEvent sendLiveThemeEvent) {
        // Events can still arrive while no view is attached; the null check skips them then.
        if (getMvpView() != null) {
            // The follow list is closed before the network check, so it closes even when the chat
            // cannot open.
            getMvpView().removeFollowFragment();
            if (NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
                startChatDetailActivity(sendLiveThemeEvent.getUser(), liveTheme);
            } else {
                Toast.showShortToast(R.string.net_connect_error_title);
            }
        }
    }

    /**
     * Assumes the view is a BaseActivity; the cast throws for any other view.
     */
    private void startChatDetailActivity(User user, LiveTheme liveTheme) {
        ((BaseActivity) getMvpView()).getNavigator().navigateToChatDetailFromLiveTheme(getMvpView().getContext(), user, liveTheme);
    }

    public void clickBuy() {
        // An owned theme is applied only if it is not already in use; an owned theme already in
        // use does nothing. Example: not owned, unlock grade 5, user grade 3 gives the grade
        // toast; COIN price 100 with balance 80 gives the shortage toast, with 120 the confirm
        // dialog.
        if (liveTheme.isBuy()) {
            if (!liveTheme.isUsing()) {
                useTheme();
            }
        } else {
            User user = UserService.getInstance().getUser();
            if (user != null) {
                if (user.getGrade() < liveTheme.getUnlockGrade()) {
                    Toast.showShortToast(R.string.buy_theme_grade_shoat);
                    return;
                } else {
                    UserAccount userAccount = UserService.getInstance().getUserAccount();
                    // Without a cached account no balance check is possible, so the dialog is
                    // shown and the server decides.
                    if (userAccount != null) {
                        switch (liveTheme.getPurchaseType()) {
                            // Free themes are bought at once, with no confirmation.
                            case FREE:
                                buyTheme();
                                break;
                            case DIAMOND:
                                // A diamond shortage shows the same string resource as a coin
                                // shortage.
                                if (userAccount.getDiamondCurrNum() < liveTheme.getPrice()) {
                                    Toast.showShortToast(R.string.buy_theme_coin_shoat);
                                    return;
                                } else {
                                    showBuyThemAlert();
                                }
                                break;
                            case COIN:
                                if (userAccount.getGameCoinCurrNum() < liveTheme.getPrice()) {
                                    Toast.showShortToast(R.string.buy_theme_coin_shoat);
                                    return;
                                } else {
                                    showBuyThemAlert();
                                }
                                break;
                        }
                    } else {
                        showBuyThemAlert();
                    }
                }
            } else {
                // With no cached user, grade and balance are not checked at all.
                switch (liveTheme.getPurchaseType()) {
                    case FREE:
                        buyTheme();
                        break;
                    default:
                        showBuyThemAlert();
                }
            }
        }
    }

    private void useTheme() {
        DataClient.useTheme(liveTheme.getId(),
                response -> updateUseTheme(response),
                (errorTYpe, msg, response) -> {
                    // A null error type shows nothing; SERVER_FAILED always shows a toast, with a
                    // generic text if the message is empty, and other types show one only if a
                    // message came back.
                    if (errorTYpe != null) {
                        switch (errorTYpe) {
                            case SERVER_FAILED:
                                if (TextUtils.isEmpty(msg)) {
                                    Toast.showShortToast(R.string.use_theme_error);
                                } else {
                                    Toast.showShortToast(msg);
                                }
                                break;
                            default:
                                if (!TextUtils.isEmpty(msg)) {
                                    Toast.showShortToast(msg);
                                }
                        }
                    }
                });
    }

    /**
     * Success path of useTheme; updates the service first, then the view, then the stored copy.
     */
    final void updateUseTheme(UseThemeResponse useThemeResponse) {
        Toast.showShortToast(R.string.use_theme_suss_toast);
        // A null response makes the service fall back to its default theme instead of a specific
        // one.
        if (useThemeResponse == null) {
            LiveThemeService.getInstance().updateThemeUseDefault();
        } else {
            LiveThemeService.getInstance().updateThemeUse(new UseThemeEvent(useThemeResponse));
        }

        // With no view attached, the in-memory theme keeps its old use status.
        if (getMvpView() != null) {
            liveTheme.setUserStatus(LiveThemeUseStatus.USING.getCode());
            getMvpView().setButtonData(liveTheme);
        }

        // The pool thread opens its own Realm instance, because Realm instances are tied to one
        // thread, and closes it after the commit.
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
//            reset every theme currently marked as in use
            RealmResults<RealmLiveTheme> useThemes = realm.where(RealmLiveTheme.class).
                    equalTo("userStatus", LiveThemeUseStatus.USING.getCode()).findAll();
            // Clearing every USING row before marking the new one, in one transaction, leaves at
            // most one stored theme marked as in use.
            Stream.of(useThemes).forEach((value) -> value.setUserStatus(LiveThemeUseStatus.NONE.getCode()));
//            use new theme data
            RealmLiveTheme realmLiveTheme = realm.where(RealmLiveTheme.class).
                    equalTo("id", useThemeResponse != null ? useThemeResponse.getId() : 0).findFirst();
            if (realmLiveTheme != null) {
                realmLiveTheme.setUserStatus(LiveThemeUseStatus.USING.getCode());
            }
            realm.commitTransaction();
            realm.close();
        });
    }

    private void buyTheme() {
        DataClient.buyTheme(liveTheme.getId(), liveTheme.getPurchaseType(),
                response -> updateBuyTheme(response),
                (errorTYpe, msg, response) -> {
                    // Only the two shortage types have default texts; other types show a toast
                    // only if the server sent a message.
                    switch (errorTYpe) {
                        case GAME_LACK:
                            if (TextUtils.isEmpty(msg)) {
                                Toast.showShortToast(R.string.coin_shoat_buy_theme_error);
                            } else {
                                Toast.showShortToast(msg);
                            }
                            break;
                        case BLACK_DIM_SHOAT:
                            if (TextUtils.isEmpty(msg)) {
                                Toast.showShortToast(R.string.dim_shoat_buy_theme_error);
                            } else {
                                Toast.showShortToast(msg);
                            }
                            break;
                        default:
                            if (!TextUtils.isEmpty(msg)) {
                                Toast.showShortToast(msg);
                            }
                    }
                });
    }

    /**
     * Success path of buyTheme; the view and in-memory theme show the purchase before the
     * background work runs.
     */
    final void updateBuyTheme(BuyThemeResponse buyThemeResponse) {
        Toast.showShortToast(R.string.buy_theme_suss_toast);
        LiveThemeService.getInstance().updateThemeBuy(new BuyThemeEvent(buyThemeResponse));

        if (getMvpView() != null) {
            liveTheme.setUserPurchaseStatus(LiveThemePurchaseStatus.BUY.getCode());
            getMvpView().setButtonData(liveTheme);
        }

        ThreadPool.execute(() -> {
            // The balance is deducted on the pool thread, and changeCoin then queues a further
            // task to persist it.
            changeCoin(buyThemeResponse, liveTheme);
            //after buy success,change theme payment type to BUY
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // The row is looked up by the id in the response, not by liveTheme's id.
            RealmLiveTheme realmLiveTheme = realm.where(RealmLiveTheme.class).equalTo("id", buyThemeResponse.getId()).findFirst();
            if (realmLiveTheme != null) {
                realmLiveTheme.setType(LiveThemePurchaseStatus.BUY.getCode());
            }

            realm.commitTransaction();
            realm.close();
        });
    }

    private void changeCoin(BuyThemeResponse buyThemeResponse, LiveTheme liveTheme) {
//        deduct the price from the cached user account, if there is one
        UserDetailInfo currentUserDetailInfo = UserService.getInstance().getUserDetailInfo();
        if (currentUserDetailInfo != null) {
            switch (liveTheme.getPurchaseType()) {
                case DIAMOND:
                    currentUserDetailInfo.getUserAccount().setDiamondCurrNum(currentUserDetailInfo.getUserAccount().getDiamondCurrNum() - buyThemeResponse.getDiamondNum());
                    ThreadPool.execute(() -> Config.saveUserDetail(currentUserDetailInfo));
                    break;
                case COIN:
                    currentUserDetailInfo.getUserAccount().setGameCoinCurrNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum() - buyThemeResponse.getGameCoinNum());
                    ThreadPool.execute(() -> Config.saveUserDetail(currentUserDetailInfo));
                    break;
            }
        }
        // Posted even when no cached info exists, and from the pool thread, not the main thread.
        EventBus.getDefault().post(new SuccessPayEvent());
    }

    /**
     * Name aside, this starts the gift flow, not a purchase.
     */
    public void clickPresent() {
        sendLiveTheme();
    }


    private void showBuyThemAlert() {
        // The title stays empty for types other than DIAMOND and COIN; clickBuy buys FREE themes
        // without reaching this dialog.
        String title = "";
        switch (liveTheme.getPurchaseType()) {
            case DIAMOND:
                // The resource string is formatted with the price first and the theme name second.
                title = String.format(getMvpView().getContext().getString(R.string.buy_theme_dimd_alert_title), String.valueOf(liveTheme.getPrice()), liveTheme.getName());
                break;
            case COIN:
                title = String.format(getMvpView().getContext().getString(R.string.buy_theme_coin_alert_title), String.valueOf(liveTheme.getPrice()), liveTheme.getName());
                break;
        }

        // Stored in the field so detachView can dismiss it; confirming calls buyTheme again,
        // without a new balance check.
        alertDialog = new AlertDialog.Builder(getMvpView().getContext()).setCancelable(true).
                setTitle(title).setPositiveButton(getMvpView().getContext().getString(R.string.confirm)
                , (dialog, which) -> {
                    dialog.dismiss();
                    buyTheme();
                }).setNegativeButton(getMvpView().getContext().getString(R.string.cancel)
                        , (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
    }

    private void sendLiveTheme() {
        if (NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
            // The grade comes from the application-level user data, not from UserService, and is
            // read without a null check.
            User user = KratosApplication.getUserData();
            int grade = user.getGrade();
            if (liveTheme.getUnlockGrade() > grade) {
                Toast.showShortToast(R.string.grade_lack);
                return;
            }
            // Only COIN and DIAMOND themes lead anywhere; for any other type nothing happens. The
            // balance must be strictly greater than the price: price 100 with balance 100 shows
            // the toast.
            if (liveTheme.getPurchaseType() == LiveThemePurchaseType.COIN) {
                if (UserService.getInstance().getUserDetailInfo().getUserAccount().getGameCoinCurrNum() > liveTheme.getPrice()) {
                    // The user chosen in this list comes back as a SendLiveThemeEvent, handled by
                    // onEventMainThread.
                    getMvpView().showFollowFragment();
                } else {
                    Toast.showShortToast(R.string.balance_not_enough);
                }
            } else if (liveTheme.getPurchaseType() == LiveThemePurchaseType.DIAMOND) {
                // The diamond branch compares the blue diamond balance with the price.
                if (UserService.getInstance().getUserDetailInfo().getUserAccount().getBlueDiamondCurrNum() > liveTheme.getPrice()) {
                    getMvpView().showFollowFragment();
                } else {
                    Toast.showShortToast(R.string.balance_not_enough);
                }
            }
        } else {
            Toast.showShortToast(R.string.net_connect_error_title);
        }
    }
}
