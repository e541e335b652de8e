/*
 * Uploads files and byte arrays to an Alibaba Cloud OSS bucket and downloads objects to local
 * files, using short-lived STS credentials. The constructor builds one OSSClient from an OssKeys
 * value. Every transfer method then shares mOSS, mBucket and host from it, so the constructor has
 * to succeed before any other call. Each upload asks randomFileName for a fresh object key built
 * from the ParamsBean's file type, user id and class id, and reports host plus that key as the
 * file's URL. Caught exceptions are reported with code 999, except a service error in
 * asyncUploadFile, which carries its HTTP status.
 */
package com.example.alioss.oss;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * oss文件上传工具类
 * 支持图片 、视频、音频上传
 */

public class OssService {

    /**
     * Stays null when the constructor hits a NullPointerException before building the client, for
     * example when keys is null; the transfer methods would then throw on it.
     */
    public OSS mOSS;
    public String mBucket;
    //请配置外网访问链接
    public String host;
    /**
     * randomFileName reads only ANDROID_AUDIO of these constants. IMAGE and VIDEO keys go under
     * ossImgPath instead.
     */
    public final String ANDROID_BASE = "takePhotoPath/";
    public final String ANDROID_IMAGE = ANDROID_BASE + "image/";
    /**
     * Has no trailing slash because randomFileName appends one, so audio keys look like
     * takePhotoPath/audio/ followed by the file name.
     */
    public final String ANDROID_AUDIO = ANDROID_BASE + "audio";
    public final String ANDROID_VIDEO = ANDROID_BASE + "video/";

    /**
     * Chooses the key's folder and extension in randomFileName: IMAGE gives .jpg, AUDIO gives .mp3
     * and VIDEO gives .mp4.
     */
    public enum FileType {
        IMAGE, AUDIO, VIDEO,
    }

    /**
     * Folder for IMAGE and VIDEO keys, copied from keys.getTakePhotoPath() in the constructor.
     */
    public String ossImgPath = ""; // 目录

