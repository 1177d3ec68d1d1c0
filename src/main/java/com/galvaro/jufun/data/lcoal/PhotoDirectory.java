/*
 * Describes one photo folder by id, name, cover path and date added, and keeps the LocalPhotoData
 * entries collected for it. Two folders count as equal when both id and name match, and hashCode
 * combines the same two fields, so folders work as set or map keys. getPhotoPaths turns the
 * collected entries into the paths to display.
 */
package com.galvaro.jufun.data.lcoal;

import android.text.TextUtils;

import com.galvaro.jufun.data.api.request.LocalPhotoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片文件夹
 */
public class PhotoDirectory implements Serializable {
    private static final long serialVersionUID = -7687676287307747086L;

    private String id;

    private String coverPath;

    private String name;

    private long dateAdded;

    /**
     * Starts as an empty list, so addLocalPhotoData works before any setter is called;
     * setLocalPhotoDataList replaces this list with the one it is given.
     */
    private List<LocalPhotoData> localPhotoDataList = new ArrayList<>();

    /**
     * Only id and name are compared; cover path, date and photos are ignored. Both id and name
     * must be set, since a null id on this side throws a NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof PhotoDirectory) {
            PhotoDirectory photoDirectory = (PhotoDirectory) o;
            return this.id.equals(photoDirectory.id) && this.name.equals(photoDirectory.name);
        }
        return false;
    }

    /**
     * Matches equals by using only id and name: the result is 31 times the id's hash plus the
     * name's hash. For example, id hash 2 and name hash 5 give 31*2+5=67. It throws if either
     * field is null.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public List<LocalPhotoData> getLocalPhotoDataList() {
        return localPhotoDataList;
    }

    public void setLocalPhotoDataList(List<LocalPhotoData> localPhotoDataList) {
        this.localPhotoDataList = localPhotoDataList;
    }

    public void addLocalPhotoData(LocalPhotoData localPhotoData) {
        this.localPhotoDataList.add(localPhotoData);
    }

    /**
     * Returns one path per entry, in list order, preferring the thumbnail. An entry with thumb
     * "t.jpg" yields "t.jpg"; one with a null or empty thumb yields its local file path instead.
     */
    public List<String> getPhotoPaths() {
        List<String> paths = new ArrayList<>(localPhotoDataList.size());
        for (LocalPhotoData photoData : localPhotoDataList) {

            if (!TextUtils.isEmpty(photoData.getThumbFilePath())) {
                paths.add(photoData.getThumbFilePath());
            } else {
                paths.add(photoData.getLocalFilePath());
            }
        }
        return paths;
    }
}
