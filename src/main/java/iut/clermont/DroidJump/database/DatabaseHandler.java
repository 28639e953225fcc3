/*
 * Stores player scores in a local SQLite database and reads back the ten highest. The table is
 * created on the first open. tenBestScores maps each row to a Score and then closes the helper, so
 * the next call opens the database again.
 */
package iut.clermont.DroidJump.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import iut.clermont.DroidJump.model.Score;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper
{

    public DatabaseHandler( Context context )
    {
        super( context, "DroidJump.db", null, 1 );
    }

    @Override
    public void onCreate( SQLiteDatabase db )
    {
        db.execSQL( "CREATE TABLE scores (pseudo TEXT, score INTEGER)" );
    }

    @Override
    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
    {
    }

    public List<Score> tenBestScores()
    {
        List<Score> scores = new ArrayList<>();

        // Rows come highest score first; with fewer than ten rows all are returned, and with none
        // the list is empty.
        Cursor cursor = getReadableDatabase().rawQuery( "SELECT pseudo, score FROM scores ORDER BY score DESC LIMIT 10", null );
        while( cursor.moveToNext() )
        {
            scores.add( new Score( cursor.getString( 0 ), cursor.getInt( 1 ) ) );
        }
        cursor.close();
        close();

        return scores;
    }
}
