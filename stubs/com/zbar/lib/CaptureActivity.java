// Stand-in for the zbar QR-code scanner screen (com.zbar.lib; not served by any registry): only
// the members this app calls. A camera scanner would outgrow all its callers: the screen opens
// and closes at once with nothing scanned.
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    public static void goToThisActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
