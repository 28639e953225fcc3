/*
 * Robolectric tests that start MainActivity and check what its score list and settings screen
 * show. Several tests start a second activity to prove that values written through the first were
 * kept in storage. Views are compared through shown, which joins their values into one string.
 */
package iut.clermont.DroidJump.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import iut.clermont.DroidJump.R;
import iut.clermont.DroidJump.database.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith( RobolectricTestRunner.class )
public class MainActivityTest
{

    private static ActivityController<MainActivity> startApp()
    {
        return Robolectric.buildActivity( MainActivity.class ).setup();
    }

    // What the views show, one word each; a <fragment> tag gives its fragment's root view its id.
    private static String shown( View root, int... ids )
    {
        String shown = "";
        for( int id : ids )
        {
            View view = root.findViewById( id );
            // A Checkable gives true or false, and any other view must be a TextView or the cast
            // fails. An empty text still adds its space, so an empty pseudo ends the string with
            // two spaces.
            shown += ( view instanceof Checkable ? ( (Checkable) view ).isChecked() : ( (TextView) view ).getText() ) + " ";
        }
        return shown;
    }

    @Test
    public void scoresShowTheTenBestBestFirst()
    {
        DatabaseHandler handler = new DatabaseHandler( RuntimeEnvironment.getApplication() );
        // Twelve scores, 10 to 120 in steps of 10, go in out of order; the top ten run from 120
        // down to 30, so 20 and 10 must be left out.
        for( int score : new int[] { 50, 120, 10, 90, 30, 110, 70, 20, 100, 60, 80, 40 } )
        {
            handler.getWritableDatabase().execSQL( "INSERT INTO scores VALUES (?, ?)", new Object[] { "p" + score, score } );
        }
        handler.close();

        ListView list = startApp().get().findViewById( R.id.scoresFragment );
        assertEquals( 10, list.getAdapter().getCount() );
        int[] crowns = { R.drawable.first_place, R.drawable.second_place, R.drawable.third_place, R.drawable.basic_place };
        View row = null;
        for( int position = 0; position < 10; position++ )
        {
            // The row is handed back, as the list recycles it.
            row = list.getAdapter().getView( position, row, list );
            // Position p expects score 120 - 10p; position 2 is rank 3 with score 100 and pseudo
            // p100.
            int score = 120 - 10 * position;
            assertEquals( position + 1 + " " + score + " p" + score + " ", shown( row, R.id.rank, R.id.score, R.id.pseudo ) );
            ImageView crown = row.findViewById( R.id.crown );
            // Ranks 1 to 3 get their own crown and every later rank gets the basic one, as
            // min(position, 3) picks index 3 from position 3 on.
            assertEquals( crowns[Math.min( position, 3 )], shadowOf( crown.getDrawable() ).getCreatedFromResId() );
        }
    }

    @Test
    public void scoresShowNoRowsWithNoScore()
    {
        assertTrue( ( (ListView) startApp().get().findViewById( R.id.scoresFragment ) ).getAdapter().isEmpty() );
    }

    @Test
    public void settingsStartOnAndAreSavedOnPause()
    {
        ActivityController<MainActivity> controller = startApp();
        int[] settings = { R.id.switchMusicHome, R.id.switchMusicGame, R.id.switchSounds, R.id.pseudoShow };
        // All three switches start checked and the pseudo text is empty before anything is saved.
        assertEquals( "true true true  ", shown( controller.get().findViewById( R.id.settingsFragment ), settings ) );

        controller.get().findViewById( R.id.switchMusicGame ).performClick();
        // Pausing saves the settings and shows the toast; the second activity then reads the
        // turned-off game music back.
        controller.pause();
        assertEquals( "Settings saved", ShadowToast.getTextOfLatestToast() );
        assertEquals( "true false true  ", shown( startApp().get().findViewById( R.id.settingsFragment ), settings ) );
    }

    @Test
    public void confirmedPseudoIsShownAndKept()
    {
        View settings = startApp().get().findViewById( R.id.settingsFragment );
        settings.findViewById( R.id.editPseudo ).performClick();
        // Idling the main looper runs the pending work so the dialog exists before it is fetched.
        shadowOf( Looper.getMainLooper() ).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ( (EditText) shadowOf( dialog ).getView() ).setText( "Jumper" );
        dialog.getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
        shadowOf( Looper.getMainLooper() ).idle();

        assertEquals( "Jumper ", shown( settings, R.id.pseudoShow ) );
        // A new activity shows the pseudo too, so it came from the saved preferences and not only
        // from the dialog's direct view update.
        assertEquals( "Jumper ", shown( startApp().get().findViewById( R.id.settingsFragment ), R.id.pseudoShow ) );
    }
}
