package com.fensavel.pinecone.analytics;

import com.google.android.gms.tagmanager.CustomVariableProvider;

import java.util.Map;

/**
 * Custom variable provider that supplies the highest score recorded so far.
 */
public class HighScoreProvider implements CustomVariableProvider {

  /*
   * We keep track of the current largest score we've seen.
   */
  private static long sHighScore;

  /**
   * Returns the current high score as a string.
   */
  @Override
  public String getValue(Map<String, Object> valuesInMap) {
    // Class lock, so a 64-bit read is never torn by a concurrent recordScore().
    synchronized (HighScoreProvider.class) {
      return ((Long) sHighScore).toString();
    }
  }

  /**
   * Keep track of the score we're storing.
   */
  public static void recordScore(long newScore) {
    synchronized(HighScoreProvider.class) {
      // Only raises the stored value; lower scores are ignored.
      sHighScore = Math.max(newScore, sHighScore);
    }
  }
}
