/*
 * Feeds a banner carousel with images: onCreateHolder builds one full-size, center-cropped
 * ImageView per page and records the parent's context, and onBindView then has Glide load each
 * ImageBean's image into that view.
 */
package com.renrofen.assistant.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrofen.assistant.bean.ImageBean;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdapter extends BannerAdapter<ImageBean, ImageAdapter.BannerViewHolder> {
    /**
     * Assigned only in onCreateHolder, so it stays null until the first holder exists;
     * RecyclerView creates a holder before binding it, which is what lets onBindView pass it to
     * Glide.
     */
    public Context context;
    public ImageAdapter(List<ImageBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ImageBean data, int position, int size) {
        Glide.with(context).load(data.getImg()).into(holder.imageView);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
