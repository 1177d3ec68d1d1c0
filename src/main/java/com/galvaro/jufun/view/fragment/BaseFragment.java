package com.galvaro.jufun.view.fragment;

import android.app.Fragment;

/**
 * Base class of the app's framework fragments.
 */
public class BaseFragment extends Fragment {
}
