/*
 * Builds one settings row with a name, a note, a divider, an arrow, a selection mark and a copy
 * label, all inflated from setting_arrow_view into this RelativeLayout. Each constructor inflates
 * and then binds, and SettingArrowItemView_ViewBinding in this package fills the package-private
 * fields. Callers fill text and margins through the setInfo overloads and show or hide the
 * optional parts through the visibility setters.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;

public class SettingArrowItemView extends RelativeLayout {
    @BindView(R.id.name)
    NormalTypeFaceTextView nameView;
    @BindView(R.id.note)
    NormalTypeFaceTextView noteView;
    @BindView(R.id.spit_line)
    View spitLine;
    @BindView(R.id.arrow_icon)
    ImageView arrowIcon;
    @BindView(R.id.imageview_select)
    ImageView imageviewSelect;
    @BindView(R.id.textview_copy)
    NormalTypeFaceTextView textviewCopy;

    public SettingArrowItemView(Context context) {
        super(context);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the views become children of this view, which bind then
        // searches; binding before inflating would find none of the required ids.
        li.inflate(R.layout.setting_arrow_view, this, true);
        ButterKnife.bind(this);
    }

    public SettingArrowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.setting_arrow_view, this, true);
        ButterKnife.bind(this);
    }

    public SettingArrowItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.setting_arrow_view, this, true);
        ButterKnife.bind(this);
    }

    public void setArrowVisibility(int visibility) {
        arrowIcon.setVisibility(visibility);
    }
    public void setSelectVisibility(int visibility) {
        imageviewSelect.setVisibility(visibility);
    }
    /**
     * Moves the note's right edge to match the copy label: 60dp of margin leaves room when it is
     * VISIBLE, while INVISIBLE and GONE both fall back to 15dp. The cast needs the note's parent
     * to stay a RelativeLayout.
     */
    public void setCopyVisibility(int visibility){
        textviewCopy.setVisibility(visibility);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) noteView.getLayoutParams();
        if(visibility==View.VISIBLE){
            layoutParams.rightMargin= SystemUtils.dpToPx(60);
            noteView.setLayoutParams(layoutParams);
        }else{
            layoutParams.rightMargin= SystemUtils.dpToPx(15);
            noteView.setLayoutParams(layoutParams);
        }
    }

    /**
     * noteColor is read as a color resource id: a positive id is resolved through getResources,
     * while 0 or a negative value falls back to R.color.gray.
     */
    public void setInfo(String _name, String _note, int noteColor, boolean _isSpitMargin) {
        // The divider is indented by spit_line_ml when _isSpitMargin is true and starts at the
        // left edge otherwise; each setInfo overload repeats this step.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        if (_isSpitMargin) {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spit_line_ml);
        } else {
            layoutParams.leftMargin = 0;
        }
        spitLine.setLayoutParams(layoutParams);
        nameView.setText(_name);
        if (noteColor > 0) {
            noteView.setTextColor(getResources().getColor(noteColor));
        } else {
            noteView.setTextColor(getResources().getColor(R.color.gray));
        }
        noteView.setText(_note);
    }

    /**
     * Sets only the name, from a string resource id, and the divider margin; the note keeps its
     * earlier text and color.
     */
    public void setInfo(int _nameId, boolean _isSpitMargin) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        if (_isSpitMargin) {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spit_line_ml);
        } else {
            layoutParams.leftMargin = 0;
        }
        spitLine.setLayoutParams(layoutParams);
        nameView.setText(_nameId);
    }

    public void setInfo(String _name, boolean _isSpitMargin) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        if (_isSpitMargin) {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spit_line_ml);
        } else {
            layoutParams.leftMargin = 0;
        }
        spitLine.setLayoutParams(layoutParams);
        nameView.setText(_name);
    }

    /**
     * Hands out the copy label itself, so a caller can attach its own handling to it.
     */
    public NormalTypeFaceTextView getTextviewCopy() {
        return textviewCopy;
    }
}
