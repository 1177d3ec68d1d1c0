/*
 * Shows a story fragment configured by a type code and an optional story id from the intent. The
 * factories encode Type as an int, onCreate copies both extras into the fragment's arguments, and
 * Type.valueOfCode turns the int back into a constant. On recreation the existing fragment is
 * looked up from the container instead of creating a new one.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.StoryFragment;

public class StoryActivity extends BaseActivity {



    public static final String STORY_TYPE = "story_type";
    public static final String STORY_ID = "story_id";

    /**
     * Kept so the activity holds the same instance in both the new and the restored case.
     */
    StoryFragment storyFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_detail_container_activity);
        setStatusBar(StatusBarType.MAIN);
        if (savedInstanceState != null) {
            // Recovers the restored fragment by container id; no new arguments are set on this
            // path.
            storyFragment = (StoryFragment) getFragmentManager().findFragmentById(R.id.container);
            return;
        }
        storyFragment = new StoryFragment();
        Bundle args = new Bundle();
        // A missing type extra becomes 0, which valueOfCode maps to OTHER.
        args.putInt(STORY_TYPE,getIntent().getIntExtra(STORY_TYPE, 0));
        // Null when the intent came from the factory without a story id.
        args.putString(STORY_ID,getIntent().getStringExtra(STORY_ID));
        storyFragment.setArguments(args);
        getFragmentManager().beginTransaction().add(R.id.container,storyFragment).commit();
    }

    public static Intent getCallingIntent(Context context,Type type,String storyId) {
        Intent intent = new Intent(context, StoryActivity.class);
        intent.putExtra(STORY_TYPE,type.getCode());
        intent.putExtra(STORY_ID,storyId);
        return intent;
    }

    public static Intent getCallingIntent(Context context,Type type) {
        Intent intent = new Intent(context, StoryActivity.class);
        intent.putExtra(STORY_TYPE,type.getCode());
        return intent;
    }

    public enum Type {
        MINE(1),OTHER(2),ATTITUDE(3);
        int code;
        Type(int code) {
            this.code = code;
        }
        public int getCode() {
            return code;
        }
        public static StoryActivity.Type valueOfCode(int code){
            // Only 1 and 3 are matched explicitly; every other code, for example 0 or 7, falls
            // through to OTHER.
            return code == 1 ? MINE:code == 3 ? ATTITUDE : OTHER;
        }
    }

}
