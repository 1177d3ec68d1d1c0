/*
 * Shows one user's profile photos in a paged grid and, when the viewed profile is the signed-in
 * user's, adds an "add photo" tile and an upload flow. onActivityCreated wraps the shared mList in
 * the adapter and starts the first load; footer taps call loadMore, which appends the next page
 * using lastId as a cursor. Each successful response updates lastId, reports a growing total to
 * the owner's Handler and may swap the grid for an empty layout. Picked images go through crop,
 * save, upload and a registration request; after that, or after returning from the photo browser,
 * the list is reset and reloaded from the first page.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppUserPhoto;
import com.galvaro.jufun.common.model.UserHomePhotoListModel;
import com.galvaro.jufun.common.model.UserPhotoListModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.response.Photo;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.HFGridView;
import com.galvaro.jufun.common.view.ScrollTabHolderFragment;
import com.galvaro.jufun.common.view.XListViewFooter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 个人主页 相册列表Fragment
 *
 */
public class HomePagePhotoListFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Argument key for the tab index; it is read back in onCreate and passed to the scroll holder
     * so it knows which tab scrolled.
     */
    private static final String ARG_POSITION = "position";
    private SquarePhotoAdapter mAdapter;
    private XListViewFooter mFooterView;
    private HFGridView mGridView;
    private Handler mHandler;

    private int mPosition;
    /**
     * Id of the profile being shown; comparing it with the stored user id decides isMe.
     */
    private int profId;
    private ArrayList<AppUserPhoto> mList = new ArrayList<AppUserPhoto>();
    private boolean isMe = false;
    /**
     * Paging cursor sent with each request: 0 asks for the first page, otherwise it is the id of
     * the last item in mList after the previous load.
     */
    private int lastId = 0;
    /**
     * Set while a request is in flight; only loadMore checks it, so direct loadData calls are not
     * blocked by it.
     */
    private boolean isLoading = false;
    /**
     * Page size sent to the server with every request.
     */
    private int limit = 8;
    private int index = 1;
    private int uid;
    /**
     * Largest total photo count the server has reported; it is never lowered, even when the list
     * is reset.
     */
    private int rows;
    private LinearLayout mEmptyLayout;
    private ImageButton mBtnTakePicture;
    private ImageView mImgEmpty;

    /**
     * Stores the tab position and profile id in the arguments bundle so they are available again
     * when onCreate runs.
     */
    public static HomePagePhotoListFragment newInstance(int position, int profid) {
        HomePagePhotoListFragment f = new HomePagePhotoListFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putInt("prof_id", profid);
        f.setArguments(b);
        return f;
    }

    /**
     * The Handler receives a message with what = 1 whenever the reported total grows; without it
     * no count is sent.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, so the fragment must be built through newInstance.
        mPosition = getArguments().getInt(ARG_POSITION);
        profId = getArguments().getInt("prof_id");
        uid = UserPreferences.getInstance(mContext).getUserId();
        isMe = uid == profId;
        // The add tile is an AppUserPhoto whose image URL points at a local drawable; for the
        // owner it always sits at index 0 of mList, ahead of every server photo.
        AppUserPhoto addPhoto = new AppUserPhoto();
        addPhoto.setImgUrl(PhotoUtils.PR_LOC_DRAWABLE + R.drawable.party_add_photo);
        if (isMe) {
            mList.add(addPhoto);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_home_page_photo, null);
        TypefaceHelper.typeface(mContentView.findViewById(R.id.content));
        mGridView = (HFGridView) mContentView.findViewById(R.id.gridview);
        mEmptyLayout = (LinearLayout) mContentView.findViewById(R.id.empty_picture_layout);
        mBtnTakePicture = (ImageButton) mContentView.findViewById(R.id.btn_create);
        mImgEmpty = (ImageView) mContentView.findViewById(R.id.empty_image);

        mGridView.setOnItemClickListener(this);
        // The header is added as not selectable, so taps on it do not reach onItemClick as a
        // normal item.
        View header = inflater.inflate(R.layout.tab_ju_list_header, mGridView, false);
        mGridView.addHeaderView(header, null, false);

        mFooterView = new XListViewFooter(getActivity());
        // Tapping the footer is the only trigger for the next page; there is no automatic load on
        // scroll.
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();

            }
        });
        mGridView.addFooterView(mFooterView);
        return mContentView;
    }

    /**
     * Skips the call while a load is running, so repeated footer taps issue one request at a time.
     */
    private void loadMore() {
        if (isLoading) {
            return;
        }
        AppLog.d("xxxx" + lastId);
        mFooterView.setState(XListViewFooter.STATE_LOADING);
        loadData();
    }

    /**
     * Resets the footer; the end flag does not change what it does.
     */
    private void loadSuccess(boolean end) {
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
    }

    /**
     * Clears the in-flight flag so the footer can retry, and shows the toast only while the
     * fragment is attached to an activity.
     */
    private void loadFailed() {
        isLoading = false;
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGridView.setOnScrollListener(this);
        // The adapter must exist before loadData, because the success callback calls
        // notifyDataSetChanged on it without a null check.
        mAdapter = new SquarePhotoAdapter(getActivity(), mList);
        mGridView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    public void adjustScroll(int scrollHeight) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Forwards scrolling together with this tab's position so the holder can sync the shared
        // header across tabs.
        if (mScrollTabHolder != null)
            mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, mPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private void loadData() {

        isLoading = true;
        try {
            RequestApi.doUserProfilePhotoList(
                    Settings.generateRequestUrl("/user/select_user_picture.do"), profId, lastId, limit,
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                            // The flag is cleared first, before parsing, so a later exception in
                            // this callback still leaves loadMore usable.
                            isLoading = false;
                            UserHomePhotoListModel model = FastJsonUtil.jsonToObject(response.toString(),
                                    UserHomePhotoListModel.class);
                            if (StringUtils.isRepsonseSuccess(model.getResponseCode()) && model.getBody() != null) {
                                int count = model.getBody().getTotalNumber();
                                // The message goes out only when the total grows; e.g. with rows
                                // at 5, a reply of 5 or 3 sends nothing, while a reply of 9 sets
                                // rows to 9 and sends arg1 = 9.
                                if (count > rows) {
                                    rows = count;
                                    if (mHandler != null) {
                                        // 发送个人相册的消息数量 用于刷新tab 标签
                                        final Message msg = mHandler.obtainMessage();
                                        msg.arg1 = rows;
                                        msg.what = 1;
                                        mHandler.sendMessage(msg);
                                    }
                                }

                                rows = Math.max(count, rows);
                                List<AppUserPhoto> tmpList = model.getBody().getUserPhotoList();
                                // A non-empty page is appended; an empty page after the first
                                // shows the "no more data" toast, and an empty first page just
                                // resets the footer.
                                if (tmpList != null && tmpList.size() > 0) {
                                    mList.addAll(tmpList);
                                    loadSuccess(false);
                                } else if (lastId > 0) {
                                    Toast.makeText(getActivity(), R.string.toast_no_data0, Toast.LENGTH_SHORT).show();
                                    loadSuccess(true);
                                } else {
                                    loadSuccess(true);
                                }

                            }

                            mAdapter.notifyDataSetChanged();
                            index++;
                            // The cursor comes from the last entry in mList, so for the owner with
                            // only the add tile it becomes that tile's id; e.g. after a page
                            // ending in id 57, the next request sends lastId 57.
                            if (mAdapter != null && mAdapter.getList() != null && !mAdapter.isEmpty()) {
                                lastId = mList.get(mAdapter.getList().size() - 1).getId();
                            }

                            // For the owner a single entry is just the add tile, so a size of 0 or
                            // 1 switches to the empty layout; for others only a size of 0 does.
                            if (mAdapter != null && mAdapter.getList().size() <= (isMe ? 1 : 0)) {

                                // The owner keeps the create button and gets the action sheet on
                                // it; other viewers see a different empty image and no button.
                                if (isMe) {
                                    mGridView.setVisibility(View.GONE);
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mBtnTakePicture.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            showActionSheet();
                                        }
                                    });
                                } else {
                                    mGridView.setVisibility(View.GONE);
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mImgEmpty.setImageResource(R.drawable.he_home_pager_party_picture_empty);
                                    mBtnTakePicture.setVisibility(View.GONE);
                                }

                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            loadFailed();

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            loadFailed();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            isLoading = false;
        }
    }

    /**
     * The theme is set on the activity before the sheet is built so the sheet picks up that style.
     */
    public void showActionSheet() {
        getActivity().setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册中选取")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                }
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results marked RESULT_OK are handled; cancelled or failed results leave the list
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 1000 crops the Uri returned in the result Intent, and request 1001 crops
                // the temporary Uri held by FileUtils; both then return through request 1002.
                case 1000:
                    try {
                        ImageUtils.cropImage(HomePagePhotoListFragment.this, data.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1001:
                    try {
                        ImageUtils.cropImage(HomePagePhotoListFragment.this, FileUtils.getTempUri());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1002:
                    // The cropped file path arrives in the "ImagePath" extra; the image is decoded
                    // to at most the screen height in both dimensions, saved again, and that saved
                    // path is uploaded.
                    if (data != null) {
                        try {
                            String imagePath = data.getStringExtra("ImagePath");
                            if (!TextUtils.isEmpty(imagePath)) {
                                Uri photoUri = FileUtils.getTempUri(imagePath);
                                if (photoUri != null) {
                                    Bitmap photo = PhotoUtils.createBitmap(photoUri.getPath(), DisplayUtils.getScreenHeight(mContext), DisplayUtils.getScreenHeight(mContext));
                                    String path = PhotoUtils.savePhotoToSDCard(photo);
                                    doFileUpload(path);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                // After the photo browser returns a photo list, the grid is rebuilt from the first
                // page rather than patched in place.
                case ConstantDef.REQUEST_CODE_PHOTO_BROWSER:

                    @SuppressWarnings("unchecked")
                    ArrayList<Photo> photos = (ArrayList<Photo>) data.getExtras().getSerializable(
                            "key_photo_list");
                    AppLog.i("photo size", "" + (photos != null ? photos.size() : 0));

                    if (photos != null) {
                        mList.clear();
                        // The adapter is notified right after clearing, then the add tile is put
                        // back for the owner and the cursor reset to 0 so loadData fetches the
                        // first page again.
                        mAdapter.notifyDataSetChanged();
                        AppUserPhoto addPhoto = new AppUserPhoto();
                        addPhoto.setImgUrl(PhotoUtils.PR_LOC_DRAWABLE + R.drawable.party_add_photo);
                        lastId = 0;
                        if (isMe) {
                            mList.add(addPhoto);
                        }
                        loadData();
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For the owner, position 3 is the add tile; position 4 maps to index 0 of a copy with the
        // add tile removed, e.g. position 6 opens the browser at the third real photo.
        if (isMe) {
            if (position == 3) {
                showActionSheet();
            } else if (position > 3 && mList.size() > 1) {
                ArrayList<AppUserPhoto> tmpList = new ArrayList<AppUserPhoto>();
                tmpList.addAll(mList);
                tmpList.remove(0);
                AblumPhotoViewActivity.goToThisActivityResult(this, tmpList, position - 4, isMe,
                        ConstantDef.REQUEST_CODE_PHOTO_BROWSER);
            }
        } else {
            // Other viewers have no add tile, so position 3 maps straight to mList index 0; lower
            // positions are ignored.
            if (position >= 3) {
                AblumPhotoViewActivity.goToThisActivityResult(this, mList, position - 3, false,
                        ConstantDef.REQUEST_CODE_PHOTO_BROWSER);
            }

        }
    }

    /**
     * Two steps: the file is uploaded first, and only its returned remote name is then registered
     * with the profile through a second request.
     */
    private void doFileUpload(String filePath) {
        UploadRequest.doFileUpload(filePath, new UploadRequest.UploadCompleteCallback() {
            @Override
            public void onComplete(String remoteFileName) {
                // The user id is read again from preferences, so the photo is always added to the
                // signed-in user, not to profId.
                RequestApi.doUserProfileUpload(
                        Settings.generateRequestUrl("/user/insert_user_photo.do"),
                        UserPreferences.getInstance(mContext).getUserId(), remoteFileName,
                        new JsonHttpResponseHandler() {

                            @Override
                            public void onStart() {
                                super.onStart();
                                showLoadingDilalog();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                dismissLoadingDialog();
                                UserPhotoListModel model = FastJsonUtil.jsonToObject(response.toString(),
                                        UserPhotoListModel.class);

                                // Only a success code with a non-empty photo list triggers the
                                // reset; other replies only close the loading dialog.
                                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                                    List<AppUserPhoto> list = model.getBody();
                                    if (list != null && list.size() > 0) {
                                        mList.clear();
                                        mAdapter.notifyDataSetChanged();
                                        AppUserPhoto addPhoto = new AppUserPhoto();
                                        addPhoto.setImgUrl(PhotoUtils.PR_LOC_DRAWABLE + R.drawable.party_add_photo);
                                        lastId = 0;
                                        if (isMe) {
                                            mList.add(addPhoto);
                                        }
                                        // Reloads from the first page and shows the grid again,
                                        // undoing the empty layout that an earlier empty load may
                                        // have shown.
                                        loadData();
                                        mGridView.setVisibility(View.VISIBLE);
                                        mEmptyLayout.setVisibility(View.GONE);
                                    }
                                }

                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                super.onFailure(statusCode, headers, throwable, errorResponse);
                                removeLoadingEmptyView();

                            }
                        });

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns the view inflated in onCreateView, so it is null before that call.
     */
    @Override
    protected View getContentView() {
        return mContentView;
    }

    @Override
    protected String getPageName() {
        return "个人主页_相册";
    }
}
