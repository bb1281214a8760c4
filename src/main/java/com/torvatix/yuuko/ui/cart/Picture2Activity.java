/*
 * Pages are counted with the optional video at index 0, so each picture index shifts by one when a
 * video exists. pageCount, the adapter and the counter text all come from the gallery size plus
 * that one flag. initVariable reads the extras before initViews uses them, and initViews returns
 * early with no adapter when there is nothing to show. Video playback is released on every page
 * change and in onPause, and a back press goes to the player first.
 */
package com.torvatix.yuuko.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Cart.PicturePresenter;
import com.torvatix.yuuko.module.Cart.PictureView;

import java.util.ArrayList;

/**
 * Full-screen gallery of a goods item (from DetailsActivity): the video ("VideoUrl") first when
 * there is one, then the pictures ("Gallery"), starting at "position" with an "n/total" counter.
 */
public class Picture2Activity extends BaseActivity<PictureView, PicturePresenter> implements PictureView {

    @BindView(R.id.viewPager)
    ViewPager mViewpager;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.scrollview_main)
    ScrollView scrollviewMain;
    @BindView(R.id.image_scale_text)
    TextView imageScaleText;

    /**
     * Never null once initVariable has run, because a missing extra becomes an empty list.
     */
    private ArrayList<String> gallery;
    /**
     * Null or empty means there is no video page.
     */
    private String videoUrl;

    @Override
    public PicturePresenter initPresenter() {
        return new PicturePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture2;
    }

    @Override
    public void initVariable() {
        Intent intent = getIntent();
        gallery = intent.getStringArrayListExtra("Gallery");
        if (gallery == null) {
            gallery = new ArrayList<>();
        }
        videoUrl = intent.getStringExtra("VideoUrl");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        frameAd.setOnClickListener(v -> finish());
        // For example, 3 pictures plus a video give 4 pages.
        int count = pageCount();
        if (count == 0) {
            imageScaleText.setText("0/0");
            return;
        }
        int position = getIntent().getIntExtra("position", 0);
        // An index outside the pages starts at the first.
        if (position < 0 || position >= count) {
            position = 0;
        }
        mViewpager.setAdapter(new GalleryAdapter());
        // Passing false jumps to the page without animating through the pages before it.
        mViewpager.setCurrentItem(position, false);
        // The counter is one-based: starting at index 2 of 4 pages shows 3/4.
        imageScaleText.setText((position + 1) + "/" + count);
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                imageScaleText.setText((position + 1) + "/" + pageCount());
                // Releasing stops any player when the user swipes away. It runs on every page
                // change, including moves between two pictures.
                Jzvd.releaseAllVideos();
            }
        });
    }

    @Override
    public void initData() {

    }

    private boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    private int pageCount() {
        return gallery.size() + (hasVideo() ? 1 : 0);
    }

    @Override
    public void clicknumber(LazyResponse response) {

    }

    @Override
    public void onBackPressed() {
        // When the player consumes the press, for example by leaving full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen goes to the background, so the video does not keep
        // playing unseen.
        Jzvd.releaseAllVideos();
    }

    private class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page;
            // Only index 0 can be the video page, and only when a video exists.
            if (hasVideo() && position == 0) {
                JzvdStd player = new JzvdStd(Picture2Activity.this);
                player.setUp(videoUrl, "");
                // The first picture doubles as the video's thumbnail; with no pictures the
                // thumbnail is left untouched.
                if (!gallery.isEmpty()) {
                    player.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(Picture2Activity.this).load(gallery.get(0)).into(player.thumbImageView);
                }
                page = player;
            } else {
                PhotoView photoView = new PhotoView(Picture2Activity.this);
                photoView.enable();
                // Tapping a picture closes the gallery, just like tapping frameAd.
                photoView.setOnClickListener(v -> finish());
                // Subtracting the video offset maps a page to a picture. With a video, page 1
                // shows gallery item 0; without one, page 1 shows item 1.
                Glide.with(Picture2Activity.this).load(gallery.get(position - (hasVideo() ? 1 : 0))).into(photoView);
                page = photoView;
            }
            // Each page fills the pager. The view itself is returned as the key object, which
            // isViewFromObject compares by identity.
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key object is the view that instantiateItem added, so removing it undoes that
            // add.
            container.removeView((View) object);
        }
    }
}
