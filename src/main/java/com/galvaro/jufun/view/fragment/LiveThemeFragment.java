/*
 * Lists live-room themes in a grid whose rows hold three themes and whose header rows span the
 * whole width. getCallingFragment puts the tab type in the arguments, and onCreateView binds the
 * views, injects the presenter, sets up the grid and hands those arguments to the presenter. The
 * presenter answers through updateDatas, which builds the adapter the first time and refreshes it
 * after that. onDestroyView unbinds, drops the adapter and detaches the presenter, so a recreated
 * view starts again from nothing.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;
import com.galvaro.jufun.di.components.DaggerLiveThemeFragmentComponent;
import com.galvaro.jufun.di.modules.LiveThemeFragmentModule;
import com.galvaro.jufun.presenter.LiveThemePresenter;
import com.galvaro.jufun.view.adapter.LiveThemeAdapter;
import com.galvaro.jufun.view.impl.LiveThemeView;

import java.util.List;

import javax.inject.Inject;

/**
 * One page of the theme screen: the theme store (CENTER) or the user's own themes (MINE), as a
 * three-column grid whose header rows span the full width.
 */
public class LiveThemeFragment extends BaseFragment implements LiveThemeView {

    /**
     * The tab type travels in the arguments as the constant's name, for example "MINE".
     */
    public enum ThemeTabType {
        CENTER, MINE
    }

    /**
     * Grid width in spans; a header takes all of them and a theme takes one.
     */
    private static final int THEME_COLUMNS = 3;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @Inject
    LiveThemePresenter liveThemePresenter;

    private Unbinder unbinder;
    private LiveThemeAdapter liveThemeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_theme_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Injection has to happen before the presenter is used a few lines below, or
        // liveThemePresenter would still be null.
        DaggerLiveThemeFragmentComponent.builder()
                .liveThemeFragmentModule(new LiveThemeFragmentModule(this))
                .build()
                .inject(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), THEME_COLUMNS);
        // With 3 spans, a header row takes 3 and so sits alone in its row, while themes take 1 and
        // fill rows of three; until the adapter exists every position gets 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return liveThemeAdapter != null && liveThemeAdapter.isHeaderTypeFromItem(position) ? THEME_COLUMNS : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // The presenter gets the arguments written by getCallingFragment, holding the tab type's
        // name under "live_theme_tab_type".
        liveThemePresenter.init(getArguments());
        return rootView;
    }

    @Override
    public void updateDatas(List<LiveTheme> themes, LiveThemeBanner liveThemeBanner, ThemeTabType themeTabType, LiveTheme liveTheme) {
        if (liveThemeAdapter == null) {
            liveThemeAdapter = new LiveThemeAdapter(getContext(), themes, liveThemeBanner, liveTheme, themeTabType);
            recyclerView.setAdapter(liveThemeAdapter);
        } else {
            liveThemeAdapter.setLiveThemes(themes, liveThemeBanner, liveTheme);
            liveThemeAdapter.notifyDataSetChanged();
        }
    }

    public static LiveThemeFragment getCallingFragment(ThemeTabType themeTabType) {
        LiveThemeFragment liveThemeFragment = new LiveThemeFragment();
        Bundle arguments = new Bundle();
        // Stored as name(), so CENTER is kept as the string "CENTER".
        arguments.putString("live_theme_tab_type", themeTabType.name());
        liveThemeFragment.setArguments(arguments);
        return liveThemeFragment;
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returns the host activity, which is null once the fragment is detached.
     */
    @Override
    public Activity getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing the adapter makes the next updateDatas build and attach a fresh one; without
        // this, a recreated RecyclerView would only have an old adapter notified and would show no
        // list.
        liveThemeAdapter = null;
        // Detaching the presenter keeps it from calling back into a destroyed view.
        liveThemePresenter.detachView();
    }
}
