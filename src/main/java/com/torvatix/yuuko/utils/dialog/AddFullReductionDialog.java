/*
 * Shows a bottom-sheet dialog where the user picks one value per specification row, matches the
 * picks to a product variant, shows that variant's price, stock and picture, and posts an
 * add-to-cart request. The constructor stores the specification rows and variants and preselects
 * the first variant. Each row's selection callback fills specMap; once every row has a value, it
 * searches the variants and updates mBean and the display. The OK button checks specMap and stock
 * before addCar sends the JSON body. On a zero error code, the result goes to the registered
 * OnViewClickListener, which must be set before a successful add because that path calls it
 * directly.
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
import android.view.ViewGroup;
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
import com.torvatix.yuuko.Bean.Cart.CartBean;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.Bean.details.SpecificationListBean;
import com.torvatix.yuuko.R;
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

public class AddFullReductionDialog extends Dialog implements View.OnClickListener {
    /**
     * Keyed by the first argument of onSelected, so a repeated pick with the same key overwrites
     * the earlier one and the size counts distinct keys answered. Both the button state and the OK
     * check compare this size with the number of specification rows.
     */
    private Map specMap = new HashMap();
    private Context context;
    private OnViewClickListener listener;
    ImageView iv_close;
    List<SpecificationListBean> specificationListBeans;
    List<ColumnListBean.GoodsProductListBean> productListBeans;
    private View view;
    private Button btnParameters;
    private TextView tvChooseColor;
    private TextView tvStock;
    private TextView tvUnitprice;
    private LinearLayout llBuynum;
    ImageView ivPicurl;
    private RecyclerView rvAttr;
    private DialogDeatilsAdapter attributeAdapter;
    CustomCarGoodsCounterView2 counterView;
    String goodsNumber;
    ColumnListBean goodsInfoBeans;
    private List<String> picurlList = new ArrayList<>();
    CartBean mCartBean;
    int columnId;
    int screenHeight;
    int activityId;
    String shareMobile;
    int ShowType;
    String spellGroupType;
    int invite;
    /**
     * The currently matched variant. It starts as the first element of productListBeans and is
     * replaced when a full selection matches another variant. It stays null when the list is null
     * or empty, and then the OK button never adds anything.
     */
    ColumnListBean.GoodsProductListBean mBean;

    public AddFullReductionDialog(Context context, List<SpecificationListBean> specificationListBeans,List<ColumnListBean.GoodsProductListBean>productListBeans,ColumnListBean goodsInfoBeans,int columnId,int screenHeight,int activityId,int ShowType,String spellGroupType,String shareMobile, int invite) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.specificationListBeans = specificationListBeans;
        this.productListBeans = productListBeans;
        this.goodsInfoBeans = goodsInfoBeans;
        this.columnId = columnId;
        this.shareMobile = shareMobile;
        this.screenHeight = screenHeight;
        this.activityId = activityId;
        this.ShowType = ShowType;
        this.spellGroupType = spellGroupType;
        this.invite = invite;
        // Preselecting the first variant lets initViews show a price, stock and picture before the
        // user chooses anything.
        if (productListBeans!=null&&productListBeans.size()>0){
            mBean = productListBeans.get(0);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up before initViews runs because initViews attaches listeners and
        // writes text into them.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_detalis, null);
        btnParameters =  view.findViewById(R.id.btn_ok);
        iv_close = view.findViewById(R.id.iv_close);
        tvChooseColor = view.findViewById(R.id.tv_chose_color);
        tvStock = view.findViewById(R.id.tv_stock);
        tvUnitprice = view.findViewById(R.id.tv_unitprice);
        llBuynum =  view.findViewById(R.id.ll_buynum);
        ivPicurl =  view.findViewById(R.id.iv_picurl);
        counterView =  view.findViewById(R.id.change_num);
        rvAttr = view.findViewById(R.id.rv_details);
        initViews();
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // The adapter is built after setContentView, and its selection callback writes into
        // btnParameters and the other views found above.
        attributeAdapter = new DialogDeatilsAdapter(getContext(),specificationListBeans);
        rvAttr.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAttr.setAdapter(attributeAdapter);
    }

    @Override
    public void show() {
        // Window attributes are applied after super.show(), which runs onCreate and setContentView
        // first. The height is a fraction of the given screen height: 2000 becomes (int)(2000*0.7)
        // = 1400.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int)(screenHeight*0.7);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    private void initViews() {
        // Read once here and used only as a non-null gate in onClick. The stock checks read the
        // counter again at the moment they run.
        goodsNumber = String.valueOf(counterView.getGoodsNumber());

        iv_close.setOnClickListener(this);
        btnParameters.setOnClickListener(this);
        ivPicurl.setOnClickListener(this);
        if (mBean!=null){
            picurlList.add(mBean.picUrl);
            // The label joins the cash price with the points price, the latter formatted by
            // BaseActivity.doubleToString.
            tvUnitprice.setText("¥ "+mBean.getGroupCashPrice()+"+积分"+ BaseActivity.doubleToString(mBean.getGroupMinMbPrice()));
            tvStock.setText("库存"+mBean.getNumber()+"件");
            Glide.with(getContext()).load(mBean.picUrl).placeholder(R.mipmap.loading).into(ivPicurl);
        }

    }

    @Override
    public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                     dismiss();
                    break;
                case R.id.btn_ok:
                    if (goodsNumber != null) {
                        // Adding is allowed only after every specification row has a choice and a
                        // product matches it. Stock is compared against the counter value at the
                        // moment of the tap.
                        if(specMap.size()<specificationListBeans.size()){
                            Toast.makeText(context,"请选择属性",Toast.LENGTH_SHORT).show();
                        }else if(specMap.size()==specificationListBeans.size() && mBean!=null){
                            // With stock 3, a counter of 5 gives 3 < 5 and the shortage toast. A
                            // counter of 3 passes and calls addCar.
                            if(mBean.getNumber()<counterView.getGoodsNumber()){
                                Toast.makeText(context,"库存不足",Toast.LENGTH_SHORT).show();
                            }else {
                                Log.e("xxxxxxxxx", "onClick: "+ goodsInfoBeans.getShowType());
                                addCar();
                            }
                        }

                    }
                    break;
                case R.id.iv_picurl:
                    Intent intent = new Intent(context, PictureActivity.class);
                    // The cast holds because picurlList is created as an ArrayList. It holds only
                    // the current variant's picture, so the viewer opens at index 0.
                    intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) picurlList);
                    intent.putExtra("position", 0);
                    ActivityUtils.startActivity(intent);
                    break;
        }
    }
    //加入购物车
    private void addCar() {
        //创建Json对象
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the stack trace is printed and the request is still sent with the fields
        // put so far.
        try {
            jsonObject.put("productId", mBean.getId());
            jsonObject.put("number", counterView.getGoodsNumber());
            jsonObject.put("goodsId", goodsInfoBeans.getId());
            jsonObject.put("goodsType", ShowType);
            jsonObject.put("columnId", columnId);
            jsonObject.put("activityId", activityId);
            jsonObject.put("shareMobile", shareMobile);
            jsonObject.put("fullReduction", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The login token comes from the SPUtils store under "token" and is sent as a header
        // beside the JSON content type.
        OkGo.<LazyResponse<CartBean>>post(API.POST_SHOPPINGADD)
                .headers("Jssd-Mall-Token", SPUtils.getInstance().getString("token"))
                .headers("Content-Type", "application/json")
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<CartBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CartBean>> response) {
                        // An errno of 0 means success. Any other value shows the server's errmsg
                        // and leaves the dialog open so the user can retry.
                        if (response.body().errno == 0) {
                            mCartBean =  response.body().data;
                            listener.onAttViewClick(mCartBean);
                            Toast.makeText(context, "添加成功，在购物车等亲~", Toast.LENGTH_SHORT).show();
                            dismiss();
                        } else {
                            Toast.makeText((context), response.body().errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<CartBean>> response) {
                        super.onError(response);
                        Toast.makeText((context), "请求失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    //外部点击接口
    public interface OnViewClickListener {
        void onAttViewClick (CartBean cartBean);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
    class DialogDeatilsAdapter extends BaseQuickAdapter<SpecificationListBean, BaseViewHolder> implements OnSelectedListener {
        private Context context;
        ShoppingSelectView shop;
        List<String> valueListBeans;
        List<SpecificationListBean> spelist = new ArrayList<>();
        /**
         * The data list is shared with the dialog, so mData.size() in onSelected equals the number
         * of specification rows.
         */
        public DialogDeatilsAdapter(Context context, List<SpecificationListBean> data) {
            super(R.layout.item_details_info, data);
            this.context = context;
            this.mData = data;

        }

        @Override
        public void convert(BaseViewHolder helper, SpecificationListBean item) {
            // Each row's selector reports picks back to this adapter, which then updates the
            // dialog's shared state.
            shop = helper.itemView.findViewById(R.id.shoppingSelectview);
             shop.setOnSelectedListener(this);
            // spelist is one shared list, cleared on every bind. Each row's selector therefore
            // receives a one-element list holding only that row's bean.
            spelist.clear();
            valueListBeans = item.getValueList();
            item.setValueList(valueListBeans);
            item.setName(item.getName());

            spelist.add(item);
            shop.setData(spelist);
        }

        @Override
        public void onSelected(String mSpec, String mDepict) {
            specMap.put(mSpec, mDepict);
            // Until every row has a value, the button keeps the gray background.
            if (specMap.size()<mData.size()){
                btnParameters.setBackgroundResource(R.drawable.login_btn_gray25);
            }else if (specMap.size()==mData.size()){
                //根据属性遍历获取商品
                btnParameters.setBackgroundResource(R.drawable.login_btn25);
                // Collects only the chosen values; the keys are not used in matching.
                Iterator iter  = specMap.entrySet().iterator();
                List<String> picture = new ArrayList<>();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Object val = entry.getValue();
                    picture.add((String) val);
                }
                // The first variant whose specification list contains all chosen values wins, and
                // the loop stops there. For example, picks Red and L match a variant with [L, Red]
                // but not one with [M, Red]. If no variant matches, mBean and the display keep
                // their previous values.
                for (ColumnListBean.GoodsProductListBean bean:productListBeans) {
                    // Sorting changes each variant's specification list in place, which also
                    // changes the order shown in tvChooseColor.
                    Collections.sort(bean.getSpecifications());
                    Collections.sort(picture);
                    boolean bool = bean.getSpecifications().containsAll(picture);
                    if (bool){
                        mBean = bean;
                        if (mBean!=null){
                            tvUnitprice.setText("¥ "+mBean.getGroupCashPrice()+"+积分"+ BaseActivity.doubleToString(mBean.getGroupMinMbPrice()));
                            // The picture list is reset so the viewer shows only the matched
                            // variant's image.
                            picurlList.clear();
                            picurlList.add(mBean.picUrl);
                            tvStock.setText("库存"+mBean.getNumber()+"件");
                            tvChooseColor.setText("选择 "+mBean.getSpecifications());
                            Glide.with(getContext()).load(mBean.picUrl).placeholder(R.mipmap.loading).into(ivPicurl);
                            // This compares stock with the counter at the moment of selection. If
                            // the quantity changes later, the label can go stale, but onClick
                            // checks stock again before adding.
                            if (mBean.getNumber()<counterView.getGoodsNumber()){
                                btnParameters.setBackgroundResource(R.drawable.login_btn_gray25);
                                btnParameters.setText("缺货");
                            }else {
                                btnParameters.setText("完成");
                                btnParameters.setBackgroundResource(R.drawable.login_btn25);
                            }
                        }
                        break;
                    }

                }



            }
            Log.i("specMap",specMap.toString());

        }
    }

}
