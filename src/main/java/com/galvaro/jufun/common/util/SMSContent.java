package com.galvaro.jufun.common.util;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS inbox while the register page waits for its verification code and hands the
 * code of the newest message to the page.
 */
public class SMSContent extends ContentObserver {

	/** Receives the verification code read from an SMS. */
	public interface DealAuthCode {
		void playAudioListener(String code);
	}

	private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

	private final Activity mActivity;
	private final DealAuthCode mDealAuthCode;

	public SMSContent(Handler handler, Activity activity, DealAuthCode dealAuthCode) {
		super(handler);
		mActivity = activity;
		mDealAuthCode = dealAuthCode;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Cursor cursor = null;
		try {
			cursor = mActivity.getContentResolver().query(Uri.parse("content://sms/inbox"),
					new String[] { "body" }, null, null, "date desc");
			if (cursor != null && cursor.moveToFirst()) {
				String body = cursor.getString(0);
				Matcher matcher = CODE.matcher(body == null ? "" : body);
				if (matcher.find() && mDealAuthCode != null) {
					mDealAuthCode.playAudioListener(matcher.group(1));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
