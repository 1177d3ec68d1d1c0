/*
 * Abstract base that joins BaseFragment with the LiveGameBaseView interface and adds no members of
 * its own.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.impl.LiveGameBaseView;

public abstract class BaseLiveGameFragment extends BaseFragment implements LiveGameBaseView{


}
