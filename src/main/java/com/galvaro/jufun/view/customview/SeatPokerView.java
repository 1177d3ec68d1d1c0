/*
 * Shows one playing card: either a face with a suit image and a rank image, or a back cover laid
 * over it. Each constructor inflates the layout from getLayoutId into this view, binds the four
 * child views, and builds two 13-entry lists of rank drawables ordered ace to king, one red and
 * one black. setPoker picks the suit image from the card's type, then picks the rank image from
 * the list matching the suit's colour, indexed by point number minus one. The back cover's
 * visibility is the state that showBack, hideBack, baskIsShow and setPoker all read or change.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.game.blackJack.Poker;

import java.util.Arrays;
import java.util.List;

/**
 * 扑克牌控件
 */

public class SeatPokerView extends RelativeLayout {

    /**
     * Rank image holder; its background is swapped rather than an image source, so the rank
     * drawable stretches to the view's bounds.
     */
    @BindView(R.id.num)
    View num;
    @BindView(R.id.type)
    View type;
    /**
     * Bound so the card frame is reachable, though nothing in this class changes it.
     */
    @BindView(R.id.content_view)
    CardView contentView;
    /**
     * Back cover; while it is visible it hides the suit and rank images beneath it.
     */
    @BindView(R.id.rlBack)
    View rlBack;

    /**
     * Index i holds the rank drawable for point number i + 1, so 1 is the ace, 11 the jack and 13
     * the king.
     */
    private List<Integer> redPokerNumList;
    private List<Integer> blackPokerNumList;

    /**
     * Only the first constructor sets this explicitly; in the others it keeps Java's default of
     * false, so all three start out the same.
     */
    public boolean isOwner;

    public SeatPokerView(Context context) {
        super(context);
        isOwner = false;
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getLayoutId is called here, inside the superclass constructor chain of any subclass, so
        // an override must return its id without relying on the subclass's own fields, which are
        // not yet set.
        layoutInflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        // Arrays.asList gives a fixed-size list backed by the array, so get with an index outside
        // 0 to 12 throws IndexOutOfBoundsException.
        redPokerNumList = Arrays.asList(new Integer[]{R.drawable.img_poker_ace_red, R.drawable.img_poker_2_red, R.drawable.img_poker_3_red, R
                .drawable.img_poker_4_red, R.drawable.img_poker_5_red, R.drawable.img_poker_6_red, R.drawable.img_poker_7_red, R.drawable
                .img_poker_8_red, R.drawable.img_poker_9_red, R.drawable.img_poker_10_red, R.drawable.img_poker_jack_red, R.drawable
                .img_poker_queen_red, R.drawable.img_poker_king_red});
        blackPokerNumList = Arrays.asList(new Integer[]{R.drawable.img_poker_ace_black, R.drawable.img_poker_2_black, R.drawable.img_poker_3_black, R
                .drawable.img_poker_4_black, R.drawable.img_poker_5_black, R.drawable.img_poker_6_black, R.drawable.img_poker_7_black, R.drawable
                .img_poker_8_black, R.drawable.img_poker_9_black, R.drawable.img_poker_10_black, R.drawable.img_poker_jack_black, R.drawable
                .img_poker_queen_black, R.drawable.img_poker_king_black});
    }

