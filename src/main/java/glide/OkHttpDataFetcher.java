/*
 * Fetches a GlideUrl over OkHttp for Glide, blocking in loadData. The request copies the URL and
 * every header from glideUrl, runs through callFactory, and on a 2xx response hands the body
 * stream, wrapped with its content length, to the callback. A non-2xx code or an IOException goes
 * to onLoadFailed. call, stream and responseBody are shared with cancel and cleanup, which may run
 * after or alongside loadData.
 */
package glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.util.ContentLengthInputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpDataFetcher implements DataFetcher<InputStream> {
    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;
    /**
     * volatile because cancel can run on a thread other than the one running loadData, which
     * assigns the field.
     */
    public volatile Call call;
    public InputStream stream;
    public ResponseBody responseBody;

    public OkHttpDataFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public final void loadData(@NonNull Priority priority,
                               @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        // 创建请求构建器
        Request.Builder requestBuilder = new Request.Builder();
        // 设置请求的 URL
        requestBuilder.url(glideUrl.toStringUrl());
        // 添加请求头
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }

        // 构建请求
        Request request = requestBuilder.build();
        // 创建 OkHttp 调用
        call = callFactory.newCall(request);
        try {
            // 执行请求并接收响应
            Response response = call.execute();
            responseBody = response.body();
            // Example: a 404 response fails isSuccessful, which is true only for codes 200 to 299.
            // The IOException "Request failed with code: 404" is then caught just below and
            // reported through onLoadFailed.
            if (response.isSuccessful()) {// 如果请求成功
                long contentLength = responseBody.contentLength();
                InputStream inputStream = responseBody.byteStream();
                // The wrapped stream is kept in the field so that cleanup can close it once Glide
                // has read it.
                callback.onDataReady(stream = ContentLengthInputStream.obtain(inputStream, contentLength));
            } else {
                throw new IOException("Request failed with code: " + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        try {
            // stream and responseBody are null if loadData failed before reaching them, so each is
            // checked before it is closed.
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public final void cancel() {
        // Reading the field once means the null check and the cancel act on the same Call. A
        // cancel that comes before newCall has run does nothing.
        Call localCall = call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    @NonNull
    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
