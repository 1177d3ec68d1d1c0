/*
 * Pairs a list of room feeds with a list of banners so both travel as one result, whether filled
 * by Gson or built through the constructor.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotRoomWithBanner {

    @SerializedName("rooms")
    private List<Feed> rooms;
    @SerializedName("banners")
    private List<Banner> banners;

    /**
     * Banners come first and rooms second, the reverse of the field order. Swapping the arguments
     * does not compile because the list element types differ.
     */
    public HotRoomWithBanner(List<Banner> banners, List<Feed> rooms) {
        this.banners = banners;
        this.rooms = rooms;

    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<Feed> getRooms() {
        return rooms;
    }

    public void setRooms(List<Feed> rooms) {
        this.rooms = rooms;
    }
}
