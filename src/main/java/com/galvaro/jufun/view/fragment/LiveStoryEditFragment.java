/*
 * A fragment for drawing over a background image and placing one text label on it, then saving or
 * sharing the combined bitmap. A Dagger-injected presenter reads the host activity's intent and
 * calls back through initScreenBg, finish, showProgress and dismissProgress. The editState field
 * holds the active tool. The brush, pen and add-text buttons switch it through setInputState,
 * which shows or hides the color picker and rewires how the label handles touches. Color picks go
 * to the label or to doodleView depending on editState. Save and share show a progress dialog and
 * then build the bitmap in a runnable posted to handler.
 */
package com.galvaro.jufun.view.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerLiveStoryEditComponent;
import com.galvaro.jufun.di.modules.LiveStoryEditFragmentModule;
import com.galvaro.jufun.presenter.LiveStoryEditPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.ColorHintView;
import com.galvaro.jufun.view.customview.ColorPickerView;
import com.galvaro.jufun.view.customview.DoodleView1;
import com.galvaro.jufun.view.customview.ScaleTextView;
import com.galvaro.jufun.view.impl.LiveStoryEditView;

import javax.inject.Inject;

public class LiveStoryEditFragment extends BaseFragment implements LiveStoryEditView {

    @BindView(R.id.imageview_back)
    ImageView imageviewBack;
    @BindView(R.id.imageview_again)
    ImageView imageviewAgain;
    @BindView(R.id.imageview_brush)
    ImageView imageviewBrush;
    @BindView(R.id.imageview_add_text)
    ImageView imageviewAddText;
    @BindView(R.id.layout_share_live_story)
    LinearLayout layoutShareLiveStory;
    @BindView(R.id.imageview_save)
    ImageView imageviewSave;
    @BindView(R.id.color_view)
    ColorPickerView colorView;
    @BindView(R.id.imageview_select_color)
    ColorHintView imageviewSelectColor;
    @BindView(R.id.layout_select_color)
    RelativeLayout layoutSelectColor;
    @BindView(R.id.doodleView)
    DoodleView1 doodleView;
    @BindView(R.id.layout_doodle)
    RelativeLayout layoutDoodle;
    @BindView(R.id.view_color_touch)
    View viewColorTouch;
    @BindView(R.id.view_top_bg)
    View viewTopBg;
    @BindView(R.id.view_bottom_bg)
    View viewBottomBg;
    @BindView(R.id.imageview_brush_no_light)
    ImageView imageviewBrushNoLight;
    @BindView(R.id.gifTextLayout)
    ScaleTextView scaleTextView;
    @BindView(R.id.relativelayout_edit_parent_layout)
    RelativeLayout scaleTextInputLayout;
    @BindView(R.id.input_edittext)
    EditText inputEdittext;
    /**
     * Fetched once in addListener, after binding; onTouchDown then changes this same object's
     * topMargin and applies it again.
     */
    private RelativeLayout.LayoutParams layoutParams;
    @Inject
    LiveStoryEditPresenter presenter;
    private ProgressDialog dialog;
    private Unbinder unbinder;
    /**
     * Starts as NONE, but initViewData switches to DOODLE before the view is returned.
     */
    private EditState editState = EditState.NONE;
    /**
     * Remembered so that text committed later in inputDone gets the last color picked in ADDTEXT
     * mode; white until a pick is made.
     */
    private int scaleTextViewColor = Color.WHITE;
    /**
     * Last committed label text; inputDone compares against it to skip a repeat commit, and
     * deleteText clears it.
     */
    private String currentInputWord;
    /**
     * Created when the fragment is constructed, so its posts run on the thread that built the
     * fragment.
     */
    private Handler handler = new Handler();

    public static LiveStoryEditFragment getInstance() {
        return new LiveStoryEditFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_story_edit_fragment, container, false);
        // Must come before initViewData and addListener, which both use the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection has to happen before the next line, because presenter is null until then.
        DaggerLiveStoryEditComponent.builder()
                .liveStoryEditFragmentModule(new LiveStoryEditFragmentModule(this))
                .build()
                .inject(this);
        presenter.initData(getActivity().getIntent());

