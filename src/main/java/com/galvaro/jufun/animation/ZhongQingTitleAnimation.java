/*
 * Draws a gift notification banner onto a Canvas that slides in from the right edge, fades in,
 * counts five seconds, then runs a second counting phase and notifies a listener.
 * makeZhongQingTitle calls init to reset the shared per-show fields and starts the gift sound on a
 * pool thread. The host then calls update(deltaTime) and present(canvas, deltaTime) each frame.
 * update moves the state IDLE → ENTER → SHOW → SHOW_COUNT_TIME → IDLE and sets positions, alphas
 * and strings, which present reads to draw. stopAndClear only sets a flag, and the next present
 * call acts on it.
 */
package com.galvaro.jufun.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.SoundEntity;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;

/**
 * 发出至尊礼物的通知
 */
public class ZhongQingTitleAnimation implements AnimationInterface {
	private static final int STATE_IDLE = 0;
	private static final int STATE_ENTER = 1;
	private static final int STATE_SHOW = 2;
	private static final int STATE_SHOW_COUNT_TIME = 3;
	
	/**
	 * Number of one-second ticks in each counting phase, and the required length of giftCount and
	 * countTime, which are indexed by showSecond - 1.
	 */
	private static final int MAX_SECOND = 5;
	int state = STATE_IDLE;
	float totalStateTime = 0;//总的状态时间
	float centerX = 0;//中心的X坐标
	/**
	 * The vertical center stays at one third of the screen height; only centerX moves, and init
	 * sets its start.
	 */
	float centerY = SystemUtils.getScreenHeightPx() / 3;//中心的Y坐标
	float centerXSpeed = 0;//移动的速度
	float stateTime = 0;
	
	/**
	 * The countdown anchor is the horizontal middle of the screen, 100dp above the vertical
	 * middle.
	 */
	float countTimeX = SystemUtils.getScreenWidthPx() / 2;
	float countTimeY = SystemUtils.getScreenHeightPx() / 2 - SystemUtils.dpToPx(100);
	
	/*******背景图片信息********/
	Bitmap bgBitmap;//背景图片资源
	Bitmap smallBgBitmap;//左下角小背景图片
	Bitmap[] countTime;//倒计时
	AnimationSprite countSprite;//动画资源
	/********标题信息*********/
	String title = "送给主播一个爱的手记，正在全765其乐屋通告...";
	/**
	 * Keeps the default text, because init overwrites title with a prefixed and truncated copy on
	 * every show.
	 */
	private final String titleTemplate = title;
	/**
	 * Runs 1..MAX_SECOND within each counting phase.
	 */
	int showSecond = 1;//现在是倒计数第几秒
	long showTime;
	int maxPeople = 80000;//受益的最多的大米
	int peopleNum = 0;//可以获得的大米
	
	Bitmap[] giftCount;//礼物个数
	
	float drawAlpha;//透明度
	
	/**
	 * The gift count badge pulses: both values are reset to 1.5 and 1.0 on each one-second tick,
	 * then decay in update.
	 */
	float secondScale;
	float secondAlpha;
	Paint drawPaint = new Paint();
	TextPaint titlePaint = new TextPaint();
	/**
	 * Gradients are built lazily on the first present from the positions at that time, then reused
	 * for later frames and shows.
	 */
	LinearGradient titleShader;
	TextPaint subtitlePaint;
	LinearGradient subtitleShader;
	Paint secondPaint = new Paint();
	Paint countPaint;
	
	TextPaint peoplePaint;
	LinearGradient peopleShader;
	
	Typeface typeface;
	
	/*******副标题信息*******/
	String subtitleFormat;//格式
	String subtitle;
	
	/***大米信息****/
	String peopleNumStrFormat;//格式
	String peopleNumStr;
	
	/************动画完成回调****************/
	private AnimationEndListener animationEndListener;
	
	/*************等待清除动画********/
	private boolean stopAndClear;
	
