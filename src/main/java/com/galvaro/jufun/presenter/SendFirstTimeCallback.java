/*
 * Reports a successful data request to a static presenter handler, and with no per-presenter
 * state, one shared instance serves every caller.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class SendFirstTimeCallback
    implements DataSuccessCallback
{

    private static final SendFirstTimeCallback instance = new SendFirstTimeCallback();

    private SendFirstTimeCallback()
    {
    }

    public static DataSuccessCallback create()
    {
        return instance;
    }

    @Override
    public void success(Object obj)
    {
        // Casting to Void works only for null, so this success carries no payload.
        LiveActivityPresenter.onSendFirstTimeSuccess((Void)obj);
    }

}
