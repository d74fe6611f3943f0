/*
 * Builds the settings menu: four rows that open other screens, a two-button choice stored under
 * the noAnswerGet preference, and a version row that shows a red dot when an update is available.
 * init runs from initView, registers this activity as the click and focus listener for the rows,
 * loads both choice icons and marks the stored choice. onClick either starts another activity or,
 * for the two choice buttons, saves the new value and swaps the icons. Row focus is handled by
 * onFocusChange, while the two buttons use their own focus listeners.
 */
package com.renrofen.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renrofen.assistant.R;
import com.renrofen.assistant.databinding.ActivitySettingBinding;

import app.util.IntentUtils;
import app.util.NetInfoManager;
import app.util.PreferenceUtil;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener, View.OnFocusChangeListener {
    public Context mContext;
    /**
     * Both icons are loaded once in init and shared by the two choice buttons; onClick only moves
     * them between nowGet and answerGet.
     */
    public Drawable selectedDrawable,unselectedDrawable;
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public final void init(){
        // mContext is this activity. It is kept for the intents and preference writes in onClick.
        mContext = this;
        //设置点击事件
        binding.user.setOnClickListener(this);
        binding.screen.setOnClickListener(this);
        binding.us.setOnClickListener(this);
        binding.version.setOnClickListener(this);
        //设置焦点监听
        binding.user.setOnFocusChangeListener(this);
        binding.screen.setOnFocusChangeListener(this);
        binding.us.setOnFocusChangeListener(this);
        binding.version.setOnFocusChangeListener(this);
        // The version name from NetInfoManager is shown with a leading V, so a name of 1.2.0 would
        // appear as V1.2.0.
        binding.versionTextV.setText("V"+NetInfoManager.INSTANCE.getVersionName(mContext));
        //给单选按钮添加点击事件和焦点监听
        binding.answerGet.setOnClickListener(this);
        binding.nowGet.setOnClickListener(this);
        // Defaults to "0" when nothing is stored, so on a first launch nowGet is marked as chosen.
        String noAnswerGet = (String) PreferenceUtil.get(this, "noAnswerGet", "0");
        //给图片设置大小和与文字的距离
        selectedDrawable  = getResources().getDrawable(R.mipmap.xuanzhong);
        // setCompoundDrawables draws a drawable at the bounds it already has, and a newly loaded
        // drawable has empty bounds. Setting them to the minimum size makes the icon appear at its
        // natural size.
        selectedDrawable.setBounds(0, 0,selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
        unselectedDrawable = getResources().getDrawable(R.mipmap.mei_xuanzhong);
        // On start, only the selected option gets selectedDrawable. The other button has no icon
        // until a click gives it unselectedDrawable.
        unselectedDrawable.setBounds(0,0,unselectedDrawable.getMinimumWidth(),unselectedDrawable.getMinimumHeight());
        //根据缓存的值选择是否选中
        if (noAnswerGet!=null&&noAnswerGet.equals("0")){
            //选中时的
            binding.nowGet.setCompoundDrawables(selectedDrawable,null,null,null);
        }else {
            //未选中的
            binding.answerGet.setCompoundDrawables(selectedDrawable,null,null,null);
        }
        //单选的点击焦点事件
        binding.answerGet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                ((Button) v).setTextColor(Color.parseColor("#1A1A1A"));
                v.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }else {
                ((Button) v).setTextColor(Color.parseColor("#E5E5E5"));
                v.setBackgroundColor(Color.parseColor("#1FFFFFFF"));
            }
        });
        binding.nowGet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    ((Button) v).setTextColor(Color.parseColor("#1A1A1A"));
                    v.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }else {
                    ((Button) v).setTextColor(Color.parseColor("#E5E5E5"));
                    v.setBackgroundColor(Color.parseColor("#1FFFFFFF"));
                }
            }
        });
        //判断是否又新版更新显示小红点
        if (NetInfoManager.INSTANCE.isUpdateAvailable(mContext)){
            binding.versionRed.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each row id opens one activity through IntentUtils, while the two choice ids stay on
        // this screen. Any other id falls to default and does nothing.
        switch (v.getId()){
            case R.id.user:
                //跳转到用户
                IntentUtils.startAppIntent(new Intent(mContext, UserActivity.class));
                break;
            case R.id.screen:
                //跳转到录屏
                IntentUtils.startAppIntent(new Intent(mContext, ScreenActivity.class));
                break;
            // now_get saves "0" and answer_get saves "1". Each click swaps selectedDrawable and
            // unselectedDrawable between the two buttons, so exactly one shows the selected icon.
            case R.id.now_get:
                //单选按钮
                PreferenceUtil.put(mContext,"noAnswerGet","0");
                //选中未回答
                binding.nowGet.setCompoundDrawables(selectedDrawable,null,null,null);
                binding.answerGet.setCompoundDrawables(unselectedDrawable,null,null,null);
                break;
            case R.id.answer_get:
                //单选按钮
                PreferenceUtil.put(mContext,"noAnswerGet","1");
                //选中未回答的
                binding.nowGet.setCompoundDrawables(unselectedDrawable,null,null,null);
                binding.answerGet.setCompoundDrawables(selectedDrawable,null,null,null);
                break;
            case R.id.us:
                //跳转到关于我们
                IntentUtils.startAppIntent(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.version:
                //跳转到设置信息
                IntentUtils.startAppIntent(new Intent(mContext, SettingInfoActivity.class));
                break;
            default:
                break;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Uses the same row styling as the other menu screens. The view must be a RelativeLayout,
        // each TextView and ImageView child is restyled, and other children are left alone. The
        // arrow drawables are loaded from resources again on every focus change.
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

    @Override
    public void onResume() {
        super.onResume();
    }
}
