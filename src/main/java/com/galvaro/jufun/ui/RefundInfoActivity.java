/*
 * Shows the details of one ticket refund that arrives as an Intent extra. goToThisActivity stores
 * the refund under the key "intnet_extra_ticket_refund". onCreate inflates the layout, and
 * ensureUi reads that extra back into mRefund and looks up every view. initData then fills in the
 * amount, the times, the ticket label and a two-step progress display that depends on the refund
 * status.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppPartyTicketRefund;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;

public class RefundInfoActivity extends BaseActivity {
	/**
	 * The refund being shown. It is set once in ensureUi and only read by initData.
	 */
	private AppPartyTicketRefund mRefund;
	private TextView refundWay;
	private TextView refundValue;
	private TextView refundCount;
	private TextView createTime;
	private TextView checkTime;
	private TextView refundTime;
	private TextView checkTip;
	private TextView refundtip;
	private ImageView ivCheckStatus;
	private ImageView ivRefundStatus;
	/**
	 * Connector images between the progress steps. Their backgrounds switch to the red line
	 * drawable as each step is reached.
	 */
	private ImageView line1;
	private ImageView line2;
	private TextView tvTicket;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_info);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		setTitleName("退款详情");
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button closes this screen through AppManager rather than by calling
				// finish() directly.
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		// The key must match the one used in goToThisActivity, spelling included. If the extra is
		// missing, mRefund is null and initData fails on its first dereference.
		this.mRefund = (AppPartyTicketRefund) getIntent().getSerializableExtra(
				"intnet_extra_ticket_refund");
		this.refundWay = ((TextView) findViewById(R.id.tv_refund_way));
		this.refundValue = ((TextView) findViewById(R.id.tv_refund_value));
		this.refundCount = ((TextView) findViewById(R.id.tv_refund_count));
		this.createTime = ((TextView) findViewById(R.id.create_time));
		this.checkTime = ((TextView) findViewById(R.id.check_time));
		this.refundTime = ((TextView) findViewById(R.id.refund_time));
		this.checkTip = ((TextView) findViewById(R.id.check_tip));
		this.refundtip = ((TextView) findViewById(R.id.refund_tip));
		this.ivCheckStatus = ((ImageView) findViewById(R.id.iv_check_status));
		this.ivRefundStatus = ((ImageView) findViewById(R.id.iv_refund_status));
		this.line1 = ((ImageView) findViewById(R.id.line1));
		this.line2 = ((ImageView) findViewById(R.id.line2));
		this.tvTicket = ((TextView) findViewById(R.id.tv_ticket));

		// This must run after all the view lookups, because initData writes into every one of
		// these fields.
		initData();
	}

	private void initData() {

		// The yuan sign is prefixed to whatever getRefundMoney returns, so 25.5 is shown as
		// "￥25.5".
		this.refundValue.setText("￥" + this.mRefund.getRefundMoney());

		String strCreateTime = DateUtils.date2String(
				this.mRefund.getCreateTime(), "yyyy-MM-dd HH:mm");

		this.createTime.setText("(" + strCreateTime + ")");

		// The check-time row is filled from getRefundTime. It is set only when that time is
		// non-null and formats to a non-empty string; otherwise the layout's own text stays.
		if (this.mRefund.getRefundTime() != null) {
			String strCheckTime = DateUtils.date2String(
					this.mRefund.getRefundTime(), "yyyy-MM-dd HH:mm");
			if (!TextUtils.isEmpty(strCheckTime)) {
				this.checkTime.setText("(" + strCheckTime + ")");
			}
		}
		String ticket = this.mRefund.getTicketNo();
		// The label prefix depends on the type: 1 gives "票单:" and 2 gives "消费码:". Any other type,
		// or an empty ticket number, leaves the view as laid out.
		if (!TextUtils.isEmpty(ticket) && this.mRefund.getType() == 1) {
			this.tvTicket.setText("票单:" + ticket);
		} else if (!TextUtils.isEmpty(ticket) && this.mRefund.getType() == 2) {
			this.tvTicket.setText("消费码:" + ticket);
		}
		// The status decides how far the progress display advances. Statuses 1, 2 and 3 touch only
		// the first (review) step; 4 and 5 also fill the second (payout) step. Any other value
		// keeps the layout defaults.
		int status = this.mRefund.getStatus();

		// Status 1 turns the first connector red, shows the waiting icon and sets the tip to
		// "等待打款" in the normal line colour.
		if (status == 1) {
			this.line1.setBackgroundResource(R.drawable.refund_line_red);
			this.ivCheckStatus
					.setBackgroundResource(R.drawable.ic_refund_status_wait);

			this.checkTip.setText("等待打款");
			this.checkTip.setTextColor(getResources().getColor(
					R.color.set_line_color_normal));
			this.checkTime.setTextColor(getResources().getColor(
					R.color.set_line_color_normal));

		} else if (status == 3) {
			// Status 3 shows the fail icon and a rejection tip. Only the check time gets a new
			// colour here; the tip keeps its layout colour.
			this.line1.setBackgroundResource(R.drawable.refund_line_red);
			this.ivCheckStatus
					.setBackgroundResource(R.drawable.refund_status_fail);
			this.checkTip.setText("审核未通过");
			this.checkTime.setTextColor(getResources().getColor(R.color.main));
		} else if (status == 2) {
			// Status 2 uses the same tip text and colours as status 1, but shows the success icon
			// instead of the waiting one.
			this.line1.setBackgroundResource(R.drawable.refund_line_red);
			this.ivCheckStatus
					.setBackgroundResource(R.drawable.ic_refund_status_success);
			this.checkTip.setText("等待打款");
			this.checkTip.setTextColor(getResources().getColor(
					R.color.set_line_color_normal));
			this.checkTime.setTextColor(getResources().getColor(
					R.color.set_line_color_normal));
		} else if (status == 4) {
			// Status 4 marks both steps as done: both connectors turn red, and the refund-time row
			// is filled from the same getRefundTime value used for the check time.
			this.line1.setBackgroundResource(R.drawable.refund_line_red);
			this.ivCheckStatus
					.setBackgroundResource(R.drawable.ic_refund_status_ok);
			this.checkTip.setText("审核通过");
			this.checkTip.setTextColor(getResources()
					.getColor(R.color.main_red));
			this.checkTime.setTextColor(getResources().getColor(R.color.main));
			String strRefundtime = DateUtils.date2String(
					this.mRefund.getRefundTime(), "yyyy-MM-dd HH:mm");
			this.refundTime.setText("(" + strRefundtime + ")");
			this.refundTime.setTextColor(getResources().getColor(
					R.color.set_line_color_normal));
			this.ivRefundStatus
					.setBackgroundResource(R.drawable.ic_refund_status_success);
			this.line2.setBackgroundResource(R.drawable.refund_line_red);
			this.refundtip.setText("退款成功");
			this.refundtip.setTextColor(getResources().getColor(
					R.color.set_line_color_normal));

		} else if (status == 5) {
			// Status 5 marks the review as passed and the payout as failed, so the second step
			// uses the fail icon while its connector still turns red.
			this.line1.setBackgroundResource(R.drawable.refund_line_red);
			this.ivCheckStatus
					.setBackgroundResource(R.drawable.ic_refund_status_ok);
			this.checkTip.setText("审核通过");
			String strRefundtime = DateUtils.date2String(
					this.mRefund.getRefundTime(), "yyyy-MM-dd HH:mm");
			this.refundTime.setText("(" + strRefundtime + ")");
			this.refundTime.setTextColor(getResources().getColor(R.color.main));
			this.ivRefundStatus
					.setBackgroundResource(R.drawable.refund_status_fail);
			this.line2.setBackgroundResource(R.drawable.refund_line_red);

			this.refundtip.setText("退款失败");
			this.refundtip.setTextColor(getResources().getColor(
					R.color.set_line_color_normal));
			this.refundTime.setTextColor(getResources().getColor(
					R.color.set_line_color_normal));
		}
	}

	/**
	 * The refund travels as a Serializable extra under the same key that ensureUi reads back.
	 */
	public static void goToThisActivity(Activity activity,
			AppPartyTicketRefund mRefund) {

		Intent intent = new Intent();
		intent.setClass(activity, RefundInfoActivity.class);

		intent.putExtra("intnet_extra_ticket_refund", mRefund);

		activity.startActivity(intent);

	}

	/**
	 * Returns the same string that ensureUi sets as the screen title.
	 */
	@Override
	protected String getPageName() {
		return "退款详情";
	}
}
