package app.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class CacheResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request runs through the rest of the chain, and every response is passed on as the
        // server gave it, status included.
        return chain.proceed(request);
    }
}
