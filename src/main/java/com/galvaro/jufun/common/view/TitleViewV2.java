/*
 * A title bar that inflates its own layout holding a title text, a left and a right image button
 * and a bottom divider. It is set up first from XML attributes and then through setters. The
 * constructor reads the title, style and button images from the TitleView styleable, inflates
 * titleview_v2 into itself and looks up the child views. It then applies the images and hands the
 * style to setTitleStyle, which callers may call again later. Most setters skip their work when
 * the child view was not found.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.view.MyRelativeLayout;
import com.galvaro.jufun.R;

public class TitleViewV2 extends MyRelativeLayout {

	/**
	 * Style codes read from the style attribute and taken by setTitleStyle: 0 shows no buttons, 1
	 * the left only, 2 the right only, 3 both.
	 */
	public static final int TITLE_NONE = 0;
	public static final int TITLE_WITH_LEFT_BUTTON = 1;
	public static final int TITLE_WITH_RIGHT_BUTTON = 2;
	public static final int TITLE_WITH_BOTH_BUTTONS = 3;
	/**
	 * Stays TITLE_NONE, which hides both buttons, when the XML gives no style.
	 */
	private int mStyle = TITLE_NONE;

	private TextView mTitleText;

	private ImageView mLeftButton;
	private ImageView mRightName;

	// resource-based query properties
	private int mTitleRes;
	/**
	 * Zero means no image was given in XML, so the image from the inflated layout is kept.
	 */
	private int mLeftButtonBG = 0;
	private int mRightButtonBG = 0;

	private TextView mBottomLine;
	private float mTitleLeftPadding;

	public TitleViewV2(Context context, AttributeSet attrs) {

		super(context, attrs);

		// In the layout editor preview the constructor stops here, so nothing is inflated and all
		// four view fields stay null; the null-checked setters then do nothing.
		if (this.isInEditMode()) {
			return;
		}

		try {
			// get TitleView attributes through XML attribute-to-property mapping
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.TitleView);
			final int indexCount = a.getIndexCount();
			// getIndexCount only covers attributes actually set in XML, so unset ones keep their
			// field defaults.
			for (int i = 0; i < indexCount; ++i) {
				int attr = a.getIndex(i);
				// styleable indices: 0 title, 1 left padding, 2 style,
				// 3 left button image, 4 right button image
				if (attr == 0) {
					mTitleRes = a.getResourceId(attr, 0);
				} else if (attr == 2) {
					mStyle = a.getInt(attr, 0);
				} else if (attr == 1) {
					mTitleLeftPadding = a.getDimension(attr, 0);
				} else if (attr == 3) {
					mLeftButtonBG = a.getResourceId(attr, 0);
				} else if (attr == 4) {
					mRightButtonBG = a.getResourceId(attr, 0);
				}

			}
			a.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Attaching to this view (true) makes the inflated children descendants of it, which the
		// findViewById calls below rely on.
		LayoutInflater.from(context).inflate(R.layout.titleview_v2, this, true);
		mLeftButton = (ImageView) findViewById(R.id.left_button);
		mBottomLine = (TextView) findViewById(R.id.topbar_bottom_divide);
		if (mLeftButton != null && mLeftButtonBG != 0) {
			mLeftButton.setImageResource(mLeftButtonBG);
		}

		mTitleText = (TextView) findViewById(R.id.title_name);
		// Puts the title in the selected state, which Android needs before a marquee-ellipsized
		// TextView scrolls long text.
		mTitleText.setSelected(true);
		if (mTitleText != null && mTitleRes != 0) {
			mTitleText.setText(mTitleRes);
		}
		if (mTitleText != null && mTitleLeftPadding > 0) {
		}

		mRightName = (ImageView) findViewById(R.id.right_name);
		if (mRightName != null && mRightButtonBG != 0) {
			mRightName.setImageResource(mRightButtonBG);
		}

		// Runs after both buttons are looked up, so the style's visibility change reaches them.
		setTitleStyle(mStyle);
	}

	/**
	 * A value outside 0 to 3 matches no case and leaves visibility as it was; for example, style 2
	 * sets the left button to GONE and the right to VISIBLE.
	 */
	public void setTitleStyle(int style) {
		switch (style) {
		case TITLE_NONE:
			if (mLeftButton != null) {
				mLeftButton.setVisibility(View.GONE);
			}
			if (mRightName != null) {
				mRightName.setVisibility(View.GONE);
			}

			break;
		case TITLE_WITH_LEFT_BUTTON:
			if (mLeftButton != null) {
				mLeftButton.setVisibility(View.VISIBLE);
			}
			if (mRightName != null) {
				mRightName.setVisibility(View.GONE);
			}
			break;
		case TITLE_WITH_RIGHT_BUTTON:

			if (mLeftButton != null) {
				mLeftButton.setVisibility(View.GONE);
			}
			if (mRightName != null) {
				mRightName.setVisibility(View.VISIBLE);
			}
			break;
		case TITLE_WITH_BOTH_BUTTONS:
			if (mLeftButton != null) {
				mLeftButton.setVisibility(View.VISIBLE);
			}
			if (mRightName != null) {
				mRightName.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	public void setTitle(String title) {
		if (mTitleText != null) {
			mTitleText.setText(title);
		}
	}

	public void setTitleColor(int color) {
		if (mTitleText != null) {
			mTitleText.setTextColor(color);
		}
	}

	/**
	 * Sets the right button's image drawable by resource id, the same call the constructor uses
	 * for the XML image.
	 */
	public void setRButtonBackground(int resId) {
		if (mRightName != null) {
			mRightName.setImageResource(resId);
		}
	}

	public void setLButtonBackground(int resId) {
		if (mLeftButton != null) {
			mLeftButton.setImageResource(resId);
		}
	}

	public void setLButtonOnClickListener(
			android.view.View.OnClickListener listener) {
		if (mLeftButton != null) {
			mLeftButton.setOnClickListener(listener);
		}
	}

	public void setRButtonOnClickListener(
			android.view.View.OnClickListener listener) {
		if (mRightName != null) {
			mRightName.setOnClickListener(listener);
		}
	}

	/**
	 * GONE rather than INVISIBLE, so the button also gives up its space in the layout.
	 */
	public void setRButtonVisible(boolean isVisible) {
		if (isVisible) {
			mRightName.setVisibility(View.VISIBLE);
		} else {
			mRightName.setVisibility(View.GONE);
		}
	}

	public void setLButtonVisible(boolean isVisible) {
		if (isVisible) {
			mLeftButton.setVisibility(View.VISIBLE);
		} else {
			mLeftButton.setVisibility(View.GONE);
		}
	}

	public void setRButtonEnable(boolean enable) {
		if (mRightName != null) {
			mRightName.setEnabled(enable);
		}
	}

	public void setLineVisible(boolean isVisible) {
		if (isVisible) {
			mBottomLine.setVisibility(View.VISIBLE);
		} else {
			mBottomLine.setVisibility(View.GONE);
		}
	}

}
