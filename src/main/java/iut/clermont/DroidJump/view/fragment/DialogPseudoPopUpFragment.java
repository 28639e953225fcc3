/*
 * Asks the player for a pseudo in a dialog with one text field. Pressing OK saves the text in the
 * SETTINGS preferences under PSEUDO. It also writes the text into the hosting activity's
 * pseudoShow view, so the dialog must be shown from an activity whose layout contains that view.
 */
package iut.clermont.DroidJump.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import iut.clermont.DroidJump.R;

public class DialogPseudoPopUpFragment extends DialogFragment
{

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState )
    {
        // Kept final so the OK listener can read what was typed; an empty field saves an empty
        // pseudo.
        final EditText pseudoEdit = new EditText( getActivity() );

        return new AlertDialog.Builder( getActivity() )
                .setTitle( R.string.pseudo )
                .setView( pseudoEdit )
                .setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick( DialogInterface dialog, int which )
                    {
                        String pseudo = pseudoEdit.getText().toString();

                        // Where SettingsFragment reads the pseudo from.
                        getActivity().getSharedPreferences( "SETTINGS", Context.MODE_PRIVATE ).edit().putString( "PSEUDO", pseudo ).commit();

                        // The settings screen shows the new pseudo at once.
                        ( (TextView) getActivity().findViewById( R.id.pseudoShow ) ).setText( pseudo );
                    }
                } )
                .create();
    }
}
