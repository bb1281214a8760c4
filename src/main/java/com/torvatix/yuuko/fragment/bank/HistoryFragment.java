/*
 * Shows a list of bank entries from MyBankPresenter, with the query code set by the type argument.
 * mType 0 asks for "12" and opens BankPlaneListActivity with the card details on click. Any other
 * type asks for "11" and opens ReceiptRecordsActivity with the entry id. The same request runs in
 * initViews, whenever the fragment becomes visible with a presenter present, and after an activity
 * result with code 100. Each response arrives in banklist and replaces the adapter data.
 */
package com.torvatix.yuuko.fragment.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.torvatix.yuuko.ui.bankcard.BankPlaneListActivity;
import com.torvatix.yuuko.ui.bankcard.ReceiptRecordsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment<MyBankView, MyBankPresenter> implements MyBankView {


    @BindView(R.id.recyclerView_bank)
    RecyclerView recyclerViewBank;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Bundle keys written by newInstance and read in onCreate.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Chooses both the query code and the screen opened on click; mParam2 is stored only.
     */
    private int mType;
    private String mParam2;

    private MyBankAdapter adapterBank;

    List<BankListBean> beans = new ArrayList<>();

    public HistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type   Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HistoryFragment.
     */
    public static HistoryFragment newInstance(int type, String param2) {
        // Packs type and param2 into arguments so they survive re-creation of the fragment.
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads each time the fragment becomes visible to the user. The null check skips the request
     * when the hint arrives before a presenter has been set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (presenter != null) {
                if (mType == 0) {
                    presenter.BankList(SPUtils.getInstance().getString("token"), "12");
                } else {
                    presenter.BankList(SPUtils.getInstance().getString("token"), "11");

                }
            }
        }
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the result code is 100 and result data came back; any other result is
        // ignored.
        if (resultCode == 100 && data != null) {
            if (mType == 0) {
                presenter.BankList(SPUtils.getInstance().getString("token"), "12");
            } else {
                 presenter.BankList(SPUtils.getInstance().getString("token"), "11");

            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The adapter starts over the empty beans list and is filled when banklist is called.
        adapterBank = new MyBankAdapter(beans);

        if (mType == 0) {
            presenter.BankList(SPUtils.getInstance().getString("token"), "12");
        } else {
            presenter.BankList(SPUtils.getInstance().getString("token"), "11");

        }


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerViewBank.setLayoutManager(manager);
        recyclerViewBank.setAdapter(adapterBank);


        // Every extra is read from the row at the clicked position in the adapter's current data.
        adapterBank.setOnItemClickListener((adapter, view, position) -> {
            if (mType == 0) {
                //点击银行卡item
                Intent intent = new Intent(getActivity(), BankPlaneListActivity.class);
                // The id is sent as a string; the other card fields are passed as the bean returns
                // them.
                intent.putExtra("Bank_Id", String.valueOf(adapterBank.getData().get(position).getId()));
                intent.putExtra("Bank_type", adapterBank.getData().get(position).getBankType());
                intent.putExtra("Bank_Number", adapterBank.getData().get(position).getBankNumber());
                intent.putExtra("Bank_Name", adapterBank.getData().get(position).getBankName());
                intent.putExtra("Bank_Code", adapterBank.getData().get(position).getBankCode());
                startActivity(intent);
            } else {

                Intent intent = new Intent(getActivity(), ReceiptRecordsActivity.class);
                intent.putExtra("BindCard_ID", String.valueOf(adapterBank.getData().get(position).getId()));
                startActivity(intent);
            }

        });
    }

    @Override
    public void initData() {

    }

    @Override
    public MyBankPresenter initPresenter() {
        return new MyBankPresenter();
    }


    @Override
    public void banklist(List<BankListBean> data) {
        if (data != null) {
            adapterBank.setNewData(data);
        }
    }

    @Override
    public void getSuccess(UserInfoBean data) {

    }

    @Override
    public void delectBankcard(LazyResponse body) {

    }
}
