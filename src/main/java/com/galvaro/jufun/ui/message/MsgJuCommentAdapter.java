/*
 * Binds each comment-message item to a reusable row showing the sender's avatar and name, the
 * comment or reply text, the party title and a shortened time. Rows are inflated once, and their
 * child views are cached in a ViewHolder kept as the view tag, so recycled rows skip the lookups.
 * Taps on the avatar, the name or a reply's target name open that user's home page through
 * HomePageActivityV2, while clicks on the row's reply button are handled by the list fragment.
 */
package com.galvaro.jufun.ui.message;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.CommentMessageInfo;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 评论消息Adapter
 */
public class MsgJuCommentAdapter extends BaseListAdapter<CommentMessageInfo> {

    private Activity context;

    public MsgJuCommentAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so the row is inflated, its
        // children are looked up once and the holder is stored as the tag; otherwise the stored
        // holder is reused and fonts are not applied again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.msg_ju_comment_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (ImageView) convertView .findViewById(R.id.iv_avatar);
            viewHolder.username = (TextView) convertView.findViewById(R.id.tv_username);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.juName = (TextView)convertView.findViewById(R.id.tv_ju_name);
            viewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.reply = (TextView)convertView.findViewById(R.id.tv_reply);
            convertView.setTag(viewHolder);
            TypefaceHelper.typeface(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding is printed, and the row is returned filled only as far as
        // binding got.
        try{

            final CommentMessageInfo comment = getItem(position);
            String avatar = comment.getFromUserAvatar();
            ImageLoader.getInstance().displayImage(avatar, viewHolder.avatar,
                    UIHelper.buildDisplaySimpleImageOptions(R.drawable.headpic_default,true));
            final String username = comment.getFromUsername();
            // Final so the listeners below can capture it. A missing toUserId marks a top-level
            // comment, whose name goes through the string template and is parsed as HTML; a reply
            // shows the plain name, and an empty name clears the field.
            final int fromUid = comment.getFromUserId();
            //区分是评论还是回复评论
            if(!TextUtils.isEmpty(username)){
                //评论
                if(comment.getToUserId() == null){
                    String txt_content = context.getResources().getString(R.string.txt_msg_comment_username);
                    viewHolder.username.setText(Html.fromHtml(String.format(txt_content,username)));

                }else{
                    viewHolder.username.setText(username);
                }
            }else{
                viewHolder.username.setText("");
            }
            // Both the name and the avatar open the sender's home page; they are re-set on every
            // bind so a recycled row never keeps the previous item's user.
            viewHolder.username.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageActivityV2.goToThisActivity(context,fromUid);
                }
            });
            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageActivityV2.goToThisActivity(context, fromUid);
                }
            });
            String content = comment.getContent();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // A null content leaves the builder empty, which clears the row's text.
            if(content!=null){
                // Type 1 shows the content as is; any other type renders "回复 <name>: <content>",
                // with the name replaced by "我" when it equals the logged-in user's name.
                if(comment.getType() == 1){
                    //发表评论
                    builder.append(content);
                }else{
                    final String toUsername = comment.getToUsername();
                    final int toUserId = comment.getToUserId();
                    builder.append("回复 ");
                    if(!TextUtils.isEmpty(toUsername) &&
                            toUsername.equals(UserPreferences.getInstance(context).getUserName())){
                        builder.append("我");
                    }else{
                        builder.append(toUsername);
                    }
                    // The span runs from index 2, the space after the two-character prefix, to the
                    // end of the name. With SPAN_EXCLUSIVE_EXCLUSIVE the ": " appended next stays
                    // outside the span, so only the name opens the target user's page.
                    builder.setSpan(new InternalURLSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomePageActivityV2.goToThisActivity(context,toUserId);
                        }
                    }), 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(": ");
                    //回复评论
                    builder.append(comment.getContent());
                }

            }
            viewHolder.content.setText(builder);
            // LinkMovementMethod lets the clickable span receive taps; focus is then turned off so
            // the list row can still get its own item clicks.
            viewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.content.setFocusable(false);

            String juName = comment.getPartyName();//聚会title
            int juId = comment.getPartyId();//聚会Id
            // A title "Picnic" shows as "#Picnic#"; a null title clears the field so a recycled
            // row keeps no old title.
            if(juName != null){
                viewHolder.juName.setText("#"+juName+"#");
            }else{
                viewHolder.juName.setText("");
            }
            viewHolder.juName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            String date = comment.getCreateTime();
            // Cleared first so a missing time leaves no stale value. For a "yyyy-MM-dd HH:mm:ss"
            // value, substring(5,16) keeps "MM-dd HH:mm", dropping the year and the seconds.
            viewHolder.date.setText("");
            if(date!=null && !date.equals("")){
                //date=2014-10-10 11:11:11
                String tmp = date.substring(5,16);
                viewHolder.date.setText(tmp);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return convertView;
    }
    private static class ViewHolder {
        public ImageView avatar;
        public TextView username;
        public TextView content;
        public TextView juName;
        public TextView date;
        public TextView reply;
    }

    class InternalURLSpan extends ClickableSpan {
        View.OnClickListener mListener;
        public InternalURLSpan(View.OnClickListener listener) {
            mListener = listener;
        }
        @Override
        public void onClick(View widget) {
            mListener.onClick(widget);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the link colour and underline, and the underline is then switched off.
            super.updateDrawState(ds);
            //设置下划线
            ds.setUnderlineText(false);
        }
    }

}
