/*
 * Shows category names as a single-choice list of checkboxes. Each row's box mirrors its bean's
 * choose flag; a user tap clears the flag on every other bean, sets it on the tapped one, tells
 * the registered listener and redraws all rows so the boxes match the flags again.
 */
package com.torvatix.yuuko.adapter.home;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.classify.ClassifyListBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * 分类商品列表适配器
 */
public class ClassifyListAdapter extends BaseQuickAdapter<ClassifyListBean, BaseViewHolder> {

    private OnCheckItemListener listener; //监听器

    public ClassifyListAdapter(List<ClassifyListBean> data) {
        super(R.layout.item_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyListBean item) {
        helper.setText(R.id.item_name_cb, item.getName());
        CheckBox cb = helper.getView(R.id.item_name_cb);
        // This runs while the listener from the row's previous binding is still attached, so that
        // listener fires too; the isPressed check below makes such calls do nothing.
        cb.setChecked(item.isChoose());
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                // Tapping the row that is already chosen only re-checks its box: it cannot be
                // cleared this way, and the listener is not told.
                if (item.isChoose()) {
                    cb.setChecked(true);
                    return;
                }
                // Others are cleared by adapter position, so exactly one bean holds the flag after
                // a tap.
                for (int i = 0; i < getData().size(); i++) {
                    if (i != helper.getAdapterPosition()) {
                        getData().get(i).setChoose(false);
                    }
                }
                item.setChoose(true);
                // With no listener set the choice still changes, just without notice.
                if (listener != null) {
                    listener.onCheck(helper.getAdapterPosition(), item);
                }
                // A full redraw is needed because the other rows' boxes only change when convert
                // runs again.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnCheckItemListener(OnCheckItemListener listener) {
        this.listener = listener;
    }

    /**
     * 选中监听事件
     */
    public interface OnCheckItemListener {
        void onCheck(int position, ClassifyListBean classifyListBean);
    }
}
