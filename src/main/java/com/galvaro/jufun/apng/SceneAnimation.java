/*
 * Plays a frame list on an ImageView by posting a self-rescheduling runnable to that view.
 * addFrame must supply the list before start; each run shows the current frame and posts the next
 * one. stop cancels pending posts and drops both the view and the list.
 */
package com.galvaro.jufun.apng;

import android.widget.ImageView;

import java.util.List;

public class SceneAnimation {

    private ImageView mImageView;
    private boolean isStart;
    private int pFrameNo = 0;
    private final Runnable runnable;

    private List<AnimationFrame> frameList;

    public SceneAnimation(ImageView pImageView){
        mImageView = pImageView;
        runnable = () -> showNextFrame();
    }

    final void showNextFrame() {
        if(isStart){
            mImageView.setImageDrawable(frameList.get(pFrameNo).frame);
            if(pFrameNo >= frameList.size() - 1){
                pFrameNo = 0;
                playConstant();
            }else {
                pFrameNo++;
                playConstant();
            }
        }
    }

    public void addFrame(List<AnimationFrame> frames){
        frameList = frames;
    }

    public void start(){
        isStart = true;
        pFrameNo = 0;
        playConstant();
    }

    public void stop(){
        isStart = false;
        pFrameNo = 0;
        if(mImageView != null) {
            mImageView.clearAnimation();
            mImageView.removeCallbacks(runnable);
            mImageView = null;
            frameList = null;
        }
    }

    /**
     * The delay is the duration of the frame about to be shown, except 500 ms before the last
     * frame. With three 100 ms frames the waits are 100, 100, 500, then 100 again after wrapping.
     */
    private void playConstant(){
        if(mImageView != null && runnable != null && frameList != null){
            mImageView.postDelayed(runnable, (pFrameNo == frameList.size() -1) ? 500: frameList.get(pFrameNo).duration);
        }
    }
}
