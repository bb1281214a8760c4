/*
 * Shows a bottom-sheet picker for a product's specifications. The picker matches the chosen values
 * against the product variants, updates the price, stock and image, and hands the chosen variant
 * and quantity to a listener. The inner adapter draws one selector row per specification. Its
 * onSelected callback fills the shared specMap and replaces productListBean with the matched
 * variant. onClick then reads both to decide whether confirming is allowed. A listener must be
 * registered through setOnViewClickListener before the user confirms, because the confirm branch
 * calls it directly.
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.details.ProductListBean;
import com.torvatix.yuuko.Bean.details.SpecificationListBean;
import com.torvatix.yuuko.Bean.invite.InviteBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.ui.cart.PictureActivity;
import com.torvatix.yuuko.utils.CustomCarGoodsCounterView2;
import com.torvatix.yuuko.utils.shop.OnSelectedListener;
import com.torvatix.yuuko.utils.shop.ShoppingSelectView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * desc   : 底部弹窗
 */
public class AddInviteDialog extends Dialog implements View.OnClickListener {

    private View view;
    private Context context;
    List<SpecificationListBean> specificationListBeans;
    List<ProductListBean> productListBeans;
    InviteBean.GoodsInfoBean goodsInfoBeans;
    private Button btnParameters;
    private RecyclerView rvAttr;
    private DialogDeatilsAdapter attributeAdapter;
    private OnViewClickListener listener;
    CustomCarGoodsCounterView2 counterView;
    int columnid;
    int screenHeight;
    String activityId;
    int areaLevel;
    String spellGroupType;
    String openSpellId;
    private TextView tvStock, tvUnitprice, tvChooseColor;
    private LinearLayout llBuynum;
    private ImageView ivPicurl, iv_close;
    /**
     * Maps each specification title to the value chosen for it. Picking a new value in the same
     * row overwrites that row's entry, so the size counts distinct rows answered and never exceeds
     * the number of rows.
     */
    private Map specMap = new HashMap<String, String>();
    /**
     * Holds only the current variant's image URL. It is cleared and refilled whenever a new
     * variant matches, and it is sent whole to the picture viewer.
     */
    private List<String> picurlList = new ArrayList<>();
    String goodsNumberText;
    /**
     * Holds the variant currently shown and confirmed. It starts as the first entry of
     * productListBeans and is replaced only when a full selection matches a variant.
     */
    ProductListBean productListBean;
    int invite;


    double oneselfBenefit;
    double shareBenefit;
    boolean fullReduction;

