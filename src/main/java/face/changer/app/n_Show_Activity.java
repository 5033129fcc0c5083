/*
 * Opens the image file passed as the imagefile extra: its toString gives the path, which is
 * decoded to a bitmap and shown full screen.
 */
package face.changer.app;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class n_Show_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getSerializableExtra("imagefile").toString()));
        setContentView(imageView);
    }
}
