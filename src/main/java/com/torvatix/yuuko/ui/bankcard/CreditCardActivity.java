/*
 * Lets a signed-in user add a credit card: it shows the user's name and ID number, collects the
 * card fields, two day-of-month picks and a three-level address, sends a verification code to the
 * bank phone, and then submits everything through the presenter's userBindCredit. The presenter
 * answers through the SaveCardView callbacks in this class: getSuccess, lineBankSuccess,
 * captchaSuccess and userBindCreditCard. The address tree is parsed from the data.json asset on a
 * worker thread that mHandler starts, and mHandler sets isLoaded once the option lists are built,
 * so the address picker opens only after that. Leaving by the back icon or after a successful bind
 * returns result code 100 to the caller.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.Save.lineBankBean;
import com.torvatix.yuuko.Bean.DataJsonBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.Bean.UsersBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.app.MyApplication;
import com.torvatix.yuuko.contract.TimeCount;
import com.torvatix.yuuko.module.bankcard.SaveCardPresenter;
import com.torvatix.yuuko.module.bankcard.SaveCardView;
import com.torvatix.yuuko.utils.GetJsonDataUtil;
import com.torvatix.yuuko.utils.dialog.SaveBankDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CreditCardActivity extends BaseActivity<SaveCardView, SaveCardPresenter> implements SaveCardView {
    /**
     * Two-digit day strings, for example "05", set only by the bill-day and repayment-day pickers
     * and passed to userBindCredit; they stay null until a day is picked.
     */
    String date1;
    String date2;
    /**
     * Bank list delivered by lineBankSuccess and handed to SaveBankDialog when the bank field is
     * tapped.
     */
    List<lineBankBean> lineBankBeans;
    /**
     * Id reported by SaveBankDialog for the chosen bank and sent with the bind request; it stays 0
     * until a bank is picked.
     */
    int reasonsIds;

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
    @BindView(R.id.et_CVN2)
    EditText etCVN2;
    @BindView(R.id.et_valid)
    EditText etValid;
    @BindView(R.id.et_bill)
    TextView etBill;
    @BindView(R.id.et_repayment)
    TextView etRepayment;
    @BindView(R.id.tv_bankaddress)
    TextView tvBankaddress;
    @BindView(R.id.et_bankname)
    EditText etBankname;
    @BindView(R.id.et_bankphone)
    EditText etBankphone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    Button tvGetcode;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Taken from MyApplication's stored user in getSuccess; while it or its name or ID number is
     * null, btnAdd sends the text shown in tvUsername and tvIdcard instead.
     */
    private UsersBean.UserInfoBean usersBean;
    /**
     * options1Items, options2Items and options3Items hold picker names indexed
     * [province][city][area] and match pid, cid and aid entry for entry, so one set of picker
     * indexes selects both a name and an id.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private TimeCount time;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Written only inside mHandler, which runs on the main thread, so the click listener on
     * tvBankaddress reads it on the same thread.
     */
    private boolean isLoaded = false;
    /**
     * Non-null once the parse thread has been started; MSG_LOAD_DATA checks it so that only one
     * parse thread is started.
     */
    private Thread thread;
    private List<String> pid = new ArrayList<>();
    private ArrayList<ArrayList<String>> cid = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> aid = new ArrayList<>();
    /**
     * Ids of the picked province, city and area, set in ShowPickerView's callback and null until
     * an address is chosen.
     */
    private String ppid;
    private String ccid;
    private String aaid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_add_credit;
    }

    @Override
    public void initVariable() {
        // Pans the window so the focused field stays visible above the keyboard, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the code this activity itself returns on back and on success; getting it back
        // reloads the user info and the bank list.
        if (resultCode == 100) {
            if (data != null) {
                presenter.getUserInfo(SPUtils.getInstance().getString("token"));
                presenter.lineBank();

            }
        }
    }

    @Override
    public void initData() {

        presenter.getUserInfo(SPUtils.getInstance().getString("token"));
        //选择账单日
        etBill.setOnClickListener(view -> {
            //控制时间弹出框弹出界面的大小
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> {

                // "dd" keeps only the day of month, so picking the 5th stores "05" in date1 and
                // shows "05号".
                SimpleDateFormat format1 = new SimpleDateFormat("dd");
                date1 = format1.format(date);
                ((TextView) v).setText(date1 + "号");

            }).setTimeSelectChangeListener(date -> {

            }).setType(new boolean[]{false, false, true, false, false, false}).isDialog(true).build();

            Dialog mDialog = timePickerView.getDialog();
            // Makes the picker dialog as wide as the display, with zero side margins, so it spans
            // the whole bottom edge.
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(defaultDisplay.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            // Passing etBill makes it the v received by the select callback, which is why that
            // callback can cast v to TextView and write the day into it.
            timePickerView.show(etBill);
        });
        //创建还款日期
        etRepayment.setOnClickListener(view -> {

            //控制时间弹出框弹出界面的大小
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> {
                SimpleDateFormat format1 = new SimpleDateFormat("dd");
                // Same "dd" formatting as the bill day, stored in date2 for the repayment day.
                date2 = format1.format(date);
                ((TextView) v).setText(date2 + "号");
            }).setTimeSelectChangeListener(date -> {

            }).setType(new boolean[]{false, false, true, false, false, false}).isDialog(true).build();

            Dialog mDialog = timePickerView.getDialog();
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(defaultDisplay.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            timePickerView.show(etRepayment);
        });
        btnAdd.setOnClickListener(view -> {
            // The phone is checked first on its own so a missing phone gets its own message before
            // the general completeness check.
            if (etBankphone.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
            } else {
                // Every required field must be non-empty and the code at most 6 characters; the
                // bill and repayment fields count as filled only after their pickers have set
                // their text.
                if (tvChoosebank.getText().toString().equals("") || etCardnum.getText().toString().equals("") || etCVN2.getText().toString().equals("") || etValid.getText().toString().equals("") || etCode.getText().toString().equals("") || tvBankaddress.getText().toString().equals("") || etBill.getText().toString().equals("") || etRepayment.getText().toString().equals("") || etBankname.getText().toString().equals("") || etCode.length() > 6) {
                    Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                } else if (usersBean == null || usersBean.getUsername() == null || usersBean.getIdCard() == null) {
                    // With no complete stored user, the name and ID number are read from the
                    // on-screen text views, which getSuccess fills only for users whose real-name
                    // check passed.
                    presenter.userBindCredit(SPUtils.getInstance().getString("token"), date1, etValid.getText().toString().trim(), date2, etCVN2.getText().toString().trim(), reasonsIds, etCardnum.getText().toString().trim(), "12", ppid, ccid, aaid, etBankname.getText().toString().trim(), etBankphone.getText().toString().trim(), etCode.getText().toString().trim(), tvUsername.getText().toString().trim(), tvIdcard.getText().toString().trim());
                } else {
                    presenter.userBindCredit(SPUtils.getInstance().getString("token"), date1, etValid.getText().toString().trim(), date2, etCVN2.getText().toString().trim(), reasonsIds, etCardnum.getText().toString().trim(), "12", ppid, ccid, aaid, etBankname.getText().toString().trim(), etBankphone.getText().toString().trim(), etCode.getText().toString().trim(), usersBean.getUsername(), usersBean.getIdCard());
                }
            }
        });

        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etBankphone.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    // Requests a code for the typed phone; captchaSuccess handles the reply.
                    presenter.Captcha(etBankphone.getText().toString(), 5);
                }
            }
        });
        presenter.lineBank();
        // Starts the address parsing through the handler; lineBank runs in parallel, and its
        // result arrives later in lineBankSuccess.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        //地址弹出框
        tvBankaddress.setOnClickListener(view -> {
            // Before parsing has finished the option lists may be empty or partly built, so the
            // click is only logged.
            if (isLoaded) {
                ShowPickerView();
            } else {
                Log.i("地址弹出框", "失败");
            }

        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Returns the same result code as a successful bind, so the caller reacts to both in
            // the same way.
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("添加信用卡");
        tvChoosebank.setOnClickListener(view -> {
            SaveBankDialog dialog = new SaveBankDialog(mInstance, lineBankBeans);
            dialog.show();
            // The dialog reports the bank's display text and its id; both must be kept, the text
            // for validation and the id for the request.
            dialog.setOnViewClickListener((ss, reasonsId) -> {
                tvChoosebank.setText(ss);
                reasonsIds = reasonsId;

            });
        });
    }

    @Override
    public SaveCardPresenter initPresenter() {
        return new SaveCardPresenter();
    }

    @Override
    public void userBindCard(LazyResponse body) {

    }

    @Override
    public void captchaSuccess(LazyResponse body) {
        // errno 0 means the code was sent; any other value shows the server's errmsg and starts no
        // countdown.
        if (body.errno == 0) {
            Toast.makeText(getApplicationContext(), "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
            // The countdown is built with a 60000 ms total and a 1000 ms tick and drives
            // tvGetcode, with two colour resources handed to it.
            time = new TimeCount(60000, 1000, tvGetcode, getResources().getColor(R.color.newGray), getResources().getColor(R.color.login_btn_enable_clicked_text_color));
            time.start();
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void lineBankSuccess(List<lineBankBean> data) {
        lineBankBeans = data;
    }

    @Override
    public void getSuccess(UserInfoBean data) {
        if (data.getUserInfo() != null) {
            // The user object is read from MyApplication rather than from the data argument; the
            // argument is only used to check for a user and whether real-name authentication
            // passed.
            usersBean = MyApplication.getInstance().getUser_2().getUserInfo();
            if (data.getUserInfo().isRealNameAuthentication()) {
                tvUsername.setText(usersBean.getUsername());
                tvIdcard.setText(usersBean.getIdCard());
            }
        }
    }

    @Override
    public void userBindCreditCard(LazyResponse body) {
        // Only errno 0 stops the countdown, returns result 100 and closes the screen; otherwise
        // the server's errmsg is shown and the form stays open.
        if (body.errno == 0) {
            Toast.makeText(mInstance, "添加信用卡成功", Toast.LENGTH_SHORT).show();
            if (time != null) {
                time.cancel();
                // onFinish is called directly after cancel so that the countdown's end-of-run step
                // still takes place.
                time.onFinish();
            }
            Intent intent = new Intent();
            setResult(100, intent);
            finish();

        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 展示地址调整器
     */
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                tvBankaddress.setText(tx);
                // The same three positions index the id lists, which initJsonData built in the
                // same order as the name lists.
                ppid = pid.get(options1);
                ccid = cid.get(options1).get(options2);
                aaid = aid.get(options1).get(options2).get(options3);
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.rl_save)).setTitleText(" ").setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.newGray))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))//确定按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.text))//设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)//设置两横线之间的间隔高度
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))//设置分割线的颜色
                .setSelectOptions(0).build();
        // The three name lists must have matching shapes; initJsonData ensures every city has at
        // least one area entry.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();

    }

    private void initJsonData() {//解析数据

        String JsonData = GetJsonDataUtil.getJson(this, "data.json");//获取json文件数据


        // Returns an empty list if the asset cannot be parsed, and the loops below then add
        // nothing.
        ArrayList<DataJsonBean> jsonBean = parseData(JsonData);

        /**
         * 各个一级分类（省份）的名称和id
         */
        List<String> names = new ArrayList<String>();
        List<String> pids = new ArrayList<String>();

        for (int i = 0; i < jsonBean.size(); i++) {

            names.add(jsonBean.get(i).getName());
            pids.add(jsonBean.get(i).getId() + "");
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> CityListid = new ArrayList<>();//该省的城市id列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            ArrayList<ArrayList<String>> Province_AreaListid = new ArrayList<>();//该省的所有地区id列表（第三极）

            // For each city, its name and id are appended to lists for that province, and one area
            // list and one area id list are built for it.
            for (int c = 0; c < jsonBean.get(i).getLevelTwo().size(); c++) {//遍历该省份的所有城市

                String CityName = jsonBean.get(i).getLevelTwo().get(c).getName();
                CityList.add(CityName);//添加城市
                String cids = jsonBean.get(i).getLevelTwo().get(c).getId() + "";
                CityListid.add(cids);//添加城市id
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> AreaListid = new ArrayList<>();//该城市的所有地区id列表

                //如果无地区数据，添加省份名称，防止三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getLevelTwo().get(c).getLevelThree() == null
                        || jsonBean.get(i).getLevelTwo().get(c).getLevelThree().size() == 0) {
                    // A city without level-three data gets the province's name and id as its only
                    // area, so options3Items keeps one entry per city.
                    City_AreaList.add(jsonBean.get(i).getName());
                    AreaListid.add(jsonBean.get(i).getId() + "");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getLevelTwo().get(c).getLevelThree().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getLevelTwo().get(c).getLevelThree().get(d).getName();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                        String aids = jsonBean.get(i).getLevelTwo().get(c).getLevelThree().get(d).getId() + "";
                        AreaListid.add(aids);//添加该城市所有地区id
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                Province_AreaListid.add(AreaListid);//添加该省所有地区id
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
        // The province lists are replaced only after all city and area lists have been appended.
        options1Items = names;
        pid = pids;
        Log.i("pid", pid + "-------------" + pids);

        // Posted even when parseData failed, so isLoaded becomes true in that case as well, with
        // empty lists.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Reads the string as a JSON array and maps each element to DataJsonBean with Gson; on any
     * exception it posts MSG_LOAD_FAILED and returns the items parsed before the error.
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        Log.i("地址弹出框", "线程重新加载");
                        thread = new Thread(CreditCardActivity.this::initJsonData);
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    Log.i("地址弹出框", "线程成功");


                    // Only this flag gates the address picker; the option lists were filled
                    // directly by the worker thread.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Log.i("地址弹出框", "线程失败");
                    break;

            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity hides the keyboard of the focused view, and the return
        // value is whether that hide request was handled.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Stops the running countdown before the activity is torn down.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

}
