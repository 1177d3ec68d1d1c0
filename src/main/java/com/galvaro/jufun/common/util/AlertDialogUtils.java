/*
 * Static helpers that build and show modal dialogs for an Activity and hand the user's choice back
 * through one of three callback interfaces. The custom-layout methods share one sequence: create
 * an AlertDialog, show it, replace its window content with a layout, dim what lies behind, centre
 * it, fill the text views, and wire button listeners that close the dialog and call the callback.
 * The show, showV3, showV5 and showActionSheet methods instead pass titles, labels and listeners
 * straight to the project's AlertView builders and ActionSheet.
 */
package com.galvaro.jufun.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.common.view.AlertViewV2;
import com.galvaro.jufun.common.view.AlertViewV3;
import com.galvaro.jufun.common.view.AlertViewV5;

public class AlertDialogUtils {

    /**
     * Shows a confirm-delete dialog and passes the given id back through delAction when the delete
     * text is tapped; tapping outside closes it without a callback.
     */
    public static void showDelAlert(Activity mContext, final int id, String title, AlertDialogDelCallback callback) {

        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        // show() comes before setContentView because AlertDialog builds its own content when first
        // shown; setting the layout afterwards replaces that default content instead of being
        // overwritten by it.
        dialog.show();

        Window win = dialog.getWindow();
        win.setContentView(R.layout.layout_del_dialog);

        WindowManager.LayoutParams wl = win.getAttributes();
        // A dim amount of 0.5 sits halfway between no dimming (0) and full black (1); it takes
        // effect together with FLAG_DIM_BEHIND below.
        wl.dimAmount = 0.5f;
        win.setAttributes(wl);

        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setGravity(Gravity.CENTER);
        // Clears any window title; the layout's own title_textview shows the text instead.
        win.setTitle(null);

        TextView titleText = (TextView) win.findViewById(R.id.title_textview);
        titleText.setText(title);

        TextView textDel = (TextView) win.findViewById(R.id.txt_del);

        textDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes whether or not a callback was given; only the delAction call
                // is skipped when the callback is null.
                dialog.cancel();
                if (callback != null) {
                    callback.delAction(id);
                }
            }
        });

    }

    /**
     * Reuses the delete dialog layout, but the tappable txt_del view shows msg, and tapping it
     * calls onCallback with no argument.
     */
    public static void showCallAlert(Activity mContext, String title, String msg, AlertDialogCallback callback) {

        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window win = dialog.getWindow();
        win.setContentView(R.layout.layout_del_dialog);

        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.5f;
        win.setAttributes(wl);

        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setGravity(Gravity.CENTER);
        win.setTitle(null);

        TextView titleText = (TextView) win.findViewById(R.id.title_textview);
        TextView msgText = (TextView) win.findViewById(R.id.txt_del);

        titleText.setText(title);
        msgText.setText(msg);

        msgText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (callback != null) {
                    callback.onCallback();
                }
            }
        });

    }

    /**
     * Two-button dialog that tapping outside cannot close; cancel only dismisses, and confirm runs
     * the callback.
     */
    public static void showCityAlert(Activity mContext, String title, String message, final AlertDialogCallback callback) {

        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window win = dialog.getWindow();
        win.setContentView(R.layout.city_alertview_dialog);

        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.5f;
        win.setAttributes(wl);

        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setGravity(Gravity.CENTER);
        win.setTitle(null);

        TextView titleText = (TextView) win.findViewById(R.id.title);
        TextView messageText = (TextView) win.findViewById(R.id.message);
        titleText.setText(title);
        messageText.setText(message);

        win.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        win.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissal sits inside the null check, so with a null callback the confirm button
                // leaves the dialog open and only cancel closes it.
                if (callback != null) {
                    callback.onCallback();
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Single-button information dialog that neither the back key nor an outside tap can close, so
     * the OK button is the only way out.
     */
    public static void showAlert(final Activity mActivity, String title, String message,
            final AlertDialogCallback callback) {

        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        Window win = dialog.getWindow();
        win.setContentView(R.layout.layout_info_dialog);

        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.5f;
        win.setAttributes(wl);

        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setGravity(Gravity.CENTER);
        win.setTitle(null);

        TextView titleText = (TextView) win.findViewById(R.id.title_textview);
        TextView messageText = (TextView) win.findViewById(R.id.msg_textview);

        RelativeLayout but_yes = (RelativeLayout) win.findViewById(R.id.ok_button);

        titleText.setText(title);
        // Turns the two-character escapes backslash-n and backslash-t, as they arrive in raw text,
        // into a real newline and tab; for example the text a\nb shows as a and b on two lines.
        // message must be non-null here.
        message = message.replace("\\n", "\n");
        message = message.replace("\\t", "\t");
        messageText.setText(message);

        but_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (callback != null) {
                    callback.onCallback();
                }
            }
        });

    }

    /**
     * Prize dialog with a title, a get-prize button and a close button; unlike showCityAlert,
     * tapping outside also closes it.
     */
    public static void showPointAlert(final Activity mActivity, String title,
            final AlertDialogCallback callback) {

        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window win = dialog.getWindow();
        win.setContentView(R.layout.point_alertview_dialog);

        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.5f;
        win.setAttributes(wl);

        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setGravity(Gravity.CENTER);
        win.setTitle(null);

        TextView titleText = (TextView) win.findViewById(R.id.title);

        titleText.setText(title);

        win.findViewById(R.id.get_prize_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // As in showCityAlert, this button dismisses the dialog only when a callback was
                // given; the close button always dismisses.
                if (callback != null) {
                    callback.onCallback();
                    dialog.dismiss();
                }
            }
        });
        win.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Ticket-check confirmation dialog whose look depends on count; its two buttons report 1 for
     * confirm and 2 for cancel through DialogCallback.
     */
    public static void showTicketAlert(Activity mActivity, int count,
            final DialogCallback callback) {

        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window win = dialog.getWindow();
        win.setContentView(R.layout.alertview_ticket_dialog);

        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.5f;
        win.setAttributes(wl);

        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setGravity(Gravity.CENTER);
        win.setTitle(null);

        TextView titleTv = (TextView) win.findViewById(R.id.title);

        TextView ticket_countTv = (TextView) win.findViewById(R.id.ticket_count);

        TextView tvMessage = (TextView) win.findViewById(R.id.message);

        TextView line = (TextView) win.findViewById(R.id.line);

        // Fixed message text, set in code rather than taken from the caller.
        tvMessage.setText("点击\"验票\",表示您已消费,票券失效");

        RelativeLayout ticketLayout = (RelativeLayout) win.findViewById(R.id.ticket_layout);

        LinearLayout mLayout = (LinearLayout) win.findViewById(R.id.layout);

        // With a positive count, for example 3, the count row and ticket layout show, the divider
        // line hides, and %d puts 3 into the count text. With zero or a negative count both rows
        // hide and the second background is used; the line view then keeps whatever visibility the
        // layout gives it.
        if (count > 0) {
            mLayout.setBackgroundResource(R.drawable.alert_dialog_bg);
            ticket_countTv.setVisibility(View.VISIBLE);
            ticketLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            ticket_countTv.setText(String.format("共验证%d张子票单", count));
        } else {
            mLayout.setBackgroundResource(R.drawable.alert_dialog_bg2);
            ticketLayout.setVisibility(View.GONE);
            ticket_countTv.setVisibility(View.GONE);
        }

        win.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both buttons dismiss only when the callback is non-null; outside taps are
                // disabled above, so with a null callback the back key is the only way to close
                // it.
                if (callback != null) {
                    callback.onCallback(1);
                    dialog.dismiss();
                }
            }
        });
        win.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCallback(2);
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Receives 1 for confirm or 2 for cancel from showTicketAlert.
     */
    public interface DialogCallback {

        void onCallback(int choice);
    }

    /**
     * No-argument callback used by the single-action dialogs above.
     */
    public interface AlertDialogCallback {

        void onCallback();
    }

    /**
     * Receives the id given to showDelAlert, unchanged.
     */
    public interface AlertDialogDelCallback {

        void delAction(int choice);
    }

    /**
     * Builds a cancelable AlertView with the caller's title, message and listeners and fixed
     * labels for the negative and positive buttons.
     */
    public static void show(Activity activity, String title, String message,
            DialogInterface.OnClickListener onNegativeClickListener,
            DialogInterface.OnClickListener onPositiveClickListener) {
        AlertView.Builder builder = new AlertView.Builder(activity);
        builder.setTitle(title).setMessage(message).setCancelable(true).setNegativeButton("取消",
                onNegativeClickListener)
                .setPositiveButton("确定", onPositiveClickListener).create().show();
    }

    /**
     * Like the overload above, but on AlertViewV2 with caller-chosen button labels; isClose is
     * passed through to create, which decides its effect.
     */
    public static void show(Activity activity, boolean isClose, String title, String message,
                            String cancel, DialogInterface.OnClickListener onNegativeClickListener, String confirm,
                            DialogInterface.OnClickListener onPositiveClickListener) {
        AlertViewV2.Builder builder = new AlertViewV2.Builder(activity);
        builder.setTitle(title).setMessage(message).setCancelable(true).setNegativeButton(cancel,
                onNegativeClickListener)
                .setPositiveButton(confirm, onPositiveClickListener).create(isClose).show();
    }

    /**
     * Same chain as the AlertViewV2 overload, but on AlertViewV3 and without isClose.
     */
    public static void showV3(Activity activity, String title, String message,
                            String cancel, DialogInterface.OnClickListener onNegativeClickListener, String confirm,
                            DialogInterface.OnClickListener onPositiveClickListener) {
        AlertViewV3.Builder builder = new AlertViewV3.Builder(activity);
        builder.setTitle(title).setMessage(message).setCancelable(true).setNegativeButton(cancel,
                onNegativeClickListener)
                .setPositiveButton(confirm, onPositiveClickListener).create().show();
    }

    /**
     * Same chain again, on AlertViewV5.
     */
    public static void showV5(Activity activity, String title, String message,
                              String cancel, DialogInterface.OnClickListener onNegativeClickListener, String confirm,
                              DialogInterface.OnClickListener onPositiveClickListener) {
        AlertViewV5.Builder builder = new AlertViewV5.Builder(activity);
        builder.setTitle(title).setMessage(message).setCancelable(true).setNegativeButton(cancel,
                onNegativeClickListener)
                .setPositiveButton(confirm, onPositiveClickListener).create().show();
    }

    /**
     * Shows an ActionSheet whose other buttons are the given titles in order, with a fixed cancel
     * label; the listener is handed to the sheet.
     */
    public static void showActionSheet(FragmentActivity activity, ActionSheet.ActionSheetListener listener,
            String... titles) {
        // Sets the theme on the activity itself before the sheet is built, so the change stays on
        // the activity after the sheet closes.
        activity.setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet.createBuilder(activity, activity.getSupportFragmentManager())
                .setCancelableOnTouchOutside(true).setCancelButtonTitle("取消")
                .setOtherButtonTitles(titles)
                .setListener(listener).show();
    }
}
