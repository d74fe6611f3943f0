/*
 * Records how long each OkHttp call takes. The shared factory creates one listener per call,
 * giving it a sequential id, the request URL and a start timestamp in nanoseconds. Every event
 * override forwards its name to appendEvent, but only callEnd and callFailed write anything. They
 * append the elapsed seconds to a log that begins with "id url:". Since OkHttp ends a call with
 * one of those two events, each listener normally holds a single timing entry.
 */
package app.api

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * startNanos comes from System.nanoTime() when the factory creates the listener, which is just
 * before callStart, so the measured time includes the whole call.
 */
class TimingEventListener(callId: Long, url: HttpUrl, private val startNanos: Long) : EventListener() {
    private val eventLog: StringBuilder

    override fun callEnd(call: Call) {
        super.callEnd(call)
        appendEvent("callEnd")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        appendEvent("callFailed")
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        appendEvent("callStart")
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        appendEvent("connectStart")
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        appendEvent("connectionAcquired")
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        appendEvent("connectionReleased")
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        appendEvent("dnsEnd")
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        appendEvent("dnsStart")
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        appendEvent("requestBodyEnd")
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        appendEvent("requestBodyStart")
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        appendEvent("requestHeadersEnd")
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        appendEvent("requestHeadersStart")
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        appendEvent("responseBodyEnd")
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        appendEvent("responseBodyStart")
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        appendEvent("responseHeadersEnd")
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        appendEvent("responseHeadersStart")
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        appendEvent("secureConnectStart")
    }

    /**
     * Called for every event, but events other than callEnd and callFailed fall through without
     * recording anything.
     */
    fun appendEvent(name: String) {
        // 调用结束或失败时记录总耗时（纳秒换算为秒）
        val timeCostNanos = System.nanoTime() - startNanos
        if (name.equals("callEnd", ignoreCase = true) ||
            name.equals("callFailed", ignoreCase = true)
        ) {
            // Converts nanoseconds to seconds with three decimals; for example, 1,234,500,000 ns
            // becomes "( 1.235 s)". Locale.CHINA keeps the decimal separator as a dot.
            val timeStr = String.format(Locale.CHINA, "( %.3f s)", (timeCostNanos / 1e9))
            eventLog.append(timeStr).append(";")
        }
    }

    companion object {
        fun getFactory() = FACTORY

        private val FACTORY: EventListener.Factory = object : EventListener.Factory {
            // An AtomicLong, because calls may be created from several threads; ids start at 1 and
            // increase by one per call.
            private val counter = AtomicLong(1L)
            override fun create(call: Call): EventListener {
                val callId = counter.getAndIncrement()
                return TimingEventListener(callId, call.request().url(), System.nanoTime())
            }
        }
    }

    /**
     * Runs before any event callback, so eventLog is always initialized and prefixed when
     * appendEvent runs.
     */
    init {
        eventLog = StringBuilder()
        eventLog.append(callId).append(" ").append(url.toString()).append(":")
    }
}