	/**
	 * Paints are configured once here. The two format strings are loaded from resources and
	 * pre-formatted with 1, so present has text before the first update.
	 */
	public ZhongQingTitleAnimation() {
		state = STATE_IDLE;
		typeface = Typeface.create(Typeface.DEFAULT,
				Typeface.ITALIC);
		titlePaint.setTypeface(typeface);
		titlePaint.setAntiAlias(true);
		titlePaint.setTextAlign(Align.CENTER);
		countPaint = new Paint();
		subtitlePaint = new TextPaint();
		subtitlePaint.setTypeface(typeface);
		subtitlePaint.setAntiAlias(true);
		subtitlePaint.setTextAlign(Align.CENTER);
		subtitleFormat = KratosApplication.getAppContext().getString(R.string.king_gift_subtitle);
		subtitle = String.format(subtitleFormat, 1);
		
		peoplePaint = new TextPaint();
		peoplePaint.setAntiAlias(true);
		peoplePaint.setTypeface(typeface);
		peoplePaint.setTextAlign(Align.CENTER);
		peopleNumStrFormat = KratosApplication.getAppContext().getString(R.string.king_gift_num_people);
		peopleNumStr = String.format(peopleNumStrFormat, 1);
		
		titlePaint.setTextSize(SystemUtils.dpToPx(12));
		subtitlePaint.setTextSize(SystemUtils.dpToPx(24));
		peoplePaint.setTextSize(SystemUtils.dpToPx(9));
	}

	/**
	 * 初始化礼物动画信息
	 */
	private final void init(final PropsShowData propsShow) {
		// Resets every per-show field so one instance can be reused for successive gifts; the
		// bitmaps are decoded only on the first call and kept.
		state = STATE_ENTER;
		// The banner center starts on the right screen edge, so only its left half is visible at
		// first.
		centerX = SystemUtils.getScreenWidthPx();
		drawAlpha = 0;
		totalStateTime = 0;
		showSecond = 1;
		maxPeople = propsShow.circularCount;
		peopleNum = 0;
		if (propsShow.prompt != null) {
			this.title = propsShow.prompt;
		} else {
			// Without a prompt, the sender's nick is prefixed to the default title.
			this.title = propsShow.getFromUserNick() + titleTemplate;
		}
		stateTime = 0;
		subtitle = String.format(subtitleFormat, 1);
		peopleNumStr = String.format(peopleNumStrFormat, 1);
		
		Resources res = KratosApplication.getAppContext().getResources();
		if (bgBitmap == null) {
			bgBitmap = BitmapFactory.decodeResource(res, R.drawable.king_gift_bg);
			smallBgBitmap = BitmapFactory.decodeResource(res, R.drawable.king_gift_s_bg);
		}
		
		if (giftCount == null) {
			giftCount = new Bitmap[MAX_SECOND];
			// Order is reversed: showSecond 1 maps to index 0, the "5" image, and showSecond 5
			// maps to the "1" image.
			giftCount[0] = BitmapFactory.decodeResource(res, R.drawable.king_gift_5);
			giftCount[1] = BitmapFactory.decodeResource(res, R.drawable.king_gift_4);
			giftCount[2] = BitmapFactory.decodeResource(res, R.drawable.king_gift_3);
			giftCount[3] = BitmapFactory.decodeResource(res, R.drawable.king_gift_2);
			giftCount[4] = BitmapFactory.decodeResource(res, R.drawable.king_gift_1);
		}
		
		if (countTime == null) {
		}

		// Ellipsizes the title at its end to the background bitmap's width, so bgBitmap must
		// already be decoded above.
		title = (String) TextUtils.ellipsize(title, titlePaint, bgBitmap.getWidth(), TextUtils.TruncateAt.END);
		if (countSprite == null) {
		}
	}

