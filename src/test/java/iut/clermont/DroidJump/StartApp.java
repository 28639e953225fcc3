/*
 * Fills the scores table with four sample rows, starts MainActivity under Robolectric and saves a
 * PNG picture of its whole window to target/screen.png. The rows are written and the helper closed
 * before the activity starts, so the score list reads them when it loads. Nothing is asserted; the
 * run fails only if a step throws.
 */
package iut.clermont.DroidJump;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import iut.clermont.DroidJump.database.DatabaseHandler;
import iut.clermont.DroidJump.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The app's start, with Robolectric as its host (not a test): see the README.
@RunWith( RobolectricTestRunner.class )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
public class StartApp
{

    @Test
    public void start() throws Exception
    {
        DatabaseHandler handler = new DatabaseHandler( RuntimeEnvironment.getApplication() );
        handler.getWritableDatabase().execSQL( "INSERT INTO scores VALUES (?, ?), (?, ?), (?, ?), (?, ?)",
                new Object[] { "Kangaroo", 5000, "Frog", 4100, "Flea", 3200, "Rabbit", 2300 } );
        handler.close();

        View screen = Robolectric.buildActivity( MainActivity.class ).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap( screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888 );
        screen.draw( new Canvas( bitmap ) );
        // try-with-resources closes the file even if compress throws.
        try( FileOutputStream out = new FileOutputStream( "target/screen.png" ) )
        {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress( Bitmap.CompressFormat.PNG, 100, out );
        }
    }
}
