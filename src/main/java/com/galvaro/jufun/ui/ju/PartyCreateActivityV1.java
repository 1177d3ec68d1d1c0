/*
 * Runs a single-screen form that creates a party or edits an existing one, then sends it to the
 * server. A positive key_id extra loads that party and fills the form. Otherwise a draft saved as
 * a Gson string in DataCachePreference is restored. Pickers and child activities write their
 * choices into fields and views, and most set cacheFlag so the draft is stored when the screen is
 * left. Up to four photos are kept both as tiles in picContainer and as URLs in picList, whose
 * first entry is sent as the cover. Submitting runs valide, builds a JSON body and, on a success
 * response, opens the party detail or returns RESULT_OK.
 */
package com.galvaro.jufun.ui.ju;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppPartyCover;
import com.galvaro.jufun.common.model.PartyCreateModel;
import com.galvaro.jufun.common.model.PartyDetailModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyTag;
import com.galvaro.jufun.common.model.PartyType;
import com.galvaro.jufun.common.model.UpLoadPictureModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.common.view.JFTimePicker;
import com.galvaro.jufun.ui.PartyDetailActivity;
import com.galvaro.jufun.ui.PartyPreviewActivity;
import com.galvaro.jufun.ui.contact.ContactItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Listens for clicks on the form rows itself. Most choices are written both to a view and to a
 * field. submitData, savePartyCache and setPartyPreview read those fields, while name, address,
 * amount and phone are read back from their views.
 */
public class PartyCreateActivityV1 extends BaseActivity implements View.OnClickListener {

	/**
	 * juCover is set from a loaded or restored cover. coverUrl holds the last URL returned by the
	 * cover template chooser.
	 */
	private String coverUrl, juCover;
	private int categoryId;
	private String categoryName;
	private String juName;
	private String juStartTime, juEndTime;
	private String cityName;
	private String juAddress;
	private double latitude, longitude;
	/**
	 * Zero means no count has been chosen, which valide rejects. A loaded party may hold -1, which
	 * is shown as a fixed label instead of a number.
	 */
	private int juPersonCount = 0;
	/**
	 * Takes only 1 or 2 in this class. 1 selects the toggle button and shows tip1; 2 deselects it
	 * and shows tip0.
	 */
	private int isOpen = 1;
	/**
	 * One-based index into the pay_method array, with 0 meaning none chosen; picking the first
	 * sheet entry stores 1.
	 */
	private int payMethod;
	private String juInfo;
	/**
	 * Joined picture URLs after the cover; submitData rebuilds it from picList before sending.
	 */
	private String pics;
	/**
	 * Party id from the key_id extra. Above zero the screen edits that party, sends it as id and
	 * skips saving a draft.
	 */
	private int id;
	/**
	 * Number of photo tiles in picContainer. Adding and deleting keep it in step, and addPicView
	 * compares it with PHOTO_SIZE.
	 */
	private int photoCount = 0;

	private FrameLayout mAddPartyPhoto;
	private Button btnSubmit, mBtnPriview, mBtnNextStep, mBtnSubmit;
	private EditText inputPayAmount, etInputName;
	private TextView tvCategoryName, tvStartTime, tvEndTime,
			tvPersonCount, tvJuInfo, etInputAddress,
			tvPayMethod, tvOpenTip, mTxtTitle, mTxtFrindsNum,
			mTxtLeft, mTxtRight;
	private ImageButton btnToggleOpen;
	private LinearLayout picContainer;

	private PartyTag category;
	private PartyInfo detail;
	private EditText mInputPhone;
	private ScrollView mScrollView;

	/**
	 * From the intent_extra_tag extra. When it is non-empty, submit asks for confirmation first,
	 * and a successful save returns RESULT_OK instead of opening the detail page.
	 */
	private String mTag;
	/**
	 * Slot that the next chosen image goes to. -1 appends a new photo; an index of zero or more
	 * replaces that tile and its picList entry.
	 */
	private int mClickTag = -1;
	private int mCurStep;
	private PartyInfo mPartyCache;
	private PartyInfo mPartyPreview;

	private ViewPager mPagerV = null;

	/**
	 * Server URLs of the photos in display order, with index 0 as the cover. An appended upload
	 * enters the list only when its upload completes, so the list can briefly hold fewer entries
	 * than picContainer.
	 */
	private ArrayList<String> picList = new ArrayList<String>();
	/**
	 * Per-person amount parsed from inputPayAmount; -1 is sent when the field is empty.
	 */
	private int perCapita = -1;
	/**
	 * Chosen contacts keyed by name followed by phone, so the same person picked twice is stored
	 * once.
	 */
	private Map<String, ContactItem> contactItems = new HashMap<String, ContactItem>();
	/**
	 * Set when a picker or child activity changes the form. savePartyCache reads it to decide
	 * whether a draft is worth storing.
	 */
	private boolean cacheFlag = false;

