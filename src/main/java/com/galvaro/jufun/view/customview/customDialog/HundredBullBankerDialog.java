/*
 * Shows a centered, fixed-size dialog listing the bankers of a hundred bull room, with a button to
 * apply for banker or to step down. The Builder's show() creates it and calls getBankerList, which
 * stores the room and user ids and fetches the list through DataClient. In the callback it fills
 * the adapter and sets the button text and background by whether userId is in the list. The button
 * sends the matching request using the same membership check, and upDataBankerData fetches again
 * with the stored ids.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.HundredBullBankerResponse;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.LiveHundredBullBankerListAdapter;

import java.util.List;

public class HundredBullBankerDialog extends Dialog {

    private RecyclerView rcvBankerList;
    private ImageView ivDialogClose;
    private TextView tvApplyToBanker;
    /**
     * Holds the latest response; it stays null until the first success, and while null
     * checkIsBanker returns false.
     */
    private List<HundredBullBankerResponse> bankerList;
    private Context mContext;
    private LiveHundredBullBankerListAdapter liveHundredBullBankerListAdapter;
    /**
     * Set by the first getBankerList call and reused by upDataBankerData and the apply button.
     */
    private int roomId;
    private int userId;

    public HundredBullBankerDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public HundredBullBankerDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.hundred_bull_banker_dialog_layout);
        mContext = context;
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initDialog() {
        rcvBankerList = (RecyclerView) findViewById(R.id.rcv_banker_list);
        ivDialogClose = (ImageView) findViewById(R.id.iv_dialog_close);
        tvApplyToBanker = (TextView) findViewById(R.id.tv_apply_to_banker);

        ivDialogClose.setOnClickListener(v -> {
            dismiss();
        });

        tvApplyToBanker.setOnClickListener(v -> {
            sendApplyToBanker();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with a null list and is filled later by setBankerList from the fetch
        // callback.
        liveHundredBullBankerListAdapter = new LiveHundredBullBankerListAdapter(mContext, null);
        rcvBankerList.setAdapter(liveHundredBullBankerListAdapter);
        rcvBankerList.setLayoutManager(linearLayoutManager);
        rcvBankerList.setItemAnimator(new DefaultItemAnimator());
        rcvBankerList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is four fifths of the screen width and height is 7/5 of that: a 1080 px screen
        // gives 864 by 1209 (integer division).
        int px4 = SystemUtils.getScreenWidthPx() * 4 / 5;

        layoutParams.width = px4;
        layoutParams.height = px4 * 7 / 5;
        // Applies the edited attributes so the new gravity and size take effect on the window.
        onWindowAttributesChanged(layoutParams);
    }

    private void getBankerList(int _roomId, int _userId) {
        roomId = _roomId;
        userId = _userId;

        // A room id of zero or less skips the request, leaving the list and the button as they
        // were.
        if (roomId > 0)
            DataClient.getHundredBullBankerList(roomId, response -> {
                bankerList = response;
                if (liveHundredBullBankerListAdapter != null)
                    liveHundredBullBankerListAdapter.setBankerList(bankerList);

                // The button label and background follow the new list, so it offers stepping down
                // only to a user who appears in it.
                if (checkIsBanker()) {
                    tvApplyToBanker.setText("申请下庄");
                    tvApplyToBanker.setBackgroundResource(R.drawable.live_hundred_bull_banker_dialog_item_bg);
                } else {
                    tvApplyToBanker.setText("申请上庄");
                    tvApplyToBanker.setBackgroundResource(R.drawable.live_hundred_bull_apply_to_banker_btn_bg);
                }
            }, (code, error, response) -> {
            });
    }

    public void upDataBankerData() {
        getBankerList(roomId, userId);
    }

    private void sendApplyToBanker() {
        // Uses the list from the last response; before any response arrives it always sends the
        // apply-to-banker request.
        if (checkIsBanker()) {
            DataClient.sendApplyBankerDown(roomId);
        } else {
            DataClient.sendApplyToBanker(roomId);
        }
    }

    /**
     * Linear scan that stops at the first entry whose player id equals userId; a null or empty
     * list gives false.
     */
    private boolean checkIsBanker() {
        boolean isBanker = false;
        if (bankerList != null && bankerList.size() > 0) {
            for (HundredBullBankerResponse banker : bankerList) {
                if (banker.getPlayerId() == userId) {
                    isBanker = true;
                    break;
                }
            }
        }
        return isBanker;
    }

    public static class Builder {
        private Context context;
        private int roomId;
        private int userId;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Stores the room and user ids that show() passes to getBankerList.
         */
        public Builder setVictoryHistory(int _roomId, int _userId) {
            this.roomId = _roomId;
            this.userId = _userId;
            return this;
        }

        /**
         * Here cancelable is always true, so the back key and outside touches close the dialog.
         * The fetch is requested before show(), and the button text is set only when its response
         * arrives.
         */
        public HundredBullBankerDialog show() {
            HundredBullBankerDialog dialog = new HundredBullBankerDialog(context, R.style.transparent_dialog_in_bottom_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.getBankerList(roomId, userId);
            dialog.show();
            return dialog;
        }
    }
}
