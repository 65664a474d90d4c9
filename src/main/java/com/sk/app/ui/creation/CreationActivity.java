/*
 * Runs the compose screen for a timeline post, which holds text, images, a circle, an optional
 * location and, for a repost, the source post's images. onCreate reads the launch extras, wires
 * three adapters and four view models, seeds ImageUploadViewModel with the launch paths, and
 * starts circle loading and location. Image changes from the gallery, the picker and the preview
 * all arrive in onActivityResult, which keeps imageItemMap, the upload model and
 * SelectedImageAdapter in step. Publishing first waits for the upload model to report every image
 * uploaded. It then sends the URL JSON, circle id and location JSON through TimelineViewModel and
 * closes the screen on success.
 */
package com.sk.app.ui.creation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.quanta.images.internal.ui.SelectedPreviewActivity;
import com.sk.app.AppContext;
import com.sk.app.base.BaseActivity;
import com.sk.app.binding.PublishMessageBinding;
import com.sk.app.viewmodel.ImageUploadViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.viewmodel.Status;
import com.sk.app.dialog.AlertDialogFragment;
import com.sk.app.event.TimelineCreatedEvent;
import com.sk.app.circle.viewmodel.CircleViewModel;
import com.sk.app.timeline.TimelineViewModel;
import com.sk.app.ui.circle.add.CircleAddActivity;
import com.sk.app.ui.circle.selector.CircleSelectorActivity;
import com.sk.app.ui.gallery.GalleryActivity;
import com.sk.app.ui.location.LocationActivity;
import com.sk.app.ui.location.LocationViewModel;
import com.sk.app.widget.SKToolbar;
import com.sk.bean.CircleBean;
import com.sk.bean.TimelineBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.zquanta.android.R;

