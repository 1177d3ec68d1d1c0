/*
 * Image view that shows one of two badge drawables, or hides itself, based on two integer flags.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.galvaro.jufun.R;

public class AssistIcon extends ImageView {

    public AssistIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AssistIcon(Context context) {
        super(context);
        initView();
    }

    public AssistIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }



    private void initView() {

    }

    /**
     * Only the value 1 counts as set, and the permanent flag wins: (1, 1) shows the red drawable.
     * INVISIBLE keeps the icon's space in the layout.
     */
    public void setAssist(int isAssist,int isPermanentAssist) {
        if (isPermanentAssist== 1) {
            setVisibility(View.VISIBLE);
            setImageResource(R.drawable.red_assist_icon);
        } else if(isAssist==1){
            setVisibility(View.VISIBLE);
            setImageResource(R.drawable.green_assist_icon);
        }else{
            setVisibility(View.INVISIBLE);
        }

    }
    
}
