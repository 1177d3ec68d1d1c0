/*
 * Shows a photo picker screen: a four-column grid of local photos and a hidden list of photo
 * directories, both filled by an injected presenter through the ScanAlbumView callbacks.
 * onCreateView binds the views, registers a back handler, injects the presenter and wires the
 * clicks. onDestroyView undoes the binding, detaches the presenter and removes the back handler.
 * Selections are tracked by a ChatSelectPhotoManager shared with the photo adapter, and its size
 * drives the send button's label and opacity. Sending posts a SelectPhotoEvent with that manager
 * and the argument id on the EventBus, then removes this fragment.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.lcoal.PhotoDirectory;
import com.galvaro.jufun.di.components.DaggerScanAlbumFragmentComponent;
import com.galvaro.jufun.di.modules.ScanAlbumFragmentModule;
import com.galvaro.jufun.event.SelectPhotoEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.ScanAlbumPresenter;
import com.galvaro.jufun.util.ViewUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.PhotoDirectoryAdapter;
import com.galvaro.jufun.view.adapter.ScanPhotoAdapter;
import com.galvaro.jufun.view.impl.ScanAlbumView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ScanAlbumFragment extends Fragment implements ScanAlbumView {

    /**
     * A single list instance is handed to ScanPhotoAdapter. It is refilled in place, so the
     * adapter keeps seeing the same list.
     */
    private final List<LocalPhotoData> photoPathList = new ArrayList<>();
    @Inject
    ScanAlbumPresenter scanAlbumPresenter;
    @BindView(R.id.album_recycler_view)
    RecyclerView albumRecyclerView;
    @BindView(R.id.cancel_textview)
    TextView cancelTextView;
    @BindView(R.id.send_textview)
    TextView sendTextView;
    @BindView(R.id.album_select_layout)
    LinearLayout albumSelectLayout;
    @BindView(R.id.album_imageview)
    ImageView albumImageView;
    @BindView(R.id.photo_dictionary_recycler_view)
    RecyclerView photoDictionaryRecyclerView;

    @BindView(R.id.header_bar_title_text)
    TextView titleTextView;

    private ChatSelectPhotoManager chatSelectPhotoManager;
    private Unbinder unbinder;
    private ScanPhotoAdapter scanPhotoAdapter;
    /**
     * Read from the arguments under EXTRA_KEY_ID and passed along with the selection in the
     * SelectPhotoEvent.
     */
    private int id;
    public static final String EXTRA_KEY_ID = "id";
    /**
     * Kept as one field so that the same instance registered in onCreateView can be removed in
     * onDestroyView.
     */
    private final OnBackPressedListener onBackPressedListener = () -> {
        removeCurrentFragment();
        return true;
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scan_album_fragment, container, false);
        // The views must be bound before initViewData and addListener, because both use them right
        // away.
        unbinder = ButterKnife.bind(this, rootView);
        ((BaseActivity) getActivity()).addOnBackPressedListener(onBackPressedListener);
        initViewData();
        addListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // This runs after unbind, so the view fields are already null at this point.
        scanAlbumPresenter.detachView();
        ((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
    }

    private void initViewData() {
        // Injection must come first, because the presenter is used a few lines below by initData.
        DaggerScanAlbumFragmentComponent.builder().scanAlbumFragmentModule(new ScanAlbumFragmentModule(this)).build().inject(this);
        albumRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        chatSelectPhotoManager = new ChatSelectPhotoManager();
        // Starts the send label at zero. The size listener set in addListener updates it
        // afterwards.
        sendTextView.setText(getString(R.string.send_num, 0));
        // Hands the whole arguments bundle to the presenter. getArguments must be non-null here
        // and on the next line.
        scanAlbumPresenter.initData(getArguments());
        id = getArguments().getInt(EXTRA_KEY_ID);
    }

    private void addListener() {
        cancelTextView.setOnClickListener(v -> removeCurrentFragment());
        sendTextView.setOnClickListener(v -> {
            // isFastClick filters out rapid repeat taps. An empty selection leaves the screen open
            // and posts nothing.
            if (!ViewUtils.isFastClick()) {
                if (chatSelectPhotoManager.size() > 0) {
                    EventBus.getDefault().post(new SelectPhotoEvent(chatSelectPhotoManager, id));
                    removeCurrentFragment();
                }
            }
        });
        // Example: selecting one photo gives full opacity and the send_num text formatted with 1.
        // Going back to zero dims the button to half opacity.
        chatSelectPhotoManager.setOnChatPhotoSelectSizeChangeListener(newSize -> {
            if (newSize > 0) {
                sendTextView.setAlpha(1f);
            } else {
                sendTextView.setAlpha(0.5f);
            }
            sendTextView.setText(getString(R.string.send_num, newSize));
        });
        // Toggles between the directory list and the photo grid. Exactly one of them is visible
        // after each tap, and the arrow icon shows which.
        albumSelectLayout.setOnClickListener(v -> {
            if (!ViewUtils.isFastClick()) {
                if (photoDictionaryRecyclerView.getVisibility() == View.VISIBLE) {
                    albumImageView.setImageResource(R.drawable.album_down);
                    photoDictionaryRecyclerView.setVisibility(View.GONE);
                    albumRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    albumImageView.setImageResource(R.drawable.album_up);
                    photoDictionaryRecyclerView.setVisibility(View.VISIBLE);
                    albumRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * isAdded stops a second removal once the fragment is already detached, for example when a
     * cancel tap and a back press both close it. commitAllowingStateLoss lets the removal go
     * through even after the activity state has been saved.
     */
    private void removeCurrentFragment() {
        if (isAdded()) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void setLocalPhotoAdapter(List<LocalPhotoData> localPhotoDataList, String title, boolean showCamera) {
        // A null list keeps the previous photos and title, but the screen still switches back to
        // the grid below.
        if (localPhotoDataList != null) {
            photoPathList.clear();
            photoPathList.addAll(localPhotoDataList);
            // The adapter is created once and then reused. Later calls only update showCamera and
            // refresh, because the adapter was given photoPathList, which has just been refilled.
            if (scanPhotoAdapter == null) {
                scanPhotoAdapter = new ScanPhotoAdapter(getActivity(), photoPathList, chatSelectPhotoManager);
                albumRecyclerView.setAdapter(scanPhotoAdapter);
                scanPhotoAdapter.showCamera(showCamera);
            } else {
                scanPhotoAdapter.showCamera(showCamera);
                scanPhotoAdapter.notifyDataSetChanged();
            }
            titleTextView.setText(title);
        }
        // Whatever the input, the view returns to the grid state: directory list hidden and arrow
        // pointing down.
        photoDictionaryRecyclerView.setVisibility(View.GONE);
        albumRecyclerView.setVisibility(View.VISIBLE);
        albumImageView.setImageResource(R.drawable.album_down);
    }

    @Override
    public void setPhotoDictionaryAdapter(List<PhotoDirectory> photoDirectoryList) {
        // Unlike the photo grid, a new adapter and a new layout manager are set on every call.
        PhotoDirectoryAdapter photoDictionaryAdapter = new PhotoDirectoryAdapter(getActivity(), photoDirectoryList);
        photoDictionaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        photoDictionaryRecyclerView.setAdapter(photoDictionaryAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled. The path from the presenter is broadcast to the
        // media scanner so the file gets indexed, then sent as a photo before the picker closes.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + scanAlbumPresenter.getPath()));
            getActivity().sendBroadcast(intent);
            scanAlbumPresenter.sendPhoto(scanAlbumPresenter.getPath());
            removeCurrentFragment();
        }
    }
}