import app.core.util.check.NetworkUtils;
import lib.image.picker.ImageMimeType;
import lib.image.picker.ImagePicker;
import lib.image.picker.PickerOptions;
import lib.image.picker.engine.impl.DefaultImageEngine;
import lib.image.picker.internal.entity.CaptureConfig;
import lib.image.picker.internal.entity.MediaItem;
import lib.image.picker.internal.utils.UriPathResolver;
import com.amap.api.services.core.PoiItem;
import lib.permission.rx.PermissionRequester;
import app.log.Logger;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreationActivity extends BaseActivity implements SelectedImageAdapter.ImageListener, CircleShortcutAdapter.CircleShortcutListener,
        LocationAdapter.LocationListener,
        AlertDialogFragment.Listener {
    /**
     * Paths from the "extra_images" launch extra. onCreate gives them to SelectedImageAdapter and
     * to the upload model.
     */
    private ArrayList<String> imagePaths;
    /**
     * Launch items paired with imagePaths by index; onCreate uses this pairing to fill
     * imageItemMap.
     */
    private ArrayList<MediaItem> imageItems;
    private SelectedImageAdapter imageAdapter;
    private CircleShortcutAdapter circleAdapter;
    private TimelineViewModel timelineViewModel;
    private CircleViewModel circleViewModel;
    private LocationViewModel locationViewModel;
    private LocationAdapter locationAdapter;
    private CircleBean initialCircle;
    /**
     * Non-null means a repost. This changes which circles are offered, which publish call is made,
     * and how many images count toward the limit of nine.
     */
    private TimelineBean sourceTimeline;
    private ImageUploadViewModel uploadViewModel;
    /**
     * Circle the post goes to. Publishing refuses to run while it is null.
     */
    private CircleBean selectedCircle;
    /**
     * Latest fix from LocationViewModel. While it is null, buildLocationJson returns an empty
     * string.
     */
    private AMapLocation aMapLocation;
    private PoiItem selectedPoi;
    private PublishMessageBinding binding;
    /**
     * Maps a local image path to its picker item so the preview screen gets items in adapter
     * order; filled from the launch extras, gallery, picker and preview results.
     */
    private Map<String, MediaItem> imageItemMap = new HashMap<>();
    /**
     * Collects the launch items and the picker items; the shown code only appends to it.
     */
    private ArrayList<MediaItem> selectedItems;

    /**
     * Turns the paths into a JSON array string. For example, a.jpg and b.jpg become
     * ["a.jpg","b.jpg"], and an empty list gives [].
     */
    private String toJsonArray(List<String> pathList) {
        JSONArray array = new JSONArray();
        for (String s : pathList) {
            array.put(s);
        }
        return array.toString();
    }

    /**
     * Checks in order: non-blank text, a chosen circle, then network. Each failed check shows a
     * toast and returns before any upload or publish starts.
     */
    private void onPublishClicked(View view) {
        String message = binding.edittext.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            AppContext.showLongToast("请输入您的想法");
            return;
        }
        if (selectedCircle == null) {
            AppContext.showLongToast("请选择圈子");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            AppContext.showLongToast("未启用移动网络或WIFI");
            return;
        }

        // If every image is uploaded, the stored URLs go out at once. Otherwise failed uploads are
        // retried, unless an upload is still running, and publishing waits for the final status.
        if (uploadViewModel.allUploaded()) {
            publishTimeline(view, message, uploadViewModel.getUrlsJson());
        } else {
            if (!uploadViewModel.isUploading()) {
                uploadViewModel.retryFailed();
            }
            // publish once all pending uploads have finished
            uploadViewModel.uploadStatus.observe(this, new Observer<Status>() {
                @Override
                public void onChanged(Status status) {
                    // DOING keeps the loading dialog up. Any other status is final, so the
                    // observer removes itself before publishing, and later status changes cannot
                    // start a second publish.
                    if (status == Status.DOING) {
                        showLoading("");
                    } else {
                        uploadViewModel.uploadStatus.removeObservers(CreationActivity.this);
                        dismissLoading();
                        if (status == Status.SUCCESS) {
                            publishTimeline(view, message, uploadViewModel.getUrlsJson());
                        } else {
                            AppContext.showLongToast("上传文件失败");
                        }
                    }
                }
            });
        }
    }

    /**
     * On a successful load, removes the repost's own circle (matched by CircleBean equality) from
     * resource.data in place, then appends. addCircles keeps only the first two of what remains.
     */
    private void onCircleListChanged(Resource<List<CircleBean>> resource) {
        Logger.log("circle liveData onChanged:" + resource);
        if (resource.isSuccess()) {
            List<CircleBean> circles = resource.data;
            if (sourceTimeline != null) {
                circles.remove(sourceTimeline.circle);
            }
            circleAdapter.addCircles(circles);
        }
    }

    /**
     * Disables the tapped publish button until a final result arrives. Reposts call
     * publishTimeline with the source id as a string and the source images as a JSON array. New
     * posts call publishTimelineShort with an empty source id. Both pass 0 and the visibility
     * checkbox state.
     */
    private void publishTimeline(View view, String message, String jsonUrls) {
        view.setEnabled(false);
        showLoading("");
        String locationJson = buildLocationJson();
        LiveData<Resource<TimelineBean>> liveData;
        if (sourceTimeline != null) {
            String sourcePics = toJsonArray(sourceTimeline.pics);
            liveData = timelineViewModel.publishTimeline(message, 0, jsonUrls, selectedCircle.id, ""+ sourceTimeline.id,
                    sourcePics, locationJson, binding.visiableCheckbox.isChecked());
        } else {
            liveData = timelineViewModel.publishTimelineShort(message, 0, jsonUrls, selectedCircle.id, "",locationJson, binding.visiableCheckbox.isChecked());
        }

        liveData.observe(this, new Observer<Resource<TimelineBean>>() {
            @Override
            public void onChanged(Resource<TimelineBean> resource) {
                Logger.d("doCreateUITask onChanged " + resource);
                // Loading emissions are ignored. The first final result re-enables the button, and
                // the observer is then removed so no later emission can finish the screen again.
                // On success TimelineCreatedEvent is posted before closing.
                if (!resource.isLoading()) {
                    view.setEnabled(true);
                    dismissLoading();
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("动态发布成功");
                        EventBus.getDefault().post(new TimelineCreatedEvent());
                        finish();
                    } else {
                        AppContext.showLongToast("动态发布失败 " + resource.error.message);
                    }
                    liveData.removeObservers(CreationActivity.this);
                }
            }
        });
    }

    /**
     * Builds {"ver":1,"latitude":..,"longitude":..} and adds poi_title when a POI was picked. With
     * no fix yet, or on a JSONException, it returns an empty string, so a picked POI is not sent
     * without a fix.
     */
    private String buildLocationJson() {
        try {
            if (aMapLocation != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ver", 1);
                jsonObject.put("latitude", aMapLocation.getLatitude());
                jsonObject.put("longitude", aMapLocation.getLongitude());
                if (selectedPoi != null) {
                    jsonObject.put("poi_title", selectedPoi.getTitle());
                }
                return jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Must run after the binding exists, because it writes to binding views. It preselects the
     * launch circle and shows the source images, whose adapter count later counts toward the
     * nine-image limit.
     */
    private void initCircleAndSource() {
        if (initialCircle != null) {
            selectedCircle = initialCircle;
            binding.circleText.setText(initialCircle.name);
        }
        if (sourceTimeline != null) {
            binding.sourceLayout.setVisibility(View.VISIBLE);
            SourceImageAdapter sourceAdapter = new SourceImageAdapter(this, sourceTimeline.pics);
            binding.sourceRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            binding.sourceRecyclerView.setAdapter(sourceAdapter);
        }
    }

    /**
     * The grant result is only logged. Location is started in onCreate before this request is
     * made.
     */
    private void requestLocationPermission() {
        final PermissionRequester permissionRequester = new PermissionRequester(this);
        permissionRequester.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        Logger.d("request location accept:" + granted);
                    }
                });
    }

    /**
     * Dialog id 1 ties the confirm button to onPositiveClick, which closes the screen.
     */
    private void confirmDiscard() {
        AlertDialogFragment.newInstance(1, "你确认要放弃吗？", "取消", "确定")
                .showIn(getSupportFragmentManager());
    }

    @Override
    public void onPositiveClick(int id, View view) {
        // Only the discard dialog, id 1, is handled. Other ids are ignored.
        if (1 == id) {
            finish();
        }
    }

    @Override
    public void onNegativeClick(int id, View view) {

    }

    /**
     * Picks a POI from the quick list. The stored location fix is left as it is.
     */
    @Override
    public void onLocationClick(View view, int position, PoiItem poi) {
        binding.locationText.setText(poi.getTitle());
        selectedPoi = poi;
    }

    @Override
    public void onCircleClicked(View view, int position, CircleBean circle) {
        binding.circleText.setText(circle.name);
        selectedCircle = circle;
    }

    /**
     * Rebuilds the item list in adapter order through imageItemMap, so the preview shows the same
     * order and position. Its result comes back as request code 3.
     */
    @Override
    public void onImageClick(ImageView imageView, int position, String imagePath) {
        ArrayList<MediaItem> items = new ArrayList<>();
        List<String> imgList = imageAdapter.getImages();
        for (String s : imgList) {
            MediaItem item = imageItemMap.get(s);
            items.add(item);
        }
        Intent intent = new Intent(this, SelectedPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("state_selection", items);
        bundle.putInt("state_collection_type", 1);
        intent.putExtra("extra_default_bundle", bundle);
        intent.putExtra("extra_result_original_enable", true);
        intent.putExtra("position", position);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onImageAddViewClickDelegate(View view) {
        // Source images count toward the limit. For example, 3 selected plus 2 source images gives
        // 5, so the picker below allows 4 more.
        int selectedCount = imageAdapter.getImageCount();
        if (binding.sourceLayout.getVisibility() == View.VISIBLE) {
            selectedCount += binding.sourceRecyclerView.getAdapter().getItemCount();
        }
        if (selectedCount >= 9) {
            AppContext.showLongToast("最多选择9张图片");
            return;
        }

        PickerOptions selector = ImagePicker.with(this)
                .choose(ImageMimeType.of(ImageMimeType.JPEG, ImageMimeType.PNG, ImageMimeType.GIF));
        selector.countable(true);
        selector.capture(true);
        // Lets the picker choose only the room left under nine.
        selector.maxSelectable(9 - selectedCount);
        selector.originalEnable(true);
        selector.captureConfig(new CaptureConfig(true, "com.zquanta.android.fileprovider", "test"));
        selector.spanCount(4);

        selector.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        selector.thumbnailScale(0.85F);
        // 图片加载引擎
        selector.imageEngine(new DefaultImageEngine());
        selector.showPreview(false);

        // Request code 7 is handled in onActivityResult, which reads parallel item and path lists.
        selector.forResult(7);
    }

    @Override
    public void onImageAddViewLongClickDelegate(View view) {
        // A long press opens the publish selection instead of the picker.
        showPublishSelect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imagePaths = getIntent().getStringArrayListExtra("extra_images");
        imageItems = getIntent().getParcelableArrayListExtra("extra_image_items");
        selectedItems = new ArrayList<>();
        if (imageItems != null) {
            selectedItems.addAll(imageItems);
        }
        // Pairs paths and items by index. This needs both extras present, with imageItems at least
        // as long as imagePaths.
        for (int i = 0; i < imagePaths.size(); i++) {
            String path = imagePaths.get(i);
            imageItemMap.put(path, imageItems.get(i));
        }
        if (getIntent().hasExtra("extra_payload")) {
            Bundle bundle = getIntent().getBundleExtra("extra_payload");
            // The payload circle is optional. When present, initCircleAndSource later makes it the
            // selected circle.
            Serializable serializable = bundle.getSerializable("circle");
            if (serializable != null) {
               initialCircle = (CircleBean) serializable;
            }
        }
        if (getIntent().hasExtra("extra_source")) {
            sourceTimeline = (TimelineBean) getIntent().getSerializableExtra("extra_source");
        }

        setStatusBarColor(R.color.status_color_default);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_creation);
        binding.toolbar.setTitle("发布动态");
        binding.toolbar.setLeftItem(new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View view) {
                confirmDiscard();
            }
        });
        binding.toolbar.setRightItem("发布", new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View view) {
                onPublishClicked(view);

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.circleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.locationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new SelectedImageAdapter(this, this, imagePaths);
        binding.recyclerView.setAdapter(imageAdapter);
        List<CircleBean> defaultCircles = new ArrayList<>();
        // New posts start with the CircleBean.newMyStory() entry. Reposts start with no shortcut
        // circles.
        if (sourceTimeline == null) {
            defaultCircles.add(CircleBean.newMyStory());
        }
        circleAdapter = new CircleShortcutAdapter(this, this, defaultCircles);
        binding.circleRecyclerView.setAdapter(circleAdapter);
        locationAdapter = new LocationAdapter(this, this);
        binding.locationRecyclerView.setAdapter(locationAdapter);

        binding.circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreationActivity.this, CircleSelectorActivity.class);
                if (sourceTimeline != null) {
                    // Tells the selector to leave out the circle of the post being reposted.
                    intent.putExtra("extra_exclude_id", sourceTimeline.circleId);
                }
                startActivityForResult(intent, 4);
            }
        });
        binding.locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CreationActivity.this, LocationActivity.class), 6);
            }
        });


        timelineViewModel = ViewModelProviders.of(this).get(TimelineViewModel.class);
        circleViewModel = ViewModelProviders.of(this).get(CircleViewModel.class);
        uploadViewModel = ViewModelProviders.of(this).get(ImageUploadViewModel.class);
        // Seeds the upload model with the launch images, so allUploaded covers them when
        // publishing.
        for (String imgPath : imagePaths) {
            uploadViewModel.addImage(imgPath);
        }
        circleViewModel.circlesLiveData.observe(this, new Observer<Resource<List<CircleBean>>>() {
            @Override
            public void onChanged(Resource<List<CircleBean>> listResource) {
                onCircleListChanged(listResource);
            }
        });
        // The observer is attached first, so the load result reaches onCircleListChanged.
        circleViewModel.loadCircles();

        locationViewModel = ViewModelProviders.of(this).get(LocationViewModel.class);
        locationViewModel.getLocationLiveData().observe(this, new Observer<AMapLocation>() {
            @Override
            public void onChanged(AMapLocation aMapLocation) {
                CreationActivity.this.aMapLocation = aMapLocation;
            }
        });
        locationViewModel.getTopPoiLiveData().observe(this, new Observer<List<PoiItem>>() {
            @Override
            public void onChanged(List<PoiItem> pois) {
                locationAdapter.setItems(pois);
            }
        });
        locationViewModel.startLocation();
        if (savedInstanceState != null) {
            AMapLocation savedLocation = savedInstanceState.getParcelable("location");
            Serializable serializable = savedInstanceState.getSerializable("circle");

        }

        // Runs after the adapters are set, so the source list and the selected circle reflect the
        // launch extras.
        initCircleAndSource();
        requestLocationPermission();
    }

    @Override
    public void onLocationGetMoreDelegate(View view) {
        startActivityForResult(new Intent(this, LocationActivity.class), 6);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses ask for confirmation instead of closing straight away.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmDiscard();
            return true;
        }
       return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCircleItemAddDelegate(View view) {
        startActivityForResult(new Intent(this, CircleAddActivity.class), 5);
    }

    /**
     * Request codes: 1 and 2 for the gallery, 3 for the preview, 4 for the circle selector, 5 for
     * the new circle, 6 for the location screen, and 7 for the image picker. Results other than
     * RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        if (resultCode == RESULT_OK) {
            // Results from GalleryActivity (codes 1 and 2) add paths to both the upload model and
            // the adapter, each with an item for the preview.
            if (requestCode == 1 || requestCode == 2) {
                ArrayList<String> paths = data.getStringArrayListExtra("ouput_extra_images");
                for (String path : paths) {
                    imageItemMap.put(path, new MediaItem(Uri.fromFile(new File(path))));
                    uploadViewModel.addImage(path);
                }
                imageAdapter.addImages(paths);
            } else if (requestCode == 3) {
                // The preview returns the items the user kept. Their content URIs are resolved
                // back to file paths, and the map is rebuilt from scratch so removed images drop
                // out of it.
                Bundle bundle = data.getBundleExtra("extra_result_bundle");
                ArrayList<MediaItem> items = bundle.getParcelableArrayList("state_selection");
                ArrayList<String> selectedPaths = new ArrayList<>();
                if (items != null) {
                    for (MediaItem item : items) {
                        selectedPaths.add(UriPathResolver.getPath(this, item.getContentUri()));
                    }
                }
                imageItemMap.clear();
                for (int i = 0; i < selectedPaths.size(); i++) {
                    imageItemMap.put(selectedPaths.get(i), items.get(i));
                }
                // drop uploads for removed images and upload newly selected ones
                List<String> currentPaths = imageAdapter.getImages();
                // Holds paths found both before and after. For example, before [a,b,c] and after
                // [a,c,d]: b is removed from uploads, d is added, and a and c keep their uploads.
                Set<String> resultSet = new HashSet<>();
                for (String path : currentPaths) {
                    if (!selectedPaths.contains(path)) {
                        uploadViewModel.removeImage(path);
                    } else {
                        resultSet.add(path);
                    }
                }
                for (String s : selectedPaths) {
                    if (!resultSet.contains(s)) {
                        uploadViewModel.addImage(s);
                    }
                }
                // Replaces the adapter list with the preview's order and contents.
                imageAdapter.setImages(selectedPaths);
            } else if (requestCode == 4) {
                // The selector returns its circle under "ouput_extra_items", while the add screen
                // below uses "ouput_extra_item".
                CircleBean circleBean = (CircleBean) data.getSerializableExtra("ouput_extra_items");
                binding.circleText.setText(circleBean.name);
                selectedCircle = circleBean;
            } else  if (requestCode == 5) {
                CircleBean circleBean = (CircleBean) data.getSerializableExtra("ouput_extra_item");
                binding.circleText.setText(circleBean.name);
                selectedCircle = circleBean;
            } else if (requestCode == 6) {
                PoiItem item = data.getParcelableExtra("ouput_extra_item");
                selectedPoi = item;
                binding.locationText.setText(item.getTitle());
            } else if (requestCode == 7) {
                // Items and paths come back as parallel lists, matched by index when filling
                // imageItemMap.
                ArrayList<MediaItem> items = ImagePicker.obtainItemResult(data);
                ArrayList<String> selectedPaths = ImagePicker.obtainPathResult(data);
                selectedItems.addAll(items);
                for (int i=0; i<selectedPaths.size(); i++) {
                    imageItemMap.put(selectedPaths.get(i), items.get(i));
                }
                for (String path : selectedPaths) {
                    uploadViewModel.addImage(path);
                }
                imageAdapter.addImages(selectedPaths);
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sets the crash report scene tag each time the screen comes to the front.
        CrashReport.setUserSceneTag(this, 300);
    }

    public void doDialogCameraDelegate(View view) {
        dismissPublishSelect();
        // Counts selected images plus visible source images. It stops with a toast once the total
        // is 9.
        int selectedCount = imageAdapter.getImageCount();
        if (binding.sourceLayout.getVisibility() == View.VISIBLE) {
            selectedCount += binding.sourceRecyclerView.getAdapter().getItemCount();
        }
        if (selectedCount == 9) {
            AppContext.showLongToast("最多选择9张图片");
            return;
        }
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("extra_type", 0);
        intent.putExtra("extra_output", true);
        // Request code 1 returns paths under "ouput_extra_images", which onActivityResult adds to
        // the upload model and the adapter.
        startActivityForResult(intent, 1);
    }

    public void doDialogGalleryDelegate(View view) {
        dismissPublishSelect();
        int selectedCount = imageAdapter.getImageCount();
        if (binding.sourceLayout.getVisibility() == View.VISIBLE) {
            selectedCount += binding.sourceRecyclerView.getAdapter().getItemCount();
        }
        if (selectedCount == 9) {
            AppContext.showLongToast("最多选择9张图片");
            return;
        }

        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("extra_type", 1);
        intent.putExtra("extra_output", true);
        // Passes the room left under nine, e.g. 4 when 5 are already taken. The result comes back
        // as request code 2.
        intent.putExtra("extra_max_count", 9 - selectedCount);
        startActivityForResult(intent, 2);
    }
}
