/*
 * Shows a bottom-sheet dialog where the user picks one value for each specification of a goods
 * item, finds the product variant that matches, and then adds it to the cart or starts a quick
 * purchase. The constructor stores the caller's data and preselects the first variant. onCreate
 * inflates the layout, and initViews fills in price, stock and image for that variant. As the user
 * picks values, the nested adapter's onSelected updates specMap and productListBean. On confirm,
 * onClick reads that shared state and, depending on addOrsure, posts to the cart endpoint, calls
 * the listener, or posts a quick-buy request and opens the order-filling screen with the returned
 * id.
 */
package com.torvatix.yuuko.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.details.GoodsInfoBean;
import com.torvatix.yuuko.Bean.details.ProductListBean;
import com.torvatix.yuuko.Bean.details.SpecificationListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.ui.Orders.FillOrdersActivity;
import com.torvatix.yuuko.ui.cart.PictureActivity;
import com.torvatix.yuuko.utils.CustomCarGoodsCounterView2;
import com.torvatix.yuuko.utils.shop.OnSelectedListener;
import com.torvatix.yuuko.utils.shop.ShoppingSelectView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the close icon, the confirm button and the product image; onClick
 * tells them apart by view id.
 */
public class AddDialog extends Dialog implements View.OnClickListener {
    private View view;//布局文件
    private TextView tvChooseColor, tvStock;//商品属性
    private TextView tvUnitprice;//商品的价格
    private LinearLayout llBuynum;
    CustomCarGoodsCounterView2 counterView;//购买数量
    private Button btnParameters;
    ImageView iv_close, ivPicurl;
    private RecyclerView rvAttr;
    private DialogDeatilsAdapter attributeAdapter;
    private OnViewClickListener listener;
    /**
     * Keyed by specification title, so picking another value under the same title overwrites the
     * entry; its size counts distinct titles chosen, which onClick and onSelected compare with the
     * number of specifications.
     */
    private Map<String, String> specMap = new HashMap();//选择属性名和规格键值集合
    /**
     * A string snapshot of the counter's starting value, taken once in initViews; onClick only
     * checks it for null, and the quantity actually sent is read again from counterView.
     */
    String goodsNumber;//选中的数量
    /**
     * Copied from the matched variant in onSelected, together with shareBenefit below.
     */
    double oneselfBenefit;//自己利润
    double shareBenefit;//分享利润

    List<SpecificationListBean> specificationListBeans;
    /**
     * Holds only the current variant's picture URL; onSelected replaces it, and it is handed to
     * PictureActivity when the image is tapped.
     */
    private List<String> picurlList = new ArrayList<>();//商品图片集合
    private Context context;
    List<ProductListBean> productListBeans;
    GoodsInfoBean goodsInfoBeans;
    /**
     * True only when the goods show type is 14; it is sent as the fullReduction field of the
     * add-to-cart body.
     */
    boolean fullReduction;
    int columnid;
    /**
     * Selects the confirm action: 1 posts to the cart and notifies the listener, 2 only notifies
     * the listener, 0 notifies and then quick-buys; any other value makes confirm do nothing.
     */
    int addOrsure;
    /**
     * Used by show() to size the window; the dialog takes 70% of this height.
     */
    int screenHeight;
    String activityId;
    int ShowType;
    Integer addressId;
    String shareMobile;
    String areaLevel;
    String spellGroupType;//拼团类型
    String openSpellId;//点击的已有的拼团的订单号
    int invite;//是否拼团（0：否，1：是）
    /**
     * The variant currently selected. It starts as the first variant, is replaced by the match
     * found in onSelected, and becomes null when no variant matches; a null value makes confirm do
     * nothing.
     */
    ProductListBean productListBean;

