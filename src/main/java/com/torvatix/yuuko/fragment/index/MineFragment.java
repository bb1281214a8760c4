/*
 * Shows the signed-in user's personal page: the header with avatar and level, order-status badges,
 * a ten-item shortcut grid, a guess-you-like list and a footprint list. The fragment only builds
 * views and handles clicks; it asks the host MainActivity for data, and the host pushes the
 * replies back through setData, setCountData, setLikeList, setMineFlags, setUpdate and setFalse.
 * Login state lives in userid and mAgent, which setData fills and a result code of 99 clears; the
 * protected entries check them and fall back to the login prompt in dialogCase. pageNum and mineId
 * are shared by pull-to-refresh, load-more and setData to decide whether the like list is
 * replaced, appended or left alone.
 */
package com.torvatix.yuuko.fragment.index;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.Bean.home.LikeBean;
import com.torvatix.yuuko.Bean.home.MineFiveBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.Bean.mine.OrderCountBean;
import com.torvatix.yuuko.Bean.mine.SignBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.home.MineAdapter;
import com.torvatix.yuuko.adapter.home.MineFootmarkAdapter;
import com.torvatix.yuuko.adapter.home.MineLikeMoreAdapter;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.gold.GoldCenterActivity;
import com.torvatix.yuuko.ui.gold.GoldDetailedActivity;
import com.torvatix.yuuko.ui.home.FooterMarkActivity;
import com.torvatix.yuuko.ui.mine.CollectActivity;
import com.torvatix.yuuko.ui.mine.MineFansActivity;
import com.torvatix.yuuko.ui.mine.MineInfoActivity;
import com.torvatix.yuuko.ui.mine.MineOrdersActivity;
import com.torvatix.yuuko.ui.mine.MyBankActivity;
import com.torvatix.yuuko.ui.mine.PaypwdActivity;
import com.torvatix.yuuko.ui.mine.RealNameActivity;
import com.torvatix.yuuko.ui.mine.SettingActivity;
import com.torvatix.yuuko.ui.mine.ShareActivity;
import com.torvatix.yuuko.ui.mine.WalletMineActivity;
import com.torvatix.yuuko.ui.operate.CenterActivity;
import com.torvatix.yuuko.ui.operate.DetailedActivity;
import com.torvatix.yuuko.ui.operate.RightsActivity;
import com.torvatix.yuuko.ui.refund.ApplyRefundListActivity;
import com.torvatix.yuuko.ui.shopping.AreaCenterActivity;
import com.torvatix.yuuko.utils.GetImeiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.m7.imkfsdk.KfStartHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by MainActivity, because onCreateView casts the activity to it and every data
 * request goes through that host.
 */
public class MineFragment extends Fragment {
    private SmartRefreshLayout smartRefreshLayout;
    private ImageView titleNews;
    private ImageView titleSet;
    private TextView textUsername;
    private View iv_bg;
    private LinearLayout mine_header;

    private NestedScrollView scrollView;
    private TextView tvMineTitle;
    private RelativeLayout MineTitle;
    /**
     * Divider shown with the footprint section; setLikeList toggles it with that section, while
     * mView1 goes with the guess-you-like section.
     */
    private View mView;
    private MineAdapter mMineAdapter;
    private CircleImageView circleImageView;
    private CircleImageView imageview;
    private ImageView imgGold;
    private RecyclerView recyclerView;
    private RelativeLayout rlLevel;
    private RelativeLayout rlMailevel;
    /**
     * Cleared and refilled by setMineFlags; the order of adds fixes the grid position that each
     * click case in the item listener handles.
     */
    private List<MineFiveBean> mineFiveBeanList = new ArrayList<>();
    private KfStartHelper helper;
    private MainActivity mainActivity;
    private TextView tvLevel;
    private SharedPreferences preferences;
    private MineLikeMoreAdapter mMineLikeMoreAdapter;
    private MineFootmarkAdapter mMineFootmarkAdapter;
    /**
     * Reassigned by setLikeList to the list from each response, so it holds only the latest page,
     * not the whole adapter content.
     */
    private List<LikeBean.GuessLikeBean> mRecordListBeans = new ArrayList<>();
    private List<LikeBean.FootRecordBean> mFootRecordBeans = new ArrayList<>();
    private RecyclerView rvLike;
    private RecyclerView rvFootermark;
    private TextView tvSign;

    /**
     * Passed with userid to the chat helper when the customer-service entries open a chat.
     */
    private String userphone;

    /**
     * Null or empty means nobody is logged in; setData sets it from the user info and a result of
     * 99 sets it back to null.
     */
    private String userid;
    private LinearLayout minePay;
    private LinearLayout mineDisPatch;
    private LinearLayout mineDelivery;
    private LinearLayout mineEvaluated;
    private LinearLayout mineExchange;
    private TextView tvnum1, tvnum2, tvnum3, tvnum4, tvnum5;
    private RelativeLayout layout_info;
    private LinearLayout llFooterTitle;
    private View mView1;
    private LinearLayout mineLikeTitle;
    /**
     * Agent value from the user info; null means no user info has arrived, which grid positions 5
     * and 6 treat as logged out instead of checking userid.
     */
    private Integer mAgent;
    private View dian2;


