package com.galvaro.jufun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a screen shows: the TextViews under a view that are shown, in layout order.
 */
public final class ViewTexts {

    private ViewTexts() {
    }

    /** Their texts. */
    public static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : textViews(root, new ArrayList<>())) {
            out.add(String.valueOf(t.getText()));
        }
        return out;
    }

    /** The first one (a Button too) whose text is exactly this, or null. */
    public static TextView find(View root, String text) {
        for (TextView t : textViews(root, new ArrayList<>())) {
            if (text.equals(String.valueOf(t.getText()))) {
                return t;
            }
        }
        return null;
    }

    /** Clicks the nearest view, from the one showing this text up, that listens for clicks. */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + shown(root));
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static List<TextView> textViews(View v, List<TextView> out) {
        if (v != null && v.isShown()) {
            if (v instanceof TextView) {
                out.add((TextView) v);
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    textViews(((ViewGroup) v).getChildAt(i), out);
                }
            }
        }
        return out;
    }
}
