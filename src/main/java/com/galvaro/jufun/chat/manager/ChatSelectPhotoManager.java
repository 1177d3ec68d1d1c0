/*
 * Keeps an ordered selection of at most nine distinct local photos for a chat and reports the new
 * count to one optional listener after each select, unselect or clear.
 */
package com.galvaro.jufun.chat.manager;

import com.galvaro.jufun.data.api.request.LocalPhotoData;

import java.util.ArrayList;
import java.util.List;

public class ChatSelectPhotoManager {
    /**
     * select refuses any photo once this many are held, even one already selected.
     */
    public static final int MAX_SELECT_SIZE=9;
    private List<LocalPhotoData> selectLocalPhotoDatas = new ArrayList<>();
    private OnChatPhotoSelectSizeChangeListener onChatPhotoSelectSizeChangeListener;

    /**
     * Returns false only when full; re-selecting a held photo returns true without adding it
     * again.
     */
    public boolean select(LocalPhotoData localPhotoData) {
        if (size() >= MAX_SELECT_SIZE) {
            return false;
        }
        // Duplicate checks rely on LocalPhotoData's equals.
        if (!selectLocalPhotoDatas.contains(localPhotoData)) {
            selectLocalPhotoDatas.add(localPhotoData);
        }
        // The listener hears the count even when nothing was added.
        setChatPhotoSelectSize(selectLocalPhotoDatas.size());
        return true;
    }

    public void unselect(LocalPhotoData localPhotoData) {
        if (selectLocalPhotoDatas.contains(localPhotoData)) {
            selectLocalPhotoDatas.remove(localPhotoData);
        }
        setChatPhotoSelectSize(selectLocalPhotoDatas.size());
    }

    public boolean contains(LocalPhotoData localPhotoData) {
        return selectLocalPhotoDatas.contains(localPhotoData);
    }

    public void clear() {
        selectLocalPhotoDatas.clear();
        setChatPhotoSelectSize(0);
    }

    private void setChatPhotoSelectSize(int size) {
        if (onChatPhotoSelectSizeChangeListener != null)
            onChatPhotoSelectSizeChangeListener.onChatPhotoSelectSizeChange(size);
    }

    /**
     * Returns the internal list itself, so changes made through it bypass the limit and the
     * listener.
     */
    public List<LocalPhotoData> getSelectLocalPhotoDatas() {
        return selectLocalPhotoDatas;
    }

    public int size() {
        return selectLocalPhotoDatas.size();
    }

    /**
     * Only one listener is kept; setting another replaces it and null turns notifications off.
     */
    public void setOnChatPhotoSelectSizeChangeListener(OnChatPhotoSelectSizeChangeListener onChatPhotoSelectSizeChangeListener) {
        this.onChatPhotoSelectSizeChangeListener = onChatPhotoSelectSizeChangeListener;
    }

    public interface OnChatPhotoSelectSizeChangeListener {
        void onChatPhotoSelectSizeChange(int size);
    }
}
