/*
 * Lets the user choose a party's place: an address typed into a text field and a point tapped on
 * the map, both returned to the caller. The map starts at the point passed in, or at the stored
 * current location when no point is given. Each map tap updates mLat and mLng and moves a single
 * marker to that point. The confirm button requires a non-empty address and returns it together
 * with the city from the location preferences and the last chosen coordinates. The MapView
 * receives each lifecycle callback from the activity.
 */
package com.galvaro.jufun.ui.ju;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.preference.LocationPerference;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ToastManager;

/**
 * Picks the place of a new party: the user types the address and taps the spot on the map. The
 * result (RESULT_OK) holds key_address, key_city, key_lat and key_lng.
 */
public class PartyLocationActivity extends BaseActivity {

	private static final String EXTRA_LAT = "intent_extra_lat";
	private static final String EXTRA_LNG = "intent_extra_lng";
	private static final String EXTRA_ADDRESS = "intent_extra_address";

	private MapView mMapView;
	private EditText mEditAddress;
	private Marker mMarker;
	/**
	 * Hold the chosen point: they start as the passed-in point (0 when absent) and change on every
	 * map tap.
	 */
	private double mLat;
	private double mLng;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		mLat = intent.getDoubleExtra(EXTRA_LAT, 0);
		mLng = intent.getDoubleExtra(EXTRA_LNG, 0);
		LocationPerference location = LocationPerference.getInstance(JuFunApplication.getInstance());
		LatLng center;
		// A point counts as given only when both values are above 0; for example, a negative
		// longitude or the 0 defaults fall back to the stored location.
		if (mLat > 0 && mLng > 0) {
			center = new LatLng(mLat, mLng);
		} else {
			// Stored values that are empty or not numeric become 0.
			center = new LatLng(toDouble(location.getLatitude()), toDouble(location.getLongitude()));
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		mEditAddress = new EditText(this);
		mEditAddress.setHint("请输入活动地址");
		mEditAddress.setText(intent.getStringExtra(EXTRA_ADDRESS));
		bar.addView(mEditAddress, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		Button ok = new Button(this);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithResult();
			}
		});
		bar.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mMapView = new MapView(this);
		root.addView(mMapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(root);

		mMapView.onCreate(savedInstanceState);
		final AMap map = mMapView.getMap();
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
		// Without a given point no marker is shown until the first tap.
		if (mLat > 0 && mLng > 0) {
			mMarker = map.addMarker(new MarkerOptions().position(center));
		}
		map.setOnMapClickListener(new AMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				mLat = latLng.latitude;
				mLng = latLng.longitude;
				// Only one marker exists: the first tap creates it and later taps move it.
				if (mMarker == null) {
					mMarker = map.addMarker(new MarkerOptions().position(latLng));
				} else {
					mMarker.setPosition(latLng);
				}
			}
		});
	}

	/**
	 * Returns 0 for null, empty or unparsable text; for example, "30.5" gives 30.5 and "abc" gives
	 * 0.
	 */
	private static double toDouble(String value) {
		try {
			return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void finishWithResult() {
		String address = mEditAddress.getText().toString().trim();
		if (TextUtils.isEmpty(address)) {
			ToastManager.showToast("请输入活动地址");
			return;
		}
		Intent data = new Intent();
		data.putExtra("key_address", address);
		data.putExtra("key_city", LocationPerference.getInstance(JuFunApplication.getInstance()).getCity());
		// If the map was never tapped and no point was passed in, these are still 0, because the
		// stored location only centres the map.
		data.putExtra("key_lat", mLat);
		data.putExtra("key_lng", mLng);
		setResult(RESULT_OK, data);
		AppManager.getAppManager().finishActivity(mActivity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
	}

	@Override
	protected String getPageName() {
		return "活动地点";
	}

	/**
	 * Without extras, the picker opens at the stored location with an empty address.
	 */
	public static void goToThisActivityForResult(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, PartyLocationActivity.class), requestCode);
	}

	public static void goToThisActivityForResult(Activity activity, int requestCode, double lat, double lng,
			String address) {
		Intent intent = new Intent(activity, PartyLocationActivity.class);
		intent.putExtra(EXTRA_LAT, lat);
		intent.putExtra(EXTRA_LNG, lng);
		intent.putExtra(EXTRA_ADDRESS, address);
		activity.startActivityForResult(intent, requestCode);
	}
}
