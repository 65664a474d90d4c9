/*
 * Deprecated fragment that shows a compose layout: a horizontal row of image paths taken from its
 * navigation arguments, plus circle and location rows that open their picker screens for a result.
 * The paths are read in onCreate, before the view exists, so onCreateView can wrap them for
 * SelectedImageAdapter. It uses the same image adapter and picker screens as CreationActivity.
 */
package com.sk.app.ui.creation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentPublishBinding;
import com.sk.app.ui.circle.selector.CircleSelectorActivity;
import com.sk.app.ui.location.LocationActivity;
import com.sk.app.widget.SKToolbar;

import java.util.Arrays;

@Deprecated
public class PublishFragment extends BaseFragment implements SelectedImageAdapter.ImageListener {
    private FragmentPublishBinding binding;
    private SelectedImageAdapter imageAdapter;
    /**
     * Filled from PublishFragmentArgs in onCreate. onCreateView reads it, so it must be set before
     * the view is created.
     */
    private String[] imagePaths;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePaths = PublishFragmentArgs.fromBundle(getArguments()).getImages();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPublishBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("发布动态");
        binding.toolbar.setRightItem("发布", new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Arrays.asList wraps the array in a fixed-size list backed by that array.
        imageAdapter = new SelectedImageAdapter(getContext(), this, Arrays.asList(imagePaths));
        binding.recyclerView.setAdapter(imageAdapter);

        binding.circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 comes back to this fragment's onActivityResult.
                startActivityForResult(new Intent(getContext(), CircleSelectorActivity.class), 1);
            }
        });
        binding.locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 comes back to this fragment's onActivityResult as well.
                startActivityForResult(new Intent(getContext(), LocationActivity.class), 2);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageClick(ImageView imageView, int position, String imagePath) {

    }

    @Override
    public void onImageAddViewClickDelegate(View view) {

    }
}
