/*
 * A list item that shows one material entry: its icon, grade level, name, and a label telling
 * whether it is the selected entry. The constructors chain to the three-argument one, which
 * inflates the layout into this view and binds the four child fields, so they stay null until init
 * runs. Clicking anywhere on the item passes the last data given to setData to the listener. The
 * click does nothing until both setData and setListener have been called.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.MaterialListResponse;
import com.galvaro.jufun.listener.FieldItemClickListener;

public class FieldCenterItemView extends LinearLayout {

    @BindView(R.id.sound_icon)
    SimpleDraweeView soundIcon;

    @BindView(R.id.sound_level)
    LevelIcon soundLevel;

    @BindView(R.id.sound_name)
    KratosTextView soundName;

    @BindView(R.id.preview)
    KratosTextView preview;

    private MaterialListResponse data;
    private FieldItemClickListener listener;

    public FieldCenterItemView(Context context) {
        this(context, null);
    }

    public FieldCenterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FieldCenterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children are added straight into this
        // LinearLayout.
        inflater.inflate(R.layout.field_center_item, this, true);
        // Binding must follow inflate because it looks the ids up among the children just added.
        ButterKnife.bind(this);
        setOnClickListener(v -> {
            if (data != null && listener != null) {
                listener.onCenterItemClick(data);
            }
        });
    }

    /**
     * data must be non-null, since getId and the other getters are called on it without a check.
     */
    public void setData(MaterialListResponse data, int selectField) {
        this.data = data;
        // An id of 0 parses the icon string as a URI directly; any other id builds the URI through
        // DataClient.getNetImageUri with the icon's width and height dimensions in pixels.
        if (data.getId() == 0) {
            soundIcon.setImageURI(Uri.parse(data.getIcon()));
        } else {
            soundIcon.setImageURI(DataClient.getNetImageUri(data.getIcon(),
                    getContext().getResources().getDimensionPixelSize(R.dimen.sound_item_icon_width),
                    getContext().getResources().getDimensionPixelSize(R.dimen.sound_item_icon_height), -1));
        }
        soundLevel.setLevel(data.getGrade());
        soundName.setText(data.getName());
        // The label shows the R.string.useing text when selectField equals this entry's id;
        // otherwise it shows the R.string.preview text.
        if (selectField == data.getId()) {
            preview.setText(getContext().getString(R.string.useing));
        } else {
            preview.setText(getContext().getString(R.string.preview));
        }
    }

    public void setListener(FieldItemClickListener listener) {
        this.listener = listener;
    }
}
