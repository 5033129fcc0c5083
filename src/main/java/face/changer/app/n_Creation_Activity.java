/*
 * Lists the files in the internal creations folder in a three-column grid, and uses one button to
 * toggle a delete mode. The static flag, title view and file list are shared so the grid adapter
 * can read and update the selection. The first press enters delete mode. The second press deletes
 * each selected file, resets the selection and rebuilds the grid.
 */
package face.changer.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import face.changer.app.N_Adapter.n_For_creation;

import java.io.File;
import java.util.ArrayList;

public class n_Creation_Activity extends Activity {
    public static boolean delete_mode;
    public static TextView tooltext;
    public static ArrayList<File> delete_item = new ArrayList<>();
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        tooltext = findViewById(R.id.tooltext);
        recyclerView = findViewById(R.id.rv_creation);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        load();
        findViewById(R.id.b_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delete_mode) {
                    for (File file : delete_item) {
                        file.delete();
                    }
                    delete_item.clear();
                    n_For_creation.counter = 0;
                    tooltext.setText("My Creations");
                    load();
                } else {
                    tooltext.setText("0 Item Selected");
                }
                delete_mode = !delete_mode;
            }
        });
    }

    void load() {
        File folder = new File(getFilesDir(), "creations");
        // Creating the folder first keeps listFiles from returning null on a first run.
        folder.mkdirs();
        // A new adapter on each load, so deleted files drop out of the grid.
        recyclerView.setAdapter(new n_For_creation(this, folder.listFiles()));
    }
}