    public AddInviteDialog(Context context, List<SpecificationListBean> specificationListBeans,
                           List<ProductListBean> productListBeans, InviteBean.GoodsInfoBean goodsInfoBeans,
                           int columnid, int screenHeight, String activityId, int areaLevel, String spellGroupType
            , String openSpellId, int invite) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.specificationListBeans = specificationListBeans;
        this.productListBeans = productListBeans;
        this.goodsInfoBeans = goodsInfoBeans;
        this.columnid = columnid;
        this.screenHeight = screenHeight;
        this.activityId = activityId;
        this.areaLevel = areaLevel;
        this.spellGroupType = spellGroupType;
        this.openSpellId = openSpellId;
        this.invite = invite;
        // A null or empty variant list leaves productListBean null, and initViews then skips
        // filling the price, stock and image.
        if (productListBeans != null && productListBeans.size() > 0) {
            productListBean = productListBeans.get(0);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_detalis, null);
        btnParameters = view.findViewById(R.id.btn_ok);
        iv_close = view.findViewById(R.id.iv_close);
        tvChooseColor = view.findViewById(R.id.tv_chose_color);
        tvStock = view.findViewById(R.id.tv_stock);
        tvUnitprice = view.findViewById(R.id.tv_unitprice);
        llBuynum = view.findViewById(R.id.ll_buynum);
        ivPicurl = view.findViewById(R.id.iv_picurl);
        counterView = view.findViewById(R.id.change_num);
        rvAttr = view.findViewById(R.id.rv_details);
        // Listeners are wired on the inflated view before it becomes the content view. This works
        // because every view was already found on that inflated tree.
        initViews();
        setCanceledOnTouchOutside(true);
        setContentView(view);
        attributeAdapter = new DialogDeatilsAdapter(getContext(), specificationListBeans);
        rvAttr.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAttr.setAdapter(attributeAdapter);
    }


    /**
     * Reapplies bottom gravity, full width and a height of 70% of screenHeight on every show. For
     * example, a screenHeight of 2000 gives a 1400-pixel sheet, and the cast truncates any
     * fraction.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = (int) (screenHeight * 0.7);
        // Zero padding on the decor view lets the sheet reach both screen edges under
        // MATCH_PARENT.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    private void initViews() {
        // Records the counter's quantity once, at build time, as text. onClick only checks it for
        // null, while the live quantity is read from counterView again each time.
        goodsNumberText = String.valueOf(counterView.getGoodsNumber());
        iv_close.setOnClickListener(this);
        btnParameters.setOnClickListener(this);
        ivPicurl.setOnClickListener(this);
        if (productListBean != null) {
            picurlList.add(productListBean.picUrl);
            // INVISIBLE hides the quantity row but keeps its space in the layout. The counter's
            // value is still used as the confirmed quantity.
            llBuynum.setVisibility(View.INVISIBLE);
            tvUnitprice.setText("¥ " + BaseActivity.doubleToString(productListBean.getSpellGroupPrice()));
            tvStock.setText("库存" + productListBean.getNumber() + "件");
            Glide.with(getContext()).load(productListBean.picUrl).placeholder(R.mipmap.loading).into(ivPicurl);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ok:
                if (goodsNumberText != null) {
                    // Confirming needs one chosen value per specification row. With 2 rows and
                    // only 1 chosen, a toast asks the user to pick attributes.
                    if (specMap.size() < specificationListBeans.size()) {
                        Toast.makeText(context, "请选择属性", Toast.LENGTH_SHORT).show();
                    } else if (specMap.size() == specificationListBeans.size()) {
                        // Compares the variant's stock with the counter quantity. Stock 3 against
                        // quantity 5 shows the low-stock toast, while stock 5 against 5 passes
                        // through to the listener.
                        if (productListBean.getNumber() < counterView.getGoodsNumber()) {
                            Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                        } else {
                            listener.onAttViewClick(productListBean, goodsInfoBeans, counterView.getGoodsNumber());
                            dismiss();
                        }
                    }

                }
                break;
            case R.id.iv_picurl:
                Intent intent = new Intent(context, PictureActivity.class);
                // The cast holds because picurlList is created as an ArrayList.
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) picurlList);
                // Position 0 opens the single image held in picurlList.
                intent.putExtra("position", 0);
                ActivityUtils.startActivity(intent);
                break;
        }
    }


    /**
     * Binds each SpecificationListBean to a ShoppingSelectView row and reports choices to the
     * dialog through onSelected.
     */
    class DialogDeatilsAdapter extends BaseQuickAdapter<SpecificationListBean, BaseViewHolder> implements OnSelectedListener {
        ShoppingSelectView shop;
        private Context context;
        List<SpecificationListBean> spelist = new ArrayList<>();
        List<String> valueListBeans;

        public DialogDeatilsAdapter(Context context, List<SpecificationListBean> dataBean) {
            super(R.layout.item_details_info, dataBean);
            this.context = context;
            mData = dataBean;
        }

        @Override
        public void convert(BaseViewHolder helper, SpecificationListBean item) {
            shop = helper.itemView.findViewById(R.id.shoppingSelectview);
            shop.setOnSelectedListener(this);
            // spelist is reused across rows. Clearing it first means each selector receives a
            // one-element list holding only its own specification.
            spelist.clear();
            valueListBeans = item.getValueList();
            item.setValueList(valueListBeans);
            item.setName(item.getName());
            spelist.add(item);
            shop.setData(spelist);
        }

        @Override
        public void onSelected(String title, String smallTitle) {
            // Each tap records or replaces the value for that title before the completeness check.
            specMap.put(title, smallTitle);
            // The button stays gray until every row has a value. It turns active only when the map
            // size equals the row count.
            if (specMap.size() < mData.size()) {
                btnParameters.setBackgroundResource(R.drawable.login_btn_gray25);
            } else if (specMap.size() == mData.size()) {
                btnParameters.setBackgroundResource(R.drawable.login_btn25);
                // Collects only the chosen values, dropping the titles, to compare them with each
                // variant's specification list.
                Iterator<Map.Entry<String, String>> iterator = specMap.entrySet().iterator();
                List<String> spe = new ArrayList<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    spe.add(entry.getValue());
                }
                ProductListBean matched = null;
                for (ProductListBean mData : productListBeans) {
                    // Sorting reorders each variant's own specification list in place, which also
                    // sets the order shown later in tvChooseColor. Matching relies on containsAll,
                    // so the first variant whose specifications include every chosen value wins.
                    // For example, chosen values {L, Red} match a variant holding [Red, L].
                    Collections.sort(mData.getSpecifications());
                    Collections.sort(spe);
                    boolean b = mData.getSpecifications().containsAll(spe);
                    if (b) {
                        matched = mData;
                        break;
                    }
                }
                // no product matches the chosen specifications
                if (matched == null) {
                    btnParameters.setBackgroundResource(R.drawable.login_btn_gray25);
                    btnParameters.setEnabled(false);
                    Log.i("specMap", specMap.toString());
                    return;
                }
                productListBean = matched;
                btnParameters.setEnabled(true);
                if (productListBean != null) {
                    tvUnitprice.setText("¥ " + BaseActivity.doubleToString(productListBean.getSpellGroupPrice()));
                    picurlList.clear();
                    picurlList.add(productListBean.picUrl);
                    tvStock.setText("库存" + productListBean.getNumber() + "件");
                    tvChooseColor.setText("选择 " + productListBean.getSpecifications());
                    // Copies the matched variant's two benefit amounts into the dialog's fields.
                    oneselfBenefit = productListBean.getOneselfBenefit();
                    shareBenefit = productListBean.getShareBenefit();
                    Glide.with(AddInviteDialog.this.getContext()).load(productListBean.picUrl).placeholder(R.mipmap.loading).into(ivPicurl);
                    // Checks stock against the quantity the counter shows right now, and labels
                    // the button out of stock or done to match.
                    if (productListBean.getNumber() < counterView.getGoodsNumber()) {
                        btnParameters.setBackgroundResource(R.drawable.login_btn_gray25);
                        btnParameters.setText("缺货");
                    } else {
                        btnParameters.setText("完成");
                        btnParameters.setBackgroundResource(R.drawable.login_btn25);
                    }
                }
            }
            Log.i("specMap", specMap.toString());
        }
    }

    /**
     * Must be called before the confirm button is tapped, since onClick invokes the listener
     * without a null check.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the matched variant, the goods info given to the constructor, and the counter
     * quantity at confirm time.
     */
    public interface OnViewClickListener {
        void onAttViewClick(ProductListBean productListBean, InviteBean.GoodsInfoBean goodsInfoBeans, int number);
    }
}
