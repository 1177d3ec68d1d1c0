/*
 * Shows a screen where the user sends a short broadcast message that costs one trumpet, or
 * switches to a panel for buying more. onCreateView binds the views, injects the presenter, and
 * reads the starting count from the arguments. It then builds the purchase list and wires the
 * listeners. The presenter reports back through the LiveTrumpetView methods: list loaded, purchase
 * done, close the panel, or finish. The count mTrumpet is the shared state: sending lowers it,
 * buying raises it, and each change is written back into the arguments Bundle and the count label.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.di.components.DaggerLiveTrumpetFragmentComponent;
import com.galvaro.jufun.di.modules.LiveTrumpetFragmentModule;
import com.galvaro.jufun.event.UpdateTrumpetEvent;
import com.galvaro.jufun.presenter.LiveTrumpetFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.TrumpetListAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.LiveTrumpetView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveTrumpetFragment extends BaseFragment implements LiveTrumpetView {

    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.header_bar_title_text)
    NormalTypeFaceTextView headerBarTitleText;
    @BindView(R.id.rcv_trumpet_count)
    RecyclerView rcvTrumpetCount;
    @BindView(R.id.et_message_text)
    EditText etMessageText;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.ll_send_message_layout)
    LinearLayout llSendMessageLayout;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.tv_trumpet_count)
    TextView tvTrumpetCount;

    @Inject
    LiveTrumpetFragmentPresenter liveTrumpetFragmentPresenter;

    @BindView(R.id.ll_buy_trumpet_layout)
    RelativeLayout llBuyTrumpetLayout;
    @BindView(R.id.weixin_buy)
    LinearLayout weixinBuy;
    @BindView(R.id.ali_buy)
    LinearLayout aliBuy;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;

    private TrumpetListAdapter trumpetListAdapter;
    private List<Currency> mTrumpetList;
    public static final String EXTRA_KEY_TRUMPET_NUM = "extra_key_trumpet_num";
    private Unbinder unbinder;
    /**
     * Current number of trumpets owned. It is read from the arguments at creation and rewritten
     * into them after every send or purchase.
     */
    private int mTrumpet = 0;
    /**
     * Stays true until the header button opens the buy panel, which is the only place it is set to
     * false. The presenter reads it through getBuyTrumpetClickStatus.
     */
    private boolean isNoClickByTrumpet = true;

    private void initViewData() {
        DaggerLiveTrumpetFragmentComponent.builder()
                .liveTrumpetFragmentModule(new LiveTrumpetFragmentModule(this))
                .build()
                .inject(this);
        liveTrumpetFragmentPresenter.init(getArguments());
        mTrumpet = getArguments().getInt(EXTRA_KEY_TRUMPET_NUM, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_trumpet_fragment, container, false);
        // Consume all touches so they don't pass through to views underneath
        rootView.setOnTouchListener((view, event) -> true);
        // Views must be bound before the steps below, because each of them touches the bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        // Creates the adapter that the pay button reads on click and that showPayLayout fills.
        // setTextStr runs last because it shows mTrumpet, which initViewData sets.
        trumpetData();
        addListener();
        setTextStr();
        return rootView;
    }

    private void addListener() {
        backIcon.setOnClickListener(v -> {
            liveTrumpetFragmentPresenter.goBackAction();
        });

        // Passes the adapter's selected position to pay; the payment type comes from the static
        // buyType set by the two option buttons below.
        tvGoPay.setOnClickListener(v -> liveTrumpetFragmentPresenter.pay(trumpetListAdapter.getCurrentPosition()));

        headerBarMoreOperation.setOnClickListener(v -> {
            isNoClickByTrumpet = false;
            showPayLayout();
        });

        tvSendMessage.setOnClickListener(v -> {
            chickSendContent();
        });
        etMessageText.addTextChangedListener(textWatcher);

        weixinBuy.setOnClickListener( v -> {
            // buyType is static, so the value is shared by every presenter instance: 0 for
            // weixinBuy, 1 for aliBuy. The two backgrounds swap to highlight the chosen option.
            LiveTrumpetFragmentPresenter.buyType =0;
            weixinBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_bg);
            aliBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_normal_bg);
        });

        aliBuy.setOnClickListener( v -> {
            LiveTrumpetFragmentPresenter.buyType = 1;
            weixinBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_normal_bg);
            aliBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_bg);
        });
    }

    public void setTextStr() {
        headerBarTitleText.setText("发送小喇叭");
        headerBarMoreOperation.setText("购买喇叭");
        headerBarMoreOperation.setVisibility(View.VISIBLE);
        tvTrumpetCount.setText("当前我的小喇叭数量"+mTrumpet);
    }

    /**
     * Keeps the character counter in step with the input.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!TextUtils.isEmpty(s)){
                // For example, typing "hello" shows "5/50"; empty input falls back to the fixed
                // "0/50".
                tvMessageCount.setText(String.valueOf(s.length()+"/50"));
            }else{
                tvMessageCount.setText("0/50");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Checks for at least one trumpet, then for non-empty text, showing a different toast for each
     * failure. The send button stays unclickable while the request is in flight, and both
     * callbacks make it clickable again.
     */
    private void chickSendContent() {
        if (mTrumpet > 0) {
            Editable edTable = etMessageText.getText();
            if (!TextUtils.isEmpty(edTable)) {
                String contentStr = edTable.toString();
                tvSendMessage.setClickable(false);
                DataClient.postBroadcastContent(contentStr, o -> {
                            tvSendMessage.setClickable(true);
                            Toast.showShortToast("小喇叭已经发送成功了^_^");
                            etMessageText.setText("");
                            SystemUtils.hideInputMethod(etMessageText);
                            // For example, 3 trumpets become 2. The new count is stored in the
                            // arguments, shown in the label, and announced with an
                            // UpdateTrumpetEvent so subscribers elsewhere can refresh.
                            mTrumpet--;
                            getArguments().putInt(EXTRA_KEY_TRUMPET_NUM, mTrumpet);
                            tvTrumpetCount.setText("当前我的小喇叭数量" + mTrumpet);
                            EventBus.getDefault().post(new UpdateTrumpetEvent());
                        }
                        , (code, errorMsg, response) -> {
                            tvSendMessage.setClickable(true);
                            Toast.showLongToast("发小喇叭失败了!好气哦！！！");
                        });
            } else {
                Toast.showShortToast("请输入你想说的话");
            }
        } else {
            Toast.showShortToast("您还没有小喇叭呢，去买一个玩玩呗！");
        }
    }

    /**
     * Sets up a vertical list of purchase options with the overscroll effect turned off. The list
     * stays empty until showPayLayout supplies data.
     */
    public void trumpetData() {
        LinearLayoutManager seatLinearLayoutManager = new LinearLayoutManager(getActivity());
        seatLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trumpetListAdapter = new TrumpetListAdapter(getActivity());
        rcvTrumpetCount.setAdapter(trumpetListAdapter);
        rcvTrumpetCount.setLayoutManager(seatLinearLayoutManager);
        rcvTrumpetCount.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public boolean getPayViewVisibility() {
        // True only while the buy panel is shown.
        return llBuyTrumpetLayout.getVisibility() == View.VISIBLE ? true : false;
    }

    @Override
    public void buyTrumpetSuccessfully(int buyTrumpet) {
        // For example, owning 2 and buying 5 gives 7, which is then stored and shown like a send.
        mTrumpet += buyTrumpet;
        getArguments().putInt(EXTRA_KEY_TRUMPET_NUM, mTrumpet);
        tvTrumpetCount.setText("当前我的小喇叭数量" + mTrumpet);
    }

    @Override
    public void finishActivity() {
        SystemUtils.hideInputMethod(etMessageText);
        getActivity().finish();
    }

    @Override
    public boolean getBuyTrumpetClickStatus() {
        return isNoClickByTrumpet;
    }

    /**
     * Switches back to send mode, undoing showPayLayout: the header button reappears and the send
     * panel replaces the buy panel.
     */
    @Override
    public void hintPayLayout() {
        headerBarMoreOperation.setVisibility(View.VISIBLE);
        headerBarMoreOperation.setText("购买小喇叭");
        headerBarTitleText.setText("我要广播");
        llSendMessageLayout.setVisibility(View.VISIBLE);
        llBuyTrumpetLayout.setVisibility(View.GONE);
    }

    private void showPayLayout() {
        headerBarMoreOperation.setVisibility(View.GONE);
        headerBarTitleText.setText("购买喇叭");
        // Reuses the cached list, asking the presenter again only when it is null or empty. The
        // keyboard is hidden because the text field is about to disappear.
        if (mTrumpetList == null || mTrumpetList.size() <= 0) {
            mTrumpetList = liveTrumpetFragmentPresenter.getTrumpetList();
        }
        trumpetListAdapter.setTrumpet(mTrumpetList);
        SystemUtils.hideInputMethod(etMessageText);
        llSendMessageLayout.setVisibility(View.GONE);
        llBuyTrumpetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    @Override
    public void trumpetListGetDone() {
        // Called once the presenter has loaded the purchase options. It refreshes the cache and
        // opens the buy panel right away when the user has no trumpets and there is something to
        // buy.
        mTrumpetList = liveTrumpetFragmentPresenter.getTrumpetList();
        if ((mTrumpet<=0)&&(mTrumpetList!=null&&mTrumpetList.size()>0)){
            showPayLayout();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Creates the fragment and stores the starting trumpet count in its arguments, where
     * initViewData reads it back.
     */
    public static LiveTrumpetFragment getCallingFragment(int trumpet) {
        LiveTrumpetFragment liveDetailListFragment = new LiveTrumpetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_TRUMPET_NUM, trumpet);
        liveDetailListFragment.setArguments(bundle);
        return liveDetailListFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
