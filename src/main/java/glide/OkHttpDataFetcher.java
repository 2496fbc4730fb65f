package glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import ml.a0_2;
import ml.e;
import ml.e0_2;
import ml.f0_2;

public final class OkHttpDataFetcher implements DataFetcher<InputStream> {
    public final e.a_2 callFactory;
    public final GlideUrl glideUrl;
    /**
     * This field is volatile because cancel() may run on another thread while loadData is still
     * working.
     */
    public volatile e call;
    public s1.c_2 stream;
    public f0_2 responseBody;

    public OkHttpDataFetcher(e.a_2 callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public final void loadData(@NonNull Priority priority,
                               @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        // 创建请求构建器
        a0_2.a_2 requestBuilder = new a0_2.a_2();
        // 设置请求的 URL
        requestBuilder.h(glideUrl.toStringUrl());
        // 添加请求头
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            // Every header on the GlideUrl is copied onto the request.
            requestBuilder.a(headerEntry.getKey(), headerEntry.getValue());
        }

        // 构建请求
        a0_2 request = requestBuilder.b();
        // 创建 OkHttp 调用
        call = callFactory.a(request);
        try {
            // 执行请求并接收响应
            e0_2 response = call.execute();
            responseBody = response.h;
            if (response.e()) {// 如果请求成功
                // The content length is passed along with the stream so the read can be checked
                // against the expected size.
                long contentLength = responseBody.d();
                InputStream inputStream = responseBody.a();
                callback.onDataReady(stream = new s1.c_2(inputStream, contentLength));
            } else {
                // A response that is not successful becomes an IOException, so it goes to
                // onLoadFailed like a network error.
                throw new IOException("Request failed with code: " + response.e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        // The stream and the response body are closed separately, so an error while closing the
        // stream does not stop the body from being closed.
        try {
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
        e localCall = call;
        // The field is read once, so the null check and the cancel() call act on the same call.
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
    public final z0.a_2 getDataSource() {
        // REMOTE marks this data as fetched over the network.
        return z0.a_2.REMOTE;
    }
}
