/*
 * Shows a centered vertical notice made of a rank image, an avatar and a name filled with a
 * vertical color gradient. Each constructor sets gravity and orientation, inflates the layout,
 * binds the views and then measures the name view. This gives the name view a measured height
 * before any layout pass, and setName uses that height as the end of the gradient.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;

public class RankGradeTopNotifyView extends LinearLayout {
    @BindView(R.id.rank_imageView)
    ImageView rankImagView;
    @BindView(R.id.avatar_view)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.name_textview)
    TextView nameTextView;

    public RankGradeTopNotifyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rank_grade_top_layout, this, true);
        ButterKnife.bind(this);
        // Measuring with UNSPECIFIED specs gives the name view its natural size for the text it
        // holds now, which is the layout's initial text rather than a name set later.
        final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        nameTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public RankGradeTopNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rank_grade_top_layout, this, true);
        ButterKnife.bind(this);
        final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        nameTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public RankGradeTopNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rank_grade_top_layout, this, true);
        ButterKnife.bind(this);
        final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        nameTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * The color array must have exactly two entries to match the positions {0, 1}. Otherwise
     * LinearGradient throws IllegalArgumentException. The first color sits at y 0 and the second
     * at the measured height. With CLAMP, anything below that height keeps the second color.
     */
    public void setName(String name, int[] color) {
        Shader mShader = new LinearGradient(0, 0, 0, nameTextView.getMeasuredHeight(),
                color,
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        nameTextView.getPaint().setShader(mShader);
        nameTextView.setText(name);
    }

    public void setAvatar(String url) {
        // A null or empty url leaves the current avatar unchanged.
        if (!TextUtils.isEmpty(url)) {
            SimpleDraweeRequestUtils.showAvatar(url, simpleDraweeView);
        }
    }

    public void setRankImage(int resId) {
        rankImagView.setImageResource(resId);
    }
}
