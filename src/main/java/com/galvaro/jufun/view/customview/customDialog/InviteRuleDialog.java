/*
 * Shows a titled rules popup with a translucent background, custom window animation and an exit
 * button that dismisses it. Callers add content after construction: setTitleText sets the heading
 * and setRules adds one inflated row per rule string under the rule container.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.InviteRule;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class InviteRuleDialog extends Dialog {

    private RelativeLayout container;
    NormalTypeFaceTextView tvTitle;
    NormalTypeFaceTextView btnNegative;
    LinearLayout layoutRule;

    public InviteRuleDialog(Context context) {
        this(context, R.style.custom_dialog_theme);
    }

    public InviteRuleDialog(Context context, int theme) {
        super(context, theme);
        // The layout must be set before initDialog, which looks up views inside it.
        setContentView(R.layout.invite_rule_dialog_layout);

        initDialog();
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initDialog() {
        container = findViewById(R.id.dialog_container);
        // Child views are searched within the container found above, not across the whole window.
        tvTitle = container.findViewById(R.id.alert_title_tv);
        btnNegative = container.findViewById(R.id.alert_exit_btn);
        layoutRule = container.findViewById(R.id.layout_rule);

        btnNegative.setOnClickListener(v -> {
            dismiss();
        });

        Window windowManager = getWindow();
        // The decor background is replaced with the translucent color and an animation style is
        // attached to the window.
        windowManager.getDecorView().setBackgroundResource(R.color.translucent);
        windowManager.setWindowAnimations(R.style.custom_dialog_animation);
    }

    /**
     * Rows are appended, so calling this twice shows both sets. rules and its rule list must be
     * non-null, or the loop throws.
     */
    public void setRules(InviteRule rules) {
        for(String rule : rules.getRuleList()) {
            // Inflating with no parent gives a standalone row, which addView then attaches to
            // layoutRule.
            View view = View.inflate(getContext(), R.layout.invite_rule_item, null);
            TextView textView = view.findViewById(R.id.textview_content);
            textView.setText(rule);
            layoutRule.addView(view);
        }
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }
}
