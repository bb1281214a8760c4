/*
 * Runs the sign-up screen. It fetches an image captcha and has the presenter check the typed image
 * code. A pass unlocks a button that requests an SMS code, and the register button finally sends
 * phone, password, SMS code, referral code and a chosen province, city and area to the presenter's
 * newuser call. Presenter replies come back through the NewuserView callbacks, which restyle the
 * SMS button and create the shared countdown field time; once time is set, the text watchers and
 * the captcha check stop touching the button. Region names and ids are parsed from data.json on a
 * worker thread, and the address picker opens only after the handler has marked that parse done.
 */
package com.torvatix.yuuko.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.DataJsonBean;
import com.torvatix.yuuko.Bean.UserImageBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.contract.TimeCount;
import com.torvatix.yuuko.module.Newuser.NewuserPresenter;
import com.torvatix.yuuko.module.Newuser.NewuserView;
import com.torvatix.yuuko.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NewuserActivity extends BaseActivity<NewuserView, NewuserPresenter> implements NewuserView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.login_logo)
    RelativeLayout loginLogo;
    @BindView(R.id.newuser_et_phone)
    EditText newuserEtPhone;
    @BindView(R.id.newuser_img_del)
    ImageView newuserImgDel;
    @BindView(R.id.newuser_phone)
    LinearLayout newuserPhone;
    @BindView(R.id.newuser_et_yzm)
    EditText newuserEtYzm;
    @BindView(R.id.newuser_getyzm)
    Button newuserGetyzm;
    @BindView(R.id.newuser_yzm)
    LinearLayout newuserYzm;
    @BindView(R.id.newuser_et_pwd)
    EditText newuserEtPwd;
    @BindView(R.id.newuser_pwd)
    LinearLayout newuserPwd;
    @BindView(R.id.newuser_et_code)
    EditText newuserEtCode;
    @BindView(R.id.newuser_code)
    LinearLayout newuserCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.newuser_address)
    LinearLayout newuserAddress;
    @BindView(R.id.newuser_check)
    CheckBox newuserCheck;
    @BindView(R.id.newuser_user)
    TextView newuserUser;
    @BindView(R.id.newuser_btn)
    TextView newuserBtn;
    @BindView(R.id.newuser_all)
    LinearLayout newuserAll;
    @BindView(R.id.activity_newuser)
    LinearLayout activityNewuser;
    @BindView(R.id.rl_newuser)
    RelativeLayout rlNewuser;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.newuser_et_imgyzm)
    EditText newuserEtImgyzm;
    @BindView(R.id.newuser_imgyzm)
    LinearLayout newuserImgyzm;

    /**
     * Three nested name tables feed the picker: options1Items[i] is a province,
     * options2Items[i][c] one of its cities, and options3Items[i][c][d] one of that city's areas.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Id tables kept at the same indexes as the name tables, so the picker's selected positions
     * read ids straight from them; an aid entry is an empty list for a city that only has the
     * placeholder area.
     */
    private List<String> pid = new ArrayList<>();
    private ArrayList<ArrayList<String>> cid = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> aid = new ArrayList<>();

    /**
     * Ids of the last confirmed picker choice; they stay null until the picker is confirmed, and
     * aaid stays null for a city without area ids.
     */
    private String ppid, ccid, aaid;
    /**
     * Key that arrives with the current captcha image; it is sent with the image-code check, the
     * SMS request and the registration call.
     */
    private String key;
    private String newpwd;

    /**
     * SMS button countdown, null until an SMS send succeeds; several checks read null as "no SMS
     * sent yet".
     */
    private TimeCount time;

    /**
     * Parsing worker; once set, a repeated MSG_LOAD_DATA does not start a second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Held per instance, so each screen waits for its own parse. It is set only when
     * MSG_LOAD_SUCCESS is handled.
     */
    private boolean isLoaded = false;

    /**
     * Starts the screen without extras, so user_phone is absent and the phone field starts empty.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NewuserActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newuser;
    }

    @Override
    public void initVariable() {
        //软键盘弹出时平移界面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initData() {

        SharedPreferences sp = getSharedPreferences("Referee", Context.MODE_PRIVATE);
        String referee_number = sp.getString("referee_number", "");
        String referee_time = sp.getString("referee_time", "");
        String now_time = TimeUtils.getNowString();
        String user_phone = getIntent().getStringExtra("user_phone");
        if(user_phone!=null){
            newuserEtPhone.setText(user_phone);
        }
        // getTimeSpan gives (now minus referee_time) in whole days, so a referral saved 4 days ago
        // gives 4 and the field is cleared, while one saved 1 day ago gives 1 and is prefilled.
        if (TimeUtils.getTimeSpan(now_time, referee_time, 24 * 60 * 60 * 1000) >= 3) {
            newuserEtCode.setText("");
        } else {
            newuserEtCode.setText(referee_number);
        }

        // Starts the region parse through the handler; taps on the address row below do nothing
        // until MSG_LOAD_SUCCESS sets isLoaded.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        newuserAddress.setOnClickListener(view -> {
            if (isLoaded) {
                ShowPickerView();
            }
        });
        ivBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The caller receives result code 100 with an empty intent.
            setResult(100, intent);
            finish();
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Requests the first image captcha; getcaptchaSuccess shows it and stores its key.
        presenter.getCaptcha(SPUtils.getInstance().getString("token"));

        //删除输入的手机号
        newuserImgDel.setOnClickListener(v -> newuserEtPhone.setText(""));
        //服务协议
        newuserUser.setOnClickListener(v -> {
            Intent intent = new Intent(NewuserActivity.this, UseragreementActivity.class);
            startActivity(intent);
        });
        //获取注册验证码
        newuserGetyzm.setOnClickListener(v -> {
            if (newuserEtPhone.length() == 0 || newuserEtPhone.getText().toString().equals("")) {
                Toast.makeText(NewuserActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
            } else {
                // Sends the phone, the typed image code and the current key; a reply arrives in
                // captchaSuccess, which starts the countdown on success.
                presenter.Captcha(newuserEtPhone.getText().toString().trim(), 0, newuserEtImgyzm.getText().toString().trim(), key);
            }
        });
        newuserBtn.setOnClickListener(v -> {
            newpwd = newuserEtPwd.getText().toString().trim();
            // Checks run in order and stop at the first failure: empty fields, agreement box,
            // phone under 11 characters, password under 6, SMS code under 6. A 10-character phone
            // with every field filled and the box ticked stops at the third toast.
            if (newuserEtYzm.length() == 0 || newuserEtPwd.length() == 0 || newuserEtPhone.length() == 0) {
                Toast.makeText(NewuserActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
            } else if (!newuserCheck.isChecked()) {
                Toast.makeText(NewuserActivity.this, "请勾选并阅读服务协议", Toast.LENGTH_SHORT).show();
            } else if (newuserEtPhone.length() < 11) {
                Toast.makeText(NewuserActivity.this, "手机号数量不正确", Toast.LENGTH_SHORT).show();
            } else if (newpwd.length() < 6) {
                Toast.makeText(NewuserActivity.this, "密码需要大于6位", Toast.LENGTH_SHORT).show();
            } else if (newuserEtYzm.length() < 6) {
                Toast.makeText(NewuserActivity.this, "验证码为6位数", Toast.LENGTH_SHORT).show();
            } else {
                // ppid, ccid and aaid go out as they stand, so all three are null if the picker
                // was never confirmed.
                presenter.newuser(newuserEtPwd.getText().toString().trim(), newuserEtPhone.getText().toString().trim(), ppid, ccid, aaid, newuserEtCode.getText().toString().trim()
                        , newuserEtYzm.getText().toString().trim(), key, newuserEtImgyzm.getText().toString().trim());
            }
        });

        // Tapping the image fetches a fresh captcha, which replaces key and clears the typed image
        // code.
        ivCode.setOnClickListener(view -> {
            presenter.getCaptcha(SPUtils.getInstance().getString("token"));
        });
        // The SMS button starts disabled and grey; checkcaptchaSuccess is the only place that
        // enables it.
        newuserGetyzm.setBackgroundResource(R.drawable.round_corner_e9e9e9_14);
        newuserGetyzm.setTextColor(getResources().getColor(R.color.newGray));
        newuserGetyzm.setEnabled(false);

        newuserEtImgyzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both watchers test the same pair (4-character image code, 11-character phone),
                // so the check fires from whichever field is completed last; time == null stops
                // further checks once an SMS has been sent.
                if (editable.length() == 4 && newuserEtPhone.getText().toString().trim().length() == 11) {
                    if (time == null) {
                        presenter.checkcaptcha(editable.toString().trim(), key);
                    }
                }
            }
        });
        newuserEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same test as the image-code watcher, covering the case where the phone number is
                // finished second.
                if (editable.length() == 11 && newuserEtImgyzm.getText().toString().trim().length() == 4) {
                    if (time == null) {
                        presenter.checkcaptcha(newuserEtImgyzm.getText().toString().trim(), key);
                    }
                }
            }
        });
    }

    private void ShowPickerView() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard so it does not cover the picker.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1) + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                tvAddress.setText(tx);
                ppid = pid.get(options1);
                ccid = cid.get(options1).get(options2);
                ArrayList<String> areaIds = aid.get(options1).get(options2);
                // A city without area data shows the province name as its only area but has no
                // area id, so areaIds is empty and aaid is set to null instead of being read out
                // of range.
                aaid = options3 < areaIds.size() ? areaIds.get(options3) : null;
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.rl_newuser))
                .setTitleText(" ")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.newGray))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.text)) //设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)//选中第一条
                .build();
        // The three lists line up index by index, because initJsonData gives every city at least
        // one area entry.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public NewuserPresenter initPresenter() {
        return new NewuserPresenter();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed(0);
        finish();
    }

    @Override
    public void captchaSuccess(LazyResponse body) {
        if (body.errno == 0) {
            Toast.makeText(NewuserActivity.this, "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
            // From here on time is non-null, so the watchers stop calling checkcaptcha and
            // checkcaptchaSuccess leaves the counting button alone; the button and two colours are
            // handed to the countdown.
            time = new TimeCount(60000, 1000, newuserGetyzm, getResources().getColor(R.color.newGray), getResources().getColor(R.color.login_btn_enable_clicked_text_color));
            time.start();
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newuserSuccess(LazyResponse body) {
        if (body.errno == 0) {
            if (time != null) {
                // onFinish is called right after cancel so the countdown's end handling runs
                // before the login screen opens.
                time.cancel();
                time.onFinish();
            }
            Toast.makeText(NewuserActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
            LoginActivity.start(mInstance);
        }
    }

    @Override
    public void getcaptchaSuccess(LazyResponse body, UserImageBean data) {
        if (body.errno == 0) {
            if (data != null) {
                String image = data.getImage();
                // Each new image brings a new key, so the old typed code is cleared; the watcher
                // then sees length 0 and sends no check.
                key = data.getKey();
                Glide.with(ivCode).load(stringToBitmap(image)).into(ivCode);
                newuserEtImgyzm.setText("");
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkcaptchaSuccess(LazyResponse body) {
        if (body.errno == 0) {
            // Nothing changes once a countdown exists, so a late reply cannot re-enable or reset
            // the counting button.
            if (time == null) {
                newuserGetyzm.setBackgroundResource(R.drawable.count_down);
                newuserGetyzm.setTextColor(getResources().getColor(R.color.Maincolor));
                newuserGetyzm.setEnabled(true);
            }
        } else {
            if (time == null) {
                Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
                newuserGetyzm.setBackgroundResource(R.drawable.round_corner_e9e9e9_14);
                newuserGetyzm.setTextColor(getResources().getColor(R.color.newGray));
                newuserGetyzm.setEnabled(false);
                // With the image code cleared, the user must type it again before another check
                // can fire.
                newuserEtImgyzm.setText("");
            }
        }
    }

    /**
     * Created during field setup on the UI thread, so its messages run there; the worker posts
     * MSG_LOAD_SUCCESS through it, which sets isLoaded on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(() -> {
                            // 子线程中解析省市区数据
                            initJsonData();
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    // Nothing is done here; only MSG_LOAD_SUCCESS changes isLoaded.
                    break;
            }
        }
    };

    /**
     * 解析数据
     */
    private void initJsonData() {
        // Runs on the worker thread: reads the data.json text and has parseData turn it into
        // beans.
        String JsonData = GetJsonDataUtil.getJson(this, "data.json");//获取json文件数据
        ArrayList<DataJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        List<String> names = new ArrayList<>();
        List<String> pids = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            names.add(jsonBean.get(i).getName());
            // Each id is kept in its string form, the form the picker callback hands to the
            // presenter.
            String ids = jsonBean.get(i).getId() + "";
            pids.add(ids);

            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> CityListid = new ArrayList<>();

            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            ArrayList<ArrayList<String>> Province_AreaListid = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getLevelTwo().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getLevelTwo().get(c).getName();
                CityList.add(CityName);//添加城市
                String cids = jsonBean.get(i).getLevelTwo().get(c).getId() + "";
                CityListid.add(cids);

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> AreaListid = new ArrayList<>();

                //如果无地区数据，用省份名称占位，防止三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getLevelTwo().get(c).getLevelThree() == null
                        || jsonBean.get(i).getLevelTwo().get(c).getLevelThree().size() == 0) {
                    // The matching id list stays empty here, which is why the picker callback
                    // checks the area index against the id list's size.
                    City_AreaList.add(jsonBean.get(i).getName());
                } else {

                    for (int d = 0; d < jsonBean.get(i).getLevelTwo().get(c).getLevelThree().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getLevelTwo().get(c).getLevelThree().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                        String aids = jsonBean.get(i).getLevelTwo().get(c).getLevelThree().get(d).getId() + "";
                        AreaListid.add(aids);
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                Province_AreaListid.add(AreaListid);
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

            // cid and aid grow one entry per province, in step with options2Items and
            // options3Items.
            cid.add(CityListid);
            aid.add(Province_AreaListid);
        }
        // Province names and ids replace the old lists in one step after the loop, while the city
        // and area tables were appended during it.
        options1Items = names;
        pid = pids;
        // Tells the handler the tables are built; with an empty bean list the tables are empty but
        // this message is still sent.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 解析json数据
     */
    public ArrayList<DataJsonBean> parseData(String result) {//Gson 解析
        // Gson converts each array element on its own; on any exception the elements converted so
        // far are returned and MSG_LOAD_FAILED is posted.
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


    //点击输入框以外的区域，隐藏输入法
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, the keyboard is hidden and that call's result is returned
        // instead of passing the touch to the superclass.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

}
