/*
 * Sends one room report log for the current user, with the socket state mapped to 1 when open, 0
 * when closed and -1 otherwise, plus the current time in milliseconds.
 */
package com.galvaro.jufun.util;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.SocketController;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.sp.Config;

public class GameRoomReportUtils {

    public static void roomReportLog(String roomId, int roomNum, int bout) {
        // Any exception, including a missing cached user or missing basic info, is caught and
        // printed, so the report is silently skipped.
        try {
            UserDetailInfo userDetailInfo = Config.getUserDetail();
            int netState = -1;
            if (SocketController.getInstance().getSocketState().equals(SocketState.OPEN)) {
                netState = 1;
            } else if (SocketController.getInstance().getSocketState().equals(SocketState.CLOSE)) {
                netState = 0;
            }
            DataClient.postRoomReportLog(roomId,
                    userDetailInfo.getUserBasicInfo().getUserId(),
                    userDetailInfo.getUserBasicInfo().getUserName(),
                    roomNum,
                    bout,
                    2,
                    System.currentTimeMillis(),
                    netState,
                    null,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
