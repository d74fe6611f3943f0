/*
 * Shows payment orders, one row per Order with the purchased item's name, pay time, expiry time,
 * formatted amount, source and status text. onCreateViewHolder inflates the row layout,
 * OrderViewHolder finds its six text views once, and onBindViewHolder copies the Order at the
 * bound position into them. Only the amount goes through PriceFormatter, after being turned into a
 * string.
 */
package com.renrofen.assistant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrofen.assistant.R;
import com.renrofen.assistant.bean.Order;

import app.util.PriceFormatter;

import java.util.List;

public class PayOrderRecyclerViewAdapter extends RecyclerView.Adapter<PayOrderRecyclerViewAdapter.OrderViewHolder> {

    public final Context context;
    /**
     * Held by reference; getItemCount and binding both read it directly, so changes made by the
     * caller show only after the adapter is notified.
     */
    public List<Order> orders;

    public PayOrderRecyclerViewAdapter(Context context, List<Order> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.priceNameView.setText(orders.get(position).getPriceName());
        holder.payTimeView.setText(orders.get(position).getPayTime());
        holder.expireTimeView.setText(orders.get(position).getExpireTime());
        holder.payAmtView.setText(PriceFormatter.formatPrice(orders.get(position).getPayAmt() + ""));
        holder.sourceFromView.setText(orders.get(position).getSourceFrom());
        holder.statusDesView.setText(orders.get(position).getStatusDes());
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_layout, null);
        return new OrderViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public final TextView priceNameView;
        public final TextView payTimeView;
        public final TextView expireTimeView;
        public final TextView payAmtView;
        public final TextView sourceFromView;
        public final TextView statusDesView;

        /**
         * Field names follow the Order getters while the view IDs follow the layout: priceNameView
         * is pay_content, expireTimeView is end_time, payAmtView is pay_price, sourceFromView is
         * pay_source and statusDesView is pay_result.
         */
        @SuppressLint("CutPasteId")
        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            priceNameView = itemView.findViewById(R.id.pay_content);
            payTimeView = itemView.findViewById(R.id.pay_time);
            expireTimeView = itemView.findViewById(R.id.end_time);
            payAmtView = itemView.findViewById(R.id.pay_price);
            sourceFromView = itemView.findViewById(R.id.pay_source);
            statusDesView = itemView.findViewById(R.id.pay_result);
        }
    }
}
