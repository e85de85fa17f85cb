package com.solvovo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solvovo.databinding.ActivityEditImageBinding;
import com.solvovo.tools.EditingToolsAdapter;
import com.solvovo.tools.ToolType;

import java.io.File;

import ja.burhanrashid52.photoeditor.PhotoEditor;

/**
 * Photo editor: draws with the brush, erases and adds text over the photo given in
 * "extra_image_paths" (a file path or URL), with undo and redo. Save writes a new image file and
 * returns its path as "path"; close returns no data.
 */
public class EditImageActivity extends AppCompatActivity implements EditingToolsAdapter.OnItemSelected {
    public static EditImageActivity editImageActivity;

    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};

    ActivityEditImageBinding binding;
    PhotoEditor photoEditor;
    int brushColor = Color.RED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editImageActivity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_image);
        photoEditor = new PhotoEditor.Builder(this, binding.photoEditorView).setPinchTextScalable(true).build();
        loadImage(getIntent().getStringExtra("extra_image_paths"));

        EditorViewType type = (EditorViewType) getIntent().getSerializableExtra(EditorViewType.class.getName());
        binding.rvConstraintTools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvConstraintTools.setAdapter(new EditingToolsAdapter(this, type));
        binding.rvColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvColors.setAdapter(new ColorAdapter());
        binding.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                photoEditor.setBrushSize(Math.max(1, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.imvDoneColor.setOnClickListener(v -> binding.setIsColorViewVisible(false));
        binding.imgBrush.setOnClickListener(v -> onToolSelected(ToolType.BRUSH));
        binding.imgErase.setOnClickListener(v -> onToolSelected(ToolType.ERASER));
        binding.imgText.setOnClickListener(v -> onToolSelected(ToolType.TEXT));
        binding.imgUndo.setOnClickListener(v -> photoEditor.undo());
        binding.imgRedo.setOnClickListener(v -> photoEditor.redo());
        binding.imgClose.setOnClickListener(v -> finish());
        binding.imgSave.setOnClickListener(v -> saveImage());
    }

    @Override
    protected void onDestroy() {
        if (editImageActivity == this) editImageActivity = null;
        super.onDestroy();
    }

    private void loadImage(String path) {
        if (path == null) return;
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        ImageLoader.getInstance().displayImage(new File(path).exists() ? "file://" + path : path,
                binding.photoEditorView.getSource());
    }

    @Override
    public void onToolSelected(ToolType toolType) {
        binding.setToolType(toolType);
        binding.setIsFilterViewVisible(false);
        switch (toolType) {
            case BRUSH:
            case PENCIL:
                photoEditor.setBrushDrawingMode(true);
                photoEditor.setBrushColor(brushColor);
                binding.txtCurrentTool.setText("Brush");
                binding.setIsColorViewVisible(true);
                break;
            case ERASER:
                photoEditor.brushEraser();
                binding.txtCurrentTool.setText("Eraser");
                binding.setIsColorViewVisible(false);
                break;
            case TEXT:
                photoEditor.setBrushDrawingMode(false);
                binding.txtCurrentTool.setText("Text");
                binding.setIsColorViewVisible(true);
                final EditText input = new EditText(this);
                new AlertDialog.Builder(this)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (d, w) -> {
                            if (input.getText().length() > 0) photoEditor.addText(input.getText().toString(), brushColor);
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            default:
                break;
        }
    }

    /** Writes the edited photo to a new file in the cache and returns its path. */
    void saveImage() {
        File file = new File(getCacheDir(), "edited_" + System.currentTimeMillis() + ".png");
        photoEditor.saveAsFile(file.getAbsolutePath(), new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {
                setResult(RESULT_OK, new Intent().putExtra("path", imagePath));
                finish();
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                binding.txtCurrentTool.setText(exception.getMessage());
            }
        });
    }

    /** The colour row: a tap sets the brush and text colour. */
    class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            holder.itemView.setBackgroundColor(COLORS[position]);
            holder.itemView.setOnClickListener(v -> {
                brushColor = COLORS[position];
                photoEditor.setBrushColor(brushColor);
            });
        }

        @Override
        public int getItemCount() {
            return COLORS.length;
        }
    }
}
