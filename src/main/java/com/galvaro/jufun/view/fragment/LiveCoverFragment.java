/*
 * Shows one image filling the screen, loaded from the cover address passed in the fragment's
 * arguments. getCallingFragment stores the address under "cover_url", and onCreateView reads it
 * back, binds the image view and asks DataClient for an image URI sized to the screen.
 * onDestroyView releases the bindings.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.util.SystemUtils;

/**
 * Full-screen cover picture of a live room, shown while that room is not the current one.
 */
public class LiveCoverFragment extends BaseFragment {

    @BindView(R.id.live_cover_bg)
    SimpleDraweeView liveCoverBg;

    /**
     * Set only once onCreateView has run, so it is null before then.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_cover_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A fragment built without the factory has no arguments and shows no picture.
        String coverUrl = getArguments() != null ? getArguments().getString("cover_url") : null;
        if (coverUrl != null) {
            // The request is sized to the full screen width and height in pixels, so the picture
            // is fetched at display size.
            liveCoverBg.setImageURI(DataClient.getNetImageUri(coverUrl, SystemUtils.getScreenWidthPx(), SystemUtils.getScreenHeightPx(), -1));
        }
        return rootView;
    }

    /**
     * The key written here must match the one onCreateView reads; a null coverUrl is stored as is
     * and leaves the image empty.
     */
    public static LiveCoverFragment getCallingFragment(String coverUrl) {
        LiveCoverFragment liveCoverFragment = new LiveCoverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cover_url", coverUrl);
        liveCoverFragment.setArguments(bundle);
        return liveCoverFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
