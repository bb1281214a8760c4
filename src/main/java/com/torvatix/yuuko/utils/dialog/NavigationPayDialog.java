/*
 * A bottom sheet that lists SuperBean titles and, when one is tapped, opens a matching map app's
 * driving route to a fixed destination. The constructor stores the destination, and onCreate binds
 * the list and its item click, which reports the title, calls navigate and dismisses; tv_cannel
 * only closes the sheet. navigate turns each recognised title into a URI scheme and a package, and
 * shows a toast when no app handles the intent.
 */
package com.torvatix.yuuko.utils.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.supermarket.SuperBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * 超市  导航方式dialog：列出地图应用（高德地图、百度地图、腾讯地图），点一项即用该应用规划到店铺的驾车路线。
 */
public class NavigationPayDialog extends Dialog implements View.OnClickListener {

    Context context;
    View view;
    OnViewClickListener listener;
    RecyclerView rvReasons;
    TextView tvCannel;
    TextView tvTitle;
    MapAdapter mapAdapter;
    List<SuperBean> mapBeans;
    /**
     * Destination in the GCJ-02 coordinates the store detail gives, and its address as the name.
     */
    double lat, lon;
    String address;

    public NavigationPayDialog(Context context, List<SuperBean> mapBeans, double lat, double lon, String address) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.mapBeans = mapBeans;
        this.lat = lat;
        this.lon = lon;
        // A null address becomes empty, so the encoding calls in navigate never receive null.
        this.address = address == null ? "" : address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_refund_reasons, null);
        rvReasons = (RecyclerView) view.findViewById(R.id.rv_reasons);
        tvCannel = (TextView) view.findViewById(R.id.tv_cannel);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("选择地图");
        tvCannel.setText("取消");
        tvCannel.setOnClickListener(this);
        setCanceledOnTouchOutside(true);  //点击外部可取消
        setContentView(view);

        mapAdapter = new MapAdapter(mapBeans);
        rvReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReasons.setAdapter(mapAdapter);
        // The listener hears the title before navigate runs and before dismiss, even for titles
        // that navigate does not recognise.
        mapAdapter.setOnItemClickListener((adapter, v, position) -> {
            String title = mapAdapter.getData().get(position).getTitle();
            if (listener != null) {
                listener.onAttViewClick(title);
            }
            navigate(title);
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Unlike the other pickers, the height wraps the short list instead of using a fixed pixel
        // size.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cannel) {
            dismiss();
        }
    }

    /**
     * Opens the chosen map app's route planner through its URI scheme. When the app is not
     * installed a toast says so.
     */
    private void navigate(String title) {
        // The address is encoded once for the two schemes that take the name as a bare query
        // value.
        String name = Uri.encode(address);
        String uri;
        String packageName;
        if ("高德地图".equals(title)) {
            packageName = "com.autonavi.minimap";
            // Coordinates are appended with Double.toString; for example, 31.23 and 121.47 give
            // dlat=31.23&dlon=121.47.
            uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                    + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + name + "&dev=0&t=0";
        } else if ("百度地图".equals(title)) {
            packageName = "com.baidu.BaiduMap";
            // Here the whole destination, including the latlng pair, the bar and the raw address,
            // is encoded as one value, and coord_type tells the app the point is GCJ-02.
            uri = "baidumap://map/direction?destination=" + Uri.encode("latlng:" + lat + "," + lon + "|name:" + address)
                    + "&coord_type=gcj02&mode=driving&src=" + Uri.encode(context.getPackageName());
        } else if ("腾讯地图".equals(title)) {
            packageName = "com.tencent.map";
            uri = "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + lat + "," + lon
                    + "&referer=" + Uri.encode(context.getPackageName());
        } else {
            // Unknown titles do nothing, so a new list entry needs its own branch here.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Restricting the intent to one package makes a missing app surface as
        // ActivityNotFoundException instead of letting another handler open the link.
        intent.setPackage(packageName);
        // This flag is needed when the context is not an Activity, because starting an activity
        // from such a context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "您尚未安装" + title, Toast.LENGTH_SHORT).show();
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onAttViewClick(String mapName);
    }

    class MapAdapter extends BaseQuickAdapter<SuperBean, BaseViewHolder> {

        public MapAdapter(@Nullable List<SuperBean> data) {
            super(R.layout.item_superinfo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuperBean item) {
            // Rows show only the title, and the click handler reads the same title back by
            // position.
            helper.setText(R.id.tv_superinfo, item.getTitle());
        }
    }
}
