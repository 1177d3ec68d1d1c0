/*
 * A card container that inflates a layout holding a StoryItemView and relays that view's move
 * callbacks to a RemoveCardListner. Each constructor inflates, binds storyItemView through
 * ButterKnife, and then registers the move listener. This order is required because the listener
 * is set on the bound field. Callbacks are acted on only while the card is attached to a window.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Story;

public class StoryCardView extends RelativeLayout {
    @BindView(R.id.story_item_view)
    StoryItemView storyItemView;
    /**
     * Optional; each use checks for null first.
     */
    private RemoveCardListner removeCardListner;
    /**
     * Updated by the attach and detach overrides, and read by both move callbacks.
     */
    private boolean attachWindow = false;

    public StoryCardView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated views as children of this card, which is where bind
        // finds story_item_view.
        inflater.inflate(R.layout.story_card_layout, this, true);
        ButterKnife.bind(this);
        addListener();
    }

    public StoryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.story_card_layout, this, true);
        ButterKnife.bind(this);
        addListener();
    }

    public StoryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.story_card_layout, this, true);
        ButterKnife.bind(this);
        addListener();
    }

    public void addListener() {
        storyItemView.setOnMoveViewListener(new StoryItemView.MoveViewListener() {

            @Override
            public void onRemoveView() {
                // A callback that arrives while the card is detached changes nothing.
                if (attachWindow) {
                    storyItemView.setVisibility(GONE);
                    // Resetting the translation puts the item back in place for the next time it
                    // is made visible.
                    storyItemView.setTranslationX(0);
                    if (removeCardListner != null)
                        removeCardListner.onRemoveCard();
                }
            }

            @Override
            public void onRemoveProp(float rotate) {
                if (attachWindow && removeCardListner != null)
                    removeCardListner.onRemoveProp(rotate);
            }
        });
    }

    public void nextStory() {
        // Passes index 0 to the item view's removeCard.
        storyItemView.removeCard(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachWindow = false;
    }

    public void addView() {
        storyItemView.setVisibility(View.VISIBLE);
    }

    public void addRemoveCardListener(RemoveCardListner removeCardListner) {
        this.removeCardListner = removeCardListner;
    }

    public void setStory(Story item) {
        storyItemView.setVisibility(View.VISIBLE);
        // item must be non-null, since its getters are called directly.
        storyItemView.setCardView(item.getPicUrl(), item.getSystem());
    }

    public void forbidScorll(boolean forbid) {
        storyItemView.setForbidScroll(forbid);
    }

    public interface RemoveCardListner {
        void onRemoveCard();

        void onRemoveProp(float prop);
    }
}
