/*
 * Shows one task row: name, bonus, and a status-dependent mix of progress text, progress bar,
 * action button and finished badge. Every constructor reaches init, which inflates the row layout
 * into this view, gives it RecyclerView row params and binds the annotated fields through
 * ButterKnife. setData fills the views from a TaskItem. Call setClickListener before setData,
 * because setData attaches the status-text click handler only when a listener is already set. The
 * getters expose inner views and the listener to outside code.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.view.adapter.TaskCenterAdapter;

import java.util.Locale;

public class TaskCenterItemView extends FrameLayout {
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.textview_name)
    NormalTypeFaceTextView nameText;
    @BindView(R.id.textview_bonus)
    NormalTypeFaceTextView bonusText;
    @BindView(R.id.textView_score)
    NormalTypeFaceTextView scoreText;
    @BindView(R.id.textview_task_status)
    NormalTypeFaceTextView taskStatusText;
    @BindView(R.id.imageview_progress)
    ProgressBar progressImage;
    @BindView(R.id.imageView_task_decoration)
    ImageView decorationImage;
    /**
     * Receives taps on the status text, together with the task and this row.
     */
    TaskCenterAdapter.OnItemClickListener mListener;

    public TaskCenterItemView(Context context) {
        this(context, null);
    }

    public TaskCenterItemView(Context context, AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public TaskCenterItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        LayoutInflater taskCenterItemViewInflater;
        taskCenterItemViewInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this FrameLayout, so binding
        // against this finds them.
        taskCenterItemViewInflater.inflate(R.layout.task_center_item, this, true);
        // Full width and content height, as a RecyclerView row.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Must run after inflation, because each bound id has to exist in the inflated layout.
        ButterKnife.bind(this);
    }

    public void setData(TaskItem data){
        nameText.setText(data.getCopyWriter());
        // The bonus value is shown followed by a fixed suffix.
        bonusText.setText(String.format("%s经验",data.getBonus()));
        // With no listener set, the status text keeps whatever click handler it already had.
        if (mListener != null){
            taskStatusText.setOnClickListener(v -> mListener.onItemClick(data,TaskCenterItemView.this));
        }
        // Only statuses 1, 2 and 3 change the views. Any other value leaves them as the previous
        // setData call set them, which matters when rows are reused.
        switch (data.getStatus()){
            case 1:
                scoreText.setVisibility(VISIBLE);
                // Example: current 3 and need 5 give the text 3/5 and a bar filled 3 of 5.
                scoreText.setText(String.format(Locale.CHINA,"进度%d/%d",data.getCurrentCount(),data.getFinishNeedCount()));
                progressImage.setVisibility(VISIBLE);
                progressImage.setMax(data.getFinishNeedCount());
                progressImage.setProgress(data.getCurrentCount());
                taskStatusText.setVisibility(VISIBLE);
                taskStatusText.setText(R.string.to_finish);
                taskStatusText.setTextColor(Color.BLACK);
                taskStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                taskStatusText.setBackgroundResource(R.drawable.task_pull);
                decorationImage.setVisibility(GONE);
                break;
            case 2:
                scoreText.setVisibility(VISIBLE);
                scoreText.setText(String.format(Locale.CHINA,"进度%d/%d",data.getCurrentCount(),data.getFinishNeedCount()));
                progressImage.setVisibility(VISIBLE);
                progressImage.setMax(data.getFinishNeedCount());
                // Progress is set to the max, so the bar shows full whatever the current count is.
                progressImage.setProgress(data.getFinishNeedCount());
                taskStatusText.setVisibility(VISIBLE);
                taskStatusText.setText(R.string.receive_task);
                taskStatusText.setTextColor(Color.BLACK);
                taskStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                taskStatusText.setBackgroundResource(R.drawable.task_down);
                decorationImage.setVisibility(GONE);
                break;
            case 3:
                scoreText.setVisibility(GONE);
                progressImage.setVisibility(GONE);
                decorationImage.setVisibility(VISIBLE);
                taskStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                taskStatusText.setTextColor(Color.BLACK);
                taskStatusText.setText(R.string.task_finish);
                taskStatusText.setBackgroundColor(Color.TRANSPARENT);
                // INVISIBLE hides the status text but keeps its space in the layout, unlike the
                // GONE used for the score and the bar.
                taskStatusText.setVisibility(INVISIBLE);
                decorationImage.setImageResource(R.drawable.setting_tast_over);
                break;
        }
    }

    public void setClickListener(TaskCenterAdapter.OnItemClickListener listener){
        mListener = listener;
    }

    public NormalTypeFaceTextView getScoreText() {
        return scoreText;
    }

    public NormalTypeFaceTextView getTaskStatusText() {
        return taskStatusText;
    }

    public ProgressBar getProgressImage() {
        return progressImage;
    }

    public TaskCenterAdapter.OnItemClickListener getmListener() {
        return mListener;
    }

    public LinearLayout getContent() {
        return content;
    }
}
