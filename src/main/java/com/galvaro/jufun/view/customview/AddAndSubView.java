/*
 * A numeric stepper: a plus and a minus image button around a number text, inflated into this
 * layout. A tap steps the value once through the gesture detectors. A long press starts a Handler
 * loop that keeps stepping until onTouch removes its message on lift or cancel. The text is the
 * working value: plusNum and minusNum reparse it before each step, keep the result within minNum
 * and maxNum, and notify the listener. With hasLimitless set, an extra state below minNum is held
 * as LIMIT_LESS and shown as a fixed label.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;

public class AddAndSubView extends LinearLayout implements View.OnTouchListener{

	private int maxNum;
	
	private int minNum;
	
	private int currentNum;
	
	/**
	 * Amount added or removed per step; plusNum and minusNum both use it.
	 */
	private int septum;
	
	/**
	 * When true, minus at minNum moves to LIMIT_LESS instead of stopping, and plus from there goes
	 * back to minNum.
	 */
	private boolean hasLimitless;
	
	/**
	 * Sentinel kept in currentNum for the limitless state; getCurrentNum returns it as is instead
	 * of parsing the label.
	 */
	public static final int LIMIT_LESS=-1;
	
	ImageView btnPlus;
	
	ImageView btnMinus;
	
	TextView tvNum;
		
	private OnNumChangeListener onNumChangeListener;
	
	private boolean longClickable ;
	
	/**
	 * Delay in milliseconds between repeated steps while a button is held.
	 */
	private int longClickSpeed ;
	
	/**
	 * Message codes for the repeat loop; onTouch removes each by its code, so it stops only the
	 * loop of its own button.
	 */
	private static final int REPEAT_BET_KEY_PLUS = 1001;
	
	private static final int REPEAT_BET_KEY_MINUS = 1002;
	
	private Handler mHandler;

	private GestureDetector plusGestureDetector;

	private GestureDetector minusGestureDetector;
	
	public AddAndSubView(Context context)
	{
		super(context);
		init(null, 0);
	}

	public AddAndSubView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(attrs, 0);
	}

	@SuppressLint("NewApi")
	public AddAndSubView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}
	
	/**
	 * Attributes must be read before initViewData, which picks the first value from hasLimitless
	 * and minNum. initView must run before it so that tvNum is already set.
	 */
	private void init(AttributeSet attrs,int defStyle){
		// Defaults are Integer.MAX_VALUE, 0, 1, false, true and 200 ms.
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AddAndSubView, defStyle, 0);
		maxNum=a.getInt(R.styleable.AddAndSubView_max, Integer.MAX_VALUE);
		minNum=a.getInt(R.styleable.AddAndSubView_min, 0);
		septum=a.getInt(R.styleable.AddAndSubView_step, 1);
		hasLimitless=a.getBoolean(R.styleable.AddAndSubView_limitless, false);
		longClickable = a.getBoolean(R.styleable.AddAndSubView_longClickable, true);
		longClickSpeed = a.getInt(R.styleable.AddAndSubView_longClickSpeed, 200);
		a.recycle();
		LayoutInflater.from(getContext()).inflate(R.layout.add_and_sub_view_layout, this, true);
		initView();
		initViewData();
		initViewListener();
	}
	
	private void initView(){
		btnPlus=(ImageView)findViewById(R.id.plus_btn);
		btnMinus=(ImageView)findViewById(R.id.minus_btn);
		tvNum=(TextView)findViewById(R.id.num_tv);
	}
	
	/**
	 * This and the other setters only store the field and never recheck the shown number:
	 * setMinNum(5) on a view showing 0 leaves 0 shown, and only later steps are checked against 5.
	 */
	public void setMaxNum(int maxNum){
		this.maxNum = maxNum;
	}
	
	public void setMinNum(int minNum){
		this.minNum=minNum;
	}
	
	public void setSeptum(int septum){
		this.septum=septum;
	}
	
	/**
	 * Does not redraw; the limitless label appears only after a later minus at minNum.
	 */
	public void setHasLimitless(boolean hasLimitless){
		this.hasLimitless=hasLimitless;
	}
	
	public void setBtnLongClickable(boolean clickable){
		this.longClickable=clickable;
	}
	
	public void setLongClickSpeed(int speed){
		this.longClickSpeed = speed;
	}
	
	public int getMaxNum(){
		return this.maxNum;
	}
	
	public int getMinNum(){
		return this.minNum;
	}
	
	public int getSeptum(){
		return this.septum;
	}
	
	public boolean isHasLimitless(){
		return this.hasLimitless;
	}
	
	public boolean isBtnLongClickable(){
		return this.longClickable;
	}
	
	public int getLongClickSpeed(){
		return this.longClickSpeed;
	}
	
	private void initViewData(){
		if(hasLimitless){
			tvNum.setText("不限");
			currentNum=LIMIT_LESS;
		}else{
			tvNum.setText(String.valueOf(minNum));
			currentNum=minNum;
		}

        // repeats plus/minus while a button is held down
        mHandler = new Handler(){   
            // The Handler is built without a Looper, so it runs on the thread that created the
            // view and the loop can touch the views directly.
            @Override  
            public void handleMessage(Message msg) {  
                super.handleMessage(msg);  
                
                // Each message does one step and posts itself again, so stepping repeats until
                // onTouch removes it on UP or CANCEL, or the button is disabled or hidden. A step
                // blocked by a limit is skipped, but the loop keeps running.
                switch (msg.what) {
				case REPEAT_BET_KEY_PLUS:
					if(!btnPlus.isEnabled()||!btnPlus.isShown()){
						break;
					}
					plusNum();
					mHandler.sendEmptyMessageDelayed(REPEAT_BET_KEY_PLUS,longClickSpeed );
					break;
				case REPEAT_BET_KEY_MINUS:
					if(!btnMinus.isEnabled()||!btnMinus.isShown()){
						break;
					}
					minusNum();
					mHandler.sendEmptyMessageDelayed(REPEAT_BET_KEY_MINUS, longClickSpeed);
					break;
				default:
					break;
				}

            }  
        };
		
		// A quick tap steps once. A long press starts the repeat loop with no delay, and
		// GestureDetector does not report a tap up after a long press, so the release adds no
		// extra step.
		plusGestureDetector = new GestureDetector(getContext(),  new GestureDetector.SimpleOnGestureListener(){
			   @Override
			   public boolean onSingleTapUp(MotionEvent e) {
				   plusNum();
				     return super.onSingleTapUp(e);  
			   }  
			   
			   @Override
			public void onLongPress(MotionEvent e) {
				if(longClickable){
					mHandler.sendEmptyMessageDelayed(REPEAT_BET_KEY_PLUS, 0);
				}
				super.onLongPress(e);
			}
			

		});
		
		minusGestureDetector = new GestureDetector(getContext(),  new GestureDetector.SimpleOnGestureListener(){
			   @Override
			   public boolean onSingleTapUp(MotionEvent e) {
				   minusNum();
				     return super.onSingleTapUp(e);  
			   }  
			   
			   @Override
			public void onLongPress(MotionEvent e) {
				if(longClickable){
					mHandler.sendEmptyMessageDelayed(REPEAT_BET_KEY_MINUS, 0);
				}
				super.onLongPress(e);
			}
			

		});

		
	}
	
	/**
	 * Sets the field and the text with no bound check. Passing LIMIT_LESS stores the sentinel
	 * while the text shows -1.
	 */
	public void setCurrentNum(int num){
		currentNum=num;
		tvNum.setText(String.valueOf(num));
	}
	
	/**
	 * Outside the limitless state the value comes from the label, not the field; Integer.parseInt
	 * throws NumberFormatException if the text is not a number.
	 */
	public int getCurrentNum(){
		if(currentNum==LIMIT_LESS){
			//限制数为-1的时候，不限
			return LIMIT_LESS;
		}else{
			if(tvNum.getText().toString()!=null){
				return Integer.parseInt(tvNum.getText().toString());
			}else{
				return 0;
			}
		}
	}
	
	public void setOnNumChangeListener(OnNumChangeListener listener){
		this.onNumChangeListener=listener;
	}
	
	private void initViewListener(){
		btnPlus.setOnTouchListener(this);
		btnMinus.setOnTouchListener(this);
	}
	
	/**
	 * From the limitless state plus jumps to minNum. Otherwise it steps only if the result stays
	 * within maxNum: with max 10, step 3 and 9 shown, 12 exceeds 10, so nothing changes and the
	 * listener is not called. An empty label does nothing.
	 */
	private void plusNum(){		
		
		if(hasLimitless&&currentNum==LIMIT_LESS){
			 currentNum=minNum;
			 tvNum.setText(String.valueOf(currentNum));
			 if(onNumChangeListener!=null){
				 onNumChangeListener.onNumChange(this, currentNum);
			 }
		}else{
			String numString=tvNum.getText().toString();
			if(!TextUtils.isEmpty(numString)){
				currentNum=Integer.parseInt(numString);
				if(currentNum+septum<=maxNum){
					currentNum=currentNum+septum;
					tvNum.setText(String.valueOf(currentNum));
					if(onNumChangeListener!=null){
						 onNumChangeListener.onNumChange(this, currentNum);
					}
				}
			}
		} 
		
	}
	
	/**
	 * With hasLimitless, minus at minNum or in the limitless state sets LIMIT_LESS and notifies
	 * every time. Otherwise it steps only if the result stays at or above minNum: with min 0, step
	 * 2 and 1 shown, -1 is refused.
	 */
	private void minusNum(){
		if(hasLimitless&&(currentNum==LIMIT_LESS||currentNum==minNum)){
			currentNum=LIMIT_LESS;
			tvNum.setText("不限");		
			if(onNumChangeListener!=null){
				onNumChangeListener.onNumChange(this, currentNum);
			}
		}else{
			String numString=tvNum.getText().toString();
			if(!TextUtils.isEmpty(numString)){
				currentNum=Integer.parseInt(numString);
				if(currentNum-septum>=minNum){
					currentNum=currentNum-septum;
					tvNum.setText(String.valueOf(currentNum));
					if(onNumChangeListener!=null){
						 onNumChangeListener.onNumChange(this, currentNum);
					}
				}
			}
		}
	}
	
	
	/**
	 * Called after each accepted change with this view and the new value, which may be LIMIT_LESS.
	 */
	public interface OnNumChangeListener{
		public void onNumChange(View view, int num);
	}

	/**
	 * UP and CANCEL remove the pending repeat message before the event reaches the detector, which
	 * ends the loop. Returning true consumes every event, so the detector receives the whole
	 * gesture starting at DOWN.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(btnPlus==v){
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_UP:
				mHandler.removeMessages(REPEAT_BET_KEY_PLUS);
				break;
			case MotionEvent.ACTION_CANCEL:
				mHandler.removeMessages(REPEAT_BET_KEY_PLUS);
				break;
			default:
				break;
			}
			plusGestureDetector.onTouchEvent(event);
		}else if(btnMinus==v){
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_UP:
				mHandler.removeMessages(REPEAT_BET_KEY_MINUS);
				break;
			case MotionEvent.ACTION_CANCEL:
				mHandler.removeMessages(REPEAT_BET_KEY_MINUS);
				break;
			default:
				break;
			}
			minusGestureDetector.onTouchEvent(event);
		}
	
		return true;
	}

	/**
	 * Both buttons become invisible and disabled; a running repeat loop sees this at its next
	 * message and stops.
	 */
	public void hideControlButton() {
		btnPlus.setVisibility(View.INVISIBLE);
		btnPlus.setEnabled(false);
		btnMinus.setVisibility(View.INVISIBLE);
		btnMinus.setEnabled(false); 
		
	}

	/**
	 * A disabled view does not pass touches to its OnTouchListener, and a running minus loop stops
	 * at its next message.
	 */
	public void enableMinusButton(boolean enable) {
		btnMinus.setEnabled(enable);
		
	}
}