	@Override
	public void present(Canvas canvas, float deltaTime) {
		// A pending stop request wins over drawing: the state goes idle, the flag is consumed, and
		// nothing is drawn this frame.
		if (stopAndClear) {
			state = STATE_IDLE;
			processStopAndClear();
			return;
		}
		
		if (state == STATE_IDLE) {
			return;
		}
		
		// In the final phase only the countdown is drawn; the banner is no longer shown.
		if (state == STATE_SHOW_COUNT_TIME) {
			presentCountTime(canvas, deltaTime);
			return;
		}
		
		if (bgBitmap == null) {
			return;
		}

		/**
		 * 计算出图片的X , Y坐标
		 */
		float poinX = 0;
		float poinY = 0;
		// The banner is centered on (centerX, centerY), and the title baseline sits 5dp above that
		// center.
		canvas.drawBitmap(bgBitmap, centerX - bgBitmap.getWidth() / 2,
				centerY - bgBitmap.getHeight() / 2, drawPaint);
		poinX = centerX;
		poinY = centerY - SystemUtils.dpToPx(5);
		if (titleShader == null) {
			Paint.FontMetrics fm = titlePaint.getFontMetrics();
			// Line height is descent minus ascent, rounded up. The gradient runs from one line
			// above the baseline down to the baseline.
			float fontSize = (float) Math.ceil(fm.descent - fm.ascent);
			titleShader = new LinearGradient(poinX,
					poinY - fontSize, poinX, poinY, -7438, -46928,
					TileMode.CLAMP);
		}

		drawStrokeContent(canvas, titlePaint, title, poinX, poinY, -46928,
				titleShader, drawAlpha);

		Paint.FontMetrics fm = subtitlePaint.getFontMetrics();
		float fontSize = (float) Math.ceil(fm.descent - fm.ascent);
		// The subtitle baseline sits one subtitle line height below the title baseline.
		poinY += fontSize;
		if (subtitleShader == null) {
			subtitleShader = new LinearGradient(poinX,
					poinY - fontSize, poinX, poinY, -7438, -46928,
					TileMode.CLAMP);
		}

		drawStrokeContent(canvas, subtitlePaint, subtitle, poinX, poinY,
				-46928, subtitleShader, drawAlpha);

		// The badge is placed in the banner's top-right corner and scaled about its own center.
		// showSecond is clamped to MAX_SECOND before it becomes a 0-based index.
		if (giftCount != null && giftCount.length == MAX_SECOND) {
			int index = showSecond;
			if (index > MAX_SECOND) {
				index = MAX_SECOND;
			}

			index = index - 1;
			Bitmap bitmap = giftCount[index];
			if (bitmap != null) {
				poinX = centerX + bgBitmap.getWidth() / 2 - bitmap.getWidth();
				poinY = centerY - bgBitmap.getHeight() / 2;
				canvas.save();
				canvas.scale(secondScale, secondScale,
						poinX + bitmap.getWidth() / 2, poinY
								+ bitmap.getHeight() / 2);
				canvas.drawBitmap(bitmap, poinX, poinY, secondPaint);
				canvas.restore();
			}
		}
		
		if (smallBgBitmap != null) {
			// Right-aligned with the banner and vertically centered on the banner's bottom edge.
			poinX = centerX + bgBitmap.getWidth() / 2 - smallBgBitmap.getWidth();
			poinY = centerY + bgBitmap.getHeight() / 2 - smallBgBitmap.getHeight() / 2;
			canvas.drawBitmap(smallBgBitmap, poinX, poinY, drawPaint);

			fm = peoplePaint.getFontMetrics();
			fontSize = (float) Math.ceil(fm.descent - fm.ascent);
			poinX = poinX + smallBgBitmap.getWidth() / 2;
			// Adding a third of the line height to the box center lowers the baseline, so the
			// glyphs sit about centered in the small box.
			poinY = smallBgBitmap.getHeight() / 2 + poinY + fontSize / 3 /**下垂线*/;
			if (peopleShader == null) {
				peopleShader = new LinearGradient(poinX, poinY
						- fontSize, poinX, poinY,
						-7333788,
						-7333788,
						TileMode.CLAMP);
			}

			drawStrokeContent(canvas, peoplePaint, peopleNumStr, poinX, poinY,
					-7333788, peopleShader, drawAlpha);
		}
	}
	
