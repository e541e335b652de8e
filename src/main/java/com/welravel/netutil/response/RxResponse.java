/*
 * Turns Retrofit responses into RxJava Observables through reusable transformers that map errors,
 * parse data and switch threads. Each handle*Observable transformer first hands upstream errors to
 * an error function, then flatMaps each Response<String> through a parse function. A parse
 * function turns a null body into an ApiException from the HTTP status. Otherwise it parses the
 * JSON and either emits the result or fails with an ApiException carrying the server code,
 * JSON_PARSE_ERROR or UNKNOWN_ERROR. handleDownloadObservable instead streams a ResponseBody into
 * a file from a given offset, reports progress through DownloadListener and emits the file path
 * only when the byte count matches. Every transformer subscribes on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.welravel.netutil.response;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import app.net.error.ApiException;
import app.net.error.ExceptionHandler;
import app.net.util.ResponseHelper;

import com.google.gson.Gson;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Rx处理返回
 */
public class RxResponse {

    //数据解析异常
    public static final int JSON_PARSE_ERROR = 1000;

    //未知异常
    public static final int UNKNOWN_ERROR = 1001;

    /**
     * 网络数据结果解析
     */
    public static class ResultParseFunction<T> implements Function<Response<String>, ObservableSource<IResponse<T>>> {

        /**
         * Class the body is parsed into, passed to ResponseHelper.parseObject; it is set once by
         * the constructor.
         */
        public Class<T> targetClass;

        public ResultParseFunction(Class<T> targetClass) {
            this.targetClass = targetClass;
        }

        @Override
        public ObservableSource<IResponse<T>> apply(Response<String> response) {
            // Retrofit leaves body() null for unsuccessful HTTP replies, and the raw okhttp
            // response then supplies the status instead.
            String responseBody = response.body();

            // A null body becomes an error built from the HTTP status and message, e.g. a 404
            // reply yields ApiException(404, message) without any JSON parsing.
            if (responseBody == null && response.raw() != null) {
                okhttp3.Response raw = response.raw();
                return Observable.error(new ApiException(raw.code(), raw.message()));
            }

            try {
                IResponse<T> result = ResponseHelper.parseObject(responseBody, targetClass);
                // Failure is decided by the parsed code rather than the HTTP status, so a reply
                // with HTTP 200 but a non-success code still errors with that code and message.
                if (result.isSuccess()) {
                    return createDataObservable(result);
                } else {
                    return Observable.error(new ApiException(result.getCode(), result.getMsg()));
                }
            } catch (JsonSyntaxException e) {
                return Observable.error(new ApiException(JSON_PARSE_ERROR, "数据解析出错"));
            } catch (Exception e) {
                return Observable.error(new ApiException(UNKNOWN_ERROR, e.getMessage()));
            }
        }
    }

    /**
     * 网络数据结果解析
     */
    public static class ListResultParseFunction<T> implements Function<Response<String>, ObservableSource<IResponse<List<T>>>> {

        public Class<T> targetClass;

        public ListResultParseFunction(Class<T> targetClass) {
            this.targetClass = targetClass;
        }

        @Override
        public ObservableSource<IResponse<List<T>>> apply(Response<String> response) {
            // Same flow as ResultParseFunction, except that the body is parsed into a list of
            // targetClass elements through ResponseHelper.parseList.
            String responseBody = response.body();

            if (responseBody == null && response.raw() != null) {
                okhttp3.Response raw = response.raw();
                return Observable.error(new ApiException(raw.code(), raw.message()));
            }

            try {
                IResponse<List<T>> result = ResponseHelper.parseList(responseBody, targetClass);
                if (result.isSuccess()) {
                    return createDataObservable(result);
                } else {
                    return Observable.error(new ApiException(result.getCode(), result.getMsg()));
                }
            } catch (JsonSyntaxException e) {
                return Observable.error(new ApiException(JSON_PARSE_ERROR, "数据解析出错"));
            } catch (Exception e) {
                return Observable.error(new ApiException(UNKNOWN_ERROR, e.getMessage()));
            }
        }
    }

    /**
     * 直接对接口数据解析
     */
    public static class ObjectParseFunction<T> implements Function<Response<String>, ObservableSource<T>> {

        public Class<T> targetClass;

        public ObjectParseFunction(Class<T> targetClass) {
            this.targetClass = targetClass;
        }

        @Override
        public ObservableSource<T> apply(Response<String> response) {
            String responseBody = response.body();

            if (responseBody == null && response.raw() != null) {
                okhttp3.Response raw = response.raw();
                return Observable.error(new ApiException(raw.code(), raw.message()));
            }

            try {
                // Parses the whole body straight into targetClass with no success-code check; Gson
                // returns null for an empty body, so the Observable then completes without
                // emitting.
                return createCustomDataObservable(new Gson().fromJson(responseBody, targetClass));
            } catch (JsonSyntaxException e) {
                return Observable.error(new ApiException(JSON_PARSE_ERROR, "数据解析出错"));
            } catch (Exception e) {
                return Observable.error(new ApiException(UNKNOWN_ERROR, e.getMessage()));
            }
        }
    }


