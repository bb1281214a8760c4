/*
 * Lets the user choose a province, city and area from a three-level picker and submit them as the
 * registration address. initViews sends MSG_LOAD_DATA to the handler, which starts one background
 * thread running initJsonData. That method parses data.json into parallel lists of names and ids,
 * then sends MSG_LOAD_SUCCESS, which sets isLoaded. Tapping the address row opens the picker only
 * after isLoaded is set. A selection then opens a confirmation dialog, whose confirm button calls
 * presenter.registered with the token and the three picked ids; the reply arrives in registered.
 */
package com.torvatix.yuuko.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.DataJsonBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.NickNamePresenter;
import com.torvatix.yuuko.module.Mine.NickNameView;
import com.torvatix.yuuko.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Reuses the nickname presenter and view; the address reply comes back through registered, and
 * nickNameSuccess is the other callback that contract requires.
 */
public class RegisterAddressActivity extends BaseActivity<NickNameView, NickNamePresenter> implements NickNameView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.view)
    View view;

    /**
     * Name lists and id lists are parallel at every level. For example,
     * options2Items.get(p).get(c) and cid.get(p).get(c) describe the same city, so the picker's
     * indices can be used on both.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<String> pid = new ArrayList<>();
    private ArrayList<ArrayList<String>> cid = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> aid = new ArrayList<>();
    /**
     * These fields hold the ids of the last selection; the confirm button reads them when it is
     * clicked.
     */
    private String ppid;
    private String ccid;
    private String aaid;

    /**
     * Set once by MSG_LOAD_DATA; a repeated MSG_LOAD_DATA finds it set and starts no second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Per instance, so each instance of this activity starts with it false until its own loading
     * finishes.
     */
    private boolean isLoaded = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        Log.i("地址弹出框", "线程重新加载");

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });

                        thread.start();

                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    Log.i("地址弹出框", "线程成功");

                    isLoaded = true;
                    break;

                // Failure is only logged and does not set isLoaded.
                case MSG_LOAD_FAILED:
                    Log.i("地址弹出框", "线程失败");

                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_address;
    }

    @Override
    public void initVariable() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The text shown in tvAddress at first comes from the extra "NickName_mine"; it is
        // replaced once a selection is made.
        String nickName = getIntent().getStringExtra("NickName_mine");
        tvAddress.setText(nickName);
        toolbarTitle.setText("注册地址");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });

        // Loading starts as soon as the views exist, so the data is usually ready before the first
        // tap.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        //地址
        llAddress.setOnClickListener(view -> {
            // Taps made before loading has finished only write a log line; the user sees nothing.
            if (isLoaded) {
                ShowPickerView();
            } else {
                Log.i("地址弹出框", "失败");
            }
        });
    }

    @Override
    public NickNamePresenter initPresenter() {
        return new NickNamePresenter();
    }

    @Override
    public void nickNameSuccess(LazyResponse body) {
        // Only errno 0 shows a toast and finishes; any other errno is ignored.
        if (body.errno==0) {
            Toast.makeText(RegisterAddressActivity.this, body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent=new Intent();
            setResult(100,intent);
            finish();
        }

    }

    @Override
    public void registered(LazyResponse body) {
        // On success the activity finishes, and the message below is still shown; on failure only
        // the message is shown.
        if (body.errno==0) {
            Intent intent=new Intent();
            setResult(100,intent);
            finish();
        }

        Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();

    }

    //显示地址选择器，确认后提交注册地址
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // The three names are joined with no separator; for example, "A", "B" and "C" give
            // "ABC".
            String tx = options1Items.get(options1)
                    + options2Items.get(options1).get(options2)
                    + options3Items.get(options1).get(options2).get(options3);
            tvAddress.setText(tx);
            // The same picker indices are used on the parallel id lists, so the ids match the
            // names shown.
            ppid = pid.get(options1);
            ccid = cid.get(options1).get(options2);
            aaid = aid.get(options1).get(options2).get(options3);

            AlertDialog builder = new AlertDialog.Builder(this).create();

            builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
            builder.show();
            if (builder.getWindow() == null) return;
            builder.getWindow().setContentView(R.layout.pop_dialog);
            builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);

            TextView msg = builder.findViewById(R.id.tv_dialog_context);
            TextView textView = builder.findViewById(R.id.tv_name);
            TextView cancle = builder.findViewById(R.id.btn_off);
            TextView sure = builder.findViewById(R.id.btn_confirm);
            if (msg == null || cancle == null || sure == null)
                return;

            // The title warns that the registration address can be changed only once; the message
            // repeats the chosen address.
            textView.setText("注册地只能修改一次");
            msg.setText("请确认您的地址是否要修改成：\n" + tx);

            cancle.setOnClickListener(view -> builder.dismiss());

            sure.setOnClickListener(view -> {
                // Sends the ids stored when the selection was made, together with the token saved
                // under "token".
                presenter.registered(SPUtils.getInstance().getString("token"), ppid, ccid, aaid);
                builder.dismiss();
            });

        })
                .setDecorView((ViewGroup) findViewById(R.id.rl_register))
                .setTitleText(" ")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))//标题文字颜色
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.newGray))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))//确定按钮文字颜色
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.text))
                .setLineSpacingMultiplier(1.8f)//设置两横线之间的间隔倍数
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))                            //设置分割线的颜色
                .setSelectOptions(0)
                .build();

        // The second list is indexed by the first selection, and the third by the first and
        // second. initJsonData keeps their sizes matched at every level, including the placeholder
        // for cities with no areas.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It appends to options2Items, options3Items, cid and aid directly,
     * and replaces options1Items and pid only at the end. The picker reads these fields only after
     * isLoaded is set by the MSG_LOAD_SUCCESS that this method sends last.
     */
    private void initJsonData() {

        //解析数据
        String JsonData = GetJsonDataUtil.getJson(this, "data.json");

        ArrayList<DataJsonBean> jsonBean = parseData(JsonData);

        List<String> names = new ArrayList<>();
        List<String> pids = new ArrayList<>();

        // Each province adds one entry at index i to the name list, the id list and the four
        // nested lists, keeping them all parallel.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            names.add(jsonBean.get(i).getName());
            pids.add(jsonBean.get(i).getId() + "");

            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> CityListid = new ArrayList<>();//该省的城市ID列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<ArrayList<String>> Province_AreaListid = new ArrayList<>();//该省的所有地区ID列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getLevelTwo().size(); c++) {//遍历该省份的所有城市

                String CityName = jsonBean.get(i).getLevelTwo().get(c).getName();
                CityList.add(CityName);//添加城市
                String cids = jsonBean.get(i).getLevelTwo().get(c).getId() + "";
                CityListid.add(cids);//添加ID

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> AreaListid = new ArrayList<>();
                //如果无地区数据，添加省名，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getLevelTwo().get(c).getLevelThree() == null
                        || jsonBean.get(i).getLevelTwo().get(c).getLevelThree().size() == 0) {
                    // The province name fills the third column so the picker never gets an empty
                    // list. The province id is added to AreaListid for this placeholder.
                    City_AreaList.add(jsonBean.get(i).getName());
                    AreaListid.add(jsonBean.get(i).getId() + "");

                } else {

                    // Each area's name and id are appended at the same position, so City_AreaList
                    // and AreaListid stay the same length.
                    for (int d = 0; d < jsonBean.get(i).getLevelTwo().get(c).getLevelThree().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getLevelTwo().get(c).getLevelThree().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                        String aids = jsonBean.get(i).getLevelTwo().get(c).getLevelThree().get(d).getId() + "";
                        AreaListid.add(aids);
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                Province_AreaListid.add(AreaListid);//添加该省所有地区ID数据
            }

            // These are appended in the same order as names and pids, so index i means the same
            // province in every list.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
            cid.add(CityListid);
            aid.add(Province_AreaListid);
        }
        options1Items = names;
        pid = pids;

        // This is also sent when parseData reported a failure, so isLoaded then becomes true with
        // whatever entries were parsed before the error.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each array element is turned back into JSON text and mapped to DataJsonBean by Gson. Any
     * exception, such as malformed JSON or a non-object element, stops the loop, prints the stack
     * trace and sends MSG_LOAD_FAILED; the entries parsed up to that point are still returned.
     */
    public ArrayList<DataJsonBean> parseData(String result) {//Gson 解析
        ArrayList<DataJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                DataJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), DataJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
