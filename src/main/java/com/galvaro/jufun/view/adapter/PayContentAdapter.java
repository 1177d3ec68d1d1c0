/*
 * Feeds a ViewPager whose pages are pre-inflated item_pay views, each able to host a GridView of
 * currency options. setData uses the type of the list's first entry to pick a page, attaches a
 * GridContentAdapter there and caches the list in a SparseArray keyed by that type. Tapping a grid
 * cell marks it selected and stores its index in selectPosition, which getSelectPosition returns.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Currency;

import java.util.ArrayList;
import java.util.List;

public class PayContentAdapter extends PagerAdapter {
    private Context context;
    /**
     * Pages are inflated once in the constructor, num of them, and reused: instantiateItem adds
     * the stored view and destroyItem removes it, and neither creates a new view.
     */
    private List<View> list;
    /**
     * A single value shared by all pages, holding the index of the cell tapped last in any grid.
     */
    private int selectPosition = 0;
    private int cashOrDiamond;

    //键：cashOrDiamond；值：currencyList
    private SparseArray<List<Currency>> currencyLists;

    public PayContentAdapter(Context context, int num) {
        this.context = context;
        list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            View view = View.inflate(context, R.layout.item_pay, null);
            list.add(view);
        }

        currencyLists = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    private void setView(View view, List<Currency> data) {
        GridView gvPay = (GridView) view.findViewById(R.id.gv_pay);
        GridContentAdapter gridContentAdapter = new GridContentAdapter(context, cashOrDiamond, data);
        gvPay.setAdapter(gridContentAdapter);
        // A tap updates the grid adapter's own selection, records the index for getSelectPosition,
        // and redraws that grid.
        gvPay.setOnItemClickListener((AdapterView<?> parent, View itemView, int position, long id) -> {
            GridContentAdapter adapter = (GridContentAdapter) parent.getAdapter();
            adapter.setSelect(position);
            selectPosition = position;
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setData(List<Currency> currencyList) {
        // Requires a non-empty list, since the first entry's type stands for the whole list.
        cashOrDiamond = currencyList.get(0).getType();

        // Only a list of type 2 is bound: it goes to the first page and is cached under key 2.
        // Lists of any other type leave both the pages and the cache unchanged.
        if (cashOrDiamond == 2) {

            if (cashOrDiamond == 1) {
                setView(list.get(0), currencyList);
            } else if (cashOrDiamond == 4) {
                setView(list.get(1), currencyList);
            } else if (cashOrDiamond == 2) {
                setView(list.get(0), currencyList);
            } else if (cashOrDiamond == 5) {
                setView(list.get(2), currencyList);
            } else if (cashOrDiamond == 3) {
                setView(list.get(1), currencyList);
            }

            currencyLists.put(cashOrDiamond, currencyList);
            // The grid adapter has already been attached, so this only asks the pager to refresh.
            notifyDataSetChanged();
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public SparseArray<List<Currency>> getCurrencyLists() {
        return currencyLists;
    }
}
