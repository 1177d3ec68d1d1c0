package com.galvaro.jufun.common.view.wheelview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Lets the user pick one option from a list in a dialog; the chosen index is reported as
 * options1 (options2 and options3 are 0, this picker has one column).
 */
public class OptionsPickerView<T> {

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int option2, int options3);
	}

	private final Context mContext;
	private ArrayList<T> mItems;
	private String mTitle;
	private boolean mCancelable = true;
	private boolean mCyclic;
	private OnOptionsSelectListener mListener;

	public OptionsPickerView(Context context) {
		mContext = context;
	}

	public void setPicker(ArrayList<T> items) {
		mItems = items;
	}

	/** Whether the wheel wraps around; a dialog list has no wheel, so this only stores it. */
	public void setCyclic(boolean cyclic) {
		mCyclic = cyclic;
	}

	public void setCancelable(boolean cancelable) {
		mCancelable = cancelable;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
		mListener = listener;
	}

	public void show() {
		int count = mItems == null ? 0 : mItems.size();
		String[] labels = new String[count];
		for (int i = 0; i < count; i++) {
			labels[i] = String.valueOf(mItems.get(i));
		}
		new AlertDialog.Builder(mContext).setTitle(mTitle).setCancelable(mCancelable)
				.setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (mListener != null) {
							mListener.onOptionsSelect(which, 0, 0);
						}
					}
				}).show();
	}
}
