/*
 * Lists users fetched from the server, each with the value from getAvator and a name. initView
 * builds the list with a spacing of 48 and an adapter over userList, then requests the data. A
 * successful response appends one UserBean per entry, shows the noUser view when there are none,
 * and refreshes the adapter.
 */
package com.renrofen.assistant.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrofen.assistant.adapter.UserRecyclerViewAdapter;
import com.renrofen.assistant.bean.UserBean;
import com.renrofen.assistant.bean.UserJsonBean;
import com.renrofen.assistant.databinding.ActivityUserBinding;
import com.renrofen.assistant.utils.SpaceItemDecoration;

import app.api.RequestCallback;
import app.api.WorkApi;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class UserActivity extends BaseActivity<ActivityUserBinding> {
    public UserRecyclerViewAdapter userAdapter;
    public List<UserBean> userList = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //左侧的适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        //设置item之间的距离
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(48));
        userAdapter = new UserRecyclerViewAdapter(this, userList);
        binding.recyclerView.setAdapter(userAdapter);
        WorkApi.requestDeviceWorks(this, new RequestCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(@Nullable String responseString, long startTime) {
                UserJsonBean userJsonBean = JsonUtils.fromJson(responseString, UserJsonBean.class);
                // A null parse result or a code other than 200 leaves the list empty and noUser
                // unchanged. onError does nothing either.
                if (userJsonBean != null && userJsonBean.getCode() == 200) {
                    for (int i = 0; i < userJsonBean.getData().size(); i++) {
                        userList.add(new UserBean(userJsonBean.getData().get(i).getAvator(),
                                userJsonBean.getData().get(i).getName()));
                    }
                    // The empty check comes after the loop. With zero entries nothing is added,
                    // and only the noUser view changes before the refresh.
                    if (userJsonBean.getData().size() == 0) {
                        binding.noUser.setVisibility(View.VISIBLE);
                    }
                    UserActivity.this.userAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(long startTime, @Nullable String code, @Nullable String msg) {
            }
        });
    }
}
