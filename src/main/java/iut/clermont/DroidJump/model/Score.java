/*
 * Holds a player's pseudo and score, set once in the constructor and only read afterwards.
 */
package iut.clermont.DroidJump.model;

public class Score
{

    private String pseudo;

    private int score;

    public Score( String pseudo, int score )
    {
        this.pseudo = pseudo;
        this.score = score;
    }

    public String getPseudo()
    {
        return pseudo;
    }

    public int getScore()
    {
        return score;
    }
}
