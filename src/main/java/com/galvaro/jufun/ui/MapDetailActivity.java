/*
 * Opens a map centred on one point from the intent, with a marker titled by the address and a text
 * line above the map. The layout is built in code: the address line takes its natural height and
 * the MapView fills the rest. goToThisActivity fills the four extras, and each lifecycle callback
 * is forwarded to the MapView, as MapView needs.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.galvaro.jufun.common.base.BaseActivity;

/**
 * Shows a place (party, shop, article) on the map with its address above the map.
 */
public class MapDetailActivity extends BaseActivity {

	private static final String EXTRA_LAT = "intent_extra_lat";
	private static final String EXTRA_LNG = "intent_extra_lng";
	private static final String EXTRA_ADDRESS = "intent_extra_address";
	private static final String EXTRA_NAME = "intent_extra_name";

	private MapView mMapView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Missing extras read as 0, so a launch without coordinates centres the map at latitude 0,
		// longitude 0.
		double lat = intent.getDoubleExtra(EXTRA_LAT, 0);
		double lng = intent.getDoubleExtra(EXTRA_LNG, 0);
		String address = intent.getStringExtra(EXTRA_ADDRESS);
		String name = intent.getStringExtra(EXTRA_NAME);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView addressView = new TextView(this);
		// 10 dp in pixels; on a screen density of 3.0 this is 30 px.
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		addressView.setPadding(padding, padding, padding, padding);
		// The name goes before the address only when it is non-empty and differs from the address;
		// for example, name "Cafe" with address "Main St 1" gives "Cafe  Main St 1", and an empty
		// name shows the address alone.
		addressView.setText(TextUtils.isEmpty(name) || name.equals(address) ? address : name + "  " + address);
		root.addView(addressView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mMapView = new MapView(this);
		// A height of 0 with weight 1 gives the map all the space left under the address line.
		root.addView(mMapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(root);

		// MapView.onCreate must get the saved state before getMap is called on the next line.
		mMapView.onCreate(savedInstanceState);
		AMap map = mMapView.getMap();
		LatLng position = new LatLng(lat, lng);
		map.addMarker(new MarkerOptions().position(position).title(address));
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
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
		return "地图详情";
	}

	public static void goToThisActivity(Activity activity, double lat, double lng, String address, String name) {
		Intent intent = new Intent(activity, MapDetailActivity.class);
		intent.putExtra(EXTRA_LAT, lat);
		intent.putExtra(EXTRA_LNG, lng);
		intent.putExtra(EXTRA_ADDRESS, address);
		intent.putExtra(EXTRA_NAME, name);
		activity.startActivity(intent);
	}
}
