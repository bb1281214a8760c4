/* Stand-in for Umeng Share's WeChat callback screen (not served here): a plain Activity that closes at once, as no WeChat reply can come here. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
