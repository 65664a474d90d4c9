/*
 * Shows a list of timeline posts in a RecyclerView, each row filled through data binding and
 * carrying a horizontal image pager. The ListAdapter holds the current list, which setTimelines
 * replaces with a copy; onCreateViewHolder inflates a row, and onBindViewHolder binds the item and
 * routes its click targets to the OnTimelineActionListener given at construction. Each bind builds
 * a new ImagePagerAdapter over the post's picture URLs, and tapping an image opens
 * GalleryPreviewActivity at that picture's index. A like tap also flips the item's like flag and
 * count in place before redrawing the whole list.
 */
package com.sk.app.ui.home.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sk.app.binding.TimelineItemBinding;
import com.sk.app.image.ImageUtils;
import com.sk.app.timeline.TimelineViewModel;
import com.sk.app.ui.gallery.GalleryPreviewActivity;
import com.sk.app.widget.CircleTextView;
import com.sk.bean.TimelineBean;
import com.zquanta.android.R;

import app.prefs.PrefUtils;
import app.log.Logger;

public class TimelineAdapter extends ListAdapter<TimelineBean, TimelineAdapter.TimelineViewHolder> {
    private boolean showActions;
    private OnTimelineActionListener listener;

    public TimelineAdapter(Context context, OnTimelineActionListener listener, TimelineViewModel timelineViewModel) {
        // Both callbacks return false, so DiffUtil treats every item in a newly submitted list as
        // different from every old item.
        super(new DiffUtil.ItemCallback<TimelineBean>() {
            @Override
            public boolean areContentsTheSame(TimelineBean oldItem, TimelineBean newItem) {
                return false;
            }

            @Override
            public boolean areItemsTheSame(TimelineBean oldItem, TimelineBean newItem) {
                return false;
            }
        });
        // The listener may be null; each click handler below checks it before calling.
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        Logger.debug("onBindViewHolder position:"+position);
        // getItem reads from the list last submitted through setTimelines.
        final TimelineBean item = getItem(position);
        // showActions is read at bind time, so a later setShowActions call only affects rows bound
        // after it.
        holder.bind(item, showActions);

        // With a source, that source user's avatar is loaded and shown; without one, the view is
        // set to GONE. Both branches set visibility because rows are recycled and would otherwise
        // keep the previous item's state. When source is set, source.user must be non-null.
        if (item.source != null) {
            ImageUtils.loadAvatarMedium(holder.binding.shareOrHeadImage, item.source.user.avatar);
            holder.binding.shareOrHeadImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.shareOrHeadImage.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so each one captures the item at this position; a
        // recycled row would otherwise report the earlier item.
        holder.binding.shareOrHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSourceClick(v, item);
                }
            }
        });

        holder.binding.circleNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // item.circle is read when the tap happens, so it must be non-null for any row
                    // whose circle name is tapped.
                    listener.onCircleClick(v, item.circleId, item.circle.name);
                }
            }
        });

        holder.binding.itemTitle.setCircleListener(new CircleTextView.CircleListener() {

        });

        holder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(v, item);
                }
            }
        });

        holder.binding.quanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRepostClick(v, item);
                }
            }
        });

        holder.binding.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before the local flip below, so it sees the like state
                    // from before the tap.
                    listener.onLikeClick(v, item);
                }
                // Toggle the like state locally so the list reflects it at once
                if (item.like) {
                    item.like = false;
                    // Example: a liked post with likeCount 5 becomes unliked with 4, and a second
                    // tap restores true and 5.
                    item.likeCount = item.likeCount - 1;
                } else {
                    item.like = true;
                    item.likeCount = item.likeCount + 1;
                }
                // The item is changed in place rather than through a new submitted list, so the
                // whole list is redrawn to show the new state.
                notifyDataSetChanged();
            }
        });

        holder.binding.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentClick(v, item);
                }
            }
        });

        holder.binding.ownerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(v, item);
                }
            }
        });
    }

    /**
     * The view model appends to and removes from the list it holds, so a copy is submitted:
     * ListAdapter ignores the list it already shows.
     */
    public void setTimelines(java.util.List<TimelineBean> timelines) {
        submitList(new java.util.ArrayList<>(timelines));
    }

    /**
     * Only stored here; each row picks it up on its next bind.
     */
    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every view type gets the same row layout and holder class.
        return new TimelineViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.list_item_home, parent, false));
    }

    public interface OnTimelineActionListener {
        void onSourceClick(View view, TimelineBean timeline);

        void onCircleClick(View view, String circleId, String circleName);

        void onAvatarClick(View view, TimelineBean timeline);

        void onLikeClick(View view, TimelineBean timeline);

        void onRepostClick(View view, TimelineBean timeline);

        void onCommentClick(View view, TimelineBean timeline);

        void onMoreClick(View view, TimelineBean timeline);
    }

    /**
     * Holds one row's binding; bind pushes the post, the current uid and the expanded flag into
     * it, then rebuilds the image pager.
     */
    protected static class TimelineViewHolder extends RecyclerView.ViewHolder {

        TimelineItemBinding binding;

        public TimelineViewHolder(TimelineItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TimelineBean timeline, boolean expanded) {
            binding.setTimeline(timeline);
            // The uid comes from preferences, defaulting to 0 when none is stored; ProfileFragment
            // writes this key when a profile loads.
            binding.setCurrentUid(PrefUtils.getLong("uid",0));
            binding.setExpanded(expanded);
            binding.itemTitle.setText(timeline.getNick());
            // Applies the binding variables now instead of on the next frame, so the row has its
            // final content before RecyclerView measures it.
            binding.executePendingBindings();

            // timeline.pics must be non-null. Example: three pictures give three dots with the
            // first selected and the indicator visible; one picture gives one dot, and the
            // indicator is set INVISIBLE, which keeps its space in the layout.
            binding.indicatorView.setDotCount(timeline.pics.size());
            binding.indicatorView.setCurrentDot(0);
            binding.indicatorView.setVisibility(timeline.pics.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            // A new pager adapter per bind makes the pager show this post's pictures instead of
            // the recycled row's.
            ImagePagerAdapter adapter = new ImagePagerAdapter(this, timeline);
            binding.viewPager.setAdapter(adapter);
            // The listener of the row's previous bind is dropped, so listeners do not pile up.
            binding.viewPager.clearOnPageChangeListeners();
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the selected dot in step with the page swiped to.
                    binding.indicatorView.setCurrentDot(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        /**
         * Pages through one post's picture URLs with one inflated image view per page, loaded by
         * Glide with a cross-fade.
         */
        static class ImagePagerAdapter extends PagerAdapter {

            final TimelineBean bean;

            ImagePagerAdapter(TimelineViewHolder holder, TimelineBean bean) {
                this.bean = bean;
            }

            @Override
            public int getCount() {
                return bean.pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key object, so an identity
                // check matches a page to its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_home_image, container, false);
                ImageView imageView = view.findViewById(R.id.imageview);
                String url = bean.pics.get(position);
                RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).load(url);
                builder.transition(DrawableTransitionOptions.withCrossFade());
                builder.into(imageView);

                // The page is attached to the container here, and destroyItem removes the same
                // view when ViewPager drops the page.
                container.addView(view);
                // Each page gets its own listener holding its index, so the gallery opens on the
                // tapped picture.
                view.setOnClickListener(new ImageClickListener(this, position));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            static class ImageClickListener implements View.OnClickListener {
                final int position;
                final ImagePagerAdapter pagerAdapter;

                ImageClickListener(ImagePagerAdapter pagerAdapter, int position) {
                    this.pagerAdapter = pagerAdapter;
                    this.position = position;
                }

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), GalleryPreviewActivity.class);
                    // The full picture list and the tapped index are passed together, with editing
                    // turned off.
                    intent.putExtra("extra_images", pagerAdapter.bean.pics);
                    intent.putExtra("extra_position", position);
                    intent.putExtra("extra_editable", false);
                    v.getContext().startActivity(intent);
                }
            }
        }
    }
}