	/**
	 * 展示倒计时的内容
	 */
	private final void presentCountTime(Canvas canvas, float deltaTime) {
		// Draws only when countTime holds exactly MAX_SECOND bitmaps, the current one exists and
		// countSprite is set.
		if (countTime == null) {
			return;
		}
		
		if (countTime.length != MAX_SECOND) {
			return;
		}
		
		int index = showSecond;
		if (index > MAX_SECOND) {
			index = MAX_SECOND;
		}

		index = index - 1;
		Bitmap bitmap = countTime[index];
		if (bitmap == null) {
			return;
		}
		
		if (countSprite == null) {
			return;
		}
		
		// The sprite loops on stateTime and is drawn at 1.8x about the anchor, under the unscaled
		// digit bitmap.
		Bitmap bg = countSprite.getFrame(stateTime, true);
		if (bg != null) {
			canvas.save();
			float scale = 1.8f;
			canvas.scale(scale, scale, countTimeX, countTimeY);
			canvas.drawBitmap(bg, countTimeX - bg.getWidth() / 2, countTimeY - bg.getHeight() / 2, countPaint);
			canvas.restore();
		}
		
		canvas.drawBitmap(bitmap, countTimeX - bitmap.getWidth() / 2, countTimeY - bitmap.getHeight() / 2, countPaint);
	}

	@Override
	public void update(float delatTime) {
		if (state == STATE_IDLE) {
			return;
		}
		
		totalStateTime += delatTime;
		stateTime += delatTime;
		if (state == STATE_ENTER) {//进入
			// The speed is half the screen width per unit of deltaTime. The distance from the edge
			// to the middle is also half the width, so the entry takes one unit, one second if
			// deltaTime is in seconds.
			float speed = SystemUtils.getScreenWidthPx() / 2;
			centerXSpeed = speed;
			centerX -= speed * delatTime;
			/**
			 * 移动到屏幕中央
			 */
			float centerXOnScreen = SystemUtils.getScreenWidthPx() / 2;
			if (centerX <= centerXOnScreen) {
				centerX = centerXOnScreen;
				state = STATE_SHOW;
				stateTime = 0;
				showTime = System.nanoTime();
			}
			
			// Fades in with the slide. For a width of 1080: centerX 1080 gives 2 - 2 = 0, 810
			// gives 0.5, and 540 gives 1.
			drawAlpha = 2 - (centerX / centerXOnScreen);
			int alpha = (int) (drawAlpha * 255);
			drawPaint.setAlpha(alpha);
			titlePaint.setAlpha(alpha);
			subtitlePaint.setAlpha(alpha);
			peoplePaint.setAlpha(alpha);
			
			secondPaint.setAlpha(alpha);
		} else if (state == STATE_SHOW) {//显示剩余秒数
			/*********************倒计数******************************/
			float totalTime = (System.nanoTime() - showTime) / 1000000000f;
			if (totalTime >= 1.0f) {
				showTime = System.nanoTime();
				showSecond += 1;
				if (showSecond > MAX_SECOND) {
					state = STATE_SHOW_COUNT_TIME;
					stateTime = 0;
					showTime = System.nanoTime();
					showSecond = 1;
				}
				
				secondAlpha = 1.0f;
				secondScale = 1.5f;
			}

			/*************缩放处理*******************************/
			float scaleSpeed = 1.0f / 0.6f;
			secondScale -= scaleSpeed * delatTime;
			if (secondScale < 1.0f) {
				secondScale = 1.0f;
			}
			
			/************透明度处理***********************************/
			float alphaSpeed = 1.0f / 0.7f;
			if (secondScale == 1.0f) {
				secondAlpha -= alphaSpeed * delatTime;
				if (secondAlpha < 0.0f) {
					secondAlpha = 0.0f;
				}
			}
			
			int alpha = (int) (secondAlpha * 255);
			secondPaint.setAlpha(alpha);
			// Shows the seconds left: showSecond 1 displays 5, and showSecond 5 displays 1.
			subtitle = String.format(subtitleFormat, MAX_SECOND - showSecond + 1);
			
			/**********大米算法*****************************/
			float numD = maxPeople / 5.0f;
			int num = (int) (numD * delatTime);
			if (num <= 0) {
				num = 1;
			}
			
			peopleNum += num;
			if (peopleNum > maxPeople) {
				peopleNum = maxPeople;
			}
			
			peopleNumStr = String.format(peopleNumStrFormat, peopleNum);
		} else if (state == STATE_SHOW_COUNT_TIME) {
			/*********************倒计数******************************/
			float totalTime = (System.nanoTime() - showTime) / 1000000000f;
			if (totalTime >= 1.0f) {
				showTime = System.nanoTime();
				showSecond += 1;
				if (showSecond > MAX_SECOND) {
					showSecond = MAX_SECOND;
					state = STATE_IDLE;
					timeEnd();
				}
			}
		}
	}

