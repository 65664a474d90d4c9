/*
 * Hosts the creation navigation graph, starting at a camera or gallery screen based on the
 * "extra_type" extra and the API level. It then waits for SelectedImagesViewModel.images to
 * publish paths. On that publication it either returns them as the activity result or forwards
 * them, with matching picker items, to CreationActivity, and then finishes. The view model is
 * scoped to this activity, so any fragment that gets it through the activity shares the same
 * instance.
 */
package com.sk.app.ui.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.sk.app.base.BaseActivity;
import com.sk.app.binding.ActivityGalleryBinding;
import com.sk.app.ui.creation.CreationActivity;
import com.sk.app.ui.gallery.model.SelectedImagesViewModel;
import com.zquanta.android.R;

import lib.image.picker.internal.entity.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity {

    private int extraType;
    private boolean returnResult;
    private NavController navController;

    private Bundle payload;
    private SelectedImagesViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the defaults are type 1, which opens the gallery, and returning a result.
        extraType = getIntent().getIntExtra("extra_type", 1);
        returnResult = getIntent().getBooleanExtra("extra_output", true);
        // May be null; it is passed on only when present.
        payload = getIntent().getBundleExtra("extra_payload");
        setStatusBarColor(R.color.status_color_gallery);
        ActivityGalleryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        int startDestination;
        // Stays empty, so the start destination receives no arguments.
        Bundle bundle = new Bundle();
        // Only type 0 starts at a camera screen; every other value opens the gallery.
        if (extraType == 0) {
            // 启动直接拍照
            if (Build.VERSION.SDK_INT >= 21) {
                // API 21 or later starts at fragment_camera, and earlier devices at
                // fragment_old_camera.
                startDestination = R.id.fragment_camera;
            } else {
                startDestination = R.id.fragment_old_camera;
            }

        } else {
            startDestination = R.id.fragment_gallery;
        }
        NavGraph graph = navController.getNavInflater()
                .inflate(R.navigation.creation_navigation);
        // Must run before setGraph, which navigates to the start destination at once.
        graph.setStartDestination(startDestination);
        navController.setGraph(graph, bundle);
        viewModel = ViewModelProviders.of(this).get(SelectedImagesViewModel.class);
        // LiveData hands an active observer the latest value, so a view model that already holds
        // images when this runs makes the activity deliver them and finish right away.
        viewModel.images.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> images) {
                ArrayList<String> selectedImages;
                // The intent extras below need an ArrayList, so a list of another type is copied
                // into one.
                if (images instanceof ArrayList) {
                    selectedImages = (ArrayList<String>) images;
                } else {
                    selectedImages = new ArrayList<>();
                    selectedImages.addAll(images);
                }
                timber.log.Timber.d("onChanged " + selectedImages);


                if (returnResult) {
                    Intent intent = new Intent();
                    // Result key that the caller reads back, sent together with RESULT_OK.
                    intent.putStringArrayListExtra("ouput_extra_images", selectedImages);
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent(GalleryActivity.this, CreationActivity.class);
                    intent.putExtra("extra_images", selectedImages);
                    // CreationActivity pairs every path with the picker item at the same index.
                    ArrayList<MediaItem> imageItems = new ArrayList<>();
                    for (String path : selectedImages) {
                        imageItems.add(new MediaItem(Uri.fromFile(new File(path))));
                    }
                    intent.putParcelableArrayListExtra("extra_image_items", imageItems);
                    if (payload != null) {
                        intent.putExtra("extra_payload", payload);
                    }
                    startActivity(intent);
                }
                // Runs in both branches, so the first delivery ends the activity.
                finish();
            }
        });
    }
}
