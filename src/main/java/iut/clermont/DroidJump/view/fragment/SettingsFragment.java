/*
 * Shows and saves user settings kept in the private "SETTINGS" preferences. Views are looked up in
 * onViewCreated and filled from preferences in onActivityCreated. The three switch states are
 * written back in onPause, so every pause stores what the user toggled and shows a toast. The
 * pseudo is only read here, and tapping the edit icon opens DialogPseudoPopUpFragment through the
 * activity's fragment manager.
 */
package iut.clermont.DroidJump.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import iut.clermont.DroidJump.R;

public class SettingsFragment extends Fragment
{

    /**
     * A new dialog instance replaces this one on each tap of the edit icon.
     */
    private DialogPseudoPopUpFragment pseudoPopUpFragment;

    private FragmentManager fragmentManager;

    private Switch musicIsPlayHome;

    private Switch musicIsPlayInGame;

    private Switch soundsIsPlay;

    private ImageView editPseudo;

    private TextView pseudo;

    private SharedPreferences settings;

    /**
     * Stored in onActivityCreated and reused by onPause to reopen the preferences and show the
     * toast.
     */
    private Context ctx;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        return inflater.inflate( R.layout.fragment_settings, container, false );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        musicIsPlayHome = view.findViewById( R.id.switchMusicHome );
        musicIsPlayInGame = view.findViewById( R.id.switchMusicGame );
        soundsIsPlay = view.findViewById( R.id.switchSounds );
        editPseudo = view.findViewById( R.id.editPseudo );
        pseudo = view.findViewById( R.id.pseudoShow );

        super.onViewCreated( view, savedInstanceState );
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )
    {
        this.ctx = getContext();

        this.fragmentManager = getActivity().getSupportFragmentManager();

        this.settings = ctx.getSharedPreferences( "SETTINGS", Context.MODE_PRIVATE );

        // Missing keys default to true, so music and sounds start switched on before anything has
        // been saved.
        musicIsPlayHome.setChecked( settings.getBoolean( "SONG_HOME_Bool", true ) );
        musicIsPlayInGame.setChecked( settings.getBoolean( "SONG_GAME_Bool", true ) );
        soundsIsPlay.setChecked( settings.getBoolean( "SOUND_Bool", true ) );
        // With no stored pseudo the text is set to null, which leaves the field empty.
        pseudo.setText( settings.getString( "PSEUDO", null ) );

        editPseudo.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                pseudoPopUpFragment = new DialogPseudoPopUpFragment();
                // The tag names this dialog inside the activity's fragment manager.
                pseudoPopUpFragment.show( fragmentManager, "Pseudo Pop-up" );
            }
        } );

        super.onActivityCreated( savedInstanceState );
    }

    @Override
    public void onPause()
    {
        settings = ctx.getSharedPreferences( "SETTINGS", Context.MODE_PRIVATE );

        SharedPreferences.Editor editor = settings.edit();

        // These keys must match those read in onActivityCreated, or saved states will not be shown
        // again.
        editor.putBoolean( "SONG_HOME_Bool", musicIsPlayHome.isChecked() );
        editor.putBoolean( "SONG_GAME_Bool", musicIsPlayInGame.isChecked() );
        editor.putBoolean( "SOUND_Bool", soundsIsPlay.isChecked() );

        // commit writes the changes synchronously, so they are stored before the toast confirms
        // the save.
        editor.commit();

        Toast.makeText( ctx, R.string.settingsSaved, Toast.LENGTH_LONG ).show();

        super.onPause();
    }

}
