/*
 * Shows this device's MAC address and display name above a list of play records fetched from the
 * server, on a screen driven by focus. initView fills the two info rows, builds the list with an
 * adapter over screenBeans, and then requests the records. The callback appends one ScreenBean per
 * record and refreshes the adapter. The activity is also the focus listener for both rows,
 * restyling each row and its children as focus moves.
 */
package com.renrofen.assistant.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrofen.assistant.R;
import com.renrofen.assistant.adapter.MyRecyclerViewAdapter;
import com.renrofen.assistant.bean.ScreenBean;
import com.renrofen.assistant.bean.WorksBean;
import com.renrofen.assistant.databinding.ActivityScreenBinding;
import com.renrofen.assistant.utils.SpaceItemDecoration;

import app.api.RequestCallback;
import app.api.WorkApi;
import app.util.JsonUtils;
import app.util.NetInfoManager;
import app.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ScreenActivity extends BaseActivity<ActivityScreenBinding> implements View.OnFocusChangeListener {
    public MyRecyclerViewAdapter screenAdapter;
    /**
     * Backs the list: the adapter is built with this list in initView, and the request callback
     * appends to it before calling notifyDataSetChanged. It starts empty, so the list shows
     * nothing until a successful response.
     */
    public List<ScreenBean> screenBeans = new ArrayList<>();
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //设置焦点监听
        binding.mac.setOnFocusChangeListener(this);
        binding.device.setOnFocusChangeListener(this);
        //设置mac地址
        binding.macTextValue.setText(NetInfoManager.INSTANCE.getCompactMac(this));
        //设置设备名称
        String screen = (String) PreferenceUtil.get(this, "screen_name", "");
        // A saved screen_name is shown when present. When it is missing or empty, the default ""
        // makes isEmpty true and the hardware model from Build.MODEL is shown instead.
        if (TextUtils.isEmpty(screen)){
            binding.deviceTextValue.setText(Build.MODEL);
        }else {
            binding.deviceTextValue.setText(screen);
        }
        //左侧的适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.screenRecyclerView.setLayoutManager(layoutManager);
        //设置item之间的距离
        binding.screenRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        screenAdapter = new MyRecyclerViewAdapter(this, screenBeans);
        binding.screenRecyclerView.setAdapter(screenAdapter);
        //获取到数据
        WorkApi.requestPlayRecords(this, new RequestCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(@Nullable String responseString, long startTime) {
                WorksBean worksBean = JsonUtils.fromJson(responseString, WorksBean.class);
                // Only a parsed response whose code is 200 touches the list. A null parse result,
                // any other code, or a call to onError leaves the list as it was.
                if (worksBean != null && worksBean.getCode() == 200){
                    // With no records, the two scroll containers and the list are made
                    // non-focusable, so focus does not move into an empty area.
                    if (worksBean.getData().size() == 0){
                        //不可获取焦点
                        binding.scrollView.setFocusable(false);
                        binding.screenRecyclerView.setFocusable(false);
                        binding.scrollViewR.setFocusable(false);
                    }
                    for (int i=0;i<worksBean.getData().size();i++){
                        // Each record keeps only its name, creation time and user name, passed in
                        // that order to the ScreenBean constructor.
                        screenBeans.add(new ScreenBean(worksBean.getData().get(i).getName(),worksBean.getData().get(i).getCreateTime(),
                                worksBean.getData().get(i).getUserName()));
                    }
                    ScreenActivity.this.screenAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(long startTime, @Nullable String code, @Nullable String msg) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Every view given this listener must be a RelativeLayout, or the cast throws
        // ClassCastException. A focused row gets dark text, the twoarrow icon and a light
        // background. Losing focus restores light text, the arrow icon and a translucent
        // background.
        RelativeLayout relativeLayout = (RelativeLayout) v;
        int i = relativeLayout.getChildCount();
        for (int j = 0; j < i; j++) {
            if (relativeLayout.getChildAt(j) instanceof TextView) {
                if (hasFocus) {
                    ((TextView) relativeLayout.getChildAt(j)).setTextColor(Color.parseColor("#1A1A1A"));
                } else {
                    ((TextView) relativeLayout.getChildAt(j)).setTextColor(Color.parseColor("#E5E5E5"));
                }
            } else if (relativeLayout.getChildAt(j) instanceof ImageView) {
                if (hasFocus) {
                    ((ImageView) relativeLayout.getChildAt(j)).setImageDrawable(getResources().getDrawable(R.mipmap.twoarrow));
                } else {
                    ((ImageView) relativeLayout.getChildAt(j)).setImageDrawable(getResources().getDrawable(R.mipmap.arrow));
                }
            }
        }
        if (hasFocus) {
            v.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else {
            v.setBackgroundColor(Color.parseColor("#1FFFFFFF"));
        }
    }
}
