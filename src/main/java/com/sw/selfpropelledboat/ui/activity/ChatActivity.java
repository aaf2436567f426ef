/*
 * Hosts the chat fragment for one partner, taking the partner id from the launch extras or, when
 * there are none, from the stored "userId" value. It keeps a static reference to its live
 * instance. It lets only one chat page stay open by relaunching when a new intent names another
 * partner. An Eventimage posted on the EventBus opens a single-image picker, and the chosen file
 * is sent through the fragment.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.easeui.bean.Eventimage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.SPUtils;
import com.hyphenate.util.EasyUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.ui.fragment.ChatFragment;
import com.sw.selfpropelledboat.utils.GlideEngine;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity {
    /**
     * Created in initView; back presses and picked images are forwarded to it.
     */
    private EaseChatFragment chatFragment;
    //聊天对象
    String toChatUsername;
    /**
     * Points to the live instance; onDestroy clears it only if it still refers to that instance,
     * so a newer chat page keeps its reference.
     */
    public static ChatActivity activityInstance;


    @Override
    protected void initView() {
        setLightMode();
        activityInstance = this;
        // Registration is needed for onEvent to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this);
        // Without extras, a new Bundle carries the stored partner id; otherwise the launch extras
        // go to the fragment unchanged and are expected to hold "userId".
        if (getIntent().getExtras() == null) {
            toChatUsername = (String) SPUtils.get(mContext, "userId", "");
            chatFragment = new ChatFragment();
            Bundle args = new Bundle();
            args.putString("userId", toChatUsername);
            chatFragment.setArguments(args);
        } else {
            toChatUsername = getIntent().getExtras().getString("userId");
            chatFragment = new ChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
        }
        //将聊天界面加入到 该布局中
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) {
            activityInstance = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String phoneNumber = intent.getStringExtra("userId");
        // A different or missing "userId" finishes this page and relaunches it with the new
        // intent.
        if (toChatUsername.equals(phoneNumber))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // The fragment handles the back press first; MainActivity is started only when
        // EasyUtils.isSingleActivity reports true.
        chatFragment.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    /**
     * Any non-null Eventimage opens the gallery with the camera allowed and exactly one compressed
     * PNG image, under request code 188, which onActivityResult matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Eventimage msimage) {
        if (msimage != null) {
            PictureSelector.create(ChatActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    //每行显示个数
                    .imageSpanCount(3)
                    //设置是否单选or多选
                    .selectionMode(2)
                    //是否显示：true or false
                    .previewImage(true)
                    .loadImageEngine(new GlideEngine())
                    .imageFormat(".png")
                    .compress(true)
                    .forResult(188);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            String mFilepath = null;
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The loop keeps the last item's compressed path, falling back to its original path;
            // since one selection is allowed, this is that one image.
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia media : selectList) {
                    String ckImage = media.getCompressPath();
                    if (!TextUtils.isEmpty(ckImage)) {
                        mFilepath = ckImage;
                    } else {
                        ckImage = media.getPath();
                        if (!TextUtils.isEmpty(ckImage)) {
                            mFilepath = ckImage;
                        }
                    }
                }
                // Reached only when the picker returned at least one item.
                chatFragment.sendImageMessage(mFilepath);
            }
        }
    }

    @Override
    protected int getResLayout() {
        return R.layout.em_activity_chat;
    }

    /**
     * The loading callbacks have no effect on this page.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
