/*
 * Stand-in for the phone's photo gallery and for a user's choice in the picture picker
 * (PictureSelector): nine plain square pictures of one colour each, which the phone writes itself
 * into its DCIM/Camera folder on first use, and what the picker hands back when the user chooses
 * the first N of them: each picture's path, and the same path as the cropped and the compressed
 * file where the request asked for those (a square picture of one colour crops to itself, and the
 * picker leaves files this small uncompressed).
 */
package device;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

final class Gallery {

    private static final int[] COLOURS = {0xFF3E7AF2, 0xFFF25C3E, 0xFF3EC47A, 0xFFF2C43E, 0xFF9B3EF2,
            0xFF3ED9F2, 0xFFF23E9B, 0xFF7A7A7A, 0xFF202020};
    private static final int SIZE = 64;

    private Gallery() {
    }

    /** The gallery's picture number i (from 0), written on first use. */
    static File picture(int i) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File file = new File(dir, "IMG_" + (i + 1) + ".png");
        if (!file.exists()) {
            dir.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLOURS[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return file;
    }

    /** In the open picker, the user chooses the first n pictures and confirms. */
    static void choose(Activity picker, int n) {
        if (!(picker instanceof PictureSelectorActivity)) {
            throw new AssertionError("the picture picker is not open");
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        int least = Math.max(config.minSelectNum, 1);
        int most = config.selectionMode == PictureConfig.SINGLE ? 1 : Math.min(config.maxSelectNum, COLOURS.length);
        if (n < least || n > most) {
            throw new AssertionError("the picker takes " + least + (most > least ? " to " + most : "") + " here");
        }
        List<LocalMedia> chosen = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = picture(i);
            String path = file.getPath();
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setRealPath(path);
            media.setFileName(file.getName());
            media.setMimeType("image/png");
            media.setWidth(SIZE);
            media.setHeight(SIZE);
            media.setSize(file.length());
            media.setCut(config.enableCrop);
            media.setCutPath(config.enableCrop ? path : null);
            media.setCompressed(config.isCompress);
            media.setCompressPath(config.isCompress ? path : null);
            chosen.add(media);
        }
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        picker.finish();
    }
}
