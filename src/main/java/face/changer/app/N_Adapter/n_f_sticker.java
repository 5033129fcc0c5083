/*
 * Lists sticker drawables. When one is tapped, it closes n_Editing_Activity's dialog and adds a
 * new StickerView holding that drawable to the editing screen's root layout. Added stickers are
 * kept in mViews, and the static mCurrentView tracks the sticker in edit mode: selecting another
 * sticker clears the previous one's edit flag before setting the new one's. Deleting a sticker
 * removes it from both mViews and the root layout.
 */
package face.changer.app.N_Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import face.changer.app.ApplySticker.StickerView;
import face.changer.app.R;
import face.changer.app.n_Editing_Activity;

import java.util.ArrayList;

public class n_f_sticker extends RecyclerView.Adapter<n_f_sticker.ViewHolder> {
    Activity activity;
    int[] list;
    LayoutInflater inflater;
    /**
     * Static, so it is shared by every adapter instance; edit mode is handed from one sticker to
     * the next through this single reference.
     */
    public static StickerView mCurrentView;
    /**
     * Holds the stickers added by this adapter instance, in the order they were added, until their
     * delete action removes them.
     */
    ArrayList<View> mViews = new ArrayList<View>();

    public n_f_sticker(n_Editing_Activity activity, int[] list) {
        this.activity = activity;
        this.list = list;
        inflater = LayoutInflater.from(this.activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_sticker, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        viewHolder.i_img.setImageResource(list[i]);

        viewHolder.i_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                n_Editing_Activity.mdialog.dismiss();
                monsteraddstickerview(activity, list[i]);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView i_img;

        public ViewHolder(@NonNull View v) {
            super(v);
            i_img = v.findViewById(R.id.i_img1);
        }
    }

    public void monsteraddstickerview(Activity editing_activity, int i_img) {

        // Each tap creates a fresh view, so tapping the same drawable twice adds two independent
        // stickers. The view is laid out MATCH_PARENT in both directions, so it covers the whole
        // root area.
        final StickerView stickerView = new StickerView(editing_activity);
        stickerView.setImageResource(i_img);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        n_Editing_Activity.root.addView(stickerView, lp);
        mViews.add(stickerView);
        // The new sticker immediately becomes the edited one, which takes edit mode away from any
        // sticker that held it before.
        setCurrentEdit(stickerView);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                n_Editing_Activity.root.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = stickerView;
                stickerView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {

            }
        });
    }

    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }
}
