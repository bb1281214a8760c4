/*
 * Lists the device's contacts in a letter-sorted list with a side index bar and a search box, once
 * the contacts and phone-state permissions are granted. initViews asks only for the permissions
 * still missing; if none are missing, showContacts runs at once. Otherwise
 * onRequestPermissionsResult runs it when every requested permission is granted, or hands a denial
 * to dealwithPermiss, which can open the app's system settings page. showContacts keeps two lists:
 * mContactModels holds every loaded contact and mShowModels, given to the adapter, holds what is
 * displayed. The side bar reads mShowModels, and both search handlers rebuild it from
 * mContactModels.
 */
package com.torvatix.yuuko.main.MbTel;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseFragment;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Tel.MyContacts;
import com.torvatix.yuuko.Bean.voip.GetHdBean;
import com.torvatix.yuuko.Bean.voip.GetPakeageListBean;
import com.torvatix.yuuko.Bean.voip.RechargeBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.tel.ContactModel;
import com.torvatix.yuuko.adapter.tel.ContactsAdapter;
import com.torvatix.yuuko.module.tel.TelAddListPresenter;
import com.torvatix.yuuko.module.tel.TelAddListView;
import com.torvatix.yuuko.utils.ContactUtils;
import com.torvatix.yuuko.utils.LetterComparator;
import com.torvatix.yuuko.utils.PinnedHeaderDecoration;
import com.nanchen.wavesidebar.SearchEditText;
import com.nanchen.wavesidebar.Trans2PinYinUtil;
import com.nanchen.wavesidebar.WaveSideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MbTelTwoFragment extends BaseFragment<TelAddListView, TelAddListPresenter> implements TelAddListView {
    /**
     * Request code handed to requestPermissions by the permission step started in initViews.
     */
    private static final int PERMISS_CONTACT = 1;

    @BindView(R.id.ll)
    LinearLayout ll;
    private static final String TAG = "Contact_Test";
    @BindView(R.id.side_bar)
    WaveSideBarView sideBar;

    @BindView(R.id.list_view)
    RecyclerView listView;
    private ContactsAdapter mAdapter;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.main_search)
    SearchEditText mainSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Full sorted contact list built by showContacts; the search handlers filter from it, and
     * onDestroy clears it and sets it to null.
     */
    private List<ContactModel> mContactModels;
    /**
     * Contacts currently displayed. The search handlers clear and refill it in place rather than
     * replacing it, so the object passed to the ContactsAdapter constructor is the one whose
     * contents change.
     */
    private List<ContactModel> mShowModels;

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tel_address_list;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        String[] permissList = {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE
        };

        // Nothing is loaded until this step finishes: showContacts is reached either directly from
        // here or later from onRequestPermissionsResult.
        addPermissByPermissionList(getActivity(), permissList, PERMISS_CONTACT);
    }

    @Override
    public void initData() {

    }

    /*
    申请权限
     */
    public void addPermissByPermissionList(Activity activity, String[] permissions, int request) {
        // 检查当前系统版本是否大于或等于 Android M (6.0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 创建一个 ArrayList 用于存储未被授权的权限
            ArrayList<String> mPermissionList = new ArrayList<>();

            // 遍历每个权限
            for (int i = 0; i < permissions.length; i++) {
                // 检查当前权限是否被授权
                if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    // 如果未被授权，将其添加到未授权权限列表中
                    mPermissionList.add(permissions[i]);
                }
            }

            // 如果未授权权限列表为空
            if (mPermissionList.isEmpty()) {
                // 所有需要的权限都已被授权，可以在此执行相应操作
                showContacts();
            } else {
                // 将未被授权的权限列表转换为字符串数组
                String[] permissionsNew = mPermissionList.toArray(new String[mPermissionList.size()]);
                // 请求授权
                requestPermissions(permissionsNew, request);
            }
        }
    }

    /**
     * Needs the permissions granted and the bound views present, since it reads contacts and then
     * uses listView, sideBar, layoutCartnull and mainSearch directly.
     */
    private void showContacts() {
        mContactModels = new ArrayList<>();
        mShowModels = new ArrayList<>();
        // The sorted list is also kept in the contacts field; mContactModels gets its own list of
        // the same elements, and mShowModels starts with all of them.
        contacts = getContacts();
        mContactModels.addAll(contacts);
        mShowModels.addAll(mContactModels);
        //注册对应Item类型的状态监听器
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // Registers a creator for adapter view type 1 that returns true for every position it is
        // asked about.
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                return true;
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The empty state is chosen once, from the initial load. With no contacts, the placeholder
        // shows and the list and side bar are hidden; the search handlers never change these
        // visibilities.
        if (mShowModels.size() == 0) {
            layoutCartnull.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
        } else {
            layoutCartnull.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            sideBar.setVisibility(View.VISIBLE);
        }


        mAdapter = new ContactsAdapter(getActivity(), mShowModels);
        listView.addItemDecoration(decoration);
        listView.setAdapter(mAdapter);
        //滑动监听
        sideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                // Positions come from mShowModels, the list that backs the adapter. Because the
                // list is sorted, the first match is the top of that letter's group.
                for (int i = 0; i < mShowModels.size(); i++) {
                    // The bar's letter must equal getIndex exactly. If no shown contact has that
                    // index, the loop ends without scrolling; an offset of 0 puts the match at the
                    // top edge.
                    if (mShowModels.get(i).getIndex().equals(letter)) {
                        ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        //全局搜索结果显示
        mainSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Runs on every edit and matches the raw, untrimmed text. An emptied box matches every
            // contact, because any string contains "", so clearing the search restores the full
            // list.
            @Override
            public void afterTextChanged(Editable editable) {
                //将原有的模糊搜索结果的数据清除掉
                mShowModels.clear();
                for (ContactModel d : mContactModels) {
                    final String trans2PinYin = Trans2PinYinUtil.trans2PinYin(d.getName());

                    //模糊匹配（拼音或姓名包含输入内容）
                    Log.e(TAG, "afterTextChanged: " + trans2PinYin);
                    // Both checks are case-sensitive contains. A contact is kept if either its
                    // pinyin form or its original name contains the typed text.
                    if (trans2PinYin.contains(editable.toString()) || d.getName().contains(editable.toString())) {

                        Log.e(TAG, "afterTextChangedlll: " + d);
                        //在原始数据拷贝中获取模糊搜索结果的数据
                        mShowModels.add(d);
                    }
                }
                //刷新列表
                mAdapter.notifyDataSetChanged();
            }
        });
        // Same filter as afterTextChanged, but on trimmed text, so pressing the search label
        // ignores leading and trailing spaces that the watcher keeps.
        tvSearch.setOnClickListener(view -> {
            mShowModels.clear();
            for (ContactModel d : mContactModels) {
                final String trans2PinYin = Trans2PinYinUtil.trans2PinYin(d.getName());
                //模糊匹配（拼音或姓名包含输入内容）
                if (trans2PinYin.contains(mainSearch.getText().toString().trim()) || d.getName().contains(mainSearch.getText().toString().trim())) {
                    //在原始数据拷贝中获取模糊搜索结果的数据
                    mShowModels.add(d);
                }
            }
            //刷新列表
            mAdapter.notifyDataSetChanged();
        });

    }

    List<ContactModel> contacts;

    /**
     * Keeps only name and phone from each contact and sorts with LetterComparator. The side bar
     * depends on this order, because it scrolls to the first item with a given index.
     */
    public List<ContactModel> getContacts() {
        List<ContactModel> contacts = new ArrayList<>();
        ArrayList<MyContacts> allContacts = ContactUtils.getAllContacts(getActivity());
        Log.e(TAG, "getContacts: " + allContacts.toString());
        for (MyContacts c : allContacts) {
            contacts.add(new ContactModel(c.getName(), c.getPhone()));
        }
        Collections.sort(contacts, new LetterComparator());
        return contacts;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request delivers an empty grantResults; nothing is shown then.
        if (grantResults.length == 0) {
            return;
        }
        boolean hasAllGranted = true;
        //判断是否所有的权限都已经授予了
        for (int grantResult : grantResults) {
            // One denial makes the whole result a denial. For example, READ_CONTACTS granted with
            // READ_PHONE_STATE denied still leaves the list unbuilt.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                //只要有一个没有授权，就提示进入设置界面设置
                hasAllGranted = false;
                break;
            }
        }
        // On a full grant, the list is built and a short confirmation toast is shown; on denial,
        // only permissions[0] is passed on for the rationale check.
        if (hasAllGranted) {
            showContacts();
            Toast.makeText(getActivity(), "同意授权", Toast.LENGTH_SHORT).show();
        } else {
            //用户拒绝授权，弹出弹窗
            dealwithPermiss(getActivity(), permissions[0]);
        }
    }

    /**
     * The dialog appears only when shouldShowRequestPermissionRationale is false for permis, which
     * after a denial means the user chose not to be asked again. When it is true, the method does
     * nothing.
     */
    public void dealwithPermiss(Activity context, String permis) {
        //1、勾选了拒绝了权限，一直询问
        //2、勾选了，之后都不再提醒了，不询问，直接提示进入设置界面
        boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(context, permis);
        if (!shouldShow) {
            //就是那个权限不再提示
            new AlertDialog.Builder(getActivity())
                    .setTitle("操作提示")
                    .setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Builds a package: URI for this app so that
                            // ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own details
                            // page, where its permissions can be switched on.
                            Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getActivity(), "取消操作", Toast.LENGTH_SHORT).show();
                        }
                    }).show();
        }
    }

    @Override
    public TelAddListPresenter initPresenter() {
        return new TelAddListPresenter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mContactModels is still null if showContacts never ran, for example when permission was
        // denied.
        if (mContactModels != null) {
            this.mContactModels.clear();
            mContactModels = null;
        }
    }

    /**
     * These TelAddListView callbacks have empty bodies, so results delivered to them here are
     * dropped.
     */
    @Override
    public void getHd(GetHdBean data) {

    }

    @Override
    public void getPackagelist(List<GetPakeageListBean> data) {

    }

    @Override
    public void oldPaypwd(LazyResponse body) {

    }

    @Override
    public void recharge(RechargeBean data) {

    }

    @Override
    public void paywaySuccess(LazyResponse body) {

    }


    @Override
    public void callback(LazyResponse body) {
        // errno 0 shows a centered toast whose content is the inflated login_message_text layout;
        // any other code shows errmsg in a standard short toast.
        if (body.errno == 0) {
            View tempView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.login_message_text, null);
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(tempView);
            toast.show();
        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }
}
