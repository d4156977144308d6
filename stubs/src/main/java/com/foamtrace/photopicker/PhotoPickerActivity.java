// Stand-in for the foamtrace photo picker's PhotoPickerActivity (com.foamtrace.photopicker, not
// served here): lists the image files under the device's Pictures folder as check rows (built in
// code), newest first; paths passed as already selected show checked and locked and do not count.
// Up to the max total new ones can be checked; the OK button returns them as "select_result".
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_MAX_TOTAL = "max_select_count";
    public static final String EXTRA_SELECTED_PATHS = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    private final ArrayList<String> chosen = new ArrayList<>();
    private int maxTotal;
    private Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxTotal = intent.getSerializableExtra(EXTRA_SELECT_MODE) == SelectModel.SINGLE
                ? 1 : intent.getIntExtra(EXTRA_MAX_TOTAL, 9);
        List<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_PATHS);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText("选择图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        okButton = new Button(this);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, chosen));
                finish();
            }
        });
        bar.addView(okButton);
        root.addView(bar);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            final String path = file.getAbsolutePath();
            CheckBox row = new CheckBox(this);
            row.setText(file.getName());
            if (selected != null && selected.contains(path)) {
                row.setChecked(true);
                row.setEnabled(false);
            }
            row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (!checked) {
                        chosen.remove(path);
                    } else if (chosen.size() < maxTotal) {
                        chosen.add(path);
                    } else {
                        button.setChecked(false);
                        Toast.makeText(PhotoPickerActivity.this, "最多选择" + maxTotal + "张", Toast.LENGTH_SHORT).show();
                    }
                    showCount();
                }
            });
            list.addView(row);
        }
        if (files.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            list.addView(empty);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void showCount() {
        okButton.setText("完成(" + chosen.size() + "/" + maxTotal + ")");
    }

    // Image files in dir and its sub-folders.
    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp")) {
                out.add(file);
            }
        }
    }
}
