/*
 * Shows one tip line in the chat list by inflating a layout that holds a MyTextView. Both setters
 * choose between the passed text and a default string resource, then ask the text view to tint a
 * fixed phrase in the tip colour. They differ only in which MyTextView colouring method they call.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvaro.jufun.R;

public class ChatTipsItemView extends LinearLayout {
    private MyTextView mTxtTips;
    private View mContentView;

    public ChatTipsItemView(Context context) {
        super(context);
        // Inflating with attachToRoot true adds the layout's views under this LinearLayout and
        // returns this view, so the lookup below searches inside it.
        mContentView = LayoutInflater.from(context).inflate(R.layout.chat_tips_item, this, true);
        mTxtTips = (MyTextView) mContentView.findViewById(R.id.txt_tips);
    }

    public ChatTipsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);


        mContentView = LayoutInflater.from(context).inflate(R.layout.chat_tips_item, this, true);
        mTxtTips = (MyTextView) mContentView.findViewById(R.id.txt_tips);
    }

    public void setData(String str) {
        if(!TextUtils.isEmpty(str)){
            mTxtTips.setText(str);
        }else{
            mTxtTips.setText(getContext().getResources().getString(R.string.chat_tips));
        }
        // The colouring call is given the argument str itself, which may be null or empty when the
        // default string is the text actually shown.
        mTxtTips.setSpecifiedTextsColor(str, "微信、QQ", getContext().getResources().getColor(R.color.main_chat_tips));
    }

    public void setSystemData(String str) {
        if(!TextUtils.isEmpty(str)){
            mTxtTips.setText(str);
        }else{
            mTxtTips.setText(getContext().getResources().getString(R.string.chat_tips));
        }
        mTxtTips.setSystemSpecifiedTextsColor(str, "微信、QQ", getContext().getResources().getColor(R.color.main_chat_tips));
    }
}
