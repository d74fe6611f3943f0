/*
 * Sends requests to a different server when they carry a host_type header. The header value picks
 * a base URL, with a separate choice when AssistantConfig reports debug mode. Only the scheme,
 * host and port of that base URL replace the request's own; the path and query stay as they were.
 * The header is removed before the rewritten request goes on, so the server never sees it.
 */
package app.api;

import androidx.annotation.NonNull;

import app.util.AssistantConfig;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class HostSwitchInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Request.Builder builder = request.newBuilder();

        // A request without the header goes on unchanged through the final return.
        String hostType = request.header("host_type");
        HttpUrl baseUrl = null;

        if (hostType != null) {
            builder.removeHeader("host_type");
            String baseUrlStr = null;
            // Each case reads AssistantConfig.getInstance(), so AssistantConfig.init must have run
            // before a request with a known host_type reaches here.
            switch (hostType) {
                case "PAY":
                    if (AssistantConfig.getInstance().isDebug()) {
                        baseUrlStr = "http://stage.cloud.example/";
                    } else {
                        baseUrlStr = "https://payauth.cloud.example/";
                    }
                    break;
                case "PAYS":
                    if (AssistantConfig.getInstance().isDebug()) {
                        baseUrlStr = "http://stage.cloud.example/";
                    } else {
                        baseUrlStr = "https://product.cloud.example/";
                    }
                    break;
                case "USER":
                    if (AssistantConfig.getInstance().isDebug()) {
                        baseUrlStr = "http://stage.cloud.example/oauth2-ucenter/";
                    } else {
                        baseUrlStr = "https://user.cloud.example/oauth2-ucenter/";
                    }
                    break;
                case "VERODATA":
                    if (AssistantConfig.getInstance().isDebug()) {
                        baseUrlStr = "https://tv.stats.example/";
                    } else {
                        baseUrlStr = "https://tv.report.example/";
                    }
                    break;
                case "VERSION_UP":
                    if (AssistantConfig.getInstance().isDebug()) {
                        baseUrlStr = "http://stage.cloud.example/";
                    } else {
                        baseUrlStr = "https://ota.cloud.example/";
                    }
                    break;
                default:
                    break;
            }
            // An unknown value leaves baseUrlStr null. The original request then goes on still
            // carrying host_type, because the builder that removed it is dropped.
            if (baseUrlStr == null) {
                return chain.proceed(request);
            }
            // None of the base URLs names a port, so HttpUrl.get fills in the scheme's default:
            // 443 for https, 80 for http.
            baseUrl = HttpUrl.get(baseUrlStr);
            HttpUrl.Builder newUrlBuilder = url.newBuilder();
            newUrlBuilder.scheme(baseUrl.scheme());
            newUrlBuilder.host(baseUrl.host());
            // Example: a release-mode request tagged USER gets the USER scheme, host and port but
            // keeps its own path; the path segment in the USER base URL is not added.
            newUrlBuilder.port(baseUrl.port());
            builder.url(newUrlBuilder.build());
            return chain.proceed(builder.build());
        }
        return chain.proceed(request);
    }
}
