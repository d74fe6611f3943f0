/*
 * Receives the outcome of one RequestTask, together with the time the task was created.
 */
package app.api

interface RequestCallback {
    fun onSuccess(response: String?, startTime: Long)
    fun onError(startTime: Long, code: String?, msg: String?)
}
