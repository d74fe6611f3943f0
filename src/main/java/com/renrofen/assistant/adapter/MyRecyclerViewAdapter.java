/*
 * Shows a list of ScreenBean entries, one row per entry, each giving a work's name, time and
 * author. onCreateViewHolder inflates the row layout and WorksViewHolder looks up its three text
 * views once, so onBindViewHolder only copies the text of the entry at the bound position into
 * them.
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
import com.renrofen.assistant.bean.ScreenBean;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.WorksViewHolder> {

    public final Context context;
    /**
     * Kept by reference, not copied; getItemCount reads its size on every call, so a caller who
     * changes the list must notify the adapter for the rows to match.
     */
    public List<ScreenBean> screens;

    public MyRecyclerViewAdapter(Context context, List<ScreenBean> screens) {
        this.context = context;
        this.screens = screens;
    }

    @Override
    public void onBindViewHolder(@NonNull WorksViewHolder holder, int position) {
        holder.worksTimeView.setText(screens.get(position).getWorksTime());
        holder.worksNameView.setText(screens.get(position).getWorksName());
        holder.worksAuthorView.setText(screens.get(position).getWorksAuthor());
    }

    @NonNull
    @Override
    public WorksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the XML are not applied and the
        // RecyclerView supplies its own when it adds the row.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_screen_layout, null);
        return new WorksViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return screens.size();
    }

    public static class WorksViewHolder extends RecyclerView.ViewHolder {
        public final TextView worksNameView;
        public final TextView worksTimeView;
        public final TextView worksAuthorView;

        @SuppressLint("CutPasteId")
        public WorksViewHolder(@NonNull View itemView) {
            super(itemView);
            worksNameView = itemView.findViewById(R.id.screen_works_name);
            worksTimeView = itemView.findViewById(R.id.screen_works_time);
            worksAuthorView = itemView.findViewById(R.id.screen_works_author);
        }
    }
}
