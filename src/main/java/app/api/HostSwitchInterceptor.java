package app.api;

import androidx.annotation.NonNull;

import app.util.AssistantConfig;

import g.a0;
import g.c0;
import g.t;
import g.u;

import java.io.IOException;

/**
 * Rewrites a request's host from its "host_type" value; debug builds send PAY, PAYS, USER and
 * VERSION_UP to the stage host.
 */
public class HostSwitchInterceptor implements u {
    @NonNull
    @Override
    public c0 a(a chain) throws IOException {
        a0 request = chain.request();
        t url = request.i();
        a0.a builder = request.g();

        String hostType = request.c("host_type");
        t baseUrl = null;

        // Without a "host_type" value the request goes on unchanged.
        if (hostType != null) {
            builder.e("host_type");
            String baseUrlStr = null;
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
            // An unrecognised type forwards the original request, so the change already made on
            // the builder is dropped too.
            if (baseUrlStr == null) {
                return chain.d(request);
            }
            // Only three parts of the base URL are copied over; everything else in the original
            // URL is kept.
            baseUrl = t.r(baseUrlStr);
            t.a newUrlBuilder = url.p();
            newUrlBuilder.s(baseUrl.E());
            newUrlBuilder.g(baseUrl.m());
            newUrlBuilder.n(baseUrl.z());
            builder.h(newUrlBuilder.c());
            return chain.d(builder.a());
        }
        return chain.d(request);
    }
}
