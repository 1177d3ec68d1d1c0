/*
 * Lets the user pick phone contacts and returns the picked ones to the caller as a list. Contacts
 * with phone numbers are read from the system Contacts provider on a background task and shown in
 * an indexed list. A keyword search runs on a second background task and shows matches in a
 * separate list. Both lists toggle the same ContactItem objects, and a name-plus-phone map is what
 * counts as selected. Contacts passed in by the caller start out checked, and the Done button
 * sends the map's values back as the result.
 */
package com.galvaro.jufun.ui.ju;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.ui.contact.ContactItem;
import com.galvaro.jufun.ui.contact.ContentAdapter;
import com.galvaro.jufun.ui.contact.IndexableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 通讯录
 */
public class ContactListActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Every contact loaded from the provider, in display-name order; the main list adapter is
     * built on this list.
     */
    private ArrayList<ContactItem> mList = new ArrayList<ContactItem>();
    /**
     * Selected contacts keyed by name concatenated with phone, e.g. name "Li" and phone "123" give
     * "Li123"; this map, not each item's checked flag, is what the Done button returns.
     */
    private HashMap<String, ContactItem> mMapCheckeList = new HashMap<>();
    private ContentAdapter adapter;
    private IndexableListView mListView;
    /**
     * Copied from the map size on each update of the title text.
     */
    private int count = 0; //记录选中数量
    private EditText inputKeyword;
    private ListView searchListView;
    private SearchAdapter mSearchAdapter;
    /**
     * Current search matches; each entry is the same object held in mList, so toggling it here
     * also changes the main list.
     */
    private List<ContactItem> mSearchList = new ArrayList<ContactItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        // The layout must be set before ensureUI, because it looks up views by id.
        ensureUI();
    }

    private void ensureUI() {
        TypefaceHelper.typeface(mActivity);
        setTitleName("手机通讯录");
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });
        setRTitleText("完成");

        initView();
        // initView must run before initData, because loading ends by calling into the adapter it
        // creates.
        initData();

        //完成选择
        setRButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the map's values; with nothing selected the click does nothing and the
                // screen stays open.
                ArrayList<ContactItem> mCheckedList = new ArrayList<ContactItem>();
                Set keySet = mMapCheckeList.keySet();
                for (Iterator iter = keySet.iterator(); iter.hasNext(); ) {
                    String key = (String) iter.next();
                    ContactItem item = mMapCheckeList.get(key);
                    mCheckedList.add(item);
                }

                if (mCheckedList.size() > 0) {
                    Intent intent = new Intent();
                    // Same extra key the caller uses to pass in preselected contacts, so the
                    // result can be passed straight back on the next visit.
                    intent.putExtra("intent_extra_object", mCheckedList);
                    setResult(Activity.RESULT_OK, intent);
                    AppManager.getAppManager().finishActivity(ContactListActivity.this);
                }
            }
        });
    }

    private void initView() {
        inputKeyword = (EditText) findViewById(R.id.et_keyword);

        adapter = new ContentAdapter(this, mList);
        mListView = (IndexableListView) findViewById(R.id.listview);
        mListView.setAdapter(adapter);
        mListView.setFastScrollEnabled(true);
        mListView.setOnItemClickListener(this);

        searchListView = (ListView) findViewById(R.id.search_list);
        mSearchAdapter = new SearchAdapter();
        searchListView.setAdapter(mSearchAdapter);

        inputKeyword.addTextChangedListener(this);
        searchListView.setOnItemClickListener(searchItemClikListener);
    }

    private void initData() {
        // Null when opened through goToThisActivity, which passes no list; then nothing starts out
        // selected.
        ArrayList<ContactItem> tmpList = (ArrayList<ContactItem>) getIntent().getSerializableExtra("intent_extra_object");
        mMapCheckeList.clear();
        if (tmpList != null && tmpList.size() > 0) {
            for (ContactItem item : tmpList) {
                item.setChecked(true);
                // The passed-in objects are keyed the same way as loaded contacts, so
                // initCheckedItems can match them by value after loading.
                mMapCheckeList.put((item.getName() + item.getPhone()), item);
            }
        }

        new LoadContactTask().execute();
    }

    //初始化CheckBox状态
    private void initCheckedItems() {
        for (ContactItem item : mList) {
            if (mMapCheckeList.containsKey(item.getName() + item.getPhone())) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        updateCountTip();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The checked state is read before the adapter toggles it, so the map gets the opposite of
        // the old state.
        ContactItem item = adapter.getItem(position);
        boolean isChecked = item.isChecked();

        int type = item.getType();
        adapter.setChecked(position);

        //不是首字母字元
        if (type != 1) {
            updateCheckedMap(item, isChecked ? false : true);
        }
    }

    /**
     * Adds the item under its name-plus-phone key when check is true and removes that key
     * otherwise, then refreshes the count; a second contact with the same name and phone shares
     * one key.
     */
    private void updateCheckedMap(ContactItem item, boolean check) {
        boolean isChecked = item.isChecked();
        String name = item.getName();
        String phone = item.getPhone();
        //选中就放入map
        if (check) {
            item.setChecked(true);
            mMapCheckeList.put(name + phone, item);
        } else {
            mMapCheckeList.remove(name + phone);
        }
        updateCountTip();
    }

    /**
     * Shows the count in the right title, e.g. "完成(3)" with three selected, and plain "完成" at
     * zero.
     */
    private void updateCountTip() {
        count = mMapCheckeList.size();
        if (count > 0)//右标题提示
            setRTitleText("完成(" + count + ")");
        else
            setRTitleText("完成");
    }

    //再次进入界面刷新列表
    private void refreshListChecked() {
        for (ContactItem item : mList) {
            int type = item.getType();
            //只对比联系人条目
            if (type != 0) {
                continue;
            }
            boolean isChecked = item.isChecked();
            String name = item.getName();
            String phone = item.getPhone();

            if (mMapCheckeList.containsKey(name + phone)) {
                item.setChecked(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads one ContactItem per phone-number row, so a contact with two numbers appears twice.
     */
    private class LoadContactTask extends AsyncTask<Void, Void, List<ContactItem>> {
        @Override
        protected List<ContactItem> doInBackground(Void... params) {
            String[] projection = {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID};

            Cursor cur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
            cur.moveToFirst();
            List<ContactItem> list = new ArrayList<ContactItem>();
            // Runs once per row until the position reaches the row count.
            while (cur.getCount() > cur.getPosition()) {
                // 电话号码
                String number = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // 联系人名字
                String name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                ContactItem mContact = new ContactItem(name, number);
                list.add(mContact);
                cur.moveToNext();
            }
            // The cursor is closed before returning.
            cur.close();
            return list;
        }

        @Override
        protected void onPostExecute(List<ContactItem> result) {
            removeLoadingEmptyView();
            super.onPostExecute(result);
            // An empty result leaves the current list and selection state untouched.
            if (result != null && result.size() > 0) {
                mList.clear();
                mList.addAll(result);
                adapter.setListData(mList);
                // Checks must be reapplied here, because the loaded items are new objects whose
                // flags are unset.
                initCheckedItems();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoadingView();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty keyword is handled here; a non-empty one is handled in afterTextChanged.
        String key = inputKeyword.getText().toString().trim();
        if (key.length() == 0) {
            mSearchList.clear();
            mSearchAdapter.notifyDataSetChanged();
            updateCountTip();

            //隐藏搜索结果
            searchListView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            //再次进入刷新
            refreshListChecked();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = inputKeyword.getText().toString().trim();
        if (key != null && !key.equals("")) {
            // Each edit that leaves a non-empty keyword starts its own search task.
            new SearchListTask().execute(key);
        }
    }

    private class SearchListTask extends AsyncTask<String, Void, String> {
        /**
         * A copy of the contact list taken when the task is created on the UI thread, so the
         * background loop does not iterate mList itself.
         */
        private final List<ContactItem> mSource = new ArrayList<ContactItem>(mList);
        private final List<ContactItem> mResult = new ArrayList<ContactItem>();

        @Override
        protected String doInBackground(String... params) {
            String key = params[0];
            mResult.clear();

            // Returning null makes onPostExecute take the no-result branch.
            if (key == null || key.length() <= 0) {
                key = null;
                return key;
            }

            // 将关键字中的汉字转成拼音，再与联系人拼音匹配
            StringBuffer pybf = new StringBuffer();
            char[] arr = key.toCharArray();
            HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
            defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            for (int i = 0; i < arr.length; i++) {
                // Characters above 128 go through the pinyin converter, and only the first reading
                // is kept. ASCII and unconvertible characters are kept as they are. A failed
                // conversion drops that character.
                if (arr[i] > 128) {
                    try {
                        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);
                        if (pinyins != null && pinyins.length > 0) {
                            pybf.append(pinyins[0]);
                        } else {
                            pybf.append(arr[i]);
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                } else {
                    pybf.append(arr[i]);
                }
            }
            // Upper-cased and matched as a substring of each contact's pinyin, e.g. typing "wang"
            // looks for "WANG".
            String pyKeyword = pybf.toString().toUpperCase();

            for (ContactItem item : mSource) {
                String compare = item.getPinyin();
                if (compare.indexOf(pyKeyword) > -1) {
                    mResult.add(item);
                }
            }
            return key;
        }

        @Override
        protected void onPostExecute(String key) {
            super.onPostExecute(key);
            mSearchList.clear();
            // The matches are copied into the shared list on the UI thread, where the adapter
            // reads them.
            mSearchList.addAll(mResult);
            mSearchAdapter.notifyDataSetChanged();
            if (key != null && mSearchList.size() > 0) {
                mSearchAdapter.notifyDataSetChanged();
                mListView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
            } else {
                mListView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);

                Toast.makeText(ContactListActivity.this, "查无结果", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles taps in the search results the same way as onItemClick does for the main list, but
     * toggles through the search adapter.
     */
    AdapterView.OnItemClickListener searchItemClikListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ContactItem item = mSearchAdapter.getItem(position);
            boolean isChecked = item.isChecked();

            int type = item.getType();
            mSearchAdapter.setChecked(position);

            //不是首字母字元
            if (type != 1) {
                updateCheckedMap(item, isChecked ? false : true);
            }
        }
    };

    /**
     * Shows the current search matches with name, phone and a selected or unselected icon.
     */
    class SearchAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mSearchList.size();
        }

        @Override
        public ContactItem getItem(int position) {
            return mSearchList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Rows are reused, so the icon is set on every call, not only when a view is inflated.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.contact_list_item, parent, false);
            }
            TextView tvName = (TextView) view.findViewById(R.id.nameView);
            TextView tvNumber = (TextView) view.findViewById(R.id.phoneNumber);
            final ImageView flag = (ImageView) view.findViewById(R.id.iv_contact_sel);
            flag.setVisibility(View.VISIBLE);
            ContactItem item = getItem(position);
            tvName.setText(item.getName());
            tvNumber.setText(item.getPhone());

            boolean isChecked = getItem(position).isChecked();
            if (isChecked) {
                flag.setImageResource(R.drawable.ic_contact_sel);
            } else {
                flag.setImageResource(R.drawable.ic_contact_unsel);
            }

            return view;
        }

        /**
         * Flips the item's checked flag and redraws; the selection map is updated separately by
         * the caller.
         */
        public void setChecked(int position) {
            ContactItem item = getItem(position);
            String phone = item.getPhone();
            boolean isChecked = item.isChecked();

            item.setChecked(!isChecked);
            notifyDataSetChanged();
        }
    }

    @Override
    protected String getPageName() {
        return "活动邀请页";
    }

    /**
     * Opens the screen without preselected contacts and without waiting for a result.
     */
    public static void goToThisActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ContactListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开通讯录选择联系人，已选联系人通过list传入
     *
     * @param activity
     * @param requestCode
     * @param list
     */
    public static void goToThisActivityForResult(final Activity activity, int requestCode,
                                                 ArrayList<ContactItem> list) {
        Intent intent = new Intent();
        intent.setClass(activity, ContactListActivity.class);
        intent.putExtra("intent_extra_object", list);
        activity.startActivityForResult(intent, requestCode);
    }
}
