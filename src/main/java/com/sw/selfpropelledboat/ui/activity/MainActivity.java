/*
 * Hosts the app's five-tab main screen and routes incoming chat messages and pushes to tab badges
 * and system notifications. initBottomBar builds the fragments in a fixed order: home, helper,
 * boat, messages, mine. setMsgCount, onNewIntent and the badge updates use those positions as tab
 * indices. EventBus pushes arrive in onEvent, and chat SDK messages arrive through
 * messageListener, which is attached only between onResume and onPause; both paths can end in
 * sendNotification. The unread count on tab 3 is recomputed on the main thread through mHandler
 * after each received message and on each resume.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.SPUtils;
import com.next.easynavigation.view.EasyNavigationBar;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.JpushBean;
import com.sw.selfpropelledboat.ui.activity.littlehelp.AboutMineActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.AgreeAndLikeActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.CommentNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.FocusNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.ServiceNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.SystemNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.TaskNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.TicketNotificationActivity;
import com.sw.selfpropelledboat.ui.fragment.MessageFragment;
import com.sw.selfpropelledboat.ui.fragment.SelfPropelledBoatFragment;
import com.sw.selfpropelledboat.ui.fragment.home.HomeFragment;
import com.sw.selfpropelledboat.ui.fragment.littlehelp.LittleHelperFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.MineFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 **/
public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_bottom)
    EasyNavigationBar mNavigationBar;

    /**
     * Filled once in initBottomBar, and a fragment's position in this list is its tab index.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Matched by position with mActiveIcon and mFragments. The boat tab uses the same drawable in
     * both arrays, so its icon does not change when it is selected.
     */
    private int[] mNormalIcon = {R.drawable.home_normal, R.drawable.little_help_normal,R.drawable.boat,
            R.drawable.message_normal, R.drawable.mine_normal};

    private int[] mActiveIcon =  {R.drawable.home_pressed, R.drawable.little_help_pressed,R.drawable.boat,
            R.drawable.message_pressed, R.drawable.mine_pressed};
    SelfPropelledBoatFragment boatFragment;
    /**
     * Request code for the single request that asks for all five permissions;
     * onRequestPermissionsResult handles only this code.
     */
    private static final int LOCATION_CODE = 1;
    private static final int RECORD_CODE = 2;
    /**
     * Order matters because onRequestPermissionsResult reads grantResults by the same positions, 0
     * to 4.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 until the
     * first press.
     */
    private long mBackPressed;
    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private LittleHelperFragment helperFragment;
    private int currentTabIndex;

    @Override
    protected int getResLayout() {
        return R.layout.activity_main;
    }

    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int TIME_EXIT = 2000;

    @Override
    protected void initView() {
        super.initView();
        // EventBus registration comes after initBottomBar, so by the time onEvent can run,
        // homeFragment already exists.
        showCheckPermissions();
        initBottomBar();
        // 注册一个事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        //小秘书
        mNavigationBar.onTabClickListener((view, position) -> {
            if (position == 1){
                helperFragment.requetsNoticeNumber();
            }
            return false;
        });

        // Seeds the badge on the messages tab (3); later updates arrive through mHandler (on each
        // message and each onResume).
        int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        mNavigationBar.setMsgPointCount(3, unreadMessageCount);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The type extra picks a tab and a sub-tab. A missing extra reads as 0, and 0 or any other
        // unlisted value leaves the current tab unchanged.
        int type = intent.getIntExtra("type", 0);
        switch (type) {
            case 1:
                mNavigationBar.selectTab(0);
                homeFragment.selectTab(1);
                break;
            case 2:
                mNavigationBar.selectTab(2);
                boatFragment.setSelectTab(1);
                break;

            case 3:
                mNavigationBar.selectTab(2);
                boatFragment.setSelectTab(2);
                break;
        }
    }

    // 添加一个获取到数据之后进行处理的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JpushBean pushBean) {
        if (pushBean != null) {
            if (pushBean.getType() == 200) {
                homeFragment.showRedPoint();
            } else {
                sendNotification(pushBean);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms shows the toast and stores 10000. A second press at
        // 11500 passes the check because 12000 > 11500, so the activity exits. A press at 12500
        // would show the toast again and store the new time.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再点击一次返回退出自在舟", Toast.LENGTH_SHORT).show();
            mBackPressed = System.currentTimeMillis();
        }
    }

    private void initBottomBar() {
        // All five fragments are created here. onNewIntent, onEvent and the tab listeners
        // dereference these fields and rely on initView having run first.
        messageFragment = new MessageFragment();
        homeFragment = new HomeFragment();
        helperFragment = new LittleHelperFragment();
        boatFragment = new SelfPropelledBoatFragment();
        mFragments.add(homeFragment);
        mFragments.add(helperFragment);
        mFragments.add(boatFragment);
        mFragments.add(messageFragment);
        mFragments.add(new MineFragment());

        // Titles, normal icons and selected icons are matched by position, so the string array
        // must list the five tabs in mFragments order.
        String[] tab_text_title = getResources().getStringArray(R.array.mainTabBottomTitle);
        mNavigationBar.titleItems(tab_text_title)
                .normalIconItems(mNormalIcon)
                .selectIconItems(mActiveIcon)
                .selectTextColor(Color.parseColor("#FF5B8AEE"))                      // 选中颜色
                .normalTextColor(ContextCompat.getColor(this, R.color.color_999999))                         // 非选中颜色
                .tabTextSize(10)                               // 文字大小
                .fragmentList(mFragments)
                .addAsFragment(true)
                .mode(1)
                .fragmentManager(getSupportFragmentManager())
                .build();

        mNavigationBar.onTabClickListener(new EasyNavigationBar.OnTabClickListener() {

            @Override
            public boolean onTabClickEvent(View view, int position) {
                // position: 点击的位置
                currentTabIndex = position;
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        //添加环信监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // 回到首页时重算消息未读数（聊天页里读过的消息不再计入）
        mHandler.sendEmptyMessage(MES_CONTENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //移除环信监听
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    //设置红点数
    public void setMsgCount(int tabIndex, int count) {
        if (tabIndex == 0) {
            if (count == 1) {
                mNavigationBar.setHintPoint(tabIndex, true);
            } else {
                mNavigationBar.setHintPoint(tabIndex, false);
            }
        } else if (tabIndex == 9) {
            //设置小圆点
            mNavigationBar.clearMsgPoint(1);
            mNavigationBar.setHintPoint(1, true);
        } else if (tabIndex == 1638) {
            mNavigationBar.clearHintPoint(1);
            mNavigationBar.clearMsgPoint(1);
        } else {
            mNavigationBar.setMsgPointCount(tabIndex, count);
        }

    }

    /**
     * Message code for recomputing the unread badge, checked against message.what.
     */
    private static final int MES_CONTENT = 0X321;
    /**
     * Created during activity construction, so its callback runs on the main thread. The chat
     * listener can therefore update the navigation bar just by calling sendEmptyMessage.
     */
    private Handler mHandler = new Handler(message -> {
        if (message.what == MES_CONTENT) {
            int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
            setMsgCount(3, unreadMessageCount);
        }
        return false;

    });

    /**
     * Received, command and recalled messages refresh the message list, while read, delivered and
     * changed events are ignored.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshUIWithMessage();
            mHandler.sendEmptyMessage(MES_CONTENT);

            // Each received message gets its own notification. All of them use type 25, and
            // sendNotification uses the type as the notification ID, so a newer chat notification
            // replaces the previous one.
            for (EMMessage message : messages) {

                JpushBean pushBean = new JpushBean();
                // The title comes from the message's userName attribute, or is empty when that
                // attribute is absent.
                pushBean.setTitle(message.getStringAttribute("userName", ""));
                if (message.getType() == EMMessage.Type.TXT) {
                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                    // Text bodies pass through EaseSmileUtils and are then flattened to a plain
                    // string. Images get a fixed placeholder, and other message types leave the
                    // content unset.
                    pushBean.setContent(EaseSmileUtils.getSmiledText(mContext, body.getMessage()).toString());
                } else if (message.getType() == EMMessage.Type.IMAGE) {
                    pushBean.setContent("[图片]");
                }
                pushBean.setType(25);
                // The sender's user name is carried as userId so that sendNotification can store
                // which chat a tap should open.
                pushBean.setUserId(message.getUserName());
                sendNotification(pushBean);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            refreshUIWithMessage();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshUIWithMessage();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    private void refreshUIWithMessage() {
        // Moves the fragment refresh onto the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageFragment != null) {
                    messageFragment.refresh();
                }
            }
        });
    }

    /**
     * If any one of the five permissions is missing, all five are requested together under
     * LOCATION_CODE, so the answer arrives as one five-entry grantResults array.
     */
    public void showCheckPermissions() {
        // 6.0 以前的手机不需要申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, permissions, LOCATION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, and a full grant needs no further action.
        if (requestCode == LOCATION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED
                    && grantResults[3] == PackageManager.PERMISSION_GRANTED
                    && grantResults[4] == PackageManager.PERMISSION_GRANTED
            ) {
                // 权限已全部授予
            } else {
                // A plain denial shows nothing, and the request repeats the next time initView
                // runs; the toast appears only when some denial is permanent.
                if (hasPermanentlyDenied(permissions, grantResults)) {
                    // 判断权限请求失败，且权限再也不再提示，则主动到手机设置界面开启

                    Toast.makeText(this, "请前往设置界面打开权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Walks permissions and grantResults together up to the shorter length. It returns true at the
     * first denied entry for which the system no longer shows a rationale, which is what happens
     * after the user picks "don't ask again". Example: results {granted, denied, …} with no
     * rationale for the second entry return true at index 1.
     */
    private boolean hasPermanentlyDenied(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销这个事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds and posts one system notification from a JpushBean. The push type selects the screen
     * that opens on tap, and any type without a case gives a notification with no tap action.
     */
    public void sendNotification(JpushBean pushBean) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a channel must exist before posting. Creating the "default"
            // channel again on every call keeps the existing one.
            NotificationChannel notificationChannel = new NotificationChannel("default", "默认通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Intent intent = null;
        switch (pushBean.getType()) {
            case 0://点赞推送
                intent = new Intent(this, AgreeAndLikeActivity.class);
                break;
            case 1://系统通知消息
                intent = new Intent(this, SystemNotificationActivity.class);
                break;
            case 2://任务通知消息
                intent = new Intent(this, TaskNotificationActivity.class);
                break;
            case 3://服务通知消息
                intent = new Intent(this, ServiceNotificationActivity.class);
                break;
            case 4://评论消息界面
                intent = new Intent(this, CommentNotificationActivity.class);
                break;
            case 25://聊天消息界面
                intent = new Intent(this, ChatActivity.class);
                // The chat partner is saved when the notification is posted, not when it is
                // tapped, so the latest chat notification decides which conversation opens.
                SPUtils.put(mContext, "userId", pushBean.getUserId());
                break;
            case 5://关于我消息界面
                intent = new Intent(this, AboutMineActivity.class);
                break;
            case 6://小票通知消息界面
                intent = new Intent(this, TicketNotificationActivity.class);
                break;
            case 7://关注提醒消息界面
                intent = new Intent(this, FocusNotificationActivity.class);
                break;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");//此id与上方id保持一致
        builder.setContentTitle(pushBean.getTitle());
        builder.setContentText(pushBean.getContent());
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.logo);
        builder.setWhen(System.currentTimeMillis());
        if (intent != null) {
            // Every type shares request code 258 with flags 0. Intents for different activity
            // classes still get separate PendingIntents, while a matching one for the same class
            // is reused.
            builder.setContentIntent(PendingIntent.getActivity(this, 258, intent, 0));
        }
        Notification notification = builder.build();
        // Using the type as the notification ID keeps at most one notification per type, and a new
        // one of the same type replaces the old one.
        notificationManager.notify(pushBean.getType(), notification);

    }

}
