/*
 * Binds the views of a JudgeActivity layout to that activity's fields and later clears them. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * searches any given root. Each lookup goes through Utils.findRequiredViewAsType, which fails when
 * an id is absent or its view has a different type; the quoted field name is used in that
 * failure's message. unbind may run only once, and it leaves every bound field null.
 */
package com.torvatix.yuuko.ui.judge;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;
import com.torvatix.yuuko.utils.StarLinearLayout;

public class JudgeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; a null value marks bindings as already cleared.
   */
  private JudgeActivity target;

  @UiThread
  public JudgeActivity_ViewBinding(JudgeActivity target) {
    // The decor view is the root of the activity's whole view tree, so every id in the content
    // layout is found beneath it once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudgeActivity_ViewBinding(JudgeActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    // The view is bound as a CheckBox, so the layout must declare that id as a CheckBox or a
    // subclass of it.
    target.ivAnonymous = Utils.findRequiredViewAsType(source, R.id.iv_anonymous, "field 'ivAnonymous'", CheckBox.class);
    target.Star = Utils.findRequiredViewAsType(source, R.id.Star, "field 'Star'", StarLinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.ivPicurl = Utils.findRequiredViewAsType(source, R.id.iv_picurl, "field 'ivPicurl'", ImageView.class);
    target.StarWuliu = Utils.findRequiredViewAsType(source, R.id.Star_wuliu, "field 'StarWuliu'", StarLinearLayout.class);
    target.StarSer = Utils.findRequiredViewAsType(source, R.id.Star_ser, "field 'StarSer'", StarLinearLayout.class);
    target.rvPicurl = Utils.findRequiredViewAsType(source, R.id.rv_picurl, "field 'rvPicurl'", RecyclerView.class);
    target.etJudge = Utils.findRequiredViewAsType(source, R.id.et_judge, "field 'etJudge'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgeActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.imgBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.ivUpload = null;
    target.ivAnonymous = null;
    target.Star = null;
    target.tvStart = null;
    target.ivPicurl = null;
    target.StarWuliu = null;
    target.StarSer = null;
    target.rvPicurl = null;
    target.etJudge = null;
  }
}
