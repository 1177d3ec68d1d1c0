package com.galvaro.jufun.view.fragment;

import android.support.v4.app.Fragment;

/**
 * Base class of the app's support-library fragments.
 */
public class V4BaseFragment extends Fragment {
}
