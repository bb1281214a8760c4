/*
 * Fills MbTelActivity's view fields by looking up each id under a root view and casting it to the
 * field's type, and sets them back to null in unbind. The one-argument constructor uses the
 * activity window's decor view as that root, and unbind may run only once per binding.
 */
package com.torvatix.yuuko.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;

public class MbTelActivity_ViewBinding implements Unbinder {
  private MbTelActivity target;

  @UiThread
  public MbTelActivity_ViewBinding(MbTelActivity target) {
    // The decor view is the top of the window, so every id in the activity's layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MbTelActivity_ViewBinding(MbTelActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, the lookup fails at once with an error
    // naming the quoted field, instead of leaving a null that fails later.
    target.contentMbtel = Utils.findRequiredViewAsType(source, R.id.content_mbtel, "field 'contentMbtel'", FrameLayout.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", LinearLayout.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", LinearLayout.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.layoutThree = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layoutThree'", LinearLayout.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.layoutFour = Utils.findRequiredViewAsType(source, R.id.layout_four, "field 'layoutFour'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbTelActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null releases the activity's references to its views, and any later
    // use of them fails as a null reference.
    target.contentMbtel = null;
    target.imgOne = null;
    target.tvOne = null;
    target.layoutOne = null;
    target.imgTwo = null;
    target.tvTwo = null;
    target.layoutTwo = null;
    target.imgThree = null;
    target.tvThree = null;
    target.layoutThree = null;
    target.imgFour = null;
    target.tvFour = null;
    target.layoutFour = null;
    target.activityMain = null;
    target.imgBack = null;
    target.toolbarTitle = null;
    target.ivInfo = null;
  }
}
