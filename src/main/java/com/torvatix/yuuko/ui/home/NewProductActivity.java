/*
 * Lists the products of one column in pages, taking the column id and title from the launching
 * intent. initData checks the id, loads page 1 through the presenter and wires pull-to-refresh and
 * load-more to the shared pageNum. getListSuccess uses pageNum to decide between replacing and
 * appending rows, and stops the matching indicator. Tapping a row opens DetailsActivity with the
 * product and column ids. The back button closes the screen with result code 100.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.home.NewProductAdapter;
import com.torvatix.yuuko.module.home.NewProductPresenter;
import com.torvatix.yuuko.module.home.NewProductView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NewProductActivity extends BaseActivity<NewProductView, NewProductPresenter> implements NewProductView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rv_new_product)
    RecyclerView rvNewProduct;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Never assigned in this class, so the adapter is constructed with whatever value it holds.
     */
    private List<ColumnListBean> columnListBeans;
    /**
     * Shared by the refresh listener and getListSuccess: a value of 1 means the response replaces
     * the list, and anything higher means it is appended.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    NewProductAdapter  newProductAdapter;
    private String titleName;

/**
 * Puts no extras on the intent, so a screen opened this way finds no columnId and finishes in
 * initData.
 */
public static void start(Context context) {
    Intent starter = new Intent(context, NewProductActivity.class);
    context.startActivity(starter);
}


    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_new_product;
    }

    @Override
    public void initVariable() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reads the title extra again only to log it; nothing on screen changes.
        String  classifyName = getIntent().getStringExtra("classifyName");
        Log.e("iiiiiiiii", "onResume: "+classifyName);
    }
    @Override
    public void onPause() {
        super.onPause();
        String  classifyName = getIntent().getStringExtra("classifyName");
        Log.e("iiiiiiiii", "onPause: "+classifyName);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The column id arrives as a string and must be a decimal integer, because parseInt below
        // throws on anything else.
        String  columnid = intent.getStringExtra("columnId");
         titleName = intent.getStringExtra("classifyName");
        // Without a column id nothing can be requested, so the screen closes before any listener
        // is set.
        if (columnid == null) {
            finish();
            return;
        }
        int  i = Integer.parseInt(columnid);
        presenter.newProductList(SPUtils.getInstance().getString("token"), pageNum, pageSize,i);


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request, so getListSuccess sees a value
                // above 1 and appends; for example, a second load-more asks for rows 41 to 60 with
                // a pageSize of 20.
                pageNum++;
                presenter.newProductList(SPUtils.getInstance().getString("token"), pageNum, pageSize, i);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next response replace the rows rather than append to
                // them.
                pageNum = 1;
                presenter.newProductList(SPUtils.getInstance().getString("token"), pageNum, pageSize, i);
            }
        });
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Uses titleName, which initData reads from the intent, so the title depends on initData
        // having run first.
        toolbarTitle.setText(titleName);
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            //设置返回数据
            setResult(100, intent);

            //关闭页面
            finish();
        });
        newProductAdapter = new NewProductAdapter(columnListBeans);
        rvNewProduct.setLayoutManager(new LinearLayoutManager(mInstance));
        rvNewProduct.setAdapter(newProductAdapter);
//点击跳转到详情
        newProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id and column id are taken from the adapter's current rows, so the position
            // refers to what is on screen now.
            String id = String.valueOf(newProductAdapter.getData().get(position).getId());
            String columnid = String.valueOf(newProductAdapter.getData().get(position).getColumnId());
            if (!id.isEmpty()) {
                Intent irv = new Intent(NewProductActivity.this, DetailsActivity.class);
                irv.putExtra("Details_goodsid", id);
                irv.putExtra("Details_columnId", columnid);
                // The activity id and area level are sent empty because a plain column product has
                // neither.
                irv.putExtra("Details_activityId","");
                irv.putExtra("Area_level","");
                startActivity(irv);
            }
        });


    }

    @Override
    public NewProductPresenter initPresenter() {
        return new NewProductPresenter();
    }

    @Override
    public void getListSuccess(ColumnBean data) {

        // The response's show type goes to the adapter before the rows are swapped in.
        newProductAdapter.setDatas(data.getShowType());

        // For example, after a refresh pageNum is 1, so the list is replaced and the refresh
        // spinner stops; after two load-mores it is 3, so rows are appended and the load-more
        // footer stops.
        if (pageNum == 1) {

            newProductAdapter.replaceData(data.getColumnDataList().getList());
            smartRefreshLayout.finishRefresh();
        } else {
            newProductAdapter.setApendData(data.getColumnDataList().getList());
            smartRefreshLayout.finishLoadMore();

        }



    }
}
