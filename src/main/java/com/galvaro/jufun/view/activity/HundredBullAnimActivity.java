/*
 * Plays a set of card-table animations, each started by its own button: dealing cards to four
 * seats, tossing chips into a container, flying coins, popping a result panel and revealing a
 * hidden card. Dealing is a chain: addPoker creates the cards and calls setPokerLayout once per
 * seat, and each seat view's animation-finish listener calls it again for that seat until the
 * hidden card is placed. The Poker fields filled by initPokers are shared by setPokerLayout and
 * openHiddenCard. Coin and chip flights both go through AnimatorUtils.addCart, with timed steps
 * posted on the one main-thread handler.
 */
package com.galvaro.jufun.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.game.blackJack.PokerType;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.animation.game.CastCardView;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.animation.game.RotateView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HundredBullAnimActivity extends BaseActivity {

    @BindView(R.id.btn_coin)
    Button btnCoin;
    @BindView(R.id.open_card)
    Button btnOpen;
    @BindView(R.id.btn_clearing)
    Button btnClearing;
    @BindView(R.id.btn_chip)
    Button btnChip;
    @BindView(R.id.btn_poker)
    Button btnPoker;
    @BindView(R.id.btn_result)
    Button btnResult;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.surplus_poker_view)
    CastCardView castCardView;
    /**
     * 庄位置
     */
    @BindView(R.id.card_position_dealer)
    PapercardView cardDealer;
    @BindView(R.id.card_position_1)
    PapercardView cardPos1;
    @BindView(R.id.card_position_2)
    PapercardView cardPos2;
    @BindView(R.id.card_position_3)
    PapercardView cardPos3;
    //底下的发牌动画，盖住桌子
    @BindView(R.id.layout_deal)
    RelativeLayout layoutDeal;
    //结算时的金币移动动画，盖住桌子
    @BindView(R.id.layout_clearing)
    RelativeLayout layoutClearing;
    //筹码动画
    @BindView(R.id.layout_chip)
    RelativeLayout layoutChip;
    //结算时候显示的各个位置输赢的状态
    @BindView(R.id.layout_bull_result)
    RelativeLayout layoutResultPrompt;
    /**
     * Card that every seat receives as its hidden card and that openHiddenCard reveals; it stays
     * null until the first deal.
     */
    Poker poker;
    /**
     * Face-up card dealt over and over to the dealer seat; poker2 to poker4 serve seats 1 to 3 the
     * same way.
     */
    Poker poker1;
    Poker poker2;
    @BindView(R.id.chip_container)
    RelativeLayout chipContainer;
    /**
     * Image passed to AnimatorUtils.addCart for each coin flight; this class never adds it to a
     * layout itself.
     */
    ImageView iv_coin;
    ImageView iv_chip;
    @BindView(R.id.chips)
    RadioButton chip;
    @BindView(R.id.chip_shine)
    ImageView chipShine;
    Poker poker3;
    Poker poker4;
    /**
     * Alias for this activity, used inside the handler callback and lambdas where a Context is
     * needed.
     */
    Activity mActivity;
    Random random;

    public static Intent getCallingIntent(Context mContext) {
        return new Intent(mContext, HundredBullAnimActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hundred_bull_anim);
        // Binding must come before addListener, because every listener attaches to a bound view
        // field that is null until now.
        ButterKnife.bind(this);
        iv_coin = new ImageView(this);
        iv_coin.setImageResource(R.drawable.iv_bull_coin);
        iv_chip = new ImageView(this);
        iv_chip.setImageResource(R.drawable.chip_ten_thousand);
        random = new Random();
        mActivity = this;
        addListener();
    }

    private void addListener() {
        btnPoker.setOnClickListener(v -> addPoker());
        btnChip.setOnClickListener(v -> addChips());
        btnCoin.setOnClickListener(v -> clearCoin());
        btnResult.setOnClickListener(v -> showResultPrompt());
        btnOpen.setOnClickListener(v -> openHiddenCard());
        // Each seat's finish listener deals that seat's next card, so the seats advance
        // independently of one another.
        cardDealer.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
            @Override
            public void onAnimationBegin() {

            }

            @Override
            public void onAnimationFinish() {
                setPokerLayout(0);
            }
        });
        cardPos1.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
            @Override
            public void onAnimationBegin() {

            }

            @Override
            public void onAnimationFinish() {
                setPokerLayout(1);
            }
        });
        cardPos2.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
            @Override
            public void onAnimationBegin() {

            }

            @Override
            public void onAnimationFinish() {
                setPokerLayout(2);
            }
        });
        cardPos3.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
            @Override
            public void onAnimationBegin() {

            }

            @Override
            public void onAnimationFinish() {
                setPokerLayout(3);
            }
        });
        btnClearing.setOnClickListener(v -> startCoinAnim());
        chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only checking starts the pulse; unchecking does not start a new one.
            if (isChecked) {
                ScaleAnimation scaleAnimation1 =
                        new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation1.setDuration(600);
                AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.2f, 1.0f);
                alphaAnimation1.setDuration(600);
                ScaleAnimation scaleAnimation2 =
                        new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation2.setDuration(600);
                scaleAnimation2.setStartOffset(600);
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.2f);
                alphaAnimation2.setDuration(600);
                alphaAnimation2.setStartOffset(600);
                // One cycle lasts 1200 ms: in the first 600 ms the shine grows to 1.2x and fades
                // in from 0.2 to 1, and in the next 600 ms both changes reverse.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(scaleAnimation1);
                animationSet.addAnimation(alphaAnimation1);
                animationSet.addAnimation(scaleAnimation2);
                animationSet.addAnimation(alphaAnimation2);
                animationSet.setRepeatMode(Animation.RESTART);
                // restart the shine each time it ends so it keeps pulsing
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        chipShine.startAnimation(animationSet);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                chipShine.startAnimation(animationSet);
            }
        });
        // This click listener is separate from the check listener, so each click throws another
        // chip even while the button is already checked.
        chip.setOnClickListener(v -> showChipAnim());
    }

    private void showResultPrompt() {
        layoutResultPrompt.setVisibility(View.VISIBLE);
        Pop.none2Show(layoutResultPrompt);
        // Each tap schedules its own hide 5 seconds later, so after several taps the earliest
        // pending hide closes the panel.
        handler.postDelayed(() -> layoutResultPrompt.setVisibility(View.GONE), 5000);

    }

    private void addChips() {
        layoutChip.setVisibility(View.VISIBLE);
    }

    /**
     * The Handler is built with the activity and bound to its main looper. Timer ticks therefore
     * send message 1 here, and addCart runs on the UI thread rather than on the Timer thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AnimatorUtils.addCart(mActivity, iv_coin, layoutClearing, btnClearing, cart, 500, 40, 40);
                    break;
            }
            return false;
        }
    });

    private void startCoinAnim() {
        final Timer mTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        // The first tick comes after 10 ms and then one every 50 ms, at 10, 60, ... 460 ms, which
        // gives about ten coin flights before the cancel at 500 ms.
        mTimer.schedule(task, 10, 50);
        handler.postDelayed(() -> {
            // Cancelling stops further ticks, but messages already queued on the handler still
            // run.
            mTimer.cancel();

        }, 500);
    }

    private void clearCoin() {
        layoutClearing.setVisibility(View.VISIBLE);
    }

    private void openHiddenCard() {
        // Before the first deal, poker is null and the button does nothing.
        if (poker != null) {
            // All four seats reveal the same hidden card with the same argument 4.
            cardPos1.showHiddenCard(poker, 4);
            cardPos2.showHiddenCard(poker, 4);
            cardPos3.showHiddenCard(poker, 4);
            cardDealer.showHiddenCard(poker, 4);
        }


    }

    /**
     * Deals one card to the seat (0 is the dealer, 1 to 3 are the players). Each seat's
     * animation-finish listener calls this again for that seat. Below four shown cards it adds a
     * face-up card. At exactly four it adds the hidden card. Past four neither branch runs, so
     * that seat's chain ends.
     */
    private void setPokerLayout(int seat) {
        // For example, seat 2 receives poker3 on each call while its shown count is 0 to 3, then
        // receives poker when the count is exactly 4.
        switch (seat) {
            case 0:
                if (cardDealer.getCurrentShowPokerSize() < 4) {
                    cardDealer.addPoker2BullBoard(poker1, castCardView);
                } else if (cardDealer.getCurrentShowPokerSize() == 4) {
                    cardDealer.addHiddenPoker2Board(poker, castCardView);
                }
                break;
            case 1:
                if (cardPos1.getCurrentShowPokerSize() < 4) {
                    cardPos1.addPoker2BullBoard(poker2, castCardView);
                } else if (cardPos1.getCurrentShowPokerSize() == 4) {
                    cardPos1.addHiddenPoker2Board(poker, castCardView);
                }
                break;
            case 2:
                if (cardPos2.getCurrentShowPokerSize() < 4) {
                    cardPos2.addPoker2BullBoard(poker3, castCardView);
                } else if (cardPos2.getCurrentShowPokerSize() == 4) {
                    cardPos2.addHiddenPoker2Board(poker, castCardView);
                }
                break;
            case 3:
                if (cardPos3.getCurrentShowPokerSize() < 4) {
                    cardPos3.addPoker2BullBoard(poker4, castCardView);
                } else if (cardPos3.getCurrentShowPokerSize() == 4) {
                    cardPos3.addHiddenPoker2Board(poker, castCardView);
                }
                break;
        }

    }

    private void addPoker() {
        layoutDeal.setVisibility(View.VISIBLE);
        castCardView.startCastPokerAnim();
        // The cards must exist before setPokerLayout runs, or null Poker objects would be handed
        // to the seat views.
        initPokers();
        // Each seat is started only once here; every later card comes from that seat's finish
        // listener.
        setPokerLayout(0);
        setPokerLayout(1);
        setPokerLayout(2);
        setPokerLayout(3);
    }

    private void initPokers() {
        // One shared instance serves as the hidden card for all four seats.
        poker = new Poker(8);
        poker1 = new Poker(1);
        poker2 = new Poker(2);
        poker3 = new Poker(3);
        poker4 = new Poker(4);
        poker.setPokerType(PokerType.CLUB);
        poker1.setPokerType(PokerType.CLUB);
        poker2.setPokerType(PokerType.HEART);
        poker3.setPokerType(PokerType.SPADE);
        poker4.setPokerType(PokerType.DIAMOND);
    }

    private void showChipAnim() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The chip is a fixed 25 dp square, converted to pixels.
        params.width = SystemUtils.dpToPx(25.0f);
        params.height = SystemUtils.dpToPx(25.0f);
        // The container must already be laid out and larger than the chip. Otherwise nextInt gets
        // a bound of zero or less and throws IllegalArgumentException. For example, a 300 px width
        // with a 75 px chip gives a left margin from 0 to 224, which keeps the chip inside.
        params.leftMargin = random.nextInt(chipContainer.getWidth() - params.width);
        params.topMargin = random.nextInt(chipContainer.getHeight() - params.height);
        final ImageView chipView = new ImageView(mActivity);
        chipView.setImageResource(R.drawable.chip_ten_thousand);
        chipContainer.addView(chipView, params);
        // The placed chip stays hidden during the flight. It is shown at 400 ms, which equals the
        // 100 ms delay plus the 300 passed to addCart.
        chipView.setVisibility(View.INVISIBLE);
        handler.postDelayed(() -> AnimatorUtils.addCart(mActivity, iv_chip, layoutChip, chip, chipView, 300, 40, 40), 100);
        handler.postDelayed(() -> chipView.setVisibility(View.VISIBLE), 400);

    }

}
