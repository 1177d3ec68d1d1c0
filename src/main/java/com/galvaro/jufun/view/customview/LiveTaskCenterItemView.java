/*
 * Shows one task row: a name, a reward line, a progress readout and bar, and a status button whose
 * look depends on the task's status. The constructors inflate the row layout into this view and
 * bind its children; setData then fills them from a LiveTaskItem through the bonus, listener and
 * status helpers. Only the status helpers touch the progress bar and decoration image, and one of
 * them at most runs per call. The click listener must be stored with setClickListener before
 * setData, since setData is where it is attached.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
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
import com.galvaro.jufun.data.api.response.LiveTaskItem;
import com.galvaro.jufun.view.adapter.LiveTaskCenterAdapter;

import java.util.Locale;

public class LiveTaskCenterItemView extends FrameLayout {

    /**
     * Read only when setData runs, so a listener set afterwards stays unattached until the next
     * setData call.
     */
    LiveTaskCenterAdapter.OnItemClickListener onItemClickListener;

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

    public LiveTaskCenterItemView(Context context) {
        this(context, null);
    }

    public LiveTaskCenterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTaskCenterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this view with attach set to true makes the layout's root a child of this
        // FrameLayout.
        inflater.inflate(R.layout.live_task_center_item, this, true);
        // Full width and wrap-content height, so the row stretches across a RecyclerView, which
        // expects its own LayoutParams type on item views.
        RecyclerView.LayoutParams itemLayoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        setLayoutParams(itemLayoutParams);

        // Binding must follow inflation, because the bound ids exist only in the inflated layout.
        ButterKnife.bind(this);
    }

    public void setData(@NonNull LiveTaskItem data) {
        nameText.setText(data.getName());
        setupBonusText(data);
        addListener(data);
        setupProgressStatusViews(data);
    }

    private void setupBonusText(LiveTaskItem data) {
        // The text is the count followed by the reward type's name; a count of 50 gives "50" plus
        // that name.
        final LiveTaskItem.RewardType rewardType = LiveTaskItem.RewardType.valueOf(data.getType());
        if (rewardType != null) {
            int rewordCount = data.getCount();
            bonusText.setText(String.format("%d" + rewardType.getTypeName(), rewordCount));
        }
    }

    private void addListener(LiveTaskItem data) {
        if (onItemClickListener != null) {
            // The status text acts as the button; the lambda passes this row along with the item
            // so the listener can act on the row.
            taskStatusText.setOnClickListener((v) -> onItemClickListener.onItemClick(data, this));
        }
    }

    private void setupProgressStatusViews(LiveTaskItem data) {
        // At most one branch below restyles the row; a status matching none of the three leaves
        // the views as the previous setData call left them.
        LiveTaskItem.Status taskStatus = LiveTaskItem.Status.valueOf(data.getStatus());
        if (taskStatus == LiveTaskItem.Status.UNFINISHED) {
            onUnfinished(data);
        } else if (taskStatus == LiveTaskItem.Status.FINISHED) {
            onFinished(data);
        } else if (taskStatus == LiveTaskItem.Status.RECEIVED) {
            onReceived();
        }
    }

    private void onUnfinished(LiveTaskItem data) {
        int currentProgress = data.getCurrent();
        int totalProgress = data.getMax();
        scoreText.setVisibility(VISIBLE);
        // With current 3 and max 10 the text ends in "3/10", and the bar shows 3 of 10.
        scoreText.setText(String.format(Locale.CHINA, "进度%d/%d", currentProgress, totalProgress));
        progressImage.setVisibility(VISIBLE);
        progressImage.setMax(totalProgress);
        progressImage.setProgress(currentProgress);
        taskStatusText.setText(R.string.unfinished);
        taskStatusText.setTextColor(Color.BLACK);
        taskStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        taskStatusText.setBackgroundResource(R.drawable.invite_friend_green_button);
        decorationImage.setVisibility(GONE);
    }

    private void onFinished(LiveTaskItem data) {
        int currentProgress = data.getCurrent();
        int totalProgress = data.getMax();
        scoreText.setVisibility(VISIBLE);
        scoreText.setText(String.format(Locale.CHINA, "进度%d/%d", currentProgress, totalProgress));
        progressImage.setVisibility(VISIBLE);
        progressImage.setMax(totalProgress);
        // Progress is set to the max rather than to getCurrent, so a finished task shows a full
        // bar even though the text still shows the reported current value.
        progressImage.setProgress(totalProgress);
        taskStatusText.setText(R.string.receive_task);
        taskStatusText.setTextColor(Color.BLACK);
        taskStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        taskStatusText.setBackgroundResource(R.drawable.invite_friend_yellow_button);
        decorationImage.setVisibility(GONE);
    }

    private void onReceived() {
        // Received rows hide the score and bar and show the decoration image, with 15sp status
        // text on a transparent background that replaces the button drawable the other two states
        // set.
        scoreText.setVisibility(GONE);
        progressImage.setVisibility(GONE);
        decorationImage.setVisibility(VISIBLE);
        taskStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        taskStatusText.setTextColor(Color.BLACK);
        taskStatusText.setBackgroundColor(0x00000000);
        taskStatusText.setText(R.string.task_finish);
    }

    public void setClickListener(LiveTaskCenterAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LiveTaskCenterAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * These getters expose the bound child views so callers can change them directly.
     */
    public NormalTypeFaceTextView getScoreText() {
        return scoreText;
    }

    public NormalTypeFaceTextView getTaskStatusText() {
        return taskStatusText;
    }

    public ProgressBar getProgressImage() {
        return progressImage;
    }

    public LinearLayout getContent() {
        return content;
    }
}
