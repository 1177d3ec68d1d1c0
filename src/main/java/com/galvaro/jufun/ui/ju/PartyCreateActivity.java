/*
 * Runs the form for creating or editing a party and posts it to the server. Form state comes from
 * user input, from dialogs and picker screens through onActivityResult, from a party loaded by the
 * "key_id" extra (fillUI), or from a "chosen" item passed in the intent (fillUIByChosen). picList
 * is shared by the photo pager and the submit step and keeps the cover at index 0 with the extra
 * pictures after it. submitData reads the text fields, runs valide, builds one JSON object and
 * sends it, then opens the detail page or returns RESULT_OK. The static launchers start
 * PartyCreateActivityV1 or PartyCreateActivityV2, chosen per user by a flag saved in
 * DataCachePreference.
 */
package com.galvaro.jufun.ui.ju;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.bean.PartyDetail;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.PartyCategoryTagInfo;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.response.ChosenRowResponse;
import com.galvaro.jufun.common.response.PartyDetailItem;
import com.galvaro.jufun.common.response.PartyDetailItemRes;
import com.galvaro.jufun.common.response.PartyDetailRes;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.common.view.FlowLayout;
import com.galvaro.jufun.common.view.JFTimePicker;
import com.galvaro.jufun.ui.PartyDetailActivity;
import com.galvaro.jufun.ui.contact.ContactItem;
import com.galvaro.jufun.ui.me.AddContactActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 发布聚会
 */
public class PartyCreateActivity extends BaseActivity {

	/**
	 * Set from the category picker result; of this object, only its id and name are read.
	 */
	private PartyCategoryTagInfo category;
	private String categoryName;
	/**
	 * Must be above 0 for valide to pass. It is set by the category picker, by fillUI or by
	 * fillUIByChosen.
	 */
	private int categoryId;
	private String juName;
	/**
	 * Both times are stored as "yyyy-MM-dd HH:mm:ss" by the date dialog, or as the server strings
	 * in fillUI. They are compared as strings, which orders them correctly because every field is
	 * zero-padded to a fixed width.
	 */
	private String juStartTime;
	private String juEndTime;
	/**
	 * 0 means not chosen yet and is rejected by valide. -1 means no limit. Any other value from
	 * the picker is 2 to 99.
	 */
	private int juPersonCount;
	private String juAddress;

	private String juInfo;
	/**
	 * 1 for open and 0 for not open. toggleOpen keeps the toggle button and tvOpenTip in step with
	 * it, and submitData sends it unchanged.
	 */
	private int isOpen = 1;

	private TextView tvStartTime;
	private TextView tvEndTime;
	private TextView tvPersonCount;
	private ImageButton btnToggleOpen;
	// 聚会类型展示
	private TextView tvCategoryName;
	// 聚会简介
	private TextView tvJuInfo;
	// 输入聚会名称
	private EditText etInputName;
	// 输入地点
	private EditText etInputAddress;
	private EditText inputPayAmount;
	// 开放是否选择类型
	private TextView tvOpenTip;
	private RelativeLayout mEditTipsLayout;
	private ViewPager mPagerV = null;
	/**
	 * Backing list of PhotoPagerAdapter, read on every adapter call. The cover is at index 0 and
	 * the extra pictures follow it.
	 */
	private List<String> picList = new ArrayList<>();
	private double latitude;
	private double longitude;
	private String juCover;
	private String cityName;
	private PhotoPagerAdapter mAdapter = null;
	/**
	 * Reset on every submit from the amount field. It is -1 when the field is empty.
	 */
	private int perCapita = -1;
	private PartyDetail detail;

	private FlowLayout layContactContainer;
	private TextView tvEmptyTip;

	// extra param
	private int id;

	/**
	 * Id of the chosen item from the intent, 0 when there is none. It is sent only when pics is
	 * non-empty, and the phone list is sent only while it is 0 or below.
	 */
	private int chosenId;
	/**
	 * A non-empty tag puts the screen in edit mode: submit asks for confirmation first, and
	 * success finishes with RESULT_OK instead of opening the detail page.
	 */
	private String mTag;

