/*
 * Header for a level page showing the current level's medal, name, description, and a progress bar
 * with "progress/max" text toward the next level. Callers set grade and gradeRate through the
 * setters before setData, which reads them. setData scans the grade list for the entries of the
 * current level, level 1, the next level and the last level. It then derives max and progress from
 * needCount differences and either animates the bar from 0 over 1000 ms or sets it directly. init
 * gives the view RecyclerView.LayoutParams so it can sit in a RecyclerView. The click listener is
 * only stored and returned here.
 */
package com.galvaro.jufun.view.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.TaskCenterAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class PrivilegeHeadView extends FrameLayout {

    /**
     * 徽章图片
     */
    @BindView(R.id.level_icon)
    SimpleDraweeView levelIcon;

    @BindView(R.id.level_name)
    KratosTextView levelName;

    @BindView(R.id.level_des)
    KratosTextView levelDescription;

    @BindView(R.id.user_level)
    MyLevelProgress myLevelProgress;

    @BindView(R.id.level_num)
    KratosTextView levelNum;
    /**
     * Current level number, matched against UserGrade.level; 0 means no level yet.
     */
    private int grade;
    /**
     * Accumulated amount compared against needCount thresholds.
     */
    private int gradeRate;
    TaskCenterAdapter.OnItemClickListener mListener;


    public PrivilegeHeadView(Context context) {
        this(context, null);
    }

    public PrivilegeHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivilegeHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_level_header, this, true);
        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Params are set before bind: MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(layoutParams);

        ButterKnife.bind(this);
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeRate(int rate) {
        this.gradeRate = rate;
    }

    /**
     * An empty list changes nothing. Every index defaults to 0, so a level missing from the list
     * falls back to the first entry.
     */
    public void setData(ArrayList<UserGrade> userGrade, boolean animator) {
        // 当前等级
        int nowLevel = 0;
        // 1级
        int firstLevel = 0;
        // 下一级
        int nextLevelIndex = 0;
        // 最后一级
        int lastLevel = 0;

        // If levels repeat, the last matching entry wins for each index.
        for (int i = 0; i < userGrade.size(); i++) {
            final UserGrade grade = userGrade.get(i);

            if (grade.level == this.grade) {
                nowLevel = i;
            }
            if (grade.level== 1) {
                firstLevel = i;
            }
            if (grade.level== this.grade+1) {
                nextLevelIndex = i;
            }
            if (i == userGrade.size() - 1) {
                lastLevel = i;
            }
        }
        if(userGrade.size()!=0){
            final UserGrade userGrade1=userGrade.get(nowLevel);
            if (userGrade1!=null){
                levelDescription.setText(userGrade1.copyWriter);
                int max1=0;
                int progress=0;
                // Grade 0 measures against the level-1 threshold directly: needCount 100 and rate
                // 30 give "30/100".
                if (this.grade==0){
                    UserGrade userGrade2 = userGrade.get(firstLevel);
                    max1 =userGrade2.needCount;
                    progress=this.gradeRate;
                }else if(nextLevelIndex==0){
                    //最高级
                    max1=0;
                    // nextLevelIndex 0 means no entry for grade+1 was found (or it sits first), so
                    // the bar gets max 0 and progress is the amount above the current threshold.
                    progress=this.gradeRate-userGrade1.needCount;
                }else{
                    // Example: current needCount 100, next 300, rate 180 give max 200 and progress
                    // 80, shown as "80/200".
                    UserGrade userGrade2 = userGrade.get(nextLevelIndex);
                    max1 =userGrade2.needCount-userGrade1.needCount;
                    progress=this.gradeRate-userGrade1.needCount;
                }

                if (max1==0){
                    max1=0;
                }
                if (progress==0){
                    progress=0;
                }

                myLevelProgress.setMax(max1);
                final int max=max1;
                final UserGrade userGrade2 = userGrade.get(lastLevel);
                if (this.grade > userGrade2.level) {
                    // The final text is written now; the animation below overwrites it frame by
                    // frame with the same end value.
                    levelNum.setText(String.format(Locale.CHINA, "%d/%d", progress, max1));
                    myLevelProgress.setMax(max1);
                } else {
                    levelNum.setText(String.format(Locale.CHINA, "%d/%d", progress, max1));
                    myLevelProgress.setMax(max1);
                }

                // Progress of 0 or below leaves the bar's previous progress untouched; only the
                // text and max were updated.
                if (progress > 0) {
                    if (animator) {
                        // Each frame pushes the animated value to both the bar and the text, so
                        // they stay in step from 0 to progress.
                        final ValueAnimator mAnimator = ValueAnimator.ofInt(0, progress);
                        mAnimator.setDuration(1000);
                        mAnimator.addUpdateListener(animation -> {
                            int value = (Integer) animation.getAnimatedValue();
                            myLevelProgress.setProgress(value);
                            if (grade >= 7) {
                                levelNum.setText(String.format(Locale.CHINA, "%d/%d", value, max));
                            } else {
                                levelNum.setText(String.format(Locale.CHINA, "%d/%d", value, max));
                            }
                        });
                        mAnimator.start();
                    } else {
                        myLevelProgress.setProgress(progress);
                        if (grade >= 7) {
                            levelNum.setText(String.format(Locale.CHINA, "%d/%d", progress, max));
                        } else {
                            levelNum.setText(String.format(Locale.CHINA, "%d/%d", progress, max));
                        }
                    }
                }
                // The medal is requested at 200 dp square, converted to pixels.
                levelIcon.setImageURI(DataClient.getNetImageUri(userGrade1.medalUrl, SystemUtils.dpToPx(200.0F),
                    SystemUtils.dpToPx(200.0F), -1));
                levelName.setText(userGrade1.medal);

            }
        }
    }

    /**
     * Stored only; nothing in this class invokes it.
     */
    public void setClickListener(TaskCenterAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }
    public TaskCenterAdapter.OnItemClickListener getmListener() {
        return mListener;
    }
}
