/*
 * Shows a centered dialog that lists game history records in a vertical RecyclerView, or an
 * empty-state layout when there are none. The constructor inflates the layout, wires the close
 * button and sizes the window. The nested Builder then creates the dialog, applies its cancel
 * flags, passes its stored list to setContent and shows it. The list is applied once, before the
 * dialog appears, and the shared adapter holds the rows.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.GameHistoryRecordResponse;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.HistoryRecordAdapter;

import java.util.List;

public class LiveHistoryRecordDialog extends Dialog {

	private RecyclerView historyRcordRecyclerView;
	private Context mContext;

	private ImageView ivDialogClose;
	private HistoryRecordAdapter historyRecordAdapter;
	private LinearLayout mEmptyLayout;


	/**
	 * Defaults to the transparent bottom theme, the same style the Builder passes explicitly.
	 */
	public LiveHistoryRecordDialog(Context context) {
		this(context, R.style.transparent_dialog_in_bottom_theme);
	}

	public LiveHistoryRecordDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.live_history_record_layout);
		this.mContext = context;
		initDialog();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

	}

	/**
	 * Runs from the constructor after setContentView, so the findViewById lookups find the
	 * inflated views.
	 */
	private void initDialog() {
		historyRcordRecyclerView = (RecyclerView) findViewById(R.id
				.history_recrod_recyclerView);
		ivDialogClose = (ImageView) findViewById(R.id.iv_dialog_close);
		mEmptyLayout = (LinearLayout) this.findViewById(R.id.empty_layout);

		ivDialogClose.setOnClickListener(v -> dismiss());

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager
				(mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		historyRecordAdapter = new HistoryRecordAdapter(mContext);

		historyRcordRecyclerView.setLayoutManager(linearLayoutManager);
		historyRcordRecyclerView.setAdapter(historyRecordAdapter);

		Window window = this.getWindow();
		// Zeroing the decor padding lets the content fill the width set below.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		// Multiplying before dividing keeps integer precision; on a 1080 px wide screen this gives
		// 1080 * 4 / 5 = 864 px.
		lp.width = SystemUtils.getScreenWidthPx() * 4 / 5;
		// Pushes the edited attributes back to the window so the gravity and width take effect.
		onWindowAttributesChanged(lp);


	}

	/**
	 * A null or empty list only reveals the empty layout and leaves the adapter untouched; a
	 * non-empty list hides it and hands the rows to the adapter.
	 */
	private void setContent(List<GameHistoryRecordResponse> data) {
		if (data != null && data.size() > 0) {
			mEmptyLayout.setVisibility(View.GONE);
			if (historyRecordAdapter != null) {
				historyRecordAdapter.setData(data);
			}
		} else {
			mEmptyLayout.setVisibility(View.VISIBLE);
		}
	}



	public static class Builder {

		private Context context;
		/**
		 * The Builder offers no way to change this, so back press and outside touches always
		 * cancel.
		 */
		private boolean cancelable = true;


		public Builder(Context context) {
			this.context = context;
		}

		List<GameHistoryRecordResponse> list;
		public Builder setContent(List<GameHistoryRecordResponse> list) {
			this.list = list;
			return this;
		}

		/**
		 * The list is set after construction but before show, so the first frame already shows
		 * either rows or the empty state.
		 */
		public LiveHistoryRecordDialog show() {
			final LiveHistoryRecordDialog dialog = new
					LiveHistoryRecordDialog(context, R.style
					.transparent_dialog_in_bottom_theme);
			dialog.setCancelable(cancelable);
			dialog.setCanceledOnTouchOutside(cancelable);
			dialog.setContent(list);
			dialog.show();
			return dialog;
		}

	}
}
