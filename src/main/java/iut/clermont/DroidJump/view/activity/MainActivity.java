/*
 * The app's single screen only inflates activity_main, whose layout hosts the score list and
 * settings fragments.
 */
package iut.clermont.DroidJump.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import iut.clermont.DroidJump.R;

public class MainActivity extends FragmentActivity
{

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );
    }
}
