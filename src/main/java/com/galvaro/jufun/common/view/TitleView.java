/*
 * Title bar made from a layout with a left image button, a title and a right text button. The
 * constructor reads the XML attributes and inflates the layout into itself. It then applies the
 * optional images and title text, and shows or hides the buttons from a style code. Setters called
 * later change text, colours, images, listeners and visibility. In the layout editor none of this
 * runs, so the fields stay null.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.view.MyRelativeLayout;
import com.galvaro.jufun.R;

public class TitleView extends MyRelativeLayout {
    /**
     * 只有标题结点
     */
    public static final int TITLE_NONE = 0;

    /**
     * 标题和左上角的按钮
     */
    public static final int TITLE_WITH_LEFT_BUTTON = 1;

    /**
     * 标题和右上角的按钮
     */
    public static final int TITLE_WITH_RIGHT_BUTTON = 2;

    /**
     * 标题和左右上角的按钮
     */
    public static final int TITLE_WITH_BOTH_BUTTONS = 3;

    private ImageView mLeftButton;

    private TextView mTitleText;

    private TextView mRightName;

    /**
     * One of the four TITLE_ codes. Any other value matches no case in setTitleStyle, so the
     * buttons keep the layout's own visibility.
     */
    private int mStyle = TITLE_NONE;

    /**
     * Zero means no resource was given, so the layout's image or background is kept.
     */
    private int mLeftButtonBG = 0;

    private int mRightButtonBG = 0;

    private int mTitleRes;

    private float mTitleLeftPadding;

    public TitleView (Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            try {
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
                // Only attributes actually set in XML are visited, so unset ones keep their field
                // defaults. For example, a missing titleStyle leaves TITLE_NONE.
                final int N = array.getIndexCount();

                for (int i = 0; i < N; ++i) {
                    int attr = array.getIndex(i);
                    if (attr == R.styleable.TitleView_titleText) {
                        mTitleRes = array.getResourceId(attr, 0);
                    } else if (attr == R.styleable.TitleView_titleStyle) {
                        mStyle = array.getInt(attr, TITLE_NONE);
                    } else if (attr == R.styleable.TitleView_titleLeftPadding) {
                        mTitleLeftPadding = array.getDimension(attr, 0);
                    } else if (attr == R.styleable.TitleView_leftButtonBackgroundDrawable) {
                        mLeftButtonBG = array.getResourceId(attr, 0);
                    } else if (attr == R.styleable.TitleView_rightButtonBackgroundDrawable) {
                        mRightButtonBG = array.getResourceId(attr, 0);
                    }
                }
                // If reading throws, the error is printed and construction goes on with the fields
                // read so far.
                array.recycle(); //用完即回收
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            // Attaches the layout's children directly to this view, so the lookups below find
            // them.
            inflater.inflate(R.layout.titleview, this, true);

            mLeftButton = (ImageView) findViewById(R.id.left_button);
            if (mLeftButton != null && mLeftButtonBG != 0) {
                mLeftButton.setImageResource(mLeftButtonBG);
            }

            mTitleText = (TextView) findViewById(R.id.title_name);
            // The selected state lets a TextView with marquee ellipsizing scroll a long title.
            mTitleText.setSelected(true);
            if (mTitleText != null && mTitleRes != 0) {
                mTitleText.setText(mTitleRes);
            }
            if (mTitleText != null && mTitleLeftPadding > 0) {
                // TODO: 左边距尚未实现
            }

            mRightName = (TextView) findViewById(R.id.right_name);
            if (mRightName != null && mRightButtonBG != 0) {
                mRightName.setBackgroundResource(mRightButtonBG);
            }

            // Applied only after the buttons are found, so the style can show or hide them.
            setTitleStyle(mStyle);
        }
    }

    /**
     * Every case sets both buttons, so the result does not depend on earlier calls. For example,
     * TITLE_WITH_RIGHT_BUTTON (2) hides the left image and shows the right text.
     */
    public void setTitleStyle(int s) {
        switch (s) {
            case TITLE_NONE:
                if (mLeftButton != null) {
                    mLeftButton.setVisibility(GONE);
                }
                if (mRightName != null) {
                    mRightName.setVisibility(GONE);
                }
                break;

            case TITLE_WITH_LEFT_BUTTON:
                if (mLeftButton != null) {
                    mLeftButton.setVisibility(VISIBLE);
                }
                if (mRightName != null) {
                    mRightName.setVisibility(GONE);
                }
                break;

            case TITLE_WITH_RIGHT_BUTTON:
                if (mLeftButton != null) {
                    mLeftButton.setVisibility(GONE);
                }
                if (mRightName != null) {
                    mRightName.setVisibility(VISIBLE);
                }
                break;

            case TITLE_WITH_BOTH_BUTTONS:
                if (mLeftButton != null) {
                    mLeftButton.setVisibility(VISIBLE);
                }
                if (mRightName != null) {
                    mRightName.setVisibility(VISIBLE);
                }
                break;
        }
    }

    public void setTitle(String title) {
        if (mTitleText != null) {
            mTitleText.setText(title);
        }
    }
    
    /**
     * Takes a colour value, not a resource id, because it goes straight to setTextColor.
     */
    public void setTitleColor(int res) {
        if (mTitleText != null) {
            mTitleText.setTextColor(res);
        }
    }
    
    public void setLButtonText(String title) {
    }
    
    public void setRTitleText(String title) {
        if (mRightName != null) {
            mRightName.setText(title);
        }
    }
    
    public void setRTitleColor(int res) {
        if (mRightName != null) {
            mRightName.setTextColor(res);
        }
    }
    
    /**
     * Unlike the colour setters, res here is a drawable resource id.
     */
    public void setRBackground(int res) {
        if (mRightName != null) {
            mRightName.setBackgroundResource(res);
        }
    }
    
    /**
     * Changes the image content, not the view background, in the same way as the
     * leftButtonBackgroundDrawable attribute.
     */
    public void setLButtonBackground(int res) {
        if (mLeftButton != null) {
            mLeftButton.setImageResource(res);
        }
    }
    
    public void setLButtonOnClickListener(OnClickListener l) {
        if (mLeftButton != null) {
            mLeftButton.setOnClickListener(l);
        }
    }
    
    public void setRButtonOnClickListener(OnClickListener l) {
        if (mRightName != null) {
            mRightName.setOnClickListener(l);
        }
    }
    
    /**
     * Uses GONE rather than INVISIBLE, so a hidden button gives up its space in the layout.
     */
    public void setRButtonVisible(boolean isVisible){
        if(isVisible){
            mRightName.setVisibility(VISIBLE);
        }else {
            mRightName.setVisibility(GONE);
        }
    }
    
    public void setLButtonVisible(boolean isVisible){
        if(isVisible){
            mLeftButton.setVisibility(VISIBLE);
        }else {
            mLeftButton.setVisibility(GONE);
        }
    }
    
    public void setRButtonEnable(boolean enable) {
        if (mRightName != null) {
            mRightName.setEnabled(enable);
        }
    }

}
