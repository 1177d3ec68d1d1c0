/*
 * Loads and shows the gain-and-gift screen's data: pay options, account balances, currency
 * packages, grades and privileges, each fetched through DataClient and pushed to the attached
 * GainAndGiftView. It also runs coin and diamond exchanges, third-party payments and redeem codes.
 * Several loaders first show a cached copy from Config or KratosApplication and then replace it
 * with the server answer. The Context saved by init is reused by the analytics calls in later
 * purchase callbacks, so init has to run before any purchase. Payment results arrive as
 * WechatPayEvent on the EventBus, subscribed between attachView and detachView, and pay stores
 * count and id so that handler can report them.
 */
package com.galvaro.jufun.presenter;

import android.content.Context;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.ConfigItem;
import com.galvaro.jufun.data.api.response.ConfigType;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.api.response.UserPrivilege;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.WechatPayEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.PayUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.customDialog.CustomAlertDialog;
import com.galvaro.jufun.view.impl.GainAndGiftView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter bound to a GainAndGiftView through BasePresenter; getMvpView() returns null while no
 * view is attached, which is why every callback checks it before touching the view.
 */
public class GainAndGiftFragmentPresenter extends BasePresenter<GainAndGiftView> {

    /**
     * Set by init and passed to EventUtils in purchase and payment callbacks, and to getString in
     * the buy type 1 failure toast; it stays null until init has run.
     */
    private Context context;
    /**
     * Amount from the last pay call, reported as the amount when a third-party payment succeeds.
     */
    private int count;
    /**
     * Id from the last pay call; 0 sends payment analytics to the diamond events, any other value
     * to the coin events.
     */
    private int id;

    /**
     * Pages 1 and 2 need the pay configuration first. On success the pay view is built and then
     * init runs. On failure init still runs, so balances and currencies load without pay options.
     * Other page codes go straight to init. If the view is gone when the configs arrive, init is
     * skipped.
     */
    public void initData(int pageCode, int cashOrDiamond, Context context) {
        if (pageCode == 1 || pageCode == 2) {
            DataClient.getPayConfig(context, payConfigs -> {
                if (getMvpView() != null) {
                    getMvpView().initPayView(payConfigs);
                    init(cashOrDiamond, context);
                }
            }, (code, msg, error) -> init(cashOrDiamond, context));
        } else {
            init(cashOrDiamond, context);
        }
    }

    //初始化数据
    public void init(int cashOrDiamond, Context context) {
        // The context is stored before any request starts because the purchase and payment
        // callbacks read it for analytics.
        this.context = context;
        initAccounts();
        getCurrency(cashOrDiamond);
    }

    //获取现有的数据
    public void initAccounts() {
        //读取上次缓存的账户信息
        UserDetailInfo detail = Config.getUserDetail();
        // The cached account is shown at once so the screen has balances while the request below
        // is in flight. The fresh account then calls init on the view a second time, replacing it.
        if (detail != null && detail.getUserAccount() != null) {
            if (getMvpView() != null) {
                getMvpView().init(detail.getUserAccount());
            }
        }
        //更新账户信息
        DataClient.getUseAccount(account -> {
            if (getMvpView() != null) {
                getMvpView().init(account);
            }
        }, (code, msg, error) -> { });
    }

    //更新现有的数据
    public void updateAccounts() {
        // Unlike initAccounts this skips the cache and hands the fresh account to
        // changeUserAccount. The success paths of the exchanges, payments and redeem call it to
        // refresh the shown balances.
        DataClient.getUseAccount(account -> {
            if (getMvpView() != null) {
                getMvpView().changeUserAccount(account);
            }
        }, (code, msg, error) -> { });
    }

