/*
 * Turns the server's seat list into one mutable TexasSeatData per seat and fills those entries
 * when a hand is dealt. createTexasSeatList must run first, because changeData and setBegin both
 * work on the list it stores. changeData rewrites those entries in place, matching them by index.
 * setBegin fills only the seat whose user matches the deal message.
 */
package com.galvaro.jufun.game.texasHoldem.data;

import android.content.Context;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.api.socket.response.TexasBeginDealResponse;
import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasPresenter;
import com.galvaro.jufun.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeatDataPresenter {


    /**
     * Set only by createTexasSeatList. Both it and changeData return this same list object, so
     * callers share and see every later update.
     */
    private List<TexasSeatData> list;

    public List<TexasSeatData> createTexasSeatList(List<SeatUser> seatUserList){
        list = new ArrayList<>();
        TexasSeatData data;
        for (SeatUser user : seatUserList){
            data = new TexasSeatData();
            // Cards are face-up only on the seat whose user id equals the static current user id
            // kept by the live game presenter.
            data.isOpenCard = (user.getUserId()==LiveGameTexasPresenter.currentUserId);
            data.user = user;
            list.add(data);
        }
        return list;
    }

    /**
     * The list must already hold at least as many entries as seatUserList, or list.get(i) throws.
     * Surplus old entries are left untouched.
     */
    public List<TexasSeatData> changeData(List<SeatUser> seatUserList){
        SeatUser user;
        TexasSeatData seatData;
        for (int i = 0; i < seatUserList.size(); i++) {
            user = seatUserList.get(i);
            seatData = list.get(i);
            seatData.isOpenCard = (user.getUserId()==LiveGameTexasPresenter.currentUserId);
            seatData.user = user;

        }
        return list;
    }


    public void showAllCard(GameResultResponse gameResultResponse){
    }

    public void setBegin(Context context, TexasBeginDealResponse beginDealData){
        Map<Integer,Integer> coinsMap = beginDealData.getCoinsMap();
        for (TexasSeatData data : list){
            int userid = data.user.getUserId();
            // The deal message carries the user id as a String, so the numeric id is converted
            // before comparing. Only that one seat is filled.
            if(String.valueOf(data.user.getUserId()).equals(beginDealData.getUserId())){
                data.cardInfo = beginDealData.getCardInfo();
                String texasDealerUserId = beginDealData.getTexasDealerUserId();
                LogUtils.i("coinsMap texasDealerUserId="+texasDealerUserId+" userid="+userid);
                // Only the role "D" is written. Seats that are not the dealer keep whatever role
                // they had.
                if(String.valueOf(userid).equals(texasDealerUserId)){
                    data.role="D";
                }

                if(coinsMap != null && !coinsMap.isEmpty()){
                    LogUtils.i("coinsMap coinsMap="+coinsMap+" userid="+userid);
                    int firstCoins = 0;
                    int myCoins = 0;
                    int maxCoins = 0;
                    // The first entry's value is kept in firstCoins and the largest later value in
                    // maxCoins; with {7:100, 9:200} and userid 9, maxCoins ends as 200 and myCoins
                    // as 200, so the role is big.
                    for (Map.Entry<Integer, Integer> entry : coinsMap.entrySet()) {
                        if(firstCoins==0){
                            firstCoins = entry.getValue();
                        }else {
                            maxCoins = Math.max(maxCoins, entry.getValue());
                        }

                        if (entry.getKey() == userid) {
                            myCoins = entry.getValue();
                        }
                    }

                    // myCoins stays 0 when the user is absent from the map or has 0 coins, and the
                    // seat's coins are then left unchanged.
                    if (myCoins != 0){
                        // The loop kept the first entry out of maxCoins, so it is folded back in
                        // here to get the largest value in the whole map.
                        maxCoins = firstCoins>maxCoins ? firstCoins:maxCoins;
                        String role = maxCoins==myCoins? context.getString(R.string.big) : context.getString(R.string.small);
                        LogUtils.i("coinsMap maxNum="+maxCoins+" role="+role+" myCoins="+data.myCoins);
                        data.myCoins = myCoins;
                        LogUtils.i("金币金额 setBeginDeal" + data.myCoins);
                    }

                }

                // The message's user list holds ids as strings, so the seat's id is converted
                // before the contains check.
                data.isShowCard = beginDealData.getUserList().contains(String.valueOf(userid));

            }
        }


    }
}
