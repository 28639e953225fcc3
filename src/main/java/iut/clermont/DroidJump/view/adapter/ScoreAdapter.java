/*
 * Renders each Score as a leaderboard row. It inflates row_scores only when the list hands over no
 * row to reuse, and caches that row's four child views in a holder stored as the view's tag. The
 * rank shown is the list position plus one, so the list must already be in ranking order. Ranks 1
 * to 3 get their own place images, and every other rank gets a shared one.
 */
package iut.clermont.DroidJump.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iut.clermont.DroidJump.R;
import iut.clermont.DroidJump.model.Score;

import java.util.List;

public class ScoreAdapter extends ArrayAdapter<Score>
{

    public ScoreAdapter( Context context, int resource, List<Score> items )
    {
        super( context, 0, items );
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        // ListView passes back a row that scrolled out of sight, so a new row is inflated only
        // when none is available.
        if( convertView == null )
        {
            convertView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.row_scores, parent, false );
        }

        // With the holder kept in the tag, findViewById runs once per inflated row rather than on
        // every bind.
        ScoreViewHolder viewHolder = (ScoreViewHolder) convertView.getTag();
        if( viewHolder == null )
        {
            viewHolder = new ScoreViewHolder();
            viewHolder.rank = convertView.findViewById( R.id.rank );
            viewHolder.crown = convertView.findViewById( R.id.crown );
            viewHolder.score = convertView.findViewById( R.id.score );
            viewHolder.pseudo = convertView.findViewById( R.id.pseudo );
            convertView.setTag( viewHolder );
        }

        Score score = getItem( position );

        // Position is zero-based, so item 0 shows rank 1 and item 9 shows rank 10.
        int rank = position + 1;

        viewHolder.rank.setText( Integer.toString( rank ) );
        // Each branch sets an image, because a reused row may still show the crown from its
        // earlier position.
        switch( rank )
        {
            case 1:
                viewHolder.crown.setImageResource( R.drawable.first_place );
                break;
            case 2:
                viewHolder.crown.setImageResource( R.drawable.second_place );
                break;
            case 3:
                viewHolder.crown.setImageResource( R.drawable.third_place );
                break;
            default:
                viewHolder.crown.setImageResource( R.drawable.basic_place );
                break;
        }

        viewHolder.score.setText( Integer.toString( score.getScore() ) );

        viewHolder.pseudo.setText( score.getPseudo() );

        return convertView;
    }

    /**
     * Cached child views of one row, filled once when the row is first bound.
     */
    private class ScoreViewHolder
    {
        TextView rank;
        ImageView crown;
        TextView score;
        TextView pseudo;
    }
}
