/*
 * Lists scores read from DatabaseHandler in a ListView, with each row drawn by ScoreAdapter. The
 * list view is looked up in onViewCreated and filled later in onActivityCreated, so the lookup
 * must happen first. The database is queried once each time the host activity is created.
 */
package iut.clermont.DroidJump.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import iut.clermont.DroidJump.R;
import iut.clermont.DroidJump.database.DatabaseHandler;
import iut.clermont.DroidJump.model.Score;
import iut.clermont.DroidJump.view.adapter.ScoreAdapter;

import java.util.List;

public class ScoresFragment extends Fragment
{

    private ListView scoresListView;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        return inflater.inflate( R.layout.fragment_scores, container, false );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        // The reference is kept so onActivityCreated can attach the adapter after the database
        // read.
        scoresListView = view.findViewById( R.id.scores );
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );

        Context context = this.getContext();

        DatabaseHandler db = new DatabaseHandler( context );

        List<Score> scores = db.tenBestScores();

        // A null result leaves the list with no adapter, so nothing is shown.
        if( scores != null )
        {
            // ScoreAdapter inflates row_scores for every row regardless of the layout id given
            // here.
            scoresListView.setAdapter( new ScoreAdapter( context, android.R.layout.simple_list_item_1, scores ) );
        }
    }

}
