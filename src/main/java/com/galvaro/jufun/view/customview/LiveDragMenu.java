/*
 * A vertical menu of round icon buttons that slides open or closed beside a separate drag view and
 * follows that view's position. show() rebuilds the children each time: a settings button plus one
 * item per stored MaterialDetailResponse. draw() then moves the menu above or below dragView on
 * every frame and reveals or collapses it by changing deltaHeight and clipping the children. The
 * hiding and showing flags keep invalidate() looping until the animation ends. Clicks play the
 * tapped item's music for the room set by setIsPlayer, or open the settings dialog, which needs
 * setDragLayout to have been called first.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.util.FieldNormalUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.customDialog.FieldControlDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveDragMenu extends LinearLayout implements View.OnClickListener{

    boolean dirDown = false;
    boolean hiding, showing;

    LiveDragLayout dragLayout;

    /**
     * Pixels per second: draw() multiplies this by the elapsed seconds to get each frame's step.
     */
    int slideSpeed = SystemUtils.dpToPx(350);
    /**
     * Height currently revealed, in pixels: 0 is fully closed and getHeight() is fully open.
     */
    float deltaHeight;
    View dragView;
    /**
     * nanoTime of the previous frame. show() and hide() reset it so the first step is not measured
     * from a stale frame.
     */
    private long lastUpdateTime;
    /**
     * Time in milliseconds of the last accepted click, used to throttle onClick.
     */
    private long currentTime;
    private String roomId;
    private boolean isPlayer;

    public LiveDragMenu(Context context) {
        super(context);
        init(context);
    }

    public LiveDragMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void setDragView(View dragView) {
        this.dragView = dragView;
    }

    public final void setDragLayout(LiveDragLayout dragLayout) {
        this.dragLayout = dragLayout;
    }

    private final void init(Context context) {
        // A ViewGroup with willNotDraw set has its draw() skipped in favour of dispatchDraw().
        // Clearing the flag lets the overridden draw() run the slide animation.
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onClick(View v) {
        // Clicks less than one second after the last accepted one are ignored. For example, with
        // an accepted click at 5000 ms, a click at 5800 is dropped and one at 6100 is accepted.
        if(System.currentTimeMillis()-currentTime>1*1000) {
            currentTime = System.currentTimeMillis();
            // The settings button is recognised by the id that show() gives it. Every other child
            // is a material item.
            if(v.getId() == R.id.muscleman_setup_item) {
                FieldControlDialog dialog = new FieldControlDialog(getContext());
                dialog.show();
                hide();
                PopSimpleDraweeView simpleDraweeView = (PopSimpleDraweeView)v;
                simpleDraweeView.startPop();
                // dragLayout is used without a null check, so setDragLayout must be called before
                // this button can be tapped.
                dragLayout.setDragViewImageSource(R.drawable.muscleman_menu_draw_view);
            }else {
                // show() gives every child the PopSimpleDraweeView type, and each material item
                // carries its response as its tag.
                MaterialDetailResponse response = (MaterialDetailResponse) v.getTag();
                PopSimpleDraweeView simpleDraweeView = (PopSimpleDraweeView)v;
                if(simpleDraweeView != null) {
                    simpleDraweeView.startPop();
                }
                if (response != null) {
                    FieldNormalUtils.getInstance().playFieldMixMusic(response, roomId,isPlayer);
                }
            }
        }
    }

    /**
     * True only while no open or close animation is running.
     */
    public final boolean canUse() {
        return !hiding && !showing;
    }

    /**
     * Ends any animation at once, with no collapse, and clears both flags.
     */
    public final void fastHide() {
        setVisibility(INVISIBLE);
        hiding = false;
        showing = false;
    }

    public final void hide() {
        // The collapse starts from the full height, and draw() shrinks deltaHeight to zero.
        if(getVisibility() == VISIBLE) {
            deltaHeight = getHeight();
            hiding = true;
            showing = false;
            lastUpdateTime = System.nanoTime();
            invalidate();
        }
    }

    /**
     * With dirDown the menu opens below dragView, with settings first. Otherwise it opens above,
     * in reversed order, so settings stays next to dragView.
     */
    public final void show(boolean dirDown) {
        this.dirDown = dirDown;
        deltaHeight = 0;
        showing = true;
        hiding = false;

        removeAllViews();

        List<MaterialDetailResponse> mList = Config.getFieldControl(KratosApplication.getAppContext());

        List<View> menuItemList = new ArrayList<View>();

        int size = getResources().getDimensionPixelSize(R.dimen.muscleman_menu_icon_size);
        int padding = SystemUtils.dpToPx(6);

        PopSimpleDraweeView settingBtn = new PopSimpleDraweeView(getContext());

        settingBtn.setId(R.id.muscleman_setup_item);
        settingBtn.setImageResource(R.drawable.muscleman_menu_0);
        settingBtn.setBackgroundResource(R.drawable.yellow_8_oval_shape);
        settingBtn.setPadding(padding, padding, padding, padding);
        settingBtn.setOnClickListener(this);
        menuItemList.add(settingBtn);


        for (int i = 0; i < mList.size(); i++) {
            MaterialDetailResponse response = mList.get(i);
            PopSimpleDraweeView item = new PopSimpleDraweeView(getContext());
            item.setImageURI(Uri.parse(response.getSmallIcon()));
            item.setBackgroundResource(R.drawable.opacity_5_white_oval_shape);
            item.setTag(response);
            item.setOnClickListener(this);
            menuItemList.add(item);
        }

        int totalItems = menuItemList.size();

        // The reversal turns [settings, A, B] into [B, A, settings].
        if (!dirDown) {
            List<View> newList = new ArrayList<View>();

            for (int i = totalItems - 1; i >= 0; i--) {
                newList.add(menuItemList.get(i));
            }

            menuItemList = newList;
        }

        for (int i = 0; i < totalItems; i++) {

            View menuItem = menuItemList.get(i);
            LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(size, size);

            // The margin goes only between items, never above the first one.
            if (i > 0) {
                lpp.topMargin = getResources().getDimensionPixelOffset(R.dimen.small_margin_size);
            }

            addView(menuItem, lpp);
        }

        lastUpdateTime = System.nanoTime();
        // deltaHeight is 0 and showing is true, so the next draw() begins the reveal.
        setVisibility(VISIBLE);
    }

    @Override
    public void draw(Canvas canvas) {

        int numItems = getChildCount();

        if (numItems <= 0) {
            super.draw(canvas);
            return;
        }

        canvas.save();

        float moveX, moveY;
        // Elapsed seconds times slideSpeed gives this frame's step. For example, a 16 ms frame at
        // 700 px/s moves 11.2 px.
        float deltaTime = (System.nanoTime() - lastUpdateTime) / 1000000000.0f;
        lastUpdateTime = System.nanoTime();
        float deltaSpeed = deltaTime * slideSpeed;

        Drawable background = getBackground();

        // When idle, the full background is painted once here.
        if(!hiding && !showing) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }

        // A third of the first item's height is the smallest background shown during an animation.
        int noneHeight = getChildAt(0).getHeight();
        int noneHeightThird = noneHeight / 3;

        if (dragView != null) {

            // Centres the menu horizontally on dragView.
            moveX = dragView.getX() + (dragView.getWidth() - getWidth()) / 2;

            float margin = getResources().getDimensionPixelSize(R.dimen.tiny_margin_size);

            if (dirDown) {
                moveY = dragView.getY() + dragView.getHeight() + margin;
            } else {
                moveY = dragView.getY() - getHeight() - margin;
            }

            setX(moveX);
            setY(moveY);

            // The background bottom is kept within [third, height]. For example, a 90 px item and
            // deltaHeight 50 give 30 + 50 = 80. A deltaHeight of 300 on a 300 px menu would give
            // 330, which is clamped to 300.
            int bottom = (int) (noneHeightThird + deltaHeight);
            if (bottom < noneHeightThird) {
                bottom = noneHeightThird;
            }
            if (bottom > getHeight()) {
                bottom = getHeight();
            }

            background.setBounds(0, 0, getWidth(), bottom);

            /** hiding */
            if (hiding) {
                if (deltaHeight > 0) {
                    deltaHeight -= deltaSpeed;
                    if (deltaHeight <= 0) {
                        // Once the height reaches zero the view turns invisible, but this frame is
                        // still drawn and invalidated once more.
                        setVisibility(INVISIBLE);
                        hiding = false;
                    }
                }
                // Opening downward, the top strip is clipped and grows down. Opening upward, the
                // background is rotated 180° so its bounds sit at the bottom, and the clip is the
                // bottom deltaHeight strip.
                if (dirDown) {
                    background.draw(canvas);
                    canvas.clipRect(0, 0, getWidth(), deltaHeight);
                } else {
                    canvas.save();
                    canvas.rotate(180, getWidth() / 2, getHeight() / 2);
                    background.draw(canvas);
                    canvas.restore();
                    canvas.clipRect(0, getHeight() - deltaHeight, getWidth(), getHeight());
                }
                // Schedules the next frame so the animation keeps moving.
                invalidate();
            }

            /** showing */
            if (showing) {
                if (deltaHeight < getHeight()) {
                    deltaHeight += deltaSpeed;
                    if (deltaHeight >= getHeight()) {
                        // Clearing showing stops the loop. The next frame then paints the full
                        // background through the idle branch.
                        showing = false;
                    }
                }
                if (dirDown) {
                    background.draw(canvas);
                    canvas.clipRect(0, 0, getWidth(), deltaHeight);
                } else {
                    canvas.save();
                    canvas.rotate(180, getWidth() / 2, getHeight() / 2);
                    background.draw(canvas);
                    canvas.restore();
                    canvas.clipRect(0, getHeight() - deltaHeight, getWidth(), getHeight());
                }
                invalidate();
            }
        }

        // Children are drawn inside the clip set above. restore() then undoes both the clip and
        // the position-independent save.
        dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * Stores the room id and player flag that are passed to playFieldMixMusic on each item click.
     */
    public void setIsPlayer(String roomId,boolean isPlayer) {
        this.roomId = roomId;
        this.isPlayer = isPlayer;
    }
}
