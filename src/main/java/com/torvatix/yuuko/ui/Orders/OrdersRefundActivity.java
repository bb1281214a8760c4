/*
 * Drives an after-sale refund request screen for one sub-order. initData parses the order and
 * sub-order ids from the launching Intent and asks the presenter for order details. Those details
 * come back through OrdersDetail, which fills the goods list and the refund amount label.
 * initViews requests the reason list, wires the reason and packaging pickers (which store their
 * choices in reasonsid and packid) and lets the user pick up to three images held by
 * PicUrlAdapter. On submit the images are uploaded first and the returned URLs go with the other
 * fields to orderRefund; success closes with result code 99, while leaving by back returns 100.
 */
package com.torvatix.yuuko.ui.Orders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.torvatix.yuuko.Bean.orders.info.GoodsListBean;
import com.torvatix.yuuko.Bean.orders.info.OrderInfoBean;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.refund.ReasonsBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.orders.OrdersInfoAdapter;
import com.torvatix.yuuko.module.Orders.OrdersRefundPresenter;
import com.torvatix.yuuko.module.Orders.OrdersRefundView;
import com.torvatix.yuuko.utils.dialog.RefundDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Serves as the view for OrdersRefundPresenter; the presenter's replies arrive in orderRefund,
 * OrdersDetail and ReasonsList.
 */
