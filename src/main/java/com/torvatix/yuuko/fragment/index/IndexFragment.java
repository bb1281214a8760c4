package com.torvatix.yuuko.fragment.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.torvatix.yuuko.Bean.details.CollectTrueBean;
import com.torvatix.yuuko.Bean.home.AdListBean;
import com.torvatix.yuuko.Bean.home.HomeBean;
import com.torvatix.yuuko.Bean.home.HotGoodsListBean;
import com.torvatix.yuuko.Bean.home.ListBean;
import com.torvatix.yuuko.Bean.home.MoreGoodsColumnListBean;
import com.torvatix.yuuko.Bean.home.NoticeBean;
import com.torvatix.yuuko.Bean.home.RecommendColumnListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.MyRecyclerCardviewAdapter;
import com.torvatix.yuuko.adapter.RvClassifyAdapter;
import com.torvatix.yuuko.adapter.RvRecommended2Adapter;
import com.torvatix.yuuko.adapter.RvRecommended3Adapter;
import com.torvatix.yuuko.adapter.RvRecommended4Adapter;
import com.torvatix.yuuko.adapter.RvRecommendedAdapter;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.supermarket.activity.SuperMainActivity;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.home.AmuseActivity;
import com.torvatix.yuuko.ui.home.AnnounceActivity;
import com.torvatix.yuuko.ui.home.AreaActivity;
import com.torvatix.yuuko.ui.home.AreaClassifyActivity;
import com.torvatix.yuuko.ui.home.ClassUrlActivity;
import com.torvatix.yuuko.ui.home.ClassifyActivity;
import com.torvatix.yuuko.ui.home.ClassifyInfoActivity;
import com.torvatix.yuuko.ui.home.CultivateDisCountActivity;
import com.torvatix.yuuko.ui.home.FullReductionActivity;
import com.torvatix.yuuko.ui.home.LimitActivity;
import com.torvatix.yuuko.ui.home.MemberDisCountActivity;
import com.torvatix.yuuko.ui.home.NewProductActivity;
import com.torvatix.yuuko.ui.home.ParityActivity;
import com.torvatix.yuuko.ui.home.PopWindowActivity;
import com.torvatix.yuuko.ui.home.PopWindowShareActivity;
import com.torvatix.yuuko.ui.home.StoryActivity;
import com.torvatix.yuuko.ui.invite.InviteActivity;
import com.torvatix.yuuko.ui.mine.MineInfoActivity;
import com.torvatix.yuuko.ui.mine.PaypwdActivity;
import com.torvatix.yuuko.ui.mine.RealNameActivity;
import com.torvatix.yuuko.ui.mine.WalletMineActivity;
import com.torvatix.yuuko.ui.search.SearchResultsActivity;
import com.torvatix.yuuko.utils.MarqueeText;
import com.torvatix.yuuko.utils.MyImageLoader;
import com.torvatix.yuuko.utils.ObservableScrollView;
import com.torvatix.yuuko.utils.camera.CircleImageView;
import com.torvatix.yuuko.utils.dialog.TestDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Assumes it is hosted by MainActivity, because it casts getActivity() to that type and sends
 * every data request through it. Its public methods setData, setFalse and setCollectData are the
 * only ways results reach the screen, and they expect onCreateView, and with it initData, to have
 * finished.
 */
public class IndexFragment extends Fragment {

    /**
     * Two-column grid of hot goods, filled page by page through the adapters field.
     */
    private RecyclerView recyclerView;
    /**
     * Three-column grid of goods categories, filled from HomeBean.getMoreGoodsColumnList.
     */
    private RecyclerView rvClassify;
    /**
     * The four rvRecommended lists show the same column list through four different adapters and
     * layouts, so each one picks its own kind of entry from shared data.
     */
    private RecyclerView rvRecommended;
    private RecyclerView rvRecommended2;
    private RecyclerView rvRecommended3;
    private RecyclerView rvRecommended4;
    /**
     * Pull-to-refresh and load-more container; its finishRefresh and finishLoadMore calls end the
     * spinner that the matching request started.
     */
    private SmartRefreshLayout refreshLayout;
    private RvClassifyAdapter rvClassifyAdapter;
    private RvRecommendedAdapter rvRecommendedAdapter;
    private RvRecommended2Adapter rvRecommended2Adapter;
    private RvRecommended3Adapter rvRecommended3Adapter;
    private RvRecommended4Adapter rvRecommended4Adapter;
    /**
     * Carousel whose click position indexes the parallel lists filled in setData.
     */
    private Banner banner;
    /**
     * Starts empty and is handed to all four recommendation adapters; setData assigns this field
     * the list from each response and hands it to the same four adapters.
     */
    private List<RecommendColumnListBean> recommendColumnListBeans=new ArrayList<>();
    /**
     * Starting backing list of the goods grid adapter; later pages arrive through replaceData and
     * setApendData in setData.
     */
    private List<ListBean> HotGoodsListBeans=new ArrayList<>();
    /**
     * Starting backing list of the category adapter; response data reaches it only through
     * setNewData in setData.
     */
    private List<MoreGoodsColumnListBean> MoreGoodsColumnListBeans=new ArrayList<>();
    /**
     * Notice line that shows the notice content or a placeholder; clicks read announceUrl and
     * announceContent.
     */
    private MarqueeText tvAnnounce;
    /**
     * Search field used only as a button: it is made non-focusable and opens the search screen
     * when tapped.
     */
    private EditText headerEtSearch;
    /**
     * 1-based page of the goods grid that was last requested. Refresh sets it to 1, load-more adds
     * 1 before asking, and setFalse takes 1 back when a later page fails, so it stays equal to the
     * last page that loaded or is loading.
     */
    private int pageNum=1;
    /**
     * Page size sent with every getData call and with the category request; never changed here.
     */
    private int pageSize=20;
    private CircleImageView circleImageView;
    /**
     * Goods grid adapter; setData swaps in page 1 or appends later pages to it.
     */
    private MyRecyclerCardviewAdapter adapters;
    /**
     * Host activity kept from onCreateView; every request goes through it, so it must be set
     * before any refresh, load-more or category click.
     */
    private MainActivity mainActivity;
    /**
     * Image loader given to the banner before banner.start().
     */
    private MyImageLoader mMyImageLoader;
    /**
     * Real-name flag from the preferences; the wallet entry only opens the wallet screen once it
     * is true and pwd is non-empty.
     */
    boolean realNameAuthentication;
    /**
     * Reassigned to the same UserPwd_mmh file each time preferences are read.
     */
    SharedPreferences preferences;
    /**
     * Avatar URL from key user_img; an empty value shows the bundled default head image.
     */
    String userImg;
    /**
     * Value of pwd_mmh read on create, on show and after a result; the wallet click reads it at
     * tap time, and an empty value sends the user to set a payment password first.
     */
    String pwd;
    /**
     * Also read from pwd_mmh, but in onStart and initData; the installment click reads this field,
     * so it sees whatever onStart last loaded.
     */
    private String password;

