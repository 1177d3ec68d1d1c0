/*
 * Turns a list of contacts into one flat list for a pinned-section list view, sorted by pinyin,
 * with a header row before each run of contacts that share an initial. Initials A–Z become their
 * own section and every other initial falls into '#'. mSections keeps the section labels in
 * display order and mItems interleaves headers and contacts, told apart by their type field. For
 * example, pinyin "1abc", "bob", "amy" give rows [#, 1abc, A, amy, B, bob] and sections [#, A, B].
 * Both kinds of row share one layout, and contact rows carry a checked flag that setChecked
 * toggles.
 */
package com.galvaro.jufun.ui.contact;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.galvaro.jufun.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter showing contacts grouped into sections by the first letter of their pinyin.
 */
public class ContentAdapter extends BaseAdapter implements
		SectionIndexer ,PinnedSectionListView.PinnedSectionListAdapter  {

	private Context mContext;
	private int TYPE_ITEM = 0;
	private int TYPE_SECTION = 1;
	private int mSkipItemCount;
	private List<String> mSections = new ArrayList<String>();
	private List<ContactItem> mItems = new ArrayList<ContactItem>();

	public ContentAdapter(Context context, List<ContactItem> listItems) {
		this.mContext = context;
		// The caller's list is sorted in place, and grouping depends on equal initials sitting
		// next to each other.
		Collections.sort(listItems, new MyComparator());
		// fc always ends up as '#' or an uppercase letter, so '.' never matches and the first
		// contact always opens a section.
		char prevChar = '.';
		for (ContactItem citem : listItems) {
			// Each contact needs a non-empty pinyin here.
			char fc = Character.toUpperCase(citem.getPinyin().charAt(0));

			if ((fc < 'A' || fc > 'Z') && (fc < 'a' || fc > 'z')) {
				fc = '#';
			}
			if (fc != prevChar) {
				mSections.add(String.valueOf(fc));
				prevChar =  fc;
				
				// A header row is a new ContactItem with only its type and name set. The name
				// holds the letter that getView shows.
				ContactItem itemSection = new ContactItem();
				itemSection.type = TYPE_SECTION;
				itemSection.setName(String.valueOf(fc));
				mItems.add(itemSection);
			}
			// The type is reset on every pass, so an item passed in again is always treated as a
			// contact.
			citem.type = TYPE_ITEM;
			mItems.add(citem); 

		}
		

	}
	/**
	 * Applies the constructor's grouping to new data. Both lists are cleared first so that labels
	 * and rows are not appended twice.
	 */
	public void setListData(List<ContactItem> listItems) {
		
		mItems.clear();
		mSections.clear();
		Collections.sort(listItems, new MyComparator());
		char prevChar = '.';
		for (ContactItem citem : listItems) {
			char fc = Character.toUpperCase(citem.getPinyin().charAt(0));

			if ((fc < 'A' || fc > 'Z') && (fc < 'a' || fc > 'z')) {
				fc = '#';
			}
			if (fc != prevChar) {
				mSections.add(String.valueOf(fc));
				prevChar =  fc;
				
				ContactItem itemSection = new ContactItem();
				itemSection.type = TYPE_SECTION;
				itemSection.setName(String.valueOf(fc));
				mItems.add(itemSection);
			}
			citem.type = TYPE_ITEM;
			mItems.add(citem); 

		}
		notifyDataSetChanged();

	}

	public ContactItem getItem(int position) {
		return mItems.get(position);

	}

	@Override
	public long getItemId(int position) {
		// The id is only the row index, so ids change whenever the list is rebuilt.
		return position;

	}

	@Override
	public int getCount() {

		return mItems == null ? 0 : mItems.size();
	}

	/**
	 * Scans sections from the requested index down to 1, starting at row mSkipItemCount. It
	 * returns the row just before the first contact whose first pinyin character matches the
	 * label, which is that section's header row. Section 0, or no match at all, gives 0.
	 */
	public int getPositionForSection(int section) {
		for (int i = section; i >= 1; i--) {
			for (int j = mSkipItemCount; j < getCount(); j++) {
				if (i == 0) {
					for (int k = 0; k <= 9; k++) {
						if (StringMatcher.match(
								mItems.get(j).getPinyin(),
								String.valueOf(k)))
							return j - 1;
					}
				} else {
					String pinyin =  getItem(j).getPinyin();
					// Header rows are skipped when their pinyin is null.
					if(pinyin != null) {
						char fc = pinyin.charAt(0);							
						if (StringMatcher.match(
								String.valueOf((fc)),
								mSections.get(i))) {
							return j - 1;
						}
					}

				}
			}
		}
		return 0;

	}

	
	/**
	 * Returns the index of the label equal to the row's upper-cased initial, or 0 when nothing
	 * matches.
	 */
	public int getSectionForPosition(int position) {
		if (position < mSkipItemCount) {
			return 0;
		} else {
			for (int i = 0; i < mSections.size(); i++) {
				char fc =  Character.toUpperCase(mItems.get(position).getPinyin().charAt(0));
				
				if(mSections.get(i).equals(String.valueOf(fc))){
					return i;
				}				
			}
			return 0;
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_contact, parent, false);
		}
		int type = getItemViewType(position);

		TextView tvName = (TextView) convertView.findViewById(R.id.nameView);
		TextView tvNumber = (TextView) convertView
				.findViewById(R.id.phoneNumber);
		ImageView flag = (ImageView) convertView.findViewById(R.id.iv_contact_sel);
		
		tvName.setText(mItems.get(position).getName());
		tvNumber.setText(mItems.get(position).getPhone());

		// A recycled view may have held the other row type, so both branches set the background
		// and visibility every time.
		if (isItemViewTypePinned(type)) {
			convertView.setBackgroundColor(0XFFF0EFF5);
			tvNumber.setVisibility(View.GONE);
			flag.setVisibility(View.GONE);

		} else {
			convertView.setBackgroundColor(Color.WHITE);
			tvNumber.setVisibility(View.VISIBLE);
			flag.setVisibility(View.VISIBLE);
			boolean isChecked = getItem(position).isChecked();
			
			if (isChecked) {
				flag.setImageResource(R.drawable.ic_contact_sel);
			} else {
				flag.setImageResource(R.drawable.ic_contact_unsel);
			}
		}
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {

		return mItems.get(position).type;
	}

	@Override
	public int getViewTypeCount() {
		// This count must cover TYPE_ITEM (0) and TYPE_SECTION (1), the only values
		// getItemViewType returns.
		return 2;
	}

	public boolean isItemViewTypePinned(int viewType) {
		if (viewType == TYPE_SECTION) {
			return true;
		}
		return false;
	}


	/**
	 * The array order matches the section indexes used by getPositionForSection and
	 * getSectionForPosition.
	 */
	public Object[] getSections() {
		String[] strs = new String[mSections.size()];
		for (int i = 0; i < mSections.size(); i++) {
			strs[i] = mSections.get(i);
		}
		return strs;
	}

	public boolean isPinned(int pos) {
		return getItemViewType(pos) == TYPE_SECTION;
	}
	
	public void setChecked(int position){
		ContactItem item = getItem(position);
		boolean checked = item.isChecked();
		int type = item.getType();
		// Taps on header rows are ignored, and only contact rows toggle and redraw.
		if(type != TYPE_SECTION) {
			item.setChecked(!checked);
			this.notifyDataSetChanged();
		}

	}

	/**
	 * Orders contacts by pinyin, ignoring case, with non-letter initials before letters.
	 */
	public class MyComparator implements Comparator<ContactItem> {

		/**
		 * Example: "1abc" against "amy" gives lLetter false and rLetter true, so the result is -1
		 * and "1abc" sorts first.
		 */
		@Override
		public int compare(ContactItem lhs, ContactItem rhs) {
			if (lhs.getPinyin() == null || rhs.getPinyin() == null){
				return -1;
			}else {
				boolean lLetter = isLetterInitial(lhs.getPinyin());
				boolean rLetter = isLetterInitial(rhs.getPinyin());
				if (lLetter != rLetter) {
					return lLetter ? 1 : -1;
				}
				return lhs.getPinyin().compareToIgnoreCase(rhs.getPinyin());
			}
		}

		private boolean isLetterInitial(String pinyin) {
			// An empty pinyin counts as a non-letter initial.
			if (pinyin.length() == 0) {
				return false;
			}
			char c = pinyin.charAt(0);
			return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
		}

		@Override
		public boolean equals(Object object) {
			
			return true;
		}
	}

}
