/*
 * Maps two known error code strings to user-facing messages. Any other code gets a generic
 * unknown-error message.
 */
package app.util

/**
 * 错误信息
 */
object ErrorMessages {

    @JvmStatic
    fun getErrorMessage(code: String): String {
        return when (code) {
            "2003,001" -> "网络不好，请重试"
            "2003,000" -> "网络无连接"
            else -> "未知错误"
        }
    }
}
