/*
 * Lists purchasable prices and reports which one the user moves focus to. Each row shows a
 * discounted price, an original price with a yuan suffix, a name and a memo. onBindViewHolder also
 * attaches a focus listener that, when the row gains focus, passes the Price and its position to
 * the PriceCallback set through setSelectListener. No selection state is kept here, so the
 * callback owner has to track the focused price.
 */
package com.renrofen.assistant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrofen.assistant.R;
import com.renrofen.assistant.bean.Price;

import app.callback.PriceCallback;
import app.util.PriceFormatter;

import java.util.List;

public class PayListRecyclerViewAdapter extends RecyclerView.Adapter<PayListRecyclerViewAdapter.PriceViewHolder> {

    public final Context context;
    public List<Price> prices;
    /**
     * May stay null; the focus listener reads it on each focus change, so a listener set after
     * rows are bound still receives their events.
     */
    public PriceCallback selectListener;

    public PayListRecyclerViewAdapter(Context context, List<Price> prices) {
        this.context = context;
        this.prices = prices;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Both amounts are turned into strings by concatenation with an empty string before
        // PriceFormatter formats them; only the original price gets the 元 suffix.
        holder.priceDiscountView.setText(PriceFormatter.formatPrice(prices.get(position).getPriceDiscount() + ""));
        holder.priceView.setText(PriceFormatter.formatPrice(prices.get(position).getPrice() + "") + "元");
        holder.nameView.setText(prices.get(position).getName());
        holder.memoView.setText(prices.get(position).getMemo());
        // A new listener replaces the old one on each bind, so a reused row reports the position
        // it was most recently bound to.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus && selectListener != null){
                    selectListener.onResult(prices.get(position), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prices_layout, null);
        return new PriceViewHolder(view);
    }

    public void setSelectListener(PriceCallback selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    public static class PriceViewHolder extends RecyclerView.ViewHolder {
        public final TextView priceDiscountView;
        public final TextView nameView;
        public final TextView priceView;
        public final TextView memoView;

        @SuppressLint("CutPasteId")
        public PriceViewHolder(@NonNull View itemView) {
            super(itemView);
            priceDiscountView = itemView.findViewById(R.id.price);
            nameView = itemView.findViewById(R.id.priceTitle);
            memoView = itemView.findViewById(R.id.priceDec);
            priceView = itemView.findViewById(R.id.oldPrice);
            // original price is shown struck through
            priceView.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG|Paint. ANTI_ALIAS_FLAG);
        }
    }
}
