/*
 * Full-screen image viewer. It takes a list of image URLs and a starting index from the launching
 * intent and shows each URL as a zoomable PhotoView page in a ViewPager. A "current/total" label
 * follows the selected page. Tapping an image or the root layout closes the screen. A long press
 * offers a save action: it works out a download URL, loads the full bitmap with Glide on a worker
 * thread, writes it with Utils.savePhoto, and shows the outcome as a toast on the UI thread.
 */
package com.torvatix.yuuko.ui.cart;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Cart.PicturePresenter;
import com.torvatix.yuuko.module.Cart.PictureView;
import com.torvatix.yuuko.utils.Utils;

import java.util.ArrayList;

/**
 * 查看图片
 */
public class PictureActivity extends BaseActivity<PictureView, PicturePresenter> implements PictureView {

    @BindView(R.id.iamge_scale_pager)
    ViewPager iamgeScalePager;
    @BindView(R.id.image_scale_text)
    TextView imageScaleText;

    /**
     * 图片链接字符串
     */
    private ArrayList<String> imageUrls;
    /**
     * Zero-based index of the page to open first, or -1 when the intent carries none; initViews
     * treats -1 as nothing to show.
     */
    private int position;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    /**
     * Written only when the selected page changes, so it stays null until the user swipes to
     * another page.
     */
    private String curImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public PicturePresenter initPresenter() {
        return new PicturePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    public void initVariable() {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra("imageUrls");
        position = intent.getIntExtra("position", -1);

        position = intent.getIntExtra("position", -1);
        // With no URLs or no index the pager never gets an adapter, so the screen stays empty
        // apart from the tap-to-close layout.
        if (imageUrls == null || imageUrls.size() <= 0 || position == -1) {
            return;
        }
        // The addition runs before the string concatenation, so the label is 1-based: index 0 of 5
        // images shows "1/5".
        imageScaleText.setText(position + 1 + "/" + imageUrls.size());
        ImageScaleAdapter imageScaleAdapter = new ImageScaleAdapter();
        iamgeScalePager.setAdapter(imageScaleAdapter);
        // The adapter is set first because the pager can only move to an index that the adapter's
        // count covers.
        iamgeScalePager.setCurrentItem(position, true);

        // The listener is added after the initial setCurrentItem, so the first label comes from
        // the direct setText above rather than from this callback.
        iamgeScalePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This position parameter hides the field of the same name; the field keeps the
                // starting index and is not updated here.
                imageScaleText.setText(position + 1 + "/" + imageUrls.size());
                curImageUrl = imageUrls.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the URL to save from a displayed URL. URLs containing the marker keep only the text
     * before the first "-style", so "x/a.jpg-style/w" becomes "x/a.jpg"; if "-style" is absent,
     * split returns the whole string unchanged. All other URLs are returned as they are.
     */
    private String getOriginalUrl(String originalImageString) {
        String originalUrl = "";
        if (originalImageString.contains("yxtribe")) {
            // 去掉 -style 后面的字符
            originalUrl = originalImageString.split("-style")[0];
        } else {
            originalUrl = originalImageString;
        }

        return originalUrl;
    }


    /**
     * 保存图片
     *
     * @param url 保存图片的原生地址
     */
    private void saveOriginalPhotoToLocal(final String url) {

        // Glide's future get() blocks until the download finishes, so loading and saving run on a
        // new thread instead of the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Integer.MIN_VALUE for both sides is Glide's Target.SIZE_ORIGINAL, so the
                    // bitmap is decoded at the image's full size rather than a view size.
                    Bitmap imageBitmap = Glide.with(PictureActivity.this).asBitmap().load(url)
                            .into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    // If the bitmap is null, neither callback runs and the user sees no toast.
                    if (imageBitmap != null) {
                        Utils.savePhoto(PictureActivity.this, imageBitmap, new Utils.SaveResultCallback() {
                            @Override
                            public void onSavedSuccess() {
                                // The callback may arrive off the main thread, so each toast is
                                // posted through runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PictureActivity.this, "已保存至相册", Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                            }

                            @Override
                            public void onSavedFailed() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PictureActivity.this, "保存失败", Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                            }
                        });
                    }
                } catch (Exception e) {
                    // Load and save exceptions are printed and reported with a failure toast.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PictureActivity.this, "保存失败", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void initData() {

        // A tap on the background layout closes the viewer, the same as a tap on an image.
        rlPicture.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void clicknumber(LazyResponse response) {

    }

    /**
     * Creates one page per entry in imageUrls, reading the list directly. It is attached only
     * after initViews has checked that the list is non-null and non-empty.
     */
    private class ImageScaleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough here.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView zoomImageView = new PhotoView(PictureActivity.this);
            zoomImageView.enable();
            zoomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            zoomImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PictureActivity.this);
                    builder.setItems(new String[]{getResources().getString(R.string.save_picture)}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the position this page was created for, so the long-pressed
                            // image is saved even if the field or the label refers to another
                            // page.
                            saveOriginalPhotoToLocal(getOriginalUrl(imageUrls.get(position)));
                        }
                    });
                    builder.show();
                    // Returning true consumes the long press, so the click listener above does not
                    // also fire and close the screen.
                    return true;
                }
            });

            // Shows the URL as given, while the save action downloads the URL produced by
            // getOriginalUrl.
            Glide.with(PictureActivity.this).load(imageUrls.get(position)).into(zoomImageView);
            container.addView(zoomImageView);
            return zoomImageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object here is the PhotoView that instantiateItem added, so it can be removed
            // from the container directly.
            container.removeView((View) object);
        }
    }
}
