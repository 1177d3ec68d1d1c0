/*
 * Shows quality-of-service readings as a vertical stack of text lines, with one line per QosType
 * that is created the first time that type arrives. addQosData keeps a map from type to its
 * TextView. A new type appends a line in the main_pink color, while a repeated type only replaces
 * the text of its existing line. Lines therefore stay in the order their types first appeared.
 * setQosDatas feeds each map value through addQosData.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.lcoal.QosData;
import com.galvaro.jufun.data.lcoal.QosType;

import java.util.HashMap;
import java.util.Map;

public class QosLogView extends LinearLayout {

    /**
     * Null until the first addQosData call creates it. Each type maps to exactly one child
     * TextView of this layout.
     */
    private Map<QosType, TextView> qosTypeMap;

    public QosLogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public QosLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

    }

    public QosLogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QosLogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);

    }

    public void addQosData(QosData data) {
        if (this.qosTypeMap == null)
            qosTypeMap = new HashMap<>();
        TextView textView;
        if (qosTypeMap.containsKey(data.getQosType())) {
            textView = qosTypeMap.get(data.getQosType());
            textView.setText(data.getContent());
        } else {
            textView = new TextView(getContext());
            textView.setTextColor(getResources().getColor(R.color.main_pink));
            // The size is given in raw pixels from the dimension, so it is not scaled a second
            // time as sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.qos_item_text_size));
            textView.setText(data.getContent());
            this.addView(textView);
            qosTypeMap.put(data.getQosType(), textView);
        }

    }

    public void setQosDatas(Map<QosType, QosData> dataMap) {
        // A null map is ignored. Types not seen before are appended in the map's iteration order,
        // which sets their line order.
        if (dataMap != null)
            Stream.of(dataMap).forEach(value -> {
                addQosData(value.getValue());
            });
    }

}
