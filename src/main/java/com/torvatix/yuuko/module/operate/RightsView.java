/*
 * Has a single callback that receives both the personal-info response wrapper and its data, so the
 * implementer can inspect status fields.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.operate.PersonalBean;

public interface RightsView extends BaseView {
    void personal(LazyResponse<PersonalBean> response, PersonalBean body);
}
