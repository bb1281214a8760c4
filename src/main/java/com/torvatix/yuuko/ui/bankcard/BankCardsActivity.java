/*
 * Builds the whole card-wallet screen in onCreate: it sets up the toolbar, adds a history link
 * next to the title at run time, and shows two BankFragment pages in a ViewPager. The
 * SmartTabLayout takes its tabs from that ViewPager. The page index is passed straight to
 * BankFragment.newInstance as the card type, so the tab order and the fragment types must stay in
 * step.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.fragment.BankFragment;

/**
 * 我的卡包: hosts BankFragment's two tabs (credit cards, type 0; debit cards, type 1) and opens the
 * past plans and cashier records (HistoryActivity).
 */
public class BankCardsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_history);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("我的卡包");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // The history link is created in code, not in the layout. It is appended to whatever
        // ViewGroup holds the title, so it lands after the title in that parent.
        TextView history = new TextView(this);
        history.setText("往期历史");
        // setPadding takes raw pixels, so this padding looks smaller on denser screens.
        history.setPadding(12, 12, 12, 12);
        history.setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
        ((ViewGroup) title.getParent()).addView(history);
        ViewPager pager = findViewById(R.id.viewPager);
        // The tab layout bound below reads its titles and count from this adapter, so the adapter
        // has to be set first.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 or 1 becomes the fragment's type argument; the second argument is
                // always an empty string.
                return BankFragment.newInstance(position, "");
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any position other than 0 gets the second title, which is safe only because
                // getCount limits the pages to two.
                return position == 0 ? "信用卡" : "储蓄卡";
            }
        });
        ((SmartTabLayout) findViewById(R.id.smart_tablayout)).setViewPager(pager);
    }
}
