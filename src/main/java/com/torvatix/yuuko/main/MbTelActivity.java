/*
 * Hosts a four-tab screen where each tab shows one lazily created fragment inside content_mbtel. A
 * tap goes through onClick to setTabSelection, which resets every tab's icon and colour, hides all
 * existing fragments, and then adds or shows the chosen one in a single transaction. The starting
 * tab comes from the MbTel_POSITION intent extra, and onCreate picks up fragments that survived a
 * recreation so they are reused rather than added again. initViews also asks for contacts and
 * phone-state permissions, and initData sends the stored token and account to the presenter, whose
 * result comes back through callback as a toast.
 */
package com.torvatix.yuuko.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.voip.GetBalanceBean;
import com.torvatix.yuuko.Bean.voip.TokenBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.main.MbTel.MbTelFourFragment;
import com.torvatix.yuuko.main.MbTel.MbTelOneFragment;
import com.torvatix.yuuko.main.MbTel.MbTelThreeFragment;
import com.torvatix.yuuko.main.MbTel.MbTelTwoFragment;
import com.torvatix.yuuko.module.tel.MbTelOnePresenter;
import com.torvatix.yuuko.module.tel.MbTelOneView;
import com.torvatix.yuuko.ui.tel.MbTelFirstActivity;

import java.util.ArrayList;

/**
 * Serves both as the presenter's view and as the one click listener shared by the four tab
 * layouts.
 */
public class MbTelActivity extends BaseActivity<MbTelOneView, MbTelOnePresenter> implements MbTelOneView, View.OnClickListener {