    /**
     * @param keys    通过服务器后台获取的STS服务授权码
     * @param context
     */
    public OssService(OssKeys keys, Context context) {
        // Reading OssKeys and building the client share one try block, and only
        // NullPointerException is caught. A null keys or null value that throws leaves the fields
        // after that point unassigned, and the caller still receives the instance.
        try {
            mBucket = keys.getBucketName();
            // The trailing slash lets the upload methods return host + key directly: with CDN url
            // C and key k, the reported URL is C/k.
            host = keys.getCdnUrl() + "/";
            String accessKeyId = keys.getAccessKeyId();
            String accessKeySecret = keys.getAccessKeySecret();
            String securityToken = keys.getSecurityToken();
            ossImgPath = keys.getTakePhotoPath(); // 目录
            // The provider holds the three STS values exactly as given, so once the token expires
            // a new OssService must be built with fresh keys.
            OSSCredentialProvider mCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            mOSS = new OSSClient(context, keys.getEndpoint(), mCredentialProvider, conf);
            // Turns on the SDK's log output again each time an instance is constructed.
            OSSLog.enableLog();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * 异步上传,上传文件,视频，音频，等
     */
    private void asyncUploadFile(ParamsBean params, final OssCallBack ossCallBack) {
        // Null params or an empty file path log and return without calling ossCallBack, so a
        // caller waiting on the callback hears nothing.
        if (params == null) {
            LogUtils.e("upload params is Null !");
            return;
        }
        if (TextUtils.isEmpty(params.getFilePath())) {
            LogUtils.e("upload filePath is Null !");
            return;
        }
        // The key is generated once and captured by the success callback, so the reported URL
        // names exactly the object that was uploaded.
        String fileKey = randomFileName(params);
        PutObjectRequest put = new PutObjectRequest(mBucket, fileKey, params.getFilePath());
        // 异步上传时可以设置进度回调
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // CRC64 is enabled above so the SDK checks the uploaded data's checksum. Progress is
        // forwarded only when a callback was given.
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (ossCallBack != null) {
                ossCallBack.onProgress(currentSize, totalSize);
            }
        });
        // Returns at once; the outcome arrives later through onSuccess or onFailure.
        mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (ossCallBack != null) {
                    // host ends in a slash and fileKey starts with its folder, so the URL is host,
                    // then the folder, a slash and the file name.
                    ossCallBack.onSuccess(host + fileKey);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (ossCallBack != null) {
                    // A network failure has no service exception, a server refusal no client exception.
                    ossCallBack.onFailure(serviceException != null ? serviceException.getStatusCode() : 999,
                            clientException != null ? clientException.getMessage() : serviceException.toString());
                }
            }
        });
    }

    /**
     * Converts bytes to whole decimal megabytes by integer division: 2,500,000 bytes gives 2, and
     * anything under 1,000,000 gives 0.
     */
    private long formatSpace2M(long fileSize) {
        return fileSize / 1000 / 1000;
    }

    /**
     * 根据文件类型生成oss上的文件路径
     */
    private String randomFileName(ParamsBean params) {
        String extension = null;
        String folder = "";
        if (TextUtils.isEmpty(extension)) {
            // params.getFileType() must be set, because switching on a null enum throws
            // NullPointerException. Each of the three values sets an extension, so extension is
            // never left null after the switch.
            switch (params.getFileType()) {
                case IMAGE:
                    folder += ossImgPath;
                    extension = ".jpg";
                    break;
                case AUDIO:
                    folder += ANDROID_AUDIO;
                    extension = ".mp3";
                    break;
                case VIDEO:
                    // VIDEO keys share the IMAGE folder ossImgPath and differ only by the .mp4
                    // extension.
                    folder += ossImgPath;
                    extension = ".mp4";
                    break;
            }
        }
        Date date = new Date();
        String fileName = folder + "/";
        // userId and classId each add a "_" only when non-empty. With userId "u1" and no classId,
        // an image key ends in "/u1_" plus a 14-digit timestamp, "_", a random UUID and ".jpg".
        if (!TextUtils.isEmpty(params.getUserId())) {
            fileName += params.getUserId();
            fileName += "_";
        }
        if (!TextUtils.isEmpty(params.getClassId())) {
            fileName += params.getClassId();
            fileName += "_";
        }
        // The timestamp uses the default time zone and whole seconds, so two uploads in the same
        // second are kept apart only by the random UUID.
        fileName += new SimpleDateFormat("yyyyMMddHHmmss").format(date) + "_" + UUID.randomUUID();//文件路径+名称
        fileName += extension;
        return fileName;
    }

    /**
     * 下载文件
     *
     * @param objectUrl  下载文件在oss上的路径
     * @param outputFile 下载文件输出路径
     * @param callBack   progress
     */
    public void downloadObjectToFile(String objectUrl, File outputFile, OssCallBack callBack) {
        // Blocks on the network, so call it off the main thread. callBack receives progress, and
        // onFailure (999) for an error or a free-space skip, which returns before outputFile is
        // opened.
        GetObjectRequest get = new GetObjectRequest(mBucket, objectUrl);
        //设置进度回调
        get.setProgressListener((request, currentSize, totalSize) -> {
            if (callBack != null) {
                callBack.onProgress(currentSize, totalSize);
            }
        });
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            // Synchronous request. The object's body is then read from getObjectContent below.
            GetObjectResult getResult = mOSS.getObject(get);
            long length = getResult.getContentLength();//获取到下载文件的总长度
            long freeDisk = getFreeDisk();
            inputStream = getResult.getObjectContent();
            // 两者都以M为单位比较
            if (formatSpace2M(length) >= freeDisk) {
                if (callBack != null) {
                    callBack.onFailure(999, "存储空间不足");
                }
                return;
            }
            // Without an append flag, FileOutputStream replaces any existing content of
            // outputFile.
            fileOutputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[4096];
            int len = 0;
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            // A completed download calls no callback method other than onProgress, so the caller
            // learns of success only from the method returning.
            inputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (ClientException | IOException | ServiceException e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onFailure(999, e.getMessage());
            }
        } finally {
            // The finally block closes both streams on every path, including the free-space return
            // and the exception paths; closing a stream that is already closed is harmless.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 获取可用磁盘空间(M)
     */
    public long getFreeDisk() {
        // Measures the app data partition, not external storage: with 4096-byte blocks and 500,000
        // available, 2,048,000,000 bytes gives 2048.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return formatSpace2M(availableBlocks * blockSize);
    }

    /**
     * 同步上传：blob
     */
    public void syncUploadByte(ParamsBean params, OssCallBack callBack) {
        // Blocks on the calling thread. Null params log and return without calling callBack.
        if (params == null) {
            LogUtils.e("upload params is Null !");
            return;
        }
        String originalPut = randomFileName(params); // 拼接的oss上的文件路径
        // The body is params.getBytes(), but the key still comes from the file type, so the bytes
        // get a .jpg, .mp3 or .mp4 name whatever their content.
        PutObjectRequest put = new PutObjectRequest(mBucket, originalPut, params.getBytes());
        // 设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (callBack != null) {
                callBack.onProgress(currentSize, totalSize);
            }
        });
        try {
            PutObjectResult result = mOSS.putObject(put);
            // Only status 200 counts as success. Any other status reaches onFailure with that
            // status code, while thrown exceptions report 999.
            if (result.getStatusCode() == 200) {
                if (callBack != null) {
                    callBack.onSuccess(this.host + originalPut);
                }
            } else {
                if (callBack != null) {
                    callBack.onFailure(result.getStatusCode(), "upload file error");
                }
            }
        } catch (ClientException | ServiceException e) {
            if (callBack != null) {
                callBack.onFailure(999, e.getMessage());
            }
            e.printStackTrace();
        }

    }

    /**
     * 同步上传,上传文件,视频，音频，等
     */
    public String syncUploadFile(ParamsBean params) {
        // Returns host + key after putObject returns, and an empty string for null params, an
        // empty path or a thrown exception. The result's status code is not checked here.
        if (params == null) {
            LogUtils.e("upload params is Null !");
            return "";
        }
        if (TextUtils.isEmpty(params.getFilePath())) {
            LogUtils.e("upload filePath is Null !");
            return "";
        }
        String fileName = randomFileName(params); // 拼接的oss上的文件路径
        PutObjectRequest put = new PutObjectRequest(mBucket, fileName, params.getFilePath());
        try {
            mOSS.putObject(put);
            return host + fileName;
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 同步上传,上传文件,视频，音频，等
     */
    public void syncUploadFile(ParamsBean params, OssCallBack callBack) {
        // Same guards as the String overload, but an early return here means callBack is never
        // called.
        if (params == null) {
            LogUtils.e("upload params is Null !");
            return;
        }
        if (TextUtils.isEmpty(params.getFilePath())) {
            LogUtils.e("upload filePath is Null !");
            return;
        }

        String fileName = randomFileName(params); // 拼接的oss上的文件路径
        PutObjectRequest put = new PutObjectRequest(mBucket, fileName, params.getFilePath());
        // putObject blocks below while the SDK reports progress through this callback.
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (callBack != null) {
                callBack.onProgress(currentSize, totalSize);
            }
        });
        try {
            PutObjectResult result = mOSS.putObject(put);
            if (result.getStatusCode() == 200) {
                if (callBack != null) {
                    callBack.onSuccess(this.host + fileName);
                }
            } else {
                if (callBack != null) {
                    callBack.onFailure(result.getStatusCode(), "upload file error");
                }
            }
        } catch (ClientException | ServiceException e) {
            if (callBack != null) {
                callBack.onFailure(999, e.getMessage());
            }
            e.printStackTrace();
        }
    }
}
