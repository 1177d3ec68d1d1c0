/*
 * Shows the next cached splash entry on each launch, saving the rotation index, or tells the view
 * to move on when nothing is cached. It then always asks the server for a fresh splash list and
 * caches it for later launches. An IllegalArgumentException from this work is caught and printed.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.SplashResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.SplashView;

import java.util.List;

public class SplashFragmentPresenter extends BasePresenter<SplashView> {

    public void init() {
        try {
            List<SplashResponse> splashes = Config.getSplash();
            if (splashes != null && !splashes.isEmpty()) {
                int index = Config.getSplashIndex();
                // Advances and wraps the saved index: with 3 splashes, saved 0 gives 1 and saved 2
                // gives 0; any saved value of 2 or more also gives 0.
                if (index < splashes.size() - 1) {
                    index = index + 1;
                } else {
                    index = 0;
                }
                SplashResponse splash = splashes.get(index);
                // Saved before showing, so the next launch advances from this entry.
                Config.saveSplashIndex(index);
                if (getMvpView() != null) {
                    getMvpView().setSplashData(splash);
                }
            } else {
                if (getMvpView() != null) {
                    getMvpView().toNext(false);
                }
            }
            // Runs whether or not a splash was shown; the fetched list only affects later
            // launches.
            DataClient.guide(response -> {
                Config.saveSplash((List) response);
            }, (errorCode, errorMsg, response) -> {
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
