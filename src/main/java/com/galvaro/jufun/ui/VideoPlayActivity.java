/*
 * Plays one MP4 URL, taken from the launching intent, in a landscape screen built on the player
 * SDK's VideoRootFrame. onCreate wires up the title menu, a state listener that drives a
 * frame-animated loading image, a full-screen toggle and a close button, and onResume then starts
 * playback. On a mobile data connection, playback waits behind a confirmation dialog, and the
 * mIndex counter records whether the user has already agreed, so the prompt is not repeated after
 * they continue. The close button, back, the dialog's cancel and state 6 each release the player
 * before the screen closes.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.tencent.qcload.playersdk.ui.PlayerActionInterface;
import com.tencent.qcload.playersdk.ui.TitleMenu;
import com.tencent.qcload.playersdk.ui.UiChangeInterface;
import com.tencent.qcload.playersdk.ui.VideoRootFrame;
import com.tencent.qcload.playersdk.util.PlayerListener;
import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity {
	
	private ImageView mImgVideoColse;
	
	private VideoRootFrame player;
	private String videoUrl;
	private final String TAG = "MainActivity";
	private ImageView mimgLoading;
	/**
	 * Holds the single VideoInfo built in onCreate; every play call in this class passes this same
	 * list.
	 */
	private List<VideoInfo> videos = new ArrayList<VideoInfo>();
	
	/**
	 * Stays 1 until the user picks continue in the mobile-data dialog, which makes it 2, and then
	 * neither onResume nor state 5 prompts again; cancel sets it back to 1.
	 */
	private int mIndex = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.activity_video_player);
		
		swipeBackFlag = false;
		mImgVideoColse = (ImageView) findViewById(R.id.close_video);
		// The key must match the one goToThisActivity writes; a missing extra leaves null here,
		// and that null is still stored as the VideoInfo url.
		videoUrl = getIntent().getStringExtra("intent_extra_url");
		player = (VideoRootFrame) findViewById(R.id.player);
		mimgLoading = (ImageView) findViewById(R.id.loading_progressbar);
		
		List<TitleMenu> videoTitleMenus = new ArrayList<TitleMenu>();
		//setting Menu
		TitleMenu icon1 = new TitleMenu();
		
		// Only the first menu entry gets an action; the other two are added with their default
		// fields.
		icon1.action = new PlayerActionInterface() {
			
			@Override
			public void action() {
				Toast.makeText(VideoPlayActivity.this, "share icon taped",
						Toast.LENGTH_SHORT).show();
			}
		};
		
		videoTitleMenus.add(icon1);
		
		TitleMenu icon2 = new TitleMenu();
		
		videoTitleMenus.add(icon2);
		
		TitleMenu icon3 = new TitleMenu();
		
		videoTitleMenus.add(icon3);
		player.setMenu(videoTitleMenus);
		
		VideoInfo v1 = new VideoInfo();
		
		v1.type = VideoInfo.VideoType.MP4;
		v1.url = videoUrl;
		videos.add(v1);
		
		player.setListener(new PlayerListener() {

			public void onStateChanged(int playerState) {
				Log.d(TAG, "player states:" + playerState);

				// States 1 to 3 show the loading image and start its frame animation, 4 and 5 hide
				// it, and 6 releases the player and closes the screen; any other value is only
				// logged.
				switch (playerState) {
				case 1:
					
					mimgLoading.setVisibility(View.VISIBLE);
					mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
					// getBackground returns the drawable set on the line above, so this cast
					// depends on loading_refresh_frame being an animation list.
					AnimationDrawable anim = (AnimationDrawable) mimgLoading.getBackground();
					anim.start();	
					
					break;
				case 2:
					mimgLoading.setVisibility(View.VISIBLE);
					mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
					AnimationDrawable anim1 = (AnimationDrawable) mimgLoading.getBackground();
					anim1.start();	
					break;
				case 3:
					mimgLoading.setVisibility(View.VISIBLE);
					mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
					AnimationDrawable anim2 = (AnimationDrawable) mimgLoading.getBackground();
					anim2.start();
					break;
				case 4:
					mimgLoading.setVisibility(android.view.View.GONE);
					break;
				case 5:
					mimgLoading.setVisibility(android.view.View.GONE);
					//在流量为2g3g的情况下，播放前提示
					if(ConnectityUtils.isMobileConnected(mContext)&&mIndex==1){
						// Pausing before showAlert keeps playback stopped while the dialog waits;
						// the continue button is what calls play again.
						player.pause();
						showAlert();
					}
					break;
				case 6:
					
					player.release();
					VideoPlayActivity.this.finish();
					break;
				}
			}

			@Override
			public void onError(Exception e) {
				e.printStackTrace();
				mimgLoading.setVisibility(android.view.View.GONE);
			}
		});

		player.setToggleFullScreenHandler(new UiChangeInterface() {

			@Override
			public void OnChange() {
				// The request is the opposite of the current mode: while full screen it asks for
				// portrait, otherwise for landscape.
				if (player.isFullScreen()) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换为竖屏
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换为横屏
				}
			}
		});

		mImgVideoColse.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				player.release();
				AppManager.getAppManager().finishActivity();
				
			}
		});
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	
		// Pairs with onResume, which either plays again or shows the prompt when the screen
		// returns.
		player.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, so this is where the first play call happens; for
		// example, on Wi-Fi play starts at once, while on mobile data with mIndex at 1 the dialog
		// comes first.
		if(ConnectityUtils.isMobileConnected(mContext)){
			if(mIndex==1){
				player.pause();
				showAlert();	
			}
			else
				player.play(videos);
		}
		else
			player.play(videos);
	}
	
	/**
	 * The cancel button closes the screen and releases the player; the continue button bumps
	 * mIndex and calls play with the same list.
	 */
	private void showAlert() {
		AlertDialogUtils.show(mActivity, true, mContext.getString(R.string.netowrk_type),
				mContext.getString(R.string.paly_video_type), "取消",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog, int which) {
						dialog.dismiss();
						AppManager.getAppManager().finishActivity();	
						player.release();	
						mIndex = 1;
					}
				}, "继续播放", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog, int which) {
						mIndex ++;
						dialog.dismiss();
						player.play(videos);
					}
				});
	}
	
	@Override
	public void onBackPressed() {
		/**
		 * 返回时先释放播放器，再关闭界面。
		 */
		player.release();
		AppManager.getAppManager().finishActivity();
	}
	
	/**
	 * Writes the URL under the key onCreate reads, then starts this screen from the caller's
	 * activity.
	 */
	public static void  goToThisActivity(Activity activity,String video){
		Intent intent = new Intent();
		intent.putExtra("intent_extra_url", video);
		intent.setClass(activity,VideoPlayActivity.class);
		activity.startActivity(intent);
	}
}
