/*
 * Lays out a list of users as a grid with six users per row, each user shown as a rounded avatar
 * loaded by Glide above or beside a name. getItemCount turns the user count into a row count by
 * rounding up. onBindViewHolder maps row position p to users 6p through 6p+5 and fills the
 * holder's six avatar-and-name slots from that range. UserViewHolder finds its twelve views once
 * per row view, so binding only sets their content.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.renrofen.assistant.R;
import com.renrofen.assistant.bean.UserBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserRecyclerViewAdapter extends RecyclerView.Adapter<UserRecyclerViewAdapter.UserViewHolder> {

    public final Context context;
    /**
     * Read on every bind and count, so the grid follows the list's current contents once the
     * adapter is notified of a change.
     */
    public List<UserBean> users;

    public UserRecyclerViewAdapter(Context context, List<UserBean> users) {
        this.context = context;
        this.users = users;
    }

    /**
     * Example with 13 users: row 0 takes indexes 0 to 5 and row 1 takes 6 to 11, both full; row 2
     * starts at index 12, so only slot 1 gets a user and slots 2 to 6 are emptied.
     */
    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        // each row shows up to six users
        int index = position*6;
        // Each slot checks bounds on its own, so the last row may fill only its first few slots;
        // the others are cleared, as a reused holder may still show another row's users.
        if(index < users.size()){
            // Slot 1 needs no else branch: getItemCount never reports a row whose first index is
            // past the end, since 6p is below the user count for every p under the rounded-up row
            // count.
            Glide.with(context).load(users.get(index).getIconUrl()).into(holder.avatar1);
            holder.name1.setText(users.get(index).getUserName());
        }
        if(index + 1 < users.size()){
            Glide.with(context).load(users.get(index+1).getIconUrl()).into(holder.avatar2);
            holder.name2.setText(users.get(index + 1).getUserName());
        } else {
            // Clearing the Glide request cancels any load still pending for this view and removes
            // its image, so a late response from an earlier bind cannot appear in an empty slot.
            Glide.with(context).clear(holder.avatar2);
            holder.name2.setText("");
        }
        if(index + 2 < users.size()){
            Glide.with(context).load(users.get(index+2).getIconUrl()).into(holder.avatar3);
            holder.name3.setText(users.get(index + 2).getUserName());
        } else {
            Glide.with(context).clear(holder.avatar3);
            holder.name3.setText("");
        }
        if(index + 3 < users.size()){
            Glide.with(context).load(users.get(index+3).getIconUrl()).into(holder.avatar4);
            holder.name4.setText(users.get(index + 3).getUserName());
        } else {
            Glide.with(context).clear(holder.avatar4);
            holder.name4.setText("");
        }
        if(index + 4 < users.size()){
            Glide.with(context).load(users.get(index+4).getIconUrl()).into(holder.avatar5);
            holder.name5.setText(users.get(index + 4).getUserName());
        } else {
            Glide.with(context).clear(holder.avatar5);
            holder.name5.setText("");
        }
        if(index + 5 < users.size()){
            Glide.with(context).load(users.get(index+5).getIconUrl()).into(holder.avatar6);
            holder.name6.setText(users.get(index + 5).getUserName());
        } else {
            Glide.with(context).clear(holder.avatar6);
            holder.name6.setText("");
        }
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_layout, null);
        return new UserViewHolder(view);
    }



    @Override
    public int getItemCount() {
        // Rounds the division up: 12 users give 12/6 = 2 rows, 13 users give 13/6 + 1 = 3 rows,
        // and an empty list gives 0 rows.
        if(users.size()%6 == 0)
            return users.size()/6;
        else
            return users.size()/6 + 1;
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView avatar1;
        public final TextView name1;
        public final RoundedImageView avatar2;
        public final TextView name2;
        public final RoundedImageView avatar3;
        public final TextView name3;
        public final RoundedImageView avatar4;
        public final TextView name4;
        public final RoundedImageView avatar5;
        public final TextView name5;
        public final RoundedImageView avatar6;
        public final TextView name6;

        /**
         * Fields are paired by slot: name1 and avatar1 form slot 1, and so on up to slot
         * 6.
         */
        @SuppressLint("CutPasteId")
        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            name1 = itemView.findViewById(R.id.item_TextView_1);
            avatar1 = itemView.findViewById(R.id.item_image_1);
            name2 = itemView.findViewById(R.id.item_TextView_2);
            avatar2 = itemView.findViewById(R.id.item_image_2);
            name3 = itemView.findViewById(R.id.item_TextView_3);
            avatar3 = itemView.findViewById(R.id.item_image_3);
            name4 = itemView.findViewById(R.id.item_TextView_4);
            avatar4 = itemView.findViewById(R.id.item_image_4);
            name5 = itemView.findViewById(R.id.item_TextView_5);
            avatar5 = itemView.findViewById(R.id.item_image_5);
            name6 = itemView.findViewById(R.id.item_TextView_6);
            avatar6 = itemView.findViewById(R.id.item_image_6);

        }
    }
}