    //布局
    private ObservableScrollView ObservableScrollView;
    /**
     * Entry that opens a fixed guide page in PopWindowActivity.
     */
    private RelativeLayout layoutTravel;
    /**
     * The reimbursement, doctor, grant, cashier and QR-code entries all share the toast listener
     * and open nothing.
     */
    private LinearLayout layoutReimbursement;
    /**
     * Entry that opens StoryActivity.
     */
    private LinearLayout layoutGoods;
    /**
     * Entry guarded by the payment-password and real-name checks before it reaches
     * WalletMineActivity.
     */
    private LinearLayout layoutWallet;
    /**
     * Entry that opens SuperMainActivity without any checks.
     */
    private LinearLayout layoutSuperMarket;
    private LinearLayout layoutCashier;
    /**
     * Entry that opens AmuseActivity when password is non-empty and the login screen otherwise.
     */
    private LinearLayout layoutInstallment;
    private LinearLayout layoutDoctor;
    private LinearLayout layoutGrant;
    /**
     * Entry that opens ClassUrlActivity.
     */
    private LinearLayout layoutClass;
    private LinearLayout llQrcode;
    /**
     * Title bar whose background alpha follows the scroll position, from 0 at the top to 255 once
     * the banner has scrolled under it.
     */
    private RelativeLayout rl_title;

    /**
     * The banner lists below are parallel: setData refills them in the same order as the image
     * list given to banner.update, and the banner click handler reads each one at the clicked
     * position, so all of them must stay the same length and order as the images shown.
     */
    private List<String> bannerUrls=new ArrayList<>();
    private List<Integer> columnId =new ArrayList<>();
    private List<Integer> showType =new ArrayList<>();
    private List<Integer> goodsId=new ArrayList<>();
    private List<Integer> levels = new ArrayList<>() ;
    private List<String> names =new ArrayList<>();
    private List<String> links =new ArrayList<>();
    private List<String> types =new ArrayList<>();
    private List<String> titles =new ArrayList<>();
    /**
     * Text forms of each recommended column's id and showType, cleared and rebuilt on every
     * setData call.
     */
    private List<String> columnids=new ArrayList<>();
    private List<String> showtypes=new ArrayList<>();

    /**
     * Red-packet dialog created by setData; kept so onDestroy can dismiss it.
     */
    private TestDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //加载布局文件
        View view = inflater.inflate(R.layout.index_layout, container, false);
        // Each findViewById result is cast to the widget type the rest of the class expects; a
        // layout that uses another type at any of these ids fails here with ClassCastException.
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        rvClassify = (RecyclerView)view.findViewById(R.id.rv_classify);
        rvRecommended = (RecyclerView)view.findViewById(R.id.rv_recommended);
        rvRecommended2 = (RecyclerView)view.findViewById(R.id.rv_recommended2);
        rvRecommended3 = (RecyclerView)view.findViewById(R.id.rv_recommended3);
        rvRecommended4 = (RecyclerView)view.findViewById(R.id.rv_recommended4);
        refreshLayout =(SmartRefreshLayout)view.findViewById(R.id.smartRefreshLayout);
        banner = (Banner)view.findViewById(R.id.three_banner);
        tvAnnounce =(MarqueeText) view.findViewById(R.id.tv_announce);
        headerEtSearch = (EditText)view.findViewById(R.id.header_et_search);
        circleImageView = (CircleImageView)view.findViewById(R.id.cimg_mine);
        ObservableScrollView = (ObservableScrollView)view.findViewById(R.id.ObservableScrollView);
        layoutReimbursement = (LinearLayout)view.findViewById(R.id.layout_reimbursement);
        layoutGoods = (LinearLayout)view.findViewById(R.id.layout_goods);
        layoutWallet = (LinearLayout)view.findViewById(R.id.layout_wallet);
        layoutSuperMarket = (LinearLayout)view.findViewById(R.id.layout_supermaket);
        layoutCashier = (LinearLayout)view.findViewById(R.id.layout_cashier);
        layoutInstallment = (LinearLayout)view.findViewById(R.id.layout_installment);
        layoutDoctor = (LinearLayout)view.findViewById(R.id.layout_doctor);
        layoutGrant = (LinearLayout)view.findViewById(R.id.layout_grant);
        layoutTravel= (RelativeLayout) view.findViewById(R.id.layout_travel);
        layoutClass = (LinearLayout) view.findViewById(R.id.layout_class);
        llQrcode = (LinearLayout )view.findViewById(R.id.ll_qrcode);
        rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        //获取Activity的this，用于接口回调
        mainActivity = (MainActivity)getActivity();
        // Starts the first load as soon as the view exists. setData writes to the adapters that
        // initData creates further down, so a response can only be handled after this method has
        // returned.
        mainActivity.getData(SPUtils.getInstance().getString("token"),pageNum,pageSize);
        // The title bar starts fully transparent to match scroll position 0. mutate() gives this
        // view its own copy of the drawable state, so the alpha change does not reach other views
        // that use the same background resource.
        rl_title.getBackground().mutate().setAlpha(0);
        // Runs after all views are bound, because initData attaches listeners to nearly every one
        // of them.
        initData();

