/*
 * A list row that shows one song from the play history. Each constructor inflates the shared row
 * layout into this view and caches its three text views. setData then fills in the song name, the
 * singer and a caller-supplied position number.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.RealmSongHistory;

/**
 * 每一条音乐信息的自定义view
 */
public class SongHistoryItemView extends RelativeLayout {

    private TextView songTextView;
    private TextView singerTextView;
    private TextView rankTextView;


    public SongHistoryItemView(Context context) {
        super(context);
        initView();
    }

    public SongHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SongHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Public, but inflating with attachToRoot true adds the layout's views to this view, so a
     * second call would attach another copy.
     */
    public void initView(){

        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.lyrics_item_layout,this,true);

        songTextView = (TextView) ButterKnife.findById(this,R.id.song_textview);
        rankTextView = (TextView) ButterKnife.findById(this,R.id.rank_textview);
        // These lookups rely on the inflated layout holding views with these ids, so the fields
        // stay null if it does not.
        singerTextView = (TextView) ButterKnife.findById(this,R.id.singer_textview);
    }

    public void setData(RealmSongHistory realmSongHistory, int count){

        songTextView.setText(realmSongHistory.getName());
        // The count is shown as given; the caller decides the numbering.
        rankTextView.setText(String.valueOf(count));
        singerTextView.setText(realmSongHistory.getSinger() );
    }

}
