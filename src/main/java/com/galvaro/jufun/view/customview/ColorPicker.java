/*
 * Lets the user pick a colour by dragging a bar horizontally across an image of colours.
 * Construction inflates and binds the layout, reads the starting colour from the image's left edge
 * into a preview oval, and installs a touch listener on the bar. Each move that keeps the bar over
 * the image samples the bitmap pixel under it, stores it as the selected colour, notifies the
 * optional listener and repaints the preview. setCanSelect switches dragging off or on, and
 * getSelectedColor returns the last colour picked.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class ColorPicker extends LinearLayout {
    @BindView(R.id.picker_view)
    ImageView pickerView;
    @BindView(R.id.select_bar)
    RelativeLayout selectBar;
    @BindView(R.id.preview_color_oval)
    ImageView previewColorOval;
    /**
     * Raw screen X of the previous touch event, used to turn each move into a relative offset.
     */
    private float oldX;
    private int selectedColor;
    private ShapeDrawable shapeDrawable;
    /**
     * When this is false the touch listener still consumes events but moves nothing.
     */
    private boolean canSelect = true;
    private OnSelectColorChangeListener onSelectColorChangeListener;
    private Bitmap colorPickerBitmap;

    public ColorPicker(Context context) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.color_picker, this, true);
        ButterKnife.bind(this);
        initSelectedColor();
        addListener();
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.color_picker, this, true);
        ButterKnife.bind(this);
        initSelectedColor();
        addListener();
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.color_picker, this, true);
        ButterKnife.bind(this);
        initSelectedColor();
        addListener();
    }

    /**
     * Must run after ButterKnife.bind, since it reads pickerView. The picker image must be a
     * BitmapDrawable or the cast fails during construction. The initial colour is the pixel one
     * column in from the left, at half the bitmap height.
     */
    private void initSelectedColor() {
        if (colorPickerBitmap == null) {
            colorPickerBitmap = ((BitmapDrawable) pickerView.getDrawable()).getBitmap();
        }
        if (colorPickerBitmap != null) {
            selectedColor = colorPickerBitmap.getPixel(1, colorPickerBitmap.getHeight() / 2);
            shapeDrawable = new ShapeDrawable(new OvalShape());
            shapeDrawable.getPaint().setColor(selectedColor);
            previewColorOval.setBackgroundDrawable(shapeDrawable);
        }
    }

    private void addListener() {
        // Dragging works in raw screen coordinates. ACTION_DOWN records the start, and each
        // ACTION_MOVE shifts the bar by the change since the last event, so the bar follows the
        // finger wherever inside it the touch began.
        selectBar.setOnTouchListener((v, event) -> {
            if (canSelect) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        this.oldX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX();
                        float moveX = newX - oldX;
                        float toX = selectBar.getX() + moveX;
                        // 可移動的範圍
                        if (toX > 0 && toX < pickerView.getWidth()) {
                            // 如果碰到圖片才進行取色動作
                            if (toX > pickerView.getLeft() && toX < pickerView.getRight()) {
                                // 按控件寬度與圖片原生寬度的比例換算取色的像素座標
                                int colorX = (int) (((float) colorPickerBitmap.getWidth() / pickerView.getWidth()) * toX);
                                // Only the horizontal position chooses the colour, because the
                                // sampled row is always the bitmap's middle. For example, a 600 px
                                // bitmap shown 300 px wide with toX 150 gives colorX (600/300)*150
                                // = 300.
                                int colorY = colorPickerBitmap.getHeight() / 2;
                                this.selectedColor = colorPickerBitmap.getPixel(colorX, colorY);
                                if (onSelectColorChangeListener != null) {
                                    onSelectColorChangeListener.onSelectColorChange(selectedColor);
                                }
                                shapeDrawable = new ShapeDrawable(new OvalShape());
                                shapeDrawable.getPaint().setColor(selectedColor);
                                previewColorOval.setBackgroundDrawable(shapeDrawable);
                            }
                            // The bar moves anywhere strictly between 0 and the picker width, even
                            // at positions where no colour is sampled.
                            selectBar.setX(toX);
                        }
                        // oldX advances even when a move is rejected, so an out-of-range drag is
                        // discarded rather than kept as a pending offset.
                        this.oldX = newX;
                        break;
                    case MotionEvent.ACTION_UP:
                    default:
                        break;
                }
            }
            // Returning true claims the whole gesture, also while selection is disabled, so later
            // MOVE events keep arriving.
            return true;
        });
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }

    public void setOnSelectColorChangeListener(OnSelectColorChangeListener onSelectColorChangeListener) {
        this.onSelectColorChangeListener = onSelectColorChangeListener;
    }

    public interface OnSelectColorChangeListener {
        void onSelectColorChange(int color);
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

}
