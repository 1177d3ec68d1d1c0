/*
 * Shows a bottom-anchored dialog with a party's organizer, consulting contacts and sign-up details
 * taken from the PartyInfo given at construction. onCreate sets the layout, then windwowParams
 * sizes the window, then ensureUi finds views and fills them; ensureUi must run after
 * setContentView because its lookups search that layout. A sign-up address that StringUtils.isUrl
 * accepts becomes a button that opens WebViewActivity. Any other address is shown as text, and its
 * URL spans are replaced with MyURLSpan so link taps go through this dialog.
 */
package com.galvaro.jufun.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.StringUtils;

public class PartyConsultingDialog extends AlertDialog {
	
	/**
	 * Kept so click handlers can start activities after construction.
	 */
	private Context context;
	private TextView mTxtPartyCreate, mTxtPartyConsulting, mTxtPartySingUp, mPartyConsultLine, mTxtSignup;
	private LinearLayout mPartyConsultLayout, mSignUpLayout;
	private PartyInfo mParty;
	private ImageButton mBtnCancel;

	protected PartyConsultingDialog(Context context, PartyInfo party) {
		super(context);
		this.context = context;
		this.mParty = party;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_recommend_party);

        windwowParams();
        ensureUi();
	}
	
	private void ensureUi() {
		mTxtPartyCreate = (TextView) findViewById(R.id.party_create_user);
		mTxtPartyConsulting = (TextView) findViewById(R.id.party_consulting);
		mTxtPartySingUp = (TextView) findViewById(R.id.party_signup);
		mPartyConsultLine = (TextView) findViewById(R.id.party_consult_line);
		mPartyConsultLayout = (LinearLayout) findViewById(R.id.party_consult_layout);
		mTxtSignup = (TextView) findViewById(R.id.signup);
		mSignUpLayout = (LinearLayout) findViewById(R.id.signup_layout);
		mBtnCancel = (ImageButton) findViewById(R.id.cancel);

		mBtnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The isShowing check keeps dismiss from running on a dialog that is already
				// closed.
				if (isShowing()) {
					dismiss();
				}
			}
		});

		// Any exception while filling views, including one from a null party, is printed, and the
		// remaining views keep their layout defaults.
		try {
			if(!TextUtils.isEmpty(mParty.getOrganizer())) {
				mTxtPartyCreate.setText(mParty.getOrganizer());
			}
			// The consult section and its divider are hidden only when both the consulted text and
			// the cellphone are empty.
			if(TextUtils.isEmpty(mParty.getConsulted()) && TextUtils.isEmpty(mParty.getCellphone())) {
				mPartyConsultLayout.setVisibility(View.GONE);
				mPartyConsultLine.setVisibility(View.GONE);
			} else {
				if(!TextUtils.isEmpty(mParty.getConsulted()) && !TextUtils.isEmpty(mParty.getCellphone())) {
					// With both present, the phone goes on the first line and the consulted HTML
					// is flattened to plain text below it. With only the consulted text, the HTML
					// spans are kept.
					String consulting = mParty.getCellphone() + "\n" + Html.fromHtml(mParty.getConsulted()).toString();
					mTxtPartyConsulting.setText(consulting);
				} else if(!TextUtils.isEmpty(mParty.getConsulted())) {
					mTxtPartyConsulting.setText(Html.fromHtml(mParty.getConsulted()));
				} else if(!TextUtils.isEmpty(mParty.getCellphone())) {
					mTxtPartyConsulting.setText(mParty.getCellphone());
				}
				// LinkMovementMethod lets link spans in the consult text receive taps.
				mTxtPartyConsulting.setClickable(true);
				mTxtPartyConsulting.setMovementMethod(LinkMovementMethod.getInstance());
			}

			if(!TextUtils.isEmpty(mParty.getRegistAddress())) {
				if(StringUtils.isUrl(mParty.getRegistAddress())) {
					// The plain-text field is hidden and the sign-up view opens the address in
					// WebViewActivity with an empty second argument.
					mTxtPartySingUp.setVisibility(View.GONE);
					mTxtSignup.setVisibility(View.VISIBLE);
					mTxtSignup.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							WebViewActivity.goToThisActivity(context, mParty.getRegistAddress(), "");
						}
					});
				} else {
					mTxtSignup.setVisibility(View.GONE);
					mTxtPartySingUp.setVisibility(View.VISIBLE);
					mTxtPartySingUp.setText(mParty.getRegistAddress());

					// The spans are swapped only when the TextView holds its text as a Spannable;
					// otherwise the address stays plain text.
					if (mTxtPartySingUp.getText() instanceof Spannable) {
						int end = mTxtPartySingUp.getText().length();

						Spannable sp = (Spannable) mTxtPartySingUp.getText();
						URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
						// The text is copied, all spans are cleared, and a MyURLSpan is set over
						// each original URLSpan's start and end. A tap then reaches
						// MyURLSpan.onClick instead of URLSpan's default handling.
						SpannableStringBuilder style = new SpannableStringBuilder(mTxtPartySingUp.getText());
						style.clearSpans();
						for (URLSpan url : urls) {
							MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
							style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						}
						mTxtPartySingUp.setText(style);
					}
				}
			} else {
				mSignUpLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Logs the link and opens it in WebViewActivity only when it starts with "http", which also
	 * covers "https"; links such as "tel:" do nothing on tap.
	 */
	private class MyURLSpan extends ClickableSpan {

		private String mUrl;

		private MyURLSpan(String url) {
			mUrl = url;
		}

		@Override
		public void onClick(View widget) {
			AppLog.i(mUrl);
			if (mUrl.startsWith("http") || mUrl.startsWith("https"))	{
				WebViewActivity.goToThisActivity(context, mUrl, "");
			}
		}
	}
	
	/**
	 * Makes the window full width and content height, anchored at the bottom and dimmed at 0.5,
	 * and a touch outside cancels the dialog. Zeroing the decor padding lets MATCH_PARENT actually
	 * reach both screen edges.
	 */
	private void windwowParams() {
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.BOTTOM);
    }
}
