// Stand-in for the image picker library's activities (a Matisse fork, not served here), as one plain
// screen: a checkable list of images and a "确定" button.
// - Started by PickerOptions.forResult: lists the MediaStore images of the asked MIME types, newest
//   first, at most EXTRA_PICK_MAX checked; returns the checked items and their paths (ImagePicker's
//   obtainItemResult / obtainPathResult read them).
// - Started with "extra_default_bundle" {"state_selection": items}: shows that selection, all checked;
//   returns the items left checked under "extra_result_bundle" {"state_selection"}.
package com.quanta.images.internal.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import lib.image.picker.ImagePicker;
import lib.image.picker.internal.entity.MediaItem;
import lib.image.picker.internal.utils.UriPathResolver;

public class SelectedPreviewActivity extends Activity {
    public static final String EXTRA_PICK_MIME_TYPES = "extra_pick_mime_types";
    public static final String EXTRA_PICK_MAX = "extra_pick_max";

    private final ArrayList<MediaItem> items = new ArrayList<>();
    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle selection = getIntent().getBundleExtra("extra_default_bundle");
        if (selection != null) {
            ArrayList<MediaItem> given = selection.getParcelableArrayList("state_selection");
            if (given != null) {
                for (MediaItem item : given) {
                    if (item != null) {
                        items.add(item);
                        paths.add(UriPathResolver.getPath(this, item.getContentUri()));
                    }
                }
            }
        } else {
            loadMediaStore(getIntent().getStringArrayListExtra(EXTRA_PICK_MIME_TYPES));
        }
        int max = getIntent().getIntExtra(EXTRA_PICK_MAX, Integer.MAX_VALUE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("确定");
        root.addView(done);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1F));
        setContentView(root);

        for (int i = 0; selection != null && i < items.size(); i++) {
            listView.setItemChecked(i, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Going over the maximum silently unchecks the tapped row; Matisse refuses the pick
            // and shows a message instead.
            if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
            }
        });
        done.setOnClickListener(v -> {
            ArrayList<MediaItem> checkedItems = new ArrayList<>();
            ArrayList<String> checkedPaths = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (listView.isItemChecked(i)) {
                    checkedItems.add(items.get(i));
                    checkedPaths.add(paths.get(i));
                }
            }
            Intent data = new Intent();
            if (selection != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("state_selection", checkedItems);
                data.putExtra("extra_result_bundle", bundle);
            } else {
                data.putParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_SELECTION, checkedItems);
                data.putStringArrayListExtra(ImagePicker.EXTRA_RESULT_SELECTION_PATH, checkedPaths);
            }
            // Only this button gives a result: Back leaves RESULT_CANCELED with no data, while
            // Matisse's preview also answers Back with RESULT_OK and the selection.
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void loadMediaStore(ArrayList<String> mimeTypes) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = null;
        String[] args = null;
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            selection = MediaStore.Images.Media.MIME_TYPE + " IN (" + TextUtils.join(",", java.util.Collections.nCopies(mimeTypes.size(), "?")) + ")";
            args = mimeTypes.toArray(new String[0]);
        }
        try (Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                selection, args, MediaStore.Images.Media.DATE_ADDED + " desc")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new MediaItem(ContentUris.withAppendedId(uri, cursor.getLong(0))));
                paths.add(cursor.getString(1));
            }
        }
    }
}
