package app.api;

import g.a0;
import g.c0;
import g.u;

import java.io.IOException;

public class CacheResponseInterceptor implements u {
    @Override
    public c0 a(a chain) throws IOException {
        a0 request = chain.request();
        // The request runs through the rest of the chain first; only the response it returns is
        // altered.
        c0 response = chain.d(request);

        request.c("check_tag");
        String cacheResponse = "cacheResponse=" + response.E();
        String networkResponse = "networkResponse=" + response.M();
        // every response is passed on with status 200
        c0.a builder = response.N();
        builder.g(200);
        c0 newResponse = builder.c();
        return newResponse;
    }
}
