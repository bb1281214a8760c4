/*
 * Screen for binding a savings card. It shows the user's name and ID number from a user-info
 * request, lets the user pick a bank from a fetched list and a province, city and district from a
 * bundled JSON asset, requests an SMS code, and submits everything through the presenter. The
 * SaveCardView callbacks here (lineBankSuccess, getSuccess, captchaSuccess, userBindCard) update
 * the screen from those requests. The asset is parsed on a worker thread started through mHandler,
 * which sets isLoaded when parsing ends; the address picker opens only after that. The chosen bank
 * id and the three region ids are kept in fields and read when the confirm button is pressed.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.Save.lineBankBean;
import com.torvatix.yuuko.Bean.DataJsonBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.contract.TimeCount;
import com.torvatix.yuuko.module.bankcard.SaveCardPresenter;
import com.torvatix.yuuko.module.bankcard.SaveCardView;
import com.torvatix.yuuko.utils.GetJsonDataUtil;
import com.torvatix.yuuko.utils.dialog.SaveBankDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SaveCardActivity extends BaseActivity<SaveCardView, SaveCardPresenter> implements SaveCardView {



    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_choosebank)
    TextView tvChoosebank;
    @BindView(R.id.et_cardnum)
    EditText etCardnum;
    @BindView(R.id.tv_bankaddress)
    TextView tvBankaddress;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_bankname)
    EditText etBankname;
    @BindView(R.id.et_bankphone)
    EditText etBankphone;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_getcode)
    Button tvGetcode;

    //地址滚轮选择器_总集合

    private List<String> options1Items = new ArrayList<>();
    /**
     * Picker columns are parallel nested lists: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the district names of city c in that
     * province, with indexes matching options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Id lists mirror the name lists index for index, so a picker selection (p, c, d) maps to
     * pid.get(p), cid.get(p).get(c) and aid.get(p).get(c).get(d); an inner aid list can be empty
     * where the name list holds a placeholder.
     */
    private List<String> pid = new ArrayList<>();
    private ArrayList<ArrayList<String>> cid = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> aid = new ArrayList<>();

    /**
     * Bank list from lineBankSuccess; stays null until that callback delivers non-null data, and
     * is handed to the bank dialog as is.
     */
    List<lineBankBean> lineBankBeans;
    /**
     * Set to true on the main thread by MSG_LOAD_SUCCESS; gates the address picker so it does not
     * open on half-built lists.
     */
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Countdown on the get-code button, created only after a code is sent; cancelled on a
     * successful bind and in onDestroy.
     */
    private TimeCount time;
    /**
     * Region ids stay null until a picker selection, and aaid is also null when the chosen city
     * has no third level. name and idcard come from getSuccess and are sent with the bind request.
     */
    private String name, idcard, ppid, ccid, aaid;
    /**
     * Bank id reported by the bank dialog; 0 until the user picks a bank.
     */
    int reasonsIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_add_save;
    }

    @Override
    public void initVariable() {
        // Pan mode shifts the window instead of resizing it, so the focused input stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a launched screen returns result code 100 with data, user info is requested again
        // so the name and ID fields are reloaded.
        if (resultCode == 100) {
            if (data != null) {
                presenter.getUserInfo(SPUtils.getInstance().getString("token"));
            }
        }
    }

    @Override
    public void initData() {
        // Back reports result 100 to the caller before finishing, the same code a successful bind
        // returns.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("绑定储蓄卡");
        // Three loads start together: user info, the bank list, and the asset parse via
        // MSG_LOAD_DATA; their results may arrive in any order.
        presenter.getUserInfo(SPUtils.getInstance().getString("token"));
        presenter.lineBank();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        tvBankaddress.setOnClickListener(view -> {
            // Taps before parsing ends are only logged, so the user has to tap again later.
            if (isLoaded) {
                ShowPickerView();
            } else {
                Log.i("地址弹出框", "失败");
            }
        });
        tvGetcode.setOnClickListener(view -> {
            // Only an empty phone is rejected; the trimmed number goes to the presenter with the
            // fixed value 5, and the countdown starts only when captchaSuccess sees errno 0.
            if (etBankphone.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            } else {
                presenter.Captcha(etBankphone.getText().toString().trim(), 5);
            }
        });
        btnSure.setOnClickListener(v -> {
            if (etBankphone.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            } else if (etBankphone.length() == 0 || tvBankaddress.getText().toString().equals("") || tvChoosebank.getText().toString().equals("") || etBankname.getText().toString().equals("") || etCardnum.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "请完善信息", Toast.LENGTH_SHORT).show();
            } else {
                // Arguments follow the presenter's order: token, bank id, card number, the
                // constant "11", province, city and district ids, bank name, phone, code, then the
                // name and ID number from getSuccess, which are null if that reply has not arrived
                // yet.
                presenter.userBindCard(SPUtils.getInstance().getString("token"),reasonsIds , etCardnum.getText().toString().trim(),"11",  ppid, ccid, aaid, etBankname.getText().toString().trim(), etBankphone.getText().toString().trim(), etCode.getText().toString().trim(), name, idcard);
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvChoosebank.setOnClickListener(view -> {
            // A new dialog is built on each tap with whatever lineBankBeans holds at that moment,
            // which is null if the bank list has not arrived.
            SaveBankDialog dialog = new SaveBankDialog(mInstance, lineBankBeans);
                dialog.show();
                // Stores the shown bank text and its id together so the submitted id matches the
                // displayed choice.
                dialog.setOnViewClickListener((vs, reasonsId) -> {
                    tvChoosebank.setText(vs);
                    reasonsIds=reasonsId;
                });

        });
    }

    @Override
    public SaveCardPresenter initPresenter() {
        return new SaveCardPresenter();
    }

    @Override
    public void lineBankSuccess(List<lineBankBean> data) {
        // A null reply leaves any earlier list in place.
        if (data != null) {
            lineBankBeans = data;
        }
    }

    @Override
    public void userBindCard(LazyResponse data) {
        // errno 0 means success; any other value shows the server message and keeps the screen
        // open.
        if (data.errno==0) {
            Toast.makeText(mInstance, "添加储蓄卡成功", Toast.LENGTH_SHORT).show();
            // Cancels the countdown and then runs its onFinish directly, so its finishing step
            // happens before the screen closes.
            if (time != null) {
                time.cancel();
                time.onFinish();
            }
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        } else {
            Toast.makeText(mInstance, data.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void userBindCreditCard(LazyResponse data) {

    }

    @Override
    public void captchaSuccess(LazyResponse body) {
         if (body.errno == 0){
            Toast.makeText(getApplicationContext(), "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
            // 60000 ms total with 1000 ms ticks gives a 60-second countdown on tvGetcode using the
            // two colours passed in; each sent code replaces the time field with a new timer.
            time = new TimeCount(60000, 1000, tvGetcode, getResources().getColor(R.color.newGray), getResources().getColor(R.color.login_btn_enable_clicked_text_color));
            time.start();
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSuccess(UserInfoBean data) {
        // Name and ID are stored for submission whether or not the user is verified, but shown on
        // screen only when real-name authentication is true.
        if (data.getUserInfo() != null) {
            idcard = data.getUserInfo().getIdCard();
            name = data.getUserInfo().getUsername();
            if (data.getUserInfo().isRealNameAuthentication()) {
                tvUsername.setText(data.getUserInfo().getUsername());
                tvIdcard.setText(data.getUserInfo().getIdCard());
            }
        }
    }

    /**
     * Builds a fresh picker on each call; its selection callback turns three column indexes into
     * display text and the three region ids.
     */
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Example: picking (0, 1, 2) joins options1Items[0], options2Items[0][1] and
            // options3Items[0][1][2] with no separator; for a city without a third level the third
            // column holds the province name, so the text shows the province twice.
            String tx = options1Items.get(options1)
                    + options2Items.get(options1).get(options2)
                    + options3Items.get(options1).get(options2).get(options3);
            tvBankaddress.setText(tx);
            ppid = pid.get(options1);
            ccid = cid.get(options1).get(options2);
            // The guard covers cities without districts: their id list is empty while the name
            // list holds one placeholder, so get(options3) would throw; aaid becomes null instead.
            aaid = aid.get(options1).get(options2).isEmpty() ? null : aid.get(options1).get(options2).get(options3);
        })
                .setDecorView((ViewGroup) findViewById(R.id.rl_save))
                .setTitleText(" ")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.newGray))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.text))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)
                .build();

        // All three lists must be fully built before this call, which the isLoaded check in the
        // click listener ensures.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private Thread thread;

    /**
     * A no-argument Handler uses the looper of the thread that constructs the activity, here the
     * main thread, so isLoaded is written there while initJsonData posts to it from the worker
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Keeping thread prevents a repeated MSG_LOAD_DATA from starting a second
                    // parse that would append a second copy to the shared lists.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        Log.i("地址弹出框", "线程重新加载");
                        thread = new Thread(() -> {
                            // 子线程中解析省市区数据
                            initJsonData();
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    Log.i("地址弹出框", "线程成功");
                    isLoaded = true;
                    break;
                // Sent by parseData on a parse error; it is only logged here, and initJsonData
                // still goes on to send MSG_LOAD_SUCCESS with whatever was parsed.
                case MSG_LOAD_FAILED:
                    Log.i("地址弹出框", "线程失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread. It fills options2Items, options3Items, cid and aid in place,
     * while building province names and ids in local lists that replace options1Items and pid at
     * the end.
     */
    private void initJsonData() {//解析数据
        String JsonData = GetJsonDataUtil.getJson(this, "data.json");//获取assets目录下的json文件数据

        ArrayList<DataJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        List<String> names = new ArrayList<>();
        List<String> pids = new ArrayList<>();
        // Each province appends exactly one entry to every nested list, so all the structures stay
        // aligned by province index, and within it by city index.
        for (int i = 0; i < jsonBean.size(); i++) {
            names.add(jsonBean.get(i).getName());
            pids.add(jsonBean.get(i).getId() + "");
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> CityListid = new ArrayList<>();//该省的城市id列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            ArrayList<ArrayList<String>> Province_AreaListid = new ArrayList<>();//该省的所有地区id列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getLevelTwo().size(); c++) {//遍历省份下城市
                String CityName = jsonBean.get(i).getLevelTwo().get(c).getName();
                CityList.add(CityName);//添加城市
                String cids = jsonBean.get(i).getLevelTwo().get(c).getId() + "";
                CityListid.add(cids);//添加城市对应的id
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> AreaListid = new ArrayList<>();//该城市的所有地区id列表
                // A null or empty third level gets the province name as a single placeholder area
                // while its id list stays empty; ShowPickerView relies on that empty list to set
                // aaid to null.
                if (jsonBean.get(i).getLevelTwo().get(c).getLevelThree() != null
                        && jsonBean.get(i).getLevelTwo().get(c).getLevelThree().size() != 0) {
                    for (int d = 0; d < jsonBean.get(i).getLevelTwo().get(c).getLevelThree().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getLevelTwo().get(c).getLevelThree().get(d).getName();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                        String aids = jsonBean.get(i).getLevelTwo().get(c).getLevelThree().get(d).getId() + "";
                        AreaListid.add(aids);//添加该城市所有地区id数据
                    }
                } else {
                    // 没有第三级时用省名占位
                    City_AreaList.add(jsonBean.get(i).getName());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                Province_AreaListid.add(AreaListid);//添加该省所有地区数据的id
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
            cid.add(CityListid);
            aid.add(Province_AreaListid);
        }
        options1Items = names;
        pid = pids;

        // Tells the main thread to set isLoaded only after every list is complete.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array string element by element with Gson; on any exception it posts
     * MSG_LOAD_FAILED and returns the entries parsed so far, possibly none.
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


    /**
     * 触屏事件
     * 点击外部关闭键盘
     *
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a focused view, the touch is consumed and the return value is whether the keyboard
        // was actually hidden; the event then does not reach the superclass.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating the button after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

}
