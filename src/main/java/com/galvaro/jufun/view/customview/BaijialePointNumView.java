/*
 * A RelativeLayout that inflates black_jack_point_num_view into itself and shows a point number,
 * with an optional pair badge and "or" image before it. Each constructor inflates and then binds,
 * so the three bound children exist before use. setPokerPointList chooses between a single-number
 * layout and a badge-plus-number layout, and goneChilds hides all three children.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

import java.util.List;

public class BaijialePointNumView extends RelativeLayout{

    @BindView(R.id.or)
    ImageView or;
    @BindView(R.id.second_num)
    NormalTypeFaceTextView secondNum;
    @BindView(R.id.first_num)
    NormalTypeFaceTextView firstNum;

    public BaijialePointNumView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.black_jack_point_num_view, this, true);
        ButterKnife.bind(this);
    }

    public BaijialePointNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.black_jack_point_num_view, this, true);
        ButterKnife.bind(this);
    }

    public BaijialePointNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.black_jack_point_num_view, this, true);
        ButterKnife.bind(this);
    }

    public void setPokerPointList(List<String> pokerPointList, int singlePoint) {

        // secondNum is shown on every call because goneChilds may have hidden it earlier.
        secondNum.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) secondNum.getLayoutParams();
        // The pair layout is used only when the list has more than two entries and the first two
        // are equal. For example, ["5","5","9"] shows the badge and "or" and shifts the number
        // right by poker_point_second_num_ml, while ["5","5"] stays single because its size is not
        // above 2.
        if (pokerPointList.size() > 2 && pokerPointList.get(0).equals(pokerPointList.get(1))) {
            setNumData(firstNum, singlePoint, true);
            or.setVisibility(VISIBLE);
            firstNum.setVisibility(VISIBLE);
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.poker_point_second_num_ml);
        } else {
            // The margin is reset to 0 because the same params object can still hold the offset
            // from an earlier pair call.
            layoutParams.leftMargin = 0;
            or.setVisibility(GONE);
            firstNum.setVisibility(GONE);
        }
        secondNum.setLayoutParams(layoutParams);
        setNumData(secondNum, singlePoint, false);
    }

    public void goneChilds() {
        or.setVisibility(GONE);
        firstNum.setVisibility(GONE);
        secondNum.setVisibility(GONE);
    }

    /**
     * In pair mode the badge drawable is the whole content, so the text is cleared and num is not
     * shown. Otherwise the number is drawn in black on the number background.
     */
    private void setNumData(TextView numView, int num, boolean isPair) {
        if (isPair) {
            numView.setBackgroundResource(R.drawable.baijiale_dui);
            numView.setText("");
        } else {
            numView.setBackgroundResource(R.drawable.black_jack_num);
            numView.setTextColor(getResources().getColor(R.color.black));
            numView.setText(String.valueOf(num));
        }
    }


}
