/*
 * Renders one recommended-user row (nickname, description, gender icon, avatar and a selection
 * checkbox) and reports checkbox toggles over EventBus. The constructors inflate recommend_item
 * into this RelativeLayout and bind the fields through ButterKnife. setUserInfo copies a
 * RecommendFragment.Item into the views and installs a click listener. The listener flips
 * item.isChecked, changes the checkbox drawable and posts a RecommendOperationEvent of type ADD or
 * DELETE carrying item.userId. The flag is changed on the caller's own Item object.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.event.RecommendOperationEvent;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.fragment.RecommendFragment;

import org.greenrobot.eventbus.EventBus;

public class RecommendItemView extends RelativeLayout {

    @BindView(R.id.recommend_item_title)
    NormalTypeFaceTextView tvTitle;
    @BindView(R.id.recommend_item_des)
    NormalTypeFaceTextView tvDes;
    @BindView(R.id.recommend_item_avatars)
    SimpleDraweeView imgAvatars;
    @BindView(R.id.recommend_item_checkbox)
    ImageView imgCheckbox;
    @BindView(R.id.recommend_item_gender)
    ImageView imgGender;
    @BindView(R.id.content_top_spit_line)
    View spitLine;

    /**
     * Avatar request size, 42 dp converted to pixels once per view and passed as both width and
     * height to DataClient.getNetImageUri.
     */
    private final int px = SystemUtils.dpToPx(42);

    public RecommendItemView(Context context) {
        super(context);
        initViewData();
    }

    public RecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public RecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.recommend_item, this, true);
        ButterKnife.bind(this);
    }

    public void setUserInfo(RecommendFragment.Item item, boolean isSpitMargin) {
        RelativeLayout.LayoutParams rp = (LayoutParams) spitLine.getLayoutParams();
        // true draws the divider at full width, and false indents it by follows_line_offset_left.
        // Both branches assign the margin, so a reused view never keeps the previous row's value.
        if (isSpitMargin) {
            rp.leftMargin = 0;
        } else {
            rp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }
        // Setting the params again makes the divider request a new layout with the changed margin.
        spitLine.setLayoutParams(rp);
        tvTitle.setText(item.user.getNickName());
        tvDes.setText(item.user.getDescription());
        // Gender 1 shows the male icon; any other value, unknown ones included, shows the female
        // icon.
        if (item.user.getGender() == 1) {
            imgGender.setImageResource(R.drawable.gender_male);
        } else {
            imgGender.setImageResource(R.drawable.gender_female);
        }

        imgAvatars.setImageURI(DataClient.getNetImageUri(item.user.getAvatar(), px, px, -1));

        // The drawable is synced to the item's current state first, because a reused view may
        // still show another row's state.
        if (item.isChecked) {
            imgCheckbox.setImageResource(R.drawable.btn_selected);
        } else {
            imgCheckbox.setImageResource(R.drawable.btn_selected_pre);
        }
        // Each call replaces the previous listener, so clicks act only on the latest item. For
        // example, with isChecked false, a click sets it true, shows btn_selected and posts ADD,
        // and the next click reverts it and posts DELETE.
        imgCheckbox.setOnClickListener(v -> {
            if (item.isChecked) {
                item.isChecked = false;
                imgCheckbox.setImageResource(R.drawable.btn_selected_pre);
                EventBus.getDefault().post(new RecommendOperationEvent(item.userId, RecommendOperationEvent.EventType.DELETE));
            } else {
                item.isChecked = true;
                imgCheckbox.setImageResource(R.drawable.btn_selected);
                EventBus.getDefault().post(new RecommendOperationEvent(item.userId, RecommendOperationEvent.EventType.ADD));
            }
        });

    }

}
