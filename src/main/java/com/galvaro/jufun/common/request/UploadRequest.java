/*
 * Uploads files, image paths or byte arrays to Qiniu storage through one shared UploadManager.
 * Callers either pass an upload token themselves or use the callback overload. That overload first
 * fetches a token from the server, then uploads the file under a generated name.
 */
package com.galvaro.jufun.common.request;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.common.model.TokenModel;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 七牛上传
 */
public class UploadRequest {

    private static UploadManager manager = new UploadManager();

    /**
     * 上传文件
     *
     * @param filePath
     * @param token
     * @param key
     */
    public static void doFileUpload(File filePath, String token, String key, UpCompletionHandler upCompletionHandler){
        // The caller chooses the storage key here; the path and byte overloads generate theirs
        // with getImageName.
        manager.put(filePath, key, token, upCompletionHandler, null);
    }


    /**
     * 上传图片
     *
     * @param filePath
     * @param token
     */
    public static void doFileUpload(String filePath, String token,UpCompletionHandler upCompletionHandler){
		String imgName = getImageName();
		manager.put(filePath, imgName, token, upCompletionHandler,null);
		Log.i("doFileUpload", "imageName = " + imgName);
    }

    /**
     * 上传字节数据
     *
     * @param bytes
     * @param token
     */
    public static void doFileUpload(byte[] bytes, String token,UpCompletionHandler upCompletionHandler){
		manager.put(bytes, getImageName(), token, upCompletionHandler, null);
    }

	public static String getImageName() {
		// Keys take the form upload/, then the date as year/month/day, a slash, the time of day
		// down to fractions of a second, and a random UUID. Two uploads in the same instant still
		// get distinct keys.
		return "upload/" + DateUtils.getCurrentDate("yyyy/MM/dd") + "/" + DateUtils.getCurrentDate("HHmmssSS")
				+ UUID.randomUUID().toString();
	}

	public interface UploadCompleteCallback{
		void onComplete(String imgName);
	}

	public static void doFileUpload(final String filePath, final UploadCompleteCallback callback) {
		RequestApi.doQiNiuUploadToken(Settings.generateRequestUrl(QiNiuImageUrlDef.GET_TOKEN_NEW),
				new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					TokenModel tokenModel = FastJsonUtil.jsonToObject(response.toString(), TokenModel.class);
					// A malformed token reply or a missing body throws here and the exception is
					// only printed, so the callback is never called.
					String token = tokenModel.getBody().getToken();
					doFileUpload(filePath, token, new UpCompletionHandler() {
						@Override
						public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
							// The callback gets the storage key only when Qiniu reports success; a
							// failed upload produces no call at all.
							if (responseInfo.isOK()) {
								if (callback!=null){
									callback.onComplete(key);
								}
							}

						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}
}