    @BindView(R.id.content_mbtel)
    FrameLayout contentMbtel;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.layout_one)
    LinearLayout layoutOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.layout_three)
    LinearLayout layoutThree;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.layout_four)
    LinearLayout layoutFour;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    /**
     * Assigned in initViews, and every setTabSelection call needs it to be non-null.
     */
    private FragmentManager fragmentManager;
    /**
     * Each fragment stays null until its tab is first selected or until onCreate recovers it after
     * recreation, and setTabSelection and hideFragment read null as "not added yet".
     */
    private MbTelOneFragment oneFragment;
    private MbTelTwoFragment twoFragment;
    private MbTelThreeFragment threeFragment;
    private MbTelFourFragment fourFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mbtel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // After a recreation the FragmentManager has already restored the fragments added earlier;
        // without picking them back up here the fields would be null, and setTabSelection would
        // add a second copy over the restored one.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MbTelOneFragment) {
                    oneFragment = (MbTelOneFragment) fragment;
                } else if (fragment instanceof MbTelTwoFragment) {
                    twoFragment = (MbTelTwoFragment) fragment;
                } else if (fragment instanceof MbTelThreeFragment) {
                    threeFragment = (MbTelThreeFragment) fragment;
                } else if (fragment instanceof MbTelFourFragment) {
                    fourFragment = (MbTelFourFragment) fragment;
                }
            }
        }
        // Defaults to 0, the dial tab; a value outside 0 to 3 matches no case in setTabSelection,
        // so every tab is reset and every fragment is hidden, which leaves the content area empty.
        int postion = getIntent().getIntExtra("MbTel_POSITION", 0);
        // The bound views and fragmentManager must already be set at this point, or
        // setTabSelection fails on a null reference.
        setTabSelection(postion);
    }

    @Override
    public void initVariable() {
        // Pans the window so the focused field stays visible when the keyboard opens, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public MbTelOnePresenter initPresenter() {
        return new MbTelOnePresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        //设置点击事件
        layoutOne.setOnClickListener(this);
        layoutTwo.setOnClickListener(this);
        layoutThree.setOnClickListener(this);
        layoutFour.setOnClickListener(this);
        // The back icon only closes this screen.
        imgBack.setOnClickListener(v -> finish());
        ivInfo.setOnClickListener(v -> {
            Intent intent = new Intent(MbTelActivity.this, MbTelFirstActivity.class);
            intent.putExtra("MbTel", 0);
            startActivity(intent);
        });

        // Only these two permissions are asked for, and any that is already granted is dropped
        // from the request in addPermissByPermissionList.
        String[] permissList = new String[]{
                "android.permission.READ_CONTACTS",
                "android.permission.READ_PHONE_STATE"
        };
        // The request code is PERMISS_CONTACT, although the result handler does not compare
        // against it.
        addPermissByPermissionList(this, permissList, PERMISS_CONTACT);
    }

    /**
     * 按权限列表申请权限
     *
     * @param activity    Activity实例
     * @param permissions 权限数组
     * @param request     请求码
     */
    public void addPermissByPermissionList(Activity activity, String[] permissions, int request) {
        // Before API 23 permissions are granted at install time, so on older devices this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> mPermissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; ++i) {
                if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            // When everything is already granted no request is made, so onRequestPermissionsResult
            // is not called; for example, if READ_CONTACTS is granted and READ_PHONE_STATE is not,
            // only READ_PHONE_STATE is requested.
            if (!mPermissionList.isEmpty()) {
                String[] permissionsNew = mPermissionList.toArray(new String[mPermissionList.size()]);
                ActivityCompat.requestPermissions(activity, permissionsNew, request);
            }
        }
    }

    //申请到权限后页面的动作
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked, so any permission result that reaches this activity
        // goes through the same handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasAllGranted = true;
        String deniedPermission = null;
        // The loop stops at the first denial, and the granted toast appears only when none is
        // denied; an empty grantResults array leaves hasAllGranted true.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                hasAllGranted = false;
                deniedPermission = permissions[i];
                break;
            }
        }
        if (hasAllGranted) { //同意所有权限
            Toast.makeText(MbTelActivity.this, "同意授权", Toast.LENGTH_SHORT).show();

        } else {
            // The rationale check looks at the first denied permission of the request.
            dealwithPermiss(MbTelActivity.this, deniedPermission);
        }
    }

    /**
     * 未获取到权限后的提示
     *
     * @param context    上下文环境
     * @param permission 请求权限
     */
    public void dealwithPermiss(final Activity context, String permission) {
        // When the rationale check returns true, meaning the permission was denied without "don't
        // ask again", no dialog is shown and the permission can be requested again later.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
            //false表示权限被拒绝且勾选了“不再提醒”
            new AlertDialog.Builder(MbTelActivity.this)
                    .setTitle("操作提示")
                    .setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回")
                    .setPositiveButton("去授权", (dialog, which) -> {
                        //启动系统设置权限界面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package: URI built from this app's package name makes the settings
                        // screen open this app's details page, where the user can switch the
                        // permissions on.
                        Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        context.startActivity(intent);
                    })
                    .setNegativeButton("取消", (dialog, which) -> Toast.makeText(MbTelActivity.this, "取消操作", Toast.LENGTH_SHORT).show()).show();
        }
    }

    @Override
    public void initData() {
        // The account comes from the default shared preferences and is empty if it was never
        // saved, while the token is read through SPUtils; the presenter gets both.
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        String account = preference.getString("account", "");
        presenter.getToken(SPUtils.getInstance().getString("token"), account);
    }

    @Override
    public void getSuccess(TokenBean data) {

    }
    @Override
    public void getBalance(GetBalanceBean data) {

    }
    @Override
    public void callback(LazyResponse body) {
      // An errno of 0 counts as success and shows a centred toast built from the
      // login_message_text layout; any other code shows the server's errmsg as a short toast.
      if (body.errno == 0){
          View tempView = LayoutInflater.from(MbTelActivity.this).inflate(R.layout.login_message_text, null);
          Toast mToast = new Toast(this);
          mToast.setGravity(Gravity.CENTER, 0, 0);
          mToast.setView(tempView);
          mToast.show();
      }else {
          Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
      }
    }

    @Override
    public void onClick(View v) {
        // Only the four tab layouts are registered with this listener, and their ids map to tab
        // indexes 0 to 3; any other id is ignored.
        switch (v.getId()) {
            case R.id.layout_one: //拨号
                setTabSelection(0);
                break;

            case R.id.layout_two: //通讯录
                setTabSelection(1);
                break;

            case R.id.layout_three: //通话记录
                setTabSelection(2);
                break;

            case R.id.layout_four: //个人中心
                setTabSelection(3);
                break;
        }
    }

    /**
     * Order matters: icons are reset, every existing fragment is hidden, and then the chosen
     * fragment is added or shown, all in one transaction. Example: starting on tab 0 adds
     * oneFragment; tapping layout_three hides oneFragment and adds a new threeFragment; tapping
     * layout_one again hides threeFragment and shows the existing oneFragment without building it
     * again.
     */
    private void setTabSelection(int index) {
        // 清除掉上次的选中状态
        clearSelection();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragment(transaction);
        switch (index) {
            case 0: //拨号
                // Only tab 3 makes the info icon visible and some tabs set the title to plain
                // spaces, so every case sets both the title and the icon to undo whatever the
                // previous tab left.
                toolbarTitle.setText("           ");
                ivInfo.setVisibility(View.INVISIBLE);
                imgOne.setImageResource(R.mipmap.call_selected_icon);
                tvOne.setTextColor(Color.parseColor("#F96024"));
                if (oneFragment == null) {
                    // 如果oneFragment为空，则创建一个并添加到界面上
                    oneFragment = new MbTelOneFragment();
                    transaction.add(R.id.content_mbtel, oneFragment);
                } else {
                    // 如果oneFragment不为空，则直接将它显示出来
                    transaction.show(oneFragment);
                }
                break;
            case 1: //通讯录
                toolbarTitle.setText("  通讯录  ");
                ivInfo.setVisibility(View.INVISIBLE);
                imgTwo.setImageResource(R.mipmap.communication_selectedl_icon);
                tvTwo.setTextColor(Color.parseColor("#F96024"));
                if (twoFragment == null) {
                    // 如果twoFragment为空，则创建一个并添加到界面上
                    twoFragment = new MbTelTwoFragment();
                    transaction.add(R.id.content_mbtel, twoFragment);
                } else {
                    // 如果twoFragment不为空，则直接将它显示出来
                    transaction.show(twoFragment);
                }
                break;
            case 2: //通话记录
                toolbarTitle.setText("通话记录");
                ivInfo.setVisibility(View.INVISIBLE);
                imgThree.setImageResource(R.mipmap.record_selected_icon);
                tvThree.setTextColor(Color.parseColor("#ff4900"));
                if (threeFragment == null) {
                    // 如果threeFragment为空，则创建一个并添加到界面上
                    threeFragment = new MbTelThreeFragment();
                    transaction.add(R.id.content_mbtel, threeFragment);
                } else {
                    // 如果threeFragment不为空，则直接将它显示出来
                    transaction.show(threeFragment);
                }
                break;
            case 3: //个人中心
                toolbarTitle.setText("           ");
                ivInfo.setVisibility(View.VISIBLE);
                imgFour.setImageResource(R.mipmap.my_selected_icon);
                tvFour.setTextColor(Color.parseColor("#F96024"));
                if (fourFragment == null) {
                    // 如果fourFragment为空，则创建一个并添加到界面上
                    fourFragment = new MbTelFourFragment();
                    transaction.add(R.id.content_mbtel, fourFragment);
                } else {
                    // 如果fourFragment不为空，则直接将它显示出来
                    transaction.show(fourFragment);
                }
                break;
        }
        // A single commit applies the hides and the add or show together; it is scheduled on the
        // main thread rather than run at once.
        transaction.commit();
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Every tab goes back to its normal icon and a grey #666666 label, so after
        // setTabSelection only the chosen tab is highlighted.
        imgOne.setImageResource(R.mipmap.call_normal_icon);
        tvOne.setTextColor(Color.parseColor("#666666"));
        imgTwo.setImageResource(R.mipmap.communication_normal_icon);
        tvTwo.setTextColor(Color.parseColor("#666666"));
        imgThree.setImageResource(R.mipmap.record_normal_icon);
        tvThree.setTextColor(Color.parseColor("#666666"));
        imgFour.setImageResource(R.mipmap.my_normal_icon);
        tvFour.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks are needed because fragments are created lazily, and a tab that was
        // never opened has nothing to hide.
        if (oneFragment != null) {
            transaction.hide(oneFragment);
        }
        if (twoFragment != null) {
            transaction.hide(twoFragment);
        }
        if (threeFragment != null) {
            transaction.hide(threeFragment);
        }
        if (fourFragment != null) {
            transaction.hide(fourFragment);
        }
    }

    /**
     * Request code sent with the permission request from initViews.
     */
    private static final int PERMISS_CONTACT = 1;


}
