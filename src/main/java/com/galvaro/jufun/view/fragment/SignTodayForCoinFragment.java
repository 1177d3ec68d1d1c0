/*
 * Shows a daily sign-in screen with four reward cards and lets the user claim today's coins.
 * onCreateView binds the views, then initViewData shows a disabled gray button, loads the coin
 * balance and loads the reward list. Each reward fills both rows of card texts and triggers
 * getUserCanSign, which stores the sign state, enables the button, and shows it either green with
 * today's reward or gray as already claimed. Tapping the layout plays a pulse and calls sign,
 * which on success refreshes the balance and counts the reward down with a sound. Most callbacks
 * test a bound view for null before using views, in case the views were unbound first.
 */
package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.SignResponse;
import com.galvaro.jufun.data.api.response.UserCanSign;
import com.galvaro.jufun.event.RedeemEvent;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SoundHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignTodayForCoinFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Countdown animator created in sign's success callback; onDestroy cancels it if it is still
     * running.
     */
    private ValueAnimator animator;

    /**
     * Reward texts for day one, two, three and more than three; initViewData adds them to
     * signForCoinNum in that order, so index i matches reward entry i.
     */
    @BindView(R.id.sign_one_coin_num)
    TextView oneCoinNum;
    @BindView(R.id.sign_two_coin_num)
    TextView twoCoinNum;
    @BindView(R.id.sign_three_coin_num)
    TextView threeCoinNum;
    @BindView(R.id.sign_more_than_three_coin_num)
    TextView moreThanThreeCoin;
    @BindView(R.id.sign_btn)
    TextView signBtn;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.coin_num)
    TextView coinNum;

    /**
     * Second row of reward texts, filled with the same values and collected in signForCoinNum_1.
     */
    @BindView(R.id.sign_one_coin_num_1)
    TextView oneCoinNum_1;
    @BindView(R.id.sign_two_coin_num_1)
    TextView twoCoinNum_1;
    @BindView(R.id.sign_three_coin_num_1)
    TextView threeCoinNum_1;
    @BindView(R.id.sign_more_than_three_coin_num_1)
    TextView moreThanThreeCoin_1;

    @BindView(R.id.sign_for_coin_today)
    TextView signForCoinToday;
    @BindView(R.id.layout_sign)
    LinearLayout signLayout;

    /**
     * Default day cards, collected in cardLayout; setLineShow hides the one for the current day.
     */
    @BindView(R.id.sign_first_day) LinearLayout signFirstDay;
    @BindView(R.id.sign_second_day) LinearLayout signSecondDay;
    @BindView(R.id.sign_third_day) LinearLayout signThidrDay;
    @BindView(R.id.sign_third_more_day) LinearLayout signThreeMoreDay;

    /**
     * Alternate day cards in cardLayout_1; setLineShow leaves only the current day's one visible.
     */
    @BindView(R.id.sign_first_day_1) LinearLayout signFirstDay_1;
    @BindView(R.id.sign_second_day_1) LinearLayout signSecondDay_1;
    @BindView(R.id.sign_third_day_1) LinearLayout signThidrDay_1;
    @BindView(R.id.sign_third_more_day_1) LinearLayout signThreeMoreDay_1;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    /**
     * Both lists hold four views, and reward entry i is written to index i of each, so a reward
     * reply can fill at most four entries.
     */
    private List<TextView> signForCoinNum = new ArrayList<>();
    private List<TextView> signForCoinNum_1 = new ArrayList<>();
    private List<SignResponse> signResponses = new ArrayList<>();
    /**
     * Null until the first getUserCanSign reply; while null, sign treats the user as unable to
     * sign.
     */
    private UserCanSign userCanSign;
    /**
     * Today's reward entry, set only when the state reply says the user can sign; sign reads its
     * award.
     */
    private SignResponse signResponse;

    /**
     * Sign day from the last state reply, counted from 1; every day above 3 maps to the last card.
     */
    private int day;

    private List<View> cardLayout = new ArrayList<>();
    private List<View> cardLayout_1 = new ArrayList<>();

    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_today_layout,container,false);
        // Binding must come first, because initViewData and addListener both use the bound fields.
        unbinder = ButterKnife.bind(this,view);
        initViewData();
        addListener();
        return view;
    }

    private void addListener() {
        // The shared set scales about the centre up to 1.3x in 100 ms, then from 1.3x down to 0.5x
        // over 150 ms starting at 100 ms, a 250 ms pulse reused on every tap.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimationUp = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationUp.setDuration(100);
        ScaleAnimation scaleAnimationDown = new ScaleAnimation(1.3f, 0.5f, 1.3f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationDown.setDuration(150);
        scaleAnimationDown.setStartOffset(100);
        animationSet.addAnimation(scaleAnimationUp);
        animationSet.addAnimation(scaleAnimationDown);
        backIcon.setOnClickListener(view -> getActivity().finish());

        // Every tap plays the pulse; sign then decides whether the tap claims coins.
        signLayout.setOnClickListener(view -> {
            signLayout.startAnimation(animationSet);
            sign();
        });
    }

    @SuppressLint("DefaultLocale")
    private void initViewData() {
        headerBarTitle.setText(R.string.get_coins_for_free);

        getUserAccounts();

        signForCoinNum.add(oneCoinNum);
        signForCoinNum.add(twoCoinNum);
        signForCoinNum.add(threeCoinNum);
        signForCoinNum.add(moreThanThreeCoin);

        signForCoinNum_1.add(oneCoinNum_1);
        signForCoinNum_1.add(twoCoinNum_1);
        signForCoinNum_1.add(threeCoinNum_1);
        signForCoinNum_1.add(moreThanThreeCoin_1);

        cardLayout_1.add(signFirstDay_1);
        cardLayout_1.add(signSecondDay_1);
        cardLayout_1.add(signThidrDay_1);
        cardLayout_1.add(signThreeMoreDay_1);

        cardLayout.add(signFirstDay);
        cardLayout.add(signSecondDay);
        cardLayout.add(signThidrDay);
        cardLayout.add(signThreeMoreDay);

        // The button stays gray and disabled until a getUserCanSign reply enables it.
        signLayout.setBackgroundResource(R.drawable.oval_background_gray_shape);
        signBtn.setEnabled(false);
        signBtn.setTextColor(getResources().getColor(R.color.gray));

        // getUserCanSign is called once per reward entry, so a four-entry reply sends four state
        // requests; it runs only after signResponses is set, since it picks today's reward from
        // that list. Errors are ignored.
        DataClient.getSignList(responses -> {
            if(signForCoinNum != null) {
                signResponses = responses;
                for (int i = 0; i < responses.size(); i++) {
                    signForCoinNum.get(i).setText(String.valueOf(responses.get(i).getAwardCoin()));
                    signForCoinNum_1.get(i).setText(String.valueOf(responses.get(i).getAwardCoin()));
                    getUserCanSign();
                }
            }
        },(code, errorMsg, response) -> {
        });
    }

    public static SignTodayForCoinFragment getCallingFragment() {
        return new SignTodayForCoinFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void getUserCanSign() {
        DataClient.getUserCanSign(userCanSign -> {
            this.userCanSign = userCanSign;
            if(signBtn != null) {
                signBtn.setEnabled(true);
                day = userCanSign.getSignDay();
                setLineShow(day);
                if (userCanSign.isCanSign()) {
                    // Maps the day to an entry: day 2 gives index 1, while day 5 gives index 3,
                    // the more-than-three reward.
                    signResponse = signResponses.get(day<4?day-1:3);
                    signLayout.setBackgroundResource(R.drawable.oval_background_green_shape);
                    signBtn.setTextColor(getResources().getColor(R.color.white));
                    signForCoinToday.setText(String.valueOf(signResponse.getAwardCoin()));
                    signBtn.setText(getString(R.string.fetch_coin));
                }else{
                    signLayout.setBackgroundResource(R.drawable.oval_background_gray_shape);
                    signBtn.setTextColor(getResources().getColor(R.color.gray));
                    signBtn.setText(getString(R.string.fetch_coined));
                    // The dimension is read in pixels and applied in pixel units, so no further
                    // scaling happens.
                    signBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.signed_for_coin));
                    signForCoinToday.setVisibility(View.GONE);
                    // Tells subscribers on the default EventBus that today's reward is already
                    // taken.
                    EventBus.getDefault().post(new RedeemEvent(false));
                }
            }
        },(code, errorMsg, response) -> {
        });
    }

    public void sign(){
        // With no state loaded yet, or today already claimed, the button is re-enabled and a toast
        // is shown instead of a request.
        if(userCanSign == null || !userCanSign.isCanSign()) {
            if(signBtn != null){
                signBtn.setEnabled(true);
            }
            Toast.makeText(getActivity(),R.string.signed_today,Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Asks for the sign state again alongside the sign request; the sign callback reads
            // day and signResponse, which are set from these replies.
            getUserCanSign();
            DataClient.sign(o -> {
                HashMap<String, String> data = new HashMap<>();
                data.put("day", day + "");
                EventUtils.getInstance().setEveryday_sign_success(getActivity(), data);
                if(signForCoinToday != null) {
                    getUserAccounts();
                    final int sum = signResponse.getAwardCoin();
                    // Example: an award of 10 first shows 11, then counts from 11 down to 0
                    // linearly over 2000 ms.
                    signForCoinToday.setText(sum+1+"");
                    //数字变化
                    animator = ValueAnimator.ofInt(sum+1, 0);
                    animator.setDuration(2000);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(animation -> {
                        int s = (int) animation.getAnimatedValue();
                        // The view may be unbound during the two seconds, so each frame checks it
                        // first.
                        if (signForCoinToday != null) {
                            signForCoinToday.setText(s + "");
                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            SoundHelper.getInstance().playSound(R.raw.coin_sound);
                        }
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            getUserCanSign();
                            if(signBtn != null) {
                                signBtn.setEnabled(false);
                            }
                        }
                    });
                    animator.start();
                }
            },(code, errorMsg, response) -> {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void getUserAccounts(){
        // Shows the current game coin balance; no error callback is passed.
        DataClient.getUseAccount(userAccount -> {
            if(coinNum != null) {
                coinNum.setText(String.valueOf(userAccount.getGameCoinCurrNum()));
            }
        },null);
    }

    /**
     * Swaps the current day's card: every alternate card is hidden, then the one at the day's
     * index is shown and the default card there is hidden. Example: day 3 uses index 2, and any
     * day above 3 uses index 3.
     */
    public void setLineShow(int day){
        for (int i = 0; i < cardLayout_1.size(); i++) {
            cardLayout_1.get(i).setVisibility(View.GONE);
        }
        int index = day < 4?day-1:3;
        cardLayout_1.get(index).setVisibility(View.VISIBLE);
        cardLayout.get(day<4?day-1:3).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Stops a countdown still running before the fragment goes away, so its callbacks do not
        // keep touching views.
        if(animator != null && animator.isRunning()) {
            animator.cancel();
        }
        super.onDestroy();
    }
}
