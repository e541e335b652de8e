/*
 * Receives one upload's progress, current against total size, and its success or failure.
 */
package com.example.alioss.oss;

/**
 * Outcome of one OSS upload: the object's public URL, or a status code and message.
 */
public interface OssCallBack {
    void onSuccess(String url);

    void onFailure(int code, String msg);

    void onProgress(long currentSize, long totalSize);
}
