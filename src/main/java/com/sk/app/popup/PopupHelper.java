/*
 * Shows a small non-modal drop-down of icon-and-text rows anchored to a view. show builds a
 * ListPopupWindow with fixed dp sizes and offsets, fills it through PopupAdapter, and on a click
 * reports the position to the listener before dismissing. Nothing is kept between calls; every
 * show creates a new popup.
 */
package com.sk.app.popup;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.api.util.ui.DensityUtils;

import com.zquanta.android.R;

import java.util.List;

public class PopupHelper {

    public static void show(Context context, View anchor, List<PopupItem> items, final OnPopupItemClickListener listener) {
        final ListPopupWindow popup = new ListPopupWindow(context);
        // Sizes are converted from dp to pixels with the screen density; the height stays at 51dp
        // whatever the number of items.
        popup.setWidth(DensityUtils.dp2px(context, 112.0F));
        popup.setHeight(DensityUtils.dp2px(context, 51.0F));
        popup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_background2));
        PopupAdapter adapter = new PopupAdapter(context, items);
        popup.setAdapter(adapter);
        popup.setAnchorView(anchor);
        // Non-modal, so touches outside the popup still reach the views underneath while it is
        // open.
        popup.setModal(false);
        // The negative vertical offset lifts the popup 4dp so it overlaps the anchor's bottom
        // edge, and the horizontal offset moves it 10dp to the right.
        popup.setVerticalOffset(0 - DensityUtils.dp2px(context, 4.0F));
        popup.setHorizontalOffset(DensityUtils.dp2px(context, 10.0F));
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location  = new int[2];
            anchor.getLocationInWindow(location);
        }
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position is the index into the items list passed to show; with a null
                // listener a click only closes the popup.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                popup.dismiss();
            }
        });
        popup.show();
    }

    public interface OnPopupItemClickListener {
        void onItemSelected(int index);
    }

    public static class PopupItem {
        public int iconRes;
        public String text;

        public PopupItem(int iconRes, String text) {
            this.iconRes = iconRes;
            this.text = text;
        }
    }

    public static class PopupAdapter extends BaseAdapter {
        private List<PopupItem> items;
        private Context context;

        public PopupAdapter(Context context, List<PopupItem> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id; each popup's list is fixed, so ids never shift while
            // it is shown.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            PopupViewHolder holder;
            // The first time a row is used it is inflated and its holder cached in the tag; later
            // calls reuse the tag and skip the view lookups.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_popup, null);
                holder = new PopupViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (PopupViewHolder) view.getTag();
            }
            PopupItem item = (PopupItem) getItem(i);
            holder.title.setText(item.text);
            holder.icon.setImageResource(item.iconRes);

            // The divider is hidden only on the last row, so lines appear only between items: with
            // 3 items rows 0 and 1 show it and row 2 hides it, and a single item has none.
            if (i == getCount() - 1) {
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            return view;
        }

        /**
         * Holds the title, icon and divider views looked up once per inflated row.
         */
        class PopupViewHolder {
            TextView title;
            ImageView icon;
            View divider;

            PopupViewHolder(View view) {
                title = view.findViewById(R.id.item_title);
                icon = view.findViewById(R.id.item_image);
                divider = view.findViewById(R.id.item_divider);
            }

        }
    }
}
