/*
 * Fragment for granting goods to a member: the user picks a price package, then a goods item from
 * that package's list, then enters an account, a quantity and optional remarks, and submits
 * through the presenter. The presenter loads the price packages and goods lists asynchronously and
 * returns them through packagelist and goodsinfo. Those callbacks refill the lists that the
 * dialogs are built from. The tab type, mType, decides two things: whether recipient name, phone
 * and address are shown and required, and whether submission goes through sendAllCard or sendCard.
 * While a request is in flight the submit button stays disabled. The response callbacks enable it
 * again and, on errno 0, return to CenterActivity.
 */
package com.torvatix.yuuko.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseFragment;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.operate.GrantBean;
import com.torvatix.yuuko.Bean.operate.PackageListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.operate.OperatePresenter;
import com.torvatix.yuuko.module.operate.OperateView;
import com.torvatix.yuuko.ui.operate.CenterActivity;
import com.torvatix.yuuko.utils.dialog.GrantGoods2Dialog;
import com.torvatix.yuuko.utils.dialog.GrantGoodsDialog;
import com.torvatix.yuuko.utils.dialog.GrantPriceDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营
 */

public class OperateFragment extends BaseFragment<OperateView, OperatePresenter> implements OperateView {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.ll_userphone)
    LinearLayout llUserphone;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_buynum)
    EditText tvBuynum;
    @BindView(R.id.tv_user)
    EditText tvUser;
    @BindView(R.id.tv_username)
    EditText tvUsername;
    @BindView(R.id.tv_userphone)
    EditText tvUserphone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_buynum)
    LinearLayout llBuynum;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.tv_remarks)
    EditText tvRemarks;
    @BindView(R.id.tv_typenum)
    TextView tvTypenum;
    /**
     * 0 shows and requires the recipient fields and submits with sendAllCard; any other value
     * hides them and submits with sendCard.
     */
    private int mType;//tab
    private String mParam2;
    /**
     * Package id chosen in the price dialog; 1 picks goods from beanList and 2 from beanList2,
     * while any other value makes the goods step do nothing.
     */
    private int packageIds;
    /**
     * 售价信息
     */
    List<PackageListBean> mPriceBeans = new ArrayList<>();
    /**
     * 商品信息
     */
    List<GrantBean.Goods2400Bean> beanList = new ArrayList<>();
    /**
     * Second goods list, used when packageIds is 2; goodsinfo replaces both lists wholesale.
     */
    List<GrantBean.Goods10000Bean> beanList2 = new ArrayList<>();

    public OperateFragment() {
    }

    /**
     * Arguments go through the Bundle rather than the constructor, so they are restored when the
     * system recreates the fragment.
     */
    public static OperateFragment newInstance(int type, String param2) {
        OperateFragment fragment = new OperateFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refreshes goods stock each time the tab becomes visible; presenter is null before it is
     * created, so early visibility calls are skipped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            presenter.goodsinfo(SPUtils.getInstance().getString("token"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operate;
    }

    @Override
    public OperatePresenter initPresenter() {
        return new OperatePresenter();
    }

    /**
     * Without arguments mType stays 0, which selects the recipient-address flow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initVariable() {

    }

    /**
     * Runs after onCreate, so mType is already set; the divider view is toggled together with the
     * recipient rows.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (mType == 0) {
            llUsername.setVisibility(View.VISIBLE);
            llUserphone.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            llUsername.setVisibility(View.GONE);
            llUserphone.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the loads and wires every click handler; all later state comes from the presenter
     * callbacks and the dialogs' selection listeners.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Package list and goods info load independently; until packagelist arrives the price
        // dialog is built from an empty list.
        presenter.packagelist(0);
        presenter.goodsinfo(SPUtils.getInstance().getString("token"));
        // Pull-to-refresh reloads goods only; smartfinish stops the spinner when the presenter is
        // done.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.goodsinfo(SPUtils.getInstance().getString("token"));
        });
        // Choosing a new price clears the goods choice and stock text, because the old goods item
        // belongs to the previous package's list.
        llPrice.setOnClickListener(view -> {
            GrantPriceDialog dialog = new GrantPriceDialog(getActivity(), mPriceBeans);
            dialog.show();
            dialog.setOnViewClickListener((price, packageId) -> {
                packageIds = packageId;
                tvPrice.setText(price);
                tvType.setText("");
                tvTypenum.setText("");
            });
        });
        // An empty price means no package is chosen yet, so the price dialog is opened in place of
        // a goods dialog.
        llType.setOnClickListener(view -> {
            if (tvPrice.getText().toString().trim().equals("")) {
                GrantPriceDialog dialog = new GrantPriceDialog(getActivity(), mPriceBeans);
                dialog.show();
                Toast.makeText(getActivity(), "请先选择金额", Toast.LENGTH_SHORT).show();
                dialog.setOnViewClickListener((price, packageId) -> {
                    packageIds = packageId;
                    tvPrice.setText(price);
                });
            } else {
                // The listener reads the field beanList when an item is picked, so positions
                // indexes whatever list goodsinfo has stored at that moment.
                if (packageIds == 1) {
                    GrantGoodsDialog goodsDialog = new GrantGoodsDialog(getActivity(), beanList);
                    goodsDialog.show();
                    goodsDialog.setOnViewClickListener((goods, positions, goodsId, goodsLevel) -> {
                        GoodsId = goodsId;
                        GoodsLevel = goodsLevel;
                        tvType.setText(goods);
                        // Headquarters view: remaining is HeadquartersSendStock and sold is total
                        // minus that, e.g. total 100 and send 30 show 30 remaining and 70 sold.
                        if (mType == 0) {
                            tvTypenum.setText(tvPrice.getText().toString().trim() +
                                    "商品\n\n总部剩余库存总数" + beanList.get(positions).getHeadquartersSendStock() +
                                    "   已售" + (beanList.get(positions).getHeadquartersTotalStock() - beanList.get(positions).getHeadquartersSendStock()));
                        } else {
                            // Operations-centre view: remaining = residue − send and sold =
                            // totalNumber − hqTotal − remaining, e.g. 500, 100, 250, 30 give 220
                            // remaining and 180 sold.
                            tvTypenum.setText(tvPrice.getText().toString().trim() +
                                    "商品\n\n运营中心剩余库存" + (beanList.get(positions).getResidueNumber() - beanList.get(positions).getHeadquartersSendStock()) +
                                    "   已售" + (beanList.get(positions).getTotalNumber() - beanList.get(positions).getHeadquartersTotalStock() -
                                    (beanList.get(positions).getResidueNumber() - beanList.get(positions).getHeadquartersSendStock())));
                        }
                    });
                } else if (packageIds == 2) {
                    // Same handling as the package 1 branch, but indexing beanList2 through
                    // GrantGoods2Dialog.
                    GrantGoods2Dialog goodsDialog = new GrantGoods2Dialog(getActivity(), beanList2);
                    goodsDialog.show();
                    goodsDialog.setOnViewClickListener((goods, positions, goodsId, goodsLevel) -> {
                        GoodsId = goodsId;
                        GoodsLevel = goodsLevel;
                        tvType.setText(goods);
                        if (mType == 0) {
                            tvTypenum.setText(tvPrice.getText().toString().trim() +
                                    "商品\n\n总部剩余库存总数" + beanList2.get(positions).getHeadquartersSendStock() +
                                    "   已售" + (beanList2.get(positions).getHeadquartersTotalStock() - beanList2.get(positions).getHeadquartersSendStock()));
                        } else {
                            tvTypenum.setText(tvPrice.getText().toString().trim() +
                                    "商品\n\n运营中心剩余库存" + (beanList2.get(positions).getResidueNumber() - beanList2.get(positions).getHeadquartersSendStock()) +
                                    "   已售" + (beanList2.get(positions).getTotalNumber() - beanList2.get(positions).getHeadquartersTotalStock() -
                                    (beanList2.get(positions).getResidueNumber() - beanList2.get(positions).getHeadquartersSendStock())));
                        }
                    });
                }
            }
        });
        // Checks run in a fixed order and stop at the first gap: account, price, goods, quantity,
        // then for mType 0 the recipient fields; a missing price or goods opens its picker.
        btnSure.setOnClickListener(view -> {
            if (tvUser.getText().toString().trim().equals("")) {
                Toast.makeText(getActivity(), "请输入会员麦唛号ID或手机号", Toast.LENGTH_SHORT).show();
            } else if (tvPrice.getText().toString().trim().equals("")) {
                GrantPriceDialog dialog = new GrantPriceDialog(getActivity(), mPriceBeans);
                dialog.show();
                Toast.makeText(getActivity(), "请先选择金额", Toast.LENGTH_SHORT).show();
                dialog.setOnViewClickListener((price, packageId) -> {
                    packageIds = packageId;
                    tvPrice.setText(price);
                });
            } else if (tvType.getText().toString().trim().equals("")) {
                // Reached only when a price is already chosen, so packageIds decides which goods
                // dialog to open.
                if (packageIds == 1) {
                    GrantGoodsDialog goodsDialog = new GrantGoodsDialog(getActivity(), beanList);
                    goodsDialog.show();
                    Toast.makeText(getActivity(), "请先选择商品", Toast.LENGTH_SHORT).show();
                    goodsDialog.setOnViewClickListener((goods, positions, goodsId, goodsLevel) -> {
                        GoodsId = goodsId;
                        GoodsLevel = goodsLevel;
                        tvType.setText(goods);
                        if (mType == 0) {
                            tvTypenum.setText(tvPrice.getText().toString().trim() +
                                    "商品\n\n总部剩余库存总数" + beanList.get(positions).getHeadquartersSendStock() +
                                    "   已售" + (beanList.get(positions).getHeadquartersTotalStock() - beanList.get(positions).getHeadquartersSendStock()));
                        } else {
                            tvTypenum.setText(tvPrice.getText().toString().trim() +
                                    "商品\n\n运营中心剩余库存" + (beanList.get(positions).getResidueNumber() - beanList.get(positions).getHeadquartersSendStock()) +
                                    "   已售" + (beanList.get(positions).getTotalNumber() - beanList.get(positions).getHeadquartersTotalStock() -
                                    (beanList.get(positions).getResidueNumber() - beanList.get(positions).getHeadquartersSendStock())));
                        }
                    });
                } else if (packageIds == 2) {
                    GrantGoods2Dialog goodsDialog = new GrantGoods2Dialog(getActivity(), beanList2);
                    goodsDialog.show();
                    Toast.makeText(getActivity(), "请先选择商品", Toast.LENGTH_SHORT).show();
                    goodsDialog.setOnViewClickListener((goods, positions, goodsId, goodsLevel) -> {
                        GoodsId = goodsId;
                        GoodsLevel = goodsLevel;
                        tvType.setText(goods);
                        if (mType == 0) {
                            tvTypenum.setText(tvPrice.getText().toString().trim() +
                                    "商品\n\n总部剩余库存总数" + beanList2.get(positions).getHeadquartersSendStock() +
                                    "   已售" + (beanList2.get(positions).getHeadquartersTotalStock() - beanList2.get(positions).getHeadquartersSendStock()));
                        } else {
                            tvTypenum.setText(tvPrice.getText().toString().trim() +
                                    "商品\n\n运营中心剩余库存" + (beanList2.get(positions).getResidueNumber() - beanList2.get(positions).getHeadquartersSendStock()) +
                                    "   已售" + (beanList2.get(positions).getTotalNumber() - beanList2.get(positions).getHeadquartersTotalStock() -
                                    (beanList2.get(positions).getResidueNumber() - beanList2.get(positions).getHeadquartersSendStock())));
                        }
                    });
                }
            } else if (tvBuynum.getText().toString().trim().equals("")) {
                // Only emptiness is checked; the quantity text is passed on as typed.
                Toast.makeText(getActivity(), "请输入会员购买麦金数量", Toast.LENGTH_SHORT).show();
            } else {
                // The recipient name, phone and address are checked only on this tab, because only
                // mType 0 sends them.
                if (mType == 0) {
                    if (tvUsername.getText().toString().trim().equals("")) {
                        Toast.makeText(getActivity(), "请输入收件人姓名", Toast.LENGTH_SHORT).show();
                    } else if (tvUserphone.getText().toString().trim().equals("")) {
                        Toast.makeText(getActivity(), "请输入收件人手机号", Toast.LENGTH_SHORT).show();
                    } else if (tvAddress.getText().toString().trim().equals("")) {
                        Toast.makeText(getActivity(), "请填写详细地址", Toast.LENGTH_SHORT).show();
                    } else {
                        // A confirmation dialog with a custom layout shows the collected values
                        // before anything is sent.
                        final AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                        builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                        builder.show();
                        // The content view is set after show(); views from the custom layout are
                        // looked up on the dialog.
                        if (builder.getWindow() == null)
                            return;
                        builder.getWindow().setContentView(R.layout.pop_order);
                        builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                        TextView tv_address = builder.findViewById(R.id.tv_address);
                        TextView tv_info = builder.findViewById(R.id.tv_info);
                        TextView tv_name = builder.findViewById(R.id.tv_name);
                        TextView tv_phone = builder.findViewById(R.id.tv_phone);
                        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
                        Button btn_sure = builder.findViewById(R.id.btn_sure);
                        // If any expected view is absent from the layout, the dialog stays open
                        // without a handler and no request is made.
                        if (tv_info == null || tv_address == null || tv_phone == null || tv_name == null || btn_cancle == null || btn_sure == null)
                            return;
                        tv_address.setText(tvAddress.getText().toString().trim());
                        tv_info.setText("账号:" + tvUser.getText().toString().trim() + "  " + tvType.getText().toString().trim() + "  数量:" + tvBuynum.getText().toString().trim());
                        tv_name.setText(tvUsername.getText().toString().trim());
                        tv_phone.setText(tvUserphone.getText().toString().trim());
                        btn_cancle.setOnClickListener(v -> {
                            builder.dismiss();
                        });
                        // GoodsLevel and GoodsId, ints set by the goods dialog, are sent as
                        // strings; remarks may be empty because they are never validated.
                        btn_sure.setOnClickListener(v -> {
                            presenter.sendAllCard(SPUtils.getInstance().getString("token"), tvUsername.getText().toString().trim(), tvUserphone.getText().toString().trim(),
                                    tvAddress.getText().toString().trim(), String.valueOf(GoodsLevel), String.valueOf(GoodsId), tvBuynum.getText().toString().trim(), tvUser.getText().toString().trim(),
                                    true, "0", tvRemarks.getText().toString().trim());
                            // Disabling the button prevents duplicate submissions until
                            // sendAllCard(LazyResponse) turns it back on.
                            btnSure.setEnabled(false);
                            builder.dismiss();
                        });
                    }
                } else {
                    // The other tab's confirmation shows only the account, goods and quantity,
                    // because no recipient data is collected there.
                    final AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                    builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                    builder.show();
                    if (builder.getWindow() == null)
                        return;
                    builder.getWindow().setContentView(R.layout.pop_order2);
                    builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                    TextView tv_info = builder.findViewById(R.id.tv_info);
                    Button btn_cancle = builder.findViewById(R.id.btn_cancle);
                    Button btn_sure = builder.findViewById(R.id.btn_sure);
                    if (tv_info == null || btn_cancle == null || btn_sure == null)
                        return;
                    tv_info.setText("账号:" + tvUser.getText().toString().trim() + "  " + tvType.getText().toString().trim() + "  数量:" + tvBuynum.getText().toString().trim());
                    btn_cancle.setOnClickListener(v -> {
                        builder.dismiss();
                    });
                    // Same sequence as the mType 0 path, but through sendCard with false and no
                    // recipient fields; sendCard(LazyResponse) re-enables the button.
                    btn_sure.setOnClickListener(v -> {
                        presenter.sendCard(SPUtils.getInstance().getString("token"), String.valueOf(GoodsLevel), String.valueOf(GoodsId), tvBuynum.getText().toString().trim(),
                                tvUser.getText().toString().trim(), false, "0", tvRemarks.getText().toString().trim());
                        btnSure.setEnabled(false);
                        builder.dismiss();
                    });
                }
            }

        });
    }

    /**
     * Filled only by the goods dialog listeners and 0 until an item is picked; the earlier checks
     * on tvType keep submission from running before that.
     */
    private int GoodsId;
    private int GoodsLevel;

    /**
     * Called by the presenter to end the pull-to-refresh spinner started in initData.
     */
    @Override
    public void smartfinish() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * A null result keeps the previous lists, so a failed refresh leaves the earlier goods and
     * stock on screen.
     */
    @Override
    public void goodsinfo(GrantBean data) {
        if (data != null) {
            beanList = data.getGoods_2400();
            beanList2 = data.getGoods_10000();
        }
    }

    /**
     * The button is enabled again whatever the result, so the user can retry after an error
     * message.
     */
    @Override
    public void sendAllCard(LazyResponse body) {
        btnSure.setEnabled(true);
        if (body.errno == 0) {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity(), CenterActivity.class);
            // With CLEAR_TOP, if CenterActivity is already in the task, the activities above it
            // are closed instead of another copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors sendAllCard(LazyResponse) for the tab that does not collect recipient data.
     */
    @Override
    public void sendCard(LazyResponse body) {
        btnSure.setEnabled(true);
        if (body.errno == 0) {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity(), CenterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null list keeps the previous packages; price dialogs opened later are built from this
     * list.
     */
    @Override
    public void packagelist(List<PackageListBean> data) {
        if (data != null) {
            mPriceBeans = data;
        }
    }

}