    public AddDialog(Context context, List<SpecificationListBean> specificationListBeans, List<ProductListBean> productListBeans, GoodsInfoBean goodsInfoBeans, int columnid, int addOrsure, int screenHeight, String activityId, int ShowType, Integer addressId, String shareMobile, String areaLevel, String spellGroupType, String openSpellId, int invite) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.specificationListBeans = specificationListBeans;
        this.productListBeans = productListBeans;
        this.goodsInfoBeans = goodsInfoBeans;
        this.columnid = columnid;
        this.addOrsure = addOrsure;
        this.screenHeight = screenHeight;
        this.activityId = activityId;
        this.ShowType = ShowType;
        this.addressId = addressId;
        this.shareMobile = shareMobile;
        this.areaLevel = areaLevel;
        this.spellGroupType = spellGroupType;
        this.openSpellId = openSpellId;
        this.invite = invite;
        // A null or empty variant list leaves productListBean null, so initViews fills in nothing
        // and confirm has no variant to act on.
        if (productListBeans != null) {
            if (productListBeans.size() > 0) {
                productListBean = productListBeans.get(0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the window size and gravity come only from show().
        view = LayoutInflater.from(context).inflate(R.layout.dialog_detalis, null);
        btnParameters = (Button) view.findViewById(R.id.btn_ok);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tvChooseColor = (TextView) view.findViewById(R.id.tv_chose_color);
        tvStock = (TextView) view.findViewById(R.id.tv_stock);
        tvUnitprice = (TextView) view.findViewById(R.id.tv_unitprice);
        llBuynum = (LinearLayout) view.findViewById(R.id.ll_buynum);
        ivPicurl = (ImageView) view.findViewById(R.id.iv_picurl);
        counterView = (CustomCarGoodsCounterView2) view.findViewById(R.id.change_num);
        rvAttr = (RecyclerView) view.findViewById(R.id.rv_details);
        // Must run after the findViewById calls above, because it sets listeners and text on those
        // views.
        initViews();//初始化Views
        setCanceledOnTouchOutside(true);//外部点击取消
        setContentView(view);
        // Each row of the adapter hosts a ShoppingSelectView whose selections call back into the
        // adapter's onSelected, which drives all later state.
        attributeAdapter = new DialogDeatilsAdapter(getContext(), specificationListBeans);
        rvAttr.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAttr.setAdapter(attributeAdapter);
    }

    @Override
    public void show() {
        // The superclass show() runs first, because it creates the dialog and calls onCreate on
        // the first show; the attributes are applied after that. For example, screenHeight 2000
        // gives a window height of (int) (0.7 * 2000) = 1400.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (0.7 * screenHeight);
        // Clears the decor view's padding so the MATCH_PARENT width reaches both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    //初始化Views
    private void initViews() {
        goodsNumber = String.valueOf(counterView.getGoodsNumber());
        iv_close.setOnClickListener(this);
        btnParameters.setOnClickListener(this);
        ivPicurl.setOnClickListener(this);
        // Without a variant, the price, stock and image views keep whatever the layout defines.
        if (productListBean != null) {
            picurlList.add(productListBean.picUrl);
            // Chooses the price label by the goods show type. onSelected repeats the same
            // branching for later variants, so a change here must be mirrored there; the
            // quantity-row hiding done here is not repeated there.
            if (goodsInfoBeans.getShowType() == 0 || goodsInfoBeans.getShowType() == 1 || goodsInfoBeans.getShowType() == 2 || goodsInfoBeans.getShowType() == 3) {
                // When areaLevel equals "301", the quantity row is hidden and the price uses
                // mbPrice instead of groupMinMbPrice.
                if (areaLevel.equals("301")) {
                    llBuynum.setVisibility(View.INVISIBLE);
                    tvUnitprice.setText("¥ " + productListBean.getGroupCashPrice() + "+麦豆" + BaseActivity.doubleToString(productListBean.getMbPrice()));
                } else {
                    tvUnitprice.setText("¥ " + productListBean.getGroupCashPrice() + "+积分" + BaseActivity.doubleToString(productListBean.getGroupMinMbPrice()));
                }
            } else if (goodsInfoBeans.getShowType() == 4) {//大麦豆
                tvUnitprice.setText("大麦豆" + BaseActivity.doubleToString(productListBean.getBigMbPrice()));
                llBuynum.setVisibility(View.INVISIBLE);
            } else if (goodsInfoBeans.getShowType() == 10 || goodsInfoBeans.getShowType() == 11) {
                tvUnitprice.setText("麦豆" + BaseActivity.doubleToString(productListBean.getMbPrice()));
            } else if (goodsInfoBeans.getShowType() == 5) {
                tvUnitprice.setText("¥ " + BaseActivity.doubleToString(productListBean.getRetailPrice()));
            } else if (goodsInfoBeans.getShowType() == 12 && !BaseActivity.doubleToString(productListBean.getShoppingCash()).equals("0.00")) {
                tvUnitprice.setText("¥ " + BaseActivity.doubleToString(productListBean.getShoppingCash()) + "+购物积分" + BaseActivity.doubleToString(productListBean.getShoppingPoints()));
            } else if (goodsInfoBeans.getShowType() == 12 && BaseActivity.doubleToString(productListBean.getShoppingCash()).equals("0.00")) {
                tvUnitprice.setText("购物积分" + BaseActivity.doubleToString(productListBean.getShoppingPoints()));
            } else if (goodsInfoBeans.getShowType() == 13) {
                // Type 13 hides the quantity row; invite picks the retail price (0) or the group
                // price (any other value).
                llBuynum.setVisibility(View.INVISIBLE);
                if (invite == 0) {
                    tvUnitprice.setText("¥ " + BaseActivity.doubleToString(productListBean.getRetailPrice()));
                } else {
                    tvUnitprice.setText("¥ " + BaseActivity.doubleToString(productListBean.getSpellGroupPrice()));
                }
            } else if (goodsInfoBeans.getShowType() == 15) {
                tvUnitprice.setText("麦豆" + BaseActivity.doubleToString(productListBean.getMbPrice()) + "+积分" + BaseActivity.doubleToString(productListBean.getMinMbPrice()));
            } else if (goodsInfoBeans.getShowType() == 17) {
                // Type 17 concatenates the retail price directly without doubleToString, so its
                // format follows Java's default string conversion.
                tvUnitprice.setText("¥ " + productListBean.getRetailPrice());
            } else {
                tvUnitprice.setText("¥ " + productListBean.getGroupCashPrice() + "+积分" + BaseActivity.doubleToString(productListBean.getGroupMinMbPrice()));
            }
            // Only set inside the variant check; with no variant it stays at its default, false.
            if (goodsInfoBeans.getShowType() == 14) {
                fullReduction = true;
            } else {
                fullReduction = false;
            }
            tvStock.setText("库存" + productListBean.getNumber() + "件");
            Glide.with(getContext()).load(productListBean.picUrl).placeholder(R.mipmap.loading).into(ivPicurl);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://关闭
                dismiss();
                break;
            case R.id.btn_ok://确定
                // goodsNumber is non-null once initViews has run. The confirm action proceeds only
                // when specMap holds as many entries as there are specifications; with fewer, a
                // toast asks the user to choose.
                if (goodsNumber != null) {
                    if (specMap.size() < specificationListBeans.size()) {
                        Toast.makeText(context, "请选择属性", Toast.LENGTH_SHORT).show();
                    } else if (specMap.size() == specificationListBeans.size()) {
                        // Null after onSelected found no variant for the chosen values; confirm
                        // then does nothing and shows no toast.
                        if (productListBean != null) {//判断有没有选择到
                            // For example, stock 3 with a counter of 5 shows the out-of-stock
                            // toast and nothing is sent.
                            if (productListBean.getNumber() < counterView.getGoodsNumber()) {//判断库存是不是小于选择的数量
                                Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                            } else {
                                // addCar only starts an asynchronous request, so the listener is
                                // notified and the dialog dismissed before the server answers; the
                                // callback's toast then uses the stored context.
                                if (addOrsure == 1) {//购物车
                                    addCar();
                                    listener.onAttViewClick(productListBean, goodsInfoBeans, counterView.getGoodsNumber());
                                    dismiss();
                                } else if (addOrsure == 2) {
                                    listener.onAttViewClick(productListBean, goodsInfoBeans, counterView.getGoodsNumber());
                                    dismiss();
                                } else if (addOrsure == 0) {//立即购买
                                    // The listener hears of the purchase before the quick-buy
                                    // request is sent; navigation happens later, inside buyCar's
                                    // success callback.
                                    listener.onAttViewClick(productListBean, goodsInfoBeans, counterView.getGoodsNumber());
                                    buyCar();//去购买页面
                                    dismiss();
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.iv_picurl:
                // Opens the picture viewer on the one-element picurlList, starting at index 0.
                Intent intent = new Intent(context, PictureActivity.class);
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) picurlList);//图片集合
                intent.putExtra("position", 0);//点击的图片下标0
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    //添加购物车
    private void addCar() {
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // added before it was thrown.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productListBean.getId());//商品产品ID
            jsonObject.put("number", counterView.getGoodsNumber());//购买数量
            jsonObject.put("goodsId", goodsInfoBeans.getId());
            jsonObject.put("goodsType", goodsInfoBeans.getShowType());
            jsonObject.put("columnId", columnid);
            jsonObject.put("activityId", activityId);
            jsonObject.put("shareMobile", shareMobile);
            jsonObject.put("fullReduction", fullReduction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token stored under "token" in SPUtils goes in a header, and the body is sent as
        // JSON.
        OkGo.<LazyResponse>post(API.POST_SHOPPINGADD)
                .headers("Jssd-Mall-Token", SPUtils.getInstance().getString("token"))
                .headers("Content-Type", "application/json")
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // errno 0 counts as success; any other value shows the server's errmsg and
                        // leaves the dialog open.
                        if (response.body().errno == 0) {
                            Toast.makeText(context, "添加成功，在购物车等亲~", Toast.LENGTH_SHORT).show();
                            dismiss();
                        } else {
                            Toast.makeText(context, response.body().errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                });
    }

    //立即购买，成功后带着返回的id去填写订单页面
    private void buyCar() {
        // Same body as addCar except that the group fields spellGroupType and openSpellId replace
        // fullReduction.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productListBean.getId());//商品产品ID
            jsonObject.put("number", counterView.getGoodsNumber());//购买数量
            jsonObject.put("goodsId", goodsInfoBeans.getId());
            jsonObject.put("goodsType", goodsInfoBeans.getShowType());
            jsonObject.put("columnId", columnid);
            jsonObject.put("activityId", activityId);
            jsonObject.put("shareMobile", shareMobile);
            jsonObject.put("spellGroupType", spellGroupType);//拼团类型
            jsonObject.put("openSpellId", openSpellId);//点击的已有的拼团的订单号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the response data is a single Integer id for the created purchase.
        OkGo.<LazyResponse<Integer>>post(API.POST_QUICKBUY)
                .headers("Jssd-Mall-Token", SPUtils.getInstance().getString("token"))
                .headers("Content-Type", "application/json")
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<Integer>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Integer>> response) {
                        if (response.body().errno == 0) {
                            // The single id is wrapped in a one-element list because the order
                            // screen reads a list extra. A null id skips navigation, but the
                            // dialog is still dismissed.
                            ArrayList<Integer> ll = new ArrayList<>();
                            if (response.body().data != null) {
                                ll.add(response.body().data);
                                Intent intent = new Intent(context, FillOrdersActivity.class);
                                intent.putIntegerArrayListExtra("Cart_jsonArray", (ArrayList<Integer>) ll);
                                intent.putExtra("ShowType", ShowType);
                                intent.putExtra("addressId", addressId);
                                // Concatenating with "" turns a null shareMobile or areaLevel into
                                // the text "null" instead of a missing extra.
                                intent.putExtra("Details_phone", "" + shareMobile);
                                intent.putExtra("Area_Name", "" + areaLevel);
                                intent.putExtra("invite", invite);//是否拼团
                                ActivityUtils.startActivity(intent);
                            }
                            dismiss();
                        } else {
                            // On a non-zero errno the dialog is closed first, and then the
                            // server's message is shown.
                            dismiss();
                            Toast.makeText(context, response.body().errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<Integer>> response) {
                        super.onError(response);
                        Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }

    //确定，取消事件
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the selected variant, the goods info and the counter's quantity at the moment
     * confirm is accepted.
     */
    public interface OnViewClickListener {
        void onAttViewClick(ProductListBean productListBean, GoodsInfoBean goodsInfoBean, int goodsnumber);
    }

    //规格列表适配器，监听规格选择
    class DialogDeatilsAdapter extends BaseQuickAdapter<SpecificationListBean, BaseViewHolder> implements OnSelectedListener {
        /**
         * Reused scratch list: every convert clears it and adds only the current row's
         * specification, so each selector shows exactly one specification.
         */
        List<SpecificationListBean> spelist = new ArrayList<>();
        private Context context;
        ShoppingSelectView shop;
        List<String> valueListBeans;

        /**
         * mData is the same specification list, so onSelected compares the number of chosen titles
         * with the number of specifications.
         */
        public DialogDeatilsAdapter(Context context, List<SpecificationListBean> data) {
            super(R.layout.item_details_info, data);
            this.context = context;
            this.mData = data;
        }

        @Override
        public void convert(BaseViewHolder helper, SpecificationListBean item) {
            // The adapter itself listens to each row's selector, so a pick in any row lands in
            // onSelected.
            shop = helper.itemView.findViewById(R.id.shoppingSelectview);
            shop.setOnSelectedListener(this);
            spelist.clear();
            valueListBeans = item.getValueList();
            item.setValueList(valueListBeans);
            item.setName(item.getName());
            spelist.add(item);
            shop.setData(spelist);
        }

        @Override
        public void onSelected(String title, String smallTitle) {
            // Records or replaces the choice for this title, then decides the button state and
            // variant from how many titles are covered.
            specMap.put(title, smallTitle);
            // While some specification is still unchosen, the button stays gray and the variant is
            // left as it was.
            if (specMap.size() < mData.size()) {
                btnParameters.setBackgroundResource(R.drawable.login_btn_gray25);//按钮变为灰色
            } else if (specMap.size() == mData.size()) {
                btnParameters.setBackgroundResource(R.drawable.login_btn25);
                // Only the chosen values are collected; the titles play no part in matching.
                Iterator<Map.Entry<String, String>> iterator = specMap.entrySet().iterator();
                List<String> list = new ArrayList<>();
                while (iterator.hasNext()) {
                    Map.Entry mapEntry = iterator.next();
                    list.add((String) mapEntry.getValue());
                }
                boolean found = false;
                // The first variant whose specifications contain every chosen value wins. For
                // example, chosen values {"L", "Red"} match a variant with ["L", "Red"] but not
                // one with ["M", "Red"]. Each variant's list is sorted in place, so the
                // specifications text shown later appears in sorted order.
                for (ProductListBean pb : productListBeans) {
                    Collections.sort(pb.getSpecifications()); // 排序  从小到大排序
                    Collections.sort(list);
                    boolean b = pb.getSpecifications().containsAll(list);// 该产品的规格是否包含所有已选规格
                    if (b) {
                        productListBean = pb;
                        found = true;
                        break;
                    }
                }
                // With no matching variant nothing stays selected and the button turns gray; the
                // other views stay as they were, and the closing log is skipped.
                if (!found) {
                    productListBean = null;
                    btnParameters.setBackgroundResource(R.drawable.login_btn_gray25);//按钮变为灰色
                    Log.i("specMap", specMap.toString());
                    return;
                }
                if (productListBean != null) {
                    if (goodsInfoBeans.getShowType() == 0 || goodsInfoBeans.getShowType() == 1 || goodsInfoBeans.getShowType() == 2 || goodsInfoBeans.getShowType() == 3) {
                        if (areaLevel.equals("301")) {
                            tvUnitprice.setText("¥ " + productListBean.getGroupCashPrice() + "+麦豆" + BaseActivity.doubleToString(productListBean.getMbPrice()));
                        } else {
                            tvUnitprice.setText("¥ " + productListBean.getGroupCashPrice() + "+积分" + BaseActivity.doubleToString(productListBean.getGroupMinMbPrice()));
                        }
                    } else if (goodsInfoBeans.getShowType() == 4) {
                        tvUnitprice.setText("大麦豆" + BaseActivity.doubleToString(productListBean.getBigMbPrice()));
                    } else if (goodsInfoBeans.getShowType() == 10 || goodsInfoBeans.getShowType() == 11) {
                        tvUnitprice.setText("麦豆" + BaseActivity.doubleToString(productListBean.getMbPrice()));
                    } else if (goodsInfoBeans.getShowType() == 5) {
                        tvUnitprice.setText("¥ " + BaseActivity.doubleToString(productListBean.getRetailPrice()));
                    } else if (goodsInfoBeans.getShowType() == 12 && !BaseActivity.doubleToString(productListBean.getShoppingCash()).equals("0.00")) {
                        tvUnitprice.setText("¥ " + BaseActivity.doubleToString(productListBean.getShoppingCash()) + "+购物积分" + BaseActivity.doubleToString(productListBean.getShoppingPoints()));
                    } else if (goodsInfoBeans.getShowType() == 12 && BaseActivity.doubleToString(productListBean.getShoppingCash()).equals("0.00")) {
                        tvUnitprice.setText("购物积分" + BaseActivity.doubleToString(productListBean.getShoppingPoints()));
                    } else if (goodsInfoBeans.getShowType() == 13) {
                        if (invite == 0) {
                            tvUnitprice.setText("¥ " + BaseActivity.doubleToString(productListBean.getRetailPrice()));
                        } else {
                            tvUnitprice.setText("¥ " + BaseActivity.doubleToString(productListBean.getSpellGroupPrice()));
                        }
                    } else if (goodsInfoBeans.getShowType() == 15) {
                        tvUnitprice.setText("麦豆" + BaseActivity.doubleToString(productListBean.getMbPrice()) + "+积分" + BaseActivity.doubleToString(productListBean.getMinMbPrice()));
                    } else if (goodsInfoBeans.getShowType() == 17) {
                        tvUnitprice.setText("¥ " + productListBean.getRetailPrice());
                    } else {
                        tvUnitprice.setText("¥ " + productListBean.getGroupCashPrice() + "+积分" + BaseActivity.doubleToString(productListBean.getGroupMinMbPrice()));
                    }
                    // Keeps the picture viewer pointed at the newly matched variant's image only.
                    picurlList.clear();
                    picurlList.add(productListBean.picUrl);
                    tvStock.setText("库存" + productListBean.getNumber() + "件");
                    // Shows the variant's specification list in its default list form, for example
                    // "选择 [L, Red]".
                    tvChooseColor.setText("选择 " + productListBean.getSpecifications());
                    oneselfBenefit = productListBean.getOneselfBenefit();
                    shareBenefit = productListBean.getShareBenefit();
                    Glide.with(getContext()).load(productListBean.picUrl).placeholder(R.mipmap.loading).into(ivPicurl);
                    // Compares stock with the counter value at selection time and relabels the
                    // button; onClick repeats the stock check when confirm is tapped, so a later
                    // counter change is still caught there.
                    if (productListBean.getNumber() < counterView.getGoodsNumber()) {
                        btnParameters.setBackgroundResource(R.drawable.login_btn_gray25);//按钮变为灰色
                        btnParameters.setText("缺货");
                    } else {
                        btnParameters.setText("完成");
                        btnParameters.setBackgroundResource(R.drawable.login_btn25);
                    }
                }
            }
            // Logs the chosen title-value pairs after every selection that does not end at the
            // no-match return.
            Log.i("specMap", specMap.toString());
        }
    }
}
