/*
 * Sends HTTP requests asynchronously through OkHttp and hands each response body, parsed by
 * fastjson into a ResponseBean, to a caller-supplied RequestCallback. Three entry points build a
 * GET, an empty-body POST or a JSON-body POST. Each adds an X-Authentication header when the token
 * is non-empty, then enqueues the call on a newly created client. Transport errors reach onFailure
 * as text, and any received response reaches onSuccess. Each request method also stores its
 * callback in a field, replacing the previous one.
 */
package com.finance.nondo.radishfinance.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.bean.ResponseBean;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {

    /**
     * Filled in on the first getInstance call and shared afterwards.
     */
    private static HttpRequest mHttpRequest;
    
	private static final String TAG = "request";
	
	private String result = "";
	private RequestCallback callback;
	/**
	 * Every POST body here is sent with this JSON content type, including the empty one.
	 */
	public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

	public HttpRequest() {
	      OkHttpClient.Builder builder = new OkHttpClient.Builder();

	      builder.connectTimeout(15, TimeUnit.SECONDS)
	              .readTimeout(20, TimeUnit.SECONDS)
	              .writeTimeout(20, TimeUnit.SECONDS);
	    }

	/**
	 * Rechecks null under the class lock, so a thread that waited on the lock reuses the instance
	 * made by the thread ahead of it.
	 */
	public static HttpRequest getInstance() {
		if (mHttpRequest == null) {
			synchronized (HttpRequest.class) {
				if (mHttpRequest == null) {
					mHttpRequest = new HttpRequest();
				}
			}
		}
		return mHttpRequest;
	}

	/**
	 * Returns at once, and mCallback runs later on an OkHttp worker thread, not on the caller's
	 * thread.
	 */
	public void getHttp(String url, RequestCallback mCallback, String token) {
		Log.e("getTag url and token:","url:" + url);
		callback=mCallback;
		final Request.Builder requestBuilder = new Request.Builder().url(url);

		// GET must carry no body, hence the null.
		requestBuilder.method("GET",null);
		// token must be non-null; an empty string skips the auth header.
		if (!token.equals("")) {
			requestBuilder.addHeader("X-Authentication", token);
		}

		// Each request runs on a fresh client with OkHttp's default settings.
		OkHttpClient client = new OkHttpClient();
		Request request1 = requestBuilder.build();
		Call mcall = client.newCall(request1);
		mcall.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Connection errors, timeouts and cancellations reach the caller only as the
				// exception's text.
				mCallback.onFailure(e.toString());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if(response !=null){
					// body().string() reads the whole body into memory and closes it, so it can be
					// read only once.
					String result = response.body().string();
					Log.e("requestGET ：",result);
					// Any HTTP status, including 4xx or 5xx, arrives here, and the body is parsed
					// and passed to onSuccess the same way.
					ResponseBean responseBean = JSON.parseObject(result,ResponseBean.class);
					mCallback.onSuccess(responseBean);
				}
			}
		});
	}
	/*
	Post请求，不带参数
	 */
	public void postHttpsn(String url , final RequestCallback mCallback, String token) {
		Log.e("request url:",url);
		callback = mCallback;
		final Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);
		// The empty body still carries the JSON media type, so the server gets a zero-length
		// application/json body.
		requestBuilder.post(RequestBody.create(JSON_TYPE, ""));
		// The same token rule applies as in getHttp: non-null, and empty means no header.
		if (!token.equals("")) {
			requestBuilder.addHeader("X-Authentication", token);
		}
		//构建请求
		final Request request1 = requestBuilder.build();
		OkHttpClient client = new OkHttpClient();
		Call call = client.newCall(request1);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				mCallback.onFailure(e.toString());
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if(response !=null){
					String result = response.body().string();
					Log.e("requestPOST ：",result);
					ResponseBean responseBean = JSON.parseObject(result,ResponseBean.class);
					mCallback.onSuccess(responseBean);
				}
			}
		});
	}
	/*
	Post请求，带参数
	 */
	public void postHttps(String url , String json , final RequestCallback mCallback, String token) {
		Log.e("request url:",url);
		Log.e("request params :",json);
		callback = mCallback;
		// The json text is sent as given, unvalidated, encoded in the media type's UTF-8 charset.
		RequestBody requestBody = RequestBody.create(JSON_TYPE,json);
		final Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);
		requestBuilder.post(requestBody);
		if (!token.equals("")) {
			requestBuilder.addHeader("X-Authentication", token);
		}
		//构建请求
		final Request request1 = requestBuilder.build();
		OkHttpClient client = new OkHttpClient();
		Call call = client.newCall(request1);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				mCallback.onFailure(e.toString());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if(response !=null){
					// Unlike the other two methods, this one does not log the response body.
					String result = response.body().string();
					ResponseBean responseBean = JSON.parseObject(result,ResponseBean.class);
					mCallback.onSuccess(responseBean);
				}
			}
		});
	}

	/**
	 * Both methods are called on OkHttp's background thread, so an implementation that touches
	 * Android views must switch to the main thread itself.
	 */
	public interface RequestCallback{
		void onSuccess(ResponseBean bean);
		void onFailure(String error);
	}
}
