/*
 * Shows the device's images in a four-column grid with a folder picker, using two cursor loaders
 * over the MediaStore image table, both sorted newest first. Loader 1 reads every image and turns
 * the rows into the folder list. Loader 2 reads the images to show, for one bucket or for all, and
 * is restarted with a new bucket id whenever a folder is picked. ImageAdapter keeps the selection,
 * capped by the intent's max count. The next button publishes the selected paths to the
 * activity-wide view model. onCreate reads the cap and onCreateView builds both adapters; only
 * then does onActivityCreated start the loaders whose callbacks fill them.
 */
package com.sk.app.ui.gallery.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sk.app.base.BaseFragment;
import com.sk.app.binding.GalleryBinding;
import com.sk.app.ui.gallery.GalleryPreviewActivity;
import com.sk.app.ui.gallery.model.SelectedImagesViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GalleryFragment extends BaseFragment implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor> {
    private int maxCount;
    private FolderAdapter folderAdapter;
    private ImageAdapter imageAdapter;

    /**
     * Columns used by both loaders. GalleryFolder and ImageItem look up DATA, BUCKET_ID,
     * BUCKET_DISPLAY_NAME and DATE_TAKEN by name, so those must stay.
     */
    private final String[] projection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT};
    private GalleryBinding binding;

    private void initViews() {
    }

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
        timber.log.Timber.d("onCreateLoader loaderId:" + id);
        if (id == 1) {
            return new androidx.loader.content.CursorLoader(getContext(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " desc");
        } else if (id == 2) {
            // A missing BUCKET_ID, as with the empty bundle from onActivityCreated, gives -1. So
            // does the all-photos entry. In both cases selection stays null and every image loads;
            // any other id becomes a bound BUCKET_ID=? argument.
            int bucketId = args.getInt("BUCKET_ID", -1);
            timber.log.Timber.d("onCreateLoader bucketId:" + bucketId);

            String[] selectionArgs = null;
            String selection = null;
            if (bucketId != -1) {
                selectionArgs = new String[]{bucketId + ""};
                selection = MediaStore.Images.Media.BUCKET_ID + "=?";
            }
            return new androidx.loader.content.CursorLoader(getContext(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    MediaStore.Images.Media.DATE_TAKEN + " desc");
        }
        // Ids other than 1 and 2 get no loader.
        return null;
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {
        int loaderId = loader.getId();
        timber.log.Timber.d("onLoaderReset loaderId:" + loaderId);
        // Empties the list fed by the loader being reset.
        if (loaderId == 1) {
            folderAdapter.setFolders(new ArrayList<GalleryFolder>());
        } else if (loaderId == 2) {
            imageAdapter.setImages(new ArrayList<ImageItem>());
        }
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor cursor) {
        int loaderId = loader.getId();
        timber.log.Timber.d("onLoadFinished loaderId:" + loaderId + " " + cursor.getCount());
        if (loaderId == 1) {
            List<GalleryFolder> folders = new ArrayList<>();
            Set<Integer> seenBuckets = new HashSet<>();
            // Rewinds before iterating, because a redelivered cursor, such as after a
            // configuration change, may already sit at its end.
            cursor.moveToPosition(-1);

            // The first row is the newest image, and it is used as the cover of an extra leading
            // all-photos entry, whose bucket id -1 makes loader 2 show all images. An empty cursor
            // yields no folders at all, not even that entry.
            boolean addAllPhotos = true;
            while (cursor.moveToNext()) {
                int bucketId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                if (addAllPhotos) {
                    GalleryFolder allPhotos = new GalleryFolder(cursor);
                    allPhotos.displayName = "全部照片";
                    allPhotos.bucketId = -1;
                    folders.add(allPhotos);
                    addAllPhotos = false;
                }
                // Rows arrive newest first, so each folder is built from the newest image in its
                // bucket. For rows in buckets A, B, A the list becomes: all photos (row 0), A (row
                // 0), B (row 1).
                if (!seenBuckets.contains(bucketId)) {
                    GalleryFolder folder = new GalleryFolder(cursor);
                    folders.add(folder);

                    seenBuckets.add(bucketId);
                }
            }
            folderAdapter.setFolders(folders);
            timber.log.Timber.d("onLoadFinished sets == " + seenBuckets);
        } else if (loaderId == 2) {
            List<ImageItem> images = new ArrayList<>();
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                images.add(new ImageItem(cursor));
            }
            imageAdapter.setImages(images);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(tag, "onActivityCreated ----------------");
        androidx.loader.app.LoaderManager.getInstance(this).initLoader(1, null, this);
        // The empty bundle makes loader 2 start with all images, matching the all-photos entry.
        androidx.loader.app.LoaderManager.getInstance(this).initLoader(2, new Bundle(), this);
        initViews();
    }

    private SelectedImagesViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(SelectedImagesViewModel.class);
        Intent intent = getActivity().getIntent();
        // Read here, before onCreateView passes it to ImageAdapter; it defaults to 9 when the
        // extra is missing.
        maxCount = intent.getIntExtra("extra_max_count", 9);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GalleryBinding.inflate(inflater, container, false);
        app.core.util.ViewUtils.setRoundCorner(binding.nextButton, app.api.util.ui.DensityUtils.dp2px(getContext(), 12.0F));
        folderAdapter = new FolderAdapter();
        binding.folderRecyclerView.setAdapter(folderAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new ImageAdapter(maxCount);
        binding.recyclerView.setAdapter(imageAdapter);

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel first closes an open folder panel, and finishes the activity only when
                // the panel is hidden.
                if (binding.folderLayout.getVisibility() == View.VISIBLE) {
                    binding.folderLayout.setVisibility(View.GONE);
                } else {
                    getActivity().finish();
                }
            }
        });
        binding.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.folderLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GalleryPreviewActivity.class);
                // Sends a snapshot of the selection, in the order the images were picked.
                intent.putExtra("extra_images", imageAdapter.copySelectedPaths());
                startActivityForResult(intent, 1);
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setImages(imageAdapter.getSelectedPaths());
            }
        });
        binding.folderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.folderLayout.setVisibility(View.GONE);
            }
        });
        folderAdapter.setOnFolderClickListener(new FolderAdapter.OnFolderClickListener() {
            @Override
            public void onFolderClick(View v, GalleryFolder folder) {
                Bundle bundle = new Bundle();
                bundle.putInt("BUCKET_ID", folder.bucketId);
                // restartLoader drops the previous image query and runs one for this bucket. The
                // result arrives in onLoadFinished with id 2.
                androidx.loader.app.LoaderManager.getInstance(GalleryFragment.this).restartLoader(2, bundle, GalleryFragment.this);
                binding.folderLayout.setVisibility(View.GONE);
                binding.titleButton.setText(folder.displayName);
            }
        });

        imageAdapter.setOnSelectionChangedListener(new ImageAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(int count) {
                // A count of zero disables preview and next; otherwise the next label shows the
                // count in parentheses.
                if (count > 0) {
                    binding.previewButton.setEnabled(true);
                    binding.nextButton.setEnabled(true);
                    binding.nextButton.setText("完成(" + count + ")");
                } else {
                    binding.previewButton.setEnabled(false);
                    binding.nextButton.setEnabled(false);
                    binding.nextButton.setText("完成");
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        androidx.loader.app.LoaderManager.getInstance(this).destroyLoader(1);
    }

}
