/*
 * Shows a pull-to-refresh list of bank cards of one kind, chosen by the type argument: type 0
 * requests list code "12" and opens the credit-card screens, and any other type requests "11" and
 * opens the save-card screens. Every server call goes through MyBankPresenter with the token
 * stored in SPUtils, and the results come back through the MyBankView callbacks banklist,
 * getSuccess and delectBankcard. The list is requested when the views are set up, when the
 * fragment becomes visible, on pull-to-refresh, after a successful delete and after the real-name
 * screen returns. Tapping a row toggles that row's action panel, and selectedView tracks the open
 * row so that opening a second row closes the first.
 */
package com.torvatix.yuuko.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseFragment;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.MyBankAdapter;
import com.torvatix.yuuko.module.Mine.MyBankPresenter;
import com.torvatix.yuuko.module.Mine.MyBankView;
import com.torvatix.yuuko.ui.bankcard.CollectSeletionActivity;
import com.torvatix.yuuko.ui.bankcard.CreditCardActivity;
import com.torvatix.yuuko.ui.bankcard.RepaySeletionActivity;
import com.torvatix.yuuko.ui.bankcard.SaveCardActivity;
import com.torvatix.yuuko.ui.bankcard.UntieActivity;
import com.torvatix.yuuko.ui.mine.RealNameActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BankFragment extends BaseFragment<MyBankView, MyBankPresenter> implements MyBankView {
    /**
     * Bundle key for the mode value read into mType in onCreate.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "param2";
    // Item view whose action panel is currently expanded, or null if none
    private View selectedView;
    private MyBankAdapter adapterBank;

    /**
     * 0 selects credit-card mode, and any other value selects save-card mode. It stays 0 when
     * there are no arguments or the key is missing, because getInt defaults to 0.
     */
    private int mType;
    private String mParam2;
    /**
     * Starts as the empty list the adapter is built on. banklist replaces it with each response.
     */
    List<BankListBean> beans = new ArrayList<>();


    @BindView(R.id.recyclerView_bank)
    RecyclerView recyclerViewBank;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_addcart)
    TextView tvAddcart;
    @BindView(R.id.ll_xianshi_add)
    LinearLayout llXianshiAdd;
    @BindView(R.id.rl_have)
    RelativeLayout rlHave;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_add_credit)
    TextView tvAddCredit;
    @BindView(R.id.ll_null)
    LinearLayout llNull;


    public BankFragment() {
        // Required empty public constructor
    }

    /**
     * Reloads the list each time the fragment is shown, for example when its page is swiped to.
     * The presenter check skips calls that arrive before a presenter exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            if (mType == 0) {
                presenter.BankList(SPUtils.getInstance().getString("token"), "12");
            } else {
                presenter.BankList(SPUtils.getInstance().getString("token"), "11");
            }
        }
    }

    /**
     * The values are stored in the arguments Bundle rather than in fields, so they are restored
     * when the framework re-creates the fragment.
     */
    public static BankFragment newInstance(int type, String param2) {
        BankFragment fragment = new BankFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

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
    public int getLayoutId() {
        return R.layout.fragment_mybank;
    }

    @Override
    public void initVariable() {

    }

    /**
     * The request goes out first, and the adapter starts on the empty beans list. banklist fills
     * the adapter once the response arrives.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (mType == 0) {
            presenter.BankList(SPUtils.getInstance().getString("token"), "12");
        } else {
            presenter.BankList(SPUtils.getInstance().getString("token"), "11");
        }

        adapterBank = new MyBankAdapter(beans);
        recyclerViewBank.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewBank.setAdapter(adapterBank);


        // Both add buttons only request user info. getSuccess then decides whether to open the
        // add-card screen or the real-name screen.
        tvAddcart.setOnClickListener(view -> {
            presenter.getUserInfo(SPUtils.getInstance().getString("token"));
        });
        tvAddCredit.setOnClickListener(view -> {
            presenter.getUserInfo(SPUtils.getInstance().getString("token"));
        });

        // Refreshes with the same list code as the current mode. banklist stops the refresh
        // spinner.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mType == 0) {
                presenter.BankList(SPUtils.getInstance().getString("token"), "12");
            } else {
                presenter.BankList(SPUtils.getInstance().getString("token"), "11");
            }
        });

    }

    @Override
    public void initData() {

        // The two modes share the panel toggle but wire the panel differently. Mode 0 wires
        // collect, repay, manage and delete. The other mode repurposes the collect slot to open
        // UntieActivity and hides repay and manage.
        if (mType == 0) {
            // The panel buttons get their listeners on each tap of the row. Each listener captures
            // that row's bean, so it acts on the item currently shown in this view.
            adapterBank.setOnItemClickListener((adapter, view, position) -> {

                BankListBean bean = adapterBank.getData().get(position);
                int Bankcard_id = bean.getId();
                // The card id is passed as a String extra, and the receiving screens read these
                // keys.
                view.findViewById(R.id.ll_collect_money).setOnClickListener(view1 -> {
                    Intent iCard = new Intent(getActivity(), CollectSeletionActivity.class);
                   iCard.putExtra("Collect_ID", String.valueOf(bean.getId()));
                    startActivity(iCard);
                });
                view.findViewById(R.id.ll_repayment).setOnClickListener(view1 -> {
                    Intent iCard = new Intent(getActivity(), RepaySeletionActivity.class);
                    iCard.putExtra("Repay_ID", String.valueOf(bean.getId()));
                    iCard.putExtra("BankCode", bean.getBankCode());
                    startActivity(iCard);
                });
                view.findViewById(R.id.ll_manage).setOnClickListener(view1 -> {
                    Intent iCard = new Intent(getActivity(), UntieActivity.class);
                    iCard.putExtra("Untie_CardNum", bean.getBankNumber());
                    iCard.putExtra("Untie_ID", String.valueOf(bean.getId()));
                    iCard.putExtra("Untie_Type", String.valueOf(bean.getBankType()));
                    iCard.putExtra("Untie_Code", String.valueOf(bean.getBankCode()));
                    startActivity(iCard);
                });

                view.findViewById(R.id.ll_delect).setOnClickListener(view1 -> {

                    // The dialog is shown before its window content is replaced with pop_user, so
                    // the lookups below search that layout. If the window is null, nothing is
                    // shown.
                    final AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                    builder.show();
                    if (builder.getWindow() == null) {
                        return;
                    }
                    builder.getWindow().setContentView(R.layout.pop_user);
                    // An empty BitmapDrawable replaces the default dialog background. The 60 px
                    // side padding keeps the popup from spanning the full width.
                    builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                    builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);

                    TextView msg = builder.findViewById(R.id.tv_msg);
                    TextView title = builder.findViewById(R.id.tv_name);
                    TextView cancle = builder.findViewById(R.id.btn_cancle);
                    TextView sure = builder.findViewById(R.id.btn_sure);
                    // Stops without wiring any buttons if the layout lacks the message or button
                    // views.
                    if (msg == null || cancle == null || sure == null) {
                        return;
                    }

                    title.setText("解绑信用卡");
                    msg.setText("是否解绑此信用卡?");
                    cancle.setOnClickListener(view11 ->
                            builder.dismiss()
                    );

                    sure.setOnClickListener(view2 -> {
                        // Deletes by the id captured when the row was tapped, and delectBankcard
                        // handles the reply. The dialog closes whatever the result.
                        presenter.delectBankcard(SPUtils.getInstance().getString("token"), Bankcard_id);
                        builder.dismiss();
                    });
                });
                // ARGB colour: alpha 0x5C is 92 of 255, about 36% black, drawn behind the panel
                // with 10 px corners.
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.parseColor("#5C000000"));
                gd.setCornerRadius(10);
                view.findViewById(R.id.view2).setBackground(gd);
                // Three cases of the toggle. If nothing is open, tapping row A opens its panel and
                // sets selectedView to A. Tapping B next opens B, collapses A and sets B. Tapping
                // B again collapses it and resets selectedView to null.
                if (selectedView == null) {
                    view.findViewById(R.id.view2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.bank_cancel).setVisibility(View.GONE);
                    view.findViewById(R.id.bank_cancel1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.bank_bottom).setVisibility(View.VISIBLE);
                    selectedView = view;
                } else {
                    if (selectedView != view) {
                        view.findViewById(R.id.view2).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.bank_bottom).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.bank_cancel).setVisibility(View.GONE);
                        view.findViewById(R.id.bank_cancel1).setVisibility(View.VISIBLE);
                        selectedView.findViewById(R.id.view2).setVisibility(View.GONE);
                        selectedView.findViewById(R.id.bank_bottom).setVisibility(View.GONE);
                        selectedView.findViewById(R.id.bank_cancel).setVisibility(View.VISIBLE);
                        selectedView.findViewById(R.id.bank_cancel1).setVisibility(View.GONE);
                        selectedView = view;
                    } else {
                        view.findViewById(R.id.view2).setVisibility(View.GONE);
                        view.findViewById(R.id.bank_bottom).setVisibility(View.GONE);
                        view.findViewById(R.id.bank_cancel).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.bank_cancel1).setVisibility(View.GONE);
                        selectedView = null;
                    }
                }


            });
        } else {
            adapterBank.setOnItemClickListener((adapter, view, position) -> {

                BankListBean bean = adapterBank.getData().get(position);
                int Bankcard_id = bean.getId();
                view.findViewById(R.id.ll_collect_money).setOnClickListener(view1 -> {
                    // In this mode the collect slot opens UntieActivity. The bank code goes under
                    // the key "Untie_Url" instead of "Untie_Code".
                    Intent iCard = new Intent(getActivity(), UntieActivity.class);
                    iCard.putExtra("Untie_CardNum", bean.getBankNumber());
                    iCard.putExtra("Untie_ID", String.valueOf(bean.getId()));
                    iCard.putExtra("Untie_Type", String.valueOf(bean.getBankType()));
                    iCard.putExtra("Untie_Url", String.valueOf(bean.getBankCode()));
                    startActivity(iCard);
                });
                view.findViewById(R.id.ll_repayment).setVisibility(View.GONE);
                view.findViewById(R.id.ll_manage).setVisibility(View.GONE);
                view.findViewById(R.id.ll_delect).setOnClickListener(view1 -> {

                    final AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                    builder.show();
                    if (builder.getWindow() == null) {
                        return;
                    }
                    builder.getWindow().setContentView(R.layout.pop_user);
                    TextView msg = builder.findViewById(R.id.tv_msg);
                    TextView title = builder.findViewById(R.id.tv_name);
                    // This mode reads the dialog buttons as Button, whereas mode 0 reads them as
                    // TextView. For this cast to succeed, pop_user's button views must be Buttons.
                    Button cancle = builder.findViewById(R.id.btn_cancle);
                    Button sure = builder.findViewById(R.id.btn_sure);
                    if (msg == null || cancle == null || sure == null) {
                        return;
                    }

                    title.setText("解绑储蓄卡");
                    msg.setText("是否解绑此储蓄卡?");
                    cancle.setOnClickListener(view11 ->
                            builder.dismiss()
                    );

                    sure.setOnClickListener(view2 -> {
                        presenter.delectBankcard(SPUtils.getInstance().getString("token"), Bankcard_id);
                        builder.dismiss();
                    });
                });


                // Same overlay and toggle as mode 0, sharing the same selectedView.
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.parseColor("#5C000000"));
                gd.setCornerRadius(10);
                view.findViewById(R.id.view2).setBackground(gd);

                if (selectedView == null) {
                    view.findViewById(R.id.view2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.bank_cancel).setVisibility(View.GONE);
                    view.findViewById(R.id.bank_cancel1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.bank_bottom).setVisibility(View.VISIBLE);
                    selectedView = view;

                } else {
                    if (selectedView != view) {
                        view.findViewById(R.id.view2).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.bank_bottom).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.bank_cancel).setVisibility(View.GONE);
                        view.findViewById(R.id.bank_cancel1).setVisibility(View.VISIBLE);
                        selectedView.findViewById(R.id.view2).setVisibility(View.GONE);
                        selectedView.findViewById(R.id.bank_bottom).setVisibility(View.GONE);
                        selectedView.findViewById(R.id.bank_cancel).setVisibility(View.VISIBLE);
                        selectedView.findViewById(R.id.bank_cancel1).setVisibility(View.GONE);
                        selectedView = view;
                    } else {
                        view.findViewById(R.id.view2).setVisibility(View.GONE);
                        view.findViewById(R.id.bank_bottom).setVisibility(View.GONE);
                        view.findViewById(R.id.bank_cancel).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.bank_cancel1).setVisibility(View.GONE);
                        selectedView = null;
                    }
                }


            });
        }

    }

    @Override
    public MyBankPresenter initPresenter() {
        return new MyBankPresenter();
    }


    /**
     * A null list is ignored entirely, so the refresh spinner keeps running. An empty list
     * switches to the empty-state layout with mode-specific text. A non-empty list shows the list
     * and the add row.
     */
    @Override
    public void banklist(List<BankListBean> data) {
        if (data != null) {
            beans = data;
            adapterBank.setNewData(data);
            adapterBank.replaceData(data);
            smartRefreshLayout.finishRefresh();
            if (data.size() == 0) {
                if (mType == 0) {
                    tvAddCredit.setText("添加信用卡");
                    tvNull.setText("暂无信用卡");
                } else {
                    tvAddCredit.setText("添加储蓄卡");
                    tvNull.setText("暂无储蓄卡");
                }
                llNull.setVisibility(View.VISIBLE);
                llXianshiAdd.setVisibility(View.GONE);
                rlHave.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                llNull.setVisibility(View.GONE);
                llXianshiAdd.setVisibility(View.VISIBLE);
                rlHave.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Result code 100 with non-null data causes user info and the list to be fetched again. The
     * user-info reply reaches getSuccess, which opens the add-card screen if real-name
     * verification has now passed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            if (data != null) {
                presenter.getUserInfo(SPUtils.getInstance().getString("token"));
                if (mType == 0) {
                    presenter.BankList(SPUtils.getInstance().getString("token"), "12");
                } else {
                    presenter.BankList(SPUtils.getInstance().getString("token"), "11");
                }
            }
        }
    }

    /**
     * Does nothing if the response has no user info. A verified user goes straight to the add
     * screen for the current mode. Otherwise the real-name screen is started for a result, and its
     * return is handled in onActivityResult.
     */
    @Override
    public void getSuccess(UserInfoBean data) {
        if (data.getUserInfo() != null) {
            if (data.getUserInfo().isRealNameAuthentication()) {
                if (mType == 0) {
                    Intent iCredit = new Intent(getActivity(), CreditCardActivity.class);
                    startActivity(iCredit);
                } else {
                    Intent iSave = new Intent(getActivity(), SaveCardActivity.class);
                    startActivity(iSave);
                }

            } else {
                Intent irealName = new Intent(getActivity(), RealNameActivity.class);
                startActivityForResult(irealName, 100);
                Toast.makeText(getActivity(), "抱歉，您还未实名认证，请先去认证！", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * errno 0 is treated as success: the server message is shown briefly and the list is reloaded.
     * Any other errno shows the message for longer and leaves the list as it is.
     */
    @Override
    public void delectBankcard(LazyResponse body) {
        if (body.errno == 0) {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
            if (mType == 0) {
                presenter.BankList(SPUtils.getInstance().getString("token"), "12");
            } else {
                presenter.BankList(SPUtils.getInstance().getString("token"), "11");
            }


        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_LONG).show();


        }
    }
}