    /**
     * Payment password read from the UserPwd_mmh preferences; when empty, grid positions 0 and 1
     * send the user to PaypwdActivity first.
     */
    private String pwd;
    /**
     * Read from the same preferences; when false, grid position 1 sends the user to
     * RealNameActivity before the bank-card page.
     */
    private boolean realNameAuthentication;

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_mine_layout, container, false);

        titleNews = view.findViewById(R.id.title_news);
        tvSign = view.findViewById(R.id.tv_sign);
        iv_bg = view.findViewById(R.id.iv_bg);
        mine_header = view.findViewById(R.id.mine_header);

        tvMineTitle = view.findViewById(R.id.tv_mine_title);
        circleImageView = view.findViewById(R.id.circleImageView);
        imageview = view.findViewById(R.id.imageview);
        scrollView = view.findViewById(R.id.scrollView);
        MineTitle = view.findViewById(R.id.mine_title);
        imgGold = view.findViewById(R.id.img_gold);
        dian2 = view.findViewById(R.id.view_dian2);
        mView1 = view.findViewById(R.id.view1);
        mView = view.findViewById(R.id.view);
        mineLikeTitle = view.findViewById(R.id.ll_like_title);
        llFooterTitle = view.findViewById(R.id.ll_footer_title);
        tvLevel = view.findViewById(R.id.tv_level);
        rlLevel = view.findViewById(R.id.rl_level);
        rvLike = view.findViewById(R.id.rv_like);
        rvFootermark = view.findViewById(R.id.rv_footermark);
        titleSet = view.findViewById(R.id.title_set);
        textUsername = view.findViewById(R.id.text_username);
        recyclerView = view.findViewById(R.id.rv_mine);
        rlMailevel = view.findViewById(R.id.rl_mailevel);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        layout_info = view.findViewById(R.id.layout_info);

        minePay = view.findViewById(R.id.layout_pay);
        mineDisPatch = view.findViewById(R.id.layout_dispatch);
        mineDelivery = view.findViewById(R.id.layout_delivery);
        mineEvaluated = view.findViewById(R.id.layout_evaluated);
        mineExchange = view.findViewById(R.id.layout_exchange);

        tvnum1 = view.findViewById(R.id.tv_num1);
        tvnum2 = view.findViewById(R.id.tv_num2);
        tvnum3 = view.findViewById(R.id.tv_num3);
        tvnum4 = view.findViewById(R.id.tv_num4);
        tvnum5 = view.findViewById(R.id.tv_num5);

        mainActivity = (MainActivity) getActivity();
        // The title bar starts fully transparent over the header; mutate() gives this view its own
        // drawable state so the alpha change does not carry over to other views sharing the same
        // background resource.
        MineTitle.getBackground().mutate().setAlpha(0);


        // initData starts the permission request and refresh listener, then initViews wires the
        // scroll fade and the adapters; both must finish before the host delivers data, since the
        // set methods use these adapters and views.
        initData();
        initViews();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            mineId = 1;
        }
    }

    private void setListeners() {
        // Fades the title bar in as the page scrolls and swaps icons and avatars once it becomes
        // mostly opaque.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int scrollY = scrollView.getScrollY();
            if (scrollY < 0) {
                MineTitle.getBackground().mutate().setAlpha(0);
            } else {
                // Scroll distance over the header height minus the title height, capped at 1; with
                // a 600 px header and a 150 px title, scrollY 225 gives 225 / 450 = 0.5 and an
                // alpha of 127, and any scrollY of 450 or more gives 255.
                float radio = Math.min(1, scrollY / (mine_header.getHeight() - MineTitle.getHeight() * 1f));
                MineTitle.getBackground().mutate().setAlpha((int) (radio * 255));
                // At alpha 70 or below the light icons and large round avatar stay; above it the
                // dark icons, the title text and the small avatar replace them.
                if ((int) (radio * 255) <= 70) {
                    Glide.with(titleNews).load(R.mipmap.my_message_icon).into(titleNews);
                    Glide.with(titleSet).load(R.mipmap.my_set_icon).into(titleSet);
                    tvMineTitle.setVisibility(View.INVISIBLE);
                    imageview.setVisibility(View.INVISIBLE);
                    circleImageView.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(titleNews).load(R.mipmap.my_message_black_icon).into(titleNews);
                    Glide.with(titleSet).load(R.mipmap.my_set_black_icon).into(titleSet);
                    tvMineTitle.setVisibility(View.VISIBLE);
                    imageview.setVisibility(View.VISIBLE);
                    circleImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 1 lets setData reload the like list from page 0; 0 is set when a product page is opened from
     * this screen so the list is kept on return.
     */
    private int mineId = 1;

    @Override
    public void onStart() {
        super.onStart();
        mainActivity.getUserInfo(SPUtils.getInstance().getString("token"));
        mainActivity.getMineFlag();

        preferences = getActivity().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        pwd = preferences.getString("pwd_mmh", "");
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initData() {

        // Asks for storage and phone-state permissions; the network setup below only runs from the
        // granted callback.
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .rationale((context, datas, executor) -> {
                    // Rationale dialog: the positive button continues the request through the
                    // executor, while the negative button only closes the dialog.
                    new AlertDialog.Builder(context)
                            .setTitle("权限申请")
                            .setMessage("这里必须要申请该权限")
                            .setPositiveButton("好的", (dialog, which) ->
                                    executor.execute()
                            )
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                })
                .onGranted(permission -> {
                    // 权限申请成功回调。
                    String imei = GetImeiUtils.getIMEI(getActivity());
                    // The common headers and parameters are installed only when an IMEI was read
                    // and the version code is positive; otherwise later requests go out without
                    // them.
                    int versionCode = AppUtils.getAppVersionCode();
                    if (!imei.isEmpty() && versionCode > 0) {
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("Jssd-Mall-Token", SPUtils.getInstance().getString("token"));
                        HttpParams params = new HttpParams();
                        params.put("platform", "android", new boolean[0]);
                        params.put("appVersion", versionCode, new boolean[0]);
                        params.put("imei", imei, new boolean[0]);
                        // Registers the token header and the platform, version and IMEI parameters
                        // on the shared OkGo instance, so they are attached to every later request
                        // made through it.
                        OkGo.getInstance().addCommonHeaders(headers).addCommonParams(params);
                    }
                    // Asks for update info whether or not the headers were installed; the reply
                    // arrives in setUpdate.
                    mainActivity.getUpdate();

                })
                .onDenied(permissions -> {
                    // 权限申请失败回调。
                    // 如果用户勾选了不再提醒的拒绝时，调用权限设置页面。
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                        dealwithPermiss(getActivity());
                    } else {
                        Toast.makeText(getActivity(), "开启权限失败", Toast.LENGTH_SHORT).show();
                    }
                }).start();


        preferences = getActivity().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        pwd = preferences.getString("pwd_mmh", "");
        realNameAuthentication = preferences.getBoolean("realNameAuthentication", false);


        // Header height passed to the refresh layout, which measures it in dp.
        smartRefreshLayout.setHeaderHeight(102.0f);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets pageNum and mineId, so the setData that follows the user-info
                // request reloads and replaces the like list from page 0.
                pageNum = 0;
                mineId = 1;
                mainActivity.getUserInfo(SPUtils.getInstance().getString("token"));
                mainActivity.getMineFlag();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page directly; because pageNum is now above 0,
                // setLikeList appends the result instead of replacing it.
                pageNum++;
                mainActivity.getLike(pageNum, pageSize);
            }
        });
    }

    /**
     * Zero-based page index shared by refresh, load-more and setLikeList; after two load-mores it
     * is 2, and the next refresh or setData resets it to 0.
     */
    private int pageNum = 0;
    private int pageSize = 20;

    private void initViews() {
        setListeners();

        // Two-column grid; nested scrolling is turned off so the outer NestedScrollView does all
        // the scrolling.
        mMineLikeMoreAdapter = new MineLikeMoreAdapter(mRecordListBeans);
        rvLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvLike.setAdapter(mMineLikeMoreAdapter);
        rvLike.setNestedScrollingEnabled(false);
        // Opens the product page with ids turned into strings, and sets mineId to 0 so the like
        // list is not reloaded on return.
        mMineLikeMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("Details_goodsid", (mMineLikeMoreAdapter.getData().get(position).getGoodsId() + ""));
            intent.putExtra("Details_columnId", (mMineLikeMoreAdapter.getData().get(position).getColumnId() + ""));
            intent.putExtra("Area_level", (mMineLikeMoreAdapter.getData().get(position).getLevel() + ""));
            intent.putExtra("Details_activityId", mMineLikeMoreAdapter.getData().get(position).getActivityId() + "");
            startActivity(intent);
            mineId = 0;
        });

        mMineFootmarkAdapter = new MineFootmarkAdapter(mFootRecordBeans);
        rvFootermark.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvFootermark.setAdapter(mMineFootmarkAdapter);
        rvFootermark.setNestedScrollingEnabled(false);
        mMineFootmarkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Footprints marked as deleted do nothing when tapped; only live ones open the
                // product page.
                boolean delete = mMineFootmarkAdapter.getData().get(position).isDeleted();
                if (!delete) {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("Details_goodsid", (mMineFootmarkAdapter.getData().get(position).getGoodsId() + ""));
                    intent.putExtra("Details_columnId", (mMineFootmarkAdapter.getData().get(position).getColumnId() + ""));
                    intent.putExtra("Area_level", (mMineFootmarkAdapter.getData().get(position).getLevel() + ""));
                    intent.putExtra("Details_activityId", mMineFootmarkAdapter.getData().get(position).getActivityId() + "");
                    startActivity(intent);
                    mineId = 0;
                }

            }
        });


        helper = new KfStartHelper(getActivity());

        // The message icon only shows a not-yet-open toast.
        titleNews.setOnClickListener(view -> {
            Toast.makeText(getActivity(), "即将开放", Toast.LENGTH_SHORT).show();
        });
        // The four order entries open the same orders screen with POSITION 1 to 4, and use request
        // code 100 so a result of 100 refreshes the user info.
        minePay.setOnClickListener(view -> {
            if (userid != null && !userid.isEmpty()) {
                Intent intent = new Intent(getActivity(), MineOrdersActivity.class);
                intent.putExtra("POSITION", 1);
                startActivityForResult(intent, 100);
            } else {
                dialogCase();
            }
        });
        mineDisPatch.setOnClickListener(view -> {
            if (userid != null && !userid.isEmpty()) {
                Intent intent = new Intent(getActivity(), MineOrdersActivity.class);
                intent.putExtra("POSITION", 2);
                startActivityForResult(intent, 100);
            } else {
                dialogCase();
            }
        });
        mineDelivery.setOnClickListener(view -> {
            if (userid != null && !userid.isEmpty()) {
                Intent intent = new Intent(getActivity(), MineOrdersActivity.class);
                intent.putExtra("POSITION", 3);
                startActivityForResult(intent, 100);
            } else {
                dialogCase();
            }
        });
        mineEvaluated.setOnClickListener(view -> {
            if (userid != null && !userid.isEmpty()) {
                Intent intent = new Intent(getActivity(), MineOrdersActivity.class);
                intent.putExtra("POSITION", 4);
                startActivityForResult(intent, 100);
            } else {
                dialogCase();
            }
        });
        // The return and exchange entry opens the refund list and expects no result.
        mineExchange.setOnClickListener(view -> {
            if (userid != null && !userid.isEmpty()) {
                Intent intent = new Intent(getActivity(), ApplyRefundListActivity.class);
                startActivity(intent);
            } else {
                dialogCase();
            }
        });
        layout_info.setOnClickListener(view -> {
            if (userid != null && !userid.isEmpty()) {
                Intent icimg = new Intent(getActivity(), MineInfoActivity.class);
                startActivityForResult(icimg, 100);
            } else {
                dialogCase();
            }
        });
        // Settings uses request code 99; onActivityResult only looks at the result code, so any
        // screen returning 99 resets the page to the logged-out look.
        titleSet.setOnClickListener(view -> {
            if (userid != null && !userid.isEmpty()) {
                Intent iset = new Intent(getActivity(), SettingActivity.class);
                startActivityForResult(iset, 99);
            } else {
                dialogCase();
            }
        });

        // The card row opens DetailedActivity with GoodsLevel 0 and Mine 1.
        rlMailevel.setOnClickListener(view -> {
            if (userid != null && !userid.isEmpty()) {
                Intent idetail = new Intent(getActivity(), DetailedActivity.class);
                idetail.putExtra("GoodsLevel", 0);
                idetail.putExtra("Mine", 1);
                startActivity(idetail);
            } else {
                dialogCase();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 99 (logout) resets the header to its logged-out look and forgets userid and
        // mAgent, so the protected entries ask for a login again. The counters are left unchanged.
        if (resultCode == 99) {
            userid = null;
            mAgent = null;
            textUsername.setText("注册/登录");
            rlLevel.setVisibility(View.GONE);
            rlMailevel.setVisibility(View.GONE);

            Glide.with(circleImageView).load(R.mipmap.my_default_head).into(circleImageView);
        } else if (resultCode == 100) {
            if (data != null) {
                preferences = getActivity().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
                pwd = preferences.getString("pwd_mmh", "");
                realNameAuthentication = preferences.getBoolean("realNameAuthentication", false);
                mainActivity.getUserInfo(SPUtils.getInstance().getString("token"));
            }
        }
    }


    /**
     * Maps each order-count entry to a badge by showType: 1 to 4 go to the first four badges and 6
     * to the fifth, and other types are ignored. A count of 0 hides the badge, 7 shows "7", and
     * 150 shows "99+" at text size 8. A null list leaves the badges and the refresh indicator as
     * they are.
     */
    public void setCountData(List<OrderCountBean> data) {
        if (data != null) {
            smartRefreshLayout.finishRefresh();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getShowType() == 1) {//待付款
                    if (data.get(i).getCount() == 0) {
                        tvnum1.setVisibility(View.GONE);
                    } else {
                        tvnum1.setVisibility(View.VISIBLE);
                        if (data.get(i).getCount() > 99) {
                            tvnum1.setText("99+");
                            tvnum1.setTextSize(8);
                        } else {
                            tvnum1.setText(String.valueOf(data.get(i).getCount()));
                        }
                    }
                } else if (data.get(i).getShowType() == 2) {//待发货
                    if (data.get(i).getCount() == 0) {
                        tvnum2.setVisibility(View.GONE);
                    } else {
                        tvnum2.setVisibility(View.VISIBLE);
                        if (data.get(i).getCount() > 99) {
                            tvnum2.setText("99+");
                            tvnum2.setTextSize(8);
                        } else {
                            tvnum2.setText(String.valueOf(data.get(i).getCount()));
                        }
                    }
                } else if (data.get(i).getShowType() == 3) {//待收货
                    if (data.get(i).getCount() == 0) {
                        tvnum3.setVisibility(View.GONE);
                    } else {
                        tvnum3.setVisibility(View.VISIBLE);
                        if (data.get(i).getCount() > 99) {
                            tvnum3.setText("99+");
                            tvnum3.setTextSize(8);
                        } else {
                            tvnum3.setText(String.valueOf(data.get(i).getCount()));
                        }
                    }
                } else if (data.get(i).getShowType() == 4) {//待评价
                    if (data.get(i).getCount() == 0) {
                        tvnum4.setVisibility(View.GONE);
                    } else {
                        tvnum4.setVisibility(View.VISIBLE);
                        if (data.get(i).getCount() > 99) {
                            tvnum4.setText("99+");
                            tvnum4.setTextSize(8);
                        } else {
                            tvnum4.setText(String.valueOf(data.get(i).getCount()));
                        }
                    }
                } else if (data.get(i).getShowType() == 6) {//退换货
                    if (data.get(i).getCount() == 0) {
                        tvnum5.setVisibility(View.GONE);
                    } else {
                        tvnum5.setVisibility(View.VISIBLE);
                        if (data.get(i).getCount() > 99) {
                            tvnum5.setText("99+");
                            tvnum5.setTextSize(8);
                        } else {
                            tvnum5.setText(String.valueOf(data.get(i).getCount()));
                        }
                    }
                }
            }
        }
    }


    /**
     * Login prompt used by every protected entry when no user is known.
     */
    public void dialogCase() {
        AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
        // show() comes first so the window exists and the dialog's own layout is already set;
        // setContentView afterwards replaces it with the pop_user layout.
        builder.show();
        if (builder.getWindow() == null) {
            return;
        }
        builder.getWindow().setContentView(R.layout.pop_user);
        // An empty BitmapDrawable makes the window background transparent, so only the layout's
        // own background shows; the padding is 60 px on each side.
        builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
        builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
        TextView msg = builder.findViewById(R.id.tv_msg);
        TextView textView = builder.findViewById(R.id.tv_name);
        TextView cancle = builder.findViewById(R.id.btn_cancle);
        TextView sure = builder.findViewById(R.id.btn_sure);
        textView.setVisibility(View.GONE);
        if (msg == null || cancle == null || sure == null) {
            return;
        }
        msg.setText("您还未登录，是否先去登录？");
        cancle.setOnClickListener(v -> builder.dismiss());
        // The confirm button opens the login screen and closes the prompt; the login result is not
        // awaited, so the page updates through the next onStart.
        sure.setOnClickListener(v -> {
            Intent intent_login = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent_login);
            builder.dismiss();
        });
    }

    /**
     * Shown when the permissions were denied for good; its positive button opens this app's system
     * settings page, found from the package name.
     */
    public void dealwithPermiss(final Activity context) {
        new android.app.AlertDialog.Builder(getActivity()).setTitle("操作提示")
                .setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回")
                .setPositiveButton("去授权", (dialog1, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    context.startActivity(intent);
                }).setNegativeButton("取消", (dialog1, which) -> Toast.makeText(getActivity(), "取消操作", Toast.LENGTH_SHORT).show()).show();
    }

    /**
     * Applies the user info pushed by the host: it may reload the like list, asks for order
     * counts, stores the ids that mark the user as logged in, and sets name, avatars and level
     * badges.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setData(UserInfoBean data) {
        if (data != null) {
            // mineId 0 means the user came back from a product page opened here, so the like list
            // keeps its content and scroll position.
            if (mineId == 0) {
                Log.e("MineFragment", "从个人中心跳转到商品详情，所以返回不刷新");
            } else {
                // Resets paging to the first page of 20 before asking for the like list, so
                // setLikeList replaces the adapter data.
                pageNum = 0;
                pageSize = 20;
                mainActivity.getLike(pageNum, pageSize);
            }

            smartRefreshLayout.finishRefresh();
            mainActivity.getorderCount(SPUtils.getInstance().getString("token"));
            // Filling mAgent and userid is what switches the protected entries from the login
            // prompt to their real targets.
            mAgent = data.getUserInfo().getAgent();

            userid = String.valueOf(data.getUserInfo().getId());

            userphone = data.getUserInfo().getMobile();

            // An empty nickname falls back to the account name.
            if (data.getUserInfo().getNickname().isEmpty() || data.getUserInfo().getNickname().equals("")) {
                textUsername.setText(data.getUserInfo().getUserAccount());
            } else {
                textUsername.setText(data.getUserInfo().getNickname());
            }
            Glide.with(circleImageView).load(data.getUserInfo().getAvatar()).placeholder(R.mipmap.my_default_head).into(circleImageView);
            Glide.with(imageview).load(data.getUserInfo().getAvatar()).placeholder(R.mipmap.my_default_head).into(imageview);
            // Saves the avatar URL and level to the UserPwd_mmh preferences; commit() writes them
            // synchronously before the method goes on.
            SharedPreferences preferences = getActivity().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("user_img", data.getUserInfo().getAvatar());
            editor.putInt("level_mmh", data.getUserInfo().getUserLevel());
            editor.commit();

            // The level is compared as text against six codes; any other value leaves both level
            // rows as they were. For codes 201 and 301 the card row replaces the level badge when
            // the card flag is set, and for 409 and 501 both can show.
            String level = String.valueOf(data.getUserInfo().getUserLevel());
            boolean showMaiGoldCard = data.getUserInfo().isShowMaiGoldCard();
            if (level.equals("101")) {
                if (showMaiGoldCard) {
                    rlLevel.setVisibility(View.GONE);
                    rlMailevel.setVisibility(View.VISIBLE);
                } else {
                    rlLevel.setVisibility(View.GONE);
                    rlMailevel.setVisibility(View.GONE);
                }
            } else if (level.equals("201")) {
                //铜牌
                if (showMaiGoldCard) {
                    rlLevel.setVisibility(View.GONE);
                    rlMailevel.setVisibility(View.VISIBLE);
                } else {
                    rlLevel.setVisibility(View.VISIBLE);
                    rlMailevel.setVisibility(View.GONE);
                    tvLevel.setText("铜牌");
                }
            } else if (level.equals("301")) {
                //银牌
                if (showMaiGoldCard) {
                    rlLevel.setVisibility(View.GONE);
                    rlMailevel.setVisibility(View.VISIBLE);
                } else {
                    rlLevel.setVisibility(View.VISIBLE);
                    rlMailevel.setVisibility(View.GONE);
                    tvLevel.setText("银牌");
                }
            } else if (level.equals("401")) {
                // Code 401 always shows the card row, whatever the card flag says.
                rlLevel.setVisibility(View.GONE);
                rlMailevel.setVisibility(View.VISIBLE);
            } else if (level.equals("409")) {
                //金牌
                rlLevel.setVisibility(View.VISIBLE);
                tvLevel.setText("金牌");
                // This click listener is attached only for code 409 and stays on the badge
                // afterwards; it reads mAgent when tapped, not when attached.
                tvLevel.setOnClickListener(view -> {
                    Intent intents;
                    intents = new Intent(getActivity(), GoldDetailedActivity.class);
                    intents.putExtra("GoodsLevel", 303);
                    intents.putExtra("mAgent", mAgent);
                    intents.putExtra("type", "1");
                    intents.putExtra("Mine", 1);
                    startActivity(intents);
                });

                if (showMaiGoldCard) {
                    rlMailevel.setVisibility(View.VISIBLE);
                } else {
                    rlMailevel.setVisibility(View.GONE);
                }
            } else if (level.equals("501")) {
                //钻牌
                rlLevel.setVisibility(View.VISIBLE);
                tvLevel.setText("钻牌");

                if (showMaiGoldCard) {
                    rlMailevel.setVisibility(View.VISIBLE);
                } else {
                    rlMailevel.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Only ends the refresh animation; no data or view content changes.
     */
    public void setFalse() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Shows the dot on dian2 when the update reply has isUpdate set, and hides it otherwise; a
     * null reply leaves the dot unchanged.
     */
    public void setUpdate(AppUpdateBean data) {
        if (data != null) {
            if (data.isUpdate) {
                dian2.setVisibility(View.VISIBLE);
            } else {
                dian2.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Page 0 replaces the like list, ends the refresh, and shows or hides the whole like section
     * depending on whether the page is empty; later pages are appended and end the load-more. A
     * null guess-like list skips that part and leaves both indicators running.
     */
    public void setLikeList(LikeBean data) {
        if (data != null) {
            mRecordListBeans = data.getGuessLike();
            if (mRecordListBeans != null) {

                if (pageNum == 0) {
                    mMineLikeMoreAdapter.replaceData(mRecordListBeans);
                    smartRefreshLayout.finishRefresh();
                    if (mRecordListBeans.size() == 0) {
                        Log.e("Fiveeeee", "猜你喜欢没数据 ");
                        mView1.setVisibility(View.GONE);
                        mineLikeTitle.setVisibility(View.GONE);
                        rvLike.setVisibility(View.GONE);
                    } else {
                        Log.e("Fiveeeee", "猜你喜欢有数据 ");
                        mView1.setVisibility(View.VISIBLE);
                        mineLikeTitle.setVisibility(View.VISIBLE);
                        rvLike.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.e("Fiveeeee", "猜你喜欢没有数据，关闭加载 ");
                    mMineLikeMoreAdapter.setApendData(mRecordListBeans);
                    smartRefreshLayout.finishLoadMore();
                }

            }

            // The footprint list is replaced on every call, load-more pages included, and its
            // section is hidden when the list is empty.
            mFootRecordBeans = data.getFootRecord();
            if (mFootRecordBeans != null) {
                if (mFootRecordBeans.size() > 0) {
                    Log.e("Fiveeeee", "我的足迹有数据 ");
                    mView.setVisibility(View.VISIBLE);
                    mMineFootmarkAdapter.replaceData(mFootRecordBeans);
                    llFooterTitle.setVisibility(View.VISIBLE);
                    rvFootermark.setVisibility(View.VISIBLE);
                    // The footprint title opens the full footprint list; the listener is set again
                    // on each non-empty response.
                    llFooterTitle.setOnClickListener(v -> {
                        Intent intent = new Intent(getActivity(), FooterMarkActivity.class);
                        startActivity(intent);
                    });
                } else {

                    Log.e("Fiveeeee", "我的足迹没数据 ");

                    mView.setVisibility(View.GONE);

                    llFooterTitle.setVisibility(View.GONE);
                    rvFootermark.setVisibility(View.GONE);
                }
            }
        } else {
            // With no response at all, both lists are hidden while the footprint divider mView is
            // left visible.
            mView1.setVisibility(View.GONE);
            mineLikeTitle.setVisibility(View.GONE);
            rvLike.setVisibility(View.GONE);
            mView.setVisibility(View.VISIBLE);

            llFooterTitle.setVisibility(View.GONE);
            rvFootermark.setVisibility(View.GONE);
        }
    }

    public void setSign(SignBean data) {

    }


    /**
     * Rebuilds the ten grid items from the server flags: each flag picks the label for a fixed
     * slot and keeps its icon, and the last two slots are added unconditionally. The adapter and
     * layout manager are created anew on each call, and the click listener uses the flags from
     * this call.
     */
    public void setMineFlags(InitBean data) {
        if (data != null) {
            mineFiveBeanList.clear();
            smartRefreshLayout.finishRefresh();

            if (data.isMyWalletIsEnable()) {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_wallet_icon1, "我的钱包"));
            } else {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_wallet_icon1, "我的成就"));
            }
            if (data.isBankcardIsEnable()) {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_bank_icon1, "银行卡"));
            } else {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_bank_icon1, "麦唛新品"));
            }
            if (data.isPointsIsEnable()) {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_integral_icon1, "购物积分"));
            } else {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_integral_icon1, "今日爆款"));
            }
            if (data.isFansIsEnable()) {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_fans_icon1, "我的粉丝"));
            } else {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_fans_icon1, "我的喜欢"));
            }

            if (data.isCollectIsEnable()) {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_collection_icon1, "我的收藏"));
            } else {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_collection_icon1, "我的收藏"));
            }
            if (data.isGoldIsEnable()) {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_medal_icon1, "金牌运营"));
            } else {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_medal_icon1, "便宜好货"));
            }
            if (data.ismGoldIsEnable()) {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_operating_icon1, "麦金运营"));
            } else {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_operating_icon1, "每日新品"));
            }
            if (data.isInterestsIsEnable()) {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_interests_icon1, "我的权益"));
            } else {
                mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_interests_icon1, "品质好物"));
            }

            mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_friends_icon1, "分享好友"));
            mineFiveBeanList.add(new MineFiveBean(R.mipmap.my_service_icon1, "在线客服"));


            // Five columns give two rows of five; vertical scrolling is disabled so the grid lays
            // out at full height inside the scroll view.
            GridLayoutManager linearLayout = new GridLayoutManager(getActivity(), 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mMineAdapter = new MineAdapter(mineFiveBeanList);
            recyclerView.setLayoutManager(linearLayout);
            recyclerView.setAdapter(mMineAdapter);
            mMineAdapter.setOnItemClickListener((adapter, view, position) -> {
                switch (position) {
                    // Wallet: logged out gets the login prompt, a missing payment password opens
                    // PaypwdActivity, and only then does the wallet flag decide between the wallet
                    // page and a toast.
                    case 0:
                        if (userid != null && !userid.isEmpty()) {
                            if (TextUtils.isEmpty(pwd)) {
                                Toast.makeText(getActivity(), "您还未设置支付密码，请先设置！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), PaypwdActivity.class);
                                startActivityForResult(intent, 100);
                            } else {
                                if (data.isMyWalletIsEnable()) {
                                    Intent iwallect = new Intent(getActivity(), WalletMineActivity.class);
                                    startActivity(iwallect);
                                } else {
                                    Toast.makeText(getActivity(), "即将开放~敬请期待", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            dialogCase();
                        }
                        break;
                    // Bank card: same as the wallet, with a real-name check between the password
                    // check and the flag check.
                    case 1:
                        if (userid != null && !userid.isEmpty()) {
                            if (TextUtils.isEmpty(pwd)) {
                                Toast.makeText(getActivity(), "您还未设置支付密码，请先设置！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), PaypwdActivity.class);
                                startActivityForResult(intent, 100);
                            } else if (!realNameAuthentication) {
                                Toast.makeText(getActivity(), "您还未实名认证，请先认证！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), RealNameActivity.class);
                                startActivityForResult(intent, 100);
                            } else {
                                if (data.isBankcardIsEnable()) {
                                    Intent intent = new Intent(getActivity(), MyBankActivity.class);
                                    startActivityForResult(intent, 100);
                                } else {
                                    Toast.makeText(getActivity(), "即将开放~敬请期待", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            dialogCase();
                        }
                        break;
                    case 2:
                        if (userid != null && !userid.isEmpty()) {
                            if (data.isPointsIsEnable()) {
                                Intent intent = new Intent(getActivity(), AreaCenterActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getActivity(), "即将开放~敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dialogCase();
                        }
                        break;
                    case 3:
                        if (userid != null && !userid.isEmpty()) {

                            if (data.isFansIsEnable()) {
                                Intent ifans = new Intent(getActivity(), MineFansActivity.class);
                                startActivity(ifans);
                            } else {
                                Toast.makeText(getActivity(), "即将开放~敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dialogCase();
                        }
                        break;
                    case 4:
                        if (userid != null && !userid.isEmpty()) {

                            if (data.isCollectIsEnable()) {
                                Intent icollect = new Intent(getActivity(), CollectActivity.class);
                                startActivity(icollect);
                            } else {
                                Toast.makeText(getActivity(), "即将开放~敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dialogCase();
                        }
                        break;
                    // Slot 5 treats a null mAgent as logged out. With the flag on, agent values 0
                    // and 201 get a dialog whose confirm button opens the chat, and any other
                    // value opens GoldCenterActivity with mAgent.
                    case 5:
                        if (mAgent == null) {
                            dialogCase();
                        } else {
                            if (data.isGoldIsEnable()) {
                                if (mAgent == 0 || mAgent == 201) {
                                    AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                                    builder.show();
                                    if (builder.getWindow() == null) {
                                        return;
                                    }
                                    builder.getWindow().setContentView(R.layout.pop_agent);
                                    builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                                    builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                                    TextView msg = builder.findViewById(R.id.tv_msg);
                                    // The text is set before the null check that follows, so a
                                    // pop_agent layout without tv_msg would fail here.
                                    msg.setText("你当前还不是金牌运营中心负\n责人如需进一步了解运营中心\n可以咨询在线客服");
                                    Button cancle = builder.findViewById(R.id.btn_cancle);
                                    Button sure = builder.findViewById(R.id.btn_sure);
                                    if (msg == null || cancle == null || sure == null) {
                                        return;
                                    }
                                    cancle.setOnClickListener(v -> builder.dismiss());
                                    sure.setOnClickListener(v -> {
                                        // Opens the chat through the helper, identifying the user
                                        // by phone and userid, then closes the dialog.
                                        helper.initSdkChat("YOUR_KF_ACCESS_ID",
                                                userphone,
                                                userid);
                                        builder.dismiss();
                                    });
                                } else {
                                    Intent igrant = new Intent(getActivity(), GoldCenterActivity.class);
                                    igrant.putExtra("mAgent", mAgent);
                                    startActivity(igrant);
                                }
                            } else {
                                Toast.makeText(getActivity(), "即将开放~敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        }

                        break;
                    // Slot 6: agent values 91 to 94 and 201 open CenterActivity, while every other
                    // non-null value gets the chat dialog, which here keeps the layout's own
                    // message text.
                    case 6:
                        if (mAgent == null) {
                            dialogCase();
                        } else {
                            if (data.ismGoldIsEnable()) {
                                if (mAgent == 91 || mAgent == 92 || mAgent == 93 || mAgent == 94 || mAgent == 201) {
                                    Intent igrant = new Intent(getActivity(), CenterActivity.class);
                                    startActivity(igrant);
                                } else {
                                    AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                                    builder.show();
                                    if (builder.getWindow() == null) {
                                        return;
                                    }
                                    builder.getWindow().setContentView(R.layout.pop_agent);
                                    builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                                    builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                                    TextView msg = builder.findViewById(R.id.tv_msg);
                                    Button cancle = builder.findViewById(R.id.btn_cancle);
                                    Button sure = builder.findViewById(R.id.btn_sure);
                                    if (msg == null || cancle == null || sure == null) {
                                        return;
                                    }
                                    cancle.setOnClickListener(v -> builder.dismiss());
                                    sure.setOnClickListener(v -> {
                                        helper.initSdkChat("YOUR_KF_ACCESS_ID",
                                                userphone,
                                                userid);
                                        builder.dismiss();
                                    });
                                }
                            } else {
                                Toast.makeText(getActivity(), "即将开放~敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    case 7:
                        if (userid != null && !userid.isEmpty()) {

                            if (data.isInterestsIsEnable()) {
                                Intent intent1 = new Intent(getActivity(), RightsActivity.class);
                                startActivity(intent1);
                            } else {
                                Toast.makeText(getActivity(), "即将开放~敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dialogCase();
                        }
                        break;
                    // Slot 8 is gated by the share flag, which setMineFlags does not read, so its
                    // label stays the same whatever that flag is.
                    case 8:
                        if (userid != null && !userid.isEmpty()) {

                            if (data.isShareIsEnable()) {
                                Intent ishare = new Intent(getActivity(), ShareActivity.class);
                                startActivity(ishare);
                            } else {
                                Toast.makeText(getActivity(), "即将开放~敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dialogCase();
                        }
                        break;
                    // Customer service opens the chat directly, without a dialog, when the service
                    // flag is on.
                    case 9:
                        if (userid != null && !userid.isEmpty()) {

                            if (data.isServiceIsEnable()) {
                                helper.initSdkChat("YOUR_KF_ACCESS_ID",
                                        userphone,
                                        userid);
                            } else {
                                Toast.makeText(getActivity(), "即将开放~敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dialogCase();
                        }
                        break;
                    default:
                        break;
                }
            });
        }
    }

}
