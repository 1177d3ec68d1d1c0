package com.galvaro.jufun.data.api;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmGroupFollowList;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.GsonUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.ThreadPool;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Future;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.adapter.rxjava.HttpException;

public class DataClient {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static Map<String, Integer> lostServiceLinkMap = new HashMap<>();

    /**
     * 处理单个对象数据
     *
     * @param call                 请求
     * @param dataSuccessCallback  回调;
     * @param dataFailureCallback  失败回调;
     */
    private static <U> Call<BaseSingleResponse<U>> processSingleData(Call<BaseSingleResponse<U>> call, final DataSuccessCallback<U> dataSuccessCallback, final DataFailureCallback<U> dataFailureCallback) {
        // Enqueues asynchronously and returns the same call so the caller can cancel it. Results
        // reach only the two callbacks below.
        call.enqueue(new Callback<BaseSingleResponse<U>>() {
            @Override
            public void onResponse(Call<BaseSingleResponse<U>> call, retrofit2.Response<BaseSingleResponse<U>> response) {
                try {
                    // Any HTTP response, even a non-2xx status, shows the server is reachable, so
                    // the lost-service dialog is closed before the body is examined.
                    DataClient.dismissLostServiceDialog();
                    if (response.isSuccessful() && response.body() != null) {
                        // Only Code.SUCCESS counts as success. Any other body code goes to the
                        // failure callback together with the body's data.
                        if (response.body().getCode() == Code.SUCCESS) {
                            DataClient.removeSealedUser();
                            if (dataSuccessCallback != null) {
                                dataSuccessCallback.success(response.body().getData());
                            }
                        } else {
                            if (dataFailureCallback != null) {
                                dataFailureCallback.failure(response.body().getCode(), response.body().getMessage(), response.body().getData());
                                // The sealed-user flag is updated only inside this branch, so when
                                // dataFailureCallback is null neither addSealedUser nor
                                // removeSealedUser runs for a failing code.
                                switch (response.body().getCode()) {
                                    case USER_SEALED:
                                        DataClient.addSealedUser();
                                        break;
                                    default:
                                        DataClient.removeSealedUser();
                                        break;
                                }
                            }
                        }
                    } else {
                        // A non-2xx status or an empty body reports failure with all three
                        // arguments null, so failure handlers must accept a null code.
                        if (dataFailureCallback != null) {
                            dataFailureCallback.failure(null, null, null);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the success or failure callbacks are caught here and
                    // only printed, so they never reach Retrofit.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseSingleResponse<U>> call, Throwable t) {
                try {
                    if (dataFailureCallback != null) {
                        // An IOException (no connection, timeout) maps to NETWORK_ERROR with the
                        // localized network message. Any other throwable gets a null code and its
                        // raw message.
                        if (t instanceof IOException) {
                            dataFailureCallback.failure(Code.NETWORK_ERROR, KratosApplication.getAppContext().getResources().getString(R.string.net_connect_error_title), null);
                        } else {
                            dataFailureCallback.failure(null, t.getMessage(), null);
                        }
                    }
                    // Only an HttpException may show the lost-service dialog, keyed by the request
                    // URL. Every other failure closes the dialog and clears the map.
                    if (t instanceof HttpException) {
                        DataClient.checkShowLostServiceDialog(call.request().url().toString());
                    } else {
                        DataClient.dismissLostServiceDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return call;
    }

    /**
     * 从服务器返回的数据中，取出第一层的 value
     */
    @Nullable
    private static <U> U fromBaseResponse(BaseResponse response, Class<U> dataClazz) {
        // With several keys in data, the whole map becomes the object. With exactly one key, its
        // single value is unwrapped, e.g. {"user":{...}} yields the user object. A non-null data
        // map must hold at least one entry.
        U first = null;
        if (response.getData() != null) {
            Gson gson = GsonUtils.getInstance();
            if (response.getData().size() > 1) {
                first = gson.fromJson(gson.toJson(response.getData()), dataClazz);
            } else {
                first = gson.fromJson(gson.toJson((response.getData()).values().toArray()[0]), dataClazz);
            }
        }
        return first;
    }

    /**
     * 二层以内的 map，都可以直接用该方法，转换成 class
     * 如：
     * {
     * "key1": {
     * "key2": "",
     * "key3": "",
     * },
     * "key4": {
     * "key5": "",
     * "key6": "",
     * },
     * }
     */
    private static <U> Map<String, U> fromMapResponse(BaseResponse response, Class<U> dataClazz) {
        // Uses the same unwrapping rule as fromBaseResponse, but here getData() must be non-null
        // and non-empty because it is not checked.
        Gson gson = new GsonBuilder().create();
        Map<String, U> fromJson;
        if (response.getData().size() > 1) {
            fromJson = gson.fromJson(gson.toJson(response.getData()), new TypeToken<Map<String, U>>() {
            }.getType());
        } else {
            fromJson = gson.fromJson(gson.toJson((response.getData()).values().toArray()[0]), new TypeToken<Map<String, U>>() {
            }.getType());
        }
        return fromJson;
    }

    /**
     * 获取网络图片 Uri
     *
     * @param url    图片链接
     * @param width  图片宽度
     * @param height 图片高度
     * @param rate   图片质量
     * @return Uri
     */
    public static Uri getNetImageUri(String url, int width, int height, int rate) {
        // An empty or null url yields Uri.EMPTY instead of parsing an empty string.
        Uri emptyUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(url)) {
            emptyUri = Uri.parse(getNetImageString(url, width, height, rate));
        }
        return emptyUri;
    }

    @NonNull
    public static String getNetImageString(String url, int width, int height, int rate) {
        String uri = "";
        if (!TextUtils.isEmpty(url)) {
            StringBuilder urlBuilder = new StringBuilder(url);
            // A width of -1 leaves out the size part and its "?". Height is used only together
            // with width. Example: "a.jpg", 200, 100, 80 gives
            // "a.jpg?imageView2/1/w/200/h/100/q/80".
            if (width != -1) {
                urlBuilder.append("?");
                urlBuilder.append("imageView2/1/w/").append(width).append("/h/").append(height);
            }
            if (rate != -1) {
                urlBuilder.append("/q/").append(rate);
            }
            uri = urlBuilder.toString();
        }
        return uri;
    }

    /**
     * 获取高斯模糊图片
     *
     * @param url    图片链接
     * @param width  图片宽度
     * @param height 图片高度
     * @param radius 模糊半径
     * @param sigma  不大于 0 时取 1
     * @return Uri
     */
    public static Uri getBlurNetImageUri(String url, int width, int height, int radius, int sigma) {
        Uri emptyUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(url)) {
            emptyUri = Uri.parse(getBlurNetImageString(url, width, height, radius, sigma));
        }
        return emptyUri;
    }

    @NonNull
    private static String getBlurNetImageString(String url, int width, int height, int radius, int sigma) {
        String uri = "";
        if (!TextUtils.isEmpty(url)) {
            StringBuilder urlBuilder = new StringBuilder(url);
            // A radius of -1 returns the url unchanged, ignoring width, height and sigma. Example:
            // radius 10, sigma 0, width 300, height 200 appends
            // "?imageMogr2/blur/10x1/thumbnail/300x200/interlace/1!".
            if (radius != -1) {
                urlBuilder.append("?");
                urlBuilder.append("imageMogr2/blur/").append(radius).append("x").append(sigma > 0 ? sigma : 1);
                if (width != -1) {
                    urlBuilder.append("/thumbnail/").append(width).append("x").append(height);
                }
                urlBuilder.append("/interlace/1!");
            }
            uri = urlBuilder.toString();
        }
        return uri;
    }

    /**
     * 获取网络图片 Uri
     *
     * @param key Key 图片相对地址
     * @return Uri
     */
    public static Uri getNetImageUriFromKey(String key, int width, int height, int rate) {
        Uri emptyUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(key)) {
            emptyUri = getNetImageUri("https://images.example/" + key, width, height, rate);
        }
        return emptyUri;
    }

    /**
     * 判断图片来源，如若非七牛则拼接前置根链接
     *
     * @param uri Uri
     * @return Uri
     */
    public static Uri checkNetImageUriFromUri(@NonNull String uri, int width, int height, int rate) {
        Uri emptyUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(uri)) {
            if (!uri.startsWith("https://images.example/") && !uri.startsWith("http://old-image.example/") && !uri.startsWith("http://old-image2.example/")) {
                uri = "https://images.example/" + uri;
            }
            emptyUri = getNetImageUri(uri, width, height, rate);
        }
        return emptyUri;
    }

    /**
     * Applies the same host-prefix rule as checkNetImageUriFromUri but adds no size or quality
     * parameters. Empty input gives Uri.EMPTY.
     */
    public static Uri checkNormalNetImageUriFromUri(@NonNull String uri) {
        Uri emptyUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(uri)) {
            if (!uri.startsWith("https://images.example/") && !uri.startsWith("http://old-image.example/") && !uri.startsWith("http://old-image2.example/")) {
                emptyUri = Uri.parse("https://images.example/" + uri);
            } else {
                emptyUri = Uri.parse(uri);
            }
        }
        return emptyUri;
    }

    /**
     * This is the string form of checkNormalNetImageUriFromUri. Empty input gives "".
     */
    public static String checkNormalNetImageUriFromUriString(@NonNull String uri) {
        String imageUri = "";
        if (!TextUtils.isEmpty(uri)) {
            if (!uri.startsWith("https://images.example/") && !uri.startsWith("http://old-image.example/") && !uri.startsWith("http://old-image2.example/")) {
                imageUri = ("https://images.example/" + uri);
            } else {
                imageUri = (uri);
            }
        }
        return imageUri;
    }

    /**
     * 判断图片来源，如若非七牛则拼接前置根链接
     *
     * @param uri Uri
     * @return Uri
     */
    public static Uri checkBlurNetImageUriFromUri(String uri, int width, int height, int radius, int sigma) {
        // Applies the host-prefix rule first, then the blur parameters from getBlurNetImageString.
        Uri emptyUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(uri)) {
            if (!uri.startsWith("https://images.example/") && !uri.startsWith("http://old-image.example/") && !uri.startsWith("http://old-image2.example/")) {
                uri = "https://images.example/" + uri;
            }
            emptyUri = getBlurNetImageUri(uri, width, height, radius, sigma);
        }
        return emptyUri;
    }

    public interface ProgressListener {
        void progress(int progress);
    }

    public static String getNetImageUriStringFromKey(String key, int width, int height, int rate) {
        String uri = "";
        if (!TextUtils.isEmpty(key)) {
            uri = getNetImageString("https://images.example/" + key, width, height, rate);
        }
        return uri;
    }

    public static String getNetImageUriString(String url, int width, int height, int rate) {
        String uri = "";
        if (!TextUtils.isEmpty(url)) {
            uri = getNetImageString(url, width, height, rate);
        }
        return uri;
    }

    /**
     * 异步以及下载的文件,save对应的文件为{@param dirPath+fileName}
     *
     * @param downloadUrl 网络地址
     * @param dirPath     文件保存路径
     * @param fileName    文件名 格式 ：xxxxxx.xxx
     * @return 返回下载后的文件绝对路径
     */
    public static Future<String> downloadFileOnIo(String downloadUrl, String dirPath, String fileName) {
        // The download runs on ThreadPool. An IOException from downloadFile surfaces from
        // Future.get wrapped in an ExecutionException.
        return ThreadPool.submit(() -> {
            return DataClient.downloadFile(downloadUrl, dirPath, fileName);
        });
    }

    public static Future<Message> downloadAudioMessageFileOnIo(Message message, String dirPath, String fileName) {
        // The audio directory is created on the calling thread before submitting. downloadFile
        // itself never creates dirPath, and opening the file sink fails if the directory is
        // absent.
        File messageAudioDir = new File(FileUtils.MESSAGE_AUDIO_DIR);
        if (!messageAudioDir.exists()) {
            messageAudioDir.mkdirs();
        }
        return ThreadPool.submit(() -> {
            // The message content is used as a path under the images host. The same Message
            // instance is updated with the local path on the worker thread and then returned.
            String path = DataClient.downloadFile("https://images.example/" + message.getContent(), dirPath, fileName);
            message.setLocalAudioPath(path);
            return message;
        });
    }

    /**
     * 同步下载的文件,save对应的文件为{@param dirPath+fileName}
     *
     * @param downloadUrl 网络地址
     * @param dirPath     文件保存路径
     * @param fileName    文件名
     * @return 返回下载后的文件绝对路径
     */
    public static String downloadFile(String downloadUrl, String dirPath, String fileName) throws IOException {
        return downloadFile(downloadUrl, dirPath, fileName, null);
    }

    /**
     * 同步下载的文件,save对应的文件为{@param dirPath+fileName}
     *
     * @param downloadUrl      网络地址
     * @param dirPath          文件保存路径
     * @param fileName         文件名
     * @param progressListener 下载进度回调
     * @return 返回下载后的文件绝对路径
     */
    public static String downloadFile(String downloadUrl, String dirPath, String fileName, ProgressListener progressListener) throws IOException {
        // This is a blocking network call and must run off the main thread. Each call builds its
        // own OkHttpClient.
        LogUtils.i("解析 downloadFile" + Thread.currentThread().getName());
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(downloadUrl).build();
        Response response = client.newCall(request).execute();
        ResponseBody responseBody = response.body();
        long total = responseBody.contentLength();
        BufferedSource source = responseBody.source();

        File file = new File(dirPath, fileName);
        BufferedSink sink = Okio.buffer(Okio.sink(file));

        Buffer sinkBuffer = sink.buffer();

        long bytesRead = 0;
        long readCount;
        // read 到结束符 -1
        while ((readCount = source.read(sinkBuffer, 2048)) != -1) {
            bytesRead += readCount;
            int readProgress = (int) (bytesRead * 100 / total);
            if (progressListener != null) {
                progressListener.progress(readProgress);
            }
        }
        sink.writeAll(source);
        // Bytes placed directly in sink.buffer() reach the file only when the sink flushes, so
        // this close() is what writes the downloaded data to disk.
        sink.close();
        // A separator is added only when dirPath lacks one: both "/a/" and "/a" with "b.mp3" give
        // "/a/b.mp3".
        return (dirPath.endsWith(File.separator)) ? dirPath + fileName : dirPath + File.separator + fileName;
    }

    /**
     * This is a blocking call. The whole body is held in memory before decoding, and
     * BitmapFactory.decodeByteArray returns null for bytes it cannot decode.
     */
    public static Bitmap downBitmap(String downloadUrl)throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(downloadUrl).build();
        Response response = client.newCall(request).execute();
        ResponseBody responseBody = response.body();
        long total = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        Buffer sinkBuffer = new Buffer();
        long bytesRead = 0;
        // read 到结束符 -1
        while (source.read(sinkBuffer, 2048) != -1) {
            bytesRead += 2048;
            int readProgress = (int) (bytesRead * 100 / total);
        }
        byte[] bitmapData = sinkBuffer.readByteArray();
        sinkBuffer.close();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
        return bitmap;
    }

    public enum LiveStatus {

        LIVE(1), HISTORY(0);

        public int code;

        LiveStatus(int code) {
            this.code = code;
        }

        /**
         * Only 0 and 1 are known. Any other number leaves findFirst empty, and get() then throws
         * NoSuchElementException.
         */
        public static LiveStatus codeNumOf(int codeNum) {
            return Stream.of(LiveStatus.values()).filter(liveStatus -> liveStatus.code == codeNum).findFirst().get();
        }
    }

    private static void dismissLostServiceDialog() {
        DataClient.lostServiceLinkMap.clear();
        // Dismissing touches the resumed activity, so it is posted to the main looper. The null
        // check covers the case where no activity is resumed.
        MAIN_HANDLER.post(() -> {
            if (KratosApplication.getCurrentResumeActivity() != null) {
                KratosApplication.getCurrentResumeActivity().dismissLostServiceDialog();
            }
        });
    }

    private static void saveGroupFollowList(boolean isFollow, User targetUser, int unFollowUserId, FollowResponse followResponse) {
        // This runs on a pool thread with its own Realm instance, which is closed on every exit
        // path of this lambda. When no groups are cached there is nothing to update.
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<RealmGroupFollowList> all = realm.where(RealmGroupFollowList.class).findAll();
            if (all == null || all.isEmpty()) {
                realm.close();
                return;
            }

            // On an unfollow, the user is removed from the first group holding that id. A group
            // left empty is deleted, and then all groups are rewritten in sorted key order.
            if (!isFollow) {
                realm.beginTransaction();
                RealmUser selectUser = null;
                RealmGroupFollowList selectGroup = null;
                for (RealmGroupFollowList realmGroupFollowList : all) {
                    for (RealmUser realmUser : realmGroupFollowList.getDataList()) {
                        if (realmUser.getUserId() == unFollowUserId) {
                            selectUser = realmUser;
                            break;
                        }
                    }
                    if (selectUser != null) {
                        selectGroup = realmGroupFollowList;
                        realmGroupFollowList.getDataList().remove(selectUser);
                        break;
                    }
                }
                if (selectGroup != null && selectGroup.getDataList().isEmpty()) {
                    selectGroup.deleteFromRealm();
                }

                // Lists are copied into unmanaged RealmLists before realm.delete below, because
                // the managed lists go away with their owning objects.
                Map<String, RealmList<RealmUser>> groupFollowMap = new HashMap<>();
                Stream.of(all)
                        .forEach(realmGroupFollowList -> {
                            RealmList<RealmUser> dataList = new RealmList<>();
                            dataList.addAll(realmGroupFollowList.getDataList());
                            groupFollowMap.put(realmGroupFollowList.getKey(), dataList);
                        });
                TreeSet<String> keySet = new TreeSet<>((lhs, rhs) -> lhs.equals("#") ? 1 : lhs.compareTo(rhs));
                Set<String> keys = groupFollowMap.keySet();
                keySet.addAll(keys);
                realm.delete(RealmGroupFollowList.class);
                for (String key : keySet) {
                    RealmGroupFollowList realmGroupFollowList = new RealmGroupFollowList();
                    realmGroupFollowList.setKey(key);
                    realmGroupFollowList.setDataList(groupFollowMap.get(key));
                    realm.copyToRealmOrUpdate(realmGroupFollowList);
                }
                realm.commitTransaction();
            } else {
                // Only a mutual follow (bothFollow == 1) adds the user to the cached groups. Any
                // other follow result leaves the cache untouched.
                if (followResponse != null && followResponse.getBothFollow() == 1) {
                    if (targetUser == null) {
                        realm.close();
                        return;
                    }
                    realm.beginTransaction();
                    String upperCase;
                    // The group letter comes from pinyin, falling back to the nickname. When both
                    // are empty the group is "#".
                    if (TextUtils.isEmpty(targetUser.getPinyin())) {
                        upperCase = targetUser.getNickName().toUpperCase();
                    } else {
                        upperCase = targetUser.getPinyin().toUpperCase();
                    }
                    if (TextUtils.isEmpty(upperCase)) {
                        upperCase = "#";
                    }
                    // The key is the first character of the upper-cased name, e.g. pinyin "zhang"
                    // gives 'Z'.
                    char key = upperCase.substring(0, 1).toCharArray()[0];

                    Map<String, RealmList<RealmUser>> groupFollowMap = new HashMap<>();
                    Stream.of(all).forEach(realmGroupFollowList -> {
                        // isValid skips group objects that were already deleted from the Realm.
                        if (realmGroupFollowList.isValid()) {
                            RealmList<RealmUser> dataList = new RealmList<>();
                            dataList.addAll(realmGroupFollowList.getDataList());
                            groupFollowMap.put(realmGroupFollowList.getKey(), dataList);
                        }

                    });
                    RealmUser realmData = targetUser.getRealmData();
                    realm.copyToRealmOrUpdate(realmData);
                    // For an existing group, the user is appended and only that group is written
                    // again. Other groups stay as they are.
                    if (groupFollowMap.containsKey(key + "")) {
                        RealmList<RealmUser> realmUsers = groupFollowMap.get(key + "");
                        realmUsers.add(realmData);
                        RealmGroupFollowList realmGroupFollowList = new RealmGroupFollowList();
                        realmGroupFollowList.setKey(key + "");
                        realmGroupFollowList.setDataList(realmUsers);
                        realm.copyToRealmOrUpdate(realmGroupFollowList);
                    } else {
                        // For a new group, characters outside 65..122 ('A'..'z') fall into "#",
                        // e.g. a leading '3' (51). All groups are then deleted and rewritten in
                        // sorted order.
                        if (key < 65 || key > 122) {
                            key = '#';
                        }
                        RealmList<RealmUser> userList = new RealmList<>();
                        userList.add(realmData);
                        groupFollowMap.put(key + "", userList);
                        TreeSet<String> keySet = new TreeSet<>((lhs, rhs) -> lhs.equals("#") ? 1 : lhs.compareTo(rhs));
                        Set<String> keys = groupFollowMap.keySet();
                        keySet.addAll(keys);
                        realm.delete(RealmGroupFollowList.class);
                        for (String realmKey : keySet) {
                            RealmGroupFollowList realmGroupFollowList = new RealmGroupFollowList();
                            realmGroupFollowList.setKey(realmKey);
                            realmGroupFollowList.setDataList(groupFollowMap.get(realmKey));
                            realm.copyToRealmOrUpdate(realmGroupFollowList);
                        }
                    }
                    realm.commitTransaction();
                }
            }

            realm.close();
        });
    }

    public enum ThirdType {

        WECHAT(0), QQ(1), WEIBO(2), PHONE(3);

        public int code;

        ThirdType(int code) {
            this.code = code;
        }

        /**
         * Only 0 to 3 are known. Any other number makes get() throw NoSuchElementException.
         */
        public static ThirdType codeNumOf(int codeNum) {
            return Stream.of(ThirdType.values()).filter(thirdType -> thirdType.code == codeNum).findFirst().get();
        }
    }

    /**
     * These are server result codes plus local ones: NETWORK_ERROR marks an IOException, and OTHER
     * stands for any number not listed.
     */
    public enum Code {

        /**
         * 网络错误
         */
        NETWORK_ERROR(-1),

        SUCCESS(200),

        USER_UN_SET_ACCOUNT(201),

        /**
         * 用户名为空;
         */
        USER_NAME_NULL(301),

        /**
         * 用户不存在;
         */
        USER_DOES_NOT_EXIST(302),
        /**
         * 用户状态非法;
         */
        USER_STATE_INVALID(303),
        /**
         * 用户名已存在;
         */
        USER_NAME_EXIST(304),

        /**
         * 缺少 token;
         */
        USER_LACK_TOKEN(306),

        /**
         * 微信ID已注册
         */
        WECHAT_ID_HAS_REGISTER(308),

        /**
         * 用户被封禁
         */
        USER_SEALED(309),

        /**
         * 无法查询从key对应的私聊直播间
         */
        UNHAVE_PRIVATE_LIVE_FROM_KEY(331),

        /**
         * 私聊直播间已结束
         */
        PRIVATE_LIVE_END(332),

        FOLLOW_USER_FAIL(320),

        USER_ACCOUNT_ERROR(350),

        BLUE_DIM_SHOAT(351),

        USER_ACCOUNT_NULL(352),

        /**
         * 使用微信支付异常
         */
        WECHAT_EXCHANGE_FAILED(355),

        /**
         * 道具相关异常
         */
        PROP_ERROR(360),

        GAME_LACK(353),

        /**
         * 使用虚拟货币购买道具失败
         */
        BUY_PROP_ERROR(361),

        BLACK_DIM_SHOAT(365),

        USER_PHONE_BINDED(318),

        /**
         * 参数错误
         */
        PARAMS_ERROR(400),

        SERVER_FAILED(500),

        /**
         * 未定义的返回码
         */
        OTHER(-11111111),

        /**
         * 不能使用兑换码
         */
        REDEEM_ERROR(520),

        /**
         * 兑换码已经被使用
         */
        REDEEM_USED(521),

        /**
         * 用户已经参与兑换活动
         */
        REDEEM_USER_ATTENDED(522),

        /**
         * 兑换活动已经结束
         */
        REDEEM_OVER(523),

        UPLOAD_ERROR(77777),

        TASK_CENTER_STATUS_ERROR(372),

        LIVE_CREATE_NO_PERMISION(601),

        DELETE_PHOTO_FAIL(1000);

        public int code;

        Code(int code) {
            this.code = code;
        }

        /**
         * Overwrites the code of a shared enum constant and is called only from codeNumOf.
         */
        private Code setCode(int code) {
            this.code = code;
            return this;
        }

        public static Code codeNumOf(int codeNum) {
            // An unknown number returns OTHER with its code set to that number, e.g. 999 gives
            // OTHER whose code is 999. Because OTHER is a single instance, its code field keeps
            // the last unknown number seen.
            return Stream.of(Code.values()).filter(code -> code.code == codeNum).findFirst().orElseGet(() -> {
                Code temp = DataClient.Code.OTHER;
                int num = codeNum;
                return temp.setCode(num);
            });
        }

    }
}
