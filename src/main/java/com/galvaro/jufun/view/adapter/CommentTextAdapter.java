/*
 * Shows shortcut comment phrases as styled text chips whose views are built entirely in code.
 * Tapping a chip posts a LiveSendCommentTextEvent carrying that ShortCutWord on the default
 * EventBus, so a subscriber does the sending and the adapter itself sends nothing.
 * setCommentTextList replaces the list by reference.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.ShortCutWord;
import com.galvaro.jufun.event.LiveSendCommentTextEvent;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShortCutWord> commentTextList;
    private Context context;

    public CommentTextAdapter(Context context, List<ShortCutWord> commentTextList) {
        this.context = context;
        this.commentTextList = commentTextList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view, so one type code is enough.
        return 0;
    }

    @Override
    public int getItemCount() {
        return commentTextList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.textView.setText(commentTextList.get(position).getContent());
        // The event carries the whole ShortCutWord, not only the text from getContent.
        itemViewHolder.textView.setOnClickListener(view -> EventBus.getDefault().post(new LiveSendCommentTextEvent(commentTextList.get(position))));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NormalTypeFaceTextView normalTypeFaceTextView = new NormalTypeFaceTextView(context);
        // Dimension sizes are already in pixels, so the text size is set in COMPLEX_UNIT_PX. The
        // default SP unit would scale them a second time.
        normalTypeFaceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.subtitle));
        normalTypeFaceTextView.setTextColor(context.getResources().getColor(R.color.opacity_5_white));
        normalTypeFaceTextView.setGravity(Gravity.CENTER);
        // Width wraps the text, while height is fixed at the bigger_margin_size dimension so all
        // chips line up.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, context.getResources().getDimensionPixelSize(R.dimen.bigger_margin_size));
        // Only a left margin is set, which spaces the chips apart. The first chip is offset by it
        // as well.
        layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.smallest_margin_size);
        normalTypeFaceTextView.setLayoutParams(layoutParams);
        // Padding is equal on the left and right and zero on the top and bottom. The fixed height
        // and centered gravity place the text vertically.
        normalTypeFaceTextView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.small_margin_size), 0,
                context.getResources().getDimensionPixelSize(R.dimen.small_margin_size), 0);
        normalTypeFaceTextView.setBackgroundResource(R.drawable.live_comment_text_item_black_shape);
        return new ItemViewHolder(normalTypeFaceTextView);
    }

    /**
     * Only the reference changes, so a notify call must follow before the rows update.
     */
    public void setCommentTextList(List<ShortCutWord> commentTextList) {
        this.commentTextList = commentTextList;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ItemViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
