/*
 * Assigns the drawing, colour-picking, toolbar and text-input views of LiveStoryEditFragment from
 * resource ids in the given source, and nulls them on unbind. All lookups are required: a missing
 * id or a view of the wrong class throws, naming the field in the message. unbind clears the same
 * eighteen fields, then forgets the target, so calling it twice throws IllegalStateException.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.ColorHintView;
import com.galvaro.jufun.view.customview.ColorPickerView;
import com.galvaro.jufun.view.customview.DoodleView1;
import com.galvaro.jufun.view.customview.ScaleTextView;

public class LiveStoryEditFragment_ViewBinding<T extends LiveStoryEditFragment> implements Unbinder {
    protected T target;

    public LiveStoryEditFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The doodle field must be of type DoodleView1, because the lookup checks the view against
        // that exact class.
        target.doodleView = finder.findRequiredViewAsType(source, R.id.doodleView, "field 'doodleView'", DoodleView1.class);
        target.imageviewSelectColor = finder.findRequiredViewAsType(source, R.id.imageview_select_color, "field 'imageviewSelectColor'", ColorHintView.class);
        target.layoutSelectColor = finder.findRequiredViewAsType(source, R.id.layout_select_color, "field 'layoutSelectColor'", RelativeLayout.class);
        target.colorView = finder.findRequiredViewAsType(source, R.id.color_view, "field 'colorView'", ColorPickerView.class);
        target.imageviewBack = finder.findRequiredViewAsType(source, R.id.imageview_back, "field 'imageviewBack'", ImageView.class);
        target.imageviewAgain = finder.findRequiredViewAsType(source, R.id.imageview_again, "field 'imageviewAgain'", ImageView.class);
        target.imageviewBrush = finder.findRequiredViewAsType(source, R.id.imageview_brush, "field 'imageviewBrush'", ImageView.class);
        target.imageviewAddText = finder.findRequiredViewAsType(source, R.id.imageview_add_text, "field 'imageviewAddText'", ImageView.class);
        target.imageviewSave = finder.findRequiredViewAsType(source, R.id.imageview_save, "field 'imageviewSave'", ImageView.class);
        target.layoutShareLiveStory = finder.findRequiredViewAsType(source, R.id.layout_share_live_story, "field 'layoutShareLiveStory'", LinearLayout.class);
        target.layoutDoodle = finder.findRequiredViewAsType(source, R.id.layout_doodle, "field 'layoutDoodle'", RelativeLayout.class);
        // The id here differs from the field name: scaleTextView comes from gifTextLayout.
        // Renaming that layout id requires changing this line.
        target.scaleTextView = finder.findRequiredViewAsType(source, R.id.gifTextLayout, "field 'scaleTextView'", ScaleTextView.class);
        target.inputEdittext = finder.findRequiredViewAsType(source, R.id.input_edittext, "field 'inputEdittext'", EditText.class);
        // scaleTextInputLayout is bound to relativelayout_edit_parent_layout, another case where
        // the id does not match the field name.
        target.scaleTextInputLayout = finder.findRequiredViewAsType(source, R.id.relativelayout_edit_parent_layout, "field 'scaleTextInputLayout'", RelativeLayout.class);
        // These three background and touch fields are plain Views, so they are found without a
        // type check.
        target.viewTopBg = finder.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
        target.viewBottomBg = finder.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg'");
        target.viewColorTouch = finder.findRequiredView(source, R.id.view_color_touch, "field 'viewColorTouch'");
        target.imageviewBrushNoLight = finder.findRequiredViewAsType(source, R.id.imageview_brush_no_light, "field 'imageviewBrushNoLight'", ImageView.class);
    }

    /**
     * After this call all the listed fields are null, so fragment code that runs after teardown
     * must not use them.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.doodleView = null;
        target.imageviewSelectColor = null;
        target.layoutSelectColor = null;
        target.colorView = null;
        target.imageviewBack = null;
        target.imageviewAgain = null;
        target.imageviewBrush = null;
        target.imageviewAddText = null;
        target.imageviewSave = null;
        target.layoutShareLiveStory = null;
        target.layoutDoodle = null;
        target.scaleTextView = null;
        target.inputEdittext = null;
        target.scaleTextInputLayout = null;
        target.viewTopBg = null;
        target.viewBottomBg = null;
        target.viewColorTouch = null;
        target.imageviewBrushNoLight = null;

        this.target = null;
    }
}
