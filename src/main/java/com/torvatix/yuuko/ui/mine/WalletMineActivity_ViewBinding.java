/*
 * Fills each @BindView field of WalletMineActivity with the view of the matching id and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * while the two-argument form takes any root view. Each lookup uses Utils.findRequiredViewAsType,
 * which throws when the id is absent or the view has another type; the quoted field name goes into
 * that message. The instance keeps the target only until unbind.
 */
package com.torvatix.yuuko.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvatix.yuuko.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletMineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private WalletMineActivity target;

  @UiThread
  public WalletMineActivity_ViewBinding(WalletMineActivity target) {
    // Searching the decor view covers the whole window, which requires the activity's content view
    // to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMineActivity_ViewBinding(WalletMineActivity target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tvWalletmabei = Utils.findRequiredViewAsType(source, R.id.tv_walletmabei, "field 'tvWalletmabei'", TextView.class);
    target.llMb = Utils.findRequiredViewAsType(source, R.id.ll_mb, "field 'llMb'", LinearLayout.class);
    target.tvWalletka = Utils.findRequiredViewAsType(source, R.id.tv_walletka, "field 'tvWalletka'", TextView.class);
    target.llFly = Utils.findRequiredViewAsType(source, R.id.ll_fly, "field 'llFly'", LinearLayout.class);
    target.tvWalletbig = Utils.findRequiredViewAsType(source, R.id.tv_walletbig, "field 'tvWalletbig'", TextView.class);
    target.llBigmb = Utils.findRequiredViewAsType(source, R.id.ll_bigmb, "field 'llBigmb'", LinearLayout.class);
    target.tvWalletmin = Utils.findRequiredViewAsType(source, R.id.tv_walletmin, "field 'tvWalletmin'", TextView.class);
    target.llMinmb = Utils.findRequiredViewAsType(source, R.id.ll_minmb, "field 'llMinmb'", LinearLayout.class);
    target.llMywallet = Utils.findRequiredViewAsType(source, R.id.ll_mywallet, "field 'llMywallet'", LinearLayout.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutCartnull = Utils.findRequiredViewAsType(source, R.id.layout_cartnull, "field 'layoutCartnull'", LinearLayout.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMineActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding holds nothing of the
    // activity afterwards.
    this.target = null;

    // From here on, the activity's view fields are null, so any later callback that touches them
    // fails.
    target.bg = null;
    target.imgBack = null;
    target.tvSign = null;
    target.title = null;
    target.tvWalletmabei = null;
    target.llMb = null;
    target.tvWalletka = null;
    target.llFly = null;
    target.tvWalletbig = null;
    target.llBigmb = null;
    target.tvWalletmin = null;
    target.llMinmb = null;
    target.llMywallet = null;
    target.rvAccount = null;
    target.smartRefreshLayout = null;
    target.layoutCartnull = null;
    target.llSign = null;
  }
}
