/*
 * Maps any throwable from a request to an ApiException that carries a business error code. HTTP
 * failures and network failures both get "2003,001", and their message comes from ErrorMessages.
 * Every other throwable gets "2008" and keeps its own message, which the special flag selects.
 */
package app.api

import app.util.ErrorMessages
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * 错误映射器 - 将各种异常转换为业务错误码
 */
object ErrorMapper {

    /**
     * 将异常转换为 ApiException
     *
     * @param e 异常对象
     * @return ApiException
     */
    fun toApiException(e: Throwable): ApiException {
        return when(e) {
            is HttpException -> {//  对于  HTTP 请求错误
                // HTTP errors share their code with network errors, so callers cannot tell them
                // apart by code alone.
                return ApiException(e, "2003,001")
            }
            is SocketException,
            is SocketTimeoutException,
            is ConnectException,
            is SSLHandshakeException,
            is UnknownHostException -> {//  对于网络问题
                return ApiException(e, "2003,001")
            }
            else -> {//  对于一般错误
                // special = true makes the message come from the original throwable instead of the
                // code table.
                return ApiException(e, "2008", true)
            }
        }
    }

    /**
     * 业务异常 - 包含错误码和错误信息
     */
    class ApiException(
        private val throwable: Throwable?,
        val code: String,
        private val special: Boolean = false
    ) : Exception(throwable) {

        /**
         * The message is worked out on every read: special errors return the throwable's message,
         * the others look up the code, and either falls back to "未知错误" when the result is null.
         */
        override val message: String?
            get() {
                return if (special) {
                    throwable?.message ?: "未知错误"
                } else {
                    ErrorMessages.getErrorMessage(code) ?: "未知错误"
                }
            }
    }
}
