/*
 * Receives WeChat SDK callbacks and, for pay responses, shows a result toast and sends the user to
 * a follow-up screen. Both onCreate and onNewIntent pass the launching intent to the SDK's
 * handleIntent, which calls back into onResp. On success, the destination comes from flags in the
 * WeiXin_Pay shared preferences. This class only reads those flags, so they must be set before
 * payment starts. If none are set, the defaults (false, -1, empty) select the buyType branch,
 * where -1 matches no case and the activity stays open.
 */
package com.torvatix.yuuko.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.torvatix.yuuko.R;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.main.MbTelActivity;
import com.torvatix.yuuko.supermarket.activity.SuperMainActivity;
import com.torvatix.yuuko.supermarket.activity.SuperWalletActivity;
import com.torvatix.yuuko.ui.gold.GoldCenterActivity;
import com.torvatix.yuuko.ui.invite.MineInviteListActivity;
import com.torvatix.yuuko.ui.mine.MineOrdersActivity;
import com.torvatix.yuuko.ui.mine.WalletMineActivity;
import com.torvatix.yuuko.ui.operate.CenterActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
        
    	// Created once per instance; handleIntent decodes the SDK's intent and invokes onReq or
    	// onResp on this handler.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        // Stores the new intent so getIntent returns the latest callback, then lets the SDK
        // dispatch it as in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        // Only pay responses are handled; any other response type is ignored and the activity is
        // not finished.
        if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
            // Zero is the SDK's success code; any other value, such as a user cancel, goes to the
            // failure branch.
            if (resp.errCode==0) {
                Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
               SharedPreferences sharedPreferences = getSharedPreferences("WeiXin_Pay",MODE_PRIVATE);
                boolean tel = sharedPreferences.getBoolean("tel",false);
                boolean shop = sharedPreferences.getBoolean("shop",false);
                boolean mb = sharedPreferences.getBoolean("mb",false);
                int buyType = sharedPreferences.getInt("buyType",-1);
                int mAgent = sharedPreferences.getInt("mAgent",-1);
                int invite = sharedPreferences.getInt("invite",-1);
                String intent_type = sharedPreferences.getString("Intent_type", "");
                // When exactly one of tel, shop and mb is true, that flag picks the screen; two or
                // more true flags fall through to the final else.
                if (tel&&!shop&&!mb){
                    Intent intent = new Intent(this, MbTelActivity.class);
                    intent.putExtra("MbTel_POSITION", 3);
                    startActivity(intent);
                    finish();
                }else if (!tel&&shop&&!mb){
                   // For fillOrders, invite 1 opens the invite list and any other value opens the
                   // main screen at position 0.
                   if (intent_type.equals("fillOrders")){
                       if (invite == 1){
                           Intent intent = new Intent(this, MineInviteListActivity.class);
                           startActivity(intent);
                           finish();
                       }else {
                           Intent intent = new Intent(this, MainActivity.class);
                           intent.putExtra("Main_POSITION",0);
                           startActivity(intent);
                           finish();
                       }
                   }else if(invite == 1){
                       Intent intent = new Intent(this, MineInviteListActivity.class);
                       startActivity(intent);
                       finish();
                   }else {
                        Intent intent = new Intent(this, MineOrdersActivity.class);
                        intent.putExtra("POSITION",0);
                        startActivity(intent);
                        finish();
                    }

                }else if (!tel&&!shop&&mb){
                    Intent intent = new Intent(this,WalletMineActivity.class);
                    startActivity(intent);
                    finish();
                }else if (!tel&&!shop&&!mb){
                    // Each buyType from 0 to 3 maps to one screen; any other value, e.g. the
                    // default -1, starts nothing and skips finish.
                    if (buyType == 0) {
                        Intent intent = new Intent(this, CenterActivity.class);
                        startActivity(intent);
                        finish();
                    }else if (buyType == 1){
                        Intent intent = new Intent(this, GoldCenterActivity.class);
                        intent.putExtra("mAgent",mAgent);
                        startActivity(intent);
                        finish();
                    }else if(buyType == 2){
                        Intent intent = new Intent(this, SuperMainActivity.class);
                        startActivity(intent);
                        finish();
                    }else if (buyType == 3){
                        Intent intent = new Intent(this,SuperWalletActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    // Returns result code 100 with an empty intent to the caller, e.g. when tel
                    // and shop are both true.
                    Intent intent = new Intent();
                    setResult(100,intent);
                    finish();
                }
            }else {
                // On failure the activity shows a toast and closes without reading the preferences
                // or setting a result.
                Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
                finish();
            }
        }
	}
}
