/*
 * Shows one privilege as a list row by inflating the my_level_item layout into this FrameLayout,
 * binding its child views with ButterKnife and filling them from a UserPrivilege. Every
 * constructor ends in init, so the views are bound before setData can run. setData sets the state
 * of all seven bound views each time, so a reused row keeps no text or visibility from the item it
 * showed before.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.UserPrivilege;
import com.galvaro.jufun.util.FontsUtils;

public class PrivilegeItemView extends FrameLayout {
    @BindView(R.id.privilege_icon)
    SimpleDraweeView privilegeIcon;
    @BindView(R.id.privilege_name)
    KratosTextView privilegeName;
    @BindView(R.id.privilege_description)
    KratosTextView privilegeDescription;
    @BindView(R.id.tv_right)
    KratosTextView tvRight;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.icon_new)
    ImageView iconNew;
    @BindView(R.id.tv_right_1)
    KratosTextView tvRight1;

    public PrivilegeItemView(Context context) {
        this(context, null);
    }

    public PrivilegeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivilegeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init(){
        // Inflating with attachToRoot true makes this view the parent of the layout.
        // ButterKnife.bind must come after this step, because the ids it looks up exist only once
        // the layout is inflated.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_level_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The last row hides its divider with INVISIBLE rather than GONE, so the divider still takes
     * its space and the row keeps the same height as the rows above it.
     */
    public void setData(UserPrivilege data , boolean isLast){
        if(isLast){
            line.setVisibility(INVISIBLE);
        }else{
            line.setVisibility(VISIBLE);
        }
        privilegeIcon.setImageURI(data.getIcon());
        privilegeName.setText(data.getName());
        privilegeDescription.setText(data.getDescription());
        // The number part of the suffix uses the numeric typeface, which is set again on every
        // call.
        tvRight1.setTypeface(FontsUtils.getNumTypeface());
        // descSuffix is split on commas, so "12,days" puts "12" in tvRight1 and "days" in tvRight.
        // Parts after the second are ignored. If it is null or has no comma, both views are left
        // empty.
        tvRight1.setText("");
        tvRight.setText("");
        if (data.getDescSuffix() != null) {
            String[] strings = data.getDescSuffix().split(",");
            if (strings.length > 1) {
                tvRight1.setText(strings[0]);
                tvRight.setText(strings[1]);
            }
        }

        // GONE takes the badge out of the layout, so rows that are not new keep no empty space for
        // it.
        if(data.isNewPrivilege()){
            iconNew.setVisibility(VISIBLE);
        }else{
            iconNew.setVisibility(GONE);
        }
    }


}
