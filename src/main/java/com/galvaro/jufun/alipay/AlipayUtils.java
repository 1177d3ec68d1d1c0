package com.galvaro.jufun.alipay;

/**
 * Alipay order text for party orders.
 *
 * Payment is a billing service: this build holds no merchant key, makes none and signs nothing.
 * sign() returns an empty signature, so Alipay refuses the order and the order stays unpaid.
 */
public class AlipayUtils {

	private static final String PARTNER = "ALIPAY_PARTNER_PLACEHOLDER";
	private static final String SELLER = "ALIPAY_SELLER_PLACEHOLDER";
	private static final String NOTIFY_URL = "http://notify.example/alipay/notify";

	/** The order parameters in Alipay's quoted key="value" form. */
	public static String getOrderInfo(String subject, String body, String price, String outTradeNo) {
		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"").append(PARTNER).append('"');
		sb.append("&seller_id=\"").append(SELLER).append('"');
		sb.append("&out_trade_no=\"").append(outTradeNo).append('"');
		sb.append("&subject=\"").append(subject).append('"');
		sb.append("&body=\"").append(body).append('"');
		sb.append("&total_fee=\"").append(price).append('"');
		sb.append("&notify_url=\"").append(NOTIFY_URL).append('"');
		sb.append("&service=\"mobile.securitypay.pay\"");
		sb.append("&payment_type=\"1\"");
		sb.append("&_input_charset=\"utf-8\"");
		sb.append("&it_b_pay=\"30m\"");
		return sb.toString();
	}

	/** No key is held, so nothing is signed: the signature is empty. */
	public static String sign(String content) {
		return "";
	}

	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}
}
