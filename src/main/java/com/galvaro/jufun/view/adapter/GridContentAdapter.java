/*
 * Shows purchase and exchange options as grid cells, one per Currency, and highlights the cell
 * whose index equals mSelect. The label format is picked from the cashOrDiamond mode and filled
 * with the spend count and the bought amount plus bonus. setSelect and setData only change fields,
 * so cells change only when the grid asks for views again.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Currency;

import java.util.List;

public class GridContentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Defaults to 0, so the first cell starts highlighted.
     */
    private int mSelect;
    /**
     * Mode code: 1 to 5 each pick a label format, and any other value falls back to the diamond
     * format.
     */
    private int cashOrDiamond;
    private List<Currency> currencyList;

    public GridContentAdapter(Context context, int cashOrDiamond, List<Currency> currencyList) {
        this.context = context;
        this.cashOrDiamond = cashOrDiamond;
        this.currencyList = currencyList;
    }

    @Override
    public int getCount() {
        return currencyList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Currency.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the child views on the recycled convertView so rebinding skips findViewById.
     */
    static class ViewHolder{
        TextView mTextView;
        ImageView mView;
        LinearLayout mBackLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_grid, parent, false);
            holder = new ViewHolder();
            holder.mBackLayout = (LinearLayout) convertView.findViewById(R.id.back_layout);
            holder.mTextView = (TextView) convertView.findViewById(R.id.text_currency);
            holder.mView = (ImageView) convertView.findViewById(R.id.select);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        Currency currency = currencyList.get(position);
        // Default so that an unknown mode still gets a label.
        String payTypeText = context.getResources().getString(R.string.diamond_pay);
        if (cashOrDiamond==1) {
            payTypeText = context.getResources().getString(R.string.diamond_pay);
        } else if (cashOrDiamond==4) {
            payTypeText = context.getResources().getString(R.string.black_diamond_pay);
        } else if (cashOrDiamond==2) {
            payTypeText =  context.getResources().getString(R.string.currency_pay);
        }else if (cashOrDiamond==3) {
            payTypeText =  context.getResources().getString(R.string.diamond_to_coin);
        }else if (cashOrDiamond == 5) {
            payTypeText =  context.getResources().getString(R.string.blue_to_coin);
        }
        // The second format argument is the sum, e.g. spendCount 6, buyCount 60 and handsel 10
        // format as 6 and 70.
        holder.mTextView.setText(String.format(payTypeText, currency.getSpendCount(), currency.getBuyCount() + currency.getHandsel()));

        // Both the icon and the background are set on every bind, because a recycled cell may
        // carry the previous selection state.
        holder.mView.setVisibility(mSelect==position ? View.VISIBLE : View.INVISIBLE);
        holder.mBackLayout.setBackgroundResource(mSelect==position ?
                R.drawable.item_pay_grid_selected_bg : R.drawable.item_pay_grid_normal_bg);
        return convertView;
    }

    public void setSelect(int select) {
        mSelect = select;
    }

    public void setData(int cashOrDiamond, List<Currency> currencyList) {
        this.cashOrDiamond = cashOrDiamond;
        this.currencyList = currencyList;

    }
}