	/**
	 * ensureUi must run before initData, because initData and the fill methods write into the
	 * views it looks up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_party_create_v1);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
		initData();
	}

	private void ensureUi() {

		mTxtLeft = (TextView) findViewById(R.id.left_button);
		mTxtTitle = (TextView) findViewById(R.id.title_name);
		mTxtRight = (TextView) findViewById(R.id.right_button);

		mScrollView = (ScrollView) findViewById(R.id.scrollView);

		// The left title button asks for confirmation before wiping the form and the stored draft.
		mTxtLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAlert();
			}
		});

		// The right title button stores a draft only for a new party, then closes the screen.
		// Edits to an existing party are not cached.
		mTxtRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (id == 0) {
					savePartyCache();
				}
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});

		mAddPartyPhoto = (FrameLayout) findViewById(R.id.add_party_photo);
		mAddPartyPhoto.setOnClickListener(this);

		picContainer = (LinearLayout) findViewById(R.id.layout_photos);

		tvStartTime = (TextView) findViewById(R.id.tv_start_time);
		tvEndTime = (TextView) findViewById(R.id.tv_end_time);
		tvPersonCount = (TextView) findViewById(R.id.tv_person_count);
		btnToggleOpen = (ImageButton) findViewById(R.id.btn_toggle_open);
		tvCategoryName = (TextView) findViewById(R.id.tv_category_name);
		tvJuInfo = (TextView) findViewById(R.id.tv_ju_info);
		etInputName = (EditText) findViewById(R.id.et_input_name);
		etInputAddress = (TextView) findViewById(R.id.et_input_address);
		tvPayMethod = (TextView) findViewById(R.id.tv_pay_method);
		inputPayAmount = (EditText) findViewById(R.id.input_pay_amount);
		tvOpenTip = (TextView) findViewById(R.id.tv_open_tip);
		// The tip is set here but the toggle stays unselected. initData then selects it for a new
		// party, or fillUI sets it from the loaded value.
		tvOpenTip.setText(R.string.txt_open_tip1);
		btnToggleOpen.setSelected(false);

		btnSubmit = (Button) findViewById(R.id.btn_submit);
		mTxtFrindsNum = (TextView) findViewById(R.id.invite_frinds_num);
		mInputPhone = (EditText) findViewById(R.id.input_phone);
		// Prefills the contact phone with the signed-in user's phone. savePartyCache compares the
		// field against the same value.
		String phone = UserPreferences.getInstance(mContext).getUserPhone();
		if (!TextUtils.isEmpty(phone)) {
			mInputPhone.setText(phone);
		}
	}

	/**
	 * Chooses where the initial data comes from. A positive key_id loads the party from the
	 * server; otherwise the form starts in state 1 and restores any stored draft.
	 */
	private void initData() {
		mTag = getIntent().getStringExtra("intent_extra_tag");

		id = getIntent().getIntExtra("key_id", 0);

		if (id > 0) {
			loadJuDetailData();
		} else {
			btnToggleOpen.setSelected(true);
			isOpen = 1;
			tvOpenTip.setText(R.string.txt_open_tip1);
			String partyStr = DataCachePreference.getInstance(mContext)
					.getPartyCache();
			if (!TextUtils.isEmpty(partyStr)) {
				Gson gson = new Gson();
				// Parses the draft back into the PartyInfo that savePartyCache wrote. The left
				// clear button is shown only when a draft was restored.
				mPartyCache = gson.fromJson(partyStr, PartyInfo.class);
				if (mPartyCache != null) {
					mTxtLeft.setVisibility(View.VISIBLE);
					fillUIByCache();
				} else {
					mTxtLeft.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Fetches the party for id together with the user id, and fills the form on a success response
	 * code. A failure only closes the loading dialog and leaves the form empty. Exceptions thrown
	 * while starting the request are printed and ignored.
	 */
	private void loadJuDetailData() {
		try {
			RequestApi.doPartDetail(
					Settings.generateRequestUrl("/party/select_party_detail.do"),
					UserPreferences.getInstance(mContext).getUserId(), id,
					new JsonHttpResponseHandler() {

						@Override
						public void onStart() {
							super.onStart();
							showLoadingDilalog();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable,
									errorResponse);
							dismissLoadingDialog();
						}

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							dismissLoadingDialog();
							PartyDetailModel model = null;
							model = FastJsonUtil.jsonToObject(
									response.toString(), PartyDetailModel.class);
							// A non-success response code leaves detail unset and the form
							// untouched.
							boolean success = StringUtils
									.isRepsonseSuccess(model.getResponseCode());

							if (success) {
								detail = model.getBody();
								fillUI();
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the loaded party into the fields and views. It runs only after a successful load.
	 */
	private void fillUI() {
		if (detail != null) {
			String cover = detail.getCoverUrl();

			// The cover goes into picList first so it keeps index 0, the slot that submitData
			// sends as cover and that refreshViews flags.
			if (cover != null && !cover.equals("")) {
				juCover = cover;
				picList.add(cover);
			}

			if (detail.getPartyCoverList() != null
					&& !detail.getPartyCoverList().isEmpty()) {
				List<AppPartyCover> pictures = detail.getPartyCoverList();
				List<String> imageUrls = new ArrayList<String>();

				for (AppPartyCover partyCover : pictures) {
					imageUrls.add(partyCover.getUrl());
				}

				if (imageUrls != null && imageUrls.size() > 0) {
					picList.addAll(imageUrls);
					pics = StringUtils.listToString(imageUrls);
				}
			}

			// These photos already have server URLs, so they are shown without uploading.
			// addPicView does not add them to picList a second time.
			if (picList.size() > 0) {
				mClickTag = -1;
				for (String path : picList) {
					addPicView(path, false);
				}
			}

			etInputName.setText(detail.getName());
			tvCategoryName.setText(detail.getPartyTag().getName());
			categoryId = detail.getPartyTag().getId();
			isOpen = detail.getIsOpen();
			if (isOpen == 2) {
				btnToggleOpen.setSelected(false);
				tvOpenTip.setText(R.string.txt_open_tip0);
			} else {
				btnToggleOpen.setSelected(true);
				tvOpenTip.setText(R.string.txt_open_tip1);
			}

			String intro = detail.getIntro();

			if (intro != null && !intro.equals("")) {
				tvJuInfo.setText(intro);
				juInfo = intro;
			}
			// Coordinates arrive as strings and are parsed here. They feed the map picker and the
			// latitude and longitude that are sent.
			latitude = Double.valueOf(detail.getLat());
			longitude = Double.valueOf(detail.getLag());
			if (!TextUtils.isEmpty(detail.getAddress())) {
				etInputAddress.setText(detail.getAddress());
				juAddress = detail.getAddress();
			}

			if (detail.getBeginTime() != null
					&& !detail.getBeginTime().equals("")) {
				String btime = detail.getBeginTime();
				String etime = detail.getEndTime();
				// Shows the first 16 characters, which are the date plus hours and minutes. The
				// full strings are kept in the fields for sending and comparing.
				tvStartTime.setText(btime.substring(0, 16));
				tvEndTime.setText(etime.substring(0, 16));
				juStartTime = detail.getBeginTime();
				juEndTime = detail.getEndTime();
			}

			// An apply limit of -1 is shown as a fixed label instead of a count, and juPersonCount
			// keeps -1.
			String s = detail.getApplyLimit() == -1 ? "不限" : detail
					.getApplyLimit() + "人";
			tvPersonCount.setText(s);
			juPersonCount = detail.getApplyLimit();

			cityName = detail.getCityName();
			payMethod = detail.getPayWay();
			String payAmount = detail.getPerCapita();

			// payMethod is one-based, so 1 reads payAttr[0]. Zero, or a value past the end of the
			// array, leaves the label unchanged.
			String[] payAttr = getResources().getStringArray(R.array.pay_method);
			if (payMethod > 0 && payMethod <= payAttr.length) {
				String payMethodName = payAttr[payMethod - 1];
				tvPayMethod.setText(payMethodName);
			}

			// An amount of "-1" marks that no amount was set and leaves the input empty.
			if (!TextUtils.isEmpty(payAmount) && !payAmount.equals("-1")) {
				inputPayAmount.setText(payAmount);
			}

			PartyTag partyTag = detail.getPartyTag();
			if (partyTag != null) {
				categoryId = partyTag.getId();
				categoryName = partyTag.getName();
				tvCategoryName.setText(categoryName);
			}

			String cellPhone = detail.getCellphone();
			if (!TextUtils.isEmpty(cellPhone)) {
				mInputPhone.setText(cellPhone);
			}
		}
	}

	/**
	 * Restores the form from the stored draft. Unlike fillUI, each value is copied only when the
	 * draft holds it, because savePartyCache leaves empty values unset.
	 */
	private void fillUIByCache() {
		if (mPartyCache != null) {
			isOpen = mPartyCache.getIsOpen();
			if (isOpen == 2) {
				btnToggleOpen.setSelected(false);
				tvOpenTip.setText(R.string.txt_open_tip0);
			} else {
				btnToggleOpen.setSelected(true);
				tvOpenTip.setText(R.string.txt_open_tip1);
			}
			String cover = mPartyCache.getCoverUrl();

			if (cover != null && !cover.equals("")) {
				juCover = cover;
			}

			// Draft pictures are already server URLs. They are added to picList before their tiles
			// are built, so the two stay in the same order.
			List<String> picArr = mPartyCache.getPictureList();
			if (picArr != null && picArr.size() > 0) {
				picList.addAll(picArr);
				pics = StringUtils.listToString(picArr);
			}

			if (picList.size() > 0) {
				mClickTag = -1;
				for (String path : picList) {
					addPicView(path, false);
				}
			}

			if (!TextUtils.isEmpty(mPartyCache.getName())) {
				etInputName.setText(mPartyCache.getName());
			}
			isOpen = mPartyCache.getIsOpen();
			if (isOpen == 2) {
				btnToggleOpen.setSelected(false);
				tvOpenTip.setText(R.string.txt_open_tip0);
			} else {
				btnToggleOpen.setSelected(true);
				tvOpenTip.setText(R.string.txt_open_tip1);
			}

			String intro = mPartyCache.getIntro();

			if (intro != null && !intro.equals("")) {
				tvJuInfo.setText(intro);
				juInfo = intro;
			}

			// Coordinates are parsed only when present. savePartyCache stores them as strings,
			// which are zero when no address was chosen.
			if (!TextUtils.isEmpty(mPartyCache.getLat())) {
				latitude = Double.valueOf(mPartyCache.getLat());
			}
			if (!TextUtils.isEmpty(mPartyCache.getLag())) {
				longitude = Double.valueOf(mPartyCache.getLag());
			}

			if (mPartyCache.getAddress() != null) {
				etInputAddress.setText(mPartyCache.getAddress());
				juAddress = mPartyCache.getAddress();
			}

			if (!TextUtils.isEmpty(mPartyCache.getBeginTime())) {
				String btime = mPartyCache.getBeginTime();
				tvStartTime.setText(btime.substring(0, 16));
				juStartTime = mPartyCache.getBeginTime();
			}

			if (!TextUtils.isEmpty(mPartyCache.getEndTime())) {
				String etime = mPartyCache.getEndTime();
				tvEndTime.setText(etime.substring(0, 16));
				juEndTime = mPartyCache.getEndTime();
			}

			if (mPartyCache.getApplyLimit() != null
					&& mPartyCache.getApplyLimit() > 0) {
				String s = mPartyCache.getApplyLimit() == -1 ? "不限"
						: mPartyCache.getApplyLimit() + "人";
				tvPersonCount.setText(s);
				juPersonCount = mPartyCache.getApplyLimit();
			}

			payMethod = mPartyCache.getPayWay();
			String payAmount = mPartyCache.getPerCapita();

			String[] payAttr = getResources().getStringArray(R.array.pay_method);
			if (payMethod > 0 && payMethod <= payAttr.length) {
				String payMethodName = payAttr[payMethod - 1];
				tvPayMethod.setText(payMethodName);
			}

			if (!TextUtils.isEmpty(payAmount) && !payAmount.equals("-1")) {
				inputPayAmount.setText(payAmount);
			}

			PartyTag partyTag = mPartyCache.getPartyTag();
			if (partyTag != null) {
				categoryId = partyTag.getId();
				categoryName = partyTag.getName();
				tvCategoryName.setText(categoryName);
			}

			String cellPhone = mPartyCache.getCellphone();
			if (!TextUtils.isEmpty(cellPhone)) {
				mInputPhone.setText(cellPhone);
			}

			// Contacts are keyed the same way as in addContactView, so later picks merge with the
			// restored ones.
			List<ContactItem> cList = mPartyCache.getContactItems();
			if (cList.size() > 0) {
				for (ContactItem item : cList) {
					contactItems.put(item.getName() + item.getPhone(), item);
				}
			}

			if (contactItems.size() > 0) {
				int count = contactItems.size();
				mTxtFrindsNum.setText(count + "人");
			}

		}
	}

	/**
	 * Clears the form fields, views, photos and contacts and restores the user's own phone. It
	 * also hides the clear button and removes the stored draft. The open toggle is left as it is.
	 */
	private void resetUI() {
		juCover = null;
		picList.clear();
		pics = null;
		picContainer.removeAllViews();
		// photoCount must drop to zero along with the tiles, or addPicView would still count the
		// removed photos against PHOTO_SIZE.
		photoCount = 0;
		refreshViews();

		String phone = UserPreferences.getInstance(mContext).getUserPhone();
		if (!TextUtils.isEmpty(phone)) {
			mInputPhone.setText(phone);
		} else {
			mInputPhone.setText("");
		}
		etInputName.setText("");
		tvJuInfo.setText("");
		juInfo = null;

		latitude = 0;
		longitude = 0;
		etInputAddress.setText("");
		juAddress = null;

		tvStartTime.setText("");
		tvEndTime.setText("");
		juStartTime = null;
		juEndTime = null;

		tvPersonCount.setText("");
		juPersonCount = 0;

		payMethod = 0;
		perCapita = 0;
		tvPayMethod.setText("");
		inputPayAmount.setText("");

		contactItems.clear();
		mTxtFrindsNum.setText("");

		categoryId = 0;
		categoryName = null;
		tvCategoryName.setText("");

		mTxtLeft.setVisibility(View.GONE);
		mPartyCache = null;

		DataCachePreference.getInstance(mContext).removePartyCache();
	}

	/**
	 * Dispatches clicks from the form rows; any id not listed is ignored.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
			try {
				// Without a tag the form is sent at once. With a tag, a confirmation dialog calls
				// submitData instead.
				if (TextUtils.isEmpty(mTag)) {
					submitData();
				} else {
					showEditDialog();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_pay_method:
			choosePayMethod();
			break;
		case R.id.rl_choose_category:
			CategoryListActivity.goToThisActivityforResult(mActivity, ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY);
			break;
		case R.id.rl_start_time:
			try {
				showDateDialog(1, juStartTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.rl_end_time:
			try {
				// The end picker opens at the end time if one is set, else at the start time, else
				// at the current time.
				if (TextUtils.isEmpty(juStartTime)) {
					showDateDialog(2, "");
				} else {
					if (TextUtils.isEmpty(juEndTime)) {
						showDateDialog(2, juStartTime);
					} else {
						showDateDialog(2, juEndTime);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.rl_person_count:
			showNumberPicker();
			break;
		case R.id.rl_map:
			// A known position needs an address and positive coordinates. Otherwise the map picker
			// opens without a starting point.
			if (TextUtils.isEmpty(juAddress) || latitude <= 0 || longitude <= 0) {
				PartyLocationActivity.goToThisActivityForResult(this, ConstantDef.REQUEST_CODE_CHOOSE_MAP_ADDRESS);
			} else {
				PartyLocationActivity.goToThisActivityForResult(this, ConstantDef.REQUEST_CODE_CHOOSE_MAP_ADDRESS,
						latitude, longitude, juAddress);
			}
			break;
		case R.id.rl_ju_info:
			InputJuInfoActivity.goToThisActivityResult(this, ConstantDef.REQUEST_CODE_JU_INFO, juInfo);
			break;
		case R.id.btn_toggle_open:
			toggleOpen();
			break;
		case R.id.add_party_photo:
			// The add tile resets the slot to -1, so an image chosen from here is appended rather
			// than replacing a previously tapped photo.
			mClickTag = -1;
			showActionSheet();
			break;
		case R.id.invite_frinds_num:
			showAction();
			break;
		case R.id.btn_priview:
			setPartyPreview();
			break;
		default:
			break;
		}
	}

	/**
	 * Offers one entry, which opens the contact list with the currently chosen contacts. The new
	 * selection comes back through REQUEST_CODE_CHOOSE_CONTACT.
	 */
	public void showAction() {
		this.setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet
				.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles("手机通讯录")
				.setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {
					@Override
					public void onDismiss(ActionSheet actionSheet,
							boolean isCancel) {
					}

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet,
							int index) {
						switch (index) {
						case 0:
							ArrayList<ContactItem> tmp = new ArrayList<ContactItem>();
							for (ContactItem item : contactItems.values()) {
								tmp.add(item);
							}
							ContactListActivity.goToThisActivityForResult(
									mActivity, ConstantDef.REQUEST_CODE_CHOOSE_CONTACT, tmp);
							break;
						default:
							break;
						}
					}
				}).show();
	}

	/**
	 * Lists the pay_method entries and stores the picked index plus one, so the first entry gives
	 * payMethod 1. This choice does not set cacheFlag.
	 */
	private void choosePayMethod() {
		final String[] payAttr = getResources().getStringArray(
				R.array.pay_method);
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet
				.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles(payAttr)
				.setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {
					@Override
					public void onDismiss(ActionSheet actionSheet,
							boolean isCancel) {
					}

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet,
							int index) {

						payMethod = index + 1;
						tvPayMethod.setText(payAttr[index]);
					}
				}).show();
	}

	/**
	 * Builds the photo source sheet. The cover template entry is offered only when there are no
	 * photos yet or the tapped photo is the first one, so a template can only fill the cover slot.
	 * That entry, at index 0 when shown, opens ChooseCategoryCoverActivity, whose result arrives
	 * with REQUEST_CODE_CHOOSE_CATEGORY_COVER.
	 */
	public void showActionSheet() {

		int count = picContainer.getChildCount();

		boolean showCoverTemplete = false;
		if (count == 0 || mClickTag == 0) {
			showCoverTemplete = true;
		}

		this.setTheme(R.style.ActionSheetStyleIOS7);
		String[] titles = null;

		if (showCoverTemplete) {
			titles = new String[] { "选择封面模板", "拍照", "从相册中选取" };
		} else {
			titles = new String[] { "拍照", "从相册中选取" };
		}
		// Copied into a final local so the listener sees the choice that was made when the sheet
		// was built.
		final boolean showCover = showCoverTemplete;
		ActionSheet
				.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles(titles)
				.setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {
					@Override
					public void onDismiss(ActionSheet actionSheet,
							boolean isCancel) {
					}

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet,
							int index) {
						if (showCover) {
							switch (index) {
							case 0:
								ChooseCategoryCoverActivity
										.goToThisActivityForResult(
												PartyCreateActivityV1.this,
												ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY_COVER);
								break;
							default:
								break;
							}
						} else {
							switch (index) {
							default:
								break;
							}
						}

					}
				}).show();
	}

	/**
	 * Acts only on RESULT_OK. Each request code writes its result into the form, and most of them
	 * set cacheFlag so the draft is saved on exit.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			// 1001 crops the image at FileUtils' temp URI, and 1000 crops the URI returned in the
			// intent.
			case 1001:
				Uri uriCamera = FileUtils.getTempUri();
				ImageUtils.cropImage(mActivity, uriCamera);
				break;
			case 1000:
				Uri uriGallery = data.getData();
				ImageUtils.cropImage(mActivity, uriGallery);
				break;
			// 1002 brings an ImagePath extra. PhotoUtils builds a bitmap from it using the screen
			// width and height and saves it. The saved path then goes to addOrUpdate with upload
			// on, so its URL reaches picList only after doFileUpload completes.
			case 1002:
				if (data != null) {
					try {
						String ImagePath = data.getStringExtra("ImagePath");
						if (!TextUtils.isEmpty(ImagePath)) {

							Uri photoUri = FileUtils.getTempUri(ImagePath);
							if (photoUri != null) {
								Bitmap photo = PhotoUtils.createBitmap(
										photoUri.getPath(),
										DisplayUtils
												.getScreenWidth(mContext),
										DisplayUtils
												.getScreenHeight(mContext));
								String path = PhotoUtils
										.savePhotoToSDCard(photo);
								addOrUpdate(path, true);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			// The category comes back as a serialized PartyTag; a missing extra keeps the previous
			// category.
			case ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY:
				category = (PartyTag) data
						.getSerializableExtra("intent_extra_object");
				if (category != null) {
					categoryId = category.getId();
					categoryName = category.getName();
					tvCategoryName.setText(category.getName());
					cacheFlag = true;
				}
				break;
			// The map picker returns address, city and coordinates, with 0 for a missing
			// coordinate. Each result overwrites all four values.
			case ConstantDef.REQUEST_CODE_CHOOSE_MAP_ADDRESS:
				String address = data.getStringExtra("key_address");
				cityName = data.getStringExtra("key_city");
				latitude = data.getDoubleExtra("key_lat", 0);
				longitude = data.getDoubleExtra("key_lng", 0);
				juAddress = address;
				etInputAddress.setText(address);
				ToastManager.showToast(address);
				cacheFlag = true;
				break;
			case ConstantDef.REQUEST_CODE_JU_INFO:
				String info = data.getStringExtra("intent_extra_info");
				if (info != null) {
					juInfo = info;
					tvJuInfo.setText(juInfo);
					cacheFlag = true;
				}
				// falls through: the returned intent is also checked for a contact list
			case ConstantDef.REQUEST_CODE_CHOOSE_CONTACT:
				@SuppressWarnings("unchecked")
				ArrayList<ContactItem> lists = (ArrayList<ContactItem>) data
						.getSerializableExtra("intent_extra_object");
				if (lists != null && lists.size() > 0) {
					contactItems.clear();
					addContactView(lists);
					cacheFlag = true;
				}

				break;
			// A template cover is already a URL, so it is added without uploading and enters
			// picList at once.
			case ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY_COVER:
				String coverUrlStr = data.getStringExtra("intent_extra_url");

				if (coverUrlStr != null) {
					coverUrl = coverUrlStr;
					if (!TextUtils.isEmpty(coverUrl)) {
						AppLog.d("xxx cover:" + coverUrl);
						addOrUpdate(coverUrl, false);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Routes a chosen image by mClickTag. Below zero it is appended as a new photo; otherwise it
	 * replaces the tapped slot. A URL is added to picList here, while an uploaded file's URL is
	 * added later by doFileUpload.
	 */
	private void addOrUpdate(String filePath, boolean upload) {
		if (mClickTag < 0) {
			if (!upload) {
				picList.add(filePath);
			}
			addPicView(filePath, upload);
		} else {
			changePhoto(filePath, upload);
		}
	}

	/**
	 * Adds one 160 by 160 photo tile with a right margin of 15 and wires its delete and replace
	 * taps. It then shows the image and, for local files, starts the upload. Nothing is added once
	 * photoCount reaches PHOTO_SIZE, so a fifth image is dropped. picList is not touched here;
	 * callers keep it in step.
	 */
	private void addPicView(final String path, boolean upload) {
		AppLog.d("addPicView:xxx:" + photoCount);
		if (photoCount < PHOTO_SIZE) {
			final View layout = View.inflate(this, R.layout.item_party_cover_photo,
					null);
			final ImageView photoView = (ImageView) layout
					.findViewById(R.id.iv_party_photo);
			ImageView deleteView = (ImageView) layout
					.findViewById(R.id.iv_delete);
			TextView coverFlagView = (TextView) layout
					.findViewById(R.id.cover_flag);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(160,
					160);
			lp.setMargins(0, 0, 15, 0);
			layout.setLayoutParams(lp);
			// Delete and tap use the view's current position in the container. Delete removes
			// the picList entry at the same index only when that index is in range.
			deleteView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int tag = picContainer.indexOfChild(layout);
					AppLog.d("onClick:xxx:" + photoCount + ",tag=" + tag);
					if (tag >= 0) {
						picContainer.removeView(layout);
						int size = picList.size();
						if (tag < size) {
							picList.remove(tag);
						}
						photoCount = photoCount - 1;
						refreshViews();
					}
				}

			});

			photoView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Remembering the tile's index makes the next chosen image replace this photo.
					// Index 0 also offers cover templates.
					mClickTag = picContainer.indexOfChild(layout);
					showActionSheet();
				}
			});

			picContainer.addView(layout, lp);
			// Local files need the PR_LOC_FILE prefix for ImageLoader; remote URLs are passed as
			// they are.
			if (upload) {
				ImageLoader.getInstance().displayImage(
						PhotoUtils.PR_LOC_FILE + path,
						photoView,
						UIHelper.buildDisplayImageOptions(
								R.drawable.pic_load_error, true));
			} else {
				ImageLoader.getInstance().displayImage(
						path,
						photoView,
						UIHelper.buildDisplayImageOptions(
								R.drawable.pic_load_error, true));

			}
			photoCount++;
			refreshViews();
			// The upload starts after the tile is added and counted. It reads mClickTag as it
			// stands now to decide where the URL lands.
			if (upload) {
				try {
					doFileUpload(path);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Replaces the image in the tile at mClickTag. A URL is written into picList at once, while an
	 * uploaded file has its URL written when the upload completes. An index at or past the child
	 * count changes nothing.
	 */
	private void changePhoto(String path, boolean upload) {
		int count = picContainer.getChildCount();
		if (mClickTag < count) {
			View view = picContainer.getChildAt(mClickTag);
			ImageView photoView = (ImageView) view
					.findViewById(R.id.iv_party_photo);

			if (upload) {
				ImageLoader.getInstance().displayImage(
						PhotoUtils.PR_LOC_FILE + path,
						photoView,
						UIHelper.buildDisplayImageOptions(
								R.drawable.pic_load_error, true));
				try {
					doFileUpload(path);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				ImageLoader.getInstance().displayImage(
						path,
						photoView,
						UIHelper.buildDisplayImageOptions(
								R.drawable.pic_load_error, true));
				picList.set(mClickTag, path);
			}
		}
	}

	/**
	 * Maximum number of photos. refreshViews hides the add tile at this count, and addPicView
	 * ignores further images.
	 */
	private int PHOTO_SIZE = 4;

	/**
	 * Matches the add tile to the photo count. The tile's second child shows only when there are
	 * no photos, and the tile hides when the count reaches PHOTO_SIZE. Otherwise only the first
	 * tile shows the cover flag; with three photos, tile 0 shows it and tiles 1 and 2 hide it.
	 */
	private void refreshViews() {
		int count = picContainer.getChildCount();
		View cv = mAddPartyPhoto.getChildAt(1);
		if (count == 0) {
			cv.setVisibility(View.VISIBLE);
		} else {
			cv.setVisibility(View.GONE);
		}

		if (count == PHOTO_SIZE) {
			mAddPartyPhoto.setVisibility(View.GONE);
		} else {
			mAddPartyPhoto.setVisibility(View.VISIBLE);

			for (int i = 0; i < count; i++) {
				View view = picContainer.getChildAt(i);
				TextView coverFlag = (TextView) view
						.findViewById(R.id.cover_flag);
				if (i == 0) {
					coverFlag.setVisibility(View.VISIBLE);
				} else {
					coverFlag.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Uploads in two steps. UploadRequest sends the file and returns a key, then uploadPicture.do
	 * turns that key into a picture URL that is stored in picList. The slot is captured before
	 * either call, so later taps that change mClickTag do not move this result. A failed response
	 * code shows the server message and stores nothing.
	 */
	private void doFileUpload(String filePath) {
		final int clickTag = mClickTag;

		UploadRequest.doFileUpload(filePath,
				new UploadRequest.UploadCompleteCallback() {

					@Override
					public void onComplete(String key) {
						RequestApi
								.doPartyUploadPicture(
										Settings.generateRequestUrl("/party/uploadPicture.do"),
										key, new JsonHttpResponseHandler() {

											@Override
											public void onStart() {
												super.onStart();
											}

											@Override
											public void onFailure(
													int statusCode,
													Header[] headers,
													String responseString,
													Throwable throwable) {
												super.onFailure(statusCode,
														headers,
														responseString,
														throwable);
											}

											@Override
											public void onSuccess(
													int statusCode,
													Header[] headers,
													JSONObject response) {
												UpLoadPictureModel res = FastJsonUtil
														.jsonToObject(
																response.toString(),
																UpLoadPictureModel.class);

												boolean success = StringUtils
														.isRepsonseSuccess(res
																.getResponseCode());
												if (success) {
													String picURl = res
															.getBody().getUrl();
													// The slot is the mClickTag taken when the upload
													// started. Appended URLs land in
													// picList in completion order.
													if (clickTag < 0) {
														picList.add(picURl);
													} else {
														picList.set(clickTag,
																picURl);
													}
												} else {
													ToastManager.showToast(res
															.getResponseMsg());
												}
											}
										});

					}
				});
	}

	/**
	 * Shows a date and time dialog that starts at datetime, or at the current time when datetime
	 * is empty or cannot be parsed. The choice is written as the start when timeType is 1 and as
	 * the end when it is 2. Dates before today snap back to today, and on today, times before now
	 * move forward.
	 */
	private void showDateDialog(final int timeType, String datetime) {
		try {
			final Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());

			Calendar lastcal = Calendar.getInstance();
			if (!TextUtils.isEmpty(datetime)) {
				long ltime = DateUtils.strToLong("yyyy-MM-dd HH:mm", datetime);
				// A result of zero or below is treated as unparsable, so the dialog opens at the
				// current time.
				if (ltime > 0) {
					lastcal.setTimeInMillis(ltime);
				} else {
					lastcal.setTimeInMillis(System.currentTimeMillis());
				}
			} else {
				lastcal.setTimeInMillis(System.currentTimeMillis());
			}

			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			final View view = View.inflate(this, R.layout.date_time_choose,
					null);

			final DatePicker datePicker = (DatePicker) view
					.findViewById(R.id.date_picker);

			datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
			builder.setView(view);
			datePicker.init(lastcal.get(Calendar.YEAR),
					lastcal.get(Calendar.MONTH),
					lastcal.get(Calendar.DATE),
					new DatePicker.OnDateChangedListener() {

						@Override
						public void onDateChanged(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// A date before today, whether by year, month or day, is pushed back
							// to today's date.
							if (year < cal.get(Calendar.YEAR)) {
								view.updateDate(cal.get(Calendar.YEAR),
										cal.get(Calendar.MONTH),
										cal.get(Calendar.DATE));
							}

							if (year == cal.get(Calendar.YEAR)
									&& monthOfYear < cal.get(Calendar.MONTH)) {
								view.updateDate(cal.get(Calendar.YEAR),
										cal.get(Calendar.MONTH),
										cal.get(Calendar.DATE));
							}

							if (year == cal.get(Calendar.YEAR)
									&& monthOfYear == cal.get(Calendar.MONTH)
									&& dayOfMonth < cal.get(Calendar.DAY_OF_MONTH)) {
								view.updateDate(cal.get(Calendar.YEAR),
										cal.get(Calendar.MONTH),
										cal.get(Calendar.DATE));
							}
						}

					});

			final JFTimePicker timePicker = (JFTimePicker) view
					.findViewById(R.id.time_picker);
			int hour = lastcal.get(Calendar.HOUR_OF_DAY);
			int minute = lastcal.get(Calendar.MINUTE);
			int tmpHour = hour;
			int tmpMinute = minute;
			// The start minute is rounded up to the next multiple of ten. 51 to 59 rolls over to
			// minute 0 of the next hour, moving to the next day after 23:50. 10:50 stays 10:50, 10:51
			// becomes 11:00, 10:43 becomes 10:50.
			if (tmpMinute > 50) {
				lastcal.add(Calendar.HOUR_OF_DAY, 1);
				tmpHour = lastcal.get(Calendar.HOUR_OF_DAY);
				tmpMinute = 0;
				datePicker.updateDate(lastcal.get(Calendar.YEAR),
						lastcal.get(Calendar.MONTH),
						lastcal.get(Calendar.DATE));
			} else {
				if (tmpMinute % 10 > 0) {
					tmpMinute = (tmpMinute / 10 + 1) * 10;
				}
			}
			timePicker.setCurrentHour(tmpHour);
			// The time picker takes the minute as a ten-minute index. 10:40 is set as hour 10,
			// index 4, and 10:43, rounded to 50, becomes index 5.
			timePicker.setCurrentMinute(tmpMinute / 10);

			timePicker
					.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

			timePicker
					.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

						@Override
						public void onTimeChanged(TimePicker view,
								int hourOfDay, int minute) {
							// Time clamping applies only when the chosen date is today; other
							// days accept any time.
							if (datePicker.getYear() == cal.get(Calendar.YEAR)
									&& datePicker.getMonth() == cal.get(Calendar.MONTH)
									&& datePicker.getDayOfMonth() == cal
									.get(Calendar.DAY_OF_MONTH)) {
								if (hourOfDay < cal.get(Calendar.HOUR_OF_DAY)) {
									timePicker.setCurrentHour(cal
											.get(Calendar.HOUR_OF_DAY));
								}

								if (hourOfDay == cal.get(Calendar.HOUR_OF_DAY)
										&& minute < cal.get(Calendar.MINUTE)) {

									int hour = timePicker.getCurrentHour();
									int min = cal.get(Calendar.MINUTE);
									// If the current minute is past 50, the hour moves forward by
									// one (after 23 to 0 of the next day). Otherwise the minute index moves to the
									// next ten-minute step after now: at 14:23 it becomes 3,
									// meaning 30.
									if (min > 50) {
										hour = hour + 1;
										if (hour > 23) {
											hour = 0;
											Calendar next = (Calendar) cal.clone();
											next.add(Calendar.DATE, 1);
											datePicker.updateDate(next.get(Calendar.YEAR),
													next.get(Calendar.MONTH), next.get(Calendar.DATE));
										}
										timePicker.setCurrentHour(hour);
									} else {
										if (minute < (min / 10 + 1) * 10) {
											timePicker
													.setCurrentMinute(min / 10 + 1);
										}
									}
								}
							}
						}
					});

			builder.setTitle("选择日期");
			builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						StringBuffer sb = new StringBuffer();
						// Zero-padded fixed-width fields make string order match time order, so
						// the compareTo calls below compare times directly. Seconds are set to 0.
						String strTime = String.format(
								"%04d-%02d-%02d %02d:%02d:%02d",
								datePicker.getYear(),
								datePicker.getMonth() + 1,
								datePicker.getDayOfMonth(),
								timePicker.getCurrentHour(),
								timePicker.getCurrentMinute(), 0);
						sb.append(strTime);

						// A start must be strictly before an existing end. If it is not, a toast
						// is shown and the old values are kept.
						if (timeType == 1) {
							String strJuStartTime = sb.toString();

							if (TextUtils.isEmpty(juEndTime)) {
								juStartTime = sb.toString();
								tvStartTime.setText(sb.substring(0, 16));
								cacheFlag = true;
							} else {
								if (strJuStartTime.compareTo(juEndTime) >= 0) {
									ToastManager
											.showToast("活动开始时间不合法，需小于结束时间");
									return;
								}

								juStartTime = strJuStartTime;
								tvStartTime.setText(sb.substring(0, 16));
								cacheFlag = true;

							}
						} else if (timeType == 2) {

							String strJuEndTime = sb.toString();
							if (TextUtils.isEmpty(juStartTime)) {
								juEndTime = strJuEndTime;
								tvEndTime.setText(sb.substring(0, 16));
								cacheFlag = true;
							} else {
								// Here an end equal to the start is accepted, while valide
								// requires the end to be strictly later when submitting.
								if (strJuEndTime.compareTo(juStartTime) < 0) {
									ToastManager
											.showToast("活动结束时间不合法，需大于等于开始时间");
									return;
								}

								juEndTime = strJuEndTime;
								tvEndTime.setText(sb.substring(0, 16));
								cacheFlag = true;
							}
						}

						dialog.cancel();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
			builder.create().show();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Picks a head count from 2 to 99, starting at 2 with no wrapping. Confirming stores the
	 * count, updates the label and sets cacheFlag.
	 */
	private void showNumberPicker() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.number_picker, null);
		final NumberPicker numberPicker = (NumberPicker) view
				.findViewById(R.id.number_picker);

		numberPicker
				.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		numberPicker.setMinValue(2);
		numberPicker.setMaxValue(99);

		numberPicker.setWrapSelectorWheel(false);

		numberPicker.setValue(2);
		builder.setView(view);
		builder.setTitle("选择人数");
		builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				int value = numberPicker.getValue();
				tvPersonCount.setText(String.valueOf(value) + "人");

				juPersonCount = value;
				cacheFlag = true;
				dialog.cancel();
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Flips isOpen between 2 and 1 and updates the button state and tip to match; any value other
	 * than 2 becomes 2. It does not set cacheFlag.
	 */
	private void toggleOpen() {
		if (isOpen == 2) {
			btnToggleOpen.setSelected(true);
			isOpen = 1;
			tvOpenTip.setText(R.string.txt_open_tip1);
		} else {
			btnToggleOpen.setSelected(false);
			isOpen = 2;
			tvOpenTip.setText(R.string.txt_open_tip0);
		}
	}

	/**
	 * Checks the form in a fixed order and stops at the first problem: photos, name, start, end,
	 * end after start, category, address, head count, then amount and phone. Most failures put a
	 * red hint on the field, shake it and scroll to the top. It also refreshes juAddress and
	 * juName from their views.
	 */
	private boolean valide() {
		boolean isValide = true;

		juAddress = etInputAddress.getText().toString();
		juName = etInputName.getText().toString();

		if (picContainer.getChildCount() == 0) {
			ToastManager.showToast("必须选择活动封面");
			UIHelper.shake(mAddPartyPhoto);
			mScrollView.smoothScrollTo(0, 0);
			isValide = false;
		} else if (TextUtils.isEmpty(juName)) {
			etInputName.setHint("必须填写活动标题");
			etInputName.setHintTextColor(getResources().getColor(
					R.color.main_red));
			UIHelper.shake(etInputName);
			mScrollView.smoothScrollTo(0, 0);
			isValide = false;
		} else if (TextUtils.isEmpty(juStartTime)) {
			tvStartTime.setHint("必须选择开始时间");
			tvStartTime.setHintTextColor(getResources().getColor(
					R.color.main_red));
			UIHelper.shake(tvStartTime);
			mScrollView.smoothScrollTo(0, 0);
			isValide = false;
		} else if (TextUtils.isEmpty(juEndTime)) {
			tvEndTime.setHint("必须选择结束时间");
			tvEndTime.setHintTextColor(getResources().getColor(R.color.main_red));
			UIHelper.shake(tvEndTime);
			mScrollView.smoothScrollTo(0, 0);
			isValide = false;
		} else if (juEndTime.compareTo(juStartTime) <= 0) {
			ToastManager.showToast("活动结束时间不合法，需大于开始时间");
			isValide = false;
		} else if (categoryId <= 0) {
			tvCategoryName.setHint("必须选择活动类型");
			tvCategoryName.setHintTextColor(getResources().getColor(
					R.color.main_red));
			UIHelper.shake(tvCategoryName);
			mScrollView.smoothScrollTo(0, 0);
			isValide = false;
		} else if (TextUtils.isEmpty(juAddress)) {
			etInputAddress.setHint("必须选择活动地址");
			etInputAddress.setHintTextColor(getResources().getColor(
					R.color.main_red));
			UIHelper.shake(etInputAddress);
			mScrollView.smoothScrollTo(0, 0);
			isValide = false;
		} else if (juPersonCount == 0) {
			tvPersonCount.setHint("必须选择人数");
			tvPersonCount.setHintTextColor(getResources().getColor(
					R.color.main_red));
			UIHelper.shake(tvPersonCount);
			mScrollView.smoothScrollTo(0, 0);
			isValide = false;
		} else {
			// An empty amount is allowed; any other amount must lie between 0 and 9999.
			String payAmount = inputPayAmount.getText().toString();
			if (!TextUtils.isEmpty(payAmount)) {
				perCapita = Integer.parseInt(payAmount);
				if (perCapita < 0 || perCapita > 9999) {
					isValide = false;
					ToastManager.showToast("请输入金额0 ~~ 9999之间");
					return isValide;
				}
			}

			// The phone is optional, but when present it must pass StringUtils.checkMobile.
			String cellPhone = mInputPhone.getText().toString();
			if (!TextUtils.isEmpty(cellPhone)) {
				if (!StringUtils.checkMobile(cellPhone)) {
					isValide = false;
					ToastManager.showToast("请输入正确的手机号");
				}
			}
		}

		return isValide;
	}

	/**
	 * Reads the text fields, parses the amount, validates the form, builds the JSON body and sends
	 * it to addOrUpdate.do. Editing sends id; a new party sends the chosen contacts' phones as
	 * phoneList instead.
	 */
	private void submitData() {

		juAddress = etInputAddress.getText().toString();
		juName = etInputName.getText().toString();
		String payAmount = inputPayAmount.getText().toString();

		// A value that is not a number, or one above 9999, stops here with a toast. An empty field
		// sends -1. Negative values are left for valide to reject.
		if (!TextUtils.isEmpty(payAmount)) {
			try {
				perCapita = Integer.parseInt(payAmount);
			} catch (NumberFormatException e) {
				ToastManager.showToast("请输入金额0 ~~ 9999之间");
				return;
			}
			if (perCapita > 0 && perCapita > 9999) {
				ToastManager.showToast("请输入金额0 ~~ 9999之间");
				return;
			}
		} else {
			perCapita = -1;
		}

		final boolean valide = valide();
		if (valide) {
			int userId = UserPreferences.getInstance(mContext).getUserId();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("categoryId", categoryId);

				// picList index 0 is the cover. With a single picture, no pics are sent.
				if (picList != null && picList.size() > 0) {
					jsonObject.put("cover", picList.get(0));
				}

				jsonObject.put("beginTime", juStartTime);
				jsonObject.put("endTime", juEndTime);
				jsonObject.put("num", juPersonCount);
				jsonObject.put("place", juAddress);
				jsonObject.put("intro", juInfo);
				jsonObject.put("isOpen", isOpen);
				jsonObject.put("userId", userId);

				jsonObject.put("payMethod", payMethod);
				jsonObject.put("perCapita", perCapita);
				jsonObject.put("latitude", latitude);
				jsonObject.put("longitude", longitude);
				jsonObject.put("cellPhone", mInputPhone.getText().toString());

				// every picture after the cover is sent as "pics"
				if (picList.size() > 1) {
					pics = StringUtils.listToString(new ArrayList<String>(
							picList.subList(1, picList.size())));
				} else {
					pics = null;
				}
				if (pics != null && !pics.equals("")) {
					jsonObject.put("pics", pics);
				}

				if (!TextUtils.isEmpty(cityName)) {
					jsonObject.put("destCityName", cityName);
				}

				jsonObject.put("name", juName);
				if (id > 0) {
					jsonObject.put("id", id);
				} else {
					List<String> pList = new ArrayList<String>();
					for (String key : contactItems.keySet()) {
						ContactItem item = contactItems.get(key);
						pList.add(item.getPhone());
					}

					if (pList.size() > 0) {
						String phoneList = StringUtils.listToString(pList);
						jsonObject.put("phoneList", phoneList);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Blocks repeat taps while the request runs. onSuccess and both failure handlers make
			// the button clickable again.
			btnSubmit.setClickable(false);

			RequestApi.doPartyCreateOrUpDate(Settings.generateRequestUrl("/party/addOrUpdate.do"), jsonObject,
					new JsonHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode,
								Header[] headers, JSONObject response) {

							// The stored draft is removed on any HTTP success, even when the
							// response code reports an error.
							DataCachePreference.getInstance(mActivity)
									.removePartyCache();
							try {
								btnSubmit.setClickable(true);
								dismissLoadingDialog();

								PartyCreateModel res = FastJsonUtil
										.jsonToObject(response.toString(),
												PartyCreateModel.class);

								boolean success = StringUtils
										.isRepsonseSuccess(res.getResponseCode());
								if (success) {

									PartyInfo info = res.getBody();
									int partyId = info.getId();

									// Without a tag the new party's detail page opens; with one
									// the caller receives RESULT_OK. Both cases close this screen.
									if (TextUtils.isEmpty(mTag)) {
										PartyDetailActivity
												.goToThisActivity(
														mActivity,
														partyId,
														"party_hall_tag");
										AppManager.getAppManager()
												.finishActivity(mActivity);
									} else {
										setResult(RESULT_OK);
										AppManager.getAppManager()
												.finishActivity(mActivity);
									}

									createGotyeGroup(String.valueOf(partyId));
									loadChatList();
								} else {
									ToastManager.showToast(res.getResponseMsg());
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

						@Override
						public void onStart() {
							super.onStart();
							showLoadingDilalog();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
							super.onFailure(statusCode, headers,
									responseString, throwable);
							dismissLoadingDialog();
							btnSubmit.setClickable(true);
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable,
									errorResponse);
							dismissLoadingDialog();
							btnSubmit.setClickable(true);
						}
					});
		}
	}

	private void loadChatList() {
	}

	private void createGotyeGroup(final String juId) {
	}

	/**
	 * Asks for confirmation before sending. The positive button calls submitData, and the negative
	 * one only closes the dialog.
	 */
	private void showEditDialog() {

		new AlertView.Builder(mActivity)
				.setTitle("")
				.setMessage("编辑后，不可再修改哦!")
				.setCancelable(true)
				.setPositiveButton("确认发布",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									submitData();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						})
				.setNegativeButton("返回修改",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
	}

	@Override
	public String getPageName() {
		return "创建活动1";
	}

	/**
	 * Runs valide, then copies the form into a PartyInfo and opens PartyPreviewActivity with it;
	 * nothing is sent. An empty amount becomes "-1", the same marker fillUI reads back, and the
	 * category is set as a PartyType.
	 */
	private void setPartyPreview() {
		boolean valide = valide();
		if (valide) {
			mPartyPreview = new PartyInfo();
			mPartyPreview.setName(juName);
			if (picList != null && picList.size() > 0) {
				mPartyPreview.setCoverUrl(picList.get(0));
			}
			mPartyPreview.setBeginTime(juStartTime);
			mPartyPreview.setEndTime(juEndTime);
			mPartyPreview.setApplyLimit(juPersonCount);
			mPartyPreview.setAddress(juAddress);
			mPartyPreview.setIsOpen(isOpen);
			mPartyPreview.setIntro(juInfo);
			mPartyPreview.setLat(String.valueOf(latitude));
			mPartyPreview.setLag(String.valueOf(longitude));

			mPartyPreview.setPictureList(picList);
			mPartyPreview.setPayWay(payMethod);
			String payAmount = inputPayAmount.getText().toString();
			if (!TextUtils.isEmpty(payAmount)) {
				mPartyPreview.setPerCapita(payAmount);
			} else {
				mPartyPreview.setPerCapita("-1");
			}
			String picarr = StringUtils.listToString(picList);
			AppLog.d("xxx" + picarr);
			mPartyPreview.setUpdateTime(DateUtils.getCurTimeStr());

			PartyType pc = new PartyType();
			pc.setId(categoryId);
			pc.setName(categoryName);
			mPartyPreview.setPartyType(pc);

			PartyPreviewActivity
					.goToThisActivity(mActivity, mPartyPreview);
		}
	}

	/**
	 * Adds the returned contacts under name plus phone, skipping keys already present.
	 * onActivityResult clears the map first, so the result replaces the earlier choice. The label
	 * shows the size of the returned list.
	 */
	private void addContactView(ArrayList<ContactItem> list) {
		for (ContactItem item : list) {
			String phone = item.getPhone();
			String name = item.getName();
			if (!contactItems.containsKey(name + phone)) {
				contactItems.put(name + phone, item);
			}
		}
		mTxtFrindsNum.setText(list.size() + "人");
	}

	/**
	 * Drops the draft object and cacheFlag. resetUI then clears the form and removes the stored
	 * copy.
	 */
	private void clearPartyCache() {
		mPartyCache = null;
		cacheFlag = false;
		resetUI();
	}

	/**
	 * Confirms before clearing; only the positive button calls clearPartyCache.
	 */
	private void showAlert() {
		new AlertView.Builder(mActivity)
				.setCancelable(true)
				.setTitle("提示")
				.setMessage("确定清空内容吗？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						clearPartyCache();
					}
				}).create().show();
	}

	/**
	 * Stores the form as a Gson string in DataCachePreference when it holds more than the
	 * defaults. That means a name, a phone that differs from the user's own, an amount, a photo,
	 * or any change flagged by cacheFlag. Empty text values are left unset so that fillUIByCache
	 * skips them.
	 */
	private void savePartyCache() {
		juName = etInputName.getText().toString();
		String cellPhone = mInputPhone.getText().toString();
		String payAmount = inputPayAmount.getText().toString();

		boolean phoneFlag = false;
		String userPhone = UserPreferences.getInstance(mContext)
				.getUserPhone();
		// The prefilled user phone on its own does not count as input; only a different phone
		// does.
		if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(cellPhone)
				&& !userPhone.equals(cellPhone)) {
			phoneFlag = true;
		}

		boolean needToCache = false;

		// Toggling open and choosing a pay method do not set cacheFlag, so on their own they do
		// not produce a draft.
		if (!TextUtils.isEmpty(juName) || phoneFlag
				|| !TextUtils.isEmpty(payAmount) || picList.size() > 0
				|| cacheFlag) {
			needToCache = true;
		}

		if (needToCache) {
			mPartyCache = new PartyInfo();
			if (!TextUtils.isEmpty(juName)) {
				mPartyCache.setName(juName);
			}
			// The first photo doubles as the cover, matching the index 0 rule used when
			// submitting.
			if (picList.size() > 0) {
				mPartyCache.setCoverUrl(picList.get(0));
				mPartyCache.setPictureList(picList);
			}
			mPartyCache.setBeginTime(juStartTime);
			mPartyCache.setEndTime(juEndTime);

			if (cacheFlag) {
				mPartyCache.setApplyLimit(juPersonCount);
			}

			if (!TextUtils.isEmpty(juAddress)) {
				mPartyCache.setAddress(juAddress);
			}
			mPartyCache.setIsOpen(isOpen);
			mPartyCache.setIntro(juInfo);
			mPartyCache.setLat(String.valueOf(latitude));
			mPartyCache.setLag(String.valueOf(longitude));

			if (!TextUtils.isEmpty(payAmount)) {
				mPartyCache.setPerCapita(payAmount);
			}

			mPartyCache.setPayWay(payMethod);

			if (categoryId > 0 && !TextUtils.isEmpty(categoryName)) {
				PartyTag pt = new PartyTag();
				pt.setId(categoryId);
				pt.setName(categoryName);
				mPartyCache.setPartyTag(pt);
			}

			if (!TextUtils.isEmpty(cellPhone)) {
				mPartyCache.setCellphone(cellPhone);
			}

			// Contacts are saved both as items, which fillUIByCache uses to rebuild the map, and
			// as joined phone numbers.
			List<String> pList = new ArrayList<String>();
			List<ContactItem> cList = new ArrayList<ContactItem>();
			for (String key : contactItems.keySet()) {
				ContactItem item = contactItems.get(key);
				cList.add(item);
				pList.add(item.getPhone());
			}

			if (pList.size() > 0) {
				String phoneList = StringUtils.listToString(pList);
				if (!TextUtils.isEmpty(phoneList)) {
					mPartyCache.setPhoneList(phoneList);
				}
			}

			if (cList.size() > 0) {
				mPartyCache.setContactItems(cList);
			}

			if (juPersonCount > 0) {
				mPartyCache.setApplyLimit(juPersonCount);
			}
			Gson gson = new Gson();
			String gsonRes = gson.toJson(mPartyCache);
			DataCachePreference.getInstance(mContext).setPartyCache(gsonRes);
		}
	}
}
