/*
 * Lists payment orders for the current session in a vertical RecyclerView. initView binds the
 * adapter to the orders list, then requests the orders through TvApi, but only when the session
 * token is non-empty. The callback parses the JSON reply and appends each order to that same list,
 * then tells the adapter to refresh. An empty or unparsed reply instead turns off focus on the
 * scroll views and the list, and errors are ignored.
 */
package com.renrofen.assistant.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.renrofen.assistant.adapter.PayOrderRecyclerViewAdapter
import com.renrofen.assistant.bean.Order
import com.renrofen.assistant.bean.PayOrderBean
import com.renrofen.assistant.databinding.ActivityPayVipHistoryBinding
import com.renrofen.assistant.utils.SpaceItemDecoration

import app.api.TvApi
import app.api.RequestCallback
import app.callback.SessionStore
import app.util.JsonUtils
import app.util.AssistantConfig

class PayVipHistoryActivity : BaseActivity<ActivityPayVipHistoryBinding>() {

    /**
     * The adapter is given this list in initView, and the request callback fills it.
     */
    private val orders = ArrayList<Order>()
    /**
     * Set in initView before the request is sent, so the callback's !! dereference finds it
     * assigned.
     */
    private var payOrderAdapter: PayOrderRecyclerViewAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.payHistoryRecyclerView.layoutManager = linearLayoutManager
        binding.payHistoryRecyclerView.addItemDecoration(SpaceItemDecoration(20))
        payOrderAdapter = PayOrderRecyclerViewAdapter(this, orders)
        binding.payHistoryRecyclerView.adapter = payOrderAdapter

        // Without a token, no request is made, the list stays empty and focus settings are left
        // unchanged.
        if (!TextUtils.isEmpty(SessionStore.getInstance(this).token)) {
            val stringCallback: RequestCallback = object : RequestCallback {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: String?, startTime: Long) {
                    val payOrderBean = JsonUtils.fromJson(response, PayOrderBean::class.java)
                    // Both a null parse result and an empty order array take the else branch.
                    if (payOrderBean != null && payOrderBean.response.orders.isNotEmpty()) {
                        for (order in payOrderBean.response.orders) {
                            getOrders().add(order)
                        }
                    } else {
                        // No orders: keep focus off the empty list
                        binding.scrollView.isFocusable = false
                        binding.payHistoryRecyclerView.isFocusable = false
                        binding.scrollViewR.isFocusable = false
                    }
                    // Runs in both branches, so the adapter refreshes even when no rows were
                    // added.
                    payOrderAdapter!!.notifyDataSetChanged()
                }

                // Failures are dropped and show no message, so the list simply stays empty.
                override fun onError(startTime: Long, code: String?, msg: String?) {}

            }
            TvApi.requestPayOrders(
                SessionStore.getInstance(this).token,
                "zh_CN", AssistantConfig.getInstance().appKey, AssistantConfig.getInstance().appChannel,
                stringCallback
            )
        }

    }

    fun getOrders(): ArrayList<Order> {
        return orders
    }
}
