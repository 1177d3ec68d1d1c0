/*
 * Shows a title-less dialog, sized from dimension resources, with confirm and cancel buttons and a
 * "no longer" check box, and forwards each tap to a caller-supplied ClickListenerInterface. The
 * views are built in init, which runs from onCreate, so they exist only once the dialog is
 * created. setClicklistener must be called before the user can tap, because the shared click
 * handler calls the stored interface directly.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvaro.jufun.R;

public class BirdEnterGameDialog extends Dialog {

    private Context context;
    /**
     * Set by setClicklistener; receives every confirm, cancel and check-box event from the shared
     * click handler.
     */
    private ClickListenerInterface clickListenerInterface;
    private CheckBox noLonger;

    /**
     * Callback contract for the three controls; doRemeber receives the check box state that
     * results from the tap.
     */
    public interface ClickListenerInterface {

        public void doCancel();

        public void doConfirm();

        public void doRemeber(boolean remember);

    }


    public BirdEnterGameDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * requestWindowFeature has to run before setContentView, so the no-title request comes first
     * here.
     */
    public void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉Dialog的标题
        View view = LayoutInflater.from(context).inflate(R.layout.show_flappy_bird_play_game_dialog,
                null);// 试图
        setContentView(view);

        TextView tvConfirm = (TextView) view.findViewById(R.id.yes);// 按钮
        TextView tvCancel = (TextView) view.findViewById(R.id.no);// 按钮

        noLonger = (CheckBox) view.findViewById(R.id.no_longer);

        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());
        noLonger.setOnClickListener(new clickListener());

        // The window size comes from two dimension resources, which getDimension returns in pixels
        // and the casts truncate, so 300.6 px becomes 300.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        context.getResources().getDisplayMetrics();
        float w = context.getResources().getDimension(R.dimen.game_bird_enter_dialog_width);
        float h = context.getResources().getDimension(R.dimen.game_bird_enter_dialog_height);
        lp.width = (int) w; // 宽度
        lp.height = (int) h; // 高度

        dialogWindow.setWindowAnimations(R.style.custom_dialog_animation);
        // The changed lp only takes effect once it is written back with setAttributes.
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    /**
     * One listener class serves all three views and dispatches on the view id; a click from any
     * other id does nothing.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.no:
                    clickListenerInterface.doCancel();
                    break;
                case R.id.yes:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.no_longer:
                    // A CheckBox toggles before its click listener runs, so this passes the
                    // box's new checked state.
                    clickListenerInterface.doRemeber(noLonger.isChecked());
                    break;
            }
        }
    }


}