        return view;
    }


    /**
     * Rereads password each time the fragment starts, so coming back from the login screen updates
     * what the installment entry checks.
     */
    @Override
    public void onStart() {
        super.onStart();
        preferences = getActivity().getSharedPreferences("UserPwd_mmh",Context.MODE_PRIVATE);
        password = preferences.getString("pwd_mmh","");
        // Logs only whether the field pwd is non-empty, never its value.
        Log.e("1111111","pwd set:"+!TextUtils.isEmpty(pwd));

    }

    /**
     * Links the title bar's background alpha to how far the scroll view has moved.
     */
    private void setListeners() {

        // Uses the view tree's scroll-changed callback, so it fires for any scroll inside this
        // hierarchy and always reads the scroll view's own scrollY.
        ObservableScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int scrollY = ObservableScrollView.getScrollY();
            // A negative scrollY, as during overscroll, keeps the bar fully transparent and skips
            // the ratio.
            if(scrollY<0){
                rl_title.getBackground().mutate().setAlpha(0);
                return;
            }

            // The ratio is scroll distance over the distance at which the banner's bottom meets
            // the title bar; the 1.0f makes the division floating point. Example: banner 600 px,
            // title 150 px, so the range is 450; scrollY 225 gives 0.5 and alpha 127, and scrollY
            // 450 or more is capped at 1, which gives alpha 255.
            float radio = Math.min(1, scrollY /  (banner.getHeight() - rl_title.getHeight() * 1.0f));
            rl_title.getBackground().mutate().setAlpha((int) (radio * 255));

        });

    }

    /**
     * Runs when the fragment is shown or hidden inside its host. Only the transition to visible
     * reloads the avatar, pwd and real-name flag, so changes made on other tabs show up before the
     * next tap.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            preferences = getActivity().getSharedPreferences("UserPwd_mmh",Context.MODE_PRIVATE);
            userImg = preferences.getString("user_img","");
            pwd = preferences.getString("pwd_mmh","");
            realNameAuthentication = preferences.getBoolean("realNameAuthentication",false);

            // getString falls back to "", so an avatar that was never saved takes the
            // default-image branch.
            if(userImg.equals("") || userImg.isEmpty()){

                // Glide tied to the image view, so the load follows that view's lifecycle.
                Glide.with(circleImageView).load(R.mipmap.my_default_head).fitCenter().into(circleImageView);
            }else {
                Glide.with(circleImageView).load(userImg).fitCenter().into(circleImageView);
            }
        }

    }

    /**
     * requestCode and resultCode are not checked. Any result that carries a non-null Intent
     * re-requests the first page and reloads the avatar, pwd and real-name flag from
     * preferences. A result without an Intent changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null){
            // Going back to page 1 makes the new response land as a first page: setData opens the
            // dialog only when pageNum is 1, and the goods list is replaced when the response's
            // own page number is 1.
            pageNum=1;
            mainActivity.getData(SPUtils.getInstance().getString("token"),pageNum,pageSize);
            // Rereads the same three values as onHiddenChanged, because the screens started for a
            // result (payment password, real name) are the ones that change them.
            preferences = getActivity().getSharedPreferences("UserPwd_mmh",Context.MODE_PRIVATE);
            userImg = preferences.getString("user_img","");
            pwd = preferences.getString("pwd_mmh","");
            realNameAuthentication = preferences.getBoolean("realNameAuthentication",false);

            if(userImg.equals("")|| userImg.isEmpty()){

                Glide.with(circleImageView).load(R.mipmap.my_default_head).fitCenter().into(circleImageView);
            }else {
                Glide.with(circleImageView).load(userImg).fitCenter().into(circleImageView);
            }
        }
    }

    /**
     * The annotation turns off the lint warning about touch handling without performClick on the
     * views set up here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initData() {

        //透明度动画
        setListeners();
        // First read of the stored user values; the same read happens again in onHiddenChanged and
        // onActivityResult.
        preferences = getActivity().getSharedPreferences("UserPwd_mmh",Context.MODE_PRIVATE);
        userImg = preferences.getString("user_img","");
        pwd = preferences.getString("pwd_mmh","");
        realNameAuthentication = preferences.getBoolean("realNameAuthentication",false);
        if(userImg.equals("") || userImg.isEmpty()){

            Glide.with(circleImageView).load(R.mipmap.my_default_head).fitCenter().into(circleImageView);
        }else {
            Glide.with(circleImageView).load(userImg).fitCenter().into(circleImageView);

        }

        // The adapters must exist before any setData call, and the banner's loader and click
        // handler must be in place before images arrive.
        initVerticalRecyclerView();
        initBanner();

        // Tapping the avatar opens MineInfoActivity with no extras.
        circleImageView.setOnClickListener(view->{

            Intent icimg = new Intent(getActivity(), MineInfoActivity.class);
            startActivity(icimg);
        });

        //解决上下滑动冲突
        recyclerView.setNestedScrollingEnabled(false);
        rvClassify.setNestedScrollingEnabled(false);
        rvRecommended.setNestedScrollingEnabled(false);
        rvRecommended2.setNestedScrollingEnabled(false);
        rvRecommended3.setNestedScrollingEnabled(false);
        rvRecommended4.setNestedScrollingEnabled(false);


        // Without focus the field can't open the keyboard; the click listener below turns it into
        // a link to the search screen.
        headerEtSearch.setFocusable(false);
        headerEtSearch.setOnClickListener(view -> {

            Intent intent=new Intent(getActivity(), SearchResultsActivity.class);
            startActivity(intent);
        });

        //刷新
        //刷新头部高度
        refreshLayout.setHeaderHeight(110);
        // Refresh and load-more both call the same getData; only pageNum tells them apart, and
        // setData later picks replace or append from the page number in the response.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The counter goes up before the request. If the request fails, setFalse brings it
                // back down, so the next pull asks for the same page again.
                pageNum++;
                mainActivity.getData(SPUtils.getInstance().getString("token"),pageNum,pageSize);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Refresh always restarts from page 1, whatever page was loaded before.
                pageNum=1;
                mainActivity.getData(SPUtils.getInstance().getString("token"),pageNum,pageSize);

            }
        });

        // One listener shared by every entry that is not open yet; it only shows a short toast and
        // navigates nowhere.
        View.OnClickListener toast = view -> {

            Toast.makeText(getActivity(), "即将开放", Toast.LENGTH_SHORT).show();
        };

        llQrcode.setOnClickListener(toast);

        layoutGoods.setOnClickListener(view -> {

            Intent intent = new Intent(getActivity(), StoryActivity.class);
            startActivity(intent);
        });
        layoutReimbursement.setOnClickListener(toast);

        // The installment click below depends on password, so it is loaded here first; onStart
        // reloads it later.
        preferences = getActivity().getSharedPreferences("UserPwd_mmh",Context.MODE_PRIVATE);
        password = preferences.getString("pwd_mmh","");

        // Reads the field when tapped, not when the listener is built, so a value loaded later by
        // onStart is the one checked.
        layoutInstallment.setOnClickListener(view -> {

            // A non-empty stored password counts as signed in here; otherwise a toast is shown and
            // the login screen opens.
            if(!TextUtils.isEmpty(password)){
                Intent intent = new Intent(getActivity(), AmuseActivity.class);
                startActivity(intent);
            }else {
                Toast.makeText(getActivity(),"您还未登录，请登录！",Toast.LENGTH_SHORT).show();
                Intent intent_login = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent_login);
            }


        });

        layoutDoctor.setOnClickListener(toast);
        layoutGrant.setOnClickListener(toast);

        // Opens a fixed guide URL in PopWindowActivity, passed under the same Announce and Title
        // extras that the notice and banner H5 links use.
        layoutTravel.setOnClickListener(view -> {

            Intent intent = new Intent(getActivity(), PopWindowActivity.class);
            intent.putExtra("Announce", "http://admin.shop.example/webh5/guide.html");
            intent.putExtra("Title", "玩转优品");
            startActivity(intent);
        });

        layoutClass.setOnClickListener(view -> {

            Intent intent = new Intent(getActivity(), ClassUrlActivity.class);
            startActivity(intent);
        });

        // Checks in order: no payment password opens PaypwdActivity, then a missing real-name flag
        // opens RealNameActivity, and only when both pass does the wallet open. Both setup screens
        // start with request code 100, and onActivityResult rereads both values once they return
        // an Intent.
        layoutWallet.setOnClickListener(view -> {

            if(TextUtils.isEmpty(pwd)){
                Toast.makeText(getActivity(),"您还未设置支付密码，请先设置！",Toast.LENGTH_SHORT).show();
                Intent intent =new Intent(getActivity(), PaypwdActivity.class);
                startActivityForResult(intent,100);
            }else if(!realNameAuthentication){

                Toast.makeText(getActivity(),"您还未实名认证，请先认证！",Toast.LENGTH_SHORT).show();
                Intent intent =new Intent(getActivity(), RealNameActivity.class);
                startActivityForResult(intent,100);
            }else {

                Intent iwallect = new Intent(getActivity(),WalletMineActivity.class);
                startActivity(iwallect);
            }

        });
        layoutSuperMarket.setOnClickListener(view -> {

            Intent intent = new Intent(getActivity(), SuperMainActivity.class);
            startActivity(intent);
        });

        layoutCashier.setOnClickListener(toast);

        // The notice is clickable as soon as the view is built; until setData runs, both fields
        // are null, which TextUtils.isEmpty treats as empty, so a placeholder toast appears.
        tvAnnounce.setOnClickListener(view -> {

            // Opens AnnounceActivity when at least one of the two values is set, but only the URL
            // is passed, so content without a URL opens the screen with an empty Announce extra.
            if (TextUtils.isEmpty(announceUrl)&&TextUtils.isEmpty(announceContent)) {
                Toast.makeText(getActivity(), "暂无公告", Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(getActivity(), AnnounceActivity.class);
                intent.putExtra("Announce", announceUrl);
                intent.putExtra("Title", "优品行公告");
                startActivity(intent);
            }

        });
    }

    /**
     * Detail link and text of the latest notice, saved by setData for the notice click.
     */
    String announceUrl ;
    String announceContent ;
    /**
     * Spreads one home response across the screen: the red-packet dialog, the four recommendation
     * lists, the notice, the category grid, the goods page and the banner. It expects initData to
     * have created every adapter, and it runs in full for each page, so load-more responses also
     * reset the banner and columns.
     */
    public void setData(HomeBean data) {

        // The dialog opens only on page-1 responses that report a red packet, and only while the
        // static isDialogShowIng flag is false, so a later refresh won't stack a second dialog.
        if(pageNum==1 && !isDialogShowIng && data.isRedPacket()){
            dialog = new TestDialog(getActivity());
            // The flag clears only when the dialog reports check as true; any other outcome leaves
            // it set, and later page-1 responses show no dialog.
            dialog.setOnViewClickListener(check -> {
                if(check){
                    isDialogShowIng = false;
                }
            });
            dialog.show();
            isDialogShowIng = true;
        }

        NoticeBean noticeBean = data.getNoticeBean();

        // This field now points to the response's list, and the same list is handed to all four
        // recommendation adapters; each adapter picks its entries by showType.
        recommendColumnListBeans=data.getRecommendColumnList();

        rvRecommendedAdapter.setNewData(recommendColumnListBeans);//推荐精选
        rvRecommended2Adapter.setNewData(recommendColumnListBeans);//今日特价
        rvRecommended3Adapter.setNewData(recommendColumnListBeans);//专区
        rvRecommended4Adapter.setNewData(recommendColumnListBeans);//广告


        // Cleared before refilling so the two lists always match the current column list one to
        // one, in the same order.
        columnids.clear();
        showtypes.clear();
        for (int recommend=0;recommend<recommendColumnListBeans.size();recommend++){

            int id=recommendColumnListBeans.get(recommend).getId();
            int showtype =recommendColumnListBeans.get(recommend).getShowType();
            columnids.add(String.valueOf(id));
            showtypes.add(String.valueOf(showtype));
        }

        // A null or empty content shows the placeholder text; any other content is shown as given.
        if(noticeBean.getContent() == null || noticeBean.getContent().isEmpty() || noticeBean.getContent().equals("")){
            tvAnnounce.setText("暂无公告");
        }else {
            tvAnnounce.setText(noticeBean.getContent());
        }
        // Saved after the text is set, so the notice click works on the newest response.
        announceUrl = noticeBean.getDetail();
        announceContent = noticeBean.getContent();


        // Categories are replaced on every response, page 1 or not.
        rvClassifyAdapter.setNewData(data.getMoreGoodsColumnList());
        HotGoodsListBean HotGoodsListBean=data.getHotGoodsList();

        // Posted to the refresh layout's queue, so the list change and the spinner stop run on the
        // UI thread, after the calls already queued there.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {


                // Uses the page number sent back in the response, not the pageNum field. Page 1
                // replaces the list and ends a refresh; any other page appends and ends a
                // load-more, so the spinner that ends matches the kind of page received.
                if (HotGoodsListBean.getPageNum() == 1) {

                    adapters.replaceData(HotGoodsListBean.getList());
                    refreshLayout.finishRefresh();

                } else {

                    adapters.setApendData(HotGoodsListBean.getList());
                    refreshLayout.finishLoadMore();
                }

            }
        });

        List<AdListBean> banners = data.getAdList();

        // Every parallel banner list is cleared before the loop, so index i in each of them
        // describes the image at index i passed to banner.update.
        bannerUrls.clear();
        names.clear();
        links.clear();
        types.clear();
        levels.clear();
        titles.clear();
        columnId.clear();
        showType.clear();
        goodsId.clear();

        List<String> imgUrls = new ArrayList<>();
        // One pass appends each field of each ad to its own list. With three ads, every list ends
        // up with three entries, and a click at position 2 reads the third ad's type, link and
        // ids.
        for (int i = 0; i < banners.size(); i++) {

            imgUrls.add(banners.get(i).getUrl());
            links.add(banners.get(i).getLink());
            names.add(banners.get(i).getName());
            types.add(banners.get(i).getType());
            titles.add(banners.get(i).getTitle());
            columnId.add(banners.get(i).getColumnId());
            showType.add(banners.get(i).getShowType());
            goodsId.add(banners.get(i).getGoodsId());
            levels.add(banners.get(i).getLevel());
        }

        // Banner images change only here; the click data for them was refilled just above.
        banner.update(imgUrls);//banner图片

    }

    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them;
     * setData sets it and the dialog's callback clears it.
     */
    public static boolean isDialogShowIng = false;
    //初始化Banner
    private void initBanner() {

        //加载Banner图片(开源框架)
        mMyImageLoader = new MyImageLoader();
        // The loader must be set before start, because the banner uses it to draw each image URL.
        banner.setImageLoader(mMyImageLoader);

        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置轮播动画模式
        banner.setBannerAnimation(Transformer.Default);
        //开始轮播
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        //开始调用的方法，启动轮播图。
        banner.start();
        //设置点击事件
        banner.setOnBannerListener(position ->{

            String link = links.get(position);
            String type = types.get(position);
            String title = titles.get(position);
            String name = names.get(position);
            int columnid =columnId.get(position);
            int showtype = showType.get(position);
            int goodsid = goodsId.get(position);
            int level = levels.get(position);

            Log.e("aaaaaaaaaaaaaaaa", "type: "+type+",columnid: "+columnid+",showtype: "+showtype);

            // type is compared as a string, so the server's type values have to arrive as exactly
            // "2", "3" or "4" to reach these branches.
            if(type.equals("2")){//直播

                // Without a non-empty link the tap does nothing; the title is fixed for this
                // screen.
                if (link!=null && !TextUtils.isEmpty(link)&& !link.equals("")) {
                    Intent intent = new Intent(getActivity(), PopWindowShareActivity.class);
                    intent.putExtra("Announce", link);
                    intent.putExtra("Title", "优品行直播");
                    startActivity(intent);
                }

            }else if(type.equals("3")){//跳转
                // showType picks the target screen. 0, 6, 7, 8 and 9 open ClassifyActivity; 1
                // opens NewProductActivity; 2 opens LimitActivity; 3 opens AreaActivity; 4, 10 and
                // 11 open AreaClassifyActivity; 5 opens ClassifyInfoActivity; 13 to 17 open the
                // invite, full-reduction, parity, member-discount and brand-discount screens.
                // Values such as 12 fall through to default and do nothing.
                switch (showtype){

                    case 0://爆款

                        Intent iprice = new Intent(getActivity(), ClassifyActivity.class);
                        // The column id is sent as text under classifyId; each target screen reads
                        // its own key name, so changing a key here breaks that screen's lookup.
                        iprice.putExtra("classifyId",""+columnid);
                        iprice.putExtra("classifyName",names.get(position));
                        startActivity(iprice);

                        break;
                    case 1://新品

                        Intent inewproduct = new Intent(getActivity(), NewProductActivity.class);
                        // NewProductActivity gets the id under columnId, not classifyId.
                        inewproduct.putExtra("columnId",""+columnid);
                        inewproduct.putExtra("classifyName",names.get(position));
                        startActivity(inewproduct);

                        break;
                    case 2://限时秒杀

                        Intent itime = new Intent(getActivity(), LimitActivity.class);
                        // The limit screen gets only the id, under LimitColumnId, with no name.
                        itime.putExtra("LimitColumnId",""+columnid);
                        startActivity(itime);

                        break;
                    case 3://专区爆款

                        Intent iarea = new Intent(getActivity(), AreaActivity.class);
                        // AreaActivity also gets a fixed POSITION of 0 and the id under
                        // areacolumnId.
                        iarea.putExtra("POSITION",0);
                        iarea.putExtra("areacolumnId",""+columnid);
                        iarea.putExtra("classifyName",names.get(position));
                        startActivity(iarea);

                        break;
                    case 4://专区推荐

                        Intent iss = new Intent(getActivity(), AreaClassifyActivity.class);
                        iss.putExtra("classifyId",""+columnid);
                        iss.putExtra("classifyName",names.get(position));
                        startActivity(iss);

                        break;
                    case 5:

                        Intent ibmb = new Intent(getActivity(), ClassifyInfoActivity.class);
                        ibmb.putExtra("classifyId",""+columnid);
                        ibmb.putExtra("classifyName",names.get(position));
                        startActivity(ibmb);

                        break;
                    case 6:

                        Intent ibmb1 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb1.putExtra("classifyId",""+columnid);
                        ibmb1.putExtra("classifyName",names.get(position));
                        startActivity(ibmb1);

                        break;
                    case 7:

                        Intent ibmb2 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb2.putExtra("classifyId",""+columnid);
                        ibmb2.putExtra("classifyName",names.get(position));
                        startActivity(ibmb2);

                        break;
                    case 8:

                        Intent ibmb3 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb3.putExtra("classifyId",""+columnid);
                        ibmb3.putExtra("classifyName",names.get(position));
                        startActivity(ibmb3);

                        break;
                    case 9:

                        Intent ibmb4 = new Intent(getActivity(), ClassifyActivity.class);
                            ibmb4.putExtra("classifyId",""+columnid);
                            ibmb4.putExtra("classifyName",names.get(position));
                            startActivity(ibmb4);

                        break;
                    case 10:

                        Intent imd = new Intent(getActivity(), AreaClassifyActivity.class);
                        imd.putExtra("classifyId",""+columnid);
                        imd.putExtra("classifyName",names.get(position));
                        startActivity(imd);

                        break;
                    case 11:

                        Intent iyzf = new Intent(getActivity(), AreaClassifyActivity.class);
                        iyzf.putExtra("classifyId",""+columnid);
                        iyzf.putExtra("classifyName",names.get(position));
                        startActivity(iyzf);

                        break;
                    case 13://邀请会员

                        Intent invite = new Intent(getActivity(), InviteActivity.class);
                        invite.putExtra("classifyId",""+columnid);
                        invite.putExtra("classifyName",names.get(position));
                        startActivity(invite);

                            break;
                    case 14://满减

                        Intent intent14 = new Intent(getActivity(), FullReductionActivity.class);
                        intent14.putExtra("classifyId",""+columnid);
                        intent14.putExtra("classifyName",names.get(position));
                        startActivity(intent14);

                        break;
                    case 15://平价

                        Intent intent15 = new Intent(getActivity(), ParityActivity.class);
                        // The parity screen reuses the LimitColumnId key, as LimitActivity does,
                        // and gets no name.
                        intent15.putExtra("LimitColumnId",""+columnid);
                        startActivity(intent15);

                        break;
                    case 16://会员折扣

                        Intent intent16 = new Intent(getActivity(), MemberDisCountActivity.class);
                        intent16.putExtra("classifyId",""+columnid);
                        intent16.putExtra("classifyName",names.get(position));
                        startActivity(intent16);

                        break;
                    case 17://品牌折扣

                        Intent intent17 = new Intent(getActivity(), CultivateDisCountActivity.class);
                        intent17.putExtra("classifyId",""+columnid);
                        intent17.putExtra("classifyName",names.get(position));
                        startActivity(intent17);

                        break;
                    default:
                }

            }else if(type.equals("4")){//商品

                // Goods details get the goods id, column id and level as strings; the activity id
                // is always empty for banner entries.
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("Details_goodsid", ""+goodsid);
                intent.putExtra("Details_columnId", ""+columnid);
                intent.putExtra("Area_level",""+level);
                intent.putExtra("Details_activityId", "");
                startActivity(intent);

            }else {//H5
                // Any other type is treated as a web link and is ignored when the link is empty.
                if (link!=null && !TextUtils.isEmpty(link)&& !link.equals("")) {
                    Intent intent = new Intent(getActivity(), PopWindowActivity.class);
                    intent.putExtra("Announce", link);
                    // A missing title is sent as an empty string, so the Title extra is always
                    // present.
                    if (!TextUtils.isEmpty(title)) {
                        intent.putExtra("Title", ""+title);
                    } else {
                        intent.putExtra("Title", "");
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates every adapter and layout manager and wires each list's click handler. It must run
     * before setData, which calls methods on each adapter built here.
     */
    private void initVerticalRecyclerView() {

            //热销分类
        rvClassifyAdapter = new RvClassifyAdapter(MoreGoodsColumnListBeans);
        // Categories are laid out three per row.
        rvClassify.setLayoutManager(new GridLayoutManager(getActivity(),3));
        rvClassify.setAdapter(rvClassifyAdapter);

        // A category tap first asks MainActivity for that category's list with the current pageNum
        // and pageSize, then opens ClassifyActivity with the category's id and name.
        rvClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {

            int cid=(rvClassifyAdapter.getData().get(position)).getId();
            mainActivity.getindexListData(pageNum,pageSize,cid);

            Intent intent = new Intent(getActivity(), ClassifyActivity.class);
            intent.putExtra("classifyId",""+cid);
            intent.putExtra("classifyName",rvClassifyAdapter.getData().get(position).getName());
            startActivity(intent);

        });

            // All four recommendation adapters start on the same list object and differ only in
            // layout: a three-column grid, a one-column grid, a vertical list and another
            // three-column grid.
            rvRecommendedAdapter = new RvRecommendedAdapter( getActivity(),recommendColumnListBeans);
            rvRecommended.setLayoutManager(new GridLayoutManager(getActivity(),3));
            rvRecommended.setAdapter(rvRecommendedAdapter);

            rvRecommended2Adapter = new RvRecommended2Adapter( getActivity(),recommendColumnListBeans);
            rvRecommended2.setLayoutManager(new GridLayoutManager(getActivity(),1));
            rvRecommended2.setAdapter(rvRecommended2Adapter);

            rvRecommended3Adapter = new RvRecommended3Adapter( getActivity(),recommendColumnListBeans);
            rvRecommended3.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvRecommended3.setAdapter(rvRecommended3Adapter);

        rvRecommended4Adapter = new RvRecommended4Adapter( getActivity(),recommendColumnListBeans);
        rvRecommended4.setLayoutManager(new GridLayoutManager(getActivity(),3));
        rvRecommended4.setAdapter(rvRecommended4Adapter);

            // Routes a tap by the tapped item's showType with the same table as the banner's type
            // "3" branch; the extras for each screen use the same key names as there.
            rvRecommendedAdapter.setOnItemClickListener((adapter, view, position) -> {

                switch (rvRecommendedAdapter.getData().get(position).getShowType()){

                    case 0://爆款推荐

                        Intent iprice = new Intent(getActivity(), ClassifyActivity.class);
                        iprice.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iprice.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(iprice);

                        break;
                    case 1://新品推荐

                        Intent inewproduct = new Intent(getActivity(), NewProductActivity.class);
                        inewproduct.putExtra("columnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        inewproduct.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(inewproduct);

                        break;
                    case 2://限时秒杀

                        Intent itime = new Intent(getActivity(), LimitActivity.class);
                        itime.putExtra("LimitColumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        startActivity(itime);

                        break;
                    case 3://专区推荐

                        Intent iarea = new Intent(getActivity(), AreaActivity.class);
                        iarea.putExtra("POSITION",0);
                        iarea.putExtra("areacolumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iarea.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(iarea);

                        break;
                    case 4://专区商家

                        Intent iss = new Intent(getActivity(), AreaClassifyActivity.class);
                    iss.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                    iss.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                    startActivity(iss);

                    break;
                    case 5:

                        Intent ibmb = new Intent(getActivity(), ClassifyInfoActivity.class);
                        ibmb.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(ibmb);

                        break;
                    case 6:

                        Intent ibmb1 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb1.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb1.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(ibmb1);

                        break;
                    case 7:

                        Intent ibmb2 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb2.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb2.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(ibmb2);

                        break;
                    case 8:

                        Intent ibmb3 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb3.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb3.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(ibmb3);

                        break;
                    case 9:

                        Intent ibmb4 = new Intent(getActivity(), ClassifyActivity.class);
                            ibmb4.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                            ibmb4.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                            startActivity(ibmb4);

                        break;
                    case 10:

                        Intent imd = new Intent(getActivity(), AreaClassifyActivity.class);
                        imd.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        imd.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(imd);

                        break;
                    case 11:

                        Intent iyzf = new Intent(getActivity(), AreaClassifyActivity.class);
                        iyzf.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iyzf.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(iyzf);

                        break;
                    case 13://邀请会员

                        Intent invite = new Intent(getActivity(), InviteActivity.class);
                        invite.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        Log.e("1111111111111","initVerticalRecyclerView: "+(rvRecommendedAdapter.getData().get(position).getId()));
                        invite.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(invite);

                        break;
                    case 14://满减

                        Intent intent = new Intent(getActivity(), FullReductionActivity.class);
                        intent.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent);

                        break;
                    case 15://平价

                        Intent intent15 = new Intent(getActivity(), ParityActivity.class);
                        intent15.putExtra("LimitColumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        startActivity(intent15);

                        break;
                    case 16://会员折扣

                        Intent intent16 = new Intent(getActivity(), MemberDisCountActivity.class);
                        intent16.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent16.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent16);

                        break;
                    case 17://品牌折扣

                        Intent intent17 = new Intent(getActivity(), CultivateDisCountActivity.class);
                        intent17.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent17.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent17);

                        break;
                    default:
                }
            });

            // Second list's router: switches on this adapter's item showType and uses the same
            // screen table and extra keys as the first list.
            rvRecommended2Adapter.setOnItemClickListener((adapter, view, position) -> {

                switch (rvRecommended2Adapter.getData().get(position).getShowType()){

                    case 0://爆款推荐

                        Intent iprice = new Intent(getActivity(), ClassifyActivity.class);
                        iprice.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iprice.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(iprice);

                        break;
                    case 1://新品推荐

                        Intent inewproduct = new Intent(getActivity(), NewProductActivity.class);
                        inewproduct.putExtra("columnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        inewproduct.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(inewproduct);

                        break;
                    case 2://限时秒杀

                        Intent itime = new Intent(getActivity(), LimitActivity.class);
                        itime.putExtra("LimitColumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        startActivity(itime);

                        break;
                    case 3://专区推荐

                        Intent iarea = new Intent(getActivity(), AreaActivity.class);
                        iarea.putExtra("POSITION",0);
                        iarea.putExtra("areacolumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iarea.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(iarea);

                        break;
                    case 4://专区商家

                        Intent iss = new Intent(getActivity(), AreaClassifyActivity.class);
                        iss.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iss.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(iss);

                        break;
                    case 5:

                        Intent ibmb = new Intent(getActivity(), ClassifyInfoActivity.class);
                        ibmb.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(ibmb);

                        break;
                    case 6:

                        Intent ibmb1 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb1.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb1.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(ibmb1);

                        break;
                    case 7:

                        Intent ibmb2 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb2.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb2.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(ibmb2);

                        break;
                    case 8:

                        Intent ibmb3 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb3.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb3.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(ibmb3);

                        break;
                    case 9:

                        Intent ibmb4 = new Intent(getActivity(), ClassifyActivity.class);
                            ibmb4.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                            ibmb4.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                            startActivity(ibmb4);

                        break;
                    case 10:

                        Intent imd = new Intent(getActivity(), AreaClassifyActivity.class);
                        imd.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        imd.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(imd);

                        break;
                    case 11:

                        Intent iyzf = new Intent(getActivity(), AreaClassifyActivity.class);
                        iyzf.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iyzf.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(iyzf);

                        break;
                    case 13://邀请会员

                        Intent invite = new Intent(getActivity(), InviteActivity.class);
                        invite.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        invite.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(invite);

                        break;
                    case 14://满减

                        Intent intent = new Intent(getActivity(), FullReductionActivity.class);
                        intent.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent);

                        break;
                    case 15://平价

                        Intent intent15 = new Intent(getActivity(), ParityActivity.class);
                        intent15.putExtra("LimitColumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        startActivity(intent15);

                        break;
                    case 16://会员折扣

                        Intent intent16 = new Intent(getActivity(), MemberDisCountActivity.class);
                        intent16.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent16.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent16);

                        break;
                    case 17://品牌折扣

                        Intent intent17 = new Intent(getActivity(), CultivateDisCountActivity.class);
                        intent17.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent17.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent17);

                        break;
                    default:
                }

            });

            // Third list's router: switches on this adapter's item showType and uses the same
            // screen table as the other lists.
            rvRecommended3Adapter.setOnItemClickListener((adapter, view, position) -> {

                switch (rvRecommended3Adapter.getData().get(position).getShowType()){

                    case 0://爆款推荐

                        Intent iprice = new Intent(getActivity(), ClassifyActivity.class);
                        iprice.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iprice.putExtra("classifyName",rvRecommended3Adapter.getData().get(position).getName());
                        startActivity(iprice);

                        break;
                    case 1://新品推荐

                        Intent inewproduct = new Intent(getActivity(), NewProductActivity.class);
                        inewproduct.putExtra("columnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        inewproduct.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(inewproduct);

                        break;
                    case 2://限时秒杀

                        Intent itime = new Intent(getActivity(), LimitActivity.class);
                        itime.putExtra("LimitColumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        startActivity(itime);

                        break;
                    case 3://专区推荐

                        Intent iarea = new Intent(getActivity(), AreaActivity.class);
                        iarea.putExtra("POSITION",0);
                        iarea.putExtra("areacolumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iarea.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(iarea);

                        break;
                    case 4://专区商家

                        Intent iss = new Intent(getActivity(), AreaClassifyActivity.class);
                        iss.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iss.putExtra("classifyName",rvRecommended3Adapter.getData().get(position).getName());
                        startActivity(iss);

                        break;
                    case 5:

                        Intent ibmb = new Intent(getActivity(), ClassifyInfoActivity.class);
                        ibmb.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb.putExtra("classifyName",rvRecommended3Adapter.getData().get(position).getName());
                        startActivity(ibmb);

                        break;
                    case 6:

                        Intent ibmb1 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb1.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb1.putExtra("classifyName",rvRecommended3Adapter.getData().get(position).getName());
                        startActivity(ibmb1);

                        break;
                    case 7:

                        Intent ibmb2 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb2.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb2.putExtra("classifyName",rvRecommended3Adapter.getData().get(position).getName());
                        startActivity(ibmb2);

                        break;
                    case 8:

                        Intent ibmb3 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb3.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb3.putExtra("classifyName",rvRecommended3Adapter.getData().get(position).getName());
                        startActivity(ibmb3);

                        break;
                    case 9:

                        Intent ibmb4 = new Intent(getActivity(), ClassifyActivity.class);
                            ibmb4.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                            ibmb4.putExtra("classifyName",rvRecommended3Adapter.getData().get(position).getName());
                            startActivity(ibmb4);

                        break;
                    case 10:

                        Intent imd = new Intent(getActivity(), AreaClassifyActivity.class);
                        imd.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        imd.putExtra("classifyName",rvRecommended3Adapter.getData().get(position).getName());
                        startActivity(imd);

                        break;
                    case 11:

                        Intent iyzf = new Intent(getActivity(), AreaClassifyActivity.class);
                        iyzf.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iyzf.putExtra("classifyName",rvRecommended3Adapter.getData().get(position).getName());
                        startActivity(iyzf);

                        break;
                    case 13://邀请会员

                        Intent invite = new Intent(getActivity(), InviteActivity.class);
                        invite.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        invite.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(invite);

                        break;
                    case 14://满减

                        Intent intent = new Intent(getActivity(), FullReductionActivity.class);
                        intent.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent);

                        break;
                    case 15://平价

                        Intent intent15 = new Intent(getActivity(), ParityActivity.class);
                        intent15.putExtra("LimitColumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        startActivity(intent15);

                        break;
                    case 16://会员折扣

                        Intent intent16 = new Intent(getActivity(), MemberDisCountActivity.class);
                        intent16.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent16.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent16);

                        break;
                    case 17://品牌折扣

                        Intent intent17 = new Intent(getActivity(), CultivateDisCountActivity.class);
                        intent17.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent17.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent17);

                        break;
                    default:
                }

            });

            // Fourth list's router: switches on this adapter's item showType and uses the same
            // screen table as the other lists.
            rvRecommended4Adapter.setOnItemClickListener((adapter, view, position) -> {

                switch (rvRecommended4Adapter.getData().get(position).getShowType()){

                    case 0://爆款推荐

                        Intent iprice = new Intent(getActivity(), ClassifyActivity.class);
                        iprice.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iprice.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(iprice);

                        break;
                    case 1://新品推荐

                        Intent inewproduct = new Intent(getActivity(), NewProductActivity.class);
                        inewproduct.putExtra("columnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        inewproduct.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(inewproduct);

                        break;
                    case 2://限时秒杀

                        Intent itime = new Intent(getActivity(), LimitActivity.class);
                        itime.putExtra("LimitColumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        startActivity(itime);

                        break;
                    case 3://专区推荐

                        Intent iarea = new Intent(getActivity(), AreaActivity.class);
                        iarea.putExtra("POSITION",0);
                        iarea.putExtra("areacolumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iarea.putExtra("classifyName",rvRecommended2Adapter.getData().get(position).getName());
                        startActivity(iarea);

                        break;
                    case 4://专区商家

                        Intent iss = new Intent(getActivity(), AreaClassifyActivity.class);
                        iss.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iss.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(iss);

                        break;
                    case 5:

                        Intent ibmb = new Intent(getActivity(), ClassifyInfoActivity.class);
                        ibmb.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(ibmb);

                        break;
                    case 6:

                        Intent ibmb1 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb1.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb1.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(ibmb1);

                        break;
                    case 7:

                        Intent ibmb2 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb2.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb2.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(ibmb2);

                        break;
                    case 8:

                        Intent ibmb3 = new Intent(getActivity(), ClassifyActivity.class);
                        ibmb3.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        ibmb3.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(ibmb3);

                        break;
                    case 9:

                        Intent ibmb4 = new Intent(getActivity(), ClassifyActivity.class);
                            ibmb4.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                            ibmb4.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                            startActivity(ibmb4);

                        break;
                    case 10:

                        Intent imd = new Intent(getActivity(), AreaClassifyActivity.class);
                        imd.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        imd.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(imd);

                        break;
                    case 11:

                        Intent iyzf = new Intent(getActivity(), AreaClassifyActivity.class);
                        iyzf.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        iyzf.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(iyzf);

                        break;
                    case 13://邀请会员

                        Intent invite = new Intent(getActivity(), InviteActivity.class);
                        invite.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        invite.putExtra("classifyName",rvRecommendedAdapter.getData().get(position).getName());
                        startActivity(invite);

                        break;
                    case 14://满减

                        Intent intent = new Intent(getActivity(), FullReductionActivity.class);
                        intent.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent);

                        break;
                    case 15://平价

                        Intent intent15 = new Intent(getActivity(), ParityActivity.class);
                        intent15.putExtra("LimitColumnId",""+rvRecommendedAdapter.getData().get(position).getId());
                        startActivity(intent15);

                        break;
                    case 16://会员折扣

                        Intent intent16 = new Intent(getActivity(), MemberDisCountActivity.class);
                        intent16.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent16.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent16);

                        break;
                    case 17://品牌折扣

                        Intent intent17 = new Intent(getActivity(), CultivateDisCountActivity.class);
                        intent17.putExtra("classifyId",""+rvRecommendedAdapter.getData().get(position).getId());
                        intent17.putExtra("classifyName",rvRecommended4Adapter.getData().get(position).getName());
                        startActivity(intent17);

                        break;
                    default:
                }

            });


            // Goods grid adapter over HotGoodsListBeans; setData later replaces or appends its
            // data page by page.
            adapters = new MyRecyclerCardviewAdapter(getActivity(),HotGoodsListBeans);
            // A tap opens goods details with the item's id and column id as strings; unlike the
            // banner path, the level and activity id are sent empty.
            adapters.setOnItemClickListener((adapter, view, position) -> {

                String listid2 = String.valueOf(adapters.getData().get(position).getId());
                String columnid2=String.valueOf(adapters.getData().get(position).getColumnId());
                if (!listid2.isEmpty()) {

                    Intent irv = new Intent(getActivity(), DetailsActivity.class);
                    irv.putExtra("Details_goodsid", listid2);
                    irv.putExtra("Details_columnId", columnid2);
                    irv.putExtra("Area_level","");
                    irv.putExtra("Details_activityId", "");
                    startActivity(irv);
                }

            });


        // Hot goods are shown two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recyclerView.setAdapter(adapters);

    }

    /**
     * Reports a favourite toggle: a null result is ignored, otherwise the toast follows
     * isUserHasCollect.
     */
    public void setCollectData(CollectTrueBean data) {

        if (data!=null){
            if (data.isUserHasCollect()){

                Toast.makeText(getActivity(),"已收藏",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getActivity(),"已取消收藏",Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Ends a failed request. On page 1 it only stops the refresh spinner; on a later page it
     * undoes the increment made before load-more, so pageNum 3 goes back to 2 and the next pull
     * asks for page 3 again.
     */
    public void setFalse() {

        if(pageNum==1){
            refreshLayout.finishRefresh();
        }else {
            pageNum--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only after a page-1 response that reported a red packet; dismissing it
        // here stops it from outliving the fragment.
        if(dialog!=null){
            dialog.dismiss();
        }
    }
}
