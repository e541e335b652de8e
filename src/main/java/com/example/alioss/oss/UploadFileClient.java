/*
 * ViewModel that uploads a picture, video or byte array to OSS in two steps and publishes the
 * outcome on uploadPicToOssLD. The two getOSSToken methods request STS credentials from the app
 * server. On success they pass the resulting OssKeys to uploadByteToOSS or uploadPicToOSS, which
 * build a ParamsBean, create a fresh OssService and run its blocking upload through
 * ThreadUtils2.subscribeIo. A token failure and the upload result are both posted as a DataResult.
 */
package com.example.alioss.oss;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.media.ThreadUtils2;
import app.net.RxNet;
import app.net.callback.ResponseCallback;

import com.welravel.netutil.module.DataResult;
import com.welravel.netutil.module.ResponseStatus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UploadFileClient extends ViewModel {


    /**
     * Shared by both upload paths, so a later result replaces an earlier one. postValue lets the
     * network and background callbacks post from any thread. Success carries the URL as data;
     * failure carries null data with the error code and message.
     */
    public final MutableLiveData<DataResult<String>> uploadPicToOssLD = new MutableLiveData<>();


    public void getOSSTokenAndUploadByte(final Context mContext, String roleSessionName, String type, byte[] bytes) {
        //从阿里获取上传oss权限的token
        Map<String, Object> params = new HashMap<>();
        // The caller's roleSessionName argument is sent as the area parameter, while the
        // roleSessionName parameter is always the fixed ossStsPubWrite.
        params.put("area", roleSessionName);
        params.put("roleSessionName", "ossStsPubWrite");
        RxNet.getInstance().getWithParams("/pix/app/cfg/v1/getStsPubWriteToken", params, OssKeys.class, new ResponseCallback<OssKeys>() {
            @Override
            public void failed(String code, String message) {
                // A token failure posts the server's code and message, and no upload is attempted.
                uploadPicToOssLD.postValue(new DataResult(null, new ResponseStatus(code, false, message)));
            }

            @Override
            public void success(OssKeys ossKeys) {
                //拿到上传权限和文件地址 就可以进行上传操作
                uploadByteToOSS(mContext, ossKeys, type, bytes);
            }

            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void complete() {

            }
        });
    }

    public void getOSSTokenAndUploadPic(final Context mContext, String roleSessionName, String cameraPath, String type) {
        //从阿里获取上传oss权限的token
        Map<String, Object> params = new HashMap<>();
        params.put("area", roleSessionName);
        params.put("roleSessionName", "ossStsPubWrite");
        RxNet.getInstance().getWithParams("/pix/app/cfg/v1/getStsPubWriteToken", params, OssKeys.class, new ResponseCallback<OssKeys>() {
            @Override
            public void failed(String code, String message) {
                uploadPicToOssLD.postValue(new DataResult(null, new ResponseStatus(code, false, message)));
            }

            @Override
            public void success(OssKeys ossKeys) {
                //拿到上传权限和文件地址 就可以进行上传操作
                uploadPicToOSS(mContext, ossKeys, cameraPath, type);
            }

            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void complete() {

            }
        });
    }


    public void uploadByteToOSS(Context mContext, OssKeys ossKeys, String type, byte[] bytes) {
        ParamsBean params = new ParamsBean();
        // Only the exact string video selects VIDEO. Any other value, including null, uploads as
        // IMAGE.
        if (TextUtils.equals(type, "video")) {
            params.setFileType(OssService.FileType.VIDEO);
        } else {
            params.setFileType(OssService.FileType.IMAGE);
        }
        params.setBytes(bytes);
        // A new OssService, and so a new client with these keys, is built inside the background
        // task, where the blocking syncUploadByte runs.
        ThreadUtils2.subscribeIo(() -> {
            new OssService(ossKeys, mContext).syncUploadByte(params, new OssCallBack() {
                @Override
                public void onSuccess(String url) {
                    // The URL is passed both as data and as the first ResponseStatus argument, the
                    // position where failures pass their code.
                    uploadPicToOssLD.postValue(new DataResult(url, new ResponseStatus(url, true, "success")));
                }

                @Override
                public void onFailure(int resultCode, String errMsg) {
                    uploadPicToOssLD.postValue(new DataResult(null, new ResponseStatus(resultCode + "", false, errMsg)));
                }

                // Progress is discarded, so observers see only the final result.
                @Override
                public void onProgress(long byteCount, long totalSize) {

                }
            });
        });

    }


    public void uploadPicToOSS(Context mContext, OssKeys ossKeys, String cameraPath, String type) {
        ParamsBean params = new ParamsBean();
        // An empty cameraPath makes syncUploadFile return without calling back, so nothing is
        // posted for that attempt.
        params.setFilePath(cameraPath);
        if (TextUtils.equals(type, "video")) {
            params.setFileType(OssService.FileType.VIDEO);
        } else {
            params.setFileType(OssService.FileType.IMAGE);
        }
        ThreadUtils2.subscribeIo(() -> {
            new OssService(ossKeys, mContext).syncUploadFile(params, new OssCallBack() {
                @Override
                public void onSuccess(String url) {
                    uploadPicToOssLD.postValue(new DataResult(url, new ResponseStatus(url, true, "success")));
                }

                @Override
                public void onFailure(int resultCode, String errMsg) {
                    uploadPicToOssLD.postValue(new DataResult(null, new ResponseStatus(resultCode + "", false, errMsg)));
                }

                @Override
                public void onProgress(long byteCount, long totalSize) {

                }
            });
        });
    }


}
