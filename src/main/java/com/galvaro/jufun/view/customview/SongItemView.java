/*
 * A list row that shows one song returned by a search or listing. It uses the same inflated layout
 * and field lookups as the history row. When a search key is given, setData paints every
 * non-overlapping occurrence of the key in the song name yellow. It fills the singer and position
 * fields the same way either way.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.SongPojo;

/**
 * 每一条音乐信息的自定义view
 */
public class SongItemView extends RelativeLayout {

    private TextView songTextView;
    private TextView singerTextView;
    private TextView rankTextView;

    public SongItemView(Context context) {
        super(context);
        initView();
    }

    public SongItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SongItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView(){

        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.lyrics_item_layout,this,true);

        songTextView = (TextView) ButterKnife.findById(this,R.id.song_textview);
        rankTextView = (TextView) ButterKnife.findById(this,R.id.rank_textview);
        singerTextView = (TextView) ButterKnife.findById(this,R.id.singer_textview);
    }

    public void setData(String realmApiRootUrl, SongPojo song, int count, String searchKey){

        // A null or empty key shows the plain name, which also keeps indexOf("") from matching at
        // every position and looping forever.
        if (!TextUtils.isEmpty(searchKey)){
            String name =  song.getName();

            SpannableString spannableString = new SpannableString(name);

            // String.indexOf is case-sensitive, so "Ab" is not highlighted for the key "ab".
            int index = name.indexOf(searchKey);

            while (index >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.YELLOW), index, index + searchKey.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Resuming after the end of the match skips overlaps: "aaa" with the key "aa" gets
                // one span over [0,2), while "abab" with "ab" gets [0,2) and [2,4).
                index = name.indexOf(searchKey, index + searchKey.length());
            }
            songTextView.setText(spannableString);

        } else {
            songTextView.setText(song.getName());
        }

        singerTextView.setText(song.getSinger() );
        // The count is shown as given; the caller decides the numbering.
        rankTextView.setText(String.valueOf(count));
    }

}
