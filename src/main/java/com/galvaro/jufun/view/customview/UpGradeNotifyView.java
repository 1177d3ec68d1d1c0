/*
 * Builds a vertical, left-padded header that shows a head image, a name and a level, with both
 * texts slanted and filled by a top-to-bottom color gradient. Each constructor applies the same
 * layout settings and then calls initView. initView inflates the child layout, finds the three
 * views and measures both text views once. setName and setLevel read that measured height to size
 * their gradients, so they rely on initView having run, which the constructors ensure.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;

public class UpGradeNotifyView extends LinearLayout {

    private SimpleDraweeView draweeView;

    private TextView nameTextView;
    private TextView levelTextView;

    public UpGradeNotifyView(Context context) {
        super(context);
        setGravity(Gravity.LEFT);
        setOrientation(VERTICAL);
        setPadding(SystemUtils.dpToPx(10), 0, 0, 0);
        initView();
    }

    public UpGradeNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.LEFT);
        setOrientation(VERTICAL);
        setPadding(SystemUtils.dpToPx(10), 0, 0, 0);
        initView();
    }

    public UpGradeNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.LEFT);
        setOrientation(VERTICAL);
        setPadding(SystemUtils.dpToPx(10), 0, 0, 0);
        initView();
    }

    void initView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.up_grade_notify_layout, this, true);
        nameTextView = (TextView) ButterKnife.findById(this, R.id.name_textview);
        levelTextView = (TextView) ButterKnife.findById(this, R.id.level_textview);

        draweeView = (SimpleDraweeView) ButterKnife.findById(this, R.id.head_icon);
        // measure up front so the gradient height is known
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let each text view take its natural size, and this happens before
        // setName or setLevel have set any text.
        nameTextView.measure(w, h);
        levelTextView.measure(w, h);
    }

    public void setHeadImage(String uri) {
        draweeView.setImageURI(uri);

    }

    public void setName(final String name, final int[] nameColor) {
        // The gradient runs from y=0 to the measured height with stops at 0 and 1, so nameColor
        // needs exactly two colors: the first at the top and the second at the bottom. CLAMP
        // extends the end colors beyond that span.
        Shader mShader = new LinearGradient(0, 0, 0, nameTextView.getMeasuredHeight(), nameColor,
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        // A negative skew slants the glyphs to the right. Skew and shader are stored on this
        // view's Paint, so they persist for later text as well.
        nameTextView.getPaint().setTextSkewX(-0.3f);
        nameTextView.getPaint().setShader(mShader);
        nameTextView.setText(name);
    }

    public void setLevel(final String level, final int[] nameColor) {
        Shader mShader = new LinearGradient(0, 0, 0, levelTextView.getMeasuredHeight(), nameColor,
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        levelTextView.getPaint().setTextSkewX(-0.3f);
        levelTextView.getPaint().setShader(mShader);
        levelTextView.setText(level);
    }
}
