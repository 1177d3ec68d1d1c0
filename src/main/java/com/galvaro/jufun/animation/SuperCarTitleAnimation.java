/*
 * Plays a timed title banner. A light ribbon fades in, then a two-line title slides in from
 * opposite sides, pulses with a scaled glow, holds, and fades out under a second, dimmer light.
 * update moves a state machine forward by deltaTime seconds, and present draws what the current
 * state calls for, so both run each frame on the same instance. The public makeSuperCarTitle
 * restarts the sequence and may queue an experience-multiplier badge. stopAndClear only sets a
 * volatile flag, and the reset happens at the start of the next present.
 */
package com.galvaro.jufun.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.explore.ExpProgressEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SuperCarTitleAnimation implements AnimationInterface{
	private static final int STATE_LIGHT_FIRST_IN = 0;//光芒第一次出现
	private static final int STATE_TITLE_IN = 1;//标题第一次展出
	private static final int STATE_TITLE_SCALE_SHADOW = 2;//标题缩放和特效
	private static final int STATE_TITLE_DISPLAY = 3;//标题显示状态，保持一段时间
	private static final int STATE_LIGHT_SECOND_IN = 4;//第二次波光
	private static final int STATE_TITLE_OUT = 5;//标题结束特效
	private static final int STATE_END = 6;//结束状态
	
	/**
	 * At 1/0.6 per second the light goes from 0 to 1 in 0.6 s, from 1 to 0 in 0.6 s, and from 0 to
	 * 0.5 in 0.3 s.
	 */
	private static final float LIGHT_TIME = 0.6f;
	private static final float LIGHT_ALPHA_SPEED = 1.0f / LIGHT_TIME; //在光芒状态下，丝带成逐渐显示
	private static final float TITLE_TIME = 0.8f;
	private static final float TITLE_ALPHA_SPEED = 1.0f / TITLE_TIME;  //标题逐渐清晰地显示
	private static final float TITLE_SCALE_SHADOW_TIME = 1.0f;  //标题发光和缩放时间
	/**
	 * Scale climbs from 1 to 1.3 in 1 s, while the glow alpha rises to 0.25 in 0.5 s and falls
	 * back to 0 in the next 0.5 s, making one pulse.
	 */
	private static final float TITLE_SCALE_SHADOW_SCALE_SPEED = 0.3f / TITLE_SCALE_SHADOW_TIME;  //标题发光和缩放速度
	private static final float TITLE_SCALE_SHADOW_ALPHA_SPEED = 0.5f / TITLE_SCALE_SHADOW_TIME;  //标题发光和缩放mAlpha变化

	/**
	 * Static and not final: the three-argument makeSuperCarTitle overwrites it, and the new hold
	 * time then applies to every instance and every later title.
	 */
	private static float TITLE_DISPLAY_TIME = 6f;  //标题的展出时间
	private static final float TITLE_MAX_TRSLATION_OFFSET = SystemUtils.dpToPx(600.0f);  //标题的位移
	/**
	 * The title crosses its whole offset in TITLE_TIME, so the slide and the fade-in both finish
	 * after 0.8 s.
	 */
	private static final float TITLE_TRANLATE_SPEED = TITLE_MAX_TRSLATION_OFFSET / TITLE_TIME;  //标题的位移速度
	
	float centerX;  //屏幕中心点X坐标
	float centerY;  //屏幕中心点Y坐标
	
	Bitmap lightBitmap;  //丝带的图片
	Bitmap nameBgBitmap;  //大标题背景图片
	Bitmap contentBgBitmap;  //副标题背景图片
	Paint lightPaint;  //丝带画笔
	float lightAlpha;  //丝带透明度
	
	Paint titlePaint;  //文字绘制画笔
	Typeface nameTypeface;  //大标题字体
	Typeface contentTypeface;  //副标题字体
	String titleName = "....";	//大标题
	String titleContent = ".....";	//副标题
	/**
	 * Added to the main line's x and subtracted from the subtitle's, so the two lines start on
	 * opposite sides and meet at the centre when it reaches 0.
	 */
	float titleOffsetX = TITLE_MAX_TRSLATION_OFFSET;  //标题位移微调
	float titleAlpha;  //标题透明度
	float titleTextHeight;  //文字绘制高度
	int titleTextSize = SystemUtils.dpToPx(32.0f);  //标题文字大小
	int state;  //当前状态
	float stateTime;  //在当前状态的停留时间
	/**
	 * 2 during the scale-and-glow state, which adds a second, scaled layer; 1 otherwise.
	 */
	int titleDrawRepeat;  //标题绘制次数
	BitmapShader titleShander;  //渲染效果
	LinearGradient titleNameShader;  //大标题渐变效果
	float titleRepeatScale;  //标题重绘的缩放效果
	float titleRepeatAlpha;  //标题重绘透明度
	int titleRepeatAlphaMirror = 1;  //透明度变化方向
	
	int shadowColor = 0x22000000;  //标题阴影颜色
	
	
	private List<Exptime> exptimeList;
	
	public SuperCarTitleAnimation(){

		init();
	}
	
	private final void init() {
		int width = SystemUtils.getScreenWidthPx();
		int height = SystemUtils.getScreenHeightPx();
		// Title and light are centred horizontally and a quarter of the way down the screen.
		centerX = width / 2;
		centerY = height / 4;
		
		//绘制丝带
		lightPaint = new Paint();
		
		//绘制标题
		titlePaint = new Paint();
		titlePaint.setAntiAlias(true);
		titlePaint.setTextSize(titleTextSize);
		titlePaint.setTextAlign(Paint.Align.CENTER);
		titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
		Paint.FontMetrics fm = titlePaint.getFontMetrics();
		// The full line height serves as the gap between the two lines and sets the texture size.
		titleTextHeight = fm.bottom - fm.top;
		Resources resources = KratosApplication.getAppContext().getResources();
		Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.car_title_text_bg);
		
		//标题渐变效果
		float toHeight = titleTextHeight + SystemUtils.dpToPx(12.0f);
		// Scales the texture to the line height plus 12 dp, keeping its aspect ratio: an 80 px
		// line at 3x density gives 116 px, so a 58 px tall bitmap doubles.
		float scale = toHeight / bitmap.getHeight();
		bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth()*scale), (int)toHeight, false);
		titleShander = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		
		
		titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		titlePaint.setStrokeWidth(2);
		
		//绘制图片资源
		lightBitmap = BitmapFactory.decodeResource(resources, R.drawable.car_title_light);
		nameBgBitmap = BitmapFactory.decodeResource(resources, R.drawable.car_title_name_bg);
		contentBgBitmap = BitmapFactory.decodeResource(resources, R.drawable.car_title_content_bg);
		
		//绘制文字字体
		nameTypeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
		contentTypeface = FontsUtils.getSuperCarTitleTypeface();
		
		//经验数据
		exptimeList = new ArrayList<>();
		
		// Starts idle, so nothing draws until a title is made.
		setState(STATE_END);
	}

	/**
	 * 设置超级跑车的title
	 */
	private final void makeSuperCarTitle(String titleName, String titleContent) {
		this.titleName = titleName;
		this.titleContent = titleContent;
		setState(STATE_LIGHT_FIRST_IN);
	}

	private boolean isFireCar;
	/**
	 * 设置火箭跑车
	 * @param animation_time 动画时间
	 */
	private final void makeSuperCarTitle(String titleName, String titleContent, float animation_time) {
		isFireCar = true;
		// Also switches the subtitle font; a later call with two arguments keeps both this font
		// and this hold time.
		SuperCarTitleAnimation.TITLE_DISPLAY_TIME = animation_time;
		contentTypeface = FontsUtils.getFireCatTypeface();
		makeSuperCarTitle(titleName, titleContent);
	}

	public final void makeSuperCarTitle(PropsShowData data, String titleContent,float animation_time) {
		// A zero or negative time keeps the current hold time and font.
		if(animation_time <= 0){
			makeSuperCarTitle(data.getFromUserNick(),titleContent);
		}else{
			makeSuperCarTitle(data.getFromUserNick(),titleContent,animation_time);
		}
		//exptimes
		if (data.exptimes > 0) {
			Exptime exptime = new Exptime(data);
			exptimeList.add(exptime);
			EventBus.getDefault().post(new ExpProgressEvent(data.exptimes - 1, data.count, 0));
		}
	}
	
	private final void setState(int state) {
		this.state = state;
		// Every transition resets the state clock, but only the first state rewinds the title,
		// glow and light values, so a new title starts cleanly wherever the old one stopped.
		stateTime = 0f;
		if (state == STATE_LIGHT_FIRST_IN) {
			titleOffsetX = TITLE_MAX_TRSLATION_OFFSET;
			titleAlpha = 0f;
			titleDrawRepeat = 1;
			titleRepeatScale = 1f;
			titleRepeatAlpha = 0f;
			titleRepeatAlphaMirror = 1;
			lightAlpha = 0f;
		}
	}
	
	/**
	 * Set from any thread by stopAndClear and read in present, so the reset runs on the drawing
	 * thread.
	 */
	private volatile boolean stopAndClear;
	/**
	 * 停止渲染并清空渲染过程
	 */
	public final void stopAndClear() {
		stopAndClear = true;
	}
	
	/**
	 * 停止渲染并清空渲染过程
	 */
	private final void processStopAndClear() {
		if (stopAndClear) {
			clearDrawingAnimation();
			stopAndClear = false;
		}
	};

	@Override
	public final void clearDrawingAnimation() {
		exptimeList.clear();
		setState(STATE_END);
	}

	@Override
	public final void update(float deltaTime) {
		if (state == STATE_END) {
			return;
		}
		
		stateTime += deltaTime;
		if (state == STATE_LIGHT_FIRST_IN) {
			//光芒出现态
			lightAlpha += LIGHT_ALPHA_SPEED * deltaTime;
			if (lightAlpha >= 1f) {
				lightAlpha = 1f;
				setState(STATE_TITLE_IN);
			}
		} else if (state == STATE_TITLE_IN) {
			//光芒消失
			lightAlpha -= LIGHT_ALPHA_SPEED * deltaTime;
			if (lightAlpha < 0) {
				lightAlpha = 0;
			}
			
			//光芒消失时标题缓慢显示
			titleAlpha += TITLE_ALPHA_SPEED * deltaTime;
			if (titleAlpha >= 1f) {
				titleAlpha = 1f;
			}
			
			//标题从右到左位移进场
			titleOffsetX -= TITLE_TRANLATE_SPEED * deltaTime;
			// The fade-in has also finished here, since both take 0.8 s; the second draw layer is
			// switched on for the glow state.
			if (titleOffsetX <= 0) {
				titleOffsetX = 0;
				titleDrawRepeat = 2;
				setState(STATE_TITLE_SCALE_SHADOW);
			}
		} else if (state == STATE_TITLE_SCALE_SHADOW) {
			//标题缩放并且光晕效果渐现消失
			titleRepeatScale += TITLE_SCALE_SHADOW_SCALE_SPEED * deltaTime;
			// Only the scale ends this state; the glow step below still runs this frame, but that
			// layer is no longer drawn.
			if (titleRepeatScale >= 1.3f) {
				titleRepeatScale = 1.3f;
				titleDrawRepeat = 1;
				setState(STATE_TITLE_DISPLAY);
			}
			
			titleRepeatAlpha += TITLE_SCALE_SHADOW_ALPHA_SPEED * deltaTime * titleRepeatAlphaMirror;
			if (titleRepeatAlpha >= 0.25f) {
				titleRepeatAlpha = 0.25f;
				titleRepeatAlphaMirror = -1;
			}
			if (titleRepeatAlpha < 0) {
				titleRepeatAlpha = 0;
				titleRepeatAlphaMirror = 1;
			}
		} else if (state == STATE_TITLE_DISPLAY) {
			//标题显示一段时间
			if (stateTime >= TITLE_DISPLAY_TIME) {
				// stateTime counts from entering this state, because setState resets it, so the
				// title holds for the full display time after the glow.
				setState(STATE_LIGHT_SECOND_IN);
			}
		} else if (state == STATE_LIGHT_SECOND_IN) {
			lightAlpha += LIGHT_ALPHA_SPEED * deltaTime;
			// The light starts from 0, having faded out during the 0.8 s title entry, and stops at
			// half strength.
			if (lightAlpha >= 0.5f) {
				lightAlpha = 0.5f;
				setState(STATE_TITLE_OUT);
			}
		} else if (state == STATE_TITLE_OUT) {
			titleAlpha -= TITLE_ALPHA_SPEED * deltaTime;
			if (titleAlpha <= 0) {
				titleAlpha = 0;
				// The title's 0.8 s fade ends the sequence; by then the light has gone from 0.5 to
				// 0.
				setState(STATE_END);
			}
			lightAlpha -= LIGHT_ALPHA_SPEED * deltaTime;
			if (lightAlpha <= 0) {
				lightAlpha = 0;
			}
		}
	}

	@Override
	public final void present(Canvas canvas, float deltaTime) {
		// A pending stop uses up this frame: nothing is drawn and the state is reset.
		if (stopAndClear) {
			processStopAndClear();
			return;
		}
		
		// Once idle, queued badges are not drawn either.
		if (state == STATE_END) {
			return;
		}
		
		if (state == STATE_LIGHT_FIRST_IN) {
			presentLight(canvas, deltaTime);
		} else if (state == STATE_TITLE_IN) {
			presentTitle(canvas, deltaTime);
			// Light is drawn after the title, so it appears on top.
			presentLight(canvas, deltaTime);
		} else if (state == STATE_TITLE_SCALE_SHADOW) {
			presentTitle(canvas, deltaTime);
		} else if (state == STATE_TITLE_DISPLAY) {
			presentTitle(canvas, deltaTime);
		} else if (state == STATE_LIGHT_SECOND_IN) {
			presentTitle(canvas, deltaTime);
			presentLight(canvas, deltaTime);
		} else if (state == STATE_TITLE_OUT) {
			presentTitle(canvas, deltaTime);
			presentLight(canvas, deltaTime);
		}
		presentExptime(canvas, deltaTime);
	}
	
	private final void presentLight(Canvas canvas, float deltaTime) {
		if (lightBitmap != null) {
			float x = centerX - lightBitmap.getWidth() / 2;
			float y = centerY - lightBitmap.getHeight() / 2;
			lightPaint.setAlpha((int)(255 * lightAlpha));
			canvas.drawBitmap(lightBitmap, x, y, lightPaint);
		}
	}
	
	private final void presentTitle(Canvas canvas, float deltaTime) {
		for (int i=0; i<titleDrawRepeat; ++i) {
			canvas.save();
			//缩放时绘制第二层
			if (i == 1) {
				// The second layer is scaled about the centre and faded by the glow alpha; save
				// and restore keep the scale out of later draws.
				canvas.scale(titleRepeatScale, titleRepeatScale, centerX, centerY);
				titlePaint.setColor(Color.WHITE);
				int aa = (int) (titleRepeatAlpha * 255);
				titlePaint.setAlpha(aa);
				// Shadow alpha is half the text alpha: 255 gives 127.
				shadowColor = Color.argb(aa/2, 0x0, 0x0, 0x0);
			} else {
				titlePaint.setColor(Color.WHITE);
				int aa = (int) (titleAlpha * 255);
				titlePaint.setAlpha(aa);
				shadowColor = Color.argb(aa/2, 0x0, 0x0, 0x0);
			}
			float x = centerX;
			float y = centerY;
			
			if (titleNameShader == null) {
				// Built once from the centre, which never changes, so the gradient always runs
				// from white at the top of the line to the darker tone at the baseline.
				titleNameShader = new LinearGradient(x, y - titleTextHeight, x, y, Color.WHITE, 0xFFA2A090, Shader.TileMode.CLAMP);
			}
			
			titlePaint.setTypeface(nameTypeface);
			// 绘制主标题
			titlePaint.setShader(null);
			titlePaint.setShadowLayer(1.0f, 4.0f, 4.0f, shadowColor); 	// 阴影
			// The main line uses three quarters of the size, so 96 px becomes 72.
			titlePaint.setTextSize(titleTextSize * 3 / 4);
			// Backgrounds share the text paint and so fade with it; each is centred on its line's
			// x, a third of a line above the baseline.
			canvas.drawBitmap(nameBgBitmap, x + titleOffsetX - nameBgBitmap.getWidth()/2, y-titleTextHeight/3.0f-nameBgBitmap.getHeight()/2, titlePaint);
			canvas.drawText(titleName, x + titleOffsetX, y, titlePaint);
			
			// A second pass with the gradient and no shadow lies over the first, shadowed pass.
			titlePaint.setShader(titleNameShader);
			titlePaint.setShadowLayer(0.0f, 0.0f, 0.0f, shadowColor); 	// 阴影
			canvas.drawText(titleName, x + titleOffsetX, y, titlePaint); // 主标题往右偏移

			//绘制副标题
			y += titleTextHeight;
			titlePaint.setTypeface(contentTypeface);
			
			// 绘制小标题
			titlePaint.setShader(null);
			titlePaint.setShadowLayer(2.0f, 4.0f, 4.0f, shadowColor);	// 描边、阴影
			titlePaint.setTextSize(titleTextSize);
			// The subtitle moves against the main line and starts left of centre.
			canvas.drawBitmap(contentBgBitmap, x - titleOffsetX-contentBgBitmap.getWidth()/2, y-titleTextHeight/3.0f-contentBgBitmap.getHeight()/2, titlePaint);
			canvas.drawText(titleContent, x - titleOffsetX, y, titlePaint); // 小标题往左偏移
			
			titlePaint.setShader(titleShander);
			titlePaint.setShadowLayer(0.0f, 0.0f, 0.0f, shadowColor);//阴影
			canvas.drawText(titleContent, x - titleOffsetX, y, titlePaint); // 小标题往左偏移
			
			canvas.restore();
			
		}
	}
	
	private final void presentExptime(Canvas canvas, float deltaTime) {
		// 每帧只处理列表中的第一个经验加成
		if (!exptimeList.isEmpty()) {
			Exptime exptime = exptimeList.get(0);
			// A dead badge is removed on a frame that draws nothing else, so the next badge starts
			// one frame later.
			if (exptime.dead) {
				exptimeList.remove(0);
			} else {
				exptime.present(canvas, deltaTime);
			}
		}
	}

	private final class Exptime {
		private int exptimes;
		private int count;
		
		private Bitmap exptimesBitmap;
		private float exptimesX;
		private float exptimesY;
		private float exptimesAlpha;
		private float exptimesLifeTime = 3f;
		private Paint exptimesPaint = new Paint();
		private float exptimesMoveDistance = SystemUtils.dpToPx(30.0f);
		
		private boolean dead;
		

		public Exptime(PropsShowData data) {
			this.exptimes = data.exptimes;
			this.count = data.count;
			
			setExptimesBitmap();
			dead = false;
		}

		private final void setExptimesBitmap() {
			Resources resources = KratosApplication.getAppContext().getResources();
			// Only 2, 3, 5 and 10 have a picture; any other value leaves the bitmap null, and
			// present marks the badge dead on its first call.
			if (exptimes == 2) {
				exptimesBitmap = BitmapFactory.decodeResource(resources, R.drawable.exp2);
			} else if (exptimes == 3) {
				exptimesBitmap = BitmapFactory.decodeResource(resources, R.drawable.exp3);
			} else if (exptimes == 5) {
				exptimesBitmap = BitmapFactory.decodeResource(resources, R.drawable.exp5);
			} else if (exptimes == 10) {
				exptimesBitmap = BitmapFactory.decodeResource(resources, R.drawable.exp10);
			}
			exptimesAlpha = 1f;
			exptimesY = SystemUtils.dpToPx(130.0f);
			if (exptimesBitmap != null) {
				exptimesX = SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(22.0f) - exptimesBitmap.getWidth();
			}
		}
		
		private final void present(Canvas canvas, float deltaTime) {
			if (exptimesBitmap != null) {
				// Over its 3 s life the badge rises by exptimesMoveDistance and fades from 1 to 0;
				// at 60 fps each frame covers 1/180 of both.
				exptimesY -= exptimesMoveDistance * deltaTime / exptimesLifeTime;
				exptimesAlpha -= 1f * deltaTime / exptimesLifeTime;
				
				if (exptimesAlpha < 0) {
					exptimesAlpha = 0;
				}
				exptimesPaint.setAlpha((int)(exptimesAlpha * 255));
				canvas.drawBitmap(exptimesBitmap, exptimesX, exptimesY, exptimesPaint);
				// The last frame is drawn at alpha 0, then the bitmap is dropped and the badge is
				// removed on the next presentExptime.
				if (exptimesAlpha <= 0) {
					exptimesBitmap = null;
					dead = true;
				}
			} else {
				dead = true;
			}
		}
	}
}