    //获取货币数据
    public void getCurrency(int cashOrDiamond) {
        // The currencies for the given cash-or-diamond kind are copied into a new list before
        // reaching the view. Any exception thrown while the view builds from them is printed and
        // not propagated.
        DataClient.getCurrency(cashOrDiamond, 2, list -> {
            if (getMvpView() != null) {
                try {
                    List<Currency> tempList = new ArrayList<>();
                    Stream.of(list).forEach(data -> tempList.add(data));
                    getMvpView().initMainView(tempList, cashOrDiamond);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, (code, msg, error) -> { });
    }

    //获取贵族数据
    public void getGrade() {
        //读取上次缓存
        List<UserGrade> grades = KratosApplication.getUserGrades();
        // Cached grades are passed with false and server grades with true, so the view can tell a
        // stale list from a fresh one.
        if (grades != null && getMvpView() != null) {
            getMvpView().initGrade(grades, false);
        }

        //获取服务器最新数据
        DataClient.getGrade(userGrades -> {
            // Server grades go both to persistent Config and to the in-memory KratosApplication
            // copy, so the next call's cache read finds them.
            Config.saveUserGradeList(userGrades);
            KratosApplication.setUserGrades(userGrades);
            if (getMvpView() != null) {
                getMvpView().initGrade(userGrades, true);
            }
        }, (code, msg, error) -> { });
    }

    //获取特权信息
    public void getUserPrivileges() {
        //从本地获取数据并清除new标记
        List<UserPrivilege> privileges = Config.getUserPrivilegeList();
        // The stored privileges have their new flag cleared before display. Only this in-memory
        // list is changed; nothing here writes it back to Config.
        if (privileges != null && privileges.size() > 0) {
            for (int i = 0; i < privileges.size(); i++) {
                privileges.get(i).setNewPrivilege(false);
            }
        }
        if (privileges != null && getMvpView() != null) {
            getMvpView().userPrivilegesResponse(privileges);
        }

        //从服务器获取特权信息
        DataClient.getUserPrivileges(userPrivileges -> {
            // A null or empty server list is neither saved nor shown, so the local list stays on
            // screen.
            if (userPrivileges != null && userPrivileges.size() > 0) {
                Config.saveUserPrivilegeList(userPrivileges);
                if (getMvpView() != null) {
                    getMvpView().userPrivilegesResponse(userPrivileges);
                }
            }
        }, (code, errorMsg, error) -> { });
    }

    //充值游戏币
    public void diamondPayForCoin(List<Currency> currencyList, int type) {
        // type is an index into currencyList; an index past the end or a null entry makes the
        // method return without a request.
        if (currencyList != null && currencyList.size() > type) {
            Currency item = currencyList.get(type);
            if (item == null) {
                return;
            }
            // This analytics map is filled only inside the callbacks: source and spent amount on
            // success, just the failure reason on failure.
            final HashMap<String, String> map = new HashMap<>();
            DataClient.getDiamondPay(item.getId(), payInfoResponse -> {
                updateAccounts();
                map.put("来源", "从游戏币兑换");
                map.put("金额", item.getSpendCount() + "");
                EventUtils.getInstance().setBuy_coin_success_diamond(context, map);
                if (getMvpView() != null) {
                    Toast.makeText(getMvpView().getContext(), R.string.diamond_pay_for_coin_success, android.widget.Toast.LENGTH_SHORT).show();
                }
            }, (code, s, error) -> {
                map.clear();
                // BLUE_DIM_SHOAT gets the not-enough toast and the "insufficient game coins"
                // reason. Every other error code is reported as a generic purchase failure.
                if (code == DataClient.Code.BLUE_DIM_SHOAT) {
                    map.put("失败原因", "游戏币不足");
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.diamond_not_enough, android.widget.Toast.LENGTH_SHORT).show();
                    }
                } else {
                    map.put("失败原因", "购买失败");
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.diamond_pay_for_coin_failed, android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
                EventUtils.getInstance().setBuy_coin_fail_diamond(context, map);
            });
        }
    }

    //美票兑换美钻
    public void blackDiamondPay(List<Currency> currencyList, int type) {
        // Same index guard as diamondPayForCoin, but here source and amount are put into the map
        // before the request. The success report carries them, while the failure path clears them
        // first and keeps only the reason.
        if (currencyList == null || type >= currencyList.size() || currencyList.get(type) == null) {
            return;
        }
        final HashMap<String, String> map = new HashMap<>();

        map.put("来源", "从美票兑换");
        map.put("金额", currencyList.get(type).getSpendCount() + "");
        DataClient.getDiamondPayForDiamond(currencyList.get(type).getId(), payInfoResponse -> {
            updateAccounts();
            EventUtils.getInstance().setBuy_diamond_success_meipiao(context, map);
            if (getMvpView() != null) {
                Toast.makeText(getMvpView().getContext(), R.string.diamond_pay_for_coin_success, android.widget.Toast.LENGTH_SHORT).show();
            }
        }, (code, s, error) -> {
            map.clear();
            // BLACK_DIM_SHOAT selects the not-enough toast and reason; every other code falls back
            // to the generic failure toast and reason.
            if (code == DataClient.Code.BLACK_DIM_SHOAT) {
                if (getMvpView() != null) {
                    Toast.makeText(getMvpView().getContext(), R.string.black_diamond_not_enough, android.widget.Toast.LENGTH_SHORT).show();
                }
                map.put("失败原因", "美票不足");
            } else {
                if (getMvpView() != null) {
                    Toast.makeText(getMvpView().getContext(), R.string.diamond_pay_for_coin_failed, android.widget.Toast.LENGTH_SHORT).show();
                }
                map.put("失败原因", "购买失败");
            }
            EventUtils.getInstance().setBuy_diamond_fail_meipiao(context, map);
        });
    }

    /**
     * 发起三方支付
     *
     * @param buyType 0：微信   1：支付宝
     */
    public void pay(int virtualCurrencyTypeId, int id, int count, int buyType) {
        // count and id are kept in fields because the payment result arrives later as an event
        // that carries neither of them.
        this.count = count;
        this.id = id;
        if (getMvpView() != null) {
            // buyType 0 and 1 start the two payment flows. Any other value, or a missing view,
            // starts no payment, yet count and id have already been overwritten.
            if (buyType == 0) {
                PayUtils.wechatPayForDiamond(getMvpView().getContext(), virtualCurrencyTypeId);
            } else if (buyType == 1) {
                PayUtils.aliPayForDiamod(getMvpView().getContext(), virtualCurrencyTypeId);
            }
        }

    }

    //返回支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatPayEvent wechatPayEvent) {
        // Runs on the main thread for each payment event. One map is shared by the branches and
        // cleared before each report.
        final HashMap<String, String> map = new HashMap<>();

        // 微信计费渠道
        if (wechatPayEvent.getBuyType() == 0) {
            // For buy type 0, code 0 is success, -1 failure, -2 user cancel and 100 a withdraw
            // success. -2 only shows a toast and sends no report, and any other code does nothing.
            switch (wechatPayEvent.getErrorCode()) {
                case 0:
                    map.clear();
                    map.put("金额", count + "");
                    // id 0 reports a diamond purchase and any other id a coin purchase, using the
                    // id saved by the last pay call.
                    if (id == 0) {
                        EventUtils.getInstance().setBuy_diamond_success_wechat(context, map);
                    } else {
                        EventUtils.getInstance().setBuy_coin_success_wechat(context, map);
                    }
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.payment_success, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    updateAccounts();
                    break;
                case -1:
                    map.clear();
                    map.put("失败原因", "支付失败 code=" + wechatPayEvent.getErrorCode());
                    if (id == 0) {
                        EventUtils.getInstance().setBuy_diamond_fail_wechat(context, map);
                    } else {
                        EventUtils.getInstance().setBuy_coin_fail_wechat(context, map);
                    }
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.payment_failed, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
                case -2:
                    map.clear();
                    map.put("失败原因", "用户取消 code=" + wechatPayEvent.getErrorCode());
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.user_cancel, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Code 100 shows the withdraw-success toast and refreshes balances without any
                // analytics report.
                case 100:
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.withdraw_success, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    updateAccounts();
                    break;
            }
            // 支付宝计费渠道
        } else if (wechatPayEvent.getBuyType() == 1) {
            // For buy type 1 only 9000 is success and every other code goes to default. Both
            // outcomes report through the same analytics events as buy type 0.
            switch (wechatPayEvent.getErrorCode()) {
                case 9000:
                    map.clear();
                    map.put("金额", count + "");
                    if (id == 0) {
                        EventUtils.getInstance().setBuy_diamond_success_wechat(context, map);
                    } else {
                        EventUtils.getInstance().setBuy_coin_success_wechat(context, map);
                    }
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.payment_success, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    updateAccounts();
                    break;
                default:
                    // Table from result code to the text used as the analytics failure reason. A
                    // code missing from the table makes get return null, and the concatenation
                    // below then appends "null". For example 6001 gives the user-cancel text.
                    HashMap<String, String> sResultStatus = new HashMap<>();
                    sResultStatus.put("9000", "操作成功");
                    sResultStatus.put("4000", "系统异常");
                    sResultStatus.put("4001", "数据格式不正确");
                    sResultStatus.put("4003", "该用户绑定的支付宝账户被冻结或不允许支付");
                    sResultStatus.put("4004", "该用户已解除绑定");
                    sResultStatus.put("4005", "绑定失败或没有绑定");
                    sResultStatus.put("4006", "订单支付失败");
                    sResultStatus.put("4010", "重新绑定账户");
                    sResultStatus.put("6000", "支付服务正在进行升级操作");
                    sResultStatus.put("6001", "用户中途取消支付操作");
                    sResultStatus.put("7001", "网页支付失败");

                    map.clear();
                    map.put("失败原因", "支付失败 失败原因=" + sResultStatus.get(String.valueOf(wechatPayEvent.getErrorCode())));
                    if (id == 0) {
                        EventUtils.getInstance().setBuy_diamond_fail_wechat(context, map);
                    } else {
                        EventUtils.getInstance().setBuy_coin_fail_wechat(context, map);
                    }
                    if (getMvpView() != null) {
                        // 6001 shows the cancel message and every other non-success code the
                        // generic failure message. The strings are read through the stored
                        // context, not the view's.
                        Toast.makeText(getMvpView().getContext(), wechatPayEvent.getErrorCode() == 6001 ? context.getString(R.string.user_cancel)
                                : context.getString(R.string.payment_failed), android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void attachView(GainAndGiftView mvpView) {
        super.attachView(mvpView);
        // Paired with the unregister in detachView; without this registration onEventMainThread
        // receives no payment results.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Unregisters before the view is detached so no further payment events reach this
        // presenter once its view is removed.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    //美票兑换游戏币
    public void blackPayForCoin(List<Currency> currencyList, int type) {
        final HashMap<String, String> map = new HashMap<>();
        // Same guard as the other exchanges; the map built above goes unused when the method
        // returns here.
        if (currencyList == null || currencyList.size() <= type || currencyList.get(type) == null) {
            return;
        }

        // Source and amount are read from currencyList inside the success callback, so they
        // reflect that list's contents when the response arrives.
        DataClient.getBlackPay(currencyList.get(type).getId(), payInfoResponse -> {
            updateAccounts();
            map.put("来源", "从美票兑换");
            map.put("金额", currencyList.get(type).getSpendCount() + "");
            EventUtils.getInstance().setBuy_coin_success_meipiao(context, map);
            if (getMvpView() != null) {
                Toast.makeText(getMvpView().getContext(), R.string.diamond_pay_for_coin_success, android.widget.Toast.LENGTH_SHORT).show();
            }
        }, (code, s, error) -> {
            map.clear();
            // BLACK_DIM_SHOAT selects the not-enough toast and reason; any other code is reported
            // as a generic purchase failure.
            if (code == DataClient.Code.BLACK_DIM_SHOAT) {
                map.put("失败原因", "美票不足");
                if (getMvpView() != null) {
                    Toast.makeText(getMvpView().getContext(), R.string.black_diamond_not_enough, android.widget.Toast.LENGTH_SHORT).show();
                }
            } else {
                map.put("失败原因", "购买失败");
                if (getMvpView() != null) {
                    Toast.makeText(getMvpView().getContext(), R.string.diamond_pay_for_coin_failed, android.widget.Toast.LENGTH_SHORT).show();
                }
            }
            EventUtils.getInstance().setBuy_coin_fail_meipiao(context, map);
        });
    }

    /**
     * Fetches the server configs, saves the whole list to Config, and opens the value of the first
     * ENCHASHMENT entry in a web view. With no such entry, or no view, nothing opens. The view's
     * context is cast to BaseActivity to reach its navigator, so the view has to live in a
     * BaseActivity. No error callback is passed.
     */
    public void myEnchashment() {
        DataClient.getConfigs(list -> {
            Config.saveServerConfig(list);
            ConfigItem item = Stream.of(list).filter(value -> value.getType() == ConfigType.ENCHASHMENT.getCode()).findFirst().orElseGet(() -> null);
            if (getMvpView() != null && item != null) {
                String url = item.getValue();
                String title = KratosApplication.getAppContext().getString(R.string.my_enchashment);
                ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToWebView(getMvpView().getContext(), title, url);
            }
        }, null);
    }

    public void processRedeem(String redeemCode) {
        // On success the balances refresh and a dialog shows the redeemed item's picture, title
        // and content with a single got-it button.
        DataClient.getRedeem(redeemCode, redeem -> {
            updateAccounts();
            if(getMvpView() != null) {
                new CustomAlertDialog.Builder(getMvpView().getContext())
                        .setUri(redeem.getPicUrl())
                        .setTitle(redeem.getTitle())
                        .setDescription(redeem.getContent())
                        .setNegativeButton(R.string.got_it,null)
                        .setBtnNegativeBackground(R.drawable.main_pink_rectangle_bottom)
                        .setBackground(R.drawable.rectangle_blur_white_shape)
                        .setTitleTextColor(R.color.opacity_9_black)
                        .setDesColor(R.color.opacity_5_black)
                        .setImgWidth(235)
                        .setImgHeight(150)
                        .setContainerHeight(300)
                        .show();
            }
        }, (codeError, msg, error) -> {

            // Each known redeem error code maps to its own string. Any other code leaves the
            // message empty, and the empty toast is still shown.
            String message = "";
            if(getMvpView() != null) {
                if (codeError == DataClient.Code.REDEEM_ERROR) {
                    message = KratosApplication.getAppContext().getResources().getString(R.string.redeem_error);
                } else if (codeError == DataClient.Code.REDEEM_USED) {
                    message = KratosApplication.getAppContext().getResources().getString(R.string.redeem_used);
                } else if (codeError == DataClient.Code.REDEEM_USER_ATTENDED) {
                    message = KratosApplication.getAppContext().getResources().getString(R.string.redeem_user_attended);
                } else if (codeError == DataClient.Code.REDEEM_OVER) {
                    message = KratosApplication.getAppContext().getResources().getString(R.string.redeem_over);
                }
                Toast.showShortToast(message);
            }
        });
    }
}
