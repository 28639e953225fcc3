/*
 * Declares one no-argument callback signalling that an item was selected.
 */
package iut.clermont.DroidJump.view.fragment;

public interface MainFragmentCallBack
{

    void onItemSelected();
}
