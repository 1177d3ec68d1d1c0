/*
 * Shows the current user's party orders in a paged list, loading each page through
 * doOrderListRequest with mLastId as the cursor. A tap routes the order to the payment, sign-up
 * detail or order detail screen. A long press runs canDeleteOrder, which also shows a toast for
 * each refusal, then asks for confirmation before doDeleteOrderRequest removes the row. The
 * application-wide flag "flag_party_order_status_changed" is cleared on setup and on destroy, and
 * is checked on every resume to reload the list.
 */
package com.galvaro.jufun.ui.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.bean.OrderRow;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.PartyOrderRow;
import com.galvaro.jufun.common.model.UserOrderListModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.ui.OrderDetailActivity;
import com.galvaro.jufun.ui.UserSignUpDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class MyOrderListFragment extends BaseListFragment<PartyOrderRow>
        implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    public static String TAG =  MyOrderListFragment.class.getCanonicalName();

    private List<OrderRow> mList = new ArrayList<OrderRow>();

    public static MyOrderListFragment newInstance() {
        return new MyOrderListFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here before ensureUi, because ensureUi reads views from
        // mContentView.
        mContentView = inflater.inflate(R.layout.fragment_my_order_list, container, false);

        ensureUi();

        return mContentView;
    }

    @Override
    public void ensureUi() {
        super.ensureUi();

        // Clearing the flag before the first load keeps the onResume that follows from reloading
        // the list a second time.
        JuFunApplication.getInstance().removeFlag("flag_party_order_status_changed");

        setTitleName("我参与的活动");
        TypefaceHelper.typeface(mContentView.findViewById(R.id.titlebar));
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });

        // The adapter is created per setup and wired with this fragment as both tap and long-press
        // listener before the first load starts.
        mListAdapter = new MyOrderListAdapter(mActivity);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);

        startTask(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        statusChangedRefresh();
    }

    /**
     * Only an exact flag value of "1" triggers a reload; existing rows are cleared first and a new
     * load is started with the loading indicator.
     */
    private void statusChangedRefresh() {
        String flag = JuFunApplication.getInstance().getFlag("flag_party_order_status_changed");
        if (!TextUtils.isEmpty(flag) &&
                flag.equals("1")) {
            clearListData();
            startTask(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions are one less than list positions here, so list position 1 reads
        // adapter item 0.
        PartyOrderRow order = mListAdapter.getItem(position - 1);
        if (order != null) {
            int status = order.getOrder().getStatus();
            order.getOrder().getOrderNo();

            // Status 8 (pending payment) goes to the payment screen. Other orders of user-created
            // parties go to the sign-up detail, and all remaining orders go to the order detail.
            if (status == 8) {
                GoToPayActivity.goToThisActivity(mActivity, order.getId());
            } else {
                if (order.getParty().getAppBasePartyTypeId()
                        .intValue() == EnumPartyType.USER_PARTY.KEY
                        ) {
                    UserSignUpDetailActivity.goToThisActivity(
                            mActivity, order.getId());
                } else {
                    OrderDetailActivity.goToThisActivity(
                            mActivity, order.getId());
                }
            }
        }
    }

    @Override
    protected void doGetData() {
        doOrderListRequest();
    }

    @Override
    public void onClick(View v) {

    }

    private void doOrderListRequest() {
        String url = Settings.generateRequestUrl("/user/select_user_order.do");
        RequestApi.doGetOrderList(
                url,
                mLastId,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The blocking dialog is shown only for the first page (mLastId still -1,
                        // page 1) and not during pull-to-refresh.
                        if (mLastId == -1 &&
                                mLoadedPage == 1 && !mIsPullToRefreshing) {
                            showLoadingDilalog();
                            mLayoutFooter.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        dismissLoadingDialog();
                        // A failure changes the view only when the device is offline; other
                        // failures just close the dialog.
                        if (!ConnectityUtils.isNetworkConnected(mContext)) {
                            setNoNetworkView();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        dismissLoadingDialog();
                        if (!ConnectityUtils.isNetworkConnected(mContext)) {
                            setNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        dismissLoadingDialog();
                        UserOrderListModel model = FastJsonUtil.jsonToObject(response.toString(), UserOrderListModel.class);
                        // Rows are appended only on a success response code with a non-null body.
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            List<PartyOrderRow> list = model.getBody();

                            if (list != null)
                                onTaskComplete(list);

                            if (mListAdapter.getList() != null &&
                                    mListAdapter.getList().size() > 0) {
                                // The id of the adapter's last row becomes the cursor sent with
                                // the next page request.
                                mLastId = mListAdapter.getList().get(mListAdapter.getList().size()-1).getId();
                            }
                        }
                    }
                }
        );
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final PartyOrderRow order = mListAdapter.getItem(position - 1);
        if (order != null && canDeleteOrder(order)) {
            showAlert(order);
        }
        // Returning true consumes the long press, so no item click follows it, even when deletion
        // is refused.
        return true;
    }

    private void showAlert(final PartyOrderRow orderRow) {
        new AlertView.Builder(mActivity)
                .setCancelable(true)
                .setTitle("提示")
                .setMessage("确定要删除该订单吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("删除",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog closes before the request; the row stays in the list
                                // until the server confirms.
                                doDeleteOrderRequest(orderRow);
                            }
                        }
                ).create().show();
    }

    private void doDeleteOrderRequest(final PartyOrderRow orderRow) {
        orderRow.getOrder().getStatus();
        orderRow.getOrder();
        int orderId = orderRow.getOrder().getId();

        RequestApi.doDeleteOrder(
                orderId,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                        // On success only the local row is removed, with no reload; a rejection
                        // shows the server's message, and a network failure shows nothing.
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            if (mListAdapter != null) {
                                mListAdapter.removeItem(orderRow);
                            }
                        } else {
                            ToastManager.showToast(model.getResponseMsg());
                        }
                    }
                }
        );
    }

    /**
     * Shows a toast for every refusal, so calling it has a visible side effect. For example,
     * status 2 with isUse 1 and isRate 2 asks the user to rate first and returns false. Status 6
     * is only checked for use and rating when canCancelOrder is true; otherwise it falls to the
     * final branch and is deletable, as are statuses 3, 5, 9, 11 and 14.
     */
    private boolean canDeleteOrder(PartyOrderRow orderRow) {
        boolean canDelete = false;
        int status = orderRow.getOrder().getStatus();

        // A status 1 order is never deletable; the toast only differs by whether it can still be
        // cancelled.
        if (status == 1) { // 待审核
            if (canCancelOrder(orderRow)) {
                ToastManager.showToast("请取消订单后删除");
            } else {
                ToastManager.showToast("不可删除");
            }
        } else if (status == 2) { // 已报名
            if (orderRow.getOrder().getIsUse() == 1) {
                if (orderRow.getOrder().getIsRate() == 2) {
                    ToastManager.showToast("请评价后再删除订单");
                } else {
                    canDelete = true;
                }
            } else {
                ToastManager.showToast("请取消订单后删除");
            }
        } else if (status == 6 && canCancelOrder(orderRow)) { // 已报名
            if (orderRow.getOrder().getIsUse() == 1) {
                if (orderRow.getOrder().getIsRate() == 2) {
                    ToastManager.showToast("请评价后再删除订单");
                } else {
                    canDelete = true;
                }
            } else {
                ToastManager.showToast("请取消订单后删除");
            }
        } else if (status == 8) { // 待付款
            ToastManager.showToast("请取消订单后删除");
        } else if (status == 10) { // 退款中
            ToastManager.showToast("请取消订单后删除");
        } else {
            canDelete = true;
        }

        return canDelete;
    }

    private boolean canCancelOrder(PartyOrderRow order) {
        boolean can = false;
        // An order without a party uses type id 0.
        int partyTypeId = order.getParty() != null ? order.getParty().getAppBasePartyTypeId() : 0;
        int status = order.getOrder().getStatus();

        // 官方活动：待付款，或状态 6 且退款方式不为 3 时可取消
        if (partyTypeId == EnumPartyType.OFFICIAL_PARTY.KEY) {
            if (status == 8) {
                can = true;
            } else if (status == 6) {
                // For example, an official party order in status 6 whose piece has refund way 3
                // cannot be cancelled, and neither can one with no piece.
                if (order.getOrder().getAppPartyPiece() != null &&
                        order.getOrder().getAppPartyPiece().getRefundWay().intValue() != 3) {
                    can = true;
                } else {
                    can = false;
                }
            }
        }
        // 商家活动：规则同官方活动
        if (partyTypeId == EnumPartyType.BUSINESS_PARTY.KEY) {
            if (status == 8) {
                can = true;
            } else if (status == 6) {
                if (order.getOrder().getAppPartyPiece() != null &&
                        order.getOrder().getAppPartyPiece().getRefundWay().intValue() != 3) {
                    can = true;
                } else {
                    can = false;
                }
            }
        }

        // Recommended and third-party party orders are never cancellable, whatever their status.
        if (partyTypeId == EnumPartyType.RECOMMEND_PARTY.KEY) {
            can = false;
        }

        // 用户活动：待审核或已报名时可取消
        if (partyTypeId == EnumPartyType.USER_PARTY.KEY) {
            if (status == 1 || status == 2) {
                can = true;
            } else {
                can = false;
            }
        }

        if (partyTypeId == EnumPartyType.THIRD_PARTY.KEY) {
            can = false;
        }

        return can;
    }

    @Override
    protected ViewGroup getEmptyView() {
        // The empty state shows two drawables, and its click handler does nothing.
        mEmptyView.setEmptyOrCreate(
                R.drawable.me_order_empty,
                R.drawable.duojujuan_kankan,
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return mEmptyView.getView();
    }

    @Override
    protected View getContentView() {
        return this.mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is removed again so that a value set while this screen existed does not carry
        // over.
        JuFunApplication.getInstance().removeFlag("flag_party_order_status_changed");
    }

}