    /**
     * Used when the card is declared in XML; it does the same inflate, bind and list setup as the
     * first constructor.
     */
    public SeatPokerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);

        redPokerNumList = Arrays.asList(new Integer[]{R.drawable.img_poker_ace_red, R.drawable.img_poker_2_red, R.drawable.img_poker_3_red, R
                .drawable.img_poker_4_red, R.drawable.img_poker_5_red, R.drawable.img_poker_6_red, R.drawable.img_poker_7_red, R.drawable
                .img_poker_8_red, R.drawable.img_poker_9_red, R.drawable.img_poker_10_red, R.drawable.img_poker_jack_red, R.drawable
                .img_poker_queen_red, R.drawable.img_poker_king_red});
        blackPokerNumList = Arrays.asList(new Integer[]{R.drawable.img_poker_ace_black, R.drawable.img_poker_2_black, R.drawable.img_poker_3_black, R
                .drawable.img_poker_4_black, R.drawable.img_poker_5_black, R.drawable.img_poker_6_black, R.drawable.img_poker_7_black, R.drawable
                .img_poker_8_black, R.drawable.img_poker_9_black, R.drawable.img_poker_10_black, R.drawable.img_poker_jack_black, R.drawable
                .img_poker_queen_black, R.drawable.img_poker_king_black});
    }

    public SeatPokerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);

        redPokerNumList = Arrays.asList(new Integer[]{R.drawable.img_poker_ace_red, R.drawable.img_poker_2_red, R.drawable.img_poker_3_red, R
                .drawable.img_poker_4_red, R.drawable.img_poker_5_red, R.drawable.img_poker_6_red, R.drawable.img_poker_7_red, R.drawable
                .img_poker_8_red, R.drawable.img_poker_9_red, R.drawable.img_poker_10_red, R.drawable.img_poker_jack_red, R.drawable
                .img_poker_queen_red, R.drawable.img_poker_king_red});
        blackPokerNumList = Arrays.asList(new Integer[]{R.drawable.img_poker_ace_black, R.drawable.img_poker_2_black, R.drawable.img_poker_3_black, R
                .drawable.img_poker_4_black, R.drawable.img_poker_5_black, R.drawable.img_poker_6_black, R.drawable.img_poker_7_black, R.drawable
                .img_poker_8_black, R.drawable.img_poker_9_black, R.drawable.img_poker_10_black, R.drawable.img_poker_jack_black, R.drawable
                .img_poker_queen_black, R.drawable.img_poker_king_black});
    }

    /**
     * Subclasses can override this to supply another layout, which must still contain num, type,
     * content_view and rlBack, or binding fails.
     */
    protected int getLayoutId() {
        return R.layout.seat_poker_view;
    }

    /**
     * isFirstCount is accepted but does not change the result. A null poker means a face-down
     * card: only the back is shown, and the suit and rank backgrounds keep whatever the previous
     * card set.
     */
    public void setPoker(Poker poker, boolean isFirstCount) {
        if (poker == null) {
            rlBack.setBackgroundResource(R.drawable.img_poker_back);
            rlBack.setVisibility(VISIBLE);
            return;
        }
        // This finds the same view as rlBack and uses GONE, so the cover stops taking layout
        // space, while hideBack uses INVISIBLE and keeps that space.
        findViewById(R.id.rlBack).setVisibility(GONE);
        // A poker type not matched here leaves the suit image from the previous card unchanged.
        switch (poker.getPokerType()) {
            case DIAMOND:
                type.setBackgroundResource(R.drawable.img_poker_diamond);
                break;
            case SPADE:
                type.setBackgroundResource(R.drawable.img_poker_spade);
                break;
            case HEART:
                type.setBackgroundResource(R.drawable.img_poker_heart);
                break;
            case CLUB:
                type.setBackgroundResource(R.drawable.img_poker_club);
                break;
        }
        // Spades and clubs take black ranks, diamonds and hearts take red ones. For example a
        // heart with point number 12 reads redPokerNumList.get(11), the red queen; a point number
        // of 0 or 14 would throw.
        switch (poker.getPokerType()) {
            case SPADE:
            case CLUB:
                num.setBackgroundResource(blackPokerNumList.get(poker.getPointNum() - 1));
                break;
            case DIAMOND:
            case HEART:
                num.setBackgroundResource(redPokerNumList.get(poker.getPointNum() - 1));
                break;
        }

    }

    /**
     * Convenience form for callers that have no first-count flag to pass.
     */
    public void setPoker(Poker poker) {
        setPoker(poker, false);
    }

    public boolean isOwner() {
        return isOwner;
    }

    /**
     * The back drawable is set again each time, so the cover looks right even if something else
     * changed the background of rlBack.
     */
    public final void showBack() {
        rlBack.setBackgroundResource(R.drawable.img_poker_back);
        rlBack.setVisibility(VISIBLE);
    }

    /**
     * True only while the cover is VISIBLE; after hideBack (INVISIBLE) or a non-null setPoker
     * (GONE) it returns false.
     */
    public final boolean baskIsShow() {
        return rlBack.getVisibility() == View.VISIBLE;
    }

    public final void hideBack() {
        rlBack.setVisibility(INVISIBLE);
    }
}
