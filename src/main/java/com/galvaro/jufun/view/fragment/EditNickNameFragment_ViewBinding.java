/*
 * Connects the fragment's eight view fields to views found by ID in the source and later releases
 * them. The constructor assigns each field through Finder.findRequiredViewAsType, which fails when
 * a view is missing or has the wrong type. The quoted field name is passed in for that error
 * message. unbind sets every field back to null and drops the target. A second call therefore
 * throws, and each binding can be released only once.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class EditNickNameFragment_ViewBinding<T extends EditNickNameFragment> implements Unbinder {
	protected T target;

	public EditNickNameFragment_ViewBinding(T target, Finder finder, Object source) {
		// The target is stored first so that unbind can reach the same fragment later.
		this.target = target;

		target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
		target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
		target.edit = finder.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
		target.editSingleLayout = finder.findRequiredViewAsType(source, R.id.edit_single_layout, "field 'editSingleLayout'", LinearLayout.class);
		target.textviewHint = finder.findRequiredViewAsType(source, R.id.textview_hint, "field 'textviewHint'", NormalTypeFaceTextView.class);
		target.textviewWarn = finder.findRequiredViewAsType(source, R.id.textview_warn, "field 'textviewWarn'", NormalTypeFaceTextView.class);
		target.textviewEditSure = finder.findRequiredViewAsType(source, R.id.textview_edit_sure, "field 'textviewEditSure'", NormalTypeFaceTextView.class);
		target.textviewEditPay = finder.findRequiredViewAsType(source, R.id.textview_edit_pay, "field 'textviewEditPay'", NormalTypeFaceTextView.class);
	}

	@Override public void unbind() {
		T target = this.target;
		// A null target means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.backIcon = null;
		target.headerBarTitleText = null;
		target.edit = null;
		target.editSingleLayout = null;
		target.textviewHint = null;
		target.textviewWarn = null;
		target.textviewEditSure = null;
		target.textviewEditPay = null;

		// Clearing the target is what turns any further unbind call into an IllegalStateException.
		this.target = null;
	}
}
