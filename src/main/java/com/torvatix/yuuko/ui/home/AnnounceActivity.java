/*
 * Shows an announcement whose text and title come from the launching intent, rendering the text as
 * rich text into a TextView.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.none.NonePresenter;
import com.torvatix.yuuko.module.none.NoneView;
import com.zzhoujay.richtext.RichText;

/**
 * @description: (首页公告)
 */
public class AnnounceActivity extends BaseActivity<NoneView, NonePresenter> implements NoneView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.wb_annouce)
    TextView wbAnnouce;

    @Override
    public NonePresenter initPresenter() {
        return new NonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_announce;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sets up RichText's cache directory under the application context so rendered images have
        // somewhere to be cached.
        RichText.initCacheDir(getApplicationContext());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String announce = intent.getStringExtra("Announce");
        String title = intent.getStringExtra("Title");

        // Without an "Announce" extra the body stays as the layout left it; a missing "Title" sets
        // the toolbar text to null.
        if (announce != null) {
            RichText.from(announce).autoFix(true).autoPlay(true).into(wbAnnouce);
        }

        imgBack.setOnClickListener(view -> finish());
        toolbarTitle.setText(title);
    }


}
