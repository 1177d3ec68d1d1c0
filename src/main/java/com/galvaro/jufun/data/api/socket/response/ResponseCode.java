package com.galvaro.jufun.data.api.socket.response;

import com.annimon.stream.Stream;

/**
 * 这是严重的 socket 返回码错误引用 ,务必要处理 Response 的时候先解析这个Code码,如果有错,就直接打印显示吐司,然后如果要执行UI层,就直接 return 不执行之后的UI代码了
 */

public enum ResponseCode {
    /**
     * Codes are not unique. -2, 10, 15 and 16 each belong to two constants, so the order of
     * declaration decides which constant codeValueOf returns.
     */
    SYSTEM_ERROR(-4),  // 系统异常
    SERVER_FORCE_OFFLINE(-3),   //  在别处登陆,导致被踢下线
    JSON_FAIL(-2),       // JSON 输出异常
    ROOM_ID_CHANGE(4),  //  房主的roomId变化 了
    OK(0),
    SEAT_FULL(1),      // 抢座时 已经没有空座位
    NOT_SEAT(3),       // 当前是视察,未落座
    MIC_EXPIRED(5),    //  持麦过期(已经没有在持麦的用户)
    HOLD_MIC_FAIL(6),  // 持麦请求失败 (存在持麦用户)
    LIVE_END(8),       // 视频直播结束
    ADD_SEAT_FAIL(2),  // 加入座位失败
    USER_ACCOUNT_WRITE_ERROR(11), //写入账户信息失败
    DIM_SHOAT(12),                //游服维护状态
    PROP_ERROR(13),               //道具错误
    USER_ACCOUNT_ERROR(14),          //获取用户账户信息失败
    ENTER_GAME_COIN_SHOAT(15),      //进入游戏时用户游戏金币不足
    LIVE_OWNER_COIN_SHOAT_END(18),    //上庄时房主点数不足，进入直播结束
    PUB_MESSAGE_DISABLE(19),           //房间公告禁言
    REPEAT_BET(20),                    // 重复下注
    CHANGE_LIVE_COMMENT_MIN_LEVEL_ERROR(25),   // 修改直播间最低评论等级失败
    BET_COIN_TOO_MUCH(27),             // 超过下注金额
    BET_STARTING_GAME(28),             // 正在开始
    BET_COIN_TOO_LITTLE(29),           // 金额过少
    USER_SEALED(-5), //用户已被封号
    ADD_PERMASSIST_FAIL_MAX(38),       // 设置场控数量达到最大上限
    BLACKLIST(40),              // 黑名单用户，踢到别的房间
    NO_PERMISSION(41),                                 //无操作权限
    RECUR_GIFT(43),
    NO_PRIVATE_PREMISSION(60),                //需要输入密码,切换账号再登陆后公聊变成私密房间了这样处理(正常不会出现这个状态)
    USER_DIAMOND_SHOAT_FOR_DANMAKU(33),     // 绿钻不足发送弹幕失败
    SERVER_MO_FAIL(-1),     // 服务器异常返回为 {"c":-1,"message":"保存游戏数据失败"}
    UN_HAVE_AUTHORITY(10),      //上庄无权限
    UN_HAVE_BET_DATA(17),      //开局无下注数据
    SERVER_PARAMS_FAIL(-6),  // 封装服务器发送给客户端的Messgae 对象解析错误
    USER_STATE_ERROR(16),      //用户状态错误
    ADD_COIN_FAIL(37),     // 百人场充值错误
    GAME_USER_SHOAT(34),  // 游戏点数道具不足
    NEED_PRIVATE_PASSWORD(48), // 房间类型已变成私聊房间,且用户不是房主,且用户有权进入房间(在白名单内),那么需要用户输入密码
    PRIVATE_PASSWORD_ERROR(49),          // 该视频房已被设置密码,请核实密码是否正确
    REC_REQUEST(52),                   // 投食请求异常 百人场 心里美麻辣鸡变美鹰异常
    BIRD_DEAD(53),                     // 小鸟已死 ,点数已经不正确
    DIAMOND_BODY(54),                    // 补点身失败 正常可以忽略
    GAME_ERROR_OUTNUMBER(56),                   // 游戏次数达到上限 游服不提供进入游戏
    RESULT_CAN_NOT_BET(104),                  // 已结束下注，不能下注
    BANKER_NO_PERMISSION(10),                 // 无上庄权限
    BET_ERROR(-2),                            // 下注异常
    BET_USER_STATUS_ERROR(16),                // 钻石场百人场 下注者不在主播的房间
    BET_GAME_NO_EXIST(9),                     // 钻石场百人场 此游戏不存在
    BET_COIN_SHORT(15),                       // 钻石场百人场 籌碼不足
    BANKER_CAN_NOT_BET(113),                  // 钻石场百人场 庄家不能下注
    BET_NO_PERMISSION(114),                        // 钻石场百人场 无权下注 (大厅多账户登陆，庄家账户的玩家账号下注)
    BANKER_NO_BET(105),                     // 钻石场百人场  庄家未押宝,无权限发牌
    CAN_NOT_DEAL_ACTION(115),               // 钻石场百人场  当前非结算状态，不能发牌 (用户在发牌完成瞬间也按了发牌按钮，服务器处理这个动作的时候已经是结算状态了)
    CAN_NOT_DEAL_PLAYER(119),               // 钻石场百人场  当前非结算状态，不能发牌2  (用户在公聊界面,今天第一次发送弹幕要扣绿钻,同时用户也按了发牌按钮,到客户端确认对话框弹出的时候,发现已经不是结算状态,所以弹窗模式被修改了)
    BET_TIME_PASS(120),  //  钻石场百人场 压住了超时失败
    GAME_COIN_SHORT(121),  //  钻石场百人场 点数不足
    LIVE_NO_PERMISION(122);  //  主播没有开启游戏权限
    /**
     * Fixed per constant. It is read only through getCode and the lookup in codeValueOf.
     */
    private int code;

    ResponseCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order on every call and takes the first match. For example, 10
     * gives UN_HAVE_AUTHORITY rather than BANKER_NO_PERMISSION, and -2 gives JSON_FAIL rather than
     * BET_ERROR. Any unlisted code, including one the server adds, falls back to SERVER_MO_FAIL
     * (-1), so callers cannot tell it from a real -1.
     */
    public static ResponseCode codeValueOf(int codeNum) {
        return Stream.of(ResponseCode.values()).filter((value) -> value.code == codeNum).findFirst().orElseGet(() -> ResponseCode.SERVER_MO_FAIL);
    }
}
