// Stand-in for ImagePicker's picker screen (com.nguyenhoanglam.imagepicker.ui.imagepicker): lists the device's
// images (MediaStore); a tap picks one (single mode) or toggles it (multiple mode, sent with the done button).
// The picked images go back under "ImagePickerImages" with RESULT_OK.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.fensavel.pinecone.R;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivty;
import com.nguyenhoanglam.imagepicker.widget.ImagePickerToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ImagePicker's screen, which shows thumbnails in a grid and groups images by folder in
 * folder mode, this stub lists only file names in a ListView. Here folder mode changes nothing but
 * the toolbar title. Of the colors, only the toolbar color is applied. Images already in the
 * config's selected list are not pre-checked. The camera button opens a camera screen that cancels
 * at once, so nothing is ever captured.
 */
public class ImagePickerActivity extends Activity {

    private static final int RC_CAPTURE = 101;

    private Config config;
    private final List<Image> images = new ArrayList<>();
    private final ArrayList<Image> selected = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra(ImagePicker.EXTRA_CONFIG);
        if (config == null) {
            config = new Config();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        ImagePickerToolbar toolbar = new ImagePickerToolbar(this);
        toolbar.setId(R.id.toolbar);
        toolbar.setTitle(config.isFolderMode() ? config.getFolderTitle() : config.getImageTitle());
        toolbar.setShowCamera(config.isShowCamera());
        toolbar.setOnCameraClickListener(v -> {
            Intent intent = new Intent(this, CameraActivty.class);
            intent.putExtra(ImagePicker.EXTRA_CONFIG, config);
            startActivityForResult(intent, RC_CAPTURE);
        });
        toolbar.setDoneTitle(config.getDoneTitle());
        toolbar.setShowDone(config.isMultipleMode());
        toolbar.setOnDoneClickListener(v -> finishWith(selected));
        if (config.getToolbarColor() != null) {
            toolbar.setBackgroundColor(Color.parseColor(config.getToolbarColor()));
        }
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(this);
        listView.setChoiceMode(config.isMultipleMode() ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        loadImages();
        List<String> names = new ArrayList<>();
        for (Image image : images) {
            names.add(image.getName());
        }
        int rowLayout = config.isMultipleMode()
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1;
        listView.setAdapter(new ArrayAdapter<>(this, rowLayout, names));
        listView.setOnItemClickListener((parent, view, position, id) -> onImageClick(position));
    }

    private void loadImages() {
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA
        };
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                images.add(new Image(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        } catch (SecurityException e) {
            // No permission to read the gallery: the list stays empty.
        }
    }

    private void onImageClick(int position) {
        Image image = images.get(position);
        if (!config.isMultipleMode()) {
            ArrayList<Image> picked = new ArrayList<>();
            picked.add(image);
            finishWith(picked);
            return;
        }
        if (selected.contains(image)) {
            selected.remove(image);
        } else if (selected.size() < config.getMaxSize()) {
            selected.add(image);
        } else {
            listView.setItemChecked(position, false);
            if (config.getLimitMessage() != null) {
                Toast.makeText(this, config.getLimitMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void finishWith(ArrayList<Image> picked) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, picked);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_CAPTURE && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> captured = data.getParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES);
            if (captured != null && !captured.isEmpty()) {
                finishWith(captured);
            }
        }
    }
}
