/*
 * Shows a centered reward-rate dialog that fills two counts and an optional title and notice from
 * a PlayerRewardRateResponse. The constructor inflates the layout and binds the annotated fields
 * with ButterKnife. It then styles and sizes the window and hooks up the close button. Callers
 * construct the dialog, call showData with a response and show it.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.PlayerRewardRateResponse;
import com.galvaro.jufun.util.SystemUtils;

public class LiveRewardRateDialog extends Dialog {

	@BindView(R.id.tv_reward_title)
	TextView tvRewardTitle;
	@BindView(R.id.iv_dialog_close)
	ImageView ivDialogClose;
	@BindView(R.id.tv_reward_recommend_user_count)
	TextView tvRewardRecommendUserCount;
	@BindView(R.id.tv_total_recommend_user_count)
	TextView tvTotalRecommendUserCount;
	@BindView(R.id.tv_reward_notice)
	TextView tvRewardNotice;

	private Context mContext;

	public LiveRewardRateDialog(Context context) {
		super(context, R.style.transparent_dialog_in_bottom_theme);
		setContentView(R.layout.live_reward_rate_dialog);
		mContext = context;
		// Must follow setContentView, since binding looks up views in the inflated layout;
		// addListener below relies on the bound close button.
		ButterKnife.bind(this);
		initDialog();
		addListener();
	}

	private void initDialog() {
		Window window = this.getWindow();
		window.setWindowAnimations(R.style.present_dialog_animation);
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.getDecorView().setBackgroundResource(R.color.translucent);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		// Four fifths of the screen width, e.g. 1080 px gives 864 px, with height following the
		// content.
		lp.width = SystemUtils.getScreenWidthPx() * 4 / 5;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		onWindowAttributesChanged(lp);
	}

	private void addListener() {
		ivDialogClose.setOnClickListener(v -> dismiss());
	}

	/**
	 * Both counts are always written as text via String.valueOf. Title and notice are replaced
	 * only when non-empty, otherwise the layout's text stays.
	 */
	public void showData(PlayerRewardRateResponse response) {

		tvRewardRecommendUserCount.setText(String.valueOf(response.getElegantUserCount()));
		tvTotalRecommendUserCount.setText(String.valueOf(response.getVisitUserCount()));

		String title = response.getTitle();
		if (!TextUtils.isEmpty(title)) {
			tvRewardTitle.setText(title);
		}

		String notice = response.getExplain();
		if (!TextUtils.isEmpty(notice)) {
			tvRewardNotice.setText(notice);
		}

	}
}
