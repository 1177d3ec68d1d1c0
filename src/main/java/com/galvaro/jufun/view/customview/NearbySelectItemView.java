/*
 * A horizontal, vertically centred selectable item: a square icon with a drawable background,
 * followed by bold white title text. Each of the four constructors builds the same children in
 * code, so a change must be repeated in all of them. setNearbyTag stores the tag, shows its title
 * and sets the selected state, which the view group passes down to its children. A click does not
 * change the selection itself. It posts a NearbySelectorSelectStatusChangeEvent on the default
 * EventBus with the tag and the current selected state, and any change is left to whichever
 * subscriber handles it.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.NearbyItemTag;
import com.galvaro.jufun.event.NearbySelectorSelectStatusChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NearbySelectItemView extends LinearLayout {
    /**
     * The icon child receives this group's selected state, so a state-aware background can change
     * with the selection.
     */
    private View iconView;
    private TextView textView;
    /**
     * Holds the tag last passed to setNearbyTag. It is null until then and is sent as it stands in
     * the click event.
     */
    private NearbyItemTag nearbyTag;

    public NearbySelectItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new View(getContext());
        // Both sides use nearby_select_item_size, which makes the icon square.
        RelativeLayout.LayoutParams iconLP = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size), getResources()
                .getDimensionPixelSize(R.dimen.nearby_select_item_size));
        addView(iconView, iconLP);
        iconView.setBackgroundResource(R.drawable.nearby_icon_selector);
        textView = new NormalBoldTypeFaceTextView(getContext());
        LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Sets the gap between the icon and the title.
        textLP.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
        addView(textView, textLP);
        textView.setGravity(Gravity.CENTER);
        // getDimensionPixelSize already returns pixels, so the unit is given as PX. The default sp
        // unit would scale the size a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.big_title));
        textView.setTextColor(getResources().getColor(R.color.white));

        // isSelected() is read at click time, so the event reports the state from before any
        // subscriber reacts. If no tag has been set yet, the event carries null.
        setOnClickListener(v -> {
            EventBus.getDefault().post(new NearbySelectorSelectStatusChangeEvent(nearbyTag, isSelected()));
        });
    }

    public NearbySelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new View(getContext());
        RelativeLayout.LayoutParams iconLP = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size), getResources()
                .getDimensionPixelSize(R.dimen.nearby_select_item_size));
        addView(iconView, iconLP);
        iconView.setBackgroundResource(R.drawable.nearby_icon_selector);
        textView = new NormalBoldTypeFaceTextView(getContext());
        LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLP.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
        addView(textView, textLP);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.big_title));
        textView.setTextColor(getResources().getColor(R.color.white));

        setOnClickListener(v -> {
            EventBus.getDefault().post(new NearbySelectorSelectStatusChangeEvent(nearbyTag, isSelected()));
        });
    }

    public NearbySelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new View(getContext());
        RelativeLayout.LayoutParams iconLP = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size), getResources()
                .getDimensionPixelSize(R.dimen.nearby_select_item_size));
        addView(iconView, iconLP);
        iconView.setBackgroundResource(R.drawable.nearby_icon_selector);
        textView = new NormalBoldTypeFaceTextView(getContext());
        LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLP.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
        addView(textView, textLP);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.big_title));
        textView.setTextColor(getResources().getColor(R.color.white));

        setOnClickListener(v -> {
            EventBus.getDefault().post(new NearbySelectorSelectStatusChangeEvent(nearbyTag, isSelected()));
        });
    }

    /**
     * The four-argument super constructor exists only from API 21, which is why this constructor
     * has the Lollipop target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NearbySelectItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new View(getContext());
        RelativeLayout.LayoutParams iconLP = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.nearby_select_item_size), getResources()
                .getDimensionPixelSize(R.dimen.nearby_select_item_size));
        addView(iconView, iconLP);
        iconView.setBackgroundResource(R.drawable.nearby_icon_selector);
        textView = new NormalBoldTypeFaceTextView(getContext());
        LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLP.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
        addView(textView, textLP);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.big_title));
        textView.setTextColor(getResources().getColor(R.color.white));

        setOnClickListener(v -> {
            EventBus.getDefault().post(new NearbySelectorSelectStatusChangeEvent(nearbyTag, isSelected()));
        });
    }

    /**
     * tag must not be null, because its title is read at once. setSelected on a ViewGroup is
     * passed down to its children, so the icon and the text also take on the selected state.
     */
    public void setNearbyTag(NearbyItemTag tag, boolean isSelected) {
        nearbyTag = tag;
        textView.setText(tag.getTitle());
        setSelected(isSelected);
    }

    /**
     * Returns null before the first setNearbyTag call.
     */
    public NearbyItemTag getNearbyTag() {
        return nearbyTag;
    }
}
