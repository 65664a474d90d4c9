/*
 * Shows image paths full screen in a swipeable pager with a dot indicator, starting at
 * "extra_position". When editable, a toolbar trash icon removes the current image, but never the
 * last one, and pressing back then returns the remaining list as the result. A single tap on an
 * image finishes without setting a result. The pager adapter shares the currentImages list and
 * checks removedImages to decide which pages to drop when the list changes.
 */
package com.sk.app.ui.gallery;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sk.app.AppContext;
import com.sk.app.base.BaseActivity;
import com.sk.app.binding.IndicatorPagerBinding;
import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GalleryPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The paths as received; deletions never change this list.
     */
    private ArrayList<String> images;
    private IndicatorPagerBinding binding;
    private int startPosition;
    private PreviewPagerAdapter pagerAdapter;
    private boolean editable;
    /**
     * Set only by a deletion, and it decides whether back returns a result.
     */
    private boolean changed;
    /**
     * Working copy that holds the same list instance as the pager adapter, so removals here are
     * what the pager sees.
     */
    private ArrayList<String> currentImages;
    /**
     * Paths deleted so far, checked by getItemPosition. Because it is keyed by path, deleting one
     * of two equal paths marks both of their pages as removed.
     */
    private Set<String> removedImages = new HashSet<>();

    /**
     * Kept up to date by onPageSelected, and it is the index the trash icon removes.
     */
    private int currentPosition;

    @Override
    public void onBackPressed() {
        // Only an editable session with a deletion returns data. Otherwise the default back
        // handling finishes with no result set.
        if (editable && changed) {
            Intent intent = new Intent();
            intent.putExtra("ouput_extra_images", currentImages);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(android.R.color.black);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_preview);
        // Required extra: when it is missing, images is null and the copy into currentImages
        // throws.
        images = getIntent().getStringArrayListExtra("extra_images");
        startPosition = getIntent().getIntExtra("extra_position", 0);
        editable = getIntent().getBooleanExtra("extra_editable", true);
        binding.toolbar.setTitle("预览");
        if (editable) {
            binding.toolbar.addMenuIcon(R.drawable.toolbar_garbage_icon, new SKToolbar.ToolbarClickListener() {
                @Override
                public void onClick(View view) {
                    // At least one image must remain; with only one left, a toast is shown and
                    // nothing changes.
                    if (currentImages.size() > 1) {
                        int position = currentPosition;
                        ViewPager viewPager = binding.viewPager;
                        // The pager moves off the page before the list shrinks, so the target
                        // index is still valid. Deleting index 0 of [a, b, c] moves to b, which
                        // becomes index 0 once a is removed.
                        if (position > 0) {
                            viewPager.setCurrentItem(position - 1);
                        } else {
                            viewPager.setCurrentItem(1);
                        }
                        String item = currentImages.remove(position);
                        removedImages.add(item);
                        Timber.v("onItemClick remove position:" + position);
                        // Makes the pager call getItemPosition on each live page, which drops the
                        // deleted one.
                        pagerAdapter.notifyDataSetChanged();
                        binding.indicator.setDotCount(currentImages.size());
                        changed = true;
                    } else {
                        AppContext.showShortToast("动态至少需要一张图片");
                    }

                }
            });
        }
        currentImages = new ArrayList<>();
        // A copy, so deletions leave images untouched.
        currentImages.addAll(images);
        pagerAdapter = new PreviewPagerAdapter(currentImages);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setCurrentItem(startPosition);
        binding.indicator.setDotCount(currentImages.size());
        binding.indicator.setCurrentDot(startPosition);
        // Zero or one image hides the indicator.
        if (currentImages.size() <= 1) {
            binding.indicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Timber.v("onPageSelected position:" + position);
        currentPosition = position;
        binding.indicator.setCurrentDot(position);
    }

    class PreviewPagerAdapter extends PagerAdapter {

        /**
         * The same instance as currentImages.
         */
        private List<String> images;

        public PreviewPagerAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Timber.v("destroyItem position:" + position);
            // instantiateItem returns the view itself, so the object is the view to detach.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return this.images.size();
        }

        // Removed images are dropped from the pager so their pages get recreated
        @Override
        public int getItemPosition(Object object) {
            // The remaining images keep their views and move to their new index, so the pager's
            // current page stays the image on screen.
            if (object instanceof ImageView) {
                // The tag set in instantiateItem links each page view back to its path.
                // R.id.textview serves only as the tag key.
                String path = (String) ((ImageView) object).getTag(R.id.textview);
                if (removedImages.contains(path))
                    return POSITION_NONE;
                // Returns the page's new index, so the view is moved rather than rebuilt. After a
                // is deleted from [a, b, c], b's view reports 0.
                return images.indexOf(path);
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Timber.v("instantiateItem position:" + position);
            String path = images.get(position);
            // A zoomable image view sized to fit the screen, one for each page.
            ImageViewTouch imageView = new ImageViewTouch(container.getContext(), null);
            imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            imageView.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
                @Override
                public void onSingleTapConfirmed() {
                    // Finishes without setting a result, so unlike back, a tap returns no
                    // deletions.
                    finish();
                }
            });
            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(path);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(imageView);
            // Needed by getItemPosition to map this page back to its path.
            imageView.setTag(R.id.textview, path);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            Timber.v("isViewFromObject view:" + view + " object:" + object);
            // The view doubles as the page key object.
            return view == object;
        }
    }
}
