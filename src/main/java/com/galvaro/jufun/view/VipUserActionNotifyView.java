package com.galvaro.jufun.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

/**
 * The notice shown when a VIP user joins the room or follows the anchor: the action image
 * (iv_vip_action) beside the avatar and the gradient-coloured name (in vip_content_layout).
 */
public class VipUserActionNotifyView extends RelativeLayout {

    private ImageView vipActionView;
    private SimpleDraweeView avatarView;
    private TextView nameTextView;

    public VipUserActionNotifyView(Context context) {
        super(context);
        initView();
    }

    public VipUserActionNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VipUserActionNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.vip_user_action_notify_layout, this, true);
        vipActionView = ButterKnife.findById(this, R.id.iv_vip_action);
        avatarView = ButterKnife.findById(this, R.id.head_icon);
        nameTextView = ButterKnife.findById(this, R.id.name_textview);
        // Measured unconstrained so setName knows the text height for its gradient before layout.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        nameTextView.measure(spec, spec);
    }

    public void setVipActionView(int resId) {
        vipActionView.setImageResource(resId);
    }

    public void setAvatar(String avatar) {
        avatarView.setImageURI(avatar);
    }

    /**
     * The name painted top to bottom with the two gradient colours.
     */
    public void setName(String name, int[] gradientColor) {
        Shader shader = new LinearGradient(0, 0, 0, nameTextView.getMeasuredHeight(),
                gradientColor, new float[]{0, 1f}, Shader.TileMode.CLAMP);
        nameTextView.getPaint().setShader(shader);
        nameTextView.setText(name);
    }
}
