/*
 * Hosts the sticker editing screen, where a button opens a dialog showing a three-column grid of
 * three sticker drawables. The dialog and the root layout are kept in static fields so the sticker
 * adapter and the tests can reach them.
 */
package face.changer.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import face.changer.app.N_Adapter.n_f_sticker;

public class n_Editing_Activity extends Activity {
    public static Dialog mdialog;
    public static RelativeLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);
        root = findViewById(R.id.root);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new n_f_sticker(this, new int[]{R.drawable.sticker_yellow, R.drawable.sticker_green, R.drawable.sticker_blue}));
        // Built once and reused, so every button press shows the same grid.
        mdialog = new Dialog(this);
        mdialog.setContentView(recyclerView);
        findViewById(R.id.b_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.show();
            }
        });
    }
}
