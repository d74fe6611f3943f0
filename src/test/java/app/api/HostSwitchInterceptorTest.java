/*
 * Checks how requests are rerouted by their host_type header as they pass through the host switch
 * and cache interceptors. The client's last interceptor stands in for the network: it records each
 * request it gets and answers 401 with an empty JSON body. Each test then reads the rewritten URL
 * from that record. The debug flag on the shared AssistantConfig picks which host set is used, and
 * it is reset after every test.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.AssistantConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class HostSwitchInterceptorTest {
    private final List<Request> sent = new ArrayList<>();
    /**
     * Order matters here: the host switch runs first, so the recorder at the end sees the
     * rewritten request.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HostSwitchInterceptor())
            .addInterceptor(new CacheResponseInterceptor())
            .addInterceptor(chain -> {
                sent.add(chain.request());
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("no")
                        .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
            }).build();

    @After
    public void release() {
        // The config is one shared instance, so leaving debug on would change the hosts seen by
        // later tests.
        AssistantConfig.getInstance().debug = false;
    }

    private String host(String type) throws IOException {
        Request.Builder request = new Request.Builder().url("https://service.example/api/x?a=1");
        // A null type sends no host_type header at all, which is a different case from sending an
        // unknown type.
        Response response = client.newCall((type == null ? request : request.header("host_type", type)).build()).execute();
        assertEquals(401, response.code());
        Request last = sent.get(sent.size() - 1);
        // Returns the URL, plus a space and the header when the request still carries one. For
        // example, host("OTHER") gives the unchanged URL followed by " OTHER".
        return last.url() + (last.header("host_type") == null ? "" : " " + last.header("host_type"));
    }

    /** Each host type goes to its release or debug host (path and query kept, the header dropped); others go on unchanged; the server's status stays. */
    @Test
    public void hostPerHostType() throws IOException {
        String[] types = {"PAY", "PAYS", "USER", "VERODATA", "VERSION_UP"};
        String[] release = {"https://payauth.cloud.example", "https://product.cloud.example", "https://user.cloud.example",
                "https://tv.report.example", "https://ota.cloud.example"};
        String[] debug = {"http://stage.cloud.example", "http://stage.cloud.example", "http://stage.cloud.example",
                "https://tv.stats.example", "http://stage.cloud.example"};
        for (int i = 0; i < types.length; i++) {
            assertEquals(release[i] + "/api/x?a=1", host(types[i]));
        }
        AssistantConfig.getInstance().debug = true;
        for (int i = 0; i < types.length; i++) {
            assertEquals(debug[i] + "/api/x?a=1", host(types[i]));
        }
        assertEquals("https://service.example/api/x?a=1", host(null));
        assertEquals("https://service.example/api/x?a=1 OTHER", host("OTHER"));
    }
}
