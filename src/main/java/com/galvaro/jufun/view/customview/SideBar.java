/*
 * Draws a vertical index bar from a list of short strings and reports which entry a finger is
 * over. Callers fill the list with addChar, set the spacing with setTextSize (after setIsGroup),
 * and register a listener. onMeasure sizes the bar to one textHeight per entry, and onDraw stacks
 * the entries at that same pitch. dispatchTouchEvent maps the touch y back to an index over the
 * view's actual height and calls the listener each time the index changes.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvaro.jufun.R;

import java.util.ArrayList;
import java.util.List;

public class SideBar extends View {

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;       //回调接口
    private Paint paint;    //画笔
    /**
     * Vertical pitch of one entry, set only by setTextSize, so it stays 0 and the bar measures
     * zero height until that is called.
     */
    private float textHeight;
    /**
     * Entries in display order, without duplicates; drawing, measuring and touch mapping all index
     * into this list.
     */
    private List<String> strList;
    private Bitmap star;
    /**
     * Chooses the star's scale and x position in onDraw; set through isScale.
     */
    private boolean isFromLiveFragment;
    /**
     * Read only inside setTextSize, so it must be set before that call to change the spacing.
     */
    private boolean isGroup;

    public enum ItemType {
        CHAR(0), CHINESE_CHAR(1), BITMAP(2);

        ItemType(int code) {
            this.code = code;
        }

        int code;

        public int getCode() {
            return code;
        }
    }

    /**
     * Entry description whose height is worked out per kind; the items are collected in itemList,
     * while onDraw and onMeasure work from strList.
     */
    public class Item {
        protected String name;     //名字
        protected float height;     //文字高度
        protected ItemType type;
        protected Paint itemPoint;  //画笔，控制字高等

        public Item(String name, ItemType type) {
            itemPoint = new Paint();
            this.name = name;
            this.type = type;
        }

        public Item setTextHeight(int textHeight) {
            itemPoint.setTextSize(textHeight);
            Paint.FontMetrics fm = itemPoint.getFontMetrics();
            // Line height plus a quarter of the size, using integer division: a size of 30 adds 7.
            height = fm.descent - fm.ascent + (textHeight / 4);
            return this;
        }

        public Item setChineseTextHeight(int chineseTextHeight) {
            itemPoint.setTextSize(chineseTextHeight);
            Paint.FontMetrics fm = itemPoint.getFontMetrics();
            // Same as setTextHeight but pads by half the size, so a size of 30 adds 15.
            height = fm.descent - fm.ascent + (chineseTextHeight / 2);
            return this;
        }

        public Item setBitmapHeight(int bitmapHeight) {
            this.height = bitmapHeight;
            return this;
        }
    }

    //接口
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    //列表
    private List<Item> itemList;

    //选中的字母
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        strList = new ArrayList<>();
        itemList = new ArrayList<>();
        star = BitmapFactory.decodeResource(getResources(), R.drawable.star);
        paint.setTypeface(Typeface.DEFAULT_BOLD);   //字体
        paint.setAntiAlias(true);                   //抗锯齿
        paint.setTextAlign(Paint.Align.CENTER);
    }

    //向列表添加字母
    public void addChar(String str) {
        //若无该字母，则加入
        if (!strList.contains(str)) {
            strList.add(str);
        }
    }

    //向列表添加按钮
    public void addItem(Item item) {
        // List.contains falls back to identity here because Item does not override equals, so only
        // the same instance is rejected.
        if (!itemList.contains(item)) {
            itemList.add(item);
        }
    }

    //设置文字颜色（固定使用 #AFB1B0，忽略参数）
    public void setTextColor(@ColorRes int colorRes) {
        // The fixed colour applies to every entry drawn by this paint.
        paint.setColor(Color.parseColor("#AFB1B0"));
    }

    public void setTextSize(int size) {
        paint.setTextSize(size);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Group mode pads each entry by half the size instead of a quarter, both with integer
        // division; the size/2 and size/4 quirks in Item follow the same rule.
        if (isGroup) {
            this.textHeight = fm.descent - fm.ascent + (size / 2);
        } else {
            this.textHeight = fm.descent - fm.ascent + (size / 4);
        }

    }

    //设置大小,高度为所有文字高度之和，但不超过父布局高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired height is one textHeight per entry, capped at the parent's height once it
        // has been laid out. The parent must be a View or the cast throws.
        float halfHeight = textHeight * strList.size();
        int parentHeight = ((View) getParent()).getHeight();

        // A parent height of 0 means it has not been laid out yet, so no cap applies; e.g. 10
        // entries at 30 px give 300, cut to 250 in a 250 px parent.
        if (parentHeight > 0 && halfHeight > parentHeight) {
            halfHeight = parentHeight;
        }

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Keeps the incoming mode but replaces the size with the computed height, truncated to
        // int.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) halfHeight, mode);

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int width = getWidth();
        for (int i = 0; i < strList.size(); i++) {
            String currentItem = strList.get(i);

            float xPos = width / 2;
            float yPos;

            //在特字处画星形图片

            if (currentItem.equalsIgnoreCase("特")) {
                // Canvas.scale also scales the drawBitmap coordinates, so x = width lands at 0.4 ×
                // width on screen, and width / 2 at 0.6 scale lands at 0.3 × width; restore keeps
                // the scale from shrinking later entries.
                canvas.save();
                if (isFromLiveFragment) {
                    canvas.scale(0.4f, 0.4f);
                    canvas.drawBitmap(star, width, textHeight / 2, null);
                } else {
                    canvas.scale(0.6f, 0.6f);
                    canvas.drawBitmap(star, width / 2, textHeight / 2, null);
                }
                canvas.restore();
            } else {
                // The "选" entry is pinned to the baseline textHeight whatever its index, while
                // every other entry's baseline sits half a pitch into its slot; e.g. textHeight 40
                // and i = 3 give y = 140.
                if (currentItem.equalsIgnoreCase("选")) {
                    yPos = textHeight;
                } else if (i == 0) {
                    yPos = textHeight / 2;
                } else {
                    yPos = i * textHeight + textHeight / 2;
                }
                canvas.drawText(currentItem, xPos, yPos, paint);
            }

        }
    }

    //触摸事件,手指按下时选中对应字母
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();     //手指的当前位置y
        int oldChoose = choose;

        // 算出手指按下是字母列表中的哪一个字母，strList.size()代表列表总个数
        final int c = (int) (y / getHeight() * strList.size());

        switch (action) {
            case MotionEvent.ACTION_UP:
                // Resetting to -1 lets the next touch on the same entry fire the listener again.
                choose = -1;
                invalidate();
                break;
            default:
                //选中的字母有变化且在列表范围内
                if (oldChoose != c) {
                    if (c >= 0 && c < strList.size()) {
                        if (onTouchingLetterChangedListener != null) {
                            onTouchingLetterChangedListener.onTouchingLetterChanged(strList.get(c));
                        }
                        choose = c;
                        invalidate();   //重绘
                    }
                }
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    /**
     * 向外公开的方法
     *
     * @param onTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void clearList() {
        // Empties only strList; itemList is kept, and no remeasure or redraw is requested here.
        strList.clear();
    }

    public void isScale(boolean isScale) {
        isFromLiveFragment = isScale;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }
}
