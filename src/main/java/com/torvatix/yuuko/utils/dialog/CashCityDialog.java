/*
 * Shows a bottom-sheet dialog with two single-choice lists: the first holds the province entries
 * passed in, and the second (city) list starts empty. When a first-list entry is checked, the
 * dialog waits 100 ms and then requests that entry's child entries from GET_CASHCITY using the
 * entry's id and channel id. The result replaces the second list. The confirm view passes the
 * checked entry of each list to the registered OnViewClickListener and closes the dialog, or shows
 * a toast if either list has nothing checked.
 */
package com.torvatix.yuuko.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.CashCityBean;
import com.torvatix.yuuko.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CashCityDialog extends Dialog implements View.OnClickListener {

    ReasonsAdapter reasonsAdapter1;
    ReasonsAdapter reasonsAdapter2;
    View view;
    CashCityBean reasonsBean;
    TextView tvCannel;
    RecyclerView rvCash;
    RecyclerView rvCashcity;
    Context context;
    List<CashCityBean> reasonsBeansList;
    /**
     * Set through setOnViewClickListener and invoked without a null check, so it must be set
     * before the confirm view is tapped.
     */
    OnViewClickListener listener;


    public CashCityDialog(Context context, List<CashCityBean> reasonsBeansList) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.reasonsBeansList = reasonsBeansList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.dialog_cashcitys, null);
        rvCash = view.findViewById(R.id.rv_cashpro);//省级区域
        rvCashcity = view.findViewById(R.id.rv_cashcity);//市级区域
        tvCannel = view.findViewById(R.id.tv_cannel);
        initViews();
        setCanceledOnTouchOutside(true);  //点击外部可取消
        setContentView(view);

        reasonsAdapter1 = new ReasonsAdapter(reasonsBeansList);
        rvCash.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCash.setAdapter(reasonsAdapter1);
        reasonsAdapter1.setOnItemClickListener(new OnItemClickListener1() {
            @Override
            public void onItemClick(int position, boolean isCheck) {
                if (isCheck) {  //isCheck表示是否选中

                    // The entry is looked up 100 ms after the tap. delay moves the lookup and the
                    // request start onto RxJava's computation scheduler, and by then the
                    // synchronous check-state loop in convert has already run.
                    Observable.just(position)
                            .delay(100, TimeUnit.MILLISECONDS)
                            .map(new Function<Integer, CashCityBean>() {
                                @Override
                                public CashCityBean apply(Integer integer) throws Exception {
                                    return reasonsAdapter1.getData().get(integer);
                                }
                            })
                            .subscribe(new Consumer<CashCityBean>() {
                                @Override
                                public void accept(CashCityBean cashCityBean) throws Exception {
                                    addCar(String.valueOf(cashCityBean.getId()), String.valueOf(cashCityBean.getChannelId()));
                                }
                            });
                }
            }
        });
        reasonsAdapter1.setOnItemClickListener((adapter, view, position) -> {
        });

        // The second list starts empty and gets no OnItemClickListener1, so tapping its entries
        // only changes which one is checked.
        reasonsAdapter2 = new ReasonsAdapter(new ArrayList<>());
        rvCashcity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCashcity.setAdapter(reasonsAdapter2);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height of 900 pixels, full width, anchored to the bottom edge with the decor
        // padding removed.
        mParams.height = 900;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mParams);
    }

    private void initViews() {
        tvCannel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cannel:
                // getCheckItem returns null for the second list until a first-list entry has been
                // checked, the request has succeeded and one of the returned entries has been
                // tapped.
                CashCityBean sheng = reasonsAdapter1.getCheckItem();
                CashCityBean shi = reasonsAdapter2.getCheckItem();
                if (sheng == null || shi == null) {
                    Toast.makeText(context, "省或者市尚未选择！", Toast.LENGTH_SHORT).show();
                } else {
                    listener.onAttViewClick(sheng, shi);
                    dismiss();
                }

                break;
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onAttViewClick(CashCityBean sheng, CashCityBean shi);
    }

    /**
     * Binds each CashCityBean to a CheckBox and keeps single selection by writing the checked flag
     * into the beans and redrawing from them, rather than relying on the state of recycled views.
     */
    class ReasonsAdapter extends BaseQuickAdapter<CashCityBean, BaseViewHolder> {

        private OnItemClickListener1 listener;

        public ReasonsAdapter(List<CashCityBean> data) {
            super(R.layout.item_cash, data);
        }

        //单选逻辑：1.直接更新数据，此方法数据错乱。2，勾选的时候只是先全部设置为false，然后勾选的设置为true。
        @Override
        public void convert(BaseViewHolder helper, CashCityBean item) {

            reasonsBean = item;
            // The position is captured at bind time; every selection ends in notifyDataSetChanged,
            // which rebinds all rows, so the captured values are refreshed.
            int position = helper.getAdapterPosition();
            CheckBox checkBox = helper.getView(R.id.checkbox);
            checkBox.setText(item.getName());
            checkBox.setChecked(item.isChecked());
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                // Rebinding calls setChecked while a recycled view's previous listener may still
                // be attached; the isPressed test makes the listener ignore those programmatic
                // changes.
                if (compoundButton.isPressed()) {  //只响应用户点击
                    if (!b) {  //取消勾选
                        checkBox.setChecked(true);//强制为勾选状态，不允许手点消除
                    } else {
                        // Example with three entries and a tap on index 1: the flags become false,
                        // true, false, and the full refresh redraws every CheckBox from them.
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == position) {
                                getData().get(i).setChecked(true);
                            } else {
                                getData().get(i).setChecked(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });

            // The click listener runs after the checked-change listener. A tap on an already
            // checked entry has therefore been forced back to checked, isCheck arrives as true,
            // and the second list is fetched again.
            checkBox.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(position, checkBox.isChecked());
                }
            });
        }

        /**
         * Returns the first bean whose flag is set, or null when none is set or the list is empty.
         */
        public CashCityBean getCheckItem() {
            for (CashCityBean datum : getData()) {
                if (datum.isChecked()) {
                    return datum;
                }
            }
            return null;
        }

        public void setOnItemClickListener(OnItemClickListener1 listener) {
            this.listener = listener;
        }
    }

    public interface OnItemClickListener1 {
        void onItemClick(int position, boolean isCheck);
    }

    //选取省市区
    private void addCar(String aid, String channelId) {
        // The request sends the stored token in a header. On errno 0, the second list is replaced
        // by the returned data, which drops any earlier selection there; any other errno shows the
        // server message as a toast.
        OkGo.<LazyResponse<List<CashCityBean>>>get(API.GET_CASHCITY)
                .headers("Jssd-Mall-Token", SPUtils.getInstance().getString("token"))
                .params("pid", aid)
                .params("channelId", channelId)
                .execute(new JsonCallback<LazyResponse<List<CashCityBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<CashCityBean>>> response) {
                        if (response.body().errno == 0){
                            LazyResponse<List<CashCityBean>> body = response.body();
                            reasonsAdapter2.setNewData(body.data);
                        }else {
                            Toast.makeText(context, response.body().errmsg, Toast.LENGTH_SHORT).show();
                        }

                    }


                });
    }
}
