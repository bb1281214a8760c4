/*
 * Shows a two-pane category browser: a list of top-level categories on the left, a three-column
 * grid of subcategories on the right, plus a banner and a search field. The hosting MainActivity
 * does the data work. onCreateView asks it for the categories through getcData. setData takes
 * those results in, marks the first entry and requests its children through getchildrenData.
 * setchildrenData then takes the children in and refreshes the banner and the grid. Tapping a grid
 * item opens ClassifySearchActivity with that item's id and the current left-side title.
 */
package com.torvatix.yuuko.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torvatix.yuuko.Bean.classify.BannerBean;
import com.torvatix.yuuko.Bean.classify.ClassifyListBean;
import com.torvatix.yuuko.Bean.classify.ClassifyRightListBean;
import com.torvatix.yuuko.Bean.classify.RightListBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.home.ClassifyListAdapter;
import com.torvatix.yuuko.adapter.home.ClassifyRightListAdapter;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.ui.home.ClassifySearchActivity;
import com.torvatix.yuuko.ui.search.SearchResultsActivity;
import com.torvatix.yuuko.utils.MyImageLoader;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends Fragment {
    private TextView tv_title;
    private RecyclerView rv_home, rv_menu;
    ClassifyListAdapter classifyListAdapter;
    ClassifyRightListAdapter classifyRightListAdapter;
    ImageView img_evaluated;
    /**
     * Id of the left category whose children were last requested; each getRightData call
     * overwrites it.
     */
    int columnid;
    MainActivity mainActivity;
    /**
     * Empty list the right-hand adapter starts with, before any children arrive.
     */
    List<RightListBean> rightListBeans = new ArrayList<>();
    LinearLayout layoutCartnull;

    private Banner banner;
    private List<String> banners = new ArrayList<>();
    /**
     * Holds each banner's link at the same index as its image in the last banner update.
     */
    private List<String> links = new ArrayList<>();

    EditText headerEtSearch;
    /**
     * Both values go unchanged to getchildrenData; a page size of 1000 asks for the children as
     * one large page.
     */
    int pageNum = 1;
    int pageSize = 1000;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_classify_layout, container, false);
        rv_menu = view.findViewById(R.id.rv_menu);
        img_evaluated = view.findViewById(R.id.img_evaluated);
        tv_title = view.findViewById(R.id.tv_titile);
        layoutCartnull = view.findViewById(R.id.layout_cartnull);
        rv_home = view.findViewById(R.id.rv_home);
        banner = view.findViewById(R.id.classify_banner);
        headerEtSearch = view.findViewById(R.id.header_et_search);
        initViews();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        // initViews has already run, so the adapters that setData and setchildrenData use exist
        // before data is requested.
        mainActivity = (MainActivity) getActivity();
        mainActivity.getcData();
        //初始化图片加载框架
        Fresco.initialize(getActivity());
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    private void initViews() {

        // Without focus, a tap fires the click listener and opens SearchResultsActivity instead of
        // bringing up the keyboard.
        headerEtSearch.setFocusable(false);
        headerEtSearch.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SearchResultsActivity.class);
            startActivity(intent);
        });
        img_evaluated.setOnClickListener(view -> {
            // Shows a short "coming soon" message.
            Toast.makeText(getActivity(), "即将开放", Toast.LENGTH_SHORT).show();
        });


        banner.setImageLoader(new MyImageLoader());
        // Delay between slides, in milliseconds.
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setOnBannerListener(position -> {
        });

        //右边
        classifyRightListAdapter = new ClassifyRightListAdapter(rightListBeans);
        // Grid with three items per row.
        rv_home.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_home.setAdapter(classifyRightListAdapter);
        classifyRightListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ClassifySearchActivity.class);
            // The numeric id is turned into a String by concatenation. The name comes from
            // tv_title, which getRightData set to the selected left category.
            intent.putExtra("classifyId", "" + classifyRightListAdapter.getData().get(position).getId());
            intent.putExtra("classifyName", tv_title.getText().toString().trim());
            startActivity(intent);

        });


        //左边
        classifyListAdapter = new ClassifyListAdapter(new ArrayList<>());
        rv_menu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_menu.setAdapter(classifyListAdapter);
        // Every check on a left item triggers a fresh request for that item's children.
        classifyListAdapter.setOnCheckItemListener((postion, item) -> {
            getRightData(postion);
        });


    }

    /**
     * Reads the name and id at that position in the left adapter, so an out-of-range position
     * throws. The title is set right after the request is made, before any children come back. For
     * example, setData calls this with 0, which requests the first category's children and shows
     * its name.
     */
    private void getRightData(int postion) {
        String title = classifyListAdapter.getData().get(postion).getName();
        columnid = (classifyListAdapter.getData().get(postion).getId());
        mainActivity.getchildrenData(pageNum, pageSize, columnid);
        tv_title.setText(title);
    }

    public void setListData(ColumnBean data) {

    }

    public void setData(List<ClassifyListBean> data) {
        // Null or empty input leaves both panes as they were.
        if (data != null && !data.isEmpty()) {
            //展示第一个数据
            data.get(0).setChoose(true);
            classifyListAdapter.setNewData(data);
            getRightData(0);
        }
    }

    public void setchildrenData(ClassifyRightListBean data) {
        if (data != null) {
            // An empty child list shows the layoutCartnull placeholder in place of the grid.
            // getColumnDataList must not be null here.
            if (data.getColumnDataList().getList().size() == 0) {
                layoutCartnull.setVisibility(View.VISIBLE);
                rv_home.setVisibility(View.GONE);
            } else {
                layoutCartnull.setVisibility(View.GONE);
                rv_home.setVisibility(View.VISIBLE);

            }
            // The banner list must not be null. For two banners the loop gives imgUrls [url0,
            // url1] and links [link0, link1], with the same indexes.
            List<BannerBean> bn = data.getBanner();
            banners.clear();
            links.clear();
            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < bn.size(); i++) {
                imgUrls.add(bn.get(i).getUrl());
                links.add(bn.get(i).getLink());
            }
            banner.update(imgUrls);
            // The grid data is replaced even when the list is empty, so old children do not stay
            // behind under the placeholder.
            classifyRightListAdapter.setNewData(data.getColumnDataList().getList());
        }
    }
}
