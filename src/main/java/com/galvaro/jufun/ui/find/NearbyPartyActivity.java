/*
 * Shows nearby parties as clustered markers on an AMap 2D map, filtered by category tabs built
 * from a cached JSON filter. onCreate sets up the map first, then ensureUi reads the chosen city
 * from preferences, builds the tabs and selects the starting one. Selecting a tab goes through
 * refreshTabList and doPartyListRequest; the response flows into addMarkersToMap and then
 * resetMarker, which groups nearby markers. Tapping a marker runs refreshMarkers and
 * initDetailInfo to open a list panel. markerOptionlst, markerIclst and markerinfolst share one
 * index per party, while markerlst and mergeMarkerPartyListInfo share one index per cluster; a
 * zoom change rebuilds the clusters through timeHandler.
 */
package com.galvaro.jufun.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.custom.view.MyImageView;
import com.custom.view.MyLinearLayout;
import com.custom.view.MyTextView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.bean.PartyListReq;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.NearbyPartyListModel;
import com.galvaro.jufun.common.model.PartyCategoryTagInfo;
import com.galvaro.jufun.common.model.PartyCategoryTagListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.LocationPerference;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.ui.PartyDetailActivityV2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class NearbyPartyActivity extends BaseActivity
        implements View.OnClickListener, LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {
    /**
     * Coordinates of the first location fix, or of the stored location when MoveToMyLocation falls
     * back to it.
     */
    private double startLat = 0.0, startLng = 0.0;
    /**
     * Chosen city taken from preferences in ensureUi. A city id of 99 makes MoveToMyLocation use
     * the stored location at zoom 4 instead of zoom 11.
     */
    private String ChoiceCityLat;
    private String ChoiceCityLng;
    private int ChoiceCityId = 0;
    private RelativeLayout mMapParent = null;
    private MyLinearLayout rl_infodetail = null;
    private MyImageView ivClose;
    /**
     * Request parameters. refreshTabList replaces this object on every tab switch, so pageNo and
     * other fields go back to PartyListReq's defaults for each new category.
     */
    public PartyListReq req = new PartyListReq();
    private LinearLayout mll_types = null;
    private HorizontalScrollView msv_types = null;
    private LinearLayout mll_typebar = null;
    /**
     * Index of the highlighted tab, or -1 before any tab is selected. It is returned as
     * "intent_extra_index" when the page closes.
     */
    private int currItemPos = -1;
    private ListView mListView;
    private MapPartyMarKerAdapter mListAdapter;
    private MyLinearLayout mllMapPartyCountTitle;
    private MyTextView mtvPartyCount;
    /**
     * Map markers, one per cluster, in the same order as clustersMarker and
     * mergeMarkerPartyListInfo. A marker's position here is the index onMarkerClick passes on.
     */
    private List<Marker> markerlst = new ArrayList<Marker>();
    /**
     * One [normal, selected] icon pair per party, parallel to markerOptionlst and markerinfolst.
     */
    private List<ArrayList<BitmapDescriptor>> markerIclst = new ArrayList<ArrayList<BitmapDescriptor>>();
    private List<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();
    private List<MyMarkerCluster> clustersMarker = new ArrayList<MyMarkerCluster>();

    private List<PartyCategoryTagInfo> categoryList;
    /**
     * Party list from the last successful response. Index i matches markerOptionlst and
     * markerIclst index i, which resetMarker relies on.
     */
    private List<PartyInfo> markerinfolst = null;
    /**
     * Parties grouped per cluster. It is rebuilt by clearMarker and resetMarker and shown in the
     * panel for the tapped marker.
     */
    private List<ArrayList<PartyInfo>> mergeMarkerPartyListInfo = null;
    float startX = 0.0f;
    float startY = 0.0f;
    /**
     * Set once the camera has been centered, so MoveToMyLocation moves the camera at most once per
     * instance. It stays false while no positive coordinates are known.
     */
    private boolean isMoveToMyLoc = false;
    private List<PartyInfo> CurrentListInfo = null;
    /**
     * Cluster index whose marker shows the selected icon, or -1. CancelSelected restores that
     * marker but does not reset this value.
     */
    private int mLastSelectedIndex = -1;
    /**
     * Set after the first successful location fix, so only that fix feeds the adapter and
     * MoveToMyLocation.
     */
    private boolean isLoced = false;

    /**
     * Zoom level of the last re-clustering. It starts at -1, so the first onCameraChangeFinish
     * always triggers one.
     */
    private float mOldZoom = -1;

    /**
     * Time the request started, used to log how long it took.
     */
    long startTime;

    /**
     * 高德地图相关
     */
    private MapView mapView;
    private AMap aMap;
    private LocationSource.OnLocationChangedListener mListener;
    private LocationManagerProxy mAMapLocationManager;

    private int mPos;

    /**
     * Message 0 runs resetMarker on the thread that created this handler, the UI thread. This lets
     * onCameraChangeFinish return before the markers are rebuilt.
     */
    Handler timeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    resetMarker();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearbyparty_new);
        // init must run before ensureUi. ensureUi selects a tab, which reaches clearMarker and
        // setMyLocMarker, and both need aMap to be non-null.
        init(savedInstanceState);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    protected void ensureUi() {
        // The starting tab index passed by goToThisActivityForResult. It defaults to 0 when the
        // page is opened with goToThisActivity.
        mPos = getIntent().getIntExtra("intent_extra_index", 0);
        ChoiceCityLat = LocationPerference.getInstance(mContext).getChoiceLatitude();
        ChoiceCityLng = LocationPerference.getInstance(mContext).getChoiceLongitude();
        ChoiceCityId = LocationPerference.getInstance(mContext).getCityId();
        setTitleName("附近活动");
        // The title-bar back button does the same as onBackPressed: it returns the current tab
        // index with RESULT_OK and finishes.
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intent_extra_index", currItemPos);
                setResult(Activity.RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(NearbyPartyActivity.this);
            }
        });
        mMapParent = (RelativeLayout) findViewById(R.id.rl_map_parent);
        rl_infodetail = (MyLinearLayout) findViewById(R.id.rl_infodetail);
        mll_types = (LinearLayout) findViewById(R.id.ll_types);
        msv_types = (HorizontalScrollView) findViewById(R.id.sv_types);
        mll_typebar = (LinearLayout) findViewById(R.id.ll_typebar);
        mllMapPartyCountTitle = (MyLinearLayout) findViewById(R.id.mll_map_party_count_title);
        mtvPartyCount = (MyTextView) findViewById(R.id.mtv_party_count);
        ivClose = (MyImageView) findViewById(R.id.iv_close);
        mListView = (ListView) findViewById(R.id.lv_party_list);
        ivClose.setOnClickListener(this);
        // The offline view is shown, but setup still continues. The request is attempted anyway,
        // and doRetryAction can send it again later.
        if (!ConnectityUtils.isNetworkConnected(mContext)) {
            setNoNetworkView();
        }
        // Order matters here. The adapter must exist before any response arrives, and the tabs
        // must exist before switchItemTab. With no cached filter there are no tabs, so
        // switchItemTab finds no child at pos and no request is sent.
        initPartyList();
        initFilterData();
        switchItemTab(mPos);
    }

    private void initPartyList() {
        mListAdapter = new MapPartyMarKerAdapter(mContext);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Positions refer to the adapter's list, which initDetailInfo fills with the
                    // tapped cluster's parties.
                    List<PartyInfo> infos = mListAdapter.getList();
                    PartyDetailActivityV2.goToThisActivity(mActivity, infos.get(position).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Closing the panel also puts the selected marker back to its normal icon.
                if (rl_infodetail.getVisibility() == View.VISIBLE) {
                    rl_infodetail.setVisibility(View.GONE);
                    CancelSelected();
                }
                break;
            default:
                break;
        }

    }

    private void doPartyListRequest() {
        String lat = ChoiceCityLat;
        String lng = ChoiceCityLng;

        // When the chosen city has no usable positive coordinates, the stored device location is
        // used instead. The short-circuiting || stops Double.valueOf from ever parsing an empty
        // string, because Double.valueOf throws NumberFormatException on text that is not a
        // number.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) || Double.valueOf(lat) <= 0 || Double.valueOf(lng) <= 0) {
            lat = LocationPerference.getInstance(JuFunApplication.getInstance()).getLatitude();
            lng = LocationPerference.getInstance(JuFunApplication.getInstance()).getLongitude();
        }
        req.longitude = lng;
        req.latitude = lat;
        req.cityId = ChoiceCityId;
        RequestApi.doNearbyPartyList(Settings.generateRequestUrl("/user/get_close_party.do"), req, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                startTime = System.currentTimeMillis();
                showLoadingDilalog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                removeLoadingEmptyView();
                dismissLoadingDialog();
                try {
                    AppLog.i("urlresponse", "附近活动列表=" + response.toString());
                    NearbyPartyListModel model = FastJsonUtil.jsonToObject(response.toString(), NearbyPartyListModel.class);
                    if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                        // pageNo advances on every successful response, but a tab switch replaces
                        // req, which resets it.
                        req.pageNo++;
                        // Markers are drawn only when the body is non-null and the map container
                        // is visible. Otherwise the response is dropped.
                        if (model.getBody() != null && mMapParent != null
                                && mMapParent.getVisibility() == View.VISIBLE) {
                            markerinfolst = model.getBody();
                            long endTime = System.currentTimeMillis();
                            // Elapsed seconds, for example 1500 ms gives 1.5.
                            float t = (float) (endTime - startTime) / 1000;
                            AppLog.d("startTime = " + t);
                            addMarkersToMap(markerinfolst);
                            AppLog.i("附近活动个数=" + markerinfolst.size());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initFilterData() {
        // The filter JSON cached by DataCachePreference. When it is empty, no tabs are built and
        // the type bar keeps its layout visibility.
        String strJson = DataCachePreference.getInstance(this).getPartyFilter();
        if (!TextUtils.isEmpty(strJson)) {
            PartyCategoryTagListModel res = FastJsonUtil.jsonToObject(strJson, PartyCategoryTagListModel.class);
            // On a failed response code, categoryList keeps its old value, null the first time.
            // The bar is still shown, but toShowPartyTypes then adds nothing.
            if (StringUtils.isRepsonseSuccess(res.getResponseCode())) {
                categoryList = res.getBody().getCategoryList();
            }
            mll_typebar.setVisibility(View.VISIBLE);
            toShowPartyTypes();
        }
    }

    private void toShowPartyTypes() {
        try {
            if (categoryList != null) {
                mll_types.removeAllViews();
                int count = categoryList.size();
                for (int i = 0; i < count; i++) {
                    final int pos = i;
                    MyTextView childView = new MyTextView(this);
                    // Each tab is 70 raw pixels high, and every tab after the first gets 25 pixels
                    // of left padding.
                    LinearLayoutCompat.LayoutParams childParams = new LinearLayoutCompat.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, 70);

                    childView.setText(categoryList.get(i).getName());
                    childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_s5));
                    childView.setGravity(Gravity.CENTER);
                    childView.setLayoutParams(childParams);
                    childView.setTextColor(getResources().getColor(R.color.color_tab_txt));

                    // The tag stores the category id. The click handler uses the captured index
                    // pos and looks the id up in categoryList.
                    childView.setTag(categoryList.get(i).getId());
                    if (pos > 0) {
                        childView.setPadding(25, 0, 0, 0);
                    }
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchItemTab(pos);
                            MobclickAgent.onEvent(mContext, "Hall_05");
                        }
                    });
                    mll_types.addView(childView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scroll always happens. The color change and the reload happen only when pos differs from
     * the current tab and a child exists at pos, so tapping the current tab again does not reload.
     */
    private void switchItemTab(final int pos) {
        smoothScrollTabItem(pos);
        try {
            if (currItemPos != pos && mll_types.getChildCount() > pos) {
                if (currItemPos >= 0 ) {
                    MyTextView oldItemTv = (MyTextView) mll_types
                            .getChildAt(currItemPos);
                    oldItemTv.setTextColor(getResources().getColor(R.color.color_tab_txt));
                }

                MyTextView newItemTv = (MyTextView) mll_types.getChildAt(pos);
                newItemTv.setTextColor(getResources().getColor(R.color.main_red));
                // Loads the new category before currItemPos is updated. If this throws, the catch
                // leaves currItemPos on the old tab.
                refreshTabList(categoryList.get(pos).getId());
                currItemPos = pos;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls so the tab's left edge sits at the middle of the bar. For example, a width of 720
     * and a left of 500 give an offset of 140. For tabs in the left half the offset is negative,
     * and HorizontalScrollView clamps it to 0. During onCreate the views are not laid out yet, so
     * both values read as 0.
     */
    private void smoothScrollTabItem(int pos) {
        // 得到HorizontalScrollView的宽度
        int scWidth = msv_types.getWidth();
        // 得到指定位置TextView的左边位置
        View tabItem = mll_types.getChildAt(pos);
        if (tabItem == null) {
            return;
        }
        int xleft = tabItem.getLeft();
        // HorizontalScrollView宽度的一半
        int centerX = scWidth / 2;
        // 滚动使指定位置TextView的左边处于中间
        int offsetx = xleft - centerX;
        msv_types.smoothScrollTo(offsetx, 0);
    }

    /**
     * The full reset a new category needs: a fresh request, no markers, no cluster lists and a
     * closed panel. The location style is set again before the new request.
     */
    private void refreshTabList(int labelId) {
        req = new PartyListReq();
        req.categoryId = labelId;
        clearMarker();
        if (rl_infodetail.getVisibility() == View.VISIBLE) {
            rl_infodetail.setVisibility(View.GONE);
            CancelSelected();
        }
        setMyLocMarker();
        doPartyListRequest();
    }

    /**
     * 初始化AMap对象
     */
    private void init(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map);
        // MapView has to receive onCreate with the saved state before getMap is called. The null
        // check keeps setUpMap from running twice.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 自定义系统定位小蓝点
        setMyLocMarker();
        // This activity is the location source, so the map calls activate and deactivate below to
        // start and stop location updates.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);

        //设置地图缩放比例
        aMap.animateCamera(CameraUpdateFactory.zoomTo(10));
        // Dragging the map closes the detail panel and clears the marker selection, just as a tap
        // on an empty area does.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = motionEvent.getX();
                    startY = motionEvent.getY();
                } else if (MotionEvent.ACTION_MOVE == motionEvent.getAction()) {
                    if (rl_infodetail.getVisibility() == View.VISIBLE) {
                        rl_infodetail.setVisibility(View.GONE);
                        CancelSelected();
                    }
                }
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                if (rl_infodetail.getVisibility() == View.VISIBLE) {
                    rl_infodetail.setVisibility(View.GONE);
                    CancelSelected();
                }
            }
        });
    }

    /*
     * 自定义系统定位小蓝点
     */
    private void setMyLocMarker() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Builds one MarkerOptions and one icon pair per party, after dropping the previous ones. The
     * map is then centered once and resetMarker draws the clusters. A coordinate that cannot be
     * parsed throws inside the try: the loop stops there, and the centering and clustering for
     * this response are skipped.
     */
    private void addMarkersToMap(List<PartyInfo> list) {
        if (list != null) {
            try {
                int count = list.size();
                if (markerIclst != null) {
                    for (int j = 0; j < markerIclst.size(); j++) {
                        markerIclst.get(j).clear();
                    }
                    markerIclst.clear();
                }
                markerOptionlst.clear();
                for (int i = 0; i < count; i++) {
                    PartyInfo info = list.get(i);
                    // getLat is the latitude and getLag is the longitude, in that order, to match
                    // LatLng(latitude, longitude).
                    LatLng latLng = new LatLng(Double.valueOf(info.getLat()), Double.valueOf(info.getLag()));
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(latLng);
                    // Tag ids 1 to 11 each pick their own drawable pair. Any other id keeps the
                    // marker_others pair, which is the same as id 11.
                    int nType = info.getAppBasePartyTagId();
                    int marker_icon_id = R.drawable.marker_others;
                    int marker_icon_sel_id = R.drawable.marker_others_sel;
                    switch (nType) {
                        case 1:
                            marker_icon_id = R.drawable.marker_art;
                            marker_icon_sel_id = R.drawable.marker_art_sel;
                            break;
                        case 2:
                            marker_icon_id = R.drawable.marker_music;
                            marker_icon_sel_id = R.drawable.marker_music_sel;
                            break;
                        case 3:
                            marker_icon_id = R.drawable.marker_sport;
                            marker_icon_sel_id = R.drawable.marker_sport_sel;
                            break;
                        case 4:
                            marker_icon_id = R.drawable.marker_food;
                            marker_icon_sel_id = R.drawable.marker_food_sel;
                            break;
                        case 5:
                            marker_icon_id = R.drawable.marker_commonweal;
                            marker_icon_sel_id = R.drawable.marker_commonweal_sel;
                            break;
                        case 6:
                            marker_icon_id = R.drawable.marker_film;
                            marker_icon_sel_id = R.drawable.marker_film_sel;
                            break;
                        case 7:
                            marker_icon_id = R.drawable.marker_shop;
                            marker_icon_sel_id = R.drawable.marker_shop_sel;
                            break;
                        case 8:
                            marker_icon_id = R.drawable.marker_entertain;
                            marker_icon_sel_id = R.drawable.marker_entertain_sel;
                            break;
                        case 9:
                            marker_icon_id = R.drawable.marker_trip;
                            marker_icon_sel_id = R.drawable.marker_trip_sel;
                            break;
                        case 10:
                            marker_icon_id = R.drawable.marker_tech;
                            marker_icon_sel_id = R.drawable.marker_tech_sel;
                            break;
                        case 11:
                            marker_icon_id = R.drawable.marker_others;
                            marker_icon_sel_id = R.drawable.marker_others_sel;
                            break;
                        default:
                            break;
                    }
                    markerOption.icon(BitmapDescriptorFactory.fromResource(marker_icon_id));
                    // 下标0为普通图标，下标1为选中图标
                    ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
                    icons.add(BitmapDescriptorFactory.fromResource(marker_icon_id));
                    icons.add(BitmapDescriptorFactory.fromResource(marker_icon_sel_id));
                    markerIclst.add(icons);
                    markerOptionlst.add(markerOption);

                }
                // Centering happens only the first time because of isMoveToMyLoc. resetMarker
                // reads the current projection, so it clusters against whatever camera position is
                // in place when it runs.
                MoveToMyLocation();
                resetMarker();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Removes every cluster marker and then clears the whole map, so the location style must be
     * set again afterwards. The per-cluster party lists are emptied here, or created on the first
     * call, so resetMarker can rebuild them in step with markerlst.
     */
    public void clearMarker() {
        if (markerlst != null) {
            for (int i = 0; i < markerlst.size(); i++) {
                markerlst.get(i).remove();
            }
            markerlst.clear();
            aMap.clear();
            aMap.invalidate();
        }
        if (mergeMarkerPartyListInfo == null) {
            mergeMarkerPartyListInfo = new ArrayList<ArrayList<PartyInfo>>();
        } else {
            for (int i = 0; i < mergeMarkerPartyListInfo.size(); i++) {
                mergeMarkerPartyListInfo.get(i).clear();
            }
            mergeMarkerPartyListInfo.clear();
        }
    }

    /**
     * Groups markers greedily in list order. Each party joins the first existing cluster whose
     * bounds contain its position, or else starts a new cluster. For example, with parties A, B
     * and C, A starts cluster 0, B falls inside cluster 0's bounds and joins it, and C starts
     * cluster 1. The result is two markers and mergeMarkerPartyListInfo holding [[A, B], [C]].
     * When no options exist, nothing is cleared.
     */
    private void resetMarker() {
        if (markerOptionlst.size() > 0) {
            clearMarker();
            // The projection reflects the current zoom, so the same parties can group differently
            // after zooming. That is why onCameraChangeFinish calls this again.
            Projection projection = aMap.getProjection();
            clustersMarker.clear();
            // 将范围内相邻的标记合并成聚合点
            for (int i = 0; i < markerOptionlst.size(); i++) {
                MarkerOptions mop = markerOptionlst.get(i);

                if (clustersMarker.size() != 0) {
                    boolean isIn = false;
                    for (int j = 0; j < clustersMarker.size(); j++) {
                        MyMarkerCluster cluster = clustersMarker.get(j);
                        if (cluster.getBounds().contains(mop.getPosition())) {
                            cluster.addMarker(mop);
                            isIn = true;
                            mergeMarkerPartyListInfo.get(j).add(markerinfolst.get(i));
                            break;
                        }
                    }
                    if (!isIn) {
                        MyMarkerCluster myMC = new MyMarkerCluster(this, mop,
                                projection, 80);
                        // Until setpositionAndIcon returns icons of its own, a new cluster carries
                        // the icon pair of the party that started it.
                        myMC.setObj(markerIclst.get(i));
                        clustersMarker.add(myMC);
                        ArrayList<PartyInfo> partyArray = new ArrayList<PartyInfo>();
                        partyArray.add(markerinfolst.get(i));
                        mergeMarkerPartyListInfo.add(partyArray);
                    }
                } else {
                    MyMarkerCluster myMC = new MyMarkerCluster(this, mop,
                            projection, 80);
                    myMC.setObj(markerIclst.get(i));
                    clustersMarker.add(myMC);
                    ArrayList<PartyInfo> partyArray = new ArrayList<PartyInfo>();
                    partyArray.add(markerinfolst.get(i));
                    mergeMarkerPartyListInfo.add(partyArray);
                }
            }
            // A second clear, followed by the location style being set again before the cluster
            // markers are added.
            aMap.clear();
            aMap.invalidate();
            // 自定义系统定位小蓝点
            setMyLocMarker();
            for (MyMarkerCluster cluster : clustersMarker) {
                // A marker's object is always a [normal, selected] icon list, either the one
                // returned here or the cluster's stored pair. CancelSelected and refreshMarkers
                // cast it and read index 0 or 1.
                ArrayList<BitmapDescriptor> icons = cluster.setpositionAndIcon();
                Marker tMarker = aMap.addMarker(cluster.getOptions());
                if (icons != null) {
                    tMarker.setObject(icons);
                } else {
                    tMarker.setObject(cluster.getObj());
                }
                markerlst.add(tMarker);
            }
        }
    }

    //地图移动到当前位置
    private void MoveToMyLocation() {
        // Uses the chosen city only when its coordinates are positive and its id is positive and
        // not 99. Otherwise it uses the stored location and records it in startLat and startLng.
        // For example, id 99 with valid chosen coordinates falls to the stored location and, if
        // that is positive, zooms to 4. When no positive coordinates exist, isMoveToMyLoc stays
        // false, so a later call such as the first location fix can try again.
        if (!isMoveToMyLoc) {
            String lat;
            String lng;
            if (!TextUtils.isEmpty(ChoiceCityLat) && !TextUtils.isEmpty(ChoiceCityLng)
                    && Double.valueOf(ChoiceCityLat) > 0 && Double.valueOf(ChoiceCityLng) > 0 && ChoiceCityId > 0 && ChoiceCityId != 99) {
                lat = ChoiceCityLat;
                lng = ChoiceCityLng;
            } else {
                lat = LocationPerference.getInstance(JuFunApplication.getInstance()).getLatitude();
                lng = LocationPerference.getInstance(JuFunApplication.getInstance()).getLongitude();
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    startLat = Double.valueOf(lat);
                    startLng = Double.valueOf(lng);
                }
            }

            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                if (Double.valueOf(lat) > 0 && Double.valueOf(lng) > 0 && ChoiceCityId != 99) {
                    isMoveToMyLoc = true;
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(Double.valueOf(lat), Double.valueOf(lng)), 11, 0, 30)), 500, null);

                    AppLog.i("移动完成");
                } else if (Double.valueOf(lat) > 0 && Double.valueOf(lng) > 0 && ChoiceCityId == 99) {
                    isMoveToMyLoc = true;
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(Double.valueOf(lat), Double.valueOf(lng)), 4, 0, 30)), 500, null);
                }
            }
        }
    }

    /**
     * Copies the cluster's parties into CurrentListInfo, so the adapter's list is owned here. A
     * null or empty list only closes the panel.
     */
    private void initDetailInfo(List<PartyInfo> PartyInfo) {
        if (PartyInfo != null && PartyInfo.size() > 0) {
            if (CurrentListInfo == null) {
                CurrentListInfo = new ArrayList<PartyInfo>();
            } else {
                CurrentListInfo.clear();
            }
            CurrentListInfo.addAll(PartyInfo);

            rl_infodetail.setVisibility(View.VISIBLE);
            if (CurrentListInfo.size() > 1) {
                mllMapPartyCountTitle.setVisibility(View.VISIBLE);
            } else {
                mllMapPartyCountTitle.setVisibility(View.GONE);
            }

            mListAdapter.setList(CurrentListInfo);

            int count = CurrentListInfo.size();

            // 单个Item的总高度
            int totalItemHeight = mListAdapter.getTotalItemHeight();

            if (totalItemHeight <= 0) {
                totalItemHeight = DisplayUtils.getScreenHeight(this) / 5;
            }

            if (count > 1) {
                mtvPartyCount.setText(count + "个活动");
                if (count > 3) {
                    count = 3;
                }
                totalItemHeight = totalItemHeight * count +30 * 3;
            }

            if (totalItemHeight > DisplayUtils.getScreenHeight(this) * 3 / 5) {
                totalItemHeight = DisplayUtils.getScreenHeight(this) * 3 / 5 + 30 * 3;
            }

            try {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rl_infodetail.getLayoutParams(); // 取控件当前的布局参数
                linearParams.height = totalItemHeight;
                rl_infodetail.setLayoutParams(linearParams);
                rl_infodetail.requestLayout();
                mListAdapter.ResetTotalItemHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (rl_infodetail.getVisibility() == View.VISIBLE) {
            rl_infodetail.setVisibility(View.GONE);
            CancelSelected();
        }
    }

    /**
     * Restores the normal icon (index 0) of the last selected marker. A bad index is skipped, and
     * a bad cast is caught and printed.
     */
    private void CancelSelected() {
        if (mLastSelectedIndex >= 0 && markerlst.size() > mLastSelectedIndex) {
            try {
                Marker tMarket = markerlst.get(mLastSelectedIndex);
                BitmapDescriptor bd = ((ArrayList<BitmapDescriptor>) tMarket.getObject()).get(0);
                if (bd != null) {
                    tMarket.setIcon(bd);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        aMap.invalidate();
    }

    /**
     * Shows the selected icon (index 1) and pans to the marker at the current zoom. Because the
     * zoom stays the same, onCameraChangeFinish does not re-cluster, and the selection survives
     * the pan. The previous marker is restored only when the index changes, so tapping the same
     * marker keeps it selected.
     */
    private void refreshMarkers(int index) {
        try {
            if (index >= 0 && markerlst.size() > index) {
                Marker tMarket = markerlst.get(index);
                BitmapDescriptor bd = ((ArrayList<BitmapDescriptor>) tMarket.getObject()).get(1);
                if (bd != null) {
                    tMarket.setIcon(bd);
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(tMarket.getPosition().latitude, tMarket.getPosition().longitude), aMap.getCameraPosition().zoom, 0,
                            30)), 500, null);
                }
            }
            if (mLastSelectedIndex != index) {
                CancelSelected();
                mLastSelectedIndex = index;
            }

            // Fills the panel with the tapped cluster's parties. An out-of-range index throws and
            // is caught, and the panel stays as it was.
            initDetailInfo(mergeMarkerPartyListInfo.get(index));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers in markerlst are handled, and their index is the cluster index. The size
        // check against markerinfolst holds because there are never more clusters than parties.
        if (markerlst != null && markerlst.contains(marker)) {
            int index = markerlst.indexOf(marker);
            if (markerinfolst != null && markerinfolst.size() > index) {
                refreshMarkers(index);
            }
        }

        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView must get the activity lifecycle calls passed on to it. onPause also stops
        // location updates through deactivate.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Listener callbacks required by the location interface; they do nothing here.
     */
    public void onLocationChanged(Location location) {
    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix with error code 0 is passed to the map's blue dot. Error codes are just
        // logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Only the first fix is used: it hands the coordinates to the adapter and tries to
                // center the camera. MoveToMyLocation reads preferences, not this fix, and does
                // nothing once it has already moved.
                if (!isLoced) {
                    startLat = amapLocation.getLatitude();
                    startLng = amapLocation.getLongitude();
                    mListAdapter.setLatAndLng(startLat, startLng);
                    MoveToMyLocation();
                    isLoced = true;
                }
            } else {
                String errText = "Location ERR:" + amapLocation.getErrorCode();
                Log.e("AmapErr", errText);
            }
        }
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mAMapLocationManager == null) {
            mAMapLocationManager = LocationManagerProxy.getInstance(this);
            // Requests updates from the "lbs" provider every 60 000 ms or every 10 metres of
            // movement. The manager is created only when none exists, so repeated activate calls
            // do not stack requests.
            mAMapLocationManager.requestLocationData("lbs", 60 * 1000, 10, this);
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the manager and sets it to null, so the next activate creates a new
        // one.
        mListener = null;
        if (mAMapLocationManager != null) {
            mAMapLocationManager.removeUpdates(this);
            mAMapLocationManager.destroy();
        }
        mAMapLocationManager = null;
    }

    @Override
    protected void doRetryAction() {
        // Resends the party request with the current req, for example after the offline view.
        doPartyListRequest();
    }

    /**
     * ----------------------------------------------------------------------
     * 页面跳转
     */
    public static void goToThisActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, NearbyPartyActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Starts the page with request code 12. tag becomes the starting tab, and the caller gets the
     * last selected tab back in "intent_extra_index".
     */
    public static void goToThisActivityForResult(Activity activity, int tag) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_index", tag);
        intent.setClass(activity, NearbyPartyActivity.class);
        activity.startActivityForResult(intent, 12);
    }

    /**
     * 页面跳转
     * --------------------------------------------------------------------------
     */

    @Override
    public void onBackPressed() {
        // Returns the current tab index with RESULT_OK so the caller can sync its own tab, then
        // finishes.
        Intent intent = new Intent();
        intent.putExtra("intent_extra_index", currItemPos);
        setResult(Activity.RESULT_OK, intent);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected String getPageName() {
        return "附近活动";
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Re-clusters only when the zoom changes; a plain pan keeps the existing grouping and
        // selection. The rebuild is posted through timeHandler, not run inside this callback.
        if (mOldZoom != cameraPosition.zoom) {
            mOldZoom = cameraPosition.zoom;
            timeHandler.sendEmptyMessage(0);
        }
    }
}