	/**
	 * 清除动画
	 */
	@Override
	public void clearDrawingAnimation() {

	}

	/**
	 * 生成礼物动画显示
	 */
	public void makeZhongQingTitle(final PropsShowData propsShow,
			final AnimationEndListener animationEndListener) {
		// init runs on the calling thread. The sound lookup and playback run on a ThreadPool
		// thread, with looping set before play.
		init(propsShow);
	    ThreadPool.execute(() -> {
            SoundEntity musicEntity = ProcessGiftUtils.getInstance().processMusic(
                    propsShow.getAudio(),
                    propsShow.type);
            MediaPlayHelper.getInstance().setLooper();// 设置礼物播放单曲循环
            MediaPlayHelper.getInstance().play(musicEntity);
        });
		this.animationEndListener = animationEndListener;
	}

	/**
	 * 动画结束
	 */
	private final void timeEnd() {
		if (animationEndListener != null) {
			animationEndListener.onAnimEnd();
		}
	}

	/** 
	 * 要画空心轮廓,就要画两次: 先把paint的画笔style设置成空心模式, 去掉shader,
	 * 画笔颜色设置成轮廓颜色, 画一次文字;
	 * 再将paint的画笔style设置回填充模式, 设置填充的shader, 画第二次文字.
	 *
	 * @param mG   画布
	 * @param paint 
	 * @param str  字符串
	 * @param mx   中心x坐标
	 * @param my   中心Y坐标
	 * @param strokeColor 描边的颜色
	 * @param contentShader  填充的颜色
	 * @param alpha  透明度
	 */  
	private static final void drawStrokeContent(Canvas mG, Paint paint, String str, float mx, float my, int strokeColor, Shader contentShader, float alpha) {  
		// Stroke pass: the shader is removed so strokeColor shows. Alpha is applied after setColor
		// because setColor also sets the paint's alpha.
		paint.setStyle(Style.STROKE);  
		paint.setStrokeWidth(2);  
		paint.setShader(null);  
		paint.setColor(strokeColor);  
		paint.setAlpha((int)(alpha * 255));
		mG.drawText(str, mx, my, paint);  
		// Fill pass: the shader supplies the colors and the alpha is applied again. The paint is
		// left in FILL style.
		paint.setStyle(Style.FILL);  
		paint.setShader(contentShader);  
		paint.setAlpha((int)(alpha * 255));
		mG.drawText(str, mx, my, paint);  
	}  
	
	/**
	 * Chooses a frame as stateTime / frameTime. With flip it wraps by modulo, otherwise it holds
	 * the last frame. For example, frameTime 0.1 and stateTime 0.35 give frame 3; with 3 frames
	 * and flip, that wraps to 0.
	 */
	private static class AnimationSprite {
		Bitmap[] frames;
		float frameTime;
		
		public AnimationSprite(Bitmap[] frames, float frameTime) {
			super();
			this.frames = frames;
			this.frameTime = frameTime;
		}



		public Bitmap getFrame(float stateTime, boolean flip) {
			int frame = (int) (stateTime / frameTime);
			if (flip) {
				frame %= frames.length;
			} else {
				frame = Math.min(frame, frames.length - 1);
			}
			
			return frames[frame];
		}
	}
	
	/**
	 * 停止并清除
	 */
	public void stopAndClear() {
		// Only records the request; the reset happens inside the next present call.
		stopAndClear = true;
	}
	
	/**
	 * Calls clearDrawingAnimation, then clears the flag, so the request is handled once.
	 */
	private final void processStopAndClear() {
		if (stopAndClear) {
			clearDrawingAnimation();
			stopAndClear = false;
		}
	}
}
