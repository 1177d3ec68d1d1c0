/*
 * Opens a screen that holds one search fragment, with the launch intent able to carry a list of
 * ids and a boolean flag under the two public keys. The fragment is added only on first creation,
 * and whatever reads these extras looks them up by the same key constants.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.SearchMusclemenFragment;

import java.util.ArrayList;

public class SearchMusclemenActivity extends BaseActivity {


    /**
     * Intent key for the optional list of id strings; it is absent when the caller passes null or
     * an empty list.
     */
    public static final String KEY_MUSCLEMEN_LIST = "MUSCLEMEN_LIST";
    public static final String IS_MUSCLEMEN = "IS_MUSCLEMEN";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);

        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.container,
                            SearchMusclemenFragment.getCallingFragment())
                    .commit();
        }

    }

    public static Intent getCallingIntent(Context context,ArrayList<String> musclemenIdList,boolean isMusclemen) {
        Intent intent = new Intent(context, SearchMusclemenActivity.class);
        // Skipping an empty or null list means the reader sees a missing extra rather than an
        // empty list.
        if (musclemenIdList!=null&&musclemenIdList.size()>0){
            intent.putStringArrayListExtra(KEY_MUSCLEMEN_LIST,musclemenIdList);
        }
        // The flag is always written, so a reader's default value only applies to intents built
        // elsewhere.
        intent.putExtra(IS_MUSCLEMEN, isMusclemen);
        return intent;
    }
}
