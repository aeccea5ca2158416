package galdara;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GridGroupTest {
  // D4 as Grid.arrangeOrb builds it: row[i][j] is element i times element j.
  static final String[] GELS = {"e", "r1", "r2", "r3", "s1", "s2", "s3", "s4"};
  static final String TABLE = "0123456712305674230167453012745647650321547610326547210376543210";

  @Test
  public void composeGivesTheProductsOfTheTable() {
    GridGroup d4 = new GridGroup("D4", 8, GELS, TABLE);
    for (int a = 0; a < 8; a++) {
      for (int b = 0; b < 8; b++) {
        assertEquals(GELS[TABLE.charAt(a * 8 + b) - '0'], d4.compose(a, b));
      }
    }
  }
}
