/*
 * Shows the signed-in user's delivery addresses as a paged list with pull-to-refresh and
 * load-more, all fetched through the presenter with the token stored under "token" in SPUtils. The
 * shared pageNum field decides how each list result is applied: page 1 replaces the adapter's data
 * and toggles the empty state, and later pages are appended. Adding, editing or deleting an
 * address ends by reloading page 1. Depending on the MineInfo extra, tapping a row either opens
 * the editor or returns that address to the caller.
 */
package com.torvatix.yuuko.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Address.AddressListBean;
import com.torvatix.yuuko.Bean.Address.ListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.RvAddressAdapter;
import com.torvatix.yuuko.module.address.AddressListPresenter;
import com.torvatix.yuuko.module.address.AddressListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity<AddressListView, AddressListPresenter> implements AddressListView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_addnew)
    TextView tvAddnew;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;

    private RvAddressAdapter rvAddressAdapter;
    private List<ListBean> listBeans = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and every reload resets it to 1, so getListSuccess can
     * tell a fresh list from an appended page.
     */
    int pageNum = 1;
    /**
     * Rows per request. After a reset and two load-more pulls, pageNum is 3, so the third page of
     * 20 is requested.
     */
    int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // Loads the first page as soon as data setup runs. Both add buttons open the editor with
        // request code 100, and onActivityResult handles the reply.
        presenter.addressList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        tvAddnew.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddressInfoActivity.class);
            startActivityForResult(intent, 100);
        });
        tvAddAddress.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddressInfoActivity.class);
            startActivityForResult(intent, 100);
        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("我的收货地址");
        imgBack.setOnClickListener(v -> finish());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is raised before the response arrives, so getListSuccess sees a value
                // above 1 and appends the rows instead of replacing them.
                pageNum++;
                presenter.addressList(SPUtils.getInstance().getString("token"), pageNum, pageSize);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.addressList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
            }
        });
        rvAddressAdapter = new RvAddressAdapter(AddressListActivity.this, listBeans);
        rvAddress.setLayoutManager(new LinearLayoutManager(mInstance));
        rvAddress.setAdapter(rvAddressAdapter);
        // Any child-view click in a row deletes the address at that position by its id, without
        // checking which child was clicked. The list is then reloaded in deleteListSuccess.
        rvAddress.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.deleteAddressList(SPUtils.getInstance().getString("token"), String.valueOf(rvAddressAdapter.getData().get(position).getId()));

            }
        });
        // Only whether the MineInfo extra is present matters, not its value. Present means a tap
        // opens the address for editing; absent means a tap returns the address to the caller.
        String mineInfo = getIntent().getStringExtra("MineInfo");

        rvAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mineInfo !=null){
                Intent intent = new Intent(this, AddressInfoActivity.class);
                intent.putExtra("ADDRESS_INFO",listBeans.get(position));
                startActivityForResult(intent, 100);
            }else {
                Intent intent = new Intent();
                // The picked address goes back under the key ADRESS_INFO with result code 100, and
                // the screen then closes.
                intent.putExtra("ADRESS_INFO", (Serializable) rvAddressAdapter.getData().get(position));
                setResult(100, intent);
                finish();
            }
        });
    }

    @Override
    public AddressListPresenter initPresenter() {
        return new AddressListPresenter();
    }

    /**
     * Null data is ignored. On page 1 the list is replaced and the refresh indicator stops; if
     * that page is empty, the list, refresh layout and add-new button are hidden and the empty
     * placeholder is shown. Any later page is appended and the load-more indicator stops.
     */
    @Override
    public void getListSuccess(AddressListBean data) {
        if (data != null) {
            if (pageNum == 1) {
                rvAddressAdapter.replaceData(data.getList());
                refreshLayout.finishRefresh();
                if (data.getList().size() == 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    rvAddress.setVisibility(View.GONE);
                    tvAddnew.setVisibility(View.GONE);
                } else {
                    layoutCartnull.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    rvAddress.setVisibility(View.VISIBLE);
                    tvAddnew.setVisibility(View.VISIBLE);
                }
            } else {
                rvAddressAdapter.setApendData(data.getList());
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void newaddSuccess(Integer data) {

    }

    @Override
    public void updateaddSuccess(Integer data) {
        if (data != null) {
            // A non-null result resets paging and reloads from page 1.
            pageNum = 1;
            presenter.addressList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with a non-null Intent triggers a reload, so the editor must return
        // both for the list to refresh.
        if (resultCode == 100 && data != null) {
            pageNum = 1;
            presenter.addressList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        }
    }

    @Override
    public void deleteListSuccess(LazyResponse body) {
        // errno 0 means the delete succeeded: the server message is shown and page 1 is reloaded.
        // Otherwise only the message is shown.
        if (body.errno == 0) {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            pageNum = 1;
            presenter.addressList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so a caller waiting for a picked address receives a
        // cancelled result with no data.
        finish();
    }
}
