/*
 * Runs a two-step form for creating a new party or editing an existing one, then posts it to the
 * server. On launch, a positive "key_id" extra makes it load that party and fill the form through
 * fillUI. Otherwise it restores a Gson draft from DataCachePreference through fillUIByCache.
 * Photos sit as tiles in picContainer, and picList holds their URLs in the same order, with index
 * 0 as the cover. Locally picked photos reach picList only after doFileUpload gets a server URL
 * back. Picker screens return through onActivityResult into the shared fields. submitData runs
 * valide and then sends everything as one JSON object, and closing from the right button while
 * creating stores a draft through savePartyCache.
 */
package com.galvaro.jufun.ui.ju;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
 * 新的创建活动界面
 */
public class PartyCreateActivityV2 extends BaseActivity implements View.OnClickListener {
    /**
     * Maximum number of photo tiles. addPicView refuses to add beyond it, and refreshViews hides
     * the add button once the container holds exactly this many.
     */
    private int PHOTO_SIZE = 4;
    private FrameLayout mAddPartyPhoto;
    private LinearLayout picContainer;
    /**
     * Position of the tile whose image is being replaced, or -1 when the next chosen image should
     * be appended. Tile taps set it, the add button resets it, and doFileUpload captures it when
     * an upload starts.
     */
    private int mClickTag = -1;
    /**
     * Number of tiles currently in picContainer. addPicView increments it, the delete handler
     * decrements it and resetUI zeroes it, so it tracks the container's child count.
     */
    private int photoCount;

    private TextView tvStartTime,tvEndTime,tvPersonCount, tvOpenTip,tvCategoryName,tvPayMethod;
    private ImageButton btnToggleOpen;
    private Button btnSubmit,mBtnNextStep,mBtnPriview;
    private TextView mTxtTitle, mTxtLeft,mTxtRight,etInputAddress;
    private TextView mTxtFrindsNum;
    private EditText inputPayAmount,mInputPhone;
    private EditText etInputName,etJuInfo;
    private String juAddress;
    private String juCover;
    private String juName;
    private int juPersonCount;
    private String juStartTime;
    private String juEndTime;
    private String juInfo;

    private String cityName;
    private String pics;
    private String coverUrl;

    /**
     * Visibility flag sent as "isOpen": 2 means not open and 1 means open. When it comes from the
     * server or a draft, any value other than 2 is shown as open.
     */
    private int isOpen = 1;
    private ViewPager mPagerV = null;

    /**
     * Image URLs or local paths in tile order; index 0 is sent as the cover and the rest as
     * "pics". A local photo is only added when its upload returns a URL, so while uploads are
     * running this list can be shorter than the tile count.
     */
    private ArrayList<String> picList = new ArrayList<String>();

    private double latitude,longitude;

    /**
     * id is the party being edited, or 0 when creating. categoryId 0 means no category chosen, and
     * submitData replaces it with 11. A positive chosenId is sent as "chosenId" and prefixes the
     * name.
     */
    private int id,categoryId,chosenId;
    /**
     * payMethod is a 1-based index into the pay_method array, with 0 meaning none chosen.
     * perCapita is the parsed amount, or -1 when the amount field is empty at submit time.
     */
    private int payMethod, perCapita = -1;
    private PartyInfo detail;
    private PartyTag category;

    /**
     * Chosen contacts keyed by name followed by phone, so picking the same name and number twice
     * keeps a single entry.
     */
    private Map<String, ContactItem> contactItems = new HashMap<String, ContactItem>();

    private View mLayoutStep1,mLayoutStep2;

    /**
     * Values 1 and 2; the field starts at 0, which updateStepUI treats like step 1 because it only
     * tests for 2.
     */
    private int mCurStep;// 当前创建步骤

    private String categoryName; //分类的Name

    private PartyInfo mPartyCache;// 活动创建缓存

    /**
     * Becomes true when a picker-set value changes (category, address, contacts, person count, or
     * a time chosen while the other bound is set). It makes savePartyCache store a draft even when
     * every text field is empty.
     */
    private boolean cacheFlag = false; //缓存必要标识

    private PartyInfo mPartyPreview;

