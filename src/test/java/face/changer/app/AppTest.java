/*
 * Robolectric tests for the creations grid, the image viewer, sharing and sticker editing. Helpers
 * write sample PNGs and launch the grid, flush the main looper, fetch visible grid cells, pick
 * stickers from the dialog and send raw touches to the editing root. The field starts an editing
 * screen, which also sets the static root and mdialog that the sticker tests use.
 */
package face.changer.app;

import static android.view.MotionEvent.*;
import static face.changer.app.n_Editing_Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    File[] files;
    Activity activity = Robolectric.setupActivity(n_Editing_Activity.class);

    void start(int count) throws Exception {
        File folder = new File(activity.getFilesDir(), "creations");
        folder.mkdirs();
        for (int i = 0; i < count; i++) {
            ImageIO.write(new BufferedImage(7, 5, 1), "png", new File(folder, i + ".png"));
        }
        // Listed before the grid activity starts, so later deletions can be checked against these
        // File objects.
        files = folder.listFiles();
        activity = Robolectric.setupActivity(n_Creation_Activity.class);
    }

    void idle() {
        // Runs queued main-thread work, such as layout, before views are inspected.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ImageView item(int i) {
        idle();
        // The index counts visible child views, not adapter positions, so after a scroll item(i)
        // may be a different file.
        return ((ViewGroup) activity.findViewById(R.id.rv_creation)).getChildAt(i).findViewById(R.id.i_created);
    }

    @Test
    public void gridShowsTheCreations() throws Exception {
        start(2);
        assertNotNull(item(1).getDrawable());
    }

    @Test
    public void tapOpensTheImage() throws Exception {
        start(1);
        item(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(files[0], intent.getSerializableExtra("imagefile"));
        activity = Robolectric.buildActivity(n_Show_Activity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
    }

    @Test
    public void longPressSharesTheFile() throws Exception {
        start(1);
        assertTrue(item(0).performLongClick());
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://face.changer.app.fileprovider/"));
    }

    @Test
    public void deleteRemovesTheSelectedFiles() throws Exception {
        start(24);
        TextView title = activity.findViewById(R.id.tooltext);
        View delete = activity.findViewById(R.id.b_delete);
        delete.performClick();
        item(0).performClick();
        item(1).performClick();
        assertEquals("2 Item Selected", title.getText());
        // Tapping a selected cell again deselects it, so only the second file is deleted next.
        item(0).performClick();
        delete.performClick();
        assertTrue(files[0].exists() && !files[1].exists() && files[2].exists());
        assertEquals("My Creations", title.getText());
        delete.performClick();
        item(1).performClick();
        // Picks made before and after scrolling both count, so the title reads 2 again.
        activity.findViewById(R.id.rv_creation).scrollBy(0, 1000);
        item(2).performClick();
        assertEquals("2 Item Selected", title.getText());
        delete.performClick();
    }

    void pick(int i) {
        activity.findViewById(R.id.b_sticker).performClick();
        idle();
        ViewGroup content = mdialog.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(i).performClick();
        assertFalse(mdialog.isShowing());
        idle();
    }

    boolean touch(int action, float x, float y) {
        // Returns whether any view under root consumed the event.
        return root.dispatchTouchEvent(obtain(0, 0, action, x, y, 0));
    }

    // Sticker: 48 px square at (12, 12).
    @Test
    public void pickedStickerComesInEditAndItsDeleteControlRemovesIt() {
        pick(1);
        assertEquals(1, root.getChildCount());
        touch(ACTION_DOWN, 60, 12);
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void secondStickerTakesEditAndDragAndTouchGiveItBack() {
        pick(0);
        pick(2);
        // The later sticker lies on top, so this down and the 100 px move go to it, leaving it at
        // (112, 12) to (160, 60).
        touch(ACTION_DOWN, 36, 36);
        touch(ACTION_MOVE, 136, 36);
        // The first sticker lost edit mode, and x = 60 lies outside its half-open box, so nothing
        // takes the touch.
        assertFalse(touch(ACTION_DOWN, 60, 12));
        assertTrue(touch(ACTION_DOWN, 36, 36));
        // Touching the first sticker gave it edit mode back, so its delete dot works again.
        touch(ACTION_DOWN, 60, 12);
        assertEquals(1, root.getChildCount());
        assertTrue(touch(ACTION_DOWN, 159, 59));
    }
}
