/*
 * Loads remote images into ImageViews with Glide, cross-fading each one in and applying shared
 * static RequestOptions. Most loaders append a '!' suffix to the URL that names a variant and a
 * density label. Alongside this it formats timestamps as Chinese relative times, shows a POI title
 * taken from JSON, and moves views below the status bar using ImmersionBar's height. The static
 * options read AppContext when the class first loads, so AppContext.setContext has to have run
 * before then.
 */
package com.sk.app.image;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sk.app.AppContext;
import timber.log.Timber;
import com.zquanta.android.R;

import java.sql.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUtils {
    /**
     * Rounds corners by DensityUtils.dp2px of 4, computed once at class load; loadCircleImage uses
     * these options with the member placeholder.
     */
    private static RequestOptions roundCornerOptions = new RequestOptions().transform(new RoundedCorners(app.api.util.ui.DensityUtils.dp2px(AppContext.getContext(), 4.0F))).placeholder(R.drawable.default_circle_member_image);

    private static RequestOptions memberImageOptions = new RequestOptions().placeholder(R.drawable.default_circle_member_image);
    private static RequestOptions timelineImageOptions = new RequestOptions().placeholder(R.drawable.timeline_image_default);
    /**
     * Circle crop with the default head placeholder, shared by the small, medium and large avatar
     * loaders.
     */
    private static RequestOptions headImageOptions = new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.default_headimage);

    /**
     * Turns density into a URL label: under 2 gives 1.5, over 4 gives 4, and anything else gives
     * the truncated whole number, so 2.75 gives 2 and exactly 4.0 gives 4.
     */
    private static String getDensitySuffix() {
        float density = app.api.util.ui.DensityUtils.getDensity(AppContext.getContext());
        if (density < 2) {
            return "1.5";
        } else if (density > 4) {
            return "4";
        } else {
            return (int) density + "";
        }
    }

    public static String formatRelativeTime(long time) {
        long current = System.currentTimeMillis();
        // Whole elapsed seconds: 125000 ms gives 125, shown as "2分钟前".
        int seconds = (int) ((current - time) / 1000);
        // Taking the absolute value makes a time in the future read like the same span in the
        // past.
        seconds = Math.abs(seconds);
        if (seconds < 60) {
            return seconds + "秒前";
        } else if (seconds < 60 * 60) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 60 * 60 * 12) {
            return seconds / 3600 + "小时前";
        } else {
            // From 12 hours on, this compares the local calendar days of now and time. The same
            // year and day give today, and one or two days back in the same year give yesterday or
            // the day before. A date on 31 December seen on 1 January falls in an earlier year, so
            // it prints as yy-mm-dd rather than yesterday.
            Time t = new Time();
            t.set(current);
            int yearDay = t.yearDay;
            int year = t.year;

            t.set(time);
            int itemYearDay = t.yearDay;
            if (t.year == year && itemYearDay == yearDay) {
                return "今天";
            } else if (t.year == year && yearDay - itemYearDay == 1) {
                return "昨天";
            } else if (t.year == year && yearDay - itemYearDay == 2) {
                return "前天";
            } else if (t.year < year) {
                return t.format("%y-%m-%d");
            } else {
                // Any remaining case, the same year but three or more days apart or a later year,
                // prints month and day.
                return t.format("%m-%d");
            }
        }
    }

    public static void loadCircleImage(ImageView view, String url) {
        // For example, url a.jpg on a screen of density 3 loads a.jpg!circle_3.
        String oriUrl = url + "!circle_" + getDensitySuffix();
        Glide.with(view.getContext()).load(oriUrl)
                .apply(roundCornerOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    public static void loadMemberImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url)
                .apply(memberImageOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    public static void loadTimelineImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url)
                .apply(timelineImageOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    public static void loadAvatarSmall(ImageView view, String url) {
        // On a density 1.0 screen the label is 1.5, so a.jpg becomes a.jpg!avatar_s_1.5.
        String oriUrl = url + "!avatar_s_" + getDensitySuffix();
        Glide.with(view.getContext()).load(oriUrl)
                .apply(headImageOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    public static void loadAvatarMedium(ImageView view, String url) {
        String oriUrl = url + "!avatar_m_" + getDensitySuffix();
        Glide.with(view.getContext()).load(oriUrl)
                .apply(headImageOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    public static void loadAvatarLarge(ImageView view, String url) {
        String oriUrl = url + "!avatar_l_" + getDensitySuffix();
        Glide.with(view.getContext()).load(oriUrl)
                .apply(headImageOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    public static void loadMomentImage(ImageView view, String url) {
        String oriUrl = url + "!moment_m_" + getDensitySuffix();
        Glide.with(view.getContext()).load(oriUrl)
                .apply(timelineImageOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    public static void setPoiTitle(TextView textView, String json) {
        try {
            // Null or empty json clears the text and hides the view while keeping its space.
            if (TextUtils.isEmpty(json)) {
                textView.setText("");
                textView.setVisibility(View.INVISIBLE);
            } else {
                JSONObject jsonObject = new JSONObject(json);
                textView.setText(jsonObject.getString("poi_title"));
                textView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            textView.setText("未知地址");
            textView.setVisibility(View.INVISIBLE);
        }
    }

    public static void setRelativeTime(TextView view, Date date) {
        view.setText(formatRelativeTime(date.getTime()));

    }

    public static void applyStatusBarPadding(View view, boolean requestApply) {
        Timber.v("onApplyWindowInsets invoke");
        // Sets only the top padding and zeroes the other three sides; the view's Context must be
        // an Activity for the cast.
        view.setPadding(0, ImmersionBar.getStatusBarHeight((Activity) view.getContext()), 0, 0);
    }

    public static void applyStatusBarMargin(View view, boolean requestApply) {
        Timber.v("marginSystemWindows invoke");
        int statusBarHeight = ImmersionBar.getStatusBarHeight((Activity) view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only params that carry margins get the top margin; other params are set back unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = statusBarHeight;
        }
        view.setLayoutParams(params);
    }


    public static void applyStatusBarHeight(View view, boolean requestApply) {
        Timber.v("marginSystemWindows invoke");
        int statusBarHeight = ImmersionBar.getStatusBarHeight((Activity) view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = params.height;
        // Adds to the current height: a 100 px view with a 63 px status bar becomes 163, and a
        // second call adds 63 again.
        height += statusBarHeight;
        params.height = height;
        view.setLayoutParams(params);
    }
}
