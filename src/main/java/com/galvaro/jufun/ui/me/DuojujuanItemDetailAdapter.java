/*
 * Binds each AppPartyTicket to a ticket row, showing either a used state or a scannable QR code
 * with two action buttons. bindView inflates a row once, caches its child views in a ViewHolder
 * kept as the view tag, and reuses them when rows are recycled. Rows with status 2 show the used
 * stamp and a use time. All other statuses show the buttons, and their taps are forwarded to the
 * registered OnClickListener with a button code, the row position and the ticket.
 */
package com.galvaro.jufun.ui.me;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppPartyTicket;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.QRImageUtil;

public class DuojujuanItemDetailAdapter extends BaseListAdapter<AppPartyTicket> {

    /**
     * Single external listener; it may be null, in which case button taps are ignored.
     */
    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    public DuojujuanItemDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected View bindView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a freshly inflated row pays for inflation, view lookups and typeface setup;
        // recycled rows take the holder from the tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_duojujuan_detail, viewGroup, false);
            holder = new ViewHolder();
            holder.mTxtTicketPosition = (TextView) view.findViewById(R.id.ticket_position);
            holder.mTxtTicketNum = (TextView) view.findViewById(R.id.ticket_num);
            holder.mImgCoder = (ImageView) view.findViewById(R.id.coder);
            holder.mBtnEnsure = (Button) view.findViewById(R.id.ensure);
            holder.mBtnTikcetEnsure = (Button) view.findViewById(R.id.ticket_ensure);
            holder.mImgTicketUse = (ImageView) view.findViewById(R.id.ticket_use);
            holder.mTxtUseTime = (TextView) view.findViewById(R.id.use_time);
            holder.mTxtDuojujuanInfo = (TextView) view.findViewById(R.id.duojujuan_info);

            view.setTag(holder);
            TypefaceHelper.typeface(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Any exception during binding is printed and swallowed, and the row is returned with
        // whatever had been bound so far.
        try {
            final AppPartyTicket model = getItem(position);
            holder.mTxtTicketNum.setText(model.getTicketNo());
            // The label is 1-based: position 0 shows 票单1, position 3 shows 票单4.
            holder.mTxtTicketPosition.setText("票单" + (position + 1));
            if (model.getStatus() == 2) {//表示已经使用了
                holder.mImgCoder.setImageResource(R.drawable.use_code_ma2);
                holder.mImgTicketUse.setVisibility(View.VISIBLE);
                holder.mBtnEnsure.setVisibility(View.GONE);
                holder.mBtnTikcetEnsure.setVisibility(View.GONE);
                holder.mTxtDuojujuanInfo.setVisibility(View.GONE);
                holder.mTxtUseTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(model.getUseTime())) {
                    holder.mTxtUseTime.setText("使用时间:" + model.getUseTime());
                } else {
                    // When no use time is recorded, the current time formatted as yyyy-MM-dd
                    // HH:mm:ss is shown instead.
                    holder.mTxtUseTime.setText("使用时间:" + DateUtils.getTime(DateUtils.getCurTimeStr(), "yyyy-MM-dd HH:mm:ss"));
                }

            } else {
                // Each branch sets these visibilities itself, so a recycled row that last showed a
                // used ticket doesn't keep that layout.
                holder.mTxtUseTime.setVisibility(View.GONE);
                holder.mImgTicketUse.setVisibility(View.GONE);
                holder.mImgTicketUse.setVisibility(View.GONE);
                holder.mBtnEnsure.setVisibility(View.VISIBLE);
                holder.mBtnTikcetEnsure.setVisibility(View.VISIBLE);
                holder.mTxtDuojujuanInfo.setVisibility(View.VISIBLE);
                // The QR content is a fixed URL with the ticket number appended as the code
                // parameter. It is generated at 442x442 and compressed to the same size, on every
                // bind.
                Bitmap bitmap = ImageTools.compressWithSize(QRImageUtil.createQRImage("http://ticket.example/ma?type=1&code=" + model.getTicketNo(), 442, 442), 442, 442);
                if (bitmap != null) {
                    holder.mImgCoder.setImageDrawable(new BitmapDrawable(bitmap));
                }

                // Listeners are reattached on each bind so they capture this row's position and
                // model rather than those of the row the view showed before.
                holder.mBtnEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick(1, position, model);
                        }
                    }
                });

                holder.mBtnTikcetEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick(2, position, model);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    public interface OnClickListener {

        /**
         * @param which 1表示确定按钮，2表示票单确定按钮
         * @param pos
         * @param model
         */
        void onClick(int which, int pos, AppPartyTicket model);
    }

    /**
     * Holds a row's child views so that findViewById runs only once per inflated row.
     */
    private static class ViewHolder {

        TextView mTxtTicketNum;
        TextView mTxtTicketPosition;
        ImageView mImgCoder;
        Button mBtnEnsure;
        Button mBtnTikcetEnsure;
        ImageView mImgTicketUse;
        TextView mTxtUseTime;
        TextView mTxtDuojujuanInfo;

    }
}
