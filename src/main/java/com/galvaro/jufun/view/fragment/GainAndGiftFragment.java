/*
 * Builds one of five account screens: cash income, diamond purchase, coin purchase, level and
 * privileges, or redeem code. The integer page code in the fragment arguments picks the screen.
 * onCreateView inflates the layout for that code, injects the presenter and asks it for account,
 * price and grade data, registers with EventBus, then attaches click handlers for the same code.
 * The presenter answers through the GainAndGiftView callbacks (init, initMainView, initPayView,
 * initGrade and others), which fill the views built earlier. cashOrDiamond holds the payment mode
 * currently selected and is also the key into the adapter's price lists, while buyType holds the
 * chosen payment channel.
 */
package com.galvaro.jufun.view.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.response.ParamResponse;
import com.galvaro.jufun.data.api.response.PayConfig;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserAccount;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.api.response.UserPrivilege;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.di.components.DaggerGainAndGiftFragmentComponent;
import com.galvaro.jufun.di.modules.GainAndGiftFragmentModule;
import com.galvaro.jufun.event.HasUpGradeEvent;
import com.galvaro.jufun.event.PreBindResultEvent;
import com.galvaro.jufun.event.SuccessPayEvent;
import com.galvaro.jufun.presenter.GainAndGiftFragmentPresenter;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.PreBindActivity;
import com.galvaro.jufun.view.adapter.PayContentAdapter;
import com.galvaro.jufun.view.adapter.PrivilegeAdapter;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.UnderlinePageIndicator;
import com.galvaro.jufun.view.impl.GainAndGiftView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function：获得与赠送界面
 */
public class GainAndGiftFragment extends BaseFragment implements GainAndGiftView {

    /**
     * Bundle key for the page code; getCallingFragment writes it and onCreate reads it.
     */
    private static final String REQUEST_PAGE_CODE = "requestPageCode";

    /**
     * Optional boolean argument read in changeUserAccount; when true the host activity is closed
     * after an account update. getCallingFragment does not set it, so a caller that wants it must
     * add it to the arguments itself.
     */
    public static final String REQUEST_IS_TEMP_PAGE = "request_is_temp_page";
    @BindView(R.id.back_icon)
    ImageView backIcon;

    //获取收入
    public static final int INCOME = 0;

    //获取钻石
    public static final int DIAMOND = 1;

    //获取币
    public static final int CURRENCY = 2;

    //获取等级
    public static final int LEVEL = 3;

    //兑换码
    public static final int REDEEM = 4;

    //支付相关变量
    public static final int WEIXINBUY = 0;
    public static final int ALIBUY = 1;
    /**
     * Channel passed to the presenter's pay call. addBuyView forces it to the only enabled
     * channel, and tapping a channel view sets it.
     */
    private int buyType = WEIXINBUY;


    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarRecordTitle;


    /**
     * One of INCOME to REDEEM. It chooses the layout, the presenter requests, the listeners and
     * the header title, and it is fixed once onCreate has run.
     */
    private int pageCode;

    private Unbinder unbinder;

    //收入
    private TextView incomeNum;

    //vp 相关
    private ViewPager mViewPager;

    //pay
    private KratosTextView cashToBuyText;
    private ImageView cashToBuyImage;


    /**
     * Created only on the diamond and coin pages by initViewPage and null on the others, which is
     * why the pay handlers check it before reading the selection.
     */
    private PayContentAdapter mPayContentAdapter;

    /**
     * Holds whichever layout initView inflated; every later findViewById goes through it, so
     * initView has to run before anything else touches views.
     */
    private View rootView = null;

    //兑换
    private KratosEditText redeemEditText;

    private PrivilegeAdapter privilegeAdapter;

    //现金/钻石/币
    private int cashOrDiamond = CURRENCY;
    /**
     * Filled by the Dagger injection in initViewData, so it is null until that call; the click
     * lambdas only dereference it when they run.
     */
    @Inject
    GainAndGiftFragmentPresenter gainAndGiftFragmentPresenter;
    private User user;
    //等级
    private KratosTextView levelDes;
    //微信购买
    private boolean isWeixinBuy;
    //支付宝
    private boolean isaliBuy;

