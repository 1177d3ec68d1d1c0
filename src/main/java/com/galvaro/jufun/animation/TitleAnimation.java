/*
 * Keeps a list of text titles built from prop-show data and draws each on a Canvas as yellow text
 * with a black stroke until its lifetime runs out. addTitle, update, present and clearing each
 * lock titleList. stopAndClear only sets a flag, and the next present acts on it by emptying the
 * list.
 */
package com.galvaro.jufun.animation;

import android.graphics.Canvas;
import android.graphics.Color;

import com.galvaro.jufun.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class TitleAnimation implements AnimationInterface{
	List<Title> titleList;//标题列表
	private int titleFontSize;
	private volatile boolean stopAndClear;

	public TitleAnimation(){
		init();
	}
	
	private final void init() {
		titleList = new ArrayList<Title>();
	    titleFontSize = SystemUtils.dpToPx(12);
	}
	
	@Override
	public void present(Canvas canvas, float deltaTime) {
		if (stopAndClear) {
			processStopAndClear();
		}else{
			synchronized (titleList) {
				for(Title title : titleList){
					title.present(canvas, deltaTime);
				}
			}
		}
	}

	public final void addTitle(PropsShowData data,float x, float y){
		if(data != null){
			Title title = new Title(data, x, y);
			synchronized (titleList) {
				titleList.add(title);
			}
		}
	}

	@Override
	public void update(float delatTime) {
		synchronized (titleList) {
			// Iterates from the end so removing an expired title does not skip the next one.
			for(int i= titleList.size() -1;i >= 0;i--){
				Title title = titleList.get(i);
				title.update(delatTime);
				if(title.dead){
					titleList.remove(i);
				}
			}
		}
	}
	
	public final void stopAndClear() {
		stopAndClear = true;
	}

	private final void processStopAndClear() {
		if (stopAndClear) {
			clearDrawingAnimation();
			stopAndClear = false;
		}
	}
	
	@Override
	public void clearDrawingAnimation() {
		synchronized (titleList) {
			titleList.clear();
		}
	}

	private class Title{
		float x;
		float y;
		float duration;
		float maxDuration;
		boolean dead;
		String title;
		public Title(PropsShowData propsShowData, float x, float y){
			this.x = x;
			this.y = y;
			// The text is the sender nick followed directly by the message, with no separator.
			this.title = propsShowData.getFromUserNick() + propsShowData.getPropsMessage();
			duration = 0;
			maxDuration = propsShowData.delay;
			// A zero or negative delay falls back to 12. The lifetime is compared against the sum
			// of the deltaTime values passed to update.
			if(maxDuration <= 0){
				maxDuration = 12;
			}
		}
		private void update(float delatTime) {
			if(!dead){
				duration += delatTime;
				if(duration > maxDuration){
					dead = true;
				}
			}
		}
		private void present(Canvas canvas, float deltaTime) {
			if(!dead){
		    	SystemUtils.drawStrokedText(title, canvas, null, x, y, titleFontSize, Color.YELLOW, Color.BLACK, 1);
			}
		}
	}
}
