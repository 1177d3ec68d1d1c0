/*
 * Shows and updates the current user's city. Creating the view binds the header and city views,
 * shows the stored address or a prompt, and registers on the EventBus. Tapping the city text
 * starts location updates and requests an address at once; each LocationChangeEvent requests
 * again. getAddress turns a latitude and longitude into a location string, fetches an address
 * through DataClient, and on success stores it in Config and KratosApplication, sends it to the
 * server, and posts a ChangeUserDataEvent. Save and back only finish the activity.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.LatLong;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.ChangeUserDataEvent;
import com.galvaro.jufun.event.LocationChangeEvent;
import com.galvaro.jufun.manager.KratosLocationManager;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.toast.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityEditFragment extends BaseFragment {

  private Unbinder unbinder;
    @BindView(R.id.header_bar_title_text) TextView headerBarTitle;
    @BindView(R.id.header_bar_more_operation) NormalTypeFaceTextView headerBarSaveTitle;
    @BindView(R.id.edit) TextView cityEdit;
    @BindView(R.id.back_icon)
    ImageView backIcon;

    /**
     * Last address built from a lookup: province followed by district, with no separator.
     */
    private String curAddress;
    /**
     * Reloaded from KratosApplication by resetAddressDes; getAddress changes and saves this same
     * object.
     */
    private User currentUser;

    @Nullable @Override public View onCreateView(LayoutInflater inflater,
                                                 ViewGroup container,
                                                 Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.edit_city_view,container,false);
        unbinder = ButterKnife.bind(this,rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void addListener() {
        // Paired with the unregister in onDestroyView, so onLocationChange is delivered only while
        // the view exists.
        EventBus.getDefault().register(this);
        // Saving needs no work here because the address was already stored when the lookup
        // succeeded.
        headerBarSaveTitle.setOnClickListener(v -> getActivity().finish());
        cityEdit.setOnClickListener(v -> {
            KratosLocationManager.getInstance().startLocation();
            cityEdit.setText(R.string.location_setting);
            // Uses the last known position right away; a later LocationChangeEvent repeats the
            // lookup.
            getAddress(KratosApplication.getCurrentLatLong());
        });
        backIcon.setOnClickListener(v -> getActivity().finish());
    }


    private void initViewData() {
        headerBarSaveTitle.setVisibility(View.VISIBLE);
        headerBarSaveTitle.setText("保存");
        headerBarSaveTitle.setTextColor(Color.BLACK);
        headerBarTitle.setText(R.string.city);
        resetAddressDes();
    }

    private void resetAddressDes() {
        // Reloads the user each time, so after a failed lookup the text falls back to the stored
        // address, or to the prompt when that address is null or empty.
        currentUser = KratosApplication.getUserData();
        if(TextUtils.isEmpty(currentUser.getAddress())){
            cityEdit.setText(R.string.click_to_set_city);
        }else {
            cityEdit.setText(currentUser.getAddress());
        }
    }

    /**
     * Delivered on the main thread because the handler ends up updating the city text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationChangeEvent locationChangeEvent){
        getAddress(KratosApplication.getCurrentLatLong());
    }


    @Override public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);

    }


    public void getAddress(LatLong latLong){

        // A null position or a zero latitude or longitude counts as no fix: the text reverts and a
        // failure toast shows without any request.
        if(latLong==null||latLong.getLatitude()==0||latLong.getLongitude()==0){
            resetAddressDes();
            Toast.showShortToast(R.string.get_location_fail);
            return;
        }
        String location = KratosLocationManager.getInstance().getLocationString(latLong);
        // With an empty location string the method stops here, leaving the locating message set by
        // the click handler.
        if(!TextUtils.isEmpty(KratosLocationManager.getInstance().getLocationString(latLong))){
            DataClient.getAddress(location, address -> {
                curAddress = address.getProvince()+address.getDistrict();
                // The reply may arrive after onDestroyView has unbound the views, so cityEdit can
                // be null here.
                if(cityEdit!=null)
                cityEdit.setText(curAddress);
                if(!TextUtils.isEmpty(curAddress)){
                    // The address is stored locally before the server answers; a server failure
                    // only shows a toast and does not undo the local change.
                    currentUser.setAddress(curAddress);
                    Config.saveUser(currentUser);
                    KratosApplication.setUserData(currentUser);
                    DataClient.bindUserInfo(new User.Builder().setAddress(curAddress).build(), false, aVoid -> {
                        Toast.showShortToast(R.string.location_set_success);
                    }, (code, error, response) -> {
                        Toast.showShortToast(R.string.location_set_failed);
                    });
                    // Posted as soon as the request is sent, not after it succeeds.
                    EventBus.getDefault().post(new ChangeUserDataEvent(currentUser));
                }else {
                    Toast.showShortToast(R.string.location_set_failed);
                }
            }, (code, error, response) -> {
                // The text reset is skipped when the views are gone, but the failure toast still
                // shows.
                if(cityEdit!=null)
                resetAddressDes();
                Toast.showShortToast(R.string.get_location_fail);
            });
        }



    }
}