    /**
     * Set once the presenter delivers the pay configuration. Until then invisibleBuyView does
     * nothing, so page changes made before that data arrives leave pay_content as the layout
     * defines it.
     */
    private boolean isInitPayView;


    /**
     * Score and grade copied from the account by init on the level page, then pushed into the
     * privilege adapter by initGrade; if initGrade runs first they are still 0.
     */
    private int gradeRate;
    private int grade;
    /**
     * Withdrawable amount taken from the account on the income page; wechatWithdraw rejects
     * anything below 1.
     */
    private float todayWithdraw;
    private TextView mTxtPayTips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment falls back to the level page.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageCode = bundle.getInt(REQUEST_PAGE_CODE);
        } else {
            pageCode = LEVEL;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initView creates rootView and binds the ButterKnife fields, initViewData
        // injects the presenter and starts the requests whose callbacks fill those views, and
        // addListener needs both the views and the presenter.
        initView(inflater, container);
        initViewData();
        // Paired with the unregister in onDestroyView, so the subscription lives as long as this
        // view.
        EventBus.getDefault().register(this);
        addListener();
        return rootView;
    }

    private void initView(LayoutInflater inflater, ViewGroup container) {
        switch (pageCode) {
            case INCOME://获取现金
                initIncomeViewData(inflater, container);
                break;
            case DIAMOND://获取钻石
                initDiamondViewData(inflater, container);
                break;
            case CURRENCY: //获取币
                initCurrencyViewData(inflater, container);
                break;
            case LEVEL://我的等级
                initLevelViewData(inflater, container);
                break;
            case REDEEM://兑换码
                initRedeemViewData(inflater, container);
                break;
        }
        // Binding happens after the switch so that backIcon and headerBarTitle are looked up in
        // the layout chosen for this page.
        unbinder = ButterKnife.bind(this, rootView);
        setHeaderBarTitle();
    }

    /**
     * 获取现金
     */
    private void initIncomeViewData(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.income_view, container, false);
        incomeNum = (TextView) rootView.findViewById(R.id.income_num);
    }

    /**
     * 钻石
     */
    private void initDiamondViewData(LayoutInflater inflater, ViewGroup container) {
        // Diamond page: two pager pages (cash and black diamond), with the underline indicator
        // linked to the pager because the final argument is 1, not 2.
        rootView = inflater.inflate(R.layout.gain_and_gift_view, container, false);
        incomeNum = (TextView) rootView.findViewById(R.id.income_num);
        TextView blueToBuyText = (TextView) rootView.findViewById(R.id.blue_to_buy_text);
        blueToBuyText.setText(R.string.balck_diamond_to_buy);
        ImageView blueToBuyImage = (ImageView) rootView.findViewById(R.id.blue_to_buy_image);
        blueToBuyImage.setImageResource(R.drawable.dollar_dark_normal);
        initViewPage(2, (UnderlinePageIndicator) rootView.findViewById(R.id.indicator), 1);
    }

    /**
     * 币
     */
    private void initCurrencyViewData(LayoutInflater inflater, ViewGroup container) {
        // Coin page: a single pager page, with the black-diamond switch and indicator hidden; the
        // tip line is filled later by doParamInfo.
        rootView = inflater.inflate(R.layout.gain_and_gift_view, container, false);
        incomeNum = (TextView) rootView.findViewById(R.id.income_num);
        mTxtPayTips = (TextView) rootView.findViewById(R.id.pay_tips);
        rootView.findViewById(R.id.buy_black_diamond).setVisibility(View.GONE);
        rootView.findViewById(R.id.indicator).setVisibility(View.GONE);
        initViewPage(1, (UnderlinePageIndicator) rootView.findViewById(R.id.indicator), 2);
        doParamInfo();
    }

    // 请求服务器获取提示
    private void doParamInfo() {
        // Only a success handler is supplied. Until a response arrives the tip view keeps its
        // layout visibility; afterwards it shows "提示: " followed by the server text, or is hidden
        // when that text is empty.
        DataClient.getParamInfo(new DataSuccessCallback(){
            @Override
            public void success(Object response) {
                ParamResponse paramResponse = (ParamResponse) response;
                if (!TextUtils.isEmpty(paramResponse.getXywParam())) {
                    mTxtPayTips.setVisibility(View.VISIBLE);
                    mTxtPayTips.setText("提示: " + paramResponse.getXywParam());
                } else {
                    mTxtPayTips.setVisibility(View.GONE);
                }
            }
        },null);
    }

    /**
     * 我的等级
     */
    private void initLevelViewData(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.my_level, container, false);

        TextView title = (TextView) rootView.findViewById(R.id.header_bar_title_text);
        title.setText(getString(R.string.my_level));

        levelDes = (KratosTextView) rootView.findViewById(R.id.level_des);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_level);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        privilegeAdapter = new PrivilegeAdapter(getActivity());
        recyclerView.setAdapter(privilegeAdapter);
        //红点消动画
        EventBus.getDefault().post(new HasUpGradeEvent(false));
    }

    /**
     * 兑换码
     */
    private void initRedeemViewData(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.redeem, container, false);

        redeemEditText = (KratosEditText) rootView.findViewById(R.id.edit);

        TextView title = (TextView) rootView.findViewById(R.id.header_bar_title_text);
        title.setText(getString(R.string.redeem));
    }


    private void initViewData() {

        DaggerGainAndGiftFragmentComponent.builder()
                .gainAndGiftFragmentModule(new GainAndGiftFragmentModule(this))
                .build()
                .inject(this);

        user = KratosApplication.getUserData();

        // initData receives the page's own code as the mode on the diamond and coin pages, and the
        // field's starting value CURRENCY on every other page.
        if (pageCode == DIAMOND) {
            gainAndGiftFragmentPresenter.initData(pageCode, DIAMOND, getContext());
        } else if (pageCode == CURRENCY) {
            gainAndGiftFragmentPresenter.initData(pageCode, CURRENCY, getContext());
        } else {
            gainAndGiftFragmentPresenter.initData(pageCode, cashOrDiamond, getContext());
        }

        // Requests the price lists for the alternative modes, 4 on the diamond page and 3 and 5 on
        // the coin page. These are the same codes changeSelect assigns to cashOrDiamond and that
        // getCurrencyList uses as keys. The level page instead loads grades and privileges.
        switch (pageCode) {
            case DIAMOND:
                cashOrDiamond = DIAMOND;
                gainAndGiftFragmentPresenter.getCurrency(4);
                break;
            case CURRENCY://获取币
                cashOrDiamond = CURRENCY;
                gainAndGiftFragmentPresenter.getCurrency(3);
                gainAndGiftFragmentPresenter.getCurrency(5);
                break;
            case LEVEL://我的等级
                gainAndGiftFragmentPresenter.getGrade();
                gainAndGiftFragmentPresenter.getUserPrivileges();
                break;
        }
    }


    /**
     * 支付相关初始化
     */
    public void initViewPage(int count, UnderlinePageIndicator indicator, int ViewFlag) {

        // With count 1 or 2 pages, the offscreen limit of 5 keeps every page alive, so a page is
        // not rebuilt when the user swipes back to it.
        mPayContentAdapter = new PayContentAdapter(getContext(), count);

        mViewPager = (ViewPager) rootView.findViewById(R.id.vp_content);

        mViewPager.setAdapter(mPayContentAdapter);
        mViewPager.setOffscreenPageLimit(5);

        // ViewFlag 2 (coin page) keeps the indicator hidden; any other value links it to the
        // pager.
        if (ViewFlag == 2) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setViewPager(mViewPager);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the payment mode and tab highlighting exactly as tapping a tab
                // does.
                changeSelect(pageCode, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        cashToBuyImage = (ImageView) rootView.findViewById(R.id.cash_to_buy_image);
        cashToBuyText = (KratosTextView) rootView.findViewById(R.id.cash_to_buy_text);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any keyboard left open, e.g. when returning from another screen.
        SystemUtils.hideInputMethod(getView());
    }

    /**
     * 收益监听器
     */
    private void addIncomeListener() {
        // The withdraw decision is left entirely to the presenter.
        rootView.findViewById(R.id.withdraw_btn).setOnClickListener(v -> gainAndGiftFragmentPresenter.myEnchashment());
    }

    /**
     * 添加监听器
     * 钻石监听器
     */
    private void addDiamondListener() {

        rootView.findViewById(R.id.pay_btn).setOnClickListener(v -> {
            // Diamond page: mode 1 (DIAMOND) pays money through the chosen channel with type
            // argument 0. Mode 4 asks for confirmation first and passes the whole list plus the
            // selected index. If the chosen channel is disabled, e.g. buyType WEIXINBUY while
            // isWeixinBuy is false, only the payment_none toast appears.
            if (mPayContentAdapter != null && mPayContentAdapter.getSelectPosition() != 99) {
                if (cashOrDiamond == 1) {
                    if ((!isWeixinBuy && (buyType == WEIXINBUY)) || (!isaliBuy && (buyType == ALIBUY))) {
                        Toast.showShortToast(getString(R.string.payment_none));
                    } else {
                        Currency currency = getCurrency();
                        if (currency != null) {
                            gainAndGiftFragmentPresenter.pay(currency.getId(), 0, currency.getSpendCount(), buyType);
                        }
                    }
                } else if (cashOrDiamond == 4) {//黑钻
                    showAlert((dialog, which) -> {
                        dialog.dismiss();
                        gainAndGiftFragmentPresenter.blackDiamondPay(getCurrencyList(), mPayContentAdapter.getSelectPosition());
                    });
                }
            }
        });

        //切换到现金
        rootView.findViewById(R.id.cash_to_buy_view).setOnClickListener(v -> changeSelect(pageCode, 0));
        rootView.findViewById(R.id.buy_black_diamond).setOnClickListener(v -> changeSelect(pageCode, 1));
    }

    /**
     * 币 监听器
     */
    private void addCurrencyListener() {

        rootView.findViewById(R.id.pay_btn).setOnClickListener(v -> {
            try {
                // Coin page follows the same pattern. Mode 2 pays money with type argument 1,
                // while modes 3 and 5 go through the confirmation dialog to the diamond or
                // black-diamond conversion. Any exception thrown by the lookups is printed and the
                // click is dropped.
                if (mPayContentAdapter != null && mPayContentAdapter.getSelectPosition() != 99) {
                    if (cashOrDiamond == CURRENCY) {
                        if ((!isWeixinBuy && (buyType == WEIXINBUY)) || (!isaliBuy && (buyType == ALIBUY))) {
                            Toast.makeText(getActivity(), getString(R.string.payment_none), android.widget.Toast.LENGTH_SHORT).show();
                        } else {
                            gainAndGiftFragmentPresenter.pay(getCurrency().getId(), 1, getCurrency().getSpendCount(), buyType);
                        }
                    } else if (cashOrDiamond == 3) {//钻石
                        showAlert((dialog, which) -> {
                            dialog.dismiss();
                            gainAndGiftFragmentPresenter.diamondPayForCoin(getCurrencyList(), mPayContentAdapter.getSelectPosition());
                        });
                    } else if (cashOrDiamond == 5) {//黑钻
                        showAlert((dialog, which) -> {
                            dialog.dismiss();
                            gainAndGiftFragmentPresenter.blackPayForCoin(getCurrencyList(), mPayContentAdapter.getSelectPosition());
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //切换到现金
        rootView.findViewById(R.id.cash_to_buy_view).setOnClickListener(v -> changeSelect(pageCode, 0));
        //黑钻币
        rootView.findViewById(R.id.buy_black_diamond).setOnClickListener(v -> changeSelect(pageCode, 2));
    }

    /**
     * 我的等级监听器
     */
    private void addLevelListener() {
        // finish() closes the host activity only when the fragment is attached.
        rootView.findViewById(R.id.back_icon).setOnClickListener(v -> finish());
    }

    /**
     * 兑换码监听器
     */
    private void addRedeemListener() {
        rootView.findViewById(R.id.redeem_btn).setOnClickListener(v -> {

            String redeemCode = redeemEditText.getText().toString();

            handleRedeem(redeemCode);
        });
    }

    private void handleRedeem(String redeemCode) {
        // Connectivity is checked before the empty-code check, so offline users see the network
        // toast even when the field is empty.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.redeem_no_network), android.widget.Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.isEmpty(redeemCode)) {
            // The keyboard is hidden before the redeem request starts.
            SystemUtils.hideInputMethod(redeemEditText);
            gainAndGiftFragmentPresenter.processRedeem(redeemCode);
        } else {
            Toast.makeText(getActivity(), getString(R.string.please_enter_redeem_code), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 添加监听器
     */
    private void addListener() {
        switch (pageCode) {
            case INCOME:
                addIncomeListener();
                break;
            case DIAMOND://获取钻石
                addDiamondListener();
                break;
            case CURRENCY://获取币
                addCurrencyListener();
                break;
            case LEVEL://我的等级
                addLevelListener();
                break;
            case REDEEM://兑换码
                addRedeemListener();
                break;
        }
        // Attached on every page after the page-specific listeners; it hides the keyboard for the
        // redeem field and closes the host activity.
        backIcon.setOnClickListener(v -> {
            SystemUtils.hideInputMethod(redeemEditText);
            getActivity().finish();
        });
    }

    public Currency getCurrency() {
        List<Currency> currencies = getCurrencyList();
        // Returns null when the current mode has no list; otherwise the list is indexed by the
        // adapter's selected position, which must lie inside that list.
        return currencies != null ? getCurrencyList().get(mPayContentAdapter.getSelectPosition()) : null;
    }

    public List<Currency> getCurrencyList() {
        // The adapter's price lists are keyed by the mode code; e.g. after changeSelect(1, 1) the
        // mode is 4 and the list stored under key 4 is returned.
        return mPayContentAdapter.getCurrencyLists().get(cashOrDiamond);
    }


    /**
     * 支付方式切换
     *
     * @param flag 页面类型
     */
    public void changeSelect(int flag, int num) {
        // flag is a page code: 1 is the diamond page and 2 the coin page, and any other value
        // changes nothing. Tab 0 is cash, which shows the pay channels; every other tab hides
        // them.
        if (flag == 1) {//钻石
            invisibleBuyView((num == 0) ? false : true);
            // Tab 0 gives DIAMOND (1) and tab 1 gives black-diamond mode 4.
            cashOrDiamond = (num == 0) ? DIAMOND : 4;
            mViewPager.setCurrentItem(num);
            ImageView blueToBuyImage = (ImageView) rootView.findViewById(R.id.blue_to_buy_image);
            TextView blueToBuyText = (TextView) rootView.findViewById(R.id.blue_to_buy_text);

            cashToBuyImage.setImageResource((num == 0) ? R.drawable.cash : R.drawable.cash_normal);
            cashToBuyText.setTextColor(getActivity().getResources().getColor((num == 0) ? R.color.font_black : R.color.font_gray));

            blueToBuyImage.setImageResource((num == 1) ? R.drawable.dollar_dark : R.drawable.dollar_dark_normal);
            blueToBuyText.setTextColor(getActivity().getResources().getColor((num == 1) ? R.color.font_black : R.color.font_gray));


        } else if (flag == 2) {//币
            mViewPager.setCurrentItem(num);
            invisibleBuyView((num == 0) ? false : true);
            // Tab 0 gives CURRENCY (2), tab 1 gives 3, tab 2 gives 5, and any other tab gives 0.
            cashOrDiamond = (num == 0) ? CURRENCY : ((num == 1) ? 3 : ((num == 2) ? 5 : 0));
            ImageView blueToBuyImage = (ImageView) rootView.findViewById(R.id.blue_to_buy_image);
            TextView blueToBuyText = (TextView) rootView.findViewById(R.id.blue_to_buy_text);

            cashToBuyImage.setImageResource((num == 0) ? R.drawable.cash : R.drawable.cash_normal);
            cashToBuyText.setTextColor(getActivity().getResources().getColor((num == 0) ? R.color.font_black : R.color.font_gray));

            // Only tab 1 highlights the blue icon, so on tab 2 both the cash and blue icons are
            // drawn grey.
            blueToBuyImage.setImageResource((num == 1) ? R.drawable.dollar_dark : R.drawable.dollar_dark_normal);
            blueToBuyText.setTextColor(getActivity().getResources().getColor((num == 1) ? R.color.font_black : R.color.font_gray));
        }
    }

    /**
     * The caller's positive listener has to dismiss the dialog itself; the cancel button only
     * dismisses.
     */
    private void showAlert(DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.pay_message)
                .setPositiveButton(R.string.sure_text, listener)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
    }


    /**
     * 控制支付方式的显示与隐藏
     */
    private void invisibleBuyView(boolean isInvisible) {
        if (isInitPayView) {
            // INVISIBLE keeps the channel area's space in the layout, so hiding it does not move
            // the views around it.
            rootView.findViewById(R.id.pay_content).setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * 给支付方式的显示添加监听器
     */
    private void addBuyView() {

        // The channel area is shown only when at least one channel is enabled.
        if (isWeixinBuy || isaliBuy) {
            invisibleBuyView(false);
        } else {
            invisibleBuyView(true);
        }

        LinearLayout weiXinBuy = (LinearLayout) rootView.findViewById(R.id.weixin_buy);
        LinearLayout aLiBuy = (LinearLayout) rootView.findViewById(R.id.ali_buy);


        if (isWeixinBuy) {
            weiXinBuy.setOnClickListener(v -> {
                // Backgrounds swap only when both channels are shown and the choice actually
                // changes; with a single channel there is nothing to toggle.
                if ((buyType != WEIXINBUY) && isWeixinBuy && isaliBuy) {
                    weiXinBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_bg);
                    aLiBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_normal_bg);
                }
                buyType = WEIXINBUY;
            });
        } else {
            weiXinBuy.setVisibility(View.GONE);
            // With WeChat disabled the channel is forced to ALIBUY. If Alipay is also disabled,
            // the branch below then resets it to WEIXINBUY, and the pay handlers answer with the
            // payment_none toast.
            buyType = ALIBUY;
        }

        if (isaliBuy) {
            aLiBuy.setOnClickListener(v -> {
                if ((buyType != ALIBUY) && isWeixinBuy && isaliBuy) {
                    aLiBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_bg);
                    weiXinBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_normal_bg);
                }
                buyType = ALIBUY;
            });
        } else {
            aLiBuy.setVisibility(View.GONE);
            buyType = WEIXINBUY;
        }
    }


    /**
     * 显示动画
     */
    private void showAnim(View imageView) {

        // Computes two margins centred on the left and right quarters. E.g. with a 1080 px screen,
        // a 100 px view and 6 dp converting to 18 px, left = 270 - 50 + 18 = 238 and right = 810 -
        // 50 = 760.
        int screenWidth = SystemUtils.getScreenWidthPx();
        int left = screenWidth / 4 - imageView.getLayoutParams().width / 2 + SystemUtils.dpToPx(6.0F);
        int right = screenWidth * 3 / 4 - imageView.getLayoutParams().width / 2;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        ValueAnimator valueAnimator;
        // The view slides towards the right position when WeChat is chosen and back towards the
        // left position otherwise, moving leftMargin over 500 ms.
        if (buyType == WEIXINBUY) {
            valueAnimator = ValueAnimator.ofInt(left, right);
        } else {
            valueAnimator = ValueAnimator.ofInt(right, left);
        }
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            params.leftMargin = (int) animation.getAnimatedValue();
            imageView.setLayoutParams(params);
        });
        valueAnimator.start();
    }

    private boolean isBindWeixin() {
        // Only the value 1 counts as bound.
        return user.getBindWeixin() == 1;
    }

    /**
     * 判断是否绑定手机
     */
    private boolean isBindPhone() {
        return !TextUtils.isEmpty(user.getPhoneNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreBindResultEvent event) {
        // After a successful bind the user data is reloaded and the withdrawal retried, so binding
        // WeChat and then the phone can pass through here twice.
        if (event.isSuccess()) {
            user = KratosApplication.getUserData();
            wechatWithdraw();
        }
    }

    public void wechatWithdraw() {
        // Amounts below 1, e.g. 0.5, are refused before any binding checks.
        if (todayWithdraw < 1) {
            Toast.makeText(getActivity(), R.string.insufficient_balance, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // WeChat binding is checked before the phone number; whichever is missing opens the
        // matching pre-bind screen.
        if (isBindWeixin()) {
            if (isBindPhone()) {
                int withdrawRequest = 0;
                ((BaseActivity) getActivity()).getNavigator().navigateToWithdrawPages(
                        getActivity(), todayWithdraw, withdrawRequest);
            } else {
                Toast.makeText(getActivity(), R.string.bind_phone_first, android.widget.Toast.LENGTH_SHORT).show();
                ((BaseActivity) getActivity()).getNavigator().navigateToPreBind(getActivity(),
                        PreBindActivity.BindType.PHONE);
            }
        } else {
            Toast.makeText(getActivity(), R.string.bind_wechat_first, android.widget.Toast.LENGTH_SHORT).show();
            ((BaseActivity) getActivity()).getNavigator().navigateToPreBind(getActivity(),
                    PreBindActivity.BindType.WECHAT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Undoes the ButterKnife binding, the EventBus registration and the presenter's view
            // link that were set up for this view.
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        gainAndGiftFragmentPresenter.detachView();
    }

    public static GainAndGiftFragment getCallingFragment(int requestPageCode) {
        // The only argument set is the page code; REQUEST_IS_TEMP_PAGE stays unset and reads as
        // false.
        GainAndGiftFragment gainAndGiftFragment = new GainAndGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_PAGE_CODE, requestPageCode);
        gainAndGiftFragment.setArguments(bundle);
        return gainAndGiftFragment;
    }

    private void setHeaderBarTitle() {
        switch (pageCode) {
            case INCOME:
                headerBarTitle.setText(R.string.my_cash_income);
                // Only the income page adds a header action, which opens the withdrawal record.
                TextView headerBarMore = (TextView) rootView.findViewById(R.id.header_bar_more_operation);
                headerBarMore.setVisibility(View.VISIBLE);
                headerBarMore.setText(R.string.text_withdraw_record);
                headerBarMore.setOnClickListener(v -> ((BaseActivity) getActivity()).getNavigator().navigateToWithdrawDetail(getActivity()));
                break;
            case DIAMOND:
                headerBarTitle.setText(R.string.my_diamond_text);
                break;
            case CURRENCY:
                headerBarTitle.setText(R.string.my_coin_text);
                break;
            default:
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void init(UserAccount userAccount) {
        // Fills only the views that exist for the current page, using the account data delivered
        // by the presenter.
        switch (pageCode) {
            case INCOME:
                incomeNum.setTypeface(FontsUtils.getBaskervilleBoldMiniTypeface());
                incomeNum.setText(String.valueOf(userAccount.getBlueDiamondCurrNum()));
                // Kept for wechatWithdraw, which compares it with 1.
                todayWithdraw = userAccount.getTodayWithdrawIncome();
                TextView textIncomeNum = (TextView) rootView.findViewById(R.id.text_income_num);
                textIncomeNum.setText(R.string.black_diamond_num);
                break;
            case DIAMOND:
                incomeNum.setTypeface(FontsUtils.getNumTypeface());
                incomeNum.setText(String.valueOf(userAccount.getDiamondCurrNum()));
                TextView textDiamondNum = (TextView) rootView.findViewById(R.id.text_income_num);
                textDiamondNum.setText(R.string.gain_diamond_num);
                break;
            case CURRENCY:
                incomeNum.setTypeface(FontsUtils.getNumTypeface());
                incomeNum.setText(String.valueOf(userAccount.getGameCoinCurrNum()));
                TextView textCurrencyNum = (TextView) rootView.findViewById(R.id.text_income_num);
                textCurrencyNum.setText(R.string.gain_coin_num);
                break;
            case LEVEL:
                // Only stored here; initGrade hands them to the privilege adapter.
                gradeRate = userAccount.getScore();
                grade = userAccount.getGrade();
                break;
            case REDEEM:
                // The redeem page opens the keyboard on its field once the account data arrives.
                SystemUtils.showInputMethod(redeemEditText);
                break;
        }

    }

    @Override
    public void changeUserAccount(UserAccount userAccount) {
        init(userAccount);
        // The new account is written into the cached user detail only when one exists; otherwise
        // only the screen changes.
        UserDetailInfo userDetailInfo = Config.getUserDetail();
        if (userDetailInfo != null) {
            userDetailInfo.setUserAccount(userAccount);
            Config.saveUserDetail(userDetailInfo);
        }

        boolean isTempPage = getArguments().getBoolean(REQUEST_IS_TEMP_PAGE, false);

        // Posted on every account change, before the temporary page is closed.
        EventBus.getDefault().post(new SuccessPayEvent());

        if (isTempPage) {
            getActivity().finish();
        }
    }

    @Override
    public void initMainView(List<Currency> currencies, int cashOrDiamond) {
        // Only the diamond and coin pages have an adapter, so the list is ignored on the others.
        // The cashOrDiamond parameter hides the field and is not read.
        if (mPayContentAdapter != null) {
            mPayContentAdapter.setData(currencies);
        }
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void initGrade(List<UserGrade> grades, boolean fromServer) {
        // Grade and score must already be set by init for the adapter to receive real values.
        privilegeAdapter.setGrade(grade);
        privilegeAdapter.setGradeRate(gradeRate);
        //是否来自服务器
        privilegeAdapter.setUserGrade(grades, fromServer);
    }

    @Override
    public void userPrivilegesResponse(List<UserPrivilege> privileges) {
        privilegeAdapter.setUserPrivileges(privileges);
    }


    @Override
    public void initPayView(List<PayConfig> payConfigs) {
        isInitPayView = true;
        // A status of 1 means enabled. Names other than "weixin" and "zhifubao" are ignored, and a
        // channel missing from the list keeps its previous flag.
        for (PayConfig payConfig : payConfigs) {
            if (("weixin").equals(payConfig.name)) {
                isWeixinBuy = payConfig.status == 1;
            } else if (("zhifubao").equals(payConfig.name)) {
                isaliBuy = payConfig.status == 1;
            }
        }
        // Saved mode codes: 3 both channels, 2 WeChat only, 1 Alipay only, 0 none.
        if (isWeixinBuy && isaliBuy) {
            Config.savePayMode(3);
        } else if (isWeixinBuy) {
            Config.savePayMode(2);
        } else if (isaliBuy) {
            Config.savePayMode(1);
        } else {
            Config.savePayMode(0);
        }
        // Runs after both flags are final, because addBuyView picks the visible channels and the
        // default buyType from them.
        addBuyView();
    }

    @Override
    public Activity getContext() {
        // Narrows the context to the host Activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
