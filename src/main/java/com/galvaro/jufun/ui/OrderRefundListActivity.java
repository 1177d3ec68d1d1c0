/*
 * Shows the refund records of one order as a list of progress rows. goToThisActivity puts the
 * order id into the Intent, and onCreate calls ensureUi, which reads that id and sends the
 * refund-detail request. A successful response appends its records to mList. mList is shared with
 * the inner OrderRefundAdapter, which draws each record as a two-stage timeline: a review stage,
 * then a payout stage that turns red only when the status is 4. The loading dialog is shown when
 * the request starts and closed on both success and failure.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppPartyTicketRefund;
import com.galvaro.jufun.common.model.AppPartyTicketRefundListModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class OrderRefundListActivity extends BaseActivity
{
  //退款
  private List<AppPartyTicketRefund> mList = new ArrayList<>();
  private ListView mListView;
  private OrderRefundAdapter mAdapter;
  /**
   * Order id read from the launching Intent; it is 0 when the extra is absent, and that 0 is still
   * sent to the server.
   */
  private int mOrderId;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_refund_list);
    // The Intent is read and the request sent only after setContentView, because ensureUi needs
    // the inflated list view to attach the adapter.
    ensureUi();
    TypefaceHelper.typeface(mActivity);
  }

  private void ensureUi()
  {
    setTitleName("退款详情");
    setLButtonOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        AppManager.getAppManager().finishActivity(mActivity);
      }
    });
    mListView = (ListView) findViewById(R.id.list);
    mAdapter = new OrderRefundAdapter();
    mListView.setAdapter(mAdapter);
    // The key must match the one written in goToThisActivity, or the id silently falls back to the
    // default 0.
    mOrderId = getIntent().getIntExtra("intent_extra_orderno", 0);
    // The request goes out after the adapter is attached, so the notifyDataSetChanged call on
    // success refreshes a list that is already bound.
    doRefundDetailRequest(mOrderId);
  }

  /**
   * The parameter shadows the field of the same name, so this method uses only the value passed
   * in.
   */
  private void doRefundDetailRequest(int mOrderId)
  {
    RequestApi.doRefundDetail(mOrderId, new JsonHttpResponseHandler()
    {
      @Override
      public void onStart()
      {
        super.onStart();
        showLoadingDilalog();

      }

      @Override
      public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
      {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        dismissLoadingDialog();
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject response)
      {
        dismissLoadingDialog();
        // Parses the raw JSON text into the list model; records are shown only when the response
        // code counts as success.
        AppPartyTicketRefundListModel model = FastJsonUtil.jsonToObject(response.toString(), AppPartyTicketRefundListModel.class);
        if (StringUtils.isRepsonseSuccess(model.getResponseCode()))
        {
          List<AppPartyTicketRefund> list = model.getBody();
          // A null or empty body leaves the list unchanged. Records are appended rather than
          // replacing earlier ones, so a second call on the same screen would show each record
          // twice.
          if (list != null && list.size() > 0)
          {
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();

          }

        }
      }
    });

  }

  /**
   * Static launcher; the id is stored under the same key that ensureUi reads.
   */
  public static void goToThisActivity(Activity act, int mOrderId)
  {
    Intent intent = new Intent();
    intent.setClass(act, OrderRefundListActivity.class);
    intent.putExtra("intent_extra_orderno", mOrderId);
    act.startActivity(intent);
  }

  @Override
  protected String getPageName()
  {
    return "退款详情";
  }


  /**
   * Backed directly by the activity's mList, so getCount and getItem always reflect the records
   * appended so far.
   */
  class OrderRefundAdapter extends BaseAdapter
  {

    @Override
    public int getCount()
    {
      return mList.size();
    }

    @Override
    public AppPartyTicketRefund getItem(int position)
    {
      return mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
      // The row position doubles as the id; the records' own ids are not used here.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
      // Uses the view-holder pattern: views are looked up once at inflation and reused through the
      // tag on recycled rows.
      ViewHolder viewHolder = null;
      if (convertView == null)
      {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_refund_info, parent, false);
        viewHolder = new ViewHolder();
        viewHolder.refundWay = (TextView) convertView.findViewById(R.id.tv_refund_way);
        viewHolder.refundValue = (TextView) convertView.findViewById(R.id.tv_refund_value);
        viewHolder.refundType = (TextView) convertView.findViewById(R.id.tv_refund_type);
        viewHolder.refundCount = (TextView) convertView.findViewById(R.id.tv_refund_count);
        viewHolder.createTime = (TextView) convertView.findViewById(R.id.create_time);
        viewHolder.checkTime = (TextView) convertView.findViewById(R.id.check_time);
        viewHolder.refundTime = (TextView) convertView.findViewById(R.id.refund_time);
        viewHolder.checkTip = (TextView) convertView.findViewById(R.id.check_tip);
        viewHolder.refundtip = (TextView) convertView.findViewById(R.id.refund_tip);
        viewHolder.ivCheckStatus = (ImageView) convertView.findViewById(R.id.iv_check_status);
        viewHolder.ivRefundStatus = (ImageView) convertView.findViewById(R.id.iv_refund_status);
        viewHolder.line1 = (ImageView) convertView.findViewById(R.id.line1);
        viewHolder.line2 = (ImageView) convertView.findViewById(R.id.line2);
        // Captures the payout stage's original background, text and colours once at inflation, so
        // a recycled row that last showed status 4 can be put back to its layout look in the non-4
        // branch.
        viewHolder.defaultRefundStatusBg = viewHolder.ivRefundStatus.getBackground();
        viewHolder.defaultLine2Bg = viewHolder.line2.getBackground();
        viewHolder.defaultRefundTime = viewHolder.refundTime.getText();
        viewHolder.defaultRefundTimeColor = viewHolder.refundTime.getTextColors();
        viewHolder.defaultRefundTip = viewHolder.refundtip.getText();
        viewHolder.defaultRefundTipColor = viewHolder.refundtip.getTextColors();
        convertView.setTag(viewHolder);
        TypefaceHelper.typeface(convertView);

      }
      else
      {
        viewHolder = (ViewHolder) convertView.getTag();

      }
      AppPartyTicketRefund mRefund = getItem(position);
      String tip = "";
      // Type 1 labels the number as a ticket and type 2 as a consumption code; any other type
      // leaves the label empty.
      if (mRefund.getType() == 1)
      {
        tip = "票单：" + mRefund.getTicketNo();
      }
      else if (mRefund.getType() == 2)
      {
        tip = "消费码：" + mRefund.getTicketNo();
      }
      viewHolder.refundWay.setText(tip);

      //支付金额
      double needPrice = mRefund.getPayPrice();
      //已退款数
      double refundMoney = mRefund.getRefundMoney();
      // A negative refund amount is shown as 0.
      if (refundMoney < 0)
      {
        refundMoney = 0;
      }
      String tradeWayPrefix = "";
      if (mRefund.getTradeWay() == 1)
      {
        //支付宝
        tradeWayPrefix = "退款至支付宝账户\t";
      }
      else if (mRefund.getTradeWay() == 2)
      {
        //微信
        tradeWayPrefix = "退款至微信账户\t";

      }
      // The amount is joined as a raw double, so 12.5 shows as "12.5元" with no fixed decimals. The
      // red span runs from the end of the prefix to the end of the string, covering the amount and
      // "元". With an unknown trade way the prefix is empty and the whole text turns red.
      String showStr = tradeWayPrefix + refundMoney + "元";
      SpannableString spannable = new SpannableString(showStr);
      spannable.setSpan(new ForegroundColorSpan(getResources().getColor(
              R.color.main_red1)), tradeWayPrefix.length(), showStr.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      viewHolder.refundValue.setText(spannable);
      if (needPrice < 0)
      {
        needPrice = 0;
      }
      // Deposit is the paid amount minus the refund. For example, a payment of 100 and a refund of
      // 80 give 20, shown as "(押金20.00元不可退)" when refundWay is 2.
      double mDepositAmount = needPrice - refundMoney;
      if (mDepositAmount > 0 && mRefund.getRefundWay() != null && mRefund.getRefundWay() == 2)
      {
        viewHolder.refundType.setVisibility(View.VISIBLE);
        viewHolder.refundType.setText("(押金" + String.format("%.2f", mDepositAmount) + "元不可退)");

      }
      else
      {
        // refundWay 1 shows the full-refund note. Every other case hides the note, including
        // refundWay 2 with no amount left over.
        if (mRefund.getRefundWay() != null && mRefund.getRefundWay() == 1)
        {
          viewHolder.refundType.setVisibility(View.VISIBLE);
          viewHolder.refundType.setText("(全额退)");
        }else{
          viewHolder.refundType.setVisibility(View.GONE);
        }
      }
      mRefund.getRefundJifen();
      viewHolder.createTime.setText("(" + DateUtils.date2String(mRefund.getCreateTime(), "yyyy-MM-dd HH:mm") + ")");
      // When the refund time is null, the check-time text is left empty on this row view.
      viewHolder.checkTime.setText("");
      // The check-time field shows the record's refund time; it was blanked just above because
      // recycled rows may still hold another record's time.
      if (mRefund.getRefundTime() != null)
      {
        String strCheckTime = DateUtils.date2String(mRefund.getRefundTime(), "yyyy-MM-dd HH:mm");
        if(!TextUtils.isEmpty(strCheckTime)){
          viewHolder.checkTime.setText("(" + strCheckTime + ")");
        }
      }

      // Status 4 completes both stages. Any other status shows the review stage as waiting and
      // restores the payout stage to the defaults captured at inflation.
      int status = mRefund.getStatus();
      if (status != 4)
      {
        //显示红色表示已通过
        viewHolder.line1.setBackgroundResource(R.drawable.refund_line_red);
        viewHolder.ivCheckStatus.setBackgroundResource(R.drawable.ic_refund_status_wait);
        viewHolder.checkTip.setText("等待打款");
        viewHolder.checkTip.setTextColor(getResources().getColor(R.color.set_line_color_normal));
        viewHolder.checkTime.setTextColor(getResources().getColor(R.color.set_line_color_normal));
        viewHolder.ivRefundStatus.setBackgroundDrawable(viewHolder.defaultRefundStatusBg);
        viewHolder.line2.setBackgroundDrawable(viewHolder.defaultLine2Bg);
        viewHolder.refundTime.setText(viewHolder.defaultRefundTime);
        viewHolder.refundTime.setTextColor(viewHolder.defaultRefundTimeColor);
        viewHolder.refundtip.setText(viewHolder.defaultRefundTip);
        viewHolder.refundtip.setTextColor(viewHolder.defaultRefundTipColor);
      }
      else
      {
        viewHolder.line1.setBackgroundResource(R.drawable.refund_line_red);
        viewHolder.ivCheckStatus.setBackgroundResource(R.drawable.ic_refund_status_ok);
        viewHolder.checkTip.setText("等待打款");
        viewHolder.checkTip.setTextColor(getResources().getColor(R.color.main));
        viewHolder.checkTime.setTextColor(getResources().getColor(R.color.main));
        //设置退款成功
        String strRefundtime = DateUtils.date2String(mRefund.getRefundTime(), "yyyy-MM-dd HH:mm");
        viewHolder.refundTime.setText("(" + strRefundtime + ")");
        viewHolder.refundTime.setTextColor(getResources().getColor(R.color.set_line_color_normal));

        viewHolder.ivRefundStatus.setBackgroundResource(R.drawable.ic_refund_status_success);
        viewHolder.line2.setBackgroundResource(R.drawable.refund_line_red);
        viewHolder.refundtip.setText("退款成功");
        viewHolder.refundtip.setTextColor(getResources().getColor(R.color.set_line_color_normal));
      }

      return convertView;
    }

    /**
     * Holds one row's views plus the original look of the payout stage, which is needed to reset
     * recycled rows.
     */
    class ViewHolder
    {
      public TextView refundWay;
      public TextView refundValue;
      public TextView refundType;
      public TextView refundCount;
      public TextView createTime;
      public TextView checkTime;
      public TextView refundTime;
      public TextView checkTip;
      public ImageView ivCheckStatus;
      public ImageView ivRefundStatus;
      public ImageView line1;
      public TextView refundtip;
      public ImageView line2;
      public Drawable defaultRefundStatusBg;
      public Drawable defaultLine2Bg;
      public CharSequence defaultRefundTime;
      public ColorStateList defaultRefundTimeColor;
      public CharSequence defaultRefundTip;
      public ColorStateList defaultRefundTipColor;


    }

  }
}
