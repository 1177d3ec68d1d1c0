/*
 * A centered, full-width chat row that shows a group notice's text with an optional timestamp
 * above or beside it. Each constructor sets vertical orientation, width MATCH_PARENT with
 * WRAP_CONTENT height, and centered gravity, then inflates the notice layout into itself and binds
 * its two text views. setData then fills the notice text from a RealmMessage and decides whether
 * the time line takes part in layout.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.util.UnitUtils;

public class ChatGroupNoticeItemView extends LinearLayout {
    @BindView(R.id.group_notice_textview)
    TextView groupNoticeTextView;

    @BindView(R.id.time_textview)
    TextView timeTextView;

    public ChatGroupNoticeItemView(Context context) {
        super(context);
        // These params let the row span its parent's width while taking only the height its
        // content needs.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        // Combining both gravity flags centers the children horizontally and vertically in the
        // row.
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        this.setLayoutParams(layoutParams);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The binding must come after inflation, since it looks up the two text views among the
        // inflated children.
        inflater.inflate(R.layout.group_notice_view,this,true);
        ButterKnife.bind(this);
    }

    public ChatGroupNoticeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        this.setLayoutParams(layoutParams);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.group_notice_view,this,true);
        ButterKnife.bind(this);
    }

    public ChatGroupNoticeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        this.setLayoutParams(layoutParams);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.group_notice_view,this,true);
        ButterKnife.bind(this);
    }

    /**
     * The message's content goes in as given, and its createTime is formatted by UnitUtils only
     * when the time is shown.
     */
    public void setData(RealmMessage message,boolean isNeedShowTime){
        groupNoticeTextView.setText(message.getContent());
        if(isNeedShowTime){
            timeTextView.setText(UnitUtils.timestampToString(message.getCreateTime()));
            timeTextView.setVisibility(View.VISIBLE);
        }else{
            // GONE drops the time view from layout, so rows without a time are shorter.
            timeTextView.setVisibility(View.GONE);
        }
    }
}