public class OrdersRefundActivity extends BaseActivity<OrdersRefundView, OrdersRefundPresenter> implements OrdersRefundView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_refund_price)
    TextView etRefundPrice;
    @BindView(R.id.tv_refund_cause)
    TextView tvRefundCause;
    @BindView(R.id.et_refund_explain)
    TextView etRefundExplain;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;
    @BindView(R.id.ll_chose_reasons)
    LinearLayout llChoseReasons;
    @BindView(R.id.btn_subit)
    TextView btnSubit;
    @BindView(R.id.rv_picurl)
    RecyclerView rvPicurl;
    @BindView(R.id.tv_pack_info)
    TextView tvPackInfo;
    @BindView(R.id.ll_pack_info)
    LinearLayout llPackInfo;

    /**
     * Kept as received; suborderId is sent as-is to orderRefund, while oid and sid hold the parsed
     * int forms used for OrdersDetail.
     */
    String suborderId;
    String orderId;
    OrdersInfoAdapter ordersInfoAdapter;
    List<GoodsListBean> goodsListBeans = new ArrayList<>();
    List<ReasonsBean> reasonsBeans = new ArrayList<>();
    List<ReasonsBean> packInfoBeans = new ArrayList<>();
    PicUrlAdapter picUrlAdapter;
    /**
     * Id of the chosen refund reason, kept as a String; submit is refused while it is null or
     * empty.
     */
    String reasonsid;
    String etPrice;
    String typeId;
    /**
     * Chosen packaging id; OrdersDetail sets it to "0" for order type 0, otherwise it stays null
     * until the user picks one, and it is passed unchanged to orderRefund.
     */
    String packid;
    /**
     * The "type" extra; when present it is parsed with Integer.valueOf and returned as POSITION on
     * every exit path, so a non-numeric value throws NumberFormatException there.
     */
    String type;

    int oid;
    int sid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_apply_refund;
    }

    @Override
    public void initVariable() {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard covers the
        // explanation field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        suborderId = intent.getStringExtra("Orders_SubOrderId");
        orderId = intent.getStringExtra("Orders_OrderId");
        typeId = intent.getStringExtra("Orders_type");
        type =   intent.getStringExtra("type");
        // Integer.parseInt throws NumberFormatException if either extra is missing or non-numeric,
        // so callers must pass both ids as numeric strings.
        oid = Integer.parseInt(orderId);
        sid = Integer.parseInt(suborderId);
        presenter.OrdersDetail(SPUtils.getInstance().getString("token"), oid, sid);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The reply replaces reasonsBeans in ReasonsList; a reason dialog opened before it arrives
        // shows the initial empty list.
        presenter.ReasonsList();
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            if (type != null) {
                intent.putExtra("POSITION", Integer.valueOf(type));
            }
            intent.putExtra("mType", type);
            // Result code 100 marks leaving without a submitted refund, as opposed to 99 from
            // orderRefund.
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("申请售后");
        ordersInfoAdapter = new OrdersInfoAdapter(goodsListBeans);
        rvRefund.setLayoutManager(new LinearLayoutManager(mInstance));
        rvRefund.setAdapter(ordersInfoAdapter);
        llChoseReasons.setOnClickListener(view -> {
            // Built fresh on each click from the current reasonsBeans reference, so it sees the
            // list once ReasonsList has replaced it.
            RefundDialog dialog = new RefundDialog(mInstance,reasonsBeans);
            dialog.show();
            dialog.setOnViewClickListener((ss, reasonsId) -> {
                tvRefundCause.setText(ss);
               // Stored as text because orderRefund takes the reason id as a String.
               reasonsid    =   String.valueOf(reasonsId);
            });
        });
        // Packaging options reuse ReasonsBean as a label-and-id pair; ids 0, 10 and 20 are the
        // values packid can take from this picker.
        packInfoBeans.add(new ReasonsBean("无包装", 0));
        packInfoBeans.add(new ReasonsBean("包装完整", 10));
        packInfoBeans.add(new ReasonsBean("包装破损", 20));

        llPackInfo.setOnClickListener(view -> {
            RefundDialog dialog = new RefundDialog(mInstance,packInfoBeans);
            dialog.show();
            dialog.setOnViewClickListener((ss, reasonsId) -> {
                tvPackInfo.setText(ss);
               packid    =   String.valueOf(reasonsId);
            });
        });

        btnSubit.setOnClickListener(view -> {

            // Without a chosen reason nothing is uploaded or submitted, and a toast prompts for
            // one.
            if (reasonsid!= null && !reasonsid.isEmpty() && !reasonsid.equals("")) {
                // Upload the selected pictures first, then submit the refund with the returned urls
                Observable.fromIterable(picUrlAdapter.getData())
                        .map(media -> new File(media.getPath()))
                        .toList().toObservable()
                        .concatMap(files -> Observable.<List<String>>create(emitter -> {
                            // Bridges the presenter callback into the stream: onSuccess emits the
                            // URL list once and completes, onError becomes a stream error that
                            // skips the submit. Because toList emits even for no pictures, upLoad
                            // is still called once with an empty file list.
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
                        }))
                        .subscribe(strings -> {
                            // Read only after the upload finishes, so it holds whatever label
                            // OrdersDetail composed, currency prefix included, not a bare number.
                            etPrice = etRefundPrice.getText().toString();
                            // new JSONArray(strings) wraps the uploaded URLs as a JSON array;
                            // typeId comes from the Intent and packid from OrdersDetail or the
                            // packaging picker.
                            presenter.orderRefund(SPUtils.getInstance().getString("token"), suborderId, reasonsid, etRefundExplain.getText().toString().trim(), new JSONArray(strings), typeId,etPrice,packid);
                        }, throwable -> {
                            // An upload error ends the chain without submitting the refund.
                        });

            } else {
                Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT).show();
            }

        });
        ivUpload.setOnClickListener(view -> {
            // Three pictures is the cap; at three the gallery is not opened.
            if (picUrlAdapter != null && picUrlAdapter.getData().size() >= 3) {
                Toast.makeText(mInstance, "最多只能选择3张图片", Toast.LENGTH_SHORT).show();
            } else {
                // maxSelectNum is 3 minus the current count, so with one picture held at most two
                // more can be chosen; results come back in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(3 - picUrlAdapter.getData().size())
                        .minSelectNum(1)                     // 最小选择数量
                        .imageSpanCount(4)   // 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(true)                    // 是否可预览图片
                        .previewVideo(false)                   // 是否可预览视频
                        .enablePreviewAudio(false)              // 是否可播放音频
                        .isCamera(true)                              // 是否显示拍照按钮
                        .isZoomAnim(true)                           // 图片列表点击 缩放效果 默认true
                        .sizeMultiplier(0.5f)                       // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .setOutputCameraPath("/CustomPath")         // 自定义拍照保存路径
                        .enableCrop(false)                            // 是否裁剪
                        .compress(false)                              // 是否压缩
                        .glideOverride(200, 200)                     // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(true)                   // 是否显示uCrop工具栏，默认不显示
                        .isGif(false)                                // 是否显示gif图片，默认不显示
                        .circleDimmedLayer(false)                   // 是否圆形裁剪
                        .openClickSound(false)                       // 是否开启点击声音
                        .previewEggs(true)                           //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        // Created after the click listeners above, which only read it when clicked, by which time
        // this line has run.
        picUrlAdapter = new PicUrlAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal so the thumbnails sit in one scrolling row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvPicurl.setLayoutManager(linearLayoutManager);
        rvPicurl.setAdapter(picUrlAdapter);
        picUrlAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The only child view registered in convert is iv_del, so any child click deletes that
            // picture; the upload button then reappears while fewer than three remain.
            picUrlAdapter.remove(position);
            if (picUrlAdapter != null && picUrlAdapter.getData().size() >= 3) {
                ivUpload.setVisibility(View.GONE);
            } else {
                ivUpload.setVisibility(View.VISIBLE);
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the picture list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    int size = picUrlAdapter.getData().size();
                    // New picks are appended after existing ones; for example two held plus one
                    // picked makes three, which hides the upload button.
                    picUrlAdapter.addData(size, selectList);
                    if (picUrlAdapter != null && picUrlAdapter.getData().size() >= 3) {
                        ivUpload.setVisibility(View.GONE);
                    } else {
                        ivUpload.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same result as the toolbar back arrow, so both exits report identically to the caller.
        Intent intent = new Intent();
        intent.putExtra("mType", type);
        if (type!= null){
            intent.putExtra("POSITION", Integer.valueOf(type));
        }
        setResult(100, intent);
        finish();
    }

    @Override
    public OrdersRefundPresenter initPresenter() {
        return new OrdersRefundPresenter();
    }

    @Override
    public void orderRefund(LazyResponse body) {
        // The server message is shown whatever errno is; only errno 0 closes the screen, other
        // codes leave the form filled for another try.
        Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        if (body.errno == 0) {
            Intent intent = new Intent();
            if (type!=null){
                intent.putExtra("POSITION", Integer.valueOf(type));
                // mType is only put when type is present here, whereas the back paths put it even
                // when null.
                intent.putExtra("mType",""+type);
            }

            setResult(99, intent);
            finish();
        }
    }

    @Override
    public void OrdersDetail(OrdersInfoBean data) {
        if (data != null) {
            ordersInfoAdapter.setOrderInfoBean(data.getOrderInfo());
            ordersInfoAdapter.setNewData(data.getGoodsList());
            OrderInfoBean orderInfoBean = data.getOrderInfo();
            // This local type shadows the field; it is the order's type from the server, not the
            // Intent extra.
            int type = data.getOrderInfo().getType();
            int buyType = orderInfoBean.getBuyType();
            // Type 0 hides the packaging picker and fixes packid to "0"; type 1 hides it but
            // leaves packid unset, so null is sent unless chosen.
            if (type == 0) {
                llPackInfo.setVisibility(View.GONE);
                packid = "0";
            } else if (type == 1) {
                llPackInfo.setVisibility(View.GONE);
            }
            // Each buyType picks which price getters make up the label, e.g. buyType 1 shows only
            // getActualPrice and buyType 3 only getActualBigMbPrice; buyTypes not listed leave the
            // label as the layout set it.
            if (buyType == 0) {
                if (type == 1) {
                    etRefundPrice.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                } else {
                    etRefundPrice.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
                }
            } else if (buyType == 1) {
                etRefundPrice.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()));
            } else if (buyType == 3) {
                etRefundPrice.setText("大麦豆" + doubleToString(orderInfoBean.getActualBigMbPrice()));
            } else if (buyType == 4) {
                etRefundPrice.setText("¥" + doubleToString(orderInfoBean.getActualPrice()) + "+大麦豆 " + doubleToString(orderInfoBean.getActualBigMbPrice()));
            } else if (buyType == 7) {
                etRefundPrice.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            } else if (buyType == 8) {
                etRefundPrice.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
            } else if (buyType == 9) {
                if (type == 1) {
                    etRefundPrice.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                } else {
                    // A zero cash price drops the cash part so only getActualMbPrice is shown.
                    if (orderInfoBean.getActualPrice() == 0.0) {
                        etRefundPrice.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                    } else {
                        etRefundPrice.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+麦豆" + doubleToString(orderInfoBean.getActualMbPrice()));
                    }
                }
            } else if (buyType == 10) {
                // Here zero is detected by comparing the formatted string with "0.00" rather than
                // the double itself.
                if (doubleToString(orderInfoBean.getActualPrice()).equals("0.00")) {
                    etRefundPrice.setText("购物积分" + doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                } else {
                    etRefundPrice.setText("¥ " + doubleToString(orderInfoBean.getActualPrice()) + "+购物积分" + doubleToString(orderInfoBean.getActualShoppingPointsPrice()));
                }
            } else if (orderInfoBean.getBuyType() == 11) {
                etRefundPrice.setText("麦豆" + doubleToString(orderInfoBean.getActualMbPrice()) + "+积分" + doubleToString(orderInfoBean.getActualMinMbPrice()));
            }
        }
    }

    @Override
    public void ReasonsList(List<ReasonsBean> data) {
        // Swaps the reference instead of filling the list, so only dialogs created after this see
        // the new reasons.
        reasonsBeans = data;

    }

    /**
     * Upload URLs reach the submit chain through the listener passed to upLoad, so this view
     * callback has no body.
     */
    @Override
    public void uploadSuccess(List<String> data) {
    }

    /**
     * Shows picked LocalMedia items as Glide thumbnails from their local path; its data is also
     * the file list uploaded on submit.
     */
    class PicUrlAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public PicUrlAdapter(List<LocalMedia> data) {
            super(R.layout.item_apply_refund, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            ImageView imageView = helper.itemView.findViewById(R.id.iv_refund);
            // Routes iv_del clicks to the child-click listener set in initViews, which removes the
            // item.
            helper.addOnClickListener(R.id.iv_del);
            Glide.with(imageView).load(item.getPath()).into(imageView);
        }
    }
}
