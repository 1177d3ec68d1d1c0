/*
 * A full-screen dialog that plays one MP4 address through the player SDK's VideoRootFrame, with a
 * close button, a frame-animated loading indicator and a prompt before playing over a mobile
 * connection. The Builder collects the address and the cancelable flag. create() wires up the
 * layout, the player listener and the show and dismiss listeners. Playback starts 500 ms after the
 * dialog shows, but only on Wi-Fi; otherwise showAlert asks the user first. The builder's mIndex
 * records whether the user chose to continue, so later checks do not ask again.
 */
package com.galvaro.jufun.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.tencent.qcload.playersdk.ui.VideoRootFrame;
import com.tencent.qcload.playersdk.util.PlayerListener;
import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoDialog extends Dialog {

	public VideoDialog(Context context) {
		super(context);
	}

	public VideoDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Keeps state that outlives create(): the player, videos and mIndex are read later by the
	 * listeners and showAlert, and calling create() twice on one Builder adds a second entry to
	 * videos.
	 */
	public static class Builder {
		private Activity context;
		private VideoDialog alertDailog;
		private boolean isCancelable = true;
		private View contentView;
		private VideoRootFrame player;
		private String videoUrl;
		List<VideoInfo>  videos = new ArrayList<VideoInfo>();
		/**
		 * 1 means the mobile-network prompt has not been accepted; the second listener in
		 * showAlert raises it, and the first sets it back to 1.
		 */
		private int mIndex=1;

		public Builder(Activity context) {
			this.context = context;
		}

		public Builder setCancelable(boolean isCancelable) {
			this.isCancelable = isCancelable;
			return this;
		}

		/**
		 * 设置视频的地址
		 */
		public Builder setVideoUrl(String url) {
			this.videoUrl = url;
			return this;
		}

		/**
		 * The address is copied into the VideoInfo here, so setVideoUrl must be called before
		 * create(); a later setVideoUrl does not change it.
		 */
		public VideoDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final VideoDialog dialog = new VideoDialog(context,
					R.style.video_dialog_style);

			// Zero decor padding plus a MATCH_PARENT width and height make the window fill the
			// screen.
			Window win = dialog.getWindow();
			win.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = win.getAttributes();
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			win.setAttributes(lp);

			View layout = inflater.inflate(R.layout.video_dialog, null);
			player = (VideoRootFrame) layout.findViewById(R.id.player);
			
			ImageView btnClose = (ImageView)layout.findViewById(R.id.close_video);
			btnClose.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					player.release();
					dialog.dismiss();
				}
			});
			
			final ImageView mimgLoading = (ImageView) layout.findViewById(R.id.loading_progressbar);

			VideoInfo v1 = new VideoInfo();
			v1.type = VideoInfo.VideoType.MP4;
			v1.url = videoUrl;
			videos.add(v1);
			
			
			// States 1 to 3 restart the loading animation and 4 hides it. 5 hides it and, on a
			// mobile connection while mIndex is still 1, pauses and prompts. 6 releases the player
			// and closes the dialog. Other values are only logged.
			player.setListener(new PlayerListener() {
				
				@Override
				public void onStateChanged(int newState) {
					AppLog.d("onStateChanged = " + newState);
					switch(newState){
					case 1:
					case 2:
					case 3:
						 mimgLoading.setVisibility(View.VISIBLE);
						 mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
						 AnimationDrawable anim = (AnimationDrawable) mimgLoading.getBackground();
						 anim.start();
						break;
					case 4:
						// hide progress
						mimgLoading.setVisibility(View.GONE);
						break;
						
					case 5:
						mimgLoading.setVisibility(View.GONE);
						
						if(ConnectityUtils.isMobileConnected(context)){
							if(mIndex==1){
								player.pause();
								showAlert();
							}
						}
						break;
					case 6:
						player.release();
						dialog.dismiss();
						break;
					}
				}
				
				@Override
				public void onError(Exception e) {
					e.printStackTrace();
					AnimationDrawable animationDrawable = (AnimationDrawable) mimgLoading.getBackground();
		    		if(animationDrawable.isRunning()){
		    			animationDrawable.stop();
		    		}
		    		mimgLoading.setVisibility(View.GONE);
				}
			});

			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			// When not cancelable only setCancelable(false) is called; an Android Dialog that is
			// not cancelable also ignores touches outside.
			if (isCancelable) {
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
			} else {
				dialog.setCancelable(false);
			}
			
			dialog.setContentView(layout);
			// Fires however the dialog closes, including a back-key cancel, so the player is
			// released on each exit.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					player.release();
				}
			});
			player.setAnimationCacheEnabled(false);
			
			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				
				@Override
				public void onShow(DialogInterface dialog) {
					// Connection is checked once when the dialog shows. On Wi-Fi, play starts
					// after 500 ms. Otherwise, while mIndex is 1, the player is paused and the
					// prompt shown after the same delay.
					boolean flag = ConnectityUtils.isWifiConnected(context);
					AppLog.d("flag conn = " + flag);
					if(flag){
						//播放视频
						new Handler().postDelayed(new Runnable() {
						    public void run() {
						    	player.play(videos);
						    }
						}, 500);
						
					}else{
						if(mIndex==1){
							//不是wifi
							new Handler().postDelayed(new Runnable() {
								public void run() {
									player.pause();
									showAlert();
								}
							}, 500);
						}
					}
					
				}
			});
			alertDailog = dialog;
			return dialog;
		}
		
		/**
		 * 显示弹出框
		 */
		private void showAlert(){
			AlertDialogUtils.show(context, true,context.getString(R.string.netowrk_type), context.getString(R.string.paly_video_type), "\u53d6\u6d88",
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							player.release();
							alertDailog.dismiss();
							mIndex=1;
						}
					}, "\u7ee7\u7eed\u64ad\u653e", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mIndex++;
							dialog.dismiss();
							player.play(videos);
						}
					});
		}


	}

}
