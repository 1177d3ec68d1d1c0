/*
 * Renders one ranking row for a TopUser: rank, nickname, level and VIP icons, avatar, count,
 * description and a label for the ranking type. Each constructor inflates the row layout into this
 * view, binds the annotated fields and loads the head size and ranking format strings once.
 * setItemData fills the row and installs a click handler that opens either the signed-in user's
 * own profile or the other user's profile.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.TopUser;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.view.activity.BaseActivity;

public class TopNormalItemView extends RelativeLayout {


    @BindView(R.id.head)
    SimpleDraweeView head;
    @BindView(R.id.rangking)
    TextView rangking;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.rangking_change)
    TextView rangkingChange;
    @BindView(R.id.info_mask)
    View infoMask;
    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;

    private String rankingUpFormatStr;
    private String rankingDownFormatStr;
    private int headHeight;
    private int headWidth;


    public TopNormalItemView(Context context) {
        super(context);
        initViewData();

    }

    public TopNormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public TopNormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.top_normal_item, this, true);
        ButterKnife.bind(this);
        // Width and height read the same dimension, so the head is square.
        headWidth = getResources().getDimensionPixelOffset(R.dimen.top_normal_cell_height);
        headHeight = getResources().getDimensionPixelOffset(R.dimen.top_normal_cell_height);
        // Loaded once here so every later bind reuses them.
        rankingDownFormatStr = getResources().getString(R.string.ranking_down);
        rankingUpFormatStr = getResources().getString(R.string.ranking_up);

    }

    /**
     * postion is zero-based. Type 0 rows show postion + 1, so position 0 shows 1; other types show
     * the sort number carried in the data.
     */
    public void setItemData(TopUser currentData, TopUser beforeData, int postion) {
        final int userType = currentData.getTopUserType();
        if (currentData.getTopUserType() == 0) {
            rangking.setText(String.valueOf(postion + 1));
        } else {
            rangking.setText(String.valueOf(currentData.getSortNum()));
        }

        name.setText(currentData.getNickName());

        // levelIcon.setLevel also receives the separate userVip view, along with the grade and vip
        // values.
        levelIcon.setLevel(userVip, currentData.getGrade(), currentData.getVip());
        SimpleDraweeRequestUtils.showMidUserAvatarImage(getContext(), currentData.getAvatar(), head);

        count.setText(String.valueOf(currentData.getAllCount()));
        // A null or empty description falls back to a placeholder string.
        if (currentData.getDescription() == null || currentData.getDescription().isEmpty()) {
            desc.setText(R.string.no_description_message);
        } else {
            desc.setText(currentData.getDescription());
        }

        // Types 1 to 3 share one label and 4 to 6 another; any other type leaves the label as the
        // previous bind set it.
        switch (userType) {
            case 1:
            case 2:
            case 3:
                type.setText(R.string.gift_to_me);
                break;
            case 4:
            case 5:
            case 6:
                type.setText(R.string.gift_to_other);
                break;
            case 0:
                type.setText(R.string.fans);
                break;
        }
        setOnClickListener(v -> {
            // Compares the row's user id with the signed-in user's. The context is cast to
            // BaseActivity, so the view must be hosted in one or the cast throws
            // ClassCastException.
            if (currentData.getUserId() != (KratosApplication.getUserData().getUserId())) {
                ((BaseActivity) getContext()).getNavigator().navigateToOtherProfileFromId(getContext(),
                        currentData.getUserId());
            } else {
                ((BaseActivity) getContext()).getNavigator().navigateToProfile(getContext());
            }
        });
    }
}