    /**
     * A non-empty tag makes submit show a confirmation dialog first. After success, the screen
     * then returns RESULT_OK instead of opening the detail screen.
     */
    private String mTag;  //从别的页面跳转过来的标识,创建成功后直接返回结果

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_party_create_v2);
        // ensureUi must run before initData, because initData and the fill methods write into the
        // views it looks up.
        ensureUi();
        TypefaceHelper.typeface(mActivity);
        initData();
    }

    private void ensureUi() {
        mTxtLeft = (TextView) findViewById(R.id.left_button);
        mTxtTitle = (TextView) findViewById(R.id.title_name);
        mTxtRight = (TextView)findViewById(R.id.right_button);

        mTxtTitle.setText("创建活动");

        // On step 2 this button goes back to step 1. On step 1 it only acts when a draft was
        // restored, and then it asks before clearing the form and the stored draft.
        mTxtLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCurStep == 2){
                	mCurStep = 1;
                	updateStepUI();
                }else{
                	if (mPartyCache != null){
                		showAlert();
                	}
                }
            }
        });
        mTxtRight.setOnClickListener(new View.OnClickListener(){
           @Override
           public void onClick(View v){
        	   // Only a new party (id 0) is saved as a draft on leaving; when editing an existing
        	   // party, unsaved changes are dropped.
        	   if (id == 0)
                   savePartyCache();
        	   AppManager.getAppManager().finishActivity(mActivity);
           }
        });

        // The two step containers are swapped by updateStepUI. Both stay inflated, so values typed
        // on one step survive moving to the other.
        mLayoutStep1 = findViewById(R.id.layout_step1);
        mLayoutStep2 = findViewById(R.id.layout_step2);

        mAddPartyPhoto = (FrameLayout) findViewById(R.id.add_party_photo);
        mAddPartyPhoto.setOnClickListener(this);
        picContainer = (LinearLayout) findViewById(R.id.layout_photos);


        tvStartTime=(TextView)findViewById(R.id.tv_start_time);
        tvEndTime=(TextView)findViewById(R.id.tv_end_time);
        tvPersonCount=(TextView)findViewById(R.id.tv_person_count);
        btnToggleOpen=(ImageButton)findViewById(R.id.btn_toggle_open);
        tvOpenTip=(TextView)findViewById(R.id.tv_open_tip);
        tvCategoryName=(TextView)findViewById(R.id.tv_category_name);
       
        etJuInfo=(EditText)findViewById(R.id.input_ju_info);
        etInputName=(EditText)findViewById(R.id.et_input_name);
        etInputAddress=(TextView)findViewById(R.id.et_input_address);
        tvPayMethod=(TextView)findViewById(R.id.tv_pay_method);
        inputPayAmount=(EditText)findViewById(R.id.input_pay_amount);

        // Starts unselected; initData (new party) or fillUI (edit) then sets the real open state.
        btnToggleOpen.setSelected(false);

        btnSubmit=(Button)findViewById(R.id.btn_submit);
        
        mTxtFrindsNum = (TextView)findViewById(R.id.invite_frinds_num);
        mInputPhone = (EditText)findViewById(R.id.input_phone);

        // Prefills the contact phone with the account's phone. A draft or the loaded party may
        // overwrite it later, and savePartyCache ignores a phone equal to this one.
        String phone = UserPreferences.getInstance(mContext).getUserPhone();
        if (!TextUtils.isEmpty(phone))
        	mInputPhone.setText(phone);
    }

    private void initData() {
        mTag = getIntent().getStringExtra("intent_extra_tag");
        // A positive id means edit mode: the party is fetched from the server and any stored draft
        // is not read.
        id=getIntent().getIntExtra("key_id", 0);
        if (id>0){
            loadJuDetailData();
        }else{
            btnToggleOpen.setSelected(true);
            isOpen = 1;
            tvOpenTip.setText(R.string.txt_open_tip1);

            // The draft is the JSON that savePartyCache wrote with Gson. When it parses, the left
            // button becomes a "clear" action and the form is filled from it.
            String partyStr = DataCachePreference.getInstance(mContext).getPartyCache();
            if (!TextUtils.isEmpty(partyStr)){
            	Gson gson = new Gson();
    			mPartyCache = gson.fromJson(partyStr, PartyInfo.class);
    			if (mPartyCache != null){
    				mTxtLeft.setVisibility(View.VISIBLE);
    				mTxtLeft.setText("清空");
    				fillUIByCache();
    			}
            }

        }

    }

    private void loadJuDetailData(){
        try {
            // Fetches the party for this user and id. Only a success response code stores the body
            // in detail and fills the form; a failure just closes the loading dialog, and an
            // exception raised while sending is printed.
            RequestApi.doPartDetail(Settings.generateRequestUrl("/party/select_party_detail.do"), UserPreferences.getInstance(mContext).getUserId(),id, new JsonHttpResponseHandler(){

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDilalog();
                }

                @Override
                public void onFailure(int statusCode,Header[] headers,Throwable throwable,JSONObject errorResponse){
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    dismissLoadingDialog();
                }
                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    dismissLoadingDialog();
                    PartyDetailModel model = FastJsonUtil.jsonToObject(response.toString(), PartyDetailModel.class);
                    if (StringUtils.isRepsonseSuccess(model.getResponseCode())){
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
	 * 重置UI
	 */
	private void resetUI(){
		//清除图片
		juCover = null;
		// Tiles and picList are cleared together so their positions stay matched; refreshViews
		// then shows the add button and its empty-state hint again.
		picList.clear();
		pics = null;
		picContainer.removeAllViews();
		photoCount = 0;
		refreshViews();

		// The phone is reset to the account's phone, as in ensureUi, rather than to blank when one
		// exists.
		String phone = UserPreferences.getInstance(mContext).getUserPhone();
    	if (!TextUtils.isEmpty(phone))
    		mInputPhone.setText(phone);
    	else
    		mInputPhone.setText("");

		etInputName.setText("");
		juInfo = null;
		etJuInfo.setText("");
		latitude = 0;
		longitude = 0;
		etInputAddress.setText("");
		juAddress = null;
		tvStartTime.setText("");
		tvEndTime.setText("");
		juStartTime=null;
		juEndTime = null;
		tvPersonCount.setText("");
		juPersonCount = 0;
		payMethod = 0;
		// submitData recomputes perCapita from the amount field before sending, so this value only
		// matters until then.
		perCapita = 0;
		tvPayMethod.setText("");
		inputPayAmount.setText("");

		contactItems.clear();
		mTxtFrindsNum.setText("");

		categoryId = 0;
		categoryName = null;
		tvCategoryName.setText("");

		// Clearing also deletes the stored draft, so a later exit saves a new draft only if
		// savePartyCache finds content again.
		mTxtLeft.setVisibility(View.GONE);
		mPartyCache = null;
		DataCachePreference.getInstance(mContext).removePartyCache();
	}

	private void fillUI(){
		if (detail!=null){
            String cover=detail.getCoverUrl();
            // The cover URL goes into picList first so that index 0 stays the cover. The other
            // pictures follow it, and pics holds only those others, joined by
            // StringUtils.listToString.
            if (cover!=null && !cover.equals("")){
            	juCover = cover;

            	picList.add(cover);
            }
            if ((detail.getPartyCoverList() != null)&&(!detail.getPartyCoverList().isEmpty())){
            	 List<AppPartyCover> pictures = detail.getPartyCoverList();
                 List<String> imageUrls = new ArrayList<String>();
                 for (AppPartyCover partyCover : pictures){
                     imageUrls.add(partyCover.getUrl());
                 }
                 if (imageUrls != null && imageUrls.size() > 0){
                	picList.addAll(imageUrls);
                	pics = StringUtils.listToString(imageUrls);
                 }
            }

            if (picList.size() > 0){
            	 // Tiles are added with upload false, so nothing is re-uploaded and picList
            	 // already holds the URLs. addPicView stops at four tiles, so any further URLs
            	 // stay in picList without a tile.
            	 mClickTag = -1;
    			for (String path : picList){
                     addPicView(path, false);
    			}
            }

            //填充输入内容
            etInputName.setText(detail.getName());

            if (detail.getPartyType()!= null){
     		   tvCategoryName.setText(detail.getPartyType().getName());
     		   categoryId = detail.getPartyType().getId();
     	   	}

     	    // A server value of 2 shows the toggle as not open; any other value shows it as open.
     	    isOpen = detail.getIsOpen();

     	    if (isOpen == 2){
     		 btnToggleOpen.setSelected(false);
                tvOpenTip.setText(R.string.txt_open_tip0);
     	   }else{
     		   btnToggleOpen.setSelected(true);
                tvOpenTip.setText(R.string.txt_open_tip1);
     	   	}

     	    String intro = detail.getIntro();
            if (intro!=null && !intro.equals("")){
         	   etJuInfo.setText(intro);
         	   juInfo = intro;
            }

     	    // Coordinates arrive as strings and are parsed with Double.valueOf.
     	    latitude = Double.valueOf(detail.getLat());
     	    longitude = Double.valueOf(detail.getLag());

     	    if (!TextUtils.isEmpty(detail.getAddress())){
         	     etInputAddress.setText(detail.getAddress());
         	     juAddress = detail.getAddress();
     	    }

     	    if (detail.getBeginTime()!=null && !detail.getBeginTime().equals("")){
     	    	String btime = detail.getBeginTime();
     	    	String etime = detail.getEndTime();

     	    	// Stored times are full "yyyy-MM-dd HH:mm:ss" strings; only the first 16
     	    	// characters, down to the minute, are shown.
     	    	tvStartTime.setText(btime.substring(0, 16));
     	    	tvEndTime.setText(etime.substring(0, 16));

                juStartTime = detail.getBeginTime();
                juEndTime = detail.getEndTime();
            }
            
            // An apply limit of -1 is shown as the "unlimited" text; for example, 20 becomes
            // "20人". The raw value is kept in juPersonCount either way.
            String s = detail.getApplyLimit().intValue() == -1 ? "不限" : detail.getApplyLimit() + "人";
     	    tvPersonCount.setText(s);
     	    juPersonCount = detail.getApplyLimit();

     	    cityName = detail.getCityName();

     	    payMethod = detail.getPayWay();
            String payAmount = detail.getPerCapita();
            String[] payAttr = getResources().getStringArray(R.array.pay_method);
            // payWay is 1-based, so 1 shows payAttr[0]. A value of 0 or one beyond the array
            // leaves the label untouched.
            if(payMethod > 0 && payMethod <= payAttr.length){
                String payMethodName = payAttr[payMethod - 1];
                tvPayMethod.setText(payMethodName);
            }
            // The string "-1" marks no per-person amount and leaves the field empty.
            if (!TextUtils.isEmpty(payAmount) && !payAmount.equals("-1")){
                inputPayAmount.setText(String.valueOf(payAmount));
            }

            // When present, the party tag's category overrides the one taken from getPartyType
            // above.
            PartyTag partyTag = detail.getPartyTag();
            if (partyTag != null){
            	categoryId = partyTag.getId();
    			categoryName = partyTag.getName();
    			tvCategoryName.setText(categoryName);
            }

            String cellPhone = detail.getCellphone();
            if (!TextUtils.isEmpty(cellPhone))
            	mInputPhone.setText(cellPhone);
        }
	}
	
	/**
	 * Mirrors fillUI for a restored draft. The cover is not added separately, because
	 * savePartyCache stores the whole picList, cover included at index 0, as the draft's picture
	 * list.
	 */
	private void fillUIByCache(){
		if (mPartyCache != null){
			isOpen = mPartyCache.getIsOpen();

            if (isOpen == 2){
          	 btnToggleOpen.setSelected(false);
                 tvOpenTip.setText(R.string.txt_open_tip0);
            }else{
                 btnToggleOpen.setSelected(true);
                 tvOpenTip.setText(R.string.txt_open_tip1);
            }

			String cover=mPartyCache.getCoverUrl();
            if (cover!=null && !cover.equals("")){
            	juCover = cover;
            }

            List<String> picArr = mPartyCache.getPictureList();
            if (picArr != null && picArr.size() > 0){
            	picList.addAll(picArr);
            	pics = StringUtils.listToString(picArr);
            }

            if (picList.size() > 0){
           	   mClickTag = -1;
   			   for (String path : picList){
                    addPicView(path, false);
   			   }
            }

            //填充输入内容
            if (!TextUtils.isEmpty(mPartyCache.getName()))
                etInputName.setText(mPartyCache.getName());

            isOpen = mPartyCache.getIsOpen();

     	    if (isOpen == 2){
     		  btnToggleOpen.setSelected(false);
                tvOpenTip.setText(R.string.txt_open_tip0);
     	   }else{
     		   btnToggleOpen.setSelected(true);
                tvOpenTip.setText(R.string.txt_open_tip1);
     	   	}

     	    String intro = mPartyCache.getIntro();
            if (intro!=null && !intro.equals("")){
         	   etJuInfo.setText(intro);
         	   juInfo = intro;
            }

            // Coordinates are parsed only when present; savePartyCache writes them only when they
            // are positive.
            if (!TextUtils.isEmpty(mPartyCache.getLat()))
            	latitude = Double.valueOf(mPartyCache.getLat());
            if (!TextUtils.isEmpty(mPartyCache.getLag()))
            	longitude = Double.valueOf(mPartyCache.getLag());

            if (mPartyCache.getAddress() != null){
                 etInputAddress.setText(mPartyCache.getAddress());
                 juAddress = mPartyCache.getAddress();
     	    }

     	    // Start and end are restored independently, because a draft may hold just one of them.
     	    if (!TextUtils.isEmpty(mPartyCache.getBeginTime())){
     	    	String btime = mPartyCache.getBeginTime();
     	    	tvStartTime.setText(btime.substring(0, 16));

                juStartTime = mPartyCache.getBeginTime();
            }
     	    if (!TextUtils.isEmpty(mPartyCache.getEndTime())){
     	    	String etime = mPartyCache.getEndTime();
     	    	tvEndTime.setText(etime.substring(0, 16));
     	    	juEndTime = mPartyCache.getEndTime();
     	    }

     	    // The apply limit is restored only when positive, so a missing value leaves the count
     	    // empty.
     	    if (mPartyCache.getApplyLimit()!= null && mPartyCache.getApplyLimit().intValue() > 0){
     	    	String s = mPartyCache.getApplyLimit().intValue() == -1 ? "不限" : mPartyCache.getApplyLimit() + "人";
         	    tvPersonCount.setText(s);
         	    juPersonCount = mPartyCache.getApplyLimit();
     	    }

     	    // The pay method label follows the same 1-based lookup as in fillUI.
     	    payMethod = mPartyCache.getPayWay();
            String payAmount = mPartyCache.getPerCapita();
            String[] payAttr = getResources().getStringArray(R.array.pay_method);
            if(payMethod > 0 && payMethod <= payAttr.length){
                String payMethodName = payAttr[payMethod - 1];
                tvPayMethod.setText(payMethodName);
            }
            if (!TextUtils.isEmpty(payAmount) && !payAmount.equals("-1")){
                inputPayAmount.setText(payAmount);
            }

            PartyType category = mPartyCache.getPartyType();
            if (category != null){
            	categoryId = category.getId();
            	categoryName = category.getName();
            	tvCategoryName.setText(categoryName);
            }

            String cellPhone = mPartyCache.getCellphone();
            if (!TextUtils.isEmpty(cellPhone))
            	mInputPhone.setText(cellPhone);

            // Contacts are re-keyed by name plus phone, the same way onActivityResult stores them.
            // The label then shows how many distinct entries remain.
            List<ContactItem> cList = mPartyCache.getContactItems();
            if (cList.size() > 0){
            	for (ContactItem item : cList){
            		contactItems.put(item.getName()+item.getPhone(), item);
            	}
            }
            if (contactItems.size() > 0){
	    	    int count = contactItems.size();
	    	    mTxtFrindsNum.setText(count + "人");
	    	 }
		}
	}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                try{
                	// When the screen was opened with a tag, the user confirms through
                	// showEditDialog before submitting; otherwise the data is submitted directly.
                	if (TextUtils.isEmpty(mTag)){
                		submitData();
                	}else{
                		showEditDialog();
                	}
                }catch(Exception e){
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
                try{
                    showDateDialog(1, juStartTime);
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.rl_end_time:
                // The end-time picker opens at the current end time, else at the start time, else
                // at the current time (empty string).
                try{
                    if (!TextUtils.isEmpty(juStartTime))
                        if(TextUtils.isEmpty(juEndTime))
                            showDateDialog(2,juStartTime);
                        else
                            showDateDialog(2, juEndTime);
                    else
                        showDateDialog(2, "");
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.rl_person_count:
                showNumberPicker();
                break;
            case R.id.rl_map:
                // The map opens at the saved point only when an address exists and both
                // coordinates are positive; a coordinate of zero or below counts as unset.
                if (!TextUtils.isEmpty(juAddress) && latitude > 0 && longitude > 0)
                	PartyLocationActivity.goToThisActivityForResult(this,ConstantDef.REQUEST_CODE_CHOOSE_MAP_ADDRESS,latitude,longitude,juAddress);
                else
                    PartyLocationActivity.goToThisActivityForResult(this, ConstantDef.REQUEST_CODE_CHOOSE_MAP_ADDRESS);
                break;
            case R.id.btn_toggle_open:
                toggleOpen();
                break;
            case R.id.add_party_photo:
            	// The add button always appends, so any earlier tile selection is dropped.
            	mClickTag = -1;
                showActionSheet();
                break;
            case R.id.btn_next_step:
            	// Step 2 can only be reached after every step-1 check in valide passes.
            	if (valide()){
            		mCurStep = 2;
            		updateStepUI();
            	}
            	break;
            case R.id.invite_frinds_num:
               showAction();
               break;
            case R.id.btn_priview:
            	setPartyPreview();
            	break;
        }
    }

    private void updateStepUI(){
    	if (mCurStep == 2){
    		mTxtLeft.setText("上一步");
    		mTxtLeft.setVisibility(View.VISIBLE);
    		Drawable dbStp2 = getResources().getDrawable(R.drawable.create_party_st2);
        	// setCompoundDrawables draws using the drawable's bounds, so they are set to its
        	// minimum size first.
        	dbStp2.setBounds(0, 0, dbStp2.getMinimumWidth(), dbStp2.getMinimumHeight());
    		mTxtTitle.setCompoundDrawables(null, null, null, dbStp2);
    		mLayoutStep1.setVisibility(View.GONE);
    		mLayoutStep2.setVisibility(View.VISIBLE);
    	}else{
    		Drawable dbStp1 = getResources().getDrawable(R.drawable.create_party_st1);
        	dbStp1.setBounds(0, 0, dbStp1.getMinimumWidth(), dbStp1.getMinimumHeight());
    		mTxtTitle.setCompoundDrawables(null, null, null, dbStp1);
    		// On step 1 the left button keeps its "clear" role only while a draft is loaded.
    		if (mPartyCache != null){
    			mTxtLeft.setText("清空");
    		}else{
    			mTxtLeft.setVisibility(View.GONE);
    		}
    		mLayoutStep1.setVisibility(View.VISIBLE);
    		mLayoutStep2.setVisibility(View.GONE);
    	}
    }

    public void showAction() {
        // The sheet's theme is applied to the activity just before each sheet is built.
        setTheme(R.style.ActionSheetStyleIOS7);

        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("手机通讯录")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                        switch (index){
                            case 0:
                                // The current contacts are passed to the contact screen as a list;
                                // its result arrives as REQUEST_CODE_CHOOSE_CONTACT.
                                ArrayList<ContactItem> tmp = new ArrayList<ContactItem>();
                            	for (ContactItem item : contactItems.values()){
                            		tmp.add(item);
                            	}
                                ContactListActivity.goToThisActivityForResult(mActivity, ConstantDef.REQUEST_CODE_CHOOSE_CONTACT,tmp);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel){

                    }
                }).show();
    }
    
    private void choosePayMethod() {
        final String[] payAttr = getResources().getStringArray(R.array.pay_method);
        setTheme(R.style.ActionSheetStyleIOS7);

        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(payAttr)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                    	// The sheet's 0-based index is stored 1-based, so the first option gives
                    	// payMethod 1, matching the lookup in fillUI.
                    	payMethod = index + 1;
                    	tvPayMethod.setText(payAttr[index]);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel){

                    }
                }).show();

    }

    public void showActionSheet() {
         int count = picContainer.getChildCount();
         boolean showCoverTemplete = false;
         // The cover-template option is offered only when there are no tiles or when tile 0 (the
         // cover) was tapped. In that layout, option index 0 opens the template picker, whose
         // result arrives as REQUEST_CODE_CHOOSE_CATEGORY_COVER.
         if (count == 0 || mClickTag == 0){
        	 showCoverTemplete = true;
         }
     	setTheme(R.style.ActionSheetStyleIOS7);
         // Copied into a final local so the listener sees the layout that was chosen when the
         // sheet opened.
         final boolean flag = showCoverTemplete;

         String[] titles;
         if (showCoverTemplete){
        	 titles = new String[]{"选择封面模板","拍照", "从相册中选取"};
         }else{
        	 titles = new String[]{ "拍照", "从相册中选取"};
         }
         ActionSheet.createBuilder(this, getSupportFragmentManager())
                 .setCancelButtonTitle("取消")
                 .setOtherButtonTitles(titles)
                 .setCancelableOnTouchOutside(true)
                 .setListener(new ActionSheet.ActionSheetListener(){

                     @Override
                     public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                    	 if (flag){
	                     	switch (index){
	                     		case 0:
		                     		ChooseCategoryCoverActivity.goToThisActivityForResult(PartyCreateActivityV2.this,ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY_COVER);
		                     		break;
		                     }
                    	 }else{
                        	switch (index){
		                    	default:
		                    		break;
		                    }
                    	 }
                     }

                     @Override
                     public void onDismiss(ActionSheet actionSheet, boolean isCancel){

                     }
     }).show();
   }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled; cancelled pickers change nothing.
        if (resultCode == RESULT_OK) {
        	switch(requestCode){
        		// A template cover is a remote URL, so addOrUpdate puts it in picList at once,
        		// with no upload.
        		case  ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY_COVER://选择封面模板
        			String coverUrlStr = data.getStringExtra("intent_extra_url");
        			if (coverUrlStr != null){
        				coverUrl = coverUrlStr;
                        if (!TextUtils.isEmpty(coverUrl)){
                     	   AppLog.d("xxx cover:" + coverUrl);
                     	   addOrUpdate(coverUrl, false);
                        }
        			}
        			break;
        		case ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY://选择分类
        			category = (PartyTag) data
                            .getSerializableExtra("intent_extra_object");
        			if (category!=null){
        				categoryId = category.getId();
        				categoryName = category.getName();
        				tvCategoryName.setText(category.getName());
        				cacheFlag = true;
        			}
        			break;
                // Gallery (1000) and camera (1001) results are both passed to
                // ImageUtils.cropImage; case 1002 then reads the "ImagePath" extra.
                case 1000:// 选取图片
                    Uri uriGallery = data.getData();
					ImageUtils.cropImage(mActivity, uriGallery);
                    break;
        		case 1001:
                    Uri uriCamera = FileUtils.getTempUri();
                    ImageUtils.cropImage(mActivity, uriCamera);
                    break;
        		case 1002:
                    if (data != null) {
                        try {
                            String ImagePath = data.getStringExtra("ImagePath");
                            if (!TextUtils.isEmpty(ImagePath)) {
                                Uri photoUri = FileUtils.getTempUri(ImagePath);
                                if (photoUri != null){
                                    // The image is decoded at most at screen size and saved to
                                    // storage. The saved path is then added with upload true,
                                    // which shows the local file and starts the upload.
                                    Bitmap photo = PhotoUtils.createBitmap(photoUri.getPath(),
                                    		DisplayUtils.getScreenWidth(mContext),
                                    		DisplayUtils.getScreenHeight(mContext));
                                    String path = PhotoUtils.savePhotoToSDCard(photo);

                                    addOrUpdate(path, true);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
        		case ConstantDef.REQUEST_CODE_CHOOSE_MAP_ADDRESS:
        			// The chosen address, city and coordinates replace the current ones; missing
        			// coordinates default to 0, which later counts as unset.
        			String address = data.getStringExtra("key_address");
        			cityName = data.getStringExtra("key_city");
                    latitude = data.getDoubleExtra("key_lat",0);
                    longitude = data.getDoubleExtra("key_lng",0);
                    juAddress = address;
                    etInputAddress.setText(address);
                    ToastManager.showToast(address);
                    cacheFlag = true;
                    break;
                case ConstantDef.REQUEST_CODE_CHOOSE_CONTACT:
                    ArrayList<ContactItem> list = (ArrayList<ContactItem>)data.getSerializableExtra("intent_extra_object");
                    // A non-empty list replaces the whole contact set; an empty or missing list
                    // keeps the previous contacts.
                    if (list != null && list.size() > 0){
                    	contactItems.clear();
                    	addContactView(list);
                        cacheFlag = true;
                    }
                    break;
        	}
        }
    }

    private void addOrUpdate(String filePath, boolean upload){
    	// A negative mClickTag appends a tile, and anything else replaces tile mClickTag. A remote
    	// URL updates picList right away, but a local file (upload true) changes picList only once
    	// doFileUpload gets a URL back.
    	if (mClickTag < 0){
             if (!upload)
            	 picList.add(filePath);
             addPicView(filePath, upload);
    	}else{
    		 changePhoto(filePath, upload);
    	}
    }

    private void addPicView(final String filePath, boolean upload) {
        AppLog.d("addPicView:xxx:" + photoCount);
        // Once four tiles exist, further images are ignored silently.
        if(photoCount < PHOTO_SIZE) {
            final View layout = View.inflate(this, R.layout.item_party_cover_photo, null);
            ImageView photoView = (ImageView) layout.findViewById(R.id.iv_party_photo);
            ImageView deleteView = (ImageView) layout.findViewById(R.id.iv_delete);
            TextView coverFlag = (TextView)layout.findViewById(R.id.cover_flag);

            // Tiles are a fixed 160 by 160 pixels with a 15-pixel right margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(160, 160);
            lp.setMargins(0, 0, 15, 0);
            layout.setLayoutParams(lp);
            // The tag is the tile's position. Delete and replace handlers use it as the picList
            // index, and the delete handler renumbers tags after each removal.
            layout.setTag(photoCount);

            deleteView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    Integer tag = (Integer) layout.getTag();
                    AppLog.d("onClick:xxx:"+photoCount+",tag="+tag);
                    // The tile is found by tag. Its picList entry is removed only if that index
                    // exists, since an upload may not have finished yet. Remaining tiles are then
                    // retagged 0..n-1; for example, deleting tag 1 of tags 0,1,2 turns the old tag
                    // 2 into 1.
                    View tagView = picContainer.findViewWithTag(tag);
                    if (tagView != null){
                        picContainer.removeView(tagView);
                        int size = picList.size();
                        if (tag.intValue() < size)
                            picList.remove(tag.intValue());
                        photoCount--;
                        for (int i = 0; i < picContainer.getChildCount(); i++)
                            picContainer.getChildAt(i).setTag(i);
                        refreshViews();
                    }
                }
            });
            photoView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Tapping a photo records its position so the next chosen image replaces it;
                    // position 0 also offers the cover template.
                    mClickTag = (Integer) layout.getTag();
                    showActionSheet();
                }
            });
            picContainer.addView(layout, lp);

            // A local file gets the PhotoUtils.PR_LOC_FILE prefix to form a loader URI; a remote
            // URL is passed as it is.
            if (upload)
            	ImageLoader.getInstance().displayImage(PhotoUtils.PR_LOC_FILE + filePath, photoView ,UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error,true));
            else
                ImageLoader.getInstance().displayImage(filePath, photoView ,UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error,true));

            // The count is updated before refreshViews, so the add button hides as soon as the
            // fourth tile is added.
            photoCount++;
            refreshViews();

            //上传图片
            if (upload){
	            try {
	            	doFileUpload(filePath);
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
            }
        }
    }

    private void changePhoto(String path, boolean upload){
        int count = picContainer.getChildCount();
        // Skips the replacement if the recorded position no longer refers to a tile, for example
        // after deletions.
        if (mClickTag < count){
        	ImageView photoView = (ImageView)picContainer.getChildAt(mClickTag).findViewById(R.id.iv_party_photo);
        	ImageLoader.getInstance().displayImage(upload ? PhotoUtils.PR_LOC_FILE + path : path, photoView ,UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error,true));

            if (upload){
	            try {
	            	doFileUpload(path);

	            } catch (Exception e) {
	                e.printStackTrace();
	            }
            }else{
            	// A remote URL replaces the entry immediately; a local file's entry is replaced at
            	// the captured position when its upload finishes.
            	picList.set(mClickTag, path);
            }
        }

    }

    private void refreshViews(){
	    int count = picContainer.getChildCount();

	    // The add frame's second child is the empty-state hint, shown only while there are no
	    // photos.
	    View cv = mAddPartyPhoto.getChildAt(1);

	    if (count == 0){
	    	cv.setVisibility(View.VISIBLE);
	    }else
	    	cv.setVisibility(View.GONE);

	    // With four tiles the add button is hidden and the label loop is skipped. Otherwise only
	    // the first tile shows the cover label, which keeps the label on whichever tile holds
	    // index 0 after deletions.
	    if (count == PHOTO_SIZE){
	    	mAddPartyPhoto.setVisibility(View.GONE);
	    }else{
	    	mAddPartyPhoto.setVisibility(View.VISIBLE);

		    for (int i = 0; i < count;i++){
		    	TextView coverFlag = (TextView)picContainer.getChildAt(i).findViewById(R.id.cover_flag);
		    	if (i == 0)
		    		coverFlag.setVisibility(View.VISIBLE);
		    	else
		    		coverFlag.setVisibility(View.GONE);
		    }
	    }
    }

    private void doFileUpload(String filePath){
        // Uploading takes two stages: UploadRequest sends the file and returns a key, and
        // uploadPicture.do turns that key into a URL. mClickTag is copied now because the user may
        // tap another tile before the reply arrives.
        final int clickTag = mClickTag;
        UploadRequest.doFileUpload(filePath, new UploadRequest.UploadCompleteCallback() {

            @Override
            public void onComplete(String key) {
                RequestApi.doPartyUploadPicture(Settings.generateRequestUrl("/party/uploadPicture.do"),key,
                        new JsonHttpResponseHandler(){
                    @Override
                    public void onStart(){
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable){
                        super.onFailure(statusCode, headers, responseString, throwable);
                        dismissLoadingDialog();
                    }
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response){
                        dismissLoadingDialog();
                        UpLoadPictureModel res = FastJsonUtil.jsonToObject(response.toString(), UpLoadPictureModel.class);
                        AppLog.d(response.toString());
                        if (StringUtils.isRepsonseSuccess(res.getResponseCode())){
                            // The server's URL stands in for the local path, so picList only ever
                            // holds URLs that can be sent.
                            String picURl = res.getBody().getUrl();
                            // The slot is the mClickTag taken when the upload started. Its value
                            // decides append versus replace.
                            if(clickTag < 0)
                                picList.add(picURl);
                            else
                            	picList.set(clickTag, picURl);
                        }else{
                            ToastManager.showToast(res.getResponseMsg());
                        }
                    }
                });
            }
        });
    }

    private void showDateDialog(final int timeType,String datetime){
        try{
            // cal holds the moment the dialog opened and is the lower bound for both pickers.
            // lastcal is the initial value, parsed from datetime as "yyyy-MM-dd HH:mm", falling
            // back to now when the string is empty or the parse gives zero or less.
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            final Calendar lastcal = Calendar.getInstance();
            if (!TextUtils.isEmpty(datetime)){
                long ltime = DateUtils.strToLong("yyyy-MM-dd HH:mm", datetime);
                if (ltime > 0)
                    lastcal.setTimeInMillis(ltime);
                else
                    lastcal.setTimeInMillis(System.currentTimeMillis());
            }else
                lastcal.setTimeInMillis(System.currentTimeMillis());

            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            View view=View.inflate(this, R.layout.date_time_choose, null);
            final DatePicker datePicker=(DatePicker)view.findViewById(R.id.date_picker);
            datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            builder.setView(view);
            datePicker.init(lastcal.get(Calendar.YEAR), lastcal.get(Calendar.MONTH), lastcal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
				
				@Override
				public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// Any date before today snaps back to today; year, month and day are checked
					// in turn, so an earlier month in the current year is caught as well.
					if (year < cal.get(Calendar.YEAR))
						view.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
					if (year == cal.get(Calendar.YEAR) && monthOfYear < cal.get(Calendar.MONTH))
						view.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
					if (year == cal.get(Calendar.YEAR) && monthOfYear == cal.get(Calendar.MONTH) && dayOfMonth < cal.get(Calendar.DAY_OF_MONTH))
						view.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
				}
			});
            final JFTimePicker timePicker=(JFTimePicker)view.findViewById(R.id.time_picker);

            int hour = lastcal.get(Calendar.HOUR_OF_DAY);
            int minute = lastcal.get(Calendar.MINUTE);

            // Rounds the initial minute up to the next 10-minute step because the minute picker
            // takes a step index (tmpMinute/10). For example, 14:23 becomes 14:30 (index 3). Any
            // minute above 50 moves to the next hour at minute 0, so 14:55 becomes 15:00, and
            // 23:55 becomes 00:00 of the next day.
            int tmpHour = hour,tmpMinute = minute;
            if (tmpMinute > 50){
            	lastcal.add(Calendar.HOUR_OF_DAY, 1);
            	tmpHour = lastcal.get(Calendar.HOUR_OF_DAY);tmpMinute = 0;
            	// When rounding moves past the hour, the date picker follows lastcal, so a minute
            	// past 23:50 also moves the date forward.
            	datePicker.updateDate(lastcal.get(Calendar.YEAR), lastcal.get(Calendar.MONTH), lastcal.get(Calendar.DAY_OF_MONTH));
            }else{
            	if (tmpMinute % 10 > 0)
            		tmpMinute = (tmpMinute / 10 + 1)*10;
            }

            timePicker.setCurrentHour(tmpHour);
            timePicker.setCurrentMinute(tmpMinute/10);
            timePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
				
				// Applies only when the chosen date is today. An earlier hour snaps
				// to the current hour. An earlier minute within the current hour is raised to the
				// next 10-minute step, or to the next hour when the current minute is past 50.
				@Override
				public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
					if (datePicker.getYear() == cal.get(Calendar.YEAR) && datePicker.getMonth() == cal.get(Calendar.MONTH)
							&& datePicker.getDayOfMonth() == cal.get(Calendar.DAY_OF_MONTH)){
						if (hourOfDay < cal.get(Calendar.HOUR_OF_DAY))
							timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
						if (hourOfDay == cal.get(Calendar.HOUR_OF_DAY) && minute < cal.get(Calendar.MINUTE)){
							int hour = timePicker.getCurrentHour();
							int min = cal.get(Calendar.MINUTE);
				            if (min > 50){
				            	hour = hour+1;
				            	if (hour > 23){
				            		hour = 0;
				            		// A clone is advanced so that cal stays the fixed lower bound
				            		// for later checks.
				            		Calendar next = (Calendar) cal.clone();
				            		next.add(Calendar.DATE, 1);
				            		datePicker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
				            	}
				            	timePicker.setCurrentHour(hour);
				            }else{
				            	// The raised minute is the next 10-minute step above the current
				            	// one: with the current minute at 37, the test value is 40 and the
				            	// picker index is set to 4.
				            	if (minute < (min / 10 + 1) * 10)
				            		timePicker.setCurrentMinute(min/10+1);
				            }
						}
					}
				}
			});
            
            builder.setTitle("选择日期");
            builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                   try{
                       StringBuffer sb = new StringBuffer();
                       // The result has the form "yyyy-MM-dd HH:mm:ss" with seconds fixed at 0.
                       // The month gets +1 because DatePicker months are 0-based.
                       String strTime = String.format("%04d-%02d-%02d %02d:%02d:%02d",
                               datePicker.getYear(),
                               (datePicker.getMonth() + 1),
                               datePicker.getDayOfMonth(),
                               timePicker.getCurrentHour(),
                               timePicker.getCurrentMinute(),
                               0);
                       sb.append(strTime);
                       // Times are compared as strings; this matches time order because the format
                       // is fixed-width and zero-padded. Example: "…09:30:00" sorts before
                       // "…10:00:00". A start must be strictly before the end, while an end may
                       // equal the start here, although valide later requires the end to be later.
                       if (timeType == 1){
                           String strJuStartTime = sb.toString();
                           // With no end time yet, the start is accepted without a comparison and
                           // without setting cacheFlag.
                           if (TextUtils.isEmpty(juEndTime)){
                               juStartTime = sb.toString();
                               tvStartTime.setText(sb.substring(0, 16));
                           }else{
                                //时间比较
                                if (strJuStartTime.compareTo(juEndTime) >= 0){
                                    ToastManager.showToast("活动开始时间不合法，需小于结束时间");
                                    // Returning skips storing the rejected value, so the previous
                                    // start time stays.
                                    return;
                                }

                                juStartTime= strJuStartTime;
                                tvStartTime.setText(sb.substring(0, 16));
                                cacheFlag = true;
                            }

                       }else if (timeType == 2){
                           String strJuEndTime = sb.toString();
                           if (TextUtils.isEmpty(juStartTime)){
                               juEndTime = strJuEndTime;
                               tvEndTime.setText(sb.substring(0, 16));
                           }else{
                                //时间比较
                                if (strJuEndTime.compareTo(juStartTime) < 0){
                                    ToastManager.showToast("活动结束时间不合法，需大于等于开始时间");
                                    return;
                                }

                                juEndTime = strJuEndTime;
                                tvEndTime.setText(sb.substring(0, 16));
                                cacheFlag = true;
                        }
                      }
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

    private void showNumberPicker(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view=View.inflate(this, R.layout.number_picker, null);
        final NumberPicker numberPicker=(NumberPicker) view.findViewById(R.id.number_picker);
        numberPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker offers 2 to 99 and always opens at 2, whatever count was set before; the
        // unlimited value -1 cannot be picked here.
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
                tvPersonCount.setText(String.valueOf(value)+"人");
                juPersonCount = value;
                cacheFlag = true;
                dialog.cancel();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    private void toggleOpen(){
        // Flips between 2 and 1, keeping the button's selected state (open) and the tip text in
        // step.
        if (isOpen == 2){
            btnToggleOpen.setSelected(true);
            isOpen = 1;
            tvOpenTip.setText(R.string.txt_open_tip1);
        }else{
            btnToggleOpen.setSelected(false);
            isOpen = 2;
            tvOpenTip.setText(R.string.txt_open_tip0);
        }
    }

    private boolean valide(){
        // Also copies address, name and intro from the views into the fields that submitData and
        // setPartyPreview read afterwards. The checks run in order, and the first failure shows a
        // toast or red hint, shakes the view and returns false.
        juAddress = etInputAddress.getText().toString();
        juName = etInputName.getText().toString();
        juInfo = etJuInfo.getText().toString();

        // This counts tiles, not picList entries, so a photo whose upload is still running
        // satisfies the check.
        if(picContainer.getChildCount() == 0){
        	ToastManager.showToast("必须选择活动封面");
        	UIHelper.shake(mAddPartyPhoto);
        	return false;
        }

        String pics = StringUtils.listToString(picList);
        AppLog.d(pics);

     	if (TextUtils.isEmpty(juName)){
            etInputName.setHint("必须填写活动标题");
            etInputName.setHintTextColor(getResources().getColor(R.color.main_red));
            UIHelper.shake(etInputName);
            return false;
        }

        if (TextUtils.isEmpty(juStartTime)){
            tvStartTime.setHint("必须选择开始时间");
            tvStartTime.setHintTextColor(getResources().getColor(R.color.main_red));
            UIHelper.shake(tvStartTime);
            return false;
        }

        if (TextUtils.isEmpty(juEndTime)){
            tvEndTime.setHint("必须选择结束时间");
            tvEndTime.setHintTextColor(getResources().getColor(R.color.main_red));
            UIHelper.shake(tvEndTime);
            return false;
        }

        //时间比较
        if (juEndTime.compareTo(juStartTime) <= 0){
            ToastManager.showToast("活动结束时间不合法，需大于开始时间");
            return false;
        }

        if (TextUtils.isEmpty(juAddress)){
            etInputAddress.setHint("必须选择活动地址");
            etInputAddress.setHintTextColor(getResources().getColor(R.color.main_red));
            UIHelper.shake(etInputAddress);
            return false;
        }

        // Zero means no count was chosen; -1 loaded from the server passes as unlimited.
        if (juPersonCount == 0){
            tvPersonCount.setHint("必须选择人数");
            tvPersonCount.setHintTextColor(getResources().getColor(R.color.main_red));
            UIHelper.shake(tvPersonCount);
            return false;
        }

        String cellPhone = mInputPhone.getText().toString();
        // An empty phone is allowed; only a non-empty one must pass StringUtils.checkMobile.
        if (!TextUtils.isEmpty(cellPhone)){
        	if (!StringUtils.checkMobile(cellPhone)){
        		ToastManager.showToast("请输入正确的手机号");
        		return false;
        	}
        }
        
        return true;
    }


    private void submitData(){
        juAddress = etInputAddress.getText().toString();
        juName = etInputName.getText().toString();

        // A non-integer amount, or one too large for an int, gets the range message. Only the
        // upper bound of 9999 is enforced.
        String payAmount = inputPayAmount.getText().toString();
        if (!TextUtils.isEmpty(payAmount)){
            try {
                perCapita = Integer.parseInt(payAmount);
            } catch (NumberFormatException e) {
                ToastManager.showToast("请输入金额0 ~~ 9999之间");
                return;
            }
            if (perCapita>0&&perCapita > 9999){
                ToastManager.showToast("请输入金额0 ~~ 9999之间");
                return;
            }
        }else
            perCapita = -1;

        // valide runs after the amount checks, so an invalid amount is reported before any form
        // error.
        if (valide()){
            int userId = UserPreferences.getInstance(mContext).getUserId();
            JSONObject jsonObject = new JSONObject();
            try{
                categoryId = categoryId==0?11:categoryId; //若未选择类型，固定为“其他”
                jsonObject.put("categoryId", categoryId);
                // picList index 0 is the cover and the rest become "pics": for [a, b, c] the cover
                // is a and pics is listToString([b, c]). With a single entry, "pics" is omitted.
                if (picList != null && picList.size() > 0)
                	jsonObject.put("cover",picList.get(0));
                jsonObject.put("beginTime",juStartTime);
                jsonObject.put("endTime",juEndTime);
                jsonObject.put("num",juPersonCount);
                jsonObject.put("place",juAddress);
                jsonObject.put("intro",juInfo);
                jsonObject.put("isOpen",isOpen);
                jsonObject.put("userId", userId);
                jsonObject.put("payMethod", payMethod);
                jsonObject.put("perCapita", perCapita);
                jsonObject.put("latitude",latitude);
                jsonObject.put("longitude", longitude);
                jsonObject.put("cellPhone", mInputPhone.getText().toString());
                List<String> tmpList = new ArrayList<String>();
                tmpList.addAll(picList);
                if (!tmpList.isEmpty())
                	tmpList.remove(0);
                if (tmpList.size() > 0)
                	pics = StringUtils.listToString(tmpList);
                else
                	pics = null;
                if (pics!=null && !pics.equals(""))
                     jsonObject.put("pics", pics);
                if (cityName!=null)
                	 jsonObject.put("destCityName", cityName);
                if (chosenId > 0){
                	jsonObject.put("chosenId", chosenId);
                	juName = "精选体验:"+juName;
                }
                jsonObject.put("name",juName);
                // An edit sends the party id and no invitees. A creation sends the chosen
                // contacts' phones joined into "phoneList", and only when there is at least one.
                if (id > 0){
                	jsonObject.put("id", id);
                }else{
                    List<String> pList = new ArrayList<String>();
                	for(String key : contactItems.keySet()){
                		ContactItem item = contactItems.get(key);
                		pList.add(item.getPhone());
                	}
                	if (pList.size() >0){
                		String phoneList = StringUtils.listToString(pList);
                		 jsonObject.put("phoneList",phoneList);
                	}
                }
            }catch(Exception e){
                // A JSON error is only printed, and the request below is still sent with whatever
                // was put.
                e.printStackTrace();
            }

            // The button stays disabled while the request is pending; the success and failure
            // callbacks re-enable it.
            btnSubmit.setClickable(false);
            RequestApi.doPartyCreateOrUpDate(Settings.generateRequestUrl("/party/addOrUpdate.do"),jsonObject,new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                	// The stored draft is deleted on every success callback, before the response
                	// code is checked.
                	DataCachePreference.getInstance(mActivity).removePartyCache();
                    try{
                        btnSubmit.setClickable(true);
                        dismissLoadingDialog();
                        PartyCreateModel res = FastJsonUtil.jsonToObject(response.toString(), PartyCreateModel.class);
                        if (StringUtils.isRepsonseSuccess(res.getResponseCode())){

                            PartyInfo info = res.getBody();
                            int partyId = info.getId();
                            // Without a tag, the detail screen opens for the new id and this
                            // screen closes. With a tag, RESULT_OK goes back to the caller
                            // instead.
                            if (TextUtils.isEmpty(mTag)){
                            	PartyDetailActivity.goToThisActivity(mActivity, partyId,"party_hall_tag");
                            	AppManager.getAppManager().finishActivity(mActivity);
                            }else{
                            	setResult(RESULT_OK);
                            	AppManager.getAppManager().finishActivity(mActivity);
                            }

                            createGotyeGroup(String.valueOf(partyId));

                            loadChatList();
                        }else{
                            ToastManager.showToast(res.getResponseMsg());
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onStart(){
                    super.onStart();
                    showLoadingDilalog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse){
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    dismissLoadingDialog();
                    btnSubmit.setClickable(true);
                }
            });

        }
    }
    @SuppressWarnings("deprecation")
    private void loadChatList(){
    }

    private void createGotyeGroup(String juId){
    }

    private void showEditDialog() {
        // Shown only when a tag is set; confirming runs submitData, and the other button just
        // closes the dialog.
        new AlertView.Builder(mActivity)
                .setTitle("")
                .setMessage("编辑后，不可再修改哦!")
                .setCancelable(true)
                .setPositiveButton("确认发布",new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            submitData();
                         } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton("返回修改",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }
    
    private void setPartyPreview(){
    	// Builds an unsent PartyInfo from the validated form for the preview screen. The amount is
    	// kept as raw text, with "-1" when empty. Category defaults to 11 "其他", as on submit, and
    	// coordinates are set only when positive.
    	if (valide()){
    		mPartyPreview = new PartyInfo();
    		mPartyPreview.setName(juName);
    		if (picList != null && picList.size() > 0)
    		   mPartyPreview.setCoverUrl(picList.get(0));
    		mPartyPreview.setBeginTime(juStartTime);
    		mPartyPreview.setEndTime(juEndTime);
    		mPartyPreview.setApplyLimit(juPersonCount);
    		mPartyPreview.setAddress(juAddress);
    		mPartyPreview.setIsOpen(isOpen);
    		mPartyPreview.setIntro(juInfo);
    		if (latitude > 0)
    			mPartyPreview.setLat(String.valueOf(latitude));
    		if (longitude > 0)
    			mPartyPreview.setLag(String.valueOf(longitude));
    		mPartyPreview.setPictureList(picList);
    		mPartyPreview.setPayWay(payMethod);
    		String payAmount = inputPayAmount.getText().toString();
            if (!TextUtils.isEmpty(payAmount)){
                 mPartyPreview.setPerCapita(payAmount);
            }else
            	mPartyPreview.setPerCapita("-1");

            String picarr = StringUtils.listToString(picList);
            AppLog.d("xxx"+picarr);

    		mPartyPreview.setUpdateTime(DateUtils.getCurTimeStr());

    		PartyType pc = new PartyType();

    		if (categoryId == 0){
    			pc.setId(11);
       		    pc.setName("其他");
    		}else{
    			pc.setId(categoryId);
        		pc.setName(categoryName);
    		}
    		mPartyPreview.setPartyType(pc);
    		PartyPreviewActivity.goToThisActivity(mActivity, mPartyPreview);
    	}
    }
    
    private void addContactView(ArrayList<ContactItem> list){
    	
    	// Entries are stored under name plus phone, and the label shows the size of the list
    	// returned by the contact screen.
    	for (ContactItem item : list){
    		String phone = item.getPhone();
    		String name = item.getName();
    		if (!contactItems.containsKey(phone))
    		   contactItems.put(name+phone, item);
    	}
    	mTxtFrindsNum.setText(list.size()+"人");
    }
    
    private void clearPartyCache(){
    	// Clearing cacheFlag as well means an immediate exit saves nothing unless new content is
    	// entered.
    	mPartyCache = null;
    	cacheFlag = false;
    	resetUI();
    }
    
    /**
     * Asks before clearing; only the confirm button calls clearPartyCache, which empties the form
     * and deletes the stored draft.
     */
    private void showAlert() {
       	
        new AlertView.Builder(mActivity)
                .setCancelable(true)
                .setTitle("提示")
                .setMessage("确定清空内容吗？")
                .setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })

                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {// 添加确定按钮
                                dialog.dismiss();
                                clearPartyCache();
                            }
                        }).create().show();
    }
    
    private void savePartyCache(){
    	juName = etInputName.getText().toString();
		juInfo = etJuInfo.getText().toString();
		String cellPhone = mInputPhone.getText().toString();
		String payAmount = inputPayAmount.getText().toString();
		String userPhone = UserPreferences.getInstance(mContext).getUserPhone();
        boolean phoneFlag;
        // A phone counts as content only when it differs from the account phone that ensureUi
        // prefills; a blank phone on either side counts as unchanged.
        if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(cellPhone)){
     	   if (!userPhone.equals(cellPhone))
     		  phoneFlag = true;//电话不相等，需要缓存
     	   else
     		  phoneFlag = false;
        }else
     	   phoneFlag = false;
        
		boolean needToCache;
		// A draft is written only when something was entered: a name, a changed phone, an amount,
		// a photo, an intro, or any picker change recorded in cacheFlag. Otherwise the existing
		// stored draft is left as it is.
		if (TextUtils.isEmpty(juName)
				&&  !phoneFlag
				&&  TextUtils.isEmpty(payAmount)
				&&  picList.size() <= 0
				&&  TextUtils.isEmpty(juInfo)
				&&  !cacheFlag){
			needToCache = false;
		}else
			needToCache = true;
		
        if (needToCache){
        	// A fresh PartyInfo is built each time. The picture list keeps the cover at index 0,
        	// which fillUIByCache depends on when it rebuilds the tiles.
        	mPartyCache = new PartyInfo();

            if (!TextUtils.isEmpty(juName))
            	mPartyCache.setName(juName);
            
            if (picList.size() > 0){
            	mPartyCache.setCoverUrl(picList.get(0));
                mPartyCache.setPictureList(picList);
            }
            mPartyCache.setBeginTime(juStartTime);
            mPartyCache.setEndTime(juEndTime);
            
            // The apply limit is stored when cacheFlag is set, and again below whenever it is
            // positive, so a count from the picker is kept either way.
            if (cacheFlag)
                mPartyCache.setApplyLimit(juPersonCount);
            
            if (!TextUtils.isEmpty(juAddress))
                mPartyCache.setAddress(juAddress);
            mPartyCache.setIsOpen(isOpen);
            mPartyCache.setIntro(juInfo);
            if (latitude > 0)
            	mPartyCache.setLat(String.valueOf(latitude));
            if (longitude > 0)
            	mPartyCache.setLag(String.valueOf(longitude));

            if (!TextUtils.isEmpty(payAmount))
            	mPartyCache.setPerCapita(payAmount);
            mPartyCache.setPayWay(payMethod);

            if (categoryId > 0 && !TextUtils.isEmpty(categoryName)){
            	PartyType pt = new PartyType();
            	pt.setId(categoryId);
            	pt.setName(categoryName);
                mPartyCache.setPartyType(pt);
            }
            if (!TextUtils.isEmpty(cellPhone))
            	mPartyCache.setCellphone(cellPhone);

            // Both the contacts and their joined phones go into the draft; fillUIByCache reads the
            // contact items back.
            List<String> pList = new ArrayList<String>();
            List<ContactItem> cList = new ArrayList<ContactItem>();
        	for (String key : contactItems.keySet()){
        		ContactItem item = contactItems.get(key);
        		cList.add(item);
        		pList.add(item.getPhone());
        	}
        	if (pList.size() >0){
        		String phoneList = StringUtils.listToString(pList);
        		if (!TextUtils.isEmpty(phoneList))
        	      mPartyCache.setPhoneList(phoneList);
        	}
        	if (cList.size() > 0){
        		mPartyCache.setContactItems(cList);
        	}
        	
        	if (juPersonCount > 0)
        	   mPartyCache.setApplyLimit(juPersonCount);

        	// Written as Gson JSON, the same form initData parses when the screen opens again.
        	Gson gson = new Gson();
            String gsonRes = gson.toJson(mPartyCache);

            DataCachePreference.getInstance(mContext).setPartyCache(gsonRes);
        }
    }
    

	@Override
	public String getPageName() {
		return "创建活动2";
	}
}
