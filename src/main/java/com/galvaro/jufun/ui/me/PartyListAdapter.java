/*
 * Binds a list of party entries to list rows, showing each party's host, intro, cover, time,
 * sign-up count and up to eight liker avatars, and lets the user like or unlike a party. getView
 * fills a recycled row through a Holder kept in the row's tag. onLikeClick finds that row again
 * through the ListView given to setListView, edits the entry's like list and the row's views at
 * once, then calls doLikeAction to send the change to the server. setListView must be called
 * before any like button is tapped, since onLikeClick reads the ListView without a null check.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.bean.Party;
import com.galvaro.jufun.common.bean.PartyDetail;
import com.galvaro.jufun.common.bean.PartyUser;
import com.galvaro.jufun.common.bean.UserBasic;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class PartyListAdapter extends BaseAdapter {
    private Activity mContext;
    private ListView listView;
    /**
     * Holds the caller's list itself rather than a copy, and like clicks change the PartyDetail
     * and Party objects inside it, so the caller sees those edits.
     */
    List<PartyDetail> mList;

    public PartyListAdapter(Activity context, List<PartyDetail> list) {
        mContext = context;
        mList = list;
    }

    public void setListView(ListView listview) {
        this.listView = listview;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PartyDetail getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not party ids, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each row is inflated and searched with findViewById once; later binds reuse the views
        // cached in the Holder stored as the row's tag.
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_party_ju_list, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.startTime = (TextView) convertView.findViewById(R.id.tv_start_time);
            holder.categoryTip = (TextView) convertView.findViewById(R.id.tv_category_tip);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_useravatar);
            holder.username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.likeCommentTip = (TextView) convertView.findViewById(R.id.tv_like_comment_tip);
            holder.layLikeContainer = (LinearLayout) convertView.findViewById(R.id.lay_like_container);
            holder.ivLike = (ImageView) convertView.findViewById(R.id.iv_like);
            holder.ivLikeMore = (ImageView) convertView.findViewById(R.id.iv_like_more);
            convertView.setTag(holder);
            // The custom typeface is applied only when the row is first inflated, since a reused
            // row still has it.
            TypefaceHelper.typeface(convertView); //设置字体
        } else {
            holder = (Holder) convertView.getTag();
        }

        PartyDetail info = getItem(position);
        final Party juinfo = info.getParty();
        juinfo.getId();

        //用户名
        holder.username.setText(juinfo.getUser().getUsername());
        //内容介绍
        String intro = juinfo.getIntro();
        // An intro that is null or only whitespace hides the text view, so an empty gap is not
        // left in the row.
        if (null == intro || intro.trim().isEmpty()) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(intro);
        }
        //聚会名称
        holder.title.setText(juinfo.getName());
        //活动时间
        String startTime = juinfo.getAddTime();
        // Keeps characters 5 through 15 of the add time, so the string must be at least 16
        // characters long or substring throws.
        startTime = startTime.substring(5, 16);
        holder.startTime.setText(startTime);
        //分类提示
        final int uid = juinfo.getUser().getId();
        int num = juinfo.getNum();
        int approvalNum = juinfo.getApprovalNum();
        String strcategoryTips;
        // A limit of -1 means unlimited places and is shown as "∞"; any other limit is shown with
        // the "人" suffix. For example, 3 approved out of 10 fills the tip as 3 and "10人".
        if (num == -1) {
            strcategoryTips = String.format(
                    mContext.getResources().getString(R.string.txt_category_tip),
                    juinfo.getApprovalNum(), "∞");
        } else {
            strcategoryTips = String.format(
                    mContext.getResources().getString(R.string.txt_category_tip),
                    juinfo.getApprovalNum(), juinfo.getNum() + "人");
        }
        // When the approved count equals the limit, for example 10 of 10, the tip is replaced by
        // the full notice. A limit of -1 can only match if the approved count is also -1.
        if (num == approvalNum) {
            holder.categoryTip.setText("人数已满");
        } else {
            holder.categoryTip.setText(Html.fromHtml(strcategoryTips));
        }
        //点赞状态（是否点过赞）
        info.getIsGood();
        // The position is copied into a final local so the anonymous click listener can capture
        // it.
        final int pos = position;
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLikeClick(pos);
            }
        });
        //查看个人信息
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("uid", String.valueOf(uid));
                intent.setClass(mContext, HomePageActivityV2.class);
                mContext.startActivity(intent);
            }
        });
        //点赞更多
        holder.ivLikeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //读取内容图片
        String coverUrl = juinfo.getCover();
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.getInstance().displayImage(coverUrl, holder.cover,
                    UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
        } else {
            holder.cover.setImageResource(R.drawable.pic_load_error);
        }
        //加载缩略图
        String avatarUrl = juinfo.getUser().getSmallAvatar();
        // Nothing is loaded when the avatar URL is empty, so the image view keeps whatever it
        // showed before.
        if (avatarUrl != null && !avatarUrl.equals("")) {
            ImageLoader.getInstance().displayImage(avatarUrl, holder.avatar,
                    UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
        }
        //点赞者列表
        ArrayList<PartyUser> goodList = juinfo.getGoodUserList();
        // The row is cleared here because addLikeItems only clears the container when the list has
        // entries. Without this, a reused row with no likes would keep another party's avatars.
        holder.layLikeContainer.removeAllViews();
        addLikeItems(holder, goodList);

        //点赞、评论统计
        int likeCount = goodList.size();
        int commentCount = juinfo.getCommentCount();
        updateLikeComment(holder, likeCount, commentCount);

        return convertView;
    }

    private void updateLikeComment(Holder holder, int likeCount, int commentCount) {
        // Fills the two numbers of the like/comment tip string in that order, likes first.
        String tip = String.format(mContext.getResources().getString(R.string.txt_like_comment_tip),
                likeCount, commentCount);
        holder.likeCommentTip.setText(tip);
    }

    //显示点赞者列表
    private void addLikeItems(Holder holder, ArrayList<PartyUser> goodList) {
        // A null list leaves the container and the "more" button unchanged.
        if (null != goodList) {
            int size = goodList.size();
            if (size > 0) {
                holder.layLikeContainer.removeAllViews();
                // No more than eight avatars are shown, however many users liked the party.
                if (size > 8) {
                    size = 8;
                }
                for (int i = 0; i < size; i++) {
                    // Walks the shown entries from last to first, and addLikeView inserts each at
                    // the front. The first entry therefore ends leftmost: with three likes, index
                    // 2 is added, then 1 before it, then 0 before that.
                    int tmp = size - 1 - i;
                    if (tmp < 0) tmp = 0;
                    PartyUser goodUser = goodList.get(tmp);
                    String url = goodUser.getUser().getSmallAvatar();
                    addLikeView(holder.layLikeContainer, url, goodUser.getUser().getId());
                }
            }
            // The "more" button shows once eight or more likes exist, because size was capped at
            // eight above. It is hidden for zero to seven.
            if (size < 8) holder.ivLikeMore.setVisibility(View.GONE);
            else holder.ivLikeMore.setVisibility(View.VISIBLE);
        }
    }

    //添加单个点赞者
    private void addLikeView(LinearLayout container, String url, final int tag) {
        CircleImageView avatar = new CircleImageView(mContext);
        // The liker's user id is stored as a boxed Integer tag so onLikeClick can find this avatar
        // with findViewWithTag.
        avatar.setTag(tag);
        int imgSize = DisplayUtils.dipToPixel(mContext, 29);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgSize, imgSize);
        avatar.setLayoutParams(lp);
        // Index 0 puts each new avatar at the front of the container, which together with the
        // reverse loop in addLikeItems sets the display order.
        container.addView(avatar, 0);
        // The margins are set on the params object the view already holds after addView, and they
        // are in pixels while the size is 29dp.
        ViewGroup.MarginLayoutParams lpt = (ViewGroup.MarginLayoutParams) avatar.getLayoutParams();
        lpt.setMargins(5, 5, 5, 5);
        ImageLoader.getInstance().displayImage(url, avatar,
                UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HomePageActivityV2.goToThisActivity(mContext, tag);
            }
        });
    }

    public void onLikeClick(int position) {
        final PartyDetail info = getItem(position);
        final Party juinfo = info.getParty();
        int juId = juinfo.getId();
        final ArrayList<PartyUser> goodList = juinfo.getGoodUserList();
        final int commentCount = juinfo.getCommentCount();
        int isGood = info.getIsGood();
        int uid = UserPreferences.getInstance(mContext).getUserId();
        String avatar = UserPreferences.getInstance(mContext).getUserAvatar();
        int vpos = listView.getFirstVisiblePosition();
        // Converts the adapter position to a child index of the visible rows. The +1 makes room
        // for one list child ahead of the adapter rows. For example, position 3 with first visible
        // position 2 gives child 3.
        int offset = position + 1 - vpos;
        // Only a negative index is rejected, so the tapped row is expected to be on screen.
        if (offset >= 0) {
            View view = listView.getChildAt(offset);
            final Holder holder = (Holder) view.getTag();
            if (holder != null) {
                //取消点赞
                if (isGood == 1) {
                    //移除头像
                    View v = holder.layLikeContainer.findViewWithTag(Integer.valueOf(uid));
                    // The current user's avatar is in the row only when it is among the first 8
                    // shown; the data change and count refresh happen either way.
                    if (null != v) {
                        holder.layLikeContainer.removeView(v);
                    }
                    //修改点赞列表数据
                    info.setIsGood(0);
                    // Only the first entry with the current user's id is removed, then the loop
                    // stops.
                    for (int i = 0; i < goodList.size(); i++) {
                        PartyUser like = goodList.get(i);
                        int id = like.getUser().getId();
                        if (id == Integer.valueOf(uid)) {
                            goodList.remove(i);
                            break;
                        }
                    }
                    //刷新点赞显示
                    addLikeItems(holder, goodList);
                    //点赞、评论统计
                    int likeCount = goodList.size();
                    updateLikeComment(holder, likeCount, commentCount);
                    //执行取消点赞
                    doLikeAction(holder, juId, -1);
                } else {
                    //修改点赞列表数据
                    PartyUser like = new PartyUser();
                    UserBasic u = new UserBasic();
                    u.setId(Integer.valueOf(uid));
                    u.setSmallAvatar(avatar);
                    like.setUser(u);
                    info.setIsGood(1);
                    // The new like goes to index 0, so the user's avatar shows first and stays
                    // among the eight shown.
                    goodList.add(0, like);
                    //刷新点赞显示
                    addLikeItems(holder, goodList);
                    //点赞、评论统计
                    int likeCount = goodList.size();
                    updateLikeComment(holder, likeCount, commentCount);
                    //执行点赞
                    doLikeAction(holder, juId, 1);
                }
            }
        }
    }

    public void doLikeAction(final Holder holder, int juId, int flag) {
        // The like button stays disabled while the request runs, so a second tap cannot send an
        // overlapping request. Each handler below turns it back on, and none of them changes the
        // local like list.
        holder.ivLike.setClickable(false);
        RequestParams params = new RequestParams();
        params.put("partyId", juId);
        // The status is 1 to add a like and -1 to cancel one.
        params.put("status", flag);
        String url = Settings.generateRequestUrl("/api/party/good");
        HttpHelper.doPost(url, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                holder.ivLike.setClickable(true);
            }

            // JsonHttpResponseHandler calls this overload when the error body parses as JSON, and
            // the String overload below when it does not. Both re-enable the button so it cannot
            // stay locked.
            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers,
                                  java.lang.Throwable throwable, org.json.JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                holder.ivLike.setClickable(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                holder.ivLike.setClickable(true);
            }
        });
    }

    /**
     * Caches one row's child views. It is stored as the row's tag so getView and onLikeClick can
     * reach them without searching again.
     */
    class Holder {
        public TextView username;
        public TextView title;
        public TextView startTime;
        public TextView categoryTip;
        public TextView content;
        public TextView likeCommentTip;
        public ImageView cover;
        public ImageView avatar;
        public ImageView ivLike;
        public ImageView ivLikeMore;
        public LinearLayout layLikeContainer;
    }
}