	/**
	 * Keyed by phone number, so the same phone is held once. The keys become phoneList on submit.
	 */
	private Map<String, ContactItem> contactItems = new HashMap<String, ContactItem>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_party_create);
		// Must run after setContentView, because initView looks up views in that layout.
		ensureUi();
	}

	private void ensureUi() {
		// initView must come first: initData and the fill methods use btnToggleOpen, tvOpenTip and
		// mAdapter, which initView sets.
		initView();
		initData();
	}

	private void initView() {
		mTag  = getIntent().getStringExtra("intent_extra_tag");
		setTitleName(R.string.txt_add_ju);
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		setRTitleText(R.string.txt_contact);
		setRButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AddContactActivity.goToThisActivity(mActivity);
			}
		});
		tvStartTime = (TextView) findViewById(R.id.tv_start_time);
		tvEndTime = (TextView) findViewById(R.id.tv_end_time);
		tvPersonCount = (TextView) findViewById(R.id.tv_person_count);
		btnToggleOpen = (ImageButton) findViewById(R.id.btn_toggle_open);
		tvCategoryName = (TextView) findViewById(R.id.tv_category_name);
		tvJuInfo = (TextView) findViewById(R.id.tv_ju_info);
		etInputName = (EditText) findViewById(R.id.et_input_name);
		etInputAddress = (EditText) findViewById(R.id.et_input_address);
		tvPayMethod =(TextView) findViewById(R.id.tv_pay_method);
		inputPayAmount = (EditText) findViewById(R.id.input_pay_amount);
		tvOpenTip = (TextView) findViewById(R.id.tv_open_tip);
		mEditTipsLayout = (RelativeLayout) findViewById(R.id.edit_tips_layout);
		tvOpenTip.setText(R.string.txt_open_tip1);
		// initData sets the toggle to open again in create mode, and fillUI sets it from the
		// loaded party.
		btnToggleOpen.setSelected(false);
		mPagerV = (ViewPager) findViewById(R.id.pager);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		mAdapter = new PhotoPagerAdapter();
		// The adapter reads picList directly, so every later change to picList needs
		// mAdapter.notifyDataSetChanged().
		mPagerV.setAdapter(mAdapter);

		tvEmptyTip = (TextView) findViewById(R.id.tv_empty_tip);
		layContactContainer = (FlowLayout) findViewById(R.id.lay_contact_container);
	}

	private void initData() {

		// An id above 0 means an existing party is edited. Its detail loads asynchronously, and
		// fillUI overwrites the form when the response arrives.
		id = getIntent().getIntExtra("key_id", 0);
		if (id > 0) {
			loadJuDetailData();
		} else {
			btnToggleOpen.setSelected(true);
			isOpen = 1;
			tvOpenTip.setText(R.string.txt_open_tip1);
		}

		ChosenRowResponse chosenInfo = (ChosenRowResponse) getIntent()
				.getSerializableExtra("chosen");
		if (chosenInfo != null) {
			// The chosen id arrives as a string and is parsed to an int here.
			chosenId = Integer.valueOf(chosenInfo.getChosen().getId());
			List<String> tmp = chosenInfo.getChosen().getPictureList();
			if (tmp != null && tmp.size() > 0) {
				// Seeds the photo screen with the chosen pictures, so opening it shows them as
				// already picked.
				chosenPicList.addAll(tmp);
			}
			fillUIByChosen(chosenInfo);
		}
	}

	/**
	 * Dispatches clicks by view id. Exceptions from submitting and from the date dialogs are
	 * caught and printed, so they only leave a stack trace.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			try {
			// 判断当前是创建聚会或修改聚会
			if (TextUtils.isEmpty(mTag)) {
				// 创建聚会
				submitData();
			} else {
				// 修改聚会
				showEditDialog();
			}
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
            case R.id.tv_pay_method:
				choosePayMethod();
                break;
		case R.id.fl_category_cover:
			// 选择图片
			JuPhotoUploadActivity.goToThisActivityForResult(this,
					ConstantDef.REQUEST_CODE_CHOOSE_CUSTOM_PHOTO, juCover, chosenPicList);
			break;
		case R.id.rl_choose_category:
			// 聚会类别选择
			CategoryListActivity.goToThisActivityforResult(mActivity, ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY);
			break;
		case R.id.rl_start_time:
			try {
			showDateDialog(1, juStartTime);
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		case R.id.rl_end_time:
			try{
			// The end-time dialog opens at the end time if one is set, otherwise at the start
			// time, otherwise at the current time.
			if (!TextUtils.isEmpty(juStartTime)) {
				if (TextUtils.isEmpty(juEndTime)) {
					showDateDialog(2, juStartTime);
				} else {
					showDateDialog(2, juEndTime);
				}
			} else {
				showDateDialog(2, "");
			}
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		case R.id.rl_person_count:
			showNumberPicker();
			break;
		case R.id.rl_map:
			PartyLocationActivity.goToThisActivityForResult(this, ConstantDef.REQUEST_CODE_CHOOSE_MAP_ADDRESS);
			break;
		case R.id.rl_ju_info:
			InputJuInfoActivity.goToThisActivityResult(this, ConstantDef.REQUEST_CODE_JU_INFO, juInfo);
			break;
		case R.id.btn_toggle_open:
			toggleOpen();
			break;
		// Minus shows the delete icons on the contact avatars. Plus hides them again and then
		// opens the contact action sheet.
		case R.id.ib_invite_minus:
			showDeleteIcon();
			break;
		case R.id.ib_invite_plus:
			hideDeleteIcon();
			showAction();
			break;
		default:
			break;
		}
	}
	/**
	 * Set unclickable while a submit request runs. Both failure callbacks and the success callback
	 * make it clickable again.
	 */
	private Button btnSubmit;
	/**
	 * Edit-mode confirmation: the positive button calls submitData, and the negative button only
	 * closes the dialog.
	 */
	private void showEditDialog(){
		final AlertView.Builder builder = new AlertView.Builder(mActivity);
		builder.setTitle("").setMessage("编辑后，不可再修改哦!").setCancelable(true)
				.setPositiveButton("确认发布", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						try {
							submitData();
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}).setNegativeButton("返回修改", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		}).create().show();
	}
    private TextView tvPayMethod;
    private int payMethod;
    /**
     * Stores the picked entry as index + 1, so 0 means no method was picked. Picking the second
     * entry stores 2, and fillUI maps it back with payMethod - 1.
     */
    private void choosePayMethod(){
        final String[] payAttr = getResources().getStringArray(R.array.pay_method);
        // Applies the action-sheet style to the activity theme before the sheet is built.
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(payAttr)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
						payMethod = index+1;
						tvPayMethod.setText(payAttr[index]);
                    }

                    @Override public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).show();
    }
	/**
	 * Reads the name, address and amount fields, validates, and builds the request body from all
	 * held state. Each failure path returns before the button is disabled, so it stays clickable.
	 */
	private void submitData() {
		juAddress = etInputAddress.getText().toString();
		juName = etInputName.getText().toString();
		String payAmount = inputPayAmount.getText().toString();
		// An empty amount sends -1, the value at start. Only amounts above
		// 9999 are rejected, for example "12000". A non-numeric entry, or one too large for an
		// int, gets the same message and stops the submit.
		if (!TextUtils.isEmpty(payAmount)){
			try {
				perCapita = Integer.parseInt(payAmount);
			} catch (NumberFormatException e) {
				ToastManager.showToast("请输入金额0 ~~ 9999之间");
				return;
			}
			if (perCapita>0&&perCapita>9999){
				ToastManager.showToast("请输入金额0 ~~ 9999之间");
				return;
			}
		} else {
			perCapita = -1;
		}
		// valide shows a toast for the first missing or invalid field and returns false, which
		// ends the submit without a request.
		if (valide()) {
			int userId = UserPreferences.getInstance(mContext).getUserId();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("categoryId", categoryId);
				// The first entry of picList is the cover, because onActivityResult and fillUI
				// both add the cover before any other picture. The entries after it are the extra
				// pictures.
				jsonObject.put("cover", picList.get(0));
				jsonObject.put("beginTime", juStartTime);
				jsonObject.put("endTime", juEndTime);
				jsonObject.put("num", juPersonCount);
				jsonObject.put("place", juAddress);
				jsonObject.put("intro", juInfo);
				jsonObject.put("isOpen", isOpen);
				jsonObject.put("userId", userId);
                jsonObject.put("payMethod",payMethod);
                jsonObject.put("perCapita",perCapita);
				jsonObject.put("latitude", latitude);
				jsonObject.put("longitude", longitude);
				// The extra pictures after the cover are joined into pics.
				List<String> extraPics = picList.subList(1, picList.size());
				if (extraPics.size()>0){
				pics = StringUtils.listToString(extraPics);
				}
				// pics may also have been set by fillUI, fillUIByChosen or the photo screen. When
				// it is non-empty, the party is sent with chosenId and its name gets the "精选体验:"
				// prefix unless it already has it, so "Hiking" goes out as "精选体验:Hiking".
				if (pics != null && !pics.equals("")) {
					jsonObject.put("pics", pics);
					jsonObject.put("chosenId", chosenId);
					if (!juName.startsWith("精选体验:")) {
						juName = "精选体验:" + juName;
					}
				}

				jsonObject.put("name", juName);
				// The id is sent only when an existing party is edited, so a new party goes out
				// without one.
				if (id > 0) {
					jsonObject.put("id", id);
				}
				if (cityName != null) {
					jsonObject.put("destCityName", cityName);
				}
				// Contacts are sent only for a party that is not built from a chosen item.
				if (chosenId <= 0) {
					List<String> pList = new ArrayList<String>();
					for (String key : contactItems.keySet()) {
						pList.add(key);
					}
					if (pList.size() > 0) {
						String phoneList = StringUtils.listToString(pList);
						jsonObject.put("phoneList", phoneList);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// Stops a second submit while this request is running.
			btnSubmit.setClickable(false);
			RequestApi.doPartyCreateOrUpDate(
					Settings.generateRequestUrl("/party/addOrUpdate.do"),
					jsonObject, new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							try {
								btnSubmit.setClickable(true);
								removeLoadingEmptyView();
								// The response is mapped to PartyDetailItemRes, and its code
								// decides success. The new or updated party id is read from
								// info.item.party.
								PartyDetailItemRes res = new Gson()
										.fromJson(response.toString(),
												PartyDetailItemRes.class);
								if (StringUtils.isRepsonseSuccess(res.getCode())) {
									PartyDetailItem info = res.getInfo();
									int partyId = info.getItem().getParty()
											.getId();
									// Create mode opens the new party's detail page and closes
									// this screen. Edit mode hands RESULT_OK back to the caller.
									if (TextUtils.isEmpty(mTag)) {
										// 跳到聚会详情页
										PartyDetailActivity.goToThisActivity(
												mActivity, partyId, "party_hall_tag");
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
									// The server message is shown, and the screen stays open for
									// another try.
									ToastManager.showToast(res.getMsg());
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onStart() {
							super.onStart();
							// Shows the loading view when the request starts. Each result callback
							// removes it again.
							setLoadingView();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
							super.onFailure(statusCode, headers,
									responseString, throwable);
							removeLoadingEmptyView();
							btnSubmit.setClickable(true);
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable,
									errorResponse);
							removeLoadingEmptyView();
							btnSubmit.setClickable(true);
						}
					});
		}
	}

	private void loadChatList() {
	}

	private void createGotyeGroup(String juId) {
	}

	private void goJuListPage(PartyDetail juItem) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_object", juItem);
		setResult(RESULT_OK, intent);
		AppManager.getAppManager().finishActivity(this);
	}

	/**
	 * Checks run in a fixed order, and only the first failure is shown. An unlimited count (-1)
	 * passes the count check.
	 */
	private boolean valide() {
		boolean ret = false;
		if (categoryId <= 0) {
			ToastManager.showToast("请选择类型!");
		} else if (TextUtils.isEmpty(juName)) {
			ToastManager.showToast("请输入活动名称!");
		} else if (TextUtils.isEmpty(juStartTime)) {
			ToastManager.showToast("请选择活动开始时间!");
		} else if (TextUtils.isEmpty(juEndTime)) {
			ToastManager.showToast("请选择活动结束时间!");
		} else if (juEndTime.compareTo(juStartTime) <= 0) {
			ToastManager.showToast("活动结束时间不合法，需大于开始时间");
		} else if (juPersonCount == 0) {
			ToastManager.showToast("请选择参加人数!");
		} else if (TextUtils.isEmpty(juAddress)) {
			ToastManager.showToast("请输入地址");
		} else if (TextUtils.isEmpty(juCover)) {
			ToastManager.showToast("请选择封面");
		} else {
			return true;
		}
		return ret;
	}

	// 选择聚会时间
	private void showDateDialog(final int timeType, String datetime) {
		try {
			// cal holds the current moment and is the lower bound that both picker listeners snap
			// back to.
			final Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());

			Calendar lastcal = Calendar.getInstance();
			if (!TextUtils.isEmpty(datetime)) {
				// A value that does not give a positive time falls back to the current time.
				long ltime = DateUtils.strToLong("yyyy-MM-dd HH:mm", datetime);
				if (ltime > 0) {
					lastcal.setTimeInMillis(ltime);
				} else {
					lastcal.setTimeInMillis(System.currentTimeMillis());
				}
			} else {
				lastcal.setTimeInMillis(System.currentTimeMillis());
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View view = View.inflate(this, R.layout.date_time_choose, null);
			final DatePicker datePicker = (DatePicker) view
					.findViewById(R.id.date_picker);
			datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

			builder.setView(view);
			datePicker.init(lastcal.get(Calendar.YEAR),
					lastcal.get(Calendar.MONTH), lastcal.get(Calendar.DATE),
					new DatePicker.OnDateChangedListener() {

						@Override
						public void onDateChanged(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// 不允许选择当前之前的日期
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
									&& dayOfMonth < cal.get(Calendar.DATE)) {
								view.updateDate(cal.get(Calendar.YEAR),
										cal.get(Calendar.MONTH),
										cal.get(Calendar.DATE));
							}
						}
					});

			final JFTimePicker timePicker = (JFTimePicker) view.findViewById(R.id.time_picker);
			int hour = lastcal.get(Calendar.HOUR_OF_DAY);
			int minute = lastcal.get(Calendar.MINUTE);
			// Rounds the start minute up to a multiple of ten: 37 becomes 40, and 50 stays 50.
			// Above 50, for example 55, the hour moves up and the minute becomes 0. The date
			// picker is updated too, because adding the hour can roll into the next day.
			int tmpHour = hour, tmpMinute = minute;
			// 分钟向上取整到10分钟
			if (tmpMinute > 50) {
				lastcal.add(Calendar.HOUR_OF_DAY, 1);
				tmpHour = lastcal.get(Calendar.HOUR_OF_DAY);
				tmpMinute = 0;
				datePicker.updateDate(lastcal.get(Calendar.YEAR),
						lastcal.get(Calendar.MONTH), lastcal.get(Calendar.DATE));
			} else {
				if (tmpMinute % 10 > 0) {
					tmpMinute = (tmpMinute / 10 + 1) * 10;
				}
			}
			timePicker.setCurrentHour(tmpHour);
			// The picker gets the minute divided by ten, so 40 is passed as 4.
			timePicker.setCurrentMinute(tmpMinute / 10);

			timePicker
					.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
			timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
				@Override
				public void onTimeChanged(TimePicker view, int hourOfDay,
										  int minute) {
					// The time is only checked when the picked date is today. In
					// that case a time before now is pushed forward to the current hour and the
					// rounded-up minute.
					if (datePicker.getYear() == cal.get(Calendar.YEAR)
							&& datePicker.getMonth() == cal.get(Calendar.MONTH)
							&& datePicker.getDayOfMonth() == cal.get(Calendar.DATE)) {
						if (hourOfDay < cal.get(Calendar.HOUR_OF_DAY)) {
							timePicker.setCurrentHour(cal
									.get(Calendar.HOUR_OF_DAY));
						}
						if (hourOfDay == cal.get(Calendar.HOUR_OF_DAY)
								&& minute < cal.get(Calendar.MINUTE)) {
							// When the current minute is above 50, the time moves to the next hour
							// at minute 0. Past hour 23 it wraps to 0 and moves the date picker to
							// tomorrow.
							int hour = timePicker.getCurrentHour();
							int tmpMinute = cal.get(Calendar.MINUTE);
							if (tmpMinute > 50) {
								tmpMinute = 0;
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
								if (tmpMinute % 10 > 0) {
									tmpMinute = (tmpMinute / 10 + 1) * 10;
								}
							}
							timePicker.setCurrentMinute(tmpMinute / 10);
						}
					}
				}

			});

			builder.setTitle("选择日期");
			builder.setPositiveButton("确  定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								// The seconds are always 0. substring(0, 16) drops them for
								// display, so "… 14:30:00" is shown as "… 14:30".
								StringBuffer sb = new StringBuffer();
								String strTime = String.format("%04d-%02d-%02d %02d:%02d:%02d", datePicker
										.getYear(), datePicker.getMonth() + 1,
										datePicker.getDayOfMonth(), timePicker
												.getCurrentHour(), timePicker
												.getCurrentMinute(), 0);
								sb.append(strTime);
								// A new start time must be strictly before a set end time, and a
								// new end time must be at or after a set start time. A value that
								// breaks this is not stored and only a toast is shown.
								if (timeType == 1) {
									String strJuStartTime = sb
											.toString();
									// 如果聚会结束时间为空的话，那么允许选择
									if (TextUtils.isEmpty(juEndTime)) {
										juStartTime = sb.toString();
										tvStartTime.setText(sb.substring(0, 16));
									} else {
										if (strJuStartTime.compareTo(juEndTime) < 0) {
											juStartTime = strJuStartTime;
											tvStartTime.setText(sb.substring(0, 16));
										} else {
											ToastManager
													.showToast("活动开始时间不合法，需小于结束时间");
											return;
										}
									}
								} else if (timeType == 2) {
									String strJuEndTime = sb.toString();
									if (TextUtils.isEmpty(juStartTime)) {
										juEndTime = strJuEndTime;
										tvEndTime.setText(sb.substring(0, 16));
									} else {
										if (strJuEndTime.compareTo(juStartTime) >= 0) {
											juEndTime = strJuEndTime;
											tvEndTime.setText(sb.substring(0, 16));
										} else {
											ToastManager
													.showToast("活动结束时间不合法，需大于等于开始时间");
											return;
										}
									}
								}
								// Reached only when the picked time was stored.
								dialog.cancel();
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					});
			builder.create().show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void showNumberPicker() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.number_picker, null);
		final NumberPicker numberPicker = (NumberPicker) view
				.findViewById(R.id.number_picker);
		numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		// There are 99 entries, and entry i shows i + 1. Entry 0 is relabelled "不限", so the
		// smallest count on offer is 2.
		String[] nums = new String[99];
		for (int i = 0; i < nums.length; i++) {
			nums[i] = Integer.toString(i + 1);
		}
		nums[0] = "不限";

		numberPicker.setMinValue(0);
		numberPicker.setMaxValue(nums.length - 1);
		numberPicker.setWrapSelectorWheel(false);
		numberPicker.setDisplayedValues(nums);
		numberPicker.setValue(0);
		builder.setView(view);
		builder.setTitle("选择人数");
		builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
					int value=numberPicker.getValue();
					String numTxt="";
					if(value==0){
						numTxt="不限";
					}else{
						numTxt = String.valueOf(value+1);
					}
					tvPersonCount.setText(String.valueOf(numTxt));
					// Index 0 maps to -1 (no limit), and any other index maps to index + 1, so
					// index 4 stores 5.
					juPersonCount = value == 0 ? -1 : value+1;
					dialog.cancel();
				}
		});
		Dialog dialog=builder.create();
		dialog.show();
	}

	/**
	 * Flips isOpen between 1 and 0 and updates the button state and the tip text to match.
	 */
	private void toggleOpen() {
		if (isOpen == 0) {
			btnToggleOpen.setSelected(true);
			isOpen = 1;
			tvOpenTip.setText(R.string.txt_open_tip1);
		} else {
			btnToggleOpen.setSelected(false);
			isOpen = 0;
			tvOpenTip.setText(R.string.txt_open_tip0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancel, leave every field unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY:
				category = (PartyCategoryTagInfo) data
						.getSerializableExtra("intent_extra_object");
				if (category != null) {
					categoryId = category.getId();
					categoryName = category.getName();
					tvCategoryName.setText(category.getName());
				}
				break;
			case ConstantDef.REQUEST_CODE_CHOOSE_MAP_ADDRESS:
				// A missing latitude or longitude extra is stored as 0.
				String address = data.getStringExtra("key_address");
				cityName = data.getStringExtra("key_city");
				latitude = data.getDoubleExtra("key_lat", 0);
				longitude = data.getDoubleExtra("key_lng", 0);
				etInputAddress.setText(address);
				ToastManager.showToast(address);
				break;
			case ConstantDef.REQUEST_CODE_JU_INFO:
				String info = data.getStringExtra("intent_extra_info");
				if (info != null) {
					juInfo = info;
					tvJuInfo.setText(juInfo);
				}
				break;
			case ConstantDef.REQUEST_CODE_CHOOSE_CONTACT:
				// The picked list replaces every selected contact, because addContactView clears
				// the current ones first.
				ArrayList<ContactItem> list = (ArrayList<ContactItem>) data.getSerializableExtra("intent_extra_object");
				if (list != null && list.size() > 0) {
					addContactView(list);
				}
				break;
			// The returned cover URL restarts picList with the cover, and the returned extra
			// pictures follow it. The extras also replace pics and chosenPicList, so a later
			// submit and a reopened photo screen both use them.
			case ConstantDef.REQUEST_CODE_CHOOSE_CUSTOM_PHOTO:
				String coverUrl = data
						.getStringExtra("intent_extra_url");
				if (coverUrl != null) {
					picList.clear();
					picList.add(coverUrl);
					juCover = coverUrl;
					Log.i("juCover",juCover);
				}
				pics = data.getStringExtra("intent_extra_object");
				if (pics != null && !pics.equals("")) {
					List<String> tmplist = StringUtils.strToList(pics);
					picList.addAll(tmplist);
					chosenPicList.clear();
					chosenPicList.addAll(tmplist);
				}
				// Needed because the adapter reads picList directly.
				mAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Shows picList as pages. getItemPosition returns POSITION_NONE, so notifyDataSetChanged
	 * rebuilds every page from the current list.
	 */
	class PhotoPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return picList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is a full-size ImageView. An empty URL leaves it blank, and tapping any
			// page opens the photo screen with the current cover and chosenPicList.
			ImageView photoItem = new ImageView(PartyCreateActivity.this);
			photoItem.setScaleType(ImageView.ScaleType.CENTER_CROP);

			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			container.addView(photoItem, lp);
			String url = picList.get(position);
			if (!TextUtils.isEmpty(url)) {
				ImageLoader.getInstance().displayImage(url, photoItem,
						UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
			}
			photoItem.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					JuPhotoUploadActivity.goToThisActivityForResult(
							mActivity, ConstantDef.REQUEST_CODE_CHOOSE_CUSTOM_PHOTO,
							juCover, chosenPicList);
				}
			});
			return photoItem;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view that instantiateItem added to the container.
			if (object instanceof View) {
				container.removeView((View) object);
			}
		}

		@Override
		public int getItemPosition(Object object) {

			return POSITION_NONE;
		}
	}

	/**
	 * Loads the party given by id, posting the user id as "uid". On a success code it stores the
	 * detail and calls fillUI. On failure it only removes the loading view.
	 */
	private void loadJuDetailData() {
		RequestParams params = new RequestParams();
		params.put("uid", UserPreferences.getInstance(mContext).getUserId());
		// The %d placeholder in the path is filled with the party id.
		String url = String.format(
				Settings.generateRequestUrl("/api/party/detail/%d"), id);
		HttpHelper.doPost(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				setLoadingView();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				removeLoadingEmptyView();
				Gson gson = new Gson();
				PartyDetailRes res = gson.fromJson(response.toString(),
						PartyDetailRes.class);
				if (StringUtils.isRepsonseSuccess(res.getCode())) {
					detail = res.getInfo();
					fillUI();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				removeLoadingEmptyView();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				removeLoadingEmptyView();
			}
		});
	}

	/**
	 * Copies the loaded party into the views and the state fields that submitData reads. The cover
	 * is appended before the pictures, so it lands at index 0 of picList when the list was empty
	 * before.
	 */
	private void fillUI() {
		if (detail != null) {
			tvStartTime = (TextView) findViewById(R.id.tv_start_time);
			tvEndTime = (TextView) findViewById(R.id.tv_end_time);
			tvPersonCount = (TextView) findViewById(R.id.tv_person_count);
			btnToggleOpen = (ImageButton) findViewById(R.id.btn_toggle_open);
			tvCategoryName = (TextView) findViewById(R.id.tv_category_name);
			tvJuInfo = (TextView) findViewById(R.id.tv_ju_info);
			etInputName = (EditText) findViewById(R.id.et_input_name);
			etInputAddress = (EditText) findViewById(R.id.et_input_address);
			tvOpenTip = (TextView) findViewById(R.id.tv_open_tip);

			tvOpenTip.setText(R.string.txt_open_tip1);
			btnToggleOpen.setSelected(true);

			// An empty cover leaves juCover unset, and valide then asks for a cover.
			String cover = detail.getParty().getCover();
			if (cover != null && !cover.equals("")) {
				juCover = cover;
				picList.add(cover);
			}
			List<String> tmpList = detail.getParty().getPictureList();
			if (tmpList != null && tmpList.size() > 0) {
				picList.addAll(tmpList);
				pics = StringUtils.listToString(tmpList);
			}
			mAdapter.notifyDataSetChanged();

			etInputName.setText(detail.getParty().getName());
			tvCategoryName.setText(detail.getParty().getCategory().getName());
			categoryId = detail.getParty().getCategory().getId();

			isOpen = detail.getParty().getIsOpen();
			if (isOpen == 0) {
				btnToggleOpen.setSelected(false);
				tvOpenTip.setText(R.string.txt_open_tip0);
			} else {
				btnToggleOpen.setSelected(true);
				tvOpenTip.setText(R.string.txt_open_tip1);
			}

			String intro = detail.getParty().getIntro();
			if (intro != null && !intro.equals("")) {
				tvJuInfo.setText(intro);
				juInfo = intro;
			}
			latitude = detail.getParty().getLatitude();
			longitude = detail.getParty().getLongitude();
			etInputAddress.setText(detail.getParty().getPlace());

			// The end time is copied only when a begin time is present.
			if (detail.getParty().getBeginTime() != null
					&& !detail.getParty().getBeginTime().equals("")) {
				tvStartTime.setText(detail.getParty().getBeginTime());
				tvEndTime.setText(detail.getParty().getEndTime());
				juStartTime = detail.getParty().getBeginTime();
				juEndTime = detail.getParty().getEndTime();
			}
			// A count of -1 is shown as "无限". Any other count is shown as its number.
			String s = detail.getParty().getNum() == -1 ? "无限" : String
					.valueOf(detail.getParty().getNum());
			tvPersonCount.setText(s);
			juPersonCount = detail.getParty().getNum();

			cityName = detail.getParty().getDestCityName();

            payMethod = detail.getParty().getPayMethod();
			int payAmount = detail.getParty().getPerCapita();

            final String[] payAttr = getResources().getStringArray(R.array.pay_method);
            // Only values from 1 to the array length name a method. For example, 1 selects
            // payAttr[0], and any other value leaves the label unchanged.
            if(payMethod>0&&payMethod<=payAttr.length){
                String payMethodName = payAttr[payMethod - 1];
				tvPayMethod.setText(payMethodName);
            }
			// Only a positive amount is put back into the field. perCapita itself is worked out
			// again from the field on submit.
			if (payAmount>0){
				inputPayAmount.setText(String.valueOf(payAmount));
			}
		}
	}

	/**
	 * The extra pictures handed to the photo screen. They are replaced by what that screen
	 * returns.
	 */
	private ArrayList<String> chosenPicList = new ArrayList<String>();
	/**
	 * The extra pictures joined into one string. A non-empty value makes submitData send chosenId
	 * and add the name prefix.
	 */
	private String pics;

	/**
	 * Copies a chosen item's cover, intro, pictures, title, category and location into the form.
	 * Times, count and payment stay for the user to fill in.
	 */
	private void fillUIByChosen(ChosenRowResponse chosenInfo) {
		if (chosenInfo != null) {
			tvCategoryName = (TextView) findViewById(R.id.tv_category_name);
			etInputName = (EditText) findViewById(R.id.et_input_name);
			etInputAddress = (EditText) findViewById(R.id.et_input_address);
			tvOpenTip = (TextView) findViewById(R.id.tv_open_tip);

			tvOpenTip.setText(R.string.txt_open_tip1);
			btnToggleOpen.setSelected(true);

			String cover = chosenInfo.getChosen().getCover();
			if (cover != null && !cover.equals("")) {
				juCover = cover;
				picList.add(cover);
				mAdapter.notifyDataSetChanged();
			}

			String intro = chosenInfo.getChosen().getIntro();
			if (intro != null) {
				juInfo = intro;
				tvJuInfo.setText(chosenInfo.getChosen().getIntro());
			}
			List<String> plist = chosenInfo.getChosen().getPictureList();
			if (plist != null && plist.size() > 0) {
				picList.addAll(plist);
				mAdapter.notifyDataSetChanged();
				pics = StringUtils.listToString(plist);
			}
			etInputName.setText(chosenInfo.getChosen().getTitle());
			tvCategoryName.setText(chosenInfo.getChosen().getPartyCategory()
					.getName());
			categoryId = chosenInfo.getChosen().getPartyCategory().getId();

			latitude = chosenInfo.getChosen().getLatitude();
			longitude = chosenInfo.getChosen().getLongitude();
			etInputAddress.setText(chosenInfo.getChosen().getAddress());
		}

	}

	/**
	 * Offers a single option, "手机通讯录". Index 0 opens the contact list with the contacts selected
	 * so far, and the picked list comes back through onActivityResult.
	 */
	public void showAction() {
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet
				.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles("手机通讯录")
				.setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet,
							int index) {
						switch (index) {
						case 0:
							ArrayList<ContactItem> tmp = new ArrayList<ContactItem>();
							for (ContactItem item : contactItems.values()) {
								tmp.add(item);
							}
							ContactListActivity
									.goToThisActivityForResult(
											mActivity,
											ConstantDef.REQUEST_CODE_CHOOSE_CONTACT, tmp);
							break;
						default:
							break;
						}
					}

					@Override
					public void onDismiss(ActionSheet actionSheet,
							boolean isCancel) {
					}
				}).show();
	}

	/**
	 * Rebuilds the avatar row from the list, keeping only the first item for each phone. Each
	 * avatar and its delete icon are tagged with the phone, so deleteContactItem can find the view
	 * and the map entry.
	 */
	private void addContactView(ArrayList<ContactItem> list) {
		layContactContainer.removeAllViews();
		contactItems.clear();
		// Only hides the empty tip. deleteContactItem shows it again when the last contact is
		// removed.
		if (list.size() > 0) {
			tvEmptyTip.setVisibility(View.GONE);
		}
		for (ContactItem item : list) {
			String phone = item.getPhone();
			if (!contactItems.containsKey(phone)) {
				View view = View.inflate(this,
						R.layout.contact_avatar_item, null);
				view.setTag(phone);
				TextView tvUser = (TextView) view
						.findViewById(R.id.tv_username);
				tvUser.setText(item.getName());

				ImageView ivDelete = (ImageView) view
						.findViewById(R.id.iv_contact_delete);
				ivDelete.setTag(phone);
				ivDelete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String tag = (String) v.getTag();
						deleteContactItem(tag);
					}
				});
				// Each avatar is 50 dp wide and as tall as the container.
				int size = DisplayUtils.dipToPixel(mContext, 50);
				layContactContainer.addView(view, size,
						ViewGroup.LayoutParams.MATCH_PARENT);
				contactItems.put(phone, item);
			}
		}
	}

	/**
	 * Removes the avatar view tagged with this phone and its entry in contactItems, and shows the
	 * empty tip once none are left.
	 */
	private void deleteContactItem(String tag) {
		if (tag != null) {
			View v = layContactContainer.findViewWithTag(tag);
			layContactContainer.removeView(v);
			contactItems.remove(tag);
			if (contactItems.size() == 0) {
				tvEmptyTip.setVisibility(View.VISIBLE);
			}
		}
	}

	private void showDeleteIcon() {
		int count = layContactContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			layContactContainer.getChildAt(i)
					.findViewById(R.id.iv_contact_delete)
					.setVisibility(View.VISIBLE);
		}
	}

	private void hideDeleteIcon() {
		int count = layContactContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			layContactContainer.getChildAt(i)
					.findViewById(R.id.iv_contact_delete)
					.setVisibility(View.GONE);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && mIsFirst) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mEditTipsLayout.setVisibility(View.VISIBLE);
					mIsFirst = false;
				}
			}, 500);
		}
	}

	private boolean mIsFirst = true;

	// goToThisActivity
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent(activity, getPartyCreateClass(activity));
		activity.startActivity(intent);
	}

	public static void goToThisActivityForResult(Activity activity,
			int requestCode) {
		Intent intent = new Intent(activity, getPartyCreateClass(activity));
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Passes a party id, so the screen loads that party. With no tag, it still runs in create mode
	 * on submit.
	 */
	public static void goToThisActivity(Activity activity, int id) {
		Intent intent = new Intent(activity, getPartyCreateClass(activity));
		intent.putExtra("key_id", id);
		activity.startActivity(intent);
	}

	/**
	 * Passes both id and tag, so the screen loads the party, asks for confirmation before
	 * submitting, and returns RESULT_OK.
	 */
	public static void goToThisActivityForResult(Activity activity, int id,
			String tag, int requestCode) {
		Intent intent = new Intent(activity, getPartyCreateClass(activity));
		intent.putExtra("key_id", id);
		intent.putExtra("intent_extra_tag", tag);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Looks up the current user's saved flag: 1 or any other value gives V1, and 2 gives V2. A
	 * user without a flag gets a random number from 0 to 9, where an even number gives 1 and an
	 * odd number gives 2. For example, 7 gives V2. The whole map is then saved as JSON so later
	 * launches pick the same class.
	 */
	private static Class<?> getPartyCreateClass(Activity activity) {

		Map<Integer, Integer> map = DataCachePreference.getInstance(activity)
				.getPartyCreateFlag();
		if (map == null) {
			map = new HashMap<Integer, Integer>();
		}
		int userId = UserPreferences.getInstance(activity).getUserId();
		Class c = null;
		if (map.containsKey(userId)) {

			int flag = map.get(userId);
			if (flag == 1) {
				c = PartyCreateActivityV1.class;
			} else if (flag == 2) {
				c = PartyCreateActivityV2.class;
			} else {
				c = PartyCreateActivityV1.class;
			}
		} else {
			// 随机分配版本标记（1或2）并保存
			int rand = new Random().nextInt(10);
			if (rand % 2 == 0) {
				map.put(userId, 1);
				// save
				Gson gson = new GsonBuilder().create();
				String flagJson = gson.toJson(map);
				DataCachePreference.getInstance(activity)
						.setPartyCreateFlag(flagJson);
				c = PartyCreateActivityV1.class;
			} else {
				map.put(userId, 2);
				// save
				Gson gson = new GsonBuilder().create();
				String flagJson = gson.toJson(map);
				DataCachePreference.getInstance(activity)
						.setPartyCreateFlag(flagJson);
				c = PartyCreateActivityV2.class;
			}
		}
		return c;
	}
}
