/*
 * Holds a text item's name and type plus the vertical height it occupies, with its own Paint for
 * measuring text. Each setter returns this for chaining and sets height by its own rule.
 */
package com.galvaro.jufun.view.customview;

import android.graphics.Paint;

import com.galvaro.jufun.view.TextItemType;

public class TextItem {
    protected String name;
    protected float height;
    protected int textSize;
    protected Paint itemPoint = new Paint();
    protected TextItemType type;

    public TextItem(String name, TextItemType type){
        this.name = name;
        this.type = type;
    }

    public TextItem setTextHeight(int textHeight){
        textSize = textHeight;
        itemPoint.setTextSize(textHeight);
        Paint.FontMetrics fm = itemPoint.getFontMetrics();
        // Line height plus a quarter of the size, using integer division: 40 adds 10, and 42 also
        // adds 10.
        this.height = fm.descent - fm.ascent + textHeight / 4;
        return this;
    }

    public TextItem setChineseTextHeight(int chineseTextHeight){
        textSize = chineseTextHeight;
        itemPoint.setTextSize(chineseTextHeight);
        Paint.FontMetrics fm = itemPoint.getFontMetrics();
        // Same as setTextHeight but adds half the size, so 40 adds 20.
        this.height = fm.descent - fm.ascent + chineseTextHeight / 2;
        return this;
    }

    /**
     * Sets height directly; textSize and the paint keep their earlier values.
     */
    public TextItem setBitmapHeight(int bitmapHeight){
        this.height = bitmapHeight;
        return this;
    }
}
