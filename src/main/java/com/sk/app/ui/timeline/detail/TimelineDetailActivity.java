/*
 * Shows one timeline post in full: it fetches the post by the id of the "extra_timeline" intent
 * extra, then inflates a ViewStub and binds pictures, source avatar and action buttons. loadDetail
 * drives a LiveData Resource through loading, success, deleted and network-error states, and the
 * retry button runs it again. Clicks open profile, circle, creation, comment-dialog and gallery
 * screens, toggle likes with an immediate local update, and delete after confirmation. The
 * activity is registered on EventBus from onCreate to onDestroy so comment changes posted
 * elsewhere reach the held timeline.
 */
package com.sk.app.ui.timeline.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sk.app.AppContext;
import com.sk.app.base.BaseActivity;
import com.sk.app.binding.StatusLayoutBinding;
import com.sk.app.binding.TimelineItemBinding;
import com.sk.app.viewmodel.Resource;
import com.sk.app.dialog.CustomDialog;
import com.sk.app.event.TimelineDeletedEvent;
import com.sk.app.event.CommentChangedEvent;
import com.sk.app.comment.CommentDialog;
import com.sk.app.timeline.TimelineViewModel;
import com.sk.app.image.ImageUtils;
import com.sk.app.ui.creation.CreationActivity;
import com.sk.app.ui.gallery.GalleryPreviewActivity;
import com.sk.app.ui.profile.user.ProfileActivity;
import com.sk.app.ui.timeline.list.TimelineActivity;
import com.sk.app.widget.CircleTextView;
import com.sk.bean.CircleBean;
import com.sk.bean.SourceTimelineBean;
import com.sk.bean.TimelineBean;
import com.zquanta.android.R;

