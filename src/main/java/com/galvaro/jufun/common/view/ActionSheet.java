/*
 * Builder collects titles, tag, listener and the outside-touch flag, and show() adds a new sheet
 * to the fragment manager under that tag. The titles and the flag travel in the fragment
 * arguments, while the listener is set on the instance. onCreateDialog reads the arguments back
 * into fields and, with no listener set, takes a parent fragment or the activity that implements
 * ActionSheetListener. It then builds an AlertDialog list placed at the bottom of the window.
 */
package com.galvaro.jufun.common.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * A sheet of choices with a cancel button, shown from the bottom of the screen. Taps are reported
 * through ActionSheetListener: onOtherButtonClick with the index of the choice, then onDismiss
 * (isCancel is true when the sheet closed without a choice).
 */
public class ActionSheet extends DialogFragment {

	public interface ActionSheetListener {
		void onDismiss(ActionSheet actionSheet, boolean isCancel);

		void onOtherButtonClick(ActionSheet actionSheet, int index);
	}

	private String mCancelTitle;
	private String[] mOtherTitles;
	private boolean mCancelableOnTouchOutside;
	private ActionSheetListener mListener;
	/**
	 * Starts true and only an item tap clears it, so the cancel button, back press or an outside
	 * touch all leave it true.
	 */
	private boolean mCancel = true;

	public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
		return new Builder(context, fragmentManager);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The arguments survive re-creation of the fragment by the system, but mListener does not,
		// which is why the parent and activity fallbacks follow.
		Bundle args = getArguments();
		if (args != null) {
			mCancelTitle = args.getString("cancel_title");
			mOtherTitles = args.getStringArray("other_titles");
			mCancelableOnTouchOutside = args.getBoolean("cancelable_on_touch_outside");
		}
		if (mListener == null) {
			if (getParentFragment() instanceof ActionSheetListener) {
				mListener = (ActionSheetListener) getParentFragment();
			} else if (getActivity() instanceof ActionSheetListener) {
				mListener = (ActionSheetListener) getActivity();
			}
		}
		// A null title array becomes an empty list; the negative button has no listener, so it
		// only closes the dialog, which in turn reaches onDismiss.
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.setItems(mOtherTitles == null ? new String[0] : mOtherTitles,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface d, int which) {
								// Cleared before the listener runs, so the onDismiss that follows
								// the tap reports a choice rather than a cancel.
								mCancel = false;
								if (mListener != null) {
									mListener.onOtherButtonClick(ActionSheet.this, which);
								}
							}
						})
				.setNegativeButton(mCancelTitle, null)
				.create();
		dialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
		if (dialog.getWindow() != null) {
			// The window can be null here, hence the check before moving the list to the bottom.
			dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
		}
		return dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (mListener != null) {
			// Runs on every close, with or without a choice, after the fragment's own dismissal
			// handling.
			mListener.onDismiss(this, mCancel);
		}
	}

	public static class Builder {

		private final Context mContext;
		private final FragmentManager mFragmentManager;
		private String mCancelButtonTitle;
		private String[] mOtherButtonTitles;
		private String mTag = "actionSheet";
		private boolean mCancelableOnTouchOutside;
		private ActionSheetListener mListener;

		public Builder(Context context, FragmentManager fragmentManager) {
			mContext = context;
			mFragmentManager = fragmentManager;
		}

		public Builder setCancelButtonTitle(String title) {
			mCancelButtonTitle = title;
			return this;
		}

		public Builder setOtherButtonTitles(String... titles) {
			mOtherButtonTitles = titles;
			return this;
		}

		public Builder setTag(String tag) {
			mTag = tag;
			return this;
		}

		public Builder setListener(ActionSheetListener listener) {
			mListener = listener;
			return this;
		}

		public Builder setCancelableOnTouchOutside(boolean cancelable) {
			mCancelableOnTouchOutside = cancelable;
			return this;
		}

		public ActionSheet show() {
			ActionSheet sheet = new ActionSheet();
			// The listener cannot go into the Bundle, so it is set on the instance directly.
			sheet.mListener = mListener;
			Bundle args = new Bundle();
			args.putString("cancel_title", mCancelButtonTitle);
			args.putStringArray("other_titles", mOtherButtonTitles);
			args.putBoolean("cancelable_on_touch_outside", mCancelableOnTouchOutside);
			sheet.setArguments(args);
			// commitAllowingStateLoss lets show() run after the host saved its state, at the cost
			// that the sheet may be missing after a restore.
			mFragmentManager.beginTransaction().add(sheet, mTag).commitAllowingStateLoss();
			return sheet;
		}
	}
}