        scaleTextView.setEditable(false);
        scaleTextInputLayout.setVisibility(View.GONE);
        colorView.setVisibility(View.GONE);
        viewColorTouch.setVisibility(View.GONE);
        imageviewAgain.setVisibility(View.GONE);
        // Opens in DOODLE mode, so the brush icon is shown as selected to match.
        imageviewBrush.setImageResource(R.drawable.icon_live_story_brush_select);
        setInputState(EditState.DOODLE);
    }

    private void addListener() {

        layoutParams = (RelativeLayout.LayoutParams) imageviewSelectColor.getLayoutParams();
        colorView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(ColorPickerView view, int color, int lastX, int mLastY) {
                imageviewSelectColor.setColor(color);
                if (editState == EditState.ADDTEXT) {
                    scaleTextViewColor = color;
                    scaleTextView.setTextColor(scaleTextViewColor);
                } else if (editState == EditState.DOODLE) {
                    doodleView.setShadowLayerColor(color);
                }
            }

            @Override
            public void onTouchDown(MotionEvent event) {
                // Touches above the picker's top (Y below 0) or below its height are ignored, so
                // the hint swatch stays within the picker's vertical range.
                if (event.getY() < 0 || event.getY() > colorView.getHeight()) {
                    return;
                }
                layoutSelectColor.setVisibility(View.VISIBLE);
                // The swatch follows the finger's Y; a touch at Y=120 places it 120 px below the
                // top of its parent layout.
                layoutParams.topMargin = (int) event.getY();
                imageviewSelectColor.setLayoutParams(layoutParams);
            }

            @Override
            public void onTouchUp() {
                layoutSelectColor.setVisibility(View.GONE);
            }
        });

        // Being clickable makes the overlay's own onTouchEvent consume ACTION_DOWN. Because the
        // listener below returns false, that handler still runs, so the overlay keeps receiving
        // MOVE and UP and keeps forwarding them to the picker.
        viewColorTouch.setClickable(true);
        viewColorTouch.setOnTouchListener((v, event) -> {
            colorView.onTouchEvent(event);
            return false;
        });

        // Each stroke's touch events drive onTouchStateChange, which hides and restores the
        // controls.
        doodleView.setOnTouchStateListener(event -> onTouchStateChange(event));

        imageviewBack.setOnClickListener(v -> getActivity().finish());

        imageviewAgain.setOnClickListener(v -> {
            // The button is only visible when onViewChange reports content, or after a stroke's
            // UP.
            doodleView.back();
        });

        // The brush button toggles DOODLE. In DOODLE it turns the brush off (NONE). In any other
        // state it switches to DOODLE, first resetting the icon of whichever tool was active.
        imageviewBrush.setOnClickListener(v -> {
            if (editState == EditState.DOODLE) {
                imageviewBrush.setImageResource(R.drawable.icon_live_story_brush);
                setInputState(EditState.NONE);
            } else if (editState == EditState.DOODLE_NO_LIGHT) {
                imageviewBrushNoLight.setImageResource(R.drawable.icon_story_pen);
                imageviewBrush.setImageResource(R.drawable.icon_live_story_brush_select);
                setInputState(EditState.DOODLE);
            } else if (editState == EditState.ADDTEXT) {
                imageviewAddText.setImageResource(R.drawable.icon_live_story_addtext);
                imageviewBrush.setImageResource(R.drawable.icon_live_story_brush_select);
                setInputState(EditState.DOODLE);
            } else {
                imageviewBrush.setImageResource(R.drawable.icon_live_story_brush_select);
                setInputState(EditState.DOODLE);
            }
        });

        // Same toggle pattern for the pen (DOODLE_NO_LIGHT): pressing it while already active
        // returns to NONE.
        imageviewBrushNoLight.setOnClickListener(v -> {
            if (editState == EditState.DOODLE) {
                imageviewBrush.setImageResource(R.drawable.icon_live_story_brush);
                imageviewBrushNoLight.setImageResource(R.drawable.icon_story_pen_press);
                setInputState(EditState.DOODLE_NO_LIGHT);
            } else if (editState == EditState.DOODLE_NO_LIGHT) {
                imageviewBrushNoLight.setImageResource(R.drawable.icon_story_pen);
                setInputState(EditState.NONE);
            } else if (editState == EditState.ADDTEXT) {
                imageviewAddText.setImageResource(R.drawable.icon_live_story_addtext);
                imageviewBrushNoLight.setImageResource(R.drawable.icon_story_pen_press);
                setInputState(EditState.DOODLE_NO_LIGHT);
            } else {
                imageviewBrushNoLight.setImageResource(R.drawable.icon_story_pen_press);
                setInputState(EditState.DOODLE_NO_LIGHT);
            }
        });

        // Same toggle pattern for ADDTEXT; entering it opens the text editor through
        // setInputState.
        imageviewAddText.setOnClickListener(v -> {
            if (editState == EditState.DOODLE) {
                imageviewBrush.setImageResource(R.drawable.icon_live_story_brush);
                imageviewAddText.setImageResource(R.drawable.icon_live_story_addtext_select);
                setInputState(EditState.ADDTEXT);
            } else if (editState == EditState.DOODLE_NO_LIGHT) {
                imageviewBrushNoLight.setImageResource(R.drawable.icon_story_pen);
                imageviewAddText.setImageResource(R.drawable.icon_live_story_addtext_select);
                setInputState(EditState.ADDTEXT);
            } else if (editState == EditState.ADDTEXT) {
                imageviewAddText.setImageResource(R.drawable.icon_live_story_addtext);
                setInputState(EditState.NONE);
            } else {
                imageviewAddText.setImageResource(R.drawable.icon_live_story_addtext_select);
                setInputState(EditState.ADDTEXT);
            }
        });

        imageviewSave.setOnClickListener(v -> {
            showProgress(R.string.saveing);
            // The dialog is shown first; the bitmap capture and presenter call run in a later
            // message on handler's thread, after this click handler returns.
            handler.post(() -> {
                Bitmap drawingCache = getDrawingCache();
                presenter.saveDrawingCache(drawingCache);
            });
        });

        layoutShareLiveStory.setOnClickListener(v -> {
            showProgress(R.string.sharing);
            handler.post(() -> {
                Bitmap drawingCache = getDrawingCache();
                presenter.shareDrawingCache(drawingCache);
            });
        });

        // Tapping anywhere on the input overlay commits the typed text.
        scaleTextInputLayout.setOnClickListener(v -> {
            inputDone();
        });

        scaleTextView.setOnClickListener(v -> {
            // Outside ADDTEXT, tapping the label does nothing here; in ADDTEXT it reopens the
            // editor over it.
            if (editState == EditState.ADDTEXT) {
                setInputState(EditState.ADDTEXT);
            }
        });

        doodleView.setOnViewChangeListener(new DoodleView1.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isEmpty) {
                // The undo button is hidden only when the doodle reports empty and the label has
                // no text; for example, an empty doodle with the label "hi" keeps it visible.
                imageviewAgain.setVisibility(isEmpty && TextUtils.isEmpty(scaleTextView.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void deleteText() {
                // Clearing currentInputWord lets the same text be committed again by inputDone.
                currentInputWord = null;
                inputEdittext.setText("");
                scaleTextView.setText("");
                scaleTextView.reset();
            }
        });
        ((BaseActivity) getActivity()).addOnBackPressedListener(() -> {
            // The undo button's visibility serves as the "has edits" signal: with no edits the
            // activity closes at once, otherwise the user is asked to confirm.
            if (imageviewAgain.getVisibility() != View.VISIBLE) {
                getActivity().finish();
            } else {
                showBackDialog();
            }
            return true;
        });
    }

    private void showBackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.live_story_exit_hint);
        // The "no" button has an empty handler, so the dialog just closes and editing continues.
        builder.setNegativeButton(R.string.no, (dialog, which) -> {
        });
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            getActivity().finish();
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * While a stroke is being drawn, all controls are hidden so they don't cover the drawing. On
     * UP or CANCEL they come back, except the color picker in plain-pen mode.
     */
    private void onTouchStateChange(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageviewBack.setVisibility(View.GONE);
                imageviewAgain.setVisibility(View.GONE);
                imageviewAddText.setVisibility(View.GONE);
                imageviewBrush.setVisibility(View.GONE);
                layoutShareLiveStory.setVisibility(View.GONE);
                imageviewSave.setVisibility(View.GONE);
                colorView.setVisibility(View.GONE);
                viewColorTouch.setVisibility(View.GONE);
                viewTopBg.setVisibility(View.GONE);
                viewBottomBg.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageviewBack.setVisibility(View.VISIBLE);
                imageviewAgain.setVisibility(View.VISIBLE);
                imageviewAddText.setVisibility(View.VISIBLE);
                imageviewBrush.setVisibility(View.VISIBLE);
                layoutShareLiveStory.setVisibility(View.VISIBLE);
                imageviewSave.setVisibility(View.VISIBLE);
                // Only the plain pen keeps the picker hidden after a stroke; for example, ending a
                // stroke in DOODLE brings the picker back, while in DOODLE_NO_LIGHT it stays gone.
                int pickerVisibility = editState == EditState.DOODLE_NO_LIGHT ? View.GONE : View.VISIBLE;
                colorView.setVisibility(pickerVisibility);
                viewColorTouch.setVisibility(pickerVisibility);
                viewTopBg.setVisibility(View.VISIBLE);
                viewBottomBg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The field is set before the switch, so listeners see the new mode at once. Each case
     * replaces the label's touch listener. In the two drawing modes, touches on the label are
     * forwarded to doodleView, so strokes can start over the text. Because every listener returns
     * false, the label's own touch handling still runs. NONE and ADDTEXT leave doodleView's light
     * setting as it was.
     */
    private void setInputState(EditState editState) {
        this.editState = editState;
        switch (editState) {
            case NONE:
                colorView.setVisibility(View.GONE);
                viewColorTouch.setVisibility(View.GONE);
                scaleTextView.setEditable(false);
                scaleTextView.setOnTouchListener((v, event) -> {
                    return false;
                });
                break;
            case DOODLE:
                doodleView.setLight(true);
                colorView.setVisibility(View.VISIBLE);
                viewColorTouch.setVisibility(View.VISIBLE);
                scaleTextView.setEditable(false);
                scaleTextView.setOnTouchListener((v, event) -> {
                    doodleView.onTouchEvent(event);
                    return false;
                });
                break;
            case DOODLE_NO_LIGHT:
                doodleView.setLight(false);
                colorView.setVisibility(View.GONE);
                viewColorTouch.setVisibility(View.GONE);
                scaleTextView.setEditable(false);
                scaleTextView.setOnTouchListener((v, event) -> {
                    doodleView.onTouchEvent(event);
                    return false;
                });
                break;
            case ADDTEXT:
                colorView.setVisibility(View.VISIBLE);
                viewColorTouch.setVisibility(View.VISIBLE);
                scaleTextView.setEditable(true);
                // The label is hidden while the input layout and keyboard are shown, and inputDone
                // shows it again.
                scaleTextInputLayout.setVisibility(View.VISIBLE);
                scaleTextView.setVisibility(View.GONE);
                inputEdittext.requestFocus();
                SystemUtils.showInputMethod(inputEdittext);
                scaleTextView.setOnTouchListener((v, event) -> {
                    return false;
                });
                break;
        }
    }

    /**
     * Keeps editState at ADDTEXT after committing. An empty or whitespace-only entry leaves the
     * previous label text in place. An entry equal to currentInputWord after trimming, such as "hi
     * " after "hi", also changes nothing and adds no new doodle action.
     */
    private void inputDone() {
        String inputStr = inputEdittext.getText().toString().trim();
        inputEdittext.clearFocus();
        scaleTextInputLayout.setVisibility(View.GONE);
        SystemUtils.hideInputMethod(inputEdittext);
        scaleTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(inputStr) && !inputStr.equals(currentInputWord)) {
            currentInputWord = inputStr;
            scaleTextView.setText(inputStr);
            scaleTextView.setTextColor(scaleTextViewColor);
            doodleView.addActionText();
        }
    }

    /**
     * The label is rendered through its drawing cache, and that bitmap is handed to
     * doodleView.getBitmap, whose result is what save and share receive.
     */
    private Bitmap getDrawingCache() {
        scaleTextView.buildDrawingCache();
        Bitmap textBitmap = scaleTextView.getDrawingCache();
        return doodleView.getBitmap(textBitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, so the guard avoids a null dereference in
        // that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public void finish() {
        // getActivity returns null once the fragment is detached, so a late presenter callback
        // closes nothing instead of throwing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void initScreenBg(String screenPath) {
        doodleView.setBackgroundBitmap(screenPath);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Entry point for touch events passed in from outside; they reach doodleView only in the two
     * drawing modes and are dropped otherwise.
     */
    public void onTouchEvent(MotionEvent event) {
        if (editState == EditState.DOODLE || editState == EditState.DOODLE_NO_LIGHT) {
            doodleView.onTouchEvent(event);
        }
    }

    /**
     * DOODLE_NO_LIGHT is the pen mode that calls doodleView.setLight(false) and keeps the color
     * picker hidden.
     */
    private enum EditState {
        NONE, DOODLE, ADDTEXT, DOODLE_NO_LIGHT
    }

    @Override
    public void showProgress(int res) {
        // Indeterminate and not cancelable by the user. Each call replaces the stored reference,
        // so only the latest dialog can be dismissed through dismissProgress.
        dialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text), getString(res), true, false);
    }

    @Override
    public void dismissProgress() {
        // Safe to call when no dialog was ever shown or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
