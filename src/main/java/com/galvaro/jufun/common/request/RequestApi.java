/*
 * Builds the request body for each server call and passes it, with the caller's
 * JsonHttpResponseHandler, to HttpHelper.doPost. Results reach the caller only through that
 * handler, since every method returns void. Most methods fill a fresh org.json JSONObject, some
 * fill a loopj RequestParams and so use the other doPost overload, and a few pass along an object
 * the caller built. Most take the endpoint URL as an argument; a few build it with
 * Settings.generateRequestUrl from a fixed path, and two read the user id from UserPreferences.
 * The class has no fields, so calls need no set order.
 */
package com.galvaro.jufun.common.request;

import android.text.TextUtils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.bean.PartyListReq;
import com.galvaro.jufun.common.bean.UserListReq;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.util.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求API
 */
public class RequestApi {

    /**
     * Puts "name" and "password" from the arguments into a new JSONObject and posts it. As in most
     * methods here, a put that throws JSONException inside the try skips doPost, so nothing is
     * sent; the exception is only printed.
     */
    public static void login(String url, String userName, String password,
                             JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", userName);
            jsonObject.put("password", password);
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a single "phone" key, filled from the parameter named userName; no password or code
     * goes in this body.
     */
    public static void doAuthCodelogin(String url, String userName,
                                       JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", userName);
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The useId argument is sent under the key "userId"; the spelling of the parameter name has no
     * effect on the request.
     */
    public static void doGetpoint(String url, int useId, JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", useId);
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The auth argument is sent under "invitationCode", beside "phone".
     */
    public static void registerByPhone(String url, String phone, String auth,
                                       JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("invitationCode", auth);
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the full registration body: username goes under "phone", phoneauth under
     * "invitationCode", plus the password and a device value.
     */
    public static void register(String url, String username, String password, String phoneauth,
                                JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", username);
            jsonObject.put("password", password);
            jsonObject.put("invitationCode", phoneauth);
            // The device value is read at call time from PackageUtils.getIMEI using the
            // application instance from JuFunApplication. If that call throws, the catch below
            // prints it and no request is made.
            jsonObject.put("deviceNo", PackageUtils.getIMEI(JuFunApplication.getInstance()));
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 派对列表
    public static void doPartyList(String url, PartyListReq partyListReq,
                                   JsonHttpResponseHandler responseHandler) {
        // Maps a PartyListReq onto the list request. Location and paging keys are added only when
        // their guards pass; every other field is copied as is.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("categoryId", partyListReq.categoryId);

            // A negative distance drops all three location keys, so the request carries no
            // position filter. For example, distance -1 sends no longitude, latitude or distance,
            // while distance 0 sends all three with the stored coordinates.
            if (partyListReq.distance >= 0) {
                jsonObject.put("longitude", partyListReq.longitude);
                jsonObject.put("latitude", partyListReq.latitude);
                jsonObject.put("distance", partyListReq.distance);
            }
            // Copied without checks. If a field here is an object type and null, org.json's put
            // removes the key instead of storing null, so that key is missing from the body.
            jsonObject.put("timeId", partyListReq.timeId);
            jsonObject.put("calenderTime", partyListReq.calenderTime);
            jsonObject.put("cityId", partyListReq.cityId);
            jsonObject.put("pageNo", partyListReq.pageNo);
            jsonObject.put("keyword", partyListReq.keyword);

            jsonObject.put("price", partyListReq.price);
            // JSON keys are case-sensitive, so the capital N in "Num" is part of the request
            // format.
            jsonObject.put("Num", partyListReq.num);

            // The first page carries no "requestDate". Every later page sends the stored value t.
            // For example, pageNo 1 sends only pageNo, and pageNo 3 also sends requestDate = t,
            // tying later pages to a value the caller keeps from an earlier request.
            if (partyListReq.pageNo != 1) {
                jsonObject.put("requestDate", partyListReq.t);
            }

            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 我的派对关键词搜索
    public static void doSearchPartyList(String url, PartyListReq partyListReq, JsonHttpResponseHandler responseHandler) {
        // A lighter search body than doPartyList: no category, location, city or price keys, and
        // the text fields are optional.
        try {
            JSONObject jsonObject = new JSONObject();
            // TextUtils.isEmpty is true for null or "", so a blank calenderTime or keyword leaves
            // its key out rather than sending an empty string.
            if (!TextUtils.isEmpty(partyListReq.calenderTime)) {
                jsonObject.put("calenderTime", partyListReq.calenderTime);
            }
            if (!TextUtils.isEmpty(partyListReq.keyword)) {
                jsonObject.put("keyword", partyListReq.keyword);
            }
            jsonObject.put("pageNo", partyListReq.pageNo);
            // Same paging rule as doPartyList: requestDate is sent only when pageNo is not 1.
            if (partyListReq.pageNo != 1) {
                jsonObject.put("requestDate", partyListReq.t);
            }
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 附近活动
    public static void doNearbyPartyList(String url, PartyListReq partyListReq,
                                         JsonHttpResponseHandler responseHandler) {
        // Uses different key names from doPartyList: latitude goes under "lat" and longitude under
        // "lag", both read from the request object.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lat", partyListReq.latitude);
            jsonObject.put("lag", partyListReq.longitude);
            // The categoryId field is sent under the key "partyType" for this call.
            jsonObject.put("partyType", partyListReq.categoryId);
            // cityId is sent only when it is positive and not 99. For example, 5 is sent, while 0,
            // -1 and 99 all leave "cityId" out.
            if (partyListReq.cityId > 0 && partyListReq.cityId != 99) {
                jsonObject.put("cityId", partyListReq.cityId);
            }
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the category and the caller's last cached id under "lastId", so the caller picks where
     * the list continues.
     */
    public static void doGetMsgList(String url, int categoryId, int last_cache_id,
                                    JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("categoryId", categoryId);
            jsonObject.put("lastId", last_cache_id);

            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty JSON object; the request carries no fields of its own, only the URL.
     */
    public static void doGetPartyFilter(String url, JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a single message id under "id".
     */
    public static void doMsgRead(String url, int id,
                                 JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Expects the caller's builder to end with one trailing character after the last id, which is
     * trimmed before sending.
     */
    public static void doMsgDeleteMore(String url, StringBuilder MsgIdsBuilder,
                                       JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            // deleteCharAt edits the caller's StringBuilder in place. For example, "3,7,12,"
            // becomes "3,7,12" and is sent under "ids", and a second call with the same builder
            // would trim the 2 as well. An empty builder makes deleteCharAt(-1) throw
            // StringIndexOutOfBoundsException, which the catch prints, so nothing is sent.
            String ids = MsgIdsBuilder.deleteCharAt(MsgIdsBuilder.length() - 1)
                    .toString();
            jsonObject.put("ids", ids);
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts an empty JSON object; no ids or user fields are added here.
     */
    public static void doMsgClearAll(String url,
                                     JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paged by "lastId" only. A separate overload of this name further down takes a prepared
     * RequestParams instead of an int.
     */
    public static void doGetMsgCommentList(String url, int last_cache_id,
                                           JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lastId", last_cache_id);
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try block and adds no keys: the caller's JSONObject is posted exactly as given, so
     * any exception from doPost reaches the caller.
     */
    public static void doPartyAddReta(String url, JSONObject jsonObject,
                                      JsonHttpResponseHandler responseHandler) {
        HttpHelper.doPost(url, jsonObject, responseHandler);
    }

    // 聊天搜索用户
    public static void doSearchUserList(String url, UserListReq userListReq,
                                        JsonHttpResponseHandler responseHandler) {
        // Copies the keyword and pageNo from UserListReq. A null keyword, if that field is a
        // String, leaves the key out, because put drops null values.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("keyword", userListReq.keyword);
            jsonObject.put("pageNo", userListReq.pageNo);
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty JSON object, like doMsgClearAll, differing only by the URL the caller passes.
     */
    public static void doMsgPartyCommentClearAll(String url,
                                                 JsonHttpResponseHandler responseHandler) {
        try {
            JSONObject jsonObject = new JSONObject();
            HttpHelper.doPost(url, jsonObject, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 邮箱注册
     */
    public static void doEmailRegister(String url, String userName,
                                       String password, JsonHttpResponseHandler handler) {
        // Uses RequestParams instead of JSON. The userName argument is sent as "email". No try is
        // needed because these puts declare no checked exception.
        RequestParams params = new RequestParams();
        params.put("email", userName);
        params.put("password", password);
        HttpHelper.doPost(url, params, handler);
    }

    /**
     * The two-argument overload always sends "type" as the string "1" through RequestParams. The
     * overload below sends a caller-chosen type in a JSON body.
     */
    public static void registerGetCode(String url, String phone, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("type", "1");
        HttpHelper.doPost(url, params, handler);
    }

    /**
     * Builds "phone" and "type" in JSON from the arguments. The request differs from the
     * RequestParams overload above in body type as well as in type value.
     */
    public static void registerGetCode(String url, String phone, String getcodetype, JsonHttpResponseHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("type", getcodetype);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same body shape as the three-argument registerGetCode; only the URL the caller
     * passes tells the two requests apart.
     */
    public static void loginByGetCode(String url, String phone, String getcodetype, JsonHttpResponseHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("type", getcodetype);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The phone number argument is sent under "username".
     */
    public static void doFindPassword(String url, String phoneNum, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("username", phoneNum);
        HttpHelper.doPost(url, params, handler);
    }

    /**
     * Sends three ints through RequestParams with no checks; zero or negative ids are passed
     * through unchanged.
     */
    public static void doShareCallbck(String url, int userId, int targetId, int type, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("targetId", targetId);
        params.put("type", type);
        HttpHelper.doPost(url, params, handler);
    }


    /**
     * The JSONObject is built outside the try, and only JSONException is caught. A runtime
     * exception thrown by doPost therefore propagates to the caller instead of being printed here.
     */
    public static void userProfile(String url, int targetId, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        try {
            params.put("targetId", targetId);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 关注
    public static void userFollow(String url, int userId, int partyUserId, JsonHttpResponseHandler handler) {
        // Sends both ids as given. cancelUserFollow below builds an identical body, so the URL
        // alone selects follow or unfollow.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("partyUserId", partyUserId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取消关注
    public static void cancelUserFollow(String url, int userId, int partyUserId, JsonHttpResponseHandler handler) {
        // Same keys as userFollow; which action runs depends only on the URL.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("partyUserId", partyUserId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 我的关注
    public static void doUserProfileMyFollow(String url, int lastId, JsonHttpResponseHandler handler) {
        // Sends only "lastId". Unlike doUserProfileFollowMe, no user id is included in this body.
        RequestParams params = new RequestParams();
        params.put("lastId", lastId);
        HttpHelper.doPost(url, params, handler);
    }

    // 关注我的
    public static void doUserProfileFollowMe(String url, int userId, int lastId, JsonHttpResponseHandler handler) {
        // Pages with "lastId" and names the user whose followers are requested with "userId".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("lastId", lastId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id and a caller-supplied string under "key". uploadAvatar builds the same
     * body shape, so the URL decides which image is set.
     */
    public static void setUserHomeBackground(String url, int userId, String key, JsonHttpResponseHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("key", key);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same userId and "key" body as setUserHomeBackground; only the URL differs.
     */
    public static void uploadAvatar(String url, int userId, String key, JsonHttpResponseHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("key", key);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The duojuh argument is sent under the key "duojuNo".
     */
    public static void setDuojuhaoNum(String url, int userId, String duojuh, JsonHttpResponseHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("duojuNo", duojuh);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 公开联系方式
    public static void doOpenContact(String url, int userId, int isOpenContact, JsonHttpResponseHandler handler) {
        // isOpenContact is sent as an int under "isOpen". No range check is made, so the caller
        // must pass a value the server accepts.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("isOpen", isOpenContact);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 参加过的
    public static void doUserProfilePartyList(String url, int targetId, int pageNumber, int pageSize, JsonHttpResponseHandler handler) {
        // Uses "pageNumber" and "pageSize" rather than "pageNo". Only JSONException is caught, so
        // a runtime failure in doPost reaches the caller.
        JSONObject params = new JSONObject();
        try {
            params.put("targetId", targetId);
            params.put("pageNumber", pageNumber);
            params.put("pageSize", pageSize);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 隐藏派对
    public static void setUserPfofilePartyShow(String url, int userid, int partyId, int isShow, JsonHttpResponseHandler handler) {
        // The userid, partyId and isShow ints are copied straight into "userId", "partyId" and
        // "isShow".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("partyId", partyId);
            jsonObject.put("isShow", isShow);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取相册
    public static void doUserProfilePhotoList(String url, int targetId, int lastId, int pageSize, JsonHttpResponseHandler handler) {
        // "lastId" is sent only when positive, so a first request with lastId 0 omits it. For
        // example, lastId 0 sends targetId and pageSize, and lastId 42 adds lastId 42. pageSize is
        // always sent.
        try {
            JSONObject params = new JSONObject();
            params.put("targetId", targetId);
            if (lastId > 0)
                params.put("lastId", lastId);
            params.put("pageSize", pageSize);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both paging keys are optional here. lastId 0 and pageSize 0 each leave their key out, so a
     * call with (…, 0, 0, …) sends only userId and targetId.
     */
    public static void doUserPictureList(String url, int userId, int targetId, int lastId, int pageSize, JsonHttpResponseHandler handler) {
        try {
            JSONObject params = new JSONObject();
            params.put("userId", userId);
            params.put("targetId", targetId);
            if (lastId > 0) {
                params.put("lastId", lastId);
            }
            if (pageSize > 0) {
                params.put("pageSize", pageSize);
            }
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 参加过的活动列表
    public static void doUserPartyList(String url, int userId, int targetId, int pageNumber, int pageSize, JsonHttpResponseHandler handler) {
        // Sends page number and size as given; unlike the picture lists above, zero values are
        // sent rather than omitted.
        try {
            JSONObject params = new JSONObject();
            params.put("userId", userId);
            params.put("targetId", targetId);
            params.put("pageNumber", pageNumber);
            params.put("pageSize", pageSize);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 上传图片
    public static void doUserProfileUpload(String url, int userId, String picture, JsonHttpResponseHandler handler) {
        // The picture string is sent under "photo".
        try {
            JSONObject params = new JSONObject();
            params.put("userId", userId);
            params.put("photo", picture);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 收藏的分页列表
    public static void doFavoritePartyLists(String url, int pageNumber, JsonHttpResponseHandler handler) {
        // Page size is fixed at 8; the caller controls only pageNumber.
        try {
            JSONObject params = new JSONObject();
            params.put("pageNumber", pageNumber);
            params.put("pageSize", 8);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cursor paging with a fixed page size of 15. last_cache_id is sent as "lastId" only when
     * positive, so 0 asks for the first batch.
     */
    public static void doFavoritePartyList(String url, int last_cache_id, JsonHttpResponseHandler handler) {
        try {
            JSONObject params = new JSONObject();
            params.put("pageSize", 15);
            if (last_cache_id > 0)
                params.put("lastId", last_cache_id);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 取消收藏
    public static void doFavoriteCancel(String url, String favoriteId, JsonHttpResponseHandler handler) {
        // One string goes under the plural key "favoriteIds". The caller must already have
        // formatted however many ids it holds into that string.
        try {
            JSONObject params = new JSONObject();
            params.put("favoriteIds", favoriteId);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The puts sit in the try, but doPost is outside it, so the request is posted even when a put
     * fails, then carrying only the keys added before the failure.
     */
    public static void doUserProfileDelPhoto(String url, int user_id, int photo_id, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", user_id);
            params.put("photoId", photo_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.doPost(url, params, handler);
    }

    /**
     * Sends the user and party ids as given under "userId" and "partyId".
     */
    public static void doCancelParty(String url, int userId, int partyId, JsonHttpResponseHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("partyId", partyId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 与我相关的派对数量
    public static void doPartyCount(String url, int userId, JsonHttpResponseHandler handler) {
        // Sends one int through RequestParams.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        HttpHelper.doPost(url, params, handler);
    }

    // 檢查版本
    public static void doAppVersion(String url, JsonHttpResponseHandler handler) {
        // Posts an empty JSONObject with no try, since nothing here throws a checked exception.
        JSONObject params = new JSONObject();
        HttpHelper.doPost(url, params, handler);
    }

    // 举报
    public static void doUserInform(String url, int userId, int targetId, int inform_id, JsonHttpResponseHandler handler) {
        // The reporting user goes under "userIdA" and the reported user under "userIdB"; inform_id
        // becomes "reportTypeId".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userIdA", userId);
            jsonObject.put("userIdB", targetId);
            jsonObject.put("reportTypeId", inform_id);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 派对举报
    public static void doPartyReport(String url, int userId, int partyId, int reason, JsonHttpResponseHandler handler) {
        // The reason argument is sent under "reportId".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("partyId", partyId);
            jsonObject.put("reportId", reason);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 修改密码
    public static void doChangePassword(String url, int userId, String password, String newpassword, JsonHttpResponseHandler handler) {
        // "newPassword" is always sent, and "userId" is sent with it.
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("userId", userId);

            // An empty or null old password leaves "oldPassword" out entirely. A call with
            // password "" therefore sends only userId and newPassword.
            if (!TextUtils.isEmpty(password)) {
                jsonObject.put("oldPassword", password);
            }
            jsonObject.put("newPassword", newpassword);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 更新二维码
    public static void doUpdateMa(String url, int userId, String weixinNo, int status, JsonHttpResponseHandler handler) {
        // The status argument is sent under "isOpen", the same key doOpenContact uses, along with
        // "weixinNo".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("weixinNo", weixinNo);
            jsonObject.put("isOpen", status);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 修改用户信息
    public static void doUserUpdate(String url, int userId, String key, String value, JsonHttpResponseHandler handler) {
        // Sends one caller-named field alongside the user id.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            // put replaces any earlier mapping, so key "userId" would overwrite the id set just
            // above. A null key makes put throw JSONException, and then nothing is sent. A null
            // value removes the key, so the body then holds only userId.
            jsonObject.put(key, value);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 修改用户信息
    public static void doUserUpdate(String url, int userId, String key, int value, JsonHttpResponseHandler handler) {
        // Same as the String overload, but the value is stored as a JSON number.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put(key, value);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 全部参与过的活动列表
    public static void doUserProfileMyPartyList(String url, int userId, int pageNumber, int type, JsonHttpResponseHandler handler) {
        // The pageNumber argument is sent under "pageNo" through RequestParams.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("pageNo", pageNumber);
        params.put("type", type);
        HttpHelper.doPost(url, params, handler);
    }

    /**
     * Sends user and party ids through RequestParams. The URL decides which removal the server
     * performs.
     */
    public static void doUserProfilePartyListDelForMe(String url, int userId, int partyId, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("partyId", partyId);
        HttpHelper.doPost(url, params, handler);
    }

    // 派對報名申請
    public static void doPartyRegisterAdd(String url, int userId, int partyId, String intro, JsonHttpResponseHandler handler) {
        // intro is sent as given under "intro"; no emptiness check is made here.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("partyId", partyId);
        params.put("intro", intro);
        HttpHelper.doPost(url, params, handler);
    }

    // 取消報名申請
    public static void doPartyRegisterCancel(String url, int userId, int partyId, JsonHttpResponseHandler handler) {
        // Same two ids as doPartyRegisterAdd, without "intro".
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("partyId", partyId);
        HttpHelper.doPost(url, params, handler);
    }

    // 派對报名审核
    public static void doPartyRegisterCheck(String url, int userId, int partyId, int targetUserId, int status, JsonHttpResponseHandler handler) {
        // Adds the applicant as "targetUserId" and the decision as "status", sent as ints with no
        // range check.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("partyId", partyId);
        params.put("targetUserId", targetUserId);
        params.put("status", status);
        HttpHelper.doPost(url, params, handler);
    }

    // 加入群聊
    public static void doChatJoin(String url, int userId, int partyId, JsonHttpResponseHandler handler) {
        // Identifies the group by party id, whereas the exit and member calls below use a string
        // outGroupId.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("partyId", partyId);
        HttpHelper.doPost(url, params, handler);
    }

    // 退出群
    public static void doUserChatExitGroup(String url, int userId, String outGroupId, JsonHttpResponseHandler handler) {
        // The group is named by the outGroupId string, not by a party id.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("outGroupId", outGroupId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 聊天群组映射
    public static void doUserChatGroupMapping(String url, int userId, JsonHttpResponseHandler handler) {
        // Sends only the user id.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        HttpHelper.doPost(url, params, handler);
    }

    // 聊天组成员列表
    public static void doChatMembers(String url, int userId, String outGroupId, JsonHttpResponseHandler handler) {
        // Same userId and outGroupId body as doUserChatExitGroup; the URL selects the action.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("outGroupId", outGroupId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取消收藏
    public static void doCancelFavorite(String url, int type, int userId, int partyId, JsonHttpResponseHandler handler) {
        // type chooses which key carries the partyId argument. Type 1 sends it as "partyId", type
        // 2 as "bizUserId", and any other type sends only "userId". For example, (type 2, partyId
        // 9) sends bizUserId 9.
        try {
            JSONObject jsonObject = new JSONObject();
            if (type == 1) { //取消派對
                jsonObject.put("partyId", partyId);
            } else if (type == 2) { //取消搭单人
                jsonObject.put("bizUserId", partyId);
            }
            jsonObject.put("userId", userId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //收藏
    public static void doSaveFavorite(String url, int type, int userId, int partyId, JsonHttpResponseHandler handler) {
        // Uses the same type-to-key rule as doCancelFavorite, so save and cancel bodies match for
        // a given type and id.
        try {
            JSONObject jsonObject = new JSONObject();
            if (type == 1) { //收藏派對
                jsonObject.put("partyId", partyId);
            } else if (type == 2) { //收藏搭单人
                jsonObject.put("bizUserId", partyId);
            }
            jsonObject.put("userId", userId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the picture string under "picture"; no user or party id is included.
     */
    public static void doPartyUploadPicture(String url, String pictureKey,
                                            JsonHttpResponseHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("picture", pictureKey);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 判断是否收藏
    public static void doHasFavorite(String url, int targetId, int type, JsonHttpResponseHandler handler) {
        // Sends a target id and its type so the server can tell which kind of item to check.
        RequestParams params = new RequestParams();
        params.put("targetId", targetId);
        params.put("type", type);
        HttpHelper.doPost(url, params, handler);
    }

    /**
     * Sends userId and lastId through RequestParams; lastId is sent even when 0.
     */
    public static void doPlayList(String url, int userId, int lastId, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("lastId", lastId);
        HttpHelper.doPost(url, params, handler);
    }

    // 精选点赞
    public static void doChosenGood(String url, int userId, int chosenId, JsonHttpResponseHandler handler) {
        // Identifies the item as "chosenId".
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("chosenId", chosenId);
        HttpHelper.doPost(url, params, handler);
    }

    // 精选评论列表
    public static void doCommenList(String url, int userId, int lastId, int type, int targetId, JsonHttpResponseHandler handler) {
        // Sends all four fields, including lastId 0. The overload below sends only userId.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("lastId", lastId);
        params.put("type", type);
        params.put("targetId", targetId);
        HttpHelper.doPost(url, params, handler);
    }

    /**
     * Shorter overload that sends only "userId", with no paging or target.
     */
    public static void doCommenList(String url, int userId, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        HttpHelper.doPost(url, params, handler);
    }

    // 我收藏的精选列表
    public static void doFavoriteChosenList(String url, int userId, int pageNo, JsonHttpResponseHandler handler) {
        // Page-number paging through RequestParams with the key "pageNo".
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        HttpHelper.doPost(url, params, handler);
    }

    // 城市列表
    public static void doCityList(String url, JsonHttpResponseHandler handler) {
        // Posts an empty JSONObject with no try.
        JSONObject jsonObject = new JSONObject();
        HttpHelper.doPost(url, jsonObject, handler);
    }

    // 切换城市
    public static void doSettingCity(String url, int cityId, JsonHttpResponseHandler handler) {
        // Sends the selected city id through RequestParams.
        RequestParams params = new RequestParams();
        params.put("cityId", cityId);
        HttpHelper.doPost(url, params, handler);
    }

    /**
     * Posts an empty RequestParams.
     */
    public static void doLocationList(String url, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        HttpHelper.doPost(url, params, handler);
    }

    //获取未读消息
    public static void doMsgStatus(String url, JsonHttpResponseHandler handler) {
        // Posts an empty JSON object.
        try {
            JSONObject jsonObject = new JSONObject();
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the item id under the generic key "id".
     */
    public static void doChosenDetail(String url, int id, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpHelper.doPost(url, params, handler);
    }

    /**
     * Sends "routeId" through RequestParams.
     */
    public static void doRouteDelete(String url, int routeId, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("routeId", routeId);
        HttpHelper.doPost(url, params, handler);
    }

    //我的评论列表
    public static void doUserCommment(String url, JsonHttpResponseHandler handler) {
        // Takes no arguments beyond the URL and handler, so the body is the same constant pair of
        // values on every call.
        RequestParams params = new RequestParams();
        params.put("partyId", 10);
        params.put("pageSize", 10);
        HttpHelper.doPost(url, params, handler);
    }

    //派对详情
    public static void doPartDetail(String url, int userId, int partyId, JsonHttpResponseHandler handler) {
        // "userId" is added only when positive, so a caller with no user id (0) sends just
        // "partyId".
        try {
            JSONObject jsonObject = new JSONObject();
            if (userId > 0) {
                jsonObject.put("userId", userId);
            }
            jsonObject.put("partyId", partyId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //派对点赞列表
    public static void doPartyGoodList(String url, JSONObject jsonObject, int partyId, int lastcashId, JsonHttpResponseHandler handler) {
        // Writes "partyId" into the caller's JSONObject, overwriting any earlier value. The same
        // object reused later keeps that key.
        try {
            jsonObject.put("partyId", partyId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //派对评论列表
    public static void doPartyCommentList(String url, JSONObject jsonObject, JsonHttpResponseHandler handler) {
        // Posts the caller's JSONObject unchanged; the try only guards doPost.
        try {
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 新建/修改 派对
    public static void doPartyCreateOrUpDate(String url, JSONObject jsonObject, JsonHttpResponseHandler handler) {
        // Posts the caller's prepared object unchanged; whether it creates or updates is decided
        // by the URL and the fields the caller added.
        try {
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same empty-body request as doGetPartyFilter; only the URL passed in differs.
     */
    static public void doGetPartyFilterList(final String url, final JsonHttpResponseHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject();
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 派对评论
    public static void doAddPartyComment(String url, int userId, int partyId, String content, int repupllyCommentId, int repplyMentId, JsonHttpResponseHandler handler) {
        // Reply and top-level comments share this method; the branch below decides "type" and
        // "commentId".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("partyId", partyId);
            jsonObject.put("userId", userId);
            // A positive comment id marks a reply: that id goes under "commentId" and repplyMentId
            // under "type". Otherwise commentId is 0 and type is 1. For example,
            // (repupllyCommentId 17, repplyMentId 2) sends commentId 17 and type 2, and (0, 5)
            // sends commentId 0 and type 1, ignoring the 5.
            if (repupllyCommentId > 0) {
                jsonObject.put("type", repplyMentId);
                jsonObject.put("commentId", repupllyCommentId);
            } else {
                jsonObject.put("commentId", 0);
                jsonObject.put("type", 1);
            }
            jsonObject.put("content", content);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 报名详情
    public static void doPartySignUpDetail(String url, int partyId, JsonHttpResponseHandler handler) {
        // Built outside the try, like userProfile, with only JSONException caught around the put
        // and post.
        JSONObject params = new JSONObject();
        try {
            params.put("partyId", partyId);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 点赞
    public static void doGoodAction(String url, int partyId, JsonHttpResponseHandler handler) {
        // Sends only "partyId".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("partyId", partyId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 清空未读消息
    public static void doCleanMessageList(String url, JsonHttpResponseHandler handler) {
        // Posts an empty RequestParams.
        RequestParams params = new RequestParams();
        HttpHelper.doPost(url, params, handler);
    }

    // 派队评价列表
    public static void dPartyEvaluationList(String url, int partyId, int lastId, JsonHttpResponseHandler handler) {
        // Sends lastId as given, including 0, unlike the photo list, which omits it when not
        // positive.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("partyId", partyId);
            jsonObject.put("lastId", lastId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 派对标签列表
    public static void doPartyEvaluationTagList(String url, JsonHttpResponseHandler handler) {
        // Posts an empty RequestParams.
        RequestParams params = new RequestParams();
        HttpHelper.doPost(url, params, handler);
    }

    // 添加派对评价
    public static void doPartyAddEvaluation(String url, RequestParams params, JsonHttpResponseHandler handler) {
        // Passes the caller's RequestParams straight through; every field comes from the caller.
        HttpHelper.doPost(url, params, handler);
    }

    // 消息评论列表
    public static void doGetMsgCommentList(String url, RequestParams params, JsonHttpResponseHandler handler) {
        // Overloads the int version near the top: this one takes the caller's RequestParams as is.
        HttpHelper.doPost(url, params, handler);
    }

    // 删除消息
    public static void doDeleteMsgComment(String url, RequestParams params, JsonHttpResponseHandler handler) {
        // Passes the caller's RequestParams through unchanged.
        HttpHelper.doPost(url, params, handler);
    }

    // 关注列表数量
    public static void doUserProfileFollowCount(String url, JsonHttpResponseHandler handler) {
        // Posts an empty RequestParams.
        RequestParams params = new RequestParams();
        HttpHelper.doPost(url, params, handler);
    }

    //獲取上传token
    public static void doQiNiuUploadToken(String url, JsonHttpResponseHandler handler) {
        // Posts an empty JSON object; the token comes back only through the handler.
        try {
            JSONObject jsonObject = new JSONObject();
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 查看我评论过的派对
    public static void doPartyEvaluationWindow(String url, int userId, JsonHttpResponseHandler handler) {
        // Sends only "userId".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id argument becomes "cmsArticlesCommentId" and articlesId is sent with it. The body
     * holds only these two keys.
     */
    public static void doDelUserComment(String url, int userId, int id, int articlesId,
                                        JsonHttpResponseHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmsArticlesCommentId", id);
            jsonObject.put("articlesId", articlesId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The id argument becomes "commentId" with the "partyId". The body holds only these two keys.
     */
    public static void doDelUserPartyComment(String url, int userId, int id, int partyId,
                                             JsonHttpResponseHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("commentId", id);
            jsonObject.put("partyId", partyId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 意见反馈
    public static void doFeedback(String url, int userId, String mobile, String content,
                                  JsonHttpResponseHandler handler) {
        // "mobile" is added only when non-empty, so a blank contact number leaves the key out.
        // userId and content are always sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            if (!TextUtils.isEmpty(mobile)) {
                jsonObject.put("mobile", mobile);
            }
            jsonObject.put("content", content);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 精选-列表
    public static void doChosenList(String url, int cityId, int pageNumber,
                                    JsonHttpResponseHandler handler) {
        // Sends cityId and the page under "pageNo" as given.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cityId", cityId);
            jsonObject.put("pageNo", pageNumber);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 精选 作者详情
    public static void doChosenAuthor(String url, int editorId, JsonHttpResponseHandler handler) {
        // Sends the author as "editorId".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("editorId", editorId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 精选 作者的精选列表
    public static void doChosenAuthorList(String url, int editorId, int pageNumber, JsonHttpResponseHandler handler) {
        // Pages an author's items with "pageNo".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("editorId", editorId);
            jsonObject.put("pageNo", pageNumber);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 精选-我的收藏
    public static void doChosenFavList(int pageNumber,
                                       JsonHttpResponseHandler handler) {
        // Builds its own URL from a fixed path instead of taking one, and fixes the page size at
        // 10.
        String url = Settings.generateRequestUrl("/h5/articles/select_my_favorite_articles.do");
        JSONObject params = new JSONObject();
        try {
            params.put("pageNumber", pageNumber);
            params.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // doPost runs after the try, so the request goes out even when a put fails, carrying
        // whichever keys were added first.
        HttpHelper.doPost(url, params, handler);
    }

    // 精选评论列表
    public static void doChosenCommentList(String url, int chosenId, int lastId, JSONObject jsonObject, JsonHttpResponseHandler handler) {
        // Writes "articlesId" and "lastId" into the caller's JSONObject, replacing earlier values
        // for those keys, so the object can be reused page after page.
        try {
            jsonObject.put("articlesId", chosenId);
            jsonObject.put("lastId", lastId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 添加精选评论
    public static void doAddChosenComment(String url, int userId, int chosenId, String content, int targetId, int beUserId, int type, JsonHttpResponseHandler handler) {
        // Builds a comment or reply body; the two guards below only stop non-positive ids from
        // reaching the server.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("articlesId", chosenId);
            jsonObject.put("userId", userId);
            // Any non-positive targetId is sent as 0. For example, -1 and 0 both become
            // cmsArticlesCommentId 0, and 8 stays 8.
            if (targetId > 0) {
                jsonObject.put("cmsArticlesCommentId", targetId);
            } else {
                jsonObject.put("cmsArticlesCommentId", 0);
            }
            // Same rule for beUserId: values at or below 0 are sent as 0.
            if (beUserId > 0) {
                jsonObject.put("beUserId", beUserId);
            } else {
                jsonObject.put("beUserId", 0);
            }
            jsonObject.put("type", type);
            jsonObject.put("content", content);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 我的订单列表
    public static void doGetOrderList(String url, int lastId, JsonHttpResponseHandler handler) {
        // "lastId" is sent only when positive, so the first request body is an empty object.
        try {
            JSONObject params = new JSONObject();
            if (lastId > 0)
                params.put("lastId", lastId);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 订单详情
    public static void doGetOrder(String url, int orderId, JsonHttpResponseHandler handler) {
        // Sends the order id as an int.
        try {
            JSONObject params = new JSONObject();
            params.put("orderId", orderId);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 购买报名
    public static void doPartyAddOrder(String url, int partyId, int buyNum,
                                       String phone, int ticketMode, String realName, JsonHttpResponseHandler handler) {
        // buyNum and phone are always sent. The piece id and real name are optional.
        try {
            JSONObject params = new JSONObject();
            params.put("partyId", partyId);
            params.put("buyNumber", buyNum);

            // A ticketMode of 0 or less leaves "partyPieceId" out. For example, ticketMode 3 sends
            // partyPieceId 3, and 0 sends none.
            if (ticketMode > 0) {
                params.put("partyPieceId", ticketMode);
            }
            // A null or empty realName leaves its key out.
            if (!TextUtils.isEmpty(realName)) {
                params.put("realName", realName);
            }
            params.put("mobile", phone);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 微信支付
    public static void doPartyAddOrderWexinPay(String url, String orderId, JsonHttpResponseHandler handler) {
        // The order id is a String here, while most other order calls send it as an int.
        try {
            JSONObject params = new JSONObject();
            params.put("orderId", orderId);
            HttpHelper.doPost(url, params, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // valueStr 需要取消券id
    public static void doCancelOrder(int orderId, String valueStr,
                                     String key, String content, JsonHttpResponseHandler handler) {
        // Builds its own URL from a fixed path. Only orderId is required; each other field is sent
        // only when non-empty.
        try {
            JSONObject params = new JSONObject();
            params.put("orderId", orderId);
            if (!TextUtils.isEmpty(valueStr)) {
                params.put("ticketIds", valueStr);
            }
            if (!TextUtils.isEmpty(key)) {
                params.put("reasonTagIds", key);
            }
            if (!TextUtils.isEmpty(content)) {
                params.put("content", content);
            }
            // For example, (12, "", "4", null) sends orderId 12 and reasonTagIds "4", with no
            // ticketIds or content.
            HttpHelper.doPost(Settings.generateRequestUrl("/party/cancel_order.do"), params, handler);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload takes the URL from the caller and sends orderId with userId, with no ticket or
     * reason fields.
     */
    public static void doCancelOrder(String url, int orderId, int userId,
                                     JsonHttpResponseHandler handler) {
        try {
            JSONObject params = new JSONObject();
            params.put("orderId", orderId);
            params.put("userId", userId);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds its own URL from a fixed path and sends only "orderId".
     */
    public static void doDeleteOrder(int orderId,
                                     JsonHttpResponseHandler handler) {
        try {
            JSONObject params = new JSONObject();
            params.put("orderId", orderId);
            HttpHelper.doPost(Settings.generateRequestUrl("/party/order_delete.do"), params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 订单id
    public static void doRefundDetail(int orderId,
                                      JsonHttpResponseHandler handler) {
        // Builds its own URL from a fixed path and sends only "orderId".
        try {
            JSONObject params = new JSONObject();
            params.put("orderId", orderId);
            HttpHelper.doPost(Settings.generateRequestUrl("/party/select_refund_detail.do"), params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 今天发现亮点
     */
    public static void doPageLead(String url, JsonHttpResponseHandler handler) {
        // Posts an empty JSON object.
        try {
            JSONObject jsonObject = new JSONObject();
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * banner点击记录
     */
    public static void doBannnerClick(String url, int targetId, int type, JsonHttpResponseHandler handler) {
        // Sends the clicked target and its type as ints.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("targetId", targetId);
            jsonObject.put("type", type);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 已开始，进行中派对点击记录
     */
    public static void doPartyClick(String url, int userId, int partyId,
                                    String partyName, int templateId, int type, JsonHttpResponseHandler handler) {
        // Copies all five values as given. partyName is a String, so null leaves that key out.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("partyId", partyId);
            jsonObject.put("partyName", partyName);
            jsonObject.put("templateId", templateId);
            jsonObject.put("type", type);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 精选点击记录
     */
    public static void doArticlesClick(String url, int userId, int articlesId,
                                       String articlesName, JsonHttpResponseHandler handler) {
        // Sends the item's id and name with the user id.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("articlesId", articlesId);
            jsonObject.put("articlesName", articlesName);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击记录统计
     */
    public static void doButtonClick(String url, int userId, int targetId,
                                     String buttonName, int type, JsonHttpResponseHandler handler) {
        // Sends the clicked button's name with the user and target ids and a type.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("targetId", targetId);
            jsonObject.put("buttonName", buttonName);
            jsonObject.put("type", type);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动记录
     */
    public static void doStartUp(String url, int userId, String mac,
                                 String channel, int cityId, String cityName, JsonHttpResponseHandler handler) {
        // Sends the launch record. A null mac, channel or cityName is dropped from the body by put
        // rather than sent as null.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("mac", mac);
            jsonObject.put("channel", channel);
            jsonObject.put("cityId", cityId);
            jsonObject.put("cityName", cityName);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册补充资料
     */
    public static void doRegisterCompleteProfile(int sex, String ageStr, String constellationStr, String marrStr,
                                                 JsonHttpResponseHandler handler) {
        // Builds its own URL from a fixed path. Each profile field is optional and is sent only
        // when set.
        try {
            String url = Settings.generateRequestUrl("/user_info/update_user_info_complete.do");
            JSONObject jsonObject = new JSONObject();
            // A sex of 0 or less leaves "sex" out, and each empty string field is skipped the same
            // way. A call with (0, "", "", "") posts an empty object.
            if (sex > 0) {
                jsonObject.put("sex", sex);
            }
            if (!TextUtils.isEmpty(ageStr)) {
                jsonObject.put("ages", ageStr);
            }
            if (!TextUtils.isEmpty(constellationStr)) {
                jsonObject.put("starSigns", constellationStr);
            }
            if (!TextUtils.isEmpty(marrStr)) {
                jsonObject.put("marriage", marrStr);
            }

            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加行为
     *
     * @param url
     * @param userId  用户id
     * @param phone   手机号
     * @param type    行为方所处的页面id
     * @param handler
     */
    public static void doBehavior(String url, int userId, String phone, int type,
                                  JsonHttpResponseHandler handler) {
        // "phone" is sent only when non-empty; userId and type always are.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            if (!TextUtils.isEmpty(phone)) {
                jsonObject.put("phone", phone);
            }
            jsonObject.put("type", type);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改行为
     */
    public static void doUpdateBehavior(String url, int userId, int behaviorId, JsonHttpResponseHandler handler) {
        // Sends the user id and the behaviorId being updated.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("behaviorId", behaviorId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 派对/精选/搭单人点击记录
     */
    public static void doPlayClick(String url, int userId, int partyId,
                                   String partyName, int templateId, int type, int pageType, JsonHttpResponseHandler handler) {
        // Same keys as doPartyClick, plus "pageType".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("partyId", partyId);
            jsonObject.put("partyName", partyName);
            jsonObject.put("templateId", templateId);
            jsonObject.put("type", type);
            jsonObject.put("pageType", pageType);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 原生组件点击记录
     */
    public static void doWidgetClick(String url, int userId, int widgetId, String widgetName,
                                     int position, int type, int targetId, JsonHttpResponseHandler handler) {
        // Sends the widget's id, name, position, type and target in one body.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("widgetId", widgetId);
            jsonObject.put("widgetName", widgetName);
            jsonObject.put("position", position);
            jsonObject.put("type", type);
            jsonObject.put("targetId", targetId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 精选作者点击记录
     */
    public static void doAuthorClick(String url, int userId, int articlesId,
                                     int authorId, String name, JsonHttpResponseHandler handler) {
        // The name argument is sent under "authorName".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("articlesId", articlesId);
            jsonObject.put("authorId", authorId);
            jsonObject.put("authorName", name);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户停留记录—进入
     */
    public static void doUserStayInto(String url, int userId, String mac, String channel,
                                      String types, int position, JsonHttpResponseHandler handler) {
        // Sends an entry record that includes "userId".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("mac", mac);
            jsonObject.put("channel", channel);
            jsonObject.put("types", types);
            jsonObject.put("position", position);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户停留记录—离开
     */
    public static void doUserStayLeave(String url, String mac, String channel,
                                       String types, int position, JsonHttpResponseHandler handler) {
        // Unlike doUserStayInto, no "userId" is sent; the leave record carries only mac, channel,
        // types and position.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mac", mac);
            jsonObject.put("channel", channel);
            jsonObject.put("types", types);
            jsonObject.put("position", position);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证码登录—记录
     */
    public static void doTjAuthCodeLogin(String url, int userId, String phone, JsonHttpResponseHandler handler) {
        // Sends the phone and user id as given.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("userId", userId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 普通登录—记录
     */
    public static void doTjUserLogin(String url, int userId, String name, String password, JsonHttpResponseHandler handler) {
        // Sends the user id, login name and password as given.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("name", name);
            jsonObject.put("password", password);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第三方登录—记录
     */
    public static void doTjSanfangLogin(String url, int userId, String openId, int type, JsonHttpResponseHandler handler) {
        // Sends the openId string with the user id and a type.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("openId", openId);
            jsonObject.put("type", type);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册/获取验证码—记录
     */
    public static void doTjRegisterGetCode(String url, int userId, String phone, int type,
                                           JsonHttpResponseHandler handler) {
        // Sends the user id, phone and type as given.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("phone", phone);
            jsonObject.put("type", type);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 已购买的订单列表
     */
    public static void doUserSelectOrder(String url, int pageNo, int lastId,
                                         JsonHttpResponseHandler handler) {
        // Reads the user id from UserPreferences at call time rather than taking it as an
        // argument. Both pageNumber and lastId are sent, with the page size fixed at 15.
        try {
            int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("pageNumber", pageNo);
            jsonObject.put("lastId", lastId);
            jsonObject.put("pageSize", 15);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户已购买的门票列表
     */
    public static void doUserSelectTicket(String url, int orderId, JsonHttpResponseHandler handler) {
        // Reads the user id from preferences the same way and asks for page 1 with a page size of
        // 50 for the given order.
        try {
            int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("pageNumber", 1);
            jsonObject.put("pageSize", 50);
            jsonObject.put("orderId", orderId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 已购买订单核实检票
     */
    public static void doOrderComfirCost(String url, String orderNo, JsonHttpResponseHandler handler) {
        // Sends the order by its number string under "orderNo".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 已购买门票核实检票
     */
    public static void doOrderTicketComfirCost(String url, String ticket, JsonHttpResponseHandler handler) {
        // Sends a single ticket string under "ticket".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ticket", ticket);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 搭单人详情
     */
    public static void doBIZUserInfo(String url, int bizUserId, JsonHttpResponseHandler handler) {
        // Built outside the try; only JSONException is caught around the put and post.
        JSONObject params = new JSONObject();
        try {
            params.put("bizUserId", bizUserId);
            HttpHelper.doPost(url, params, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 店家列表
     */
    public static void doStoreBiz(String url, JsonHttpResponseHandler handler) {
        // Posts an empty JSON object.
        try {
            JSONObject jsonObject = new JSONObject();
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * 店家优惠券详情
     */
    public static void doStoreCouponDetail(String url, int couponId, JsonHttpResponseHandler handler) {
        // Sends only "couponId".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("couponId", couponId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * 店家优惠券购买
     */
    public static void doStoreCouponAdd(String url, int couponId, int buyCount, String stel, String name, JsonHttpResponseHandler handler) {
        // Unlike doPartyAddOrder, mobile and realName are always put; a null value for either
        // drops that key from the body.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("couponId", couponId);
            jsonObject.put("buyNumber", buyCount);
            jsonObject.put("mobile", stel);
            jsonObject.put("realName", name);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * 店家优惠券订单详情
     */
    public static void doStoreCouponOrderDetail(String url, int orderId, JsonHttpResponseHandler handler) {
        // Sends only "orderId".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            HttpHelper.doPost(url, jsonObject, handler);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
}
