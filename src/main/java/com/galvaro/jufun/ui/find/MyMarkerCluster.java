package com.galvaro.jufun.ui.find;

import android.app.Activity;
import android.graphics.Point;

import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of party markers that lie close together on the screen at the current zoom. The group
 * covers a square of gridSize pixels around its first marker (getBounds); on the map it is one
 * marker placed at the middle of its members, with the icons of its first party.
 */
public class MyMarkerCluster {

	private final MarkerOptions mOptions;
	private final List<MarkerOptions> mMarkers = new ArrayList<MarkerOptions>();
	private final LatLngBounds mBounds;
	private ArrayList<BitmapDescriptor> mObj;

	public MyMarkerCluster(Activity activity, MarkerOptions firstMarker, Projection projection, int gridSize) {
		mMarkers.add(firstMarker);
		Point point = projection.toScreenLocation(firstMarker.getPosition());
		Point southwest = new Point(point.x - gridSize, point.y + gridSize);
		Point northeast = new Point(point.x + gridSize, point.y - gridSize);
		mBounds = LatLngBounds.builder().include(projection.fromScreenLocation(southwest))
				.include(projection.fromScreenLocation(northeast)).build();
		mOptions = new MarkerOptions().anchor(0.5f, 1.0f).title(firstMarker.getTitle())
				.position(firstMarker.getPosition()).icon(firstMarker.getIcon());
	}

	public LatLngBounds getBounds() {
		return mBounds;
	}

	public void addMarker(MarkerOptions options) {
		mMarkers.add(options);
	}

	public MarkerOptions getOptions() {
		return mOptions;
	}

	/** The normal and selected icons of the group's marker. */
	public void setObj(ArrayList<BitmapDescriptor> obj) {
		mObj = obj;
	}

	public ArrayList<BitmapDescriptor> getObj() {
		return mObj;
	}

	/**
	 * Moves the group's marker to the middle of its members. The icons stay those set with
	 * setObj, so null is returned.
	 */
	public ArrayList<BitmapDescriptor> setpositionAndIcon() {
		double lat = 0;
		double lng = 0;
		for (MarkerOptions options : mMarkers) {
			lat += options.getPosition().latitude;
			lng += options.getPosition().longitude;
		}
		mOptions.position(new LatLng(lat / mMarkers.size(), lng / mMarkers.size()));
		return null;
	}
}
