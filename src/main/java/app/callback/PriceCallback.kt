/*
 * Declares a callback that receives a Price together with an integer index.
 */
package app.callback

import com.renrofen.assistant.bean.Price

interface PriceCallback {

    fun onResult(price: Price, index: Int)
}
