/*
 * Shows one order's ticket detail and lets the holder save a snapshot of it or confirm its use,
 * either for the whole order or for one sub-ticket at a time. Creating the screen binds the views
 * and wires the click handlers, then immediately requests the order detail by the id passed in the
 * intent. When the detail arrives it is kept in mModel, which fills the header, a QR image and the
 * sub-ticket adapter. The confirm handlers later read mModel for the order number, ticket count
 * and ticket list. A successful confirm updates ticket status locally to 2 (used) and switches the
 * screen to its used state.
 */
package com.galvaro.jufun.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.AppPartyTicket;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.TicketDetailModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.QRImageUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.LinearListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class DuojuJuanDetailActivity extends BaseActivity {

    /**
     * Order id read from the intent extra; 0 when the extra is missing, and it is sent as is to
     * the detail request.
     */
    private int mOrderId;
    /**
     * Stays null until the detail request succeeds; the whole-order confirm handlers read it
     * without a null check.
     */
    private AppPartyOrder mModel;
    private TextView mTxtPartyName;
    private TextView mTxtPartyTicket;
    private TextView mTxtTimestamp;
    private TextView mTxtTicketNum;
    private TextView mTxtTicketCount;
    private TextView mTxtLookTicketValue;
    private ImageView mImgCoder;
    private Button mBtnensure;
    private Button mTicketEnsure;
    private LinearListView mListview;
    /**
     * Holds the sub-ticket list shown in mListview; the per-ticket confirm path reads and mutates
     * its items by position.
     */
    private DuojujuanItemDetailAdapter mItemAdapter;
    private LinearLayout mTicketLayout;
    private TextView mDuojujuanLine;
    private LinearLayout mDuojujuanLayout;
    private ImageView mImgTicketUse;
    private TextView mTxtUseTime;
    private TextView mTxtDuojujuanInfo;
    private ImageView mImgIndicator;
    private RelativeLayout mChildTicketLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before ensureUi looks them up.
        setContentView(R.layout.activity_duojujuan_detail);
        ensureUi();
        // Runs after ensureUi so the typeface helper sees the fully bound activity.
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        // The key must match the one goToThisActivity writes.
        mOrderId = getIntent().getIntExtra("intent_extra_id", 0);
        setTitleName(R.string.me_duojujuan);
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

        mTxtPartyName = (TextView) findViewById(R.id.party_name);
        mTxtPartyTicket = (TextView) findViewById(R.id.party_ticket);
        mTxtTicketNum = (TextView) findViewById(R.id.ticket_num);
        mTxtTicketCount = (TextView) findViewById(R.id.ticket_count);
        mImgCoder = (ImageView) findViewById(R.id.coder);
        mBtnensure = (Button) findViewById(R.id.ensure);
        mTxtLookTicketValue = (TextView) findViewById(R.id.look_ticket_value);
        mImgIndicator = (ImageView) findViewById(R.id.ticket_indicator);
        mListview = (LinearListView) findViewById(R.id.listview);
        mTicketLayout = (LinearLayout) findViewById(R.id.ticket_layout);
        mDuojujuanLine = (TextView) findViewById(R.id.duojujuan_line);
        mDuojujuanLayout = (LinearLayout) findViewById(R.id.duojujuan_layout);
        mTicketEnsure = (Button) findViewById(R.id.ticket_ensure);
        mTxtTimestamp = (TextView) findViewById(R.id.timestamp);
        mImgTicketUse = (ImageView) findViewById(R.id.ticket_use);
        mTxtUseTime = (TextView) findViewById(R.id.use_time);
        mTxtDuojujuanInfo = (TextView) findViewById(R.id.duojujuan_info);

        mItemAdapter = new DuojujuanItemDetailAdapter(mContext);
        mListview.setAdapter(mItemAdapter);

        mItemAdapter.setOnClickListener(new DuojujuanItemDetailAdapter.OnClickListener() {
            // Acts only on tickets whose status is not 2 (used); clicks on used tickets do
            // nothing. Type 1 saves a picture of the whole list view, not just the clicked row,
            // and type 2 confirms this one ticket after a dialog.
            @Override
            public void onClick(final int type, final int position, final AppPartyTicket model) {
                try {
                    if (model.getStatus() != 2) {
                        if (type == 1) {// 保存图片
                            // The list is visible when one of its rows is clicked, so it has a
                            // nonzero size here. Any failure in the save chain falls through to
                            // the outer catch and skips the toast.
                            Bitmap bitmap = createViewBitmap(mListview);
                            File file = FileUtils.saveImgWithBitmap(bitmap);
                            // A FileNotFoundException from the gallery insert is caught here, so
                            // the scan broadcast and the success toast still run.
                            try {
                                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(),
                                        file.getName(), null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }

                            // 通知图库更新
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
                            ToastManager.showToast("保存截图成功");
                        }
                        if (type == 2) {// 消费
                            // The 0 passed here differs from the order's ticket count used by the
                            // whole-order dialog. Only a callback value of 1 sends the request.
                            AlertDialogUtils.showTicketAlert(mActivity, 0, new AlertDialogUtils.DialogCallback() {
                                @Override
                                public void onCallback(int type) {
                                    if (type == 1) {
                                        // position is captured so the response handler can update
                                        // the same adapter row.
                                        doOrderTicketComfirCostRequest(model.getTicketNo(), position);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Looked up before the detail request is issued, because the response handler changes this
        // layout's visibility.
        mChildTicketLayout = (RelativeLayout) findViewById(R.id.child_ticket_layout);
        doUserSelectTicketRequest();
        mChildTicketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClick records whether the sub-ticket list is expanded. It starts false,
                // matching the list being hidden after a multi-ticket detail loads, and each tap
                // flips the list, label and arrow together.
                if (isClick) {
                    isClick = false;
                    mListview.setVisibility(View.GONE);
                    mTxtLookTicketValue.setText("查看子票单");
                    mImgIndicator.setImageResource(R.drawable.duojujuan_down);
                } else {
                    isClick = true;
                    mListview.setVisibility(View.VISIBLE);
                    mTxtLookTicketValue.setText("收起");
                    mImgIndicator.setImageResource(R.drawable.duojujuan_up);
                }
            }
        });

        mBtnensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Saves the ticket area as an image. If that layout has zero width or height,
                    // Bitmap.createBitmap throws and the catch below swallows it, so no toast
                    // appears.
                    Bitmap bitmap = createViewBitmap(mTicketLayout);
                    File file = FileUtils.saveImgWithBitmap(bitmap);
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(),
                                file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // 通知图库更新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
                    ToastManager.showToast("保存截图成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mTicketEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If this is tapped before the detail response has arrived, mModel is still null
                // and the getter call throws.
                AlertDialogUtils.showTicketAlert(mActivity, mModel.getTicketCount(), new AlertDialogUtils.DialogCallback() {
                    @Override
                    public void onCallback(int type) {
                        if (type == 1) {
                            doOrderComfirCostRequest();
                        }
                    }
                });
            }
        });
    }

    /**
     * Confirms the whole order by its order number. On success, and only when the order has
     * sub-tickets, it swaps in the used QR artwork, shows the used stamp and time, hides both
     * confirm buttons and the info text, and marks every sub-ticket used. When the ticket list is
     * empty, only the toast appears. A non-success response code shows the server's message.
     */
    private void doOrderComfirCostRequest() {
        RequestApi.doOrderComfirCost(Settings.generateRequestUrl("/order/orderComfirCost.do"), mModel.getOrderNo(), new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    ToastManager.showToast("验票成功");
                    if (!mModel.getTicketList().isEmpty()) {
                        mImgCoder.setImageResource(R.drawable.use_code_ma2);
                        mImgTicketUse.setVisibility(View.VISIBLE);
                        mBtnensure.setVisibility(View.GONE);
                        mTicketEnsure.setVisibility(View.GONE);
                        mTxtDuojujuanInfo.setVisibility(View.GONE);
                        mTxtUseTime.setVisibility(View.VISIBLE);
                        // The displayed use time is the device's current time at the moment the
                        // response arrives, not a time sent by the server.
                        mTxtUseTime.setText("使用时间:" + DateUtils.getTime(DateUtils.getCurTimeStr(), "yyyy-MM-dd HH:mm:ss"));

                        // Replaces the adapter list with the same ticket objects, now marked used,
                        // then refreshes the rows.
                        mItemAdapter.setList(checkTicketLst(mModel.getTicketList()));
                        mItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastManager.showToast(model.getResponseMsg());
                }
            }
        });
    }

    /**
     * Mutates each ticket in place, setting status 2 and a use time read fresh on every iteration,
     * and returns a new list of the same objects. An empty input gives an empty list.
     */
    private List<AppPartyTicket> checkTicketLst(List<AppPartyTicket> list) {
        List<AppPartyTicket> lists = new ArrayList<AppPartyTicket>();
        for (AppPartyTicket ticket : list) {
            ticket.setStatus(2);
            ticket.setUseTime(DateUtils.getTime(DateUtils.getCurTimeStr(), "yyyy-MM-dd HH:mm:ss"));
            lists.add(ticket);
        }
        return lists;
    }

    /**
     * Counts tickets with status 2; for example statuses 2, 1, 2 give 2. An empty list gives 0.
     */
    private int getCount(List<AppPartyTicket> lists) {
        int count = 0;
        for (AppPartyTicket ticket : lists) {
            if (ticket.getStatus() == 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * Confirms a single sub-ticket by its ticket number. On success the row at position is marked
     * used with the current time and the header count is recomputed from the adapter list.
     */
    private void doOrderTicketComfirCostRequest(String ticketNo, final int position) {
        RequestApi.doOrderTicketComfirCost(Settings.generateRequestUrl("/order/ticket/comfirCost.do"), ticketNo, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    ToastManager.showToast("验票成功");
                    // The row is updated locally and the ticket list is not reloaded, so the
                    // screen reflects the server only through this call.
                    mItemAdapter.getItem(position).setStatus(2);// 已使用
                    mItemAdapter.getItem(position).setUseTime(DateUtils.getTime(DateUtils.getCurTimeStr(), "yyyy-MM-dd HH:mm:ss"));
                    mItemAdapter.notifyDataSetChanged();
                    if (mItemAdapter.getList() != null) {
                        int count = getCount(mItemAdapter.getList());
                        // The header keeps the total from mModel and adds the used count. With 3
                        // sub-tickets and 1 used it shows a total of 3 with 1 used; when none are
                        // used, the earlier text stays.
                        if (count > 0) {
                            mTxtTicketCount.setText("总票单(" + mModel.getTicketCount() + "张子票单，" + count + "张已使用)");
                        }
                        // When every row is used, for example the third of 3, the whole order gets
                        // the same used state as a whole-order confirm.
                        if (count == mItemAdapter.getList().size()) {
                            mImgCoder.setImageResource(R.drawable.use_code_ma2);
                            mImgTicketUse.setVisibility(View.VISIBLE);
                            mBtnensure.setVisibility(View.GONE);
                            mTicketEnsure.setVisibility(View.GONE);
                            mTxtDuojujuanInfo.setVisibility(View.GONE);
                            mTxtUseTime.setVisibility(View.VISIBLE);
                            mTxtUseTime.setText("使用时间:" + DateUtils.getTime(DateUtils.getCurTimeStr(), "yyyy-MM-dd HH:mm:ss"));
                        }
                    }
                } else {
                    ToastManager.showToast(model.getResponseMsg());
                }
            }
        });
    }

    /**
     * 获取指定View的快照
     */
    private Bitmap createViewBitmap(View v) {
        // Draws the view as it is currently laid out into an ARGB_8888 bitmap of its measured
        // size. A zero width or height makes createBitmap throw IllegalArgumentException, which
        // every caller here catches.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Loads the order detail, showing a loading dialog from start until success or failure. A
     * response with a non-success code leaves the screen unfilled and shows no message.
     */
    private void doUserSelectTicketRequest() {
        RequestApi.doUserSelectTicket(Settings.generateRequestUrl("/user/order/no_use/detail.do"), mOrderId, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDilalog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissLoadingDialog();

                TicketDetailModel model = FastJsonUtil.jsonToObject(response.toString(), TicketDetailModel.class);
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    // Kept for the confirm handlers; everything below in this block is wrapped so
                    // a failure while filling views leaves the rest unfilled without crashing.
                    mModel = model.getBody();
                    try {
                        // A ticket count above 1 shows the ticket area and the expand toggle but
                        // starts with the sub-ticket list collapsed.
                        if (mModel.getTicketCount() > 1) {
                            mTicketLayout.setVisibility(View.VISIBLE);
                            mChildTicketLayout.setVisibility(View.VISIBLE);
                            mListview.setVisibility(View.GONE);
                        }
                        // Type 1 fills the party name, ticket name and begin time, and type 2
                        // fills the coupon name, business user name and use period. Any other type
                        // leaves these texts untouched but still loads the sub-ticket list.
                        if (mModel.getType() == 1) {
                            mTxtPartyName.setText(mModel.getPartyName());
                            mTxtPartyTicket.setText(mModel.getTicketName());
                            mTxtTimestamp.setText(StringUtils.getPartyBeginTime(mModel.getPartyBeginTime()));
                            mTxtTicketNum.setText(mModel.getOrderNo());
                            mTxtTicketCount.setText("总票单(" + mModel.getTicketCount() + "张子票单)");

                            // The QR content combines the order number and ticket count and is
                            // rendered at 442 by 442 pixels. The image is only set when a bitmap
                            // comes back.
                            Bitmap bitmap = ImageTools.compressWithSize(QRImageUtil.createQRImage("http://qr.example/ma?type=6&code=" + mModel.getOrderNo() + "&extra=" + mModel.getTicketCount(), 442, 442), 442, 442);
                            if (null != bitmap) {
                                mImgCoder.setImageDrawable(new BitmapDrawable(bitmap));
                            }
                        } else if (mModel.getType() == 2) {
                            mTxtPartyName.setText(mModel.getCouponName());
                            mTxtPartyTicket.setText(mModel.getBizUserName());
                            mTxtTicketNum.setText(mModel.getOrderNo());
                            // The use period is shown only when both the begin and end times are
                            // non-empty; otherwise the timestamp text keeps its layout default.
                            if (!TextUtils.isEmpty(mModel.getUseBeginTime()) && !TextUtils.isEmpty(mModel.getUseEndTime())) {
                                mTxtTimestamp.setText(StringUtils.getUseTime(mModel.getUseBeginTime(), mModel.getUseEndTime()));
                            }
                            mTxtTicketCount.setText("总票单(" + mModel.getTicketCount() + "张子票单)");

                            Bitmap bitmap = ImageTools.compressWithSize(QRImageUtil.createQRImage("http://qr.example/ma?type=6&code=" + mModel.getOrderNo() + "&extra=" + mModel.getTicketCount(), 442, 442), 442, 442);
                            if (null != bitmap) {
                                mImgCoder.setImageDrawable(new BitmapDrawable(bitmap));
                            }
                        }

                        mItemAdapter.setList(model.getBody().getTicketList());

                        // A second guard based on the actual list size rather than the reported
                        // ticket count, so a list of two or more starts collapsed even if the
                        // count says otherwise.
                        if (model.getBody().getTicketList().size() > 1) {
                            mListview.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Starts false, meaning collapsed; only the child-ticket layout's click handler changes it.
     */
    private boolean isClick = false;

    /**
     * Starts this screen for one order; the id travels under the same extra key that ensureUi
     * reads.
     */
    public static void goToThisActivity(Context context, int orderId) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", orderId);
        intent.setClass(context, DuojuJuanDetailActivity.class);
        context.startActivity(intent);
    }
}
