/*
 * Collects return-shipping details for a sub-order: a courier chosen from a dialog filled by the
 * express list, a tracking number, instructions and up to three gallery images. On submit, the
 * selected images become files and are uploaded in one presenter call wrapped in an Observable.
 * The returned URLs are then sent with the other fields through BackSend, and backSend routes the
 * user according to the "Intent_type" extra. The order detail is loaded into a goods list, as on
 * the refund application screen. picUrlAdapter, created in initData, holds the image selection
 * used by the upload button, the picker result and submit.
 */
package com.torvatix.yuuko.ui.Orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.judge.ExpressBean;
import com.torvatix.yuuko.Bean.orders.info.GoodsListBean;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.orders.OrdersInfoAdapter;
import com.torvatix.yuuko.module.Orders.OrdersRefundPresenter;
import com.torvatix.yuuko.module.judge.JudgePresenter;
import com.torvatix.yuuko.module.judge.JudgeView;
import com.torvatix.yuuko.ui.refund.ApplyRefundListActivity;
import com.torvatix.yuuko.utils.dialog.CompanyDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class OrdersLogisticsActivity extends BaseActivity<JudgeView, JudgePresenter> implements JudgeView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_refund_company)
    TextView tvRefundCompany;

    @BindView(R.id.et_refund_Single)
    EditText etRefundSingle;
    @BindView(R.id.et_refund_instructions)
    EditText etRefundInstructions;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @BindView(R.id.rv_picurl)
    RecyclerView rvPicurl;
    @BindView(R.id.ll_wulu)
    LinearLayout llWulu;

    OrdersInfoAdapter ordersInfoAdapter;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;

    List<GoodsListBean> goodsListBeans = new ArrayList<>();

    List<ExpressBean> expressBeans = new ArrayList<>();
    /**
     * The code half of the dialog's pick, sent as the channel in BackSend; it stays null until a
     * courier is chosen.
     */
    String shipChannel;
     /**
      * From the "Intent_type" extra; backSend compares it with "applyRefund" and "orderFragment".
      */
     String intentType;
    /**
     * From the "type" extra and returned to the caller as mType and POSITION on back.
     */
    private String position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_logistics;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // Requested first so the courier dialog has entries; the dialog copies whatever
        // expressBeans holds at the moment it is opened.
        presenter.ExpressList();

        ivUpload.setOnClickListener((v) -> {
            if (picUrlAdapter != null) {
                // Caps the selection at 3. With 2 images already chosen, the picker below opens
                // with maxSelectNum(3 - 2) = 1.
                if (picUrlAdapter.getData().size() >= 3) {
                    Toast.makeText(mInstance, "最多只能选择3张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            PictureSelector.create(OrdersLogisticsActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(3 - picUrlAdapter.getData().size())
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")
                    .enableCrop(false)
                    .compress(false)// 是否压缩
                    .glideOverride(200, 200)
                    .hideBottomControls(true)
                    .isGif(false)
                    .circleDimmedLayer(false)
                    .openClickSound(false)
                    .previewEggs(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        // Created after the upload listener is set, but before any click can run it.
        picUrlAdapter = new PicUrlAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPicurl.setLayoutManager(linearLayoutManager);
        rvPicurl.setAdapter(picUrlAdapter);
        picUrlAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // After a removal the upload button is shown again whenever fewer than 3 images
            // remain.
            picUrlAdapter.remove(position);
            if (picUrlAdapter != null) {
                if (picUrlAdapter.getData().size() >= 3) {
                    ivUpload.setVisibility(View.GONE);
                } else {
                    ivUpload.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String suborderId = intent.getStringExtra("Orders_SubOrderId");
        String orderId = intent.getStringExtra("Orders_OrderId");
        intentType = intent.getStringExtra("Intent_type");
        position = intent.getStringExtra("type");
        imgBack.setOnClickListener(view -> {
            Intent intent1 = new Intent();
            intent1.putExtra("mType", "" + position);
            if (position != null) {
                intent1.putExtra("POSITION", Integer.valueOf(position));
            }
            setResult(100, intent1);
            finish();
        });
        toolbarTitle.setText("填写物流信息");
        // The ids are parsed here, so a missing or non-numeric id throws NumberFormatException
        // during view setup.
        presenter.OrdersDetail(SPUtils.getInstance().getString("token"), Integer.parseInt(orderId), Integer.parseInt(suborderId));
        ordersInfoAdapter = new OrdersInfoAdapter(goodsListBeans);
        rvLogistics.setLayoutManager(new LinearLayoutManager(mInstance));
        rvLogistics.setAdapter(ordersInfoAdapter);


        llWulu.setOnClickListener((v) -> {
            CompanyDialog dialog = new CompanyDialog(mInstance, expressBeans);
            dialog.show();
            // The dialog returns a display name and a code: the name is shown in the form and the
            // code is kept for submission.
            dialog.setOnViewClickListener((ss, shipSn) -> {
                tvRefundCompany.setText(ss);
                shipChannel = shipSn;
            });
        });

        btnSubmit.setOnClickListener((v) -> {//回寄

            // Submission is blocked with a toast while either the courier text or the tracking
            // number is empty; instructions and images are optional.
            if (tvRefundCompany.getText().toString().equals("") || etRefundSingle.getText().toString().equals("")) {
                Toast.makeText(this, "请完善物流信息", Toast.LENGTH_SHORT).show();
            } else {

                // Each selected LocalMedia path becomes a File, and toList gathers them into one
                // list. With no images, an empty list is still emitted, so the upload call always
                // runs exactly once.
                Observable.fromIterable(picUrlAdapter.getData()).map(localMedia -> {
                    return new File(localMedia.getPath());
                }).toList().toObservable().concatMap((Function<List<File>, Observable<List<String>>>) files -> {

                    // Bridges the presenter callback into the stream: success emits the URL list
                    // and completes, and failure emits an error that the subscriber shows as a
                    // toast.
                    return Observable.create((ObservableOnSubscribe<List<String>>) emitter -> {
                        presenter.upLoad(SPUtils.getInstance().getString("token"), files, new OrdersRefundPresenter.onCallBackListener() {
                            @Override
                            public void onSuccess(List<String> urlList) {
                                emitter.onNext(urlList);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(String err) {
                                emitter.onError(new Throwable(err));
                            }
                        });
                    });
                }).subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        // The uploaded URLs are wrapped in a JSONArray, and the instructions and
                        // tracking number are trimmed before sending.
                        presenter.BackSend(SPUtils.getInstance().getString("token"), suborderId, shipChannel, new JSONArray(strings), etRefundInstructions.getText().toString().trim(), etRefundSingle.getText().toString().trim());
                    }
                }, throwable -> Toast.makeText(mInstance, throwable.getMessage(), Toast.LENGTH_SHORT).show());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker adds nothing.
        if (resultCode == -1) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                int size = picUrlAdapter.getData().size();
                // New picks are appended after the existing ones, then the upload button is hidden
                // once 3 or more images are held.
                picUrlAdapter.addData(size, selectList);
                if (picUrlAdapter != null) {
                    if (picUrlAdapter.getData().size() >= 3) {
                        ivUpload.setVisibility(View.GONE);
                    } else {
                        ivUpload.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public JudgePresenter initPresenter() {
        return new JudgePresenter();
    }

    @Override
    public void uploadSuccess(List<String> data) {

    }

    @Override
    public void Comment(LazyResponse body) {

    }

    @Override
    public void backSend(LazyResponse body) {
        if (body.errno == 0) {
            // On success, "applyRefund" opens the refund list and closes this screen.
            // "orderFragment" returns code 99 with POSITION 0 and mType "0", which
            // OrdersApplicationActivity's result handler forwards upward. Any other value only
            // shows the message.
            if (intentType.equals("applyRefund")) {
                Intent intent = new Intent(OrdersLogisticsActivity.this, ApplyRefundListActivity.class);
                startActivity(intent);
                finish();
              }else if(intentType.equals("orderFragment")){
                Intent intent = new Intent();
                intent.putExtra("POSITION", 0);
                intent.putExtra("mType", "0");
                setResult(99, intent);
                finish();
            }
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void expressList(List<ExpressBean> data) {
        // A null list leaves the previous courier entries in place.
        if (data != null) {
            expressBeans = data;
        }
    }

    @Override
    public void OrdersDetail(OrdersInfoBean data) {
        if (data != null) {
            ordersInfoAdapter.setOrderInfoBean(data.getOrderInfo());
            ordersInfoAdapter.setNewData(data.getGoodsList());
        }
    }

    /**
     * Shows each selected image from its local path with a loading placeholder. The delete icon is
     * registered as a child click, which the listener in initData handles by removing that item.
     */
    class PicUrlAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public PicUrlAdapter(List<LocalMedia> data) {
            super(R.layout.item_apply_refund, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            ImageView iv = helper.itemView.findViewById(R.id.iv_refund);
            helper.addOnClickListener(R.id.iv_del);
            Glide.with(iv).load(item.getPath()).placeholder(R.mipmap.loading).into(iv);
        }
    }

    PicUrlAdapter picUrlAdapter;
    @Override
    public void onBackPressed() {
        // Mirrors the back arrow: the result is code 100, with position as mType (the string
        // "null" if absent) and as a numeric POSITION when present.
        Intent intent = new Intent();
        intent.putExtra("mType", "" + position);
        if (position != null) {
            intent.putExtra("POSITION", Integer.valueOf(position));
        }
        setResult(100, intent);
        finish();
        super.onBackPressed();
    }
}
