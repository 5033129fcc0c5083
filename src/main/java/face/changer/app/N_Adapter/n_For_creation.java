/*
 * Shows saved image files in a RecyclerView and lets the user open, share or mark each one for
 * deletion. Each bind decodes the file at that position. A tap either opens n_Show_Activity with
 * the File as an extra or, while n_Creation_Activity.delete_mode is set, toggles the item in the
 * shared delete_item collection and updates a static counter and the toolbar text. A long press
 * shares the file through a FileProvider URI. Selection state lives in n_Creation_Activity rather
 * than in the row views, so every bind restores it.
 */
package face.changer.app.N_Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import face.changer.app.R;
import face.changer.app.n_Creation_Activity;
import face.changer.app.n_Show_Activity;

import java.io.File;
import java.net.URLConnection;

public class n_For_creation extends RecyclerView.Adapter<n_For_creation.ViewHolder> {
    Activity activity;
    File[] list;
    LayoutInflater inflater;
    /**
     * Shared by all instances; it counts the items toggled on in delete mode and feeds the "Item
     * Selected" label, so starting from 2, deselecting one gives 1 and "1 Item Selected".
     */
    public static int counter = 0;

    public n_For_creation(Activity activity, File[] list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_creation, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        // decodeFile returns null when the file cannot be decoded; the bitmap is applied to the
        // view only when the file still exists.
        Bitmap bitmap = BitmapFactory.decodeFile(list[i].getAbsolutePath());
        if (list[i].exists()) {
            viewHolder.img.setImageBitmap(bitmap);
        }
        // Restores the selection mark from delete_item membership, because a recycled view may
        // still show the mark of the item it held before.
        viewHolder.idlt_mode.setVisibility(n_Creation_Activity.delete_item.contains(list[i]) ? View.VISIBLE : View.GONE);
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (n_Creation_Activity.delete_mode) {
                    // The mark's visibility is the toggle state: visible means the item is
                    // currently selected, so this branch deselects it and removes it from
                    // delete_item.
                    if (viewHolder.idlt_mode.getVisibility() == View.VISIBLE) {
                        viewHolder.idlt_mode.setVisibility(View.GONE);
                        counter--;
                        n_Creation_Activity.tooltext.setText(counter + " Item Selected");
                        n_Creation_Activity.delete_item.remove(list[i]);
                    } else {
                        viewHolder.idlt_mode.setVisibility(View.VISIBLE);
                        counter++;
                        n_Creation_Activity.tooltext.setText(counter + " Item Selected");
                        n_Creation_Activity.delete_item.add(list[i]);
                    }

                } else {
                    Intent intent = new Intent(activity, n_Show_Activity.class);
                    intent.putExtra("imagefile", list[i]);
                    activity.startActivity(intent);
                }

            }
        });
        viewHolder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                shareFile(list[i]);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final ImageView idlt_mode;

        public ViewHolder(@NonNull View v) {
            super(v);
            img = v.findViewById(R.id.i_created);
            idlt_mode = v.findViewById(R.id.idlt_mode);
        }
    }
    /**
     * Builds a content URI for the file under the authority made of the package name plus
     * ".fileprovider", sets the MIME type guessed from the file name (for example "photo.png"
     * gives "image/png"), and shows a chooser so the receiving app reads the file through that
     * URI.
     */
    public void shareFile(File file) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile( activity, activity.getPackageName() + ".fileprovider", file);
        shareIntent.setType(URLConnection.guessContentTypeFromName(file.getName()));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share File"));
    }
}
