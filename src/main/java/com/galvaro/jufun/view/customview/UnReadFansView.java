package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.util.SystemUtils;

/**
 * Unread-count badge whose width steps with the digit count: 15dp for one digit, 20dp for two,
 * 25dp for three or more.
 */
public class UnReadFansView extends TextView {
    private int oldLenght;
    public UnReadFansView(Context context) {
        this(context, null);
    }

    public UnReadFansView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnReadFansView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
    }

    public void setNum(int num){
        // Digit count comes from log10. For 1234, log10 gives 3.09, plus 1 is 4.09, which casts to
        // 4. Zero gives negative infinity, which casts to Integer.MIN_VALUE and so gets the
        // one-digit width.
        int length=(int)(Math.log10(num)+1);
        String number=null;
        // only resize when the digit count changes
        if(length!=oldLenght) {
            // Layout params must already exist here, so the view needs a parent or params before
            // the first setNum.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (length == 2) {
                layoutParams.width = SystemUtils.dpToPx(20);
                setLayoutParams(layoutParams);
                number = String.valueOf(num);
            } else if (length >= 3) {
                layoutParams.width = SystemUtils.dpToPx(25);
                setLayoutParams(layoutParams);
                number = "999+";
            } else {
                layoutParams.width = SystemUtils.dpToPx(15);
                setLayoutParams(layoutParams);
                number = String.valueOf(num);
            }
            oldLenght=length;
        }

        if(number==null)
            number = length >= 3 ? "999+" : String.valueOf(num);
        setText(number);
    }
}
