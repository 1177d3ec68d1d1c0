/*
 * Delivers user detail data from a successful request to the presenter's loading-blur handler,
 * casting the untyped success payload to UserDetailInfo on the way.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class ShowLoadingBlurDataCallback
    implements DataSuccessCallback
{

    private final LiveActivityPresenter presenter;

    private ShowLoadingBlurDataCallback(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static DataSuccessCallback get(LiveActivityPresenter liveactivitypresenter)
    {
        return new ShowLoadingBlurDataCallback(liveactivitypresenter);
    }

    public static DataSuccessCallback create(LiveActivityPresenter liveactivitypresenter)
    {
        return new ShowLoadingBlurDataCallback(liveactivitypresenter);
    }

    @Override
    public void success(Object obj)
    {
        // A payload of any other type makes this cast throw ClassCastException before the
        // presenter is reached, while null passes through as null.
        presenter.onLoadingBlurUserInfoLoaded((UserDetailInfo)obj);
    }
}
