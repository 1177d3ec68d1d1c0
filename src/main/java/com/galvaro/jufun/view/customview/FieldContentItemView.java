/*
 * A list item that shows one material detail with its big icon and name, plus a play control. The
 * constructors chain to the three-argument one, which inflates the layout into this view, binds
 * the three child fields and wires the play control. Only a tap on that control, not on the whole
 * item, runs the pop animation and passes the last data given to setData to the listener.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.listener.FieldItemClickListener;
import com.galvaro.jufun.view.animation.Pop;

public class FieldContentItemView extends LinearLayout {

    @BindView(R.id.sound_icon)
    SimpleDraweeView soundIcon;

    @BindView(R.id.sound_name)
    KratosTextView soundName;

    @BindView(R.id.play_status)
    View playStatus;

    private MaterialDetailResponse data;
    private FieldItemClickListener listener;

    public FieldContentItemView(Context context) {
        this(context, null);
    }

    public FieldContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FieldContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.field_content_item, this, true);
        ButterKnife.bind(this);
        playStatus.setOnClickListener(v -> {
            // The animation plays on every tap, even when data or the listener is still missing
            // and nothing is forwarded.
            Pop.show(playStatus);
            if (data != null && listener != null) {
                listener.onContentItemClick(data);
            }
        });
    }

    /**
     * data must be non-null; it is read without a check.
     */
    public void setData(MaterialDetailResponse data) {
        this.data = data;
        // A group id of 0 parses the big icon as a URI directly; other groups build it through
        // DataClient.getNetImageUri at the icon width and height in pixels.
        if (data.getGroupId() == 0) {
            soundIcon.setImageURI(Uri.parse(data.getBigIcon()));
        } else {
            soundIcon.setImageURI(DataClient.getNetImageUri(data.getBigIcon(),
                    getContext().getResources().getDimensionPixelSize(R.dimen.sound_item_icon_width),
                    getContext().getResources().getDimensionPixelSize(R.dimen.sound_item_icon_height), -1));
        }
        soundName.setText(data.getName());
    }

    public void setListener(FieldItemClickListener listener) {
        this.listener = listener;
    }
}
