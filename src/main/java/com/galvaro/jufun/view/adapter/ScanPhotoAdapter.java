/*
 * Feeds a grid of local photos to a RecyclerView, with an optional camera tile in front of them.
 * When showCamera is set, position 0 becomes the camera tile and every photo moves down one slot,
 * so getItemCount, getItemViewType and onBindViewHolder all apply the same one-position offset.
 * Photo tiles are bound together with the shared ChatSelectPhotoManager, and tapping the camera
 * tile posts a TakePhotoEvent on the default EventBus.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.event.TakePhotoEvent;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.ScanPhotoItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LocalPhotoData> localPhotoDatas;
    private ChatSelectPhotoManager chatSelectPhotoManager;

    /**
     * When true, the list holds one extra leading item for the camera tile; it defaults to false.
     */
    private boolean showCamera;
    private final int CAMERA_TYPE = 0;
    private final int PHOTO_TYPE = 1;

    public ScanPhotoAdapter(Context context, List<LocalPhotoData> localPhotoDataList, ChatSelectPhotoManager chatSelectPhotoManager) {
        this.context = context;
        this.localPhotoDatas = localPhotoDataList;
        this.chatSelectPhotoManager = chatSelectPhotoManager;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With the camera on, adapter position p maps to photo index p-1; for example, position 3
        // shows localPhotoDatas.get(2).
        if (showCamera){
            if (position == 0){
                holder.itemView.setOnClickListener(v->{
                    EventBus.getDefault().post(new TakePhotoEvent());
                });
            }else {
                ((ScanPhotoItemView) holder.itemView).setLocalPhotoData(localPhotoDatas.get(position-1), chatSelectPhotoManager);
            }
        }else {
            ((ScanPhotoItemView) holder.itemView).setLocalPhotoData(localPhotoDatas.get(position), chatSelectPhotoManager);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both kinds of tile are square at a quarter of the screen width, e.g. 270 by 270 px on a
        // 1080 px wide screen, so four of them span the screen width.
        if (showCamera && viewType == CAMERA_TYPE) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.select_camera);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(SystemUtils.getScreenWidthPx()/4, SystemUtils.getScreenWidthPx()/4);
            imageView.setLayoutParams(lp);

            holder = new RecyclerView.ViewHolder(imageView) {
            };
        } else {
            ScanPhotoItemView scanPhotoItemView = new ScanPhotoItemView(parent.getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(SystemUtils.getScreenWidthPx()/4, SystemUtils.getScreenWidthPx()/4);
            scanPhotoItemView.setLayoutParams(lp);

            holder = new RecyclerView.ViewHolder(scanPhotoItemView) {
            };
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Five photos give 6 items with the camera on and 5 with it off.
        return showCamera ? localPhotoDatas.size()+1: localPhotoDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(showCamera && position == 0){
            return CAMERA_TYPE;
        }else {
            return PHOTO_TYPE;
        }
    }

    /**
     * Only stores the flag and does not notify the adapter, so the list shows the change only
     * after the adapter is next notified or attached.
     */
    public void showCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }
}