    /**
     * @desc: 异常解析
     */
    public static class ErrorToObservableFunction<T> implements Function<Throwable, ObservableSource<? extends IResponse<T>>> {
        @Override
        public ObservableSource<? extends IResponse<T>> apply(Throwable throwable) {
            // Passes every upstream error through ExceptionHandler.toApiException and re-emits the
            // outcome as an error, so subscribers receive errors in that form.
            return Observable.error(ExceptionHandler.toApiException(throwable));
        }
    }

    /**
     * 下载
     */
    public static class ErrorToFlowableFunction<T> implements Function<Throwable, Flowable<T>> {
        @Override
        public Flowable<T> apply(Throwable throwable) {
            // Flowable counterpart of ErrorToObservableFunction, mapping the error through the
            // same ExceptionHandler.toApiException call.
            return Flowable.error(ExceptionHandler.toApiException(throwable));
        }
    }

    /**
     * 下载
     */
    public interface DownloadListener {
        /**
         * 下载进度监听
         *
         * @param total        总大小
         * @param downloadSize 下载的大小
         */
        void onProgress(long total, long downloadSize);
    }

    /**
     * 处理网络数据结果
     *
     * @param cls 返回数据类型T，结果为IResponse<T>
     */
    public static <E, T> ObservableTransformer<E, IResponse<T>> handleResultObservable(final Class<T> cls) {
        return new ObservableTransformer<E, IResponse<T>>() {

            @Override
            public Observable<IResponse<T>> apply(Observable<E> upstream) {
                // Error mapping sits before flatMap, so the parse function only runs on emitted
                // items, and the upstream is expected to emit Response<String>, the parse
                // function's input type. Subscription and disposal run on the io scheduler, and
                // results arrive on the Android main thread.
                return upstream.onErrorResumeNext(new ErrorToObservableFunction())
                        .flatMap(new ResultParseFunction<T>(cls))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 处理网络数据结果
     *
     * @param cls 返回数据类型T，直接解析为T
     */
    public static <E, T> ObservableTransformer<E, T> handleCustomObservable(final Class<T> cls) {
        return new ObservableTransformer<E, T>() {

            @Override
            public Observable<T> apply(Observable<E> upstream) {
                // Same chain as handleResultObservable but with ObjectParseFunction, so
                // subscribers get the bare T without any code check.
                return upstream.onErrorResumeNext(new ErrorToObservableFunction())
                        .flatMap(new ObjectParseFunction<T>(cls))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 处理网络数据结果
     *
     * @param cls 列表元素类型T，结果为IResponse<List<T>>
     */
    public static <E, T> ObservableTransformer<E, IResponse<List<T>>> handleListResultObservable(
            final Class<T> cls) {
        return new ObservableTransformer<E, IResponse<List<T>>>() {
            @Override
            public Observable<IResponse<List<T>>> apply(Observable<E> upstream) {
                // Same chain as handleResultObservable but with ListResultParseFunction,
                // delivering IResponse<List<T>>.
                return upstream.onErrorResumeNext(new ErrorToObservableFunction())
                        .flatMap(new ListResultParseFunction<T>(cls))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 下载文件
     *
     * @param destFileDir      本地文件存储路径
     * @param startOffset      开始文件偏移量
     * @param downloadListener 下载监听
     */
    public static ObservableTransformer<ResponseBody, String> handleDownloadObservable(
            final String destFileDir, final long startOffset, final DownloadListener downloadListener) {
        return new ObservableTransformer<ResponseBody, String>() {
            @Override
            public Observable<String> apply(Observable<ResponseBody> upstream) {
                // Upstream errors go to ErrorToFlowableFunction, and each ResponseBody is then
                // written to destFileDir inside the flatMap, which runs on the io scheduler set
                // below.
                return upstream.onErrorResumeNext(new ErrorToFlowableFunction())
                        .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(ResponseBody responseBody) {
                                InputStream is = null;
                                // A 2 KiB read buffer; each read may return fewer bytes, and only
                                // len bytes are written.
                                byte[] buf = new byte[2048];
                                int len = 0;
                                RandomAccessFile savedFile = null;

                                // Tracks the absolute file position, so progress counts the bytes
                                // already on disk before startOffset.
                                long currentTotal = startOffset;
                                // contentLength is -1 when unknown (e.g. chunked); the file then
                                // keeps whatever the stream holds.
                                long total = responseBody.contentLength();
                                // Only the remaining bytes are checked against free space: with
                                // total 5 MB and startOffset 2 MB, just 5 MB must be free. The
                                // space check comes before the path check, so an empty path with
                                // too little space reports 2001, not 2000.
                                if (!isEnoughForDownload(total)) {
                                    return Observable.error(new ApiException(2001, "存储空间不足"));
                                }
                                if (TextUtils.isEmpty(destFileDir)) {
                                    return Observable.error(new ApiException(2000, "文件名字为空"));
                                }
                                // Expected final file length, e.g. 500 remaining bytes after
                                // startOffset 1000 give totalSize 1500.
                                long totalSize = total + startOffset;
                                try {
                                    File file = new File(destFileDir);
                                    // Missing parent directories are created first, then the empty
                                    // file, before RandomAccessFile opens it.
                                    if (!file.exists()) {
                                        File fileParent = file.getParentFile();
                                        if (!fileParent.exists() || !fileParent.isDirectory()) {
                                            fileParent.mkdirs();
                                        }
                                        file.createNewFile();
                                    }
                                    // Mode "rwd" writes every content update synchronously to the
                                    // storage device.
                                    savedFile = new RandomAccessFile(file, "rwd");
                                    // A fresh download preallocates the full length (or empties the
                                    // file when it is unknown); a resumed one keeps the existing file
                                    // and overwrites from startOffset.
                                    if (startOffset == 0) {
                                        savedFile.setLength(total < 0 ? 0 : totalSize);
                                    }
                                    // Writing starts at startOffset, so any bytes before it are
                                    // left untouched.
                                    savedFile.seek(startOffset);

                                    // 每下载100k回调一次进度
                                    is = responseBody.byteStream();
                                    long rate = 0;
                                    // rate holds how many whole 100 KiB blocks have been reported,
                                    // and a callback fires only when that count rises. For
                                    // example, moving from 102000 to 104048 bytes raises it from 0
                                    // to 1 and reports once.
                                    while ((len = is.read(buf)) != -1) {
                                        savedFile.write(buf, 0, len);
                                        currentTotal += len;
                                        if (downloadListener != null) {
                                            long calculateRate = calculateDownloadSize(currentTotal);
                                            if (rate < calculateRate) {
                                                downloadListener.onProgress(totalSize, currentTotal);
                                                rate = calculateRate;
                                            }
                                        }
                                    }

                                    // 最后再回调一次进度，保证最终进度被通知
                                    if (null != downloadListener) {
                                        downloadListener.onProgress(totalSize, currentTotal);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // An I/O failure is emitted as it is, not wrapped in
                                    // ApiException, and the finally block still closes both
                                    // streams before the return takes effect.
                                    return Observable.error(e);
                                } finally {
                                    // Both streams are closed here on success and failure alike;
                                    // close errors are only printed, so they cannot replace the
                                    // result.
                                    if (is != null) {
                                        try {
                                            is.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (savedFile != null) {
                                        try {
                                            savedFile.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }

                                // Success when the length was unknown or exactly the expected number
                                // of bytes was written; a short or over-long stream yields error 2002.
                                if (total < 0 || totalSize == currentTotal) {
                                    // Emits the destination path and then completes; the earlier
                                    // TextUtils.isEmpty check already rules out a null path.
                                    return Observable.create(new ObservableOnSubscribe<String>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<String> emitter) {
                                            try {
                                                if (null != destFileDir) {
                                                    emitter.onNext(destFileDir);
                                                }
                                                emitter.onComplete();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                emitter.onError(e);
                                            }
                                        }
                                    });
                                } else {
                                    return Observable.create(new ObservableOnSubscribe<String>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<String> emitter) {
                                            // Reports ApiException 2002 when subscribed; the
                                            // partly written file is not deleted here.
                                            emitter.onError(new ApiException(2002, "文件不完整"));
                                        }
                                    });
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 判断存储空间是够大于文件大小
     *
     * @param totalBytes 文件大小
     * @return true 空间足够，false 存储空间不足
     */
    public static boolean isEnoughForDownload(long totalBytes) {
        // Measures free space on primary external storage as available blocks times block size,
        // e.g. 1000 blocks of 4096 bytes give 4096000 bytes.
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long availableBlocks = statFs.getAvailableBlocksLong();
        long dataSize = availableBlocks * statFs.getBlockSizeLong();
        // Equal sizes count as enough, and an unknown length of -1 always passes.
        return dataSize >= totalBytes;
    }

    /**
     * 计算已下载多少个100k
     */
    public static long calculateDownloadSize(long currentTotal) {
        // Integer division by 102400 counts whole 100 KiB blocks, e.g. 250000 bytes gives 2.
        return currentTotal / (100 * 1024);
    }

    /**
     * Wraps an already parsed result: when subscribed it emits the value once unless it is null,
     * then completes.
     */
    public static <T> Observable<IResponse<T>> createDataObservable(final IResponse<T> data) {
        return Observable.create(new ObservableOnSubscribe<IResponse<T>>() {

            @Override
            public void subscribe(ObservableEmitter<IResponse<T>> emitter) {
                try {
                    if (null != data) {
                        emitter.onNext(data);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Same as createDataObservable for a bare value; a null value yields an Observable that
     * completes with no item, which is what ObjectParseFunction produces for an empty body.
     */
    public static <T> Observable<T> createCustomDataObservable(final T data) {
        return Observable.create(new ObservableOnSubscribe<T>() {

            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    if (null != data) {
                        emitter.onNext(data);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        });
    }
}
