/*
 * Posts a review for one sub-order, made of three star ratings, text, an anonymous flag and up to
 * three photos. Order data arrives in intent extras. Photos are picked with PictureSelector under
 * request code 188 and kept in PicUrlAdapter. Publishing needs all three scores to be non-zero. It
 * then turns the chosen photo paths into files, uploads them in one presenter.upLoad call, and
 * posts the returned URLs with presenter.Comment. Comment() closes the screen when errno is 0, and
 * the back icon, the system back and success all return code 100 with POSITION and mType.
 */
package com.torvatix.yuuko.ui.judge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.list.OGoodsListBean;
import com.torvatix.yuuko.Bean.orders.list.OListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Orders.OrdersRefundPresenter;
import com.torvatix.yuuko.module.judge.JudgePresenter;
import com.torvatix.yuuko.module.judge.JudgeView;
import com.torvatix.yuuko.utils.StarLinearLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class JudgeActivity extends BaseActivity<JudgeView, JudgePresenter> implements JudgeView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.et_judge)
    EditText etJudge;
    @BindView(R.id.Star)
    StarLinearLayout Star;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.Star_wuliu)
    StarLinearLayout StarWuliu;
    @BindView(R.id.Star_ser)
    StarLinearLayout StarSer;
    @BindView(R.id.iv_anonymous)
    CheckBox ivAnonymous;
    @BindView(R.id.iv_picurl)
    ImageView ivPicurl;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.rv_picurl)
    RecyclerView rvPicurl;
    /**
     * Created in initData; the upload button and the publish chain both read its data.
     */
    PicUrlAdapter picUrlAdapter;

    /**
     * Raw "type" extra, echoed back as mType and, when present, parsed into the integer POSITION.
     */
    String type;
    /**
     * 1 for anonymous and 0 otherwise; it is read again from the checkbox at submit time.
     */
    int  anonymous = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_judge;
    }

    @Override
    public void initVariable() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String suborderId = intent.getStringExtra("Orders_SubOrderId");
        intent.getStringExtra("Orders_OrderId");
        type = intent.getStringExtra("type");
        // The "Orders_GoodsList" extra must be present, since its goods list is used right away.
        OListBean listBean = (OListBean) intent.getSerializableExtra("Orders_GoodsList");
        List<OGoodsListBean> goodsListBean = listBean.getGoodsList();
        // Every load targets the same ImageView, and Glide replaces an earlier request on a
        // target, so the last goods picture ends up shown.
        for (int i = 0; i < goodsListBean.size(); i++) {
            Glide.with(ivPicurl).load(goodsListBean.get(i).getPicUrl()).into(ivPicurl);
        }
        toolbarTitle.setText("发表评价");
        toolbarRight.setText("发布");
        imgBack.setOnClickListener(v -> {
            Intent intents = new Intent();
            if (type != null) {
                // Integer.valueOf throws NumberFormatException if type is not numeric.
                Integer Type = Integer.valueOf(type);
                intents.putExtra("POSITION", Type);
            }
            intents.putExtra("mType", type);
            setResult(100, intents);
            finish();
        });
        tvStart.setText("");
        // Scores below 2 show "差", 2 to 3 show "一般", and above 3 show "很棒".
        Star.setChangeListener(level -> {
            if (Star.getScore() < 2) {
                tvStart.setText("差");
            } else if (Star.getScore() >= 2 && Star.getScore() <= 3) {
                tvStart.setText("一般");
            } else if (Star.getScore() > 3) {
                tvStart.setText("很棒");
            } else {
            }
        });

        StarWuliu.setChangeListener(level -> {
            if (Star.getScore() < 2) {
            } else if (Star.getScore() >= 2 && Star.getScore() <= 3) {
            } else if (Star.getScore() > 3) {
            } else {
            }
        });
        StarSer.setChangeListener(level -> {
            if (Star.getScore() < 2) {
            } else if (Star.getScore() >= 2 && Star.getScore() <= 3) {
            } else if (Star.getScore() > 3) {
            } else {
            }
        });


        if (ivAnonymous.isChecked()) {
            ivAnonymous.setChecked(true);
            anonymous = 1;
        } else {
            ivAnonymous.setChecked(false);
            anonymous = 0;
        }
        toolbarRight.setOnClickListener(view -> {
            // Any rating left at 0 blocks submission with a toast.
            if (StarSer.getScore() == 0 || StarWuliu.getScore() == 0 || Star.getScore() == 0) {
                Toast.makeText(this, "请选择评分星级", Toast.LENGTH_SHORT).show();
            } else {
                // Each selected LocalMedia path becomes a File, and all are collected into one
                // list for a single upLoad call, whose callback feeds an Observable that emits the
                // URL list once. With no photos, upLoad still runs, with an empty list.
                Observable.fromIterable(picUrlAdapter.getData())
                        .map(v -> new File(v.getPath()))
                        .toList()
                        .toObservable()
                        .concatMap(files -> Observable
                                .<List<String>>create(emitter -> presenter
                                        .upLoad(SPUtils.getInstance().getString("token"), files, new OrdersRefundPresenter.onCallBackListener() {
                                            @Override
                                            public void onSuccess(List<String> list) {
                                                emitter.onNext(list);
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void onError(String err) {
                                                // An upload failure ends the chain with an error, so
                                                // the toast shows its message and no comment is
                                                // sent.
                                                emitter.onError(new Throwable(err));
                                            }
                                        })))
                        .subscribe(imgList -> {
                            // Read at submit time so that toggles made after the screen opened
                            // count.
                            if (ivAnonymous.isChecked()) {
                                anonymous = 1;
                            } else {
                                anonymous = 0;
                            }
                            // Scores are sent as strings and the uploaded image URLs as a
                            // JSONArray.
                            presenter.Comment(SPUtils.getInstance().getString("token"), suborderId, etJudge.getText().toString().trim(),
                                    new JSONArray(imgList), "" + Star.getScore(), "" + StarWuliu.getScore(), "" + StarSer.getScore(), anonymous);
                        }, throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show());
            }
        });
    }

    @Override
    public void initData() {
        ivUpload.setOnClickListener(view -> {
            // Caps the photos at three. The picker's maximum is the slots left, for example one
            // chosen photo allows two more.
            if (picUrlAdapter != null && picUrlAdapter.getData().size() >= 3) {
                Toast.makeText(mInstance, "最多只能选择3张图片", Toast.LENGTH_SHORT).show();
            } else {
                // Launched with request code 188, which onActivityResult matches.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(3 - picUrlAdapter.getData().size())// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(false)// 是否可预览视频 true or false
                        .enablePreviewAudio(false) // 是否可播放音频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(false)// 是否压缩 true or false
                        .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .forResult(188);
            }

        });

        // Starts empty; photos are added only from the picker result.
        picUrlAdapter = new PicUrlAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Thumbnails run in a horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPicurl.setLayoutManager(linearLayoutManager);
        rvPicurl.setAdapter(picUrlAdapter);
        // Only iv_del is registered as a child click in convert. Removing a photo shows the upload
        // button again once fewer than three remain.
        picUrlAdapter.setOnItemChildClickListener((adapter, view, position) -> {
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
        // 图片选择结果回调
        switch (requestCode) {
            case 188:// 图片选择
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // New selections are appended after the existing photos.
                    int size = picUrlAdapter.getData().size();
                    picUrlAdapter.addData(size, selectList);
                    // The upload button is hidden once three photos are held.
                    if (picUrlAdapter != null && picUrlAdapter.getData().size() >= 3) {
                        ivUpload.setVisibility(View.GONE);
                    } else {
                        ivUpload.setVisibility(View.VISIBLE);
                    }
                }
            default:
                break;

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
    public void backSend(LazyResponse body) {
    }

    @Override
    public void expressList(List<ExpressBean> data) {

    }

    @Override
    public void Comment(LazyResponse body) {
        // On a non-zero errno the screen stays open and this method shows nothing.
        if (body.errno == 0) {
            Toast.makeText(this, "评价成功~", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            if (type != null) {
                Integer Type = Integer.valueOf(type);
                intent.putExtra("POSITION", Type);
            }
            intent.putExtra("mType", type);
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // System back returns the same result as the back icon.
        Intent intent = new Intent();
        if (type != null) {
            Integer Type = Integer.valueOf(type);
            intent.putExtra("POSITION", Type);
        }
        intent.putExtra("mType", type);
        setResult(100, intent);
        finish();
    }

    @Override
    public void OrdersDetail(OrdersInfoBean data) {

    }

    /**
     * Binds each picked photo into item_apply_refund, loading it into iv_refund with iv_del as its
     * delete control.
     */
    class PicUrlAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public PicUrlAdapter(List<LocalMedia> data) {
            super(R.layout.item_apply_refund, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            ImageView imageView = helper.itemView.findViewById(R.id.iv_refund);
            // Registers iv_del so the child-click listener set in initData receives its taps.
            helper.addOnClickListener(R.id.iv_del);
            Glide.with(imageView).load(item.getPath()).into(imageView);
        }
    }
}
