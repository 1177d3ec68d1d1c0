/*
 * A TextView that shows an integer and widens as the digit count grows past two. setNum recomputes
 * the width only when the digit count changes, and it remembers the original width so it can
 * restore it for short numbers.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.util.SystemUtils;

public class BetNumView extends TextView {
    private int oldLenght;
    private Integer baseWidth;

    public BetNumView(Context context) {
        this(context, null);
    }

    public BetNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void setNum(int num) {
        String showStr = null;
        // The digit count comes from log10, so 7 gives 1, 150 gives 3 and 12345 gives 5. For 0,
        // log10 is -Infinity and the cast yields Integer.MIN_VALUE.
        int tempLenght = (int) (Math.log10(num) + 1);
        if (tempLenght != oldLenght) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (tempLenght > 2) {
                // baseWidth is captured only on the first widening, so later restores return to
                // the original width and not to a widened one.
                if (baseWidth == null) {
                    baseWidth = layoutParams.width;
                }
                // The width is 20dp plus 5dp for each digit beyond two, so 3 digits give 25dp and
                // 5 digits give 35dp.
                layoutParams.width = SystemUtils.dpToPx(20 + (tempLenght - 2) * 5);
                showStr = String.valueOf(num);
                setLayoutParams(layoutParams);
            } else if (baseWidth != null) {
                layoutParams.width = baseWidth;
                setLayoutParams(layoutParams);
            }
            oldLenght = tempLenght;
        }

        if (showStr == null) {
            showStr = String.valueOf(num);
        }
        this.setText(showStr);

    }
}
