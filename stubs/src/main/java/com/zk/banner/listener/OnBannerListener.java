/* Stand-in for the com.zk.banner image carousel (not served here): called with the index of the tapped image. */
package com.zk.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