import app.prefs.PrefUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class TimelineDetailActivity extends BaseActivity {

    private StatusLayoutBinding binding;
    private TimelineViewModel viewModel;

    /**
     * Null until the content ViewStub inflates in initUi; bindTimeline and bindActions dereference
     * it, so they only run from the inflate callback.
     */
    private TimelineItemBinding contentBinding;

    /**
     * Timeline read from the intent; its id is what loadDetail fetches and what
     * onCommentChangedEvent matches, while the views are bound to the fetched copy passed to
     * initUi.
     */
    private TimelineBean timeline;

    private void bindTimeline(final TimelineBean timeline) {
        contentBinding.setTimeline(timeline);
        contentBinding.setCurrentUid(PrefUtils.getLong("uid", 0L));
        contentBinding.itemTitle.setText(timeline.getNick());
        // One dot per picture, starting at the first. With one picture or none the indicator is
        // made INVISIBLE, keeping its space in the layout; with three pictures it shows three dots
        // that follow the page through onPageSelected.
        contentBinding.indicatorView.setDotCount(timeline.pics.size());
        contentBinding.indicatorView.setCurrentDot(0);
        if (timeline.pics.size() <= 1) {
            contentBinding.indicatorView.setVisibility(View.INVISIBLE);
        } else {
            contentBinding.indicatorView.setVisibility(View.VISIBLE);
        }
        // Each page's key object is the inflated view itself, so isViewFromObject compares by
        // identity and destroyItem removes that same view from the pager.
        contentBinding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return timeline.pics.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.layout_home_image, container, false);
                ImageView imageView = view.findViewById(R.id.imageview);
                String imageUrl = timeline.pics.get(position);
                // Glide loads the picture URL into the page with a cross-fade, using the image
                // view's context for the request.
                RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).load(imageUrl);
                builder.transition(DrawableTransitionOptions.withCrossFade());

                builder.into(imageView);
                container.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a page opens a non-editable gallery at that index with the whole
                        // picture list, so the preview can move on to the other pictures.
                        Intent intent = new Intent(v.getContext(), GalleryPreviewActivity.class);
                        intent.putExtra("extra_images", timeline.pics);
                        intent.putExtra("extra_position", position);
                        intent.putExtra("extra_editable", false);
                        v.getContext().startActivity(intent);
                    }
                });
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        contentBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                contentBinding.indicatorView.setCurrentDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        SourceTimelineBean source = timeline.source;
        // A non-null source gets the source author's avatar shown; bindActions makes tapping it
        // open the source timeline, while a null source hides the image with GONE so it takes no
        // space.
        if (source != null) {
            ImageUtils.loadAvatarMedium(contentBinding.shareOrHeadImage, source.user.avatar);
            contentBinding.shareOrHeadImage.setVisibility(View.VISIBLE);
        } else {
            contentBinding.shareOrHeadImage.setVisibility(View.GONE);
        }
        bindActions(timeline);
    }

    private void initUi(final TimelineBean timeline) {
        Timber.v("initUI " + timeline);
        // The listener is set before inflate() because the inflated view only exists inside the
        // callback; there it is attached to data binding and filled with the fetched timeline.
        binding.contentLayoutStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                contentBinding = DataBindingUtil.bind(inflated);
                bindTimeline(timeline);
            }
        });
        binding.contentLayoutStub.getViewStub().inflate();
    }

    private void bindActions(final TimelineBean timeline) {
        contentBinding.shareOrHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSourceTimeline(v, timeline);
            }
        });
        contentBinding.circleNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCircle(v, timeline.circleId, timeline.circle.name);
            }
        });
        contentBinding.itemTitle.setCircleListener(new CircleTextView.CircleListener() {
        });
        contentBinding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(v, timeline);
            }
        });
        contentBinding.quanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreation(v, timeline);
            }
        });
        contentBinding.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onLikeClick reads the old like flag to choose between like and unlike, so it
                // must run before the flag flips. The local state then changes without waiting for
                // the server: like=false with likeCount=4 sends a like request and shows 5 with
                // the checked icon.
                onLikeClick(v, timeline);
                if (timeline.like) {
                    timeline.like = false;
                    timeline.likeCount--;
                    contentBinding.likeImage.setImageResource(R.drawable.home_like_unchecked);
                } else {
                    timeline.like = true;
                    timeline.likeCount++;
                    contentBinding.likeImage.setImageResource(R.drawable.home_like_checked);
                }
                contentBinding.likeCountText.setText(String.valueOf(timeline.likeCount));
            }
        });
        contentBinding.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(v, timeline);
            }
        });
        contentBinding.ownerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(v, timeline);
            }
        });
    }

    /**
     * Observes the fetch until its first non-loading Resource, then removes the observer so
     * further emissions from that LiveData are ignored; the retry button calls this again with a
     * new LiveData. Success builds the UI, an error code of 10000 shows the deleted layout, and
     * any other error shows the network-error layout.
     */
    private void loadDetail() {
        final LiveData<Resource<TimelineBean>> liveData = viewModel.fetchTimeline(timeline.id);
        liveData.observe(this, new Observer<Resource<TimelineBean>>() {
            @Override
            public void onChanged(Resource<TimelineBean> resource) {
                Timber.v("getDetail onChanged " + resource);
                if (resource.isLoading()) {
                    showLoading("");
                } else {
                    dismissLoading();
                    liveData.removeObservers(TimelineDetailActivity.this);
                    if (resource.isSuccess()) {
                        initUi(resource.data);
                    } else if (resource.error.code == 10000) {
                        showDeletedView();
                    } else {
                        binding.networkErrorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The view stays disabled until a final result arrives, which blocks repeated delete requests.
     * On success the activity posts TimelineDeletedEvent and then closes.
     */
    private void deleteTimeline(final View view, final TimelineBean timeline) {
        view.setEnabled(false);
        final LiveData<Resource<String>> liveData = viewModel.deleteTimeline(timeline.id);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isLoading()) {
                    showLoading("");
                } else {
                    dismissLoading();
                    view.setEnabled(true);
                    liveData.removeObservers(TimelineDetailActivity.this);
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("删除成功");
                        EventBus.getDefault().post(new TimelineDeletedEvent());
                        finish();
                    } else {
                        // The "" + prefix turns a null message into the text "null" instead of
                        // handing null to the toast.
                        AppContext.showLongToast("" + resource.error.message);
                    }
                }
            }
        });
    }

    private void showDeletedView() {
        binding.deletedLayout.setVisibility(View.VISIBLE);
    }

    public void openProfile(View view, TimelineBean timeline) {
        Intent intent = new Intent(this, ProfileActivity.class);
        // Passes the author's uid and the timeline's circle object to the profile screen.
        intent.putExtra("extra_uid", timeline.uid);
        intent.putExtra("extra_circle", timeline.circle);
        startActivity(intent);
    }

    public void openCircle(View view, String circleId, String circleName) {
        Intent intent = new Intent(view.getContext(), TimelineActivity.class);
        // Builds a CircleBean from the id and name alone, since only those two values are passed
        // in.
        intent.putExtra("extra_circle", CircleBean.newInstance(circleId, circleName));
        startActivity(intent);
    }

    public void onLikeClick(View view, TimelineBean timeline) {
        Timber.v("onLikeClickDelegate " + timeline.like);
        if (timeline.like) {
            viewModel.unlikeTimeline(timeline.id);
        } else {
            viewModel.likeTimeline(timeline.id);
        }
    }

    public void openCreation(View view, TimelineBean timeline) {
        Intent intent = new Intent(this, CreationActivity.class);
        // Starts the creation screen with this timeline as extra_source and an empty picture list.
        intent.putExtra("extra_images", new ArrayList<String>());
        intent.putExtra("extra_source", timeline);
        startActivity(intent);
    }

    public void showCommentDialog(View view, TimelineBean timeline) {
        // The fragment tag is the dialog's simple class name.
        CommentDialog.newInstance(timeline).show(getSupportFragmentManager(), CommentDialog.class.getSimpleName());
    }

    public void openSourceTimeline(View view, TimelineBean timeline) {
        if (timeline.source != null) {
            // Opens a new instance of this same activity with the source under "extra_timeline",
            // so that instance fetches and shows the source post by its own id.
            Intent intent = new Intent(this, TimelineDetailActivity.class);
            intent.putExtra("extra_timeline", timeline.source);
            startActivity(intent);
        }
    }

    /**
     * Deletion starts only from the right button; the left button just closes the dialog.
     */
    public void confirmDelete(final View view, final TimelineBean timeline) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定要删除吗?");
        builder.setLeftButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setRightButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteTimeline(view, timeline);
            }
        });
        builder.create().show();
    }

    /**
     * Delivered on the main thread. Stores event.commentCount on the timeline from
     * the intent extra when the event is for that timeline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangedEvent(CommentChangedEvent event) {
        Timber.d("onCommentChangedEvent " + event);
        if (event.id == timeline.id) {
            timeline.commentCount = event.commentCount;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.status_color_default);
        timeline = (TimelineBean) getIntent().getSerializableExtra("extra_timeline");
        Timber.v("onCreate " + timeline);
        viewModel = ViewModelProviders.of(this).get(TimelineViewModel.class);
        // The view model is obtained before loadDetail, which calls it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timeline_detail);
        binding.toolbar.setTitle("详情");
        binding.networkErrorLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error layout before retrying; loadDetail shows it again if the retry
                // fails too.
                binding.networkErrorLayout.setVisibility(View.INVISIBLE);
                loadDetail();
            }
        });
        loadDetail();
        // Undone in onDestroy, so onCommentChangedEvent is only delivered while this activity
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
